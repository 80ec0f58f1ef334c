/*
 * Collects a nickname, password and sex for a phone number handed over by the previous screen, and
 * posts them to the registration endpoint. On a "200" state it stores the returned token and signs
 * in to the NIM chat service with the returned accid and yxtoken. Clicks on the back area,
 * password checkbox and finish button are dispatched by view id in processClick, and the radio
 * group updates sexStr. The canclick flag blocks a second registration request while one is in
 * flight. Every outcome of the chat login stores the chat credentials, shows the success dialog,
 * then opens MainActivity after a delay and closes this screen.
 */
package lorvedor.tortaren.polybeautyapp.loginModel;

import android.content.Intent;
import android.support.annotation.IdRes;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fm.openinstall.OpenInstall;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.uinfo.UserService;
import com.netease.nimlib.sdk.uinfo.constant.UserInfoFieldEnum;
import com.orhanobut.logger.Logger;

import lorvedor.tortaren.polybeautyapp.R;
import lorvedor.tortaren.polybeautyapp.base.BaseActivity;
import lorvedor.tortaren.polybeautyapp.dialog.LoadingDialog;
import lorvedor.tortaren.polybeautyapp.http.HttpUtils;
import lorvedor.tortaren.polybeautyapp.main.MainActivity;
import lorvedor.tortaren.polybeautyapp.utils.AppManager;
import lorvedor.tortaren.polybeautyapp.utils.MD5Utils;
import lorvedor.tortaren.polybeautyapp.utils.SmallFeatureUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 完成注册界面
 */

public class FinishRegisterActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener {

    /**
     * Bound by ButterKnife.bind in initViews; these fields must not be private because the binding
     * class assigns them directly.
     */
    @BindView(R.id.activity_finishregister_leftlayout)
    LinearLayout leftlayout;
    @BindView(R.id.activity_login_headRelayout)
    RelativeLayout headRelayout;
    @BindView(R.id.activity_finishregister_nicknameEdtxt)
    EditText nicknameEdtxt;
    @BindView(R.id.activity_finishregister_pswEdtxt)
    EditText pswEdtxt;
    @BindView(R.id.activity_finishregister_checkBox)
    CheckBox checkBox;
    @BindView(R.id.activity_finishregister_finishRegisterTxt)
    TextView finishRegisterTxt;
    @BindView(R.id.activity_finishregister_loginRadioGroup)
    RadioGroup loginRadioGroup;

    /**
     * Phone number verified on the previous screen, read from the "mobile" intent extra; it is
     * sent with the registration and saved as loginPhone after success, and stays null if the
     * extra is absent.
     */
    private String mobile;

    /**
     * Status bar height in pixels, used as the header's top margin.
     */
    private int marginTop;
    /**
     * Built once in initViews; showLoadingDialog and setDialogDissmis need initViews to have run
     * first, since before that this is null.
     */
    private LoadingDialog.Builder loadingDialog;
    /**
     * False while a registration request is in flight so repeated taps on the finish button do
     * nothing; both HTTP callbacks set it back to true.
     */
    private boolean canclick = true;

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
        return R.layout.activity_finish_register;
    }

    @Override
    public void initViews() {
        // Binding must come first because the lines below read headRelayout.
        ButterKnife.bind(this);
        if (getIntent() != null) {
            mobile = getIntent().getStringExtra("mobile");
        }
        // Pushes the header below the status bar, e.g. a 72 px status bar gives a 72 px top
        // margin; the cast requires the header's parent to be a LinearLayout.
        marginTop = SmallFeatureUtils.getStatusBarHeight(this);
        LinearLayout.LayoutParams headParams = (LinearLayout.LayoutParams) headRelayout.getLayoutParams();
        headParams.setMargins(0, marginTop, 0, 0);
        headRelayout.setLayoutParams(headParams);
        loadingDialog = new LoadingDialog.Builder(this);
        // The same builder is reused later, where initNetCloudLogin swaps its title and image to
        // the success state before dismissing it.
        loadingDialog.setTitle("注册中...").setLoadImg(R.drawable.loadimg_icon).create();
    }

    @Override
    public void initListener() {
        // The activity itself is the click listener for these three views, while the radio group
        // reports through onCheckedChanged instead.
        finishRegisterTxt.setOnClickListener(this);
        leftlayout.setOnClickListener(this);
        checkBox.setOnClickListener(this);
        loginRadioGroup.setOnCheckedChangeListener(this);
    }

    @Override
    public void initData() {

    }

    @Override
    public void processClick(View v) {
        Intent intent = new Intent();
        switch (v.getId()) {
            case R.id.activity_finishregister_leftlayout:
                // Closes this screen through AppManager rather than calling finish directly.
                AppManager.getAppManager().finishActivity(this);
                break;
            case R.id.activity_finishregister_checkBox:
                //显示密码
                if (checkBox.isChecked()) {
                    // HideReturnsTransformationMethod shows the password in clear text;
                    // PasswordTransformationMethod masks it again.
                    pswEdtxt.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    //隐藏密码
                    pswEdtxt.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
                break;
            case R.id.activity_finishregister_finishRegisterTxt:
                //完成注册
                if (canclick) {
                    //请求完成注册的接口
                    getReg();
                }
                break;
        }
    }

    //获取男生女生
    private String sexStr = "1";

    //完成注册请求的接口-----------每次请求后都设canclick为true
    private void getReg() {
        //判断昵称
        final String nicknameStr = nicknameEdtxt.getText().toString().trim();
        // Validation stops at the first failure with a toast: the trimmed nickname must be
        // non-empty and at most 11 characters, the trimmed password 8 to 16 characters; for
        // example a 7-character password stops at the minimum check and no request is sent.
        if (TextUtils.isEmpty(nicknameStr)) {
            SmallFeatureUtils.Toast("请输入昵称");
        } else {
            if (nicknameStr.length() > 11) {
                SmallFeatureUtils.Toast("昵称不多于11个");
            } else {
                //判断密码
                String password = pswEdtxt.getText().toString().trim();
                if (TextUtils.isEmpty(password)) {
                    SmallFeatureUtils.Toast("请输入密码");
                } else {
                    if (password.length() < 8) {
                        SmallFeatureUtils.Toast("最少8位密码");
                    } else {
                        if (password.length() > 16) {
                            SmallFeatureUtils.Toast("最多16位密码");
                        } else {
                            //将canclick赋为false
                            canclick = false;
                            //请求注册的接口
                            showLoadingDialog();
                            //加密密码
                            String md5_password = MD5Utils.encodeStr(password);
                            //获取regid
                            String regid = preferenceUtil.getString("regid");
                            // Request fields: the verified mobile, the password, the regid read
                            // from preferences, the nickname and the sex code "1" or "2" from the
                            // radio group.
                            Map<String, String> params = new HashMap<>();
                            params.put("mobile", mobile);
                            params.put("password", password);
                            params.put("regid", regid);
                            params.put("nickname", nicknameStr);
                            params.put("sex", sexStr);

                            // Tagged with this activity so OkGo can cancel the request by tag.
                            OkGo.post(HttpUtils.getRegUrl)
                                    .tag(this)
                                    .params(params)
                                    .execute(new StringCallback() {
                                        @Override
                                        public void onError(Response<String> response) {
                                            // On a network error the dialog is dismissed and
                                            // canclick reset so the user can retry.
                                            super.onError(response);
                                            SmallFeatureUtils.Toast("请求失败,请重试...");
                                            setDialogDissmis();
                                            //将canclick赋为true
                                            canclick = true;
                                        }

                                        @Override
                                        public void onSuccess(Response<String> response) {
                                            // Registration is reported to OpenInstall as soon as
                                            // the server answers, before the state field is
                                            // checked.
                                            OpenInstall.reportRegister();
                                            //将canclick赋为true
                                            canclick = true;
                                            String jsonresult = response.body();
                                            try {
                                                // Success needs state "200" plus a data object; any
                                                // other state, missing data or an unparsable body
                                                // toasts an error and dismisses the dialog, while on
                                                // success the dialog stays up until the chat login
                                                // callback dismisses it.
                                                JSONObject jsonObject = new JSONObject(jsonresult);
                                                if (jsonObject != null) {
                                                    String state = jsonObject.optString("state");
                                                    if (state.equals("200")) {
                                                        JSONObject dataObject = jsonObject.optJSONObject("data");
                                                        if (dataObject != null) {
                                                            //取出数据
                                                            //有token和用户id
                                                            String token = dataObject.optString("token");
                                                            // token and loginPhone are saved before the chat
                                                            // login starts, so they remain stored whatever that
                                                            // login returns.
                                                            preferenceUtil.putString("token", token);
                                                            //对应登录的手机号
                                                            preferenceUtil.putString("loginPhone", mobile);
                                                            //以下进行网易云的登录
                                                            String yxtoken = dataObject.optString("yxtoken");
                                                            String accid = dataObject.optString("accid");
                                                            // Hands the chat credentials and the nickname to the
                                                            // chat login, which finishes the flow.
                                                            initNetCloudLogin(yxtoken, accid, nicknameStr);
                                                        } else {
                                                            SmallFeatureUtils.Toast("注册失败");
                                                            setDialogDissmis();
                                                        }
                                                    } else {
                                                        SmallFeatureUtils.Toast("注册失败");
                                                        setDialogDissmis();
                                                    }
                                                }
                                            } catch (JSONException e) {
                                                e.printStackTrace();
                                                SmallFeatureUtils.Toast("请求失败,请重试...");
                                                setDialogDissmis();
                                            }
                                        }
                                    });
                        }
                    }
                }
            }
        }
    }

    /**
     * 进行网易云账号的登录
     *
     * @param yxtokenStr 账号key
     * @param accid      账号
     */
    private void initNetCloudLogin(final String yxtokenStr, final String accid, final String nickname) {
        // 登录账号 accid(必须) 账号key
        LoginInfo info = new LoginInfo(accid, yxtokenStr);
        // All three outcomes store the same yxtoken, accid and "ordinary" login type and move on
        // to MainActivity; only onSuccess also pushes the nickname to the chat profile and saves
        // it locally.
        RequestCallback<LoginInfo> callback =
                new RequestCallback<LoginInfo>() {

                    @Override
                    public void onSuccess(LoginInfo loginInfo) {
                        //服务器分给我们的账号唯一标识
                        Logger.d("账号：" + loginInfo.getAccount());
                        //存储网易云的yxtoken和accid,登录的类型
                        preferenceUtil.putString("yxtoken", yxtokenStr);
                        preferenceUtil.putString("accid", accid);
                        //普通登录
                        preferenceUtil.putString("logintype", "ordinary");
                        //在注册的同时设置用户昵称
                        Map<UserInfoFieldEnum, Object> fields = new HashMap<>(1);
                        // Only the Name field of the chat user profile is updated; the result code
                        // is only logged, so a failed update does not stop navigation.
                        fields.put(UserInfoFieldEnum.Name, nickname);
                        preferenceUtil.putString("nickname", nickname);
                        NIMClient.getService(UserService.class).updateUserInfo(fields).setCallback(new RequestCallbackWrapper<Void>() {
                            @Override
                            public void onResult(int code, Void result, Throwable exception) {
                                Logger.d("code--->" + code);
                            }
                        });
                        // Title and image are changed on the live dialog builder so the success
                        // state shows during the delay below.
                        loadingDialog.setTitle("登录成功");
                        loadingDialog.setLoadImg(R.drawable.success_icon);
                        // A background thread waits one second so the success state is visible,
                        // then dismisses the dialog, opens MainActivity and closes this screen
                        // through AppManager.
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    Thread.sleep(1000);
                                    setDialogDissmis();
                                    Intent intent = new Intent();
                                    intent.setClass(FinishRegisterActivity.this, MainActivity.class);
                                    startActivity(intent);
                                    AppManager.getAppManager().finishActivity(FinishRegisterActivity.this);
                                } catch (InterruptedException e) {
                                    e.printStackTrace();
                                }
                            }
                        }).start();
                    }

                    @Override
                    public void onFailed(int code) {
                        // The failure code is only logged; the flow continues as on success,
                        // except that the nickname is neither sent to the profile nor stored
                        // locally.
                        Logger.d("登录错误码：" + code);
                        preferenceUtil.putString("yxtoken", yxtokenStr);
                        preferenceUtil.putString("accid", accid);
                        preferenceUtil.putString("logintype", "ordinary");
                        loadingDialog.setTitle("登录成功");
                        loadingDialog.setLoadImg(R.drawable.success_icon);
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    Thread.sleep(1000);
                                    setDialogDissmis();
                                    Intent intent = new Intent();
                                    intent.setClass(FinishRegisterActivity.this, MainActivity.class);
                                    startActivity(intent);
                                    AppManager.getAppManager().finishActivity(FinishRegisterActivity.this);
                                } catch (InterruptedException e) {
                                    e.printStackTrace();
                                }
                            }
                        }).start();
                    }

                    @Override
                    public void onException(Throwable exception) {
                        // Same steps as onFailed, but the delay before moving on is three seconds
                        // instead of one.
                        preferenceUtil.putString("yxtoken", yxtokenStr);
                        preferenceUtil.putString("accid", accid);
                        preferenceUtil.putString("logintype", "ordinary");
                        loadingDialog.setTitle("登录成功");
                        loadingDialog.setLoadImg(R.drawable.success_icon);
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    Thread.sleep(3000);
                                    setDialogDissmis();
                                    Intent intent = new Intent();
                                    intent.setClass(FinishRegisterActivity.this, MainActivity.class);
                                    startActivity(intent);
                                    AppManager.getAppManager().finishActivity(FinishRegisterActivity.this);
                                } catch (InterruptedException e) {
                                    e.printStackTrace();
                                }
                            }
                        }).start();
                    }
                };
        // Login runs asynchronously; exactly one of the callback's three methods reports the
        // outcome.
        NIMClient.getService(AuthService.class).login(info)
                .setCallback(callback);
    }

    /**
     * 监听
     *
     * @param group     group
     * @param checkedId checkedId
     */
    @Override
    public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
        // Maps the checked radio button to the sex code sent with registration, boy to "1" and
        // girl to "2"; other ids leave sexStr unchanged, so "1" is the default when nothing is
        // picked.
        switch (checkedId) {
            //选择男生
            case R.id.activity_finishregister_selectBoyRadioBtn:
                sexStr = "1";
                break;
            //选择女生
            case R.id.activity_finishregister_selectGirlRadioBtn:
                sexStr = "2";
                break;
        }
    }
}
