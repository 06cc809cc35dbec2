/*
 * Binds TryoutHistory's RecyclerView field to the view with that id in the layout and clears the
 * field again on unbind. The one-argument constructor searches under the activity window's decor
 * view.
 */
package com.weldanex.kipinmobile.ui.tryout.history;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.weldanex.kipinmobile.R;

public class TryoutHistory_ViewBinding implements Unbinder {
  private TryoutHistory target;

  @UiThread
  public TryoutHistory_ViewBinding(TryoutHistory target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TryoutHistory_ViewBinding(TryoutHistory target, View source) {
    this.target = target;

    // Throws an exception naming the field if no view has that id or the view is not a
    // RecyclerView.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TryoutHistory target = this.target;
    // Clearing target before the field means a second unbind throws instead of repeating silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
