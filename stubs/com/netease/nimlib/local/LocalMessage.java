// Stand-in for the NetEase IM SDK (com.netease.nimlib): a P2P message (one account's copy of it),
// and the IMMessage part of the chat-room message (LocalChatRoomMessage). Sending stamps sender,
// time and status.
package com.netease.nimlib.local;

import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

class LocalMessage implements IMMessage {

    private final String sessionId;

    private final MsgTypeEnum msgType;

    private final String content;

    String fromAccount;

    String fromNick;

    MsgAttachment attachment;

    MsgDirectionEnum direct = MsgDirectionEnum.Out;

    MsgStatusEnum status = MsgStatusEnum.sending;

    long time;

    /** A received P2P message not yet seen in its session. */
    boolean unread;

    LocalMessage(String sessionId, String fromAccount, MsgTypeEnum msgType, String content, MsgAttachment attachment) {
        this.sessionId = sessionId;
        this.fromAccount = fromAccount;
        this.msgType = msgType;
        this.content = content;
        this.attachment = attachment;
        this.time = System.currentTimeMillis();
    }

    /** Under LocalNim.LOCK. */
    void sent(String account) {
        fromAccount = account;
        fromNick = LocalNim.nameOf(account);
        time = System.currentTimeMillis();
        status = MsgStatusEnum.success;
    }

    @Override
    public String getSessionId() {
        return sessionId;
    }

    @Override
    public String getFromAccount() {
        return fromAccount;
    }

    @Override
    public String getFromNick() {
        return fromNick;
    }

    @Override
    public MsgTypeEnum getMsgType() {
        return msgType;
    }

    @Override
    public String getContent() {
        return content;
    }

    @Override
    public MsgAttachment getAttachment() {
        return attachment;
    }

    @Override
    public MsgDirectionEnum getDirect() {
        return direct;
    }

    @Override
    public MsgStatusEnum getStatus() {
        return status;
    }

    @Override
    public long getTime() {
        return time;
    }
}
