package com.tortaren.myapp.prefs;

import android.os.Environment;

import java.io.File;

/**
 * 通用工具：文件、手机号、防连点
 */
public class CommonUtils {

    private static final String APP_DIR = "PolyBeauty";
    private static long lastClickTime;

    /** 应用目录下的文件（目录不存在时创建） */
    public static File createFile(String fileName) {
        File dir = new File(Environment.getExternalStorageDirectory(), APP_DIR);
        dir.mkdirs();
        return new File(dir, fileName);
    }

    /** 相册目录下的文件（保存图片用） */
    public static File createSdFile(String fileName) {
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), APP_DIR);
        dir.mkdirs();
        return new File(dir, fileName);
    }

    /** 11 位手机号 */
    public static boolean isPhoneNumber(String phone) {
        return phone != null && phone.matches("^1[3-9]\\d{9}$");
    }

    /** 500 毫秒内的第二次点击 */
    public static synchronized boolean isFastDoubleClick() {
        long now = System.currentTimeMillis();
        boolean fast = now - lastClickTime < 500;
        lastClickTime = now;
        return fast;
    }
}
