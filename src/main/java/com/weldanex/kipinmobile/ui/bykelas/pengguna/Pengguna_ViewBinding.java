/*
 * ButterKnife binding that connects taps on the two image views to onGuruClicked and
 * onMuridClicked on the dialog. It keeps the views so that unbind can detach the listeners and
 * drop every reference.
 */
package com.weldanex.kipinmobile.ui.bykelas.pengguna;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weldanex.kipinmobile.R;

public class Pengguna_ViewBinding implements Unbinder {
  private Pengguna target;

  private View viewImgVguru;

  private View viewImgVsiswa;

  @UiThread
  public Pengguna_ViewBinding(final Pengguna target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the inflated layout; the quoted method name
    // only appears in that error message.
    view = Utils.findRequiredView(source, R.id.imgVguru, "method 'onGuruClicked'");
    viewImgVguru = view;
    // DebouncingOnClickListener filters rapid repeated taps, so one burst of taps starts the
    // Online activity once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onGuruClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.imgVsiswa, "method 'onMuridClicked'");
    viewImgVsiswa = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onMuridClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // target set to null marks the binding as cleared, so a second unbind throws instead of
    // touching released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    viewImgVguru.setOnClickListener(null);
    viewImgVguru = null;
    viewImgVsiswa.setOnClickListener(null);
    viewImgVsiswa = null;
  }
}
