// Stand-in for the NetEase IM SDK (com.netease.nimlib): one P2P conversation of an account, computed
// from its kept messages: the latest one and the number of received ones not yet seen.
package com.netease.nimlib.local;

import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.model.RecentContact;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class LocalRecentContact implements RecentContact {

    private final String contactId;

    private LocalMessage latest;

    private int unreadCount;

    private LocalRecentContact(String contactId) {
        this.contactId = contactId;
    }

    /** The owner's conversations, newest first. Under LocalNim.LOCK. */
    static List<LocalRecentContact> of(String owner) {
        // kept oldest first, so the last message seen of a session is its latest, and the session
        // whose latest comes last is the newest
        Map<String, LocalRecentContact> sessions = new LinkedHashMap<>();
        for (LocalMessage message : LocalNim.messagesOf(owner)) {
            LocalRecentContact session = sessions.remove(message.getSessionId());
            if (session == null) {
                session = new LocalRecentContact(message.getSessionId());
            }
            sessions.put(message.getSessionId(), session);
            session.latest = message;
            if (message.unread) {
                session.unreadCount++;
            }
        }
        List<LocalRecentContact> newestFirst = new ArrayList<>();
        for (LocalRecentContact session : sessions.values()) {
            newestFirst.add(0, session);
        }
        return newestFirst;
    }

    /** The owner's conversation with the contact. Under LocalNim.LOCK. */
    static LocalRecentContact of(String owner, String contact) {
        for (LocalRecentContact session : of(owner)) {
            if (session.contactId.equals(contact)) {
                return session;
            }
        }
        return null;
    }

    @Override
    public String getContactId() {
        return contactId;
    }

    @Override
    public String getFromAccount() {
        return latest.getFromAccount();
    }

    @Override
    public String getFromNick() {
        return latest.getFromNick();
    }

    @Override
    public String getContent() {
        return latest.getContent();
    }

    @Override
    public long getTime() {
        return latest.getTime();
    }

    @Override
    public MsgStatusEnum getMsgStatus() {
        return latest.getStatus();
    }

    @Override
    public int getUnreadCount() {
        return unreadCount;
    }
}
