/*
 * A FrameLayout menu tile that inflates an icon and title layout into itself. The attribute
 * constructors read innerIcon, innerTitle, badgeCount and showInnerIcon first, and only then does
 * setup inflate the children and apply those values. Swapping that order would leave the icon and
 * title unset. setInnerIcon and setInnerTitle change the children later. Once a click listener is
 * set, the tile takes touches away from its children, so the whole tile acts as one button.
 */
package com.weldanex.kipinmobile.ui.custom;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.weldanex.kipinmobile.R;

public class DashboardMenuItem extends FrameLayout {
  private Drawable mainIcon;
  private String innerTitle;
  private int badgeCount;
  private boolean showInnerIcon;

  // UI reference
  private ImageView imgButton;
  private TextView titleButton, countButton;
  private ImageView imgFree;

  /**
   * This is kept only so onInterceptTouchEvent can tell whether a listener is present.
   */
  private OnClickListener mOnClickListener;

  /**
   * With no attributes, the icon and title stay null and showInnerIcon keeps its default of false,
   * so setup hides the icon.
   */
  public DashboardMenuItem(Context context) {
    super(context);
    setup();
  }

  public DashboardMenuItem(Context context, AttributeSet attrs) {
    super(context, attrs);
    TypedArray a = context.obtainStyledAttributes(attrs, R
        .styleable.DashboardMenuItem, 0, 0);

    // The finally block recycles the TypedArray even if reading an attribute throws.
    try {
      mainIcon = a.getDrawable(R.styleable.DashboardMenuItem_innerIcon);
      innerTitle = a.getString(R.styleable
          .DashboardMenuItem_innerTitle);
      badgeCount = a.getInt(R.styleable.DashboardMenuItem_badgeCount, 0);
      // From XML the icon is shown unless the attribute is set to false.
      showInnerIcon = a.getBoolean(R.styleable.DashboardMenuItem_showInnerIcon, true);
    } finally {
      a.recycle();
    }

    setup();
  }

  public DashboardMenuItem(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);

    TypedArray a = context.obtainStyledAttributes(attrs, R
        .styleable.DashboardMenuItem, 0, 0);

    try {
      mainIcon = a.getDrawable(R.styleable.DashboardMenuItem_innerIcon);
      innerTitle = a.getString(R.styleable
          .DashboardMenuItem_innerTitle);
      badgeCount = a.getInt(R.styleable.DashboardMenuItem_badgeCount, 0);
      showInnerIcon = a.getBoolean(R.styleable.DashboardMenuItem_showInnerIcon, true);
    } finally {
      a.recycle();
    }

    setup();
  }

  @Override
  public void setOnClickListener(OnClickListener mOnClickListener) {
    super.setOnClickListener(mOnClickListener);
    this.mOnClickListener = mOnClickListener;
  }

  /**
   * Returning true sends every touch to this view's own click handling instead of the children;
   * setting a null listener gives touches back to the children.
   */
  @Override
  public boolean onInterceptTouchEvent(MotionEvent ev) {
    return mOnClickListener != null;
  }

  // Load Views from XML
  @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
  private void setup(){
    LayoutInflater.from(getContext())
        .inflate(R.layout.custom_button_menu_dashboard, this);
    imgButton = findViewById(R.id.button_icon);
    titleButton = findViewById(R.id.button_title);

    // Margins and padding are raw pixels, not dp, so their visible size varies with screen
    // density.
    LayoutParams lp = new LayoutParams(0, LayoutParams.WRAP_CONTENT);
    lp.setMargins(8, 8, 8, 8);
    setLayoutParams(lp);
    setPadding(2, 2, 2,  2);
    setClickable(true);

    if (mainIcon != null) {
      imgButton.setImageDrawable(mainIcon);
    }

    if (innerTitle != null) {
      titleButton.setText(innerTitle);
    }

    // GONE also removes the icon from layout, so the title takes its space.
    if(!showInnerIcon) imgButton.setVisibility(GONE);

  }

  public void setInnerIcon(int inner) {
    imgButton.setImageResource(inner);
    // postInvalidate asks for a redraw and is safe to call from a thread other than the UI thread.
    postInvalidate();
  }

  public void setInnerTitle(String title) {
    titleButton.setText(title);
  }
}
