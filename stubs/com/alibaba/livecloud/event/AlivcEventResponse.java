// Stand-in for the Aliyun live recorder SDK (com.alibaba.livecloud.event.AlivcEventResponse): the
// callback of an event subscription, called on the main thread.
package com.alibaba.livecloud.event;

public interface AlivcEventResponse {

    void onEvent(AlivcEvent alivcEvent);
}
