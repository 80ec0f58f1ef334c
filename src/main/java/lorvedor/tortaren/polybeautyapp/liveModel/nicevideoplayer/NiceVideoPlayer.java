/*
 * Moves through the STATE_* values only by way of setState, which also keeps the screen on while
 * playing and pushes each change to the controller. start loads the URL and the prepared callback
 * moves on to playing; restart, pause and release act only from certain states. Fullscreen saves
 * the view's parent, index and layout params, moves the view into android.R.id.content, and
 * restores from those saved values on exit, carrying the play position across each move.
 */
package lorvedor.tortaren.polybeautyapp.liveModel.nicevideoplayer;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.VideoView;

import java.util.Map;

/**
 * 视频播放控件：android.widget.VideoView 播放 setUp 给的地址，上面盖一层 NiceVideoPlayerController。
 * 播放状态依次为 准备中 → 准备好 → 播放中（↔ 暂停）→ 播放完成，出错为 错误，每次变化都告诉控制层。
 * 全屏时把自己移到 Activity 的内容区铺满并横屏，退出全屏时放回原处。
 * 开始播放时登记为 NiceVideoPlayerManager 的当前播放器（原来那个被释放）。
 */
public class NiceVideoPlayer extends FrameLayout {

    /**
     * The numbers are passed to the controller as they are, so a controller can compare against
     * these constants.
     */
    public static final int STATE_ERROR = -1;
    public static final int STATE_IDLE = 0;
    public static final int STATE_PREPARING = 1;
    public static final int STATE_PREPARED = 2;
    public static final int STATE_PLAYING = 3;
    public static final int STATE_PAUSED = 4;
    public static final int STATE_COMPLETED = 5;

    public static final int TYPE_IJK = 111;
    public static final int TYPE_NATIVE = 222;

    private VideoView videoView;
    private NiceVideoPlayerController mController;
    /**
     * Starts as TYPE_IJK and only changes through setPlayerType.
     */
    private int mPlayerType = TYPE_IJK;
    private String mUrl;
    private Map<String, String> mHeaders;
    private int mCurrentState = STATE_IDLE;

    private boolean mFullScreen;
    private ViewGroup normalParent;
    private int normalIndex;
    /**
     * Saved by enterFullScreen and used by exitFullScreen to put the view back where it was.
     */
    private ViewGroup.LayoutParams normalParams;

    public NiceVideoPlayer(Context context) {
        super(context);
        init(context);
    }

    public NiceVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        setBackgroundColor(Color.BLACK);
        videoView = new VideoView(context);
        // Added first, so a controller added later draws on top of the video.
        addView(videoView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
        videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                // From PREPARING, the controller sees PREPARED and then PLAYING straight away; if
                // already PLAYING, playback just starts again, and any other state leaves the
                // video unstarted.
                if (mCurrentState == STATE_PREPARING) {
                    setState(STATE_PREPARED);
                    videoView.start();
                    setState(STATE_PLAYING);
                } else if (mCurrentState == STATE_PLAYING) {
                    videoView.start();
                }
            }
        });
        videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                setState(STATE_COMPLETED);
            }
        });
        videoView.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                setState(STATE_ERROR);
                // Returning true marks the error as handled, so the completion listener is not
                // also called for this error.
                return true;
            }
        });
    }

    /** 播放内核（IjkPlayer 或 MediaPlayer）；这里都由 VideoView 播放，只记下 */
    public void setPlayerType(int playerType) {
        mPlayerType = playerType;
    }

    public void setUp(String url, Map<String, String> headers) {
        mUrl = url;
        mHeaders = headers;
    }

    public void setController(NiceVideoPlayerController controller) {
        // Removes the old controller view, so at most one controller sits over the video.
        if (mController != null) {
            removeView(mController);
        }
        mController = controller;
        mController.setNiceVideoPlayer(this);
        addView(mController, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // Tells the new controller the current state at once, so it can match a player that is
        // already running.
        mController.onPlayStateChanged(mCurrentState);
    }

    public boolean isPlaying() {
        return mCurrentState == STATE_PLAYING;
    }

    public boolean isPaused() {
        return mCurrentState == STATE_PAUSED;
    }

    public boolean isFullScreen() {
        return mFullScreen;
    }

    /**
     * 从头开始播放；地址为空时直接进入错误状态
     */
    public void start() {
        // Registered before the URL check, so even a start with an empty URL becomes the manager's
        // current player.
        NiceVideoPlayerManager.instance().setCurrentNiceVideoPlayer(this);
        if (TextUtils.isEmpty(mUrl)) {
            setState(STATE_ERROR);
            return;
        }
        setState(STATE_PREPARING);
        // Preparing runs asynchronously; the prepared listener then moves the state on to PLAYING.
        videoView.setVideoURI(Uri.parse(mUrl), mHeaders);
    }

    /**
     * 暂停后继续，播放完成后从头再播
     */
    public void restart() {
        // Resumes from PAUSED without reloading, and reloads from COMPLETED, ERROR or IDLE;
        // PREPARING, PREPARED and PLAYING are left alone.
        if (mCurrentState == STATE_PAUSED) {
            videoView.start();
            setState(STATE_PLAYING);
        } else if (mCurrentState == STATE_COMPLETED || mCurrentState == STATE_ERROR || mCurrentState == STATE_IDLE) {
            start();
        }
    }

    public void pause() {
        // Only a playing video is paused; in any other state the call is ignored.
        if (mCurrentState == STATE_PLAYING) {
            videoView.pause();
            setState(STATE_PAUSED);
        }
    }

    /**
     * 停止并回到初始状态（全屏时先退出全屏）
     */
    public void release() {
        // Leaves fullscreen first, so the view is back in its original parent before playback
        // stops.
        if (mFullScreen) {
            exitFullScreen();
        }
        videoView.stopPlayback();
        setState(STATE_IDLE);
    }

    /**
     * 全屏：移到 Activity 内容区铺满并横屏
     */
    public void enterFullScreen() {
        if (mFullScreen) {
            return;
        }
        Activity activity = scanForActivity(getContext());
        // Without an Activity or a ViewGroup parent, nothing is moved, the state stays not
        // fullscreen, and the controller is not told.
        if (activity == null || !(getParent() instanceof ViewGroup)) {
            return;
        }
        ViewGroup content = (ViewGroup) activity.findViewById(android.R.id.content);
        normalParent = (ViewGroup) getParent();
        normalIndex = normalParent.indexOfChild(this);
        normalParams = getLayoutParams();
        // The position is read before the move and sought back after re-adding, so playback
        // continues from the same point.
        int position = videoView.getCurrentPosition();
        normalParent.removeView(this);
        content.addView(this, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        videoView.seekTo(position);
        // Forces landscape and hides the status bar through the window flags.
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        mFullScreen = true;
        if (mController != null) {
            mController.onFullScreenChanged(true);
        }
    }

    /**
     * 退出全屏，放回原处并竖屏
     *
     * @return 原来是否全屏
     */
    public boolean exitFullScreen() {
        if (!mFullScreen) {
            return false;
        }
        Activity activity = scanForActivity(getContext());
        int position = videoView.getCurrentPosition();
        // Detaches from the content view, or from whatever parent the view has at that moment.
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
        if (normalParent != null) {
            // The saved index is clamped to the current child count; if the original index was 3
            // but the parent now has 2 children, the view goes in at index 2, the end.
            normalParent.addView(this, Math.min(normalIndex, normalParent.getChildCount()), normalParams);
        }
        videoView.seekTo(position);
        if (activity != null) {
            // Always sets portrait rather than whatever orientation was in place before
            // fullscreen.
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        mFullScreen = false;
        if (mController != null) {
            mController.onFullScreenChanged(false);
        }
        return true;
    }

    private void setState(int state) {
        mCurrentState = state;
        // The screen is kept on only in STATE_PLAYING, so pausing, completing or an error lets it
        // sleep again.
        setKeepScreenOn(state == STATE_PLAYING);
        if (mController != null) {
            mController.onPlayStateChanged(state);
        }
    }

    private static Activity scanForActivity(Context context) {
        // Unwraps wrapper contexts until an Activity is found; a ContextThemeWrapper around an
        // Activity resolves to that Activity, while an application context ends in a non-wrapper
        // base and gives null.
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
