// Stand-in for Glide 4.x under its obfuscated name (com.bumptech.glide.load.engine.g =
// DiskCacheStrategy): g.b is DiskCacheStrategy.b.
package com.bumptech.glide.load.engine;

public final class g {

    public static final DiskCacheStrategy b = DiskCacheStrategy.b;

    private g() {
    }
}
