/*
 * A video player view that adds a lock button and window fullscreen on top of VideoViewPlayer;
 * setUp only stores the address and title. startWindowFullscreen builds a second LandLayoutVideo
 * over the Activity content and copies the settings into it. It then stops this player and resumes
 * the same position in the copy. clearFullscreenLayout, called on the copy, stops it and resumes
 * in the original. The two instances point to each other through fullWindowPlayer and
 * normalPlayer, and resumePosition carries the position across.
 */
package lorvedor.tortaren.polybeautyapp.appview.video;

import android.app.Activity;
import android.content.Context;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;

import com.shuyu.gsyvideoplayer.listener.LockClickListener;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import java.io.File;

/**
 * 视频播放控件：VideoView 播放 setUp 给的地址，上面有封面、标题栏（返回、标题）、
 * 中间的开始/暂停、底栏的全屏按钮和全屏时的锁屏按钮；可横向滑动调进度。
 * 全屏时在 Activity 的内容区放一个副本（id 为 FULLSCREEN_ID），播放进度随之转过去；
 * StandardGSYVideoPlayer.backFromWindowFull 清掉副本时进度转回原控件，并回调 onQuitFullscreen。
 */
public class LandLayoutVideo extends VideoViewPlayer {

    /**
     * Created in init. It is visible only on the fullscreen copy when needLockFull is set, and a
     * tap toggles locked and calls lockClickListener.
     */
    private ImageView lockButton;

    private String url;
    private int resumePosition;

    private boolean ifCurrentIsFullscreen;
    /**
     * These four flags are carried over to the fullscreen instance in startWindowFullscreen.
     */
    private boolean rotateWithSystem = true;
    private boolean rotateViewAuto = true;
    private boolean lockLand;
    private boolean showFullAnimation = true;
    private boolean needLockFull;
    private boolean locked;
    private boolean hideActionBar;
    private boolean hideStatusBar;

    private LockClickListener lockClickListener;

    /** 原控件：全屏副本在用 */
    private LandLayoutVideo fullWindowPlayer;
    /** 全屏副本：对应的原控件 */
    private LandLayoutVideo normalPlayer;

    public LandLayoutVideo(Context context) {
        super(context);
        init(context);
    }

    public LandLayoutVideo(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        // dp(8) of padding inside a 40 dp square, placed at the start edge and centred vertically.
        int padding = dp(8);
        lockButton = new ImageView(context);
        lockButton.setImageResource(android.R.drawable.ic_lock_idle_lock);
        lockButton.setPadding(padding, padding, padding, padding);
        lockButton.setVisibility(GONE);
        addView(lockButton, new LayoutParams(dp(40), dp(40), Gravity.START | Gravity.CENTER_VERTICAL));
        lockButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                setLocked(!locked);
                if (lockClickListener != null) {
                    lockClickListener.onClick(v, locked);
                }
            }
        });
    }

    /**
     * 设置播放地址和标题
     *
     * @param cacheWithPlay 边播边缓存（不缓存）
     * @param cachePath     缓存目录（不缓存）
     */
    public boolean setUp(String url, boolean cacheWithPlay, File cachePath, String title) {
        // Only the address is kept, for getUrl; the cache arguments are not used.
        this.url = url;
        return setUpTitle(title);
    }

    @Override
    protected String getUrl() {
        return url;
    }

    public boolean isIfCurrentIsFullscreen() {
        // True on the fullscreen copy, and on the original while its copy is still attached to a
        // parent.
        return ifCurrentIsFullscreen || (fullWindowPlayer != null && fullWindowPlayer.getParent() != null);
    }

    /** 是否跟随系统旋转设置（旋转由 OrientationUtils 处理，这里只记下） */
    public void setRotateWithSystem(boolean rotateWithSystem) {
        this.rotateWithSystem = rotateWithSystem;
    }

    /** 是否自动旋转（同上，只记下） */
    public void setRotateViewAuto(boolean rotateViewAuto) {
        this.rotateViewAuto = rotateViewAuto;
    }

    /** 全屏时是否锁定横屏（同上，只记下） */
    public void setLockLand(boolean lockLand) {
        this.lockLand = lockLand;
    }

    /** 全屏是否带动画（直接切换，只记下） */
    public void setShowFullAnimation(boolean showFullAnimation) {
        this.showFullAnimation = showFullAnimation;
    }

    /** 全屏时是否显示锁屏按钮 */
    public void setNeedLockFull(boolean needLockFull) {
        this.needLockFull = needLockFull;
        // The button shows only on the fullscreen copy with needLockFull set;
        // startWindowFullscreen sets the copy's fullscreen flag before calling this.
        lockButton.setVisibility(needLockFull && ifCurrentIsFullscreen ? VISIBLE : GONE);
    }

    public void setSeekRatio(float seekRatio) {
        // A zero or negative ratio falls back to 1.
        this.seekRatio = seekRatio <= 0 ? 1 : seekRatio;
    }

    public void setLockClickListener(LockClickListener lockClickListener) {
        this.lockClickListener = lockClickListener;
    }

    private void setLocked(boolean locked) {
        this.locked = locked;
        lockButton.setImageResource(locked ? android.R.drawable.ic_lock_lock : android.R.drawable.ic_lock_idle_lock);
        // Locking hides the top bar, bottom bar and start button, but the lock button stays
        // visible so the user can unlock.
        int controls = locked ? GONE : VISIBLE;
        topBar.setVisibility(controls);
        bottomBar.setVisibility(controls);
        startButton.setVisibility(controls);
    }

    @Override
    protected boolean isLocked() {
        return locked;
    }

    /** 接着从 position 毫秒播放（全屏切换时用） */
    private void continuePlay(String url, String title, int position, boolean playing) {
        this.url = url;
        this.title = title;
        titleTextView.setText(title);
        videoView.setVideoPath(url);
        // The seek is requested right after setting the path, so the new player starts at the
        // handed-over position rather than at 0.
        videoView.seekTo(position);
        if (playing) {
            videoView.start();
            setState(STATE_PLAYING);
        } else {
            setState(STATE_PAUSE);
        }
    }

    /** 交出播放进度并停下，返回是否在播放 */
    private boolean handOverPlayback() {
        // Only a playing or paused video has a position to hand over; in any other state nothing
        // is stopped and false is returned.
        if (state != STATE_PLAYING && state != STATE_PAUSE) {
            return false;
        }
        boolean playing = state == STATE_PLAYING;
        // The position must be read before stopPlayback releases the player.
        resumePosition = videoView.getCurrentPosition();
        videoView.stopPlayback();
        setState(STATE_NORMAL);
        return playing;
    }

    /**
     * 全屏：在 Activity 内容区铺一个副本接着播
     *
     * @param actionBar 是否隐藏 ActionBar
     * @param statusBar 是否隐藏状态栏
     */
    public LandLayoutVideo startWindowFullscreen(Context context, boolean actionBar, boolean statusBar) {
        Activity activity = scanForActivity(context);
        if (activity == null) {
            // Without an Activity nothing changes and null is returned.
            return null;
        }
        ViewGroup content = (ViewGroup) activity.findViewById(android.R.id.content);
        View old = content.findViewById(FULLSCREEN_ID);
        if (old != null) {
            // Removing any earlier FULLSCREEN_ID view keeps at most one fullscreen instance in the
            // content view.
            content.removeView(old);
        }

        LandLayoutVideo full = new LandLayoutVideo(activity);
        full.setId(FULLSCREEN_ID);
        // Set before setNeedLockFull below, so the copy's lock button can become visible.
        full.ifCurrentIsFullscreen = true;
        full.normalPlayer = this;
        full.standardVideoAllCallBack = standardVideoAllCallBack;
        full.lockClickListener = lockClickListener;
        full.isTouchWiget = isTouchWiget;
        full.rotateWithSystem = rotateWithSystem;
        full.rotateViewAuto = rotateViewAuto;
        full.lockLand = lockLand;
        full.showFullAnimation = showFullAnimation;
        full.seekRatio = seekRatio;
        full.setNeedLockFull(needLockFull);
        full.hideActionBar = actionBar;
        full.hideStatusBar = statusBar;
        full.url = url;
        full.title = title;
        full.titleTextView.setText(title);
        // On the copy, the back and fullscreen buttons both leave fullscreen through
        // StandardGSYVideoPlayer.backFromWindowFull.
        full.backButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                StandardGSYVideoPlayer.backFromWindowFull(v.getContext());
            }
        });
        full.fullscreenButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                StandardGSYVideoPlayer.backFromWindowFull(v.getContext());
            }
        });
        // Added last with MATCH_PARENT, so it covers the Activity content.
        content.addView(full, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));

        if (statusBar) {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        if (actionBar && activity instanceof AppCompatActivity) {
            ActionBar bar = ((AppCompatActivity) activity).getSupportActionBar();
            if (bar != null) {
                bar.hide();
            }
        }

        // The state is read before handOverPlayback resets it to normal. If playing at 42000 ms,
        // the copy seeks to 42000 and starts; if paused, it seeks and stays paused.
        int oldState = state;
        boolean playing = handOverPlayback();
        if (oldState == STATE_PLAYING || oldState == STATE_PAUSE) {
            full.continuePlay(url, title, resumePosition, playing);
        }
        fullWindowPlayer = full;
        return full;
    }

    /** 退出全屏（副本上调用）：移除副本，恢复窗口，进度转回原控件 */
    @Override
    protected void clearFullscreenLayout() {
        // Hands over first, while this copy still holds its player and position, and only then
        // lets the base class remove the layout.
        int oldState = state;
        boolean playing = handOverPlayback();
        super.clearFullscreenLayout();

        Activity activity = scanForActivity(getContext());
        if (activity != null) {
            // Undoes only the window changes this copy made, using the flags stored when it was
            // created.
            if (hideStatusBar) {
                activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            }
            if (hideActionBar && activity instanceof AppCompatActivity) {
                ActionBar bar = ((AppCompatActivity) activity).getSupportActionBar();
                if (bar != null) {
                    bar.show();
                }
            }
        }
        if (normalPlayer != null) {
            // Dropping the link means the original no longer reports itself fullscreen through its
            // copy.
            normalPlayer.fullWindowPlayer = null;
            if (oldState == STATE_PLAYING || oldState == STATE_PAUSE) {
                normalPlayer.continuePlay(url, title, resumePosition, playing);
            }
        }
        if (standardVideoAllCallBack != null) {
            // The callback fires after playback has moved back to the original.
            standardVideoAllCallBack.onQuitFullscreen(url, title);
        }
    }
}
