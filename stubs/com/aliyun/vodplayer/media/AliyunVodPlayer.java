// Stand-in for AliyunVodPlayer 3.x (com.aliyun.vodplayer.media.AliyunVodPlayer): the player as a
// renderer stand-in with no decoding, no pixels and no network. It keeps the player's state (idle,
// preparing, prepared, started, paused, stopped) and reports to the listeners on the main thread in the
// order the SDK does: prepareAsync prepares the source (onPrepared, then auto play when set);
// the first start shows the first frame (onFirstFrameStart, then onInfo(3, 0): rendering started);
// stop() stops (onStopped). A source without a URL fails to prepare (onError). The sources are live
// streams without an end, so the completion listener is kept but never called.
package com.aliyun.vodplayer.media;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.SurfaceHolder;

public class AliyunVodPlayer {

    private static final int STATE_IDLE = 0;
    private static final int STATE_PREPARING = 1;
    private static final int STATE_PREPARED = 2;
    private static final int STATE_STARTED = 3;
    private static final int STATE_PAUSED = 4;
    private static final int STATE_STOPPED = 5;

    private static final int INFO_RENDERING_START = 3;
    /** The stand-in's own error code for a source it cannot open. */
    private static final int ERROR_INVALID_SOURCE = 4003;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Context context;

    private IAliyunVodPlayer.OnCompletionListener completionListener;
    private IAliyunVodPlayer.OnErrorListener errorListener;
    private IAliyunVodPlayer.OnFirstFrameStartListener firstFrameStartListener;
    private IAliyunVodPlayer.OnInfoListener infoListener;
    private IAliyunVodPlayer.OnPreparedListener preparedListener;
    private IAliyunVodPlayer.OnStoppedListener stoppedListener;

    private SurfaceHolder display;
    private boolean autoPlay;
    private int volume = 100;
    private AliyunLocalSource source;
    private int state = STATE_IDLE;
    /** Changes whenever a prepare is started or abandoned, so a stale prepare reports nothing. */
    private int generation;

    public AliyunVodPlayer(Context context) {
        this.context = context;
    }

    public void setOnCompletionListener(IAliyunVodPlayer.OnCompletionListener listener) {
        this.completionListener = listener;
    }

    public void setOnErrorListener(IAliyunVodPlayer.OnErrorListener listener) {
        this.errorListener = listener;
    }

    public void setOnFirstFrameStartListener(IAliyunVodPlayer.OnFirstFrameStartListener listener) {
        this.firstFrameStartListener = listener;
    }

    public void setOnInfoListener(IAliyunVodPlayer.OnInfoListener listener) {
        this.infoListener = listener;
    }

    public void setOnPreparedListener(IAliyunVodPlayer.OnPreparedListener listener) {
        this.preparedListener = listener;
    }

    public void setOnStoppedListener(IAliyunVodPlayer.OnStoppedListener listener) {
        this.stoppedListener = listener;
    }

    /** Start as soon as the source is prepared. */
    public void setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
    }

    public void setDisplay(SurfaceHolder holder) {
        this.display = holder;
    }

    /** Nothing is drawn, so there is nothing to re-lay out. */
    public void surfaceChanged() {
    }

    /** clear the play cache: the stand-in caches nothing. */
    public void u() {
    }

    public void setVolume(int volume) {
        this.volume = volume;
    }

    public void prepareAsync(AliyunLocalSource source) {
        this.source = source;
        state = STATE_PREPARING;
        final int current = ++generation;
        final boolean valid = source != null && !TextUtils.isEmpty(source.getSource());
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (current != generation || state != STATE_PREPARING) {
                    return;
                }
                if (!valid) {
                    state = STATE_IDLE;
                    if (errorListener != null) {
                        errorListener.onError(ERROR_INVALID_SOURCE, 0, "play source has no url");
                    }
                    return;
                }
                state = STATE_PREPARED;
                if (preparedListener != null) {
                    preparedListener.onPrepared();
                }
                if (autoPlay && current == generation && state == STATE_PREPARED) {
                    start();
                }
            }
        });
    }

    public void start() {
        if (state == STATE_PAUSED) {
            state = STATE_STARTED;
            return;
        }
        if (state != STATE_PREPARED) {
            return;
        }
        state = STATE_STARTED;
        final int current = generation;
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (current != generation) {
                    return;
                }
                if (firstFrameStartListener != null) {
                    firstFrameStartListener.onFirstFrameStart();
                }
                if (infoListener != null) {
                    infoListener.onInfo(INFO_RENDERING_START, 0);
                }
            }
        });
    }

    public void pause() {
        if (state == STATE_STARTED) {
            state = STATE_PAUSED;
        }
    }

    public void resume() {
        if (state == STATE_PAUSED) {
            state = STATE_STARTED;
        }
    }

    public void stop() {
        if (state == STATE_IDLE || state == STATE_STOPPED) {
            return;
        }
        state = STATE_STOPPED;
        generation++;
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (stoppedListener != null) {
                    stoppedListener.onStopped();
                }
            }
        });
    }

    /** Back to idle without a source. */
    public void reset() {
        state = STATE_IDLE;
        generation++;
        source = null;
    }

    public boolean isPlaying() {
        return state == STATE_STARTED;
    }
}
