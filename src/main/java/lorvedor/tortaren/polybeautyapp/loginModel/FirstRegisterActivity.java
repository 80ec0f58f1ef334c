/*
 * First registration step: requests an SMS code for a phone number, then posts the phone and the
 * typed code for checking, and on status "1" opens FinishRegisterActivity with the phone as the
 * "mobile" extra. A 60-second TimeCount disables the get-code text and shows the seconds left.
 * That countdown is cancelled early when the server says the number is already registered, when
 * its reply cannot be parsed, and in onDestroy. canclick blocks a second code check while one is
 * in flight, and the shared loading dialog is shown for each request and dismissed in every
 * callback.
 */
package lorvedor.tortaren.polybeautyapp.loginModel;

import android.content.Intent;
import android.graphics.Paint;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tortaren.myapp.prefs.CommonUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.orhanobut.logger.Logger;

import lorvedor.tortaren.polybeautyapp.R;
import lorvedor.tortaren.polybeautyapp.base.BaseActivity;
import lorvedor.tortaren.polybeautyapp.callback.StringDialogCallback;
import lorvedor.tortaren.polybeautyapp.dialog.LoadingDialog;
import lorvedor.tortaren.polybeautyapp.http.HttpUtils;
import lorvedor.tortaren.polybeautyapp.myModel.activity.AboutUsActivity;
import lorvedor.tortaren.polybeautyapp.utils.AppManager;
import lorvedor.tortaren.polybeautyapp.utils.SmallFeatureUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class FirstRegisterActivity extends BaseActivity {

    @BindView(R.id.activity_register_leftlayout)
    LinearLayout leftlayout;
    @BindView(R.id.activity_register_titleTxt)
    TextView titleTxt;
    @BindView(R.id.activity_register_phoneEditTxt)
    EditText phoneEditTxt;
    @BindView(R.id.activity_register_getCodeTxt)
    TextView getCodeTxt;
    @BindView(R.id.activity_register_codeEditTxt)
    EditText codeEditTxt;
    @BindView(R.id.activity_register_protocolTxt)
    TextView protocolTxt;
    @BindView(R.id.activity_register_nextRegisterTxt)
    TextView nextRegisterTxt;
    @BindView(R.id.activity_register_headRelayout)
    RelativeLayout headRelayout;

    /**
     * Status bar height in pixels, used as the header's top margin.
     */
    private int marginTop = 0;
    /**
     * Replaced by a new 60-second timer on each get-code tap, before the phone is validated;
     * onDestroy cancels whichever instance is current.
     */
    private TimeCount timeCount;
    private String visitType;
    private String openid;
    /**
     * False while a code check is in flight so repeated taps on the next button do nothing; both
     * callbacks of that request set it back to true.
     */
    private boolean canclick = true;

    /**
     * Built once in initViews with the "fetching" title and shared by both requests; it must exist
     * before showLoadingDialog or setDialogDissmis runs.
     */
    private LoadingDialog.Builder loadingDialog;

    /**
     * 显示对话框
     */
    public void showLoadingDialog() {
        loadingDialog.show();
    }

    public void setDialogDissmis() {
        loadingDialog.dismiss();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_first_register;
    }

    @Override
    public void initViews() {
        // Binding must come first because the lines below read headRelayout and protocolTxt.
        ButterKnife.bind(this);
        marginTop = SmallFeatureUtils.getStatusBarHeight(this);
        LinearLayout.LayoutParams headParams = (LinearLayout.LayoutParams) headRelayout.getLayoutParams();
        headParams.setMargins(0, marginTop, 0, 0);
        headRelayout.setLayoutParams(headParams);
        //设置字体下划线
        protocolTxt.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        if (getIntent() != null) {
            visitType = getIntent().getStringExtra("visitType");
            openid = getIntent().getStringExtra("openid");
        }
        // Dialog created once here; its title stays the same for both requests.
        loadingDialog = new LoadingDialog.Builder(this);
        loadingDialog.setTitle("获取中...").setLoadImg(R.drawable.loadimg_icon).create();
    }

    @Override
    public void initListener() {
        // The activity itself handles clicks for all four views through processClick.
        protocolTxt.setOnClickListener(this);
        leftlayout.setOnClickListener(this);
        nextRegisterTxt.setOnClickListener(this);
        getCodeTxt.setOnClickListener(this);
    }

    @Override
    public void initData() {

    }

    @Override
    public void processClick(View v) {
        Intent intent = new Intent();
        switch (v.getId()) {
            case R.id.activity_register_leftlayout:
                AppManager.getAppManager().finishActivity(this);
                break;
            // The get-code text is not guarded by canclick; while the countdown runs, onTick makes
            // it unclickable instead.
            case R.id.activity_register_getCodeTxt:
                getSmsCode();
                break;
            case R.id.activity_register_nextRegisterTxt:
                //进入下一个注册界面
                if (canclick) {
                    getCheckCode();
                }
                break;
            // Opens AboutUsActivity with httpType "loginprotocol" to show the agreement.
            case R.id.activity_register_protocolTxt:
                intent.putExtra("httpType", "loginprotocol");
                intent.setClass(this, AboutUsActivity.class);
                startActivity(intent);
                break;
        }
    }

    //实现验证码验证的接口
    private void getCheckCode() {
        // The phone is trimmed and lower-cased before validation, and the same string is sent and
        // passed to the next screen.
        final String phoneStr = phoneEditTxt.getText().toString().trim().toLowerCase();
        String code = codeEditTxt.getText().toString().trim();
        // Checks run in order and stop at the first failure with a toast: phone non-empty, phone
        // accepted by CommonUtils.isPhoneNumber, code non-empty.
        if (TextUtils.isEmpty(phoneStr)) {
            SmallFeatureUtils.Toast("请输入手机号");
        } else {
            //判断手机号的合法性
            if (!CommonUtils.isPhoneNumber(phoneStr)) {
                SmallFeatureUtils.Toast("请输入正确的手机号");
            } else {
                if (TextUtils.isEmpty(code)) {
                    SmallFeatureUtils.Toast("请输入验证码");
                } else {
                    canclick = false;
                    //请求数据
                    showLoadingDialog();
                    Map<String, String> params = new HashMap<>();
                    params.put("mobile", phoneStr);
                    params.put("code", code);
                    OkGo.post(HttpUtils.checkCodeUrl)
                            .tag(this)
                            .params(params)
                            .execute(new StringCallback() {
                                @Override
                                public void onError(Response<String> response) {
                                    super.onError(response);
                                    SmallFeatureUtils.Toast("请求失败,请重试...");
                                    setDialogDissmis();
                                    canclick = true;
                                }

                                @Override
                                public void onSuccess(Response<String> response) {
                                    // canclick and the dialog are reset first, so every reply,
                                    // even one that fails to parse, re-enables the next button.
                                    canclick = true;
                                    setDialogDissmis();
                                    String jsonresult = response.body();
                                    Logger.json(jsonresult);
                                    try {
                                        JSONObject jsonObject = new JSONObject(jsonresult);
                                        if (jsonObject != null) {
                                            String status = jsonObject.optString("status");
                                            String info = jsonObject.optString("info");
                                            // This endpoint reports success as status "1"; on any
                                            // other status its info message is toasted.
                                            if (status.equals("1")) {
                                                //跳转到完成注册界面
                                                Intent intent = new Intent();
                                                // FinishRegisterActivity reads this "mobile" extra
                                                // as the number to register.
                                                intent.putExtra("mobile",phoneStr);
                                                intent.setClass(FirstRegisterActivity.this, FinishRegisterActivity.class);
                                                startActivity(intent);
                                            } else {
                                                SmallFeatureUtils.Toast(info);
                                            }
                                        }
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                        SmallFeatureUtils.Toast("请求失败,请重试...");
                                    }
                                }
                            });
                }
            }
        }
    }

    private void getSmsCode() {
        // Total 60000 ms with a tick every 1000 ms, so the label counts down for about a minute.
        timeCount = new TimeCount(60000, 1000);
        String phone = phoneEditTxt.getText().toString().trim().toLowerCase();
        if (TextUtils.isEmpty(phone)) {
            SmallFeatureUtils.Toast("请输入手机号");
        } else {
            if (!CommonUtils.isPhoneNumber(phone)) {
                SmallFeatureUtils.Toast("请输入正确的手机号");
            } else {
                //请求短信验证码的网络请求接口
                showLoadingDialog();
                // The countdown starts before the request is sent, and onError does not cancel it,
                // so the button stays locked even when the request fails.
                timeCount.start();
                Map<String, String> params = new HashMap<>();
                params.put("mobile", phone);
                params.put("type", "register");
                OkGo.post(HttpUtils.getSmsCodeUrl)
                        .tag(this)
                        .params(params)
                        .execute(new StringDialogCallback(this) {
                            @Override
                            public void onError(Response<String> response) {
                                super.onError(response);
                                SmallFeatureUtils.Toast("请求失败,请重试...");
                                setDialogDissmis();
                            }

                            @Override
                            public void onSuccess(Response<String> response) {
                                setDialogDissmis();
                                String jsonResult = response.body();
                                Logger.d(jsonResult);
                                Logger.json(jsonResult);
                                try {
                                    JSONObject jsonObject = new JSONObject(jsonResult);
                                    if (jsonObject != null) {
                                        String info = jsonObject.optString("info");
                                        // The server's info text is always toasted; only the exact
                                        // already-registered message unlocks the button at once,
                                        // otherwise the countdown keeps it locked.
                                        SmallFeatureUtils.Toast(info);
                                        if ("手机号已注册".equals(info)) {
                                            //倒计时取消
                                            timeCount.cancel();
                                            getCodeTxt.setText("获取验证码");
                                            getCodeTxt.setClickable(true);
                                        }
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                    SmallFeatureUtils.Toast("请求失败,请重试...");
                                    // A parse failure also cancels the countdown and restores the
                                    // label so the user can retry immediately.
                                    timeCount.cancel();
                                    getCodeTxt.setText("获取验证码");
                                    getCodeTxt.setClickable(true);
                                }
                            }
                        });
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Stops pending ticks once the activity is gone; timeCount is still null if get-code was
        // never tapped.
        if (timeCount != null) {
            timeCount.cancel();
        }
        super.onDestroy();
    }

    //网络请求倒计时
    private class TimeCount extends CountDownTimer {
        /**
         * Countdown that locks the get-code text and shows whole seconds left until it finishes.
         */
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);//参数依次为总时长,和计时的时间间隔
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Clickability is set on every tick; the text shows whole seconds by integer division,
            // e.g. 42500 ms left shows 42.
            getCodeTxt.setClickable(false);
            getCodeTxt.setText(millisUntilFinished / 1000 + "秒后重试");
        }

        @Override
        public void onFinish() {
            // After the full interval the original label returns and the text can be tapped again.
            getCodeTxt.setText("获取验证码");
            getCodeTxt.setClickable(true);
        }
    }
}
