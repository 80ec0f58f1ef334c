/*
 * Shows a fixed empty-state screen for the housekeeper feature. It has a header pushed below the
 * status bar, a prompt saying a dedicated health housekeeper is assigned after a successful
 * appointment, and a button to book one. Nothing is fetched and initData is empty. Clicks either
 * close the screen or open the appointment screen.
 */
package lorvedor.tortaren.polybeautyapp.myModel.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import lorvedor.tortaren.polybeautyapp.R;
import lorvedor.tortaren.polybeautyapp.base.BaseActivity;
import lorvedor.tortaren.polybeautyapp.homeModel.activity.MakeAppointActivity;
import lorvedor.tortaren.polybeautyapp.utils.AppManager;
import lorvedor.tortaren.polybeautyapp.utils.SmallFeatureUtils;

/**
 * 我的管家
 */

public class MyHousekeeperActivity extends BaseActivity {
    @BindView(R.id.base_backleftnoright_leftRelayout)
    RelativeLayout leftRelayout;
    @BindView(R.id.base_backleftnoright_headRelayout)
    RelativeLayout headRelayout;
    @BindView(R.id.base_backleftnoright_titleTxt)
    TextView titleTxt;
    @BindView(R.id.fragment_appoint_emptyshowLin)
    LinearLayout emptyshowLin;
    @BindView(R.id.fragment_appoint_emptyTxt)
    TextView emptyTxt;
    @BindView(R.id.fragment_appoint_emptyImg)
    ImageView emptyImg;
    @BindView(R.id.fragment_appoint_goappointtTxt)
    TextView goappointtTxt;

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_housekeeper;
    }

    @Override
    public void initViews() {
        ButterKnife.bind(this);
        // marginTop is inherited. Using it as the top margin keeps the header clear of the status
        // bar; the cast requires the header's parent to be a LinearLayout.
        marginTop = SmallFeatureUtils.getStatusBarHeight(this);//获取手机顶部高度
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) headRelayout.getLayoutParams();
        layoutParams.setMargins(0, marginTop, 0, 0);
        headRelayout.setLayoutParams(layoutParams);
        titleTxt.setText("我的管家");
        emptyTxt.setText("预约成功后，将为您指派专属健康管家");
        // The empty panel is always shown here, because this screen never loads data that could
        // replace it.
        emptyshowLin.setVisibility(View.VISIBLE);
        emptyImg.setImageResource(R.drawable.icon_housekeeper);
        SmallFeatureUtils.setEmptyImgSize(emptyImg);
    }

    @Override
    public void initListener() {
        leftRelayout.setOnClickListener(this);
        goappointtTxt.setOnClickListener(this);
    }

    @Override
    public void initData() {

    }

    @Override
    public void processClick(View v) {
        Intent intent = new Intent();
        switch (v.getId()) {
            case R.id.base_backleftnoright_leftRelayout:
                // Closes this screen through AppManager.
                AppManager.getAppManager().finishActivity(this);
                break;
            case R.id.fragment_appoint_goappointtTxt:
                // Sends an empty appointType extra to the appointment screen.
                intent.putExtra("appointType", "");
                intent.setClass(this, MakeAppointActivity.class);
                startActivity(intent);
                break;
        }
    }
}
