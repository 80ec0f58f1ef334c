// Stand-in for the NetEase IM SDK (com.netease.nimlib.sdk.chatroom.ChatRoomService), the local
// service: the chat rooms in LocalNim.rooms. A room opens on its first entry. A sent message reaches
// no observeReceiveMessage observer: the SDK does not hand an account its own sent messages, and
// every observer in this process is the one logged-in account's (there is no server relaying other
// accounts' messages); the sender shows its own message itself, as with the SDK. Roles are not
// checked (there is no server holding them): any member in a room may kick or mute.
package com.netease.nimlib.local;

import android.text.TextUtils;

import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.StatusCode;
import com.netease.nimlib.sdk.chatroom.ChatRoomService;
import com.netease.nimlib.sdk.chatroom.constant.MemberQueryType;
import com.netease.nimlib.sdk.chatroom.constant.MemberType;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomInfo;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomKickOutEvent;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMember;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomStatusChangeData;
import com.netease.nimlib.sdk.chatroom.model.EnterChatRoomData;
import com.netease.nimlib.sdk.chatroom.model.EnterChatRoomResultData;
import com.netease.nimlib.sdk.chatroom.model.MemberOption;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

final class LocalChatRoomService implements ChatRoomService {

    @Override
    public InvocationFuture<EnterChatRoomResultData> enterChatRoom(EnterChatRoomData roomData) {
        return enter(roomData);
    }

    @Override
    public InvocationFuture<EnterChatRoomResultData> enterChatRoomEx(EnterChatRoomData roomData, int retryCount) {
        return enter(roomData);
    }

    private static InvocationFuture<EnterChatRoomResultData> enter(EnterChatRoomData roomData) {
        String roomId = roomData != null ? roomData.getRoomId() : null;
        synchronized (LocalNim.LOCK) {
            if (LocalNim.account == null) {
                return LocalFuture.failed(LocalNim.CODE_NOT_LOGGED_IN);
            }
            if (TextUtils.isEmpty(roomId)) {
                return LocalFuture.failed(LocalNim.CODE_NOT_FOUND);
            }
            roomStatus(roomId, StatusCode.CONNECTING);
            roomStatus(roomId, StatusCode.LOGINING);
            LocalRoom room = LocalNim.rooms.get(roomId);
            if (room == null) {
                room = new LocalRoom(roomId);
                LocalNim.rooms.put(roomId, room);
            }
            LocalRoom.Member member = room.enter(LocalNim.account, roomData.getExtension());
            roomStatus(roomId, StatusCode.LOGINED);
            return LocalFuture.succeeded(new EnterChatRoomResultData(roomId, room.info(), room.snapshot(member), LocalNim.CODE_SUCCESS));
        }
    }

    /** Under LOCK. */
    private static void roomStatus(String roomId, StatusCode status) {
        LocalNim.dispatch(LocalNim.roomStatusObservers, new ChatRoomStatusChangeData(roomId, status));
    }

    @Override
    public void exitChatRoom(String roomId) {
        synchronized (LocalNim.LOCK) {
            LocalRoom room = roomId != null ? LocalNim.rooms.get(roomId) : null;
            if (room != null && LocalNim.account != null) {
                room.leave(LocalNim.account);
            }
        }
    }

    @Override
    public InvocationFuture<Void> sendMessage(ChatRoomMessage msg, boolean resend) {
        LocalChatRoomMessage message = (LocalChatRoomMessage) msg;
        synchronized (LocalNim.LOCK) {
            String account = LocalNim.account;
            if (account == null) {
                return LocalFuture.failed(LocalNim.CODE_NOT_LOGGED_IN);
            }
            LocalRoom room = LocalNim.rooms.get(message.getSessionId());
            LocalRoom.Member member = room != null ? room.member(account) : null;
            if (member == null || !member.online) {
                return LocalFuture.failed(LocalNim.CODE_NOT_LOGGED_IN);
            }
            if (member.muteUntil > System.currentTimeMillis()) {
                return LocalFuture.failed(LocalNim.CODE_MUTED);
            }
            message.sent(account);
        }
        return LocalFuture.succeeded(null);
    }

    @Override
    public InvocationFuture<ChatRoomInfo> fetchRoomInfo(String roomId) {
        synchronized (LocalNim.LOCK) {
            if (LocalNim.account == null) {
                return LocalFuture.failed(LocalNim.CODE_NOT_LOGGED_IN);
            }
            LocalRoom room = roomId != null ? LocalNim.rooms.get(roomId) : null;
            if (room == null) {
                return LocalFuture.failed(LocalNim.CODE_NOT_FOUND);
            }
            return LocalFuture.succeeded(room.info());
        }
    }

    @Override
    public InvocationFuture<List<ChatRoomMember>> fetchRoomMembers(String roomId, MemberQueryType memberQueryType, long time, int limit) {
        synchronized (LocalNim.LOCK) {
            if (LocalNim.account == null) {
                return LocalFuture.failed(LocalNim.CODE_NOT_LOGGED_IN);
            }
            LocalRoom room = roomId != null ? LocalNim.rooms.get(roomId) : null;
            if (room == null) {
                return LocalFuture.failed(LocalNim.CODE_NOT_FOUND);
            }
            List<ChatRoomMember> found = new ArrayList<>();
            if (memberQueryType == MemberQueryType.GUEST) {
                for (LocalRoom.Member member : room.online(MemberType.GUEST, time, limit)) {
                    found.add(room.snapshot(member));
                }
            }
            return LocalFuture.succeeded(found);
        }
    }

    @Override
    public InvocationFuture<List<ChatRoomMember>> fetchRoomMembersByIds(String roomId, List<String> accounts) {
        synchronized (LocalNim.LOCK) {
            if (LocalNim.account == null) {
                return LocalFuture.failed(LocalNim.CODE_NOT_LOGGED_IN);
            }
            LocalRoom room = roomId != null ? LocalNim.rooms.get(roomId) : null;
            if (room == null) {
                return LocalFuture.failed(LocalNim.CODE_NOT_FOUND);
            }
            List<ChatRoomMember> found = new ArrayList<>();
            if (accounts != null) {
                for (String account : accounts) {
                    LocalRoom.Member member = room.member(account);
                    if (member != null) {
                        found.add(room.snapshot(member));
                    }
                }
            }
            return LocalFuture.succeeded(found);
        }
    }

    @Override
    public InvocationFuture<Void> kickMember(String roomId, String account, Map<String, Object> notifyExtension) {
        synchronized (LocalNim.LOCK) {
            if (LocalNim.account == null) {
                return LocalFuture.failed(LocalNim.CODE_NOT_LOGGED_IN);
            }
            LocalRoom room = roomId != null ? LocalNim.rooms.get(roomId) : null;
            LocalRoom.Member member = room != null ? room.member(account) : null;
            if (member == null || !member.online) {
                return LocalFuture.failed(LocalNim.CODE_NOT_FOUND);
            }
            member.online = false;
            if (account.equals(LocalNim.account)) {
                LocalNim.dispatch(LocalNim.roomKickOutObservers, new ChatRoomKickOutEvent(roomId,
                        ChatRoomKickOutEvent.ChatRoomKickOutReason.KICK_OUT_BY_MANAGER, notifyExtension));
            }
            return LocalFuture.succeeded(null);
        }
    }

    @Override
    public InvocationFuture<Void> markChatRoomTempMute(boolean needNotify, long duration, MemberOption memberOption) {
        synchronized (LocalNim.LOCK) {
            if (LocalNim.account == null) {
                return LocalFuture.failed(LocalNim.CODE_NOT_LOGGED_IN);
            }
            LocalRoom.Member member = memberOf(memberOption);
            if (member == null) {
                return LocalFuture.failed(LocalNim.CODE_NOT_FOUND);
            }
            member.muteUntil = duration > 0 ? System.currentTimeMillis() + duration * 1000 : 0;
            return LocalFuture.succeeded(null);
        }
    }

    /** Under LOCK. */
    private static LocalRoom.Member memberOf(MemberOption option) {
        LocalRoom room = option != null && option.getRoomId() != null ? LocalNim.rooms.get(option.getRoomId()) : null;
        return room != null && option.getAccount() != null ? room.member(option.getAccount()) : null;
    }
}
