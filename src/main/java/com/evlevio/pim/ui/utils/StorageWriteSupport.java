/*
 * Base for storage writers: it records the external storage directory, creates a model-named
 * folder under ROOT there when storage is mounted, and resolves file names against that folder
 * through getFile.
 */
package com.evlevio.pim.ui.utils;

import android.content.Context;
import android.os.Environment;
import android.util.Log;

import java.io.File;

/**
 * 存储写入支持 <br>
 */
public abstract class StorageWriteSupport {
    /**
     * MIME type for Android package archives.
     */
    public static final String MIMETYPE = "application/vnd.android.package-archive";
    public static final String ROOT = "/ctpim/";

    public static final String LOG_TAG = StorageWriteSupport.class.getName();

    protected class StorageException extends RuntimeException {
        private static final long serialVersionUID = -6476414514112045348L;

        public StorageException() {
            super();
        }

        public StorageException(String message) {
            super(message);
        }

        public StorageException(String message, Throwable cause) {
            super(message, cause);
        }

        public StorageException(Throwable cause) {
            super(cause);
        }
    }

    protected File sdcard;
    private File parent;
    protected Context context;


    /**
     * Sets no folder, so getFile yields bare relative names.
     */
    protected StorageWriteSupport() {
        sdcard = getSdcardpath();
    }


    private File getSdcardpath() {
        return Environment.getExternalStorageDirectory();
    }


    /**
     * For path "upgrade" the folder is <external storage>/ctpim/upgrade; it is only set and
     * created when storage is mounted and emptyClear is true, otherwise parent stays null.
     */
    protected StorageWriteSupport(String path, boolean emptyClear) {
        sdcard = getSdcardpath();
        if (isCardMounted() && emptyClear) {
            try {
                parent = new File(sdcard.getAbsolutePath() + ROOT + path);
                if (!parent.exists()) {
                    if (parent.mkdirs()) {
                        Log.v(LOG_TAG, "create parent path " + parent.getAbsolutePath() + " successful");
                    }
                }
            } catch (Exception e) {
                Log.e(LOG_TAG, "init StorageWriteSupport error:", e);
            }

        } else {
            Log.i(LOG_TAG, "sdcard not mounted,ignore");
        }
    }

    protected boolean isCardMounted() {
        return Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
    }

    protected StorageWriteSupport(String model) {
        this(model, true);
    }

    /**
     * A null parent gives a File holding just the name, a relative path.
     */
    public File getFile(String name) {
        return new File(parent, name);
    }

    /**
     * Callback shape for download outcomes: a file on success, a percent string while running,
     * plus failure and cancel.
     */
    public interface StorageDownloadListener {
        void success(File file);

        void failure();

        void percent(String percent);

        void cancel();
    }

}
