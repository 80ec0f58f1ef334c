// Stand-in for OkGo 3.x (com.lzy.okgo.model.Response<T>): what a callback receives: the converted
// body, the HTTP code and the failure.
package com.lzy.okgo.model;

public class Response<T> {

    private final T body;
    private final int code;
    private final Throwable exception;

    /** code is -1 where no HTTP reply stands behind the response (cache, network failure). */
    public Response(T body, int code, Throwable exception) {
        this.body = body;
        this.code = code;
        this.exception = exception;
    }

    public T body() {
        return body;
    }

    public int code() {
        return code;
    }

    public Throwable getException() {
        return exception;
    }
}
