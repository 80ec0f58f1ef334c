package com.tortaren.myapp.widget.loader;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.animation.OvershootInterpolator;

/**
 * A dot drawn over the items once they have collapsed: start() lets it pop up, after its delay,
 * from nothing to its radius. Nothing is drawn before start().
 */
public abstract class OverlayItem {

    private final float centerX;
    private final float centerY;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int radius;
    private final long delay;
    private float progress;
    private boolean started = false;

    public OverlayItem(int centerX, int centerY, int color, int radius, long delay) {
        this.centerX = centerX;
        this.centerY = centerY;
        this.radius = radius;
        this.delay = delay;
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(color);
    }

    public void start() {
        started = true;
        progress = 0;
        ValueAnimator animator = ValueAnimator.ofFloat(0, 1).setDuration(400);
        animator.setStartDelay(delay);
        animator.setInterpolator(new OvershootInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                progress = (Float) animation.getAnimatedValue();
            }
        });
        animator.start();
    }

    public void draw(Canvas canvas) {
        if (!started) {
            return;
        }
        canvas.drawCircle(centerX, centerY, radius * progress, paint);
    }
}
