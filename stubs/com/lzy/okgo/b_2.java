// Stand-in for OkGo 3.x, obfuscated name com.lzy.okgo.b_2 (OkGo): a() = getInstance(),
// a(url) = get(url), b(url) = post(url); all hand on to OkGo.
package com.lzy.okgo;

import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;

public class b_2 {

    private b_2() {
    }

    public static OkGo a() {
        return OkGo.getInstance();
    }

    public static <T> GetRequest<T> a(String url) {
        return OkGo.get(url);
    }

    public static <T> PostRequest<T> b(String url) {
        return OkGo.post(url);
    }
}
