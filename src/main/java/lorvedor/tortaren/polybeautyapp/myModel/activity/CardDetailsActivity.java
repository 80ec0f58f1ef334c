/*
 * Shows a membership card detail screen with a black status bar and header, a white title, and two
 * actions. initViews binds and styles the views, and initListener registers the back area and the
 * appointment button. processClick either finishes the screen through AppManager or opens
 * MakeAppointActivity. initData is empty, so the card text views keep whatever the layout
 * supplies.
 */
package lorvedor.tortaren.polybeautyapp.myModel.activity;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import lorvedor.tortaren.polybeautyapp.utils.StatusBarUtil;

import lorvedor.tortaren.polybeautyapp.R;
import lorvedor.tortaren.polybeautyapp.base.BaseActivity;
import lorvedor.tortaren.polybeautyapp.homeModel.activity.MakeAppointActivity;
import lorvedor.tortaren.polybeautyapp.utils.AppManager;

/**
 * 会员卡—>卡详情
 */

public class CardDetailsActivity extends BaseActivity {

    @BindView(R.id.base_backleftnoright_headRelayout)
    RelativeLayout headRelayout;
    @BindView(R.id.base_backleftnoright_leftRelayout)
    RelativeLayout leftRelayout;
    @BindView(R.id.base_backleftnoright_titleTxt)
    TextView titleTxt;
    @BindView(R.id.activity_carddetails_cardtypeTxt)
    TextView cardtypeTxt;
    @BindView(R.id.activity_carddetails_balanceTxt)
    TextView balanceTxt;
    @BindView(R.id.activity_carddetails_appointBtn)
    Button appointBtn;
    @BindView(R.id.activity_carddetails_useconditionTxt)
    TextView useconditionTxt;
    @BindView(R.id.activity_carddetails_usetimeTxt)
    TextView usetimeTxt;
    @BindView(R.id.activity_carddetails_instructionsTxt)
    TextView instructionsTxt;

    @Override
    public int getLayoutId() {
        return R.layout.activity_card_details;
    }

    @Override
    public void initViews() {
        ButterKnife.bind(this);
        // The status bar and header use the same color, so the header looks continuous with the
        // status bar above it.
        StatusBarUtil.setColor(this, Color.parseColor("#000000"));
        headRelayout.setBackgroundColor(Color.parseColor("#000000"));
        titleTxt.setText("会员卡");
        titleTxt.setTextColor(Color.parseColor("#ffffff"));


    }

    @Override
    public void initListener() {
        leftRelayout.setOnClickListener(this);
        appointBtn.setOnClickListener(this);

    }

    @Override
    public void initData() {

    }

    @Override
    public void processClick(View v) {
        // A fresh Intent is created on every click, but only the appointment branch fills it in,
        // with an explicit target class.
        Intent intent = new Intent();
        switch (v.getId()){
            case R.id.base_backleftnoright_leftRelayout:
                AppManager.getAppManager().finishActivity(this);
                break;
            case R.id.activity_carddetails_appointBtn:
                intent.setClass(this,MakeAppointActivity.class);
                // This screen is not finished here, so going back from the appointment screen
                // returns to the card details.
                startActivity(intent);
                break;

        }

    }
}
