// Stand-in for the NetEase IM SDK (com.netease.nimlib.sdk.uinfo.UserInfoProvider): the user-info
// source the SDK options can name; UserInfo is what a user's info offers.
package com.netease.nimlib.sdk.uinfo;

public interface UserInfoProvider {

    interface UserInfo {

        String getAccount();

        String getName();

        String getAvatar();
    }

    UserInfo getUserInfo(String account);
}
