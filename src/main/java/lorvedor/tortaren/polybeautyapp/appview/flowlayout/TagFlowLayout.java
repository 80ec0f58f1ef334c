/*
 * Builds one checkable container per adapter item, wrapping the view returned by
 * TagAdapter.getView, and tracks checked positions in mSelectedView. Each rebuild, from setAdapter
 * or a data-changed callback, clears the selection and then re-checks the adapter's preset
 * positions up to the limit. A click first runs doSelect, which applies the limit rules and
 * notifies OnSelectListener only when the selection changes. It then calls OnTagClickListener.
 */
package lorvedor.tortaren.polybeautyapp.appview.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Checkable;
import android.widget.FrameLayout;

import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * 标签流式布局：标签由 TagAdapter 给出，点击标签回调 OnTagClickListener 并切换选中。
 * setMaxSelectCount：0 不可选中，1 单选（点别的标签换过去），n 最多选 n 个，-1 不限。
 * 选中的标签处于 checked 状态（标签背景可用 state_checked 选择器），选中集合变化时回调 OnSelectListener。
 */
public class TagFlowLayout extends FlowFlowLayout implements TagAdapter.OnDataChangedListener {

    public interface OnSelectListener {
        void onSelected(Set<Integer> selectPosSet);
    }

    public interface OnTagClickListener {
        boolean onTagClick(View view, int position, FlowFlowLayout parent);
    }

    private TagAdapter mTagAdapter;
    /**
     * Any negative value means no limit, since every check uses mSelectedMax < 0.
     */
    private int mSelectedMax = -1;
    private final Set<Integer> mSelectedView = new LinkedHashSet<>();
    private OnSelectListener mOnSelectListener;
    private OnTagClickListener mOnTagClickListener;

    public TagFlowLayout(Context context) {
        this(context, null);
    }

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnSelectListener(OnSelectListener onSelectListener) {
        mOnSelectListener = onSelectListener;
    }

    public void setOnTagClickListener(OnTagClickListener onTagClickListener) {
        mOnTagClickListener = onTagClickListener;
    }

    public void setMaxSelectCount(int count) {
        // Lowering the limit below the number of checked tags clears all of them rather than
        // trimming; a negative count never clears.
        if (count >= 0 && mSelectedView.size() > count) {
            mSelectedView.clear();
            refreshChecked();
        }
        mSelectedMax = count;
    }

    public void setAdapter(TagAdapter adapter) {
        mTagAdapter = adapter;
        // Makes this layout the adapter's only listener, so a later notifyDataChanged rebuilds it.
        mTagAdapter.setOnDataChangedListener(this);
        mSelectedView.clear();
        changeAdapter();
    }

    public TagAdapter getAdapter() {
        return mTagAdapter;
    }

    @Override
    public void onChanged() {
        mSelectedView.clear();
        changeAdapter();
    }

    @SuppressWarnings("unchecked")
    private void changeAdapter() {
        // Rebuilding discards all old tag views. Child indexes equal adapter positions because the
        // containers are added in adapter order.
        removeAllViews();
        TagAdapter adapter = mTagAdapter;
        Set<Integer> preChecked = adapter.getPreCheckedList();
        for (int i = 0; i < adapter.getCount(); i++) {
            View tagView = adapter.getView(this, i, adapter.getItem(i));
            TagView container = new TagView(getContext());
            // The tag view mirrors the container's drawable state, so a state_checked selector on
            // the tag reacts when the container is checked.
            tagView.setDuplicateParentStateEnabled(true);
            ViewGroup.LayoutParams tagParams = tagView.getLayoutParams();
            if (tagParams instanceof MarginLayoutParams) {
                // 标签自己的外边距移到容器上
                MarginLayoutParams margins = (MarginLayoutParams) tagParams;
                MarginLayoutParams containerParams = new MarginLayoutParams(
                        LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                // Only the margins move to the container. The tag keeps just its width and height
                // in its FrameLayout params, so the margins aren't applied twice.
                containerParams.setMargins(margins.leftMargin, margins.topMargin, margins.rightMargin, margins.bottomMargin);
                container.setLayoutParams(containerParams);
            } else {
                container.setLayoutParams(generateDefaultLayoutParams());
            }
            container.addView(tagView, new FrameLayout.LayoutParams(
                    tagParams != null ? tagParams.width : LayoutParams.WRAP_CONTENT,
                    tagParams != null ? tagParams.height : LayoutParams.WRAP_CONTENT));
            addView(container);

            // Presets are taken in adapter order until the limit is reached; for example, presets
            // {1, 3, 5} with a limit of 2 check only 1 and 3.
            if (preChecked.contains(i) && (mSelectedMax < 0 || mSelectedView.size() < mSelectedMax)) {
                mSelectedView.add(i);
                container.setChecked(true);
            }

            final int position = i;
            container.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    doSelect((TagView) v, position);
                    if (mOnTagClickListener != null) {
                        mOnTagClickListener.onTagClick(v, position, TagFlowLayout.this);
                    }
                }
            });
        }
    }

    private void doSelect(TagView child, int position) {
        // Clicking a checked tag always unchecks it, whatever the limit.
        if (child.isChecked()) {
            child.setChecked(false);
            mSelectedView.remove(position);
        } else if (mSelectedMax == 1 && mSelectedView.size() == 1) {
            // 单选：换到新点的标签
            mSelectedView.clear();
            // With the set emptied, refreshChecked unchecks every container, including the
            // previously chosen one, before the new tag is checked.
            refreshChecked();
            child.setChecked(true);
            mSelectedView.add(position);
        } else if (mSelectedMax < 0 || mSelectedView.size() < mSelectedMax) {
            child.setChecked(true);
            mSelectedView.add(position);
        } else {
            return;
        }
        if (mOnSelectListener != null) {
            // The listener receives a copy, so changes it makes don't reach mSelectedView.
            mOnSelectListener.onSelected(new HashSet<>(mSelectedView));
        }
    }

    private void refreshChecked() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof TagView) {
                ((TagView) child).setChecked(mSelectedView.contains(i));
            }
        }
    }

    /** 标签容器，带 checked 状态 */
    private static class TagView extends FrameLayout implements Checkable {

        private static final int[] CHECK_STATE = {android.R.attr.state_checked};
        private boolean isChecked;

        TagView(Context context) {
            super(context);
        }

        @Override
        protected int[] onCreateDrawableState(int extraSpace) {
            // Reserves one extra slot so mergeDrawableStates has room for state_checked.
            int[] states = super.onCreateDrawableState(extraSpace + 1);
            if (isChecked()) {
                mergeDrawableStates(states, CHECK_STATE);
            }
            return states;
        }

        @Override
        public void setChecked(boolean checked) {
            if (isChecked != checked) {
                isChecked = checked;
                // The drawable state is refreshed only when the value really changes.
                refreshDrawableState();
            }
        }

        @Override
        public boolean isChecked() {
            return isChecked;
        }

        @Override
        public void toggle() {
            setChecked(!isChecked);
        }
    }
}
