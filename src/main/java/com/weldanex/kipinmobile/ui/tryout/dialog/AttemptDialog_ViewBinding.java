/*
 * Wires an AttemptDialog to its inflated view. The constructor looks up the two text views and the
 * two buttons by id, stores the text views in the dialog's fields and routes button clicks to onYa
 * and onTidak. unbind reverses this by clearing the fields and listeners, and it may be called at
 * most once per binding.
 */
package com.weldanex.kipinmobile.ui.tryout.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weldanex.kipinmobile.R;

public class AttemptDialog_ViewBinding implements Unbinder {
  private AttemptDialog target;

  private View viewYa;

  private View viewTidak;

  @UiThread
  public AttemptDialog_ViewBinding(final AttemptDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view is not a TextView, and uses
    // the quoted description in its message.
    target.message = Utils.findRequiredViewAsType(source, R.id.txtMessage, "field 'message'", TextView.class);
    target.subTitle = Utils.findRequiredViewAsType(source, R.id.txtSubTitle, "field 'subTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btnYa, "method 'onYa'");
    viewYa = view;
    // The debouncing listener drops extra clicks that arrive in quick succession, so a fast double
    // tap calls onYa only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onYa();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnTidak, "method 'onTidak'");
    viewTidak = view;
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
    AttemptDialog target = this.target;
    // target is cleared on the first unbind, so a second call finds null and throws instead of
    // silently succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.message = null;
    target.subTitle = null;

    // Removing the listeners stops the buttons from calling into a dialog whose fields are now
    // null.
    viewYa.setOnClickListener(null);
    viewYa = null;
    viewTidak.setOnClickListener(null);
    viewTidak = null;
  }
}
