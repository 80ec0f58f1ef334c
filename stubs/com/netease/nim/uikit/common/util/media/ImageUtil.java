// Stand-in for the NetEase IM UIKit (com.netease.nim.uikit.common.util.media.ImageUtil): a drawable
// resource of the app as a Bitmap.
package com.netease.nim.uikit.common.util.media;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.netease.nim.uikit.NimUIKit;

public class ImageUtil {

    public static Bitmap getBitmapFromDrawableRes(int res) {
        Drawable drawable = NimUIKit.getContext().getResources().getDrawable(res);
        if (drawable instanceof BitmapDrawable && ((BitmapDrawable) drawable).getBitmap() != null) {
            return ((BitmapDrawable) drawable).getBitmap();
        }
        int width = Math.max(drawable.getIntrinsicWidth(), 1);
        int height = Math.max(drawable.getIntrinsicHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, width, height);
        drawable.draw(canvas);
        return bitmap;
    }
}
