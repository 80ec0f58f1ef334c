/*
 * Shows a record screen whose container holds one RechargeExchangeFragment at a time, chosen with
 * a radio group. initViews reads an optional visitedType extra and moves the header below the
 * status bar. It then preselects a tab: goods when the extra is missing or empty, integral
 * otherwise, and commits the matching fragment itself. Later tab changes reach onCheckedChanged,
 * which replaces the fragment with one built from a type key: coin, integral, goods or payList1.
 * The back area closes only this activity through AppManager.
 */
package lorvedor.tortaren.polybeautyapp.myModel.activity;

import android.graphics.Color;
import android.support.annotation.IdRes;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import lorvedor.tortaren.polybeautyapp.R;
import lorvedor.tortaren.polybeautyapp.base.BaseActivity;
import lorvedor.tortaren.polybeautyapp.myModel.fragment.RechargeExchangeFragment;
import lorvedor.tortaren.polybeautyapp.utils.AppManager;
import lorvedor.tortaren.polybeautyapp.utils.SmallFeatureUtils;

public class RechargeRecordActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener {
    @BindView(R.id.base_backleftnoright_headRelayout)
    RelativeLayout headRelayout;
    @BindView(R.id.base_backleftnoright_leftRelayout)
    RelativeLayout leftRelayout;
    @BindView(R.id.base_backleftnoright_titleTxt)
    TextView titleTxt;
    @BindView(R.id.activity_rechargerecord_radioGroup)
    RadioGroup radioGroup;

    /**
     * Only its emptiness matters: any non-empty value, whatever its content, opens the integral
     * tab at start.
     */
    private String visitedType;

    @Override
    public int getLayoutId() {
        return R.layout.activity_recharge_record;
    }

    @Override
    public void initViews() {
        ButterKnife.bind(this);

        if(getIntent() != null){
            // getStringExtra returns null when the extra is absent, and TextUtils.isEmpty below
            // treats null like an empty string.
            visitedType = getIntent().getStringExtra("visitedType");
        }

        marginTop = SmallFeatureUtils.getStatusBarHeight(this);
        // Pushes the header down by the status bar height; the cast requires the header's parent
        // to be a LinearLayout, otherwise it throws ClassCastException.
        LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) headRelayout.getLayoutParams();
        linearParams.setMargins(0, marginTop, 0, 0);
        headRelayout.setLayoutParams(linearParams);
        headRelayout.setBackgroundColor(Color.parseColor("#ffffff"));
        titleTxt.setTextColor(Color.parseColor("#333333"));
        titleTxt.setText("明细");


        // Example: opened with visitedType "x", the screen starts on integral; opened with no
        // extra, it starts on goods.
        if(TextUtils.isEmpty(visitedType)){
            // check only reaches onCheckedChanged once the listener is attached, and only
            // initListener attaches it, so the fragment is committed by hand right below.
            radioGroup.check(R.id.activity_rechargerecord_commodityRadioBtn);
            FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
            fragmentTransaction.replace(R.id.activity_rechargerecord_frameLayout, RechargeExchangeFragment.newInstance("goods"));
            fragmentTransaction.commit();
        }else{
            radioGroup.check(R.id.activity_rechargerecord_integralRadioBtn);
            FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
            fragmentTransaction.replace(R.id.activity_rechargerecord_frameLayout, RechargeExchangeFragment.newInstance("integral"));
            fragmentTransaction.commit();
        }
    }

    @Override
    public void initListener() {
        leftRelayout.setOnClickListener(RechargeRecordActivity.this);
        radioGroup.setOnCheckedChangeListener(RechargeRecordActivity.this);
    }

    @Override
    public void initData() {
    }

    @Override
    public void processClick(View view) {
        switch (view.getId()){
            case R.id.base_backleftnoright_leftRelayout:
                AppManager.getAppManager().finishActivity(RechargeRecordActivity.this);
                break;

            default:
                break;
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
        // A transaction is begun on every change but committed only in the matched cases; for an
        // unknown id it is simply dropped.
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        switch (checkedId){
            //金币
            case R.id.activity_rechargerecord_goldRadioBtn:
                fragmentTransaction.replace(R.id.activity_rechargerecord_frameLayout, RechargeExchangeFragment.newInstance("coin"));
                fragmentTransaction.commit();
                break;

            //积分
            case R.id.activity_rechargerecord_integralRadioBtn:
                fragmentTransaction.replace(R.id.activity_rechargerecord_frameLayout, RechargeExchangeFragment.newInstance("integral"));
                fragmentTransaction.commit();
                break;

            //商品兑换
            case R.id.activity_rechargerecord_commodityRadioBtn:
                fragmentTransaction.replace(R.id.activity_rechargerecord_frameLayout, RechargeExchangeFragment.newInstance("goods"));
                fragmentTransaction.commit();
                break;

            //充值记录
            case R.id.activity_rechargerecord_rechargeRadioBtn:
                // The recharge-record tab passes payList1, a key that differs from the button's
                // name, so it has to stay in step with what RechargeExchangeFragment reads.
                fragmentTransaction.replace(R.id.activity_rechargerecord_frameLayout, RechargeExchangeFragment.newInstance("payList1"));
                fragmentTransaction.commit();
                break;

            default:
                break;
        }
    }
}
