/*
 * Builds a plain-text crash report as key:value lines, followed by a blank line and the stack
 * trace. The first line carries the count passed in as crashTime. Version name and code come from
 * PackageManager, and device and Android release come from Build.
 */
package lorvedor.tortaren.polybeautyapp.utils.nimchat;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

/**
 * crash 摘要：第一行是 "count:次数"（CrashSaver 读它累计次数），其后是时间、版本、机型和堆栈
 */
public class CrashSnapshot {

    public static String snapshot(Context context, boolean isCrash, String time, String stackTrace, int crashTime) {
        StringBuilder builder = new StringBuilder();
        // The count parameter goes here, not a time of day; the actual time comes from the
        // separate time argument.
        builder.append("count:").append(crashTime).append('\n');
        builder.append("time:").append(time).append('\n');
        builder.append("type:").append(isCrash ? "crash" : "exception").append('\n');
        builder.append("package:").append(context.getPackageName()).append('\n');
        String versionName = "";
        int versionCode = 0;
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            versionName = info.versionName;
            versionCode = info.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            // If the lookup fails the defaults stay, so the version line reads "version: (0)" with
            // an empty name.
            e.printStackTrace();
        }
        builder.append("version:").append(versionName).append(" (").append(versionCode).append(")\n");
        builder.append("device:").append(Build.MANUFACTURER).append(' ').append(Build.MODEL).append('\n');
        builder.append("android:").append(Build.VERSION.RELEASE).append(" (sdk ").append(Build.VERSION.SDK_INT).append(")\n");
        // A blank line separates the header lines from the stack trace.
        builder.append('\n');
        builder.append(stackTrace);
        builder.append('\n');
        return builder.toString();
    }
}
