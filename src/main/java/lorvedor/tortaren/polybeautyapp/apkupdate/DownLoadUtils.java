/*
 * Checks whether the system download-manager package is disabled and, if so, sends the user to its
 * settings page. One shared instance holds the application context, so canDownload and
 * skipToDownloadManager can be called from any screen without keeping an activity alive.
 */
package lorvedor.tortaren.polybeautyapp.apkupdate;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;

/**
 * 系统下载管理器是否可用；被停用时打开它的设置页让用户启用
 */
public class DownLoadUtils {

    /** 系统下载管理器的包名 */
    private static final String DOWNLOAD_MANAGER_PACKAGE = "com.android.providers.downloads";

    private static DownLoadUtils instance;

    private final Context context;

    private DownLoadUtils(Context context) {
        // Keeps the application context so the singleton does not hold on to an activity.
        this.context = context.getApplicationContext();
    }

    /**
     * Synchronized so that concurrent first calls create one instance; the context passed on later
     * calls is ignored.
     */
    public static synchronized DownLoadUtils getInstance(Context context) {
        if (instance == null) {
            instance = new DownLoadUtils(context);
        }
        return instance;
    }

    /** 下载管理器没有被停用（查不到这个包时按可用处理） */
    public boolean canDownload() {
        try {
            int state = context.getPackageManager().getApplicationEnabledSetting(DOWNLOAD_MANAGER_PACKAGE);
            // The default and enabled states count as usable; only the three disabled states
            // return false.
            return state != PackageManager.COMPONENT_ENABLED_STATE_DISABLED
                    && state != PackageManager.COMPONENT_ENABLED_STATE_DISABLED_USER
                    && state != PackageManager.COMPONENT_ENABLED_STATE_DISABLED_UNTIL_USED;
        } catch (IllegalArgumentException e) {
            // getApplicationEnabledSetting throws this when the package is not installed.
            return true;
        }
    }

    /** 打开下载管理器的应用详情页，打不开时打开应用列表 */
    public void skipToDownloadManager() {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.parse("package:" + DOWNLOAD_MANAGER_PACKAGE));
        // NEW_TASK is needed because the stored context is not an activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // Falls back to the general app list when the details page cannot be resolved.
            Intent listIntent = new Intent(Settings.ACTION_MANAGE_APPLICATIONS_SETTINGS);
            listIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(listIntent);
        }
    }
}
