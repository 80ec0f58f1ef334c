// Stand-in for OkGo 3.x (com.lzy.okgo.callback.AbsCallback<T>): the callback every execute(...)
// takes. Request calls, on the main thread: onStart, then onSuccess / onCacheSuccess / onError
// with a com.lzy.okgo.model.b, then onFinish; uploadProgress / downloadProgress while bytes move.
// The callers override either the b-typed or the Response-typed methods (the obfuscated and the
// real names of the one response class); the b-typed ones hand on to the Response-typed ones, so
// both kinds of override are reached. convertResponse turns the OkHttp reply into the body; it
// runs on OkHttp's thread.
package com.lzy.okgo.callback;

import android.util.Log;

import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.model.b;
import com.lzy.okgo.request.base.Request;

public abstract class AbsCallback<T> {

    public abstract T convertResponse(okhttp3.Response response) throws Throwable;

    public void onStart(Request<T, ? extends Request> request) {
    }

    public void onSuccess(Response<T> response) {
    }

    public void onSuccess(b<T> response) {
        onSuccess((Response<T>) response);
    }

    public void onCacheSuccess(Response<T> response) {
    }

    public void onCacheSuccess(b<T> response) {
        onCacheSuccess((Response<T>) response);
    }

    public void onError(Response<T> response) {
        Throwable e = response.getException();
        if (e != null) {
            Log.w("OkGo", "request failed", e);
        }
    }

    public void onError(b<T> response) {
        onError((Response<T>) response);
    }

    public void onFinish() {
    }

    public void uploadProgress(Progress progress) {
    }

    public void downloadProgress(Progress progress) {
    }
}
