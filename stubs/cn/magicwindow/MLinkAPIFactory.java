// Stand-in for MagicWindow mLink (cn.magicwindow.MLinkAPIFactory): every createAPI call returns the one
// MLink of the process, so callbacks registered through one call are there for the next.
package cn.magicwindow;

import android.content.Context;

public class MLinkAPIFactory {

    private MLinkAPIFactory() {
    }

    public static MLink createAPI(Context context) {
        return MLink.getInstance();
    }
}
