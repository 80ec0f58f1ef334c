// Stand-in for the NetEase IM SDK (com.netease.nimlib.sdk.StatusCode): the login state of this
// client (NIMClient.getStatus, AuthServiceObserver.observeOnlineStatus) and of a chat-room entry.
package com.netease.nimlib.sdk;

public enum StatusCode {
    UNLOGIN,
    NET_BROKEN,
    CONNECTING,
    LOGINING,
    LOGINED,
    KICKOUT;

    /** True for the states the SDK does not leave by logging in again on its own. */
    public boolean wontAutoLogin() {
        return this == KICKOUT;
    }
}
