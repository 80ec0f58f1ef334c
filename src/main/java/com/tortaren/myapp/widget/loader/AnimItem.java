package com.tortaren.myapp.widget.loader;

import android.graphics.Canvas;

/**
 * One small animation of a CoolAnimView, drawn around its own centre.
 * init() builds it (initialize, createAnimators, prepareFade); start() runs one round, which ends
 * with listener.onEnd(); collapse() switches on the burst, whose fade reports onFadeStart once the
 * item is gone and onFadeEnd when the fade is over. The listener turns these into the group's
 * callbacks: a round's end is one onItemExpanded (not while collapsing), the fade start one
 * onItemCollapsed, the fade end a requestRefresh.
 */
public abstract class AnimItem {

    /** 当前角度，淡出时从 startAngle 转过 angleDelta */
    protected int angle;
    protected int angleDelta;
    protected int startAngle;
    /** 淡出（爆开）动画的时长 */
    protected long duration = 800;

    /** collapse() 置位：下一帧开始爆开淡出 */
    protected boolean burstEnabled = false;
    protected boolean burstStarted = false;

    protected AnimItemListener listener;

    private final float centerX;
    private final float centerY;
    private AnimItemCallback callback;
    private boolean collapsing = false;

    public AnimItem(int centerX, int centerY) {
        this.centerX = centerX;
        this.centerY = centerY;

        listener = new AnimItemListener() {
            @Override
            public void onEnd() {
                // 折叠中的动画不再算作一轮展开
                if (!collapsing && callback != null) {
                    callback.onItemExpanded();
                }
            }

            @Override
            public void onFadeStart() {
                if (callback != null) {
                    callback.onItemCollapsed();
                }
            }

            @Override
            public void onFadeEnd() {
                if (callback != null) {
                    callback.requestRefresh();
                }
            }
        };
    }

    public void init() {
        initialize();
        createAnimators();
        prepareFade();
    }

    /** 折叠：停止报告展开，下一帧开始爆开淡出 */
    public void collapse() {
        collapsing = true;
        angle = startAngle;
        burstEnabled = true;
    }

    public void setCallback(AnimItemCallback callback) {
        this.callback = callback;
    }

    public float getCenterX() {
        return centerX;
    }

    public float getCenterY() {
        return centerY;
    }

    protected abstract void initialize();

    protected abstract void createAnimators();

    /** 建好淡出动画（用 duration），draw 在爆开后启动它 */
    protected abstract void prepareFade();

    public abstract void start();

    public void draw(Canvas canvas) {
    }

    /** 单个动画向所属组报告进度 */
    public interface AnimItemListener {
        void onEnd();

        void onFadeStart();

        void onFadeEnd();
    }

    /** 组收到的回调 */
    public interface AnimItemCallback {
        void onItemExpanded();

        void onItemCollapsed();

        void requestRefresh();
    }
}
