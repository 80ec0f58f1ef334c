/*
 * Turns pages automatically. startTurn posts a self-rescheduling task on the main-thread handler,
 * and that task moves to the next page every `time` ms, wrapping back to the first page. A touch
 * pauses the countdown, and releasing restarts it. setSpeed swaps the pager's internal scroller
 * for one with a fixed duration. The task reposts itself only while `turning` is true, so stopTurn
 * or detaching from the window ends the cycle.
 */
package lorvedor.tortaren.polybeautyapp.appview.autoviewpager;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.animation.Interpolator;
import android.widget.Scroller;

import java.lang.reflect.Field;

/**
 * 自动轮播的 ViewPager：startTurn 后每 time 毫秒翻到下一页（最后一页后回到第一页），
 * 每次翻页用 speed 毫秒；手指按住时暂停。
 */
public class AutoViewPager extends ViewPager {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private int time = 3000;
    private boolean turning = false;

    private final Runnable turnTask = new Runnable() {
        @Override
        public void run() {
            PagerAdapter adapter = getAdapter();
            // Needs at least two pages; with zero or one page the task only reposts itself and the
            // page stays the same.
            if (turning && adapter != null && adapter.getCount() > 1) {
                // Example with 3 pages: from page 2, (2+1)%3 = 0. Because next is 0, the pager
                // jumps there without smooth scrolling instead of scrolling back across every
                // page.
                int next = (getCurrentItem() + 1) % adapter.getCount();
                setCurrentItem(next, next != 0);
            }
            if (turning) {
                handler.postDelayed(this, time);
            }
        }
    };

    public AutoViewPager(Context context) {
        super(context);
    }

    public AutoViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** 翻一页所用的毫秒数 */
    public void setSpeed(int speed) {
        try {
            Field field = ViewPager.class.getDeclaredField("mScroller");
            field.setAccessible(true);
            // Reflection replaces ViewPager's private mScroller field; if the field can't be read
            // or set, the exception is printed and the default scroller stays in place.
            field.set(this, new FixedSpeedScroller(getContext(), speed));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** 两次翻页之间的毫秒数 */
    public void setTime(int time) {
        this.time = time;
    }

    public void startTurn() {
        // Removing any pending task first means only one turnTask is ever posted, even if
        // startTurn is called twice.
        stopTurn();
        turning = true;
        handler.postDelayed(turnTask, time);
    }

    public void stopTurn() {
        turning = false;
        handler.removeCallbacks(turnTask);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (turning) {
            int action = ev.getAction();
            if (action == MotionEvent.ACTION_DOWN) {
                // Removing the pending task pauses turning while the finger is down; `turning`
                // stays true, so UP or CANCEL reposts the task with a full `time` delay.
                handler.removeCallbacks(turnTask);
            } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                handler.removeCallbacks(turnTask);
                handler.postDelayed(turnTask, time);
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onDetachedFromWindow() {
        stopTurn();
        super.onDetachedFromWindow();
    }

    /** 固定时长的滚动器 */
    private static class FixedSpeedScroller extends Scroller {

        private static final Interpolator INTERPOLATOR = new Interpolator() {
            @Override
            public float getInterpolation(float t) {
                // Quintic ease-out: f(t) = (t-1)^5 + 1 gives f(0) = 0, f(1) = 1 and f(0.5) =
                // 0.96875, so most of the distance is covered early.
                t -= 1.0f;
                return t * t * t * t * t + 1.0f;
            }
        };

        private final int duration;

        FixedSpeedScroller(Context context, int duration) {
            super(context, INTERPOLATOR);
            this.duration = duration;
        }

        @Override
        public void startScroll(int startX, int startY, int dx, int dy, int duration) {
            // The requested duration is replaced by the one given to setSpeed, so every page
            // change takes the same time.
            super.startScroll(startX, startY, dx, dy, this.duration);
        }

        @Override
        public void startScroll(int startX, int startY, int dx, int dy) {
            super.startScroll(startX, startY, dx, dy, this.duration);
        }
    }
}
