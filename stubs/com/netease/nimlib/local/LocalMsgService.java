// Stand-in for the NetEase IM SDK (com.netease.nimlib.sdk.msg.MsgService), the local service: the
// registered custom-attachment parser, and the recent contacts: the logged-in account's P2P
// conversations as computed from its kept messages (LocalRecentContact).
package com.netease.nimlib.local;

import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachmentParser;
import com.netease.nimlib.sdk.msg.model.RecentContact;

import java.util.ArrayList;
import java.util.List;

final class LocalMsgService implements MsgService {

    @Override
    public void registerCustomAttachmentParser(MsgAttachmentParser customParser) {
        synchronized (LocalNim.LOCK) {
            LocalNim.attachmentParser = customParser;
        }
    }

    @Override
    public InvocationFuture<List<RecentContact>> queryRecentContacts() {
        synchronized (LocalNim.LOCK) {
            if (LocalNim.account == null) {
                return LocalFuture.failed(LocalNim.CODE_NOT_LOGGED_IN);
            }
            return LocalFuture.succeeded(new ArrayList<RecentContact>(LocalRecentContact.of(LocalNim.account)));
        }
    }
}
