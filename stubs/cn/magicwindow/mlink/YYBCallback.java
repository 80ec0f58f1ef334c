// Stand-in for MagicWindow mLink (cn.magicwindow.mlink.YYBCallback): the outcome of MLink.checkYYB.
package cn.magicwindow.mlink;

import android.content.Context;

public interface YYBCallback {

    void onFailed(Context context);

    void onSuccess();
}
