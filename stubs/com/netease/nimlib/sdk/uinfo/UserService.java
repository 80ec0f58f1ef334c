// Stand-in for the NetEase IM SDK (com.netease.nimlib.sdk.uinfo.UserService): the user info of the
// accounts that logged in in this process, kept in memory; updateUserInfo changes the logged-in
// account's own.
package com.netease.nimlib.sdk.uinfo;

import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.uinfo.constant.UserInfoFieldEnum;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;

import java.util.List;
import java.util.Map;

public interface UserService {

    /** null for an account never seen here. */
    NimUserInfo getUserInfo(String account);

    /** The known accounts among those asked for, in the order asked. */
    InvocationFuture<List<NimUserInfo>> fetchUserInfo(List<String> accounts);

    InvocationFuture<Void> updateUserInfo(Map<UserInfoFieldEnum, Object> fields);
}
