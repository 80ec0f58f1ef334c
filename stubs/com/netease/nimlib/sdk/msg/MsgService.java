// Stand-in for the NetEase IM SDK (com.netease.nimlib.sdk.msg.MsgService): P2P messages sent in
// this process and the recent contacts made from them, and the custom-attachment parser used for
// every custom message delivered (chat rooms included). Needs a logged-in account (else 1000).
package com.netease.nimlib.sdk.msg;

import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachmentParser;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.RecentContact;

import java.util.List;

public interface MsgService {

    void registerCustomAttachmentParser(MsgAttachmentParser customParser);

    /** A message built by MessageBuilder, from the logged-in account to its session id. */
    InvocationFuture<Void> sendMessage(IMMessage msg, boolean resend);

    /** The logged-in account's conversations, latest first. */
    InvocationFuture<List<RecentContact>> queryRecentContacts();
}
