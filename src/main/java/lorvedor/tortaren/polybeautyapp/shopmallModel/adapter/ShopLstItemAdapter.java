/*
 * Shows a list of image URLs, one picture per row, with each row about a quarter of the window
 * width high. FooterAdapter supplies the data list mDatas and the item click listener.
 * createViewHOldeHolder inflates the row, and valueView sizes it, loads the picture and reports
 * taps on the image to mOnItemClickListener.
 */
package lorvedor.tortaren.polybeautyapp.shopmallModel.adapter;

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

public class ShopLstItemAdapter extends FooterAdapter<String> {

    private Context mContext;
    private LayoutInflater layoutInflater;

    public ShopLstItemAdapter(Context context) {
        super(context);
        mContext = context;
        layoutInflater = LayoutInflater.from(mContext);
    }

    @Override
    public void valueView(BaseViewHolder2 baseHolder, final int position) {
        if (baseHolder instanceof ShopLstItemViewHoder) {
            final ShopLstItemViewHoder viewHoder = (ShopLstItemViewHoder) baseHolder;
            if (mDatas!=null && mDatas.size()>0) {
                int width = SmallFeatureUtils.getWindowWith();
                // The row height is (width-24)/4 and the image inside is width/4-24 high; for a
                // 1080-pixel window these are 264 and 246.
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,(width-24)/4);
                viewHoder.itemView.setLayoutParams(layoutParams);

                LinearLayout.LayoutParams dayImgLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, width/4-24);
                viewHoder.projectItemImg.setLayoutParams(dayImgLayoutParams);
                viewHoder.projectItemImg.setScaleType(ImageView.ScaleType.CENTER_CROP);
                String picUrl = mDatas.get(position);
                // Empty or null URLs become "no" so the loader always receives a non-empty string;
                // experience_icon is passed for both drawable arguments.
                picUrl = TextUtils.isEmpty(picUrl)? "no":picUrl;
                GlideUtils.loadImgUtils(mContext,
                        picUrl,
                        viewHoder.projectItemImg,
                        R.drawable.experience_icon,R.drawable.experience_icon);
                // position is captured at bind time, so a click reports the index the row had when
                // it was last bound, along with the image view and an empty string.
                viewHoder.projectItemImg.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // If no listener is set, taps are ignored.
                        if(mOnItemClickListener!=null)
                            mOnItemClickListener.onItemClick(viewHoder.projectItemImg,position,"");
                    }
                });
            }
        }
    }

    @Override
    protected BaseViewHolder2 createViewHOldeHolder(ViewGroup parent, int viewType) {
        View view = layoutInflater.inflate(R.layout.recycleview_squarelstitem_itemlayout,parent,false);
        return new ShopLstItemViewHoder(view);
    }

    class ShopLstItemViewHoder extends BaseViewHolder2{

        @BindView(R.id.recyclevie_squarelstitem_projectItemImg)
        ImageView projectItemImg;  //图片

        /**
         * Set in the constructor to the inflated row so valueView can replace its layout params.
         */
        View itemView;
        ShopLstItemViewHoder(View view){
            super(view);
            this.itemView=view;
            ButterKnife.bind(this,view);
        }

    }
}
