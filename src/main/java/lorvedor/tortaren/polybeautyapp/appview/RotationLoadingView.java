/*
 * Draws a 270-degree arc and spins the whole view with a repeating one-second rotation animator.
 * startRotationAnimation shows the view and starts the lazily created animator if it is not
 * already running. stopRotationAnimation cancels the animator and hides the view.
 */
package lorvedor.tortaren.polybeautyapp.appview;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

/**
 * 加载中的旋转圆弧
 */
public class RotationLoadingView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private ObjectAnimator animator;

    public RotationLoadingView(Context context) {
        this(context, null);
    }

    public RotationLoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setColor(Color.parseColor("#FF6A8C"));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The stroke is a tenth of the shorter side and at least 4 px; a 100 px view gets 10 px.
        float stroke = Math.max(4, Math.min(getWidth(), getHeight()) / 10f);
        paint.setStrokeWidth(stroke);
        // Inset by the stroke so the round caps stay inside the view.
        oval.set(stroke, stroke, getWidth() - stroke, getHeight() - stroke);
        canvas.drawArc(oval, 0, 270, false, paint);
    }

    /** 显示并开始旋转 */
    public void startRotationAnimation() {
        setVisibility(VISIBLE);
        if (animator == null) {
            // Animates the view's rotation property, so the arc itself is drawn unchanged while
            // the view turns.
            animator = ObjectAnimator.ofFloat(this, "rotation", 0f, 360f);
            animator.setDuration(1000);
            animator.setRepeatCount(ValueAnimator.INFINITE);
            animator.setInterpolator(new LinearInterpolator());
        }
        // Prevents a restart from 0 when the method is called repeatedly.
        if (!animator.isStarted()) {
            animator.start();
        }
    }

    /** 停止旋转并隐藏 */
    public void stopRotationAnimation() {
        if (animator != null) {
            // The next start begins again from 0 degrees.
            animator.cancel();
        }
        setVisibility(GONE);
    }
}
