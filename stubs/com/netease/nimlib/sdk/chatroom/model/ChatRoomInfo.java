// Stand-in for the NetEase IM SDK (com.netease.nimlib.sdk.chatroom.model.ChatRoomInfo): a room as
// ChatRoomService.fetchRoomInfo reports it. The room's name and broadcast URL live on the IM
// server, which the stand-in lacks: they are null.
package com.netease.nimlib.sdk.chatroom.model;

public class ChatRoomInfo {

    private final String roomId;

    private final String name;

    private final String broadcastUrl;

    private final int onlineUserCount;

    public ChatRoomInfo(String roomId, String name, String broadcastUrl, int onlineUserCount) {
        this.roomId = roomId;
        this.name = name;
        this.broadcastUrl = broadcastUrl;
        this.onlineUserCount = onlineUserCount;
    }

    public String getRoomId() {
        return roomId;
    }

    public String getName() {
        return name;
    }

    public String getBroadcastUrl() {
        return broadcastUrl;
    }

    public int getOnlineUserCount() {
        return onlineUserCount;
    }
}
