/*
 * Launcher screen that sets up Magic Window mLink and Umeng, logs into NetEase IM with the saved
 * account, stores the JPush registration id, and then decides which screen to open. A launch that
 * carries a URI goes to the mLink router, which dispatches to the handlers registered in
 * registerForMLinkCallback to open voucher, live, goods or staff screens. A launch without a URI
 * goes to checkYYB, whose failure path routes by link parameters, the saved token and the
 * firstEnter flag. With no token and firstEnter still true, the server's is_on answer picks the
 * guide (WelcomeActivity) or login. Most routes finish this screen through AppManager once the
 * next screen has started.
 */
package lorvedor.tortaren.polybeautyapp.startupModel;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;

import cn.jpush.android.api.JPushInterface;
import cn.magicwindow.MLinkAPIFactory;
import cn.magicwindow.MWConfiguration;
import cn.magicwindow.MagicWindowSDK;
import cn.magicwindow.Session;
import cn.magicwindow.mlink.MLinkCallback;
import cn.magicwindow.mlink.MLinkIntentBuilder;
import cn.magicwindow.mlink.YYBCallback;

import com.tortaren.myapp.prefs.PreferencesHelper;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.netease.nim.uikit.NimUIKit;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.StatusCode;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.orhanobut.logger.Logger;
import com.umeng.analytics.MobclickAgent;

import lorvedor.tortaren.polybeautyapp.base.BaseActivity;
import lorvedor.tortaren.polybeautyapp.employeeDemeanorModel.EmployeeDetailsActivity;
import lorvedor.tortaren.polybeautyapp.http.HttpUtils;
import lorvedor.tortaren.polybeautyapp.liveModel.activity.LivePlayerActivity;
import lorvedor.tortaren.polybeautyapp.main.MainActivity;
import lorvedor.tortaren.polybeautyapp.myModel.activity.MyVouchersActivity;
import lorvedor.tortaren.polybeautyapp.shopmallModel.activity.CommodityDetailsActivity;
import lorvedor.tortaren.polybeautyapp.utils.AppManager;
import lorvedor.tortaren.polybeautyapp.utils.nimchat.DemoCache;
import lorvedor.tortaren.polybeautyapp.wxapi.LoginActivity;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @ Describe  引导界面  该界面登录后也用于跳转其它界面
 */
public class StartUpActivity extends BaseActivity {

    /**
     * Login token read from preferences in initViews. An empty value sends routing to the guide
     * check or to login instead of MainActivity.
     */
    private String token ;
    /**
     * JPush registration id. It is saved under regid even when it is still empty after the extra
     * reads.
     */
    private String registerid;



    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public void initViews() {
        // Assigns the preferenceUtil field that loginNetCloud, the YYB callback and
        // getGuideImgListUrl all read, so it has to come before any of them.
        preferenceUtil = new PreferencesHelper(getApplicationContext());
        // Registers the mLink handlers before the router or checkYYB calls below can dispatch to
        // them.
        initMW();
        MobclickAgent.setScenarioType(StartUpActivity.this, MobclickAgent.EScenarioType.E_UM_NORMAL);

        token = preferenceUtil.getString("token");
        // The IM login result arrives later through a callback, and the routing below does not
        // wait for it.
        loginNetCloud();
        registerid = JPushInterface.getRegistrationID(getApplicationContext());

        // An empty id leads to ten more reads. The loop does not stop early, so the value kept is
        // whatever the tenth read returned.
        if (TextUtils.isEmpty(registerid)){
            for (int i=0;i<10;i++){
                registerid = JPushInterface.getRegistrationID(getApplicationContext());
            }
        }

        preferenceUtil.putString("regid", registerid);
        //保存用户手机注册码

        Intent intent = getIntent();
        if (intent!=null){
            Logger.d("getIntent().getData()--->"+getIntent().getData());

            // A launch URI goes to the mLink router, which dispatches it to the handlers from
            // registerForMLinkCallback. This screen then closes.
            if (intent.getData()!= null){
                MLinkAPIFactory.createAPI(StartUpActivity.this).router(StartUpActivity.this, intent. getData());
                AppManager.getAppManager().finishActivity(this);

            }else{

                // Without a URI, onSuccess only closes this screen. onFailed does the normal
                // routing by link parameters, token and firstEnter.
                MLinkAPIFactory.createAPI(this).checkYYB(StartUpActivity.this, new YYBCallback() {
                    @Override
                    public void onFailed(Context context) {
                        // Defaults to true, so an install that has never stored the flag gets the
                        // guide check. WelcomeActivity.firstEnit later stores false.
                        boolean firstEnter = preferenceUtil.getBoolean("firstEnter", true);
                        String action = intent == null ? null : intent.getAction();
                        if (Intent.ACTION_VIEW.equals(action) && intent.getData() != null) {
                            Uri uri = intent.getData();
                            if (uri != null) {
                                String intType = uri.getQueryParameter("intType");
                                String goodsId = uri.getQueryParameter("goodsId");
                                // No intType: a logged-out first launch asks the server about the
                                // guide, a logged-out later launch opens login, and a saved token
                                // opens MainActivity.
                                if (TextUtils.isEmpty(intType)) {
                                    if (TextUtils.isEmpty(token)){
                                        if (firstEnter) {
                                            getGuideImgListUrl();
                                        }else{
                                            gotoLoginAct();
                                        }
                                    }else{
                                        gotoMainAct();
                                    }
                                    //如果用户已经登录直接跳转至主界面，否则跳转至登录界面
                                } else {
                                    // For intType 1, getActivities starts MainActivity and
                                    // CommodityDetailsActivity as one stack, so leaving the
                                    // details screen lands on the main screen. inviturl carries
                                    // the whole link URI.
                                    if (intType.equals("1")) { // 进入商品详情界面
                                        Intent intentMain =new Intent(StartUpActivity.this,MainActivity.class);
                                        Intent intentGoodsDetailsAct=new Intent(StartUpActivity.this,CommodityDetailsActivity.class);
                                        intentGoodsDetailsAct.putExtra("goodsId",goodsId);
                                        intentGoodsDetailsAct.putExtra("inviturl", uri.toString());
                                        Intent[] intents={intentMain,intentGoodsDetailsAct};
                                        PendingIntent pendingIntent= PendingIntent.getActivities(StartUpActivity.this,0,intents,0);
                                        try {
                                            pendingIntent.send();
                                        } catch (PendingIntent.CanceledException e) {
                                            e.printStackTrace();
                                        }
                                        AppManager.getAppManager().finishActivity(StartUpActivity.this);
                                    } else {
                                        // Any intType other than 1 falls back to the same token
                                        // and firstEnter routing as a link without intType.
                                        if (TextUtils.isEmpty(token)){
                                            if (firstEnter) {
                                                getGuideImgListUrl();
                                            }else{
                                                gotoLoginAct();
                                            }
                                        }else{
                                            gotoMainAct();
                                        }
                                    }
                                }
                            }
                        }else {
                            // Launches that are not ACTION_VIEW with data are routed the same way,
                            // by token first and then by firstEnter.
                            if (TextUtils.isEmpty(token)){
                                if (firstEnter) {
                                    getGuideImgListUrl();
                                }else{
                                    gotoLoginAct();
                                }
                            }else{
                                gotoMainAct();
                            }
                        }
                    }

                    @Override
                    public void onSuccess() {
                        // Only this screen is closed here; nothing else is started by this class
                        // on this path.
                        AppManager.getAppManager().finishActivity(StartUpActivity.this);
                    }
                });
            }
        }
    }

    /**
     * 已保存云信账号但云信未登录时（每次启动应用，经链接启动也经此处）用保存的账号登录云信
     */
    private void loginNetCloud() {
        // Returns early when IM is already logged in, so a repeated launch does not start a second
        // login.
        if (NIMClient.getStatus() == StatusCode.LOGINED) {
            return;
        }
        final String accid = preferenceUtil.getString("accid");
        String yxtoken = preferenceUtil.getString("yxtoken");
        // Both saved values are needed. If either one is empty, no login is attempted.
        if (TextUtils.isEmpty(accid) || TextUtils.isEmpty(yxtoken)) {
            return;
        }
        NIMClient.getService(AuthService.class).login(new LoginInfo(accid, yxtoken))
                .setCallback(new RequestCallbackWrapper<LoginInfo>() {
                    @Override
                    public void onResult(int code, LoginInfo result, Throwable exception) {
                        Logger.d("云信登录：" + code);
                        // Only code 200 records the account in DemoCache and NimUIKit. Any other
                        // code is only logged, and the app carries on without IM.
                        if (code == 200) {
                            DemoCache.setAccount(accid);
                            NimUIKit.setAccount(accid);
                        }
                    }
                });
    }

    /**
     * Turns on debug mode with the shown share-platform setting, starts the SDK, then registers
     * the link handlers. initViews calls this before any routing.
     */
    private void initMW(){
        MWConfiguration config = new MWConfiguration(StartUpActivity.this);
        config.setDebugModel(true).setSharePlatform(0);
        MagicWindowSDK.initSDK(config);
        registerForMLinkCallback(StartUpActivity.this);
    }

    /**
     * Sends loginType start, the same extra that WelcomeActivity.firstEnit and the default mLink
     * handler send, then closes this screen.
     */
    private void gotoLoginAct(){
        Intent intent=new Intent();
        intent.putExtra("loginType","start");
        intent.setClass(StartUpActivity.this, LoginActivity.class);
        startActivity(intent);
        AppManager.getAppManager().finishActivity(this);
    }
    private void gotoMainAct(){
        Intent intent=new Intent();
        intent.setClass(StartUpActivity.this,MainActivity.class);
        startActivity(intent);
        AppManager.getAppManager().finishActivity(this);
    }
    /**
     * Reached only from getGuideImgListUrl, when the server reports is_on equal to 1.
     */
    private void gotoWelcomeAct(){
        Intent intent=new Intent();
        intent.setClass(StartUpActivity.this,WelcomeActivity.class);
        startActivity(intent);
        AppManager.getAppManager().finishActivity(this);
    }

    /**
     * 注册魔窗 mLink 的跳转回调
     * @param mContext
     */
    private static void registerForMLinkCallback(final Context mContext) {
        // The default handler routes the same way as the launch path: firstEnter true opens the
        // guide, no token opens login, and otherwise MLinkIntentBuilder builds the MainActivity
        // intent. Its casts expect the callback context to be an AppCompatActivity.
        MLinkAPIFactory.createAPI(mContext).registerDefault(new MLinkCallback() {
            @Override
            public void execute(Map<String, String> paramMap, Uri uri, Context context) {
                // The method is static and has no activity fields, so a new PreferencesHelper is
                // built from the callback context.
                PreferencesHelper preferenceUtil = new PreferencesHelper(context);
                boolean firstEnter = preferenceUtil.getBoolean("firstEnter", true);
                String token = preferenceUtil.getString("token");

                Intent intent=new Intent();
                if (firstEnter) {
                    intent.setClass(context, WelcomeActivity.class);
                    context.startActivity(intent);
                    AppManager.getAppManager().finishActivity((AppCompatActivity) context);

                }else{
                    if (TextUtils.isEmpty(token)){
                        intent.putExtra("loginType","start");
                        intent.setClass(context, LoginActivity.class);
                        context.startActivity(intent);
                        AppManager.getAppManager().finishActivity((AppCompatActivity) context);
                    }else{
                        MLinkIntentBuilder.buildIntent(context, MainActivity.class);
                    }
                }

            }
        });
        // The voucher key opens MyVouchersActivity and reads no link parameters.
        MLinkAPIFactory.createAPI(mContext).register("jmhLinkCardsKey", new MLinkCallback() {
            @Override
            public void execute(Map<String,String> paramMap,Uri uri,Context mContext) {
                Intent intent = new Intent(mContext, MyVouchersActivity.class);
                // NEW_TASK lets the start work from a context that is not an activity. CLEAR_TOP
                // removes screens above an existing instance of the target.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TOP);
                mContext.startActivity(intent);
            }
        });

        MLinkAPIFactory.createAPI(mContext).register("jmhLinkLiveKey", new MLinkCallback() {
            @Override
            public void execute(Map<String, String> paramMap, Uri uri, Context mContext) {
                String rtmpStr = null;
                String roomId = null;
                String liveId = null;
                String streamName = null;
                String myLiveTheme = null;
                String myShareimg = null;
                // Values come from paramMap when the library supplies one, otherwise from the URI
                // query. A key missing from the chosen source leaves that value null. The mapping
                // is url to rtmpStr, roomid to roomIdStr, mid to liveId, theme to myLiveTheme and
                // sharimg to myShareimg.
                if (paramMap!=null){
                    rtmpStr = paramMap.get("url");
                    roomId = paramMap.get("roomid");
                    liveId = paramMap.get("mid");
                    streamName = paramMap.get("streamName");
                    myLiveTheme = paramMap.get("theme");
                    myShareimg = paramMap.get("sharimg");
                }else{
                    rtmpStr =uri.getQueryParameter("url");
                    roomId = uri.getQueryParameter("roomid");
                    liveId = uri.getQueryParameter("mid");
                    streamName = uri.getQueryParameter("streamName");
                    myLiveTheme = uri.getQueryParameter("theme");
                    myShareimg = uri.getQueryParameter("sharimg");
                }

                // Prints every parameter to stdout and to the logger. This has no effect on the
                // intent.
                if (paramMap!=null){
                    for(String key : paramMap.keySet()){
                        String value = paramMap.get(key);
                        System.out.println(key + "     " + value);
                        Logger.d(key + "     " + value);
                    }
                }

                Intent intent = new Intent(mContext, LivePlayerActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("rtmpStr", rtmpStr);
                bundle.putString("roomIdStr", roomId);
                bundle.putString("liveId", liveId);
                bundle.putString("streamName", streamName);
                bundle.putString("myLiveTheme", myLiveTheme);
                bundle.putString("myShareimg", myShareimg);
                // liveState is fixed at 1 for every link, whatever the parameters say.
                bundle.putString("liveState", "1");
                // The player gets its values inside the bundle nested under the extra named
                // bundle, not as top-level extras.
                intent.putExtra("bundle", bundle);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TOP);
                mContext.startActivity(intent);
            }
        });
        MLinkAPIFactory.createAPI(mContext).register("jmhLinkGoodsKey", new MLinkCallback() {
            @Override
            public void execute(Map<String, String> paramMap, Uri uri, Context mContext) {
                String goodsId = null;
                String uid = null;
                // id becomes goodsId and uid is sent as the inviturl extra. The intType 1 path in
                // initViews sends the whole URI under that same name.
                if (paramMap!=null){
                    goodsId = paramMap.get("id");
                    uid = paramMap.get("uid");
                }else{
                    goodsId =uri.getQueryParameter("id");
                    uid = uri.getQueryParameter("uid");
                }

                if (paramMap!=null){
                    for(String key : paramMap.keySet()){
                        String value = paramMap.get(key);
                        System.out.println(key + "     " + value);
                        Logger.d(key + "     " + value);
                    }
                }

                Intent intent = new Intent(mContext, CommodityDetailsActivity.class);
                intent.putExtra("goodsId",goodsId);
                intent.putExtra("inviturl",uid);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TOP);
                mContext.startActivity(intent);
            }
        });
        MLinkAPIFactory.createAPI(mContext).register("jmhLinkKey", new MLinkCallback() {
            @Override
            public void execute(Map<String, String> paramMap, Uri uri, Context mContext) {
                String staffnum = null;
                String staffactivityID = null;

                // number and a_id become the staffnum and staffactivityID extras for
                // EmployeeDetailsActivity.
                if (paramMap!=null){
                    staffnum = paramMap.get("number");
                    staffactivityID = paramMap.get("a_id");
                }else{
                    staffnum =uri.getQueryParameter("number");
                    staffactivityID = uri.getQueryParameter("a_id");
                }

                if (paramMap!=null){
                    for(String key : paramMap.keySet()){
                        String value = paramMap.get(key);
                        System.out.println(key + "     " + value);
                        Logger.d(key + "     " + value);
                    }
                }

                Intent intent = new Intent(mContext, EmployeeDetailsActivity.class);
                intent.putExtra("staffnum",staffnum);
                intent.putExtra("staffactivityID",staffactivityID);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TOP);
                mContext.startActivity(intent);
            }
        });
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initData() {

    }

    @Override
    public void processClick(View view) {

    }

    /**
     * 禁止返回键
     */
    @Override
    public void onBackPressed() {
        return;
    }

    @Override
    public void onPause() {
        // The Magic Window session is notified before the superclass in both onPause and onResume.
        Session.onPause(this);
        super.onPause();
    }

    @Override
    protected void onResume() {
        Session.onResume(this);
        super.onResume();
    }

    /**
     * 获取导航界面的图片链接
     */
    private void getGuideImgListUrl(){
        // type 1 is the only parameter sent. The server's is_on answer decides between the guide
        // and login.
        Map<String,String> paramsMap=new HashMap<>();
        paramsMap.put("type","1");
        OkGo.<String>post(HttpUtils.getGuideImgListUrl)
                .tag(this)
                .cacheKey("getGuideImgListUrl")
                .cacheMode(CacheMode.NO_CACHE)
                .params(paramsMap)
                .execute(new StringCallback(){
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        Logger.d(String.valueOf(response.body()));
                        // A failed request falls back to login, so the user is not left on this
                        // screen.
                        gotoLoginAct();
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        String data = response.body();
                        Logger.json(data);
                        try {
                            JSONObject jsonObject = new JSONObject(data);
                            // optInt gives 0 when is_on is absent or cannot be read as an int, and
                            // 0 leads to login. For example, is_on 1 opens the guide, while is_on
                            // 2 matches neither branch and opens nothing.
                            int isOn = jsonObject.optInt("is_on");  //是否显示新手引导页
                            String ison = String.valueOf(isOn);
                            if (TextUtils.isEmpty(ison))ison="0";
                            if (ison.equals("1")){
                                gotoWelcomeAct();
                            }else if(ison.equals("0")){
                                gotoLoginAct();
                            }
                        } catch (JSONException e) {
                            // A body that is not a JSON object also ends on login.
                            e.printStackTrace();
                            gotoLoginAct();
                        }
                    }
                });
    }
}
