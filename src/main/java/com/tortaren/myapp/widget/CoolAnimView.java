/*
 * A custom view that sizes itself from an 850×300 design size and runs the AnimGroup animation.
 * The group is created on the first onDraw, once the measured size is known. A never-ending
 * ValueAnimator then invalidates the view on each repeat so the group redraws. Attach restarts
 * that animator and detach cancels it, and the group reports completion through
 * notifyAnimationFinished to an optional listener.
 */
package com.tortaren.myapp.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;

public class CoolAnimView extends View {
    public static final int DESIGN_WIDTH = 850;
    public static final int DESIGN_HEIGHT = 300;

    private AnimGroup animGroup;
    private boolean started = false;

    private int measuredWidth;
    private int measuredHeight;
    private int centerX;
    private int centerY;

    private ValueAnimator animator;

    private CoolAnimViewListener listener;

    public CoolAnimView(Context context) {
        this(context, null);
    }

    public CoolAnimView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CoolAnimView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        //根据设计尺寸去适配控件“预期”的尺寸
        int width = measureSize(DESIGN_WIDTH, widthMeasureSpec);
        int height = measureSize(DESIGN_HEIGHT, heightMeasureSpec);

        setMeasuredDimension(width, height);
    }

    /**
     * EXACTLY takes the parent's size, AT_MOST caps the design size by it, and any other mode
     * keeps the design size; for example, AT_MOST 600 with a default of 850 gives 600.
     */
    public int measureSize(int defaultSize, int measureSpec) {
        int result = defaultSize;

        int specMode = MeasureSpec.getMode(measureSpec);
        int specSize =  MeasureSpec.getSize(measureSpec);

        if (specMode == MeasureSpec.EXACTLY) {
            result = specSize;
        } else if (specMode == MeasureSpec.AT_MOST) {
            result = Math.min(defaultSize, specSize);
        }

        return result;
    }

    public void startAnimation() {
        measuredWidth = getMeasuredWidth();
        measuredHeight = getMeasuredHeight();
        // The centre is in the view's own coordinates. For example, width 850 gives 425.
        centerX = measuredWidth/2;
        centerY = measuredHeight/2;

        //AnimGroup是所有小动画的集合
        animGroup = new AnimGroup(this, centerX, centerY);

        //改动画属性有两种：
        //1. 按照时间比列计算属性值，这种叫值动画 ValueAnimator
        //2. 按照每帧进行计算属性值，这种叫帧动画
        animator = ValueAnimator.ofInt(0, 1)
                .setDuration(16);

        //-1：无限制循环
        animator.setRepeatCount(-1);

        //每次动画循环都会告诉CoolAnimView刷新
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationRepeat(Animator animation) {
                invalidate();
            }
        });

        animator.start();
    }

    //折叠动画
    public void collapse() {

        // Only sets the flag on the group; the view is hidden later, by AnimGroup, once all items
        // have reported expansion. Before the first draw the group does not exist, and the call
        // does nothing.
        if (animGroup != null) {
            animGroup.markCollapsed();
        }
    }

    //通知监听者动画已结束
    public void notifyAnimationFinished() {
        if (listener != null) {
            listener.onAnimationFinished();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Started here rather than in a constructor because getMeasuredWidth is only meaningful
        // after measurement; the flag keeps to a single group and animator.
        if (!started) {
            startAnimation();
            started = true;
        }

        //每一帧把所有小动画都依次画出来
        animGroup.drawAll(canvas);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Only restarts an animator built earlier, for example after the view was detached and
        // reattached.
        if (animator != null && !animator.isStarted()) {
            animator.start();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        if (animator != null) {
            animator.cancel();
        }
        super.onDetachedFromWindow();
    }

    public void setOnCoolAnimViewListener(CoolAnimViewListener listener) {
        this.listener = listener;
    }


    //动画结束时的回调
    public interface CoolAnimViewListener {
        void onAnimationFinished();
    }

}
