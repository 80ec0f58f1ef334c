// Stand-in for Glide 4.x under its obfuscated name (com.bumptech.glide.g.k = util.Util):
// k.c() is Util.isOnMainThread().
package com.bumptech.glide.g;

import com.bumptech.glide.util.Util;

public final class k {

    private k() {
    }

    public static boolean c() {
        return Util.isOnMainThread();
    }
}
