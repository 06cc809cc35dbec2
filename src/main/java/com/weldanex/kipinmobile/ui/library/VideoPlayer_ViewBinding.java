/*
 * Looks up the player view for a VideoPlayer under a source view, which is the window's decor view
 * by default. unbind nulls that field and clears the target, so a second unbind throws
 * IllegalStateException.
 */
package com.weldanex.kipinmobile.ui.library;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.exoplayer2.ui.SimpleExoPlayerView;
import com.weldanex.kipinmobile.R;

public class VideoPlayer_ViewBinding implements Unbinder {
  private VideoPlayer target;

  @UiThread
  public VideoPlayer_ViewBinding(VideoPlayer target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VideoPlayer_ViewBinding(VideoPlayer target, View source) {
    this.target = target;

    // Throws if the layout has no playerview or it is not a SimpleExoPlayerView, so VideoPlayer
    // never gets a null simpleExoPlayerView.
    target.simpleExoPlayerView = Utils.findRequiredViewAsType(source, R.id.playerview, "field 'simpleExoPlayerView'", SimpleExoPlayerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoPlayer target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.simpleExoPlayerView = null;
  }
}
