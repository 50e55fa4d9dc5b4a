/*
 * Resolves the external storage root, using an alternate path from FileUtils on devices matched by
 * isZTE. It also creates a folder under ROOT plus the caller's relative path, where subclasses
 * write files through getFile. Subclasses call isCardMounted, as the constructor does, before they
 * touch storage.
 */
package com.evlevio.pim.utils;

import android.content.Context;
import android.os.Build;
import android.os.Environment;
import android.util.Log;

import com.britero.foundation.adapter.Device;
import com.galdador.foundation.apache.lang.StringUtils;
import com.galdador.foundation.utils.FileUtils;

import java.io.File;

public abstract class StorageWriteSupport {
    public final static String ROOT = "/pim2/"; 
    public static final String LOG_TAG = StorageWriteSupport.class.getName();

    protected static final String MIMETYPE = "application/vnd.android.package-archive";
    protected Context context;

    /**
     * Field initializers run before the constructor body, so sdcard is already set when the
     * constructor builds parent from it.
     */
    protected File sdcard = getSdcardpath();
    private File parent;

    protected StorageWriteSupport() {
    };

    protected StorageWriteSupport(String relativePath) {
        this(relativePath, true);
    }

    protected StorageWriteSupport(String relativePath, boolean create) {
        // If the card is missing or create is false, parent stays null and getFile then yields a
        // bare file name with no directory.
        if (isCardMounted() && create) {
            try {
                parent = new File(sdcard.getAbsolutePath() + ROOT + relativePath);
                if (!parent.exists() && parent.mkdirs()) {
                    Log.v(LOG_TAG, "create parent path " + parent.getAbsolutePath()
                            + " successful");
                }
            } catch (Exception e) {
                Log.e(LOG_TAG, "init StorageWriteSupport error:", e);
            }
        } else {
            Log.i(LOG_TAG, "sdcard not mounted,ignore");
        }
    }

    protected class StorageException extends RuntimeException {
        private static final long serialVersionUID = -6476414514112045348L;

        public StorageException() {
            super();
        }

        public StorageException(String detailMessage) {
            super(detailMessage);
        }

        public StorageException(String detailMessage, Throwable throwable) {
            super(detailMessage, throwable);
        }

        public StorageException(Throwable throwable) {
            super(throwable);
        }

    }

    protected File getFile(String fileName) {
        return new File(parent, fileName);
    }

    private File getSdcardpath() {
        File f = Environment.getExternalStorageDirectory();
        // Switches to the FileUtils path only when the device matches isZTE, standard storage is
        // not mounted and that path is non-empty.
        if (isZTE()
                && !Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)
                && !FileUtils.getFile().equals("")) {
            f = new File(FileUtils.getFile());
        }

        return f;
    }

    public boolean isZTE() {
        // The manufacturer is compared ignoring case, and matches only on API level 14 or higher.
        return StringUtils.equalsIgnoreCase(Device.getCurrent().getManufacturer(), "ZTE")
                && Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH;
    }

    protected boolean isCardMounted() {
        if (isZTE()) {
            // On these devices a non-null alternate path counts as mounted even when the standard
            // storage state says otherwise.
            return Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)
                    || FileUtils.getFile() != null;
        } else {
            return Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
        }

    }

}
