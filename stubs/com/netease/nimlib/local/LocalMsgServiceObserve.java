// Stand-in for the NetEase IM SDK (com.netease.nimlib.sdk.msg.MsgServiceObserve), the local
// service: the P2P observers, kept in LocalNim and told of the messages the logged-in account
// receives and of its conversations that a sent message changed (LocalNim.sendText, login).
package com.netease.nimlib.local;

import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.RecentContact;

import java.util.List;

final class LocalMsgServiceObserve implements MsgServiceObserve {

    @Override
    public void observeReceiveMessage(Observer<List<IMMessage>> observer, boolean register) {
        LocalNim.observe(LocalNim.receiveMessageObservers, observer, register);
    }

    @Override
    public void observeRecentContact(Observer<List<RecentContact>> observer, boolean register) {
        LocalNim.observe(LocalNim.recentContactObservers, observer, register);
    }
}
