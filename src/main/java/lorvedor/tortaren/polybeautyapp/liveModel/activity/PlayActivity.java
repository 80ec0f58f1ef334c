/*
 * Plays one video in a SampleVideo player with a thumbnail; the fullscreen button rotates the
 * screen instead of entering full screen. initViews reads the path, image, name and play type from
 * the intent, then calls initValue, which sets up the player and ends with initTransition. When
 * the launcher asked for a shared-element transition on API 21 or later, playback waits until the
 * enter transition ends; otherwise it starts at once. onBackPressed first leaves landscape, then
 * releases all players and finishes either through the reverse transition or after a 500 ms fade.
 */
package lorvedor.tortaren.polybeautyapp.liveModel.activity;

import android.annotation.TargetApi;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Handler;
import android.support.v4.view.ViewCompat;
import android.text.TextUtils;
import android.transition.Transition;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.util.Util;
import com.orhanobut.logger.Logger;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer;

import lorvedor.tortaren.polybeautyapp.R;
import lorvedor.tortaren.polybeautyapp.appview.video.OnTransitionListener;
import lorvedor.tortaren.polybeautyapp.base.BaseActivity;
import lorvedor.tortaren.polybeautyapp.liveModel.videoview.SampleVideo;
import lorvedor.tortaren.polybeautyapp.liveModel.videoview.SwitchVideoModel;
import lorvedor.tortaren.polybeautyapp.utils.GlideUtils;
import lorvedor.tortaren.polybeautyapp.utils.SmallFeatureUtils;

import java.util.ArrayList;
import java.util.List;

public class PlayActivity extends BaseActivity {
    /**
     * Transition name given to the player; the launching screen must use the same name on its
     * shared view for the element to match.
     */
    public static final String IMG_TRANSITION = "IMG_TRANSITION";
    /**
     * Intent boolean extra key; true asks for the shared-element path in initTransition and
     * onBackPressed.
     */
    public static final String TRANSITION = "TRANSITION";

    @BindView(R.id.video_player)
    SampleVideo videoPlayer;

    /**
     * Created in initValue; onDestroy checks it for null before releasing it.
     */
    OrientationUtils orientationUtils;
    private boolean isTransition;
    private Transition transition;
    @BindView(R.id.activity_play)
    RelativeLayout play;
    private String mediapath;
    private String mediaimg;
    private String medianame;
    private String playType;

    @Override
    public int getLayoutId() {
        return R.layout.activity_play;
    }

    @Override
    public void initViews() {
        ButterKnife.bind(this);
        marginTop = SmallFeatureUtils.getStatusBarHeight(this);
        // The cast requires activity_play's parent to be a FrameLayout. The top margin moves the
        // content down by the status-bar height.
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) play.getLayoutParams();
        layoutParams.setMargins(0, marginTop, 0, 0);
        play.setLayoutParams(layoutParams);
        isTransition = getIntent().getBooleanExtra(TRANSITION, false);
        if (getIntent() != null) {
            mediapath = getIntent().getStringExtra("mediapath");
            mediaimg = getIntent().getStringExtra("mediaimg");
            medianame = getIntent().getStringExtra("medianame");
            playType = getIntent().getStringExtra("playType");
            Logger.d("mediapath---》" + mediapath);
            Logger.d("playType--->" + playType);
        }
        // A missing path becomes "" so the single video entry never holds null.
        if (TextUtils.isEmpty(mediapath)) {
            mediapath = "";
        }
        initValue();
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initData() {

    }


    @Override
    public void processClick(View v) {
    }

    private void initValue() {
        String url = mediapath;
        String proxyUrl = url;
        // Wraps the one URL in a one-item list; proxyUrl is the same string as mediapath.
        SwitchVideoModel switchVideoModel = new SwitchVideoModel("普通", proxyUrl);
        List<SwitchVideoModel> list = new ArrayList<>();
        list.add(switchVideoModel);

        videoPlayer.setUp(list, true, "", playType);

        ImageView thumb = new ImageView(this);
        thumb.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // An empty image path becomes "no" so the loader gets a non-empty string, as in
        // NoticeActivity.
        if (TextUtils.isEmpty(mediaimg)) {
            mediaimg = "no";
        }
        if (Util.isOnMainThread()) {
            GlideUtils.loadImgUtils(this, mediaimg, thumb, R.drawable.default_liveimg, R.drawable.default_liveimg);
        }
        videoPlayer.setThumbImageView(thumb);

        videoPlayer.getTitleTextView().setVisibility(View.GONE);
        videoPlayer.getTitleTextView().setText("");
        videoPlayer.getBackButton().setVisibility(View.GONE);
        //设置旋转
        orientationUtils = new OrientationUtils(this, videoPlayer);
        //设置全屏按键功能,这是使用的是选择屏幕，而不是全屏
        videoPlayer.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // resolveByClick switches the orientation; onBackPressed clicks this same button
                // to return from landscape.
                orientationUtils.resolveByClick();
            }
        });

        //是否可以滑动调整
        videoPlayer.setIsTouchWiget(true);
        //设置返回按键功能
        videoPlayer.getBackButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        initTransition();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pauses playback whenever the activity leaves the foreground; onResume does not restart
        // it.
        videoPlayer.onVideoPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    @TargetApi(Build.VERSION_CODES.KITKAT)
    protected void onDestroy() {
        super.onDestroy();
        // Releases every player, and then the orientation listener if initValue created it.
        GSYVideoPlayer.releaseAllVideos();
        if (orientationUtils != null)
            orientationUtils.releaseListener();
    }

    @Override
    public void onBackPressed() {
        //先返回正常状态
        if (orientationUtils.getScreenType() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
            videoPlayer.getFullscreenButton().performClick();
            return;
        }
        //释放所有
        videoPlayer.setStandardVideoAllCallBack(null);
        GSYVideoPlayer.releaseAllVideos();
        // With a transition on API 21 or later, super.onBackPressed lets the framework run the
        // reverse shared-element transition; otherwise finish runs after 500 ms with a fade.
        if (isTransition && Build.VERSION.SDK_INT >= 21) {
            super.onBackPressed();
        } else {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    finish();
                    overridePendingTransition(R.anim.abc_fade_in, R.anim.abc_fade_out);
                }
            }, 500);
        }
    }

    /**
     * 有共享元素过渡时等过渡结束再播放，否则直接播放
     */
    private void initTransition() {
        if (isTransition && Build.VERSION.SDK_INT >= 21) {
            // Entry is postponed while the transition name and end listener are set up, then
            // resumed, so the listener is in place before the transition can end.
            postponeEnterTransition();

            ViewCompat.setTransitionName(videoPlayer, IMG_TRANSITION);
            addTransitionListener();
            startPostponedEnterTransition();

        } else {
            videoPlayer.startPlayLogic();
        }

    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private boolean addTransitionListener() {
        transition = getWindow().getSharedElementEnterTransition();
        if (transition != null) {
            transition.addListener(new OnTransitionListener() {
                @Override
                public void onTransitionEnd(Transition transition) {
                    super.onTransitionEnd(transition);
                    videoPlayer.startPlayLogic();
                    transition.removeListener(this);
                }
            });
            return true;
        }
        return false;
    }

}
