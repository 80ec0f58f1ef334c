/*
 * Animates only item additions for a RecyclerView. animateAdd lets the SegmentAnimator set each
 * holder's start state and queues the holder; runPendingAnimations then starts the queue, giving
 * each holder a stagger index. Removes, moves and changes are reported finished at once. An added
 * holder passes from pending to playing (mAddAnimations) while also sitting in mRunningAdditions
 * until it is reported finished. isRunning stays true until all three lists are empty, and the
 * batch-finished callback fires at that point.
 */
package lorvedor.tortaren.polybeautyapp.appview.autoviewpager;

import android.support.v4.view.ViewCompat;
import android.support.v4.view.ViewPropertyAnimatorListener;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView 的条目动画：新增条目交给 SegmentAnimator 播放，其余变化直接完成。
 * 播放中的新增条目在 mAddAnimations 里；SegmentAnimator 播完把条目移出后调用
 * dispatchFinishedWhenDone，移出的条目在这里报告完成，全部播完时报告整批完成。
 */
public class BaseItemAnimator extends SimpleItemAnimator {

    /**
     * Shared by all added holders; its mDelayCount is overwritten before each start, so it holds
     * the index of the holder being started.
     */
    private final SegmentAnimator segmentAnimator;
    /**
     * Holders prepared by animateAdd but not yet started; runPendingAnimations empties this list.
     */
    private final List<RecyclerView.ViewHolder> mPendingAdditions = new ArrayList<>();
    /** 已开始、尚未报告完成的新增条目 */
    private final List<RecyclerView.ViewHolder> mRunningAdditions = new ArrayList<>();
    /** 正在播放的新增条目 */
    final List<RecyclerView.ViewHolder> mAddAnimations = new ArrayList<>();

    public BaseItemAnimator(SegmentAnimator segmentAnimator) {
        this.segmentAnimator = segmentAnimator;
    }

    @Override
    public boolean animateAdd(RecyclerView.ViewHolder holder) {
        segmentAnimator.animationPrepare(holder);
        mPendingAdditions.add(holder);
        // Returning true asks RecyclerView to call runPendingAnimations later.
        return true;
    }

    @Override
    public boolean animateRemove(RecyclerView.ViewHolder holder) {
        dispatchRemoveFinished(holder);
        return false;
    }

    @Override
    public boolean animateMove(RecyclerView.ViewHolder holder, int fromX, int fromY, int toX, int toY) {
        View view = holder.itemView;
        // Clears any leftover translation so the moved view sits at its new layout position
        // without animating.
        view.setTranslationX(0);
        view.setTranslationY(0);
        dispatchMoveFinished(holder);
        return false;
    }

    @Override
    public boolean animateChange(RecyclerView.ViewHolder oldHolder, RecyclerView.ViewHolder newHolder,
                                 int fromLeft, int fromTop, int toLeft, int toTop) {
        dispatchChangeFinished(oldHolder, true);
        if (newHolder != null && newHolder != oldHolder) {
            // A separate new holder needs its own finished report; when old and new are the same
            // holder, the first report covers both.
            dispatchChangeFinished(newHolder, false);
        }
        return false;
    }

    @Override
    public void runPendingAnimations() {
        if (mPendingAdditions.isEmpty()) {
            return;
        }
        // Works on a copy and clears the queue first, so holders queued while a start is in
        // progress go into the next batch.
        List<RecyclerView.ViewHolder> additions = new ArrayList<>(mPendingAdditions);
        mPendingAdditions.clear();
        for (int i = 0; i < additions.size(); i++) {
            RecyclerView.ViewHolder holder = additions.get(i);
            mAddAnimations.add(holder);
            mRunningAdditions.add(holder);
            dispatchAddStarting(holder);
            // The i-th holder of the batch gets stagger index i; the add duration is passed in the
            // parameter named delay.
            segmentAnimator.mDelayCount = i;
            segmentAnimator.startAnimation(holder, getAddDuration(), this);
        }
    }

    /** 报告已播完（已移出 mAddAnimations）的条目；全部播完时报告整批完成 */
    public void dispatchFinishedWhenDone() {
        // Walks backwards so that removing by index doesn't skip the next entry. A holder is
        // reported only after it has left mAddAnimations, so holders still playing wait for a
        // later call.
        for (int i = mRunningAdditions.size() - 1; i >= 0; i--) {
            RecyclerView.ViewHolder holder = mRunningAdditions.get(i);
            if (!mAddAnimations.contains(holder)) {
                mRunningAdditions.remove(i);
                dispatchAddFinished(holder);
            }
        }
        // The batch-finished callback fires only when no holder is pending, playing or waiting for
        // its report.
        if (!isRunning()) {
            dispatchAnimationsFinished();
        }
    }

    @Override
    public void endAnimation(RecyclerView.ViewHolder item) {
        ViewCompat.animate(item.itemView).cancel();
        // A holder that never started is reported finished here directly. The following call only
        // checks whether the batch is over, since this holder was never in mRunningAdditions.
        if (mPendingAdditions.remove(item)) {
            dispatchAddFinished(item);
            dispatchFinishedWhenDone();
        }
        // Removing a playing holder means the next call finds it missing from mAddAnimations and
        // reports it finished.
        if (mAddAnimations.remove(item)) {
            dispatchFinishedWhenDone();
        }
    }

    @Override
    public void endAnimations() {
        for (int i = mPendingAdditions.size() - 1; i >= 0; i--) {
            RecyclerView.ViewHolder holder = mPendingAdditions.remove(i);
            dispatchAddFinished(holder);
        }
        // Iterates a copy so the loop stays valid if a cancel callback removes holders from
        // mAddAnimations.
        for (RecyclerView.ViewHolder holder : new ArrayList<>(mAddAnimations)) {
            ViewCompat.animate(holder.itemView).cancel();
        }
        mAddAnimations.clear();
        // With mAddAnimations cleared, every started holder is reported finished, followed by the
        // batch.
        dispatchFinishedWhenDone();
    }

    @Override
    public boolean isRunning() {
        return !mPendingAdditions.isEmpty() || !mAddAnimations.isEmpty() || !mRunningAdditions.isEmpty();
    }

    /** 属性动画监听的空实现，按需覆盖 */
    public static class VpaListenerAdapter implements ViewPropertyAnimatorListener {

        @Override
        public void onAnimationStart(View view) {
        }

        @Override
        public void onAnimationEnd(View view) {
        }

        @Override
        public void onAnimationCancel(View view) {
        }
    }
}
