package com.netease.nimlib.local;

import com.netease.nimlib.sdk.chatroom.constant.MemberType;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;

import java.util.Collections;
import java.util.HashMap;

/**
 * For tests: what the IM server holds and relays, which the in-process IM (one logged-in account,
 * no server) cannot: other accounts present in a chat room, a member's role, and a message another
 * account sends to the room or to one account.
 */
public final class ImServer {

    private ImServer() {
    }

    /**
     * Puts an account into a room (opening it) with a role, online or not, as the server lists it;
     * its entry extension is the app's ({"ext": account}).
     */
    public static void member(String roomId, String account, MemberType type, boolean online) {
        synchronized (LocalNim.LOCK) {
            LocalRoom room = LocalNim.rooms.get(roomId);
            if (room == null) {
                room = new LocalRoom(roomId);
                LocalNim.rooms.put(roomId, room);
            }
            LocalRoom.Member member = room.memberOrNew(account);
            member.type = type;
            member.online = online;
            member.extension = new HashMap<String, Object>(Collections.singletonMap("ext", account));
        }
    }

    /** Relays a text message another account sent to the room to this account's observers. */
    public static void send(String roomId, String fromAccount, String text) {
        LocalChatRoomMessage message = new LocalChatRoomMessage(roomId, fromAccount, MsgTypeEnum.text, text, null);
        synchronized (LocalNim.LOCK) {
            message.sent(fromAccount);
        }
        message.direct = MsgDirectionEnum.In;
        LocalNim.dispatch(LocalNim.roomMessageObservers, Collections.<ChatRoomMessage>singletonList(message));
    }

    /** A P2P text another account sent to the account (delivered as LocalNim.send does). */
    public static void sendP2P(String fromAccount, String toAccount, String text) {
        synchronized (LocalNim.LOCK) {
            LocalNim.send(fromAccount, toAccount, text);
        }
    }

    public static boolean online(String roomId, String account) {
        synchronized (LocalNim.LOCK) {
            return LocalNim.rooms.get(roomId).member(account).online;
        }
    }

    public static boolean muted(String roomId, String account) {
        synchronized (LocalNim.LOCK) {
            return LocalNim.rooms.get(roomId).member(account).muteUntil > System.currentTimeMillis();
        }
    }
}
