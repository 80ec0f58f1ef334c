/*
 * Lists the user's customers. setmDates stores the list. Each bind casts the element to
 * CustomerListInfo, then fills the nickname, avatar, level label and join time. The level string
 * picks one of two fixed Chinese labels, and create_time is formatted as in the invited-friends
 * list. Data flows one way, from the list into the holder's four views, and no clicks are handled.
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
import lorvedor.tortaren.polybeautyapp.goodsdistributeModel.bean.CustomerListInfo;
import lorvedor.tortaren.polybeautyapp.utils.GlideUtils;
import lorvedor.tortaren.polybeautyapp.utils.SmallFeatureUtils;

import java.util.List;

/**
 * 我的客户列表：头像、昵称、客户等级、加入时间
 */

public class MyClienterListAdapter extends RecyclerView.Adapter {
    private Context mContext;
    /**
     * Held as Object, so a wrong element type surfaces only at bind time as a failed cast.
     */
    private List<Object> mDates;
    private LayoutInflater layoutInflater;

    public MyClienterListAdapter(Context mContext) {
        this.mContext = mContext;
        this.layoutInflater = LayoutInflater.from(mContext);
    }

    public void setmDates(List<Object> mDates) {
        this.mDates = mDates;
        // Redraws all rows. The list is kept by reference, so later changes the caller makes to it
        // show on the next bind.
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = layoutInflater.inflate(R.layout.recycleview_myclienter_itemlayout, parent, false);
        return new MyClienterViewHoder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        if (viewHolder instanceof MyClienterViewHoder) {
            MyClienterViewHoder holder = (MyClienterViewHoder) viewHolder;
            if (mDates != null && mDates.size() > 0) {
                CustomerListInfo listInfo = null;
                try {
                    // A ClassCastException for a foreign element, or an out-of-range position, is
                    // swallowed and leaves listInfo null, which skips this row's binding.
                    listInfo = (CustomerListInfo) mDates.get(position);
                } catch (Exception e) {

                }
                if (listInfo != null) {
                    String nickname = listInfo.getNickname();
                    nickname = TextUtils.isEmpty(nickname) ? "" : nickname;
                    holder.nickNameTxt.setText(nickname);

                    String avatar = listInfo.getAvatar();
                    avatar = TextUtils.isEmpty(avatar) ? "no" : avatar;
                    // Same avatar rule as the invited-friends list: an empty value becomes "no"
                    // before GlideUtils sees it.
                    GlideUtils.loadImgUtils(mContext, avatar, holder.personImg, R.drawable.default_personimg, R.drawable.default_personimg);

                    //客户等级 1一级客户 2二级客户
                    String level = listInfo.getLevel();
                    // Putting the constant first keeps a null level from throwing. Only "2" gets
                    // the second-level label; "1", null or any other value falls to the
                    // first-level label, e.g. "3" shows 一级客户.
                    if ("2".equals(level)) {
                        holder.levelTxt.setText("二级客户");
                    } else {
                        holder.levelTxt.setText("一级客户");
                    }

                    // Same pattern string as the invited-friends list, so both lists show times in
                    // one format.
                    String timeStr = SmallFeatureUtils.getTimeYMDHMStr(String.valueOf(listInfo.getCreate_time()), "yyyy-MM-dd HH:mm");
                    holder.createTimeTxt.setText(timeStr);
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        // Counts every element, including ones that fail the cast and bind nothing.
        return mDates == null ? 0 : mDates.size();
    }

    class MyClienterViewHoder extends BaseViewHolder2 {
        ImageView personImg;//头像
        TextView nickNameTxt;//昵称
        TextView levelTxt;//客户等级
        TextView createTimeTxt;//加入时间

        MyClienterViewHoder(View itemView) {
            super(itemView);
            personImg = (ImageView) itemView.findViewById(R.id.recycleview_myclienter_personImg);
            nickNameTxt = (TextView) itemView.findViewById(R.id.recycleview_myclienter_nickNameTxt);
            levelTxt = (TextView) itemView.findViewById(R.id.recycleview_myclienter_levelTxt);
            createTimeTxt = (TextView) itemView.findViewById(R.id.recycleview_myclienter_createTimeTxt);
        }
    }
}
