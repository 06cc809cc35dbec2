/*
 * Binds the reset dialog's views and clicks with ButterKnife: the constructor finds the email
 * field, message text and two buttons in the source view and wires their clicks to onReset and
 * onCancel. unbind reverses this by nulling the target's fields and removing both listeners, and
 * may run only once.
 */
package com.weldanex.kipinmobile.ui.login.forgot;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weldanex.kipinmobile.R;

public class Forgot_ViewBinding implements Unbinder {
  private Forgot target;

  private View view2131296349;

  private View view2131296346;

  @UiThread
  public Forgot_ViewBinding(final Forgot target, View source) {
    this.target = target;

    View view;
    target.etEmail = Utils.findRequiredViewAsType(source, R.id.email, "field 'etEmail'", EditText.class);
    target.msg = Utils.findRequiredViewAsType(source, R.id.msg, "field 'msg'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_reset, "method 'onReset'");
    // Kept so that unbind can later detach this button's listener.
    view2131296349 = view;
    // DebouncingOnClickListener drops a click that follows another too quickly, so a double tap
    // starts only one validation.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onReset();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_cancel, "method 'onCancel'");
    view2131296346 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancel();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    Forgot target = this.target;
    // A second unbind call throws, since the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etEmail = null;
    target.msg = null;

    view2131296349.setOnClickListener(null);
    view2131296349 = null;
    view2131296346.setOnClickListener(null);
    view2131296346 = null;
  }
}
