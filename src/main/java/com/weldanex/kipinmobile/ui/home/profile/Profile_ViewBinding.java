/*
 * Connects Profile's fields and click handlers to the views of an inflated layout, and undoes that
 * link later. The constructor looks up each view by id, throws if a required view is missing or
 * has the wrong type, assigns the fields on the target, and attaches click listeners that call the
 * fragment's methods. The four clicked views are kept so that unbind can remove their listeners.
 */
package com.weldanex.kipinmobile.ui.home.profile;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weldanex.kipinmobile.R;

public class Profile_ViewBinding implements Unbinder {
  private Profile target;

  /**
   * These are held only so unbind can clear their listeners. Logout and About have no field on
   * Profile, so these are the only references to those two buttons.
   */
  private View voucherView;
  private View langgananView;
  private View logoutView;
  private View aboutView;

  @UiThread
  public Profile_ViewBinding(final Profile target, View source) {
    this.target = target;

    View view;
    target.txtName = Utils.findRequiredViewAsType(source, R.id.txtName, "field 'txtName'", TextView.class);
    target.txtEmail = Utils.findRequiredViewAsType(source, R.id.txtEmail, "field 'txtEmail'", TextView.class);
    target.txtPhone = Utils.findRequiredViewAsType(source, R.id.txtPhone, "field 'txtPhone'", TextView.class);
    target.txtLastLogin = Utils.findRequiredViewAsType(source, R.id.txtLastLogin, "field 'txtLastLogin'", TextView.class);
    target.txtExpired = Utils.findRequiredViewAsType(source, R.id.txtExpired, "field 'txtExpired'", TextView.class);
    target.txtRefCode = Utils.findRequiredViewAsType(source, R.id.txtRefCode, "field 'txtRefCode'", TextView.class);
    // btnIsiVoucher is both a field and a click target. It is looked up as a plain View, then cast
    // for the field, and the same view receives the listener.
    view = Utils.findRequiredView(source, R.id.btnIsiVoucher, "field 'btnVoucher' and method 'onIsiVoucher'");
    target.btnVoucher = Utils.castView(view, R.id.btnIsiVoucher, "field 'btnVoucher'", Button.class);
    voucherView = view;
    // DebouncingOnClickListener ignores a click that arrives while an earlier one is still being
    // handled, so a quick double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onIsiVoucher();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnLangganan, "field 'btnLangganan' and method 'onLanggananClick'");
    target.btnLangganan = Utils.castView(view, R.id.btnLangganan, "field 'btnLangganan'", Button.class);
    langgananView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLanggananClick();
      }
    });
    // Logout and About are bound to methods only, but findRequiredView still throws if either id
    // is absent from the layout.
    view = Utils.findRequiredView(source, R.id.btnLogout, "method 'onLogoutClick'");
    logoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLogoutClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnAbout, "method 'onAbout'");
    aboutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAbout();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    Profile target = this.target;
    // Calling unbind a second time throws IllegalStateException, because target is cleared right
    // below before any other field is reset.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtName = null;
    target.txtEmail = null;
    target.txtPhone = null;
    target.txtLastLogin = null;
    target.txtExpired = null;
    target.txtRefCode = null;
    target.btnVoucher = null;
    target.btnLangganan = null;

    // The listeners capture the fragment, so they are removed to stop these views from keeping it
    // reachable.
    voucherView.setOnClickListener(null);
    voucherView = null;
    langgananView.setOnClickListener(null);
    langgananView = null;
    logoutView.setOnClickListener(null);
    logoutView = null;
    aboutView.setOnClickListener(null);
    aboutView = null;
  }
}
