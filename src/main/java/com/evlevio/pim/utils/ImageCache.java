/*
 * Keeps decoded bitmaps in an in-memory LRU map keyed by string, bounded by total bitmap bytes
 * rather than entry count. Adding never overwrites an existing key, and removing or clearing does
 * nothing for absent keys. Once the byte budget is exceeded, the least recently used bitmaps are
 * dropped first.
 */
package com.evlevio.pim.utils;

import android.graphics.Bitmap;
import android.support.v4.util.LruCache;

public class ImageCache {

    private static final String TAG = "ImageCache";

    private LruCache<String, Bitmap> mMemoryCache;

    /**
     * 5 × 1024 × 1024 = 5,242,880 bytes. The unit is bytes because sizeOf weighs each entry in
     * bytes.
     */
    private static final int DEFAULT_MEM_CACHE_SIZE = 1024 * 1024 * 5;
    private static final Bitmap.CompressFormat DEFAULT_COMPRESS_FORMAT = Bitmap.CompressFormat.JPEG;
    private static final int DEFAULT_COMPRESS_QUALITY = 70;

    private int memCacheSize = DEFAULT_MEM_CACHE_SIZE;

    public ImageCache() {
        init();
    }

    public ImageCache(int memoryCacheSize) {
        this.memCacheSize = memoryCacheSize;
        init();
    }

    private void init() {
        mMemoryCache = new LruCache<String, Bitmap>(memCacheSize) {
            @Override
            protected int sizeOf(String key, Bitmap bitmap) {
                return getBitmapSize(bitmap);
            }

            public int getBitmapSize(Bitmap bitmap) {
                // Bytes per row times rows: a 100 × 100 bitmap at 4 bytes per pixel has 400 row
                // bytes and weighs 40,000.
                return bitmap.getRowBytes() * bitmap.getHeight();
            }
        };
    }

    public void addBitmapToCache(String data, Bitmap bitmap) {
        if (data == null || bitmap == null) {
            return;
        }
        // The lookup also marks an existing entry as recently used. The first bitmap stored under
        // a key stays until it is evicted or removed.
        if (mMemoryCache != null && mMemoryCache.get(data) == null) {
            mMemoryCache.put(data, bitmap);
        }
    }

    public void removeBitmap(String data){
        if (data == null) {
            return;
        }
        if (mMemoryCache != null && mMemoryCache.get(data) != null) {
            mMemoryCache.remove(data);
        }
    }

    public Bitmap getBitmapFromMemCache(String data) {
        Bitmap memBitmap = mMemoryCache == null ? null : mMemoryCache.get(data);
        if (memBitmap != null) {
            return memBitmap;
        }
        return null;
    }

    public void clearCaches() {
        if (mMemoryCache != null) {
            mMemoryCache.evictAll();
        }
    }

}
