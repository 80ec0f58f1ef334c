/*
 * Plays back a recorded live video full screen and offers a way to share it. initViews reads the
 * path, cover image and title from the intent. It hands the path to the player and the title and
 * image to a controller, then starts playback and switches to full screen. Lifecycle callbacks
 * pause, resume and release playback through the shared NiceVideoPlayerManager, and back presses
 * go to that manager first. The share listeners build a video share from the same three values.
 */
package lorvedor.tortaren.polybeautyapp.liveModel.activity;

import android.content.Intent;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMVideo;
import com.umeng.socialize.shareboard.SnsPlatform;
import com.umeng.socialize.utils.ShareBoardlistener;

import lorvedor.tortaren.polybeautyapp.R;
import lorvedor.tortaren.polybeautyapp.base.BaseActivity;
import lorvedor.tortaren.polybeautyapp.liveModel.nicevideoplayer.NiceVideoPlayer;
import lorvedor.tortaren.polybeautyapp.liveModel.nicevideoplayer.NiceVideoPlayerController;
import lorvedor.tortaren.polybeautyapp.liveModel.nicevideoplayer.NiceVideoPlayerManager;
import lorvedor.tortaren.polybeautyapp.utils.SmallFeatureUtils;

public class LivePlaybackActivity extends BaseActivity {
    @BindView(R.id.activity_liveplayback_nicevideoplayer)
    NiceVideoPlayer mNiceVideoPlayer;
    private String mediapath;
    private String mediaimg;
    private String medianame;

    @Override
    public int getLayoutId() {
        return R.layout.activity_live_playback;
    }

    @Override
    public void initViews() {
        ButterKnife.bind(this);
        // A missing extra leaves its field null, and that null is passed on to setUp, the
        // controller and any later share.
        if (getIntent() != null) {
            mediapath = getIntent().getStringExtra("mediapath");
            mediaimg = getIntent().getStringExtra("mediaimg");
            medianame = getIntent().getStringExtra("medianame");
        }
        mNiceVideoPlayer.setPlayerType(111); // IjkPlayer or MediaPlayer
        mNiceVideoPlayer.setUp(mediapath, null);
        NiceVideoPlayerController controller = new NiceVideoPlayerController(this);
        controller.setTitle(medianame);
        controller.setImage(mediaimg);
        mNiceVideoPlayer.setController(controller);
        // Playback starts and full screen is entered at once, without waiting for a tap.
        controller.setStartPlay();
        controller.enterToFullScreen();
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
        // When the manager reports the back press as handled, the activity stays open; only
        // otherwise does the normal back behaviour run.
        if (NiceVideoPlayerManager.instance().onBackPressd()) return;
        super.onBackPressed();
    }

    @Override
    protected void onStop() {
        // Playback pauses when the screen stops, resumes in onRestart when it returns, and the
        // player is released in onDestroy once the activity ends.
        NiceVideoPlayerManager.instance().pauseNiceVideoPlayer();
        super.onStop();
    }

    @Override
    protected void onRestart() {
        NiceVideoPlayerManager.instance().restartNiceVideoPlayer();
        super.onRestart();
    }


    @Override
    protected void onDestroy() {
        NiceVideoPlayerManager.instance().releaseNiceVideoPlayer();
        super.onDestroy();
    }


    /**
     * When a platform is picked, shares the playback as a video with the cover image as thumbnail
     * and the title as both title and description. It passes app_name to withFollow and reports
     * the outcome through umShareListener.
     */
    private ShareBoardlistener shareBoardlistener = new ShareBoardlistener() {
        @Override
        public void onclick(SnsPlatform dialog, SHARE_MEDIA media) {
            UMImage image = new UMImage(LivePlaybackActivity.this, mediaimg);
            UMVideo video = new UMVideo(mediapath);
            video.setTitle(medianame);
            video.setThumb(image);
            video.setDescription(medianame);
            new ShareAction(LivePlaybackActivity.this).setPlatform(media).withMedia(video)
                    .setCallback(umShareListener)
                    .withFollow(getString(R.string.app_name)).share();
        }
    };




    /**
     * Reports each share outcome except start with a toast; onStart does nothing.
     */
    private UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onResult(SHARE_MEDIA platform) {
            SmallFeatureUtils.Toast("分享成功啦");
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            SmallFeatureUtils.Toast("分享失败啦");
        }

        @Override
        public void onStart(SHARE_MEDIA media) {

        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            SmallFeatureUtils.Toast("分享取消了");
        }
    };


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards every result to UMShareAPI after the default handling, so the share SDK sees
        // the results of activities it started.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

}
