/*
 * Loads bitmaps by URL into ImageViews through a chain of caches: a five-entry access-ordered map
 * of strong references, a map of soft references that receives entries evicted from it, and JPEG
 * files in the app cache directory named by the MD5 of the key. On a miss in all of these,
 * downLoad puts a placeholder drawable on the view that points at a new AsyncTask, which fetches
 * the bitmap over HTTP and stores it in the strong map. The placeholder lets a later call find and
 * cancel the view's pending task, and lets the finished task check that it still owns the view.
 * Both maps and the directory path are static, so every instance shares them. The separate
 * ImageCache wrapped by the first three methods is not consulted by downLoad.
 */
package com.evlevio.pim.foundation.lang.utils.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.widget.ImageView;

import com.evlevio.pim.foundation.lang.utils.BitmapUtils;
import com.evlevio.pim.foundation.lang.utils.DeviceUtils;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.lang.ref.SoftReference;
import java.lang.ref.WeakReference;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class ImageCacheLoader {
    private Context context;

    public static ImageCacheLoader imageCacheLoader;

    private ImageCache imageCache = new ImageCache();

    public void addBitmapToCache(String key, Bitmap bitmap) {
        imageCache.addBitmapToCache(key, bitmap);
    }

    public Bitmap getBitmapFromMemCache(String key) {
        return imageCache.getBitmapFromMemCache(key);
    }

    public void clearCaches() {
        imageCache.clearCaches();
        // These maps are static, so this also empties them for every other instance.
        link_hashmap.clear();
        current_hashmap.clear();
    }

    public ImageCacheLoader(Context context) {
        this.context = context;
        // Sets the static path shared by all instances; cancheToDisk and the file readers build
        // file names from it, so a loader must be constructed before the disk cache is used.
        path = context.getCacheDir().getAbsolutePath();

    }

    /**
     * Returns the one lazily created instance; once it exists, the context passed in later calls
     * is ignored.
     */
    public static ImageCacheLoader getInterface(Context context) {
        if (imageCacheLoader == null) {
            imageCacheLoader = new ImageCacheLoader(context);
        }
        return imageCacheLoader;

    }

    /**
     * Shows the cached bitmap at once if any tier has it, and otherwise starts at most one
     * download per view; the image shown is a thumbnail from BitmapUtils.thumbnail2, sized by the
     * pixel value DeviceUtils.getPx gives for 280.
     */
    public void downLoad(String key, ImageView imglis) {
        Bitmap bitmap = getBitmapFromCache(key);
        if (bitmap != null) {
            imglis.setImageBitmap(BitmapUtils.thumbnail2(bitmap,
                    DeviceUtils.getPx(context, 280)));
            // A cache hit still cancels a pending task for another key on this view, so that task
            // cannot later overwrite the image set here.
            cancleDownload(key, imglis);
            return;
        }
        // A false result means the view already has a task for this same key, so no second
        // download is started.
        if (cancleDownload(key, imglis)) {
            ImageDownloadTask imageDownloadTask = new ImageDownloadTask(imglis);
            Zhanwei_Image zhanwei_Image = new Zhanwei_Image(imageDownloadTask);
            // The placeholder carries the task, which is how cancleDownload and onPostExecute
            // later find the task that owns the view.
            imglis.setImageDrawable(zhanwei_Image);

            imageDownloadTask.execute(key);
        }

    }

    /**
     * Returns true when the view has no pending task, or when its task was for a different key, in
     * which case that task is cancelled. The task's key is assigned only in doInBackground, so a
     * task still queued has a null key and is cancelled and replaced even when the keys match.
     */
    private boolean cancleDownload(String key, ImageView imglis) {
        ImageDownloadTask imageDownloadTask = getImageDownloadTask(imglis);
        if (imageDownloadTask != null) {
            String key1 = imageDownloadTask.key;
            if (key1 != null && key1.equals(key)) {
                return false;
            } else {
                imageDownloadTask.cancel(true);
            }

        }
        return true;

    }

    class ImageDownloadTask extends AsyncTask<String, Void, Bitmap> {

        /**
         * Held weakly so that a pending download does not keep a discarded view alive.
         */
        private WeakReference<ImageView> imgViReference;

        private String key;

        public ImageDownloadTask(ImageView imglis) {
            imgViReference = new WeakReference<ImageView>(imglis);
        }

        @Override
        protected Bitmap doInBackground(String... params) {
            key = params[0];
            return downloadBitmap(key);
        }

        @Override
        protected void onPostExecute(Bitmap result) {
            // A cancelled task's bitmap is dropped entirely and is not even cached.
            if(isCancelled())
            {
                result=null;
            }
            if (result != null) {
                // The bitmap is cached before the view checks, so the download is kept even if the
                // view is gone or now belongs to another task.
                addBitmap(key,result);
                ImageView imageView = imgViReference.get();
                if (imageView != null) {
                    ImageDownloadTask task = getImageDownloadTask(imageView);
                    // The view may have been reused for another key since this task started; only
                    // the task its placeholder still points at may set the image.
                    if (this == task) {
                        imageView.setImageBitmap(BitmapUtils.thumbnail2(result,
                                DeviceUtils.getPx(context, 280)));
                    }

                }
            }
        }

    }

    /**
     * Checks the strong map, then the soft map, then the disk file. A disk hit is put back into
     * the strong map, which can push that map's eldest entry out to the soft map and to disk.
     */
    public Bitmap getBitmapFromCache(String key) {

        synchronized (link_hashmap) {
            Bitmap bitmap = link_hashmap.get(key);
            if (bitmap != null) {
                // The remove and put move the entry to the most recently used end; with access
                // order, the get alone already does this.
                link_hashmap.remove(key);
                link_hashmap.put(key, bitmap);
                return bitmap;
            }

        }

        SoftReference<Bitmap> bit_reference = current_hashmap.get(key);
        if (bit_reference != null) {
            Bitmap bitmap = bit_reference.get();
            // The soft reference may have been cleared by the garbage collector, in which case the
            // lookup falls through to disk.
            if (bitmap != null) {
                return bitmap;
            }
        } else {
            current_hashmap.remove(key);

        }
        if (diskcache) {
            Bitmap bitmap = getBitmapFromFile(key);
            if (bitmap != null) {
                link_hashmap.put(key, bitmap);
                return bitmap;
            }
        }
        return null;

    }

    /**
     * Returns null when the view shows anything other than a placeholder, or when the task has
     * been garbage collected.
     */
    private ImageDownloadTask getImageDownloadTask(ImageView imglis) {
        if (imglis != null) {
            Drawable drawable = imglis.getDrawable();
            if (drawable instanceof Zhanwei_Image) {
                Zhanwei_Image zhanwei_Image = (Zhanwei_Image) drawable;
                return zhanwei_Image.getImageDownloadTask();
            }
        }
        return null;

    }

    public void addBitmap(String key, Bitmap bitmap) {
        if (bitmap != null) {
            synchronized (link_hashmap) {
                link_hashmap.put(key, bitmap);
            }

        }

    }

    /**
     * Treats the key as a URL. On an I/O failure the stack trace is printed and null is returned,
     * and an opened connection is disconnected in every case.
     */
    private Bitmap downloadBitmap(String key) {
        Bitmap bitmap = null;
        HttpURLConnection httpURLConnection = null;
        try {
            URL url = new URL(key);
            httpURLConnection = (HttpURLConnection) url.openConnection();
            httpURLConnection.setDoInput(true);
            httpURLConnection.connect();
            InputStream is = httpURLConnection.getInputStream();
            if (is != null) {
                try {
                    // decodeStream returns null for data it cannot decode, which onPostExecute
                    // treats as no result.
                    bitmap = BitmapFactory.decodeStream(is);
                } finally {
                    is.close();
                }
            }

        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (httpURLConnection != null) {
                httpURLConnection.disconnect();
            }
        }
        return bitmap;
    }

    private boolean diskcache = true;

    private static String path;

    /**
     * Writes the bitmap as a JPEG at quality 100 to path/MD5(key), overwriting any earlier file;
     * every exception is swallowed, so a failed write leaves no trace.
     */
    public static void cancheToDisk(String key, Bitmap bitmap) {
        try {
            String keymd5 = getMD5Str(key);
            String filename = path + "/" + keymd5;
            FileOutputStream fio = new FileOutputStream(filename);
            try {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fio);
            } finally {
                fio.close();
            }
        } catch (Exception e) {
        }

    }

    // get bitmap from the disk cache directory
    private Bitmap getBitmapFromFile(String key) {
        String keyString = getMD5Str(key);
        // getMD5Str returns null only when the digest cannot be made, and then there is no file
        // name to read.
        if (keyString == null) {
            return null;
        }
        String filepath = path + "/" + keyString;
        FileInputStream fileInputStream = null;
        Bitmap bitmap = null;
        try {
            fileInputStream = new FileInputStream(filepath);
            // A missing file is an ordinary miss and yields null.
            bitmap = BitmapFactory.decodeStream(fileInputStream);

        } catch (FileNotFoundException e) {
        } finally {
            if (fileInputStream != null) {
                try {
                    fileInputStream.close();
                } catch (IOException e) {
                }
            }
        }
        return bitmap;

    }

    /**
     * Reads the same disk file as getBitmapFromFile, but is public and never consults the memory
     * maps.
     */
    public Bitmap getBitmap(String key) {
        String keyString = getMD5Str(key);
        if (keyString == null) {
            return null;
        }
        String filepath = path + "/" + keyString;
        FileInputStream fileInputStream = null;
        Bitmap bitmap = null;
        try {
            fileInputStream = new FileInputStream(filepath);
            bitmap = BitmapFactory.decodeStream(fileInputStream);

        } catch (FileNotFoundException e) {
        } finally {
            if (fileInputStream != null) {
                try {
                    fileInputStream.close();
                } catch (IOException e) {
                }
            }
        }
        return bitmap;
    }

    /**
     * Fetches and decodes a URL directly, with no caching; a null or empty URL, or any exception,
     * gives null.
     */
    public Bitmap getBitmapss(String url) {
        Bitmap bm = null;
        try {
            if (url == null || url.length() <= 0) {
                return null;
            }
            URL aURL = new URL(url);
            URLConnection conn = aURL.openConnection();
            HttpURLConnection connHttp = (HttpURLConnection) conn;
            // getContentLength returns -1 when the length is unknown, and BufferedInputStream
            // rejects a size of zero or less, so the default buffer size is used in that case.
            int bitmapSize = connHttp.getContentLength();
            conn.connect();
            InputStream inputStream = conn.getInputStream();
            BufferedInputStream bis = bitmapSize > 0
                    ? new BufferedInputStream(inputStream, bitmapSize)
                    : new BufferedInputStream(inputStream);
            bm = BitmapFactory.decodeStream(bis);
            bis.close();
            inputStream.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bm;
    }

    static final int memClass = (int) Runtime.getRuntime().maxMemory();

    /**
     * Capacity of the strong map; adding a sixth distinct entry evicts one.
     */
    private static final int catch_num = 5;

    private static ConcurrentHashMap<String, SoftReference<Bitmap>> current_hashmap = new ConcurrentHashMap<String, SoftReference<Bitmap>>();

    /**
     * The third argument, true, makes iteration follow access order, so the eldest entry is the
     * least recently read or written rather than the first inserted.
     */
    private static LinkedHashMap<String, Bitmap> link_hashmap = new LinkedHashMap<String, Bitmap>(
            catch_num, 0.75f, true) {

        @Override
        protected boolean removeEldestEntry(
                Map.Entry<String, Bitmap> eldest) {
            // evicted entries move to the soft cache and are written to disk
            if (size() > catch_num) {
                // Example: with five entries, putting a sixth makes the size 6, so the least
                // recently used entry is moved here and written to disk before the map drops it.
                current_hashmap.put(eldest.getKey(),
                        new SoftReference<Bitmap>(eldest.getValue()));
                cancheToDisk(eldest.getKey(), eldest.getValue());
                return true;
            }
            return false;
        }
    };

    /**
     * Sorts the directory's files oldest first and deletes them in that order; the loop stops only
     * at removeFactor + 1 or mCounts, so every file is deleted. Returns true whether or not the
     * directory had files or could be listed.
     */
    public static boolean removeCache(String dirPath) {
        File dir = new File(dirPath);
        File[] files = dir.listFiles();
        if (files != null && files.length != 0) {
            int mCounts = files.length;
            int removeFactor = (1 * mCounts);
            Arrays.sort(files, new FileLastModifiedSort());
            for (int i = 0; i < removeFactor + 1 && i < mCounts; i++) {
                files[i].delete();
            }
            return true;
        }
        return true;
    }

    private static class FileLastModifiedSort implements Comparator<File> {
        @Override
        public int compare(File object1, File object2) {
            // Orders files by modification time, ascending; comparing with > and == avoids the int
            // overflow that subtracting the long times could cause.
            if (object1.lastModified() > object2.lastModified()) {
                return 1;
            } else if (object1.lastModified() == object2.lastModified()) {
                return 0;
            } else {
                return -1;
            }
        }
    }

    /**
     * Returns the MD5 hex digest of the key, or null if it cannot be computed.
     */
    private static String getMD5Str(String key) {
        MessageDigest messageDigest = null;

        try {
            messageDigest = MessageDigest.getInstance("MD5");
            messageDigest.reset();
            // key.getBytes throws NullPointerException for a null key, and neither catch below
            // handles it.
            messageDigest.update(key.getBytes("UTF-8"));
        } catch (NoSuchAlgorithmException e) {
            System.out.println("NoSuchAlgorithmException caught!");
            return null;
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            return null;
        }

        byte[] byteArray = messageDigest.digest();
        StringBuffer md5StrBuff = new StringBuffer();
        for (int i = 0; i < byteArray.length; i++) {
            // Each byte is masked to the range 0 to 255 and written as two hex digits, with
            // one-digit values padded: 0x0a becomes "0a", so the 16-byte digest always yields 32
            // characters.
            if (Integer.toHexString(0xFF & byteArray[i]).length() == 1) {
                md5StrBuff.append("0").append(
                        Integer.toHexString(0xFF & byteArray[i]));
            } else {
                md5StrBuff.append(Integer.toHexString(0xFF & byteArray[i]));
            }
        }
        return md5StrBuff.toString();
    }

    /**
     * A placeholder drawable: a ColorDrawable whose only addition is a weak link to the task
     * loading into its view.
     */
    class Zhanwei_Image extends ColorDrawable {
        private final WeakReference<ImageDownloadTask> taskReference;

        public Zhanwei_Image(ImageDownloadTask imageDownloadTask) {

            // Held weakly, so the drawable alone does not keep a finished or cancelled task
            // reachable.
            taskReference = new WeakReference<ImageDownloadTask>(imageDownloadTask);
        }

        public ImageDownloadTask getImageDownloadTask() {
            return taskReference.get();
        }

    }

}
