// Stand-in for the NetEase IM SDK (com.netease.nimlib.sdk.RequestCallback): the outcome of a
// service call, handed over through InvocationFuture.setCallback on the main thread.
package com.netease.nimlib.sdk;

public interface RequestCallback<T> {

    void onSuccess(T param);

    /** code: 302 wrong account/token, 404 not found, 1000 not logged in / not in the room, 13004 muted. */
    void onFailed(int code);

    void onException(Throwable exception);
}
