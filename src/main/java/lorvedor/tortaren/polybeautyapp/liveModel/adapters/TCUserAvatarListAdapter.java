/*
 * Keeps a LinkedList of viewer entries for a RecyclerView. addItem puts a viewer at the front
 * unless the same userid is already present, removeItem drops the first entry with a given userid,
 * and each change triggers a full notifyDataSetChanged. Each bound row forwards its click to an
 * optional listener with that row's user.
 */
package lorvedor.tortaren.polybeautyapp.liveModel.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import lorvedor.tortaren.polybeautyapp.R;
import lorvedor.tortaren.polybeautyapp.liveModel.bean.TCSimpleUserInfo;
import lorvedor.tortaren.polybeautyapp.liveModel.utils.TCUtils;

import java.util.Iterator;
import java.util.LinkedList;

/**
 * 直播间顶部的观众头像条：新进来的观众排在最前，同一账号只出现一次；点头像回调 userImgClick
 */
public class TCUserAvatarListAdapter extends RecyclerView.Adapter<TCUserAvatarListAdapter.AvatarViewHolder> {

    private Context mContext;
    /**
     * A LinkedList makes addFirst cheap; on the other hand, get(position) in onBindViewHolder
     * walks the list.
     */
    private LinkedList<TCSimpleUserInfo> mUserAvatarList;
    private UserImgItemClickListener userImgItemClickListener;

    public TCUserAvatarListAdapter(Context context) {
        mContext = context;
        mUserAvatarList = new LinkedList<>();
    }

    /**
     * Returns the live list itself, so edits made through it skip the duplicate check and are not
     * shown until the adapter is notified.
     */
    public LinkedList<TCSimpleUserInfo> getmUserAvatarList() {
        return mUserAvatarList;
    }

    /**
     * 加一个观众到最前面；已在列表中的账号不再加
     */
    public void addItem(TCSimpleUserInfo userInfo) {
        // Null entries are ignored, so the list never holds null.
        if (userInfo == null) {
            return;
        }
        // Linear scan by userid. With [B, A], addItem(C) gives [C, B, A], and addItem(B) changes
        // nothing; entries whose userid is null never match, so such users are added every time.
        for (TCSimpleUserInfo user : mUserAvatarList) {
            if (user.userid != null && user.userid.equals(userInfo.userid)) {
                return;
            }
        }
        mUserAvatarList.addFirst(userInfo);
        // Redraws every row, since the list only gains an item at the front.
        notifyDataSetChanged();
    }

    /**
     * 按账号移除一个观众（离开房间）
     */
    public void removeItem(String userId) {
        // Uses the iterator's remove so that deleting during the loop does not throw
        // ConcurrentModificationException.
        Iterator<TCSimpleUserInfo> iterator = mUserAvatarList.iterator();
        while (iterator.hasNext()) {
            TCSimpleUserInfo user = iterator.next();
            if (user.userid != null && user.userid.equals(userId)) {
                iterator.remove();
                notifyDataSetChanged();
                // Stops after the first match; an unknown userId leaves the list unchanged and
                // triggers no refresh.
                return;
            }
        }
    }

    public void setUserImgItemClickListener(UserImgItemClickListener userImgItemClickListener) {
        this.userImgItemClickListener = userImgItemClickListener;
    }

    @Override
    public AvatarViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_user_info, parent, false);
        return new AvatarViewHolder(view);
    }

    @Override
    public void onBindViewHolder(AvatarViewHolder holder, int position) {
        final TCSimpleUserInfo user = mUserAvatarList.get(position);
        TCUtils.showPicWithUrl(mContext, holder.ivAvatar, user.headpic, R.drawable.default_personimg);
        holder.tvNickname.setText(user.nickname);
        // A new listener per bind captures the user at this position, so recycled rows always
        // report their current user.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set, taps on avatars are ignored.
                if (userImgItemClickListener != null) {
                    userImgItemClickListener.userImgClick(user);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mUserAvatarList.size();
    }

    public interface UserImgItemClickListener {
        void userImgClick(TCSimpleUserInfo userInfo);
    }

    static class AvatarViewHolder extends RecyclerView.ViewHolder {
        ImageView ivAvatar;
        TextView tvNickname;

        AvatarViewHolder(View itemView) {
            super(itemView);
            ivAvatar = (ImageView) itemView.findViewById(R.id.item_user_avatar);
            tvNickname = (TextView) itemView.findViewById(R.id.item_user_nickname);
        }
    }
}
