/*
 * Plays one video whose URL, title and cover come from the intent extras mediapath, medianame and
 * mediaimg, using the GSY player from the layout. initViews sets up the player, cover and title
 * bar, and creates OrientationUtils, which stays disabled until the onPrepared callback enables it
 * and sets isPlay. onConfigurationChanged acts only while isPlay is set and isPause is clear: it
 * switches to window fullscreen in landscape and back in portrait. The back key and the title back
 * button both restore portrait and close fullscreen first, and finish the page only when no
 * fullscreen was open. onDestroy releases every player and the orientation listener.
 */
package lorvedor.tortaren.polybeautyapp.homeModel.activity;

import android.content.res.Configuration;
import android.support.v4.widget.NestedScrollView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.orhanobut.logger.Logger;
import com.shuyu.gsyvideoplayer.listener.LockClickListener;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer;

import lorvedor.tortaren.polybeautyapp.R;
import lorvedor.tortaren.polybeautyapp.appview.video.LandLayoutVideo;
import lorvedor.tortaren.polybeautyapp.appview.video.SampleListener;
import lorvedor.tortaren.polybeautyapp.base.BaseActivity;
import lorvedor.tortaren.polybeautyapp.utils.AppManager;
import lorvedor.tortaren.polybeautyapp.utils.GlideUtils;

/*
*
* 功能：视频播放器
*
* */
public class DetailPlayer extends BaseActivity {


    @BindView(R.id.activity_detail_player)
    RelativeLayout activityDetailPlayer;
    @BindView(R.id.detail_player)
    LandLayoutVideo detailPlayer;
    @BindView(R.id.post_detail_nested_scroll)
    NestedScrollView postDetailNestedScroll;


    private OrientationUtils orientationUtils;

    private boolean isPlay;
    private boolean isPause;

    /**
     * Video URL, title and cover path from the intent; each stays null when its extra is absent.
     */
    private String mediapath,medianame,mediaimg;

    @Override
    public int getLayoutId() {
        return R.layout.activity_detail_player;
    }

    @Override
    public void initViews() {

        ButterKnife.bind(this);

        if (getIntent() != null) {
            mediapath = getIntent().getStringExtra("mediapath");
            medianame = getIntent().getStringExtra("medianame");
            mediaimg = getIntent().getStringExtra("mediaimg");
        }

        Logger.d("mediapath---"+mediapath);
        detailPlayer.setUp(mediapath, true, null,medianame);
        //设置封面
        ImageView imageView = new ImageView(this);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);

        // A missing or empty cover path is replaced by "no" before loading, with default_liveimg
        // given as both fallback drawables.
        if (TextUtils.isEmpty(mediaimg)){
            mediaimg = "no";
        }

        GlideUtils.loadImgUtils(this,mediaimg, imageView, R.drawable.default_liveimg,R.drawable.default_liveimg);
        detailPlayer.setThumbImageView(imageView);

        // Must run after medianame is read, since it copies it into the title view.
        resolveNormalVideoUI();

        // Rotation tracking starts disabled until onPrepared enables it. The lock listener below
        // turns it off while the screen is locked.
        orientationUtils = new OrientationUtils(this, detailPlayer);
        //是否可以旋转
        orientationUtils.setEnable(false);

        //是否可以滑动调整
        detailPlayer.setIsTouchWiget(true);

        detailPlayer.setRotateWithSystem(false);
        detailPlayer.setRotateViewAuto(true);
        detailPlayer.setLockLand(false);
        detailPlayer.setShowFullAnimation(false);
        detailPlayer.setNeedLockFull(true);

        detailPlayer.setSeekRatio(1);

        detailPlayer.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //直接横屏
                orientationUtils.resolveByClick();

                //第一个true是否需要隐藏actionbar，第二个true是否需要隐藏statusbar
                detailPlayer.startWindowFullscreen(DetailPlayer.this, true, true);
            }
        });


        detailPlayer.setStandardVideoAllCallBack(new SampleListener() {
            @Override
            public void onPrepared(String url, Object... objects) {
                super.onPrepared(url, objects);
                //开始播放了才能旋转和全屏
                orientationUtils.setEnable(true);
                // isPlay is only ever set here and never cleared, so after the first prepare,
                // rotation is handled whenever the page is resumed.
                isPlay = true;
            }

            @Override
            public void onAutoComplete(String url, Object... objects) {
                super.onAutoComplete(url, objects);
            }

            @Override
            public void onClickStartError(String url, Object... objects) {
                super.onClickStartError(url, objects);
            }

            // Leaving fullscreen from the player also returns the screen to portrait through
            // orientationUtils.
            @Override
            public void onQuitFullscreen(String url, Object... objects) {
                super.onQuitFullscreen(url, objects);
                if (orientationUtils != null) {
                    orientationUtils.backToProtVideo();
                }
            }
        });

        detailPlayer.setLockClickListener(new LockClickListener() {
            @Override
            public void onClick(View view, boolean lock) {
                if (orientationUtils != null) {
                    //配合下方的onConfigurationChanged
                    orientationUtils.setEnable(!lock);
                }
            }
        });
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

    @Override
    public void onBackPressed() {
        //先返回正常状态
        if (orientationUtils != null) {
            // Portrait comes first; backFromWindowFull returns true when it closed a fullscreen
            // window, and only otherwise does back leave the page.
            orientationUtils.backToProtVideo();
        }
        if (StandardGSYVideoPlayer.backFromWindowFull(this)) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void onPause() {
        super.onPause();
        // isPause makes onConfigurationChanged ignore rotations while the page is not in the
        // foreground.
        isPause = true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        isPause = false;

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //释放所有
        GSYVideoPlayer.releaseAllVideos();
        // The orientation listener is released after the players, and only if initViews created
        // it.
        if (orientationUtils != null)
            orientationUtils.releaseListener();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        //如果旋转了就全屏
        if (isPlay && !isPause) {
            // Landscape opens fullscreen only when not already in it; portrait closes any
            // fullscreen and re-enables rotation, which a screen lock may have turned off.
            if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                if (!detailPlayer.isIfCurrentIsFullscreen()) {
                    detailPlayer.startWindowFullscreen(this, true, true);
                }
            } else {
                if (detailPlayer.isIfCurrentIsFullscreen()) {
                    StandardGSYVideoPlayer.backFromWindowFull(this);
                }
                if (orientationUtils != null) {
                    orientationUtils.setEnable(true);
                }
            }
        }
    }

    /**
     * Shows the title and a back button; the button mirrors onBackPressed but finishes through
     * AppManager instead of the default back handling.
     */
    private void resolveNormalVideoUI() {
        //增加title
        detailPlayer.getTitleTextView().setVisibility(View.VISIBLE);
        detailPlayer.getTitleTextView().setText(medianame);
        detailPlayer.getBackButton().setVisibility(View.VISIBLE);
        detailPlayer.getBackButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //先返回正常状态
                if (orientationUtils != null) {
                    orientationUtils.backToProtVideo();
                }
                if (StandardGSYVideoPlayer.backFromWindowFull(DetailPlayer.this)) {
                    return;
                }else {
                    AppManager.getAppManager().finishActivity(DetailPlayer.this);
                }
            }
        });



    }
}
