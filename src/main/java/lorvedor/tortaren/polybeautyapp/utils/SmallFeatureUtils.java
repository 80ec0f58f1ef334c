/*
 * Static helpers used across pages: toasts and screen metrics, second-based time formatting and
 * parsing, a Chinese-name check, dial and settings intents, a network-state check, and camera
 * preview rotation. The helpers without a Context parameter take their context from
 * PolyBeautyApplication.getInstance(); the others use the Context or Activity they are given. The
 * methods share no state.
 */
package lorvedor.tortaren.polybeautyapp.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.net.Uri;
import android.provider.Settings;
import android.view.Gravity;
import android.view.Surface;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.tortaren.myapp.prefs.NetworkUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import lorvedor.tortaren.polybeautyapp.base.PolyBeautyApplication;

/**
 * 常用小功能：提示、屏幕尺寸、时间格式、拨号、网络
 */
public class SmallFeatureUtils {

    private static Context context() {
        return PolyBeautyApplication.getInstance().getApplicationContext();
    }

    public static void Toast(String msg) {
        android.widget.Toast.makeText(context(), msg, android.widget.Toast.LENGTH_SHORT).show();
    }

    public static void centerToast(String msg) {
        android.widget.Toast toast = android.widget.Toast.makeText(context(), msg, android.widget.Toast.LENGTH_SHORT);
        // Centers the toast on screen with no offset instead of the default bottom position.
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    public static int getStatusBarHeight(Context context) {
        // Looks up the platform's status_bar_height dimension by name. It returns 0 when the
        // identifier lookup yields 0, meaning not found.
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return resourceId > 0 ? context.getResources().getDimensionPixelSize(resourceId) : 0;
    }

    public static int getWindowWith() {
        // Pixel size as reported by the current resources, so width and height swap when the
        // screen rotates.
        return context().getResources().getDisplayMetrics().widthPixels;
    }

    public static int getWindowHeight() {
        return context().getResources().getDisplayMetrics().heightPixels;
    }

    /** 空数据图片：屏幕宽度的一半，正方形 */
    public static void setEmptyImgSize(ImageView imageView) {
        ViewGroup.LayoutParams params = imageView.getLayoutParams();
        // Integer division: a 1080-pixel-wide screen gives 540 for both sides.
        params.width = getWindowWith() / 2;
        params.height = getWindowWith() / 2;
        // The view must already have layout params. Setting them again requests a new layout with
        // the square size.
        imageView.setLayoutParams(params);
    }

    /** 秒数 → 按 pattern 格式化 */
    public static String getTimeYMDHMStr(String seconds, String pattern) {
        // seconds is a decimal string of Unix seconds and is multiplied by 1000 for Date, so "90"
        // means 90000 ms after the epoch. A non-numeric string throws NumberFormatException.
        // Formatting uses the device's default time zone.
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(Long.parseLong(seconds) * 1000L));
    }

    /** 按 pattern 解析日期 → 到 1970 年的秒数，解析不了为 0 */
    public static long getStringToDate(String dateStr, String pattern) {
        try {
            // Integer division by 1000 drops the milliseconds, and parsing uses the device's
            // default time zone.
            return new SimpleDateFormat(pattern, Locale.CHINA).parse(dateStr).getTime() / 1000L;
        } catch (ParseException e) {
            return 0;
        }
    }

    /** 秒数 → HH:mm:ss（不足一小时为 mm:ss） */
    public static String secToTime(int time) {
        // Example: 3725 gives hour 1, minute 125/60 = 2, second 5, so "01:02:05". 125 has no whole
        // hour and gives "02:05".
        int hour = time / 3600;
        int minute = time % 3600 / 60;
        int second = time % 60;
        if (hour > 0) {
            return String.format(Locale.CHINA, "%02d:%02d:%02d", hour, minute, second);
        }
        return String.format(Locale.CHINA, "%02d:%02d", minute, second);
    }

    public static boolean isChineseName(String name) {
        // Accepts 2 to 15 characters, each either in the CJK range U+4E00–U+9FA5 or a middle dot,
        // so spaces and Latin letters fail.
        return name != null && name.matches("[\\u4e00-\\u9fa5·]{2,15}");
    }

    public static void callPhone(Activity activity, String phone) {
        // ACTION_DIAL opens the dialer with the number filled in and needs no call permission; the
        // user still has to press call.
        activity.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone)));
    }

    public static String getVersionName(Context context) {
        try {
            // Returns an empty string if the package cannot be found.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    public static boolean isConnect(Context context) {
        // Any state other than -1 counts as connected.
        return NetworkUtils.getNetworkState(context) != -1;
    }

    /** 无网络提示，可去设置网络 */
    public static void getNetDialog(final Activity activity) {
        new AlertDialog.Builder(activity)
                .setTitle("网络不可用")
                .setMessage("当前没有网络连接，是否去设置网络？")
                .setPositiveButton("设置", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Opens the system wireless settings. AlertDialog closes itself on either
                        // button.
                        activity.startActivity(new Intent(Settings.ACTION_WIRELESS_SETTINGS));
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }

    /** 相机预览方向跟随屏幕方向 */
    public static void setCameraDisplayOrientation(Activity activity, Camera.CameraInfo info, Camera camera) {
        // Maps the display rotation constant to degrees; ROTATION_0 keeps the default 0.
        int rotation = activity.getWindowManager().getDefaultDisplay().getRotation();
        int degrees = 0;
        switch (rotation) {
            case Surface.ROTATION_90:
                degrees = 90;
                break;
            case Surface.ROTATION_180:
                degrees = 180;
                break;
            case Surface.ROTATION_270:
                degrees = 270;
                break;
        }
        int result;
        if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            // The front camera's preview is mirrored, so the angles are added and then reversed.
            // Example: sensor orientation 270 and display rotation 90 give (270+90)%360 = 0, then
            // (360-0)%360 = 0.
            result = (360 - (info.orientation + degrees) % 360) % 360;
        } else {
            // Back camera example: sensor orientation 90 gives 90 with the display at 0, and
            // (90-270+360)%360 = 180 with the display at 270.
            result = (info.orientation - degrees + 360) % 360;
        }
        camera.setDisplayOrientation(result);
    }
}
