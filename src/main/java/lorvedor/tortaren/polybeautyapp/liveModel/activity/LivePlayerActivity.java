/*
 * Lets a viewer watch one live stream while taking part in its chat room. createLayout reads the
 * launch bundle and starts several HTTP requests: the gift list, coin packages, coin balance, gift
 * total and watch info. It also registers the chat-room observers. The watch-info response decides
 * whether the viewer may stay (free, paid, trial countdown, or sent to another screen) and builds
 * the message pager. The message fragment then calls enterLiveRoomSuccess, which starts the
 * player, the online-count poll and the avatar list. Gifts go to the server first and are then
 * broadcast as chat-room messages. Leaving goes through quitRoom, which sends an exit message,
 * reports watch time, cancels the warning timer and finishes the activity.
 */
package lorvedor.tortaren.polybeautyapp.liveModel.activity;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.magicwindow.mlink.annotation.MLinkRouter;

import com.alibaba.fastjson.JSON;
import com.aliyun.vodplayer.media.AliyunLocalSource;
import com.aliyun.vodplayer.media.AliyunVodPlayer;
import com.aliyun.vodplayer.media.IAliyunVodPlayer;
import com.bumptech.glide.util.Util;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.netease.nim.uikit.common.ui.dialog.DialogMaker;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.StatusCode;
import com.netease.nimlib.sdk.chatroom.ChatRoomMessageBuilder;
import com.netease.nimlib.sdk.chatroom.ChatRoomService;
import com.netease.nimlib.sdk.chatroom.ChatRoomServiceObserver;
import com.netease.nimlib.sdk.chatroom.constant.MemberQueryType;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomInfo;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomKickOutEvent;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMember;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomStatusChangeData;
import com.netease.nimlib.sdk.uinfo.UserService;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;
import com.orhanobut.logger.Logger;
import com.umeng.socialize.UMShareAPI;

import lorvedor.tortaren.polybeautyapp.Alipay.Pay;
import lorvedor.tortaren.polybeautyapp.R;
import lorvedor.tortaren.polybeautyapp.appview.RotationLoadingView;
import lorvedor.tortaren.polybeautyapp.appview.giftpackage.BSRGiftLayout;
import lorvedor.tortaren.polybeautyapp.appview.giftpackage.GiftAnmManager;
import lorvedor.tortaren.polybeautyapp.base.BaseFragment;
import lorvedor.tortaren.polybeautyapp.callback.StringDialogCallback;
import lorvedor.tortaren.polybeautyapp.giftlibrary.util.GiftPanelControl;
import lorvedor.tortaren.polybeautyapp.giftlibrary.widget.GiftControl;
import lorvedor.tortaren.polybeautyapp.giftlibrary.widget.GiftFrameLayout;
import lorvedor.tortaren.polybeautyapp.giftlibrary.widget.GiftModel;
import lorvedor.tortaren.polybeautyapp.http.HttpUtils;
import lorvedor.tortaren.polybeautyapp.liveModel.adapters.TCUserAvatarListAdapter;
import lorvedor.tortaren.polybeautyapp.liveModel.adapters.ViewPagerAdapter;
import lorvedor.tortaren.polybeautyapp.liveModel.alilivepush.PlayerControl;
import lorvedor.tortaren.polybeautyapp.liveModel.bean.GiftBean;
import lorvedor.tortaren.polybeautyapp.liveModel.bean.GiftInfo;
import lorvedor.tortaren.polybeautyapp.liveModel.bean.SeePersonBean;
import lorvedor.tortaren.polybeautyapp.liveModel.bean.SeePersonInfo;
import lorvedor.tortaren.polybeautyapp.liveModel.bean.TCChatEntity;
import lorvedor.tortaren.polybeautyapp.liveModel.bean.TCSimpleUserInfo;
import lorvedor.tortaren.polybeautyapp.liveModel.bean.ZbbInfoBean;
import lorvedor.tortaren.polybeautyapp.liveModel.fragment.LiveEmptyFragment;
import lorvedor.tortaren.polybeautyapp.liveModel.fragment.LiveMessageFragment;
import lorvedor.tortaren.polybeautyapp.liveModel.modul.AllSeeNumAttachment;
import lorvedor.tortaren.polybeautyapp.liveModel.modul.ExitHouseliveAttachment;
import lorvedor.tortaren.polybeautyapp.liveModel.modul.GiftAttachment;
import lorvedor.tortaren.polybeautyapp.liveModel.modul.LiveFromFrontDeskBackAttachment;
import lorvedor.tortaren.polybeautyapp.liveModel.modul.LiveSeeNumAttachment;
import lorvedor.tortaren.polybeautyapp.liveModel.utils.TCUtils;
import lorvedor.tortaren.polybeautyapp.myModel.adapter.ZbbFnfoAdapter;
import lorvedor.tortaren.polybeautyapp.utils.AppManager;
import lorvedor.tortaren.polybeautyapp.utils.GlideUtils;
import lorvedor.tortaren.polybeautyapp.utils.SmallFeatureUtils;
import lorvedor.tortaren.polybeautyapp.wxapi.LoginActivity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Registers this screen with the mlink router under the key shown, so a link carrying that key can
 * open it.
 */
@MLinkRouter(keys = "jmhLinkLiveKey")
public class LivePlayerActivity extends NewBaseActivity implements LiveMessageFragment.ExitActivityInterface {
    public static final String TAG = "PlayerActivity";

    protected boolean mIsLivePlay = true;                           // 是否是直播
    private TCUserAvatarListAdapter mAvatarListAdapter;             // 用户头像列表 view
    /**
     * Both come from the launch bundle in createLayout. roomIdStr becomes groupId for every
     * chat-room call, and rtmpStr becomes mUrl when playback is set up after the room is entered.
     */
    private String roomIdStr, rtmpStr;//uid房间号,拉流地址
    @BindView(R.id.activity_liveplayer_recycleview)
    RecyclerView mUserAvatarList;

    @BindView(R.id.activity_livecamera_more_img)
    ImageView mUserAvatarMore;//展开
    /**
     * Formatted only once, at creation, so the counter first shows 0. It stays 0 until the first
     * member fetch or online-count poll overwrites the text.
     */
    private long mCurrentMemberCount = 0;        // 房间成员
    /**
     * The gift panel listener in initSendGift writes this selection. The send button and sendGift
     * read it. An empty giftName means nothing is chosen, and zbb is the gift price as a string,
     * compared against total as ints.
     */
    private String gifturl = "", giftName = "", zbb = "", giftTypeStr = "", giftID = "";
    /**
     * 聊天室群id
     */
    private String groupId;
    @BindView(R.id.activity_liveplayer_houceNumTxt)
    TextView houceNumTxt;//群成员
    @BindView(R.id.activity_liveplayer_seeNumTxt)
    TextView seeNumTxt;//观看人数
    @BindView(R.id.activity_liveplayer_novideoRelayout)
    RelativeLayout novideoRelayout;
    @BindView(R.id.activity_liveplayer_loadingImg)
    ImageView loadingImg;
    @BindView(R.id.activity_liveplayer_rotationLoadView)
    RotationLoadingView rotationLoadView;
    /**
     * 页面控件
     */
    private RelativeLayout closeRelayout;
    private LinearLayout llRootView, llGroup;
    private TextView nicknameTxt, circularTxt, descripTxt, followNumTxt, experienceNumTxt, fansNumTxt,
            popAttentionTxt, popUserTypeTxt, userNumber, liveMoneyNumTxt, rechargeTxt, doudouNumTxt,
            sendTxt;
    private ImageView liveuserImg, livesexImg, imgClose, aliPayImage, weixinPayImage;
    private LinearLayout aliPay, weixinPay, giftLayout, dotscontainer, rechargeLin;
    private GridView liveMoneyRecycleView;
    private ViewPager giftViewPager;
    @BindView(R.id.activity_liveplayer_headlin)
    LinearLayout hedln;
    private PopupWindow popupWindow, popupUserWindow;// 底部展示礼物的popwindow
    private View popwindowView, popwindowUserView;//popwindow布局
    @BindView(R.id.activity_liveplayer_giftlayout1)
    GiftFrameLayout giftFrameLayout1;
    @BindView(R.id.activity_liveplayer_giftlayout2)
    GiftFrameLayout giftFrameLayout2;
    private GiftControl giftControl;
    private List<GiftInfo> giftInfoList;
    private List<BaseFragment> fragmentList;
    @BindView(R.id.activity_liveplayer_attentionTxt)
    TextView attentionTxt;//关注
    /**
     * A string flag, not a boolean. The watch-info response sets it, both follow requests toggle
     * it, and it is passed to LivePlayStopActivity and read when the anchor popup is built.
     */
    private String followStatus = "0";//0、没有关注主播 1、关注主播
    private Dialog buyliveMoneyDialog;//購買直播幣
    /**
     * total holds the coin balance as a string and starts at "0". getgetZbbTotal replaces it, and
     * sendGift lowers it locally. Gift and buy checks parse it with Integer.parseInt.
     */
    private String myLiveTheme, liveId, liverImg, anchorname, streamName, priceStr, total = "0", myShareimg, liveState;
    private String liveIntroduction;
    private RelativeLayout buycloseRelayout;
    private LiveMessageFragment liveMessageFragment;
    private LocalBroadcastManager mLocalBroadcatManager;
    private BroadcastReceiver mExitBroadcastReceiver;
    private int marginTop;
    /**
     * Becomes true only when the fragment reports entering the room. quitRoom and the kicked
     * dialog cancel the trial countdown only in that state.
     */
    private boolean isEnter = false;
    private ZbbFnfoAdapter fnfoAdapter;
    private String anchorUid;
    @BindView(R.id.activity_liveplayer_loading_close)
    ImageView loadingCloseImg;
    private AlertDialog alertDialog, kickedDialog;
    /**
     * liveseeType becomes "see" when a trial countdown starts and "think" when the viewer is sent
     * to NoticeActivity. presentId is the chosen coin package id. Closing the buy dialog clears it
     * to null.
     */
    private String liveseeType, presentId;//直播状态
    /**
     * Set to "1" or "2" by the two payment rows in the buy dialog and cleared when the dialog is
     * closed. payZbb picks its payment path by this value.
     */
    private String payType;
    /**
     * Read from the watch-info response and handed to LiveMessageFragment.newInstance when the
     * pager is built.
     */
    private int disable_time;//禁言

    @BindView(R.id.activity_liveplayer_giftlayout)
    BSRGiftLayout showgiftLayout;

    private GiftAnmManager giftAnmManager;
    private ViewPagerAdapter viewPagerAdapter;//fragment显示名单
    /**
     * Used as both the first delay and the repeat period of the online-count poll, in
     * milliseconds, so counts refresh every 5 seconds after room entry.
     */
    private static final int FETCH_ONLINE_PEOPLE_COUNTS_DELTA = 5000;
    /**
     * livelongTime is the trial time left in seconds, computed as longTime minus watchTime in
     * showCountdownDisplay. lookTimes is the number of seconds watched, which getSignoutUrl
     * reports. With longTime 300 and watchTime 120, livelongTime is 180. After 30 seconds the
     * timer reports 150000 ms left, so lookTimes is 180 - 150 = 30.
     */
    private long livelongTime;
    private long lookTimes;
    @BindView(R.id.activity_liveplayer_playerImg)
    ImageView playerImg;
    @BindView(R.id.activity_liveplayer_playStatesTxt)
    TextView playStatesTxt;
    private String uidStr;
    /**
     * Registered and unregistered through registerObservers. Each batch is walked in order and
     * routed by attachment type: gifts animate and refresh the total, a front-desk-back attachment
     * asks to continue, a total-see-number attachment refreshes the gift total, and a see-number
     * attachment stores the count and reloads avatars. An empty or null batch is ignored.
     */
    Observer<List<ChatRoomMessage>> incomingChatRoomMsg = new Observer<List<ChatRoomMessage>>() {
        @Override
        public void onEvent(List<ChatRoomMessage> messages) {
            if (messages == null || messages.isEmpty()) {
                return;
            }

            for (ChatRoomMessage message : messages) {
                Logger.d("消息类型" + message.getMsgType());
                // The sender nickname from the message extension, not the attachment, becomes the
                // sender name in the chat line posted when the animation ends.
                String nickname = message.getChatRoomMessageExtension().getSenderNick();
                if (message.getAttachment() instanceof GiftAttachment) {
                    GiftAttachment attachment = (GiftAttachment) message.getAttachment();
                    String sendAccount = message.getFromAccount();//发送人
                    String sendName = attachment.getName();
                    String giftID = attachment.getId();
                    String giftimageUrl = attachment.getGiftImage();
                    String headUrl = attachment.getHeadImage();
                    // The animation is queued only when this runs on the main thread. The gift
                    // total below is refreshed either way.
                    if (Util.isOnMainThread()) {
                        giftControl.loadGift(new GiftModel(giftID, sendName, 1, giftimageUrl, sendAccount,
                                nickname, headUrl, System.currentTimeMillis()), new GiftFrameLayout.EndGiftNumInterface() {
                            @Override
                            public void endGiftState(int num) {
                                TCChatEntity entity = new TCChatEntity();
                                entity.setContext("送了" + num + "个" + sendName);
                                entity.setSenderName(nickname);
                                entity.setType(0);
                                liveMessageFragment.sendGiftMessage(entity);
                            }
                        });
                    }
                    getGiftTotal();
                } else if (message.getAttachment() instanceof LiveFromFrontDeskBackAttachment) {
                    dialog();
                } else if (message.getAttachment() instanceof AllSeeNumAttachment) {
                    getGiftTotal();
                } else if (message.getAttachment() instanceof LiveSeeNumAttachment) {
                    // Stores the broadcast watch count, which the kick-out path later passes to
                    // the stop screen. The "exit" reload updates the avatar list but leaves
                    // seeNumTxt alone.
                    LiveSeeNumAttachment attachment = (LiveSeeNumAttachment) message.getAttachment();
                    totalSeeNum = attachment.getLiveSeeCount();
                    getGroupMembersList("exit");
                }

            }
        }
    };

    /**
     * 加载画面
     */
    public void showLoadingDialog() {
        rotationLoadView.setVisibility(View.VISIBLE);
        rotationLoadView.startRotationAnimation();
    }

    public void setDialogDissmis() {
        rotationLoadView.stopRotationAnimation();
        rotationLoadView.setVisibility(View.GONE);
    }

    /**
     * 自定义Handler
     **/
    @SuppressLint("HandlerLeak")
    private Handler mTimerHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case STATUS_STOP:
                    stop();
                    break;
                case STATUS_PAUSE:
                    pause();
                    break;
                case STATUS_RESUME:
                    start();
                    break;
                case CMD_VOLUME:
                    aliyunVodPlayer.setVolume(100);
                    break;
            }
        }
    };
    /**
     * Reposts itself every second only while the player exists and reports playing. The first time
     * playback is not running, the loop stops. onDestroy removes any pending post.
     */
    Runnable mRunnable = new Runnable() {

        @Override
        public void run() {
            if (aliyunVodPlayer != null && aliyunVodPlayer.isPlaying()) {

                // 每隔1000ms重复一次
                mTimerHandler.postDelayed(this, 1000);
            }
        }
    };
    /**
     * The running sum of coins this viewer spent on gifts in this session. sendGift adds each
     * gift's price, parsed as a double, then truncates the sum to int.
     */
    private int totalddnum = 0;
    /**
     * Only the CONNECTING and LOGINING statuses change the text of DialogMaker's loading dialog.
     * Every other status passes silently.
     */
    Observer<ChatRoomStatusChangeData> onlineStatus = new Observer<ChatRoomStatusChangeData>() {
        @Override
        public void onEvent(ChatRoomStatusChangeData statusChangeData) {
            if (statusChangeData.status == StatusCode.CONNECTING) {
                DialogMaker.updateLoadingMessage("连接中...");
            } else if (statusChangeData.status == StatusCode.LOGINING) {
                DialogMaker.updateLoadingMessage("登录中...");
            }
        }
    };
    /**
     * Counts kick-out events so that only the first one acts. Any later events just increase the
     * counter.
     */
    private int stopNum = 0;
    /**
     * A kick by a manager stops playback, reports watch time and shows a dialog that can't be
     * cancelled, without sending the exit message. Any other reason opens the stop screen with
     * totalSeeNum and leaves through quitRoom.
     */
    Observer<ChatRoomKickOutEvent> kickOutObserver = new Observer<ChatRoomKickOutEvent>() {
        @Override
        public void onEvent(ChatRoomKickOutEvent chatRoomKickOutEvent) {
            if (stopNum < 1) {
                if (ChatRoomKickOutEvent.ChatRoomKickOutReason.KICK_OUT_BY_MANAGER == chatRoomKickOutEvent.getReason()) {
                    stop();
                    getSignoutUrl();
                    kickedOutDialog("您已被管理员踢出房间");
                } else {
                    LivePlayStopActivity.startLivePlayStopActivity(LivePlayerActivity.this, liverImg, anchorname, followStatus, totalSeeNum + "", streamName);
                    quitRoom();
                }
            }
            stopNum++;
        }
    };

    /*
     *  播放器相关内容
     */

    @BindView(R.id.activity_liveplayer_mSurfaceView)
    SurfaceView mSurfaceView;
    @BindView(R.id.activity_liveplayer_ddNumTxt)
    TextView ddNumTxt;//钻币数量
    @BindView(R.id.activity_liveplayer_mViewpager)
    ViewPager mViewpager;

    protected Handler mHandler = new Handler();
    /**
     * timer drives the online-count poll and is cancelled in onDestroy. timers drives the
     * repeating slow-network toast and is cancelled by quitRoom, by the kicked dialog, or when the
     * info listener sees video arrive.
     */
    private Timer timer, timers;
    private TimeCount timeCount;//倒计时器
    private AliyunVodPlayer aliyunVodPlayer = null;
    private PlayerControl mPlayerControl = null;
    /**
     * isStopPlayer is set by the back key and cleared when the viewer chooses to stay. While it is
     * set, onPause leaves the player running. isPausePlayer records that onPause paused the
     * player, so a second onPause does not pause again.
     */
    private boolean isStopPlayer = false;
    private boolean isPausePlayer = false;
    private boolean isPausedByUser = false;
    private String mUrl;                                // 播放Url
    /**
     * Updated in onStop from isRunningForeground.
     */
    private boolean isCurrentRunningForeground = true;
    private boolean isPlaying = true;
    private TimerTask task;

    @SuppressLint("HandlerLeak")
    private void startTimer() {
        if (timers != null) {
            timers.cancel();
        }

        if (task != null) {
            task.cancel();
        }
        // This Handler binds to the looper of the thread calling startTimer. The TimerTask runs on
        // the Timer's own thread, so posting message 102 is what makes the toast appear on that
        // looper.
        Handler handler = new Handler() {
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case 102://当前网络卡的情况
                        SmallFeatureUtils.centerToast("您当前的网络不太好哟~ ");
                        break;
                }
            }

        };

        task = new TimerTask() {

            @Override
            public void run() {
                Message message = new Message();
                message.what = 102;
                // obj carries the send time, but handleMessage only switches on what.
                message.obj = System.currentTimeMillis();
                handler.sendMessage(message);
            }
        };

        timers = new Timer();
        // The first toast comes after 5 s, then one every 8 s (at 5, 13, 21 s and so on) until
        // something cancels timers or task.
        timers.schedule(task, 5000, 8000);
    }

    /**
     * On state "200" the parsed gifts are appended to giftInfoList, which initSendGift later hands
     * to the gift panel. On state "-1" it opens the login screen with request code 1001.
     * onActivityResult then reloads the token and refetches watch info.
     */
    private void getGiftLst() {
        Map<String, String> params = new HashMap<>();
        params.put("token", token);
        PostRequest postRequest = OkGo.post(HttpUtils.getGiftListUrl).tag(this);
        postRequest.params(params).execute(new StringDialogCallback(LivePlayerActivity.this) {
            @Override
            public void onSuccess(Response<String> response) {
                String result = response.body();
                Logger.json(result);
                try {
                    JSONObject json = new JSONObject(result);
                    String state = json.optString("state");
                    Intent intent = new Intent();
                    if (state.equals("200")) {
                        GiftBean giftBean = JSON.parseObject(result, GiftBean.class);
                        if (giftBean != null) {
                            // A null list leaves giftInfoList unchanged, so the gift panel opens
                            // empty if this request fails.
                            ArrayList<GiftInfo> list = (ArrayList) giftBean.getData().getList();
                            if (list != null) {
                                giftInfoList.addAll(list);
                            }
                        }
                    } else if (state.equals("-1")) {
                        intent.putExtra("loginType", "main");
                        intent.setClass(LivePlayerActivity.this, LoginActivity.class);
                        LivePlayerActivity.this.startActivityForResult(intent, 1001);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Set by a see-number broadcast, or seeded once by the first online-count poll while it is
     * still 0. It is passed to the stop screen when the room is left for any reason other than a
     * manager kick.
     */
    private int totalSeeNum;
    /**
     * 播放状态
     */
    public static final int STATUS_START = 1;
    public static final int STATUS_STOP = 2;
    public static final int STATUS_PAUSE = 3;
    public static final int STATUS_RESUME = 4;

    /**
     * 播放模式
     */
    public static final int CMD_START = 1;
    public static final int CMD_STOP = 2;
    public static final int CMD_PAUSE = 3;
    public static final int CMD_RESUME = 4;
    public static final int CMD_VOLUME = 5;
    public static final int CMD_SEEK = 6;

    // 测试代码
    public static final int TEST = 0;
    private ZbbInfoBean.DataBean dataBean;
    /**
     * The visitor figure shown to the viewer, scaled up from the real online count in
     * fetchOnlineCount. seeNumTxt, the user list popup and the stop screen all show it.
     */
    int robotCount;


    /**
     * Maps each command code to the matching STATUS_* code in a Message taken from the system
     * pool, and carries value in arg1 for the two value-bearing commands.
     */
    private PlayerControl.ControllerListener mController = new PlayerControl.ControllerListener() {

        @Override
        public void notifyController(int cmd, int value) {
            Message msg = Message.obtain();
            Logger.d("cmd--->" + cmd);


            switch (cmd) {
                case CMD_START:
                    msg.what = STATUS_START;
                    break;

                case CMD_STOP:
                    msg.what = STATUS_STOP;
                    break;

                case CMD_PAUSE:
                    msg.what = STATUS_PAUSE;
                    break;

                case CMD_RESUME:
                    msg.what = STATUS_RESUME;
                    break;

                case CMD_SEEK:
                    msg.what = CMD_VOLUME;
                    msg.arg1 = value;
                    break;
                case CMD_VOLUME:
                    msg.what = CMD_SEEK;
                    msg.arg1 = value;
                    break;

                default:
                    break;
            }
        }
    };//控制条


    @Override
    public void createLayout() {
        IntentFilter connectFilter = new IntentFilter();
        connectFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        setContentView(R.layout.activity_quliveplayer);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        ButterKnife.bind(this);
        AppManager.getAppManager().addLiveActivity(this);
        // Pushes the header down by the status bar height so it sits below the status bar instead
        // of under it.
        marginTop = SmallFeatureUtils.getStatusBarHeight(this);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) hedln.getLayoutParams();
        layoutParams.setMargins(0, marginTop, 0, 0);
        hedln.setLayoutParams(layoutParams);

        mLocalBroadcatManager = LocalBroadcastManager.getInstance(this);
        mExitBroadcastReceiver = new ExitBroadcastRecevier();
        // Listens for the local "EXIT_APP" broadcast. onDestroy unregisters the same receiver
        // instance.
        mLocalBroadcatManager.registerReceiver(mExitBroadcastReceiver, new IntentFilter("EXIT_APP"));

        // GiftControl spreads incoming gift animations across the two frame layouts. Both received
        // and sent gifts go through loadGift on it.
        giftControl = new GiftControl(this);
        giftControl.setGiftLayout(giftFrameLayout1, giftFrameLayout2);
        giftInfoList = new ArrayList<>();

        // The gift popup is inflated once and reused each time it opens. The user list popup made
        // here is replaced by createUserWindow every time the list is opened.
        popwindowView = LayoutInflater.from(LivePlayerActivity.this).inflate(R.layout.dialog_giftlayout_show, null);
        popupWindow = new PopupWindow(popwindowView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);

        popwindowUserView = LayoutInflater.from(LivePlayerActivity.this).inflate(R.layout.dialog_userlise_live, null);
        popupUserWindow = new PopupWindow(popwindowUserView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);

        // Without a "bundle" extra, every field below stays null, and later requests send null
        // liveId or streamName.
        if (getIntent() != null) {//观看视频
            Bundle bundle = getIntent().getBundleExtra("bundle");
            if (bundle != null) {
                roomIdStr = bundle.getString("roomIdStr");
                rtmpStr = bundle.getString("rtmpStr");
                myLiveTheme = bundle.getString("myLiveTheme");
                streamName = bundle.getString("streamName");
                liveId = bundle.getString("liveId");
                myShareimg = bundle.getString("myShareimg");
                liveState = bundle.getString("liveState");
            }
        }
        showLoadingDialog();
        // The cover image and its close button appear only when a share image URL was passed. The
        // close button leads to quitRoom.
        if (!TextUtils.isEmpty(myShareimg)) {
            loadingImg.setVisibility(View.VISIBLE);
            loadingCloseImg.setVisibility(View.VISIBLE);
            if (Util.isOnMainThread()) {
                GlideUtils.loadImgUtils(this, myShareimg, loadingImg, 0, 0);
            }
        }
        StatusCode status = NIMClient.getStatus();
        // If the chat client is not logged in or was kicked, the kick-out dialog from TCUtils is
        // shown, but creation still continues.
        if (StatusCode.UNLOGIN == status || StatusCode.KICKOUT == status) {
            TCUtils.showKickOutDialog(this);
        }
        // 房间成员列表
        groupId = roomIdStr;
        seeNumTxt.setText(String.format(Locale.CHINA, "%d", mCurrentMemberCount));
        // These requests run in parallel, and their responses arrive in any order. getGold is sent
        // before listBeen is created below, but its callback runs later on the main thread. Its
        // assignment therefore replaces the empty list made here.
        getGiftLst();
        getGold();
        getgetZbbTotal(0);
        getGiftTotal();
        registerObservers(true);
        getLiveWatchUrl();


        mAvatarListAdapter = new TCUserAvatarListAdapter(LivePlayerActivity.this);
        mUserAvatarList.setAdapter(mAvatarListAdapter);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mUserAvatarList.setLayoutManager(layoutManager);

        fragmentList = new ArrayList<>();
        listBeen = new ArrayList<>();
        // The adapter starts with this empty list. It receives the fetched packages through
        // setData when the buy dialog is built.
        fnfoAdapter = new ZbbFnfoAdapter(this, listBeen);
        // Keeps exactly one package selected. Tapping an unselected item clears every flag,
        // selects it and stores its id in presentId. Tapping the already selected item changes
        // nothing.
        fnfoAdapter.setOnItemClickListener(new ZbbFnfoAdapter.OnItemClickListener() {
            @Override
            public void onGridViewItemClick(View view, int position) {
                if (!listBeen.get(position).isSelect()) {
                    for (int i = 0; i < listBeen.size(); i++) {
                        listBeen.get(i).setSelect(false);
                    }
                    listBeen.get(position).setSelect(true);
                    presentId = listBeen.get(position).getId() + "";
                    fnfoAdapter.setData(listBeen);
                }
            }
        });
    }

    /**
     * Fetches watch info and decides whether the viewer stays. Besides createLayout,
     * onActivityResult calls it again after every returned activity. That is why the pager below
     * is built only once.
     */
    private void getLiveWatchUrl() {
        Map<String, String> params = new HashMap<String, String>();
        params.put("token", token);
        params.put("id", liveId);
        Logger.d("token--->" + token);
        PostRequest postRequest = OkGo.post(HttpUtils.getLiveWatchUrl).tag(this);
        postRequest.cacheKey("getLiveWatchUrl");
        postRequest.cacheMode(CacheMode.NO_CACHE);
        postRequest.params(params).execute(new StringCallback() {
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                Logger.d(String.valueOf(response.body()));
                SmallFeatureUtils.Toast("请求失败，请重试...");
            }

            @Override
            public void onSuccess(Response<String> response) {
                String result = response.body();
                Logger.json(result);
                try {
                    final JSONObject json = new JSONObject(result);
                    String state = json.optString("state");
                    JSONObject jsonDataObject;
                    // Only state "200" with a data object acts. Any other state, including a login
                    // error, is ignored here.
                    if (state.equals("200")) {
                        jsonDataObject = json.optJSONObject("data");
                        if (jsonDataObject != null) {
                            anchorname = jsonDataObject.optString("nickname");
                            playStatesTxt.setText(anchorname);
                            liverImg = jsonDataObject.optString("url");
                            showHeadIcon(playerImg, liverImg);
                            String openState = jsonDataObject.optString("state");
                            liveIntroduction = jsonDataObject.optString("liveIntroduction");
                            disable_time = jsonDataObject.optInt("disable_time");
                            boolean immerAnchor = jsonDataObject.optBoolean("attentionAnchor");
                            if (!immerAnchor) {
                                followStatus = "0";
                            } else {
                                followStatus = "1";
                            }
                            // data.state "1" lets the viewer stay. Any other value sends the
                            // viewer to LivePlayStopActivity and leaves the room.
                            if (TextUtils.equals(openState, "1")) {
                                if (followStatus.equals("0")) {
                                    attentionTxt.setSelected(false);
                                    attentionTxt.setText("关注");
                                } else {
                                    // When already followed, the follow button is hidden as well
                                    // as marked selected.
                                    attentionTxt.setVisibility(View.GONE);
                                    attentionTxt.setSelected(true);
                                    attentionTxt.setText("已关注");
                                }
                                boolean charge = jsonDataObject.optBoolean("charge");
                                boolean pay = jsonDataObject.optBoolean("pay");
                                boolean testLook = jsonDataObject.optBoolean("testLook");
                                String strTime = jsonDataObject.optString("longTime");
                                String watchTime = jsonDataObject.optString("watchTime");
                                long longTime = 0;
                                // A missing or non-numeric value leaves 0. For example, longTime
                                // "300" with watchTime "" gives 300 and 0, so the trial lasts 300
                                // seconds.
                                try {
                                    longTime = Integer.parseInt(strTime);
                                } catch (Exception e) {
                                }
                                long nowTime = 0;
                                try {
                                    nowTime = Integer.parseInt(watchTime);
                                } catch (Exception e) {
                                }
                                priceStr = jsonDataObject.optString("price");
                                if (TextUtils.isEmpty(priceStr)) {
                                    priceStr = "0.00";
                                }
                                // A charged stream the viewer has not paid for has three outcomes.
                                // A trial with a stored state equal to liveId starts a countdown.
                                // A trial without it routes to LookAtItActivity. No trial routes
                                // to NoticeActivity with liveType "2". Free or paid streams fall
                                // through and stay.
                                if (charge && !pay) {
                                    if (testLook) {
                                        if (alertDialog != null && alertDialog.isShowing()) {
                                            alertDialog.dismiss();
                                        }
                                        // The countdown starts only when the preference
                                        // theLivePlayState equals this liveId. Otherwise
                                        // LookAtItActivity receives the same bundle keys this
                                        // activity reads, plus liverImg and anchorname.
                                        if (TextUtils.equals(preferenceUtil.getString("theLivePlayState"), liveId)) {
                                            showCountdownDisplay(longTime, nowTime);
                                        } else {
                                            Intent intent = new Intent();
                                            Bundle bundle = new Bundle();
                                            bundle.putString("liverImg", liverImg);
                                            bundle.putString("rtmpStr", rtmpStr);
                                            bundle.putString("roomIdStr", roomIdStr);
                                            bundle.putString("anchorname", anchorname);
                                            bundle.putString("liveId", liveId);
                                            bundle.putString("streamName", streamName);
                                            bundle.putString("myLiveTheme", myLiveTheme);
                                            bundle.putString("myShareimg", myShareimg);
                                            bundle.putString("liveState", liveState);

                                            intent.putExtra("bundle", bundle);
                                            intent.setClass(LivePlayerActivity.this, LookAtItActivity.class);
                                            startActivity(intent);
                                            quitRoom();
                                        }
                                    } else {
                                        liveseeType = "think";
                                        if (alertDialog != null && alertDialog.isShowing()) {
                                            alertDialog.dismiss();
                                        }
                                        Intent intent = new Intent();
                                        intent.putExtra("myLiveTheme", myLiveTheme);
                                        intent.putExtra("liveId", liveId);
                                        intent.putExtra("liveState", liveState);
                                        intent.putExtra("userAvatar", liverImg);
                                        intent.putExtra("liveType", "2");
                                        intent.setClass(LivePlayerActivity.this, NoticeActivity.class);
                                        startActivity(intent);
                                        quitRoom();
                                    }
                                }
                                // The pager is built once, only after the watch data arrives, so
                                // liveMessageFragment stays null until here. Both gift callbacks
                                // call sendGiftMessage on it. Page 0 is an empty fragment and the
                                // pager opens on page 1, the message fragment.
                                if (liveMessageFragment == null) {
                                    fragmentList.add(new LiveEmptyFragment());
                                    liveMessageFragment = LiveMessageFragment.newInstance(roomIdStr, liveId, liveIntroduction, myLiveTheme, disable_time);
                                    fragmentList.add(liveMessageFragment);
                                    viewPagerAdapter = new ViewPagerAdapter(getSupportFragmentManager(), fragmentList);
                                    mViewpager.setAdapter(viewPagerAdapter);

                                    mViewpager.setCurrentItem(1);
                                }
                            } else {
                                // robotCount is still 0 here unless an online-count poll has
                                // already run, because polling starts only after room entry.
                                LivePlayStopActivity.startLivePlayStopActivity(LivePlayerActivity.this, liverImg, anchorname, followStatus, robotCount + "", streamName);
                                quitRoom();
                            }
                        }
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void initEvent() {
        attentionTxt.setOnClickListener(this);
        playerImg.setOnClickListener(this);
        mUserAvatarMore.setOnClickListener(this);
        loadingCloseImg.setOnClickListener(this);
        mAvatarListAdapter.setUserImgItemClickListener(new TCUserAvatarListAdapter.UserImgItemClickListener() {
            @Override
            public void userImgClick(TCSimpleUserInfo userInfo) {
                if (userInfo != null) {
                    String userid = userInfo.userid;
                    String type = userInfo.httpType;
                    String nicknameStr = userInfo.nickname;
                    String headpicStr = userInfo.headpic;
                    // httpType comes from getGroupMembersList and is "robot", "user", "WEIXIN" or
                    // an empty string. The empty string takes the fetch branch.
                    if (type.equals("WEIXIN")) {
                        SeePersonInfo seePersonInfo = new SeePersonInfo();
                        seePersonInfo.setUrl(headpicStr);
                        seePersonInfo.setNickname(nicknameStr);
                        showPersonInfoWindow(seePersonInfo, "WEIXIN");
                    } else {
                        getPersonInfoUrl(userid, type);
                    }
                }
            }
        });
    }


    /*--------------------------------------主播信息弹窗-----------------------------*/
    private void showLiveInfoWindow() {
        // The popup width is 25/36 of the window width, so a 1080-pixel width gives 750. The popup
        // is placed at an offset of (10, 400) near the top of the surface view, and only if the
        // activity is not finishing.
        final int windowWith = SmallFeatureUtils.getWindowWith();
        final View view = LayoutInflater.from(LivePlayerActivity.this).inflate(R.layout.live_popwindow_infolayout, null);
        int width = windowWith * 25 / 36;
        final PopupWindow window = new PopupWindow(view, width, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        window.setContentView(view);
        window.setBackgroundDrawable(new ColorDrawable(0x00));//设置popwindow背景色
        createView(view, window);
        if (!isFinishing()) {
            window.showAtLocation(mSurfaceView, Gravity.TOP, 10, 400);
        }
    }

    /**
     * Stores the popup's views in activity fields, replacing those of any earlier popup.
     * getAnchorinfoUrl's response then fills the most recently built popup.
     */
    private void createView(View view, PopupWindow window) {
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
        // A follow status of "1" shows the unfollow label, selected, in grey. "0" shows the follow
        // label in white. A click goes to onClick and then to getPopAnchorguanzhuUrl.
        if (followStatus.equals("0")) {
            popAttentionTxt.setText("关注");
            popAttentionTxt.setSelected(false);
            popAttentionTxt.setTextColor(Color.parseColor("#ffffff"));
        } else {
            popAttentionTxt.setText("取消关注");
            popAttentionTxt.setSelected(true);
            popAttentionTxt.setTextColor(Color.parseColor("#666666"));
        }
        // An empty anchor image URL is replaced by the literal "no".
        if (TextUtils.isEmpty(liverImg)) {
            liverImg = "no";
        }
        closeRelayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (window != null && window.isShowing()) {
                    window.dismiss();
                }
            }
        });
        popAttentionTxt.setOnClickListener(this);
        getAnchorinfoUrl();
    }
/*--------------------------------------分界线---------------------------------*/

    /**
     * 購買直播幣、兌換直播幣
     */
    private void createBuyDialog() {
        // This dialog can't be dismissed by touching outside or by pressing back. Only the close
        // row in onClick or a completed purchase path dismisses it.
        buyliveMoneyDialog = new Dialog(this, R.style.MyDialog);
        buyliveMoneyDialog.setCanceledOnTouchOutside(false);
        buyliveMoneyDialog.setCancelable(false);
        buyliveMoneyDialog.setContentView(R.layout.dialog_buylive_moneylayout);
        createBuyLiveMoneyDialogView(buyliveMoneyDialog);
        Window window = buyliveMoneyDialog.getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        DisplayMetrics d = new DisplayMetrics();
        this.getWindowManager().getDefaultDisplay().getMetrics(d);// 获取屏幕尺寸
        // Full screen width and half the screen height minus 10 pixels, anchored at the bottom. A
        // 1920-pixel-high screen gives 950.
        layoutParams.width = d.widthPixels;// 宽度设置为屏幕宽度
        layoutParams.height = d.heightPixels * 1 / 2 - 10;// 高度设置为屏幕高度的1/2
        window.setWindowAnimations(R.style.my_dialog_style);
        window.setGravity(Gravity.BOTTOM);
        window.setAttributes(layoutParams);
        buyliveMoneyDialog.show();
    }

    /**
     * Called each time the buy dialog is created. It shows the current total and resets the
     * selection to the first package. listBeen must hold at least one package, because get(0) on
     * an empty list throws.
     */
    private void createBuyLiveMoneyDialogView(Dialog buyliveMoneyDialog) {
        buycloseRelayout = (RelativeLayout) buyliveMoneyDialog.findViewById(R.id.dialog_buylivemoney_buycloseRelayout);//关闭弹窗
        liveMoneyRecycleView = (GridView) buyliveMoneyDialog.findViewById(R.id.dialog_buylivemoney_liveMoneyRecycleView);//多个套餐
        rechargeTxt = (TextView) buyliveMoneyDialog.findViewById(R.id.dialog_buylivemoney_rechargeTxt);//立即购买
        liveMoneyNumTxt = (TextView) buyliveMoneyDialog.findViewById(R.id.dialog_buylivemoney_liveMoneyNumTxt);//直播幣数量
        weixinPay = (LinearLayout) buyliveMoneyDialog.findViewById(R.id.dialog_buylivemoney_selectWeiXinLin);//微信
        aliPay = (LinearLayout) buyliveMoneyDialog.findViewById(R.id.dialog_buylivemoney_selectAliLin);//支付寶
        weixinPayImage = (ImageView) buyliveMoneyDialog.findViewById(R.id.dialog_buylivemoney_selectWeiXinImg);//微信
        aliPayImage = (ImageView) buyliveMoneyDialog.findViewById(R.id.dialog_buylivemoney_selectAliImg);//支付寶
        liveMoneyNumTxt.setText(total);
        liveMoneyRecycleView.setAdapter(fnfoAdapter);
        presentId = listBeen.get(0).getId() + "";

        for (int i = 0; i < listBeen.size(); i++) {
            listBeen.get(i).setSelect(false);
        }
        listBeen.get(0).setSelect(true);
        fnfoAdapter.setData(listBeen);
        buycloseRelayout.setOnClickListener(this);
        weixinPay.setOnClickListener(this);
        aliPay.setOnClickListener(this);
        rechargeTxt.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.activity_livecamera_more_img://展开用户头像
                createUserWindow();
                break;
            case R.id.dialog_userlist_close:
                if (popupUserWindow != null && popupUserWindow.isShowing()) {
                    popupUserWindow.dismiss();
                }
                break;
            case R.id.activity_liveplayer_playerImg://主播信息弹窗
                showLiveInfoWindow();//直播信息弹窗
                break;
            case R.id.liveinfo_popwindow_popAttentionTxt://弹窗关注主播
                getPopAnchorguanzhuUrl();
                break;
            case R.id.activity_liveplayer_attentionTxt://直播间界面关注
                getAnchorguanzhuUrl();
                break;

            case R.id.activity_liveplayer_loading_close:
                quitRoom();//退出直播间
                break;
            // Closing clears both the payment type and the package. Reopening selects the first
            // package again, but the payment type must be chosen again.
            case R.id.dialog_buylivemoney_buycloseRelayout://关闭购买弹窗
                buyliveMoneyDialog.dismiss();
                payType = null;
                presentId = null;
                break;
            case R.id.dialog_buylivemoney_selectWeiXinLin:
                payType = "2";
                weixinPayImage.setSelected(true);
                aliPayImage.setSelected(false);
                break;
            case R.id.dialog_buylivemoney_selectAliLin:
                payType = "1";
                aliPayImage.setSelected(true);
                weixinPayImage.setSelected(false);
                break;
            // Payment type is checked before package, so with both missing only the payment toast
            // shows.
            case R.id.dialog_buylivemoney_rechargeTxt://立即购买
                if (TextUtils.isEmpty(payType)) {
                    SmallFeatureUtils.Toast("请选择支付方式");
                } else if (TextUtils.isEmpty(presentId)) {
                    SmallFeatureUtils.Toast("请选择套餐");
                } else {
                    payZbb(payType, presentId);
                }
                break;

            // Swaps the gift popup for the buy dialog.
            case R.id.dialog_giftlayout_rechargeLin://充值直播幣
                if (popupWindow != null) {
                    popupWindow.dismiss();
                    createBuyDialog();
                }
                break;
            // The price and the balance must both parse as ints. With zbb "10" and total "25" the
            // gift is sent. With total "5", or an empty price or balance, the gift popup closes
            // and the buy dialog opens.
            case R.id.dialog_giftlayout_sendTxt://赠送礼物
                if (TextUtils.isEmpty(giftName)) {
                    SmallFeatureUtils.Toast("你还没选择礼物呢");
                } else if (!TextUtils.isEmpty(zbb) && !TextUtils.isEmpty(total)) {
                    if (Integer.parseInt(zbb) <= Integer.parseInt(total)) {
                        sendGift(zbb, String.valueOf(giftID));
                    } else {
                        popupWindow.dismiss();
                        createBuyDialog();
                    }

                } else {
                    popupWindow.dismiss();
                    createBuyDialog();
                }
                break;
        }
    }

    /**
     * Cancels the trial countdown only after room entry. It then sends the exit message, whose
     * callbacks exit the chat room, and reports lookTimes. After that it stops the warning timer
     * and finishes through AppManager. The online-count timer is left for onDestroy.
     */
    public void quitRoom() {
        if (isEnter) {
            if (timeCount != null) {
                timeCount.cancel();
            }
        }
        sendExitliveHouse();
        getSignoutUrl();
        if (timers != null) {
            timers.cancel();
        }
        if (task != null) {
            task.cancel();
        }
        AppManager.getAppManager().finishActivity(this);
    }

    /**
     * 发送礼物消息
     *
     * @param giftID
     */
    private void sendGifts(String giftID, String zbb, String effects, String gifturl, String giftName, String headUrl) {
        GiftAttachment attachment = new GiftAttachment();
        attachment.setId(giftID);
        attachment.setDdCount(zbb);
        attachment.setEffects(effects);
        attachment.setGiftImage(gifturl);
        attachment.setName(giftName);
        attachment.setHeadImage(headUrl);
        ChatRoomMessage message = ChatRoomMessageBuilder.createChatRoomCustomMessage(groupId, attachment);
        NIMClient.getService(ChatRoomService.class).sendMessage(message, false)
                .setCallback(new RequestCallback<Void>() {
                    @Override
                    public void onSuccess(Void aVoid) {
                        Logger.d("发送消息成功");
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

    @Override
    public void onBackPressed() {
        hintBackDialog("是否退出");
    }

    /**
     * 退出直播间
     */
    @Override
    public void exitLiveActivity() {
        quitRoom();
    }

    @Override
    public void enterLiveRoomSuccess() {
        isEnter = true;
        initSurface();
        fetchOnlineCount();
        getGroupMembersList("enter");
    }

    @Override
    public void enterLiveRoomFail(int code) {
        Logger.d("onFailed" + code);
        isEnter = false;
        switch (code) {
            case 404:
                SmallFeatureUtils.Toast("请求失败，请重试...");
                quitRoom();
                break;
            case 1000:
                SmallFeatureUtils.Toast("请求失败，请重试...");
                Intent intent = new Intent();
                intent.setClass(LivePlayerActivity.this, LoginActivity.class);
                LivePlayerActivity.this.startActivityForResult(intent, 1001);
                break;
        }
    }

    /**
     * 返回dialog
     *
     * @param titleTxt
     */
    public void hintBackDialog(String titleTxt) {
        alertDialog = new AlertDialog.Builder(this).create();
        alertDialog.show();
        Window window = alertDialog.getWindow();
        window.setContentView(R.layout.hint_setpassword_layout);
        LinearLayout cancleLin = (LinearLayout) window.findViewById(R.id.hintlayout_setpassword_cancleLin);
        LinearLayout gosetLin = (LinearLayout) window.findViewById(R.id.hintlayout_setpassword_gosetLin);
        TextView titleTx = (TextView) window.findViewById(R.id.hintlayout_setpassword_titleTxt);
        TextView cancleTxt = (TextView) window.findViewById(R.id.hintlayout_setpassword_goodTxt);
        TextView gosetTxt = (TextView) window.findViewById(R.id.hintlayout_setpassword_conclText);
        titleTx.setText(titleTxt);
        cancleTxt.setText("取消");
        gosetTxt.setText("确定");
        cancleLin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LivePlayerActivity.this.quitRoom();
                alertDialog.dismiss();
            }
        });
        gosetLin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isStopPlayer = false;
                alertDialog.dismiss();
            }
        });
    }


    /**
     * Loads only on the main thread, using the default person image as both placeholder and error
     * image.
     */
    private void showHeadIcon(ImageView view, String url) {
        if (Util.isOnMainThread()) {
            GlideUtils.loadImgUtils(this, url, view, R.drawable.default_personimg, R.drawable.default_personimg);
        }
    }

    @Override
    protected void showErrorAndQuit(String errorMsg) {
        super.showErrorAndQuit(errorMsg);
    }

    @Override
    public void onReceiveExitMsg() {
        super.onReceiveExitMsg();
        Logger.d("player broadcastReceiver receive exit app msg");
    }

    /**
     * One flag registers or unregisters all three observers. createLayout passes true and
     * onDestroy passes false. Both use the same field instances, so the unregister matches.
     */
    private void registerObservers(boolean register) {
        NIMClient.getService(ChatRoomServiceObserver.class).observeOnlineStatus(onlineStatus, register);
        NIMClient.getService(ChatRoomServiceObserver.class).observeKickOutEvent(kickOutObserver, register);
        NIMClient.getService(ChatRoomServiceObserver.class).observeReceiveMessage(incomingChatRoomMsg,register);
    }

    /**
     * 显示礼物列表
     */
    @Override
    public void visibilityGifDialog() {
        createGiftAlert();
    }

    /**
     * 一进入直播就推广直播间
     */
    @Override
    public void seeEnterRoom() {
        getGroupMembersList("exit");
    }

    /**
     * 直播中推广直播间
     */
    @Override
    public void liveRoom() {
        getGroupMembersList("exit");
    }

    /**
     * A dialog that can't be cancelled and shows only the cancelling row. That row cancels the
     * timers and finishes the activity directly, without quitRoom's exit message. Its width is
     * 0.65 of the display width, so 1080 pixels gives 702.
     */
    public void kickedOutDialog(String titleTxt) {
        kickedDialog = new AlertDialog.Builder(this).create();
        kickedDialog.setCanceledOnTouchOutside(false);
        kickedDialog.setCancelable(false);
        // The window is configured even when the activity is finishing and the dialog was not
        // shown.
        if (!isFinishing()) {
            kickedDialog.show();
        }
        Window window = kickedDialog.getWindow();
        window.setContentView(R.layout.hint_setpassword_layout);
        LinearLayout cancleLin = (LinearLayout) window.findViewById(R.id.hintlayout_setpassword_cancleLin);
        LinearLayout gosetLin = (LinearLayout) window.findViewById(R.id.hintlayout_setpassword_gosetLin);
        TextView titleTx = (TextView) window.findViewById(R.id.hintlayout_setpassword_titleTxt);
        TextView cancleTxt = (TextView) window.findViewById(R.id.hintlayout_setpassword_goodTxt);
        TextView gosetTxt = (TextView) window.findViewById(R.id.hintlayout_setpassword_conclText);
        titleTx.setText(titleTxt);
        cancleTxt.setText("取消");
        gosetTxt.setText("确定");
        gosetLin.setVisibility(View.GONE);
        cancleLin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isEnter) {
                    if (timeCount != null) {
                        timeCount.cancel();
                    }
                }
                if (timers != null) {
                    timers.cancel();
                }
                if (task != null) {
                    task.cancel();
                }
                AppManager.getAppManager().finishActivity(LivePlayerActivity.this);
                kickedDialog.dismiss();
            }
        });
        Display d = this.getWindowManager().getDefaultDisplay(); // 获取屏幕宽、高用
        WindowManager.LayoutParams p = window.getAttributes();  // 获取对话框当前的参数值
        p.width = (int) (d.getWidth() * 0.65); // 宽度设置为屏幕的0.65
        window.setAttributes(p);
    }

    /**
     * Builds a fresh GiftAnmManager on every call. sendGift calls it only for gift type "2".
     */
    private void startAnimation() {
        giftAnmManager = new GiftAnmManager(showgiftLayout, this);
        giftAnmManager.showCarOne();
    }

    /**
     * 离开直播发送消息
     */
    private void sendExitliveHouse() {
        // The exit message carries the uid stored in preferences.
        String uids = preferenceUtil.getString("uid");
        ExitHouseliveAttachment attachment = new ExitHouseliveAttachment();
        attachment.setExitUserId(uids);
        ChatRoomMessage message = ChatRoomMessageBuilder.createChatRoomCustomMessage(groupId, attachment);
        NIMClient.getService(ChatRoomService.class).sendMessage(message, false)
                .setCallback(new RequestCallback<Void>() {
                    @Override
                    public void onSuccess(Void aVoid) {
                        // 发送成功后退出聊天室
                        Logger.d("发送消息成功");
                        // The room is exited whether or not the exit message was sent.
                        NIMClient.getService(ChatRoomService.class).exitChatRoom(groupId);
                    }

                    @Override
                    public void onFailed(int i) {
                        NIMClient.getService(ChatRoomService.class).exitChatRoom(groupId);
                    }

                    @Override
                    public void onException(Throwable throwable) {
                        Logger.d("消息发送失败");
                        NIMClient.getService(ChatRoomService.class).exitChatRoom(groupId);
                    }
                });
    }

    /**
     * 創建礼物dialog
     */
    private void createGiftAlert() {
        // Rebuilds the gift panel contents on every open, so it shows the current gift list and
        // balance. It is anchored at the bottom of the root view over a translucent background.
        initGiftDialog(popwindowView);
        popupWindow.setTouchable(true);// 设置popupwindow可点击
        popupWindow.setFocusable(true);// 设置popupwindow获取焦点
        popupWindow.setOutsideTouchable(true);// 设置popupwindow外部可点击
        ColorDrawable dw = new ColorDrawable(Color.parseColor("#c5484545"));
        popupWindow.setBackgroundDrawable(dw);// 设置背景
        popupWindow.showAtLocation((View) findViewById(R.id.layout), Gravity.BOTTOM, 0, 0);// 设置layout在PopupWindow中显示的位置

    }

    /**
     * 初始化礼物dialog
     */
    private void initGiftDialog(View dialogView) {
        giftViewPager = (ViewPager) dialogView.findViewById(R.id.dialog_giftlayout_giftViewPager);
        dotscontainer = (LinearLayout) dialogView.findViewById(R.id.dialog_giftlayout_dotscontainer);
        giftLayout = (LinearLayout) dialogView.findViewById(R.id.dialog_giftlayout_giftLayout);//赠送的礼物
        sendTxt = (TextView) dialogView.findViewById(R.id.dialog_giftlayout_sendTxt);//赠送
        rechargeLin = (LinearLayout) dialogView.findViewById(R.id.dialog_giftlayout_rechargeLin);//充值
        doudouNumTxt = (TextView) dialogView.findViewById(R.id.dialog_giftlayout_doudouNumTxt);//直播幣数量
        initSendGift();
        // Shows total as it stands. A balance refreshed by getgetZbbTotal appears only the next
        // time the popup is opened.
        doudouNumTxt.setText(total + "金币");
        sendTxt.setOnClickListener(this);
        rechargeLin.setOnClickListener(this);
    }

    /**
     * 展示礼物列表
     */
    private void initSendGift() {
        int winWith = SmallFeatureUtils.getWindowWith();
        ViewGroup.LayoutParams layoutParams = giftViewPager.getLayoutParams();
        // The pager is as wide as the window and half the width plus 360 pixels high. A 1080-pixel
        // width gives 900.
        layoutParams.height = winWith / 2 + 360;
        layoutParams.width = winWith;
        giftViewPager.setLayoutParams(layoutParams);
        GiftPanelControl giftPanelControl = new GiftPanelControl(this, giftViewPager, dotscontainer);
        Logger.json(giftInfoList.toString());
        giftPanelControl.init(giftInfoList);
        giftPanelControl.isClearStatus(false);
        // A gift tap stores URL, name, id, price and type in fields. They outlive the popup, so
        // the last choice stays selected until another gift is tapped.
        giftPanelControl.setGiftListener(new GiftPanelControl.GiftListener() {

            @Override
            public void getGiftStr(int position, String gifturl, String sendgiftName, String zbb, String giftTypeStr, String giftID) {
                LivePlayerActivity.this.gifturl = gifturl;
                LivePlayerActivity.this.giftName = sendgiftName;
                LivePlayerActivity.this.giftID = giftID;
                LivePlayerActivity.this.zbb = zbb;
                LivePlayerActivity.this.giftTypeStr = giftTypeStr;
            }
        });
    }

    /**
     * 发送礼物
     *
     * @param zbb
     */
    private void sendGift(final String zbb, String GiftId) {
        // The server records the gift before anything is broadcast. On state "200" the balance
        // drops locally, the gift is broadcast and animated locally, and the gift total is
        // refreshed. State "0" shows the server's data text as a toast, and "-1" opens login.
        if (!TextUtils.isEmpty(groupId)) {
            final String GiftDDnum = "1";
            Map<String, String> params = new HashMap<String, String>();
            params.put("token", token);
            params.put("giftId", GiftId);
            params.put("num", GiftDDnum);
            params.put("recordingId", liveId);
            PostRequest postRequest = OkGo.post(HttpUtils.giveGiftUrl).tag(this);
            postRequest.params(params).execute(new StringDialogCallback(LivePlayerActivity.this) {
                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                    Logger.d(String.valueOf(response.body()));
                    SmallFeatureUtils.Toast("网络不给力，加载失败");
                }

                @Override
                public void onSuccess(Response<String> response) {
                    String result = response.body();
                    Logger.json(result);
                    try {
                        JSONObject json = new JSONObject(result);
                        String state = json.optString("state");
                        String msg = json.optString("data");
                        Intent intent = new Intent();
                        if (state.equals("200")) {
                            int zbbInt = 0;//赠送礼物花费的直播幣数量
                            int totalInt = 0;//剩余直播幣
                            try {
                                zbbInt = Integer.parseInt(zbb);
                                totalInt = Integer.parseInt(total);
                                // With total "25" and zbb "10", total becomes "15". If either
                                // parse fails, total and the label stay unchanged.
                                total = (totalInt - zbbInt) + "";
                                doudouNumTxt.setText(total + "金币");
                            } catch (Exception e) {
                            }
                            // The sender's name and avatar come from the chat client's cached user
                            // info for the stored accid. If that is missing, nickname and headUrl
                            // stay null and the account falls back to the stored accid.
                            NimUserInfo userInfo = NIMClient.getService(UserService.class).getUserInfo(preferenceUtil.getString("accid"));
                            String nickname = null;
                            String headUrl = null;
                            String sendAccount = preferenceUtil.getString("accid");
                            if (userInfo != null) {
                                nickname = userInfo.getName();
                                headUrl = userInfo.getAvatar();
                                sendAccount = userInfo.getAccount();
                            }
                            // Reads the giftID, gifturl, giftName and giftTypeStr fields, which
                            // hold the panel selection, rather than the GiftId parameter. onClick
                            // passes the same id.
                            sendGifts(giftID, zbb, giftTypeStr, gifturl, giftName, headUrl);
                            final String finalSendName = nickname;
                            giftControl.loadGift(new GiftModel(String.valueOf(giftID), giftName, 1, gifturl, sendAccount,
                                    nickname, headUrl, System.currentTimeMillis()), new GiftFrameLayout.EndGiftNumInterface() {
                                @Override
                                public void endGiftState(int num) {
                                    TCChatEntity entity = new TCChatEntity();
                                    entity.setContext("送了" + num + "个" + giftName);
                                    entity.setSenderName(finalSendName);
                                    entity.setType(0);
                                    liveMessageFragment.sendGiftMessage(entity);
                                }
                            });
                            if (TextUtils.equals(giftTypeStr, "2")) {
                                startAnimation();
                            }
                            double ddInt = 0;
                            try {
                                ddInt = Double.parseDouble(zbb);
                            } catch (Exception e) {
                            }
                            // With zbb "10" and a running sum of 5, the sum becomes 15.
                            totalddnum = (int) (ddInt + totalddnum);
                            getGiftTotal();
                        } else if (state.equals("-1")) {
                            intent.setClass(LivePlayerActivity.this, LoginActivity.class);
                            LivePlayerActivity.this.startActivityForResult(intent, 1001);
                        } else if (state.equals("0")) {//余额不足
                            SmallFeatureUtils.Toast(msg);
                        }
                    } catch (JSONException e1) {
                        e1.printStackTrace();
                    }

                }
            });

        } else {
            SmallFeatureUtils.Toast("不存在该主播");
        }
    }


    /**
     * 获取群成员
     */
    public void getGroupMembersList(final String enterType) {
        NIMClient.getService(ChatRoomService.class).fetchRoomMembers(groupId, MemberQueryType.GUEST, 0, 50).setCallback(new RequestCallbackWrapper<List<ChatRoomMember>>() {
            @Override
            public void onResult(int code, List<ChatRoomMember> result, Throwable exception) {
                List<String> list = new ArrayList<>();
                if (result != null && result.size() > 0) {
                    for (ChatRoomMember member : result) {
                        list.add(member.getAccount());
                    }
                    if (enterType.equals("enter")) {
                        seeNumTxt.setText(String.format("%s人", String.valueOf(list.size())));
                    }

                    NIMClient.getService(ChatRoomService.class).fetchRoomMembersByIds(groupId, list).setCallback(new RequestCallbackWrapper<List<ChatRoomMember>>() {
                        @Override
                        public void onResult(int code, List<ChatRoomMember> result, Throwable exception) {
                            if (result != null && result.size() > 0) {
                                // Members are added in reverse order of the returned list, and
                                // each one is passed to addItem.
                                for (int i = result.size() - 1; i >= 0; i--) {
                                    ChatRoomMember member = result.get(i);
                                    if (member != null) {
                                        String loginName = member.getAccount();
                                        String nickname = member.getNick();
                                        String headpicUrl = member.getAvatar();
                                        Map<String, Object> extensionMap = member.getExtension();
                                        String httpType = "";
                                        // An ext value equal to the literal marks a robot, and any
                                        // other non-null ext marks a user. A null or empty
                                        // extension map marks WEIXIN. A non-empty map without an
                                        // ext key leaves an empty string.
                                        if (null != extensionMap && extensionMap.size() > 0) {
                                            String ext = String.valueOf(extensionMap.get("ext"));
                                            Object objType = extensionMap.get("ext");
                                            if ("123456".equals(ext)) {
                                                httpType = "robot";
                                            } else if (objType != null) {
                                                httpType = "user";
                                            }
                                        } else {
                                            httpType = "WEIXIN";
                                        }
                                        final TCSimpleUserInfo user = new TCSimpleUserInfo(loginName, nickname, headpicUrl, httpType);
                                        mAvatarListAdapter.addItem(user);
                                    }
                                }

                            }
                        }
                    });

                }
            }
        });
    }

    /**
     * The timer is created once and reused. Every call schedules another repeating task on it.
     * Tasks run on the timer thread, and only onDestroy cancels them. Failed fetches are ignored,
     * and the next period tries again.
     */
    private void fetchOnlineCount() {
        if (null == timer) {
            timer = new Timer();
        }
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                NIMClient.getService(ChatRoomService.class).fetchRoomInfo(groupId).setCallback(new RequestCallback<ChatRoomInfo>() {
                    @Override
                    public void onSuccess(ChatRoomInfo param) {
                        // totalSeeNum is seeded once from the online count minus one and then left
                        // to the broadcast messages. With 1 online it becomes 0, so the next poll
                        // seeds it again.
                        if (totalSeeNum == 0) {
                            totalSeeNum = param.getOnlineUserCount() - 1;//为0的时候给一个默认值
                        }
                        // The shown figure multiplies the real count by a factor that falls as the
                        // count grows: 25 up to 100, 12 up to 300, 7 up to 500, 5 up to 700, 3 up
                        // to 1000, then 1.5 truncated. For example, 40 gives 1000, 250 gives 3000
                        // and 1200 gives 1800.
                        if (param.getOnlineUserCount() <= 100) {
                            robotCount = param.getOnlineUserCount() * 25;
                        } else if (param.getOnlineUserCount() > 100 && param.getOnlineUserCount() <= 300) {
                            robotCount = param.getOnlineUserCount() * 12;
                        } else if (param.getOnlineUserCount() > 300 && param.getOnlineUserCount() <= 500) {
                            robotCount = param.getOnlineUserCount() * 7;
                        } else if (param.getOnlineUserCount() > 500 && param.getOnlineUserCount() <= 700) {
                            robotCount = param.getOnlineUserCount() * 5;
                        } else if (param.getOnlineUserCount() > 700 && param.getOnlineUserCount() <= 1000) {
                            robotCount = param.getOnlineUserCount() * 3;
                        } else {
                            robotCount = (int) (param.getOnlineUserCount() * 1.5);
                        }
                        seeNumTxt.setText(String.format("%s人", String.valueOf(robotCount)));
                    }

                    @Override
                    public void onFailed(int code) {

                    }

                    @Override
                    public void onException(Throwable exception) {

                    }
                });
            }
        }, FETCH_ONLINE_PEOPLE_COUNTS_DELTA, FETCH_ONLINE_PEOPLE_COUNTS_DELTA);
    }

    //========================视频播放================
    /**
     * 初始化控件
     */
    private void initSurface() {
        initVodPlayer();
        setPlaySource();
    }

    /**
     * 选择播放源
     */
    private void setPlaySource() {
        // The URL is rtmpStr from the bundle. replay stops any earlier playback before preparing
        // again.
        mUrl = rtmpStr;
        replay();
        Logger.d("直播地址--->" + mUrl);
    }


    /**
     * 初始化VodPlayer
     */
    private void initVodPlayer() {
        aliyunVodPlayer = new AliyunVodPlayer(this);
        aliyunVodPlayer.setOnFirstFrameStartListener(new OnFirstFrameStartListener());//第一帧
        aliyunVodPlayer.setOnInfoListener(new VideoInfolistener());//网络信息监听
        aliyunVodPlayer.setOnPreparedListener(new MyPreparedListener());//准备播放
        aliyunVodPlayer.setOnErrorListener(new MyErrorListener(this));//视频播放错误监听
        aliyunVodPlayer.setOnCompletionListener(new MyPlayerCompletedListener());//播放结束
        aliyunVodPlayer.setOnStoppedListener(new MyStoppedListener());//主播结束直播
        aliyunVodPlayer.u();//清除缓存视频
        // Autoplay is on, and MyPreparedListener also calls start once preparation finishes.
        aliyunVodPlayer.setAutoPlay(true);

        // The display is set from the current holder right away and again in surfaceCreated, so
        // the player keeps drawing after the surface is recreated. surfaceChanged passes size
        // changes on to the player.
        aliyunVodPlayer.setDisplay(mSurfaceView.getHolder());
        mSurfaceView.getHolder().addCallback(new SurfaceHolder.Callback() {

            @Override
            public void surfaceCreated(SurfaceHolder holder) {
                aliyunVodPlayer.setDisplay(holder);
            }

            @Override
            public void surfaceChanged(SurfaceHolder holder, int format,
                                       int width, int height) {
                aliyunVodPlayer.surfaceChanged();
            }

            @Override
            public void surfaceDestroyed(SurfaceHolder holder) {

            }
        });
    }

    /**
     * 根据选择的Url进行播放
     */
    private void start() {
        if (aliyunVodPlayer != null) {
            // 设置直播播放地址
            AliyunLocalSource.AliyunLocalSourceBuilder vidSts = new AliyunLocalSource.AliyunLocalSourceBuilder();
            vidSts.setSource(mUrl);
            AliyunLocalSource source = vidSts.build();
            aliyunVodPlayer.prepareAsync(source);
        }
    }

    /**
     * 暂停
     */
    private void pause() {
        if (aliyunVodPlayer != null) {
            aliyunVodPlayer.pause();
        }
    }

    /**
     * 停止
     */
    private void stop() {
        if (aliyunVodPlayer != null) {
            aliyunVodPlayer.stop();
        }
    }

    /**
     * 释放资源
     */
    private void destroy2() {
        if (aliyunVodPlayer != null) {
            aliyunVodPlayer.stop();
        }
    }

    /**
     * Stopping first means a second call restarts with a fresh prepare instead of stacking one on
     * a running stream.
     */
    private void replay() {
        stop();
        start();
    }

    /**
     * Static, holding only a weak reference, so the player does not keep the activity alive. If
     * the activity has been collected, the error is dropped. The second int code is not passed on.
     */
    private static class MyErrorListener implements IAliyunVodPlayer.OnErrorListener {

        // 弱引用持有Activity，避免内存泄漏
        private WeakReference<LivePlayerActivity> activityWeakReference;

        public MyErrorListener(LivePlayerActivity activity) {
            activityWeakReference = new WeakReference<LivePlayerActivity>(activity);
        }

        @Override
        public void onError(int arg0, int arg1, String msg) {
            LivePlayerActivity activity = activityWeakReference.get();
            if (activity != null) {
                activity.onError(arg0, msg);
            }
        }
    }

    /**
     * A local alertDialog hides the field of the same name, so onPause's dismissal does not reach
     * this dialog. The cancel row calls finish directly, skipping quitRoom. The confirm row shows
     * the video layer and resumes the player.
     */
    protected void dialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        AlertDialog alertDialog = builder.create();

        if (!isFinishing()) {
            alertDialog.show();
        }

        alertDialog.setCanceledOnTouchOutside(false);
        Window window = alertDialog.getWindow();
        window.setContentView(R.layout.hint_setpassword_layout);
        LinearLayout cancleLin = (LinearLayout) window.findViewById(R.id.hintlayout_setpassword_cancleLin);
        LinearLayout gosetLin = (LinearLayout) window.findViewById(R.id.hintlayout_setpassword_gosetLin);
        TextView titleTxt = (TextView) window.findViewById(R.id.hintlayout_setpassword_titleTxt);
        TextView gosetTxt = (TextView) window.findViewById(R.id.hintlayout_setpassword_goodTxt);
        titleTxt.setText("确认继续播放吗？");
        gosetTxt.setText("确定");
        cancleLin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
                finish();
            }
        });
        gosetLin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                novideoRelayout.setVisibility(View.VISIBLE);
                loadingImg.setVisibility(View.GONE);
                aliyunVodPlayer.resume();
                alertDialog.dismiss();
            }
        });
    }

    /**
     * When the stream completes, the video layer is hidden and the spinner, cover and close button
     * come back.
     */
    private class MyPlayerCompletedListener implements IAliyunVodPlayer.OnCompletionListener {

        @Override
        public void onCompletion() {
            novideoRelayout.setVisibility(View.GONE);
            rotationLoadView.setVisibility(View.VISIBLE);
            rotationLoadView.startRotationAnimation();
            loadingImg.setVisibility(View.VISIBLE);
            loadingCloseImg.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Same as completion, except the close button keeps whatever visibility it had.
     */
    private class MyStoppedListener implements IAliyunVodPlayer.OnStoppedListener {
        @Override
        public void onStopped() {
            novideoRelayout.setVisibility(View.GONE);
            rotationLoadView.startRotationAnimation();
            loadingImg.setVisibility(View.VISIBLE);
            rotationLoadView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * On the first frame the close button goes away while the cover stays. Info codes 3 and 102
     * later hide the cover.
     */
    private class OnFirstFrameStartListener implements IAliyunVodPlayer.OnFirstFrameStartListener {

        @Override
        public void onFirstFrameStart() {
            loadingImg.setVisibility(View.VISIBLE);
            loadingCloseImg.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onDestroy() {
        mLocalBroadcatManager.unregisterReceiver(mExitBroadcastReceiver);
        registerObservers(false);
        if (timer != null) {
            timer.cancel();
        }
        if (aliyunVodPlayer != null) {
            mTimerHandler.removeCallbacks(mRunnable);
        }
        if (aliyunVodPlayer != null) {
            stop();
            if (mPlayerControl != null) {
                mPlayerControl.stop();
            }
        }
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        getgetZbbTotal(1);
        if (aliyunVodPlayer != null) {
            aliyunVodPlayer.resume();
        }
        if (aliyunVodPlayer != null && !isStopPlayer) {

            if (isPausePlayer && !isPausedByUser) {
                isPausePlayer = false;
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (!isStopPlayer) {
            if (!isPausePlayer) {
                if (aliyunVodPlayer != null) {
                    aliyunVodPlayer.pause();
                    isPausePlayer = true;
                }
            }
        }
        if (alertDialog != null && alertDialog.isShowing()) {
            alertDialog.dismiss();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        isCurrentRunningForeground = isRunningForeground();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Pressing back sets isStopPlayer until the viewer chooses to stay in the back
            // dialog, so onPause does not pause the player meanwhile.
            isStopPlayer = true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Returns true only when a running process with foreground importance has this app's process
     * name. If no such entry is found, it returns false.
     */
    public boolean isRunningForeground() {
        ActivityManager activityManager = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> appProcessInfoList = activityManager.getRunningAppProcesses();
        for (ActivityManager.RunningAppProcessInfo appProcessInfo : appProcessInfoList) {
            if (appProcessInfo.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                if (appProcessInfo.processName.equals(getApplicationInfo().processName)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Codes 3 and 102 show the video layer, hide the cover and close button, stop the spinner and
     * cancel the warning timer. Code 100 toasts. Codes 101 and 104 show the spinner while
     * isPlaying is set. All other codes are ignored.
     */
    private class VideoInfolistener implements IAliyunVodPlayer.OnInfoListener {

        @Override
        public void onInfo(int arg0, int arg1) {
            switch (arg0) {
                case 3:
                    novideoRelayout.setVisibility(View.VISIBLE);
                    loadingImg.setVisibility(View.GONE);
                    loadingCloseImg.setVisibility(View.GONE);
                    setDialogDissmis();
                    if (timers != null) {
                        timers.cancel();
                    }
                    if (task != null) {
                        task.cancel();
                    }
                    break;
                case 100:
                    SmallFeatureUtils.Toast("非法状态");
                    break;
                case 101:
                    if (isPlaying) {
                        showLoadingDialog();
                    }
                    break;
                case 102:
                    novideoRelayout.setVisibility(View.VISIBLE);
                    loadingImg.setVisibility(View.GONE);
                    loadingCloseImg.setVisibility(View.GONE);
                    if (timers != null) {
                        timers.cancel();
                    }
                    if (task != null) {
                        task.cancel();
                    }
                    setDialogDissmis();
                    break;
                case 104:
                    if (isPlaying) {
                        showLoadingDialog();
                    }
                    break;

            }
        }
    }

    /**
     * Playback begins only after asynchronous preparation completes.
     */
    private class MyPreparedListener implements IAliyunVodPlayer.OnPreparedListener {

        @Override
        public void onPrepared() {
            aliyunVodPlayer.start();
        }
    }


    // 播放器错误处理
    private void onError(int errCode, String msg) {
        Logger.d("错误码：" + errCode + "----" + msg);
        switch (errCode) {
            case 511://当前网络卡的情况
                SmallFeatureUtils.centerToast("您当前的网络不太好哟~ ");
                startTimer();
                aliyunVodPlayer.reset();
                break;
            case 4008://网络信息
                loadingImg.setVisibility(View.VISIBLE);
                break;
            case 4019:
                hintBackDialog("视频出错，是否继续");
                break;
        }
    }

    /**
     * Ticks once per second over the remaining trial. Each tick records the seconds watched so
     * far. When it finishes, lookTimes is set to the whole trial, the viewer goes to
     * NoticeActivity with liveType "1", and quitRoom reports that time.
     */
    private class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            Logger.d("millisInFuture--->" + millisUntilFinished / 1000 + "妙");
            lookTimes = livelongTime - millisUntilFinished / 1000;
        }

        @Override
        public void onFinish() {
            liveseeType = "think";
            lookTimes = livelongTime;
            Intent intent = new Intent();
            intent.putExtra("myLiveTheme", myLiveTheme);
            intent.putExtra("liveId", liveId);
            intent.putExtra("liveState", liveState);
            intent.putExtra("userAvatar", liverImg);
            intent.putExtra("liveType", "1");
            intent.setClass(LivePlayerActivity.this, NoticeActivity.class);
            startActivity(intent);
            quitRoom();
        }
    }

    /**
     * Reports lookTimes as watchTime for this live id. For viewers without a countdown it stays 0.
     * State "-1" opens login with request code 1001.
     */
    private void getSignoutUrl() {
        Map<String, String> params = new HashMap<String, String>();
        params.put("token", token);
        params.put("id", liveId);
        params.put("watchTime", String.valueOf(lookTimes));
        PostRequest postRequest = OkGo.post(HttpUtils.getSignoutUrl).tag(this);
        postRequest.cacheKey("getSignoutUrl");
        postRequest.cacheMode(CacheMode.NO_CACHE);
        postRequest.params(params).execute(new StringCallback() {
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                Logger.d(String.valueOf(response.body()));
                SmallFeatureUtils.Toast("网络不给力，加载失败");
            }

            @Override
            public void onSuccess(Response<String> response) {
                String result = response.body();
                Logger.json(result);
                try {
                    final JSONObject json = new JSONObject(result);
                    String state = json.optString("state");
                    if (state.equals("200")) {
                        json.optString("msg");
                    } else if (state.equals("-1")) {//重新登录
                        Intent intent = new Intent();
                        intent.setClass(LivePlayerActivity.this, LoginActivity.class);
                        LivePlayerActivity.this.startActivityForResult(intent, 1001);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Fills the anchor popup's fields that createView stored, so it must run after createView. It
     * also stores anchorUid, which both anchor follow requests send. Before the first successful
     * response, anchorUid is null.
     */
    private void getAnchorinfoUrl() {
        Map<String, String> params = new HashMap<String, String>();
        params.put("token", token);
        params.put("streamName", streamName);
        Logger.d("token--->" + token);
        PostRequest postRequest = OkGo.post(HttpUtils.getAnchorinfoUrl).tag(this);
        postRequest.cacheKey("getSignoutUrl");
        postRequest.cacheMode(CacheMode.NO_CACHE);
        postRequest.params(params).execute(new StringCallback() {
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                Logger.d(String.valueOf(response.body()));
                SmallFeatureUtils.Toast("网络不给力，加载失败");
            }

            @Override
            public void onSuccess(Response<String> response) {
                String result = response.body();
                Logger.json(result);
                try {
                    final JSONObject json = new JSONObject(result);
                    // This endpoint answers with status "1" for success, unlike the "200" state of
                    // the other requests.
                    String status = json.optString("status");
                    if (status.equals("1")) {
                        JSONObject jsonInfoObject = json.optJSONObject("info");
                        if (jsonInfoObject != null) {
                            String nickname = jsonInfoObject.optString("nickname");
                            String imgUrl = jsonInfoObject.optString("url");
                            String experienceNum = jsonInfoObject.optString("gains_num");
                            String fansNum = jsonInfoObject.optString("fains_num");
                            String followNum = jsonInfoObject.optString("comment_num");
                            String description = jsonInfoObject.optString("comment_num");
                            String sex = jsonInfoObject.optString("sex");
                            anchorUid = jsonInfoObject.optString("uid");
                            // An empty sex counts as "女". Only that value leaves the sex icon
                            // unselected.
                            if (TextUtils.isEmpty(sex)) {
                                sex = "女";
                            }
                            if (sex.equals("女")) {
                                livesexImg.setSelected(false);
                            } else {
                                livesexImg.setSelected(true);
                            }
                            if (TextUtils.isEmpty(description)) {
                                description = "暂无";
                            }
                            if (TextUtils.isEmpty(nickname)) {
                                nickname = "昵称";
                            }
                            if (TextUtils.isEmpty(fansNum)) {
                                fansNum = "0";
                            }
                            if (TextUtils.isEmpty(experienceNum)) {
                                experienceNum = "0";
                            }
                            if (TextUtils.isEmpty(followNum)) {
                                followNum = "0";
                            }
                            if (TextUtils.isEmpty(imgUrl)) {
                                imgUrl = "no";
                            }
                            if (Util.isOnMainThread()) {
                                GlideUtils.loadImgUtils(LivePlayerActivity.this, imgUrl, liveuserImg, R.drawable.default_personimg, R.drawable.default_personimg);
                            }
                            followNumTxt.setText(followNum);
                            experienceNumTxt.setText(experienceNum);
                            fansNumTxt.setText(fansNum);
                            nicknameTxt.setText(nickname);
                            descripTxt.setText(description);
                        }
                    } else if (status.equals("-1")) {//重新登录
                        Intent intent = new Intent();
                        intent.setClass(LivePlayerActivity.this, LoginActivity.class);
                        LivePlayerActivity.this.startActivityForResult(intent, 1001);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 关注主播
     */
    private void getAnchorguanzhuUrl() {
        Map<String, String> params = new HashMap<String, String>();
        params.put("token", token);
        params.put("attentionUid", anchorUid);
        Logger.d("token--->" + token);
        PostRequest postRequest = OkGo.post(HttpUtils.getAnchorguanzhuUrl).tag(this);
        postRequest.cacheKey("getAnchorguanzhuUrl");
        postRequest.cacheMode(CacheMode.NO_CACHE);
        postRequest.params(params).execute(new StringCallback() {
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                Logger.d(String.valueOf(response.body()));
                SmallFeatureUtils.Toast("网络不给力，加载失败");
            }

            @Override
            public void onSuccess(Response<String> response) {
                String result = response.body();
                Logger.json(result);
                try {
                    final JSONObject json = new JSONObject(result);
                    String state = json.optString("state");
                    String msg = json.optString("msg");
                    if (state.equals("200")) {
                        JSONObject dataObject = json.optJSONObject("data");
                        if (dataObject != null) {
                            String stateStr = dataObject.optString("state");
                            if (stateStr.equals("1")) {
                                attentionTxt.setVisibility(View.GONE);
                                SmallFeatureUtils.Toast("关注成功");
                                attentionTxt.setSelected(true);
                                attentionTxt.setText("已关注");
                                followStatus = "1";
                            } else {
                                SmallFeatureUtils.Toast("取消关注");
                                attentionTxt.setSelected(false);
                                attentionTxt.setText("关注");
                                followStatus = "0";
                            }

                        }
                    } else if (state.equals("-1")) {//重新登录
                        Intent intent = new Intent();
                        intent.setClass(LivePlayerActivity.this, LoginActivity.class);
                        LivePlayerActivity.this.startActivityForResult(intent, 1001);
                    } else if (state.equals("400")) {
                        SmallFeatureUtils.Toast(msg);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 弹窗上的关注主播
     */
    private void getPopAnchorguanzhuUrl() {
        Map<String, String> params = new HashMap<String, String>();
        params.put("token", token);
        params.put("attentionUid", anchorUid);
        Logger.d("token--->" + token);
        PostRequest postRequest = OkGo.post(HttpUtils.getAnchorguanzhuUrl).tag(this);
        postRequest.cacheKey("getAnchorguanzhuUrl");
        postRequest.cacheMode(CacheMode.NO_CACHE);
        postRequest.params(params).execute(new StringCallback() {
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                Logger.d(String.valueOf(response.body()));
                SmallFeatureUtils.Toast("网络不给力，加载失败");
            }

            @Override
            public void onSuccess(Response<String> response) {
                String result = response.body();
                Logger.json(result);
                try {
                    final JSONObject json = new JSONObject(result);
                    String state = json.optString("state");
                    if (state.equals("200")) {
                        JSONObject dataObject = json.optJSONObject("data");
                        if (dataObject != null) {
                            String stateStr = dataObject.optString("state");
                            if (stateStr.equals("1")) {
                                followStatus = "1";
                                SmallFeatureUtils.Toast("关注成功");
                                attentionTxt.setVisibility(View.GONE);
                                attentionTxt.setSelected(true);
                                attentionTxt.setText("已关注");
                                popAttentionTxt.setText("取消关注");
                                popAttentionTxt.setSelected(true);
                                popAttentionTxt.setTextColor(Color.parseColor("#666666"));
                            } else {
                                followStatus = "0";
                                attentionTxt.setVisibility(View.VISIBLE);
                                SmallFeatureUtils.Toast("取消关注");
                                attentionTxt.setSelected(false);
                                attentionTxt.setText("关注");
                                popAttentionTxt.setText("关注");
                                popAttentionTxt.setSelected(false);
                                popAttentionTxt.setTextColor(Color.parseColor("#ffffff"));

                            }

                        }
                    } else if (state.equals("-1")) {//重新登录
                        Intent intent = new Intent();
                        intent.setClass(LivePlayerActivity.this, LoginActivity.class);
                        LivePlayerActivity.this.startActivityForResult(intent, 1001);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * On state "200" with data, listBeen is replaced with the fetched coin packages. Without data,
     * the previous list stays.
     */
    private void getGold() {
        Map<String, String> params = new HashMap<String, String>();
        params.put("token", token);
        PostRequest postRequest = OkGo.post(HttpUtils.zbbType).tag(this);
        postRequest.cacheKey("zbbType");
        postRequest.cacheMode(CacheMode.NO_CACHE);
        postRequest.params(params).execute(new StringCallback() {
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                Logger.d(String.valueOf(response.body()));
                Logger.d("网络什么情况");
                SmallFeatureUtils.Toast("网络不给力，加载失败");
            }

            @Override
            public void onSuccess(Response<String> response) {
                String result = response.body();
                Logger.json(result);
                try {
                    JSONObject json = new JSONObject(result);
                    String state = json.optString("state");
                    if (state.equals("200")) {
                        ZbbInfoBean zbbInfoBean = JSON.parseObject(result, ZbbInfoBean.class);
                        if (zbbInfoBean.getData() != null) {
                            listBeen = zbbInfoBean.getData().getList();
                        }
                    } else if (state.equals("-1")) {
                        Intent intent = new Intent();
                        intent.setClass(LivePlayerActivity.this, LoginActivity.class);
                        LivePlayerActivity.this.startActivityForResult(intent, 1001);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * The coin packages shown in the buy dialog. The adapter, the item click handler and
     * createBuyLiveMoneyDialogView all index into it.
     */
    List<ZbbInfoBean.DataBean.ListBean> listBeen;

    /**
     * 获取直播幣余额
     */
    private void getgetZbbTotal(final int type) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("token", token);
        PostRequest postRequest = OkGo.post(HttpUtils.zbbTotal).tag(this);
        postRequest.cacheKey("zbbTotal");
        postRequest.cacheMode(CacheMode.NO_CACHE);
        postRequest.params(params).execute(new StringCallback() {
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                Logger.d(String.valueOf(response.body()));
                SmallFeatureUtils.Toast("网络不给力，加载失败");
            }

            @Override
            public void onSuccess(Response<String> response) {
                String result = response.body();
                Logger.json(result);
                try {
                    JSONObject json = new JSONObject(result);
                    String state = json.optString("state");
                    if (state.equals("200")) {
                        if (json != null) {
                            JSONObject jsonObject = json.optJSONObject("data");
                            if (jsonObject != null) {
                                total = jsonObject.optString("total");
                                if (TextUtils.isEmpty(total)) {
                                    total = "0";
                                }
                            }
                        }
                    } else if (state.equals("-1")) {
                        Intent intent = new Intent();
                        intent.setClass(LivePlayerActivity.this, LoginActivity.class);
                        LivePlayerActivity.this.startActivityForResult(intent, 1001);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 获取直播间的礼物总数
     */
    private void getGiftTotal() {
        Map<String, String> params = new HashMap<String, String>();
        params.put("token", token);
        params.put("streamName", streamName);
        PostRequest postRequest = OkGo.post(HttpUtils.getAnchorinfoUrl).tag(this);
        postRequest.cacheKey("getGiftTotal");
        postRequest.cacheMode(CacheMode.NO_CACHE);
        postRequest.params(params).execute(new StringCallback() {
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                Logger.d(String.valueOf(response.body()));
                Logger.d("网络什么情况");
                SmallFeatureUtils.Toast("网络不给力，加载失败");
            }

            @Override
            public void onSuccess(Response<String> response) {
                String result = response.body();
                Logger.json(result);
                try {
                    JSONObject json = new JSONObject(result);
                    String status = json.optString("status");
                    if (status.equals("1")) {
                        JSONObject jsonObject = json.optJSONObject("info");
                        if (jsonObject != null) {
                            String giftNum = jsonObject.optString("giftnum");
                            if (TextUtils.isEmpty(giftNum)) {
                                giftNum = "0";
                            }
                            ddNumTxt.setText(giftNum + "");
                        }
                    } else if (status.equals("-1")) {
                        Intent intent = new Intent();
                        intent.setClass(LivePlayerActivity.this, LoginActivity.class);
                        LivePlayerActivity.this.startActivityForResult(intent, 1001);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 购買直播幣
     *
     * @param payType
     * @param id
     */
    private void payZbb(final String payType, final String id) {
        Map<String, String> params = new HashMap<>();
        params.put("token", token);
        params.put("payType", payType);
        params.put("id", id);
        PostRequest postRequest = OkGo.post(HttpUtils.payZbb).tag(this);
        postRequest.cacheKey("zbbTotal");
        postRequest.cacheMode(CacheMode.NO_CACHE);
        postRequest.params(params).execute(new StringCallback() {
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                Logger.d(String.valueOf(response.body()));
                Logger.d("网络什么情况");
                SmallFeatureUtils.Toast("网络不给力，加载失败");
            }

            @Override
            public void onSuccess(Response<String> response) {
                String result = response.body();
                Logger.json(result);
                try {
                    JSONObject json = new JSONObject(result);
                    String state = json.optString("state");
                    if (state.equals("200")) {
                        if (TextUtils.equals(payType, "1")) {
                            JSONObject json2Object = new JSONObject();
                            Pay pay = new Pay(json2Object, id, "live");
                            String data = json.optJSONObject("data").optString("payRes");
                            pay.pay(LivePlayerActivity.this, data);
                        } else if (TextUtils.equals(payType, "2")) {
                            JSONObject json2Object = new JSONObject();
                            Pay pay = new Pay(json2Object, id, "live");
                            JSONObject data = json.optJSONObject("data").optJSONObject("payRes");
                            pay.wxpay(LivePlayerActivity.this, data);
                        }
                    } else if (state.equals("-1")) {
                        Intent intent = new Intent();
                        intent.setClass(LivePlayerActivity.this, LoginActivity.class);
                        LivePlayerActivity.this.startActivityForResult(intent, 1001);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }


    /**
     * Every returned result, including the 1001 login requests, is forwarded to the share SDK. The
     * token is then reloaded and watch info fetched again, so access checks run with the new
     * token. A pay_result extra only chooses a toast, and "cancel" shows the same text as "fail".
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        token = preferenceUtil.getString("token");
        getLiveWatchUrl();

        if (data != null && resultCode == RESULT_OK) {
            Bundle bundle = data.getExtras();
            if (bundle != null) {
                String pay_result = bundle.getString("pay_result");
                Logger.d("str--" + pay_result);
                if ("success".equalsIgnoreCase(pay_result)) {
                    // 处理交易成功
                    if (data.hasExtra("result_data")) {
                        String result = bundle.getString("result_data");
                        Logger.json(result);
                    }
                    SmallFeatureUtils.Toast("支付成功");
                } else if ("fail".equalsIgnoreCase(pay_result)) {
                    SmallFeatureUtils.Toast("支付失败");
                } else if ("cancel".equalsIgnoreCase(pay_result)) {
                    SmallFeatureUtils.Toast("支付失败");
                }
            }
        }

    }

    /**
     * A positive remainder starts a one-second countdown. For example, 300 - 120 gives 180 s, so
     * the timer runs 180000 ms. A remainder of 0 or less sends the viewer to NoticeActivity with
     * liveType "1" and leaves the room. The timer object is created in both cases.
     */
    private void showCountdownDisplay(long longTime, long nowTime) {
        livelongTime = longTime - nowTime;
        timeCount = new TimeCount(livelongTime * 1000, 1000);
        if (livelongTime > 0) {
            timeCount.start();
            liveseeType = "see";
            if (alertDialog != null && alertDialog.isShowing()) {
                alertDialog.dismiss();
            }
        } else {
            if (alertDialog != null && alertDialog.isShowing()) {
                alertDialog.dismiss();
            }
            liveseeType = "think";
            Intent intent = new Intent();
            intent.putExtra("myLiveTheme", myLiveTheme);
            intent.putExtra("liveId", liveId);
            intent.putExtra("liveState", liveState);
            intent.putExtra("userAvatar", liverImg);
            intent.putExtra("liveType", "1");
            intent.setClass(LivePlayerActivity.this, NoticeActivity.class);
            startActivity(intent);
            quitRoom();
        }
    }


    /**
     * Inflates a new popup on every open, replacing the previous one. The interceptor returns
     * false, so touches are handled normally, and outside touches dismiss the popup.
     */
    private void createUserWindow() {
        popwindowUserView = LayoutInflater.from(LivePlayerActivity.this).inflate(R.layout.dialog_userlise_live, null);
        popupUserWindow = new PopupWindow(popwindowUserView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupUserWindow.setBackgroundDrawable(new ColorDrawable(0x00));//设置popwindow背景色
        initUserWindow(popwindowUserView);
        popupUserWindow.setTouchable(true);// 设置popupwindow可点击
        popupUserWindow.setFocusable(true);// 设置popupwindow获取焦点
        popupUserWindow.setOutsideTouchable(true);// 设置popupwindow外部可点击
        popupUserWindow.setTouchInterceptor(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });
        popupUserWindow.showAtLocation((View) findViewById(R.id.layout), Gravity.BOTTOM, 0, 0);// 设置layout在PopupWindow中显示的位置
    }

    private void initUserWindow(View viewDialog) {
        llRootView = (LinearLayout) viewDialog.findViewById(R.id.dialog_userlist_rootview);
        int winWith = SmallFeatureUtils.getWindowWith();

        ViewGroup.LayoutParams layoutParams = llRootView.getLayoutParams();
        // The list is the window width minus 100 pixels high and the window width minus 350 pixels
        // wide. A 1080-pixel width gives 980 by 730.
        layoutParams.height = winWith - 100;
        layoutParams.width = winWith - 350;
        llRootView.setLayoutParams(layoutParams);

        llGroup = (LinearLayout) viewDialog.findViewById(R.id.dialog_userlist_llgroup);
        userNumber = (TextView) viewDialog.findViewById(R.id.dialog_userlist_number);
        imgClose = (ImageView) viewDialog.findViewById(R.id.dialog_userlist_close);//关闭

        llGroup.removeAllViews();

        if (mAvatarListAdapter != null && mAvatarListAdapter.getmUserAvatarList() != null) {
            // The header shows the scaled robotCount, not the number of avatars listed.
            userNumber.setText(robotCount + "");
            LinkedList<TCSimpleUserInfo> list = mAvatarListAdapter.getmUserAvatarList();

            // Above 40 avatars, only the first 40 are listed, followed by a note row. Exactly 40
            // or fewer are all listed with no note.
            if (mAvatarListAdapter.getmUserAvatarList().size() > 40) {
                for (int i = 0; i < 40; i++) {
                    TCSimpleUserInfo user = list.get(i);
                    View item = LayoutInflater.from(this).inflate(R.layout.item_user_info, null);
                    ImageView userHead = (ImageView) item.findViewById(R.id.item_user_avatar);
                    TextView userName = (TextView) item.findViewById(R.id.item_user_nickname);
                    userName.setText(user.nickname);

                    TCUtils.showPicWithUrl(this, userHead, user.headpic, R.drawable.default_personimg);
                    llGroup.addView(item);
                }

                View item = LayoutInflater.from(this).inflate(R.layout.item_textview, null);
                TextView textView = (TextView) item.findViewById(R.id.item_textview);
                textView.setText("只显示当前在线的前40个用户");
                llGroup.addView(item);

            } else {
                for (int i = 0; i < list.size(); i++) {
                    TCSimpleUserInfo user = list.get(i);
                    View item = LayoutInflater.from(this).inflate(R.layout.item_user_info, null);
                    ImageView userHead = (ImageView) item.findViewById(R.id.item_user_avatar);
                    TextView userName = (TextView) item.findViewById(R.id.item_user_nickname);
                    userName.setText(user.nickname);

                    TCUtils.showPicWithUrl(this, userHead, user.headpic, R.drawable.default_personimg);
                    llGroup.addView(item);
                }
            }
        }
        imgClose.setOnClickListener(this);
    }

    /**
     * 获取其它用户信息
     *
     * @param userId
     * @param httpType
     */

    private void getPersonInfoUrl(String userId, final String httpType) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("token", token);
        params.put("streamName", userId);
        params.put("type", httpType);
        Logger.d("token--->" + token);
        PostRequest postRequest = OkGo.post(HttpUtils.getAnchorinfoUrl).tag(this);
        postRequest.cacheKey("getPersonInfoUrl");
        postRequest.cacheMode(CacheMode.NO_CACHE);
        postRequest.params(params).execute(new StringCallback() {
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                Logger.d(String.valueOf(response.body()));
                SmallFeatureUtils.Toast("网络不给力，加载失败");
            }

            @Override
            public void onSuccess(Response<String> response) {
                String result = response.body();
                Logger.json(result);
                try {
                    JSONObject json = new JSONObject(result);
                    String status = json.optString("status");
                    if (status.equals("1")) {
                        SeePersonBean seePersonBean = JSON.parseObject(result, SeePersonBean.class);
                        if (seePersonBean != null) {
                            SeePersonInfo seePersonInfo = seePersonBean.getInfo();
                            showPersonInfoWindow(seePersonInfo, httpType);
                        }
                    } else if (status.equals("-1")) {
                        Intent intent = new Intent();
                        intent.setClass(LivePlayerActivity.this, LoginActivity.class);
                        LivePlayerActivity.this.startActivityForResult(intent, 1001);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 展示其它用户信息
     */
    private void showPersonInfoWindow(SeePersonInfo seePersonInfo, String httpType) {
        final int windowWith = SmallFeatureUtils.getWindowWith();
        final View view = LayoutInflater.from(LivePlayerActivity.this).inflate(R.layout.dialog_userinfo_layout, null);
        int width = windowWith * 25 / 36;
        final PopupWindow window = new PopupWindow(view, width, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        window.setContentView(view);
        window.setBackgroundDrawable(getResources().getDrawable(R.drawable.popwindow_liveinfo));//设置popwindow背景色
        initUserView(view, seePersonInfo, httpType, window);
        if (!isFinishing()) {
            window.showAtLocation(mSurfaceView, Gravity.TOP, 10, 400);
        }

    }

    /**
     * Empty counts show "0" and an empty nickname shows a placeholder. "user" and "robot" show a
     * follow button. "WEIXIN" shows a fixed label and hides the counts row. An empty type matches
     * no case and keeps the layout's defaults.
     */
    private void initUserView(View view, SeePersonInfo seePersonInfo, final String httpType, PopupWindow window) {
        RelativeLayout closeRelayout = (RelativeLayout) view.findViewById(R.id.dialog_popuserinfowindow_userCloseRelayout);//關閉
        ImageView liveuserImg = (ImageView) view.findViewById(R.id.dialog_popuserinfowindow_seeUserImg);
        TextView nicknameTxt = (TextView) view.findViewById(R.id.dialog_popuserinfowindow_seeNicknameTxt);
        TextView experienceNumTxt = (TextView) view.findViewById(R.id.liveinfo_popwindow_liveexperienceNumTxt);//魅力值
        TextView fansNumTxt = (TextView) view.findViewById(R.id.liveinfo_popwindow_livefansNumTxt);//粉絲
        TextView followNumTxt = (TextView) view.findViewById(R.id.liveinfo_popwindow_livefollowNumTxt);//关注
        LinearLayout userTypeLin = (LinearLayout) view.findViewById(R.id.liveinfo_popwindow_userTypeLin);
        // Stored in a field so getPersonguanzhuUrl updates the most recently built profile popup.
        popUserTypeTxt = (TextView) view.findViewById(R.id.liveinfo_popwindow_popUserTypeTxt);//关注
        String userImgUrl = seePersonInfo.getUrl();
        if (Util.isOnMainThread()) {
            GlideUtils.loadImgUtils(this, userImgUrl, liveuserImg, R.drawable.default_personimg, R.drawable.default_personimg);
        }
        String experienceNum = seePersonInfo.getGains_num();
        String fansNum = seePersonInfo.getFains_num();
        String followNum = seePersonInfo.getComment_num();
        if (TextUtils.isEmpty(experienceNum)) {
            experienceNum = "0";
        }
        if (TextUtils.isEmpty(fansNum)) {
            fansNum = "0";
        }
        if (TextUtils.isEmpty(followNum)) {
            followNum = "0";
        }
        followNumTxt.setText(followNum);
        experienceNumTxt.setText(experienceNum);
        fansNumTxt.setText(fansNum);
        String nickname = seePersonInfo.getNickname();
        if (TextUtils.isEmpty(nickname)) {
            nickname = "昵称";
        }
        nicknameTxt.setText(nickname);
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
                if (window != null && window.isShowing()) {
                    window.dismiss();
                }
            }
        });
        final String attentionUid = seePersonInfo.getUid();
        popUserTypeTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // WEIXIN members have no account to follow here, so clicks on their label are
                // ignored.
                if (!httpType.equals("WEIXIN")) {
                    getPersonguanzhuUrl(attentionUid);
                }
            }
        });
    }

    /**
     * Uses the general follow endpoint, not the anchor one, and changes only the profile popup's
     * button, leaving the anchor follow state alone.
     */
    private void getPersonguanzhuUrl(String attentionUid) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("token", token);
        params.put("attentionUid", attentionUid);
        PostRequest postRequest = OkGo.post(HttpUtils.followUrl).tag(this);
        postRequest.cacheKey("getPersonguanzhuUrl");
        postRequest.cacheMode(CacheMode.NO_CACHE);
        postRequest.params(params).execute(new StringCallback() {
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                Logger.d(String.valueOf(response.body()));
                SmallFeatureUtils.Toast("网络不给力，加载失败");
            }

            @Override
            public void onSuccess(Response<String> response) {
                String result = response.body();
                Logger.json(result);
                try {
                    final JSONObject json = new JSONObject(result);
                    String state = json.optString("state");
                    if (state.equals("200")) {
                        JSONObject dataObject = json.optJSONObject("data");
                        if (dataObject != null) {
                            String stateStr = dataObject.optString("state");
                            // data.state "1" means the user is now followed, and anything else
                            // means unfollowed.
                            if (stateStr.equals("1")) {
                                SmallFeatureUtils.Toast("关注成功");
                                popUserTypeTxt.setSelected(true);
                                popUserTypeTxt.setText("已关注");
                            } else {
                                SmallFeatureUtils.Toast("取消关注");
                                popUserTypeTxt.setSelected(false);
                                popUserTypeTxt.setText("关注");
                            }

                        }
                    } else if (state.equals("-1")) {
                        Intent intent = new Intent();
                        intent.setClass(LivePlayerActivity.this, LoginActivity.class);
                        LivePlayerActivity.this.startActivityForResult(intent, 1001);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }


}
