/*
 * Shows a list of image URL strings as tiles. createViewHOldeHolder inflates each row and binds
 * its image view through SquareLstItemViewHoder, then valueView sizes the row and image from the
 * window width. It loads the URL at the same position into the image and forwards image clicks to
 * mOnItemClickListener with the position and an empty string. mDatas and mOnItemClickListener are
 * not declared here, so they come from FooterAdapter, which calls these two methods.
 */
package lorvedor.tortaren.polybeautyapp.findModel.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tortaren.myapp.adapter2.BaseViewHolder2;
import com.tortaren.myapp.adapter2.FooterAdapter;

import lorvedor.tortaren.polybeautyapp.R;
import lorvedor.tortaren.polybeautyapp.utils.GlideUtils;
import lorvedor.tortaren.polybeautyapp.utils.SmallFeatureUtils;

public class SquareLstItemAdapter extends FooterAdapter<String> {
    private Context mContext;
    private LayoutInflater layoutInflater;

    public SquareLstItemAdapter(Context context) {
        super(context);
        this.mContext = context;
        layoutInflater = LayoutInflater.from(context);
    }

    @Override
    public void valueView(BaseViewHolder2 holder, final int position) {
        if (holder instanceof SquareLstItemViewHoder) {
            final SquareLstItemViewHoder viewHoder = (SquareLstItemViewHoder) holder;
            // When mDatas is null or empty, the holder is left untouched: no size, image or click
            // listener is set.
            if (null != mDatas && mDatas.size() > 0) {
                int windowWith = SmallFeatureUtils.getWindowWith();
                // Row height is a third of the window width less 24 px; for a 1080 px window that
                // is (1080-24)/3 = 352.
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,(windowWith-24)/3);
                viewHoder.itemView.setLayoutParams(layoutParams);
                // Image height subtracts 24 after dividing, so it is smaller than the row: for
                // 1080 it is 360-24 = 336, 16 px below the row's 352.
                int activityMagWidth = (windowWith/3)-24;
                LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,activityMagWidth);
                viewHoder.projectItemImg.setLayoutParams(layoutParams1);
                viewHoder.projectItemImg.setScaleType(ImageView.ScaleType.CENTER_CROP);
                String entryUrl = mDatas.get(position);
                // A null or empty URL is replaced by the string "no", so loadImgUtils always gets
                // a non-empty value; experience_icon is passed for both drawable arguments.
                if (TextUtils.isEmpty(entryUrl)) {
                    entryUrl = "no";
                }
                GlideUtils.loadImgUtils(mContext, entryUrl, viewHoder.projectItemImg, R.drawable.experience_icon, R.drawable.experience_icon);
                // A new listener is set on every bind and captures that bind's position, so a
                // recycled holder reports its current item.
                viewHoder.projectItemImg.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (null != mOnItemClickListener) {
                            mOnItemClickListener.onItemClick(viewHoder.projectItemImg, position, "");
                        }
                    }
                });
            }
        }
    }

    @Override
    protected BaseViewHolder2 createViewHOldeHolder(ViewGroup parent, int viewType) {
        View view = layoutInflater.inflate(R.layout.recycleview_squarelstitem_itemlayout, parent, false);
        return new SquareLstItemViewHoder(view);
    }

    /**
     * Keeps the row root in its own itemView field so valueView can set its layout params;
     * ButterKnife.bind must run after the field is set to fill projectItemImg.
     */
    class SquareLstItemViewHoder extends BaseViewHolder2 {
        @BindView(R.id.recyclevie_squarelstitem_projectItemImg)
        ImageView projectItemImg;
        View itemView;

        SquareLstItemViewHoder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            ButterKnife.bind(this, itemView);
        }
    }
}
