/*
 * Fills ByKelas's mRecyclerView with the view whose id is recyclerview, looking in the window's
 * decor view unless another root is given, and clears the field again on unbind.
 */
package com.weldanex.kipinmobile.ui.bykelas;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.weldanex.kipinmobile.R;

public class ByKelas_ViewBinding implements Unbinder {
  private ByKelas target;

  @UiThread
  public ByKelas_ViewBinding(ByKelas target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ByKelas_ViewBinding(ByKelas target, View source) {
    this.target = target;

    // Throws when the view is missing or not a RecyclerView, so a wrong layout fails at bind time,
    // not on first use.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ByKelas target = this.target;
    // Unbinding a second time throws, since target was already set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
