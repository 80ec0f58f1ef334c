// Stand-in for the NetEase IM UIKit (com.netease.nim.uikit.uinfo.UserInfoHelper): the title shown
// for a conversation: the contact's name from UserService, else the account id.
package com.netease.nim.uikit.uinfo;

import android.text.TextUtils;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.uinfo.UserService;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;

public class UserInfoHelper {

    public static String getUserTitleName(String id, SessionTypeEnum sessionType) {
        NimUserInfo userInfo = NIMClient.getService(UserService.class).getUserInfo(id);
        if (userInfo != null && !TextUtils.isEmpty(userInfo.getName())) {
            return userInfo.getName();
        }
        return id;
    }
}
