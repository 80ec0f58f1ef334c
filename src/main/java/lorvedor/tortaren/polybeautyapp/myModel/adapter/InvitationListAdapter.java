/*
 * Lists invited friends, one row per InviteLstInfo, with a nickname and an avatar loaded through
 * GlideUtils. setmDates replaces the list and redraws it, getItemCount follows its size, and
 * onBindViewHolder reads the row's entry. Of the four bound views, only nicknameTxt and userImg
 * are filled here, so the rank image and invite count keep what the row layout gives them.
 */
package lorvedor.tortaren.polybeautyapp.myModel.adapter;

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

import com.tortaren.myapp.adapter2.BaseViewHolder2;

import lorvedor.tortaren.polybeautyapp.R;
import lorvedor.tortaren.polybeautyapp.myModel.bean.InviteLstInfo;
import lorvedor.tortaren.polybeautyapp.utils.GlideUtils;
import lorvedor.tortaren.polybeautyapp.utils.SmallFeatureUtils;

import java.util.List;

/*
  我的邀请好友列表
 */
public class InvitationListAdapter extends RecyclerView.Adapter {
    private Context mContext;
    private LayoutInflater layoutInflater;
    private List<InviteLstInfo> mDates;

    public void setmDates(List<InviteLstInfo> mDates) {
        this.mDates = mDates;
        notifyDataSetChanged();
    }

    public InvitationListAdapter(Context context) {
        this.mContext = context;
        layoutInflater = LayoutInflater.from(mContext);
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = layoutInflater.inflate(R.layout.recycleview_invitelist_itemlayout, parent, false);
        InvitationListViewHoder viewHoder = new InvitationListViewHoder(view);
        return viewHoder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof InvitationListViewHoder) {
            InvitationListViewHoder viewHoder = (InvitationListViewHoder) holder;
            if (mDates != null && mDates.size() > 0) {
                InviteLstInfo inviteLstInfo = null;
                // A failing get, such as a position past the end of a list changed without
                // setmDates, is swallowed, and the row keeps its old contents.
                try {
                    inviteLstInfo = mDates.get(position);
                } catch (Exception e) {

                }
                if (inviteLstInfo != null) {
                    SmallFeatureUtils.getWindowWith();
                    String nickname = inviteLstInfo.getNickname();
                    // A missing nickname is set to an empty string, so a reused row does not keep
                    // another friend's name.
                    if (TextUtils.isEmpty(nickname)) {
                        nickname = "";
                    }
                    viewHoder.nicknameTxt.setText(nickname);

                    String url = inviteLstInfo.getUrl();
                    // A blank avatar URL becomes "no", so GlideUtils always gets a non-empty
                    // string. default_personimg is passed for both drawable arguments.
                    if (TextUtils.isEmpty(url)) {
                        url = "no";
                    }
                    GlideUtils.loadImgUtils(mContext, url, viewHoder.userImg, R.drawable.default_personimg, R.drawable.default_personimg);
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no rows exist before setmDates is called.
        return mDates == null ? 0 : mDates.size();
    }

    class InvitationListViewHoder extends BaseViewHolder2 {
        @BindView(R.id.recycleview_invitelist_invitaterankImg)
        ImageView invitaterankImg;
        @BindView(R.id.recycleview_invitelist_userImg)
        ImageView userImg;
        @BindView(R.id.recycleview_invitelist_nicknameTxt)
        TextView nicknameTxt;
        @BindView(R.id.recycleview_invitelist_invitateNumTxt)
        TextView invitateNumTxt;

        InvitationListViewHoder(View itemView) {
            super(itemView);
            // ButterKnife.bind fills the four @BindView fields through
            // InvitationListAdapter$InvitationListViewHoder_ViewBinding.
            ButterKnife.bind(this, itemView);
        }
    }
}
