// Stand-in for the NetEase IM SDK (com.netease.nimlib): one chat room, opened by its first entry:
// the accounts that entered it (online or left), their entry extension, role and mute.
package com.netease.nimlib.local;

import com.netease.nimlib.sdk.chatroom.constant.MemberType;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomInfo;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMember;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Keeps one room's members by account in first-entry order. Leaving only clears online, so
 * re-entry reuses the record: it keeps its type and mute, copies the new extension and takes a
 * fresh number from the entries counter. online() sorts on that number, newest first, since
 * millisecond entry times can tie.
 */
final class LocalRoom {

    static final class Member {
        final String account;
        Map<String, Object> extension;
        MemberType type = MemberType.GUEST;
        boolean online;
        long enterTime;
        long entryOrder;
        long muteUntil;

        Member(String account) {
            this.account = account;
        }
    }

    final String roomId;

    private final Map<String, Member> members = new LinkedHashMap<>();

    private long entries;

    LocalRoom(String roomId) {
        this.roomId = roomId;
    }

    Member member(String account) {
        return members.get(account);
    }

    Member memberOrNew(String account) {
        Member member = members.get(account);
        if (member == null) {
            member = new Member(account);
            members.put(account, member);
        }
        return member;
    }

    Member enter(String account, Map<String, Object> extension) {
        Member member = memberOrNew(account);
        member.extension = extension != null ? new HashMap<>(extension) : null;
        member.online = true;
        member.enterTime = System.currentTimeMillis();
        member.entryOrder = ++entries;
        return member;
    }

    void leave(String account) {
        Member member = members.get(account);
        if (member != null) {
            member.online = false;
        }
    }

    int onlineCount() {
        int count = 0;
        for (Member member : members.values()) {
            if (member.online) {
                count++;
            }
        }
        return count;
    }

    /** Online members of the type, latest entry first, entered before time (0: any), at most limit (0: all). */
    List<Member> online(MemberType type, long time, int limit) {
        List<Member> found = new ArrayList<>();
        for (Member member : members.values()) {
            if (member.online && member.type == type && (time <= 0 || member.enterTime < time)) {
                found.add(member);
            }
        }
        Collections.sort(found, new Comparator<Member>() {
            @Override
            public int compare(Member a, Member b) {
                return Long.compare(b.entryOrder, a.entryOrder);
            }
        });
        if (limit > 0 && found.size() > limit) {
            return new ArrayList<>(found.subList(0, limit));
        }
        return found;
    }

    ChatRoomInfo info() {
        return new ChatRoomInfo(roomId, null, null, onlineCount());
    }

    /** Under LocalNim.LOCK. */
    ChatRoomMember snapshot(Member member) {
        return new ChatRoomMember(roomId, member.account, LocalNim.nameOf(member.account), LocalNim.avatarOf(member.account),
                member.extension != null ? new HashMap<>(member.extension) : null, member.type);
    }
}
