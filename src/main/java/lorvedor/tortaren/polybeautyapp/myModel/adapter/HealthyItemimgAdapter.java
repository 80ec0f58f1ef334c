/*
 * Sizes and loads the image tiles of a health list entry, fetching each URL string through
 * GlideUtils with a fallback icon. The data list and mOnItemClickListener come from FooterAdapter.
 * valueView sizes and fills one tile and passes taps on to that listener instead of handling them
 * itself.
 */
package lorvedor.tortaren.polybeautyapp.myModel.adapter;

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

/*
  健康lstitem图片适配器
 */
public class HealthyItemimgAdapter extends FooterAdapter<String> {
    private Context mContext;
    private LayoutInflater layoutInflater;

    public HealthyItemimgAdapter(Context context) {
        super(context);
        this.mContext = context;
        layoutInflater = LayoutInflater.from(mContext);
    }

    @Override
    public void valueView(BaseViewHolder2 viewHolder, final int position) {
        if (viewHolder instanceof HealthyItemimgViewHoder) {
            final HealthyItemimgViewHoder viewHoder = (HealthyItemimgViewHoder) viewHolder;
            if (mDatas != null && mDatas.size() > 0) {
                int w = SmallFeatureUtils.getWindowWith();
                // Tile height is (w - 30) / 3, with w from getWindowWith(). For example, w = 1080
                // gives 350. Integer division drops the remainder, so w = 1000 gives 323.
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (w-30)/3);
                // The row and the image get the same height, so the image fills the row.
                // CENTER_CROP then crops the picture to that box rather than stretching it.
                viewHoder.itemView.setLayoutParams(params);
                LinearLayout.LayoutParams paramsimg = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (w-30)/3);
                viewHoder.projectItemImg.setLayoutParams(paramsimg);
                viewHoder.projectItemImg.setScaleType(ImageView.ScaleType.CENTER_CROP);
                String item = mDatas.get(position);
                // A blank URL is replaced with "no", so GlideUtils always gets a non-empty string.
                // experience_icon is passed for both of its drawable arguments.
                if (TextUtils.isEmpty(item)) {
                    item = "no";
                }
                GlideUtils.loadImgUtils(mContext, item, viewHoder.projectItemImg, R.drawable.experience_icon, R.drawable.experience_icon);

                viewHoder.projectItemImg.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Taps are ignored until a listener is set. The listener gets the image
                        // view, the position captured at bind time and an empty string.
                        if (mOnItemClickListener != null) {
                            mOnItemClickListener.onItemClick(viewHoder.projectItemImg, position,"");
                        }
                    }
                });
            }
        }
    }

    @Override
    protected BaseViewHolder2 createViewHOldeHolder(ViewGroup parent, int viewType) {
        View view = layoutInflater.inflate(R.layout.recycleview_healthlstitem_itemlayout, parent, false);
        HealthyItemimgViewHoder viewHoder = new HealthyItemimgViewHoder(view);
        return viewHoder;
    }

    class HealthyItemimgViewHoder extends BaseViewHolder2 {
        @BindView(R.id.recycleview_healthlstitem_projectItemImg)
        ImageView projectItemImg;
        View itemView;

        HealthyItemimgViewHoder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            ButterKnife.bind(this, itemView);
        }
    }
}
