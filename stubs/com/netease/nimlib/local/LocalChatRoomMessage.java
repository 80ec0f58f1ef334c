// Stand-in for the NetEase IM SDK (com.netease.nimlib): a chat-room message as
// ChatRoomMessageBuilder builds it; sending adds the sender's room extension (nick, avatar).
package com.netease.nimlib.local;

import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessageExtension;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;

public class LocalChatRoomMessage extends LocalMessage implements ChatRoomMessage {

    private ChatRoomMessageExtension extension = new ChatRoomMessageExtension(null);

    public LocalChatRoomMessage(String roomId, String fromAccount, MsgTypeEnum msgType, String content, MsgAttachment attachment) {
        super(roomId, fromAccount, msgType, content, attachment);
    }

    @Override
    void sent(String account) {
        super.sent(account);
        extension = new ChatRoomMessageExtension(LocalNim.nameOf(account));
    }

    @Override
    public ChatRoomMessageExtension getChatRoomMessageExtension() {
        return extension;
    }
}
