/*
 * Holds decoded bitmaps in a memory cache keyed by string and bounded by the total bytes of its
 * bitmaps rather than by entry count. Both constructors set memCacheSize first and then call init,
 * so the byte limit must be assigned before init builds the LruCache. Callers add, look up, remove
 * or clear entries through the methods below.
 */
package com.evlevio.pim.foundation.lang.utils.image;

import android.graphics.Bitmap;
import android.util.LruCache;

import com.evlevio.pim.foundation.lang.log.Log;

public class ImageCache {

    private static final Log logger = com.evlevio.pim.foundation.lang.log.Log
            .build(ImageCache.class);

    private static final String TAG = "ImageCache";

    private static final int DEFAULT_COMPRESS_QUALITY = 100;

    private static final Bitmap.CompressFormat DEFAULT_COMPRESS_FORMAT;

    /**
     * Byte budget of 5 MiB (5 × 1024 × 1024), used when no size is passed to the constructor.
     */
    private static final int DEFAULT_MEM_CACHE_SIZE = 5242880;

    private int memCacheSize = DEFAULT_MEM_CACHE_SIZE;

    private LruCache<String, Bitmap> mMemoryCache;

    static {
        DEFAULT_COMPRESS_FORMAT = Bitmap.CompressFormat.JPEG;
    }

    public ImageCache(){
        init();
    }

    public ImageCache(int size){
        this.memCacheSize = size;
        init();
    }

    private void init(){
        // The limit is counted in the units sizeOf returns, here bytes, so the least recently used
        // bitmaps are evicted once their summed bytes exceed memCacheSize.
        mMemoryCache = new LruCache<String, Bitmap>(memCacheSize) {
            @Override
            protected int sizeOf(String key, Bitmap bitmap) {
                return getBitmapSize(bitmap);
            }

            public int getBitmapSize(Bitmap bitmap) {
                // Bytes per row times the number of rows; for example, a 100×100 ARGB_8888 bitmap
                // has 400 row bytes and counts as 40,000.
                return bitmap.getRowBytes() * bitmap.getHeight();
            }
        };
    }

    /**
     * Add a bitmap to the memory cache if no bitmap is cached under the key yet.
     */
    public void addBitmapToCache(String key, Bitmap bitmap) {
        if (key == null || bitmap == null) {
            return;
        }

        // Add to memory cache
        if (mMemoryCache != null && mMemoryCache.get(key) == null) {
            mMemoryCache.put(key, bitmap);
        }
    }

    /**
     * Remove a bitmap from the memory cache.
     */
    public void removeBitmap(String key) {
        if (key == null) {
            return;
        }

        Bitmap bitmap = mMemoryCache.get(key);
        if (mMemoryCache != null && bitmap != null) {
            logger.debug("ndk#removeBitmap before size:%0", mMemoryCache.size());
            mMemoryCache.remove(key);
            logger.debug("ndk#removeBitmap after size:%0", mMemoryCache.size());
        }
    }

    /**
     * Get a bitmap from the LruCache, or null if none is cached.
     */
    public Bitmap getBitmapFromMemCache(String key) {
        Bitmap bitmap = null;
        if (mMemoryCache != null) {
            bitmap = mMemoryCache.get(key);

            if (bitmap != null) {
                return bitmap;
            }
        }
        return null;
    }

    public void clearCaches() {
        if (mMemoryCache != null) {
            mMemoryCache.evictAll();
        }
    }

}
