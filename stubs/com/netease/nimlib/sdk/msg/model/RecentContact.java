// Stand-in for the NetEase IM SDK (com.netease.nimlib.sdk.msg.model.RecentContact): one P2P
// conversation of the logged-in account with its latest message and its unread count
// (MsgService.queryRecentContacts).
package com.netease.nimlib.sdk.msg.model;

import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;

public interface RecentContact {

    String getContactId();

    String getFromAccount();

    String getFromNick();

    String getContent();

    long getTime();

    MsgStatusEnum getMsgStatus();

    int getUnreadCount();
}
