// Stand-in for OkGo 3.x (com.lzy.okgo.request.base.Request<T, R>): what GetRequest and PostRequest
// share: url, tag, cache key and mode, params; execute(callback) runs the call on OkHttp's threads
// and hands everything to the callback on the main thread: onStart, then onCacheSuccess /
// onSuccess / onError as the cache mode says, then onFinish. Calls cancelled through
// OkGo.cancelTag get no callbacks.
package com.lzy.okgo.request.base;

import android.os.Looper;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.cache.CacheStore;
import com.lzy.okgo.callback.AbsCallback;
import com.lzy.okgo.model.Response;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;

@SuppressWarnings({"unchecked", "rawtypes"})
public abstract class Request<T, R extends Request> {

    protected String url;
    protected Object tag;
    protected String cacheKey;
    protected CacheMode cacheMode = CacheMode.NO_CACHE;
    /** Text params in the order added; a key may hold several values. */
    protected final LinkedHashMap<String, List<String>> urlParamsMap = new LinkedHashMap<>();

    public Request(String url) {
        this.url = url;
    }

    public R tag(Object tag) {
        this.tag = tag;
        return (R) this;
    }

    /** The key the reply is cached under; without one it is the url with its params. */
    public R cacheKey(String cacheKey) {
        this.cacheKey = cacheKey;
        return (R) this;
    }

    public R cacheMode(CacheMode cacheMode) {
        this.cacheMode = cacheMode;
        return (R) this;
    }

    public R params(Map<String, String> params, boolean... isReplace) {
        if (params != null) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                params(entry.getKey(), entry.getValue(), isReplace);
            }
        }
        return (R) this;
    }

    /** isReplace (default true) replaces the values already held for key; false adds another value. A null key or value is left out. */
    public R params(String key, String value, boolean... isReplace) {
        if (key == null || value == null) {
            return (R) this;
        }
        boolean replace = isReplace == null || isReplace.length == 0 || isReplace[0];
        List<String> values = urlParamsMap.get(key);
        if (values == null || replace) {
            values = new ArrayList<>();
            urlParamsMap.put(key, values);
        }
        values.add(value);
        return (R) this;
    }

    public R params(String key, int value, boolean... isReplace) {
        return params(key, String.valueOf(value), isReplace);
    }

    /** The OkHttp request to send; callback gets the upload progress where there is a body. */
    protected abstract okhttp3.Request generateRequest(AbsCallback<?> callback);

    /** The url with the text params as a query string (also the default cache key). */
    protected String urlWithParams() {
        StringBuilder sb = new StringBuilder(url);
        boolean first = url.indexOf('?') < 0;
        for (Map.Entry<String, List<String>> entry : urlParamsMap.entrySet()) {
            for (String value : entry.getValue()) {
                sb.append(first ? '?' : '&');
                first = false;
                sb.append(encode(entry.getKey())).append('=').append(encode(value));
            }
        }
        return sb.toString();
    }

    private static String encode(String s) {
        try {
            return URLEncoder.encode(s, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    public void execute(AbsCallback<?> callback) {
        run(callback);
    }

    private <C> void run(final AbsCallback<C> callback) {
        final String key = cacheKey != null ? cacheKey : urlWithParams();
        final CacheMode mode = cacheMode != null ? cacheMode : CacheMode.NO_CACHE;
        final Request<C, ?> self = (Request<C, ?>) this;
        Runnable start = new Runnable() {
            @Override
            public void run() {
                callback.onStart(self);
            }
        };
        if (Looper.myLooper() == Looper.getMainLooper()) {
            start.run();
        } else {
            deliver(null, start);
        }
        okhttp3.Request request = generateRequest(callback);
        if (mode == CacheMode.IF_NONE_CACHE_REQUEST || mode == CacheMode.FIRST_CACHE_THEN_REQUEST) {
            final String cached = CacheStore.get(key);
            if (cached != null) {
                deliver(null, new Runnable() {
                    @Override
                    public void run() {
                        callback.onCacheSuccess(new Response<C>((C) cached, -1, null));
                    }
                });
                if (mode == CacheMode.IF_NONE_CACHE_REQUEST) {
                    deliver(null, new Runnable() {
                        @Override
                        public void run() {
                            callback.onFinish();
                        }
                    });
                    return;
                }
            }
        }
        final Call call = OkGo.getInstance().getOkHttpClient().newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call c, IOException e) {
                failed(call, callback, mode, key, -1, e);
            }

            @Override
            public void onResponse(Call c, okhttp3.Response response) {
                try {
                    if (!response.isSuccessful()) {
                        failed(call, callback, mode, key, response.code(),
                                new IOException("HTTP " + response.code() + " " + response.message()));
                        return;
                    }
                    C body = callback.convertResponse(response);
                    if (mode != CacheMode.NO_CACHE && body instanceof String) {
                        CacheStore.put(key, (String) body);
                    }
                    final Response<C> success = new Response<C>(body, response.code(), null);
                    deliver(call, new Runnable() {
                        @Override
                        public void run() {
                            callback.onSuccess(success);
                            callback.onFinish();
                        }
                    });
                } catch (Throwable t) {
                    failed(call, callback, mode, key, response.code(), t);
                } finally {
                    response.close();
                }
            }
        });
    }

    /** A failed call: REQUEST_FAILED_READ_CACHE falls back to the stored reply, otherwise onError. */
    private <C> void failed(Call call, final AbsCallback<C> callback, CacheMode mode, String key,
                            final int code, final Throwable error) {
        if (mode == CacheMode.REQUEST_FAILED_READ_CACHE) {
            final String cached = CacheStore.get(key);
            if (cached != null) {
                deliver(call, new Runnable() {
                    @Override
                    public void run() {
                        callback.onCacheSuccess(new Response<C>((C) cached, -1, null));
                        callback.onFinish();
                    }
                });
                return;
            }
        }
        deliver(call, new Runnable() {
            @Override
            public void run() {
                callback.onError(new Response<C>(null, code, error));
                callback.onFinish();
            }
        });
    }

    /** Posts r to the main thread; it is skipped if call has been cancelled by then. */
    private static void deliver(final Call call, final Runnable r) {
        OkGo.getInstance().getDelivery().post(new Runnable() {
            @Override
            public void run() {
                if (call == null || !call.isCanceled()) {
                    r.run();
                }
            }
        });
    }
}
