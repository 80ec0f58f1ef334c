// Stand-in for okhttputils 1.x (com.lzy.okhttputils.OkHttpUtils), the predecessor of OkGo that the
// app still sets up once: its settings (timeouts, cookie store, debug logging) configure the one
// OkHttp client that OkGo's requests use; init(app) also initialises OkGo. The default cache mode
// is only kept: okhttputils' cache mode applies to okhttputils requests, and the app makes none.
package com.lzy.okhttputils;

import android.app.Application;
import android.util.Log;

import com.lzy.okgo.OkGo;
import com.lzy.okhttputils.cache.CacheMode;
import com.lzy.okhttputils.cookie.store.CookieStore;

import java.io.IOException;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class OkHttpUtils {

    private static final OkHttpUtils instance = new OkHttpUtils();

    private CacheMode cacheMode;
    private CookieStore cookieStore;

    private OkHttpUtils() {
    }

    public static void init(Application app) {
        OkGo.getInstance().init(app);
    }

    public static OkHttpUtils getInstance() {
        return instance;
    }

    /** Logs every request and its reply code under tag. */
    public OkHttpUtils debug(String tag) {
        OkHttpClient.Builder builder = builder();
        for (Interceptor interceptor : builder.interceptors()) {
            if (interceptor instanceof LogInterceptor) {
                ((LogInterceptor) interceptor).tag = tag;
                return this;
            }
        }
        builder.addInterceptor(new LogInterceptor(tag));
        return apply(builder);
    }

    public OkHttpUtils setConnectTimeout(int timeout) {
        return apply(builder().connectTimeout(timeout, TimeUnit.MILLISECONDS));
    }

    public OkHttpUtils setReadTimeOut(int timeout) {
        return apply(builder().readTimeout(timeout, TimeUnit.MILLISECONDS));
    }

    public OkHttpUtils setWriteTimeOut(int timeout) {
        return apply(builder().writeTimeout(timeout, TimeUnit.MILLISECONDS));
    }

    /** The client keeps the cookies servers set in store (the last store set wins). */
    public OkHttpUtils setCookieStore(CookieStore store) {
        cookieStore = store;
        return apply(builder().cookieJar(new CookieJar() {
            @Override
            public void saveFromResponse(HttpUrl url, List<Cookie> cookies) {
                cookieStore.saveCookies(url, cookies);
            }

            @Override
            public List<Cookie> loadForRequest(HttpUrl url) {
                return cookieStore.loadCookies(url);
            }
        }));
    }

    public OkHttpUtils setCacheMode(CacheMode cacheMode) {
        this.cacheMode = cacheMode;
        return this;
    }

    private static OkHttpClient.Builder builder() {
        return OkGo.getInstance().getOkHttpClient().newBuilder();
    }

    private OkHttpUtils apply(OkHttpClient.Builder builder) {
        OkGo.getInstance().setOkHttpClient(builder.build());
        return this;
    }

    private static final class LogInterceptor implements Interceptor {

        volatile String tag;

        LogInterceptor(String tag) {
            this.tag = tag;
        }

        @Override
        public Response intercept(Chain chain) throws IOException {
            Request request = chain.request();
            Log.d(tag, request.method() + " " + request.url());
            Response response = chain.proceed(request);
            Log.d(tag, response.code() + " " + request.url());
            return response;
        }
    }
}
