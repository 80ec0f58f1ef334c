/*
 * Launches floating hearts from the bottom centre. Each addFavor adds a new heart view in one of
 * five colours and animates it upward with a random sideways drift while it fades and grows. The
 * heart is removed when its animation ends. Each heart has its own view and animator set, so calls
 * can overlap.
 */
package lorvedor.tortaren.polybeautyapp.appview;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import java.util.Random;

/**
 * 点赞飘心：addFavor 在底部中间放一颗随机颜色的心，向上飘并淡出后移除
 */
public class TCHeartLayout extends RelativeLayout {

    private static final int[] COLORS = {
            Color.parseColor("#FF6A8C"), Color.parseColor("#FFB400"), Color.parseColor("#21BBFC"),
            Color.parseColor("#5EB752"), Color.parseColor("#B266FF")};

    private final Random random = new Random();
    /**
     * 30 dp in pixels, used as each heart's width and height.
     */
    private final int heartSize;

    public TCHeartLayout(Context context) {
        this(context, null);
    }

    public TCHeartLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        heartSize = (int) (30 * getResources().getDisplayMetrics().density);
    }

    public void addFavor() {
        final HeartView heart = new HeartView(getContext(), COLORS[random.nextInt(COLORS.length)]);
        LayoutParams params = new LayoutParams(heartSize, heartSize);
        params.addRule(ALIGN_PARENT_BOTTOM);
        params.addRule(CENTER_HORIZONTAL);
        addView(heart, params);

        // The heart rises to the top edge, but at least four heart sizes. With a height of 600 and
        // a heart of 60 it moves -540; with a height of 100 it moves -240.
        float rise = -Math.max(getHeight() - heartSize, heartSize * 4);
        // A random sideways offset within one heart size either way.
        float drift = (random.nextFloat() - 0.5f) * heartSize * 2;
        AnimatorSet set = new AnimatorSet();
        set.playTogether(
                ObjectAnimator.ofFloat(heart, "translationY", 0, rise),
                ObjectAnimator.ofFloat(heart, "translationX", 0, drift),
                ObjectAnimator.ofFloat(heart, "alpha", 1f, 0f),
                ObjectAnimator.ofFloat(heart, "scaleX", 0.6f, 1f),
                ObjectAnimator.ofFloat(heart, "scaleY", 0.6f, 1f));
        set.setDuration(2500);
        // onAnimationEnd also runs after a cancel, so the heart is removed either way.
        set.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                removeView(heart);
            }
        });
        set.start();
    }

    /** 一颗心 */
    private static class HeartView extends View {

        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Path path = new Path();

        HeartView(Context context, int color) {
            super(context);
            paint.setColor(color);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            float w = getWidth();
            float h = getHeight();
            path.reset();
            // The outline is two cubic curves from the bottom tip up to a notch at a quarter of
            // the height; control points outside the bounds round out the lobes.
            path.moveTo(w / 2, h * 0.9f);
            path.cubicTo(-w * 0.1f, h * 0.45f, w * 0.15f, -h * 0.1f, w / 2, h * 0.25f);
            path.cubicTo(w * 0.85f, -h * 0.1f, w * 1.1f, h * 0.45f, w / 2, h * 0.9f);
            path.close();
            canvas.drawPath(path, paint);
        }
    }
}
