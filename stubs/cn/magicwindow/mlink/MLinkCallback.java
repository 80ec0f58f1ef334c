// Stand-in for MagicWindow mLink (cn.magicwindow.mlink.MLinkCallback): handles a link routed to its key,
// with the link's parameters.
package cn.magicwindow.mlink;

import android.content.Context;
import android.net.Uri;

import java.util.Map;

public interface MLinkCallback {

    void execute(Map<String, String> paramMap, Uri uri, Context context);
}
