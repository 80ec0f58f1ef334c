package lorvedor.tortaren.polybeautyapp.appview.autoviewpager;

import android.support.v7.widget.RecyclerView;

/**
 * 一段条目动画：BaseItemAnimator 先 animationPrepare 设好起始状态，再 startAnimation 播放；
 * 同一批的第 mDelayCount 个条目晚 mDelayCount * mDelay 毫秒开始。
 * 动画结束时实现类把条目移出 animator.mAddAnimations 并调用 animator.dispatchFinishedWhenDone()。
 */
public abstract class SegmentAnimator {

    /** 相邻条目的错开时间 */
    protected long mDelay = 100;
    /** 本条目在本批中的序号 */
    protected int mDelayCount;

    public abstract void animationPrepare(RecyclerView.ViewHolder viewHolder);

    public abstract void startAnimation(RecyclerView.ViewHolder viewHolder, long delay, BaseItemAnimator animator);
}
