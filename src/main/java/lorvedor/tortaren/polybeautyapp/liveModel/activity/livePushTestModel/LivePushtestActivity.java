/*
 * Hosts a push test. The activity owns one AlivcLivePusher, creates the control fragment from the
 * "pushUrl" and "async" extras, and injects into it the pusher, the preview SurfaceView and a
 * pause listener. The fragment drives pushing; the activity only shows the paused label and stops
 * the pusher when it is destroyed.
 */
package lorvedor.tortaren.polybeautyapp.liveModel.activity.livePushTestModel;

import android.view.SurfaceView;
import android.view.View;
import android.widget.TextView;

import com.alivc.live.pusher.AlivcLivePusher;

import lorvedor.tortaren.polybeautyapp.R;
import lorvedor.tortaren.polybeautyapp.base.BaseActivity;
import lorvedor.tortaren.polybeautyapp.liveModel.activity.livePushTestModel.fragment.LivePushFragment;

/**
 * 推流测试页：上面是预览画面，下面放推流控制（LivePushFragment），把推流器、预览画面和
 * 暂停状态的监听交给它；暂停时在预览上显示“推流已暂停”。
 * 推流地址取 intent 的 "pushUrl"，"async" 为 true 时推流器的开始预览和恢复用异步调用。
 */
public class LivePushtestActivity extends BaseActivity {

    private SurfaceView previewView;
    private TextView pauseTxt;
    /**
     * Created here and only handed to the fragment, so this activity stays responsible for
     * stopping it.
     */
    private AlivcLivePusher mAlivcLivePusher;

    @Override
    public int getLayoutId() {
        return R.layout.activity_live_pushtest;
    }

    @Override
    public void initViews() {
        previewView = (SurfaceView) findViewById(R.id.activity_livepushtest_previewView);
        pauseTxt = (TextView) findViewById(R.id.activity_livepushtest_pauseTxt);
        mAlivcLivePusher = new AlivcLivePusher();
        String pushUrl = getIntent().getStringExtra("pushUrl");
        // Defaults to false when the extra is absent.
        boolean async = getIntent().getBooleanExtra("async", false);
        LivePushFragment livePushFragment = LivePushFragment.newInstance(pushUrl, async);
        livePushFragment.setAlivcLivePusher(mAlivcLivePusher);
        livePushFragment.setSurfaceView(previewView);
        // true shows the paused label; false removes it from layout entirely (GONE).
        livePushFragment.setStateListener(new PauseState() {
            @Override
            public void updatePause(boolean state) {
                pauseTxt.setVisibility(state ? View.VISIBLE : View.GONE);
            }
        });
        // replace swaps out any fragment already in the container rather than stacking a second
        // one.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.activity_livepushtest_container, livePushFragment)
                .commit();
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

    /**
     * Public so that other code holding this activity can reach the same preview surface the
     * fragment was given.
     */
    public SurfaceView getPreviewView() {
        return previewView;
    }

    @Override
    protected void onDestroy() {
        // Push is stopped before preview, and both before super.onDestroy, so the pusher is halted
        // while the activity is still alive.
        mAlivcLivePusher.stopPush();
        mAlivcLivePusher.stopPreview();
        super.onDestroy();
    }

    /**
     * 推流暂停状态变化的监听，state 为 true 表示已暂停
     */
    public interface PauseState {
        void updatePause(boolean state);
    }
}
