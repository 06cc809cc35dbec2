/*
 * Binds the Register screen's layout views to its fields and wires six click handlers to its
 * methods, using ButterKnife's helpers. Each required lookup throws when the id is missing or the
 * view has the wrong type, and the quoted text names the field or method in that error. Clicks go
 * through DebouncingOnClickListener, which drops a click that follows another too closely. unbind
 * reverses the work: it nulls the fields, removes the listeners and marks the binding as cleared.
 */
package com.weldanex.kipinmobile.ui.login.register;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weldanex.kipinmobile.R;

public class Register_ViewBinding implements Unbinder {
  /**
   * Non-null only while bound; unbind uses its null value to detect a second call.
   */
  private Register target;

  /**
   * The six clickable views are kept only so unbind can remove their listeners.
   */
  private View bodClick;
  private View registerClick;
  private View verifyCodeLabelClick;
  private View tocClick;
  private View verifyCodeClick;
  private View resendCodeClick;

  @UiThread
  public Register_ViewBinding(Register target) {
    // With no explicit root, ids are looked up in the whole window through its decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Register_ViewBinding(final Register target, View source) {
    this.target = target;

    View view;
    target.fullname = Utils.findRequiredViewAsType(source, R.id.et_fullname, "field 'fullname'", TextView.class);
    target.email = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'email'", TextView.class);
    // A view that is both a field and a click target is found once as a plain View, then cast for
    // the field and kept for its listener; the same pattern repeats for the register button, the
    // verify label and the terms text.
    view = Utils.findRequiredView(source, R.id.et_bod, "field 'bod' and method 'showDatePicker'");
    target.bod = Utils.castView(view, R.id.et_bod, "field 'bod'", TextView.class);
    bodClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showDatePicker();
      }
    });
    target.phoneNumber = Utils.findRequiredViewAsType(source, R.id.et_phone_number, "field 'phoneNumber'", TextView.class);
    target.password = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'password'", TextView.class);
    target.passwordConfirm = Utils.findRequiredViewAsType(source, R.id.et_password_confirm, "field 'passwordConfirm'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_register, "field 'btnRegister' and method 'onRegister'");
    target.btnRegister = Utils.castView(view, R.id.btn_register, "field 'btnRegister'", Button.class);
    registerClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRegister();
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_verify_code, "field 'txtVerifyCodelabel' and method 'onShowVerifyForm'");
    target.txtVerifyCodelabel = Utils.castView(view, R.id.txt_verify_code, "field 'txtVerifyCodelabel'", TextView.class);
    verifyCodeLabelClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShowVerifyForm();
      }
    });
    target.etVerifyCode = Utils.findRequiredViewAsType(source, R.id.et_verify_code, "field 'etVerifyCode'", EditText.class);
    target.etRefcode = Utils.findRequiredViewAsType(source, R.id.et_refcode, "field 'etRefcode'", EditText.class);
    target.txtMsg = Utils.findRequiredViewAsType(source, R.id.txtMsg, "field 'txtMsg'", TextView.class);
    view = Utils.findRequiredView(source, R.id.txt_toc, "field 'txtTOC' and method 'showPrivPol'");
    target.txtTOC = Utils.castView(view, R.id.txt_toc, "field 'txtTOC'", TextView.class);
    tocClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showPrivPol();
      }
    });
    // verifyInputLayout is kept as a plain View, so no cast is made.
    target.verifyInputLayout = Utils.findRequiredView(source, R.id.verify_label_layout, "field 'verifyInputLayout'");
    target.btnVerifyHolder = Utils.findRequiredViewAsType(source, R.id.btnVerifyHolder, "field 'btnVerifyHolder'", LinearLayout.class);
    // The verify and resend buttons only carry click handlers; the screen has no field for them.
    view = Utils.findRequiredView(source, R.id.btn_verify_code, "method 'onVerify'");
    verifyCodeClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onVerify();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_resend_code, "method 'onResend'");
    resendCodeClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onResend();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    Register target = this.target;
    // A second unbind throws IllegalStateException instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is dropped first, so the binding no longer marks itself as bound even though the
    // screen's fields are cleared below.
    this.target = null;

    target.fullname = null;
    target.email = null;
    target.bod = null;
    target.phoneNumber = null;
    target.password = null;
    target.passwordConfirm = null;
    target.btnRegister = null;
    target.txtVerifyCodelabel = null;
    target.etVerifyCode = null;
    target.etRefcode = null;
    target.txtMsg = null;
    target.txtTOC = null;
    target.verifyInputLayout = null;
    target.btnVerifyHolder = null;

    // Removing each listener stops the views from holding the anonymous listeners, which refer to
    // the screen; the click fields are then nulled.
    bodClick.setOnClickListener(null);
    bodClick = null;
    registerClick.setOnClickListener(null);
    registerClick = null;
    verifyCodeLabelClick.setOnClickListener(null);
    verifyCodeLabelClick = null;
    tocClick.setOnClickListener(null);
    tocClick = null;
    verifyCodeClick.setOnClickListener(null);
    verifyCodeClick = null;
    resendCodeClick.setOnClickListener(null);
    resendCodeClick = null;
  }
}
