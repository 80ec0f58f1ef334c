/*
 * Plays a car animation inside a BSRGiftLayout. showCarOne adds a new CarView and slides it with a
 * linear ObjectAnimator over 3000 ms, from just past the right edge to just past the left edge.
 * The view is removed when the animation ends. Each call adds its own view and animator, so
 * overlapping calls show several cars at once.
 */
package lorvedor.tortaren.polybeautyapp.appview.giftpackage;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.Gravity;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;

/**
 * 大礼物动画：showCarOne 让一辆小汽车从容器右边开到左边，开出后移除
 */
public class GiftAnmManager {

    private static final long CAR_DURATION = 3000;

    private final BSRGiftLayout giftLayout;
    private final Context context;

    public GiftAnmManager(BSRGiftLayout giftLayout, Context context) {
        this.giftLayout = giftLayout;
        this.context = context;
    }

    public void showCarOne() {
        float density = context.getResources().getDisplayMetrics().density;
        final CarView car = new CarView(context);
        // The car is 120 x 60 dp, which is 240 x 120 px at density 2.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams((int) (120 * density), (int) (60 * density));
        params.gravity = Gravity.CENTER_VERTICAL | Gravity.LEFT;
        giftLayout.addView(car, params);

        // Before the layout is measured its width is 0, so the screen width is used as the start
        // point instead.
        int layoutWidth = giftLayout.getWidth() > 0 ? giftLayout.getWidth()
                : context.getResources().getDisplayMetrics().widthPixels;
        // Running from layoutWidth to -width keeps the car fully off screen at both ends. For
        // example, a 1080 px layout and a 240 px car give a 1320 px run, or 440 px per second.
        ObjectAnimator animator = ObjectAnimator.ofFloat(car, "translationX", layoutWidth, -params.width);
        animator.setDuration(CAR_DURATION);
        animator.setInterpolator(new LinearInterpolator());
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Removing the view on end keeps finished cars from piling up in the layout.
                giftLayout.removeView(car);
            }
        });
        animator.start();
    }

    /** 简笔汽车：车身、车窗、两个轮子 */
    private static class CarView extends View {

        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final RectF rect = new RectF();

        CarView(Context context) {
            super(context);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            // Every shape scales with the view size, so the car keeps its proportions at any size.
            float w = getWidth();
            float h = getHeight();
            float wheel = h * 0.15f;

            paint.setColor(Color.parseColor("#FF3B30"));
            rect.set(w * 0.25f, h * 0.15f, w * 0.7f, h * 0.5f);
            canvas.drawRoundRect(rect, h * 0.1f, h * 0.1f, paint);
            // The body's bottom edge is at h - 1.5 * wheel radius, the same y as the wheel
            // centres. For example, h = 120 gives an 18 px radius with both at y = 93, so the
            // wheels sit half under the body.
            rect.set(0, h * 0.4f, w, h - wheel * 1.5f);
            canvas.drawRoundRect(rect, h * 0.1f, h * 0.1f, paint);

            paint.setColor(Color.parseColor("#A0D8FF"));
            rect.set(w * 0.3f, h * 0.2f, w * 0.46f, h * 0.4f);
            canvas.drawRect(rect, paint);
            rect.set(w * 0.49f, h * 0.2f, w * 0.65f, h * 0.4f);
            canvas.drawRect(rect, paint);

            paint.setColor(Color.DKGRAY);
            canvas.drawCircle(w * 0.22f, h - wheel * 1.5f, wheel, paint);
            canvas.drawCircle(w * 0.78f, h - wheel * 1.5f, wheel, paint);
        }
    }
}
