/*
 * Registers a new phone account bound to a third-party login and then signs the user in. Clicking
 * finish runs thirdLogin, which validates the phone, password and SMS code, then posts them
 * together with openid, thirdType and a stored regid to the otherreg endpoint. From the reply it
 * stores uid, token and phone, and hands the IM credentials to initNetCloudLogin, which logs into
 * NIM and, on success or failure, records the login type, opens MainActivity and closes this
 * screen. getSmsCode requests a code and runs TimeCount, which locks the button during a 60-second
 * countdown; the spinner is shown before each request and hidden again in each of its callbacks.
 */
package lorvedor.tortaren.polybeautyapp.loginModel;

import android.content.Intent;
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
import com.lzy.okgo.model.Response;
import com.netease.nim.uikit.NimUIKit;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.uinfo.UserService;
import com.netease.nimlib.sdk.uinfo.constant.UserInfoFieldEnum;
import com.orhanobut.logger.Logger;

import lorvedor.tortaren.polybeautyapp.R;
import lorvedor.tortaren.polybeautyapp.appview.RotationLoadingView;
import lorvedor.tortaren.polybeautyapp.base.BaseActivity;
import lorvedor.tortaren.polybeautyapp.callback.StringDialogCallback;
import lorvedor.tortaren.polybeautyapp.http.HttpUtils;
import lorvedor.tortaren.polybeautyapp.main.MainActivity;
import lorvedor.tortaren.polybeautyapp.utils.AppManager;
import lorvedor.tortaren.polybeautyapp.utils.SmallFeatureUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class BindRegisterAccountActivity extends BaseActivity {
    @BindView(R.id.activity_bindregister_leftlayout)
    LinearLayout leftlayout;
    @BindView(R.id.activity_bindregister_headRelayout)
    RelativeLayout headRelayout;
    @BindView(R.id.activity_bindregister_loginphoneEdtxt)
    EditText loginphoneEdtxt;
    @BindView(R.id.activity_bindregister_pswEdtxt)
    EditText pswEdtxt;
    @BindView(R.id.activity_bindregister_codeEditTxt)
    EditText codeEditTxt;
    @BindView(R.id.activity_bindregister_getCodeTxt)
    TextView getCodeTxt;
    @BindView(R.id.activity_bindregister_rotationLoadView)
    RotationLoadingView rotationLoadView;
    @BindView(R.id.activity_bindregister_finishLoginTxt)
    TextView finishLoginTxt;
    /**
     * Read from the Intent in initViews and sent unchanged in the otherreg request, where
     * thirdType becomes the type field.
     */
    private String openid;
    private String thirdType;
    /**
     * A new timer replaces this one on every getSmsCode call, and the SMS reply handler cancels
     * whichever timer the field holds when it runs.
     */
    private TimeCount timeCount;

    /**
     * Makes the spinner visible and starts its animation; setDialogDissmis reverses both steps,
     * and each request path calls it once a callback arrives.
     */
    public void showLoadingDialog() {
        rotationLoadView.setVisibility(View.VISIBLE);
        rotationLoadView.startRotationAnimation();
    }

    /**
     * 取消等待进度框
     */
    public void setDialogDissmis() {
        rotationLoadView.stopRotationAnimation();
        rotationLoadView.setVisibility(View.GONE);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_bindregister_account;
    }

    @Override
    public void initViews() {
        ButterKnife.bind(this);
        marginTop = SmallFeatureUtils.getStatusBarHeight(this);
        // This layout puts the header inside a RelativeLayout, so the cast differs from the one in
        // BindExistingActivity; a mismatch would throw ClassCastException.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) headRelayout.getLayoutParams();
        params.setMargins(0, marginTop, 0, 0);
        headRelayout.setLayoutParams(params);


        if (getIntent() != null) {
            openid = getIntent().getStringExtra("openid");
            thirdType = getIntent().getStringExtra("thirdType");
        }
    }

    @Override
    public void initListener() {
        finishLoginTxt.setOnClickListener(this);
        leftlayout.setOnClickListener(this);
        getCodeTxt.setOnClickListener(this);
    }

    @Override
    public void initData() {

    }

    @Override
    public void processClick(View v) {
        switch (v.getId()) {
            case R.id.activity_bindregister_leftlayout://返回
                AppManager.getAppManager().finishActivity(this);
                break;
            case R.id.activity_bindregister_getCodeTxt://获取验证码
                getSmsCode();
                break;
            case R.id.activity_bindregister_finishLoginTxt://完成登录
                // Passes along the thirdType that came in with the Intent, so the server is told
                // which third-party channel is being bound.
                thirdLogin(thirdType);
                break;
            default:
                break;
        }

    }

    /**
     * Checks the fields in order and toasts only the first failure, sending nothing in that case.
     * For example, a valid phone with a 7-character password stops at the minimum check and a
     * 17-character one at the maximum, so only lengths 8 to 16 pass. The phone is trimmed and
     * lower-cased, the password only trimmed, and the code is checked only for being non-empty.
     */
    private void thirdLogin(final String thirdType) {
        final String loginPhone = loginphoneEdtxt.getText().toString().trim().toLowerCase();
        final String password = pswEdtxt.getText().toString().trim();
        String code = codeEditTxt.getText().toString().trim();
        if (TextUtils.isEmpty(loginPhone)) {
            SmallFeatureUtils.Toast("请输入手机号");
        } else if (!CommonUtils.isPhoneNumber(loginPhone)) {
            SmallFeatureUtils.Toast("请输入正确的手机号");
        } else if (TextUtils.isEmpty(password)) {
            SmallFeatureUtils.Toast("请输入密码");
        } else if (password.length() < 8) {
            SmallFeatureUtils.Toast("最少输入8位密码");
        } else if (password.length() > 16) {
            SmallFeatureUtils.Toast("最多输入16位密码");
        } else if (TextUtils.isEmpty(code)) {
            SmallFeatureUtils.Toast("请输入验证码");
        } else {
            showLoadingDialog();
            // regid comes from shared preferences and is sent exactly as stored.
            String regid = preferenceUtil.getString("regid");
            Map<String, String> map = new HashMap<>();
            map.put("mobile", loginPhone);
            map.put("password", password);
            map.put("regid", regid);
            map.put("openid", openid);
            map.put("code", code);
            map.put("type", thirdType);//第三方统一类型
            // The tag groups this request under the activity for OkGo's tag-based cancellation.
            OkGo.<String>post(HttpUtils.baseUrl + "otherreg")
                    .tag(this)
                    .cacheKey("thirdLogin")
                    .params(map)
                    .execute(new StringDialogCallback(this) {
                        @Override
                        public void onError(Response<String> response) {
                            super.onError(response);
                            SmallFeatureUtils.Toast("网络不给力，加载失败");
                            setDialogDissmis();
                        }

                        @Override
                        public void onSuccess(Response<String> response) {
                            setDialogDissmis();
                            String data = response.body();
                            Intent intent = new Intent();
                            try {
                                JSONObject object = new JSONObject(data);
                                if (object != null) {
                                    String state = object.optString("state");
                                    String msg = object.optString("msg");
                                    // A state of "400" shows the server's msg and leaves the user
                                    // on this screen; any other state is handled as success and
                                    // reads the data object.
                                    if (state.equals("400")) {
                                        SmallFeatureUtils.Toast(msg);
                                    } else {
                                        JSONObject data1 = object.optJSONObject("data");
                                        // When data is absent nothing further happens; the spinner
                                        // is already hidden and no navigation follows.
                                        if (data1 != null) {
                                            String types = data1.optString("types");//账号类型
                                            String token = data1.optString("token");
                                            String accid = data1.optString("accid");
                                            String yxtoken = data1.optString("yxtoken");
                                            String avatar = data1.optString("avatar");
                                            String nickname = data1.optString("nickname");
                                            String uid = data1.optString("uid");

                                            // These values are saved before the NIM login, so they
                                            // persist whichever NIM callback runs afterwards.
                                            preferenceUtil.putString("uid", uid);
                                            preferenceUtil.putString("token", token);
                                            preferenceUtil.putString("loginPhone", loginPhone);
                                            // types is passed through unchanged so that the NIM
                                            // callbacks can decide which logintype to store.
                                            initNetCloudLogin(types, yxtoken, accid, nickname, avatar);
                                        }
                                    }

                                }
                            } catch (JSONException e) {
                                // A body that is not valid JSON ends with the same toast as a
                                // network error.
                                e.printStackTrace();
                                SmallFeatureUtils.Toast("网络不给力，加载失败");
                            }
                        }

                    });

        }
    }

    /**
     * 登陆云信
     *
     * @param yxtokenStr
     * @param accid
     */
    private void initNetCloudLogin(final String types, final String yxtokenStr, final String accid, final String nickname, final String avatarStr) {
        // The NIM credentials are the accid and yxtoken taken from the otherreg reply.
        LoginInfo info = new LoginInfo(accid, yxtokenStr);
        final RequestCallback<LoginInfo> callback = new RequestCallback<LoginInfo>() {
            @Override
            public void onSuccess(LoginInfo param) {
                setDialogDissmis();
                Logger.d("账号：" + param.getAccount());
                // Registers the logged-in account with the NIM UI kit before the profile update
                // below is sent.
                NimUIKit.setAccount(param.getAccount());
                //更新用户信息
                Map<UserInfoFieldEnum, Object> fields = new HashMap<>(1);
                fields.put(UserInfoFieldEnum.Name, nickname);
                fields.put(UserInfoFieldEnum.AVATAR, avatarStr);
                preferenceUtil.putString("nickname", nickname);
                // The nickname and avatar update is fire-and-forget: its result is only logged,
                // and navigation below does not wait for it.
                NIMClient.getService(UserService.class).updateUserInfo(fields).setCallback(new RequestCallbackWrapper<Void>() {
                    @Override
                    public void onResult(int code, Void result, Throwable exception) {
                        Logger.d("code--->" + code);
                    }
                });

                preferenceUtil.putString("yxtoken", yxtokenStr);
                preferenceUtil.putString("accid", accid);
                // "1" stores ordinary; any other value, including an empty string when types was
                // missing, stores expert.
                if (types.equals("1")) {
                    preferenceUtil.putString("logintype", "ordinary");
                } else {
                    preferenceUtil.putString("logintype", "expert");
                }
                Intent i = new Intent();
                // Only this success path adds an empty loginNum extra; the onFailed path starts
                // MainActivity without it.
                i.putExtra("loginNum", "");
                i.setClass(BindRegisterAccountActivity.this, MainActivity.class);
                startActivity(i);
                AppManager.getAppManager().finishActivity(BindRegisterAccountActivity.this);
            }

            @Override
            public void onFailed(int code) {
                //如果绑定成功后登陆云信失败统一进入主页
                setDialogDissmis();
                Logger.d("登录错误码：" + code);
                if (types.equals("1")) {
                    preferenceUtil.putString("logintype", "ordinary");
                } else {
                    preferenceUtil.putString("logintype", "expert");
                }
                Intent i = new Intent();
                i.setClass(BindRegisterAccountActivity.this, MainActivity.class);
                startActivity(i);
                AppManager.getAppManager().finishActivity(BindRegisterAccountActivity.this);
            }

            @Override
            public void onException(Throwable exception) {
                setDialogDissmis();
                SmallFeatureUtils.Toast("请重试");
                exception.printStackTrace();
                Logger.d(exception.getMessage());
            }
        };
        NIMClient.getService(AuthService.class).login(info).setCallback(callback);
    }


    /**
     * 请求短信验证码
     */
    private void getSmsCode() {
        //设置计时
        timeCount = new TimeCount(60000, 1000);
        final String loginPhone = loginphoneEdtxt.getText().toString().trim().toLowerCase();
        if (TextUtils.isEmpty(loginPhone)) {
            SmallFeatureUtils.Toast("请输入手机号");
        } else if (!CommonUtils.isPhoneNumber(loginPhone)) {
            SmallFeatureUtils.Toast("请输入正确的手机号");
        } else {
            //显示等待提示
            showLoadingDialog();
            //开始计时
            timeCount.start();

            Map<String, String> map = new HashMap<>();
            map.put("mobile", loginPhone);
            // The SMS type is fixed to "register" because this screen always creates a new
            // account.
            map.put("type", "register");
            OkGo.<String>post(HttpUtils.getSmsCodeUrl)
                    .tag(this)
                    .params(map)
                    .execute(new StringDialogCallback(BindRegisterAccountActivity.this) {
                        @Override
                        public void onError(Response<String> response) {
                            super.onError(response);
                            SmallFeatureUtils.Toast("请求失败,请重试...");
                            setDialogDissmis();
                        }

                        @Override
                        public void onSuccess(Response<String> response) {
                            setDialogDissmis();
                            String data = response.body();
                            Logger.d(data);
                            Logger.json(data);
                            try {
                                JSONObject object = new JSONObject(data);
                                if (object != null) {
                                    String info = object.optString("info");
                                    SmallFeatureUtils.Toast(info);
                                    // When the reply matches the already-registered message, the
                                    // countdown is stopped and the button is restored so that
                                    // another code can be requested straight away.
                                    if ("手机号已注册".equals(info)) {
                                        timeCount.cancel();
                                        getCodeTxt.setText("获取验证码");
                                        getCodeTxt.setClickable(true);
                                    }
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }

                    });
        }
    }

    /**
     * Drives the code button while the countdown runs. Its callbacks touch getCodeTxt, so the
     * timer depends on this activity's views still being bound.
     */
    private class TimeCount extends CountDownTimer {
        /**
         * @param millisInFuture    总时长
         * @param countDownInterval 时间间隔
         */
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            getCodeTxt.setClickable(false);//防止重复点击
            getCodeTxt.setText(millisUntilFinished / 1000 + "秒后重试");
        }

        @Override
        public void onFinish() {
            getCodeTxt.setText("获取验证码");
            getCodeTxt.setClickable(true);

        }
    }

}
