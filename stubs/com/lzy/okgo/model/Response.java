// Stand-in for OkGo 3.x (com.lzy.okgo.model.Response<T>): what a callback receives: the converted
// body (body(), obfuscated e()), the HTTP code, the failure, and whether it came from the cache.
// Request.execute() hands out com.lzy.okgo.model.b instances (the obfuscated name), which are
// Responses too.
package com.lzy.okgo.model;

public class Response<T> {

    private final T body;
    private final int code;
    private final Throwable exception;
    private final boolean fromCache;

    /** code is -1 where no HTTP reply stands behind the response (cache, network failure). */
    public Response(T body, int code, Throwable exception, boolean fromCache) {
        this.body = body;
        this.code = code;
        this.exception = exception;
        this.fromCache = fromCache;
    }

    public T body() {
        return body;
    }

    /** Obfuscated name of body(). */
    public T e() {
        return body();
    }

    public int code() {
        return code;
    }

    public Throwable getException() {
        return exception;
    }

    public boolean isFromCache() {
        return fromCache;
    }
}
