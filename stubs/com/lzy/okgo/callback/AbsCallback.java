// Stand-in for OkGo 3.x (com.lzy.okgo.callback.AbsCallback<T>): the callback every execute(...)
// takes. Request calls, on the main thread: onStart, then onSuccess / onCacheSuccess / onError
// with a Response, then onFinish; uploadProgress / downloadProgress while bytes move.
// convertResponse turns the OkHttp reply into the body; it runs on OkHttp's thread.
package com.lzy.okgo.callback;

import android.util.Log;

import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

public abstract class AbsCallback<T> {

    public abstract T convertResponse(okhttp3.Response response) throws Throwable;

    public void onStart(Request<T, ? extends Request> request) {
    }

    public void onSuccess(Response<T> response) {
    }

    public void onCacheSuccess(Response<T> response) {
    }

    public void onError(Response<T> response) {
        Throwable e = response.getException();
        if (e != null) {
            Log.w("OkGo", "request failed", e);
        }
    }

    public void onFinish() {
    }

    public void uploadProgress(Progress progress) {
    }

    public void downloadProgress(Progress progress) {
    }
}
