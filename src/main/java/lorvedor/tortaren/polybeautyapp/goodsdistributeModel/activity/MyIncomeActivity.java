/*
 * Shows the user's income summary: total income, the withdrawable amount and three counts, along
 * with tiles that open related screens. initViews sizes three panels from the window width and
 * creates the presenter. initData asks the presenter for the figures, which showData writes into
 * the text views. processClick routes each tile to its screen and passes the last benefit count to
 * the client screen. Any activity started for a result, such as the login from reLogin, makes the
 * screen re-read the token and fetch the summary again when it returns.
 */
package lorvedor.tortaren.polybeautyapp.goodsdistributeModel.activity;

import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import lorvedor.tortaren.polybeautyapp.R;
import lorvedor.tortaren.polybeautyapp.appview.RotationLoadingView;
import lorvedor.tortaren.polybeautyapp.base.BaseActivity;
import lorvedor.tortaren.polybeautyapp.goodsdistributeModel.MyIncomeView;
import lorvedor.tortaren.polybeautyapp.goodsdistributeModel.bean.DistributionData;
import lorvedor.tortaren.polybeautyapp.goodsdistributeModel.presenter.MyincomePresenter;
import lorvedor.tortaren.polybeautyapp.goodsdistributeModel.presenter.presenterImpl.MyincomePresenterImpl;
import lorvedor.tortaren.polybeautyapp.utils.AppManager;
import lorvedor.tortaren.polybeautyapp.utils.SmallFeatureUtils;
import lorvedor.tortaren.polybeautyapp.wxapi.LoginActivity;

public class MyIncomeActivity extends BaseActivity implements MyIncomeView {
    @BindView(R.id.base_backleftnoright_headRelayout)
    RelativeLayout headRelayout;
    @BindView(R.id.base_backleftnoright_leftRelayout)
    RelativeLayout leftRelayout;
    @BindView(R.id.base_backleftnoright_titleTxt)
    TextView titleTxt;
    @BindView(R.id.activity_myincome_topincomeLin)
    LinearLayout topincomeLin;
    @BindView(R.id.activity_myincome_incomeheadLin)
    LinearLayout incomeheadLin;
    @BindView(R.id.activity_myincome_incomeMoneyTxt)
    TextView incomeMoneyTxt;
    @BindView(R.id.activity_myincome_withdrawalsTxt)
    TextView withdrawalsTxt;
    @BindView(R.id.activity_myincome_withdrawalTxt)
    TextView withdrawalTxt;
    @BindView(R.id.activity_myincome_bottomincomeLin)
    LinearLayout bottomincomeLin;
    @BindView(R.id.activity_myincome_incomeFramelayout)
    FrameLayout incomeFramelayout;
    @BindView(R.id.activity_myincome_invitepromotionLin)
    LinearLayout invitepromotionLin;
    @BindView(R.id.activity_myincome_promotionalgoodsLin)
    LinearLayout promotionalgoodsLin;
    @BindView(R.id.activity_myincome_myclientLin)
    LinearLayout myclientLin;
    @BindView(R.id.activity_myincome_myclientNumTxt)
    TextView myclientNumTxt;
    @BindView(R.id.activity_myincome_grandtotalNumLin)
    LinearLayout grandtotalNumLin;
    @BindView(R.id.activity_myincome_grandtotalNumTxt)
    TextView grandtotalNumTxt;
    @BindView(R.id.activity_myincome_promotionorderNumLin)
    LinearLayout promotionorderNumLin;
    @BindView(R.id.activity_myincome_promotionorderNumTxt)
    TextView promotionorderNumTxt;
    @BindView(R.id.before_loading_headlayout)
    RelativeLayout headlayout;
    @BindView(R.id.before_loading_circleProgress)
    RotationLoadingView mProgressView;
    private MyincomePresenter myincomePresenter;
    /**
     * The benefitCount from the latest showData, forwarded to MyclientActivity. It stays 0 if that
     * tile is tapped before any data arrives.
     */
    private int intentAllCount=0;
    @Override
    public int getLayoutId() {
        return R.layout.activity_my_income;
    }

    @Override
    public void initViews() {
        ButterKnife.bind(this);
        // Moves the header below the status bar. The cast needs the header's parent to be a
        // LinearLayout.
        marginTop = SmallFeatureUtils.getStatusBarHeight(MyIncomeActivity.this);
        LinearLayout.LayoutParams headRelayoutParams = (LinearLayout.LayoutParams) headRelayout.getLayoutParams();
        headRelayoutParams.setMargins(0, marginTop, 0, 0);
        headRelayout.setLayoutParams(headRelayoutParams);
        titleTxt.setText("我的收入");
        // Must exist before initData, which calls it.
        myincomePresenter = new MyincomePresenterImpl(this);
        int windowWith = SmallFeatureUtils.getWindowWith();
        //1，动态设置  收入  布局
        LinearLayout.LayoutParams incomeheadLinParams = (LinearLayout.LayoutParams) topincomeLin.getLayoutParams();
        // The integer arithmetic multiplies before it divides: a width of 1080 gives 360, and a
        // width of 1000 gives 333.
        incomeheadLinParams.height = windowWith * 1 / 3;

        //2，动态设置  数量 布局
        LinearLayout.LayoutParams bottomincomeLinParams = (LinearLayout.LayoutParams) bottomincomeLin.getLayoutParams();
        bottomincomeLinParams.height = windowWith * 1 / 3;

        //3，动态设置  frame 布局
        LinearLayout.LayoutParams incomeFramelayoutParams = (LinearLayout.LayoutParams)   incomeFramelayout.getLayoutParams();
        // The same third plus 50 pixels, so a width of 1080 gives 410.
        incomeFramelayoutParams.height=windowWith*1/3+50;

        //4，设置 总布局
        topincomeLin.setLayoutParams(incomeheadLinParams);
        bottomincomeLin.setLayoutParams(bottomincomeLinParams);
        incomeFramelayout.setLayoutParams(incomeFramelayoutParams);
    }

    @Override
    public void initListener() {
        leftRelayout.setOnClickListener(this);
        invitepromotionLin.setOnClickListener(this);
        promotionalgoodsLin.setOnClickListener(this);
        myclientLin.setOnClickListener(this);
        grandtotalNumLin.setOnClickListener(this);
        promotionorderNumLin.setOnClickListener(this);
        withdrawalTxt.setOnClickListener(this);
    }

    @Override
    public void initData() {
        // The figures are expected back through showData.
        myincomePresenter.getMyincomeInfo(token);
    }

    @Override
    public void processClick(View view) {
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.activity_myincome_withdrawalTxt:
                intent.setClass(MyIncomeActivity.this, SettlementCenterActivity.class);
                startActivity(intent);
                break;
            case R.id.activity_myincome_promotionalgoodsLin:
                intent.setClass(MyIncomeActivity.this, PromotionalGoodsActivity.class);
                startActivity(intent);
                break;
            case R.id.activity_myincome_invitepromotionLin:
                intent.putExtra("httpType","1");
                intent.setClass(MyIncomeActivity.this, DistributorRuleActivity.class);
                startActivity(intent);
                break;
            case R.id.activity_myincome_myclientLin:
                // Passes the count cached by showData as an int extra.
                intent.putExtra("intentAllCount",intentAllCount);
                intent.setClass(MyIncomeActivity.this, MyclientActivity.class);
                startActivity(intent);
                break;
            case R.id.activity_myincome_promotionorderNumLin:
                intent.setClass(MyIncomeActivity.this, PromotionOrderActivity.class);
                startActivity(intent);
                break;
            case R.id.activity_myincome_grandtotalNumLin:
                intent.setClass(MyIncomeActivity.this, CumulativeInvitationActivity.class);
                startActivity(intent);
                break;
            case R.id.base_backleftnoright_leftRelayout:
                AppManager.getAppManager().finishActivity(MyIncomeActivity.this);
                break;
        }
    }

    @Override
    public void showProgress() {
        setShowDialog();
    }

    @Override
    public void hideProgress() {
        setDissmisDialog();
    }

    @Override
    public void showNoInetErrorMsg() {
        // Only shows a toast, so any figures already on screen stay as they were.
        SmallFeatureUtils.Toast("网络不给力，加载失败");
    }

    @Override
    public void reLogin() {
        Intent intent = new Intent();
        intent.putExtra("loginType", "");
        intent.setClass(MyIncomeActivity.this, LoginActivity.class);
        // Request code 1001 is never checked. onActivityResult reloads for any code.
        startActivityForResult(intent, 1001);
    }

    @Override
    public void showData(Object obj) {
        // Assumes the presenter hands over a DistributionData. Any other type throws
        // ClassCastException here.
        DistributionData distributionData= (DistributionData) obj;
        double total = distributionData.getTotal();
        distributionData.getUnsettled();
        double useMoney = distributionData.getUseMoney();
        int invitationCount = distributionData.getInvitationCount();
        int orderCount = distributionData.getOrderCount();
        int benefitCount = distributionData.getBenefitCount();
        intentAllCount=benefitCount;
        // String.valueOf on a double always shows a decimal part: 10 becomes "10.0", and 12.5
        // stays "12.5".
        incomeMoneyTxt.setText(String.valueOf(total));
        // The amount is placed between the two labels, so a useMoney of 8.0 prints 可提现金额8.0元.
        withdrawalsTxt.setText("可提现金额"+useMoney+"元");
        myclientNumTxt.setText(String.valueOf(benefitCount));
        grandtotalNumTxt.setText(String.valueOf(invitationCount));
        promotionorderNumTxt.setText(String.valueOf(orderCount));

    }

    private void setShowDialog() {
        headlayout.setVisibility(View.VISIBLE);
        mProgressView.startRotationAnimation();
    }

    private void setDissmisDialog() {
        headlayout.setVisibility(View.GONE);
        mProgressView.stopRotationAnimation();
    }

    @Override
    protected void onDestroy() {
        // Releases the presenter before teardown. It is null only if the activity is destroyed
        // before initViews runs.
        if (null != myincomePresenter) {
            myincomePresenter.onDestroy();
        }
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //强制 更新一次token
        token = preferenceUtil.getString("token");
        myincomePresenter.getMyincomeInfo(token);
    }
}
