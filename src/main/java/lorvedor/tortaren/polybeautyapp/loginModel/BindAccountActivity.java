/*
 * Binds a third-party login, identified by the openid and thirdType intent extras, to a phone
 * account. thirdLogin validates the phone and password, posts them with regid, openid and type to
 * the otherBind endpoint, and stores the returned uid, token and phone. initNetCloudLogin then
 * logs into NetEase IM with the returned accid and yxtoken. IM success updates the IM nickname and
 * avatar, stores the IM credentials and login type, and opens MainActivity. IM failure stores only
 * the login type, opens MainActivity and finishes this screen. An IM exception keeps the user here
 * with a retry toast.
 */
package lorvedor.tortaren.polybeautyapp.loginModel;

import android.content.Intent;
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

/**
 *   进行绑定的界面
 */
public class BindAccountActivity extends BaseActivity {

    @BindView(R.id.activity_bindaccount_leftlayout)
    LinearLayout leftlayout;
    @BindView(R.id.activity_bindaccount_headRelayout)
    RelativeLayout headRelayout;
    @BindView(R.id.activity_bindaccount_loginphoneEdtxt)
    EditText loginphoneEdtxt;
    @BindView(R.id.activity_bindaccount_pswEdtxt)
    EditText pswEdtxt;

    @BindView(R.id.activity_bindaccount_rotationLoadView)
    RotationLoadingView rotationLoadView;     //  加载controll
    @BindView(R.id.activity_bindaccount_finishLoginTxt)
    TextView finishLoginTxt;

    /**
     * Set from the "openid" extra in initViews and sent unchanged; it stays null if the extra is
     * absent.
     */
    private String openid;
    /**
     * Read from the "thirdType" extra and passed to thirdLogin as the request's type parameter.
     */
    private String thirdType;   //  第三方的类型

    /**
     * 显示等待动画
     */
    public void showLoadingDialog() {
        // Made visible before the animation starts; setDialogDissmis undoes both steps in reverse
        // order.
        rotationLoadView.setVisibility(View.VISIBLE);
        rotationLoadView.startRotationAnimation();
    }

    /**
     * 隐藏等待动画
     */
    public void setDialogDissmis() {
        rotationLoadView.stopRotationAnimation();
        rotationLoadView.setVisibility(View.GONE);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_bind_account;
    }

    @Override
    public void initViews() {
        // Must run first, because the lines below read headRelayout and the generated binding
        // throws if a required view is missing.
        ButterKnife.bind(this);
        // marginTop is inherited; the header is pushed down by exactly the status bar height.
        marginTop = SmallFeatureUtils.getStatusBarHeight(BindAccountActivity.this);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) headRelayout.getLayoutParams();
        params.setMargins(0, marginTop, 0, 0);
        headRelayout.setLayoutParams(params);
        if (getIntent() != null){
            openid = getIntent().getStringExtra("openid");
            thirdType = getIntent().getStringExtra("thirdType");
        }
    }

    @Override
    public void initListener() {
        // Both listeners route clicks to processClick below.
        finishLoginTxt.setOnClickListener(this);
        leftlayout.setOnClickListener(this);
    }

    @Override
    public void initData() {

    }

    @Override
    public void processClick(View v) {
        switch (v.getId()) {
            case R.id.activity_bindaccount_leftlayout:       //  左按钮
                // Finishes this screen through AppManager instead of calling finish() directly.
                AppManager.getAppManager().finishActivity(BindAccountActivity.this);
                break;
            case R.id.activity_bindaccount_finishLoginTxt:  //  完成绑定
                thirdLogin(thirdType);
                break;
        }
    }

    /**
     * 第三方登录
     * @param type    第三方登录的类型
     */
    private void thirdLogin(String type) {
        // Trimmed and lower-cased, then declared final because the success callback saves it.
        final String loginPhone = loginphoneEdtxt.getText().toString().trim().toLowerCase();
        String password = pswEdtxt.getText().toString().trim();
        // Checks run in order and only the first failure is shown. For example, phone valid and
        // password "abc123" (6 chars) gives the 8-character toast. Lengths 8 to 16 inclusive,
        // after trimming, pass.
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
        } else {
            // The loading view appears only once every check has passed, so a rejected form never
            // leaves it spinning.
            showLoadingDialog();
            String regid = preferenceUtil.getString("regid");
            Map<String, String> parsms = new HashMap<>();
            parsms.put("phone", loginPhone);
            parsms.put("password", password);
            parsms.put("regid", regid);
            parsms.put("openid", openid);
            parsms.put("type", type);
            // tag(this) ties the request to this activity for OkGo's tag-based cancelling.
            OkGo.<String>post(HttpUtils.baseUrl + "otherBind")
                    .tag(this)
                    .cacheKey("thirdLogin")
                    .params(parsms)
                    .execute(new StringDialogCallback(BindAccountActivity.this) {
                        @Override
                        public void onError(Response<String> response) {
                            // The toast and hiding come after the parent callback's own error
                            // handling.
                            super.onError(response);
                            SmallFeatureUtils.Toast("网络不给力，加载失败");
                            setDialogDissmis();
                        }

                        @Override
                        public void onSuccess(Response<String> response) {
                            // Hidden as soon as the reply arrives; the IM login that follows runs
                            // without the loading view.
                            setDialogDissmis();
                            String data = response.body();
                            Intent intent = new Intent();
                            try {
                                JSONObject jsonObject = new JSONObject(data);
                                if (jsonObject != null) {
                                    // optString returns "" for a missing key, so equals below
                                    // cannot throw. For example, {"state":"400","msg":"x"} shows
                                    // "x" and stops. Any other state, missing included, reads
                                    // "data".
                                    String code = jsonObject.optString("state");
                                    String msg = jsonObject.optString("msg");
                                    if (code.equals("400")) {
                                        SmallFeatureUtils.Toast(msg);
                                    } else {
                                        JSONObject jsonObject1 = jsonObject.optJSONObject("data");
                                        // When "data" is absent nothing more happens: no toast and
                                        // no navigation.
                                        if (jsonObject1 != null) {
                                            String types = jsonObject1.optString("types");
                                            String token = jsonObject1.optString("token");
                                            String accid = jsonObject1.optString("accid");
                                            String yxtoken = jsonObject1.optString("yxtoken");
                                            String avatar = jsonObject1.optString("avatar");
                                            String nickname = jsonObject1.optString("nickname");
                                            String uid = jsonObject1.optString("uid");
                                            // Saved before the IM login, so uid, token and phone
                                            // persist even if that login fails.
                                            preferenceUtil.putString("uid", uid);
                                            preferenceUtil.putString("token", token);
                                            //保存手机号
                                            preferenceUtil.putString("loginPhone", loginPhone);
                                            initNetCloudLogin(types, yxtoken, accid, nickname, avatar);
                                        }
                                    }
                                }
                            } catch (JSONException e) {
                                // Unparseable bodies are only printed; the user sees no message.
                                e.printStackTrace();
                            }
                        }
                    });
        }
    }

    private void initNetCloudLogin(final String types, final String yxtokenStr, final String accid, final String nickname, final String avatarStr) {
        // Built from the accid and yxtoken returned by otherBind, not from the phone and password.
        LoginInfo info = new LoginInfo(accid, yxtokenStr);
        RequestCallback<LoginInfo> callback =
                new RequestCallback<LoginInfo>() {
                    @Override
                    public void onSuccess(LoginInfo param) {
                        setDialogDissmis();
                        Logger.d("账号：" + param.getAccount());
                        NimUIKit.setAccount(param.getAccount());
                        //更新云信用户资料
                        Map<UserInfoFieldEnum, Object> fields = new HashMap<UserInfoFieldEnum, Object>(1);
                        fields.put(UserInfoFieldEnum.Name, nickname);
                        fields.put(UserInfoFieldEnum.AVATAR, avatarStr);
                        preferenceUtil.putString("nickname", nickname);
                        // The profile update result is only logged; navigation below does not wait
                        // for it.
                        NIMClient.getService(UserService.class).updateUserInfo(fields)
                                .setCallback(new RequestCallbackWrapper<Void>() {
                                    @Override
                                    public void onResult(int code, Void result, Throwable exception) {
                                        Logger.d("code--->" + code);
                                    }
                                });
                        preferenceUtil.putString("yxtoken", yxtokenStr);
                        preferenceUtil.putString("accid", accid);
                        // Only "1" maps to ordinary. Any other value, including "" when "types"
                        // was missing, maps to expert.
                        if (types.equals("1")) {
                            preferenceUtil.putString("logintype", "ordinary");
                        } else {
                            preferenceUtil.putString("logintype", "expert");
                        }
                        // Unlike onFailed, this path opens MainActivity without finishing this
                        // activity.
                        Intent intent = new Intent();
                        intent.putExtra("loginNum", "");
                        intent.setClass(BindAccountActivity.this, MainActivity.class);
                        startActivity(intent);
                    }

                    @Override
                    public void onFailed(int code) {
                        setDialogDissmis();
                        Logger.d("登录错误码：" + code);
                        if (types.equals("1")) {
                            preferenceUtil.putString("logintype", "ordinary");
                        } else {
                            preferenceUtil.putString("logintype", "expert");
                        }
                        Intent intent = new Intent();
                        intent.setClass(BindAccountActivity.this, MainActivity.class);
                        startActivity(intent);
                        AppManager.getAppManager().finishActivity(BindAccountActivity.this);
                    }

                    @Override
                    public void onException(Throwable exception) {
                        // The screen stays open, so tapping complete again repeats the whole bind
                        // request.
                        setDialogDissmis();
                        SmallFeatureUtils.Toast("请重试");
                        exception.printStackTrace();
                        Logger.d(exception.getMessage());
                    }
                };

        // 调用登录接口，登录的结果通过RequestCallback对象返回
        NIMClient.getService(AuthService.class).login(info).setCallback(callback);
    }
}
