// Stand-in for the Aliyun live recorder SDK (com.alibaba.livecloud.live.OnLiveRecordErrorListener):
// recorder errors, by error code, on the main thread.
package com.alibaba.livecloud.live;

public interface OnLiveRecordErrorListener {

    void onError(int errorCode);
}
