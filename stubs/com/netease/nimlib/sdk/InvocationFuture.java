// Stand-in for the NetEase IM SDK (com.netease.nimlib.sdk.InvocationFuture): what every service
// call returns; the call has already taken effect, setCallback hands its outcome to the callback
// on the main thread.
package com.netease.nimlib.sdk;

public interface InvocationFuture<T> {

    void setCallback(RequestCallback<T> callback);
}
