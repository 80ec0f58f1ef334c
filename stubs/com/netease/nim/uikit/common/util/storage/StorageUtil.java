// Stand-in for the NetEase IM UIKit (com.netease.nim.uikit.common.util.storage.StorageUtil): paths in
// the UIKit's storage areas on external storage: <app external files dir>/nim/<area>/<file>.
package com.netease.nim.uikit.common.util.storage;

import android.content.Context;
import android.os.Environment;

import com.netease.nim.uikit.NimUIKit;

import java.io.File;

public class StorageUtil {

    public static boolean isExternalStorageExist() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    /** The full path of fileName in the area of fileType. */
    public static String getWritePath(String fileName, StorageType fileType) {
        return new File(new File(root(), fileType.getStoragePath()), fileName).getAbsolutePath();
    }

    private static File root() {
        Context context = NimUIKit.getContext();
        File base = context != null ? context.getExternalFilesDir(null) : null;
        if (base == null) {
            base = Environment.getExternalStorageDirectory();
        }
        return new File(base, "nim");
    }
}
