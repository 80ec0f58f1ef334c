/*
 * Shows a flat list of group members, one row per entry, each with a nickname and an avatar.
 * setGroupUserInfoList supplies the list and triggers a full rebind, and getItemCount and
 * onBindViewHolder both read that same field. A tap on a row reports its member to
 * childItemClickListener, which is looked up only when the tap happens.
 */
package lorvedor.tortaren.polybeautyapp.main.groupExpertModel.adapter;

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
import lorvedor.tortaren.polybeautyapp.main.groupExpertModel.bean.GroupUserInfo;
import lorvedor.tortaren.polybeautyapp.utils.GlideUtils;

import java.util.List;

/**
 * 专家模块：默认分组的每个成员
 */
public class DefaultGroupAdapter extends RecyclerView.Adapter{
    private Context mContext;
    private LayoutInflater layoutInflater;
    private List<GroupUserInfo> groupUserInfoList ;
    private GroupChildClickListener childItemClickListener;

    public DefaultGroupAdapter(Context context) {
        this.mContext = context;
        this.layoutInflater = LayoutInflater.from(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false gives the row its layout params from the
        // RecyclerView without adding it, so the RecyclerView can attach it later.
        View view = layoutInflater.inflate(R.layout.recycleview_groupuser_item,parent,false);
        return new DefaultGroupViewHoder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof DefaultGroupViewHoder){
            DefaultGroupViewHoder hoder = (DefaultGroupViewHoder) holder;
            GroupUserInfo groupUserInfo = null;
            // A null list or an out-of-range position throws here and the exception is swallowed.
            // groupUserInfo then stays null and the holder is left as it was.
            try{
                groupUserInfo = groupUserInfoList.get(position);
            }catch (Exception e){}
            if(groupUserInfo != null){
                String nickname = groupUserInfo.getNickname();
                String url = groupUserInfo.getUrl();

                // A null or empty nickname falls back to the fixed placeholder text, so the row is
                // never blank.
                if(TextUtils.isEmpty(nickname)){
                    nickname = "昵称";
                }

                hoder.nicknameTxt.setText(nickname);

                // The avatar loads only on the main thread; otherwise the image view keeps
                // what it last showed. The same drawable serves as both placeholder and error
                // image.
                if(Util.isOnMainThread()){
                    GlideUtils.loadImgUtils(mContext,url,hoder.headImgView,R.drawable.default_personimg,R.drawable.default_personimg);
                }
                // Copied into a final local so the anonymous listener below can capture this row's
                // member.
                final GroupUserInfo finalGroupUserInfo = groupUserInfo;
                // Each bind replaces the old listener, so a recycled row reports the member it now
                // shows.
                hoder.convertView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(childItemClickListener != null){
                            childItemClickListener.childItemClick(finalGroupUserInfo);
                        }
                    }
                });
            }
        }
    }

    public void setGroupUserInfoList(List<GroupUserInfo> groupUserInfoList) {
        this.groupUserInfoList = groupUserInfoList;
        // Rebinds every visible row, since no finer change information is tracked.
        notifyDataSetChanged();
    }

    public void setChildItemClickListener(GroupChildClickListener childItemClickListener) {
        this.childItemClickListener = childItemClickListener;
    }

    @Override
    public int getItemCount() {
        // A list that has not been set counts as zero rows, so no row is bound before
        // setGroupUserInfoList is called.
        return groupUserInfoList == null ? 0 :groupUserInfoList.size() ;
    }

    class DefaultGroupViewHoder extends BaseViewHolder2 {

        /**
         * Keeps the whole row view so the tap listener covers the entire row rather than one child
         * view.
         */
        View convertView;
        @BindView(R.id.recycleviiew_groupuser_nicknameTxt)
        TextView nicknameTxt;
        @BindView(R.id.recycleviiew_groupuser_sexTxt)
        TextView sexTxt;
        @BindView(R.id.recycleviiew_groupuser_headImgView)
        ImageView headImgView;

        DefaultGroupViewHoder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
            this.convertView = itemView;
        }
    }

    public interface GroupChildClickListener{
        void childItemClick(GroupUserInfo info);
    }

}
