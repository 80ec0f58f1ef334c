/*
 * Shows one project's detail page: on start it posts the token and project id to the detail
 * endpoint, then fills the title, the favourite icon and a WebView with the returned HTML. The
 * user can also toggle the favourite or share through the Umeng share board. The state field is
 * shared by the detail response, the favourite toggle and both exit paths: "1" means favourited,
 * and leaving with any other value sets RESULT_OK. When a request answers -1 the page opens
 * LoginActivity with request 1001. onActivityResult then rereads the token and repeats the detail
 * request, and returnedFromLogin stops that reload from prompting for login a second time.
 */
package lorvedor.tortaren.polybeautyapp.homeModel.activity;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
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
import com.lzy.okgo.OkGo;

import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.orhanobut.logger.Logger;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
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
import lorvedor.tortaren.polybeautyapp.http.HttpUtils;
import lorvedor.tortaren.polybeautyapp.utils.AppManager;
import lorvedor.tortaren.polybeautyapp.utils.SmallFeatureUtils;
import lorvedor.tortaren.polybeautyapp.utils.WebViewUtils;
import lorvedor.tortaren.polybeautyapp.webview.ImageClickInterface;
import lorvedor.tortaren.polybeautyapp.wxapi.LoginActivity;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;

/**
 * @description 项目详情
 */

public class ProjectDetailsActivity extends BaseActivity {
    @BindView(R.id.activity_projectdetails_headRelayout)
    RelativeLayout headRelayout;
    @BindView(R.id.activity_projectdetails_leftRelayout)
    RelativeLayout leftRelayout;
    @BindView(R.id.activity_projectdetails_Right)
    ImageView btnCollection;
    @BindView(R.id.activity_projectdetails_rightRl)
    RelativeLayout btnCollectionRl;
    @BindView(R.id.activity_projectdetails_shareRelayout)
    RelativeLayout shareRelayout;
    @BindView(R.id.activity_projectdetails_titleTxt)
    TextView titleTxt;
    @BindView(R.id.activity_projectdetails_webView)
    WebView webView;
    @BindView(R.id.before_loading_headlayout)
    RelativeLayout headlayout;
    @BindView(R.id.before_loading_circleProgress)
    RotationLoadingView circleProgress;
    /**
     * Favourite flag as a string. It starts from the "state" extra and is replaced by the detail
     * response's "state" and by each toggle result ("1" or "0"); only "1" counts as favourited.
     */
    private String state;
    /**
     * Sent as "probject_id" by the detail request and as "id" by the favourite request; it stays
     * null when the launching intent has no "projectID" extra.
     */
    private String projectID;
    private String projectName;
    /**
     * True while the latest reload follows a return from LoginActivity (request 1001).
     */
    private boolean returnedFromLogin;

    @Override
    public int getLayoutId() {
        return R.layout.activity_project_details;
    }


    @Override
    public void initViews() {
        ButterKnife.bind(this);
        //添加顶部内边距
        marginTop = SmallFeatureUtils.getStatusBarHeight(this);
        // Pushes the header down by the status bar height; the cast assumes the header's parent is
        // a LinearLayout.
        LinearLayout.LayoutParams headlayoutParams = (LinearLayout.LayoutParams) headRelayout.getLayoutParams();
        headlayoutParams.setMargins(0, marginTop, 0, 0);
        headRelayout.setLayoutParams(headlayoutParams);
        if (getIntent() != null) {
            projectID = getIntent().getStringExtra("projectID");
            state = getIntent().getStringExtra("state");
        }

        // The WebView must be configured here, before initData triggers the first content load.
        initWebView();
    }


    private void initWebView() {
        // Registers ImageClickInterface under the JavaScript name "injectedObject"; page scripts
        // can reach it only because JavaScript is enabled below.
        webView.addJavascriptInterface(new ImageClickInterface(this), "injectedObject");
        WebSettings settings = webView.getSettings();
        //默认字体大小
        settings.setTextZoom(100);
        //隐藏缩小放大按钮
        settings.setDisplayZoomControls(false);
        settings.setJavaScriptEnabled(true);
        settings.setAllowFileAccess(false);
        // Pinch zoom stays available while setDisplayZoomControls(false) above hides the on-screen
        // zoom buttons.
        settings.setBuiltInZoomControls(true);
        settings.setSupportZoom(true);
        settings.setLoadWithOverviewMode(true);//缩放
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        // Every link tap in the loaded page goes through mWebViewClient.
        webView.setWebViewClient(mWebViewClient);
    }

    @Override
    public void initListener() {
        leftRelayout.setOnClickListener(this);
        shareRelayout.setOnClickListener(this);
        btnCollectionRl.setOnClickListener(this);
    }

    @Override
    public void initData() {
        // The overlay and spinner shown here are hidden in both the success and the error callback
        // of getProbjectInfoUrl.
        headlayout.setVisibility(View.VISIBLE);
        circleProgress.startRotationAnimation();
        getProbjectInfoUrl();
    }

    @Override
    public void processClick(View v) {
        switch (v.getId()) {
            case R.id.activity_projectdetails_leftRelayout:
                // The back arrow and the system back key follow the same rule: RESULT_OK is set
                // only when the project is not favourited at the moment of leaving, otherwise the
                // result is left unset.
                if (!TextUtils.equals(state, "1")) {
                    setResult(Activity.RESULT_OK);
                }
                AppManager.getAppManager().finishActivity(this);
                break;
            case R.id.activity_projectdetails_rightRl:
                // Toggles the favourite; the request chooses add or remove from the current state.
                collectionState();
                break;
            case R.id.activity_projectdetails_shareRelayout:
                /************************
                 * 分享操作
                 ************************/
                ShareBoardConfig config = new ShareBoardConfig();
                // The share board opens centred, with plain item backgrounds, a cancel button and
                // light grey page indicators.
                config.setShareboardPostion(
                        ShareBoardConfig.SHAREBOARD_POSITION_CENTER);
                config.setMenuItemBackgroundShape(
                        ShareBoardConfig.BG_SHAPE_NONE);
                /* 设置底部背景和取消按钮背景 */
                config.setCancelButtonVisibility(true);
                config.setIndicatorColor(
                        Color.rgb(233, 239, 242),
                        Color.rgb(233, 239, 242)
                );
                // Lists QQ, WeChat, WeChat Moments and Sina Weibo; choosing one calls
                // shareBoardlistener with that platform.
                new ShareAction(this)
                        .setDisplayList(
                                SHARE_MEDIA.QQ,
                                SHARE_MEDIA.WEIXIN,
                                SHARE_MEDIA.WEIXIN_CIRCLE,
                                SHARE_MEDIA.SINA)
                        .setShareboardclickCallback(shareBoardlistener)
                        .open(config);
                break;

        }
    }

    @Override
    public void onBackPressed() {
        if (!TextUtils.equals(state, "1")) {
            setResult(Activity.RESULT_OK);
        }
        AppManager.getAppManager().finishActivity(this);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Forwards every result to UMShareAPI so the share SDK can deliver its callbacks; after
        // that, any request code refreshes the token and reloads the details.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        // True only for the 1001 login request; any later result, such as one from a share, resets
        // it to false.
        returnedFromLogin = requestCode == 1001;
        token = preferenceUtil.getString("token");
        getProbjectInfoUrl();
    }

    /**
     * 项目详情分享监听
     */
    private UMWeb web;
    /**
     * Only assigned inside onclick below, where an empty value is replaced by a fixed fallback
     * URL.
     */
    private String withTargetUrl;
    /**
     * For the chosen platform, builds a UMWeb link with a fixed title, description and the app
     * logo as thumbnail, then shares it; the outcome is reported to umShareListener.
     */
    private ShareBoardlistener shareBoardlistener = new ShareBoardlistener() {
        @Override
        public void onclick(SnsPlatform snsPlatform, SHARE_MEDIA share_media) {

            if (TextUtils.isEmpty(withTargetUrl)) {
                withTargetUrl = "http://api.example:1520/apk/bate1.0.3_201771.apk";
            }
            web = new UMWeb(withTargetUrl);
            web.setTitle("示例APP分享");// 标题
            Bitmap bmp = BitmapFactory.decodeResource(getResources(), R.mipmap.logo);
            UMImage thumb = new UMImage(ProjectDetailsActivity.this, bmp);
            web.setThumb(thumb);
            web.setDescription("示例APP是一款商城直播系统");// 描述
            new ShareAction(ProjectDetailsActivity.this)
                    .setPlatform(share_media)
                    .withMedia(web)
                    .setCallback(umShareListener)
                    .withFollow(getString(R.string.app_name))
                    .share();
        }
    };

    /**
     * Shows one toast each for success, failure and cancel; onStart does nothing.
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

    /**
     * 页面跳转监听
     */
    private WebViewClient mWebViewClient = new WebViewClient() {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Returning true for every URL means the WebView never navigates itself; an empty URL
            // is simply dropped.
            if (TextUtils.isEmpty(url)) {
                return true;
            }
            try {
                // Non-empty URLs are handed to another app through ACTION_VIEW; when no app can
                // open one, the exception is only printed.
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                startActivity(intent);
            } catch (ActivityNotFoundException e1) {
                e1.printStackTrace();
            }
            return true;
        }
    };

    /**
     * 收藏或者取消收藏
     */
    private void collectionState() {
        // Posts token, project id and type "3", plus del=1 when the project is currently
        // favourited. A response state "200" with data.collection "1" selects the icon and sets
        // state to "1"; any other collection value sets "0". Missing data changes nothing.
        Map<String, String> params = new HashMap<>();
        params.put("token", token);
        params.put("id", projectID);
        params.put("type", "3");
        if (TextUtils.equals("1", state)) {
            params.put("del", "1");
        }
        OkGo.<String>post(HttpUtils.addCollectionUrl).tag(this)
                .params(params)
                .execute(new StringDialogCallback(ProjectDetailsActivity.this) {
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        SmallFeatureUtils.Toast("网络不给力，加载失败");

                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        String retult = response.body();
                        Logger.json(retult);
                        JSONObject jsonObject;
                        Intent intent1 = new Intent();
                        try {
                            jsonObject = new JSONObject(retult);
                            if (jsonObject != null) {
                                // This local state shadows the field, so the field is written
                                // through ProjectDetailsActivity.this.state.
                                String state = jsonObject.optString("state");
                                if (TextUtils.equals("200", state)) {
                                    JSONObject jsonObject1 = jsonObject.optJSONObject("data");
                                    if (jsonObject1 != null) {
                                        String collected = jsonObject1.optString("collection");
                                        if (TextUtils.equals(collected, "1")) {
                                            SmallFeatureUtils.Toast("收藏成功");
                                            btnCollection.setSelected(true);
                                            ProjectDetailsActivity.this.state = "1";
                                        } else {
                                            SmallFeatureUtils.Toast("取消收藏成功");
                                            ProjectDetailsActivity.this.state = "0";
                                            btnCollection.setSelected(false);
                                        }
                                    }
                                } else if (state.equals("-1")) {
                                    SmallFeatureUtils.Toast("请重新登录");
                                    intent1.setClass(ProjectDetailsActivity.this, LoginActivity.class);
                                    intent1.putExtra("loginType", "main");
                                    startActivityForResult(intent1, 1001);
                                }

                            }
                        } catch (JSONException e1) {
                            e1.printStackTrace();
                        }
                    }
                });

    }

    /**
     * 获取项目详情
     */
    private void getProbjectInfoUrl() {
        // Sends token and project id; NO_CACHE makes each call, including the reload after login,
        // go to the network.
        Map<String, String> params = new HashMap<>();
        params.put("token", token);
        params.put("probject_id", projectID);
        OkGo.<String>post(HttpUtils.getProbjectInfoUrl).tag(this)
                .cacheKey("getProbjectInfoUrl")
                .cacheMode(CacheMode.NO_CACHE)
                .params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // On failure the overlay is removed and the page keeps its empty title and
                        // content.
                        headlayout.setVisibility(View.GONE);
                        circleProgress.stopRotationAnimation();
                        Logger.d(String.valueOf(response.body()));
                        Logger.d("网络什么情况");

                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        String result = response.body();
                        headlayout.setVisibility(View.GONE);
                        circleProgress.stopRotationAnimation();
                        Logger.d(result);
                        Logger.json(result);
                        try {
                            JSONObject jsonObject = new JSONObject(result);
                            String status = jsonObject.optString("status");
                            // For status "1" only the first element of "info" is used; an empty
                            // array or a non-object first element leaves the page unchanged.
                            if (status.equals("1")) {
                                JSONArray infoObject = jsonObject.optJSONArray("info");
                                if (infoObject != null && infoObject.length() > 0) {
                                    JSONObject object = infoObject.optJSONObject(0);
                                    if (object != null) {
                                        String content = object.optString("content");
                                        projectName = object.optString("probject_name");
                                        if (TextUtils.isEmpty(projectName)) {
                                            // Falls back to a fixed title when the response has no
                                            // project name.
                                            projectName = "项目详情";
                                        }
                                        titleTxt.setText(projectName);
                                        // The server value replaces the intent's state, so the
                                        // extra only matters until this response arrives or if the
                                        // request fails.
                                        state = object.optString("state");
                                        if (TextUtils.equals(state, "1")) {
                                            btnCollection.setSelected(true);
                                        } else {
                                            btnCollection.setSelected(false);
                                        }
                                        // Both an empty value and the literal text "null" are
                                        // shown as a placeholder.
                                        if (TextUtils.isEmpty(content) || content.equals("null")) {
                                            content = "暂无";
                                        }
                                        setWebViewContent(content);
                                    }
                                }
                            } else if (status.equals("-1") && !returnedFromLogin) {
                                Intent intent = new Intent();
                                intent.putExtra("loginType", "");
                                intent.setClass(ProjectDetailsActivity.this, LoginActivity.class);
                                startActivityForResult(intent, 1001);
                            }

                        } catch (JSONException e1) {
                            e1.printStackTrace();
                            // Malformed JSON shows a placeholder instead of an empty page.
                            setWebViewContent("暂无介绍");
                        }


                    }
                });
    }

    /**
     * 装载webview数据
     *
     * @param url 富文本内容
     */
    private void setWebViewContent(String url) {

        //创建一个StringBuilder对象用来操作字符串
        StringBuilder sb = new StringBuilder();
        //向StringBuilder追加完整数据
        String[] imgStr = url.split("<img");
        for (int i = 0; i < imgStr.length; i++) {
            Logger.d(imgStr[i]);
            if (TextUtils.isEmpty(imgStr[i]) && i >= imgStr.length - 1) {
                continue;
            }
            sb.append(imgStr[i] + "<br /><img");
        }
        String newUrl = getNewContent(url);
        // Loads the rewritten HTML as UTF-8 text with an empty base URL.
        webView.loadDataWithBaseURL("", newUrl, "text/html", "UTF-8", null);
    }

    /**
     * 将图片进行缩放
     *
     * @param htmltext 原图片富文本转码
     * @return 缩放后的富文本转码
     */
    public static String getNewContent(String htmltext) {

        // Jsoup wraps the fragment in a full html/head/body document. Every img gets width 100%
        // and height auto so it scales to the WebView width; for example, <img src="a.png"
        // width="800"> becomes <img src="a.png" width="100%" height="auto">.
        Document doc = Jsoup.parse(htmltext);
        for (Element element : doc.select("img")) {
            element.attr("width", "100%").attr("height", "auto");
        }
        return doc.toString();

    }

    @Override
    protected void onDestroy() {
        // Hands the WebView to WebViewUtils for teardown before the activity itself is destroyed.
        WebViewUtils.webViewOnDestroy(webView);
        super.onDestroy();
    }
}
