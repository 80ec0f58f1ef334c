// Stand-in for Glide 4.x (com.bumptech.glide.RequestBuilder, the result of RequestManager.load):
// applies RequestOptions and loads the model into an ImageView by handing on to Picasso 2.5.2.
package com.bumptech.glide;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.io.File;

public class RequestBuilder {

    private final Context context;
    private final Object model;
    private RequestOptions options = new RequestOptions();

    RequestBuilder(Context context, Object model) {
        this.context = context;
        this.model = model;
    }

    public RequestBuilder apply(RequestOptions options) {
        // This replaces the options held, so a second apply drops the first one's settings,
        // whereas Glide merges each applied set into the request's options.
        this.options = options;
        return this;
    }

    public void into(ImageView view) {
        Picasso picasso = Picasso.with(context);
        RequestCreator request = create(picasso);
        if (request == null) {
            // No model: Glide shows the error drawable, or else the placeholder.
            picasso.cancelRequest(view);
            int resId = options.getErrorId() != 0 ? options.getErrorId() : options.getPlaceholderId();
            if (resId != 0) {
                view.setImageResource(resId);
            } else {
                view.setImageDrawable(null);
            }
            return;
        }
        if (options.getPlaceholderId() != 0) {
            request.placeholder(options.getPlaceholderId());
        }
        if (options.getErrorId() != 0) {
            request.error(options.getErrorId());
        }
        // Without a usable override, Picasso decodes the image at full size, whereas Glide would
        // size the load to the ImageView.
        if (options.getOverrideWidth() > 0 && options.getOverrideHeight() > 0) {
            request.resize(options.getOverrideWidth(), options.getOverrideHeight()).centerInside().onlyScaleDown();
        }
        if (options.getPriority() == Priority.HIGH) {
            request.priority(Picasso.Priority.HIGH);
        }
        if (options.getDiskCacheStrategy() == DiskCacheStrategy.NONE) {
            request.networkPolicy(NetworkPolicy.NO_CACHE, NetworkPolicy.NO_STORE);
        }
        request.into(view);
    }

    private RequestCreator create(Picasso picasso) {
        if (model instanceof String && !TextUtils.isEmpty((String) model)) {
            return picasso.load((String) model);
        }
        if (model instanceof File) {
            return picasso.load((File) model);
        }
        if (model instanceof Integer && (Integer) model != 0) {
            return picasso.load((Integer) model);
        }
        if (model instanceof Uri) {
            return picasso.load((Uri) model);
        }
        return null;
    }
}
