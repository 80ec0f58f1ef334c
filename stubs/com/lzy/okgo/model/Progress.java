// Stand-in for OkGo 3.x (com.lzy.okgo.model.Progress): upload/download progress handed to
// uploadProgress/downloadProgress; callers read the public fields.
package com.lzy.okgo.model;

public class Progress {

    /** Bytes sent or received so far. */
    public long currentSize;
    /** Bytes in all, -1 when unknown. */
    public long totalSize;
    /** currentSize / totalSize (0 when the total is unknown). */
    public float fraction;
    /** Bytes per second since the previous report. */
    public long speed;
}
