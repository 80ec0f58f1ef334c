/*
 * Shows the signed-in user's wallet (balance, coins, points and income), fetched in one POST and
 * written into bound text views, and sends taps to the recharge, exchange, record, points, income
 * and instruction screens. initViews binds the annotated fields and resizes the header and info
 * card, so it must run after the layout is set and before initListener or initData touch those
 * fields. initData shows the loader and starts the request. The callback hides the loader, fills
 * the views and stores integralNum and fxstatus, which later clicks read. If the server reports
 * state -1, the login screen opens with request code 1001, and onActivityResult refetches when the
 * stored token has changed.
 */
package lorvedor.tortaren.polybeautyapp.myModel.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import com.orhanobut.logger.Logger;

import lorvedor.tortaren.polybeautyapp.R;
import lorvedor.tortaren.polybeautyapp.appview.RotationLoadingView;
import lorvedor.tortaren.polybeautyapp.base.BaseActivity;
import lorvedor.tortaren.polybeautyapp.callback.StringDialogCallback;
import lorvedor.tortaren.polybeautyapp.goodsdistributeModel.activity.DistributorRuleActivity;
import lorvedor.tortaren.polybeautyapp.goodsdistributeModel.activity.MyIncomeActivity;
import lorvedor.tortaren.polybeautyapp.http.HttpUtils;
import lorvedor.tortaren.polybeautyapp.utils.AppManager;
import lorvedor.tortaren.polybeautyapp.utils.SmallFeatureUtils;
import lorvedor.tortaren.polybeautyapp.wxapi.LoginActivity;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 功能描述：我的钱包
 */

public class MyWalletActivity extends BaseActivity {
    /**
     * Fields are injected through MyWalletActivity_ViewBinding when initViews calls
     * ButterKnife.bind, and they are null before that call.
     */
    @BindView(R.id.activity_mywallet_headRelayout)
    RelativeLayout headRelayout;
    @BindView(R.id.activity_mywallet_leftRelayout)
    RelativeLayout leftRelayout;
    @BindView(R.id.activity_mywallet_rechargeRecordRelayout)
    RelativeLayout rechargeRecordRelayout;
    @BindView(R.id.activity_mywallet_balanceTxt)
    TextView balanceTxt;
    @BindView(R.id.activity_mywallet_livecoinTxt)
    TextView livecoinTxt;
    @BindView(R.id.activity_mywallet_integralTxt)
    TextView integralTxt;
    @BindView(R.id.activity_mywallet_balancerechargeBtn)
    TextView balancerechargeBtn;
    @BindView(R.id.activity_mywallet_exchangeBtn)
    Button exchangeBtn;
    @BindView(R.id.activity_mywallet_rechargeinstructionsTxt)
    TextView rechargeinstructionsTxt;
    @BindView(R.id.activity_mywallet_incomeLin)
    LinearLayout incomeLin;
    @BindView(R.id.activity_mywallet_incomeTxt)
    TextView incomeTxt;
    @BindView(R.id.activity_mywallet_walletInfoImg)
    ImageView walletInfoImg;
    @BindView(R.id.activity_mywallet_integralLin)
    LinearLayout integralLin;
    @BindView(R.id.activity_mywallet_walletInfoLayout)
    RelativeLayout walletInfoLayout;
    /**
     * The loading overlay and its spinner, toggled together by setShowDialog and setDissmisDialog.
     */
    @BindView(R.id.before_loading_headlayout)
    RelativeLayout headlayout;
    @BindView(R.id.before_loading_circleProgress)
    RotationLoadingView mProgressView;

    /**
     * Status bar height in pixels, used as the header's top margin.
     */
    private int marginTop = 0;
    /**
     * Points value from the last successful wallet response; it stays null until one arrives and
     * is passed on to IntegralDetailActivity.
     */
    private String integralNum;
    /**
     * Distribution flag taken from is_dis. Only the exact string "1" opens the income screen; the
     * default "0", an empty value or anything else opens the distributor rule page.
     */
    private String fxstatus = "0";

    /**
     * Shows the overlay and starts its spinner; each request outcome calls setDissmisDialog to
     * undo this.
     */
    private void setShowDialog() {
        headlayout.setVisibility(View.VISIBLE);
        mProgressView.startRotationAnimation();
    }

    private void setDissmisDialog() {
        headlayout.setVisibility(View.GONE);
        mProgressView.stopRotationAnimation();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_wallet;
    }

    @Override
    public void initViews() {
        ButterKnife.bind(this);
        // The header is pushed below the status bar; the cast requires the header's parent to be a
        // LinearLayout, otherwise it throws ClassCastException.
        marginTop = SmallFeatureUtils.getStatusBarHeight(this);//得到手机状态栏高度
        //头部布局margin
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) headRelayout.getLayoutParams();
        layoutParams.setMargins(0, marginTop, 0, 0);
        headRelayout.setLayoutParams(layoutParams);

        // Sets the info card to a 72:43 width-to-height ratio using integer math; a width of 1080
        // gives 1080 * 43 / 72 = 645 pixels tall.
        int windowWith = SmallFeatureUtils.getWindowWith();
        LinearLayout.LayoutParams layoutParams2 = (LinearLayout.LayoutParams) walletInfoLayout.getLayoutParams();
        layoutParams2.height = windowWith * 43 / 72;
        walletInfoLayout.setLayoutParams(layoutParams2);
    }

    @Override
    public void initListener() {
        // Each listener is this activity itself, and processClick chooses the action by view id.
        incomeLin.setOnClickListener(this);
        leftRelayout.setOnClickListener(this);
        rechargeRecordRelayout.setOnClickListener(this);
        balancerechargeBtn.setOnClickListener(this);
        exchangeBtn.setOnClickListener(this);
        rechargeinstructionsTxt.setOnClickListener(this);
        integralLin.setOnClickListener(this);
    }

    @Override
    public void initData() {
        // The loader shown here is hidden by the wallet request's onSuccess or onError.
        setShowDialog();
        getMyWalletUrl();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    public void processClick(View v) {
        // One Intent serves whichever branch runs; ids not listed start nothing.
        Intent intent = new Intent();
        switch (v.getId()) {
            case R.id.activity_mywallet_leftRelayout://返回
                AppManager.getAppManager().finishActivity(this);
                break;
            case R.id.activity_mywallet_rechargeRecordRelayout://充值记录
                intent.setClass(this, RechargeRecordActivity.class);
                startActivity(intent);
                break;
            case R.id.activity_mywallet_incomeLin://我的收益
                // fxstatus keeps its default "0" until the wallet response arrives, so taps before
                // then open the rule page with httpType "2".
                if (fxstatus.equals("1")) {
                    intent.setClass(this, MyIncomeActivity.class);
                    startActivity(intent);
                } else {
                    intent.putExtra("httpType", "2");
                    intent.setClass(this, DistributorRuleActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.activity_mywallet_integralLin://我的积分
                // Tapped before the wallet data loads, this passes the still-null integralNum.
                intent.putExtra("integralNum", integralNum);
                intent.setClass(this, IntegralDetailActivity.class);
                startActivity(intent);
                break;
            case R.id.activity_mywallet_balancerechargeBtn://余额充值
                // Opens the recharge screen in wallet mode with a preset amount of "0".
                intent.putExtra("rechargeType", "wallet");
                intent.putExtra("buymoney", "0");
                intent.setClass(this, BalanceRechargeActivity.class);
                startActivity(intent);
                break;
            case R.id.activity_mywallet_exchangeBtn://丽币兑换
                intent.setClass(this, ConvertibleCoinActivity.class);
                startActivity(intent);
                break;
            case R.id.activity_mywallet_rechargeinstructionsTxt://充值说明
                intent.putExtra("httpType", "recharge");
                intent.setClass(this, AboutUsActivity.class);
                startActivity(intent);
                break;
        }
    }

    /**
     * 我的钱包请求
     */
    private void getMyWalletUrl() {
        // Only the token is sent; it is replaced in onActivityResult after a login that stores a
        // different one.
        Map<String, String> map = new HashMap<>();
        map.put("token", token);
        // Tagging the request with this activity lets OkGo requests be cancelled by that tag.
        OkGo.post(HttpUtils.getMyWalletUrl)//
                .tag(this)//
                .params(map)//
                .execute(new StringDialogCallback(this) {
                    @Override
                    public void onError(Response<String> response) {
                        // Runs the callback's own error handling first, then hides the loader so a
                        // failed request doesn't leave the spinner turning.
                        super.onError(response);
                        setDissmisDialog();
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        String data = response.body();
                        Logger.json(data);
                        // The loader is hidden before parsing, so it goes away even when the body
                        // isn't valid JSON and the catch below runs.
                        setDissmisDialog();
                        Intent intent = new Intent();
                        try {
                            JSONObject jsonObject = new JSONObject(data);
                            if (jsonObject != null) {
                                String state = jsonObject.optString("state");
                                // Only state "200" updates the views and "-1" sends the user to
                                // log in; any other state leaves the screen unchanged.
                                if (state.equals("200")) {
                                    JSONArray jsonArray = jsonObject.optJSONArray("data");
                                    // Only the first element of data is read; a missing or empty
                                    // array leaves the previously shown values in place.
                                    if (jsonArray != null && jsonArray.length() > 0) {
                                        JSONObject object = jsonArray.getJSONObject(0);
                                        if (object != null) {
                                            String memberMoney = object.optString("memberMoney");//余额
                                            String liecoin = object.optString("dd");//丽币
                                            String integral = object.optString("integral");//积分
                                            String incomeNumInfo = object.optString("total");//我的收益
                                            // Stored before the defaults below, so a missing
                                            // is_dis becomes an empty string, which processClick
                                            // treats like "0".
                                            fxstatus = object.optString("is_dis");//分销状态
                                            // Empty or missing fields fall back to zero strings:
                                            // money and income as 0.00, coins and points as 0.
                                            if (TextUtils.isEmpty(memberMoney)) {
                                                memberMoney = "0.00";
                                            }
                                            if (TextUtils.isEmpty(liecoin)) {
                                                liecoin = "0";
                                            }
                                            if (TextUtils.isEmpty(integral)) {
                                                integral = "0";
                                            }
                                            if (TextUtils.isEmpty(incomeNumInfo)) {
                                                incomeNumInfo = "0.00";
                                            }
                                            integralNum = integral;
                                            // Income gets the 元 suffix; the other three values are
                                            // shown as the raw strings.
                                            incomeTxt.setText(incomeNumInfo + "元");
                                            livecoinTxt.setText(liecoin);
                                            integralTxt.setText(integral);
                                            balanceTxt.setText(memberMoney);
                                        }
                                    }
                                } else if (state.equals("-1")) {
                                    SmallFeatureUtils.Toast("请重新登录");
                                    intent.setClass(MyWalletActivity.this, LoginActivity.class);
                                    // Request code 1001 lets onActivityResult recognize the return
                                    // from login.
                                    startActivityForResult(intent, 1001);
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reads the token saved by login; for request 1001 with an unchanged token nothing is
        // refetched.
        String newToken = preferenceUtil.getString("token");
        if (requestCode == 1001 && TextUtils.equals(newToken, token)) {
            return;
        }
        // Every other case, such as a login that stored a different token or another request code,
        // adopts the stored token and reloads with the loader shown.
        token = newToken;
        setShowDialog();
        getMyWalletUrl();
    }
}
