// Stand-in for AliyunVodPlayer 3.x (com.aliyun.vodplayer.media.IAliyunVodPlayer): the player's listener
// interfaces. Called by the player stand-in (AliyunVodPlayer) on the main thread.
package com.aliyun.vodplayer.media;

public interface IAliyunVodPlayer {

    /** The source played to its end. */
    interface OnCompletionListener {
        void onCompletion();
    }

    /** Playback failed. */
    interface OnErrorListener {
        void onError(int arg0, int arg1, String msg);
    }

    /** The first frame of the source is shown. */
    interface OnFirstFrameStartListener {
        void onFirstFrameStart();
    }

    /** Playback information (3 = rendering started). */
    interface OnInfoListener {
        void onInfo(int arg0, int arg1);
    }

    /** The source is prepared and can be started. */
    interface OnPreparedListener {
        void onPrepared();
    }

    /** Playback was stopped. */
    interface OnStoppedListener {
        void onStopped();
    }
}
