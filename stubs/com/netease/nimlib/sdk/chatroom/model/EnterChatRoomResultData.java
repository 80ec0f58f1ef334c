// Stand-in for the NetEase IM SDK (com.netease.nimlib.sdk.chatroom.model.EnterChatRoomResultData):
// the room and this account's member record after a successful entry.
package com.netease.nimlib.sdk.chatroom.model;

/**
 * The SDK also offers getRoomInfo, getMember and getResCode; this stub gives only getRoomId.
 */
public class EnterChatRoomResultData {

    private final String roomId;

    private final ChatRoomInfo roomInfo;

    private final ChatRoomMember member;

    private final int resCode;

    public EnterChatRoomResultData(String roomId, ChatRoomInfo roomInfo, ChatRoomMember member, int resCode) {
        this.roomId = roomId;
        this.roomInfo = roomInfo;
        this.member = member;
        this.resCode = resCode;
    }

    public String getRoomId() {
        return roomId;
    }

    @Override
    public String toString() {
        return "EnterChatRoomResultData{roomId=" + roomId + ", resCode=" + resCode
                + ", onlineUserCount=" + (roomInfo != null ? roomInfo.getOnlineUserCount() : 0)
                + ", account=" + (member != null ? member.getAccount() : null) + "}";
    }
}
