package abhie.com.countdowntextview;

/**
 * Stand-in for CountDownTextView's tick listener (the library is not served here).
 */
public interface CountDownInterface {
    void onTick(long timeLeft);

    void onFinish();
}
