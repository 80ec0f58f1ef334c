/*
 * Lets a user apply to become a distributor by entering a real name and an ID card number, which
 * are checked locally and then posted to the server with the session token. initViews lays out the
 * header. When the starting intent carries a bundle, initViews shows the rejection label and
 * prefills the form from the serialized DistributeData through setPreViewData. The submit click
 * validates the inputs, starts the rotating progress view and calls getIsDistributionUrl. Its
 * callbacks stop the progress and then finish with RESULT_OK, send the user to log in, or show the
 * server message.
 */
package lorvedor.tortaren.polybeautyapp.goodsdistributeModel.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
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
import lorvedor.tortaren.polybeautyapp.goodsdistributeModel.bean.DistributeData;
import lorvedor.tortaren.polybeautyapp.http.HttpUtils;
import lorvedor.tortaren.polybeautyapp.utils.AppManager;
import lorvedor.tortaren.polybeautyapp.utils.IDCardUtil;
import lorvedor.tortaren.polybeautyapp.utils.SmallFeatureUtils;
import lorvedor.tortaren.polybeautyapp.wxapi.LoginActivity;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 申请成为分销商
 */

public class ApplyDistributorActivity extends BaseActivity {
    @BindView(R.id.base_backleftnoright_leftRelayout)
    RelativeLayout leftRelayout;
    @BindView(R.id.base_backleftnoright_headRelayout)
    RelativeLayout headRelayout;
    @BindView(R.id.base_backleftnoright_titleTxt)
    TextView titleTxt;
    @BindView(R.id.activity_applydistributor_realNameEdtxt)
    EditText realNameEdtxt;//姓名
    @BindView(R.id.activity_applydistributor_idcardNumEdtxt)
    EditText idcardNumEdtxt;//身份证编号
    @BindView(R.id.activity_applydistributor_loginPhoneTxt)
    TextView loginPhoneTxt;//登录账号手机号
    @BindView(R.id.activity_applydistributor_submitApplyText)
    TextView submitApplyText;//提交申请
    @BindView(R.id.activity_applydistributor_dismissalTxt)
    TextView dismissalTxt;
    @BindView(R.id.activity_applydistributor_circleProgress)
    RotationLoadingView mProgressView;
    /**
     * Set only when the activity is opened with a bundle; it stays null for a first application.
     */
    private DistributeData distributeData;

    @Override
    public int getLayoutId() {
        return R.layout.activity_apply_distributor;
    }

    @Override
    public void initViews() {
        ButterKnife.bind(this);
        // Adds the status bar height as a top margin so the header sits below the status bar; the
        // cast requires a LinearLayout parent.
        marginTop = SmallFeatureUtils.getStatusBarHeight(this);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) headRelayout.getLayoutParams();
        layoutParams.setMargins(0, marginTop, 0, 0);
        headRelayout.setLayoutParams(layoutParams);
        titleTxt.setText("申请分销商");
        if (getIntent() != null) {
            Bundle bundle = getIntent().getBundleExtra("bundle");
            if (bundle != null) {//不为null，则是驳回再申请
                distributeData = (DistributeData) bundle.getSerializable("distributeData");
                // The rejection label is visible only on resubmission, and setPreViewData must run
                // after distributeData has been assigned.
                dismissalTxt.setVisibility(View.VISIBLE);
                setPreViewData();
            } else {
                dismissalTxt.setVisibility(View.GONE);
            }
        }
        // Masks the stored login phone to its first three and last four characters, so 12345678901
        // becomes 123****8901; a stored value shorter than four characters makes substring throw.
        String phoneString = preferenceUtil.getString("loginPhone");
        String phoneStr = phoneString.substring(0, 3) + "****" + phoneString.substring(phoneString.length() - 4);
        loginPhoneTxt.setText(phoneStr);
    }

    @Override
    public void initListener() {
        leftRelayout.setOnClickListener(this);
        submitApplyText.setOnClickListener(this);
    }

    @Override
    public void initData() {

    }

    private void setPreViewData() {
        // An empty name or card field is written as blank text rather than left untouched, and a
        // missing reason falls back to a fixed label.
        if (distributeData != null) {
            String userName = distributeData.getUser_name();
            String userCard = distributeData.getUser_card();
            String dismissalReason = distributeData.getReturn_reason();
            if (TextUtils.isEmpty(userName)) {
                userName = "";
            }
            if (TextUtils.isEmpty(userCard)) {
                userCard = "";
            }
            if (TextUtils.isEmpty(dismissalReason)) {
                dismissalReason = "驳回原因";
            }
            realNameEdtxt.setText(userName);
            idcardNumEdtxt.setText(userCard);
            dismissalTxt.setText(dismissalReason);
        }
    }

    @Override
    public void processClick(View v) {
        switch (v.getId()) {
            case R.id.base_backleftnoright_leftRelayout:
                AppManager.getAppManager().finishActivity(this);
                break;
            case R.id.activity_applydistributor_submitApplyText://提交申请
                // Validation stops at the first failure: an empty name, a name that fails the
                // Chinese-name check, an empty ID number, then an ID number rejected by
                // IDCardUtil.
                String realNameStr = realNameEdtxt.getText().toString().trim();
                if (TextUtils.isEmpty(realNameStr)) {
                    SmallFeatureUtils.Toast("请输入您的真实姓名");
                    return;
                }
                if (!SmallFeatureUtils.isChineseName(realNameStr)) {
                    SmallFeatureUtils.Toast("请输入您的正确姓名");
                    return;
                }
                String idcardStr = idcardNumEdtxt.getText().toString().trim();
                if (TextUtils.isEmpty(idcardStr)) {
                    SmallFeatureUtils.Toast("请输入您的身份证号");
                    return;
                }
                if (!IDCardUtil.IDCardValidate(idcardStr)) {
                    SmallFeatureUtils.Toast("请输入正确的身份证号");
                    return;
                }
                // The spinner starts before the request is sent and is stopped at the top of
                // onSuccess or onError.
                showLoadingData();
                getIsDistributionUrl(realNameStr, idcardStr);//申请分销商
                break;

        }
    }

    private void showLoadingData() {
        mProgressView.setVisibility(View.VISIBLE);
        mProgressView.startRotationAnimation();
    }

    private void showDismissLoadingData() {
        mProgressView.setVisibility(View.GONE);
        mProgressView.stopRotationAnimation();
    }

    private void getIsDistributionUrl(String userName, String userCard) {
        // The inherited token goes with the name and ID number; a reply status of -1 is treated as
        // needing a fresh login.
        final Map<String, String> params = new HashMap<String, String>();
        params.put("token", token);
        params.put("user_name", userName);
        params.put("user_card", userCard);
        // Tagging with the activity lets OkGo find and cancel this request by that tag.
        OkGo.post(HttpUtils.getDistributorApplyUrl).tag(this)
                .params(params)
                .execute(new StringDialogCallback(this) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // The progress view is stopped first so it disappears whatever the reply
                        // contains.
                        showDismissLoadingData();
                        // Every occurrence of the text state in the body, keys and values alike,
                        // becomes status, which is why the status key is read below.
                        String result = response.body().replace("state", "status");
                        Logger.json(result);
                        Intent intent = new Intent();
                        try {
                            JSONObject object = new JSONObject(result);
                            if (object != null) {
                                String status = object.optString("status");
                                String msg = object.optString("msg");
                                // Status 200 is success: the server message is shown, RESULT_OK is
                                // returned to the caller, and the screen closes.
                                if (status.equals("200")) {
                                    SmallFeatureUtils.Toast(msg);
                                    setResult(RESULT_OK, new Intent());
                                    AppManager.getAppManager().finishActivity(ApplyDistributorActivity.this);
                                } else if (status.equals("-1")) {
                                    SmallFeatureUtils.Toast("请重新登录");
                                    intent.setClass(ApplyDistributorActivity.this, LoginActivity.class);
                                    startActivityForResult(intent, 1001);
                                } else {
                                    SmallFeatureUtils.Toast(msg);
                                }
                            }
                        } catch (JSONException e1) {
                            e1.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // The parent callback runs first, then the spinner is stopped, as in
                        // onSuccess.
                        super.onError(response);
                        showDismissLoadingData();
                    }
                });
    }
}
