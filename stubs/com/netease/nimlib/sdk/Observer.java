// Stand-in for the NetEase IM SDK (com.netease.nimlib.sdk.Observer): receives the events the app
// subscribes to through the *Observer/*Observe services; called on the main thread.
package com.netease.nimlib.sdk;

public interface Observer<T> {

    void onEvent(T event);
}
