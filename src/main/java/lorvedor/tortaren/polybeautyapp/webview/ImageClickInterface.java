/*
 * Java object exposed to page JavaScript, where only the methods marked @JavascriptInterface can
 * be called. imageClick opens ImagePagerActivity on a one-element list of the tapped image, and
 * textClick only writes a debug log.
 */
package lorvedor.tortaren.polybeautyapp.webview;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.JavascriptInterface;

import java.util.ArrayList;

import lorvedor.tortaren.polybeautyapp.imgviewpackage.ImagePagerActivity;

/**
 * 网页里 window.injectedObject 的方法：点图片用大图页查看，点链接记下类型和编号
 */
public class ImageClickInterface {

    private final Context context;

    public ImageClickInterface(Context context) {
        this.context = context;
    }

    /** 点击图片：打开大图页查看这一张 */
    @JavascriptInterface
    public void imageClick(String imgUrl, String hasLink) {
        if (TextUtils.isEmpty(imgUrl)) {
            return;
        }
        ArrayList<String> urls = new ArrayList<>();
        urls.add(imgUrl);
        Intent intent = new Intent(context, ImagePagerActivity.class);
        intent.putStringArrayListExtra("image_urls", urls);
        // The index is 0 because the list holds only the tapped image.
        intent.putExtra("image_index", 0);
        if (!(context instanceof android.app.Activity)) {
            // A context that is not an Activity needs NEW_TASK to start an activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /** 点击链接：没有对应的页面，只记日志 */
    @JavascriptInterface
    public void textClick(String type, String itemPk) {
        Log.d("ImageClickInterface", "textClick type=" + type + " item_pk=" + itemPk);
    }
}
