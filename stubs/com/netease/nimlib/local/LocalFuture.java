// Stand-in for the NetEase IM SDK (com.netease.nimlib): the InvocationFuture the local services
// return. The call has already happened; setCallback posts its outcome to the main thread.
package com.netease.nimlib.local;

import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.RequestCallback;

final class LocalFuture<T> implements InvocationFuture<T> {

    private final boolean success;

    private final T result;

    private final int code;

    private LocalFuture(boolean success, T result, int code) {
        this.success = success;
        this.result = result;
        this.code = code;
    }

    static <T> LocalFuture<T> succeeded(T result) {
        return new LocalFuture<>(true, result, LocalNim.CODE_SUCCESS);
    }

    static <T> LocalFuture<T> failed(int code) {
        return new LocalFuture<>(false, null, code);
    }

    @Override
    public void setCallback(final RequestCallback<T> callback) {
        if (callback == null) {
            return;
        }
        LocalNim.post(new Runnable() {
            @Override
            public void run() {
                if (success) {
                    callback.onSuccess(result);
                } else {
                    callback.onFailed(code);
                }
            }
        });
    }
}
