// Stand-in for the NetEase IM SDK (com.netease.nimlib.sdk.auth.AuthService): log in and out. No
// server: an account with a non-empty token logs in, anything else fails with 302.
package com.netease.nimlib.sdk.auth;

import com.netease.nimlib.sdk.InvocationFuture;

public interface AuthService {

    InvocationFuture<LoginInfo> login(LoginInfo info);

    /** Leaves every chat room the account is in. */
    void logout();

    /** The client type that kicked this one out; 0 when not kicked. */
    int getKickedClientType();
}
