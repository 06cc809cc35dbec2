/*
 * Connects Attempt's annotated fields and click methods to the views of its layout, and undoes
 * that in unbind. The constructor looks up each required view, stores the typed view in the
 * activity's field, and gives the three buttons debouncing click listeners that forward to
 * onNextClick, onPreviousClick and onGotClick. Those three views are also kept here so that unbind
 * can remove their listeners after it nulls the activity's fields.
 */
package com.weldanex.kipinmobile.ui.tryout;

import abhie.com.countdowntextview.CountDownTextView;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weldanex.kipinmobile.R;

public class Attempt_ViewBinding implements Unbinder {
  private Attempt target;

  private View view2131296339;

  private View view2131296341;

  private View view2131296340;

  @UiThread
  public Attempt_ViewBinding(Attempt target) {
    // Searches the activity's whole window, starting from the decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Attempt_ViewBinding(final Attempt target, View source) {
    this.target = target;

    View view;
    // Fails with an error naming the field when the id is absent or the view has the wrong type,
    // so a layout mismatch shows up at bind time.
    target.tvQuestion = Utils.findRequiredViewAsType(source, R.id.tvQuestion, "field 'tvQuestion'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btnNext, "field 'btnNext' and method 'onNextClick'");
    target.btnNext = Utils.castView(view, R.id.btnNext, "field 'btnNext'", Button.class);
    // Kept so that unbind can detach this listener later.
    view2131296339 = view;
    // The debouncing listener guards against rapid repeated taps before forwarding the click.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNextClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnPrev, "field 'btnPrevious' and method 'onPreviousClick'");
    target.btnPrevious = Utils.castView(view, R.id.btnPrev, "field 'btnPrevious'", Button.class);
    view2131296341 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPreviousClick();
      }
    });
    target.tvProgress = Utils.findRequiredViewAsType(source, R.id.tvProgress, "field 'tvProgress'", TextView.class);
    target.optionGroup = Utils.findRequiredViewAsType(source, R.id.radioGroup, "field 'optionGroup'", RadioGroup.class);
    target.easyCountDownTextview = Utils.findRequiredViewAsType(source, R.id.easyCountDownTextview, "field 'easyCountDownTextview'", CountDownTextView.class);
    // btnNoSoal is looked up only for its click handler; Attempt has no field for it.
    view = Utils.findRequiredView(source, R.id.btnNoSoal, "method 'onGotClick'");
    view2131296340 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onGotClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    Attempt target = this.target;
    // A second unbind throws, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvQuestion = null;
    target.btnNext = null;
    target.btnPrevious = null;
    target.tvProgress = null;
    target.optionGroup = null;
    target.easyCountDownTextview = null;

    // Removing the listeners drops the references that the anonymous listeners hold to the
    // activity.
    view2131296339.setOnClickListener(null);
    view2131296339 = null;
    view2131296341.setOnClickListener(null);
    view2131296341 = null;
    view2131296340.setOnClickListener(null);
    view2131296340 = null;
  }
}
