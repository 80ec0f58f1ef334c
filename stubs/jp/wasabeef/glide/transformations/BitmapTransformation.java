// Stand-in for wasabeef glide-transformations 3.x (jp.wasabeef.glide.transformations
// .BitmapTransformation): the base of a bitmap transformation.
package jp.wasabeef.glide.transformations;

import android.content.Context;
import android.graphics.Bitmap;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;

public abstract class BitmapTransformation {

    public BitmapTransformation() {
    }

    protected abstract Bitmap transform(Context context, BitmapPool pool, Bitmap toTransform,
                                        int outWidth, int outHeight);

    public abstract String key();
}
