// Stand-in for youth Banner 1.4.x (com.youth.banner.loader.ImageLoader): the image loader the app
// hands to Banner (the app's GlideImageLoader extends it). Banner asks it for one ImageView per
// image and has it show the image (a URL, file or resource, whatever the app put in the list).
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

public abstract class ImageLoader {

    public ImageView createImageView(Context context) {
        return new ImageView(context);
    }

    public abstract void displayImage(Context context, Object path, ImageView imageView);
}
