// Stand-in for the Aliyun live recorder SDK (com.alibaba.livecloud.live.OnNetworkStatusListener): the
// push connection's state. The stand-in has no network, so its recorder never reports a change here.
package com.alibaba.livecloud.live;

public interface OnNetworkStatusListener {

    void onNetworkBusy();

    void onNetworkFree();

    void onConnectionStatusChange(int status);

    boolean onNetworkReconnectFailed();
}
