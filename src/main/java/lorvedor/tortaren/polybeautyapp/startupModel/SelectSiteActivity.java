/*
 * Shows a web page above a row of four region buttons; tapping a button stores that region under
 * "selectSite" and moves on to the login screen. initViews binds the views, wires the WebView's
 * chrome client, page client and "injectedObject" JavaScript bridge, builds the buttons, and only
 * then loads the page. The clients report back through the IWebPageView callbacks here: a timed
 * run fills the bar to 900 of 1000, then page progress above 90 percent or a second timed run
 * fills the rest. The back key first leaves a fullscreen custom view, then steps back in page
 * history, and only then closes the screen.
 */
package lorvedor.tortaren.polybeautyapp.startupModel;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.liangfeizc.flowlayout.FlowLayout;

import lorvedor.tortaren.polybeautyapp.R;
import lorvedor.tortaren.polybeautyapp.appview.CheckableButton;
import lorvedor.tortaren.polybeautyapp.base.BaseActivity;
import lorvedor.tortaren.polybeautyapp.utils.AppManager;
import lorvedor.tortaren.polybeautyapp.utils.DensityUtil;
import lorvedor.tortaren.polybeautyapp.utils.WebViewUtils;
import lorvedor.tortaren.polybeautyapp.webview.BaseWebChromeClient;
import lorvedor.tortaren.polybeautyapp.webview.BaseWebViewClient;
import lorvedor.tortaren.polybeautyapp.webview.IWebPageView;
import lorvedor.tortaren.polybeautyapp.webview.ImageClickInterface;
import lorvedor.tortaren.polybeautyapp.wxapi.LoginActivity;

import java.util.ArrayList;
import java.util.List;

public class SelectSiteActivity extends BaseActivity implements IWebPageView {
    @BindView(R.id.activity_selectsite_detailwebview)
    WebView webView;
    @BindView(R.id.activity_selectsite_pbprogress)
    ProgressBar mProgressBar;

    @BindView(R.id.activity_selectsite_flowlayout)
    FlowLayout flowlayout;
    /**
     * Region names in button order, filled by addChildTo.
     */
    private List<String> addresLst;

    private String mUrl;
    private String mTitle;

    @Override
    public int getLayoutId() {
        return R.layout.activity_select_site;
    }

    @Override
    public void initViews() {
        // Binding has to come first, because initWebView and addChildTo use the bound view fields.
        ButterKnife.bind(this);
        mUrl = "https://pro.modao.cc/app/YOUR_APP_ID#screen=YOUR_SCREEN_ID";
        // The clients and the bridge are set before loadUrl so that they are in place for the
        // first page load.
        initWebView();
        addChildTo(flowlayout);
        webView.loadUrl(mUrl);
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initData() {

    }

    @Override
    public void processClick(View v) {

    }

    private void initWebView() {
        // The bar is shown before the first load so that the timed fill from startProgress90 is
        // visible.
        mProgressBar.setVisibility(View.VISIBLE);
        WebViewUtils.initWebView(webView);
        mWebChromeClient = new BaseWebChromeClient(this);
        webView.setWebChromeClient(mWebChromeClient);
        //为图片添加点击事件
        webView.addJavascriptInterface(new ImageClickInterface(this), "injectedObject");
        webView.setWebViewClient(new BaseWebViewClient(this));
    }

    @Override
    public void hindProgressBar() {
        mProgressBar.setVisibility(View.GONE);
    }

    @Override
    public void startProgress() {
        startProgress90();
    }

    @Override
    public void showWebView() {
        webView.setVisibility(View.VISIBLE);
        flowlayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void hindWebView() {
        // INVISIBLE rather than GONE keeps the space of both views in the layout, so hiding and
        // showing them does not shift the rest of the screen.
        webView.setVisibility(View.INVISIBLE);
        flowlayout.setVisibility(View.INVISIBLE);
    }

    /**
     * This does nothing until startProgress90 has reached 900 (mProgress90). The incoming value is
     * multiplied by 10 and only values above 900 are shown. For example, 100 becomes 1000, which
     * also hides the bar.
     */
    @Override
    public void progressChanged(int newProgress) {
        if (mProgress90) {
            newProgress = newProgress * 10;
            if (newProgress > 900) {
                mProgressBar.setProgress(newProgress);
                if (newProgress == 1000) {
                    mProgressBar.setVisibility(View.GONE);
                }
            }
        }
    }

    @Override
    public void addImageClickListener() {
        // Sets onclick on every img element present when the script runs, replacing any earlier
        // handler, to pass its src and has_link attributes to imageClick on the bridge; elements
        // added later get no handler.
        webView.loadUrl("javascript:(function(){" +
                "var objs = document.getElementsByTagName(\"img\");" +
                "for(var i=0;i<objs.length;i++){" +
                "objs[i].onclick=function(){" +
                "window.injectedObject.imageClick(this.getAttribute(\"src\")," +
                "this.getAttribute(\"has_link\"));" +
                "}" +
                "}" +
                "})()");

        // Same for every a element, passing its type and item_pk attributes to textClick.
        webView.loadUrl("javascript:(function(){" +
                "var objs =document.getElementsByTagName(\"a\");" +
                "for(var i=0;i<objs.length;i++){" +
                "objs[i].onclick=function(){" +
                "window.injectedObject.textClick(this.getAttribute(\"type\")," +
                "this.getAttribute(\"item_pk\"));" +
                "}" +
                "}" +
                "})()");

    }

    /**
     * Posts 900 steps on the bar's message queue, step n at n*2 ms, so the bar reaches 900 after
     * about 1.8 s. The last step sets mProgress90, which lets progressChanged take over, and if
     * mPageFinish is already set it chains into startProgress90to100.
     */
    public void startProgress90() {
        for (int i = 0; i < 900; i++) {
            final int progress = i + 1;
            mProgressBar.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mProgressBar.setProgress(progress);
                    if (progress == 900) {
                        mProgress90 = true;
                        if (mPageFinish) {
                            startProgress90to100();
                        }
                    }
                }
            }, (i + 1) * 2);
        }
    }

    /**
     * Each step runs (i+1)*2 ms after this call, so value 901 lands after 1802 ms and value 1000,
     * which hides the bar, after 2000 ms.
     */
    public void startProgress90to100() {
        for (int i = 900; i <= 1000; i++) {
            final int progress = i + 1;
            mProgressBar.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mProgressBar.setProgress(progress);
                    if (progress == 1000) {
                        mProgressBar.setVisibility(View.GONE);
                    }
                }
            }, (i + 1) * 2);
        }
    }

    /**
     * Leaves the fullscreen custom view and puts the screen back in portrait.
     */
    public void hideCustomView() {
        mWebChromeClient.onHideCustomView();
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    /**
     * Set in initWebView and used by the back key, hideCustomView and file-chooser results, so all
     * of these need initViews to have run.
     */
    private BaseWebChromeClient mWebChromeClient;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Routes file chooser results by request code to the chrome client's two upload handlers;
        // any other request code is ignored.
        if (requestCode == BaseWebChromeClient.FILECHOOSER_RESULTCODE) {
            mWebChromeClient.mUploadMessage(intent, resultCode);//处理4.4+ 上传的操作
        } else if (requestCode == BaseWebChromeClient.FILECHOOSER_RESULTCODE_FOR_ANDROID_5) {
            mWebChromeClient.mUploadMessageForAndroid5(intent, resultCode);//处理5.0+上传操作
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if ((keyCode == KeyEvent.KEYCODE_BACK)) {
            if (mWebChromeClient.inCustomView()) {
                hideCustomView();
                return true;
            } else if (webView.canGoBack()) {
                webView.goBack();
                return true;
            } else {
                // Clears the page before closing the screen; the method then returns false,
                // leaving the key event unconsumed.
                webView.loadUrl("about:blank");
                finish();
            }
        }

        return false;
    }

    @Override
    public void onPause() {
        super.onPause();
        webView.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        webView.onResume();
        webView.resumeTimers();
        // Portrait is forced on every resume unless landscape has been requested.
        if (getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The WebView is torn down after the superclass's onDestroy.
        WebViewUtils.webViewOnDestroy(webView);

    }

    /**
     * Empty, so onBackPressed itself never closes the screen; the back key is handled in
     * onKeyDown.
     */
    @Override
    public void onBackPressed() {
    }

    private void addChildTo(FlowLayout siteFlowLayout) {

        addresLst = new ArrayList<>();
        addresLst.add("北京");
        addresLst.add("山东");
        addresLst.add("天津");
        addresLst.add("重庆");

        for (int i = 0; i < addresLst.size(); i++) {

            CheckableButton textview = new CheckableButton(this);
            // Buttons are 30 dp high with 12 sp text and 15 dp side and 6 dp vertical padding,
            // converted to pixels by DensityUtil.
            textview.setHeight(DensityUtil.dip2px(30));
            textview.setGravity(Gravity.CENTER);
            textview.setTextSize(12);
            textview.setPadding(DensityUtil.dip2px(15), DensityUtil.dip2px(6), DensityUtil.dip2px(15), DensityUtil.dip2px(6));
            textview.setTextColor(Color.parseColor("#ffffff"));
            textview.setBackgroundResource(R.drawable.checkable_background);
            textview.setText(addresLst.get(i));
            siteFlowLayout.addView(textview);
            // Copied to a final local so that each listener keeps its own region name.
            final String selectSiteStr = addresLst.get(i);
            textview.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    preferenceUtil.putString("selectSite", selectSiteStr);

                    toMainActivity();
                }
            });
        }

    }

    /**
     * Opens LoginActivity with a zoom transition and closes this screen through AppManager.
     */
    private void toMainActivity() {
        startActivity(new Intent(this, LoginActivity.class));
        overridePendingTransition(R.anim.screen_zoom_in, R.anim.screen_zoom_out);
        AppManager.getAppManager().finishActivity(this);
    }
}
