// Stand-in for Glide 4.x (com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool): only named as
// a parameter type of the glide-transformations transform(...) signature.
package com.bumptech.glide.load.engine.bitmap_recycle;

public interface BitmapPool {
}
