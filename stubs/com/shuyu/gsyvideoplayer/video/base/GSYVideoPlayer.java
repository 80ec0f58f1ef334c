// Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer): the base of the
// player views, a plain FrameLayout so layouts can hold it; no decoding and no pixels. It keeps track of
// the players alive so releaseAllVideos() can release them all, each through its releaseVideo(), which
// a player view overrides to drop its own playback state.
package com.shuyu.gsyvideoplayer.video.base;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public abstract class GSYVideoPlayer extends FrameLayout {

    private static final List<WeakReference<GSYVideoPlayer>> PLAYERS = new ArrayList<>();

    public GSYVideoPlayer(Context context) {
        super(context);
        register(this);
    }

    public GSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        register(this);
    }

    public static void releaseAllVideos() {
        for (GSYVideoPlayer player : alivePlayers()) {
            player.releaseVideo();
        }
    }

    /**
     * Releases this player's playback; called by releaseAllVideos.
     */
    protected void releaseVideo() {
        setKeepScreenOn(false);
    }

    private static synchronized void register(GSYVideoPlayer player) {
        PLAYERS.add(new WeakReference<>(player));
    }

    private static synchronized List<GSYVideoPlayer> alivePlayers() {
        List<GSYVideoPlayer> alive = new ArrayList<>();
        for (int i = PLAYERS.size() - 1; i >= 0; i--) {
            GSYVideoPlayer player = PLAYERS.get(i).get();
            if (player == null) {
                PLAYERS.remove(i);
            } else {
                alive.add(0, player);
            }
        }
        return alive;
    }
}
