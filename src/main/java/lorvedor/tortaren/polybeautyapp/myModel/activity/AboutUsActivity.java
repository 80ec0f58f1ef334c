/*
 * Shows one web page in a WebView under a title bar that is pushed below the status bar. initViews
 * finds the views, sets the margin and configures the WebView. initData then picks the title and
 * URL from the Intent's httpType and loads the page, so it needs initViews to have run first. The
 * back area closes the screen, and onDestroy detaches and destroys the WebView.
 */
package lorvedor.tortaren.polybeautyapp.myModel.activity;

import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import lorvedor.tortaren.polybeautyapp.R;
import lorvedor.tortaren.polybeautyapp.base.BaseActivity;
import lorvedor.tortaren.polybeautyapp.http.HttpUtils;
import lorvedor.tortaren.polybeautyapp.utils.AppManager;
import lorvedor.tortaren.polybeautyapp.utils.SmallFeatureUtils;

/**
 * 网页说明页：关于我们、用户协议、充值说明、活动规则、项目介绍，以及首页轮播的网页链接。
 * httpType 决定标题和加载的页面；homelive 直接加载传进来的 relurl，标题用 urlname
 */
public class AboutUsActivity extends BaseActivity {

    private RelativeLayout headRelayout;
    private RelativeLayout leftRelayout;
    private TextView titleTxt;
    private WebView aboutWebView;

    /**
     * Never empty once initData passes the intent check, because a missing or empty extra falls
     * back to "aboutus".
     */
    private String httpType;

    @Override
    public int getLayoutId() {
        return R.layout.activity_about_us;
    }

    @Override
    public void initViews() {
        headRelayout = (RelativeLayout) findViewById(R.id.base_backleftnoright_headRelayout);
        leftRelayout = (RelativeLayout) findViewById(R.id.base_backleftnoright_leftRelayout);
        titleTxt = (TextView) findViewById(R.id.base_backleftnoright_titleTxt);
        aboutWebView = (WebView) findViewById(R.id.activity_aboutus_webview);

        // marginTop comes from BaseActivity. The cast below needs the head bar to sit in a
        // LinearLayout, or it throws ClassCastException.
        marginTop = SmallFeatureUtils.getStatusBarHeight(this);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) headRelayout.getLayoutParams();
        layoutParams.setMargins(0, marginTop, 0, 0);
        headRelayout.setLayoutParams(layoutParams);
        titleTxt.setTextColor(Color.parseColor("#333333"));

        // Settings and the client are applied here, before initData calls loadUrl, so the first
        // page load already uses them.
        initWebView();
    }

    @Override
    public void initListener() {
        leftRelayout.setOnClickListener(this);
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        if (intent == null) {
            return;
        }
        httpType = intent.getStringExtra("httpType");
        if (TextUtils.isEmpty(httpType)) {
            httpType = "aboutus";
        }
        // Any key maps to webPage/<key>; for example, "recharge" gives baseUrl +
        // "webPage/recharge". An unknown key still loads its own path but falls to the default
        // title.
        String url = HttpUtils.baseUrl + "webPage/" + httpType;
        String title;
        switch (httpType) {
            case "loginprotocol":
                title = "用户服务协议";
                break;
            case "useprotocol":
                title = "用户协议";
                break;
            case "recharge":
                title = "充值说明";
                break;
            case "inviterules":
                title = "活动规则";
                break;
            case "homeproject":
                title = "项目介绍";
                String probjectID = intent.getStringExtra("probjectID");
                if (!TextUtils.isEmpty(probjectID)) {
                    // With probjectID "12" the URL becomes baseUrl +
                    // "webPage/homeproject?probjectID=12"; without it, the bare page loads.
                    url = url + "?probjectID=" + probjectID;
                }
                break;
            case "homelive":
                //首页轮播：直接打开轮播图给的网页
                title = intent.getStringExtra("urlname");
                // This replaces the built URL. If relurl is absent, url is null and the check
                // below skips loading, leaving a blank page.
                url = intent.getStringExtra("relurl");
                break;
            case "aboutus":
            default:
                title = "关于我们";
                break;
        }
        titleTxt.setText(TextUtils.isEmpty(title) ? "" : title);
        if (!TextUtils.isEmpty(url)) {
            aboutWebView.loadUrl(url);
        }
    }

    @Override
    public void processClick(View v) {
        switch (v.getId()) {
            case R.id.base_backleftnoright_leftRelayout:
                AppManager.getAppManager().finishActivity(this);
                break;
        }
    }

    private void initWebView() {
        WebSettings settings = aboutWebView.getSettings();
        // Text zoom is fixed at 100 percent. Built-in zoom is on with its on-screen buttons
        // hidden, so pinching still zooms.
        settings.setTextZoom(100);
        settings.setDisplayZoomControls(false);
        settings.setJavaScriptEnabled(true);
        settings.setBuiltInZoomControls(true);
        settings.setSupportZoom(true);
        settings.setLoadWithOverviewMode(true);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        aboutWebView.setWebViewClient(mWebViewClient);
    }

    /**
     * 页面内链接在当前 webview 中打开
     */
    private WebViewClient mWebViewClient = new WebViewClient() {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Returning true tells the WebView the URL was handled here; the loadUrl call does the
            // navigation in this same view.
            view.loadUrl(url);
            return true;
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (aboutWebView != null) {
            aboutWebView.setVisibility(View.GONE);
            // The WebView is hidden and removed from its parent before destroy(), and the field is
            // nulled so later code cannot touch a destroyed view. The null check covers a screen
            // whose views were never found.
            ViewGroup parent = (ViewGroup) aboutWebView.getParent();
            if (parent != null) {
                parent.removeView(aboutWebView);
            }
            aboutWebView.destroy();
            aboutWebView = null;
        }
    }
}
