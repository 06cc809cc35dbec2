/*
 * playOn draws at once if the target is laid out; otherwise it registers a listener that removes
 * itself and draws after a layout that places the target. cleanUp detaches that listener and the
 * drawn frame, so a call before layout leaves nothing pending.
 */
package tourguide.tourguide;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * Stand-in for TourGuide (not served here): once the target view is laid out, playOn shows the
 * tooltip's text in a bubble beside it and a dot in the pointer's colour at its centre; cleanUp
 * removes both.
 */
public class TourGuide {

    public enum Technique {
        CLICK
    }

    private final Activity activity;
    private Pointer pointer;
    private ToolTip toolTip;
    private FrameLayout frame;
    private View target;

    private TourGuide(Activity activity) {
        this.activity = activity;
    }

    public static TourGuide init(Activity activity) {
        return new TourGuide(activity);
    }

    /**
     * The stub ignores the technique, so nothing is animated, unlike TourGuide, where the
     * technique picks how the pointer moves.
     */
    public TourGuide with(Technique technique) {
        return this;
    }

    public TourGuide setPointer(Pointer pointer) {
        this.pointer = pointer;
        return this;
    }

    public TourGuide setToolTip(ToolTip toolTip) {
        this.toolTip = toolTip;
        return this;
    }

    public TourGuide playOn(final View target) {
        this.target = target;
        if (target.isLaidOut()) {
            show();
        } else {
            target.getViewTreeObserver().addOnGlobalLayoutListener(placeOnceLaidOut);
        }
        return this;
    }

    private final ViewTreeObserver.OnGlobalLayoutListener placeOnceLaidOut = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
            if (!target.isLaidOut()) return;
            target.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            show();
        }
    };

    private void show() {
        final ViewGroup root = (ViewGroup) activity.getWindow().getDecorView();
        int[] location = new int[2];
        target.getLocationInWindow(location);
        int centerX = location[0] + target.getWidth() / 2;
        int centerY = location[1] + target.getHeight() / 2;
        frame = new FrameLayout(activity);
        if (toolTip != null) {
            TextView text = new TextView(activity);
            text.setText(toolTip.description);
            text.setTextColor(Color.BLACK);
            text.setBackgroundColor(Color.WHITE);
            text.setPadding(24, 24, 24, 24);
            // Beside the target as the gravity says: LEFT ends at its centre, RIGHT starts there,
            // TOP ends above it, BOTTOM starts below it; otherwise centred on it.
            int horizontal = toolTip.gravity & Gravity.HORIZONTAL_GRAVITY_MASK;
            int vertical = toolTip.gravity & Gravity.VERTICAL_GRAVITY_MASK;
            int room = horizontal == Gravity.LEFT ? centerX
                    : horizontal == Gravity.RIGHT ? root.getWidth() - centerX : root.getWidth();
            text.measure(View.MeasureSpec.makeMeasureSpec(room, View.MeasureSpec.AT_MOST),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            int width = text.getMeasuredWidth();
            int height = text.getMeasuredHeight();
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(width, height);
            params.leftMargin = Math.max(0, horizontal == Gravity.LEFT ? centerX - width
                    : horizontal == Gravity.RIGHT ? centerX : centerX - width / 2);
            params.topMargin = Math.max(0, vertical == Gravity.TOP ? location[1] - height
                    : vertical == Gravity.BOTTOM ? location[1] + target.getHeight() : centerY - height / 2);
            frame.addView(text, params);
        }
        if (pointer != null) {
            View dot = new View(activity);
            GradientDrawable shape = new GradientDrawable();
            shape.setShape(GradientDrawable.OVAL);
            shape.setColor(pointer.color);
            dot.setBackground(shape);
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(40, 40);
            params.leftMargin = centerX - 20;
            params.topMargin = centerY - 20;
            frame.addView(dot, params);
        }
        root.addView(frame, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void cleanUp() {
        if (target != null) target.getViewTreeObserver().removeOnGlobalLayoutListener(placeOnceLaidOut);
        if (frame != null && frame.getParent() != null) {
            ((ViewGroup) frame.getParent()).removeView(frame);
        }
        frame = null;
    }
}
