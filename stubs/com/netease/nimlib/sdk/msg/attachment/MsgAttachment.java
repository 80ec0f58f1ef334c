// Stand-in for the NetEase IM SDK (com.netease.nimlib.sdk.msg.attachment.MsgAttachment): the
// payload of a custom message, implemented by the app (CustomAttachment); toJson gives the form
// that travels, which the registered MsgAttachmentParser turns back into an attachment.
package com.netease.nimlib.sdk.msg.attachment;

public interface MsgAttachment {

    String toJson(boolean send);
}
