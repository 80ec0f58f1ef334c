// Stand-in for Glide 4.x under its obfuscated name (com.bumptech.glide.request.f =
// RequestOptions): e(int) = placeholder, g(int) = error, b(Priority) = priority,
// b(DiskCacheStrategy) = diskCacheStrategy, each returning f so the chain can be kept as an f.
package com.bumptech.glide.request;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

public class f extends RequestOptions {

    public f() {
    }

    @Override
    public f e(int resourceId) {
        placeholder(resourceId);
        return this;
    }

    @Override
    public f g(int resourceId) {
        error(resourceId);
        return this;
    }

    public f b(Priority priority) {
        priority(priority);
        return this;
    }

    @Override
    public f b(DiskCacheStrategy strategy) {
        diskCacheStrategy(strategy);
        return this;
    }
}
