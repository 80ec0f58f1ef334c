// Stand-in for the NetEase IM SDK (com.netease.nimlib.sdk.auth.AuthService), the local service: no
// server; see LocalNim.login.
package com.netease.nimlib.local;

import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;

final class LocalAuthService implements AuthService {

    @Override
    public InvocationFuture<LoginInfo> login(LoginInfo info) {
        return LocalNim.login(info);
    }

    @Override
    public void logout() {
        LocalNim.logout();
    }

    @Override
    public int getKickedClientType() {
        // No other client exists to kick this one out.
        return 0;
    }
}
