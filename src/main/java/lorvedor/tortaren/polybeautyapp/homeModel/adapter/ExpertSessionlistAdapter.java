/*
 * Shows ContactData conversations in a RecyclerView. onBindViewHolder sets message text, formatted
 * time and the state image at once, then asks the NIM UserService for the contact's profile and
 * fills the name and avatar when the asynchronous reply arrives. Since holders are recycled, each
 * holder records in boundContactID which contact it currently shows, and the success and exception
 * callbacks compare against it before writing, so a late reply meant for an earlier row is
 * dropped.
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

import com.tortaren.myapp.adapter2.BaseViewHolder2;
import com.netease.nim.uikit.common.util.sys.TimeUtil;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.uinfo.UserInfoProvider;
import com.netease.nimlib.sdk.uinfo.UserService;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;
import com.orhanobut.logger.Logger;

import lorvedor.tortaren.polybeautyapp.R;
import lorvedor.tortaren.polybeautyapp.consultModel.bean.ContactData;
import lorvedor.tortaren.polybeautyapp.utils.GlideUtils;

import java.util.ArrayList;
import java.util.List;

public class ExpertSessionlistAdapter extends RecyclerView.Adapter{

    private Context mContext;
    private LayoutInflater layoutInflater;
    /**
     * Backing list; null counts as zero rows.
     */
    private List<ContactData> mDates;

    /**
     * Keeps the given list reference and redraws all rows.
     */
    public void setmDates(List<ContactData> mDates) {
        this.mDates = mDates;
        notifyDataSetChanged();
    }

    public ExpertSessionlistAdapter(Context context) {
        this.mContext = context;
        layoutInflater = LayoutInflater.from(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Not attached here; RecyclerView adds the row to the parent itself.
        View itemView = layoutInflater.inflate(R.layout.recycleview_sessionlst_itemlayout, viewGroup, false);
        return new ExpertSessionlistViewHoder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        if (holder instanceof ExpertSessionlistViewHoder) {
            final ExpertSessionlistViewHoder viewHoder = (ExpertSessionlistViewHoder) holder;
            // Cleared first so that callbacks from an earlier bind of this holder stop matching
            // even if this bind sets no new contact.
            viewHoder.boundContactID = null;

            // With a null or empty list getItemCount is 0, so this branch normally does not run
            // with a position to bind.
            if (mDates == null || mDates.size()<=0) {

            } else {
                ContactData data = mDates.get(position);
                if (data != null) {
                    String imgPath = data.getImgPath();
                    String msgContent = data.getMsgContent();
                    String msgState = data.getMsgState();
                    long msgtime = data.getMsgtime();

                    viewHoder.msgcontentTxt.setText(msgContent);
                    Logger.d("专家头像---》"+imgPath);
                    // Converts the message timestamp into display text through the NIM UI kit
                    // helper, passing true as its second argument.
                    String timeShowString = TimeUtil.getTimeShowString(msgtime, true);
                    viewHoder.publishTimeTxt.setText(timeShowString);

                    // The state image is shown only for msgState "1"; any other value hides it, so
                    // a recycled holder never keeps a visible state image from an earlier row.
                    if (msgState.equals("1")) {
                        viewHoder.msgStateImg.setVisibility(View.VISIBLE);
                    } else {
                        viewHoder.msgStateImg.setVisibility(View.GONE);
                    }
                    final String contactID = data.getContactID();
                    // The ID is captured both in the holder and in the final local contactID; the
                    // callbacks compare the two to see whether the holder still shows this
                    // contact.
                    viewHoder.boundContactID = contactID;
                    final List<String> list = new ArrayList<>();
                    // fetchUserInfo takes a list, so the single ID is wrapped in a one-element
                    // list and only the first result is read back.
                    list.add(contactID);
                    // The reply arrives later through the callback, which writes into this same
                    // view holder only while it is still bound to this contact; name and avatar
                    // stay as they were until then.
                    NIMClient.getService(UserService.class).fetchUserInfo(list)
                            .setCallback(new RequestCallback<List<NimUserInfo>>() {
                                @Override
                                public void onSuccess(List<NimUserInfo> nimUserInfos) {
                                    // If the holder has been rebound to another contact, e.g.
                                    // bound to A, then scrolled and rebound to B before A's reply
                                    // arrives, the reply for A is ignored.
                                    if (!TextUtils.equals(contactID, viewHoder.boundContactID)) return;

                                    // An empty or null result leaves the name and avatar as the
                                    // holder last showed them.
                                    if (nimUserInfos==null || nimUserInfos.size()<=0) {

                                    } else {
                                        UserInfoProvider.UserInfo userInfo = nimUserInfos.get(0);
                                        if (userInfo!=null) {
                                            if (userInfo!=null) {
                                                String avatar = userInfo.getAvatar();
                                                String name = userInfo.getName();
                                                viewHoder.roleNameTxt.setText(name);
                                                // An empty avatar is replaced with "no" before
                                                // loading; the default person drawable is passed for
                                                // both drawable arguments.
                                                if (TextUtils.isEmpty(avatar)) avatar = "no";
                                                GlideUtils.loadImgUtils(mContext,avatar,viewHoder.expertImg,R.drawable.default_personimg,R.drawable.default_personimg);
                                            }
                                        }
                                    }

                                }

                                @Override
                                public void onFailed(int i) {
                                    // Failure is only logged; the name and avatar keep whatever
                                    // the holder showed before.
                                    Logger.d("code--->"+i);
                                }

                                @Override
                                public void onException(Throwable throwable) {
                                    Logger.d("exception--->"+throwable);
                                    // After logging, the name and avatar are reset to empty text
                                    // and the default drawable, but only while the holder still
                                    // shows this contact.
                                    if (!TextUtils.equals(contactID, viewHoder.boundContactID)) return;
                                    viewHoder.roleNameTxt.setText("");
                                    viewHoder.expertImg.setImageResource(R.drawable.default_personimg);
                                }
                            });
                }
            }

        }

    }


    @Override
    public int getItemCount() {
        // Row count follows the list size, 0 before any list is set.
        return mDates == null ? 0 : mDates.size();
    }


    class ExpertSessionlistViewHoder extends BaseViewHolder2{

        @BindView(R.id.recycleview_sessionlst_expertImg)
        ImageView expertImg;
        @BindView(R.id.recycleview_sessionlst_msgStateImg)
        ImageView msgStateImg;
        @BindView(R.id.recycleview_sessionlst_roleNameTxt)
        TextView roleNameTxt;
        @BindView(R.id.recycleview_sessionlst_publishTimeTxt)
        TextView publishTimeTxt;
        @BindView(R.id.recycleview_sessionlst_msgcontentTxt)
        TextView msgcontentTxt;

        /**
         * Contact currently shown by this holder, or null between the reset at the start of a bind
         * and the assignment from the item.
         */
        String boundContactID;


        ExpertSessionlistViewHoder(View itemView) {
            super(itemView);
            // ButterKnife finds ExpertSessionlistAdapter$ExpertSessionlistViewHoder_ViewBinding
            // from this class's binary name, so both names must change together.
            ButterKnife.bind(this, itemView);
        }
    }



}
