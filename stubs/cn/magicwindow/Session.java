// Stand-in for MagicWindow (cn.magicwindow.Session): page-visit analytics; records nothing.
package cn.magicwindow;

import android.content.Context;

public class Session {

    private Session() {
    }

    public static void onResume(Context context) {
    }

    public static void onPause(Context context) {
    }
}
