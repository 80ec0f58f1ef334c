/*
 * Control panel fragment that drives an AlivcLivePusher through buttons for toggling preview,
 * stopping the push and pausing or resuming it. The push URL and async flag come from the
 * arguments set by newInstance and are read back in onCreate. The hosting activity injects the
 * pusher, a pause-state listener and the SurfaceView through setters. processClick treats each
 * button's selected flag as its current mode, calls the pusher, then posts the new text and
 * selected flag to the button. The pusher is dereferenced without a null check, so
 * setAlivcLivePusher must run before any click.
 */
package lorvedor.tortaren.polybeautyapp.liveModel.activity.livePushTestModel.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.SurfaceView;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alivc.live.pusher.AlivcLivePusher;

import lorvedor.tortaren.polybeautyapp.R;
import lorvedor.tortaren.polybeautyapp.base.BaseFragment;
import lorvedor.tortaren.polybeautyapp.liveModel.activity.livePushTestModel.LivePushtestActivity;

/**
 * 推流控制界面
 */
public class LivePushFragment extends BaseFragment {

    @BindView(R.id.preview_button)
    Button previewBtn;
    @BindView(R.id.push_button)
    Button pushBtn;
    @BindView(R.id.opera_button)
    Button operaBtn;
    @BindView(R.id.restart_button)
    Button restartBtn;
    @BindView(R.id.moreBtn)
    Button moreBtn;

    // 推流模块
    private AlivcLivePusher mAlivcLivePusher = null;
    // 推流地址
    private String mPushUrl;
    // 是否异步执行函数
    private boolean mAsync = false;
    // Activity传递进来的推流暂停状态监听
    private LivePushtestActivity.PauseState mStateListener = null;
    // Activity传递进来的SurfaceView
    private SurfaceView mSurfaceView = null;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_live_push;
    }

    /**
     * The keys "url_key" and "async_key" must match the ones onCreate reads; keeping the values in
     * the arguments Bundle lets them survive when the system recreates the fragment.
     */
    public static LivePushFragment newInstance(String pushUrl, boolean async) {
        LivePushFragment fragment = new LivePushFragment();
        Bundle bundle = new Bundle();
        bundle.putString("url_key", pushUrl);
        bundle.putBoolean("async_key", async);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments mPushUrl stays null and mAsync stays false; a missing async key also
        // falls back to false.
        if (null != getArguments()) {
            mPushUrl = getArguments().getString("url_key");
            mAsync = getArguments().getBoolean("async_key", false);
        }

        if (null != mAlivcLivePusher) {
        }
    }

    @Override
    public void initViews(View self) {
        // 设置进入Fragment就可见
        setUserVisibleHint(true);
        ButterKnife.bind(this, self);

        // 初始化预览按钮的状态
        previewBtn.setSelected(false);
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initData() {

    }

    @Override
    public void processClick(View v) {
        switch (v.getId()) {
            // 处理预览事件
            case R.id.preview_button:
                // The selected flag alternates on each click. When it is false, preview is
                // stopped, and the button becomes selected with the start-preview text. When it is
                // true, preview starts on mSurfaceView (the async call if mAsync), and the button
                // becomes unselected with the stop-preview text.
                final boolean isPreview = previewBtn.isSelected();
                // 可能没初始化
                if (null == mSurfaceView && null != getActivity()) {
                    mSurfaceView = ((LivePushtestActivity) getActivity()).getPreviewView();
                }
                // 开始或者停止预览
                if (!isPreview) {
                    mAlivcLivePusher.stopPreview();
                } else {
                    if (mAsync) {
                        mAlivcLivePusher.startPreviewAysnc(mSurfaceView);
                    } else {
                        mAlivcLivePusher.startPreview(mSurfaceView);
                    }
                }

                // 修改按钮文字，发布到UI线程
                previewBtn.post(new Runnable() {
                    @Override
                    public void run() {
                        previewBtn.setText(isPreview ? getString(R.string.stop_preview_button) : getString(R.string.start_preview_button));
                        previewBtn.setSelected(!isPreview);
                    }
                });
                break;
            // 停止推流
            case R.id.push_button:
                // Stopping the push also resets the pause button to unselected with "暂停", so the
                // next pause click pauses rather than resumes.
                mAlivcLivePusher.stopPush();
                operaBtn.post(new Runnable() {
                    @Override
                    public void run() {
                        operaBtn.setText("暂停");
                        operaBtn.setSelected(false);
                    }
                });

                pushBtn.post(new Runnable() {
                    @Override
                    public void run() {
                    }
                });
                break;

            // 暂停/恢复推流
            case R.id.opera_button:
                // Same toggle pattern: an unselected button pauses, a selected one resumes
                // (resumeAsync if mAsync). For example, with isPause false: pause() runs, the
                // listener gets updatePause(true), and the button shows "恢复" and becomes selected.
                final boolean isPause = operaBtn.isSelected();


                if (!isPause) {
                    mAlivcLivePusher.pause();
                } else {
                    if (mAsync) {
                        mAlivcLivePusher.resumeAsync();
                    } else {
                        mAlivcLivePusher.resume();
                    }
                }

                if (null != mStateListener) {
                    mStateListener.updatePause(!isPause);
                }
                operaBtn.post(new Runnable() {
                    @Override
                    public void run() {
                        operaBtn.setText(!isPause ? "恢复" : "暂停");
                        operaBtn.setSelected(!isPause);
                    }
                });

                break;
        }

    }

    /**
     * Activity传递推流模块
     */
    public void setAlivcLivePusher(AlivcLivePusher alivcLivePusher) {
        // Only the reference is stored; this fragment never creates or releases the pusher.
        mAlivcLivePusher = alivcLivePusher;
    }

    /**
     * Activity传递暂停监听器
     */
    public void setStateListener(LivePushtestActivity.PauseState stateListener) {
        mStateListener = stateListener;
    }

    /**
     * Activity传递SurfaceView
     */
    public void setSurfaceView(SurfaceView surfaceView) {
        mSurfaceView = surfaceView;
    }
}
