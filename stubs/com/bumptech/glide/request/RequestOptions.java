// Stand-in for Glide 4.x (com.bumptech.glide.request.RequestOptions): placeholder, error, size,
// priority and disk-cache choice of a load, read by RequestBuilder when it hands the load on to
// Picasso.
package com.bumptech.glide.request;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

public class RequestOptions {

    private int placeholderId;
    private int errorId;
    private int overrideWidth;
    private int overrideHeight;
    /**
     * This stays null until priority() is called, whereas Glide starts at NORMAL; RequestBuilder
     * then leaves Picasso at its own default.
     */
    private Priority priority;
    private DiskCacheStrategy diskCacheStrategy = DiskCacheStrategy.b;

    public RequestOptions() {
    }

    public RequestOptions placeholder(int resourceId) {
        this.placeholderId = resourceId;
        return this;
    }

    public RequestOptions error(int resourceId) {
        this.errorId = resourceId;
        return this;
    }

    public RequestOptions override(int width, int height) {
        this.overrideWidth = width;
        this.overrideHeight = height;
        return this;
    }

    public RequestOptions priority(Priority priority) {
        this.priority = priority;
        return this;
    }

    public RequestOptions diskCacheStrategy(DiskCacheStrategy strategy) {
        this.diskCacheStrategy = strategy;
        return this;
    }

    public int getPlaceholderId() {
        return placeholderId;
    }

    public int getErrorId() {
        return errorId;
    }

    public int getOverrideWidth() {
        return overrideWidth;
    }

    public int getOverrideHeight() {
        return overrideHeight;
    }

    public Priority getPriority() {
        return priority;
    }

    public DiskCacheStrategy getDiskCacheStrategy() {
        return diskCacheStrategy;
    }
}
