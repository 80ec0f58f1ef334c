package lorvedor.tortaren.polybeautyapp.liveModel.videoview;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import lorvedor.tortaren.polybeautyapp.appview.video.VideoViewPlayer;

import java.util.ArrayList;
import java.util.List;

/**
 * 可切换清晰度的播放控件：VideoView 播放 setUp 给的一组地址中当前选中的那路，上面有封面、
 * 标题栏（返回、标题）、中间的开始/暂停、底栏的清晰度切换和全屏按钮；播放中可横向滑动调进度。
 * 切换清晰度时从当前进度接着播。
 */
public class SampleVideo extends VideoViewPlayer {

    private TextView switchSizeText;

    private final List<SwitchVideoModel> urlList = new ArrayList<>();
    private int sourcePosition;

    public SampleVideo(Context context) {
        super(context);
        init(context);
    }

    public SampleVideo(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        int padding = dp(8);
        switchSizeText = new TextView(context);
        switchSizeText.setTextColor(Color.WHITE);
        switchSizeText.setPadding(padding, padding, padding, padding);
        bottomBar.addView(switchSizeText, 0, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        switchSizeText.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                switchNextSource();
            }
        });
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
        switchSizeText.setText(urlList.isEmpty() ? "" : urlList.get(0).getName());
        switchSizeText.setVisibility(urlList.size() > 1 ? VISIBLE : GONE);
        return setUpTitle(title);
    }

    /** 暂停（页面进入后台时） */
    public void onVideoPause() {
        if (state == STATE_PLAYING) {
            videoView.pause();
            setState(STATE_PAUSE);
        }
    }

    @Override
    protected String getUrl() {
        return urlList.isEmpty() ? null : urlList.get(sourcePosition).getUrl();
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
}
