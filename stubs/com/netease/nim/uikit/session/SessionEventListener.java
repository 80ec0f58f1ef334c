// Stand-in for the NetEase IM UIKit (com.netease.nim.uikit.session.SessionEventListener): avatar
// taps in the UIKit's chat screen, implemented by the app (AdvisoryMsgFragment).
package com.netease.nim.uikit.session;

import android.content.Context;

import com.netease.nimlib.sdk.msg.model.IMMessage;

public interface SessionEventListener {

    void onAvatarClicked(Context context, IMMessage message);

    void onAvatarLongClicked(Context context, IMMessage message);
}
