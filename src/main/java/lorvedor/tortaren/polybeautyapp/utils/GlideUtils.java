/*
 * Loads a URL into an ImageView through Glide, showing the given drawables while loading and on
 * failure, with new options built on each call.
 */
package lorvedor.tortaren.polybeautyapp.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

/**
 * Glide 加载网络图片
 */
public class GlideUtils {

    /** 加载 url 到 imageView，加载中显示 placeholderId，失败显示 errorId */
    public static void loadImgUtils(Context context, String url, ImageView imageView, int placeholderId, int errorId) {
        RequestOptions options = new RequestOptions()
                .placeholder(placeholderId)
                .error(errorId);
        Glide.with(context).load(url).apply(options).into(imageView);
    }
}
