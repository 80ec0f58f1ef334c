// Stand-in for StatusBarUtil 1.x (com.jaeger.library.StatusBarUtil), called by its real class name
// with an obfuscated member; hands on to com.jaeger.library.b, which does the work.
package com.jaeger.library;

import android.app.Activity;

public class StatusBarUtil {

    /** Sets the status bar to color. */
    public static void a(Activity activity, int color) {
        b.a(activity, color);
    }
}
