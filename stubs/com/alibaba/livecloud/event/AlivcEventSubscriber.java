// Stand-in for the Aliyun live recorder SDK (com.alibaba.livecloud.event.AlivcEventSubscriber): binds
// an event id to the response that AlivcMediaRecorder.subscribeEvent registers for it.
package com.alibaba.livecloud.event;

public class AlivcEventSubscriber {

    private final int eventType;
    private final AlivcEventResponse eventResponse;

    public AlivcEventSubscriber(int eventType, AlivcEventResponse eventResponse) {
        this.eventType = eventType;
        this.eventResponse = eventResponse;
    }

    public int getEventType() {
        return eventType;
    }

    public AlivcEventResponse getEventResponse() {
        return eventResponse;
    }
}
