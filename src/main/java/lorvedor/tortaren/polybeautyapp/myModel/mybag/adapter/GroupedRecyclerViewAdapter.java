/*
 * Maps flat RecyclerView positions to groups made of an optional header, the group's children and
 * an optional footer; the subclass supplies the counts, layouts and binding for each kind. Every
 * lookup walks the groups from the first and sums countGroupItem, so getItemCount, judgeType and
 * the converters cost time in proportion to the group count and call the abstract counters many
 * times, which must answer consistently during a layout pass.
 */
package lorvedor.tortaren.polybeautyapp.myModel.mybag.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import lorvedor.tortaren.polybeautyapp.myModel.mybag.holder.BaseViewHolder;

/**
 * 分组列表适配器：每组由组头、子项、组尾组成，子类给出组数、每组子项数、
 * 是否有组头/组尾、各自的布局和绑定方法；列表位置与（组，子项）的换算在这里完成
 */
public abstract class GroupedRecyclerViewAdapter extends RecyclerView.Adapter<BaseViewHolder> {

    /**
     * These values double as view types, so every header shares one view type and getHeaderLayout
     * always receives TYPE_HEADER, with no per-group layout choice.
     */
    public static final int TYPE_HEADER = 1;
    public static final int TYPE_FOOTER = 2;
    public static final int TYPE_CHILD = 3;

    protected Context mContext;
    private OnHeaderClickListener mOnHeaderClickListener;
    private OnChildClickListener mOnChildClickListener;

    public GroupedRecyclerViewAdapter(Context context) {
        mContext = context;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the item itself; parent is still
        // passed so the layout's own LayoutParams are kept.
        View view = LayoutInflater.from(mContext).inflate(getLayoutId(viewType), parent, false);
        return new BaseViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final BaseViewHolder holder, int position) {
        int type = judgeType(position);
        final int groupPosition = getGroupPositionForPosition(position);
        if (type == TYPE_HEADER) {
            // The listener captures groupPosition as of this bind and replaces the holder's
            // earlier one; it changes only when the holder is bound again.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    performHeaderClick(holder, groupPosition);
                }
            });
            onBindHeaderViewHolder(holder, groupPosition);
        } else if (type == TYPE_FOOTER) {
            onBindFooterViewHolder(holder, groupPosition);
        } else if (type == TYPE_CHILD) {
            // Past the end the group is -1 and this gives -1; inside the list judgeType has
            // already ruled out header and footer slots.
            final int childPosition = getChildPositionForPosition(groupPosition, position);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnChildClickListener != null) {
                        mOnChildClickListener.onChildClick(GroupedRecyclerViewAdapter.this, holder, groupPosition, childPosition);
                    }
                }
            });
            onBindChildViewHolder(holder, groupPosition, childPosition);
        }
    }

    @Override
    public int getItemCount() {
        int count = 0;
        for (int i = 0; i < getGroupCount(); i++) {
            count += countGroupItem(i);
        }
        return count;
    }

    @Override
    public int getItemViewType(int position) {
        return judgeType(position);
    }

    private int getLayoutId(int viewType) {
        if (viewType == TYPE_HEADER) {
            return getHeaderLayout(viewType);
        } else if (viewType == TYPE_FOOTER) {
            return getFooterLayout(viewType);
        }
        return getChildLayout(viewType);
    }

    /**
     * 一组在列表里占的条数：组头 + 子项 + 组尾
     */
    public int countGroupItem(int groupPosition) {
        // A group outside 0..getGroupCount()-1 counts 0. Example: a header, three children and a
        // footer make 5.
        int count = 0;
        if (groupPosition >= 0 && groupPosition < getGroupCount()) {
            if (hasHeader(groupPosition)) {
                count++;
            }
            count += getChildrenCount(groupPosition);
            if (hasFooter(groupPosition)) {
                count++;
            }
        }
        return count;
    }

    /**
     * 列表位置的条目类型：TYPE_HEADER、TYPE_FOOTER 或 TYPE_CHILD
     */
    public int judgeType(int position) {
        // Example: group 0 is header, two children, footer (4 items); group 1 is header and one
        // child (2). Position 3 gives inGroup 3 = 4-1, a footer; position 4 skips group 0 and is
        // inGroup 0 of group 1, a header. Positions past the end are reported as children.
        int itemCount = 0;
        for (int i = 0; i < getGroupCount(); i++) {
            int groupCount = countGroupItem(i);
            if (position < itemCount + groupCount) {
                int inGroup = position - itemCount;
                if (hasHeader(i) && inGroup == 0) {
                    return TYPE_HEADER;
                }
                if (hasFooter(i) && inGroup == groupCount - 1) {
                    return TYPE_FOOTER;
                }
                return TYPE_CHILD;
            }
            itemCount += groupCount;
        }
        return TYPE_CHILD;
    }

    /**
     * 列表位置所在的组，超出范围返回 -1
     */
    public int getGroupPositionForPosition(int position) {
        // With the groups above, position 4 is not below the running total 4, so the loop goes on
        // to 6 and returns 1. A negative position returns 0 whenever a group exists.
        int itemCount = 0;
        for (int i = 0; i < getGroupCount(); i++) {
            itemCount += countGroupItem(i);
            if (position < itemCount) {
                return i;
            }
        }
        return -1;
    }

    /**
     * 列表位置在组内是第几个子项，不是子项返回 -1
     */
    public int getChildPositionForPosition(int groupPosition, int position) {
        if (groupPosition < 0 || groupPosition >= getGroupCount()) {
            return -1;
        }
        // Position 5 in group 1 above: 5-4 = 1, minus the header, is child 0. A header slot gives
        // -1 and a footer slot gives the child count, so both fail the range check.
        int inGroup = position - countGroupsItem(groupPosition);
        if (hasHeader(groupPosition)) {
            inGroup--;
        }
        if (inGroup >= 0 && inGroup < getChildrenCount(groupPosition)) {
            return inGroup;
        }
        return -1;
    }

    /**
     * 组头的列表位置，没有组头返回 -1
     */
    public int getPositionForGroupHeader(int groupPosition) {
        // Group 1 above gives 4, the size of group 0.
        if (groupPosition >= 0 && groupPosition < getGroupCount() && hasHeader(groupPosition)) {
            return countGroupsItem(groupPosition);
        }
        return -1;
    }

    /**
     * 前 groupPosition 个组的条数之和
     */
    private int countGroupsItem(int groupPosition) {
        int count = 0;
        // Bounded by getGroupCount, so a groupPosition past the last group yields the total item
        // count.
        for (int i = 0; i < groupPosition && i < getGroupCount(); i++) {
            count += countGroupItem(i);
        }
        return count;
    }

    /**
     * 组头被点击（列表里的组头和吸顶的组头都走这里）
     */
    public void performHeaderClick(BaseViewHolder holder, int groupPosition) {
        if (mOnHeaderClickListener != null) {
            mOnHeaderClickListener.onHeaderClick(this, holder, groupPosition);
        }
    }

    /**
     * Passing null removes the listener. Both listeners are read when a click happens, so they may
     * be set after items are bound.
     */
    public void setOnHeaderClickListener(OnHeaderClickListener listener) {
        mOnHeaderClickListener = listener;
    }

    public void setOnChildClickListener(OnChildClickListener listener) {
        mOnChildClickListener = listener;
    }

    public abstract int getGroupCount();

    public abstract int getChildrenCount(int groupPosition);

    public abstract boolean hasHeader(int groupPosition);

    public abstract boolean hasFooter(int groupPosition);

    public abstract int getHeaderLayout(int viewType);

    public abstract int getFooterLayout(int viewType);

    public abstract int getChildLayout(int viewType);

    /**
     * StickyHeaderLayout also calls this with a holder it made outside the list, so binding should
     * touch only the given holder's views.
     */
    public abstract void onBindHeaderViewHolder(BaseViewHolder holder, int groupPosition);

    public abstract void onBindFooterViewHolder(BaseViewHolder holder, int groupPosition);

    public abstract void onBindChildViewHolder(BaseViewHolder holder, int groupPosition, int childPosition);

    public interface OnHeaderClickListener {
        void onHeaderClick(GroupedRecyclerViewAdapter adapter, BaseViewHolder holder, int groupPosition);
    }

    public interface OnChildClickListener {
        void onChildClick(GroupedRecyclerViewAdapter adapter, BaseViewHolder holder, int groupPosition, int childPosition);
    }
}
