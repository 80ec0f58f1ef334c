/*
 * Lists invited friends. setmDates stores a List<DistributionListInfo> and refreshes all rows.
 * Each bind fills the nickname, loads the avatar through GlideUtils with default_personimg for
 * both drawable arguments, and formats create_time. Because the list is typed, no per-row cast is
 * needed.
 */
package lorvedor.tortaren.polybeautyapp.goodsdistributeModel.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.tortaren.myapp.adapter2.BaseViewHolder2;

import lorvedor.tortaren.polybeautyapp.R;
import lorvedor.tortaren.polybeautyapp.goodsdistributeModel.bean.DistributionListInfo;
import lorvedor.tortaren.polybeautyapp.utils.GlideUtils;
import lorvedor.tortaren.polybeautyapp.utils.SmallFeatureUtils;

import java.util.List;

/**
 * 累计邀请列表：头像、昵称、注册时间
 */

public class GrandTotalListAdapter extends RecyclerView.Adapter {
    private Context mContext;
    private List<DistributionListInfo> mDates;
    private LayoutInflater layoutInflater;

    public GrandTotalListAdapter(Context mContext) {
        this.mContext = mContext;
        this.layoutInflater = LayoutInflater.from(mContext);
    }

    public void setmDates(List<DistributionListInfo> mDates) {
        this.mDates = mDates;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = layoutInflater.inflate(R.layout.recycleview_grandtotal_itemlayout, parent, false);
        return new GrandTotalViewHoder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        if (viewHolder instanceof GrandTotalViewHoder) {
            GrandTotalViewHoder holder = (GrandTotalViewHoder) viewHolder;
            if (mDates != null && mDates.size() > 0) {
                DistributionListInfo listInfo = null;
                try {
                    // Only an out-of-range position can throw here; the catch leaves listInfo null
                    // and the row's views untouched, as does a null element.
                    listInfo = mDates.get(position);
                } catch (Exception e) {

                }
                if (listInfo != null) {
                    String nickname = listInfo.getNickname();
                    nickname = TextUtils.isEmpty(nickname) ? "" : nickname;
                    holder.nickNameTxt.setText(nickname);

                    String avatar = listInfo.getAvatar();
                    // An empty or null avatar is replaced by the literal "no", so GlideUtils
                    // always gets a non-empty string; which image then appears is decided inside
                    // GlideUtils.
                    avatar = TextUtils.isEmpty(avatar) ? "no" : avatar;
                    GlideUtils.loadImgUtils(mContext, avatar, holder.personImg, R.drawable.default_personimg, R.drawable.default_personimg);

                    // create_time is a long turned into its decimal text before formatting, e.g.
                    // 1500 is passed as "1500"; the unit it is read in is decided inside
                    // SmallFeatureUtils.
                    String timeStr = SmallFeatureUtils.getTimeYMDHMStr(String.valueOf(listInfo.getCreate_time()), "yyyy-MM-dd HH:mm");
                    holder.createTimeTxt.setText(timeStr);
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows, so the adapter can be attached before any data arrives.
        return mDates == null ? 0 : mDates.size();
    }

    class GrandTotalViewHoder extends BaseViewHolder2 {
        ImageView personImg;//头像
        TextView nickNameTxt;//昵称
        TextView createTimeTxt;//注册时间

        GrandTotalViewHoder(View itemView) {
            super(itemView);
            personImg = (ImageView) itemView.findViewById(R.id.recycleview_grandtotal_personImg);
            nickNameTxt = (TextView) itemView.findViewById(R.id.recycleview_grandtotal_nickNameTxt);
            createTimeTxt = (TextView) itemView.findViewById(R.id.recycleview_grandtotal_createTimeTxt);
        }
    }
}
