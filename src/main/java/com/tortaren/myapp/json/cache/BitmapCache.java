/*
 * Holds two in-memory LRU caches: one maps a URL string to its JSON text, and the other maps an
 * integer key to a decoded Bitmap. Both capacities are derived from the runtime's max heap. Each
 * cache weighs entries with its own sizeOf and evicts least recently used entries once the total
 * passes the capacity.
 */
package com.tortaren.myapp.json.cache;

import android.graphics.Bitmap;
import android.support.v4.util.LruCache;

import com.tortaren.myapp.prefs.StringUtils;

public class BitmapCache {

    //本地缓存 存路径与对应的json字符串
    private LruCache<String, String> stringCache;
    //图片缓存
    private LruCache<Integer, Bitmap> bitmapCache;

    public BitmapCache() {
        int memClass = (int) Runtime.getRuntime().maxMemory();
        stringCache = new LruCache<String, String>(memClass / 10) {
            protected int sizeOf(String key, String value) {
                return value.length();
            }
        };

        bitmapCache = new LruCache<Integer, Bitmap>(memClass / 8) {
            protected int sizeOf(Integer key, Bitmap value) {
                return value.getByteCount();
            }
        };

    }

    //put方法
    public void putString(String url, String data) {
        // A URL that is already cached is not overwritten, so the first data stored for it stays
        // until it is evicted; empty URLs and null data are ignored.
        if (stringCache != null && StringUtils.isNotEmpty(url) && getString(url) == null && data != null) {
            stringCache.put(url, data);
        }
    }


    public void putBitmap(Integer urlInt, Bitmap bitmap) {
        bitmapCache.put(urlInt, bitmap);
    }


    //get方法
    public String getString(String url) {
        String data = null;
        if (stringCache != null) {
            data = stringCache.get(url);
            return data;
        } else {
            return null;
        }
    }


    public Bitmap getBitmap(Integer urlInt) {
        Bitmap b = bitmapCache.get(urlInt);
        return b;

    }
}
