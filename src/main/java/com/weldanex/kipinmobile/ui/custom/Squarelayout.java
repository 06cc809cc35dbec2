/*
 * CardView that stays square by using its width spec for both dimensions when it is measured.
 */
package com.weldanex.kipinmobile.ui.custom;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.util.AttributeSet;

public class Squarelayout extends CardView {
  public Squarelayout(@NonNull Context context) {
    super(context);
  }

  public Squarelayout(@NonNull Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
  }

  public Squarelayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  // Measures the height with the width spec so the card stays square
  @Override
  protected void onMeasure(int width, int height) {
    // For example, a parent giving an exact width of 300px makes the height 300px too, whatever
    // height the parent offered.
    super.onMeasure(width, width);
  }
}
