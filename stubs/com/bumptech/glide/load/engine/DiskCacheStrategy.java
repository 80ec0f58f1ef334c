// Stand-in for Glide 4.x (com.bumptech.glide.load.engine.DiskCacheStrategy): NONE (nothing stored
// on disk: Picasso is told to skip its HTTP cache) and b, the obfuscated name of the strategy that
// caches (Picasso's default caching).
package com.bumptech.glide.load.engine;

public final class DiskCacheStrategy {

    public static final DiskCacheStrategy NONE = new DiskCacheStrategy();
    public static final DiskCacheStrategy b = new DiskCacheStrategy();

    private DiskCacheStrategy() {
    }
}
