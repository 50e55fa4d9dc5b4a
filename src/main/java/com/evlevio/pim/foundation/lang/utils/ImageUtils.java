package com.evlevio.pim.foundation.lang.utils;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 保存图片到存储卡
 */
public class ImageUtils {

    private static File save(Bitmap bitmap, File dir, String fileName) {
        if (!dir.exists()) {
            dir.mkdirs();
        }
        File file = new File(dir, fileName);
        try {
            FileOutputStream out = new FileOutputStream(file);
            try {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            } finally {
                out.close();
            }
        } catch (IOException e) {
            android.util.Log.e("ImageUtils", "save", e);
            return null;
        }
        return file;
    }

    /**
     * Writes the image as JPEG to ctpim/images and returns its path, null when that fails.
     */
    public static String saveCroppedImage(Bitmap bitmap, String fileName) {
        File file = save(bitmap, new File(FileUtils.getStorgeFile(), "ctpim" + File.separator + "images"), fileName);
        return file == null ? null : file.getAbsolutePath();
    }

    /**
     * Writes the image to the camera folder (DCIM/Camera) and tells the gallery.
     */
    public static void saveBmp2Gallery(Context context, Bitmap bitmap, String name) {
        File file = save(bitmap, new File(FileUtils.getStorgeFile(), "DCIM" + File.separator + "Camera"), name + ".jpg");
        if (file != null) {
            context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
        }
    }
}
