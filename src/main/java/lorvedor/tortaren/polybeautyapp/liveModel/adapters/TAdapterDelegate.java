/*
 * A delegate contract that reports an adapter's view type count, each position's holder class and
 * whether that position is enabled.
 */
package lorvedor.tortaren.polybeautyapp.liveModel.adapters;

import lorvedor.tortaren.polybeautyapp.liveModel.viewholder.TViewHolder;

public interface TAdapterDelegate {
    int getViewTypeCount();

    Class<? extends TViewHolder> viewHolderAtPosition(int position);

    boolean enabled(int position);
}
