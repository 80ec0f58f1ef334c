// Stand-in for okhttputils 1.x (com.lzy.okhttputils.cookie.store.CookieStore): where the shared
// OkHttp client keeps the cookies servers set (see OkHttpUtils.setCookieStore).
package com.lzy.okhttputils.cookie.store;

import java.util.List;

import okhttp3.Cookie;
import okhttp3.HttpUrl;

public interface CookieStore {

    void saveCookies(HttpUrl url, List<Cookie> cookies);

    /** The unexpired cookies that match url. */
    List<Cookie> loadCookies(HttpUrl url);
}
