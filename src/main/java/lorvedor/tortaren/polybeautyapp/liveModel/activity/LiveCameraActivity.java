/*
 * Runs the broadcaster's side of a live room. It starts the camera push through the AliCloudManage
 * singleton, joins the NIM chat room named by the groupId extra, and keeps the chat, gift, like,
 * viewer-count and points displays in step with room traffic. Entering the room gates everything
 * else: only its success callback sets the push URL, starts the ten-second viewer-count poll,
 * loads member avatars and fetches the broadcaster's points. Incoming room messages pass through
 * one observer that dispatches on message type or attachment class, and every chat line, received
 * or sent, is appended through notifyMsg on the main thread. Each OkGo server call sends the saved
 * token and opens the login screen when the server returns "-1".
 */
package lorvedor.tortaren.polybeautyapp.liveModel.activity;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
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
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.netease.nim.uikit.common.ui.dialog.DialogMaker;
import com.netease.nim.uikit.common.util.sys.ScreenUtil;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.StatusCode;
import com.netease.nimlib.sdk.auth.AuthServiceObserver;
import com.netease.nimlib.sdk.chatroom.ChatRoomMessageBuilder;
import com.netease.nimlib.sdk.chatroom.ChatRoomService;
import com.netease.nimlib.sdk.chatroom.ChatRoomServiceObserver;
import com.netease.nimlib.sdk.chatroom.constant.MemberQueryType;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomInfo;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMember;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessageExtension;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomStatusChangeData;
import com.netease.nimlib.sdk.chatroom.model.EnterChatRoomData;
import com.netease.nimlib.sdk.chatroom.model.EnterChatRoomResultData;
import com.netease.nimlib.sdk.chatroom.model.MemberOption;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.uinfo.UserInfoProvider;
import com.netease.nimlib.sdk.uinfo.UserService;
import com.orhanobut.logger.Logger;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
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
import lorvedor.tortaren.polybeautyapp.appview.giftpackage.BSRGiftLayout;
import lorvedor.tortaren.polybeautyapp.appview.giftpackage.GiftAnmManager;
import lorvedor.tortaren.polybeautyapp.callback.StringDialogCallback;
import lorvedor.tortaren.polybeautyapp.giftlibrary.widget.GiftControl;
import lorvedor.tortaren.polybeautyapp.giftlibrary.widget.GiftFrameLayout;
import lorvedor.tortaren.polybeautyapp.giftlibrary.widget.GiftModel;
import lorvedor.tortaren.polybeautyapp.http.HttpUtils;
import lorvedor.tortaren.polybeautyapp.liveModel.adapters.TCChatMsgListAdapter;
import lorvedor.tortaren.polybeautyapp.liveModel.adapters.TCUserAvatarListAdapter;
import lorvedor.tortaren.polybeautyapp.liveModel.bean.SeePersonBean;
import lorvedor.tortaren.polybeautyapp.liveModel.bean.SeePersonInfo;
import lorvedor.tortaren.polybeautyapp.liveModel.bean.TCChatEntity;
import lorvedor.tortaren.polybeautyapp.liveModel.bean.TCSimpleUserInfo;
import lorvedor.tortaren.polybeautyapp.liveModel.manager.AliCloudManage;
import lorvedor.tortaren.polybeautyapp.liveModel.modul.CustomAttachment;
import lorvedor.tortaren.polybeautyapp.liveModel.modul.EnterHouseliveAttachment;
import lorvedor.tortaren.polybeautyapp.liveModel.modul.ExitHouseliveAttachment;
import lorvedor.tortaren.polybeautyapp.liveModel.modul.GagNewsAttachment;
import lorvedor.tortaren.polybeautyapp.liveModel.modul.GiftAttachment;
import lorvedor.tortaren.polybeautyapp.liveModel.modul.LikeAttachment;
import lorvedor.tortaren.polybeautyapp.liveModel.modul.LiveEnterFrontDeskAttachment;
import lorvedor.tortaren.polybeautyapp.liveModel.modul.LiveFromFrontDeskBackAttachment;
import lorvedor.tortaren.polybeautyapp.liveModel.modul.LiveSeeNumAttachment;
import lorvedor.tortaren.polybeautyapp.liveModel.modul.TextAttachment;
import lorvedor.tortaren.polybeautyapp.liveModel.utils.TCUtils;
import lorvedor.tortaren.polybeautyapp.liveModel.view.TCInputTextMsgDialog;
import lorvedor.tortaren.polybeautyapp.utils.GlideUtils;
import lorvedor.tortaren.polybeautyapp.utils.SmallFeatureUtils;
import lorvedor.tortaren.polybeautyapp.wxapi.LoginActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 这个类是用于直播室主播信息类
 */
@SuppressWarnings("all")
public class LiveCameraActivity extends NewBaseActivity implements View.OnClickListener, AliCloudManage.LiveFinishInterface, TCInputTextMsgDialog.OnTextSendListener {
    @BindView(R.id.activity_livecamera_heartlayout) TCHeartLayout mHeartLayout;//点赞动画布局
    @BindView(R.id.activity_livecamera_surfaceView) SurfaceView mSurfaceView;//视频显示画面
    /**
     * Always false here, so createLayout requests portrait orientation and hands the same flag to
     * AliCloudManage; flipping it would switch both to landscape together.
     */
    private boolean screenOrientation=false;//屏幕方向
    /**
     * Registered in createLayout for the "EXIT_APP" action and unregistered in onDestroy, so the
     * activity stops reacting once destroyed.
     */
    private BroadcastReceiver mExitBroadcastReceiver;
    private LocalBroadcastManager mLocalBroadcatManager;
    /**
     * Value carried by the viewer-count custom message that handleLiveSeeNum sends to the room.
     */
    private int lTotalMemberCount=0;//群组总人数
    private TCInputTextMsgDialog mInputTextMsgDialog;
    /**
     * Created lazily with init(2, 1) the first time a like attachment arrives; later like messages
     * reuse the same instance.
     */
    private TCFrequeControl mLikeFrequeControl;
    /**
     * Handed to AliCloudManage before the surface is initialised; it is true when handed over.
     */
    private boolean mHasPermission=true;
    /**
     * Read back from AliCloudManage after initCreateLive has run, so both preview sizes reflect
     * what that call set up.
     */
    private int mPreviewWidth = 0;//预览宽度
    private int mPreviewHeight = 0;//预览高度
    @BindView(R.id.activity_livecamera_chatlistview) ListView chatlistview;//聊天消息刷新
    private TCChatMsgListAdapter mChatMsgListAdapter;
    /**
     * Backing list of the chat ListView. Only notifyMsg changes it, always through mHandler on the
     * main thread, and it trims the list once it grows past 1000 entries.
     */
    private ArrayList<TCChatEntity> mArrayListChatEntity;
    @BindView(R.id.activity_livecamera_closeBtn) ImageView closeBtn;//直播主界面关闭按钮
    @BindView(R.id.activity_livecamera_flashBtn) ImageView flashBtn;//闪光灯
    @BindView(R.id.activity_livecamera_switchcamBtn) ImageView switchcamBtn;//前后镜头切换
    @BindView(R.id.activity_livecamera_beautyBtn) ImageView beautyBtn;//美颜开启关闭按钮
    private String liveTheme;//直播话题
    private String liveid;//直播id
    private String liveIntroduction;//直播简单介绍信息
    private String imgUrl;//用户头像
    private String phoneStr;//用户手机号
    private  String userAcctount;//用户名字id
    @BindView(R.id.activity_livecamera_headlin) LinearLayout hedln;
    private int marginTop;
    @BindView(R.id.activity_livecamera_playerImg) ImageView playerImg;//主播头像
    @BindView(R.id.activity_livecamera_inputEdtxt) TextView inputEdtxt;//输入框
    @BindView(R.id.activity_livecamera_seeNumTxt) TextView seeNumTxt;//观看人数
    @BindView(R.id.activity_livecamera_ddNumTxt) TextView ddNumTxt;//当前点点
    @BindView(R.id.activity_livecamera_liveNumTxt) TextView liveNumTxt;//房间号
    @BindView(R.id.activity_livecamera_startTimeTxt) TextView startTimeTxt;//开始倒数
    @BindView(R.id.activity_livecamera_liveShareBtn) ImageView liveShareBtn;//直播分享
    /**
     * Rebuilt on every share-board click from the current theme, introduction and share link.
     */
    private UMWeb web;
    @BindView(R.id.activity_livecamera_sonhorlstvw) RecyclerView mUserAvatarList;
    TCUserAvatarListAdapter mAvatarListAdapter;
    /**
     * Created lazily by fetchOnlineCount; onDestroy cancels it and sets it back to null.
     */
    private Timer timer;
    /**
     * Viewer count shown in seeNumTxt. The entry member load writes the raw member count and the
     * periodic poll writes a scaled online count; the member popup header and liveFinish both read
     * it.
     */
    private int robotCount;
    /**
     * Broadcaster's points parsed by getPusherInfoUrl; it falls back to 0 when the server value is
     * empty or not all digits.
     */
    private int totalddnum = 0;
    @BindView(R.id.activity_livecamera_giftlayout1) GiftFrameLayout giftFrameLayout1;
    @BindView(R.id.activity_livecamera_giftlayout2) GiftFrameLayout giftFrameLayout2;
    @BindView(R.id.activity_livecamera_giftlayout) BSRGiftLayout giftLayout;//礼物动画最大组合产生
    /**
     * Replaced with a new instance each time a gift with effects "2" arrives.
     */
    private GiftAnmManager giftAnmManager;
    /**
     * Shows combo gift banners in the two GiftFrameLayouts that createLayout assigns to it.
     */
    private GiftControl giftControl;
    private String projectName;
    /**
     * Chat room id from the intent. It is used to enter the room, send every message, query
     * members and as the roomid of the mute-all request.
     */
    private String groupId;
    /**
     * Handed to AliCloudManage only after the chat room has been entered successfully.
     */
    private String pushUrl;
    /**
     * These popup views are looked up again on each initUserWindow call, so they always point into
     * the reused member popup.
     */
    private LinearLayout llRootView;
    private LinearLayout llGroup;
    private TextView userNumber;
    private ImageView imgClose;
    @BindView(R.id.activity_livecamera_more_img) ImageView mUserAvatarMore;
    private TextView popUserTypeTxt;
    private PopupWindow popupUserWindow;
    private View popwindowUserView;
    /**
     * Camera choice from the intent. When false, createLayout shows the flash button and the
     * camera-off icon; when true it hides the flash button.
     */
    private boolean faceBl;
    /**
     * Starts as !faceBl, so the first camera toggle flips from the state createLayout drew. When
     * true the flash button is visible.
     */
    private boolean isswitch=false;
    /**
     * True means beauty is switched off: onClick passes !isOpening to openingCloseBeauty.
     */
    private boolean isOpening=false;
    /**
     * Tracks the torch state so the flash icon and the AliCloudManage call always match.
     */
    private boolean isflashlamp=false;
    @BindView(R.id.activity_livecamera_thegagImg) ImageView thegagImg;
    /**
     * Current mute-all state. It is flipped before the request is sent and restored by revertGag
     * if the server does not confirm.
     */
    private boolean thegagBl=false;
    /**
     * Share link. It is filled with a link derived from liveid on the first share click and reused
     * afterwards.
     */
    private String withTargetUrl;

    @Override
    public void createLayout() {
        // ButterKnife.bind must follow setContentView so that the @BindView fields resolve; every
        // bound view touched below depends on this order.
        setContentView(R.layout.activity_live_camera);
        ButterKnife.bind(this);
        // Keeps the screen on while broadcasting, so the preview and push are not interrupted by
        // the display sleeping.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // Created here because getGroupMembersList clears it, and that runs from the room-entry
        // callback started later in this method.
        memberOptioList=new ArrayList<>();
        // Twenty dp converted to pixels becomes the top margin of the header row, for example
        // about 40 px at density 2.0.
        marginTop = ScreenUtil.dip2px(20);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) hedln.getLayoutParams();
        layoutParams.setMargins(0, marginTop, 0, 0);
        hedln.setLayoutParams(layoutParams);
        // Extras are nested in a Bundle under "bundle". Without it every string stays null and
        // faceBl stays false, so the room entry below is attempted with a null groupId.
        if (getIntent()!=null){
            Bundle bundle = getIntent().getBundleExtra("bundle");
            if (bundle!=null){
                    liveIntroduction = bundle.getString("liveIntroduction");
                    liveid = bundle.getString("liveid");
                    userAcctount= bundle.getString("userAcctount");
                    liveTheme=bundle.getString("liveTheme");
                    pushUrl=bundle.getString("pushUrl");
                    groupId=bundle.getString("groupId");
                    imgUrl=bundle.getString("imgUrl");
                    faceBl=bundle.getBoolean("faceBl");
            }
        }
        Logger.d("faceBl--->"+faceBl);
        // Derives the camera toggle state from faceBl so that the icon logic in onClick agrees
        // with the branch chosen a few lines below.
        isswitch=!faceBl;
        //用户弹窗赛选
        popwindowUserView = LayoutInflater.from(LiveCameraActivity.this).inflate(R.layout.dialog_userlise_live, null);
        popupUserWindow = new PopupWindow(popwindowUserView,
                WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT, true);
        mLocalBroadcatManager = LocalBroadcastManager.getInstance(this);//只在自己的应用内发送接收广播
        mExitBroadcastReceiver = new LiveCameraActivity.ExitBroadcastRecevier();
        // The local broadcast manager delivers only in-app broadcasts, and the filter limits them
        // to the "EXIT_APP" action.
        mLocalBroadcatManager.registerReceiver(mExitBroadcastReceiver, new IntentFilter("EXIT_APP"));
        // Configures the AliCloudManage singleton in this order. Registering this activity as
        // LiveFinishInterface lets liveFinish be called back when the broadcast ends.
        AliCloudManage.getInstance().setmHasPermission(mHasPermission);
        AliCloudManage.getInstance().initSurface(mSurfaceView);
        AliCloudManage.getInstance().setLiveFinishInterface(this);
        setRequestedOrientation(screenOrientation? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        AliCloudManage.getInstance().initCreateLive(this,faceBl);
        AliCloudManage.getInstance().setScreenOrientation(screenOrientation);
        mArrayListChatEntity = new ArrayList<TCChatEntity>();
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mUserAvatarList.setLayoutManager(layoutManager);
        // Read after initCreateLive, so the values come from the session that call created.
        mPreviewWidth = AliCloudManage.getInstance().getmPreviewWidth();//预览宽度
        mPreviewHeight = AliCloudManage.getInstance().getmPreviewHeight();//预览高度
        // The adapter shares mArrayListChatEntity, so notifyMsg only has to add to that list and
        // notify.
        mChatMsgListAdapter = new TCChatMsgListAdapter(this, chatlistview, mArrayListChatEntity);//聊天列表
        chatlistview.setAdapter(mChatMsgListAdapter);
        mInputTextMsgDialog = new TCInputTextMsgDialog(this, R.style.InputDialog);//键盘
        mInputTextMsgDialog.setmOnTextSendListener(this);
        giftControl = new GiftControl(this);
        // GiftControl alternates between these two frame layouts to show up to two gift banners at
        // once.
        giftControl.setGiftLayout(giftFrameLayout1, giftFrameLayout2);
        // Observers are registered before the room is entered, so messages that arrive right after
        // entry are already handled.
        registerObservers(true);
        // Same icon and flash visibility as the isswitch true branch in onClick, which keeps both
        // paths consistent.
        if (!faceBl){//前置摄像头
            switchcamBtn.setBackgroundResource(R.drawable.live_cameraoff);
            flashBtn.setVisibility(View.VISIBLE);
        }else {//后置摄像头
            switchcamBtn.setBackgroundResource(R.drawable.live_cameraon);
            flashBtn.setVisibility(View.GONE);
        }
        showHeadIcon(imgUrl);
        // Asynchronous; the push URL, viewer polling, member list and points all start from its
        // success callback.
        addLiveRoom(groupId);
        // initEvent dereferences this adapter, so it relies on createLayout having already run.
        mAvatarListAdapter = new TCUserAvatarListAdapter(this);
        mUserAvatarList.setAdapter(mAvatarListAdapter);
    }

    @Override
    public void initEvent() {
        inputEdtxt.setOnClickListener(this);
        flashBtn.setOnClickListener(this);
        switchcamBtn.setOnClickListener(this);
        beautyBtn.setOnClickListener(this);
        closeBtn.setOnClickListener(this);
        liveShareBtn.setOnClickListener(this);
        mUserAvatarMore.setOnClickListener(this);
        thegagImg.setOnClickListener(this);
        // WEIXIN members are shown from the data already in the avatar list without a request; any
        // other type is looked up on the server with its account and type.
        mAvatarListAdapter.setUserImgItemClickListener(new TCUserAvatarListAdapter.UserImgItemClickListener() {
            @Override
            public void userImgClick(TCSimpleUserInfo tcSimpleUserInfo) {
                if (tcSimpleUserInfo!=null){
                     String userid = tcSimpleUserInfo.userid;
                     String nickname = tcSimpleUserInfo.nickname;
                     String headpic = tcSimpleUserInfo.headpic;
                    String httpType = tcSimpleUserInfo.httpType;
                    if (httpType.equals("WEIXIN")){
                        SeePersonInfo seePersonInfo = new SeePersonInfo();
                        seePersonInfo.setUrl(headpic);
                        seePersonInfo.setNickname(nickname);
                        showPersonInfoWindow(seePersonInfo,"WEIXIN");
                    }else {
                        getPersonInfoUrl(userid, httpType);
                    }

                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards the result to the share SDK so it can finish flows that returned through a
        // platform activity.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.activity_livecamera_more_img://所有用户
                createUserWindow();
                break;
            case R.id.activity_livecamera_inputEdtxt:
                showInputMsgDialog();
                break;
            case R.id.activity_livecamera_flashBtn://闪光灯
                // Flips the flag first, then updates the icon and applies the same value to the
                // camera, so the UI and torch stay in step.
                isflashlamp=!isflashlamp;
                if (isflashlamp){
                    flashBtn.setBackgroundResource(R.drawable.live_flashon);
                }else {
                    flashBtn.setBackgroundResource(R.drawable.live_flash);
                }
                AliCloudManage.getInstance().flashlamp(isflashlamp);
                break;
            case R.id.activity_livecamera_switchcamBtn://前后摄像头
                // Per the branch comments, true means the front camera. The flash button is shown
                // only in that state, matching createLayout.
                isswitch=!isswitch;
                if (isswitch){//前置镜头
                    switchcamBtn.setBackgroundResource(R.drawable.live_cameraoff);
                    flashBtn.setVisibility(View.VISIBLE);
                }else {//后置
                    switchcamBtn.setBackgroundResource(R.drawable.live_cameraon);
                    flashBtn.setVisibility(View.GONE);
                }
                AliCloudManage.getInstance().switchCamera();
                break;
            case R.id.activity_livecamera_beautyBtn://美颜
                // Worked case: isOpening starts false, the first tap sets it true, shows the
                // beauty-off icon and passes false to openingCloseBeauty.
                isOpening=!isOpening;
                if (!isOpening){
                    beautyBtn.setBackgroundResource(R.drawable.live_beauty);
                }else {
                    beautyBtn.setBackgroundResource(R.drawable.live_beautyoff);
                }
                AliCloudManage.getInstance().openingCloseBeauty(!isOpening);
                break;
            case R.id.activity_livecamera_liveShareBtn:

                // Centered board with no item backgrounds and a cancel button; a platform tap is
                // handled by shareBoardlistener, not by ShareAction itself.
                ShareBoardConfig shareBoard = new ShareBoardConfig();
                shareBoard.setShareboardPostion(ShareBoardConfig.SHAREBOARD_POSITION_CENTER);
                shareBoard.setMenuItemBackgroundShape(ShareBoardConfig.BG_SHAPE_NONE);
                shareBoard.setCancelButtonVisibility(true);
                shareBoard.setIndicatorColor(Color.rgb(0xE9, 0xEF, 0xF2), Color.rgb(0xE9, 0xEF, 0xF2));
                new ShareAction(this).setDisplayList(SHARE_MEDIA.WEIXIN,SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.QQ, SHARE_MEDIA.QZONE).setShareboardclickCallback(shareBoardlistener).open(shareBoard);
                break;
            case R.id.activity_livecamera_thegagImg:
                // The toggle is applied to the UI before the server answers; getTotalMuteallData
                // reverts it if the server does not confirm.
                thegagBl=!thegagBl;
                if (thegagBl){
                    thegagImg.setBackgroundResource(R.drawable.gag_icon);
                }else {
                    thegagImg.setBackgroundResource(R.drawable.speak_icon);
                }
                getTotalMuteallData();
                break;
            case R.id.activity_livecamera_closeBtn:
                // Closing and pressing back both go through the same confirmation dialog instead
                // of finishing directly.
                AliCloudManage.getInstance().hintBackDialog("是否退出直播");
                break;
            // This id belongs to the member popup's close image, which initUserWindow wires to
            // this listener.
            case R.id.dialog_userlist_close://点击用户弹窗
                if (popupUserWindow != null && popupUserWindow.isShowing()) {
                    popupUserWindow.dismiss();
                }
                break;
            default:
                break;
        }
    }
    private ShareBoardlistener shareBoardlistener=new ShareBoardlistener() {
        @Override
        public void onclick(SnsPlatform snsPlatform, SHARE_MEDIA share_media) {
            // The fallback link is built from liveid only when no link is cached yet, then kept in
            // withTargetUrl for later shares.
            if (TextUtils.isEmpty(withTargetUrl)) {
                withTargetUrl = "http://share.example:1520/api/liveSharingLook/"+liveid;
            }
            web = new UMWeb(withTargetUrl);
            web.setTitle(liveTheme);
            // The thumbnail is decoded from the app logo on every share click.
            Bitmap bitmap =BitmapFactory.decodeResource(getResources(), R.mipmap.logo);
            UMImage thumb = new UMImage(LiveCameraActivity.this,bitmap);
            web.setThumb(thumb);
            web.setDescription(liveIntroduction);
            // Follows the tapped platform and reports the outcome to umShareListener, which only
            // shows a toast.
            new ShareAction(LiveCameraActivity.this)
                    .setPlatform(share_media)
                    .withMedia(web)
                    .setCallback(umShareListener)
                    .withFollow(getString(R.string.app_name))
                    .share();
        }
    };

    /**
     * Only shows toasts for success, failure and cancel; the start of a share is ignored.
     */
    private UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onResult(SHARE_MEDIA platform) {

            SmallFeatureUtils.Toast("分享成功啦");
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            SmallFeatureUtils.Toast("分享失败啦");
        }

        @Override
        public void onStart(SHARE_MEDIA platform) {
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {

            SmallFeatureUtils.Toast("分享取消了");
        }
    };
    private void creatPlayer(){
        // Setting the push URL is deferred to this point so it happens only once the chat room has
        // been entered.
        AliCloudManage.getInstance().setPushUrl(pushUrl);
    }
    /**
     * Rebuilt by each getGroupMembersList call with one entry per fetched account; its size
     * becomes the viewer count after entry.
     */
    private List<MemberOption> memberOptioList;
    /**
     * 处理直播房间人数
     */
    private void handleLiveSeeNum() {
        // Called for each room-entry notice. It sends lTotalMemberCount as a custom attachment,
        // and the outcome is only logged.
        LiveSeeNumAttachment liveSeeNumAttachment = new LiveSeeNumAttachment();
        liveSeeNumAttachment.setLiveSeeCount(lTotalMemberCount);
        ChatRoomMessage message = ChatRoomMessageBuilder.createChatRoomCustomMessage(groupId,liveSeeNumAttachment);
        NIMClient.getService(ChatRoomService.class).sendMessage(message,false).setCallback(new RequestCallback<Void>() {
            @Override
            public void onSuccess(Void aVoid) {

                Logger.d("发送消息成功");
            }

            @Override
            public void onFailed(int i) {
                Logger.d("onFailed--->"+i);
            }

            @Override
            public void onException(Throwable throwable) {
                Logger.d("消息发送失败");
            }
        });

    }

    /**
     * 输入框消息发送
     * @param msg
     * @param tanmuOpen
     */
    @Override
    public void onTextSend(String msg, boolean tanmuOpen) {
        UserInfoProvider.UserInfo userInfo = NIMClient.getService(UserService.class).getUserInfo(userAcctount);
        if (userInfo!=null){//如果不为空
            userInfo.getName();
        }
        // The sender name comes from the stored nickname and is used both in the attachment and in
        // the local chat line.
        final String myNiakname= preferenceUtil.getString("nickname");
        TextAttachment textAttachment=new TextAttachment();
        textAttachment.setSendMsg(msg);
        textAttachment.setSendName(myNiakname);
        // The room receives a plain text message built from msg and groupId.
        ChatRoomMessage message = ChatRoomMessageBuilder.createChatRoomTextMessage(groupId,msg);
        // Local echo of the sent line. It uses type 8 like incoming text and is added only in
        // onSuccess, so a failed send leaves no line in the list.
        final TCChatEntity entity = new TCChatEntity();
        entity.setContext(msg);
        entity.setSenderName(myNiakname);//自己发的消息
        entity.setType(8);
        entity.setMsgTypeInt(1);
        NIMClient.getService(ChatRoomService.class).sendMessage(message,false).setCallback(new RequestCallback<Void>() {
            @Override
            public void onSuccess(Void aVoid) {
                Logger.d("发送消息成功");
                //发送消息成功，局部刷新消息列表
                notifyMsg(entity);
            }

            @Override
            public void onFailed(int i) {

            }

            @Override
            public void onException(Throwable throwable) {
                Logger.d("消息发送失败");
            }
        });
    }

    /**
     * 直播禁言消息
     * 发送自定义消息---文本消息
     */
    private void sendCustomMessage(GagNewsAttachment textAttachment) {
        // Sends the mute notice as a custom room message; the result is only logged.
        ChatRoomMessage message = ChatRoomMessageBuilder.createChatRoomCustomMessage(groupId,textAttachment);
        NIMClient.getService(ChatRoomService.class).sendMessage(message,false).setCallback(new RequestCallback<Void>() {
            @Override
            public void onSuccess(Void aVoid) {

                Logger.d("发送消息成功");
            }

            @Override
            public void onFailed(int i) {
                Logger.d("onFailed--->"+i);
            }

            @Override
            public void onException(Throwable throwable) {
                Logger.d("消息发送失败");
            }
        });
    }


    /**
     * 显示头像
     * @param pushUrl 头像地址
     */
    private void showHeadIcon(String pushUrl) {
        // Loads the broadcaster's avatar (the imgUrl extra) only when on the main thread; called
        // from anywhere else it draws nothing.
        if (Util.isOnMainThread()) {
            GlideUtils.loadImgUtils(this, pushUrl, playerImg,
                    R.drawable.default_personimg,R.drawable.default_personimg);

        }

    }

    /**
     *  弹出信息输入弹窗
     */
    private void showInputMsgDialog() {
        // Each time the dialog opens, its window is stretched to the full display width and asked
        // to show the keyboard and resize for it.
        WindowManager windowManager = getWindowManager();
        Display display = windowManager.getDefaultDisplay();
        WindowManager.LayoutParams lp = mInputTextMsgDialog.getWindow().getAttributes();
        lp.width = display.getWidth(); //设置宽度
        mInputTextMsgDialog.getWindow().setAttributes(lp);
        mInputTextMsgDialog.setCancelable(true);
        mInputTextMsgDialog.getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE
                        | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        mInputTextMsgDialog.show();
    }

    /**
     * 加入房间
     *
     * @param roomId 房间id
     */
    private void addLiveRoom(String roomId) {
        // Entering the room is asynchronous; the callback runs the setup steps that need the room
        // to exist.
        EnterChatRoomData enterChatRoomData = new EnterChatRoomData(roomId);
        NIMClient.getService(ChatRoomService.class).enterChatRoom(enterChatRoomData).setCallback(new RequestCallback<EnterChatRoomResultData>() {
            @Override
            public void onSuccess(EnterChatRoomResultData enterChatRoomResultData) {
                Logger.d(enterChatRoomResultData.toString());
                // Order on success: show the room number, hand over the push URL, start the
                // periodic count, load members with "enter" so the count label is set, then fetch
                // the points.
                liveNumTxt.setText("直播号： " + roomId);
                creatPlayer();
                fetchOnlineCount();
                getGroupMembersList("enter");
                getPusherInfoUrl();

            }

            @Override
            public void onFailed(int i) {
                Logger.d("onFailed" + i);
                // A failed entry asks the broadcaster whether to leave; an exception is only
                // printed.
                AliCloudManage.getInstance().hintBackDialog("加入房间失败,是否退出直播");

            }

            @Override
            public void onException(Throwable throwable) {
                throwable.printStackTrace();
            }
        });
    }

    /**
     * The same method subscribes with true and unsubscribes with false, so onDestroy undoes
     * exactly what createLayout set up.
     */
    private void registerObservers(boolean register) {
        NIMClient.getService(ChatRoomServiceObserver.class).observeOnlineStatus(onlineStatus, register);//聊天室状态改变
        NIMClient.getService(AuthServiceObserver.class).observeOnlineStatus(userStatusObserver, register);//检测用户状态
        NIMClient.getService(ChatRoomServiceObserver.class).observeReceiveMessage(incomingChatRoomMsg, register);//接受消息监听
    }

    private void startAnimation() {
        // A new manager is built for each effect gift, bound to the combined gift layout.
        giftAnmManager = new GiftAnmManager(giftLayout, this);
        giftAnmManager.showCarOne();
    }

    private void clearChatRoom() {
        // Reached when the account cannot log in again automatically. Like every login redirect
        // here, it uses request code 1001.
        SmallFeatureUtils.Toast("您的账号被踢出下线，请注意账号信息安全");
        Intent intent = new Intent();
        intent.setClass(LiveCameraActivity.this, LoginActivity.class);
        startActivityForResult(intent, 1001);
    }

    /**
     * Message code for the countdown; each step carries the remaining number in msg.obj.
     */
    private static final int START_COUNTING = 1;

    /**
     * Created at field initialisation on the activity's thread, so posts to it, including those
     * from notifyMsg, run on the main looper.
     */
    private MyHandler mHandler = new MyHandler();

    private class MyHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case START_COUNTING: {
                    // Worked case: obj 3 shows 3, 2, 1 and then 0 at one-second steps; at 0 no
                    // animation starts and the text is hidden.
                    int num = (int) msg.obj;
                    Animator animator = AnimatorInflater.loadAnimator(LiveCameraActivity.this, R.animator.countdownanimation);
                    // Pivot at the top-left corner, so the countdown animation scales and rotates
                    // around that corner.
                    startTimeTxt.setPivotX(0f);
                    startTimeTxt.setPivotY(0f);
                    startTimeTxt.invalidate();
                    animator.setTarget(startTimeTxt);
                    startTimeTxt.setText("" + num);
                    if (num > 0) {
                        animator.start();
                        // Each step schedules the next one with num - 1 one second later, so the
                        // chain stops by itself at 0.
                        Message newMsg = obtainMessage();
                        newMsg.what = START_COUNTING;
                        newMsg.obj = num - 1;
                        sendMessageDelayed(newMsg, 1000);
                    } else {
                        startTimeTxt.setVisibility(View.GONE);
                    }
                }
                break;
            }
        }
    }


    /**
     * Ten seconds in milliseconds, used as both the first delay and the period of the viewer-count
     * poll.
     */
    private static final int FETCH_ONLINE_PEOPLE_COUNTS_DELTA = 10 * 1000;
    Observer<StatusCode> userStatusObserver = new Observer<StatusCode>() {
        @Override
        public void onEvent(StatusCode code) {
            Logger.d("用户变化回调");
            // wontAutoLogin covers the states in which the SDK will not log back in by itself, and
            // those send the broadcaster to the login screen.
            if (code.wontAutoLogin()) {
                clearChatRoom();
            }
        }
    };
    /**
     * 直播聊天监听
     */
    Observer<List<ChatRoomMessage>> incomingChatRoomMsg = new Observer<List<ChatRoomMessage>>() {

        @Override
        public void onEvent(final List<ChatRoomMessage> messages) {
            Logger.d("发送消息回调");
            // A null or empty batch is ignored; otherwise each message is handled in order.
            if (messages == null || messages.isEmpty()) {
                return;
            } else {
                for (ChatRoomMessage temp : messages) {
                    MsgTypeEnum msgTypeEnum = temp.getMsgType();
                    ChatRoomMessageExtension chatRoomMessageExtension = temp.getChatRoomMessageExtension();
                    final  String nickname = chatRoomMessageExtension.getSenderNick();//该消息的发送者昵称
                    final  String id = temp.getFromAccount();
                        // Message type value 0 is treated as chat text and shown as a type 8 line
                        // with the sender's nickname.
                        if (temp != null && msgTypeEnum.getValue() == 0) {
                            if (temp != null) {
                                Logger.d("消息内容:---" + temp.getContent());
                                TCChatEntity entity = new TCChatEntity();
                                entity.setContext(temp.getContent());
                                entity.setSenderName(nickname);
                                entity.setType(8);
                                notifyMsg(entity);
                            }

                        } else if (temp != null && (temp.getAttachment() instanceof GiftAttachment)) {//礼物赠送
                            GiftAttachment giftAttachment= (GiftAttachment) temp.getAttachment();
                            String account = temp.getFromAccount();
                            final String giftID = giftAttachment.getId();
                            final String giftName = giftAttachment.getName();
                            giftAttachment.getDdCount();
                            final String giftImage = giftAttachment.getGiftImage();
                            String  effects = giftAttachment.getEffects();
                            String  headImage= giftAttachment.getHeadImage();
                            if (Util.isOnMainThread()) {
                                // Each gift message adds a single unit to GiftControl, which
                                // combines repeats. The end callback reports the combined count,
                                // for example a 5 yields a line saying 5 were sent, with the gift
                                // image.
                                giftControl.loadGift(new GiftModel(giftID, giftName, 1, giftImage, account, nickname, headImage  ,System.currentTimeMillis()), new GiftFrameLayout.EndGiftNumInterface() {
                                    @Override
                                    public void endGiftState(int endGiftNum) {
                                        //礼物赠送提示
                                        TCChatEntity entity = new TCChatEntity();
                                        entity.setContext("送了"+endGiftNum+"个 " +giftName );
                                        entity.setSenderName(nickname);
                                        entity.setType(0);//礼物赠送
                                        entity.setGiftImgSrc(giftImage);
                                        notifyMsg(entity);
                                    }
                                });
                            }
                            // Effects "2" additionally plays the full-layout animation.
                            if (effects.equals("2")) {//礼物特效
                                startAnimation();
                            }
                            // Points change with gifts, so the broadcaster's points are fetched
                            // again after each one.
                            getPusherInfoUrl();//更新点点值
                        }else if(temp.getAttachment() instanceof LikeAttachment){//点赞
                            // Each like attachment adds one floating heart.
                            if (mLikeFrequeControl == null) {//滚动爱心
                                mLikeFrequeControl = new TCFrequeControl();
                                mLikeFrequeControl.init(2, 1);
                            }
                            if (mHeartLayout != null) {
                                mHeartLayout.addFavor();
                            }
                        }else if (temp != null&&(temp.getAttachment() instanceof EnterHouseliveAttachment)){//进入房间
                            // Entry notice as a type 2 line. It then sends the count message and
                            // reloads members with "exit", which refreshes the avatars but leaves
                            // the count label alone.
                            TCChatEntity entity = new TCChatEntity();
                            entity.setContext("加入了房间");
                            entity.setSenderName(nickname);
                            entity.setType(2);
                            notifyMsg(entity);
                            handleLiveSeeNum();
                            getGroupMembersList("exit");
                        }else if (temp != null&&(temp.getAttachment() instanceof ExitHouseliveAttachment)){//退出房间
                            // Leave notice as a type 3 line; the leaver's avatar is removed by the
                            // sender account.
                            TCChatEntity entity = new TCChatEntity();
                            entity.setContext("离开了房间");
                            entity.setSenderName(nickname);
                            entity.setType(3);
                            notifyMsg(entity);
                            mAvatarListAdapter.removeItem(id);
                       }
              }
            }
        }
    };
    /**
     * 聊天室状态变化
     */
    Observer<ChatRoomStatusChangeData> onlineStatus = new Observer<ChatRoomStatusChangeData>() {
        @Override
        public void onEvent(ChatRoomStatusChangeData status) {
            // Only the connecting and logging-in states change the loading dialog text; every
            // other status is ignored.
            if (status.status == StatusCode.CONNECTING) {

                DialogMaker.updateLoadingMessage("连接中...");

            } else if (status.status == StatusCode.LOGINING) {

                DialogMaker.updateLoadingMessage("登录中...");

            }
        }
    };

    /**
     * 从服务器中获取在线人数
     */
    private void fetchOnlineCount() {
        // The timer is created on first use; onDestroy cancels it.
        if (timer == null) {
            timer = new Timer();
        }
        timer.schedule(new TimerTask() {
            public void run() {
                // Runs on the timer's thread every ten seconds and asks the SDK for the room's
                // current info.
                NIMClient.getService(ChatRoomService.class).fetchRoomInfo(groupId)
                        .setCallback(new RequestCallback<ChatRoomInfo>() {
                            @Override
                            public void onSuccess(ChatRoomInfo chatRoomInfo) {
                                // The online count is scaled by a tier: up to 100 times 25, up to
                                // 300 times 12, up to 500 times 7, up to 700 times 5, up to 1000
                                // times 3, and above that times 1.5. For example, 80 gives 2000,
                                // 250 gives 3000 and 1200 gives 1800.
                                if (chatRoomInfo.getOnlineUserCount() <= 100) {
                                    robotCount = chatRoomInfo.getOnlineUserCount() * 25;
                                } else if (chatRoomInfo.getOnlineUserCount() > 100 && chatRoomInfo.getOnlineUserCount() <= 300) {
                                    robotCount = chatRoomInfo.getOnlineUserCount() * 12;
                                } else if (chatRoomInfo.getOnlineUserCount() > 300 && chatRoomInfo.getOnlineUserCount() <= 500) {
                                    robotCount = chatRoomInfo.getOnlineUserCount() * 7;
                                } else if (chatRoomInfo.getOnlineUserCount() > 500 && chatRoomInfo.getOnlineUserCount() <= 700) {
                                    robotCount = chatRoomInfo.getOnlineUserCount() * 5;
                                } else if (chatRoomInfo.getOnlineUserCount() > 700 && chatRoomInfo.getOnlineUserCount() <= 1000) {
                                    robotCount = chatRoomInfo.getOnlineUserCount() * 3;
                                } else {
                                    // The cast truncates, so 1001 times 1.5 = 1501.5 becomes 1501.
                                    robotCount = (int) (chatRoomInfo.getOnlineUserCount() * 1.5);
                                }
                                // Overwrites the raw count that getGroupMembersList("enter") put
                                // in the label.
                                seeNumTxt.setText(String.format("%s人", String.valueOf(robotCount)));
                            }

                            @Override
                            public void onFailed(int i) {

                            }

                            @Override
                            public void onException(Throwable throwable) {

                            }
                        });
            }
        }, FETCH_ONLINE_PEOPLE_COUNTS_DELTA, FETCH_ONLINE_PEOPLE_COUNTS_DELTA);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases, in turn, the exit receiver, the SDK observers, the push session and the poll
        // timer, so no callbacks reach the destroyed activity.
        mLocalBroadcatManager.unregisterReceiver(mExitBroadcastReceiver);
        registerObservers(false);
        AliCloudManage.getInstance().onDestroyAliPush();
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    @Override
    public void onBackPressed() {
        // Back is routed into the exit confirmation instead of finishing the activity.
        AliCloudManage.getInstance().hintBackDialog("是否退出直播");
    }

    /**
     *  结束直播服务器请求
     */
    public void getOverLiveData() {
        Map<String, String> params = new HashMap<>();
        params.put("token", token);
        // Posts only the token to the end-live endpoint; StringDialogCallback shows its dialog
        // while the request runs.
        OkGo.post(HttpUtils.getLiveEndUrl).tag(this).params(params).execute(new StringDialogCallback(LiveCameraActivity.this) {
            public void onSuccess(Response<String> b) {
                String body = b.body();
                Logger.json(body);
                try {
                    JSONObject jsonObject = new JSONObject(body);
                    if (jsonObject != null) {
                        String status = jsonObject.optString("status");
                        String info = jsonObject.optString("info");
                        // Status "1" confirms the end; "-1" sends the user to log in. Any other
                        // status is ignored silently.
                        if (status.equals("1")) {
                            SmallFeatureUtils.Toast("退出成功");
                        } else if (status.equals("-1")) {
                            SmallFeatureUtils.Toast("请重新登录");
                            Intent intent = new Intent();
                            intent.setClass(LiveCameraActivity.this, LoginActivity.class);
                            startActivityForResult(intent, 1001);
                        }
                    }
                } catch (JSONException e1) {
                    e1.printStackTrace();
                }
            }
        });


    }

    /**
     *  开关全程禁言服务器请求
     */
    public void getTotalMuteallData() {
        // The operator is the stored accid, and mute carries thegagBl after onClick has already
        // flipped it, so "true" requests muting everyone.
        String accid = preferenceUtil.getString("accid");
        Map<String, String> params = new HashMap<>();
        params.put("token", token);
        params.put("roomid",groupId);
        params.put("operator",accid);
        params.put("mute", String.valueOf(thegagBl));
        OkGo.post(HttpUtils.getMuteallUrl).tag(this).params(params).execute(new StringDialogCallback(LiveCameraActivity.this) {
            public void onSuccess(Response<String> b) {
                String body = b.body();
                Logger.json(body);
               try {
                    JSONObject jsonObject = new JSONObject(body);
                    if (jsonObject != null) {
                        String state = jsonObject.optString("state");
                        String info = jsonObject.optString("info");
                        // This endpoint reports success as state "200", while getOverLiveData
                        // checks status "1". Both use "-1" for an expired login, and any value
                        // other than "200" restores the previous mute state.
                        if (!state.equals("200")) {
                            revertGag();
                        }
                        if (state.equals("200")) {
                            // On success the room is told the new state; the notice text is chosen
                            // from thegagBl.
                            GagNewsAttachment gagNewsAttachment = new GagNewsAttachment();
                            if (!thegagBl){
                                gagNewsAttachment.setNewsMsg("全体禁言已解除，继续聊起来吧！");
                            }else{
                                gagNewsAttachment.setNewsMsg("正处于全体禁言状态下，您暂时无法发言！");
                            }
                            sendCustomMessage(gagNewsAttachment);
                        } else if (state.equals("-1")) {
                            SmallFeatureUtils.Toast("请重新登录");
                            Intent intent = new Intent();
                            intent.setClass(LiveCameraActivity.this, LoginActivity.class);
                            startActivityForResult(intent, 1001);
                        }
                    }
                } catch (JSONException e1) {
                    // A body that cannot be parsed also counts as unconfirmed, so the toggle is
                    // restored.
                    revertGag();
                    e1.printStackTrace();
                }
            }

            public void onError(Response<String> response) {
                super.onError(response);
                // Network or HTTP errors restore the previous mute state too.
                revertGag();
            }
        });


    }

    private void revertGag() {
        // Flips the flag back and redraws the icon from it, so the icon always matches thegagBl.
        thegagBl=!thegagBl;
        thegagImg.setBackgroundResource(thegagBl ? R.drawable.gag_icon : R.drawable.speak_icon);
    }
    /**
     * @param entity 用于局部刷新消息列表
     */
    private void notifyMsg(final TCChatEntity entity) {
        // Posting through mHandler lets SDK callbacks and the UI thread append safely in arrival
        // order.
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                // Once the list holds more than 1000 lines, the oldest are removed until 900
                // remain. For example, 1001 lines drop to 900 and the new one makes 901.
                if (mArrayListChatEntity.size() > 1000) {
                    while (mArrayListChatEntity.size() > 900) {
                        mArrayListChatEntity.remove(0);
                    }
                }
                mArrayListChatEntity.add(entity);
                mChatMsgListAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * 主播结束直播
     */
    @Override
    public void liveFinish() {
        // Called by AliCloudManage when the broadcast ends. It opens the summary screen with the
        // avatar, stored nickname, the "gone" flag, robotCount as text and the account.
        String nickname = preferenceUtil.getString("nickname");
        LivePlayStopActivity.startLivePlayStopActivity(LiveCameraActivity.this,imgUrl,nickname,"gone",robotCount+"",userAcctount);

    }

    @Override
    protected void onStop() {
        // Going to the background tells the room that the broadcaster stepped away.
        sendLivStateMsg(true);
        super.onStop();
    }

    @Override
    protected void onRestart() {
        // onRestart runs only after onStop, so each away notice is followed by a back notice on
        // return.
        sendLivStateMsg(false);
        super.onRestart();
    }

    @Override
    protected void onResume() {
        // The push session is resumed and paused together with the activity.
        AliCloudManage.getInstance().onResumeAliPush();
        super.onResume();
    }

    @Override
    protected void onPause() {
        AliCloudManage.getInstance().onPauseAliPush();
        super.onPause();
    }

    /**
     * 切换前后台
     * @param state false 前台  true  后台
     */
    public void sendLivStateMsg(final boolean state) {
        // Both states use a system sender name and type -1. true picks the away attachment and
        // text, false the return ones.
        final TCChatEntity entity = new TCChatEntity();
        entity.setSenderName("系统消息");
        CustomAttachment customAttachment=null;
        if (state) {
            entity.setContext("主播离开离开一下，精彩不中断，不要走开哦");
            entity.setType(-1);
            customAttachment = new LiveEnterFrontDeskAttachment();
        } else {
            entity.setType(-1);
            entity.setContext("主播回来了，稍等片刻，精彩马上继续");
            customAttachment=new LiveFromFrontDeskBackAttachment();

        }
        // The local line is added only after the room accepts the custom message.
        ChatRoomMessage message = ChatRoomMessageBuilder.createChatRoomCustomMessage(groupId,customAttachment);
        NIMClient.getService(ChatRoomService.class).sendMessage(message,false).setCallback(new RequestCallback<Void>() {
            @Override
            public void onSuccess(Void aVoid) {

                Logger.d("发送消息成功");
                notifyMsg(entity);
            }

            @Override
            public void onFailed(int i) {
            }

            @Override
            public void onException(Throwable throwable) {
                Logger.d("消息发送失败");
            }
        });
    }
    private void updateView(ChatRoomInfo chatRoomInfo){
        // Only logs the room name, id and broadcast URL; no view is changed.
        String name = chatRoomInfo.getName();
        String roomId = chatRoomInfo.getRoomId();
        Logger.d("updateView-userImg--->"+chatRoomInfo.getBroadcastUrl());
        Logger.d("updateView-nickname--->"+name);
        Logger.d("updateView-userID--->"+roomId);
    }

    /**
     * 得到所有群成员的列表信息
     */
    public void getGroupMembersList(final String enterType) {
        // The option list is cleared before the request, so it ends up holding only the accounts
        // from this fetch.
        memberOptioList.clear();
        // Fetches guest members with 0 and 51 as the last two arguments, the last being the count
        // limit.
        NIMClient.getService(ChatRoomService.class).fetchRoomMembers(groupId, MemberQueryType.GUEST, 0, 51).setCallback(new RequestCallbackWrapper<List<ChatRoomMember>>() {
                    @Override
                    public void onResult(int i, List<ChatRoomMember> chatRoomMembers, Throwable throwable) {
                        final List<String> accounts=new ArrayList<String>();
                        if (chatRoomMembers!=null){
                            for (ChatRoomMember temp:chatRoomMembers){
                                if (temp!=null){
                                    String id = temp.getAccount();
                                    accounts.add(id);
                                    MemberOption option=new MemberOption(groupId,id);
                                    memberOptioList.add(option);
                                }
                            }
                        }
                        // Only the "enter" call sets robotCount and the label to the raw member
                        // count; "exit" keeps the polled value.
                        if (enterType.equals("enter")){
                            robotCount=memberOptioList.size();
                            seeNumTxt.setText(String.format("%s人",String.valueOf(memberOptioList.size())));
                        }
                        //查询指定聊天室内的成员
                        NIMClient.getService(ChatRoomService.class).fetchRoomMembersByIds(groupId,accounts).setCallback(new RequestCallbackWrapper<List<ChatRoomMember>>() {
                            @Override
                            public void onResult(int i, List<ChatRoomMember> chatRoomMembers, Throwable throwable) {
                                if (chatRoomMembers!=null){
                                    int size = chatRoomMembers.size();
                                    if (size>0){
                                        // Iterates from last to first, so items are added to the
                                        // adapter in reverse order of the returned list.
                                        for (int j=size-1;j>=0;j--){
                                            ChatRoomMember chatRoomMember = chatRoomMembers.get(j);
                                            if (chatRoomMember!=null){
                                                String userAcctount = chatRoomMember.getAccount();
                                                String nickName = chatRoomMember.getNick();
                                                String userHeadimg=chatRoomMember.getAvatar();
                                                //动态标识
                                                String  httpType = "WEIXIN";
                                                Map<String, Object> extension = chatRoomMember.getExtension();
                                                // The type defaults to "WEIXIN". With a non-empty
                                                // extension, an "ext" value of "123456" means
                                                // "robot" and any other non-null "ext" means "user".
                                                // String.valueOf turns a missing "ext" into "null",
                                                // so equals is never called on null.
                                                if (extension != null && extension.size() > 0) {
                                                    String typeTxt = String.valueOf(extension.get("ext"));
                                                    Object ext = extension.get("ext");
                                                    if (typeTxt.equals("123456")) {
                                                        httpType = "robot";
                                                    } else {
                                                        if (ext != null) {
                                                            httpType = "user";
                                                        }
                                                    }

                                                }
                                                TCSimpleUserInfo tempUserAvatarInfo = new TCSimpleUserInfo(userAcctount,nickName,userHeadimg,httpType);
                                                mAvatarListAdapter.addItem(tempUserAvatarInfo);
                                            }
                                        }
                                    }

                                }

                            }
                        });



                    }
                });


    }
    /**
     *  用户弹框
     */
    private void createUserWindow() {
        // The popup is refilled before every showing, so it reflects the avatar list at the time
        // of the tap.
        initUserWindow(popwindowUserView);
        popupUserWindow.setTouchable(true);
        popupUserWindow.setFocusable(true);
        popupUserWindow.setOutsideTouchable(true);
        // A transparent background drawable is set so that outside touches can dismiss the popup.
        ColorDrawable colorDrawable = new ColorDrawable(Color.parseColor("#00000000"));
        popupUserWindow.setBackgroundDrawable(colorDrawable);
        popupUserWindow.showAtLocation((View) findViewById(R.id.activity_livecamera_background), Gravity.BOTTOM, 0, 0);
    }
    private void initUserWindow(View view) {
        llRootView = (LinearLayout) view.findViewById(R.id.dialog_userlist_rootview);
        // Size comes from the window width. For example, at 1080 px the list is 980 px high and
        // 730 px wide.
        int ww = SmallFeatureUtils.getWindowWith();
        ViewGroup.LayoutParams lp = llRootView.getLayoutParams();
        lp.height = ww - 100;
        lp.width = ww - 350;
        llRootView.setLayoutParams(lp);
        llGroup = (LinearLayout) view.findViewById(R.id.dialog_userlist_llgroup);
        userNumber = (TextView) view.findViewById(R.id.dialog_userlist_number);
        imgClose = (ImageView) view.findViewById(R.id.dialog_userlist_close);
        // Old rows are removed first because the same popup view is reused.
        llGroup.removeAllViews();
        if (mAvatarListAdapter.getmUserAvatarList()!=null){
            // The header shows robotCount, not the number of rows listed.
            userNumber.setText("" + robotCount );
            LinkedList<TCSimpleUserInfo> list = mAvatarListAdapter.getmUserAvatarList();
            // More than 40 avatars shows the first 40 plus a note row; otherwise every avatar gets
            // a row.
            if (mAvatarListAdapter.getmUserAvatarList().size()>40){
                for (int i = 0; i < 40; i++) {
                    TCSimpleUserInfo userAvatarInfo = list.get(i);
                    View infoView = LayoutInflater.from(this).inflate(R.layout.item_user_info, null);
                    ImageView imgAvatar = (ImageView) infoView.findViewById(R.id.item_user_avatar);
                    TextView txtNick = (TextView) infoView.findViewById(R.id.item_user_nickname);
                    txtNick.setText(userAvatarInfo.nickname);
                    TCUtils.showPicWithUrl(LiveCameraActivity.this, imgAvatar, userAvatarInfo.headpic, R.drawable.default_personimg);
                    llGroup.addView(infoView);
                }
                View moreView= LayoutInflater.from(this).inflate(R.layout.item_textview, null);
                TextView textView = (TextView) moreView.findViewById(R.id.item_textview);
                textView.setText("只显示当前在线的前40个用户");
                llGroup.addView(moreView);
            }else{
                for (int i = 0; i <list.size() ; i++) {
                    TCSimpleUserInfo userAvatarInfo = list.get(i);
                    View infoView = LayoutInflater.from(this).inflate(R.layout.item_user_info, null);
                    ImageView imgAvatar = (ImageView) infoView.findViewById(R.id.item_user_avatar);
                    TextView txtNick = (TextView) infoView.findViewById(R.id.item_user_nickname);
                    txtNick.setText(userAvatarInfo.nickname);
                    TCUtils.showPicWithUrl(LiveCameraActivity.this, imgAvatar, userAvatarInfo.headpic, R.drawable.default_personimg);
                    llGroup.addView(infoView);
                }
            }

        }
        // The close image uses this activity's onClick, which dismisses popupUserWindow.
        imgClose.setOnClickListener(this);
    }
    /**
     * 获取主播信息
     */
    private void getPusherInfoUrl() {
        // The broadcaster's own stored accid is sent as streamName.
        final String streamName = preferenceUtil.getString("accid");//流名称
        Map<String, String> params = new HashMap<>();
        params.put("token", token);
        params.put("streamName", streamName);
        OkGo.post(HttpUtils.getAnchorinfoUrl).tag(this).cacheKey("getPusherInfoUrl").cacheMode(CacheMode.NO_CACHE).params(params).execute(new StringCallback() {
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                Logger.d(String.valueOf(response.body()));
                SmallFeatureUtils.Toast("网络不给力，加载失败");
            }

            @Override
            public void onSuccess(Response<String> b) {
                String body = b.body();
                Logger.json(body);
                try {
                    JSONObject jsonObject = new JSONObject(body);
                    String state = jsonObject.optString("status");
                    // Status "1" is parsed again with fastjson into SeePersonBean to read giftnum.
                    if (state.equals("1")) {
                        SeePersonBean seePersonBean = JSON.parseObject(body, SeePersonBean.class);
                        if (seePersonBean != null) {
                            SeePersonInfo info = seePersonBean.getInfo();
                            if (info != null) {
                                String giftnum = info.getGiftnum();//点点
                                // Empty becomes "0" and non-digit text becomes 0. For example,
                                // "128" shows 128 and "12a" shows 0.
                                if (TextUtils.isEmpty(giftnum)) {
                                    giftnum = "0";
                                }
                                if (TextUtils.isDigitsOnly(giftnum)) {
                                    totalddnum = Integer.parseInt(giftnum);
                                } else {
                                    totalddnum = 0;
                                }
                                ddNumTxt.setText(String.valueOf(totalddnum));
                            }
                        }
                    } else if (state.equals("-1")) {
                        Intent intent = new Intent();
                        intent.setClass(LiveCameraActivity.this, LoginActivity.class);
                        startActivityForResult(intent, 1001);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

        });
    }
    /**
     * 获取指定主播信息
     */
    private void getPersonInfoUrl(String userInfoId,String httpType) {
        // Copied into a final local so the anonymous callback can pass it to the popup.
        final String finalHttpType=httpType;
        Map<String, String> params = new HashMap<>();
        params.put("token", token);
        // Same endpoint as getPusherInfoUrl, but for the tapped account and with its type added.
        params.put("streamName", userInfoId);
        params.put("type", httpType);
        OkGo.post(HttpUtils.getAnchorinfoUrl).tag(this).cacheKey("getPersonInfoUrl").cacheMode(CacheMode.NO_CACHE).params(params).execute(new StringCallback() {
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                Logger.d(String.valueOf(response.body()));
                SmallFeatureUtils.Toast("网络不给力，加载失败");
            }

            @Override
            public void onSuccess(Response<String> b) {
                String body = b.body();
                Logger.json(body);
                try {
                    JSONObject jsonObject = new JSONObject(body);
                    String state = jsonObject.optString("status");
                    if (state.equals("1")) {
                        SeePersonBean seePersonBean = JSON.parseObject(body, SeePersonBean.class);
                        if (seePersonBean != null) {
                            SeePersonInfo info = seePersonBean.getInfo();
                            // The popup is built from the parsed info and the type that was
                            // requested.
                            showPersonInfoWindow(info,finalHttpType);
                        }
                    } else if (state.equals("-1")) {
                        Intent intent = new Intent();
                        intent.setClass(LiveCameraActivity.this, LoginActivity.class);
                        startActivityForResult(intent, 1001);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });

    }

    /**
     * 点击用户显示信息
     * @param info
     * @param finalHttpType
     */
    private void showPersonInfoWindow(SeePersonInfo info, String finalHttpType) {
        int windowWith = SmallFeatureUtils.getWindowWith();
        int windowHight = SmallFeatureUtils.getWindowHeight();
        View menuV = LayoutInflater.from(LiveCameraActivity.this).inflate(R.layout.dialog_userinfo_layout, null);
        // Width is 25/36 of the window, for example 750 px on a 1080 px wide window; height wraps
        // its content.
        int wedth = windowWith * 25 / 36;//宽度
        int hight = windowHight * 3 / 8;//高度
        final PopupWindow popupWindow = new PopupWindow(menuV, wedth, WindowManager.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
        popupWindow.setContentView(menuV);
        // This background replaces the transparent one set two lines above, so the drawable
        // resource is what shows.
        popupWindow.setBackgroundDrawable(getResources().getDrawable(R.drawable.popwindow_liveinfo));
        initUserView(menuV, info,finalHttpType, popupWindow);
        // Showing is skipped while the activity is finishing, since a late network callback may
        // arrive then.
        if (!LiveCameraActivity.this.isFinishing()) {
            popupWindow.showAtLocation(mSurfaceView, Gravity.TOP, 10, 400);
        }
    }
    /**
     * 初始化点击头像弹框的view
     * @param view
     * @param info
     * @param httpType
     * @param popupWindow
     */
    private void initUserView(View view, SeePersonInfo info, final String httpType, final PopupWindow popupWindow) {
        RelativeLayout closeRelayout = (RelativeLayout) view.findViewById(R.id.dialog_popuserinfowindow_userCloseRelayout);
        ImageView seeUserImg = (ImageView) view.findViewById(R.id.dialog_popuserinfowindow_seeUserImg);
        TextView seeNicknameTxt = (TextView) view.findViewById(R.id.dialog_popuserinfowindow_seeNicknameTxt);
        // Kept in a field because getPersonguanzhuUrl updates the label of the most recently built
        // popup.
        popUserTypeTxt = (TextView) view.findViewById(R.id.liveinfo_popwindow_popUserTypeTxt);
        TextView liveexperienceNumTxt = (TextView) view.findViewById(R.id.liveinfo_popwindow_liveexperienceNumTxt);
        TextView livefansNumTxt = (TextView) view.findViewById(R.id.liveinfo_popwindow_livefansNumTxt);
        TextView livefollowNumTxt = (TextView) view.findViewById(R.id.liveinfo_popwindow_livefollowNumTxt);
        LinearLayout userTypeLin = (LinearLayout) view.findViewById(R.id.liveinfo_popwindow_userTypeLin);
        //等级
        String gains_num = info.getGains_num();
        //粉丝数
        String fains_num = info.getFains_num();
        String comment_num = info.getComment_num();
        // Missing counts are shown as "0" rather than left empty.
        if (TextUtils.isEmpty(gains_num)) {
            gains_num = "0";
        }
        if (TextUtils.isEmpty(fains_num)) {
            fains_num = "0";
        }
        if (TextUtils.isEmpty(comment_num)) {
            comment_num = "0";
        }
        livefollowNumTxt.setText(comment_num);
        liveexperienceNumTxt.setText(gains_num);
        livefansNumTxt.setText(fains_num);
        String url = info.getUrl();//头像
        if (Util.isOnMainThread()) {
            GlideUtils.loadImgUtils(this, url, seeUserImg,
                    R.drawable.default_personimg,R.drawable.default_personimg);
        }
        String nickname = info.getNickname();//昵称
        // Falls back to a placeholder nickname when none is supplied.
        seeNicknameTxt.setText(TextUtils.isEmpty(nickname) ? "昵称" : nickname);
        // "user" and "robot" both show a follow label with the stats row visible; "WEIXIN" shows a
        // selected label with its own background and hides the stats row while keeping its space.
        // Any other type changes nothing.
        switch (httpType) {
            case "user":
                popUserTypeTxt.setText("关注");
                popUserTypeTxt.setSelected(false);
                userTypeLin.setVisibility(View.VISIBLE);
                break;
            case "robot":
                popUserTypeTxt.setText("关注");
                popUserTypeTxt.setSelected(false);
                userTypeLin.setVisibility(View.VISIBLE);
                break;
            case "WEIXIN":
                popUserTypeTxt.setText("微信用户");
                popUserTypeTxt.setSelected(true);
                popUserTypeTxt.setBackgroundResource(R.drawable.attention_wxtxtbg);
                userTypeLin.setVisibility(View.INVISIBLE);
                break;
        }
        closeRelayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (popupWindow != null && popupWindow.isShowing()) {
                    popupWindow.dismiss();
                }
            }
        });
        // The uid of the person to follow is captured once for the click handler below.
        final String attentionUid = info.getUid();//要关注的人id
        popUserTypeTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Follow requests are sent only for non-WEIXIN types.
                if (!httpType.equals("WEIXIN")) {
                    getPersonguanzhuUrl(attentionUid);
                }

            }
        });


    }

    /**
     *  点击关注
     * @param attentionUid
     */
    private void getPersonguanzhuUrl(String attentionUid) {
        Map<String, String> params = new HashMap<>();
        params.put("token", token);
        params.put("attentionUid", attentionUid);
        // Posts the token and target uid to the follow endpoint; this endpoint signals success
        // with state "200".
        OkGo.post(HttpUtils.followUrl).tag(this).cacheKey("getPersonguanzhuUrl").cacheMode(CacheMode.NO_CACHE).params(params).execute(new StringCallback() {
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                Logger.d(String.valueOf(response.body()));
                SmallFeatureUtils.Toast("网络不给力，加载失败");
            }

            @Override
            public void onSuccess(Response<String> b) {
                String body = b.body();
                Logger.json(body);
                try {
                    JSONObject jsonObject = new JSONObject(body);
                    String state = jsonObject.optString("state");
                    if (state.equals("200")) {
                        JSONObject data = jsonObject.optJSONObject("data");
                        if (data != null) {
                            // The follow endpoint toggles. A data state of "1" means the user is
                            // now followed; any other value is treated as unfollowed.
                            String state1 = data.optString("state");//1 已关注
                            if (state1.equals("1")) {
                                SmallFeatureUtils.Toast("关注成功");
                                // The selected state and text of the shared label are updated
                                // together so it reflects the new follow state.
                                popUserTypeTxt.setSelected(true);
                                popUserTypeTxt.setText("已关注");
                            } else {
                                SmallFeatureUtils.Toast("取消关注");
                                popUserTypeTxt.setSelected(false);
                                popUserTypeTxt.setText("关注");
                            }

                        }
                    } else if (state.equals("-1")) {
                        // Like the other requests here, "-1" opens the login screen with request
                        // code 1001.
                        Intent intent = new Intent();
                        intent.setClass(LiveCameraActivity.this, LoginActivity.class);
                        startActivityForResult(intent, 1001);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });


    }

    /**
     * Registered for the "EXIT_APP" action and hands that action to onReceiveExitMsg.
     */
    public class ExitBroadcastRecevier extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action.equals("EXIT_APP")) {
                onReceiveExitMsg();
            }
        }
    }
}
