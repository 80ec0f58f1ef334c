package lorvedor.tortaren.polybeautyapp.liveModel.nicevideoplayer;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import lorvedor.tortaren.polybeautyapp.R;
import lorvedor.tortaren.polybeautyapp.liveModel.utils.TCUtils;

/**
 * NiceVideoPlayer 上的控制层：封面图、标题、中间的开始/暂停按钮、状态文字（加载中、播放完成、
 * 播放出错）和全屏按钮。按播放器报来的状态更新。
 */
public class NiceVideoPlayerController extends FrameLayout {

    private NiceVideoPlayer mNiceVideoPlayer;
    private ImageView coverImg;
    private TextView titleTxt;
    private ImageView startImg;
    private TextView stateTxt;
    private ImageView fullScreenImg;

    public NiceVideoPlayerController(Context context) {
        super(context);
        int padding = dp(8);

        coverImg = new ImageView(context);
        coverImg.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(coverImg, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        titleTxt = new TextView(context);
        titleTxt.setTextColor(Color.WHITE);
        titleTxt.setTextSize(16);
        titleTxt.setSingleLine(true);
        titleTxt.setEllipsize(TextUtils.TruncateAt.END);
        titleTxt.setPadding(padding, padding, padding, padding);
        titleTxt.setBackgroundColor(Color.parseColor("#66000000"));
        addView(titleTxt, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.TOP));

        LinearLayout center = new LinearLayout(context);
        center.setOrientation(LinearLayout.VERTICAL);
        center.setGravity(Gravity.CENTER_HORIZONTAL);
        startImg = new ImageView(context);
        startImg.setImageResource(android.R.drawable.ic_media_play);
        center.addView(startImg, new LinearLayout.LayoutParams(dp(56), dp(56)));
        stateTxt = new TextView(context);
        stateTxt.setTextColor(Color.WHITE);
        stateTxt.setVisibility(GONE);
        center.addView(stateTxt, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        addView(center, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));

        fullScreenImg = new ImageView(context);
        fullScreenImg.setImageResource(android.R.drawable.ic_menu_zoom);
        fullScreenImg.setPadding(padding, padding, padding, padding);
        addView(fullScreenImg, new LayoutParams(dp(40), dp(40), Gravity.BOTTOM | Gravity.END));

        startImg.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mNiceVideoPlayer == null) {
                    return;
                }
                if (mNiceVideoPlayer.isPlaying()) {
                    mNiceVideoPlayer.pause();
                } else if (mNiceVideoPlayer.isPaused()) {
                    mNiceVideoPlayer.restart();
                } else {
                    mNiceVideoPlayer.start();
                }
            }
        });
        fullScreenImg.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mNiceVideoPlayer == null) {
                    return;
                }
                if (mNiceVideoPlayer.isFullScreen()) {
                    mNiceVideoPlayer.exitFullScreen();
                } else {
                    mNiceVideoPlayer.enterFullScreen();
                }
            }
        });
    }

    void setNiceVideoPlayer(NiceVideoPlayer niceVideoPlayer) {
        mNiceVideoPlayer = niceVideoPlayer;
    }

    public void setTitle(String title) {
        titleTxt.setText(title);
    }

    /** 封面图地址 */
    public void setImage(String imageUrl) {
        TCUtils.showPicWithUrl(getContext(), coverImg, imageUrl, R.drawable.default_liveimg);
    }

    /** 开始播放 */
    public void setStartPlay() {
        if (mNiceVideoPlayer != null) {
            mNiceVideoPlayer.start();
        }
    }

    /** 进入全屏 */
    public void enterToFullScreen() {
        if (mNiceVideoPlayer != null) {
            mNiceVideoPlayer.enterFullScreen();
        }
    }

    void onPlayStateChanged(int playState) {
        switch (playState) {
            case NiceVideoPlayer.STATE_PREPARING:
                coverImg.setVisibility(VISIBLE);
                startImg.setVisibility(GONE);
                showState("正在加载...");
                break;
            case NiceVideoPlayer.STATE_PREPARED:
            case NiceVideoPlayer.STATE_PLAYING:
                coverImg.setVisibility(GONE);
                startImg.setVisibility(VISIBLE);
                startImg.setImageResource(android.R.drawable.ic_media_pause);
                showState(null);
                break;
            case NiceVideoPlayer.STATE_PAUSED:
                startImg.setVisibility(VISIBLE);
                startImg.setImageResource(android.R.drawable.ic_media_play);
                showState(null);
                break;
            case NiceVideoPlayer.STATE_COMPLETED:
                coverImg.setVisibility(VISIBLE);
                startImg.setVisibility(VISIBLE);
                startImg.setImageResource(android.R.drawable.ic_media_play);
                showState("播放完成");
                break;
            case NiceVideoPlayer.STATE_ERROR:
                startImg.setVisibility(VISIBLE);
                startImg.setImageResource(android.R.drawable.ic_media_play);
                showState("播放出错，请重试");
                break;
            default:
                coverImg.setVisibility(VISIBLE);
                startImg.setVisibility(VISIBLE);
                startImg.setImageResource(android.R.drawable.ic_media_play);
                showState(null);
                break;
        }
    }

    void onFullScreenChanged(boolean fullScreen) {
        fullScreenImg.setImageResource(fullScreen ? android.R.drawable.ic_menu_close_clear_cancel
                : android.R.drawable.ic_menu_zoom);
    }

    private void showState(String text) {
        stateTxt.setText(text);
        stateTxt.setVisibility(TextUtils.isEmpty(text) ? GONE : VISIBLE);
    }

    private int dp(float value) {
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }
}
