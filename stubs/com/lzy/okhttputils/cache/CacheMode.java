// Stand-in for okhttputils 1.x (com.lzy.okhttputils.cache.CacheMode): the default cache mode of
// okhttputils requests. The app makes none (all its requests go through OkGo, whose own
// com.lzy.okgo.cache.CacheMode each call sets), so OkHttpUtils only keeps it.
package com.lzy.okhttputils.cache;

public enum CacheMode {
    IF_NONE_CACHE_REQUEST
}
