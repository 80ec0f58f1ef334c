// Stand-in for blankj utilcode 1.x (com.blankj.utilcode.utils.ScreenUtils): the screen's
// width and height in pixels, from the system display metrics.
package com.blankj.utilcode.utils;

import android.content.res.Resources;

public class ScreenUtils {

    /** Screen width in pixels. */
    public static int getScreenWidth() {
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }

    /** Screen height in pixels. */
    public static int getScreenHeight() {
        return Resources.getSystem().getDisplayMetrics().heightPixels;
    }
}
