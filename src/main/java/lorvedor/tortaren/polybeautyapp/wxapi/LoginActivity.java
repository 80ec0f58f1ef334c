/*
 * Signs the user in, either with phone and password against the app server or through Umeng
 * third-party authorization, and every successful server login ends with a login to the NetEase
 * NIM messaging service. Phone login checks the fields, posts phone, password and the JPush
 * registration id, saves the returned account data in preferenceUtil, then passes types, yxtoken,
 * accid, nickname and avatar to initNetCloudLogin. Third-party login runs authListener to
 * authorize and then umAuthListener to fetch the profile. That fills qqMap or weixinMap and calls
 * thirdTypeLogin, which either opens a bind screen or calls thirdTencentLogin, which in turn
 * reaches the same initNetCloudLogin. One loadingDialog is shared by all these stages and is
 * shown, retitled and dismissed across their callbacks.
 */
package lorvedor.tortaren.polybeautyapp.wxapi;

import android.content.Intent;
import android.graphics.Paint;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.jpush.android.api.JPushInterface;

import com.tortaren.myapp.prefs.CommonUtils;
import com.tortaren.myapp.prefs.PreferencesHelper;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.netease.nim.uikit.NimUIKit;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.StatusBarNotificationConfig;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.uinfo.UserService;
import com.netease.nimlib.sdk.uinfo.constant.UserInfoFieldEnum;
import com.orhanobut.logger.Logger;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import lorvedor.tortaren.polybeautyapp.R;
import lorvedor.tortaren.polybeautyapp.base.BaseActivity;
import lorvedor.tortaren.polybeautyapp.callback.StringDialogCallback;
import lorvedor.tortaren.polybeautyapp.config.preference.Preferences;
import lorvedor.tortaren.polybeautyapp.config.preference.UserPreferences;
import lorvedor.tortaren.polybeautyapp.dialog.LoginLoadingDialog;
import lorvedor.tortaren.polybeautyapp.http.HttpUtils;
import lorvedor.tortaren.polybeautyapp.loginModel.BindExistingActivity;
import lorvedor.tortaren.polybeautyapp.loginModel.FirstRegisterActivity;
import lorvedor.tortaren.polybeautyapp.loginModel.ResetPasswordActivity;
import lorvedor.tortaren.polybeautyapp.main.MainActivity;
import lorvedor.tortaren.polybeautyapp.myModel.activity.AboutUsActivity;
import lorvedor.tortaren.polybeautyapp.utils.AppManager;
import lorvedor.tortaren.polybeautyapp.utils.MD5Utils;
import lorvedor.tortaren.polybeautyapp.utils.SmallFeatureUtils;
import lorvedor.tortaren.polybeautyapp.utils.StatusBarUtil;
import lorvedor.tortaren.polybeautyapp.utils.nimchat.DemoCache;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 用户登录界面
 **/
public class LoginActivity extends BaseActivity {
    /**
     * ButterKnife fills these view fields in initViews from R.layout.activity_login, so they are
     * null until initViews has run.
     */
    @BindView(R.id.activity_login_loginphoneEdtxt)
    EditText loginphoneEdtxt;
    @BindView(R.id.activity_login_loginpswEdtxt)
    EditText loginpswEdtxt;
    @BindView(R.id.activity_login_loginforgetTxt)
    TextView loginforgetTxt;
    @BindView(R.id.activity_login_loginTxt)
    TextView loginTxt;
    @BindView(R.id.activity_login_registerTxt)
    TextView registerTxt;
    @BindView(R.id.third_party_loginweChatImg)
    ImageView loginweChatImg;
    @BindView(R.id.third_party_loginqqImg)
    ImageView loginqqImg;
    @BindView(R.id.third_party_loginweboImg)
    ImageView loginweboImg;
    @BindView(R.id.activity_login_checkBox)
    CheckBox checkBox;
    @BindView(R.id.activity_login_loginProtocolTxt)
    TextView loginProtocolTxt;
    /**
     * A single progress dialog reused for every login stage: the code swaps its title and image
     * between the loading, error and success states instead of building new dialogs.
     */
    private LoginLoadingDialog.Builder loadingDialog;

    /**
     * Time in milliseconds of the last back press that showed the exit hint. It stays 0 until
     * then, so the first press always shows the hint.
     */
    private long mExitTime;
    /**
     * The JPush registration id read in initViews. It is written to preferences under "regid", and
     * both login requests read it back from there.
     */
    private String registerid;
    /**
     * The "loginType" intent extra. After a NIM login success, an empty value means set RESULT_OK
     * and finish; any other value means open MainActivity after a one-second delay.
     */
    private String logintype;
    /**
     * Set to false while the phone login request is in flight, and set back to true by the HTTP
     * and NIM callbacks.
     */
    private boolean canclick=true;


    @Override
    public int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    public void initViews() {
        // Binding must come first because every line below touches the bound views.
        ButterKnife.bind(this);
        StatusBarUtil.setImgTransparent(this);
        // mShareAPI is used by the third-party clicks in processClick and by onActivityResult. It
        // is only assigned here, so those depend on initViews having run.
        mShareAPI =UMShareAPI.get(LoginActivity.this);
        loadingDialog=new LoginLoadingDialog.Builder(this);
        // create() builds the dialog once. Later stages only change its title and image and call
        // show or dismiss on this builder.
        loadingDialog.setTitle("登录中...").setLoadImg(R.drawable.loadimg_icon).create();
        if (getIntent()!=null){
            logintype=getIntent().getStringExtra("loginType");
        }
       // Fills the fields with the loginPhone and password that the last successful phone login
       // saved. A missing value becomes an empty string.
       String phone = preferenceUtil.getString("loginPhone");
        phone=TextUtils.isEmpty(phone)?"":phone;
        loginphoneEdtxt.setText(phone);
        String password=preferenceUtil.getString("password");
        password=TextUtils.isEmpty(password)?"":password;
        loginpswEdtxt.setText(password);
        // Underlines the protocol link and smooths its text.
        loginProtocolTxt.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        loginProtocolTxt.getPaint().setAntiAlias(true);
         registerid=  JPushInterface.getRegistrationID(getApplicationContext());
       // The registration id can be empty right after JPush starts. The loop then calls
       // getRegistrationID ten more times back to back with no delay and keeps the last result,
       // which can still be empty.
       if (TextUtils.isEmpty(registerid)){
           for (int i=0;i<10;i++){
               registerid=JPushInterface.getRegistrationID(getApplicationContext());
           }
       }
        // The regid stored here is the value getLocalLogin and thirdTencentLogin later send to the
        // server.
        preferenceUtil=new PreferencesHelper(getApplicationContext());
        preferenceUtil.putString("regid",registerid);
        Logger.d("registerid--->"+registerid);
    }

    @Override
    public void initListener() {
        // Every clickable view routes to processClick through this activity's listener.
        loginforgetTxt.setOnClickListener(this);
        loginforgetTxt.setOnClickListener(this);
        loginTxt.setOnClickListener(this);
        registerTxt.setOnClickListener(this);
        checkBox.setOnClickListener(this);
        loginProtocolTxt.setOnClickListener(this);
        loginqqImg.setOnClickListener(this);
        loginweChatImg.setOnClickListener(this);
        loginweboImg.setOnClickListener(this);

    }

    @Override
    public void initData() {

    }

    @Override
    public void processClick(View view) {
        Intent intent=new Intent();
        switch (view.getId()){
            case R.id.activity_login_checkBox: // 是否显示密码
                // The checkbox state switches the password field between plain text and masked
                // dots.
                if (checkBox.isChecked()){
                    loginpswEdtxt.setTransformationMethod(HideReturnsTransformationMethod.getInstance());

                }else {
                    loginpswEdtxt.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }

                break;
            case R.id.activity_login_loginforgetTxt: // 忘记密码
                intent.setClass(LoginActivity.this,ResetPasswordActivity.class);
                startActivity(intent);
                break;
            case R.id.activity_login_registerTxt:  // 跳转到马上注册界面
                intent.putExtra("visitType","firstType");
                intent.setClass(LoginActivity.this, FirstRegisterActivity.class);
                startActivity(intent);

                break;
            case R.id.activity_login_loginTxt:  // 点击登录
                // With no network connection, a network dialog is shown and no request is sent.
                if (!SmallFeatureUtils.isConnect(LoginActivity.this)) {
                    SmallFeatureUtils. getNetDialog(LoginActivity.this);
                }
                else {
                    getLocalLogin();
                }
                break;
            case R.id.activity_login_loginProtocolTxt: // 登录服务协议
                intent.putExtra("httpType","loginprotocol");
                intent.setClass(LoginActivity.this,AboutUsActivity.class);
                startActivity(intent);

                break;
            case R.id.third_party_loginqqImg: // qq登录
                // Starts the OAuth flow for the chosen platform. Its result comes back through
                // onActivityResult into mShareAPI, which then calls authListener.
                mShareAPI.doOauthVerify(LoginActivity.this, SHARE_MEDIA.QQ, authListener);

                break;
            case R.id.third_party_loginweChatImg: // 微信登录
                mShareAPI.doOauthVerify(LoginActivity.this,SHARE_MEDIA.WEIXIN,authListener);

                break;
            case R.id.third_party_loginweboImg: // 微博登录
                mShareAPI.doOauthVerify(LoginActivity.this,SHARE_MEDIA.SINA,authListener);

                break;

        }

    }

    /**
     * Checks the phone and password fields in order and stops at the first failure with a toast.
     * It then posts the credentials; on a reply whose state is not 400, it saves the account data
     * and continues with initNetCloudLogin.
     */
    private void getLocalLogin(){
        // The phone number is trimmed and lower-cased, and this same value is saved as loginPhone
        // on success.
        String loginPhone = loginphoneEdtxt.getText().toString().trim().toLowerCase();
        String loginpsw=  loginpswEdtxt.getText().toString().trim();

        if (TextUtils.isEmpty(loginPhone)){
            SmallFeatureUtils.Toast("请输入手机号");
            return;
        }
        if (!CommonUtils.isPhoneNumber(loginPhone)){
            SmallFeatureUtils.Toast("请输入正确的手机号");
            return;
        }
        if (TextUtils.isEmpty(loginpsw))
        {
            SmallFeatureUtils.Toast("请输入密码");
            return;
        }
        // The trimmed password must be 8 to 16 characters inclusive: 7 fails this check, 17 fails
        // the next one, and 8 or 16 pass both.
        if (loginpsw.length()<8){
            SmallFeatureUtils.Toast("最少输入8位密码");
            return;
        }
        if (loginpsw.length()>16){
            SmallFeatureUtils.Toast("最多输入16位密码");
            return;
        }
        canclick=false;
        loadingDialog.setTitle("登录中...").setLoadImg(R.drawable.loadimg_icon);
        loadingDialog.show();
        // Signs out of any current NIM session before a new login begins.
        NIMClient.getService(AuthService.class).logout();
        MD5Utils.encodeStr(loginpsw);
        // The id initViews stored; it may be empty if JPush had none.
        String regid= preferenceUtil.getString("regid");

        Map<String,String>map=new HashMap<>();
         map.put("phone",loginPhone);
         map.put("password",loginpsw);
         map.put("regid",regid);
        OkGo.<String>post(HttpUtils.loginUrl)
                .tag(this)
                .cacheKey("getLocalLogin")
                .params(map)
                .execute(new StringDialogCallback(this) {
                    @Override
                    public void onError(Response<String> response) {
                        // The parent StringDialogCallback handling runs first, then the local
                        // toast and dialog dismissal.
                        super.onError(response);
                        SmallFeatureUtils.Toast("请求失败,请重试...");
                        loadingDialog.dismiss();
                        canclick=true;
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        // canclick is reset as soon as any reply arrives, before the body is
                        // parsed.
                        canclick=true;
                        String json = response.body();
                        Logger.json(json);

                        try {
                            // A body that is not JSON throws JSONException, which the catch below
                            // handles by dismissing the dialog and showing a retry toast.
                            JSONObject object=new JSONObject(json);
                            if (object!=null){
                                String state = object.optString("state");
                                object.optString("msg");
                                // Only state "400" counts as a failure; every other state goes to
                                // the data branch. The error title and icon stay up for one second
                                // before a background thread dismisses the dialog.
                                if (state.equals("400")) { // 请求密码错误或其他问题
                                    loadingDialog.setTitle("手机号或密码有误!");
                                    loadingDialog.setLoadImg(R.drawable.error_icon);
                                    new Thread(new Runnable() {
                                        @Override
                                        public void run() {
                                            try {
                                                Thread.sleep(1000);
                                                loadingDialog.dismiss();
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                        }
                                    }).start();
                                }
                                else {
                                  // getJSONObject throws JSONException when "data" is missing or
                                  // not an object, so that case lands in the catch below.
                                  JSONObject    jsonObject = object.getJSONObject("data");
                                     if (jsonObject!=null){
                                         String types = jsonObject.optString("types");
                                         String token = jsonObject.optString("token");
                                         String accid = jsonObject.optString("accid");
                                         String yxtoken = jsonObject.optString("yxtoken");
                                         String avatarStr = jsonObject.optString("avatar");
                                         String nickname = jsonObject.optString("nickname");
                                         // loginNum, uid, token, phone and password are saved
                                         // before the NIM step, so they remain stored whatever NIM
                                         // returns.
                                         preferenceUtil.putString("loginNum", jsonObject.optString("loginNum"));
                                         String uid = jsonObject.optString("uid");
                                          preferenceUtil.putString("uid",uid);
                                         preferenceUtil.putString("token",token);
                                         preferenceUtil.putString("loginPhone",loginPhone);
                                         preferenceUtil.putString("password",loginpsw);
                                         // types decides between ordinary and expert users in
                                         // initNetCloudLogin; accid and yxtoken are the NIM
                                         // credentials.
                                         initNetCloudLogin(types,yxtoken,accid,nickname,avatarStr);
                                     }
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            loadingDialog.dismiss();
                            SmallFeatureUtils.Toast("请求失败,请重试...");
                        }
                    }
                });
    }


    /**
     * Logs in to NIM with accid and yxtoken, and on every outcome stores logintype as "ordinary"
     * when types is "1" and "expert" otherwise. On success it also sets the NIM account, sends
     * nickname and avatar to the NIM profile and applies notification settings. onFailed and
     * onException also set the success title and open MainActivity after one second, finishing
     * this activity.
     */
    private void initNetCloudLogin(final String  types, final String  yxtokenStr, final String  accid, String nickname, final String  avatarStr){
              // 登录到网易云信
        final LoginInfo info = new LoginInfo(accid,yxtokenStr);
        RequestCallback<LoginInfo> callback =
                new RequestCallback<LoginInfo>() {
                    @Override
                    public void onSuccess(LoginInfo param) {
                        canclick=true;
                        // Records the passed accid in DemoCache and the account NIM returned in
                        // NimUIKit.
                        DemoCache.setAccount(accid);
                        Logger.d("账号："+param.getAccount());

                        NimUIKit.setAccount(param.getAccount());

                        // Name and avatar are sent to the NIM user profile. The update result is
                        // only logged, so it never changes what happens next.
                        Map<UserInfoFieldEnum,Object> map=new HashMap<UserInfoFieldEnum, Object>(1);
                        map.put(UserInfoFieldEnum.Name,nickname);
                        map.put(UserInfoFieldEnum.AVATAR,avatarStr);


                        preferenceUtil.putString("nickname",nickname);
                        NIMClient.getService(UserService.class).updateUserInfo(map).setCallback(new RequestCallbackWrapper<Void>() {
                            @Override
                            public void onResult(int code, Void result, Throwable exception) {
                                Logger.d("code--->"+code);
                            }
                        });
                        preferenceUtil.putString("yxtoken",yxtokenStr);
                        preferenceUtil.putString("accid",accid);
                        // "1" means an ordinary user. Any other value is stored as expert,
                        // including the empty string optString gives when the server left types
                        // out.
                        if (types.equals("1")){
                           preferenceUtil.putString("logintype","ordinary"); //普通用户
                        }
                        else {
                            preferenceUtil.putString("logintype","expert");

                        }
                        final Intent intent=new Intent();
                        // Without a loginType extra, RESULT_OK is set and the activity finishes at
                        // once without opening MainActivity. With loginType, the success state
                        // shows for one second, then a background thread starts MainActivity and
                        // this activity stays open.
                        if (TextUtils.isEmpty(logintype)) {

                            loadingDialog.setTitle("登录成功");
                            loadingDialog.setLoadImg(R.drawable.success_icon);
                                   setResult(RESULT_OK,intent);
                                   loadingDialog.dismiss();
                            AppManager.getAppManager().finishActivity(LoginActivity.this);
                        }
                        else {
                                      loadingDialog.setTitle("登录成功");
                                     loadingDialog.setLoadImg(R.drawable.success_icon);
                                   new Thread(new Runnable() {
                                       @Override
                                       public void run() {
                                           try {
                                               Thread.sleep(1000);
                                               loadingDialog.dismiss();
                                               intent.setClass(LoginActivity.this, MainActivity.class);
                                               startActivity(intent);
                                           } catch (Exception e) {
                                               e.printStackTrace();
                                           }
                                       }
                                   }).start();

                        }
                        // Notification settings are applied only on this success path, after the
                        // navigation above has been started.
                        initNotificationConfig();

                          }

                    @Override
                    public void onFailed(int code) {
                        // On NIM failure, the user type is still stored and the user still reaches
                        // MainActivity after one second, so a messaging login error does not block
                        // entering the app.
                        canclick=true;
                        Logger.d( "登录错误码："+code);
                        if (types.equals("1")){
                            preferenceUtil.putString("logintype","ordinary"); //普通用户
                        }
                        else {
                            preferenceUtil.putString("logintype","expert");

                        }
                        loadingDialog.setTitle("登录成功");
                        loadingDialog.setLoadImg(R.drawable.success_icon);
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    Thread.sleep(1000);
                                    loadingDialog.dismiss();
                                    Intent intent=new Intent();
                                    intent.setClass(LoginActivity.this, MainActivity.class);
                                    startActivity(intent);
                                    AppManager.getAppManager().finishActivity(LoginActivity.this);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }).start();
                    }
                    @Override
                    public void onException(Throwable exception) {
                        // Ends the same way as onFailed, except the dialog is dismissed right away
                        // before its title changes.
                        loadingDialog.dismiss();
                        exception.printStackTrace();
                        canclick=true;
                        if (types.equals("1")){
                            preferenceUtil.putString("logintype","ordinary"); //普通用户
                        }
                        else {
                            preferenceUtil.putString("logintype","expert");

                        }
                        loadingDialog.setTitle("登录成功");
                        loadingDialog.setLoadImg(R.drawable.success_icon);
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    Thread.sleep(1000);
                                    loadingDialog.dismiss();
                                    Intent intent=new Intent();
                                    intent.setClass(LoginActivity.this, MainActivity.class);
                                    startActivity(intent);
                                    AppManager.getAppManager().finishActivity(LoginActivity.this);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }).start();
                    }
                };
        // The callback above runs when NIM reports the login result.
        NIMClient.getService(AuthService.class).login(info).setCallback(callback);
    }

    @Override
    public void onPause() {
        // Closes the dialog whenever the activity leaves the foreground. The null check covers a
        // pause before initViews has created the dialog.
        if(loadingDialog!=null)
        loadingDialog.dismiss();
        super.onPause();
    }

    /**
     * 配置通知
     */
    private void initNotificationConfig() {
        // 初始化消息提醒配置
        NIMClient.toggleNotification(UserPreferences.getNotificationToggle());

        // 加载状态栏配置
        StatusBarNotificationConfig statusBarNotificationConfig = UserPreferences.getStatusConfig();
        // When no status bar config has been saved yet, the DemoCache default is used and saved,
        // so later calls find it in UserPreferences.
        if (statusBarNotificationConfig == null) {
            statusBarNotificationConfig = DemoCache.getNotificationConfig();
            UserPreferences.setStatusConfig(statusBarNotificationConfig);
        }
        // 更新配置
        NIMClient.updateStatusBarNotificationConfig(statusBarNotificationConfig);
    }

    /**
     * 保存登录信息
     */
    private void saveLoginInfo(final String account, final String token) {
        // Writes account and token through Preferences, a store separate from preferenceUtil.
        Preferences.saveUserAccount(account);
        Preferences.saveUserToken(token);
    }

    @Override
    public void onBackPressed() {
        Logger.d("什么情况啊--->"+(System.currentTimeMillis() - mExitTime));
        // Double press to exit: a press more than 2000 ms after the last hint shows the hint and
        // restarts the window, while a press within it closes the whole app through AppManager.
        // For example, presses at T and T+1500 exit, but presses at T and T+2500 each show the
        // hint.
        if (System.currentTimeMillis() - mExitTime > 2000) {
            SmallFeatureUtils.Toast("再按一次退出应用");
            mExitTime = System.currentTimeMillis();
        } else {
            AppManager.getAppManager().AppExit(LoginActivity.this);
        }
    }


    /**第三方登录授权回调，授权完成后获取用户信息*/
    UMAuthListener authListener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {
            // Shown as soon as authorization starts; the other three callbacks each dismiss it.
            loadingDialog.show();
        }

        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
            loadingDialog.dismiss();
            Logger.d("授权数据");
            Logger.d(data.toString());


            if (data!=null) {

                String iconurl = TextUtils.isEmpty(data.get("iconurl")) ? data.get("profile_image_url") : "";
                String name = TextUtils.isEmpty(data.get("name")) ? data.get("screen_name") : "";
                String accessToken = TextUtils.isEmpty(data.get("accessToken")) ? data.get("access_token") : "";

                // The openid goes into the platform's map now because thirdTypeLogin later reads
                // map.get("openid"). QQ takes it from "uid" and WeChat from "openid".
                if (platform == SHARE_MEDIA.SINA) {
                            String  openid  = data.get("uid");

                } else if (platform == SHARE_MEDIA.QQ) {

                    String  openid  = data.get("uid");
                    qqMap.put("openid",openid);

                } else if (platform == SHARE_MEDIA.WEIXIN) {
                    String  openid = data.get("openid");
                    weixinMap.put("openid",openid);

                }

                // Requests the user profile; the result arrives in umAuthListener, which continues
                // the login.
                mShareAPI.getPlatformInfo(LoginActivity.this,platform, umAuthListener);
            }
        }

        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable t) {
            loadingDialog.dismiss();
            SmallFeatureUtils.Toast("授权失败");
        }

        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {
            loadingDialog.dismiss();
            SmallFeatureUtils.Toast("取消授权");
        }
    };


    /**
     * Turns the platform profile into request fields in qqMap or weixinMap and starts
     * thirdTypeLogin. The maps already hold the openid put in by authListener.
     */
    private UMAuthListener umAuthListener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {

        }

        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
            Logger.d("获取授权信息");
            Logger.d(data.toString());

            if (platform == SHARE_MEDIA.SINA) {
            }
            else if (platform == SHARE_MEDIA.QQ) {

                String  name  = data.get("name");
                String  sex  = data.get("sex");
                // sex is converted to the server's codes: missing gives "0", "男" (male) gives "1",
                // and any other value gives "2".
                if (TextUtils.isEmpty(sex)){ // 象征0
                    sex="0";
                }else {
                    if (sex.equals("男")){
                        sex="1";
                    }else {
                        sex="2";
                    }
                }
                String  iconurl  = data.get("iconurl");
                String  unionid  = data.get("unionid");
                qqMap.put("nickname",name);
                qqMap.put("sex",sex);
                qqMap.put("headimgurl",iconurl);
                qqMap.put("nickname",name);
                qqMap.put("unionid",unionid);
                // type names the platform for the otherData request; the same name is passed as
                // thirdType, which is later used for binding or otherlogins.
                qqMap.put("type","qq");
               thirdTypeLogin("qq",qqMap);

            }
            else if (platform == SHARE_MEDIA.WEIXIN) {

                String  name = data.get("name");
                String  sex =  data.get("sex");
                String  province = data.get("province");
                String  city = data.get("city");
                String  country = data.get("country");
                String  iconurl = data.get("iconurl");
                String  unionid = data.get("unionid");
                // Same sex coding as the QQ branch above.
                if (TextUtils.isEmpty(sex)){ // 象征0
                        sex="0";
                }else {
                    if (sex.equals("男")){
                        sex="1";
                    }else {
                        sex="2";
                    }
                }
                weixinMap.put("nickname",name);
                weixinMap.put("sex",sex);
                weixinMap.put("province",province);
                weixinMap.put("city",city);
                weixinMap.put("country",country);
                weixinMap.put("headimgurl",iconurl);
                weixinMap.put("unionid",unionid);
                weixinMap.put("type","weixin");
                thirdTypeLogin("weixin",weixinMap);

            }
        }

        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable t) {
            SmallFeatureUtils.Toast("授权失败");
        }

        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {
            SmallFeatureUtils.Toast("取消授权");
        }
    };
    /**
     * Assigned in initViews and used by the OAuth clicks and by onActivityResult.
     */
    private UMShareAPI mShareAPI=null;
    /**
     * Per-platform request bodies filled across two callbacks. They are fields so the openid added
     * during authorization is still present when the profile arrives. Keys are overwritten between
     * attempts, never cleared.
     */
    private Map<String,String> weixinMap=new HashMap<>();
    private Map<String,String> qqMap=new HashMap<>();
    private Map<String,String> weiboMap=new HashMap<>();

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Logger.d("requestCode--" + requestCode + "--resultCode-" + resultCode + "---data--" + data);

        // Passes the platform SDK's activity result to Umeng, which then calls the matching
        // listener.
        mShareAPI.onActivityResult(requestCode, resultCode, data);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


    // 根据type 进行判断
    private  void thirdTypeLogin(final String  thirdType,Map<String,String>map){
            // Posts the collected profile to otherData. With state "200" and data.status "1", it
            // opens BindExistingActivity with openid and thirdType; any other status goes straight
            // to thirdTencentLogin.
            loadingDialog.setTitle("登录中...").setLoadImg(R.drawable.loadimg_icon);
            loadingDialog.show();
             // openid is read before the request so the callbacks can pass it on.
             final String openid=map.get("openid");
        OkGo.<String>post(HttpUtils.baseUrl+"otherData")
                .tag(this)
                .cacheKey("getLocalLogin")
                .params(map)
                .execute(new StringDialogCallback(this) {
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        loadingDialog.dismiss();
                        SmallFeatureUtils.Toast("网络不给力，加载失败");
                    }
                    @Override
                    public void onSuccess(Response<String> response) {
                        String json = response.body();
                        Logger.json(json);
                        final Intent intent=new Intent();
                        Logger.d("登录本地服务器");
                        try {
                            JSONObject object=new JSONObject(json);
                            if (object!=null){
                                String state = object.optString("state");
                                object.optString("msg");
                                // Replies with any state other than "200" are ignored here.
                                if (state.equals("200")) {
                                    JSONObject jsonObject = object.optJSONObject("data");
                                    String statuss = jsonObject.optString("status");
                                            if (statuss.equals("1")) {  // 去绑定
                                                intent.putExtra("openid",openid);
                                                intent.putExtra("thirdType",thirdType);
                                                intent.setClass(LoginActivity.this,BindExistingActivity.class);
                                                startActivity(intent);
                                            }else {
                                                thirdTencentLogin(thirdType,openid);
                                            }

                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }



    /**第三方登录*/
    private void thirdTencentLogin(String type,String openid){
        // Posts regid, openid and type to otherlogins. A "200" reply is saved like the phone
        // login's data, without a password, and passed to initNetCloudLogin. The phone field's
        // current text is saved as loginPhone even though it is not sent.
        String loginPhone = loginphoneEdtxt.getText().toString().trim().toLowerCase();
        String regid= preferenceUtil.getString("regid");
        Map<String,String>map=new HashMap<>();
        map.put("regid",regid);  // 极光推送唯一标志
        map.put("openid",openid);
        map.put("type",type);

        OkGo.<String>post(HttpUtils.baseUrl+"otherlogins")
                .tag(this)
                .cacheKey("thirdTencentLogin")
                .params(map)
                .execute(new StringDialogCallback(this) {
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        SmallFeatureUtils.Toast("网络不给力，加载失败");
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        String json = response.body();
                        Logger.json(json);
                        Intent intent=new Intent();
                        try {
                            JSONObject object=new JSONObject(json);
                            if (object!=null){
                                String state = object.optString("state");
                                if (state.equals("200")){
                                    JSONObject    jsonObject = object.optJSONObject("data");
                                    if (jsonObject!=null){
                                        String types = jsonObject.optString("types");
                                        String token = jsonObject.optString("token");
                                        String accid = jsonObject.optString("accid");
                                        String yxtoken = jsonObject.optString("yxtoken");
                                        String avatarStr = jsonObject.optString("avatar");
                                        String nickname = jsonObject.optString("nickname");
                                        String  uid= jsonObject.optString("uid");
                                        preferenceUtil.putString("uid",uid);
                                        preferenceUtil.putString("token",token);
                                        preferenceUtil.putString("loginPhone",loginPhone);
                                        initNetCloudLogin(types,yxtoken,accid,nickname,avatarStr);
                                    }
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }
}
