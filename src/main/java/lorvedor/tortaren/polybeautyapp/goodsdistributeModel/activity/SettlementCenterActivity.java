/*
 * Shows the settlement center screen with the amount available for withdrawal, and links to the
 * income breakdown, cash-register QR code and withdrawal screens. initData shows a loading overlay
 * and posts the token to the withdrawals endpoint. On state "200" the response's data.useMoney is
 * shown and kept in intentMoneyDl, which the withdrawal button passes to WithdrawalsActivity. On
 * state "-1" the callback sends the user to log in.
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

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.Response;
import com.orhanobut.logger.Logger;

import lorvedor.tortaren.polybeautyapp.R;
import lorvedor.tortaren.polybeautyapp.appview.RotationLoadingView;
import lorvedor.tortaren.polybeautyapp.base.BaseActivity;
import lorvedor.tortaren.polybeautyapp.http.HttpUtils;
import lorvedor.tortaren.polybeautyapp.utils.AppManager;
import lorvedor.tortaren.polybeautyapp.utils.SmallFeatureUtils;
import lorvedor.tortaren.polybeautyapp.wxapi.LoginActivity;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/// <summary>
/// <code>SettlementCenterActivity</code> 结算中心
/// </summary>
public class SettlementCenterActivity extends BaseActivity {
    @BindView(R.id.base_backleftnoright_headRelayout)
    RelativeLayout headRelayout;
    @BindView(R.id.base_backleftnoright_leftRelayout)
    RelativeLayout leftRelayout;
    @BindView(R.id.base_backleftnoright_titleTxt)
    TextView titleTxt;
    @BindView(R.id.activity_settlecount_incomeFramelayout)
    FrameLayout incomeFramelayout;
    @BindView(R.id.activity_settlecount_incomebreakdownLin)
    LinearLayout incomebreakdownLin;
    @BindView(R.id.activity_settlecount_cashregisterLin)
    LinearLayout cashregisterLin;
    @BindView(R.id.activity_settlecount_withdrawalTxt)
    TextView withdrawalTxt;
    @BindView(R.id.before_loading_headlayout)
    RelativeLayout headlayout;
    @BindView(R.id.before_loading_circleProgress)
    RotationLoadingView mProgressView;
    @BindView(R.id.activity_settlecount_withdrawalsTxt)
    TextView withdrawalsTxt;

    /**
     * Available amount passed to WithdrawalsActivity; stays 0 until a successful response sets it,
     * so tapping withdrawal earlier passes 0.
     */
    private double intentMoneyDl=0;


    /**
     * 显示进度Dialog
     */
    private void setShowDialog() {
        headlayout.setVisibility(View.VISIBLE);
        mProgressView.startRotationAnimation();
    }

    /**
     * 关闭进度Dialog
     */
    private void setDissmisDialog() {
        headlayout.setVisibility(View.GONE);
        mProgressView.stopRotationAnimation();

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_settlement_center;
    }

    @Override
    public void initViews() {
        ButterKnife.bind(this);
        // marginTop and token are inherited from BaseActivity; the status bar height becomes the
        // header's top margin.
        marginTop = SmallFeatureUtils.getStatusBarHeight(this);

        LinearLayout.LayoutParams linLayoutParam = (LinearLayout.LayoutParams) headRelayout.getLayoutParams();
        linLayoutParam.setMargins(0, marginTop, 0, 0);
        headRelayout.setLayoutParams(linLayoutParam);
        titleTxt.setText("结算中心");

        int windowWith = SmallFeatureUtils.getWindowWith();

        LinearLayout.LayoutParams incomeframeLayoutParams = (LinearLayout.LayoutParams) incomeFramelayout.getLayoutParams();
        // Keeps the income panel at a 72:43 width-to-height ratio with integer division. For
        // example, a width of 720 gives 720 * 43 / 72 = 430 pixels.
        incomeframeLayoutParams.height = windowWith * 43 / 72;
        incomeFramelayout.setLayoutParams(incomeframeLayoutParams);

    }

    @Override
    public void initListener() {
        // The activity is the click listener for these views, and processClick switches on their
        // ids.
        leftRelayout.setOnClickListener(this);
        incomebreakdownLin.setOnClickListener(this);
        cashregisterLin.setOnClickListener(this);
        withdrawalTxt.setOnClickListener(this);

    }

    @Override
    public void initData() {
        setShowDialog();
        // The overlay shown above is hidden inside onSuccess or onError of this request.
        getWithdrawalsUrl();
    }

    @Override
    public void processClick(View v) {
        Intent intent = new Intent();
        switch (v.getId()) {
            case R.id.base_backleftnoright_leftRelayout:
                AppManager.getAppManager().finishActivity(this);
                break;
            case R.id.activity_settlecount_incomebreakdownLin://收益明细
                intent.setClass(this, IncomeBreakdownActivity.class);
                startActivity(intent);
                break;
            case R.id.activity_settlecount_cashregisterLin://收款二维码
                intent.setClass(this, CashRegisterActivity.class);
                startActivity(intent);
                break;
            case R.id.activity_settlecount_withdrawalTxt://提现
                intent.setClass(this, WithdrawalsActivity.class);
                // Passes the last amount the server reported, not a fresh value read at tap time.
                intent.putExtra("intentMoneyDl",intentMoneyDl);
                startActivity(intent);
                break;

        }
    }

    /**
     * 获取可提现金额
     */
    private void getWithdrawalsUrl(){
        Map< String, String > paramsMap = new HashMap<>();
        // The session token is the only request parameter.
        paramsMap.put("token",token);

        OkGo.< String >post(HttpUtils.getWithdrawalsUrl)// 请求方式和请求url
                .tag(this)// 请求的 tag, 主要用于取消对应的请求
                .cacheKey("getWithdrawalsUrl")// 设置当前请求的缓存key, 建议每个不同功能的请求设置一个
                .cacheMode(CacheMode.NO_CACHE)
                .params(paramsMap)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response< String > response) {
                        // Hides the overlay before parsing, so it closes even when the state is
                        // neither "200" nor "-1" or the JSON is invalid.
                        setDissmisDialog();
                        String body = response.body();
                        Logger.d(body);
                        Gson gson = new Gson();
                        Intent intent = new Intent();
                        try {
                            JSONObject json = new JSONObject(body);
                            if (json != null) {
                                String state = json.optString("state");
                                // Only "200" and "-1" are handled; any other state leaves the
                                // amount text and intentMoneyDl unchanged.
                                if (state.equals("200")) {
                                    JSONObject jsonObj = json.optJSONObject("data");
                                    if (jsonObj!=null){
                                        String useMoney = jsonObj.optString("useMoney");
                                        double useMoneyDl = 0;
                                        // A missing or non-numeric useMoney leaves useMoneyDl at
                                        // 0. For example, "12.5" shows "¥12.5", while an
                                        // unparsable value shows "¥0.0".
                                        try {
                                            useMoneyDl = Double.parseDouble(useMoney);
                                        }catch (Exception e){

                                        }
                                        intentMoneyDl = useMoneyDl ;
                                        withdrawalsTxt.setText("¥"+String.valueOf(useMoneyDl));
                                    }else{
                                        // If the response has no data object, the amount is reset
                                        // to zero and shown as "¥0.0".
                                        intentMoneyDl = 0 ;

                                        withdrawalsTxt.setText("¥"+String.valueOf(0.0));
                                    }

                                } else if (state.equals("-1")) {
                                    SmallFeatureUtils.Toast("请重新登录");
                                    // Opens the login screen with request code 1001 and a
                                    // loginType extra.
                                    intent.setClass(SettlementCenterActivity.this, LoginActivity.class);
                                    intent.putExtra("loginType","");
                                    startActivityForResult(intent, 1001);
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Response< String > response) {
                        super.onError(response);
                        // Network or HTTP failure also hides the overlay and leaves intentMoneyDl
                        // at its previous value.
                        setDissmisDialog();
                        SmallFeatureUtils.Toast("网络异常，请稍后重试");
                    }

                });
    }


}
