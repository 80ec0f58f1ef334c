// Stand-in for blankj utilcode 1.x, obfuscated name com.blankj.utilcode.utils.aa (screen utils): the
// screen's width and height in pixels, from the system display metrics.
package com.blankj.utilcode.utils;

import android.content.res.Resources;

public class aa {

    /** Screen width in pixels. */
    public static int a() {
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }

    /** Screen height in pixels. */
    public static int b() {
        return Resources.getSystem().getDisplayMetrics().heightPixels;
    }
}
