// Stand-in for the NetEase IM SDK (com.netease.nimlib.sdk.msg.MsgService): the custom-attachment
// parser used for every custom message delivered (chat rooms), and the recent contacts of the
// logged-in account (needs one, else 1000).
package com.netease.nimlib.sdk.msg;

import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachmentParser;
import com.netease.nimlib.sdk.msg.model.RecentContact;

import java.util.List;

public interface MsgService {

    void registerCustomAttachmentParser(MsgAttachmentParser customParser);

    /** The logged-in account's conversations, latest first. */
    InvocationFuture<List<RecentContact>> queryRecentContacts();
}
