/*
 * Shows live playback records in a RecyclerView, one row per record, each with a cover image and a
 * year.month.day date. Callers pass the list to setmDates, which redraws every row, and
 * getItemCount reports the list's size. onBindViewHolder sizes the image from the window width,
 * turns the record's time in seconds into a date and loads the cover. Each row's views come from
 * the inner holder, which binds them through ButterKnife when it is created.
 */
package lorvedor.tortaren.polybeautyapp.myModel.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import com.bumptech.glide.util.Util;

import com.tortaren.myapp.adapter2.BaseViewHolder2;

import lorvedor.tortaren.polybeautyapp.R;
import lorvedor.tortaren.polybeautyapp.myModel.bean.LivePlayBackInfo;
import lorvedor.tortaren.polybeautyapp.utils.GlideUtils;
import lorvedor.tortaren.polybeautyapp.utils.SmallFeatureUtils;
import lorvedor.tortaren.polybeautyapp.utils.TimeUtil;

import java.util.List;

public class MyLiveLstAdapter extends RecyclerView.Adapter {

    private Context mContext;
    /**
     * The list is held by reference. Null means no rows, because getItemCount then returns 0.
     */
    private List<LivePlayBackInfo> mDates;
    private LayoutInflater layoutInflater;

    public MyLiveLstAdapter(Context mContext) {
        this.mContext = mContext;
        layoutInflater = LayoutInflater.from(mContext);

    }

    /**
     * Replaces the whole list and redraws all rows. Passing null empties the adapter.
     */
    public void setmDates(List<LivePlayBackInfo> mDates) {
        this.mDates = mDates;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The item is inflated with the parent supplying its layout params but is not attached,
        // because RecyclerView attaches rows itself.
        View view = layoutInflater.inflate(R.layout.recycleview_mylivehouse_itemlayout, parent, false);
        MyLiveHouseLstViewHoder myLiveHouseLstViewHoder = new MyLiveHouseLstViewHoder(view);
        return myLiveHouseLstViewHoder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof MyLiveHouseLstViewHoder) {
            final MyLiveHouseLstViewHoder viewHoder = (MyLiveHouseLstViewHoder) holder;
            if (mDates != null && mDates.size() > 0) {
                int windowWith = SmallFeatureUtils.getWindowWith();
                // Padding is set to 20 px on the left, top and right with none at the bottom. It
                // is set on every bind, because recycled rows reuse the same view.
                viewHoder.itemView.setPadding(20, 20, 20, 0);
                // The image fills the row's width and is one third of (window width − 50) tall,
                // using integer division. For example, a 1080 px window gives (1080 − 50) / 3 =
                // 343 px.
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (windowWith - 50) / 3);
                viewHoder.liveImg.setLayoutParams(params);
                viewHoder.liveImg.setScaleType(ImageView.ScaleType.FIT_XY);
                LivePlayBackInfo interfaceModelInfo = mDates.get(position);
                if (interfaceModelInfo!=null){
                    String liveTime = interfaceModelInfo.getLiveTime();
                    long mTime;
                    try {
                        // liveTime is read as seconds and scaled to milliseconds, so "1500000000"
                        // becomes 1500000000000. A null or non-numeric value lands in the catch,
                        // and the row then shows the current date.
                        mTime = Long.parseLong(liveTime)*1000;
                    }catch (Exception e){
                        mTime = System.currentTimeMillis();
                    }
                    int yearByTimeStamp = TimeUtil.getYearByTimeStamp(mTime);
                    int monthByTimeStamp = TimeUtil.getMonthByTimeStamp(mTime);
                    int dayByTimeStamp = TimeUtil.getDayByTimeStamp(mTime);
                    String liveCover = interfaceModelInfo.getLiveCover();
                    // The three parts are joined with dots as plain ints, so single-digit parts
                    // get no leading zero.
                    viewHoder.liveTimeTxt.setText(yearByTimeStamp+"."+monthByTimeStamp+"."+dayByTimeStamp);
                    // A null or empty cover is replaced with a non-empty string before loading,
                    // and the default drawable is passed as both of the loader's drawable
                    // arguments.
                    if (TextUtils.isEmpty(liveCover)){
                        liveCover = "no";
                    }
                    // The cover is loaded only when this runs on the main thread. Otherwise the
                    // image view keeps whatever it showed before.
                    if (Util.isOnMainThread()) {
                        GlideUtils.loadImgUtils(mContext, liveCover, viewHoder.liveImg, R.drawable.default_liveimg
                                ,R.drawable.default_liveimg);
                    }
                }

            }
        }
    }

    @Override
    public int getItemCount() {
        // The row count is the list's size, or 0 while no list has been given.
        return mDates == null ? 0 : mDates.size();
    }


    /**
     * Holds the row's image and date views. ButterKnife fills them in the constructor through the
     * matching ViewBinding class.
     */
    class MyLiveHouseLstViewHoder extends BaseViewHolder2 {

        @BindView(R.id.recycleview_livehouse_liveImg)
        ImageView liveImg;
        @BindView(R.id.recycleview_livehouse_liveTimeTxt)
        TextView liveTimeTxt;


        MyLiveHouseLstViewHoder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
