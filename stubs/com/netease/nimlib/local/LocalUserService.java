// Stand-in for the NetEase IM SDK (com.netease.nimlib.sdk.uinfo.UserService), the local service:
// the user info kept in LocalNim.users, else the backend's registered accounts.
package com.netease.nimlib.local;

import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.uinfo.UserService;
import com.netease.nimlib.sdk.uinfo.constant.UserInfoFieldEnum;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

final class LocalUserService implements UserService {

    @Override
    public NimUserInfo getUserInfo(String account) {
        synchronized (LocalNim.LOCK) {
            LocalUser user = LocalNim.user(account);
            return user != null ? user.copy() : null;
        }
    }

    @Override
    public InvocationFuture<List<NimUserInfo>> fetchUserInfo(List<String> accounts) {
        synchronized (LocalNim.LOCK) {
            if (LocalNim.account == null) {
                return LocalFuture.failed(LocalNim.CODE_NOT_LOGGED_IN);
            }
            List<NimUserInfo> found = new ArrayList<>();
            if (accounts != null) {
                for (String account : accounts) {
                    LocalUser user = LocalNim.user(account);
                    if (user != null) {
                        found.add(user.copy());
                    }
                }
            }
            return LocalFuture.succeeded(found);
        }
    }

    @Override
    public InvocationFuture<Void> updateUserInfo(Map<UserInfoFieldEnum, Object> fields) {
        synchronized (LocalNim.LOCK) {
            if (LocalNim.account == null) {
                return LocalFuture.failed(LocalNim.CODE_NOT_LOGGED_IN);
            }
            LocalUser user = LocalNim.users.get(LocalNim.account);
            if (fields != null) {
                // Only the name and avatar are kept in this stub, and any other field in the map
                // is ignored, unlike the NetEase SDK, whose updateUserInfo also updates the other
                // user info fields it defines.
                for (Map.Entry<UserInfoFieldEnum, Object> field : fields.entrySet()) {
                    String value = field.getValue() != null ? String.valueOf(field.getValue()) : null;
                    if (field.getKey() == UserInfoFieldEnum.Name) {
                        user.name = value;
                    } else if (field.getKey() == UserInfoFieldEnum.AVATAR) {
                        user.avatar = value;
                    }
                }
            }
            return LocalFuture.succeeded(null);
        }
    }
}
