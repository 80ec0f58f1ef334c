// Stand-in for the Aliyun live recorder SDK (com.alibaba.livecloud.live.OnRecordStatusListener): the
// camera device and the encoder session coming and going, on the main thread.
package com.alibaba.livecloud.live;

public interface OnRecordStatusListener {

    void onDeviceAttach();

    void onDeviceAttachFailed(int i);

    void onSessionAttach();

    void onSessionDetach();

    void onDeviceDetach();

    void onIllegalOutputResolution();
}
