/*
 * Screen opened when a card type holds no cards. It sets its title, moves the header below the
 * status bar and closes when the back area is clicked. It loads no data, so initData does nothing.
 */
package lorvedor.tortaren.polybeautyapp.myModel.mybag;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import lorvedor.tortaren.polybeautyapp.R;
import lorvedor.tortaren.polybeautyapp.base.BaseActivity;
import lorvedor.tortaren.polybeautyapp.utils.AppManager;
import lorvedor.tortaren.polybeautyapp.utils.SmallFeatureUtils;

public class MyEmptybagActivity extends BaseActivity {

    @BindView(R.id.base_backleftnoright_headRelayout)
    RelativeLayout headRelayout;
    @BindView(R.id.base_backleftnoright_leftRelayout)
    RelativeLayout leftRelayout;
    @BindView(R.id.base_backleftnoright_titleTxt)
    TextView titleTxt;

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_emptybag;
    }

    @Override
    public void initViews() {
        ButterKnife.bind(this);
        marginTop = SmallFeatureUtils.getStatusBarHeight(this);
        // The cast requires the header's parent to be a RelativeLayout. Using the status-bar
        // height as the top margin keeps the header clear of the status bar.
        RelativeLayout.LayoutParams params1 = (RelativeLayout.LayoutParams) headRelayout.getLayoutParams();
        params1.setMargins(0, marginTop, 0, 0);
        headRelayout.setLayoutParams(params1);//手机型号对应高度不同

        titleTxt.setText("我的卡");
    }

    @Override
    public void initListener() {
        leftRelayout.setOnClickListener(this);
    }

    @Override
    public void initData() {

    }

    @Override
    public void processClick(View view) {
        switch (view.getId()) {
            case R.id.base_backleftnoright_leftRelayout:
                // Closes through AppManager rather than calling finish directly.
                AppManager.getAppManager().finishActivity(this);
                break;
        }
    }
}
