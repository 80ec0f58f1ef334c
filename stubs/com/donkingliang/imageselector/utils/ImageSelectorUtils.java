// Stand-in for ImageSelector 1.x (com.donkingliang.imageselector.utils.ImageSelectorUtils): opens the
// picking screen for a result. The picking screen is the host's: ImageSelectorActivity hands back the
// files named by the system property polybeauty.pick under the key the callers read, "select_result".
package com.donkingliang.imageselector.utils;

import android.app.Activity;
import android.content.Intent;

import com.donkingliang.imageselector.ImageSelectorActivity;

public class ImageSelectorUtils {

    /**
     * Starts the picker for a result with the given request code. isSingle returns one image at
     * most; otherwise maxSelectCount limits the count (0 or less: no limit).
     */
    public static void openPhoto(Activity activity, int requestCode, boolean isSingle, int maxSelectCount) {
        Intent intent = new Intent(activity, ImageSelectorActivity.class);
        intent.putExtra(ImageSelectorActivity.EXTRA_SINGLE, isSingle);
        intent.putExtra(ImageSelectorActivity.EXTRA_MAX_COUNT, maxSelectCount);
        activity.startActivityForResult(intent, requestCode);
    }
}
