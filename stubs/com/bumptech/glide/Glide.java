// Stand-in for Glide 4.x (com.bumptech.glide.Glide): the entry point the app calls as
// Glide.with(context).load(model).apply(options).into(imageView). The loading itself is handed on
// to Picasso 2.5.2 (see RequestBuilder).
package com.bumptech.glide;

import android.content.Context;

public class Glide {

    private Glide() {
    }

    public static RequestManager with(Context context) {
        return new RequestManager(context);
    }
}
