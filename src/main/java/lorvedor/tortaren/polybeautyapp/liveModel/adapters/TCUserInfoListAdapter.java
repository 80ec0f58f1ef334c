/*
 * Shows a list of users in a RecyclerView, each row pairing an avatar image with a nickname.
 * setData swaps in the whole list and asks for a full redraw. onCreateViewHolder inflates one row
 * layout, and onBindViewHolder fills it from the user at that position.
 */
package lorvedor.tortaren.polybeautyapp.liveModel.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.orhanobut.logger.Logger;

import lorvedor.tortaren.polybeautyapp.R;
import lorvedor.tortaren.polybeautyapp.liveModel.bean.TCSimpleUserInfo;
import lorvedor.tortaren.polybeautyapp.liveModel.utils.TCUtils;

import java.util.LinkedList;
import java.util.List;

public class TCUserInfoListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Cap on how many users the list keeps; setData trims once the size passes 40.
     */
    private static final int TOP_STORGE_MEMBER = 40;
    Context mContext;
    List<TCSimpleUserInfo> mUserAvatarList;

    public TCUserInfoListAdapter(Context context) {
        mContext = context;
        mUserAvatarList = new LinkedList<>();
    }

    /**
     * The given list is stored by reference, not copied, so the trim below changes the caller's
     * list too.
     */
    public void setData(List<TCSimpleUserInfo> data) {
        mUserAvatarList = data;
        if(mUserAvatarList.size() > TOP_STORGE_MEMBER){
            mUserAvatarList.remove(TOP_STORGE_MEMBER);
            notifyItemRemoved(TOP_STORGE_MEMBER);
        }
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_user_info, parent, false);
        AvatarViewHolder holder = new AvatarViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Logs the avatar URL of each row as it is bound.
        Logger.d("headpic--->" + mUserAvatarList.get(position).headpic);
        // Loads the avatar from its URL, with default_personimg as the fallback image.
        TCUtils.showPicWithUrl(mContext, ((AvatarViewHolder) holder).ivAvatar, mUserAvatarList.get(position).headpic, R.drawable.default_personimg);
        ((AvatarViewHolder) holder).tvNickname.setText(mUserAvatarList.get(position).nickname);
    }

    @Override
    public int getItemCount() {
        // Reports zero rows when the list is null, so an empty adapter draws nothing.
        return mUserAvatarList != null ? mUserAvatarList.size() : 0;
    }

    /**
     * Holds the avatar and nickname views, found once per row.
     */
    private class AvatarViewHolder extends RecyclerView.ViewHolder {
        ImageView ivAvatar;
        TextView tvNickname;

        public AvatarViewHolder(View itemView) {
            super(itemView);
            ivAvatar = (ImageView) itemView.findViewById(R.id.item_user_avatar);
            tvNickname = (TextView) itemView.findViewById(R.id.item_user_nickname);
        }
    }
}
