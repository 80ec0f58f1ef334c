/*
 * Application class that, after MyFrameApp's own start-up, publishes itself as the static instance
 * and initialises the NetEase IM SDK and its UI kit.
 */
package lorvedor.tortaren.polybeautyapp.base;

import com.netease.nim.uikit.NimUIKit;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.SDKOptions;
import com.netease.nimlib.sdk.msg.MsgService;
import com.tortaren.myapp.MyFrameApp;

import lorvedor.tortaren.polybeautyapp.homeModel.fragment.AdvisoryMsgFragment;
import lorvedor.tortaren.polybeautyapp.liveModel.modul.CustomAttachParser;
import lorvedor.tortaren.polybeautyapp.utils.nimchat.DemoCache;

/**
 * 应用入口：在 MyFrameApp（网络、日志）之上初始化本应用用到的组件
 */
public class PolyBeautyApplication extends MyFrameApp {

    private static PolyBeautyApplication instance;

    public static PolyBeautyApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // getInstance returns null until this line runs, so code that runs inside super.onCreate
        // cannot rely on it.
        instance = this;
        initNim();
    }

    /**
     * 网易云信：SDK（账号由登录界面或启动界面登录）、UIKit 与聊天界面头像点击的监听、直播聊天室的自定义消息解析
     */
    private void initNim() {
        SDKOptions options = new SDKOptions();
        options.statusBarNotificationConfig = DemoCache.getNotificationConfig();
        // NIMClient.init must come first, because the UI kit init and the MsgService lookup below
        // depend on the SDK being initialised.
        NIMClient.init(this, null, options);
        NimUIKit.init(this);
        NimUIKit.setSessionListener(new AdvisoryMsgFragment());
        NIMClient.getService(MsgService.class).registerCustomAttachmentParser(new CustomAttachParser());
    }
}
