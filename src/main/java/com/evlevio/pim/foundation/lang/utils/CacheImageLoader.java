package com.evlevio.pim.foundation.lang.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.util.LruCache;
import android.widget.ImageView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Loads network images into views, kept in memory and in the cache folder (images/) by the
 * MD5 of their url.
 */
public class CacheImageLoader {

    private final Context context;

    private final LruCache<String, Bitmap> memoryCache = new LruCache<String, Bitmap>(4 * 1024 * 1024) {
        @Override
        protected int sizeOf(String key, Bitmap value) {
            return value.getByteCount();
        }
    };

    public CacheImageLoader(Context context) {
        this.context = context.getApplicationContext() == null ? context : context.getApplicationContext();
    }

    /**
     * Shows the image of the url in the view (as its background when asBackground), from the
     * caches or, in the background, from the network. A view that was given another url in the
     * meantime keeps that one.
     */
    public void DisplayImage(final String url, final ImageView imageView, final boolean asBackground) {
        if (url == null || imageView == null) {
            return;
        }
        imageView.setTag(url);
        Bitmap cached = memoryCache.get(url);
        if (cached != null) {
            show(imageView, cached, asBackground);
            return;
        }
        new AsyncTask<Void, Void, Bitmap>() {
            @Override
            protected Bitmap doInBackground(Void... params) {
                return load(url);
            }

            @Override
            protected void onPostExecute(Bitmap bitmap) {
                if (bitmap != null && url.equals(imageView.getTag())) {
                    show(imageView, bitmap, asBackground);
                }
            }
        }.execute();
    }

    private void show(ImageView imageView, Bitmap bitmap, boolean asBackground) {
        if (asBackground) {
            imageView.setBackgroundDrawable(new BitmapDrawable(context.getResources(), bitmap));
        } else {
            imageView.setImageBitmap(bitmap);
        }
    }

    /**
     * The image of the url (cached, else downloaded at once), null when it can't be had.
     */
    public Drawable downLoadImage(Context context, String url) {
        Bitmap bitmap = load(url);
        return bitmap == null ? null : new BitmapDrawable(context.getResources(), bitmap);
    }

    public void clearCache() {
        memoryCache.evictAll();
        File[] files = cacheDir().listFiles();
        if (files != null) {
            for (File file : files) {
                file.delete();
            }
        }
    }

    private File cacheDir() {
        File dir = new File(context.getCacheDir(), "images");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }

    private Bitmap load(String url) {
        if (url == null) {
            return null;
        }
        Bitmap bitmap = memoryCache.get(url);
        if (bitmap != null) {
            return bitmap;
        }
        File file = new File(cacheDir(), MD5Utils.GetMD5Code(url));
        if (!file.exists()) {
            try {
                download(url, file);
            } catch (IOException e) {
                file.delete();
                return null;
            }
        }
        bitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
        if (bitmap != null) {
            memoryCache.put(url, bitmap);
        }
        return bitmap;
    }

    private static void download(String url, File file) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setConnectTimeout(10000);
        connection.setReadTimeout(10000);
        InputStream in = connection.getInputStream();
        OutputStream out = new FileOutputStream(file);
        try {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
        } finally {
            out.close();
            in.close();
            connection.disconnect();
        }
    }
}
