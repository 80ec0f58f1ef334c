// Stand-in for the NetEase IM UIKit (com.netease.nim.uikit.NimUIKit): the UIKit's entry point.
// startP2PSession opens the stand-in P2P session screen (session.activity.P2PMessageActivity), whose
// avatar taps go to the listener set with setSessionListener.
package com.netease.nim.uikit;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.netease.nim.uikit.session.SessionEventListener;
import com.netease.nim.uikit.session.activity.P2PMessageActivity;
import com.netease.nimlib.local.LocalNim;

public class NimUIKit {

    private static Context context;

    private static String account;

    private static SessionEventListener sessionListener;

    public static void init(Context appContext) {
        context = appContext != null && appContext.getApplicationContext() != null
                ? appContext.getApplicationContext() : appContext;
        account = null;
        sessionListener = null;
    }

    /** The context given to init, else the one given to NIMClient.init. */
    public static Context getContext() {
        return context != null ? context : LocalNim.context();
    }

    public static void setAccount(String newAccount) {
        account = newAccount;
    }

    public static String getAccount() {
        return account;
    }

    public static void setSessionListener(SessionEventListener listener) {
        sessionListener = listener;
    }

    public static SessionEventListener getSessionListener() {
        return sessionListener;
    }

    /**
     * account: the session id as the app passes it, "nickname-accid": the session is with accid; the
     * nickname (when it is not accid itself) names it when the IM knows no name for accid.
     */
    public static void startP2PSession(Context context, String account) {
        int dash = account.lastIndexOf('-');
        String contactId = account.substring(dash + 1);
        String nickname = dash > 0 ? account.substring(0, dash) : contactId;
        if (!nickname.equals(contactId)) {
            LocalNim.nameUnknownUser(contactId, nickname);
        }
        Intent intent = new Intent(context, P2PMessageActivity.class).putExtra(P2PMessageActivity.EXTRA_ACCOUNT, contactId);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
