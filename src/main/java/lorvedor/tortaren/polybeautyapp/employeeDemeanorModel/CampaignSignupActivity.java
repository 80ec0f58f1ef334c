/*
 * Shows the campaign sign-up screen. It supplies its layout id and binds its two header views. It
 * then tints the status bar, pushes the header down by the status bar height, and closes itself
 * when the left header view is tapped.
 */
package lorvedor.tortaren.polybeautyapp.employeeDemeanorModel;

import android.graphics.Color;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import lorvedor.tortaren.polybeautyapp.R;
import lorvedor.tortaren.polybeautyapp.base.BaseActivity;
import lorvedor.tortaren.polybeautyapp.utils.AppManager;
import lorvedor.tortaren.polybeautyapp.utils.SmallFeatureUtils;
import lorvedor.tortaren.polybeautyapp.utils.StatusBarCompat;

/**
 * 活动报名页面
 */

public class CampaignSignupActivity extends BaseActivity{

    @BindView(R.id.activity_campaignsignup_headRelayout)
    RelativeLayout headRelayout;
    @BindView(R.id.activity_campaignsignup_leftRelayout)
    RelativeLayout leftRelayout;

    @Override
    public int getLayoutId() {
        return R.layout.activity_campaign_signup;
    }

    @Override
    public void initViews() {
        // Binding must come first, because headRelayout and leftRelayout stay null until it runs,
        // so the margin code below would fail without it.
        ButterKnife.bind(this);
        //设置沉侵式状态栏同样是将状态栏与标题栏设置成相同的颜色，同时设置沉侵式状态栏
        StatusBarCompat.compat(this, Color.parseColor("#C49664"));
        //设置头部局部控件的距离顶部距离
        marginTop = SmallFeatureUtils.getStatusBarHeight(this);
        // The cast assumes the header sits in a RelativeLayout. Only the top margin is set, so a
        // status bar height of 24 px gives margins 0, 24, 0, 0 and the header starts just below
        // the bar.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) headRelayout.getLayoutParams();
        params.setMargins(0,marginTop,0,0);
        headRelayout.setLayoutParams(params);
    }

    @Override
    public void initListener() {
        //左侧返回按钮
        leftRelayout.setOnClickListener(this);
    }

    @Override
    public void initData() {

    }

    @Override
    public void processClick(View v) {
        // Only the back view's id is handled, and any other id falls to default and does nothing.
        switch (v.getId()){
            case R.id.activity_campaignsignup_leftRelayout:
                AppManager.getAppManager().finishActivity(this);
                break;
            default:
                break;
        }
    }
}
