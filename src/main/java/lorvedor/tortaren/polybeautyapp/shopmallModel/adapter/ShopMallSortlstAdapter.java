/*
 * Fills a horizontal-width-based row of shop categories on top of FooterAdapter, using the
 * inherited mDatas list and mOnItemClickListener. createViewHOldeHolder inflates a row, and the
 * holder auto-sizes it and binds its icon and label. valueView then fills the row from the item at
 * its position. Row width and icon size come from the window width, the icon is loaded through
 * GlideUtils with a default drawable, and a tap reports the row view, position and item.
 */
package lorvedor.tortaren.polybeautyapp.shopmallModel.adapter;

import android.content.Context;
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
import com.zhy.autolayout.utils.AutoUtils;

import lorvedor.tortaren.polybeautyapp.R;
import lorvedor.tortaren.polybeautyapp.shopmallModel.bean.ShopClassData;
import lorvedor.tortaren.polybeautyapp.utils.GlideUtils;
import lorvedor.tortaren.polybeautyapp.utils.SmallFeatureUtils;

public class ShopMallSortlstAdapter extends FooterAdapter<ShopClassData> {
    private Context mContext;
    private LayoutInflater layoutInflater;

    public ShopMallSortlstAdapter(Context mContext) {
        super(mContext);
        this.mContext = mContext;
        layoutInflater = LayoutInflater.from(mContext);
    }

    /**
     * Only holders of this adapter's own row type are filled; any other holder type passes through
     * untouched.
     */
    @Override
    public void valueView(BaseViewHolder2 holder, final int position) {
        if (holder instanceof ShopMallSortlstViewHolder) {
            final ShopMallSortlstViewHolder viewHoder = (ShopMallSortlstViewHolder) holder;
            if (mDatas != null && mDatas.size() > 0) {
                ShopClassData data = null;
                // A position outside mDatas is caught here and leaves data null, so the row is
                // then neither filled nor given a click listener.
                try {
                    data = mDatas.get(position);
                } catch (Exception e) {
                }
                if (data!=null) {
                    String name= data.getName();
                    if (android.text.TextUtils.isEmpty(name)) {
                        name = "";
                    }
                    String id = data.getId();
                    if (android.text.TextUtils.isEmpty(id)) {
                    }
                    viewHoder.medicalSortTxt.setText(name);
                    // Sizes use integer math with the multiply done first. For a window width of
                    // 1080, the row is 1080*1/4 = 270 px wide and the icon is a 3240/32 = 101 px
                    // square.
                    int windowWith = SmallFeatureUtils.getWindowWith();
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams
                            (windowWith * 1 / 4, ViewGroup.LayoutParams.WRAP_CONTENT);
                    viewHoder.itemView.setLayoutParams(params);
                    LinearLayout.LayoutParams imgParams = new LinearLayout.LayoutParams
                            (windowWith * 3 / 32, windowWith * 3 / 32);
                    viewHoder.medicalSortImg.setLayoutParams(imgParams);
                    // FIT_XY stretches the picture to fill that square without keeping its aspect
                    // ratio.
                    viewHoder.medicalSortImg.setScaleType(ImageView.ScaleType.FIT_XY);
                    String imgUrl = data.getPic();
                    // An empty or null picture URL is swapped for a fixed non-empty string before
                    // loading; the same default drawable is passed for both fallback slots.
                    if (TextUtils.isEmpty(imgUrl)) {
                        imgUrl = "no";
                    }
                    GlideUtils.loadImgUtils(mContext, imgUrl, viewHoder.medicalSortImg, R.drawable
                            .default_noicon, R.drawable.default_noicon);
                    // The anonymous listener needs an effectively final reference to the bound
                    // item.
                    final ShopClassData finalShopClassData = data;
                    viewHoder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (mOnItemClickListener != null) {
                                // position is the value captured when this row was bound, not
                                // looked up again at click time.
                                mOnItemClickListener.onItemClick(viewHoder.itemView, position,
                                        finalShopClassData);
                            }
                        }
                    });
                }
            }
        }
    }

    @Override
    protected BaseViewHolder2 createViewHOldeHolder(ViewGroup parent, int viewType) {
        View view = layoutInflater.inflate(R.layout.recycleview_homemedical_itemlayout, parent,
                false);
        return new ShopMallSortlstViewHolder(view);
    }


    /**
     * Row holder: AutoUtils.autoSize runs on the root before ButterKnife.bind looks up the icon
     * and label fields.
     */
    class ShopMallSortlstViewHolder extends BaseViewHolder2 {
        View itemView;
        @BindView(R.id.recycleview_itemsort_medicalSortImg)
        ImageView medicalSortImg;
        @BindView(R.id.recycleview_itemsort_medicalSortTxt)
        TextView medicalSortTxt;

        ShopMallSortlstViewHolder(View itemView) {
            super(itemView);
            AutoUtils.autoSize(itemView);
            this.itemView = itemView;
            ButterKnife.bind(this, itemView);
        }
    }
}
