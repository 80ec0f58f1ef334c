// Stand-in for the NetEase IM SDK (com.netease.nimlib.sdk.msg.MsgService), the local service: the
// P2P messages sent in this process, the recent contacts of the logged-in account made from them,
// and the registered custom-attachment parser.
package com.netease.nimlib.local;

import android.text.TextUtils;

import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachmentParser;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.RecentContact;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class LocalMsgService implements MsgService {

    @Override
    public void registerCustomAttachmentParser(MsgAttachmentParser customParser) {
        synchronized (LocalNim.LOCK) {
            LocalNim.attachmentParser = customParser;
        }
    }

    @Override
    public InvocationFuture<Void> sendMessage(IMMessage msg, boolean resend) {
        LocalMessage message = (LocalMessage) msg;
        synchronized (LocalNim.LOCK) {
            String account = LocalNim.account;
            if (account == null) {
                return LocalFuture.failed(LocalNim.CODE_NOT_LOGGED_IN);
            }
            if (TextUtils.isEmpty(message.getSessionId())) {
                return LocalFuture.failed(LocalNim.CODE_NOT_FOUND);
            }
            message.sent(account);
            LocalNim.p2pMessages.add(message);
            for (RecentContact contact : recentContacts(account)) {
                if (contact.getContactId().equals(message.getSessionId())) {
                    LocalNim.dispatch(LocalNim.recentContactObservers, Collections.singletonList(contact));
                }
            }
            // Sent to the logged-in account itself: it is also the receiver.
            if (message.getSessionId().equals(account)) {
                LocalNim.dispatch(LocalNim.messageObservers,
                        Collections.<IMMessage>singletonList(message.received(message.getAttachment())));
            }
            return LocalFuture.succeeded(null);
        }
    }

    @Override
    public InvocationFuture<List<RecentContact>> queryRecentContacts() {
        synchronized (LocalNim.LOCK) {
            if (LocalNim.account == null) {
                return LocalFuture.failed(LocalNim.CODE_NOT_LOGGED_IN);
            }
            return LocalFuture.succeeded(recentContacts(LocalNim.account));
        }
    }

    /** viewer's conversations, latest first; the messages to viewer count as unread. Under LOCK. */
    private static List<RecentContact> recentContacts(String viewer) {
        Map<String, LocalRecentContact> contacts = new LinkedHashMap<>();
        for (int i = LocalNim.p2pMessages.size() - 1; i >= 0; i--) {
            LocalMessage message = LocalNim.p2pMessages.get(i);
            boolean outgoing = viewer.equals(message.getFromAccount());
            boolean incoming = viewer.equals(message.getSessionId());
            if (!outgoing && !incoming) {
                continue;
            }
            String contactId = outgoing ? message.getSessionId() : message.getFromAccount();
            LocalRecentContact contact = contacts.get(contactId);
            if (contact == null) {
                contact = new LocalRecentContact(contactId, message, !outgoing);
                contacts.put(contactId, contact);
            }
            if (!outgoing) {
                contact.unreadCount++;
            }
        }
        return new ArrayList<RecentContact>(contacts.values());
    }
}
