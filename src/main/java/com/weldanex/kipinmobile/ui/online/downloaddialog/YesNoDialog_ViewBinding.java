/*
 * Connects the dialog's layout views to its fields and routes button clicks to onYa and onTidak.
 * The constructor looks up each required view, casts the buttons to Button and installs debouncing
 * click listeners. unbind reverses this: it clears the target, the three view fields and both
 * listeners, and throws if called a second time.
 */
package com.weldanex.kipinmobile.ui.online.downloaddialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weldanex.kipinmobile.R;

public class YesNoDialog_ViewBinding implements Unbinder {
  private YesNoDialog target;

  /**
   * Kept so unbind can remove the Yes listener after the target's fields are cleared.
   */
  private View view2131296345;

  private View view2131296343;

  @UiThread
  public YesNoDialog_ViewBinding(final YesNoDialog target, View source) {
    this.target = target;

    View view;
    target.txtMessage = Utils.findRequiredViewAsType(source, R.id.txtMessage, "field 'txtMessage'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btnYa, "field 'btnYa' and method 'onYa'");
    target.btnYa = Utils.castView(view, R.id.btnYa, "field 'btnYa'", Button.class);
    view2131296345 = view;
    // The debouncing listener drops a quick repeat tap, so a fast double tap on Yes runs onYa
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onYa();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnTidak, "field 'btnTidak' and method 'onTidak'");
    target.btnTidak = Utils.castView(view, R.id.btnTidak, "field 'btnTidak'", Button.class);
    view2131296343 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTidak();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    YesNoDialog target = this.target;
    // This guard makes a second unbind fail instead of acting on fields that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtMessage = null;
    target.btnYa = null;
    target.btnTidak = null;

    view2131296345.setOnClickListener(null);
    view2131296345 = null;
    view2131296343.setOnClickListener(null);
    view2131296343 = null;
  }
}
