/*
 * Shows bookable projects as rows with an image, name, type and duration, styled by two flags on
 * each item. setmDates swaps the list and redraws everything. onBindViewHolder reads the InfoBean
 * at the position, loads its image, and greys out or highlights the row depending on the xuanzhong
 * value. It also marks the root container selected when already equals 1. A row click goes to the
 * registered LinkClickInterface with the position and the bound InfoBean.
 */
package lorvedor.tortaren.polybeautyapp.homeModel.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tortaren.myapp.adapter2.BaseViewHolder2;
import com.orhanobut.logger.Logger;

import lorvedor.tortaren.polybeautyapp.R;
import lorvedor.tortaren.polybeautyapp.homeModel.bean.HotBookingBean;
import lorvedor.tortaren.polybeautyapp.utils.GlideUtils;

import java.util.List;

public class HotBookingAdapter extends RecyclerView.Adapter {

    private LayoutInflater layoutInflater;
    private Context mContext;
    /**
     * Holds the caller's list directly, so the list must not change without a new setmDates call,
     * or counts and positions drift apart.
     */
    private List<HotBookingBean.InfoBean> mDates;//需要显示的数据
    /**
     * May stay null, in which case row clicks are ignored.
     */
    private LinkClickInterface linkClickInterface;

    public HotBookingAdapter(Context context) {
        mContext = context;
        layoutInflater = LayoutInflater.from(mContext);
    }

    /**
     * Replaces the whole list and redraws all rows; passing null empties the list.
     */
    public void setmDates(List<HotBookingBean.InfoBean> mDates) {
        this.mDates = mDates;
        notifyDataSetChanged();//刷新数据

    }

    @Override
    public int getItemCount() {
        return mDates == null ? 0 : mDates.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = layoutInflater.inflate(R.layout.recycleview_hotbooking_itemlayout, parent, false);
        return new HotBookingViewHoder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        if (holder instanceof HotBookingViewHoder) {
            final HotBookingViewHoder hoder = (HotBookingViewHoder) holder;
            if (mDates != null && mDates.size() > 0) {

                // Reads by position, so position must lie inside mDates; the earlier check only
                // excludes a null or empty list.
                final HotBookingBean.InfoBean linkData = mDates.get(position);
                if (linkData != null) {
                    String probject_name = linkData.getProbject_name();
                    // The duration is shown inside fixed text, so a server time of 30 appears as
                    // 30 minutes; a missing value is concatenated as it comes.
                    hoder.recycleviewHotbookingTime.setText("时长约 "+linkData.getServer_time()+"分钟");
                    hoder.recycleviewHotbookingType.setText(linkData.getPname());
                    hoder.recycleviewHotbookingImage.setScaleType(ImageView.ScaleType.CENTER_CROP);

                    // The same fallback drawable is passed twice, once for while loading and once
                    // for when loading fails.
                    GlideUtils.loadImgUtils(mContext,linkData.getUrl(),hoder.recycleviewHotbookingImage,R.drawable.nohorprojectimg,R.drawable.nohorprojectimg);

                    // TextUtils.equals accepts null, so only the exact string "0" greys the row:
                    // overlay shown, add icon unselected, all text #b3b3b3. Any other value,
                    // including null, takes the else branch with the overlay hidden and darker
                    // text.
                    if (TextUtils.equals("0",linkData.getXuanzhong())) {
                        hoder.recycleviewHotbookingImageBg.setVisibility(View.VISIBLE);
                        hoder.recycleviewHotbookingAdd.setSelected(false);
                        hoder.recycleviewHotbookingTitle.setTextColor(Color.parseColor("#b3b3b3"));
                        hoder.recycleviewHotbookingType.setTextColor(Color.parseColor("#b3b3b3"));
                        hoder.recycleviewHotbookingTime.setTextColor(Color.parseColor("#b3b3b3"));
                    } else {
                        hoder.recycleviewHotbookingImageBg.setVisibility(View.GONE);
                        hoder.recycleviewHotbookingAdd.setSelected(true);
                        hoder.recycleviewHotbookingTitle.setTextColor(Color.parseColor("#000000"));
                        hoder.recycleviewHotbookingType.setTextColor(Color.parseColor("#888888"));
                        hoder.recycleviewHotbookingTime.setTextColor(Color.parseColor("#333333"));
                    }

                    // Both branches set the state, so a recycled holder never keeps the selected
                    // look of an earlier item.
                    if (linkData.getAlready()==1) {
                        hoder.recycleviewHotbookingRootViewRl.setSelected(true);
                    } else {
                        hoder.recycleviewHotbookingRootViewRl.setSelected(false);
                    }
                    Logger.d("linkName--->"+probject_name);
                    // The title shows the name when it is non-empty. Otherwise the title is cleared
                    // so a recycled holder does not show an earlier bind's text.
                    if (!TextUtils.isEmpty(probject_name)) {
                        hoder.recycleviewHotbookingTitle.setText(probject_name);
                    } else {
                        hoder.recycleviewHotbookingTitle.setText("");
                    }

                    // The listener captures this bind's position and item, so a click reports the
                    // data from the most recent bind of this holder.
                    hoder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (linkClickInterface != null) {
                                linkClickInterface.linkClick(position, linkData);
                            }
                        }
                    });
                }
            }
        }
    }

    class HotBookingViewHoder extends BaseViewHolder2 {
        View itemView;
        @BindView(R.id.recycleview_hotbooking_image)
        ImageView recycleviewHotbookingImage;
        @BindView(R.id.recycleview_hotbooking_image_bg)
        ImageView recycleviewHotbookingImageBg;
        @BindView(R.id.recycleview_hotbooking_title)
        TextView recycleviewHotbookingTitle;
        @BindView(R.id.recycleview_hotbooking_type)
        TextView recycleviewHotbookingType;
        @BindView(R.id.recycleview_hotbooking_time)
        TextView recycleviewHotbookingTime;
        @BindView(R.id.recycleview_hotbooking_add)
        ImageView recycleviewHotbookingAdd;
        @BindView(R.id.recycleview_hotbooking_rootView_ll)
        LinearLayout recycleviewHotbookingRootViewLl;
        @BindView(R.id.recycleview_hotbooking_rootView_rl)
        RelativeLayout recycleviewHotbookingRootViewRl;

        HotBookingViewHoder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            ButterKnife.bind(this, itemView);
        }
    }

    public void setLinkClickInterface(LinkClickInterface linkClickInterface) {
        this.linkClickInterface = linkClickInterface;
    }

    //点击回调
    public interface LinkClickInterface {
        /**
         * object is the bound InfoBean, so receivers must cast it back.
         */
        void linkClick(int position, Object object);
    }
}
