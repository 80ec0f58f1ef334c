// Stand-in for the NetEase IM SDK (com.netease.nimlib.sdk.chatroom.constant.MemberType): a chat-room
// member's role. Everyone enters as GUEST; nothing here makes an ADMIN (no server holds roles).
package com.netease.nimlib.sdk.chatroom.constant;

public enum MemberType {
    GUEST,
    ADMIN
}
