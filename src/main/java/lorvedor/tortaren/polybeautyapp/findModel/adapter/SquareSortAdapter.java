/*
 * Shows a row of sort categories from FindSortInfo items, where at most one item is marked
 * selected. setPrePosition stores the chosen index and redraws every item. valueView then sets the
 * selected state on the name and image only at that index, and sizes each item from the window
 * width. It also sizes the image to the name's measured width and reports clicks with the position
 * and the category id.
 */
package lorvedor.tortaren.polybeautyapp.findModel.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tortaren.myapp.adapter2.BaseViewHolder2;
import com.tortaren.myapp.adapter2.FooterAdapter;
import com.netease.nim.uikit.common.util.sys.ScreenUtil;
import com.zhy.autolayout.utils.AutoUtils;

import lorvedor.tortaren.polybeautyapp.R;
import lorvedor.tortaren.polybeautyapp.findModel.bean.FindSortInfo;
import lorvedor.tortaren.polybeautyapp.utils.SmallFeatureUtils;

public class SquareSortAdapter extends FooterAdapter<FindSortInfo> {
    private Context mContext;
    private LayoutInflater layoutInflater;
    /**
     * Shared across all binds: it stays false while prePosition is -1, and is recomputed on each
     * bind once a position has been set.
     */
    private boolean isSelect = false;
    /**
     * -1 means no position chosen yet, so no item shows as selected.
     */
    private int prePosition = -1;

    public SquareSortAdapter(Context context) {
        super(context);
        this.mContext = context;
        layoutInflater = LayoutInflater.from(context);
    }

    @Override
    public void valueView(BaseViewHolder2 holder, final int position) {
        if (holder instanceof SquareSortViewHoder) {
            final SquareSortViewHoder viewHoder = (SquareSortViewHoder) holder;
            if (mDatas != null && mDatas.size() > 0) {
                FindSortInfo sortInfo = mDatas.get(position);
                String sortName = sortInfo.getSquare_name();
                // With prePosition 2, binding position 2 sets isSelect true and every other
                // position sets it false, so only one item is selected.
                if (prePosition != -1) {
                    if (prePosition == position) isSelect = true;
                    else isSelect = false;
                }
                viewHoder.sortItemName.setText(sortName);
                viewHoder.sortItemName.setSelected(isSelect);
                viewHoder.sortItemImageView.setSelected(isSelect);
                int windowWith = SmallFeatureUtils.getWindowWith();
                int itemWidth;
                // Fewer than five items share the window width equally, e.g. 1080/3 = 360 px each.
                // Otherwise each item gets a fifth, 216 px, so eight items take 1728 px, wider
                // than the window.
                if (mDatas.size() < 5) {
                    itemWidth = windowWith * 1 / mDatas.size();
                } else {
                    itemWidth = windowWith * 1 / 5;
                }
                LinearLayout.LayoutParams Params = new LinearLayout.LayoutParams(itemWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
                viewHoder.itemView.setLayoutParams(Params);
                final String sortId = sortInfo.getId();
                // The click passes sortId, the FindSortInfo id captured at this bind, as the third
                // argument.
                viewHoder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mOnItemClickListener != null) {
                            mOnItemClickListener.onItemClick(viewHoder.itemView, position, sortId);
                        }
                    }
                });
                // UNSPECIFIED specs let the TextView report its natural text width now, before
                // layout has run.
                int w = View.MeasureSpec.makeMeasureSpec(0,
                        View.MeasureSpec.UNSPECIFIED);
                int h = View.MeasureSpec.makeMeasureSpec(0,
                        View.MeasureSpec.UNSPECIFIED);
                viewHoder.sortItemName.measure(w, h);
                int itemNameWidth = viewHoder.sortItemName.getMeasuredWidth();
                // The image is 30 px narrower than the text, e.g. 150 px text gives 120 px, and 2
                // dp tall after dip2px conversion.
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(itemNameWidth - 30, ScreenUtil.dip2px(2));
                // The 20 px top margin is in raw pixels, unlike the dp-based height.
                layoutParams.setMargins(0, 20, 0, 0);
                viewHoder.sortItemImageView.setLayoutParams(layoutParams);
            }
        }
    }

    /**
     * notifyDataSetChanged rebinds every item, so the previously selected item is redrawn as
     * unselected, not only the new one.
     */
    public void setPrePosition(int position) {
        this.prePosition = position;
        notifyDataSetChanged();
    }

    @Override
    protected BaseViewHolder2 createViewHOldeHolder(ViewGroup parent, int viewType) {
        View view = layoutInflater.inflate(R.layout.recycleview_sorttype_itemlayout, parent, false);
        return new SquareSortViewHoder(view);
    }

    class SquareSortViewHoder extends BaseViewHolder2 {
        @BindView(R.id.recycleview_square_sortItemName)
        TextView sortItemName;
        @BindView(R.id.recycleview_square_sortItemImageView)
        ImageView sortItemImageView;
        View itemView;

        SquareSortViewHoder(View itemView) {
            super(itemView);
            // AutoUtils.autoSize is applied to the row root before ButterKnife binds the child
            // views.
            AutoUtils.autoSize(itemView);
            this.itemView = itemView;
            ButterKnife.bind(this, itemView);
        }
    }
}
