/*
 * Keeps a local photo_data table of contact photo bytes keyed by raw contact id, and builds
 * portrait upload requests from it. savePhotoData queues a PhotoData and makes sure a worker
 * thread is running. The worker drains the shared synchronized queue, loads each contact's photo
 * through ContactUtils and writes the bytes with insert-or-replace. The query methods read the
 * same table and decode the stored blob into a Bitmap. preparePortraitDatas first polls until the
 * cache manager, the snapshot manager and this worker all report idle, or until 20 rounds pass. It
 * then maps each client id to a server id and reads its stored photo to build one PortraitData per
 * contact.
 */
package com.evlevio.pim.core.manager.impl;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.evlevio.pim.core.CoreManagerFactory;
import com.evlevio.pim.core.manager.PhotoDataManager;
import com.evlevio.pim.foundation.common.model.sync.Mapping;
import com.evlevio.pim.foundation.common.model.sync.Mapping.DataType;
import com.evlevio.pim.foundation.lang.injection.Dependency;
import com.evlevio.pim.foundation.lang.model.PhotoData;
import com.evlevio.pim.foundation.lang.sqlite.SqliteCallback;
import com.evlevio.pim.foundation.lang.sqlite.SqliteTemplate;
import com.evlevio.pim.foundation.lang.utils.ContactUtils;
import com.evlevio.pim.foundation.lang.utils.FileUtils;
import com.evlevio.pim.foundation.lang.utils.StringUtils;
import com.google.protobuf.ByteString;

import dalvavex.proto.BaseTypeProto.ImageType;
import dalvavex.proto.BaseTypeProto.PortraitData;
import dalvavex.proto.message.SyncUploadContactProto.SyncMappingInfo;
import dalvavex.proto.message.UploadPortraitProto.UploadPortraitData;
import dalvavex.proto.message.UploadPortraitProto.UploadPortraitRequest;
import dalvavex.proto.message.UploadPortraitProto.UploadPortraitRequest.Builder;

import java.io.ByteArrayInputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class DefaultPhotoDataManager extends BaseManager implements PhotoDataManager {

    @Dependency 
    private SqliteTemplate sqliteTemplate;

    /**
     * Pending saves. Callers add to this list while MyThread takes items from it, and the list is
     * synchronized.
     */
    private List<PhotoData> photoDatas = Collections.synchronizedList(new ArrayList<PhotoData>());
    /**
     * Created here but not started, so isAlive() is false until the first savePhotoData call.
     * updateIsRunning reads this same reference.
     */
    private Thread thread = new MyThread();
    /**
     * Plain flag that is only read and written through isNeedUpdate and setNeedUpdate; nothing in
     * this class acts on it.
     */
    private boolean needUpdate = false;

    public DefaultPhotoDataManager() {

    }

    /**
     * Called from the worker thread with the bytes the worker has just set on photoData. With
     * INSERT OR REPLACE, a row that conflicts with a unique or primary key is replaced instead of
     * failing the statement.
     */
    private void insertPhotoData(final PhotoData photoData) {
        sqliteTemplate.execute(new SqliteCallback<Object>() {
            @Override
            public Object doInSqlite(SQLiteDatabase db) {
                FileUtils.appendMethod("DefaultPhotoDataManager#insertPhotoData photoData.getRawContactid="
                        + photoData.getRawcontactid());
                db.execSQL("insert or replace into photo_data(rawcontact_id,_photo_data,contact_id) values (?,?,?)",
                        new Object[] { photoData.getRawcontactid(), photoData.getData(), photoData.getContactid() });
                return null;
            }
        });
    }

    /**
     * Synchronized so that two callers cannot both see a dead worker and start two threads. A
     * finished Thread cannot be started again, so a fresh MyThread is created each time the
     * previous one has drained the queue and exited.
     */
    @Override
    public synchronized void savePhotoData(PhotoData photoData) {
        photoDatas.add(photoData);
        if (!thread.isAlive()) {
            thread = new MyThread();
            thread.start();
        }
    }

    /**
     * Always returns a non-null PhotoData; when no row matches, its fields stay as new PhotoData()
     * leaves them. The callback fills the captured object because doInSqlite returns null. Any
     * exception while reading or decoding is printed and swallowed, which leaves only the fields
     * set before the failure.
     */
    @Override
    public PhotoData queryPhotoDataByRawContactId(final Long rawcontactId) {
        final PhotoData photoData = new PhotoData();

        sqliteTemplate.execute(new SqliteCallback<Cursor>() {
            @Override
            public Cursor doInSqlite(SQLiteDatabase db) {

                Cursor cursor = null;
                try {
                    cursor = db.rawQuery("select rawcontact_id,_photo_data,contact_id from photo_data where rawcontact_id=?",
                            new String[] { rawcontactId + "" });

                    // On an empty result isAfterLast is true, so nothing is set. Otherwise only
                    // the first matching row is read.
                    cursor.moveToFirst();
                    if (!cursor.isAfterLast()) {
                        photoData.setRawcontactid(cursor.getLong(0));
                        photoData.setData(cursor.getBlob(1));
                        photoData.setContactid(cursor.getLong(2));

                        // decodeStream returns null for bytes that are not a decodable image, so
                        // bitmap can be null even when data is present.
                        Bitmap bitmap = BitmapFactory.decodeStream(new ByteArrayInputStream(photoData.getData()));
                        photoData.setBitmap(bitmap);

                        // dataSize is the stored byte length; for example, a 4096-byte blob gives
                        // 4096.
                        if (photoData.getData() != null) {
                            photoData.setDataSize(photoData.getData().length);
                        } else {
                            photoData.setDataSize(0);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    if (cursor != null) {
                        try {
                            cursor.close();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
                return null;
            }
        });
        return photoData;

    }

    /**
     * Same lookup as queryPhotoDataByRawContactId, but it returns only the decoded image. The
     * one-element array lets the anonymous callback hand the Bitmap out. Returns null when there
     * is no row, when the bytes do not decode or when reading fails.
     */
    @Override
    public Bitmap queryBitmapByRawContactId(final Long rawcontactId) {
        final Bitmap[] bitmaps = new Bitmap[1];
        sqliteTemplate.execute(new SqliteCallback<Cursor>() {
            @Override
            public Cursor doInSqlite(SQLiteDatabase db) {
                Cursor cursor = null;
                try {
                    cursor = db.rawQuery("select rawcontact_id,_photo_data,contact_id from photo_data where rawcontact_id=?",
                            new String[] { rawcontactId + "" });
                    cursor.moveToFirst();
                    if (!cursor.isAfterLast()) {
                        byte[] blobBytes = cursor.getBlob(1);
                        ByteArrayInputStream inStream = new ByteArrayInputStream(blobBytes);
                        Bitmap bitmap = BitmapFactory.decodeStream(inStream);
                        bitmaps[0] = bitmap;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    if (cursor != null) {
                        try {
                            cursor.close();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
                return null;
            }
        });
        return bitmaps[0];
    }

    /**
     * All deletes run inside one transaction and are committed once at the end rather than once
     * per id. An empty list commits a transaction with no deletes.
     */
    @Override
    public void batchDeleteByRawContactIds(final List<Long> deleteIds) {
        sqliteTemplate.execute(new SqliteCallback<Object>() {
            @Override
            public Object doInSqlite(SQLiteDatabase db) {
                db.beginTransaction();
                for (Long rawcontactId : deleteIds) {
                    db.execSQL("delete from photo_data where rawcontact_id=?", new Object[] { rawcontactId });
                }
                db.setTransactionSuccessful();
                db.endTransaction();
                return null;
            }
        });
    }

    /**
     * Clears every row of photo_data. The false that the callback returns on error is not passed
     * on; this method returns true once execute returns.
     */
    @Override
    public boolean batchRemoves() {
        sqliteTemplate.execute(new SqliteCallback<Object>() {
            @Override
            public Object doInSqlite(SQLiteDatabase db) {

                try {
                    db.execSQL("delete from photo_data");
                    return null;
                } catch (Exception e) {
                    e.printStackTrace();
                    return false;
                }

            }
        });
        return true;
    }

    /**
     * True while a worker started by savePhotoData is still draining queued saves.
     * preparePortraitDatas polls this before it reads the table.
     */
    @Override
    public boolean updateIsRunning() {
        return thread.isAlive();
    }

    @Override
    public boolean isNeedUpdate() {
        return needUpdate;
    }

    @Override
    public void setNeedUpdate(boolean needUpdate) {
        this.needUpdate = needUpdate;
    }

    /**
     * Worker loop: takes items from the head of photoDatas until the list is empty, then ends. An
     * item is dropped without a row being written when it has no contact id, when the contact has
     * no photo or when the byte conversion is empty.
     */
    public class MyThread extends Thread {

        @Override
        public void run() {
            while (photoDatas != null && photoDatas.size() > 0) {
                // Takes the oldest queued item. savePhotoData only appends, so items are written
                // in the order they were saved.
                PhotoData photoData = photoDatas.get(0);
                photoDatas.remove(photoData);
                if (photoData != null && photoData.getContactid() != null) {
                    Bitmap contactBitmap = ContactUtils.loadPhoto(context, photoData.getContactid());
                    if (contactBitmap != null) {
                        byte[] photoBytes = ContactUtils.BitmapToBytes(contactBitmap);
                        if (photoBytes != null && photoBytes.length > 0) {
                            photoData.setData(photoBytes);
                            // An error from one insert is swallowed, so the loop goes on with the
                            // remaining queued items.
                            try {
                                insertPhotoData(photoData);
                            } catch (Exception e) {

                            }
                        }
                    }
                }
            }
        }
    }

    @Override
    public Builder preparePortraitDatas(List<SyncMappingInfo> syncMappingInfos, Map<Long, String> contactIds, List<Mapping> mappings) {
        Builder request = UploadPortraitRequest.newBuilder();

        int size = contactIds.size();
        if (size >= 0) {
            List<PortraitData> portraitDatas = new ArrayList<PortraitData>();
            List<UploadPortraitData> uploadPortraitDatas = new ArrayList<UploadPortraitData>();
            PhotoDataManager photoDataManager = CoreManagerFactory.getInstance().getPhotoDataManager();

            // wait (at most 20 rounds) until contact caches, snapshot and photo updates have settled
            int j = 0;
            int i = 0;
            // Each round sleeps 1 s and j counts the rounds. The wait ends when all three checks
            // report idle, or after 20 rounds (about 20 s). i only drives the progress log, which
            // is printed on rounds 2, 4, ... 20.
            while (CoreManagerFactory.getInstance().getCacheManager().isContactChanged() || CoreManagerFactory.getInstance().getSnapshotManager().isUpdateSnapshotRunning()
                    || photoDataManager.updateIsRunning()) {
                try {
                    Thread.sleep(1000);
                    i++;
                    if (i <= 20) {
                        if (i % 2 == 0) {
                            FileUtils.printStack("uploadPortraitBehavior#uploadPortrait is in whilling");
                        }
                    }
                } catch (InterruptedException exception) {
                    exception.printStackTrace();
                }
                j++;
                if (j == 20) {
                    break;
                }
            }

            FileUtils.appendMethod("UploadPortraitBehavior uploadPortrait start time 2= " + System.currentTimeMillis());

            // Each map value is parsed as a long. Entries whose value is 0 are skipped, and a
            // non-numeric value throws NumberFormatException out of this method.
            for (Long clientId : contactIds.keySet()) {
                if (Long.parseLong(contactIds.get(clientId)) != 0) {
                    // A temporary negative client id from a slow sync is swapped for the real
                    // client id before the photo lookup and the server-id lookup.
                    Long contactId = transOldRawcontactId(syncMappingInfos, clientId, mappings);
                    PhotoData photoData = photoDataManager.queryPhotoDataByRawContactId(contactId);
                    String serverId = String.valueOf(getServerIdBy(contactId, mappings));
                    // getServerIdBy gives 0 when no mapping exists, which becomes "0" and sid 0,
                    // so such contacts produce no PortraitData. Integer.valueOf throws
                    // NumberFormatException for a server id above Integer.MAX_VALUE.
                    int sid = StringUtils.isEmpty(serverId) ? 0 : Integer.valueOf(serverId);
                    if (sid != 0) {
                        // A contact with stored bytes sends them tagged as JPG. A contact without
                        // stored bytes still sends a PortraitData with UNKNOWN_IMAGE_TYPE and no
                        // image data.
                        if (photoData != null && photoData.getData() != null) {
                            byte[] imageBytes = photoData.getData();
                            PortraitData portraitData = PortraitData.newBuilder().setImageData(ByteString.copyFrom(imageBytes)).setImageType(ImageType.JPG).setSid(sid).build();
                            portraitDatas.add(portraitData);
                        } else {
                            PortraitData portraitData = PortraitData.newBuilder().setImageType(ImageType.UNKNOWN_IMAGE_TYPE).setSid(sid).build();
                            portraitDatas.add(portraitData);
                        }
                    }
                }

            }
            FileUtils.appendMethod("UploadPortraitBehavior uploadPortrait start time 3= " + System.currentTimeMillis());
            // Each PortraitData is wrapped in its own UploadPortraitData. All of them go into the
            // request in the order the map's key set was iterated.
            for (PortraitData portraitData : portraitDatas) {
                UploadPortraitData uploadPortraitData = UploadPortraitData.newBuilder().setPortraitData(portraitData).build();
                uploadPortraitDatas.add(uploadPortraitData);
            }
            request.addAllPortrait(uploadPortraitDatas);
        }
        return request;
    }

    /**
     * Acts only in slow-sync state and only when mapping info exists. A client id equal to the
     * negative of a temporary server id is resolved through the real server id to that mapping's
     * client id. For example, id -7 with tempServerId 7 and serverId 900 becomes the client id
     * mapped to server 900. In every other case the id is returned unchanged.
     */
    private Long transOldRawcontactId(List<SyncMappingInfo> syncMappingInfos, Long rawContactId, List<Mapping> mappings) {
        if (rawContactId != null && syncMappingInfos.size() > 0
                && CoreManagerFactory.getInstance().getPreferenceKeyManager().getSyncSetting().slowSyncState().get()) {
            for (SyncMappingInfo syncMappingInfo : syncMappingInfos) {
                if (rawContactId == 0 - syncMappingInfo.getTempServerId()) {
                    long serverId = syncMappingInfo.getServerId();
                    Mapping mapping = CoreManagerFactory.getInstance().getMappingManager().getByServerId(DataType.CONTACT, serverId, mappings);
                    if (mapping != null) {
                        rawContactId = mapping.getClientId();
                        break;
                    }
                }
            }

        }
        return rawContactId;
    }

    /**
     * Looks up the CONTACT mapping by client id within the given list; a result of 0 means no
     * mapping was found.
     */
    private Long getServerIdBy(Long contactId, List<Mapping> mappings) {
        Mapping mapping = CoreManagerFactory.getInstance().getMappingManager().getByClientId(DataType.CONTACT, contactId, mappings);
        if (mapping != null) {
            return mapping.getServerId();
        }
        return 0L;
    }

    public static void main(String args[]) {

    }
}
