// Stand-in for the Aliyun AlivcLivePusher 3.x SDK (com.alivc.live.pusher.AlivcLivePusher): the push
// engine as a device stand-in with no camera, no pixels and no network. It keeps the engine's state:
// previewing on a view, pushing, paused. The ...Async calls make the same change on the main thread
// after the call returns.
package com.alivc.live.pusher;

import android.os.Handler;
import android.os.Looper;
import android.view.SurfaceView;

public class AlivcLivePusher {

    private final Handler handler = new Handler(Looper.getMainLooper());

    private SurfaceView previewView;
    private boolean previewing;
    private boolean pushing;
    private boolean paused;

    public void startPreview(SurfaceView surfaceView) {
        previewView = surfaceView;
        previewing = true;
    }

    public void startPreviewAysnc(final SurfaceView surfaceView) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                startPreview(surfaceView);
            }
        });
    }

    public void stopPreview() {
        previewing = false;
        previewView = null;
    }

    public void stopPush() {
        pushing = false;
        paused = false;
    }

    public void pause() {
        paused = true;
    }

    public void resume() {
        paused = false;
    }

    public void resumeAsync() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                resume();
            }
        });
    }
}
