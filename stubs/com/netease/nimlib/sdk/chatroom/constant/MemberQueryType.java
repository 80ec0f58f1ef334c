// Stand-in for the NetEase IM SDK (com.netease.nimlib.sdk.chatroom.constant.MemberQueryType):
// which members ChatRoomService.fetchRoomMembers lists; GUEST = the online guests.
package com.netease.nimlib.sdk.chatroom.constant;

public enum MemberQueryType {
    GUEST
}
