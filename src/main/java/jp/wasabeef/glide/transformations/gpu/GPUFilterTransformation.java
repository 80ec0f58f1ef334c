/*
 * Applies a caller-supplied GPUImage filter to bitmaps as a Glide transformation: the constructor
 * stores the filter, each transform call renders the incoming bitmap through it and returns the
 * result, and getFilter hands the stored filter back.
 */
package jp.wasabeef.glide.transformations.gpu;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;

import jp.co.cyberagent.android.gpuimage.GPUImage;
import jp.co.cyberagent.android.gpuimage.GPUImageFilter;
import jp.wasabeef.glide.transformations.BitmapTransformation;

public class GPUFilterTransformation extends BitmapTransformation {

    private GPUImageFilter gpuImageFilter;

    public GPUFilterTransformation(GPUImageFilter filter) {
        super();
        this.gpuImageFilter = filter;
    }

    @Override protected Bitmap transform(@NonNull Context context,
                                         @NonNull BitmapPool pool,
                                         @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        // A new GPUImage is built on every call, so no rendering state carries over from one
        // bitmap to the next.
        GPUImage gpuImage = new GPUImage(context);
        gpuImage.setImage(toTransform);
        gpuImage.setFilter(gpuImageFilter);
        return gpuImage.getBitmapWithFilterApplied();
    }

    @Override public String key() {
        return getClass().getSimpleName();
    }

    /**
     * The cast is unchecked, so a wrong T fails with ClassCastException at the caller's
     * assignment, not here.
     */
    public <T> T getFilter() {
        return (T) gpuImageFilter;
    }
}
