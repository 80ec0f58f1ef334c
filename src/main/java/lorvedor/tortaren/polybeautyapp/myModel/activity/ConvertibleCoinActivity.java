/*
 * Shows a screen titled 充值 whose header and status bar are tinted #009688, with a white title. It
 * loads no data, and a tap on the header's left area closes the activity through AppManager.
 */
package lorvedor.tortaren.polybeautyapp.myModel.activity;

import android.graphics.Color;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import lorvedor.tortaren.polybeautyapp.R;
import lorvedor.tortaren.polybeautyapp.base.BaseActivity;
import lorvedor.tortaren.polybeautyapp.utils.AppManager;

/**
 *
 * 充值
 */

public class ConvertibleCoinActivity extends BaseActivity {

    @BindView(R.id.base_backleftnoright_headRelayout)
    RelativeLayout headRelayout;
    @BindView(R.id.base_backleftnoright_leftRelayout)
    RelativeLayout leftRelayout;
    @BindView(R.id.base_backleftnoright_titleTxt)
    TextView titleTxt;


    @Override
    public int getLayoutId() {
        return R.layout.activity_convertible_coin;
    }

    @Override
    public void initViews() {
        // Must come before the header calls below, because headRelayout and titleTxt stay null
        // until bind has run.
        ButterKnife.bind(this);
        //沉浸状态栏
        com.jaeger.library.StatusBarUtil.setColor(this, Color.parseColor("#009688"));
        //设置头部布局背景色
        headRelayout.setBackgroundColor(Color.parseColor("#009688"));
        //设置标题颜色
        titleTxt.setTextColor(Color.parseColor("#ffffff"));

        titleTxt.setText("充值");
    }

    @Override
    public void initListener() {
        leftRelayout.setOnClickListener(this);
    }

    @Override
    public void initData() {

    }

    @Override
    public void processClick(View v) {
        // Only the left header area's id is handled, and other views are ignored.
        switch (v.getId()) {
            case R.id.base_backleftnoright_leftRelayout:
                AppManager.getAppManager().finishActivity(this);
                break;
        }
    }
}
