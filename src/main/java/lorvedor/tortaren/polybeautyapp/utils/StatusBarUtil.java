/*
 * Two opposite status bar modes. setColor draws a solid bar with content laid out below it, and
 * setImgTransparent makes the bar clear and lets content extend beneath it. On API 21 and up each
 * undoes the other, since setColor clears the two layout bits that setImgTransparent sets and both
 * set the bar colour, so a page can switch between them. Below API 21 setColor does nothing, while
 * setImgTransparent falls back to a translucent bar on API 19–20.
 */
package lorvedor.tortaren.polybeautyapp.utils;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * 状态栏：纯色（内容在状态栏下方）或全透明（图片铺到状态栏下面）
 */
public class StatusBarUtil {

    /** 状态栏设为 color，内容从状态栏下方开始 */
    public static void setColor(Activity activity, int color) {
        Window window = activity.getWindow();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            View decorView = window.getDecorView();
            // Clears only the layout-fullscreen and stable bits and keeps any other visibility
            // flags, whereas setImgTransparent overwrites the whole set.
            decorView.setSystemUiVisibility(decorView.getSystemUiVisibility()
                    & ~(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE));
            window.setStatusBarColor(color);
        }
    }

    /** 状态栏全透明，页面顶部图片铺到状态栏下面 */
    public static void setImgTransparent(Activity activity) {
        Window window = activity.getWindow();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            // A transparent colour plus LAYOUT_FULLSCREEN lets the top of the content show through
            // the bar.
            window.setStatusBarColor(Color.TRANSPARENT);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }
}
