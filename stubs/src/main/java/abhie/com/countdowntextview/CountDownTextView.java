package abhie.com.countdowntextview;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * Stand-in for CountDownTextView (the library is not served here): a TextView that counts down
 * to zero while its timer runs, telling its listener of each tick and the end. The app stops the
 * timer and never starts one, so only the listener and stopping are here.
 */
public class CountDownTextView extends TextView {

    private CountDownInterface listener;
    private CountDownTimer timer;

    public CountDownTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnTick(CountDownInterface listener) {
        this.listener = listener;
    }

    public void stopTimer() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }
}
