/*
 * Builds its whole interface in code on top of the GSY base player: a VideoView fills the frame, a
 * cover container lies over it, and the top bar, centre start button and bottom bar sit above
 * that. Subclasses supply the address through getUrl. startPlayLogic, clickStartIcon and the
 * VideoView listeners move the player between the STATE_ constants. Every move goes through
 * setState, which keeps the button icon, cover visibility and screen-on flag in step. An optional
 * SampleListener is told about preparation, completion and starts that have no address.
 */
package lorvedor.tortaren.polybeautyapp.appview.video;

import android.content.Context;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.VideoView;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

/**
 * LandLayoutVideo 和 SampleVideo 共用的播放控件：VideoView 播放 getUrl() 给的地址，上面有封面、
 * 标题栏（返回、标题）、中间的开始/暂停、底栏的全屏按钮；播放中可横向滑动调进度。
 */
public abstract class VideoViewPlayer extends StandardGSYVideoPlayer {

    /**
     * Values held in state: startPlayLogic and resume set PLAYING, pause sets PAUSE, VideoView
     * completion sets COMPLETE and a VideoView error sets ERROR, and setUpTitle or releaseVideo
     * return the player to NORMAL.
     */
    protected static final int STATE_NORMAL = 0;
    protected static final int STATE_PLAYING = 1;
    protected static final int STATE_PAUSE = 2;
    protected static final int STATE_COMPLETE = 3;
    protected static final int STATE_ERROR = 4;

    protected VideoView videoView;
    protected FrameLayout thumbContainer;
    protected LinearLayout topBar;
    protected LinearLayout bottomBar;
    protected ImageView backButton;
    protected TextView titleTextView;
    protected ImageView startButton;
    protected ImageView fullscreenButton;

    protected String title;
    protected int state = STATE_NORMAL;
    /**
     * Starts true, so horizontal seeking is on until setIsTouchWiget(false) turns it off.
     */
    protected boolean isTouchWiget = true;
    /** 滑动调进度的灵敏度：越大滑同样距离进度变化越小 */
    protected float seekRatio = 1;
    /**
     * May stay null; each call site checks it before use.
     */
    protected SampleListener standardVideoAllCallBack;

    /**
     * Touch X and playback position are captured on ACTION_DOWN and read on ACTION_UP to compute
     * the seek target.
     */
    private float downX;
    private int downPosition;

    public VideoViewPlayer(Context context) {
        super(context);
        init(context);
    }

    public VideoViewPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    /** 当前要播的地址 */
    protected abstract String getUrl();

    /**
     * Children are added in drawing order: video, then cover, top bar, start button and bottom
     * bar, so the bars and button draw over the cover and the cover draws over the video.
     */
    private void init(Context context) {
        setBackgroundColor(Color.BLACK);
        int padding = dp(8);

        videoView = new VideoView(context);
        addView(videoView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
        videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                // Only forwards to the listener; startPlayLogic already set PLAYING before
                // preparation finished.
                if (standardVideoAllCallBack != null) {
                    standardVideoAllCallBack.onPrepared(getUrl(), title);
                }
            }
        });
        videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                setState(STATE_COMPLETE);
                if (standardVideoAllCallBack != null) {
                    standardVideoAllCallBack.onAutoComplete(getUrl(), title);
                }
            }
        });
        videoView.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                setState(STATE_ERROR);
                // Returning true marks the error as handled, so MediaPlayer does not also call the
                // completion listener, and state stays ERROR rather than COMPLETE.
                return true;
            }
        });

        thumbContainer = new FrameLayout(context);
        addView(thumbContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        topBar = new LinearLayout(context);
        topBar.setOrientation(LinearLayout.HORIZONTAL);
        topBar.setGravity(Gravity.CENTER_VERTICAL);
        topBar.setBackgroundColor(Color.parseColor("#66000000"));
        backButton = new ImageView(context);
        backButton.setImageResource(android.R.drawable.ic_menu_revert);
        backButton.setPadding(padding, padding, padding, padding);
        topBar.addView(backButton, new LinearLayout.LayoutParams(dp(40), dp(40)));
        titleTextView = new TextView(context);
        titleTextView.setTextColor(Color.WHITE);
        titleTextView.setTextSize(16);
        titleTextView.setSingleLine(true);
        titleTextView.setEllipsize(TextUtils.TruncateAt.END);
        // Zero width with weight 1 gives the title the space left after the back button, and the
        // text is cut with an ellipsis at the end.
        topBar.addView(titleTextView, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        addView(topBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.TOP));

        startButton = new ImageView(context);
        startButton.setImageResource(android.R.drawable.ic_media_play);
        addView(startButton, new LayoutParams(dp(56), dp(56), Gravity.CENTER));
        startButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                clickStartIcon();
            }
        });

        bottomBar = new LinearLayout(context);
        bottomBar.setOrientation(LinearLayout.HORIZONTAL);
        bottomBar.setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
        bottomBar.setBackgroundColor(Color.parseColor("#66000000"));
        fullscreenButton = new ImageView(context);
        fullscreenButton.setImageResource(android.R.drawable.ic_menu_zoom);
        fullscreenButton.setPadding(padding, padding, padding, padding);
        bottomBar.addView(fullscreenButton, new LinearLayout.LayoutParams(dp(40), dp(40)));
        addView(bottomBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
    }

    /** 换了地址后：显示标题，停下正在播的，返回是否有地址可播 */
    protected boolean setUpTitle(String title) {
        this.title = title;
        titleTextView.setText(title);
        // A player still in NORMAL has nothing to stop; in any other state playback ends and the
        // cover comes back.
        if (state != STATE_NORMAL) {
            videoView.stopPlayback();
            setState(STATE_NORMAL);
        }
        // getUrl is read after stopping, so a subclass must store the new address before calling
        // this.
        return !TextUtils.isEmpty(getUrl());
    }

    /** 封面，播放时隐藏 */
    public void setThumbImageView(View view) {
        thumbContainer.removeAllViews();
        // A View can have only one parent, so it is detached from any earlier one before being
        // added; view must not be null, because getParent is called on it.
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        thumbContainer.addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public TextView getTitleTextView() {
        return titleTextView;
    }

    public ImageView getBackButton() {
        return backButton;
    }

    public ImageView getFullscreenButton() {
        return fullscreenButton;
    }

    /** 是否可以横向滑动调进度 */
    public void setIsTouchWiget(boolean isTouchWiget) {
        this.isTouchWiget = isTouchWiget;
    }

    public void setStandardVideoAllCallBack(SampleListener standardVideoAllCallBack) {
        this.standardVideoAllCallBack = standardVideoAllCallBack;
    }

    /** 从头播放 */
    public void startPlayLogic() {
        String url = getUrl();
        // With a null or empty address nothing plays, state is unchanged, and the listener
        // receives that empty value.
        if (TextUtils.isEmpty(url)) {
            if (standardVideoAllCallBack != null) {
                standardVideoAllCallBack.onClickStartError(url, title);
            }
            return;
        }
        // Setting the path every time means a start from NORMAL, COMPLETE or ERROR begins again at
        // position zero.
        videoView.setVideoPath(url);
        videoView.start();
        setState(STATE_PLAYING);
    }

    private void clickStartIcon() {
        // PLAYING and PAUSE toggle in place and keep the position; NORMAL, COMPLETE and ERROR all
        // restart through startPlayLogic.
        switch (state) {
            case STATE_PLAYING:
                videoView.pause();
                setState(STATE_PAUSE);
                break;
            case STATE_PAUSE:
                videoView.start();
                setState(STATE_PLAYING);
                break;
            default:
                startPlayLogic();
                break;
        }
    }

    protected void setState(int state) {
        this.state = state;
        // The pause icon shows only while playing; every other state, PAUSE included, shows the
        // play icon.
        startButton.setImageResource(state == STATE_PLAYING
                ? android.R.drawable.ic_media_pause : android.R.drawable.ic_media_play);
        // The cover is hidden only in PLAYING and PAUSE, so it shows again after completion, an
        // error or a reset.
        thumbContainer.setVisibility(state == STATE_PLAYING || state == STATE_PAUSE ? GONE : VISIBLE);
        setKeepScreenOn(state == STATE_PLAYING);
    }

    /** 锁屏时不响应滑动 */
    protected boolean isLocked() {
        return false;
    }

    @Override
    protected void releaseVideo() {
        // The VideoView is stopped and the interface reset before the base class releases its own
        // player.
        videoView.stopPlayback();
        setState(STATE_NORMAL);
        super.releaseVideo();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // 播放中横向滑动调进度
        if (!isTouchWiget || isLocked() || state != STATE_PLAYING) {
            // Outside PLAYING, or when seeking is turned off or isLocked is true, events go to the
            // base class unchanged.
            return super.onTouchEvent(event);
        }
        // Returning true for ACTION_DOWN is what lets the later ACTION_UP arrive here; moves and
        // cancels are consumed without effect, so the seek happens only on release.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downPosition = videoView.getCurrentPosition();
                break;
            case MotionEvent.ACTION_UP:
                float dx = event.getX() - downX;
                int duration = videoView.getDuration();
                // A swipe of 20dp or less counts as a tap and does nothing; a zero width would
                // make the division below divide by zero.
                if (Math.abs(dx) > dp(20) && duration > 0 && getWidth() > 0) {
                    // Example: width 1000px, duration 60000ms, downPosition 10000, dx +250 and
                    // seekRatio 1 give 10000 + 0.25 × 60000 = 25000; seekRatio 2 gives 17500, and
                    // a leftward swipe moves back the same way.
                    int position = (int) (downPosition + dx / getWidth() * duration / seekRatio);
                    // Clamped so that a long swipe lands at 0 or at the end instead of outside the
                    // video.
                    videoView.seekTo(Math.max(0, Math.min(duration, position)));
                }
                break;
        }
        return true;
    }

    protected int dp(float value) {
        // Adding 0.5 before truncating rounds to the nearest pixel: 20dp at density 2 is 40.5,
        // which gives 40, and 8dp at density 1.5 is 12.5, which gives 12.
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }
}
