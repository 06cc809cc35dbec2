/*
 * Binds the About screen's two text views into its fields and sends clicks on the privacy text to
 * showPrivPol, then clears all of it on unbind. The one-argument constructor binds against the
 * window's decor view, so the content view must already be set. Unbind works once: a second call
 * finds the target already null and throws.
 */
package com.weldanex.kipinmobile.ui.about;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weldanex.kipinmobile.R;

public class About_ViewBinding implements Unbinder {
  private About target;

  private View txtPrivView;

  @UiThread
  public About_ViewBinding(About target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public About_ViewBinding(final About target, View source) {
    this.target = target;

    View view;
    target.txtAbout = Utils.findRequiredViewAsType(source, R.id.txtAbout, "field 'txtAbout'", TextView.class);
    view = Utils.findRequiredView(source, R.id.textViewPriv, "field 'txtPriv' and method 'showPrivPol'");
    target.txtPriv = Utils.castView(view, R.id.textViewPriv, "field 'txtPriv'", TextView.class);
    // The view is kept here so unbind can still detach its click listener after the target's field
    // has been nulled.
    txtPrivView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.showPrivPol();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    About target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtAbout = null;
    target.txtPriv = null;

    txtPrivView.setOnClickListener(null);
    txtPrivView = null;
  }
}
