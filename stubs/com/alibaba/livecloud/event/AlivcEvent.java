// Stand-in for the Aliyun live recorder SDK (com.alibaba.livecloud.event.AlivcEvent): an event the
// recorder hands to the subscriber of its event id, with the event's values in a Bundle.
package com.alibaba.livecloud.event;

import android.os.Bundle;

public class AlivcEvent {

    private final int eventType;
    private final Bundle bundle;

    public AlivcEvent(int eventType, Bundle bundle) {
        this.eventType = eventType;
        this.bundle = bundle;
    }

    public Bundle getBundle() {
        return bundle;
    }
}
