/*
 * Shows HomeLiveData live shows in a RecyclerView. setmDates swaps the list and redraws,
 * onCreateViewHolder inflates one row layout, and onBindViewHolder picks the visibility and label
 * of the state text from the item's status, then sets nickname and theme text and loads the avatar
 * and cover images. LiveShowViewHoder receives its views through ButterKnife in its constructor.
 */
package lorvedor.tortaren.polybeautyapp.homeModel.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import com.bumptech.glide.util.Util;

import com.tortaren.myapp.adapter2.BaseViewHolder2;

import lorvedor.tortaren.polybeautyapp.R;
import lorvedor.tortaren.polybeautyapp.homeModel.bean.HomeLiveData;
import lorvedor.tortaren.polybeautyapp.utils.DateUtil;
import lorvedor.tortaren.polybeautyapp.utils.GlideUtils;
import lorvedor.tortaren.polybeautyapp.utils.SmallFeatureUtils;

import java.util.List;

public class HomeHotAdapter extends RecyclerView.Adapter {

    private Context mContext;
    private LayoutInflater layoutInflater;

    /**
     * Backing list; null counts as zero rows.
     */
    private List<HomeLiveData> mDates;

    /**
     * Stores the given list reference and redraws every row.
     */
    public void setmDates(List<HomeLiveData> mDates) {
        this.mDates = mDates;
        notifyDataSetChanged();
    }

    public HomeHotAdapter(Context context) {
        this.mContext = context;
        layoutInflater = LayoutInflater.from(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // attachToRoot is false; RecyclerView attaches the row itself.
        View itemView = layoutInflater.inflate(R.layout.recycleview_itemlayout_homecenter, viewGroup, false);
        return new LiveShowViewHoder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        if (holder instanceof LiveShowViewHoder) {
            LiveShowViewHoder hoder = (LiveShowViewHoder) holder;
            // An empty or null list gives getItemCount 0, so a position is normally bound only
            // through the else branch.
            if (mDates == null || mDates.size() <= 0) {

            } else {
                HomeLiveData data = mDates.get(position);
                if (data != null) {
                    String avatar = data.getUserAvatar();
                    String theme = data.getLiveTheme();
                    String nikce = data.getUserNikce();
                    String stateType = data.getStatus();
                    String showImg = data.getLiveCover();
                    String launchTime = data.getLaunchTime();
                    data.getShareimg();
                    // Status "3" hides the state label, avatar and nickname; every other status
                    // shows all three again, which also undoes a hide left on a recycled holder.
                    if (stateType.equals("3")) {
                        hoder.liveStateTxt.setVisibility(View.GONE);
                        hoder.userImg.setVisibility(View.GONE);
                        hoder.userNicknameTxt.setVisibility(View.GONE);
                    } else {
                        hoder.liveStateTxt.setVisibility(View.VISIBLE);
                        hoder.userNicknameTxt.setVisibility(View.VISIBLE);
                        hoder.userImg.setVisibility(View.VISIBLE);
                        // Status "1", "2" and "0" each set their own label; any other status
                        // leaves the label's text as it was on this holder.
                        if (stateType.equals("1")) {
                            hoder.liveStateTxt.setText("直播");

                        } else if (stateType.equals("2")) {
                            hoder.liveStateTxt.setText("回放");

                        } else if (stateType.equals("0")) {
                            // Without a launch time the "0" label is shown alone; otherwise a
                            // month and day are appended after a space.
                            if (TextUtils.isEmpty(launchTime)) {
                                hoder.liveStateTxt.setText("预告");
                            } else {
                                // launchTime is read as seconds and multiplied by 1000 to get
                                // milliseconds, e.g. "60" becomes 60000.
                                String mMddTime = DateUtil.getMMddTime(Long.parseLong(launchTime) * 1000, "MM月dd日");
                                hoder.liveStateTxt.setText("预告 " + mMddTime);
                            }
                        }
                    }

                    // Empty text fields become "" and empty image paths become "no" before they
                    // reach the views and the image loader.
                    if (TextUtils.isEmpty(theme)) theme = "";
                    if (TextUtils.isEmpty(nikce)) nikce = "";
                    if (TextUtils.isEmpty(avatar)) avatar = "no";
                    if (TextUtils.isEmpty(showImg)) showImg = "no";

                    // Text is set on the views here even when status "3" has hidden them, so a
                    // later bind that shows them again gets current text.
                    hoder.userNicknameTxt.setText(nikce);
                    hoder.productNameTxt.setText(theme);
                    // Both images load only on the main thread; otherwise no image load is
                    // started for this bind.
                    if (Util.isOnMainThread()) {

                        GlideUtils.loadImgUtils(mContext, avatar, hoder.userImg, R.drawable.default_personimg, R.drawable.default_personimg);
                        GlideUtils.loadImgUtils(mContext, showImg, hoder.liveShowImg, R.drawable.default_liveimg, R.drawable.default_liveimg);
                    }
                    SmallFeatureUtils.getWindowWith();
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        // Row count follows the list size, 0 when no list is set.
        return mDates == null ? 0 : mDates.size();
    }

    /**
     * ButterKnife locates HomeHotAdapter$LiveShowViewHoder_ViewBinding from this holder's binary
     * name, so renaming one requires renaming the other.
     */
    class LiveShowViewHoder extends BaseViewHolder2 {
        @BindView(R.id.home_hotfooter_userImg)
        ImageView userImg;
        @BindView(R.id.home_hotfooter_userNicknameTxt)
        TextView userNicknameTxt;
        @BindView(R.id.home_hotfooter_seeNumTxt)
        TextView seeNumTxt;
        @BindView(R.id.home_hotfooter_liveShowImg)
        ImageView liveShowImg;
        @BindView(R.id.home_hotfooter_liveStateTxt)
        TextView liveStateTxt;
        @BindView(R.id.home_hotfooter_circularTxt)
        TextView circularTxt;
        @BindView(R.id.home_hotfooter_productNameTxt)
        TextView productNameTxt;
        @BindView(R.id.home_hotfooter_startTimeTxt)
        TextView startTimeTxt;


        /**
         * Binding here fills every annotated field through that class before the adapter can read
         * them in onBindViewHolder.
         */
        LiveShowViewHoder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }


    }


}
