/*
 * Places RecyclerView items in wrapping rows and scrolls them vertically. onLayoutChildren binds
 * and measures every item and records its frame, in content coordinates, in itemFrames. It then
 * lays out all items shifted up by verticalOffset. scrollVerticallyBy keeps that offset within 0
 * to totalHeight - height and shifts the attached children by the same amount. All items stay
 * attached, so none are recycled while scrolling.
 */
package lorvedor.tortaren.polybeautyapp.appview.hasSelectflowlayout;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * 流式排列的 LayoutManager：条目从左到右排，一行放不下就换行；内容高过 RecyclerView 时可上下滚动
 */
public class FlowLayoutManager extends RecyclerView.LayoutManager {

    private final List<Rect> itemFrames = new ArrayList<>();
    private int totalHeight = 0;
    private int verticalOffset = 0;

    public FlowLayoutManager(Context context) {
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public boolean isAutoMeasureEnabled() {
        // Auto-measure lets a wrap_content RecyclerView size itself from this layout pass.
        return true;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Every layout pass scraps all views and rebuilds the frames from scratch.
        detachAndScrapAttachedViews(recycler);
        itemFrames.clear();
        if (getItemCount() == 0) {
            totalHeight = 0;
            verticalOffset = 0;
            return;
        }

        int maxRight = getWidth() - getPaddingRight();
        int left = getPaddingLeft();
        int top = getPaddingTop();
        int lineHeight = 0;
        for (int i = 0; i < getItemCount(); i++) {
            View view = recycler.getViewForPosition(i);
            addView(view);
            measureChildWithMargins(view, 0, 0);
            int width = getDecoratedMeasuredWidth(view);
            int height = getDecoratedMeasuredHeight(view);
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) view.getLayoutParams();
            int fullWidth = width + lp.leftMargin + lp.rightMargin;
            int fullHeight = height + lp.topMargin + lp.bottomMargin;
            // Same wrap rule as FlowFlowLayout: a row ends when the next item would pass the right
            // padding edge, unless that item would be first in its row.
            if (left > getPaddingLeft() && left + fullWidth > maxRight) {
                left = getPaddingLeft();
                top += lineHeight;
                lineHeight = 0;
            }
            // The frame spans the decorated size, offset by the item's margins.
            Rect frame = new Rect(left + lp.leftMargin, top + lp.topMargin,
                    left + lp.leftMargin + width, top + lp.topMargin + height);
            itemFrames.add(frame);
            left += fullWidth;
            lineHeight = Math.max(lineHeight, fullHeight);
        }
        totalHeight = top + lineHeight + getPaddingBottom();
        // The clamp keeps an old offset valid after items change. For example, content 500 tall in
        // a 300 tall view allows offsets from 0 to 200, and content shorter than the view forces
        // 0.
        verticalOffset = Math.max(0, Math.min(verticalOffset, totalHeight - getHeight()));

        // 全部条目都放上（标签数量不多），按滚动位置摆放
        for (int i = 0; i < getChildCount(); i++) {
            View view = getChildAt(i);
            // Frames are indexed by adapter position.
            Rect frame = itemFrames.get(getPosition(view));
            layoutDecorated(view, frame.left, frame.top - verticalOffset, frame.right, frame.bottom - verticalOffset);
        }
    }

    @Override
    public boolean canScrollVertically() {
        return true;
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        int maxOffset = Math.max(0, totalHeight - getHeight());
        // Example: offset 150, maxOffset 200 and dy 100 give a target of 200, so only 50 is
        // consumed and the children move up 50. The returned amount tells RecyclerView how much of
        // the scroll was used.
        int target = Math.max(0, Math.min(verticalOffset + dy, maxOffset));
        int consumed = target - verticalOffset;
        verticalOffset = target;
        offsetChildrenVertical(-consumed);
        return consumed;
    }
}
