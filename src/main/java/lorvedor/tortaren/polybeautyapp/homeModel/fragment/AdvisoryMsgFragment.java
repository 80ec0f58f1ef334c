/*
 * Shows the NIM SDK's recent-chat list and opens a one-to-one chat when a row is tapped. initViews
 * binds the views and builds msgLst, the adapter chain and the empty view. initData registers
 * incomingMessageObserver and then loads recent contacts through lastChat. Both the observer and
 * lastChat turn SDK records into ContactData rows in the shared msgLst, pass that list to the
 * adapter and show the empty view when it has no rows. Pull-to-refresh reloads through lastChat,
 * and onDestroy removes the observer.
 */
package lorvedor.tortaren.polybeautyapp.homeModel.fragment;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.jdsjlzx.interfaces.OnItemClickListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.netease.nim.uikit.NimUIKit;
import com.netease.nim.uikit.session.SessionEventListener;
import com.netease.nim.uikit.uinfo.UserInfoHelper;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.orhanobut.logger.Logger;

import lorvedor.tortaren.polybeautyapp.R;
import lorvedor.tortaren.polybeautyapp.base.BaseFragment;
import lorvedor.tortaren.polybeautyapp.consultModel.bean.ContactData;
import lorvedor.tortaren.polybeautyapp.homeModel.adapter.ExpertSessionlistAdapter;
import lorvedor.tortaren.polybeautyapp.personalModel.activity.PersonaMessageActivity;
import lorvedor.tortaren.polybeautyapp.utils.SmallFeatureUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * des:会话
 */

public class AdvisoryMsgFragment extends BaseFragment implements OnItemClickListener
        , OnRefreshListener ,SessionEventListener {
    /**
     * ButterKnife fills these four views in initViews; they are null before that call, so nothing
     * may use them earlier.
     */
    @BindView(R.id.all_base_recycleview)
    LRecyclerView mRecycleview;
    @BindView(R.id.allempty_nodata_nodataImg)
    ImageView nodataImg;
    @BindView(R.id.allempty_nodata_nodataTxt)
    TextView nodataTxt;
    @BindView(R.id.allempty_nodata_nodataLinLayout)
    LinearLayout nodataLinLayout;

    private ExpertSessionlistAdapter sessionlistAdapter;
    private LRecyclerViewAdapter mLRecyclerViewAdapter;
    private LinearLayoutManager verLinlayout;
    /**
     * Single backing list for the adapter: lastChat clears and refills it, and the observer
     * inserts at its front. onItemClick indexes it by tapped position, so it must match what the
     * adapter shows.
     */
    private List<ContactData> msgLst;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_advisory_msg;
    }

    @Override
    public void initViews(View view) {
        setUserVisibleHint(true);
        ButterKnife.bind(this, view);
        nodataImg.setImageResource(R.drawable.icon_nomessage);
        nodataTxt.setText("您还没有收到任何消息哦！");
        // The empty view starts hidden; lastChat or the observer shows it only when msgLst ends up
        // empty.
        nodataLinLayout.setVisibility(View.GONE);
        SmallFeatureUtils.setEmptyImgSize(nodataImg);

        sessionlistAdapter = new ExpertSessionlistAdapter(mContext);
        // The session adapter is wrapped in an LRecyclerViewAdapter, which the LRecyclerView uses
        // for pull-refresh; initListener sets the click listener on this wrapper.
        mLRecyclerViewAdapter = new LRecyclerViewAdapter(sessionlistAdapter);
        verLinlayout = new LinearLayoutManager(mContext);
        verLinlayout.setOrientation(LinearLayoutManager.VERTICAL);
        mRecycleview.setLayoutManager(verLinlayout);
        mRecycleview.setAdapter(mLRecyclerViewAdapter);

        // Created here, before initData registers the observer and starts lastChat, because both
        // callbacks write into msgLst.
        msgLst = new ArrayList<>();
    }

    @Override
    public void initListener() {
        mLRecyclerViewAdapter.setOnItemClickListener(this);
        mRecycleview.setFooterViewColor(R.color.indicatorColor, R.color.hintColor, R.color.bgcolor);
        mRecycleview.setPullRefreshEnabled(true);
        mRecycleview.setOnRefreshListener(this);
    }

    @Override
    public void initData() {
        // Registers the observer before the first query, so incoming messages are handled from
        // this point on.
        registerObservers(true);
        lastChat();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes the observer so the SDK stops calling into this fragment after it is destroyed.
        registerObservers(false);
    }

    /**
     * 注册/注销接收消息的观察者
     */
    private void registerObservers(boolean register) {
        // Passes the same field instance for register and unregister, so the false call removes
        // exactly the observer the true call added.
        NIMClient.getService(MsgServiceObserve.class).observeReceiveMessage(incomingMessageObserver, register);
    }

    /**
     * 观察者对象,收到消息回调
     */
    Observer<List<IMMessage>> incomingMessageObserver =
            new Observer<List<IMMessage>>() {
                // For each batch of incoming messages, each message becomes a ContactData row at
                // the front of msgLst. Later rows with the same contact ID are then removed, and
                // the adapter and empty view are refreshed.
                @Override
                public void onEvent(List<IMMessage> messages) {
                    // A null or empty batch leaves the list and views untouched.
                    if (messages == null || messages.isEmpty()) {
                        return;
                    }
                    for (IMMessage msg : messages) {
                        ContactData data = new ContactData();
                        data.setNickName(UserInfoHelper.getUserTitleName(msg.getSessionId(), SessionTypeEnum.P2P));
                        data.setContactID(msg.getSessionId());
                        data.setMsgContent(msg.getContent());
                        data.setMsgtime(msg.getTime());
                        // Marked 1, the same value lastChat uses for contacts with unread
                        // messages.
                        data.setMsgState("1");
                        msg.getFromAccount();
                        msgLst.add(0, data);
                        Logger.d("getFromNick-->" + msg.getFromNick());
                        Logger.d("getFromAccount-->" + msg.getFromAccount());
                        Logger.d("getContactId-->" + msg.getSessionId());
                        Logger.d("getContent-->" + msg.getContent());
                        Logger.d("getTime-->" + msg.getTime());
                        Logger.d("getStatus-->" + msg.getStatus());

                    }
                    // New rows are inserted at the front, so the removal below keeps them over
                    // older rows for the same contact. Example: [A-old, B-old] plus A-new
                    // becomes [A-new, A-old, B-old], and A-old is removed.
                    // 去重
                    for (int i = 0; i < msgLst.size() - 1; i++) {
                        // j runs from the end down to i+1, so removing index j only shifts rows
                        // already checked, and the size is reread as rows go. Example: [A, B, A,
                        // A] with i=0 removes index 3, then 2, leaving [A, B].
                        for (int j = msgLst.size() - 1; j > i; j--) {
                            ContactData tmpData0 = msgLst.get(i);
                            ContactData tmpData1 = msgLst.get(j);
                            String id0 = null;
                            String id1 = null;
                            if (tmpData0 != null) {
                                id0 = tmpData0.getContactID();
                            }
                            if (tmpData1 != null) {
                                id1 = tmpData1.getContactID();
                            }
                            // Rows match on contact ID; the earlier row i is kept and the later
                            // duplicate j is removed.
                            if (id1.equals(id0)) {
                                msgLst.remove(j);
                            }
                        }
                    }
                    sessionlistAdapter.setmDates(msgLst);
                    if (msgLst.size() > 0) {
                        nodataLinLayout.setVisibility(View.GONE);
                    } else {
                        nodataLinLayout.setVisibility(View.VISIBLE);
                    }
                }
            };

    /**
     * 首页会话列表
     **/
    private void lastChat() {
        // Asks the SDK for recent contacts; the result arrives later in onResult, and msgLst is
        // replaced only then.
        NIMClient.getService(MsgService.class).queryRecentContacts().setCallback(new RequestCallbackWrapper<List<RecentContact>>() {
            @Override
            public void onResult(int code, List<RecentContact> recents, Throwable exception) {
                Logger.d("code-->" + code);
                Logger.d("recents--->" + recents);
                // Runs before any check on code or recents, so the refresh state ends on every
                // result.
                mRecycleview.refreshComplete(10);
                // Clearing first makes each load a full replacement, so rows the observer added
                // are rebuilt from the SDK's list; a null recents leaves the list empty and shows
                // the empty view.
                msgLst.clear();
                if (recents != null) {
                    for (RecentContact msg : recents) {
                        ContactData data = new ContactData();
                        data.setNickName(UserInfoHelper.getUserTitleName(msg.getContactId(), SessionTypeEnum.P2P));
                        data.setContactID(msg.getContactId());
                        data.setMsgContent(msg.getContent());
                        data.setMsgtime(msg.getTime());
                        // 1 when the contact has unread messages, 0 otherwise.
                        if (msg.getUnreadCount() > 0) {
                            data.setMsgState("1");
                        } else {
                            data.setMsgState("0");
                        }
                        Logger.d("getFromNick-->" + msg.getFromNick());
                        Logger.d("getFromAccount-->" + msg.getFromAccount());
                        Logger.d("getContactId-->" + msg.getContactId());
                        Logger.d("getContent-->" + msg.getContent());
                        Logger.d("getTime-->" + msg.getTime());
                        Logger.d("getMsgStatus-->" + msg.getMsgStatus());
                        msgLst.add(data);
                    }
                }
                sessionlistAdapter.setmDates(msgLst);
                if (msgLst.size() > 0) {
                    nodataLinLayout.setVisibility(View.GONE);
                } else {
                    nodataLinLayout.setVisibility(View.VISIBLE);
                }

            }
        });
    }

    @Override
    public void onRefresh() {
        lastChat();
    }

    @Override
    public void processClick(View view) {

    }

    @Override
    public void onItemClick(View view, int position) {
        //跳转聊天界面:P2P
        ContactData contactData = msgLst.get(position);

        if (contactData != null) {
            String accountId = contactData.getContactID();
            //特殊记录管家用户名
            String customAlias = contactData.getNickName();

            // An empty or null contact ID shows a toast and opens no chat.
            if (TextUtils.isEmpty(accountId)) {
                SmallFeatureUtils.Toast("不存在该专家");
            } else {
                //跳转聊天界面: 特殊记录管家用户名:customAlias-accountId
                customAlias=customAlias+"-"+accountId;
                NimUIKit.startP2PSession(mContext, customAlias);
            }

        }
    }


    /**
     * 是否是收到的消息
     *
     * @return true为收到的消息，false为发出的消息
     */
    protected boolean isReceivedMessage(IMMessage message) {
        // Direction In means the message came from the other side; any other direction counts as
        // sent.
        return message.getDirect() == MsgDirectionEnum.In;
    }

    @Override
    public void onAvatarClicked(Context context, IMMessage message) {
        // The stored logintype decides which avatars open a profile. For ordinary, only avatars on
        // sent messages do; for any other value, including none stored, only avatars on received
        // ones.
        String uLoginType = preferenceUtil.getString("logintype");
        //判断是普通用户还是专家
        if (TextUtils.equals(uLoginType, "ordinary")) {
            //普通用户(管家)
            if (isReceivedMessage(message) ==  false) {
                // Opens PersonaMessageActivity with the message sender's account under the accid
                // extra.
                Intent intent = new Intent();
                intent.putExtra("accid", message.getFromAccount());
                intent.setClass(context, PersonaMessageActivity.class);
                context.startActivity(intent);
            }
        } else {
            //专家(用户),点击收到消息的头像跳转到发送者的个人信息界面
            if (isReceivedMessage(message)){
                Intent intent = new Intent();
                intent.putExtra("accid", message.getFromAccount());
                intent.setClass(context, PersonaMessageActivity.class);
                context.startActivity(intent);
            }
        }

        Logger.d("getFromNick-->" + message.getFromNick());
        Logger.d("getFromAccount-->" + message.getFromAccount());
        Logger.d("getContactId-->" + message.getSessionId());
        Logger.d("getContent-->" + message.getContent());
        Logger.d("MsgStatusEnum-->" + message.getMsgType());
        Logger.d("getTime-->" + message.getTime());
    }

    @Override
    public void onAvatarLongClicked(Context context, IMMessage message) {
        // A long click only logs the message fields and takes no other action.
        Logger.d("getFromNick-->" + message.getFromNick());
        Logger.d("getFromAccount-->" + message.getFromAccount());
        Logger.d("getContactId-->" + message.getSessionId());
        Logger.d("getContent-->" + message.getContent());
        Logger.d("MsgStatusEnum-->" + message.getMsgType());
        Logger.d("getTime-->" + message.getTime());
    }
}
