// Stand-in for OkGo 3.x, obfuscated name com.lzy.okgo.model.b (Response<T>): the response type the
// obfuscated callbacks (com.lzy.okgo.b.*) are written against; all work is in Response.
package com.lzy.okgo.model;

public class b<T> extends Response<T> {

    public b(T body, int code, Throwable exception) {
        super(body, code, exception);
    }
}
