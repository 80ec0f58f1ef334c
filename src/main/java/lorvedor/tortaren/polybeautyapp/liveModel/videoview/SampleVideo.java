package lorvedor.tortaren.polybeautyapp.liveModel.videoview;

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

import lorvedor.tortaren.polybeautyapp.appview.video.SampleListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 可切换清晰度的播放控件：VideoView 播放 setUp 给的一组地址中当前选中的那路，上面有封面、
 * 标题栏（返回、标题）、中间的开始/暂停、底栏的清晰度切换和全屏按钮；播放中可横向滑动调进度。
 * 切换清晰度时从当前进度接着播。
 */
public class SampleVideo extends StandardGSYVideoPlayer {

    private static final int STATE_NORMAL = 0;
    private static final int STATE_PLAYING = 1;
    private static final int STATE_PAUSE = 2;
    private static final int STATE_COMPLETE = 3;
    private static final int STATE_ERROR = 4;

    private VideoView videoView;
    private FrameLayout thumbContainer;
    private ImageView backButton;
    private TextView titleTextView;
    private ImageView startButton;
    private TextView switchSizeText;
    private ImageView fullscreenButton;

    private final List<SwitchVideoModel> urlList = new ArrayList<>();
    private int sourcePosition;
    private String title;
    private int state = STATE_NORMAL;
    private boolean isTouchWiget = true;
    private SampleListener standardVideoAllCallBack;

    private float downX;
    private int downPosition;

    public SampleVideo(Context context) {
        super(context);
        init(context);
    }

    public SampleVideo(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        setBackgroundColor(Color.BLACK);
        int padding = dp(8);

        videoView = new VideoView(context);
        addView(videoView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
        videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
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
                return true;
            }
        });

        thumbContainer = new FrameLayout(context);
        addView(thumbContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        LinearLayout topBar = new LinearLayout(context);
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

        LinearLayout bottomBar = new LinearLayout(context);
        bottomBar.setOrientation(LinearLayout.HORIZONTAL);
        bottomBar.setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
        bottomBar.setBackgroundColor(Color.parseColor("#66000000"));
        switchSizeText = new TextView(context);
        switchSizeText.setTextColor(Color.WHITE);
        switchSizeText.setPadding(padding, padding, padding, padding);
        bottomBar.addView(switchSizeText, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        switchSizeText.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                switchNextSource();
            }
        });
        fullscreenButton = new ImageView(context);
        fullscreenButton.setImageResource(android.R.drawable.ic_menu_zoom);
        fullscreenButton.setPadding(padding, padding, padding, padding);
        bottomBar.addView(fullscreenButton, new LinearLayout.LayoutParams(dp(40), dp(40)));
        addView(bottomBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
    }

    /**
     * 设置一组视频源（播第一路）和标题
     *
     * @param cacheWithPlay 边播边缓存（不缓存）
     * @param cachePath     缓存目录（不缓存）
     */
    public boolean setUp(List<SwitchVideoModel> url, boolean cacheWithPlay, String cachePath, String title) {
        urlList.clear();
        if (url != null) {
            urlList.addAll(url);
        }
        sourcePosition = 0;
        this.title = title;
        titleTextView.setText(title);
        switchSizeText.setText(urlList.isEmpty() ? "" : urlList.get(0).getName());
        switchSizeText.setVisibility(urlList.size() > 1 ? VISIBLE : GONE);
        if (state != STATE_NORMAL) {
            videoView.stopPlayback();
            setState(STATE_NORMAL);
        }
        return !TextUtils.isEmpty(getUrl());
    }

    /** 封面，播放时隐藏 */
    public void setThumbImageView(View view) {
        thumbContainer.removeAllViews();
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

    /** 从头播放当前这路 */
    public void startPlayLogic() {
        String url = getUrl();
        if (TextUtils.isEmpty(url)) {
            if (standardVideoAllCallBack != null) {
                standardVideoAllCallBack.onClickStartError(url, title);
            }
            return;
        }
        videoView.setVideoPath(url);
        videoView.start();
        setState(STATE_PLAYING);
    }

    /** 暂停（页面进入后台时） */
    public void onVideoPause() {
        if (state == STATE_PLAYING) {
            videoView.pause();
            setState(STATE_PAUSE);
        }
    }

    private String getUrl() {
        return urlList.isEmpty() ? null : urlList.get(sourcePosition).getUrl();
    }

    private void clickStartIcon() {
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

    /** 换下一路源，从当前进度接着播 */
    private void switchNextSource() {
        if (urlList.size() < 2) {
            return;
        }
        boolean playing = state == STATE_PLAYING;
        boolean active = playing || state == STATE_PAUSE;
        int position = active ? videoView.getCurrentPosition() : 0;
        sourcePosition = (sourcePosition + 1) % urlList.size();
        switchSizeText.setText(urlList.get(sourcePosition).getName());
        if (!active) {
            return;
        }
        videoView.stopPlayback();
        videoView.setVideoPath(getUrl());
        videoView.seekTo(position);
        if (playing) {
            videoView.start();
        }
    }

    private void setState(int state) {
        this.state = state;
        startButton.setImageResource(state == STATE_PLAYING
                ? android.R.drawable.ic_media_pause : android.R.drawable.ic_media_play);
        thumbContainer.setVisibility(state == STATE_PLAYING || state == STATE_PAUSE ? GONE : VISIBLE);
        setKeepScreenOn(state == STATE_PLAYING);
    }

    @Override
    protected void releaseVideo() {
        videoView.stopPlayback();
        setState(STATE_NORMAL);
        super.releaseVideo();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // 播放中横向滑动调进度
        if (!isTouchWiget || state != STATE_PLAYING) {
            return super.onTouchEvent(event);
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downPosition = videoView.getCurrentPosition();
                break;
            case MotionEvent.ACTION_UP:
                float dx = event.getX() - downX;
                int duration = videoView.getDuration();
                if (Math.abs(dx) > dp(20) && duration > 0 && getWidth() > 0) {
                    int position = (int) (downPosition + dx / getWidth() * duration);
                    videoView.seekTo(Math.max(0, Math.min(duration, position)));
                }
                break;
        }
        return true;
    }

    private int dp(float value) {
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }
}
