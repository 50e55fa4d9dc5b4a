/*
 * Caches downloaded protobuf responses in app-private files and parses them back later. Contact
 * and group responses go to numbered cache_data_N files and portrait responses to cache_portrait_N
 * files; a raw byte array goes to cache_data_all. Reading picks a parser by file-name prefix and
 * DataType and hands the parsed list to a Listener. clear deletes every file with either prefix.
 * Exceptions are caught and printed rather than thrown, so a caller learns of a failed data write
 * only from a null return.
 */
package com.britero.synclib.sync.manager;

import android.content.Context;

import com.britero.foundation.utils.IOUtils;
import com.britero.pim.share.model.SyncMetadata;
import com.britero.synclib.manager.PimLogger;
import com.britero.synclib.sync.SyncStat;
import com.galdador.foundation.apache.lang.StringUtils;

import dalvavex.proto.message.DownloadPortraitProto;
import dalvavex.proto.message.SyncDownloadContactProto;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public class LocalStorage {
    private static final PimLogger logger = new PimLogger(LocalStorage.class);
    public final static String CACHE_PORTRAIT_PREFIX_NAME = "cache_portrait_";
    public final static String CACHE_DATA_PREFIX_NAME = "cache_data_";

    private Context context;
    private int portraitInddex;
    /**
     * The counters start at 0 for each instance and are not restored from disk. Because
     * MODE_PRIVATE replaces an existing file, a new instance that writes before clear overwrites
     * the files left by an earlier one.
     */
    private int index;
    private List<String> fileNames;

    public LocalStorage(Context c) {
        this.context = c;
        this.index = 0;
        this.portraitInddex = 0;
    }

    /**
     * Rescans the files directory, so cached files from earlier instances are deleted too, then
     * both counters are reset.
     */
    public void clear() {
        initFileList();

        for (String name : fileNames) {
            context.deleteFile(name);
        }

        fileNames.clear();
        index = 0;
        portraitInddex = 0;
    }

    /**
     * Null or empty input is ignored. Every call writes the same file name and replaces its
     * previous content. That name carries the data prefix, so read(dataType, listener) also tries
     * to parse it as a download response.
     */
    public void write(byte[] byteData) {
        if (byteData == null) {
            return;
        }

        int total = byteData.length;
        if (total <= 0) {
            return;
        }

        try {

            SyncStat stat = new SyncStat();

            // The file stream is closed once the copy ends.
            String fileName = CACHE_DATA_PREFIX_NAME + "all";
            try (OutputStream outputStream = context.openFileOutput(fileName, Context.MODE_PRIVATE)) {
                InputStream inputStream = new ByteArrayInputStream(byteData);
                IOUtils.copy(inputStream, outputStream);
            }

            stat.end("writeDataFile length:" + total);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public String write(SyncDownloadContactProto.SyncDownloadContactResponse response) {
        if (response == null) {
            return null;
        }

        // The index is consumed before the write, so a failed write still uses up its number. In
        // that case the method returns null instead of the name.
        String fileName = CACHE_DATA_PREFIX_NAME + (index++);
        try {

            SyncStat stat = new SyncStat();

            try (OutputStream outputStream = context.openFileOutput(fileName, Context.MODE_PRIVATE)) {
                byte[] data = response.toByteArray();
                InputStream inputStream = new ByteArrayInputStream(data);
                IOUtils.copy(inputStream, outputStream);
            }

            stat.end("writeDataFile groupSize:" + response.getGroupCount() + " contactSize:" + response.getContactCount());
            logger.debug("sync#writeDataFile %0 %1 %2", fileName, response.getGroupCount(), response.getContactCount());

        } catch (Exception ex) {
            fileName = null;
            ex.printStackTrace();
        }
        return fileName;
    }


    /**
     * The portrait counter is also incremented before the write. Any failure, including a null
     * response, is only printed.
     */
    public void write(DownloadPortraitProto.DownloadPortraitResponse response) {
        try {
            String fileName = CACHE_PORTRAIT_PREFIX_NAME + (portraitInddex++);

            try (OutputStream outputStream = context.openFileOutput(fileName, Context.MODE_PRIVATE)) {
                byte[] data = response.toByteArray();

                InputStream inputStream = new ByteArrayInputStream(data);
                IOUtils.copy(inputStream, outputStream);
            }

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }


    /**
     * Loads the whole file into memory before parsing. A file whose prefix does not match the
     * requested type is skipped without being parsed, yet it is still deleted when deleteFile is
     * set. An exception skips the deletion because the delete sits inside the try. Any
     * non-PORTRAIT type parses the file as a download response, but only GROUP and CONTACT deliver
     * a list, and only when that list is not empty.
     */
    public void read(SyncMetadata.DataType dataType, Listener listener, String fileName, boolean deleteFile) {
        try {

            ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
            try (InputStream inputStream = context.openFileInput(fileName)) {
                IOUtils.copy(inputStream, outputStream);
            }

            if (dataType == SyncMetadata.DataType.PORTRAIT) {
                if (StringUtils.startsWith(fileName, LocalStorage.CACHE_PORTRAIT_PREFIX_NAME)) {
                    DownloadPortraitProto.DownloadPortraitResponse portraitResponse = DownloadPortraitProto.DownloadPortraitResponse.parseFrom(outputStream.toByteArray());
                    if (portraitResponse.getPortraitCount() > 0) {
                        listener.read(portraitResponse.getPortraitList());
                        logger.debug("sync#readDataFile portrait:%0", portraitResponse.getPortraitCount());
                    }
                }
            } else {
                if (StringUtils.startsWith(fileName, LocalStorage.CACHE_DATA_PREFIX_NAME)) {
                    SyncDownloadContactProto.SyncDownloadContactResponse response = SyncDownloadContactProto.SyncDownloadContactResponse.parseFrom(outputStream.toByteArray());
                    if (dataType == SyncMetadata.DataType.GROUP) {
                        if (response.getGroupCount() > 0) {
                            listener.read(response.getGroupList());
                            logger.debug("sync#readDataFile group:%0", response.getGroupCount());
                        }
                    } else if (dataType == SyncMetadata.DataType.CONTACT) {
                        if (response.getContactCount() > 0) {
                            listener.read(response.getContactList());
                            logger.debug("sync#readDataFile contact:%0", response.getContactCount());
                        }
                    }
                }

            }

            if (deleteFile) {
                context.deleteFile(fileName);
            }

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Reads every cached file of both prefixes without deleting any. Files in the wrong format for
     * the type are filtered by prefix per file.
     */
    public void read(SyncMetadata.DataType dataType, Listener listener) {
        initFileList();

        for (String name : fileNames) {
            read(dataType, listener, name, false);
        }
    }

    /**
     * Rebuilds the name list from the files directory on each call. File.listFiles gives no
     * guaranteed order, so reads follow directory order, not write index order.
     */
    public void initFileList() {
        fileNames = new ArrayList<>();

        File dir = context.getFilesDir();
        File[] files = dir.listFiles();
        for (File file : files) {
            String name = file.getName();
            if (StringUtils.startsWith(name, LocalStorage.CACHE_DATA_PREFIX_NAME) || StringUtils.startsWith(name, LocalStorage.CACHE_PORTRAIT_PREFIX_NAME)) {
                fileNames.add(name);
            }
        }
    }

    /**
     * Used as a raw type in read, so the list's element type depends on the branch: groups,
     * contacts or portrait entries.
     */
    public interface Listener<T> {
        void read(List<T> list);
    }
}
