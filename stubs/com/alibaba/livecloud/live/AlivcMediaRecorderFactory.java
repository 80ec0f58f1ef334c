// Stand-in for the Aliyun live recorder SDK (com.alibaba.livecloud.live.AlivcMediaRecorderFactory):
// makes a new recorder.
package com.alibaba.livecloud.live;

public class AlivcMediaRecorderFactory {

    public static AlivcMediaRecorder createMediaRecorder() {
        return new AlivcMediaRecorder();
    }
}
