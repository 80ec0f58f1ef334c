/*
 * Web view client that keeps http and https navigation inside the WebView and sends every other
 * scheme, such as tel: or sms:, to the system with ACTION_VIEW. It also drives the page's progress
 * bar and, after each load finishes, asks the page to attach image click handlers.
 */
package lorvedor.tortaren.polybeautyapp.webview;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * 网页加载过程：开始时进度条走动，加载完隐藏进度条并给图片加点击；
 * http(s) 页面在本 WebView 里打开，电话、短信等其他链接交给系统
 */
public class BaseWebViewClient extends WebViewClient {

    private final IWebPageView webPageView;
    private final Activity activity;

    public BaseWebViewClient(IWebPageView webPageView) {
        this.webPageView = webPageView;
        // The cast means an IWebPageView that is not an Activity throws ClassCastException here.
        this.activity = (Activity) webPageView;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        if (url.startsWith("http:") || url.startsWith("https:")) {
            // Returning false lets the WebView load the URL itself. The prefix check is
            // case-sensitive.
            return false;
        }
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (ActivityNotFoundException e) {
            // When no app handles the scheme, the link is dropped; it is still reported as handled
            // by returning true.
            e.printStackTrace();
        }
        return true;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        webPageView.startProgress();
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        webPageView.hindProgressBar();
        // Runs on every finished load, so the handlers are attached again after each navigation
        // inside the WebView.
        webPageView.addImageClickListener();
        super.onPageFinished(view, url);
    }
}
