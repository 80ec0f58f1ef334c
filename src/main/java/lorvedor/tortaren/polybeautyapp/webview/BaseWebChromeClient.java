/*
 * Chrome client for a page that implements IWebPageView and is also an Activity. It forwards load
 * progress, shows HTML5 full-screen video in a black layer on the decor view, and starts an image
 * picker for file inputs. Full-screen state lives in customView, customViewCallback and
 * fullscreenContainer, which are set together in onShowCustomView and cleared together in
 * onHideCustomView; inCustomView reports that state. Picker callbacks wait in uploadMessage or
 * uploadMessageForAndroid5 until the page passes the result to mUploadMessage or
 * mUploadMessageForAndroid5, and each of those answers once and clears its callback.
 */
package lorvedor.tortaren.polybeautyapp.webview;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.FrameLayout;

/**
 * 网页进度、全屏播放视频、网页里选文件上传。
 * 选文件的结果由页面的 onActivityResult 按请求码交给 mUploadMessage / mUploadMessageForAndroid5
 */
public class BaseWebChromeClient extends WebChromeClient {

    /** 4.x 选文件的请求码 */
    public static final int FILECHOOSER_RESULTCODE = 1;
    /** 5.0+ 选文件的请求码 */
    public static final int FILECHOOSER_RESULTCODE_FOR_ANDROID_5 = 2;

    private final IWebPageView webPageView;
    private final Activity activity;

    private ValueCallback<Uri> uploadMessage;
    private ValueCallback<Uri[]> uploadMessageForAndroid5;

    private View customView;
    private CustomViewCallback customViewCallback;
    private FrameLayout fullscreenContainer;

    public BaseWebChromeClient(IWebPageView webPageView) {
        this.webPageView = webPageView;
        // The cast means an IWebPageView that is not an Activity throws ClassCastException here.
        this.activity = (Activity) webPageView;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
        webPageView.progressChanged(newProgress);
    }

    /** 全屏播放视频：横屏，隐藏网页，把视频放到最上层 */
    @Override
    public void onShowCustomView(View view, CustomViewCallback callback) {
        // A second full-screen request while one is showing is refused by hiding the new view at
        // once.
        if (customView != null) {
            callback.onCustomViewHidden();
            return;
        }
        // Forces landscape. onHideCustomView forces portrait afterwards rather than restoring the
        // previous orientation.
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        webPageView.hindWebView();
        // The container is added to the decor view, so it covers the whole window and not just the
        // WebView.
        FrameLayout decor = (FrameLayout) activity.getWindow().getDecorView();
        fullscreenContainer = new FrameLayout(activity);
        fullscreenContainer.setBackgroundColor(Color.BLACK);
        fullscreenContainer.addView(view, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        decor.addView(fullscreenContainer, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // These are stored last; inCustomView and onHideCustomView both check customView.
        customView = view;
        customViewCallback = callback;
    }

    /** 退出全屏：去掉视频层，恢复网页 */
    @Override
    public void onHideCustomView() {
        if (customView == null) {
            return;
        }
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        FrameLayout decor = (FrameLayout) activity.getWindow().getDecorView();
        // Removes the whole black container along with the video view inside it.
        decor.removeView(fullscreenContainer);
        fullscreenContainer = null;
        customView = null;
        // Tells WebView that the custom view is gone, so it leaves full screen.
        customViewCallback.onCustomViewHidden();
        customViewCallback = null;
        webPageView.showWebView();
    }

    /** 是否在全屏播放视频 */
    public boolean inCustomView() {
        return customView != null;
    }

    /** 4.1 到 4.4 的选文件（系统按这个名字回调） */
    public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
        uploadMessage = uploadMsg;
        openFileChooserActivity(FILECHOOSER_RESULTCODE);
    }

    /** 5.0+ 的选文件 */
    @Override
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
        // An earlier pending request is answered with null first, so that page is not left
        // waiting.
        if (uploadMessageForAndroid5 != null) {
            uploadMessageForAndroid5.onReceiveValue(null);
        }
        uploadMessageForAndroid5 = filePathCallback;
        openFileChooserActivity(FILECHOOSER_RESULTCODE_FOR_ANDROID_5);
        // Returning true tells WebView that this client will deliver the result through the
        // callback.
        return true;
    }

    private void openFileChooserActivity(int requestCode) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        // Only images are offered, whatever accept types the page asked for.
        intent.setType("image/*");
        try {
            activity.startActivityForResult(Intent.createChooser(intent, "选择图片"), requestCode);
        } catch (ActivityNotFoundException e) {
            // With no picker app, both methods are called; only the one with a pending callback
            // acts, because each returns early when its callback is null.
            mUploadMessage(null, Activity.RESULT_CANCELED);
            mUploadMessageForAndroid5(null, Activity.RESULT_CANCELED);
        }
    }

    /** 4.x 选文件的结果交给网页，取消时交 null */
    public void mUploadMessage(Intent intent, int resultCode) {
        if (uploadMessage == null) {
            return;
        }
        // A cancel or a missing intent yields null, while RESULT_OK with a data Uri passes that
        // Uri on.
        Uri result = (intent == null || resultCode != Activity.RESULT_OK) ? null : intent.getData();
        uploadMessage.onReceiveValue(result);
        // Cleared so a repeated result call does nothing.
        uploadMessage = null;
    }

    /** 5.0+ 选文件的结果交给网页，取消时交 null */
    public void mUploadMessageForAndroid5(Intent intent, int resultCode) {
        if (uploadMessageForAndroid5 == null) {
            return;
        }
        Uri result = (intent == null || resultCode != Activity.RESULT_OK) ? null : intent.getData();
        // A chosen Uri is wrapped in a one-element array, and cancel is signalled by null rather
        // than an empty array.
        uploadMessageForAndroid5.onReceiveValue(result == null ? null : new Uri[]{result});
        uploadMessageForAndroid5 = null;
    }
}
