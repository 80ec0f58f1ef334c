/*
 * Shows a remaining time as day, hour, minute and second boxes and counts it down once per second
 * on the main thread. setCountDownTimes stores milliseconds and redraws. beginRun schedules the
 * tick runnable, which subtracts a second, redraws and reschedules itself until zero. stopRun and
 * detaching from the window remove pending ticks.
 */
package lorvedor.tortaren.polybeautyapp.appview;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 倒计时：显示“天 时 分 秒”，beginRun 后每秒减一秒，到 0 停止
 */
public class CountdownControlLin extends LinearLayout {

    private static final long SECOND = 1000L;

    private final TextView dayTxt;
    private final TextView hourTxt;
    private final TextView minuteTxt;
    private final TextView secondTxt;
    /**
     * A main-looper handler, so ticks update the TextViews on the UI thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    /** 剩余毫秒数 */
    private long countDownTimes;
    /**
     * Guards beginRun against starting a second chain of ticks.
     */
    private boolean run;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            // Clamped at zero, so 500 ms left becomes 0 rather than a negative value.
            countDownTimes = Math.max(0, countDownTimes - SECOND);
            showTimes();
            if (countDownTimes > 0) {
                handler.postDelayed(this, SECOND);
            } else {
                // The flag is cleared so beginRun can start again after a new setCountDownTimes.
                run = false;
            }
        }
    };

    public CountdownControlLin(Context context) {
        this(context, null);
    }

    public CountdownControlLin(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        dayTxt = addNumber();
        addUnit("天");
        hourTxt = addNumber();
        addUnit("时");
        minuteTxt = addNumber();
        addUnit("分");
        secondTxt = addNumber();
        addUnit("秒");
        // Shows 0 days and 00 for the other units until a time is set.
        showTimes();
    }

    /** 设置倒计时长度（毫秒） */
    public void setCountDownTimes(long countDownTimes) {
        // Negative input is treated as zero; if called while running, the next tick counts down
        // from the new value.
        this.countDownTimes = Math.max(0, countDownTimes);
        showTimes();
    }

    public boolean isRun() {
        return run;
    }

    /** 开始倒计时 */
    public void beginRun() {
        if (run) {
            return;
        }
        run = true;
        // The first decrement happens one second after the call, not immediately.
        handler.postDelayed(tick, SECOND);
    }

    /** 停止倒计时 */
    public void stopRun() {
        run = false;
        handler.removeCallbacks(tick);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Removes pending ticks so the handler does not keep updating a detached view.
        stopRun();
    }

    private void showTimes() {
        // Milliseconds are truncated to whole seconds. For example, 90061000 ms is 90061 s, shown
        // as 1 day, 01 hour, 01 minute and 01 second.
        long seconds = countDownTimes / SECOND;
        // Days are neither zero-padded nor capped.
        dayTxt.setText(String.valueOf(seconds / 86400));
        hourTxt.setText(twoDigits(seconds % 86400 / 3600));
        minuteTxt.setText(twoDigits(seconds % 3600 / 60));
        secondTxt.setText(twoDigits(seconds % 60));
    }

    private String twoDigits(long value) {
        return value < 10 ? "0" + value : String.valueOf(value);
    }

    private TextView addNumber() {
        TextView textView = new TextView(getContext());
        textView.setTextColor(Color.WHITE);
        textView.setBackgroundColor(Color.parseColor("#FF6A8C"));
        textView.setTextSize(14);
        // 3 dp converted to pixels.
        int padding = (int) (3 * getResources().getDisplayMetrics().density);
        textView.setPadding(padding, 0, padding, 0);
        addView(textView);
        return textView;
    }

    private void addUnit(String unit) {
        TextView textView = new TextView(getContext());
        textView.setText(unit);
        textView.setTextColor(Color.parseColor("#333333"));
        textView.setTextSize(14);
        int padding = (int) (3 * getResources().getDisplayMetrics().density);
        textView.setPadding(padding, 0, padding, 0);
        addView(textView);
    }
}
