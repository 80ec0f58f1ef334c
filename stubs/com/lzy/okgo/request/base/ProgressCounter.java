// Stand-in for OkGo 3.x's progress bookkeeping: counts the bytes of an upload or download and
// hands a Progress to the listener on the main thread, at most every 100 ms and once at the end (done()).
package com.lzy.okgo.request.base;

import android.os.SystemClock;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Progress;

public final class ProgressCounter {

    public interface Listener {
        void onProgress(Progress progress);
    }

    private static final long INTERVAL_MS = 100;

    private final long totalSize;
    private final Listener listener;
    private long currentSize;
    private long lastTime;
    private long lastSize;

    public ProgressCounter(long totalSize, Listener listener) {
        this.totalSize = totalSize;
        this.listener = listener;
        this.lastTime = SystemClock.elapsedRealtime();
    }

    /** Adds count bytes; reports when the interval has passed or the total is reached. */
    public void add(long count) {
        currentSize += count;
        long now = SystemClock.elapsedRealtime();
        if (now - lastTime >= INTERVAL_MS || currentSize == totalSize) {
            report(now);
        }
    }

    /** Reports the final count if the last report did not already show it. */
    public void done() {
        if (currentSize != lastSize || currentSize == 0) {
            report(SystemClock.elapsedRealtime());
        }
    }

    private void report(long now) {
        final Progress progress = new Progress();
        progress.currentSize = currentSize;
        progress.totalSize = totalSize;
        progress.fraction = totalSize > 0 ? (float) currentSize / totalSize : 0;
        long elapsed = now - lastTime;
        progress.speed = elapsed > 0 ? (currentSize - lastSize) * 1000 / elapsed : 0;
        lastTime = now;
        lastSize = currentSize;
        OkGo.getInstance().getDelivery().post(new Runnable() {
            @Override
            public void run() {
                listener.onProgress(progress);
            }
        });
    }
}
