// Stand-in for Glide 4.x (com.bumptech.glide.util.Util): isOnMainThread(), also called under its
// obfuscated name c().
package com.bumptech.glide.util;

import android.os.Looper;

public final class Util {

    private Util() {
    }

    public static boolean isOnMainThread() {
        return Looper.myLooper() == Looper.getMainLooper();
    }

    public static boolean c() {
        return isOnMainThread();
    }
}
