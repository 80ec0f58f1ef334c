// Stand-in for the NetEase IM SDK (com.netease.nimlib): the user info kept for one account (created
// at its first login here or registered by the backend, changed by UserService.updateUserInfo).
package com.netease.nimlib.local;

import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;

final class LocalUser implements NimUserInfo {

    private final String account;

    String name;

    String avatar;

    LocalUser(String account) {
        this.account = account;
    }

    /** What the services hand out: a copy, unchanged by later updates. */
    LocalUser copy() {
        LocalUser copy = new LocalUser(account);
        copy.name = name;
        copy.avatar = avatar;
        return copy;
    }

    @Override
    public String getAccount() {
        return account;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public String getAvatar() {
        return avatar;
    }
}
