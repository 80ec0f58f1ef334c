// Stand-in for AliyunVodPlayer 3.x (com.aliyun.vodplayer.media.g, i.e. AliyunVodPlayer): the player as
// a renderer stand-in with no decoding, no pixels and no network. It keeps the player's state (idle,
// preparing, prepared, started, paused, stopped) and reports to the listeners on the main thread in the
// order the SDK does: a(source) prepares the source (onPrepared, then auto play when a(true) was set);
// the first start shows the first frame (onFirstFrameStart, then onInfo(3, 0): rendering started);
// e() stops (onStopped). A source without a URL fails to prepare (onError). The sources are live
// streams without an end, so the completion listener is kept but never called.
// Obfuscated members: a(listener) = setOn...Listener (one per IAliyunVodPlayer listener),
// a(boolean) = setAutoPlay, a(SurfaceHolder) = setDisplay, a() = surfaceChanged,
// a(b) = prepareAsync(AliyunLocalSource), b(int) = setVolume, c() = start, d() = pause, e() = stop,
// f() = reset, i() = resume, q() = isPlaying, u() = clear the play cache.
package com.aliyun.vodplayer.media;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.SurfaceHolder;

public class g {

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

    private IAliyunVodPlayer.f completionListener;
    private IAliyunVodPlayer.g errorListener;
    private IAliyunVodPlayer.h firstFrameStartListener;
    private IAliyunVodPlayer.i infoListener;
    private IAliyunVodPlayer.l preparedListener;
    private IAliyunVodPlayer.o stoppedListener;

    private SurfaceHolder display;
    private boolean autoPlay;
    private int volume = 100;
    private b source;
    private int state = STATE_IDLE;
    /** Changes whenever a prepare is started or abandoned, so a stale prepare reports nothing. */
    private int generation;

    public g(Context context) {
        this.context = context;
    }

    public void a(IAliyunVodPlayer.f listener) {
        this.completionListener = listener;
    }

    public void a(IAliyunVodPlayer.g listener) {
        this.errorListener = listener;
    }

    public void a(IAliyunVodPlayer.h listener) {
        this.firstFrameStartListener = listener;
    }

    public void a(IAliyunVodPlayer.i listener) {
        this.infoListener = listener;
    }

    public void a(IAliyunVodPlayer.l listener) {
        this.preparedListener = listener;
    }

    public void a(IAliyunVodPlayer.o listener) {
        this.stoppedListener = listener;
    }

    /** setAutoPlay: start as soon as the source is prepared. */
    public void a(boolean autoPlay) {
        this.autoPlay = autoPlay;
    }

    /** setDisplay. */
    public void a(SurfaceHolder holder) {
        this.display = holder;
    }

    /** surfaceChanged: nothing is drawn, so there is nothing to re-lay out. */
    public void a() {
    }

    /** clear the play cache: the stand-in caches nothing. */
    public void u() {
    }

    /** setVolume. */
    public void b(int volume) {
        this.volume = volume;
    }

    /** prepareAsync. */
    public void a(b source) {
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
                    c();
                }
            }
        });
    }

    /** start. */
    public void c() {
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

    /** pause. */
    public void d() {
        if (state == STATE_STARTED) {
            state = STATE_PAUSED;
        }
    }

    /** resume. */
    public void i() {
        if (state == STATE_PAUSED) {
            state = STATE_STARTED;
        }
    }

    /** stop. */
    public void e() {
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

    /** reset: back to idle without a source. */
    public void f() {
        state = STATE_IDLE;
        generation++;
        source = null;
    }

    /** isPlaying. */
    public boolean q() {
        return state == STATE_STARTED;
    }
}
