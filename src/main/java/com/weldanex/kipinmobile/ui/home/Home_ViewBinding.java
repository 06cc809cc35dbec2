/*
 * Binds Home's bottomTabLayout to the view with id bottom_tab_layout, searching from the window's
 * decor view unless a source view is given. findRequiredViewAsType is asked for that id and type
 * and is given a field description. unbind clears the field and the target, so a second call
 * throws IllegalStateException.
 */
package com.weldanex.kipinmobile.ui.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.weldanex.kipinmobile.R;

public class Home_ViewBinding implements Unbinder {
  private Home target;

  @UiThread
  public Home_ViewBinding(Home target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Home_ViewBinding(Home target, View source) {
    this.target = target;

    target.bottomTabLayout = Utils.findRequiredViewAsType(source, R.id.bottom_tab_layout, "field 'bottomTabLayout'", TabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Home target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target before the field is what makes a repeated unbind fail at the null check.
    this.target = null;

    target.bottomTabLayout = null;
  }
}
