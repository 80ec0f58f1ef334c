/*
 * Animates a RecyclerView item out of view by rotating it 90 degrees about the X axis while fading
 * it to transparent. The delay argument sets the duration, and mDelayCount * mDelay sets the start
 * offset. When the animation ends, the holder is removed from the animator's mAddAnimations and
 * the animator is asked to report completion.
 */
package lorvedor.tortaren.polybeautyapp.appview.autoviewpager;

import android.support.v4.view.ViewCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Simple X flip out animation class.
 */
public class FlipXOut extends SegmentAnimator {

    @Override
    public void animationPrepare(final RecyclerView.ViewHolder viewHolder) {
    }

    @Override
    public void startAnimation(final RecyclerView.ViewHolder viewHolder, long delay, final BaseItemAnimator animator) {
        // Cancels any animation already running on the item so the new one starts from a clean
        // state.
        ViewCompat.animate(viewHolder.itemView).cancel();
        ViewCompat.animate(viewHolder.itemView).rotationX(90F).alpha(0F).setDuration(delay).setStartDelay(mDelayCount * mDelay)
                .setListener(new BaseItemAnimator.VpaListenerAdapter() {
                    @Override
                    public void onAnimationCancel(View view) {
                        // On cancel, the vertical translation is reset to 0.
                        ViewCompat.setTranslationY(view, 0F);
                    }

                    @Override
                    public void onAnimationEnd(View view) {
                        animator.mAddAnimations.remove(viewHolder);
                        animator.dispatchFinishedWhenDone();
                    }
                }).start();
    }
}
