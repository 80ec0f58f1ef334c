/*
 * Shows store images as square tiles, each built from a URL string, on top of FooterAdapter, which
 * supplies the mDatas list and the mOnItemClickListener field used here. createViewHOldeHolder
 * inflates one tile layout per holder. valueView then sizes the tile to three tenths of the window
 * width, loads the image through GlideUtils and reports taps on the image together with its
 * position.
 */
package lorvedor.tortaren.polybeautyapp.homeModel.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import com.orhanobut.logger.Logger;

import com.tortaren.myapp.adapter2.BaseViewHolder2;
import com.tortaren.myapp.adapter2.FooterAdapter;

import lorvedor.tortaren.polybeautyapp.R;
import lorvedor.tortaren.polybeautyapp.utils.GlideUtils;
import lorvedor.tortaren.polybeautyapp.utils.SmallFeatureUtils;

/**
 *   门店展示
 */
public class StoreImglstItemAdapter extends FooterAdapter<String> {
    private Context mContext;
    private LayoutInflater layoutInflater;

    public StoreImglstItemAdapter(Context context) {
        super(context);
        this.mContext = context;
        this.layoutInflater = LayoutInflater.from(mContext);

    }

    @Override
    public void valueView(BaseViewHolder2 holder, final int position) {
        if (holder instanceof StoreImglstItemViewHoder) {
            final StoreImglstItemViewHoder viewHoder = (StoreImglstItemViewHoder) holder;
            if (mDatas != null && mDatas.size() > 0) {
                int with = SmallFeatureUtils.getWindowWith();
                // The width is multiplied by 3 and then divided by 10 in integer arithmetic: a
                // window width of 1080 gives 3240 / 10 = 324 pixels, and 1081 also gives 324
                // because the remainder is dropped.
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(with *3/10, with *3/10);
                viewHoder.itemView.setLayoutParams(params);
                // 图片大小
                LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams( with *3/10,  with *3/10);
                viewHoder.projectItemImg.setLayoutParams(params2);
                viewHoder.projectItemImg.setScaleType(ImageView.ScaleType.FIT_XY);
                String imgUrl = mDatas.get(position);
                imgUrl = TextUtils.isEmpty(imgUrl) ? "no" : imgUrl;

                Logger.d("path--->" + imgUrl);
                GlideUtils.loadImgUtils(mContext, imgUrl, viewHoder.projectItemImg, R.drawable.experience_icon, R.drawable.experience_icon);
                // The listener captures the position from this bind and is replaced whenever the
                // holder is rebound; it passes an empty string as the third argument.
                viewHoder.projectItemImg.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (mOnItemClickListener != null){
                            mOnItemClickListener.onItemClick(viewHoder.projectItemImg,position,"");
                        }
                    }
                });

            }
        }
    }

    @Override
    protected BaseViewHolder2 createViewHOldeHolder(ViewGroup parent, int viewType) {
        View view = layoutInflater.inflate(R.layout.recycleview_storeimglst_itemlayout, parent, false);
        return new StoreImglstItemViewHoder(view);
    }


    class StoreImglstItemViewHoder extends BaseViewHolder2 {
        @BindView(R.id.recyclevie_storeimglst_projectItemImg)
        ImageView projectItemImg;
        View itemView;

        StoreImglstItemViewHoder(View view) {
            super(view);
            this.itemView = view;
            ButterKnife.bind(this, view);
        }
    }
}
