/*
 * Banner image loader that center-crops each image and hands the path to Glide.
 */
package lorvedor.tortaren.polybeautyapp.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.youth.banner.loader.ImageLoader;

/**
 * 轮播图的图片加载器：用 Glide 加载图片地址
 */
public class GlideImageLoader extends ImageLoader {

    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // An Integer is loaded as a resource id; anything else goes in its string form, and null
        // is passed on to Glide as null.
        if (path instanceof Integer) {
            Glide.with(context).load((Integer) path).into(imageView);
        } else {
            Glide.with(context).load(path == null ? null : path.toString()).into(imageView);
        }
    }
}
