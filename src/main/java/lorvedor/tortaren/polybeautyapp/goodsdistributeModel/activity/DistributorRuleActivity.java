/*
 * Shows the distributor rules page, where a WebView loads a page under the base URL and a
 * token-authenticated status request decides which action bars appear. initViews binds the views,
 * moves the header below the status bar and loads the page; initData shows a loading overlay and
 * fetches the status. The status code ("-1", "0", "1", "2" or "3") is kept in applyDistributeState
 * and controls both the bar layout and what a tap on the apply bar opens. When httpType is "1",
 * the share bar fetches a link, title and subtitle from the same endpoint and opens a share board,
 * whose listener fills any gaps with fixed defaults. Coming back from the apply screen (request
 * 1002) fetches the status again.
 */
package lorvedor.tortaren.polybeautyapp.goodsdistributeModel.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.orhanobut.logger.Logger;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.shareboard.ShareBoardConfig;
import com.umeng.socialize.shareboard.SnsPlatform;
import com.umeng.socialize.utils.ShareBoardlistener;

import lorvedor.tortaren.polybeautyapp.R;
import lorvedor.tortaren.polybeautyapp.appview.RotationLoadingView;
import lorvedor.tortaren.polybeautyapp.base.BaseActivity;
import lorvedor.tortaren.polybeautyapp.callback.StringDialogCallback;
import lorvedor.tortaren.polybeautyapp.goodsdistributeModel.bean.DistributeBean;
import lorvedor.tortaren.polybeautyapp.goodsdistributeModel.bean.DistributeData;
import lorvedor.tortaren.polybeautyapp.http.HttpUtils;
import lorvedor.tortaren.polybeautyapp.utils.AppManager;
import lorvedor.tortaren.polybeautyapp.utils.SmallFeatureUtils;
import lorvedor.tortaren.polybeautyapp.webview.ImageClickInterface;
import lorvedor.tortaren.polybeautyapp.wxapi.LoginActivity;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 分销商规则
 */
public class DistributorRuleActivity extends BaseActivity {


    /**
     * Address of the rules page, loaded once in initViews; mWebViewClient then keeps in-page links
     * inside the same WebView.
     */
    private String mUrl = HttpUtils.baseUrl + "spreadAbout/";
    @BindView(R.id.base_backleftnoright_headRelayout)
    RelativeLayout headRelayout;
    @BindView(R.id.base_backleftnoright_leftRelayout)
    RelativeLayout leftRelayout;
    @BindView(R.id.base_backleftnoright_titleTxt)
    TextView titleTxt;
    @BindView(R.id.activity_apply_distributewebview)//webview加载分销规则内容
            WebView distributewebview;
    @BindView(R.id.activity_apply_shareInvitefriendLin)//分享邀请好友
            LinearLayout shareInvitefriendLin;
    @BindView(R.id.activity_apply_distributorStateImg)//分销商申请状态图标
            ImageView distributorStateImg;
    @BindView(R.id.activity_apply_distributorStateTxt)//分销商申请状态提示
            TextView distributorStateTxt;
    @BindView(R.id.before_loading_headlayout)
    RelativeLayout headlayout;
    /**
     * Share link taken from share_url in the share response; if it is empty when a platform is
     * picked, the listener replaces it with a fallback built from the stored uid.
     */
    private String withTargetUrl;
    //申请成为分销商条
    @BindView(R.id.activity_apply_applyDistributorLin)
    LinearLayout applyDistributorLin;
    @BindView(R.id.activity_apply_applydistributorTxt)
    TextView applydistributorTxt;
    @BindView(R.id.activity_apply_applyIconImg)
    ImageView applyIconImg;//右侧提示图标
    /**
     * Set only after onPause has paused the WebView, so onResume resumes it only after a matching
     * pause and then clears the flag.
     */
    private boolean isOnPause;
    @BindView(R.id.before_loading_circleProgress)
    RotationLoadingView mProgressView;//进度条
    @BindView(R.id.activity_apply_haveRelayout)
    RelativeLayout haveRelayout;

    @BindView(R.id.activity_apply_divisionView)//分割line
    View divisionView;

    /**
     * Built only for status "3" and holds the DistributeData under "distributeData"; it is passed
     * as the "bundle" extra so the apply screen gets the rejected application.
     */
    private Bundle bundle;
    /**
     * Filled from the share response. An empty value is replaced with a default and written back
     * here, so later shares reuse that default unless a new response overwrites it.
     */
    private String shareTitle;
    private String shareDescrip;
    /**
     * Rebuilt on every platform click from the current link, title and description.
     */
    private UMWeb umWeb;

    /**
     * Full-page loading state: hides the content container haveRelayout and shows the spinning
     * overlay. The status request calls setDissmisDialog on both success and error, so the overlay
     * is cleared either way.
     */
    private void setShowDialog() {
        haveRelayout.setVisibility(View.GONE);
        headlayout.setVisibility(View.VISIBLE);
        mProgressView.startRotationAnimation();

    }

    private void setDissmisDialog() {

        haveRelayout.setVisibility(View.VISIBLE);
        headlayout.setVisibility(View.GONE);
        mProgressView.stopRotationAnimation();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_rule_distributor;
    }

    /**
     * Read from the launching intent's "httpType" extra and stays null when the extra is absent;
     * the share bar reacts only when it equals "1".
     */
    private String httpType;

    @Override
    public void initViews() {
        // Binding has to happen before any view field is used below.
        ButterKnife.bind(this);
        if (getIntent() != null) {
            httpType = getIntent().getStringExtra("httpType");
        }
        // Offsets the header by the status-bar height so it starts below the status bar.
        marginTop = SmallFeatureUtils.getStatusBarHeight(this);
        LinearLayout.LayoutParams headlayoutparm = (LinearLayout.LayoutParams) headRelayout.getLayoutParams();
        headlayoutparm.setMargins(0, marginTop, 0, 0);
        headRelayout.setLayoutParams(headlayoutparm);

        titleTxt.setText("邀请推广");

        // The client and the JavaScript interface are installed before loadUrl, so the first page
        // already uses them.
        initWebView();

        //webview加载分销规则
        distributewebview.loadUrl(mUrl);
    }

    private void initWebView() {

        // Exposes ImageClickInterface to page scripts as "injectedObject"; onDestroy removes the
        // interface under the same name.
        distributewebview.addJavascriptInterface(new ImageClickInterface(this), "injectedObject");
        //webview控制
        WebSettings webSettings = distributewebview.getSettings();
        // Fixes page text at 100 percent zoom.
        webSettings.setTextZoom(100);
        // Together with the built-in zoom below, pinch zoom works while the on-screen zoom buttons
        // stay hidden.
        webSettings.setDisplayZoomControls(false);
        webSettings.setJavaScriptEnabled(true);//支持js
        webSettings.setAllowFileAccess(true);//设置可以访问文件
        webSettings.setBuiltInZoomControls(true);// 设置支持缩放
        webSettings.setSupportZoom(true);

        webSettings.setLoadWithOverviewMode(true);// 缩放至屏幕的大小

        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);

        distributewebview.setWebViewClient(mWebViewClient);
    }

    @Override
    public void initListener() {
        // All three bars are handled by processClick.
        leftRelayout.setOnClickListener(this);
        shareInvitefriendLin.setOnClickListener(this);
        applyDistributorLin.setOnClickListener(this);

    }

    @Override
    public void initData() {

        // The overlay is shown before the request; both of the request's callbacks dismiss it.
        setShowDialog();

        getDistributeStateData();
    }

    /**
     * Lighter loading state for the share request: only the overlay is shown, and the content
     * container stays visible.
     */
    private void showLoadingData() {
        headlayout.setVisibility(View.VISIBLE);
        mProgressView.startRotationAnimation();
    }

    private void showDismissLoadingData() {
        headlayout.setVisibility(View.GONE);
        mProgressView.stopRotationAnimation();
    }

    @Override
    public void processClick(View v) {
        // Only the apply-bar branch fills and uses this Intent.
        Intent intent = new Intent();
        switch (v.getId()) {
            case R.id.base_backleftnoright_leftRelayout://返回键
                AppManager.getAppManager().finishActivity(this);
                break;
            case R.id.activity_apply_shareInvitefriendLin://分享邀请好友
                // Any other value, including null, makes a tap on the share bar do nothing.
                if ("1".equals(httpType)) {

                    showLoadingData();
                    getIsDistributionUrl();

                }

                break;
            case R.id.activity_apply_applyDistributorLin://成为分销商
            {
                // An empty state means no status has been stored yet, so the apply screen opens
                // with no data.
                if (TextUtils.isEmpty(applyDistributeState)) {//条未显示
                    //进入申请分销商页面
                    intent.setClass(this, ApplyDistributorActivity.class);
                    startActivityForResult(intent, 1002);
                } else {
                    // "0" and "-1" open an empty apply screen, "3" passes the rejected data, and
                    // "1" and "2" do nothing. Every launch uses 1002, so onActivityResult fetches
                    // the status again.
                    if (applyDistributeState.equals("0") || applyDistributeState.equals("-1")) {

                        intent.setClass(this, ApplyDistributorActivity.class);
                        startActivityForResult(intent, 1002);
                    } else if (applyDistributeState.equals("3")) {
                        intent.putExtra("bundle", bundle);
                        intent.setClass(this, ApplyDistributorActivity.class);
                        startActivityForResult(intent, 1002);
                    }
                }

            }
            break;
        }


    }

    /**
     * 获取当前登录用户的分销商状态
     */

    private String applyDistributeState = "";

    /**
     * Posts the token to the distribution-status endpoint; tag(this) ties the request to this
     * activity in OkGo. The body is parsed only when its state is "200".
     */
    private void getDistributeStateData() {
        Map<String, String> getDistributeStatePerhaps = new HashMap<>();
        getDistributeStatePerhaps.put("token", token);
        OkGo.post(HttpUtils.getIsDistributionUrl)
                .tag(this)
                .params(getDistributeStatePerhaps)
                .execute(new StringDialogCallback(this) {

                    @Override
                    public void onSuccess(Response<String> response) {
                        // The overlay is dismissed before parsing, so the early returns and parse
                        // failures below still leave the content visible.
                        setDissmisDialog();
                        String responseTxt = response.body();

                        Logger.json(responseTxt);

                        Gson gson = new Gson();
                        Intent intent = new Intent();
                        JSONObject jsonObject;
                        try {
                            jsonObject = new JSONObject(responseTxt);
                            if (jsonObject != null) {
                                String state = jsonObject.optString("state");
                                if (state.equals("200")) {
                                    // Gson maps the whole body to DistributeBean; only data.status
                                    // and, for status "3", the data object itself are used.
                                    DistributeBean distributeBean = gson.fromJson(responseTxt, DistributeBean.class);
                                    if (distributeBean != null) {
                                        DistributeData data = distributeBean.getData();
                                        if (data == null) {
                                            return;
                                        }

                                        applyDistributeState = data.getStatus();

                                        // An empty status leaves every bar as the layout defines
                                        // it.
                                        if (TextUtils.isEmpty(applyDistributeState)) {
                                            return;
                                        }

                                        switch (applyDistributeState) {

                                            // The apply bar is shown without its arrow icon and
                                            // the share bar is hidden; a tap opens an empty apply
                                            // screen.
                                            case "-1"://当前用户分销商状态异常
                                            {
                                                //将申请成为分销商按钮显示、分享邀请按钮隐藏
                                                shareInvitefriendLin.setVisibility(View.GONE);
                                                applyDistributorLin.setVisibility(View.VISIBLE);
                                                applyIconImg.setVisibility(View.GONE);
                                            }
                                            break;
                                            // Only the share bar and the arrow icon are made
                                            // visible; the apply bar's visibility is left
                                            // unchanged here.
                                            case "0"://未申请分销商
                                            {
                                                shareInvitefriendLin.setVisibility(View.VISIBLE);
                                                applyIconImg.setVisibility(View.VISIBLE);
                                            }
                                            break;
                                            // The apply bar shows the pending text with no icon;
                                            // processClick ignores taps in this state.
                                            case "1"://待审核
                                            {
                                                shareInvitefriendLin.setVisibility(View.GONE);
                                                applydistributorTxt.setText("申请中");
                                                applyIconImg.setVisibility(View.GONE);
                                                divisionView.setVisibility(View.GONE);

                                                applyDistributorLin.setVisibility(View.VISIBLE);
                                            }
                                            break;
                                            // The apply bar is hidden; the share bar's visibility
                                            // is left unchanged.
                                            case "2"://分销商申请通过
                                            {
                                                applydistributorTxt.setText("邀请好友");
                                                applyIconImg.setVisibility(View.GONE);
                                                divisionView.setVisibility(View.GONE);
                                                //隐藏申请成为分销商条
                                                applyDistributorLin.setVisibility(View.GONE);
                                            }
                                            break;
                                            // Stores the data for the apply screen and shows the
                                            // rejection bar instead of the share bar.
                                            case "3"://未通过
                                            {
                                                bundle = new Bundle();
                                                bundle.putSerializable("distributeData", data);

                                                applydistributorTxt.setText("审核未通过，点击查看");
                                                applyIconImg.setVisibility(View.GONE);
                                                divisionView.setVisibility(View.GONE);
                                                applyDistributorLin.setVisibility(View.VISIBLE);
                                                shareInvitefriendLin.setVisibility(View.GONE);
                                            }
                                            break;
                                        }
                                    }
                                } else if (state.equals("-1")) {
                                    // A "-1" state sends the user to login under request 1001;
                                    // onActivityResult refetches only for 1002.
                                    SmallFeatureUtils.Toast("请重新登录");
                                    intent.setClass(DistributorRuleActivity.this, LoginActivity.class);
                                    startActivityForResult(intent, 1001);
                                }
                            }
                        } catch (JSONException e) {
                            // A malformed body is only printed; the overlay is already gone by
                            // this point.
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // The base callback's handling runs first, then the overlay is cleared.
                        super.onError(response);
                        setDissmisDialog();
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only returns from the apply screen (1002) trigger a refetch, whatever the resultCode.
        if (requestCode == 1002) {
            getDistributeStateData();
        }

    }

    /**
     * 页面内链接在当前webview中打开
     */
    private WebViewClient mWebViewClient = new WebViewClient() {

        // Every link is loaded back into this WebView, whatever its scheme; returning true stops
        // the system from handling it.
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {

            view.loadUrl(url);
            return true;
        }
    };

    @Override
    public void onPause() {
        super.onPause();
        try {
            if (distributewebview != null) {
                // Calls WebView.onPause through reflection; if the call throws, the flag stays
                // false and onResume skips the matching call.
                distributewebview.getClass().getMethod("onPause").invoke(distributewebview, (Object[]) null);
                isOnPause = true;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        try {
            if (isOnPause) {
                if (distributewebview != null) {
                    distributewebview.getClass().getMethod("onResume").invoke(distributewebview, (Object[]) null);
                }
                isOnPause = false;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes the interface and hides the WebView before destroying it.
        if (distributewebview != null) {
            //隐藏webview
            distributewebview.getSettings().setBuiltInZoomControls(true);
            distributewebview.setVisibility(View.GONE);
            distributewebview.removeJavascriptInterface("injectedObject");
            distributewebview.destroy();

        }
        isOnPause = false;
    }

    /**
     * Share flow: posts the token to the same endpoint as the status request. On state "200" with
     * a data object, it stores share_url, share_title and share_ftitle, then opens a centered
     * board with four platforms.
     */
    private void getIsDistributionUrl() {
        Map<String, String> getDistributeStatePerhaps = new HashMap<>();
        getDistributeStatePerhaps.put("token", token);
        OkGo.post(HttpUtils.getIsDistributionUrl)
                .tag(this)
                .params(getDistributeStatePerhaps)


                .execute(new StringDialogCallback(this) {

                    @Override
                    public void onSuccess(Response<String> response) {

                        showDismissLoadingData();
                        String responseTxt = response.body();

                        Logger.json(responseTxt);

                        Intent intent = new Intent();
                        JSONObject jsonObject;
                        try {
                            jsonObject = new JSONObject(responseTxt);
                            if (jsonObject != null) {
                                String state = jsonObject.optString("state");
                                if (state.equals("200")) {

                                    JSONObject dataJson = jsonObject.optJSONObject("data");
                                    if (dataJson != null) {
                                        // optString returns "" for a missing key, so absent values
                                        // reach the listener as empty and get defaults there.
                                        withTargetUrl = dataJson.optString("share_url");
                                        shareTitle = dataJson.optString("share_title");
                                        shareDescrip = dataJson.optString("share_ftitle");
                                        ShareBoardConfig config = new ShareBoardConfig();
                                        config.setShareboardPostion(ShareBoardConfig.SHAREBOARD_POSITION_CENTER);
                                        config.setMenuItemBackgroundShape(ShareBoardConfig.BG_SHAPE_NONE);
                                        config.setCancelButtonVisibility(true);
                                        // Each hex pair is parsed in base 16: "e9" = 233, "ef" =
                                        // 239, "f2" = 242, so both indicator states use rgb(233,
                                        // 239, 242).
                                        config.setIndicatorColor(Color.rgb(Integer.parseInt("e9", 16), Integer.parseInt("ef", 16), Integer.parseInt("f2", 16)),
                                                Color.rgb(Integer.parseInt("e9", 16), Integer.parseInt("ef", 16), Integer.parseInt("f2", 16)));

                                        //友盟分享
                                        new ShareAction(DistributorRuleActivity.this).setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.QQ, SHARE_MEDIA.QZONE)
                                                .setShareboardclickCallback(shareBoardlistener)
                                                .open(config);


                                    }
                                } else if (state.equals("-1")) {
                                    SmallFeatureUtils.Toast("请重新登录");
                                    intent.setClass(DistributorRuleActivity.this, LoginActivity.class);
                                    startActivityForResult(intent, 1001);
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        showDismissLoadingData();
                    }
                });
    }

    /**
     * 底部分享功能
     */
    private ShareBoardlistener shareBoardlistener = new ShareBoardlistener() {
        @Override
        public void onclick(SnsPlatform board, final SHARE_MEDIA share_media) {

            // The uid is used only for the fallback link below.
            final String uid = preferenceUtil.getString("uid");
            if (TextUtils.isEmpty(withTargetUrl)) {
                withTargetUrl = "http://api.shop.example:1520/api/userSharing/" + uid;
            }
            umWeb = new UMWeb(withTargetUrl);

            //分享标题
            if (TextUtils.isEmpty(shareTitle)) {
                shareTitle = "示例美妆·下载APP，赢取豪华礼";
            }
            umWeb.setTitle(shareTitle);

            // The thumbnail is the app logo, decoded again on each click.
            Bitmap thumb_bmp = BitmapFactory.decodeResource(getResources(), R.mipmap.logo);
            final UMImage image = new UMImage(DistributorRuleActivity.this, thumb_bmp);

            //分享图片
            umWeb.setThumb(image);
            //分享描述

            if (TextUtils.isEmpty(shareDescrip)) {
                shareDescrip = "示例美妆·新人福利豪华礼包大派送啦！快来下载APP，观看直播赢豪礼！注册立送500元现金，动动你的小手指，现金马上赢起来！";
            }


            umWeb.setDescription(shareDescrip);
            // Shares to the picked platform only; umShareListener reports the outcome with a
            // toast.
            new ShareAction(DistributorRuleActivity.this).setPlatform(share_media)//传入平台
                    .withMedia(umWeb)
                    .setCallback(umShareListener)//回调监听器
                    .withFollow(getString(R.string.app_name))
                    .share();
        }
    };

    /**
     * Reports the share outcome with toasts; onStart does nothing.
     */
    private UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }

        @Override
        public void onResult(SHARE_MEDIA share_media) {

            SmallFeatureUtils.Toast("分享成功啦");
        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {

            SmallFeatureUtils.Toast("分享失败啦");
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {

            SmallFeatureUtils.Toast("分享取消了");
        }
    };
}
