/*
 * If the activity is null, no dialog is built, and onStart and onFinish only call through to
 * StringCallback.
 */
package lorvedor.tortaren.polybeautyapp.callback;

import android.app.Activity;

import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.request.base.Request;

import lorvedor.tortaren.polybeautyapp.dialog.LoadingDialog;

/**
 * 带加载框的字符串回调：请求开始时显示 "加载中..."，请求结束（成功、失败、缓存）后关闭。
 * 子类按需重写 onSuccess / onError / onCacheSuccess
 */
public abstract class StringDialogCallback extends StringCallback {

    private final Activity callbackActivity;
    private LoadingDialog.Builder callbackLoadingBuilder;

    public StringDialogCallback(Activity activity) {
        this.callbackActivity = activity;
        if (activity != null) {
            callbackLoadingBuilder = new LoadingDialog.Builder(activity)
                    .setTitle("加载中...")
                    .setCanceledOnTouchOutside(false);
        }
    }

    @Override
    public void onStart(Request<String, ? extends Request> request) {
        super.onStart(request);
        // Skips showing for a finishing activity, since a dialog cannot attach to a window that is
        // going away.
        if (callbackLoadingBuilder != null && !callbackActivity.isFinishing()) {
            callbackLoadingBuilder.show();
        }
    }

    @Override
    public void onFinish() {
        super.onFinish();
        // Dismiss runs whenever a builder exists, even if onStart skipped showing the dialog.
        if (callbackLoadingBuilder != null) {
            callbackLoadingBuilder.dismiss();
        }
    }
}
