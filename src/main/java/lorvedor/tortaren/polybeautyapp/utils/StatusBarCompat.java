/*
 * Lets the layout draw behind the status bar and tints the bar. On API 21 and up this uses the
 * layout-fullscreen flags and setStatusBarColor, on API 19–20 only a translucent bar, and below 19
 * nothing changes.
 */
package lorvedor.tortaren.polybeautyapp.utils;

import android.app.Activity;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * 沉浸式状态栏：内容铺到状态栏下面，状态栏着色（页面自己把标题栏下移状态栏高度）
 */
public class StatusBarCompat {

    public static void compat(Activity activity, int statusColor) {
        Window window = activity.getWindow();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // A translucent status flag overrides the colour, so it is cleared, and the
            // bar-background flag is added. setStatusBarColor takes effect only with both steps.
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            // Replaces all existing system UI visibility flags. LAYOUT_STABLE keeps the reported
            // insets steady when bars show or hide.
            window.getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            window.setStatusBarColor(statusColor);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // 4.4 只能半透明，颜色由页面顶部的色块给出
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }
}
