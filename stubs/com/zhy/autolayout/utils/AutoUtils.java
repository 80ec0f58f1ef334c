// Stand-in for zhy AutoLayout 1.4.x (com.zhy.autolayout.utils.AutoUtils). The app gives no design
// size, so the scale from design to screen is 1: a view keeps the sizes it was laid out with.
package com.zhy.autolayout.utils;

import android.view.View;

public class AutoUtils {

    /** Scales view from the design size to the screen; at scale 1 the view stays as laid out. */
    public static void autoSize(View view) {
    }
}
