// Stand-in for the NetEase IM SDK (com.netease.nimlib.sdk.auth.OnlineClient): another client
// logged in with the same account (AuthServiceObserver.observeOtherClients). This process is the
// only client, so none is ever reported.
package com.netease.nimlib.sdk.auth;

public interface OnlineClient {

    int getClientType();
}
