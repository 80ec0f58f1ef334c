/*
 * Downloads an APK through the system DownloadManager into the app's external downloads folder,
 * then opens the installer when that download finishes. downloadApk enqueues the request and
 * registers a receiver bound to the returned download id. The receiver ignores other downloads and
 * unregisters itself when its own download completes. It then checks the stored status and, on
 * success, launches an ACTION_VIEW intent for the file.
 */
package lorvedor.tortaren.polybeautyapp.apkupdate;

import android.app.DownloadManager;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;

import java.io.File;

/**
 * 用系统下载管理器下载新版 APK，下载完成后打开安装界面
 */
public class DownloadApk {

    private static final String APK_MIME_TYPE = "application/vnd.android.package-archive";

    /**
     * @param url     APK 地址
     * @param title   通知栏标题
     * @param appName 保存的文件名（不含 .apk）
     */
    public static void downloadApk(Context context, String url, String title, String appName) {
        // The application context is used for the service and the receiver so that both outlive
        // the calling screen.
        Context appContext = context.getApplicationContext();
        DownloadManager downloadManager = (DownloadManager) appContext.getSystemService(Context.DOWNLOAD_SERVICE);
        String fileName = appName + ".apk";
        // 旧文件先删掉，否则下载管理器会另起文件名
        File oldApk = new File(appContext.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), fileName);
        if (oldApk.exists()) {
            oldApk.delete();
        }
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
        request.setTitle(title);
        request.setDescription(appName);
        request.setMimeType(APK_MIME_TYPE);
        // The notification stays visible after the download completes.
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        request.setDestinationInExternalFilesDir(appContext, Environment.DIRECTORY_DOWNLOADS, fileName);
        // This id ties the request to the receiver registered below.
        long downloadId = downloadManager.enqueue(request);

        IntentFilter filter = new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE);
        BroadcastReceiver receiver = new DownloadCompleteReceiver(downloadId);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // From API 33 a flag must be given when registering a receiver at runtime; it is
            // exported so the system's completion broadcast can reach it.
            appContext.registerReceiver(receiver, filter, Context.RECEIVER_EXPORTED);
        } else {
            appContext.registerReceiver(receiver, filter);
        }
    }

    /** 本次下载完成：成功则打开安装界面，然后取消注册 */
    private static class DownloadCompleteReceiver extends BroadcastReceiver {

        /**
         * Id of the one download this receiver waits for.
         */
        private final long downloadId;

        DownloadCompleteReceiver(long downloadId) {
            this.downloadId = downloadId;
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            // -1 is used when the extra is absent.
            long id = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
            if (id != downloadId) {
                return;
            }
            Context appContext = context.getApplicationContext();
            // The receiver is unregistered before the status check, so a failed download also
            // removes it and it acts at most once.
            appContext.unregisterReceiver(this);
            DownloadManager downloadManager = (DownloadManager) appContext.getSystemService(Context.DOWNLOAD_SERVICE);
            if (isSuccessful(downloadManager, id)) {
                installApk(appContext, downloadManager.getUriForDownloadedFile(id));
            }
        }

        private static boolean isSuccessful(DownloadManager downloadManager, long id) {
            // Returns false when the query gives no cursor or no row; the cursor is closed on
            // every path.
            Cursor cursor = downloadManager.query(new DownloadManager.Query().setFilterById(id));
            if (cursor == null) {
                return false;
            }
            try {
                return cursor.moveToFirst()
                        && cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS)) == DownloadManager.STATUS_SUCCESSFUL;
            } finally {
                cursor.close();
            }
        }

        private static void installApk(Context context, Uri apkUri) {
            // A null URI means no file is available for the id, and installation is skipped.
            if (apkUri == null) {
                return;
            }
            Intent install = new Intent(Intent.ACTION_VIEW);
            install.setDataAndType(apkUri, APK_MIME_TYPE);
            // The read grant lets the installer open the content URI handed out by the download
            // manager.
            install.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
            try {
                context.startActivity(install);
            } catch (ActivityNotFoundException e) {
                // No app handles the APK type; the error is only logged.
                e.printStackTrace();
            }
        }
    }
}
