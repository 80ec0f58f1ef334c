// Stand-in for the Aliyun live recorder SDK (com.alibaba.livecloud.live.AlivcMediaRecorder): the camera
// and RTMP push recorder, as a device stand-in with no camera, no pixels and no network. It keeps the
// recorder's state (configuration, flags, beauty level, zoom, focus point, preview size, camera
// facing, push URL) and reports to the listeners on the main thread in the order the SDK does:
// prepare() attaches the camera device and then the encoder session (onDeviceAttach, onSessionAttach,
// then event 4 "initialized"); startRecord() starts the push (event 1 "audio capture started");
// reset() detaches the session (onSessionDetach). A push started before the session is attached is
// refused with error -1 (operation not permitted). Events go to the subscriber of their id.
package com.alibaba.livecloud.live;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.SparseArray;
import android.view.SurfaceView;

import com.alibaba.livecloud.event.AlivcEvent;
import com.alibaba.livecloud.event.AlivcEventSubscriber;

import java.util.HashMap;
import java.util.Map;

public class AlivcMediaRecorder {

    private static final int EVENT_AUDIO_CAPTURE_STARTED = 1;
    private static final int EVENT_INIT_DONE = 4;
    private static final int ERROR_NOT_PERMITTED = -1;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final SparseArray<AlivcEventSubscriber> subscribers = new SparseArray<>();
    private final Map<String, Object> configure = new HashMap<>();

    private Activity activity;
    private SurfaceView surfaceView;
    private OnRecordStatusListener recordStatusListener;
    private OnNetworkStatusListener networkStatusListener;
    private OnLiveRecordErrorListener recordErrorListener;

    private boolean sessionAttached;
    private int session;
    private boolean attachReported;
    private boolean recording;
    private String pushUrl;
    private int flags;
    private int beautyLevel;
    private int cameraFacing;
    private float zoom = 1.0f;
    private float focusX;
    private float focusY;
    private int previewWidth;
    private int previewHeight;

    AlivcMediaRecorder() {
    }

    public void init(Activity activity) {
        this.activity = activity;
    }

    public void setOnRecordStatusListener(OnRecordStatusListener listener) {
        this.recordStatusListener = listener;
    }

    public void setOnNetworkStatusListener(OnNetworkStatusListener listener) {
        this.networkStatusListener = listener;
    }

    public void setOnRecordErrorListener(OnLiveRecordErrorListener listener) {
        this.recordErrorListener = listener;
    }

    /**
     * Opens the (stand-in) camera with the given configuration on the given view and starts the
     * encoder session. Does nothing while a session is attached; reset() ends it.
     */
    public void prepare(Map<String, Object> configure, SurfaceView surfaceView) {
        if (sessionAttached) {
            return;
        }
        this.configure.clear();
        if (configure != null) {
            this.configure.putAll(configure);
        }
        Object facing = this.configure.get("camera-facing");
        if (facing instanceof Integer) {
            cameraFacing = (Integer) facing;
        }
        this.surfaceView = surfaceView;
        sessionAttached = true;
        final int current = ++session;
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (!sessionAttached || current != session) {
                    return;
                }
                attachReported = true;
                if (recordStatusListener != null) {
                    recordStatusListener.onDeviceAttach();
                }
                if (recordStatusListener != null) {
                    recordStatusListener.onSessionAttach();
                }
                deliverEvent(EVENT_INIT_DONE, new Bundle());
            }
        });
    }

    public void startRecord(String url) {
        if (!sessionAttached) {
            reportError(ERROR_NOT_PERMITTED);
            return;
        }
        if (recording) {
            return;
        }
        pushUrl = url;
        recording = true;
        sendEvent(EVENT_AUDIO_CAPTURE_STARTED, new Bundle());
    }

    public void stopRecord() {
        recording = false;
    }

    /**
     * Stops any push and ends the session; prepare() starts a new one.
     */
    public void reset() {
        recording = false;
        if (!sessionAttached) {
            return;
        }
        sessionAttached = false;
        session++;
        surfaceView = null;
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (!attachReported) {
                    return;
                }
                attachReported = false;
                if (recordStatusListener != null) {
                    recordStatusListener.onSessionDetach();
                }
            }
        });
    }

    public void switchCamera() {
        cameraFacing = cameraFacing == 1 ? 0 : 1;
    }

    public void addFlag(int flag) {
        flags |= flag;
    }

    public void removeFlag(int flag) {
        flags &= ~flag;
    }

    public void setBeautyLevel(int level) {
        this.beautyLevel = level;
    }

    public void setZoom(float zoom) {
        this.zoom = zoom;
    }

    public void autoFocus(float x, float y) {
        this.focusX = x;
        this.focusY = y;
    }

    public void setPreviewSize(int width, int height) {
        this.previewWidth = width;
        this.previewHeight = height;
    }

    public void subscribeEvent(AlivcEventSubscriber subscriber) {
        subscribers.put(subscriber.getEventType(), subscriber);
    }

    public void unSubscribeEvent(int eventType) {
        subscribers.remove(eventType);
    }

    private void sendEvent(final int eventType, final Bundle bundle) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                deliverEvent(eventType, bundle);
            }
        });
    }

    private void deliverEvent(int eventType, Bundle bundle) {
        AlivcEventSubscriber subscriber = subscribers.get(eventType);
        if (subscriber != null && subscriber.getEventResponse() != null) {
            subscriber.getEventResponse().onEvent(new AlivcEvent(eventType, bundle));
        }
    }

    private void reportError(final int errorCode) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (recordErrorListener != null) {
                    recordErrorListener.onError(errorCode);
                }
            }
        });
    }
}
