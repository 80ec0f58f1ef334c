/*
 * Settings screen that shows the installed version, checks the server for a newer one, and sends
 * taps on its rows to cache clearing, password screens, about, feedback, update download or
 * logout. initViews binds the views and places the header below the status bar. initListener sends
 * every row to processClick, and initData reads the package versionName and then starts
 * getVersionUpdateUrl. A successful response goes through getUpdateVersion, which may open
 * hintUpDateDialog, and then through valueVersion, which sets isUpdate and the version label.
 * isUpdate is state shared across these steps: it decides whether a tap on the update row asks the
 * server again.
 */
package lorvedor.tortaren.polybeautyapp.myModel.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tortaren.myapp.widget.alertview.AlertView;
import com.tortaren.myapp.widget.alertview.OnItemClickListener;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.auth.AuthService;
import com.orhanobut.logger.Logger;

import lorvedor.tortaren.polybeautyapp.R;
import lorvedor.tortaren.polybeautyapp.apkupdate.DownLoadUtils;
import lorvedor.tortaren.polybeautyapp.apkupdate.DownloadApk;
import lorvedor.tortaren.polybeautyapp.base.BaseActivity;
import lorvedor.tortaren.polybeautyapp.http.HttpUtils;
import lorvedor.tortaren.polybeautyapp.utils.AppManager;
import lorvedor.tortaren.polybeautyapp.utils.DataCleanManager;
import lorvedor.tortaren.polybeautyapp.utils.SmallFeatureUtils;
import lorvedor.tortaren.polybeautyapp.wxapi.LoginActivity;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 系统设置
 */

public class SystemSettingsActivity extends BaseActivity {


    @BindView(R.id.base_backleftnoright_headRelayout)
    RelativeLayout headRelayout;
    @BindView(R.id.base_backleftnoright_leftRelayout)
    RelativeLayout leftRelayout;
    @BindView(R.id.base_backleftnoright_titleTxt)
    TextView titleTxt;
    @BindView(R.id.activity_systemset_clearLin)
    LinearLayout clearLin;
    @BindView(R.id.activity_systemset_changepswdLin)
    LinearLayout changepswdLin;
    @BindView(R.id.activity_systemset_paypswdLin)
    LinearLayout paypswdLin;
    @BindView(R.id.activity_systemset_aboutusLin)
    LinearLayout aboutusLin;
    @BindView(R.id.activity_systemset_feedbackLin)
    LinearLayout feedbackLin;
    @BindView(R.id.activity_systemset_updateLin)
    LinearLayout updateLin;
    @BindView(R.id.activity_systemset_versionnumTxt)
    TextView versionnumTxt;
    @BindView(R.id.activity_systemset_exitappBtn)
    TextView exitappBtn;

    /**
     * Status bar height in pixels, used as the header's top margin so the header starts below the
     * status bar.
     */
    private int marginTop;
    /**
     * versionName read from PackageManager in initData; valueVersion reuses it to restore the
     * plain label when no newer version exists.
     */
    private String version;
    /**
     * Starts true, so a tap on the update row asks the server even before the first response
     * arrives; valueVersion sets it to false once a check finds nothing newer.
     */
    private boolean isUpdate=true;


    @Override
    public int getLayoutId() {
        return R.layout.activity_system_settings;
    }

    @Override
    public void initViews() {
        // Must run before any @BindView field is touched, since those fields are null until bound.
        ButterKnife.bind(this);
        marginTop = SmallFeatureUtils.getStatusBarHeight(this);
        // The cast requires the header's parent to be a LinearLayout. For example, a status bar
        // height of 75 gives the header a 75 px top margin.
        LinearLayout.LayoutParams linearLayout = (LinearLayout.LayoutParams) headRelayout.getLayoutParams();
        linearLayout.setMargins(0, marginTop, 0, 0);
        headRelayout.setLayoutParams(linearLayout);

        headRelayout.setBackgroundColor(Color.parseColor("#ffffff"));
        titleTxt.setTextColor(Color.parseColor("#333333"));
        titleTxt.setText("系统设置");
    }

    @Override
    public void initListener() {
        leftRelayout.setOnClickListener(this);
        updateLin.setOnClickListener(this);
        clearLin.setOnClickListener(this);
        changepswdLin.setOnClickListener(this);
        paypswdLin.setOnClickListener(this);
        aboutusLin.setOnClickListener(this);
        feedbackLin.setOnClickListener(this);
        exitappBtn.setOnClickListener(this);
    }

    @Override
    public void initData() {
        PackageManager manager = this.getPackageManager();
        PackageInfo info = null;
        try {
            // Flags 0 requests no extra package details; only versionName is read.
            info = manager.getPackageInfo(this.getPackageName(), 0);
            version = info.versionName;
            versionnumTxt.setText("版本号" + version);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // Runs on every screen open, so the label can switch to the update notice without a tap.
        getVersionUpdateUrl();
    }
    public static boolean isMethodsCompat(int VersionCode) {
        int currentVersion = Build.VERSION.SDK_INT;
        return currentVersion >= VersionCode;
    }

    @Override
    public void processClick(View v) {
        // One Intent serves every branch; each branch sets its own target class, and only some
        // branches add extras.
        Intent intent = new Intent();
        switch (v.getId()) {
            case R.id.base_backleftnoright_leftRelayout:
                AppManager.getAppManager().finishActivity(this);
                break;
            case R.id.activity_systemset_clearLin:
                initClearDialog();
                break;
            case R.id.activity_systemset_changepswdLin:
                intent.setClass(this, ModifyPasswordActivity.class);
                startActivity(intent);
                break;
            case R.id.activity_systemset_paypswdLin:
                intent.setClass(this,ChangePaypswdActivity.class);
                startActivity(intent);
                break;
            case R.id.activity_systemset_aboutusLin:
                intent.putExtra("httpType","aboutus");
                intent.setClass(this, AboutUsActivity.class);
                startActivity(intent);
                break;
            case R.id.activity_systemset_feedbackLin:
                intent.setClass(this, FeedbackActivity.class);
                startActivity(intent);
                break;
            case R.id.activity_systemset_updateLin:
                // After a check that found no newer version, isUpdate is false and taps here do
                // nothing until the activity is created again.
                if(isUpdate){
                    getVersionUpdateUrl();
                }
                break;
            case R.id.activity_systemset_exitappBtn:
                // Logout order: drop the stored city, token and uid, sign out of the NIM
                // AuthService, close all activities AppManager tracks, then open LoginActivity
                // with loginType "main".
                preferenceUtil.remove("pronviceCity");
                preferenceUtil.remove("token");
                preferenceUtil.remove("uid");
                intent.putExtra("loginType","main");
                NIMClient.getService(AuthService.class).logout();
                AppManager.getAppManager().finishAllActivity();
                intent.setClass(this, LoginActivity.class);
                startActivity(intent);
                break;

        }
    }
    /**
     * 清除缓存
     */

    private void initClearDialog() {
        // Shown as the size when computing the cache size throws, so the dialog still opens.
        String cacheStr="0k";
        try {
           cacheStr = DataCleanManager.getTotalCacheSize(this);
        }catch (Exception e){
        }
        String startTime ="本次清除缓存"+cacheStr;
        // Position 0 is handled as confirmation and clears the cache; any other position does
        // nothing. The dialog can be dismissed by cancel.
        AlertView mAlertView = new AlertView("清除缓存", startTime, "取消", new String[]{"确定"}, null, this, AlertView.Style.Alert, new OnItemClickListener() {
            @Override
            public void onItemClick(Object o, int position) {
                switch (position) {
                    case 0:
                        //清除缓存
                        DataCleanManager.clearAllCache(SystemSettingsActivity.this);
                        break;
                    default:
                        break;
                }
            }
        });
        mAlertView.setCancelable(true);
        mAlertView.show();
    }

    /**
     * 弹窗提示
     * @param contentString
     */
    public void hintBackDialog(String contentString) {
        // The dialog is shown before setContentView because AlertDialog installs its own layout on
        // first show, which would replace content set earlier.
        final AlertDialog dialog = new AlertDialog.Builder(this).create();
        dialog.show();
        Window window = dialog.getWindow();
        window.setContentView(R.layout.hint_setpassword_layout);
        LinearLayout cancleLin = (LinearLayout) window.findViewById(R.id.hintlayout_setpassword_cancleLin);
        LinearLayout gosetLin = (LinearLayout) window.findViewById(R.id.hintlayout_setpassword_gosetLin);
        TextView titleTxt = (TextView) window.findViewById(R.id.hintlayout_setpassword_titleTxt);
        TextView cancleTxt = (TextView) window.findViewById(R.id.hintlayout_setpassword_goodTxt);
        TextView gosetTxt = (TextView) window.findViewById(R.id.hintlayout_setpassword_conclText);
        titleTxt.setText(contentString );
        cancleTxt.setText("取消");
        gosetTxt.setText("确定");
        cancleLin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        gosetLin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

    /**
     * 获取版本更新
     */
    private void getVersionUpdateUrl() {
        // token is the inherited session value. tag(this) groups the request under this activity,
        // and NO_CACHE sends every call to the network.
        final Map<String, String> params = new HashMap<>();
        params.put("token", token);
        OkGo.<String>post(HttpUtils.getVersionUpdateUrl).tag(this)//
                .cacheKey("getProbjectTypeListUrl")            //
                .cacheMode(CacheMode.NO_CACHE)
                .params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onError(Response<String> response) {
                        // A failed request only logs and shows a toast; isUpdate and the label
                        // stay as they were.
                        super.onError(response);
                        Logger.d(String.valueOf(response.body()));
                        Logger.d("网络什么情况");
                        SmallFeatureUtils.Toast("请求失败，请重试...");
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        String updateVersionStr = response.body();
                        Logger.json(updateVersionStr);
                        try {
                            JSONObject jsonObject = new JSONObject(updateVersionStr);
                            // optString returns "" for a missing key, so equals cannot throw. Only
                            // state "200" with a non-null data object goes on; anything else is
                            // ignored silently, and malformed JSON only prints a stack trace.
                            String state = jsonObject.optString("state");
                            if (state.equals("200")) {
                                JSONObject dataObject = jsonObject.optJSONObject("data");
                                if (dataObject != null) {
                                    // Missing fields come back as "", so a missing version reaches
                                    // compareVersions as an empty string.
                                    String apkPath = dataObject.optString("path");
                                    String versionName = dataObject.optString("version");
                                    String describe = dataObject.optString("describe");
                                    getUpdateVersion(versionName, apkPath,describe);
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * 一般更新提示
     */
    private void initupUpdate(String itemContent, final String apkPath) {
        AlertView mAlertView = new AlertView("版本更新", itemContent, "取消", new String[]{"确定"}, null, this, AlertView.Style.Alert, new OnItemClickListener() {
            @Override
            public void onItemClick(Object o, int position) {
                switch (position) {
                    case 0:
                        DownLoadUtils mDownLoadUtils = DownLoadUtils.getInstance(getApplicationContext());
                        if (mDownLoadUtils.canDownload()) {
                            DownloadApk.downloadApk(getApplicationContext(), apkPath, "科瑞仕更新","科瑞仕");
                        } else {
                            mDownLoadUtils.skipToDownloadManager();
                        }
                        break;
                }
            }
        });
        mAlertView.setCancelable(true);
        mAlertView.show();
    }
    /*******************检测版本更新控制******************************************/
    private static int compareVersions(String a, String b) {
        String[] x = a.split("\\.");
        String[] y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            String p = i < x.length ? x[i].trim() : "0";
            String q = i < y.length ? y[i].trim() : "0";
            int c;
            try {
                // An empty part, as when "" is split, also throws NumberFormatException. For
                // example, "" vs "1.0" compares "" with "1" as text and is negative, so no update
                // is reported.
                c = Long.valueOf(p).compareTo(Long.valueOf(q));
            } catch (NumberFormatException e) {
                c = p.compareToIgnoreCase(q);
            }
            if (c != 0) return c;
        }
        return 0;
    }
    /**
     * Only a strictly newer server version turns the label into the red "有更新" notice and keeps
     * isUpdate true. An equal or older version restores the "版本号" label and disables re-checking.
     */
    private void valueVersion(String versionName) {
        //当前版本与版本更新的版本比较
        if (compareVersions(versionName, SmallFeatureUtils.getVersionName(this))>0){
            isUpdate = true;
            versionnumTxt.setText("有更新");
            versionnumTxt.setTextColor(Color.parseColor("#ff0000"));
        }else {
            isUpdate=false;
            versionnumTxt.setText("版本号"+version);
        }
    }
    /**
     * The dialog opens only when the server version is strictly newer than the installed one,
     * while valueVersion runs in both cases to update isUpdate and the label.
     */
    private void getUpdateVersion(String versionName, String apkPath, String describe) {
        //当前版本与版本更新的版本比较
        if (compareVersions(versionName, SmallFeatureUtils.getVersionName(this))>0){
            String itemContent = "版本号："+versionName+"\n\n   "+ "版本描述："+ describe +"    ";
            hintUpDateDialog(versionName,describe,apkPath);
        }
        valueVersion(versionName);
    }
    /**
     * Update dialog that shows version and describe. "立即更新" either starts the download of apkPath
     * or hands off through skipToDownloadManager, then shows a toast and closes; "取消" only closes.
     */
    public void hintUpDateDialog(String version,String describe,final String apkPath) {
        final AlertDialog dialog = new AlertDialog.Builder(this).create();
        // show() must come before setContentView, or AlertDialog's own layout replaces this one
        // when it first shows.
        dialog.show();
        Window window = dialog.getWindow();
        window.setContentView(R.layout.update_apk_versionlayout);
        TextView versionNumTxt = (TextView) window.findViewById(R.id.update_apkversion_versionNumTxt);
        TextView versionDescripTxt = (TextView) window.findViewById(R.id.update_apkversion_versionDescripTxt);
        TextView cancleTxt = (TextView) window.findViewById(R.id.update_apkversion_cancleTxt);
        TextView updateTxt = (TextView) window.findViewById(R.id.update_apkversion_updateTxt);
        versionNumTxt.setText(version);
        versionDescripTxt.setText("版本描述： "+describe);
        cancleTxt.setText("取消");
        updateTxt.setText("立即更新");
        cancleTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        updateTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Uses the application context rather than the activity for the download helpers.
                DownLoadUtils mDownLoadUtils = DownLoadUtils.getInstance(getApplicationContext());
                if (mDownLoadUtils.canDownload()) {
                    DownloadApk.downloadApk(getApplicationContext(), apkPath, "科瑞仕更新","科瑞仕");
                } else {
                    mDownLoadUtils.skipToDownloadManager();
                }
                SmallFeatureUtils.Toast("正在更新");
                dialog.dismiss();
            }
        });
    }
}
