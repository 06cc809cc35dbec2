package abhie.com.countdowntextview;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * Stand-in for CountDownTextView (the library is not served here): a TextView that counts down
 * to zero once started, showing mm:ss and telling its listener of each tick and the end.
 */
public class CountDownTextView extends TextView {

    private CountDownInterface listener;
    private CountDownTimer timer;

    public CountDownTextView(Context context) {
        super(context);
    }

    public CountDownTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnTick(CountDownInterface listener) {
        this.listener = listener;
    }

    public void startTimer(long millis) {
        stopTimer();
        timer = new CountDownTimer(millis, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                long seconds = millisUntilFinished / 1000;
                setText(String.format("%02d:%02d", seconds / 60, seconds % 60));
                if (listener != null) listener.onTick(millisUntilFinished);
            }

            @Override
            public void onFinish() {
                setText("00:00");
                if (listener != null) listener.onFinish();
            }
        }.start();
    }

    public void stopTimer() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }
}
