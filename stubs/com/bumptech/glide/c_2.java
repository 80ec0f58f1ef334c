// Stand-in for Glide 4.x under its obfuscated class name (com.bumptech.glide.c_2 = Glide):
// c_2.a(context) is Glide.with(context).
package com.bumptech.glide;

import android.content.Context;

public class c_2 {

    private c_2() {
    }

    public static RequestManager a(Context context) {
        return Glide.with(context);
    }
}
