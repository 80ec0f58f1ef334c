// Stand-in for OkGo 3.x (com.lzy.okgo.cache.CacheMode): the cache modes the callers pass to
// Request.cacheMode(...); Request.execute() carries them out (see there).
package com.lzy.okgo.cache;

public enum CacheMode {
    /** Network only; nothing is read from or stored in the cache. */
    NO_CACHE,
    /** Network first; a successful reply is stored, and on a failure the stored reply is delivered to onCacheSuccess. */
    REQUEST_FAILED_READ_CACHE,
    /** A stored reply is delivered to onCacheSuccess and no request goes out; without one, the network is asked and the reply stored. */
    IF_NONE_CACHE_REQUEST,
    /** A stored reply is delivered to onCacheSuccess first, then the network reply to onSuccess (and stored). */
    FIRST_CACHE_THEN_REQUEST
}
