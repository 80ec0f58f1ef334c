// Stand-in for AliyunVodPlayer 3.x (com.aliyun.vodplayer.media.IAliyunVodPlayer): the player's listener
// interfaces under the obfuscated names the app implements. Called by the player stand-in (g) on the
// main thread.
package com.aliyun.vodplayer.media;

public interface IAliyunVodPlayer {

    /** OnCompletionListener: the source played to its end. */
    interface f {
        void onCompletion();
    }

    /** OnErrorListener: playback failed. */
    interface g {
        void onError(int arg0, int arg1, String msg);
    }

    /** OnFirstFrameStartListener: the first frame of the source is shown. */
    interface h {
        void onFirstFrameStart();
    }

    /** OnInfoListener: playback information (3 = rendering started). */
    interface i {
        void onInfo(int arg0, int arg1);
    }

    /** OnPreparedListener: the source is prepared and can be started. */
    interface l {
        void onPrepared();
    }

    /** OnStoppedListener: playback was stopped. */
    interface o {
        void onStopped();
    }
}
