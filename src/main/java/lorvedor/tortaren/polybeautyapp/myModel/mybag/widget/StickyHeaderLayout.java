/*
 * Overlays a FrameLayout on the wrapped RecyclerView and, on each scroll, shows in it a copy of
 * the header of the group holding the first visible item. The copy is a holder built and bound by
 * the same GroupedRecyclerViewAdapter, made once per view type and rebound on every update. When
 * the next group's header reaches the overlay's bottom edge, the overlay shifts up by the overlap.
 */
package lorvedor.tortaren.polybeautyapp.myModel.mybag.widget;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import lorvedor.tortaren.polybeautyapp.myModel.mybag.adapter.GroupedRecyclerViewAdapter;
import lorvedor.tortaren.polybeautyapp.myModel.mybag.holder.BaseViewHolder;

/**
 * 包着一个 RecyclerView 的布局：列表的适配器是 GroupedRecyclerViewAdapter 时，
 * 把当前第一条可见条目所在组的组头固定在顶部，下一组的组头上来时把它顶上去
 */
public class StickyHeaderLayout extends FrameLayout {

    private RecyclerView mRecyclerView;
    /**
     * Created only when a RecyclerView child was found; updateStickyView checks mRecyclerView
     * first, so it is never used while null.
     */
    private FrameLayout mStickyLayout;
    /**
     * 吸顶组头的 ViewHolder，按条目类型复用
     */
    private final SparseArray<BaseViewHolder> mStickyHolders = new SparseArray<>();
    private int mCurrentStickyGroup = -1;
    private boolean isSticky = true;

    public StickyHeaderLayout(Context context) {
        super(context);
    }

    public StickyHeaderLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public StickyHeaderLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Only a RecyclerView that is a direct child when inflation finishes is found, and only
        // the first; without one the layout never updates.
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof RecyclerView) {
                mRecyclerView = (RecyclerView) child;
                break;
            }
        }
        if (mRecyclerView == null) {
            return;
        }
        mStickyLayout = new FrameLayout(getContext());
        // Added after the existing children so it draws over the list; WRAP_CONTENT makes its
        // height that of the header, which the push-up below relies on.
        addView(mStickyLayout, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // Only scrolling and setSticky trigger updates, so data changes reach the header copy on
        // the next scroll.
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                updateStickyView();
            }
        });
    }

    /**
     * 是否吸顶显示组头
     */
    public void setSticky(boolean sticky) {
        if (isSticky != sticky) {
            isSticky = sticky;
            updateStickyView();
        }
    }

    private void updateStickyView() {
        if (mRecyclerView == null) {
            return;
        }
        RecyclerView.Adapter adapter = mRecyclerView.getAdapter();
        if (!(adapter instanceof GroupedRecyclerViewAdapter)) {
            return;
        }
        final GroupedRecyclerViewAdapter groupedAdapter = (GroupedRecyclerViewAdapter) adapter;
        int firstVisibleItem = getFirstVisibleItem();
        // A negative position is caught here because getGroupPositionForPosition would map it to
        // group 0.
        final int groupPosition = firstVisibleItem < 0 ? -1 : groupedAdapter.getGroupPositionForPosition(firstVisibleItem);
        if (!isSticky || groupPosition < 0 || !groupedAdapter.hasHeader(groupPosition)) {
            mStickyLayout.removeAllViews();
            mCurrentStickyGroup = -1;
            return;
        }
        int headerPosition = groupedAdapter.getPositionForGroupHeader(groupPosition);
        // Header positions always report TYPE_HEADER, so one cached holder serves every group.
        int viewType = groupedAdapter.getItemViewType(headerPosition);
        BaseViewHolder holder = mStickyHolders.get(viewType);
        if (holder == null) {
            holder = groupedAdapter.onCreateViewHolder(mStickyLayout, viewType);
            mStickyHolders.put(viewType, holder);
        }
        // 每次都重新绑定，组头的内容随数据变化
        groupedAdapter.onBindHeaderViewHolder(holder, groupPosition);
        final BaseViewHolder stickyHolder = holder;
        holder.itemView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                groupedAdapter.performHeaderClick(stickyHolder, groupPosition);
            }
        });
        // Re-adds only when the group changed or the overlay lost its child, for example after the
        // clear above.
        if (mCurrentStickyGroup != groupPosition || mStickyLayout.getChildCount() == 0
                || mStickyLayout.getChildAt(0) != holder.itemView) {
            mStickyLayout.removeAllViews();
            mStickyLayout.addView(holder.itemView);
            mCurrentStickyGroup = groupPosition;
        }
        // 下一组的组头顶到吸顶组头时，把吸顶组头往上推
        int offset = 0;
        // For the last group this is -1, so nothing pushes the overlay.
        int nextHeaderPosition = groupedAdapter.getPositionForGroupHeader(groupPosition + 1);
        RecyclerView.LayoutManager layoutManager = mRecyclerView.getLayoutManager();
        if (nextHeaderPosition >= 0 && layoutManager != null) {
            View nextHeader = layoutManager.findViewByPosition(nextHeaderPosition);
            int stickyHeight = mStickyLayout.getHeight();
            // Example: overlay height 120 and next header top 80 give offset -40, moving the
            // overlay 40 px up; at top 120 or more it stays 0, as it does while the height is
            // still 0.
            if (nextHeader != null && stickyHeight > 0 && nextHeader.getTop() < stickyHeight) {
                offset = nextHeader.getTop() - stickyHeight;
            }
        }
        mStickyLayout.setTranslationY(offset);
    }

    private int getFirstVisibleItem() {
        RecyclerView.LayoutManager layoutManager = mRecyclerView.getLayoutManager();
        // GridLayoutManager extends LinearLayoutManager and takes this path too; other managers
        // fall back to the first attached child, whose adapter position can be
        // RecyclerView.NO_POSITION (-1).
        if (layoutManager instanceof LinearLayoutManager) {
            return ((LinearLayoutManager) layoutManager).findFirstVisibleItemPosition();
        }
        if (mRecyclerView.getChildCount() > 0) {
            return mRecyclerView.getChildAdapterPosition(mRecyclerView.getChildAt(0));
        }
        return -1;
    }
}
