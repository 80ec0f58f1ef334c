/*
 * Reads local images scaled down to about a requested size, and forwards empty-data image sizing
 * to SmallFeatureUtils.
 */
package lorvedor.tortaren.polybeautyapp.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

/**
 * 图片工具：按尺寸压缩读取本地图片、空数据图片大小
 */
public class ImageUtils {

    /** 按 reqWidth × reqHeight 计算采样率读取图片，读不了返回 null */
    public static Bitmap getSmallBitmap(String filePath, int reqWidth, int reqHeight) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first decode only fills in the width and height, without allocating any pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(filePath, options);
        options.inSampleSize = calculateInSampleSize(options, reqWidth, reqHeight);
        // Must be reset, or the second decode would also return no Bitmap.
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(filePath, options);
    }

    /** 宽高都不小于所需尺寸时的最大 2 的幂采样率 */
    private static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        int height = options.outHeight;
        int width = options.outWidth;
        int inSampleSize = 1;
        // Zero or negative targets, or an image already within them, keep the full size with a
        // sample of 1.
        if (reqWidth > 0 && reqHeight > 0 && (height > reqHeight || width > reqWidth)) {
            int halfHeight = height / 2;
            int halfWidth = width / 2;
            // Example: a 4000×3000 image with a 1000×750 target has halves of 2000×1500, so the
            // sample grows to 2 and then 4, stops when 375 < 750, and decodes at 1000×750.
            while (halfHeight / inSampleSize >= reqHeight && halfWidth / inSampleSize >= reqWidth) {
                inSampleSize *= 2;
            }
        }
        return inSampleSize;
    }

    /** 空数据图片大小，同 SmallFeatureUtils.setEmptyImgSize */
    public static void setEmptyImgWH(ImageView imageView) {
        SmallFeatureUtils.setEmptyImgSize(imageView);
    }
}
