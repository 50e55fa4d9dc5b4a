package com.evlevio.pim.foundation.lang.utils;

import android.content.Context;
import android.os.Environment;
import android.os.StatFs;

import com.evlevio.pim.foundation.lang.model.InterceptInfo;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.text.DecimalFormat;
import java.util.Date;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * 文件工具: the app's folders on the storage card, file reading and writing, and the trace logs
 * that are written there.
 */
public class FileUtils {

    private static final String ROOT = "ctpim";

    private static final String TAG = "FileUtils";

    public static boolean isCardMounted() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    /**
     * The root of the storage card.
     */
    public static File getStorgeFile() {
        return Environment.getExternalStorageDirectory();
    }

    private static File getRootFile() {
        return new File(getStorgeFile(), ROOT);
    }

    public static File getVCFCardPath() {
        return new File(getRootFile(), "vcard");
    }

    /**
     * The downloaded package of that name, in the apps folder.
     */
    public static File getAppFile(String fileName) {
        return new File(getRootFile(), "apps" + File.separator + fileName);
    }

    public static File createFolder(String path) {
        File folder = new File(path);
        if (!folder.exists()) {
            folder.mkdirs();
        }
        return folder;
    }

    public static boolean delFile(File file) {
        return file != null && file.exists() && file.delete();
    }

    /**
     * Deletes the folder with all it holds.
     */
    public static boolean deleteDir(File dir) {
        if (dir == null || !dir.exists()) {
            return false;
        }
        File[] children = dir.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteDir(child);
            }
        }
        return dir.delete();
    }

    /**
     * Like deleteDir, but a folder that stays behind is an IOException.
     */
    public static void deleteDirectory(File dir) throws IOException {
        if (dir.exists() && !deleteDir(dir)) {
            throw new IOException("can not delete " + dir);
        }
    }

    /**
     * Removes the contacts that shares received (ctpim/contacts).
     */
    public static void delCreateReceiveSharedData() {
        deleteDir(new File(getRootFile(), "contacts"));
    }

    /**
     * Writes a call's notes as name.txt in the book folder.
     */
    public static File createBookFile(String name, String content) {
        File dir = createFolder(new File(getRootFile(), "book").getAbsolutePath());
        File file = new File(dir, name + ".txt");
        try {
            write(new FileOutputStream(file), content.getBytes("UTF-8"));
        } catch (IOException e) {
            android.util.Log.e(TAG, "createBookFile", e);
        }
        return file;
    }

    /**
     * Free space of the storage card in MB.
     */
    public static long findSDMemory(Context context) {
        if (!isCardMounted()) {
            return 0;
        }
        StatFs stat = new StatFs(getStorgeFile().getPath());
        return stat.getAvailableBytes() / 1024 / 1024;
    }

    /**
     * KB to MB, as the app lists show sizes.
     */
    public static long bytesToMemory(long length) {
        return length / 1024;
    }

    /**
     * The size of a file, or of all the files of a folder, as B, KB, MB or GB.
     */
    public static String getAutoFileOrFilesSize(String path) {
        long size = sizeOf(new File(path));
        DecimalFormat df = new DecimalFormat("#.00");
        if (size < 1024) {
            return size + "B";
        } else if (size < 1024 * 1024) {
            return df.format(size / 1024.0) + "KB";
        } else if (size < 1024 * 1024 * 1024) {
            return df.format(size / 1048576.0) + "MB";
        }
        return df.format(size / 1073741824.0) + "GB";
    }

    private static long sizeOf(File file) {
        if (!file.isDirectory()) {
            return file.length();
        }
        long size = 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += sizeOf(child);
            }
        }
        return size;
    }

    public static String getString(InputStream in) throws IOException {
        return new String(readAll(in), "UTF-8");
    }

    /**
     * Null when the file can't be read.
     */
    public static String readFileToStr(File file) {
        try {
            return getString(new FileInputStream(file));
        } catch (IOException e) {
            android.util.Log.e(TAG, "readFileToStr", e);
            return null;
        }
    }

    public static void writeOutput(Context context, String name, byte[] data) throws IOException {
        write(context.openFileOutput(name, Context.MODE_PRIVATE), data);
    }

    /**
     * The app-private file's bytes, null when there is none.
     */
    public static byte[] readInput(Context context, String name) {
        try {
            return readAll(context.openFileInput(name));
        } catch (IOException e) {
            return null;
        }
    }

    /**
     * Unpacks the first entry of the zip data into the app's files folder and returns its path,
     * null when the data holds none.
     */
    public static String jieyaZip(Context context, byte[] zip) {
        ZipInputStream in = new ZipInputStream(new ByteArrayInputStream(zip));
        try {
            ZipEntry entry;
            while ((entry = in.getNextEntry()) != null) {
                if (entry.isDirectory()) {
                    continue;
                }
                File file = new File(context.getFilesDir(), new File(entry.getName()).getName());
                OutputStream out = new FileOutputStream(file);
                try {
                    byte[] buffer = new byte[8192];
                    int n;
                    while ((n = in.read(buffer)) > 0) {
                        out.write(buffer, 0, n);
                    }
                } finally {
                    out.close();
                }
                return file.getAbsolutePath();
            }
        } catch (IOException e) {
            android.util.Log.e(TAG, "jieyaZip", e);
        } finally {
            try {
                in.close();
            } catch (IOException ignored) {
            }
        }
        return null;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        } finally {
            in.close();
        }
    }

    private static void write(OutputStream out, byte[] data) throws IOException {
        try {
            out.write(data);
        } finally {
            out.close();
        }
    }

    /**
     * Appends a trace line, with the time, to ctpim/log/name.log when the card is mounted.
     */
    private static void appendLog(String name, String text) {
        android.util.Log.d(TAG, text);
        if (!isCardMounted()) {
            return;
        }
        File dir = createFolder(new File(getRootFile(), "log").getAbsolutePath());
        if (!dir.canWrite()) {
            return;
        }
        FileWriter writer = null;
        try {
            writer = new FileWriter(new File(dir, name + ".log"), true);
            writer.write(DateUtils.formatDateTime(new Date()) + " " + text + "\n");
        } catch (IOException e) {
            android.util.Log.e(TAG, "appendLog", e);
        } finally {
            if (writer != null) {
                try {
                    writer.close();
                } catch (IOException ignored) {
                }
            }
        }
    }

    private static String stackOf(Throwable e) {
        StringWriter writer = new StringWriter();
        e.printStackTrace(new PrintWriter(writer));
        return writer.toString();
    }

    public static void appendMethod(String text) {
        appendLog("method", text);
    }

    /**
     * Records where it was called from.
     */
    public static void printStack(String text) {
        appendLog("stack", text + "\n" + stackOf(new Throwable()));
    }

    public static void printStackTrace(Throwable e, String desc) {
        appendLog("exception", desc + "\n" + stackOf(e));
    }

    public static void printLoginStackTrace(Throwable e) {
        appendLog("login", stackOf(e));
    }

    public static void printStackTraceBySync(Throwable e) {
        appendLog("sync", stackOf(e));
    }

    public static void recordInterceptionBehavior(InterceptInfo info, String text) {
        appendLog("intercept", text + " " + info);
    }
}
