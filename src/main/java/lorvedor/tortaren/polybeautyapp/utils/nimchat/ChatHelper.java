/*
 * Singleton that ties one Activity to three NIM SDK observers, which watch other clients logged in
 * on the same account, the online status and recent contacts. init first releases any earlier
 * registration, then stores the Activity and registers. release unregisters only while an Activity
 * is stored. One boolean drives both directions through registerObservers, and the observers are
 * instance fields, so the same objects are added and later removed. When the status observer sees
 * a status that will not log in again by itself, it passes the stored Activity to onParseIntent.
 */
package lorvedor.tortaren.polybeautyapp.utils.nimchat;

import android.app.Activity;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.StatusCode;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.AuthServiceObserver;
import com.netease.nimlib.sdk.auth.OnlineClient;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.model.RecentContact;

import java.util.List;

/**
 * 聊天辅助类
 * 1、维护聊天状态
 * 2、注册Observer，监听各种消息
 */

public class ChatHelper {
    /**
     * Created lazily by getInstance, which is synchronized so that concurrent first calls still
     * produce a single instance.
     */
    private static ChatHelper instance = null;

    /**
     * 数据同步完成回调
     */
    public interface DataSyncListener {
        void onSyncComplete(final boolean success);
    }

    /**
     * Non-null exactly while the observers are registered, so release uses it as its registration
     * flag.
     */
    private Activity context;

    public static synchronized ChatHelper getInstance() {
        if (instance == null) {
            instance = new ChatHelper();
        }
        return instance;
    }

    private ChatHelper() {
    }

    public void init(Activity context) {
        // Releasing first keeps a repeated init from registering the same observers twice; a
        // second call unregisters and then registers again.
        release();
        this.context = context;
        registerObservers(true);
    }

    /**
     * Removes the observers and drops the stored Activity. MainActivity calls this when it is
     * destroyed.
     */
    public void release() {
        // If init never ran or release already ran, nothing is registered, so there is nothing to
        // remove.
        if (context == null) {
            return;
        }
        registerObservers(false);
        context = null;
    }

    private void registerObservers(boolean register) {
        // The same flag and observer instances go to each service, so calling with false removes
        // exactly what calling with true added.
        NIMClient.getService(AuthServiceObserver.class).observeOtherClients(clientsObserver, register);
        NIMClient.getService(AuthServiceObserver.class).observeOnlineStatus(userStatusObserver, register);
        NIMClient.getService(MsgServiceObserve.class).observeRecentContact(messageObserver, register);
    }

    /**
     * 处理被踢下线
     */
    public static void onParseIntent(Activity context) {
        // Asks the SDK which client type caused the kick; every value reaches the default branch
        // and returns.
        switch (NIMClient.getService(AuthService.class).getKickedClientType()) {
            default:
                return;
        }
    }

    /********************
     * NIM SDK 提供的各种observer
     ***************************/

    // 监听同一账号多端登录
    Observer<List<OnlineClient>> clientsObserver = new Observer<List<OnlineClient>>() {
        @Override
        public void onEvent(List<OnlineClient> onlineClients) {
            // A null or empty list is ignored; otherwise only the first reported client is
            // examined.
            if (onlineClients == null || onlineClients.size() == 0) {
                return;
            }

            OnlineClient client = onlineClients.get(0);
            switch (client.getClientType()) {
                default:
                    break;
            }
        }
    };

    // 监听被踢 监听账号在线/离线状态
    Observer<StatusCode> userStatusObserver = new Observer<StatusCode>() {

        @Override
        public void onEvent(StatusCode statusCode) {
            // For statuses the SDK reports as not logging in again automatically, control passes
            // to onParseIntent; context may be null here once release has run.
            if (statusCode.wontAutoLogin()) {

                ChatHelper.onParseIntent(context);
            } else {
                if (statusCode == StatusCode.NET_BROKEN) {
                } else if (statusCode == StatusCode.UNLOGIN) {
                } else if (statusCode == StatusCode.CONNECTING) {
                } else if (statusCode == StatusCode.LOGINING) {
                }
            }
        }
    };

    /**
     * 监听最近联系人
     */
    Observer<List<RecentContact>> messageObserver = new Observer<List<RecentContact>>() {
        // Receives updates to the recent-contact list; the body takes no action.
        @Override
        public void onEvent(List<RecentContact> messages) {
        }
    };
}
