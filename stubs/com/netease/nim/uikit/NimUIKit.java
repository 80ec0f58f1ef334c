// Stand-in for the NetEase IM UIKit (com.netease.nim.uikit.NimUIKit): the UIKit's entry point. The
// UIKit's own chat screens are not part of the stand-in: startP2PSession opens nothing, it logs the
// session.
package com.netease.nim.uikit;

import android.content.Context;
import android.util.Log;

import com.netease.nimlib.local.LocalNim;

public class NimUIKit {

    private static final String TAG = "NimUIKit";

    private static Context context;

    private static String account;

    public static void init(Context appContext) {
        context = appContext != null && appContext.getApplicationContext() != null
                ? appContext.getApplicationContext() : appContext;
        account = null;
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

    /** account: the session id as the app passes it (here "nickname-accid"). */
    public static void startP2PSession(Context context, String account) {
        Log.i(TAG, "startP2PSession " + account);
    }
}
