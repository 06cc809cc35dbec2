/*
 * Connects a Library instance to its layout. It looks up the recycler view and the add button
 * under a source view, which is the window's decor view by default, and routes button clicks to
 * onAddClick. unbind clears those fields and detaches the click listener. A second unbind throws
 * IllegalStateException.
 */
package com.weldanex.kipinmobile.ui.library;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weldanex.kipinmobile.R;

public class Library_ViewBinding implements Unbinder {
  private Library target;

  /**
   * Keeps the add-button view so unbind can remove its listener after the target's fields have
   * been cleared.
   */
  private View view2131296432;

  @UiThread
  public Library_ViewBinding(Library target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Library_ViewBinding(final Library target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has a different type, so the
    // layout must contain both ids.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.fabAdd, "field 'fabAdd' and method 'onAddClick'");
    target.fabAdd = Utils.castView(view, R.id.fabAdd, "field 'fabAdd'", FloatingActionButton.class);
    view2131296432 = view;
    // The debouncing listener drops rapid repeat clicks, so one burst of taps calls onAddClick
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    Library target = this.target;
    // Clearing target first makes a second unbind fail fast instead of nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.fabAdd = null;

    view2131296432.setOnClickListener(null);
    view2131296432 = null;
  }
}
