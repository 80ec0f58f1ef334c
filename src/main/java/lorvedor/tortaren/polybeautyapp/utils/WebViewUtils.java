/*
 * Applies the app's standard WebView settings and tears a WebView down when its page closes.
 * Tear-down runs in this order: loading stops and content is blanked before the view leaves its
 * parent and is destroyed.
 */
package lorvedor.tortaren.polybeautyapp.utils;

import android.os.Build;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;

/**
 * WebView 的通用设置与销毁
 */
public class WebViewUtils {

    /** 开启 JS、DOM 存储，页面按屏幕宽度显示，字号不随系统缩放 */
    public static void initWebView(WebView webView) {
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        // A wide viewport plus overview mode fits pages that lack a viewport meta tag to the
        // screen width.
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        // 100 fixes text at 100% whatever the system font size is.
        settings.setTextZoom(100);
        settings.setSupportZoom(false);
        settings.setBuiltInZoomControls(false);
        settings.setDisplayZoomControls(false);
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Compatibility mode lets an https page load some http content, such as images.
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
    }

    /** 页面关闭时停止加载、从父布局移除并销毁 WebView */
    public static void webViewOnDestroy(WebView webView) {
        if (webView == null) {
            return;
        }
        webView.stopLoading();
        // Loads an empty document to drop the current page's content before destroy.
        webView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
        webView.clearHistory();
        // The WebView is detached from its parent before destroy(), and the instanceof check also
        // skips a null parent.
        if (webView.getParent() instanceof ViewGroup) {
            ((ViewGroup) webView.getParent()).removeView(webView);
        }
        webView.removeAllViews();
        webView.destroy();
    }
}
