/*
 * An empty page with no views to wire up, no listeners and no data; every base-class hook is left
 * empty.
 */
package lorvedor.tortaren.polybeautyapp.liveModel.fragment;

import android.view.View;

import lorvedor.tortaren.polybeautyapp.R;
import lorvedor.tortaren.polybeautyapp.base.BaseFragment;

/**
 * 直播间的空白页：滑到这一页时聊天层被移开，只看画面
 */
public class LiveEmptyFragment extends BaseFragment {

    @Override
    public int getLayoutId() {
        return R.layout.fragment_live_empty;
    }

    @Override
    public void initViews(View view) {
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
}
