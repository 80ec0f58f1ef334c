// Stand-in for zhy AutoLayout 1.4.x, obfuscated name com.zhy.autolayout.c.b (utils.AutoUtils); hands
// on to com.zhy.autolayout.utils.AutoUtils.
package com.zhy.autolayout.c;

import android.view.View;

import com.zhy.autolayout.utils.AutoUtils;

public class b {

    public static void e(View view) {
        AutoUtils.autoSize(view);
    }
}
