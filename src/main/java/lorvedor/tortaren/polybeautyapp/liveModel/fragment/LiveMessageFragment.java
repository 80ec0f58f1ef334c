/*
 * Runs the chat and interaction overlay of a live room. It joins a NIM chat room, turns incoming
 * messages and its own successful sends into TCChatEntity rows, and shows them through
 * TCChatMsgListAdapter. Every row goes through notifyMsg, which posts to a Handler and caps the
 * shared list. initViews registers two SDK observers that onDestroyView removes, and initListener
 * starts room entry; a successful entry sends a join notice, adds a rules banner and looks up the
 * user's member type into isAdmin. For admins, tapping a text row loads that sender's profile into
 * a dialog, and a confirm dialog can then mute or kick that account.
 */
package lorvedor.tortaren.polybeautyapp.liveModel.fragment;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.util.Util;
import com.tortaren.myapp.prefs.PreferencesHelper;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.netease.nim.uikit.common.ui.dialog.DialogMaker;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.StatusCode;
import com.netease.nimlib.sdk.chatroom.ChatRoomMessageBuilder;
import com.netease.nimlib.sdk.chatroom.ChatRoomService;
import com.netease.nimlib.sdk.chatroom.ChatRoomServiceObserver;
import com.netease.nimlib.sdk.chatroom.constant.MemberType;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMember;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomStatusChangeData;
import com.netease.nimlib.sdk.chatroom.model.EnterChatRoomData;
import com.netease.nimlib.sdk.chatroom.model.EnterChatRoomResultData;
import com.netease.nimlib.sdk.chatroom.model.MemberOption;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.uinfo.UserInfoProvider;
import com.netease.nimlib.sdk.uinfo.UserService;
import com.orhanobut.logger.Logger;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.shareboard.ShareBoardConfig;
import com.umeng.socialize.shareboard.SnsPlatform;
import com.umeng.socialize.utils.ShareBoardlistener;

import lorvedor.tortaren.polybeautyapp.R;
import lorvedor.tortaren.polybeautyapp.appview.TCHeartLayout;
import lorvedor.tortaren.polybeautyapp.appview.base.TCFrequeControl;
import lorvedor.tortaren.polybeautyapp.base.BaseFragment;
import lorvedor.tortaren.polybeautyapp.callback.StringDialogCallback;
import lorvedor.tortaren.polybeautyapp.giftlibrary.util.GiftPanelControl;
import lorvedor.tortaren.polybeautyapp.giftlibrary.widget.GiftControl;
import lorvedor.tortaren.polybeautyapp.http.HttpUtils;
import lorvedor.tortaren.polybeautyapp.liveModel.adapters.TCChatMsgListAdapter;
import lorvedor.tortaren.polybeautyapp.liveModel.bean.TCChatEntity;
import lorvedor.tortaren.polybeautyapp.liveModel.modul.EnterHouseliveAttachment;
import lorvedor.tortaren.polybeautyapp.liveModel.modul.ExitHouseliveAttachment;
import lorvedor.tortaren.polybeautyapp.liveModel.modul.GagNewsAttachment;
import lorvedor.tortaren.polybeautyapp.liveModel.modul.LikeAttachment;
import lorvedor.tortaren.polybeautyapp.liveModel.modul.LiveEnterFrontDeskAttachment;
import lorvedor.tortaren.polybeautyapp.liveModel.modul.LiveFromFrontDeskBackAttachment;
import lorvedor.tortaren.polybeautyapp.liveModel.modul.TextAttachment;
import lorvedor.tortaren.polybeautyapp.liveModel.view.TCInputTextMsgDialog;
import lorvedor.tortaren.polybeautyapp.personalModel.bean.UserInfoBean;
import lorvedor.tortaren.polybeautyapp.personalModel.bean.UserInfoData;
import lorvedor.tortaren.polybeautyapp.utils.GlideUtils;
import lorvedor.tortaren.polybeautyapp.utils.SmallFeatureUtils;
import lorvedor.tortaren.polybeautyapp.wxapi.LoginActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class LiveMessageFragment extends BaseFragment implements TCChatMsgListAdapter.onItemClick, TCInputTextMsgDialog.OnTextSendListener {
    @BindView(R.id.fragment_liveplayer_backBtn)
    ImageView backBtn;
    @BindView(R.id.fragment_liveplayer_liveShareBtn)
    ImageView liveShareBtn;
    @BindView(R.id.fragment_liveplayer_chatlistview)
    ListView chatlistview;
    @BindView(R.id.fragment_livecamera_inputTxt)
    TextView inputTxt;
    @BindView(R.id.tool_bar)
    LinearLayout btmToolbar;
    @BindView(R.id.fragment_liveplayer_heartlayout)
    TCHeartLayout mHeartLayout;
    @BindView(R.id.fragment_liveplayer_giftBtn)
    Button giftBtn;
    private PopupWindow mPopWindow;
    private Display display;
    private Dialog confirmDialog,liveAdminDialog;
    private RelativeLayout closeRelayout,live_admin_closeRelayout;
    private ImageView liveuserImg,live_admin_liveuserImg;
    private ImageView livesexImg,live_admin_livesexImg;
    private TextView nicknameTxt,live_admin_nicknameTxt;
    private TextView circularTxt;
    private TextView descripTxt;
    private TextView experienceNumTxt;
    private TextView fansNumTxt,live_admin_fansNumTxt;
    private TextView followNumTxt,live_admin_followNumTxt;
    private TextView popAttentionTxt,live_admin_popAttentionTxt,live_admin_kickedOut;
    private ExitActivityInterface exitActivityInterface;
    private String groupId;
    private String liveId;
    private ArrayList<TCChatEntity> mArrayListChatEntity;
    private TCInputTextMsgDialog mInputTextMsgDialog;
    private TCChatMsgListAdapter mChatMsgListAdapter;
    private TCFrequeControl mLikeFrequeControl;
    private String userAcctount;
    private View popwindowView;
    private PopupWindow popupWindow;
    private TextView sendTxt;
    private TextView doudouNumTxt;
    private LinearLayout giftLayout;
    private LinearLayout rechargeLin;
    private ViewPager giftViewPager;
    private LinearLayout dotscontainer;
    private GiftControl giftControl;
    /**
     * Only reports the share outcome with a toast; onStart does nothing. It is attached to every
     * share started from shareBoardlistener.
     */
    private UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }

        @Override
        public void onResult(SHARE_MEDIA share_media) {
            SmallFeatureUtils.Toast("分享成功啦");
        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {

            SmallFeatureUtils.Toast("分享失败啦");
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {

            SmallFeatureUtils.Toast("分享取消了");
        }
    };
    private UMWeb web;
    private String withTargetUrl;
    private String liveIntroduction,fromAccount;
    private String myLiveTheme;
    private int disable_time;
    private boolean isAdmin;


    /**
     * Packs the room id, live id, introduction, theme and mute duration into the arguments Bundle,
     * which onCreate reads back. Use this factory instead of the constructor, or every field below
     * stays null and disable_time falls back to its default.
     */
    public static LiveMessageFragment newInstance(String groupId, String liveId, String liveIntroduction, String myLiveTheme,int disable_time) {
        LiveMessageFragment liveMessageFragment = new LiveMessageFragment();
        Bundle bundle = new Bundle();
        bundle.putString("groupId", groupId);
        bundle.putString("liveId", liveId);
        bundle.putString("liveIntroduction", liveIntroduction);
        bundle.putString("myLiveTheme", myLiveTheme);
        bundle.putInt("disable_time",disable_time);
        liveMessageFragment.setArguments(bundle);
        return liveMessageFragment;
    }

    /**
     * Restores the values newInstance stored. If arguments are absent, groupId and liveId stay
     * null, and entLiveHouse later passes that null room id to the SDK.
     */
    @Override
    public void onCreate(@NonNull Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            groupId = getArguments().getString("groupId");
            liveId = getArguments().getString("liveId");
            liveIntroduction = getArguments().getString("liveIntroduction");
            myLiveTheme = getArguments().getString("myLiveTheme");
            // 60 applies only when the key is missing. newInstance always writes it, so a caller
            // passing 0 really gets 0.
            disable_time = getArguments().getInt("disable_time",60);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_live_message;
    }

    @Override
    public void initViews(View view) {
        // Marks the fragment visible before ButterKnife binds the annotated views; every @BindView
        // field is null until bind runs.
        setUserVisibleHint(true);
        ButterKnife.bind(this, view);
        // The input dialog reports typed text back through onTextSend, because this fragment
        // registers itself as its listener.
        mInputTextMsgDialog = new TCInputTextMsgDialog(mContext, R.style.InputDialog);
        mInputTextMsgDialog.setmOnTextSendListener(this);
        mArrayListChatEntity = new ArrayList<>();
        // The adapter and this fragment share mArrayListChatEntity. Rows are added only through
        // notifyMsg, which mutates the list and then tells the adapter to refresh.
        mChatMsgListAdapter = new TCChatMsgListAdapter(mContext, chatlistview, mArrayListChatEntity);
        chatlistview.setAdapter(mChatMsgListAdapter);
        mChatMsgListAdapter.setonItemClick(this);
        // The gift layout and its PopupWindow are built once here and reused by createGiftAlert,
        // so repeated openings keep the same view tree.
        popwindowView = LayoutInflater.from(mContext).inflate(R.layout.dialog_giftlayout_show, null);
        popupWindow = new PopupWindow(popwindowView, ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT,true);
        // Must be balanced by registerObservers(false) in onDestroyView. The same observer
        // instances are passed both times so the SDK can match and remove them.
        registerObservers(true);
    }

    @Override
    public void initListener() {
        backBtn.setOnClickListener(this);
        liveShareBtn.setOnClickListener(this);
        inputTxt.setOnClickListener(this);
        mHeartLayout.setOnClickListener(this);
        giftBtn.setOnClickListener(this);
        // Room entry starts as soon as listeners are wired. Any success or failure is reported to
        // the host through exitActivityInterface.
        entLiveHouse(groupId);
    }

    @Override
    public void initData() {

    }

    /**
     * Single click dispatcher for the bound views, the admin dialog buttons, and the follow button
     * in the info popup.
     */
    @Override
    public void processClick(View v) {
        switch (v.getId()) {
            case R.id.fragment_liveplayer_heartlayout:
                // The limiter is created lazily on the first heart tap and then reused, so its
                // state carries across taps. A like is sent only when canTrigger allows it; other
                // taps are dropped silently.
                if (mLikeFrequeControl == null) {
                    mLikeFrequeControl = new TCFrequeControl();
                    mLikeFrequeControl.init(2, 1);
                }
                if (mLikeFrequeControl.canTrigger()) {
                    sendLike();
                }
                break;
            case R.id.fragment_livecamera_inputTxt:
                showInputMsgDialog();
                break;
            case R.id.fragment_liveplayer_giftBtn:
                // Gift display is delegated to the host; this call is not guarded against a host
                // that does not implement the interface.
                exitActivityInterface.visibilityGifDialog();
                break;
            case R.id.fragment_liveplayer_liveShareBtn:
                // Sets up a centred share board with no item background and a cancel button.
                // Picking a platform calls shareBoardlistener, which builds the actual web share.
                ShareBoardConfig bshareAction = new ShareBoardConfig();

                bshareAction.setShareboardPostion(ShareBoardConfig.SHAREBOARD_POSITION_CENTER);
                bshareAction.setMenuItemBackgroundShape(ShareBoardConfig.BG_SHAPE_NONE);
                bshareAction.setCancelButtonVisibility(true);
                bshareAction.setIndicatorColor(Color.rgb(233, 239, 242), Color.rgb(233, 239, 242));

                // Offers four platforms. The selected one is passed as share_media to
                // shareBoardlistener.onclick.
                new ShareAction(activity).setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.QQ, SHARE_MEDIA.QZONE).setShareboardclickCallback(shareBoardlistener).open(bshareAction);
                break;

            case R.id.fragment_liveplayer_backBtn:
                // Asks for confirmation before leaving; the activity is closed only from the
                // dialog's click handler.
                hintBackDialog("是否退出？");
                break;
            // Close button of the admin profile dialog built in showDialog. The null check covers
            // a click before that dialog exists.
            case R.id.live_admin_closeRelayout:
                if (liveAdminDialog != null){
                    liveAdminDialog.dismiss();
                }
                break;
            // Both admin actions first go through confirmTwiceDialog: type 1 means mute and type 2
            // means kick. The action runs only after the second confirmation.
            case R.id.live_admin_popAttentionTxt:
                confirmTwiceDialog("确认要禁言吗",1);
                break;
            case R.id.live_admin_kickedOut:
                confirmTwiceDialog("确认要踢出吗",2);
                break;
            // Follow button inside the info popup. createView registers it, so it only exists
            // after that popup has been built.
            case R.id.liveinfo_popwindow_popAttentionTxt:
                //保存关注/取消关注
                getPopAnchorguanzhuUrl();
                break;

            default:
                break;
        }
    }
    /**
     * Created with the fragment, so it posts to the looper of the thread that constructed it.
     * notifyMsg uses it so SDK callbacks never touch the list or adapter directly.
     */
    protected Handler mHandler = new Handler();
    /**
     * Shows loading text while the chat room connection is connecting or logging in. UNLOGIN and
     * every other status change nothing here.
     */
    Observer<ChatRoomStatusChangeData> onlineStatus = new Observer<ChatRoomStatusChangeData>() {
        @Override
        public void onEvent(ChatRoomStatusChangeData chatRoomStatusChangeData) {
            if (chatRoomStatusChangeData.status == StatusCode.CONNECTING) {
                DialogMaker.updateLoadingMessage("连接中...");
            } else if (chatRoomStatusChangeData.status == StatusCode.UNLOGIN) {
            } else if (chatRoomStatusChangeData.status == StatusCode.LOGINING) {
                DialogMaker.updateLoadingMessage("登录中...");
            }
        }
    };
    /**
     * Converts each incoming chat room message into a chat row. A message of type value 0 becomes
     * a type 8 text row that keeps the sender account. Join and leave attachments become rows of
     * type 2 and 3 and also notify the host. Presenter-away, presenter-back and mute-news
     * attachments become type -1 system rows. Any other message is ignored.
     */
    Observer<List<ChatRoomMessage>> incomingChatRoomMsg = new Observer<List<ChatRoomMessage>>() {
        @Override
        public void onEvent(List<ChatRoomMessage> chatRoomMessages) {

            for (ChatRoomMessage msg :
                    chatRoomMessages) {
                final MsgTypeEnum type = msg.getMsgType();
                // Read before the branch checks, so every message in the batch, including ignored
                // ones, must carry a chat room extension.
                final String nickName = msg.getChatRoomMessageExtension().getSenderNick();

                // The sender account is stored only on this text branch. ItemClick relies on it to
                // know whom to moderate.
                if (msg != null && type.getValue() == 0) {
                    if (msg != null) {
                        TCChatEntity entity = new TCChatEntity();
                        entity.setFromAccount(msg.getFromAccount());
                        entity.setContext(msg.getContent());
                        entity.setSenderName(nickName);
                        entity.setType(8);
                        notifyMsg(entity);
                    }
                } else if (msg.getAttachment() instanceof EnterHouseliveAttachment) {
                    // Join notices come from other clients running sendEnterliveHouse. The host is
                    // told so it can react, for example by refreshing its audience display.
                    Logger.d("进入房间");
                    TCChatEntity entity = new TCChatEntity();
                    entity.setContext("加入了房间");
                    entity.setSenderName(nickName);
                    entity.setType(2);
                    notifyMsg(entity);
                    if (exitActivityInterface != null){
                        exitActivityInterface.seeEnterRoom();
                    }
                } else if (msg.getAttachment() instanceof ExitHouseliveAttachment) {
                    TCChatEntity entity = new TCChatEntity();
                    entity.setContext("离开了房间");
                    entity.setSenderName(nickName);
                    entity.setType(3);
                    notifyMsg(entity);
                    if (exitActivityInterface != null){
                        exitActivityInterface.liveRoom();
                    }
                }
                else if (msg.getAttachment() instanceof LiveEnterFrontDeskAttachment) {
                    //如果是主播退出前台，显示提示信息
                    TCChatEntity entity = new TCChatEntity();
                    // Type -1 rows have no sender name; the same type is used for the rules banner
                    // in handleSystemTextMsg.
                    entity.setContext("主播离开片刻");
                    entity.setType(-1);
                    notifyMsg(entity);
                } else if (msg.getAttachment() instanceof LiveFromFrontDeskBackAttachment) {
                    TCChatEntity entity = new TCChatEntity();
                    entity.setContext("主播回来了，稍等片刻，精彩马上继续");
                    entity.setType(-1);
                    notifyMsg(entity);
                } else if (msg.getAttachment() instanceof GagNewsAttachment) {
                    // The mute notice carries its own display text, which is shown as a system
                    // row.
                    GagNewsAttachment gagNewsAttachment = (GagNewsAttachment) msg.getAttachment();
                    if (gagNewsAttachment != null) {
                        String newsText = gagNewsAttachment.getNewsMsg();
                        TCChatEntity entity = new TCChatEntity();
                        entity.setContext(newsText);
                        entity.setType(-1);
                        notifyMsg(entity);
                    }
                }
            }
        }
    };
    private boolean isEnter = false;

    /**
     * Adds or removes both observers with the same flag, so registration and removal always happen
     * as a pair.
     */
    private void registerObservers(boolean register) {
        NIMClient.getService(ChatRoomServiceObserver.class).observeOnlineStatus(onlineStatus, register);
        NIMClient.getService(ChatRoomServiceObserver.class).observeReceiveMessage(incomingChatRoomMsg, register);
    }

    /**
     * Unregisters before the view is torn down so SDK callbacks stop arriving for a destroyed
     * list.
     */
    @Override
    public void onDestroyView() {
        registerObservers(false);
        super.onDestroyView();
    }

    /**
     * Entry point for the host to put gift rows into the same list. It shares the Handler posting
     * and size cap with every other row.
     */
    public void sendGiftMessage(TCChatEntity entity) {
        notifyMsg(entity);
    }

    /**
     * Enters the chat room and, on success, runs the post-entry steps in order: notify the host,
     * broadcast the join notice, add the rules banner, then look up this user's member type.
     */
    private void entLiveHouse(final String entgroupID) {
        EnterChatRoomData data = new EnterChatRoomData(entgroupID);
        Map<String, Object> map = new HashMap<>();
        // Attaches the locally stored account id as the entry extension under the key ext.
        map.put("ext", preferenceUtil.getString("accid"));
        data.setExtension(map);
        NIMClient.getService(ChatRoomService.class).enterChatRoomEx(data, 3).setCallback(new RequestCallback<EnterChatRoomResultData>() {
            @Override
            public void onSuccess(EnterChatRoomResultData enterChatRoomResultData) {
                // The host is told before the join message goes out, so it can update its own
                // state first.
                if (exitActivityInterface != null){
                    exitActivityInterface.enterLiveRoomSuccess();
                }
                sendEnterliveHouse();
                handleSystemTextMsg();
                // 查询当前用户在聊天室中是否为管理员
                String account = new PreferencesHelper(mContext).getString("accid");
                // Only the current account is requested, so the result should describe just this
                // user.
                List<String> accounts = new ArrayList<>();
                accounts.add(account);
                NIMClient.getService(ChatRoomService.class).fetchRoomMembersByIds(entgroupID, accounts)
                        .setCallback(new RequestCallbackWrapper<List<ChatRoomMember>>() {
                            @Override
                            public void onResult(int code, List<ChatRoomMember> result, Throwable exception) {
                                // Each entry overwrites isAdmin, so the last member in the list
                                // decides it. A null result leaves the previous value in place,
                                // false by default.
                                if (result != null) {
                                    for (int i = 0; i < result.size(); i++) {
                                        if (result.get(i).getMemberType() == (MemberType.ADMIN)) {
                                            isAdmin = true;
                                        }else {
                                            isAdmin = false;
                                        }
                                    }
                                }
                            }
                        });
            }

            // The SDK error code is passed to the host unchanged so it can decide how to react,
            // for example by leaving.
            @Override
            public void onFailed(int i) {
                if (exitActivityInterface != null){
                    exitActivityInterface.enterLiveRoomFail(i);
                }
                Logger.d("onFailed" + i);
                isEnter = false;
            }

            @Override
            public void onException(Throwable throwable) {
                throwable.printStackTrace();
                isEnter = false;
            }
        });
    }

    /**
     * 发送消息
     */
    private void sendEnterliveHouse() {
        // Sends a custom message with no text. Receivers recognise it by its attachment class in
        // incomingChatRoomMsg and render it as a join row.
        final EnterHouseliveAttachment attachment = new EnterHouseliveAttachment();
        ChatRoomMessage chatRoomMessage = ChatRoomMessageBuilder.createChatRoomCustomMessage(groupId, attachment);
        NIMClient.getService(ChatRoomService.class).sendMessage(chatRoomMessage, false).setCallback(new RequestCallback<Void>() {
            @Override
            public void onSuccess(Void aVoid) {
            }

            @Override
            public void onFailed(int i) {
                // These two failure codes end silently; every other failure, and any exception,
                // shows a send-failure toast.
                if (i == 13004 || i == 13006) {
                    return;
                }
                SmallFeatureUtils.Toast("消息发送失败");
            }

            @Override
            public void onException(Throwable throwable) {
                SmallFeatureUtils.Toast("消息发送失败");
            }
        });
    }

    /**
     * Broadcasts a like as a custom attachment. On success only the local heart animation runs;
     * the entity built in onSuccess is never passed to notifyMsg, so no chat row appears.
     */
    private void sendLike() {
        LikeAttachment likeAttachment = new LikeAttachment();
        ChatRoomMessage chatRoomMessage = ChatRoomMessageBuilder.createChatRoomCustomMessage(groupId, likeAttachment);
        NIMClient.getService(ChatRoomService.class).sendMessage(chatRoomMessage, false).setCallback(new RequestCallback<Void>() {
            @Override
            public void onSuccess(Void aVoid) {
                TCChatEntity entity = new TCChatEntity();
                entity.setContext("点了个赞");
                entity.setSenderName("你");
                entity.setType(1);
                // The callback can arrive after the view is gone, when the bound field may be
                // null; the check avoids animating a missing view.
                if (mHeartLayout != null) {
                    mHeartLayout.addFavor();
                }
            }

            @Override
            public void onFailed(int i) {
                Logger.d("onFailed--->" + i);
            }

            @Override
            public void onException(Throwable throwable) {
                Logger.d("消息发送失败");
            }
        });
    }

    /**
     * Adds the fixed conduct-rules notice as a system row. It runs once per successful room entry.
     */
    public void handleSystemTextMsg() {
        TCChatEntity entity = new TCChatEntity();
        entity.setContext("我们提倡绿色直播，直播内容禁止吸烟，低俗诱惑，辱骂他人等行为将被封停账号");
        entity.setType(-1);
        notifyMsg(entity);
    }

    /**
     * Toggles following on the server with the user token and updates the follow button from the
     * reply. The button must already exist, since popAttentionTxt is assigned only by createView.
     */
    private void getPopAnchorguanzhuUrl(){
        Map<String,String> map = new HashMap<>();
        // Only the token is sent, so the server works out the target from the session.
        map.put("token",token);
        OkGo.<String>post(HttpUtils.getAnchorguanzhuUrl)//
                .tag(this)//
                .cacheKey("getAnchorguanzhuUrl")//
                .cacheMode(CacheMode.NO_CACHE)//
                .params(map)//
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String responseStr = response.body();
                        Logger.json(responseStr);
                        try {
                            JSONObject object = new JSONObject(responseStr);
                            String status = object.optString("status");
                            // Outer status 1 means the request was handled; the inner info.status
                            // then tells which state the follow is now in.
                            if (status.equals("1")){
                                JSONObject object1 = object.optJSONObject("info");
                                if (object1 != null){
                                    // Inner status 1 means now following, so the button offers to
                                    // unfollow, is selected and greys out. Any other value means
                                    // unfollowed, and the button returns to the follow label with
                                    // white text.
                                    if (object1.optString("status").equals("1")){
                                        SmallFeatureUtils.Toast("关注成功");
                                        popAttentionTxt.setText("取消关注");
                                        popAttentionTxt.setSelected(true);
                                        popAttentionTxt.setTextColor(Color.parseColor("#666666"));
                                    }else {
                                        SmallFeatureUtils.Toast("取消关注");
                                        popAttentionTxt.setText("关注");
                                        popAttentionTxt.setSelected(false);
                                        popAttentionTxt.setTextColor(Color.parseColor("#ffffff"));
                                    }
                                }
                            }else if (status.equals("-1")){
                                //未登录
                                Intent intent = new Intent();
                                intent.setClass(mContext, LoginActivity.class);
                                startActivityForResult(intent, 1001);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    // Network or server errors only log the body and show a generic network toast.
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        Logger.d(String.valueOf(response.body()));
                        SmallFeatureUtils.Toast("网络异常");
                    }
                });
    }
    /**
     * Builds a confirm dialog from the shared hint layout with the given title. The cancle layout
     * exits through the host and then dismisses; the goset layout only dismisses.
     */
    public void hintBackDialog(String str){
        AlertDialog dialog = new AlertDialog.Builder(activity).create();
        dialog.show();
        dialog.show();
        Window window = dialog.getWindow();
        window.setContentView(R.layout.hint_setpassword_layout);
        LinearLayout cancle = (LinearLayout)window.findViewById(R.id.hintlayout_setpassword_cancleLin);
        LinearLayout goset = (LinearLayout)window.findViewById(R.id.hintlayout_setpassword_gosetLin);
        TextView titleTxt = (TextView)window.findViewById(R.id.hintlayout_setpassword_titleTxt);
        TextView goodTxt = (TextView)window.findViewById(R.id.hintlayout_setpassword_goodTxt);
        TextView conclText = (TextView)window.findViewById(R.id.hintlayout_setpassword_conclText);
        titleTxt.setText(str);
        goodTxt.setText("取消");
        conclText.setText("确定");
        // Exiting is delegated to the host activity. If no host implements the interface, the
        // dialog just closes.
        cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (exitActivityInterface != null){
                    exitActivityInterface.exitLiveActivity();
                }
                dialog.dismiss();
            }
        });
        goset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    /**
     * Callbacks the host activity must implement to receive room entry results, join and leave
     * events, gift-panel requests and exit requests.
     */
    public interface ExitActivityInterface{
        void exitLiveActivity();
        void seeEnterRoom();
        void liveRoom();
        void visibilityGifDialog();
        void enterLiveRoomSuccess();
        void enterLiveRoomFail(int errorCode);

    }

    /**
     * The host is captured only when the attaching context implements the interface; otherwise the
     * field stays null and the guarded calls are skipped.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof ExitActivityInterface){
            exitActivityInterface = (ExitActivityInterface) context;
        }
    }
    /**
     * Opens the text input dialog. onTextSend receives the text when the user sends.
     */
    private void showInputMsgDialog() {
        Display display = activity.getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams lp = mInputTextMsgDialog.getWindow().getAttributes();
        // Stretches the dialog to the full display width.
        lp.width = display.getWidth(); //设置宽度
        mInputTextMsgDialog.getWindow().setAttributes(lp);
        mInputTextMsgDialog.setCancelable(true);
        // Asks for the keyboard on open and resizes the window so the input stays above it.
        mInputTextMsgDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        mInputTextMsgDialog.show();
    }


    //显示用户个人信息的窗口
    private void showLiveInfoWindow() {
        // Builds the user info popup and binds its views, without showing it. Its width is 25/36
        // of the screen; for example, 1080 px gives 1080*25/36 = 750 px.
        View popView = LayoutInflater.from(mContext).inflate(R.layout.live_popwindow_infolayout, null);
        int width = ((WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getWidth() * 25 / 36;

        mPopWindow = new PopupWindow(popView, width, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // 设置PopupWindow的View
        mPopWindow.setContentView(popView);
        createView(popView);
    }



    /**
     * Looks up the popup's views into fields that getPopAnchorguanzhuUrl later updates. The close
     * area dismisses only a popup that is showing.
     */
    private void createView(View view) {
        closeRelayout = (RelativeLayout) view.findViewById(R.id.liveinfo_popwindow_closeRelayout);
        liveuserImg = (ImageView) view.findViewById(R.id.liveinfo_popwindow_liveuserImg);
        livesexImg = (ImageView) view.findViewById(R.id.liveinfo_popwindow_livesexImg);
        nicknameTxt = (TextView) view.findViewById(R.id.liveinfo_popwindow_nicknameTxt);
        circularTxt = (TextView) view.findViewById(R.id.liveinfo_popwindow_circularTxt);
        descripTxt = (TextView) view.findViewById(R.id.liveinfo_popwindow_descripTxt);
        experienceNumTxt = (TextView) view.findViewById(R.id.liveinfo_popwindow_experienceNumTxt);
        fansNumTxt = (TextView) view.findViewById(R.id.liveinfo_popwindow_fansNumTxt);
        followNumTxt = (TextView) view.findViewById(R.id.liveinfo_popwindow_followNumTxt);
        popAttentionTxt = (TextView) view.findViewById(R.id.liveinfo_popwindow_popAttentionTxt);
        closeRelayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mPopWindow != null && mPopWindow.isShowing()) {
                    mPopWindow.dismiss();
                }
            }
        });
        // The follow button goes through processClick, which runs the follow toggle request.
        popAttentionTxt.setOnClickListener(this);
    }

    /**
     * Validates the typed text, sends it as a plain chat room text message, and adds it to the
     * list only after the SDK reports success.
     */
    @Override
    public void onTextSend(final String msg, boolean tanmuOpen) {
        // Empty text is dropped with no feedback.
        if (msg.length() == 0) {
            return;
        }

        try {
            // The limit counts UTF-8 bytes, not characters. For example, 53 three-byte CJK
            // characters are 159 bytes and pass, while 54 are 162 bytes and are rejected.
            int len = msg.getBytes("utf8").length;
            if (len > 160) {
                SmallFeatureUtils.Toast("请输入内容");
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }

        // userAcctount is never assigned here, so the lookup uses a null account and only affects
        // logging. The nickname shown on the row comes from preferences.
        Logger.d("发送账号---》" + userAcctount);
        UserService userService = NIMClient.getService(UserService.class);
        UserInfoProvider.UserInfo userInfo = userService.getUserInfo(userAcctount);
        final String nickname = preferenceUtil.getString("nickname");
        final TextAttachment textAttachment = new TextAttachment();
        if (userInfo != null) {
            Logger.d("sendName--->" + userInfo.getName());
        }
        Logger.d("nickname-->" + nickname);
        textAttachment.setSendMsg(msg);
        textAttachment.setSendName(nickname);
        // Only the raw text goes out; textAttachment is filled in but not attached to this
        // message.
        final ChatRoomMessage chatRoomMessage = ChatRoomMessageBuilder.createChatRoomTextMessage(groupId, msg);
        NIMClient.getService(ChatRoomService.class).sendMessage(chatRoomMessage, false).setCallback(new RequestCallback<Void>() {
            @Override
            public void onSuccess(Void aVoid) {
                // The local echo uses type 8 like incoming text but sets no fromAccount.
                // ItemClick's empty-account check therefore ignores taps on your own messages.
                TCChatEntity entity = new TCChatEntity();
                entity.setContext(msg);
                entity.setSenderName(nickname);
                entity.setType(8);
                notifyMsg(entity);
            }

            // Failures and exceptions show the same retry toast; the text is not restored to the
            // input.
            @Override
            public void onFailed(int i) {
                Logger.d("onTextSend--->" + i);
                SmallFeatureUtils.Toast("发送失败，请重试...");
            }

            @Override
            public void onException(Throwable throwable) {
                Logger.d("消息发送失败");
                SmallFeatureUtils.Toast("发送失败，请重试...");
            }
        });
    }

    /**
     * Only way rows enter the list. It posts the update to mHandler so callbacks from any thread
     * are applied on that Handler's thread.
     */
    private void notifyMsg(final TCChatEntity entity) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                // Trims in bulk rather than per message. When a row arrives and there are already
                // more than 1000, the oldest are removed down to 900. For example, 1001 rows lose
                // 101, and the new row makes 901.
                if (mArrayListChatEntity.size() > 1000) {
                    while (mArrayListChatEntity.size() > 900) {
                        mArrayListChatEntity.remove(0);
                    }
                }
                // Appending and then notifying keeps the adapter in step with the list it was
                // constructed with.
                mArrayListChatEntity.add(entity);
                mChatMsgListAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Fills the shared gift popup and shows it at the bottom of the screen. Dismissing it always
     * makes the bottom toolbar visible again.
     */
    private void createGiftAlert() {
        initGiftDialog(popwindowView);
        popupWindow.setTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        // Returning false leaves every touch to the popup's default handling, so outside touches
        // can dismiss it.
        popupWindow.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });
        // The toolbar comes back here regardless of how the popup is closed.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                btmToolbar.setVisibility(View.VISIBLE);
            }
        });
        // A background drawable is set along with outside-touchable, so the popup can be dismissed
        // by tapping outside it.
        ColorDrawable cd = new ColorDrawable(Color.parseColor("#c5484545"));
        popupWindow.setBackgroundDrawable(cd);
        // The anchor view is only used for its window token; the popup is placed by gravity at the
        // bottom with no offset.
        popupWindow.showAtLocation((View) popwindowView.findViewById(R.id.layout), Gravity.BOTTOM, 0, 0);
    }

    /**
     * Binds the gift panel views, sizes the pager and routes the send and recharge clicks to
     * processClick, which has no case for them, so those clicks fall to default.
     */
    private void initGiftDialog(View view) {
        giftViewPager = (ViewPager) view.findViewById(R.id.dialog_giftlayout_giftViewPager);
        dotscontainer = (LinearLayout) view.findViewById(R.id.dialog_giftlayout_dotscontainer);
        giftLayout = (LinearLayout) view.findViewById(R.id.dialog_giftlayout_giftLayout);
        sendTxt = (TextView) view.findViewById(R.id.dialog_giftlayout_sendTxt);
        rechargeLin = (LinearLayout) view.findViewById(R.id.dialog_giftlayout_rechargeLin);
        doudouNumTxt = (TextView) view.findViewById(R.id.dialog_giftlayout_doudouNumTxt);
        initSendGift();
        sendTxt.setOnClickListener(this);
        rechargeLin.setOnClickListener(this);
    }

    /**
     * Sizes the gift pager relative to the screen and builds the panel control over the pager and
     * dot container.
     */
    private void initSendGift() {
        int screenwidth = SmallFeatureUtils.getWindowWith();
        ViewGroup.LayoutParams params = giftViewPager.getLayoutParams();
        // Height is half the screen width plus 100. For example, 1080 px wide gives 540 + 100 =
        // 640 px high, with the width set to the full 1080.
        params.height = screenwidth * 1 / 2 + 100;
        params.width = screenwidth;
        giftViewPager.setLayoutParams(params);
        GiftPanelControl panelControl = new GiftPanelControl(mContext, giftViewPager, dotscontainer);
    }

    /**
     * Tapping a chat row matters only for admins, and only on a type 8 text row with a sender
     * account. That account becomes fromAccount, the target of mute and kick.
     */
    @Override
    public void ItemClick(int position, Object Item) {
        // isAdmin is set asynchronously after room entry, so taps before the member lookup
        // finishes are ignored.
        if (isAdmin){
            TCChatEntity tcChatEntity = (TCChatEntity) Item;
            if (tcChatEntity.getType() == 8){
                // Own echoed messages have no account and system rows are not type 8, so neither
                // opens the dialog.
                if (!TextUtils.isEmpty(tcChatEntity.getFromAccount())){
                    fromAccount = tcChatEntity.getFromAccount();
                    getUserInfo(tcChatEntity.getFromAccount());
                }
            }
        }
    }
    /**
     * Fetches the profile of the tapped account, which is sent as the phone parameter, and opens
     * the admin dialog when the reply's state is 200.
     */
    private void getUserInfo(String name){
        Map<String,String> map = new HashMap<>();
        map.put("phone",name);
        map.put("token",token);
        OkGo.<String>post(HttpUtils.getUserInfoUrl)//
                .tag(this)//
                .cacheMode(CacheMode.NO_CACHE)//
                .params(map)//
                .execute(new StringDialogCallback(activity) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String responseStr = response.body();
                        Logger.d(responseStr);
                        Logger.json(responseStr);
                        try {
                            // fastjson maps the whole body onto UserInfoBean. A malformed body
                            // throws and is only logged by the catch.
                            UserInfoBean userInfoBean = JSON.parseObject(responseStr,UserInfoBean.class);
                            if (userInfoBean != null){
                                // A state other than 200 shows the server's msg as a toast; a 200
                                // reply with no data shows nothing.
                                if(TextUtils.equals(userInfoBean.getState(), "200")){
                                    if (userInfoBean.getData() != null){
                                        showDialog(userInfoBean.getData());
                                    }
                                }else {
                                    SmallFeatureUtils.Toast(userInfoBean.getMsg());
                                }
                            }
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Builds a new admin dialog on every call and overwrites the live_admin_* fields.
     * processClick's close case therefore always dismisses the most recent dialog.
     */
    private void showDialog(UserInfoData userInfoData) {
        liveAdminDialog = new Dialog(mContext, R.style.MyDialog);
        liveAdminDialog.setContentView(R.layout.live_dialog_adminlayout);
        live_admin_closeRelayout = (RelativeLayout) liveAdminDialog.findViewById(R.id.live_admin_closeRelayout);
        live_admin_liveuserImg = (ImageView) liveAdminDialog.findViewById(R.id.live_admin_liveuserImg);
        live_admin_livesexImg = (ImageView) liveAdminDialog.findViewById(R.id.live_admin_livesexImg);
        live_admin_nicknameTxt = (TextView) liveAdminDialog.findViewById(R.id.live_admin_nicknameTxt);

        live_admin_fansNumTxt = (TextView) liveAdminDialog.findViewById(R.id.live_admin_fansNumTxt);
        live_admin_followNumTxt = (TextView) liveAdminDialog.findViewById(R.id.live_admin_followNumTxt);
        live_admin_popAttentionTxt = (TextView) liveAdminDialog.findViewById(R.id.live_admin_popAttentionTxt);
        live_admin_kickedOut = (TextView) liveAdminDialog.findViewById(R.id.live_admin_kickedOut);

        // Close, mute and kick all route through processClick. Mute and kick go through
        // confirmTwiceDialog before acting.
        live_admin_closeRelayout.setOnClickListener(this);
        live_admin_popAttentionTxt.setOnClickListener(this);
        live_admin_kickedOut.setOnClickListener(this);
        // The avatar is loaded only on the main thread; elsewhere the image view keeps its layout
        // default.
        if (Util.isOnMainThread()) {
            GlideUtils.loadImgUtils(mContext,userInfoData.getFace(),live_admin_liveuserImg, R.drawable.default_personimg,R.drawable.default_personimg);
        }
        // Sex value 2 leaves the icon unselected; any other value, including 0, selects it, so the
        // icon state drawable decides which glyph shows.
        if (userInfoData.getSex() == 2){
            live_admin_livesexImg.setSelected(false);
        }else {
            live_admin_livesexImg.setSelected(true);
        }
        live_admin_nicknameTxt.setText(userInfoData.getNickname());
        // Concatenating with an empty string turns the numeric counts into text, so setText does
        // not treat them as resource ids.
        live_admin_fansNumTxt.setText("" + userInfoData.getFansi());
        live_admin_followNumTxt.setText("" + userInfoData.getAttention());

        Window window = liveAdminDialog.getWindow();
        window.setWindowAnimations(R.style.my_dialog_style); //添加动画
        window.setGravity(Gravity.CENTER);

        Display display = activity.getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams lp = window.getAttributes();
        // Sized from the display: 45% of its height and 70% of its width. For example, 1920x1080
        // px gives 864 px high and 756 px wide.
        lp.height = (int) (display.getHeight() * 0.45); // 高度
        lp.width = (int) (display.getWidth() * 0.7); // 宽度
        window.setAttributes(lp);
        liveAdminDialog.show();
    }
    /**
     * Second confirmation for moderation. Type 1 mutes and type 2 kicks the account in
     * fromAccount; any other type only dismisses.
     */
    private void confirmTwiceDialog(String title,int type) {
        WindowManager windowManager = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
        display = windowManager.getDefaultDisplay();
        //inflater 将布局实例化
        View view2 = LayoutInflater.from(mContext).inflate(R.layout.hint_setpassword_layout,null);
        confirmDialog = new Dialog(mContext, R.style.dialog_style);
        confirmDialog.setContentView(view2);

        LinearLayout linearLayout = (LinearLayout) view2.findViewById(R.id.lLayout_bg);
        LinearLayout cancle = (LinearLayout) view2.findViewById(R.id.hintlayout_setpassword_cancleLin);
        LinearLayout goset = (LinearLayout) view2.findViewById(R.id.hintlayout_setpassword_gosetLin);
        TextView titleTxt = (TextView) view2.findViewById(R.id.hintlayout_setpassword_titleTxt);
        TextView goodTxt = (TextView) view2.findViewById(R.id.hintlayout_setpassword_goodTxt);
        TextView conclText = (TextView) view2.findViewById(R.id.hintlayout_setpassword_conclText);
        // The content box takes 80% of the display width; for example, 1080 px gives 864 px.
        FrameLayout.LayoutParams layout = new FrameLayout.LayoutParams((int) (display.getWidth() * 0.8), LinearLayout.LayoutParams.WRAP_CONTENT);

        linearLayout.setLayoutParams(layout);
        titleTxt.setText(title);
        goodTxt.setText("取消");
        conclText.setText("确定");
        // The moderation action runs from the cancle layout, the same layout that confirms in
        // hintBackDialog. The dialog is then dismissed whatever the action's result.
        cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (type == 1){
                    Gossip();
                }else if (type == 2){
                    kickedOut();
                }
                if (confirmDialog != null) {
                    confirmDialog.dismiss();
                }
            }
        });
        // The other button only closes the dialog without acting.
        goset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (confirmDialog != null) {
                    confirmDialog.dismiss();
                }

            }
        });
        confirmDialog.show();
    }

    /**
     * Removes fromAccount from the room; the outcome is shown only as a toast.
     */
    private void kickedOut() {
        Map<String, Object> extension = new HashMap<>();
        // The reason travels as the kick extension, so clients can read why the member was
        // removed.
        extension.put("reason","kick");
        NIMClient.getService(ChatRoomService.class)
                .kickMember(groupId, fromAccount, extension)
                .setCallback(new RequestCallback<Void>() {
                    @Override
                    public void onSuccess(Void param) {
                        SmallFeatureUtils.Toast("踢出成功");
                    }

                    @Override
                    public void onFailed(int code) {
                        SmallFeatureUtils.Toast("踢出失败");

                    }

                    @Override
                    public void onException(Throwable exception) {
                        SmallFeatureUtils.Toast("踢出失败");
                    }
                });
    }

    /**
     * Temporarily mutes fromAccount in this room for disable_time, the value from newInstance or
     * 60 by default. The true flag asks the SDK to notify about the mute.
     */
    private void Gossip() {
        MemberOption option = new MemberOption(groupId, fromAccount);
        NIMClient.getService(ChatRoomService.class)
                .markChatRoomTempMute(true, disable_time, option)
                .setCallback(new RequestCallback<Void>() {
                    @Override
                    public void onSuccess(Void  param) {
                        SmallFeatureUtils.Toast("禁言成功");

                    }

                    @Override
                    public void onFailed(int code) {
                        SmallFeatureUtils.Toast("禁言失败");
                    }

                    @Override
                    public void onException(Throwable exception) {
                        SmallFeatureUtils.Toast("禁言失败");
                    }
                });
    }
    /**
     * Builds and sends a web share for the picked platform. The page URL is derived once from
     * liveId and cached in withTargetUrl, so later shares reuse it even if liveId changes.
     */
    private ShareBoardlistener shareBoardlistener = new ShareBoardlistener() {
        @Override
        public void onclick(SnsPlatform snsPlatform, SHARE_MEDIA share_media) {

            String uid = preferenceUtil.getString("uid");
            // Only an empty or null cached URL is rebuilt; a URL already set is kept.
            if (TextUtils.isEmpty(withTargetUrl)) {
                withTargetUrl = "http://api.live-share.example:1520/api/liveSharingLook/" + liveId;
            }

            // The theme becomes the title and the introduction the description. Either may be null
            // if the fragment was not created through newInstance.
            web = new UMWeb(withTargetUrl);
            web.setTitle(myLiveTheme);//标题
            // The thumbnail is decoded from the app logo resource on every share; nothing is
            // cached.
            Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.logo);//资源文件
            UMImage image = new UMImage(activity, bitmap);
            web.setThumb(image);
            web.setDescription(liveIntroduction);//描述 ，活动详情
            // The result comes back through umShareListener, which only shows a toast.
            new ShareAction(activity).setPlatform(share_media).withMedia(web).setCallback(umShareListener).withFollow(getString(R.string.app_name)).share();
        }
    };

}
