// Stand-in for the NetEase IM SDK (com.netease.nimlib): the in-process IM behind NIMClient and its
// services. There is no server: this process keeps the logged-in account and its state, the user
// info of the accounts that logged in here or that the backend registered, the chat rooms and
// their members, and the P2P messages, a copy kept per account (sent by it, or received). A
// message to an account that is not logged in reaches that account's observers when it logs in.
// Callbacks and observer events are handed over on the main thread (a Handler on
// Looper.getMainLooper()), observers as registered at the moment of delivery.
package com.netease.nimlib.local;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.StatusCode;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.AuthServiceObserver;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.auth.OnlineClient;
import com.netease.nimlib.sdk.chatroom.ChatRoomService;
import com.netease.nimlib.sdk.chatroom.ChatRoomServiceObserver;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomKickOutEvent;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomStatusChangeData;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachmentParser;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.netease.nimlib.sdk.uinfo.UserService;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class LocalNim {

    static final int CODE_SUCCESS = 200;
    static final int CODE_WRONG_TOKEN = 302;
    static final int CODE_NOT_FOUND = 404;
    static final int CODE_NOT_LOGGED_IN = 1000;
    static final int CODE_MUTED = 13004;

    /** Guards every field below; app code (callbacks, observers, parsers) never runs under it. */
    static final Object LOCK = new Object();

    private static Context context;

    static String account;

    static StatusCode status = StatusCode.UNLOGIN;

    static MsgAttachmentParser attachmentParser;

    static final Map<String, LocalUser> users = new HashMap<>();

    /** The accounts the backend registered (the IM server's, kept over init); a name set here wins. */
    static final Map<String, LocalUser> registered = new HashMap<>();

    static final Map<String, LocalRoom> rooms = new HashMap<>();

    /** Each account's P2P messages, oldest first: its copy of those it sent and those it received. */
    static final Map<String, List<LocalMessage>> messages = new HashMap<>();

    /** The messages each account received while it was not logged in, for its observers at its next login. */
    static final Map<String, List<IMMessage>> offline = new HashMap<>();

    static final List<Observer<StatusCode>> onlineStatusObservers = new ArrayList<>();
    static final List<Observer<List<OnlineClient>>> otherClientsObservers = new ArrayList<>();
    static final List<Observer<List<ChatRoomMessage>>> roomMessageObservers = new ArrayList<>();
    static final List<Observer<ChatRoomStatusChangeData>> roomStatusObservers = new ArrayList<>();
    static final List<Observer<ChatRoomKickOutEvent>> roomKickOutObservers = new ArrayList<>();
    static final List<Observer<List<IMMessage>>> receiveMessageObservers = new ArrayList<>();
    static final List<Observer<List<RecentContact>>> recentContactObservers = new ArrayList<>();

    private static final Map<Class<?>, Object> services = new HashMap<>();

    static {
        services.put(AuthService.class, new LocalAuthService());
        services.put(AuthServiceObserver.class, new LocalAuthServiceObserver());
        services.put(ChatRoomService.class, new LocalChatRoomService());
        services.put(ChatRoomServiceObserver.class, new LocalChatRoomServiceObserver());
        services.put(MsgService.class, new LocalMsgService());
        services.put(MsgServiceObserve.class, new LocalMsgServiceObserve());
        services.put(UserService.class, new LocalUserService());
    }

    private LocalNim() {
    }

    /**
     * A fresh IM, as at process start: nobody logged in, no rooms, users, observers or parser.
     * Then logs info in, if given (the account of an earlier login).
     */
    public static void init(Context appContext, LoginInfo info) {
        synchronized (LOCK) {
            context = appContext != null && appContext.getApplicationContext() != null
                    ? appContext.getApplicationContext() : appContext;
            account = null;
            status = StatusCode.UNLOGIN;
            attachmentParser = null;
            users.clear();
            rooms.clear();
            messages.clear();
            offline.clear();
            onlineStatusObservers.clear();
            otherClientsObservers.clear();
            roomMessageObservers.clear();
            roomStatusObservers.clear();
            roomKickOutObservers.clear();
            receiveMessageObservers.clear();
            recentContactObservers.clear();
        }
        if (info != null) {
            login(info);
        }
    }

    public static Context context() {
        synchronized (LOCK) {
            return context;
        }
    }

    /** The logged-in account, or null. */
    public static String account() {
        synchronized (LOCK) {
            return account;
        }
    }

    public static StatusCode status() {
        synchronized (LOCK) {
            return status;
        }
    }

    public static <T> T service(Class<T> clazz) {
        return clazz.cast(services.get(clazz));
    }

    /** Logs in an account with a non-empty token; anything else fails with 302 and leaves nobody logged in. */
    static LocalFuture<LoginInfo> login(LoginInfo info) {
        boolean valid = info != null && !TextUtils.isEmpty(info.getAccount()) && !TextUtils.isEmpty(info.getToken());
        synchronized (LOCK) {
            if (account != null) {
                leaveRooms(account);
                account = null;
            }
            setStatus(StatusCode.CONNECTING);
            setStatus(StatusCode.LOGINING);
            if (!valid) {
                setStatus(StatusCode.UNLOGIN);
                return LocalFuture.failed(CODE_WRONG_TOKEN);
            }
            account = info.getAccount();
            if (!users.containsKey(account)) {
                users.put(account, registered.containsKey(account) ? registered.get(account).copy() : new LocalUser(account));
            }
            setStatus(StatusCode.LOGINED);
            List<IMMessage> received = offline.remove(account);
            if (received != null) {
                dispatch(receiveMessageObservers, received);
            }
        }
        return LocalFuture.succeeded(info);
    }

    static void logout() {
        synchronized (LOCK) {
            if (account != null) {
                leaveRooms(account);
                account = null;
            }
            setStatus(StatusCode.UNLOGIN);
        }
    }

    /** The backend registers an account (accid) with its nickname and avatar, as with the IM server. */
    public static void register(String who, String name, String avatar) {
        synchronized (LOCK) {
            LocalUser user = new LocalUser(who);
            user.name = name;
            user.avatar = avatar;
            registered.put(who, user);
        }
    }

    /**
     * NimUIKit.startP2PSession is given "name-account": the name stands for the account when no
     * name was set for it here (an account that never logged in here).
     */
    public static void nameUnknownUser(String who, String name) {
        synchronized (LOCK) {
            if (!users.containsKey(who) || users.get(who).name == null) {
                LocalUser user = users.containsKey(who) ? users.get(who)
                        : registered.containsKey(who) ? registered.get(who).copy() : new LocalUser(who);
                user.name = name;
                users.put(who, user);
            }
        }
    }

    /** The logged-in account's P2P messages with the contact, oldest first; the received ones are now read. */
    public static List<IMMessage> session(String contact) {
        List<IMMessage> found = new ArrayList<>();
        synchronized (LOCK) {
            for (LocalMessage message : account == null ? new ArrayList<LocalMessage>() : messagesOf(account)) {
                if (message.getSessionId().equals(contact)) {
                    message.unread = false;
                    found.add(message);
                }
            }
        }
        return found;
    }

    /** Sends a text from the logged-in account to another (send); null when nobody is logged in. */
    public static IMMessage sendText(String to, String text) {
        synchronized (LOCK) {
            return account == null ? null : send(account, to, text);
        }
    }

    /**
     * A text from one account to another: a copy kept for each. The receiver's observers get it
     * now when it is the logged-in account, else at its next login; the sender's recent-contact
     * observers get the changed conversation when it is the logged-in account. Under LOCK.
     */
    static LocalMessage send(String from, String to, String text) {
        LocalMessage sent = new LocalMessage(to, from, MsgTypeEnum.text, text, null);
        sent.sent(from);
        LocalMessage received = new LocalMessage(from, from, MsgTypeEnum.text, text, null);
        received.sent(from);
        received.time = sent.time;
        received.direct = MsgDirectionEnum.In;
        received.unread = true;
        messagesOf(from).add(sent);
        messagesOf(to).add(received);
        if (to.equals(account)) {
            dispatch(receiveMessageObservers, Collections.<IMMessage>singletonList(received));
        } else {
            if (!offline.containsKey(to)) {
                offline.put(to, new ArrayList<IMMessage>());
            }
            offline.get(to).add(received);
        }
        if (from.equals(account)) {
            dispatch(recentContactObservers, Collections.<RecentContact>singletonList(LocalRecentContact.of(from, to)));
        }
        return sent;
    }

    /** An account's P2P messages (kept list). Under LOCK. */
    static List<LocalMessage> messagesOf(String who) {
        if (!messages.containsKey(who)) {
            messages.put(who, new ArrayList<LocalMessage>());
        }
        return messages.get(who);
    }

    /** Under LOCK. */
    private static void setStatus(StatusCode code) {
        status = code;
        dispatch(onlineStatusObservers, code);
    }

    /** Under LOCK. */
    private static void leaveRooms(String who) {
        for (LocalRoom room : rooms.values()) {
            room.leave(who);
        }
    }

    /** The user info kept here for an account, else the registered one, or null. Under LOCK. */
    static LocalUser user(String who) {
        LocalUser user = who != null ? users.get(who) : null;
        return user != null || who == null ? user : registered.get(who);
    }

    /** The name kept for an account, or null. Under LOCK. */
    static String nameOf(String who) {
        LocalUser user = user(who);
        return user != null ? user.getName() : null;
    }

    /** Under LOCK. */
    static String avatarOf(String who) {
        LocalUser user = user(who);
        return user != null ? user.getAvatar() : null;
    }

    static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    static <T> void observe(List<Observer<T>> observers, Observer<T> observer, boolean register) {
        if (observer == null) {
            return;
        }
        synchronized (LOCK) {
            if (register) {
                if (!observers.contains(observer)) {
                    observers.add(observer);
                }
            } else {
                observers.remove(observer);
            }
        }
    }

    /** Hands event to the observers registered when it is delivered, on the main thread. */
    static <T> void dispatch(final List<Observer<T>> observers, final T event) {
        post(new Runnable() {
            @Override
            public void run() {
                List<Observer<T>> current;
                synchronized (LOCK) {
                    current = new ArrayList<>(observers);
                }
                for (Observer<T> observer : current) {
                    observer.onEvent(event);
                }
            }
        });
    }
}
