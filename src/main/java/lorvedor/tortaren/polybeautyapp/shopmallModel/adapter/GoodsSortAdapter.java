/*
 * Shows a horizontal row of goods categories in which one entry can be marked as chosen.
 * createViewHOldeHolder inflates each item and binds its name text and underline image; valueView
 * then fills that item from the category data held by the parent FooterAdapter. The chosen entry
 * comes from setPrePosition, which stores a position and rebinds every row; the chosen row gets
 * the selected state, bold text and its underline. Each row's width depends on how many categories
 * there are, and clicks go to the parent's item listener with the position and the category id.
 */
package lorvedor.tortaren.polybeautyapp.shopmallModel.adapter;

import android.content.Context;
import android.text.TextPaint;
import android.text.TextUtils;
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
import lorvedor.tortaren.polybeautyapp.shopmallModel.bean.ShopindexClassData;
import lorvedor.tortaren.polybeautyapp.utils.SmallFeatureUtils;

public class GoodsSortAdapter extends FooterAdapter {
    private LayoutInflater layoutInflater;
    private Context mContext;
    /**
     * Selection flag reused across bind calls; while prePosition is -1 it is not touched and keeps
     * its last value, which is false from the start.
     */
    private boolean isSelect = false;
    /**
     * Position of the chosen category, or -1 when none has been set.
     */
    private int prePosition = -1;

    public GoodsSortAdapter(Context context) {
        super(context);
        this.mContext = context;
        layoutInflater = LayoutInflater.from(mContext);
    }

    @Override
    public void valueView(BaseViewHolder2 holder, final int position) {
        if (holder instanceof GoodsSortViewHoder) {
            final GoodsSortViewHoder viewHoder = (GoodsSortViewHoder) holder;
            if (mDatas != null && mDatas.size() > 0) {
                ShopindexClassData data = null;
                try {
                    // A bad index or an item of another type leaves data null, so the row's views
                    // keep whatever they showed before.
                    data = (ShopindexClassData) mDatas.get(position);
                } catch (Exception e) {
                }
                if (prePosition != -1) {//不是初始状态
                    if (prePosition == position) {
                        isSelect = true;
                    } else {
                        isSelect = false;
                    }
                }
                if (data != null) {
                    String sortName = data.getName();
                    if (TextUtils.isEmpty(sortName)) {
                        sortName = "";
                    }
                    viewHoder.sortItemName.setText(sortName);
                    viewHoder.sortItemName.setSelected(isSelect);
                    viewHoder.sortItemImageView.setSelected(isSelect);
                    //字体加粗
                    TextPaint tp = viewHoder.sortItemName.getPaint();
                    tp.setFakeBoldText(isSelect);
                    //设置宽度
                    int itemWidth;
                    int windowWith = SmallFeatureUtils.getWindowWith();
                    // More than four categories gives each one 2/9 of the window width, so about
                    // four and a half fit on screen; otherwise each gets a quarter. With a 1080 px
                    // window that is 240 px versus 270 px.
                    if (mDatas.size() > 4) {
                        itemWidth = windowWith * 2 / 9;
                    } else {
                        itemWidth = windowWith * 1 / 4;
                    }
                    LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(
                            itemWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
                    viewHoder.itemView.setLayoutParams(param);

                    final String sortId = data.getId();

                    // position and sortId are captured at bind time; each rebind replaces the
                    // listener with one holding the new values.
                    viewHoder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (mOnItemClickListener != null) {
                                mOnItemClickListener.onItemClick(viewHoder.itemView, position,sortId);
                            }
                        }
                    });

                    //获取控件宽高
                    int w = View.MeasureSpec.makeMeasureSpec(0,
                            View.MeasureSpec.UNSPECIFIED);
                    int h = View.MeasureSpec.makeMeasureSpec(0,
                            View.MeasureSpec.UNSPECIFIED);
                    // Measuring with UNSPECIFIED specs yields the text's natural width, which is
                    // then used to size the underline to the label.
                    viewHoder.sortItemName.measure(w, h);
                    int width = viewHoder.sortItemName.getMeasuredWidth();//控件宽

                    // The underline is 10 px narrower than the text, 2 dp high and set 30 px below
                    // it.
                    LinearLayout.LayoutParams imgParam = new LinearLayout.LayoutParams(
                            width - 10, ScreenUtil.dip2px(2));
                    imgParam.setMargins(0, 30, 0, 0);
                    viewHoder.sortItemImageView.setLayoutParams(imgParam);
                }
            }

        }
    }

    public void setPrePosition(int prePosition) {
        this.prePosition = prePosition;
        // Rebinds all rows, so the previously chosen row is cleared and the new one is marked.
        notifyDataSetChanged();
    }

    class GoodsSortViewHoder extends BaseViewHolder2 {
        @BindView(R.id.recycleview_square_sortItemName)
        TextView sortItemName;
        @BindView(R.id.recycleview_square_sortItemImageView)
        ImageView sortItemImageView;
        View itemView;

        GoodsSortViewHoder(View itemView) {
            super(itemView);
            // Scales the item layout before its views are bound.
            AutoUtils.autoSize(itemView);

            this.itemView = itemView;
            ButterKnife.bind(this, itemView);
        }

    }

    @Override
    protected BaseViewHolder2 createViewHOldeHolder(ViewGroup parent, int viewType) {
        View layout = layoutInflater.inflate(R.layout.recycleview_sorttype_itemlayout, parent, false);
        return new GoodsSortViewHoder(layout);
    }
}
