// Stand-in for the NetEase IM SDK (com.netease.nimlib): one conversation of the logged-in account,
// made from the P2P messages sent in this process.
package com.netease.nimlib.local;

import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.model.RecentContact;

final class LocalRecentContact implements RecentContact {

    private final String contactId;

    private final LocalMessage last;

    private final boolean lastIncoming;

    int unreadCount;

    LocalRecentContact(String contactId, LocalMessage last, boolean lastIncoming) {
        this.contactId = contactId;
        this.last = last;
        this.lastIncoming = lastIncoming;
    }

    @Override
    public String getContactId() {
        return contactId;
    }

    @Override
    public String getFromAccount() {
        return last.getFromAccount();
    }

    @Override
    public String getFromNick() {
        return last.getFromNick();
    }

    @Override
    public String getContent() {
        return last.getContent();
    }

    @Override
    public long getTime() {
        return last.getTime();
    }

    @Override
    public MsgStatusEnum getMsgStatus() {
        return lastIncoming ? MsgStatusEnum.unread : last.getStatus();
    }

    @Override
    public int getUnreadCount() {
        return unreadCount;
    }
}
