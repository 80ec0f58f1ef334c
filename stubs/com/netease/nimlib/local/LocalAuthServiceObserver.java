// Stand-in for the NetEase IM SDK (com.netease.nimlib.sdk.auth.AuthServiceObserver), the local
// service: keeps the observers; login state changes reach observeOnlineStatus.
package com.netease.nimlib.local;

import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.StatusCode;
import com.netease.nimlib.sdk.auth.AuthServiceObserver;
import com.netease.nimlib.sdk.auth.OnlineClient;

import java.util.List;

final class LocalAuthServiceObserver implements AuthServiceObserver {

    @Override
    public void observeOnlineStatus(Observer<StatusCode> observer, boolean register) {
        LocalNim.observe(LocalNim.onlineStatusObservers, observer, register);
    }

    @Override
    public void observeOtherClients(Observer<List<OnlineClient>> observer, boolean register) {
        LocalNim.observe(LocalNim.otherClientsObservers, observer, register);
    }
}
