// Stand-in for Glide 4.x (com.bumptech.glide.util.Util): isOnMainThread().
package com.bumptech.glide.util;

import android.os.Looper;

public final class Util {

    private Util() {
    }

    public static boolean isOnMainThread() {
        return Looper.myLooper() == Looper.getMainLooper();
    }
}
