/*
 * Keeps an on-device snapshot of the local address book as a serialized PimContactList in a
 * private app file, and rebuilds it from the contacts provider while reporting progress to
 * registered snapshot listeners. Each update writes a marker file first, reuses snapshot entries
 * whose id and version still match, and builds the rest through the sync data manager. It then
 * either writes the new snapshot, which also removes the marker, or on cancellation removes the
 * marker and keeps the old snapshot. A marker that survives, seen through checkLocal, means an
 * update reached neither end. A separate file holds a Java-serialized map of ids to versions.
 */
package com.britero.synclib.sync.manager.impl;

import android.content.Context;
import android.database.Cursor;
import android.provider.ContactsContract.Contacts;
import android.provider.ContactsContract.RawContacts;

import com.britero.cache.LocalCacheManager;
import com.britero.foundation.share.model.PimContactProto.PimContact;
import com.britero.foundation.share.model.PimContactProto.PimContactList;
import com.britero.foundation.sqlite.CursorTemplate;
import com.britero.foundation.sqlite.CursorUtils;
import com.britero.foundation.utils.IOUtils;
import com.britero.synclib.manager.PimLogger;
import com.britero.synclib.manager.SyncManagerFactory;
import com.britero.synclib.proto.CancelListener;
import com.britero.synclib.proto.manager.SyncAddressBookManager;
import com.britero.synclib.proto.manager.SyncDataManager;
import com.britero.synclib.sync.SyncStat;
import com.britero.synclib.sync.listener.SyncSnapshotListener;
import com.britero.synclib.sync.manager.SyncFileManager;
import com.galdador.foundation.apache.lang.SerializationUtils;
import com.galdador.foundation.lang.Closure;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;

public class SyncFileManagerImpl implements SyncFileManager {

    public static final String ID_AND_VERSION = "id_and_version";

    public static final String UPLOAD_REQUEST = "upload_request";

    public static final String _LOCAL = "_local";

    private PimLogger logger = new PimLogger(SyncFileManager.class);

    private LocalCacheManager localCacheManager = SyncManagerFactory.getInstance().getLocalCacheManager();

    private SyncAddressBookManager syncAddressBookManager = SyncManagerFactory.getInstance().getSyncAddressBookManager();

    private SyncDataManager syncDataManager = SyncManagerFactory.getInstance().getSyncDataManager();

    private Context context = SyncManagerFactory.getInstance().getContext();

    /**
     * Listeners are notified in registration order and null entries are skipped; the same listener
     * can be added twice and then hears each event twice.
     */
    private List<SyncSnapshotListener> listeners = new ArrayList<SyncSnapshotListener>();

    /**
     * Full rebuild: reads every contact id and version from the provider cursor, then reuses or
     * rebuilds each contact against the previous snapshot. It shares the instance lock with
     * writeUploadRequest, so two full rebuilds cannot interleave their file writes.
     */
    public synchronized void updateLocalContacts(final CancelListener listener) {

        saveLocal();
        for (SyncSnapshotListener l : listeners) {
            if (l != null) {
                l.onStart();
            }
        }
        final Map<Long, Integer> idAndVersions = new HashMap<Long, Integer>();
        final List<PimContact> contacts = new ArrayList<PimContact>();

        // get id and version
        final SyncStat syncStat = new SyncStat();
        Cursor cursor = syncAddressBookManager.findAllContactCursor();
        // Total used for read progress; a null cursor counts as zero rows.
        final int i = cursor == null ? 0 : cursor.getCount();
        CursorTemplate.each(cursor, new Closure<Cursor>() {

            // Starts at 1 and is raised before each report, so with 3 rows listeners see 2, 3 and
            // 4 of 3.
            private int readCount = 1;

            @Override
            public void execute(Cursor cursor) {
                readCount++;

                for (SyncSnapshotListener l : listeners) {
                    if (l != null) {
                        l.onRead(readCount, i);
                    }
                }

                // After a cancel, the cursor is still walked and read progress still fires, but no
                // further ids are recorded.
                if (listener == null || listener.cancel() == false) {
                    long id = CursorUtils.getLong(cursor, Contacts._ID);
                    int version = CursorUtils.getInt(cursor, RawContacts.VERSION);
                    // Keyed by id in a HashMap, so a repeated id keeps its last version, and the
                    // loop below visits ids in no fixed order.
                    idAndVersions.put(id, version);
                }
            }
        });
        syncStat.end("sync#### getContactCursor ");

        final SyncStat findRequestStat = new SyncStat();
        // Previous snapshot, or null when the file is absent or cannot be parsed; with null, every
        // contact is rebuilt from scratch.
        PimContactList localContactStorage = findUploadRequest();
        findRequestStat.end("sync#### findUploadRequest " + (localContactStorage == null ? 0 : localContactStorage.getPimContactCount()));

        final SyncStat updateStat = new SyncStat();
        int total = idAndVersions.size();
        // Starts at 1 and is raised before reporting, so for 2 entries listeners see 2 and 3 of 2.
        int handlerCount = 1;
        for (Entry<Long, Integer> entry : idAndVersions.entrySet()) {
            // On cancel the partial list is not saved below, so the stored snapshot stays as it
            // was.
            if (listener != null && listener.cancel()) {
                break;
            }
            updateContact(contacts, localContactStorage, entry.getKey(), entry.getValue());
            handlerCount += 1;

            for (SyncSnapshotListener l : listeners) {
                if (l != null) {
                    l.onProgress(handlerCount, total);
                }
            }
        }
        updateStat.end("sync#### updateContacts ");

        final SyncStat saveStat = new SyncStat();
        // Cancel is checked again here, so a cancel that arrives after the loop still discards the
        // new list.
        if (listener == null || !listener.cancel()) {
            // Saving goes through writeUploadRequest, which deletes the marker file in its finally
            // block.
            saveLocalContactsStorage(contacts);
        } else {
            deleteLocal();
        }
        saveStat.end("sync####  saveLocal contacts " + contacts.size());

        for (SyncSnapshotListener l : listeners) {
            if (l != null) {
                l.onFinish();
            }
        }

        idAndVersions.clear();
        contacts.clear();

    }

    /**
     * Replaces the whole snapshot file with the given list.
     */
    private void saveLocalContactsStorage(List<PimContact> contacts) {
        PimContactList.Builder pimContacts = PimContactList.newBuilder();
        pimContacts.addAllPimContact(contacts);
        writeUploadRequest(pimContacts.build());
    }

    /**
     * Reuses the snapshot entry only when both id and version match; a changed version or a
     * missing entry rebuilds the contact through the sync data manager.
     */
    public void updateContact(List<PimContact> contacts, PimContactList localContactStorage, Long rawContactId, Integer version) {
        PimContact contact = findContact(localContactStorage, rawContactId, version);
        if (contact == null) {
            contact = syncDataManager.createPimContactProtoById(rawContactId).build();
            if (contact != null) {
                contacts.add(contact);
            }
        } else {
            contacts.add(contact);
        }
    }

    /**
     * Always rebuilds from the sync data manager with no snapshot lookup; the incremental update
     * uses it for changed and new ids.
     */
    public void updateContact(List<PimContact> contacts, Long rawContactId) {
        PimContact contact = syncDataManager.createPimContactProtoById(rawContactId).build();
        if (contact != null) {
            contacts.add(contact);
        }
    }

    /**
     * Linear scan that matches the stored platform contact's server id field against the raw
     * contact id, plus the version. With n ids and m entries, a rebuild does up to n × m
     * comparisons, for example 1,000 × 1,000 = 1,000,000.
     */
    public PimContact findContact(PimContactList localContactStorage, Long rawContactId, Integer version) {
        if (localContactStorage != null) {
            for (PimContact contact : localContactStorage.getPimContactList()) {
                if (contact.getPlatformContact().getServerId() == rawContactId && contact.getPlatformContact().getVersion() == version) {
                    return contact;
                }
            }
        }
        return null;
    }

    @Override
    public void registerSyncSnapshotListener(SyncSnapshotListener listener) {
        this.listeners.add(listener);
    }

    @Override
    public void unregisterSyncSnapshotListener(SyncSnapshotListener listener) {
        // Removes one occurrence only, so a listener registered twice stays registered once.
        if (this.listeners.contains(listener)) {
            this.listeners.remove(listener);
        }
    }

    @Override
    public void saveIdAndVersion(HashMap<Long, Integer> idAndVersion) {
        // Deletes the old file first, so if writing then fails with an IOException the map is gone
        // and only a stack trace is printed.
        context.deleteFile(ID_AND_VERSION);
        try {
            OutputStream out = context.openFileOutput(ID_AND_VERSION, Context.MODE_PRIVATE);
            InputStream in = new ByteArrayInputStream(SerializationUtils.serialize(idAndVersion));
            IOUtils.copy(in, out);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public HashMap<Long, Integer> findIdAndVersion() {
        HashMap<Long, Integer> idAndVersion = null;
        try {
            InputStream inputStream = context.openFileInput(ID_AND_VERSION);
            idAndVersion = (HashMap<Long, Integer>) SerializationUtils.deserialize(inputStream);
        } catch (Exception ex) {

        }
        return idAndVersion;
    }

    @Override
    public synchronized void writeUploadRequest(PimContactList pimContactList) {
        context.deleteFile(UPLOAD_REQUEST);
        try {
            OutputStream out = context.openFileOutput(UPLOAD_REQUEST, Context.MODE_PRIVATE);
            InputStream in = new ByteArrayInputStream(pimContactList.toByteArray());
            IOUtils.copy(in, out);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            deleteLocal();
        }
    }

    /**
     * The marker's content is just its own name; only its existence is read, by checkLocal.
     */
    private void saveLocal() {
        try {
            OutputStream out = context.openFileOutput(_LOCAL, Context.MODE_PRIVATE);
            InputStream in = new ByteArrayInputStream(_LOCAL.getBytes());
            IOUtils.copy(in, out);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private void deleteLocal() {
        context.deleteFile(_LOCAL);
    }

    /**
     * True while an update is running, or after one stopped before saving or cancelling, since
     * every update path creates the marker at its start.
     */
    public boolean checkLocal() {
        File file = context.getFileStreamPath(_LOCAL);
        return file.exists();
    }

    @Override
    public long getPhotoIdByRawContactIdFromLocal(PimContactList localContactStorage, Long rawContactId) {
        for (PimContact pimContact : localContactStorage.getPimContactList()) {
            if (pimContact.getPlatformContact().getServerId() == rawContactId) {
                return pimContact.getPhotoId();
            }
        }
        return -1;
    }

    @Override
    public PimContact getPimContactByRawContactIdFromLocal(PimContactList localContactStorage, Long rawContactId) {
        for (PimContact pimContact : localContactStorage.getPimContactList()) {
            if (pimContact.getPlatformContact().getServerId() == rawContactId) {
                return pimContact;
            }
        }
        return null;
    }


    /**
     * Checks that the file exists first, so a missing file yields null without an exception; parse
     * failures are swallowed and also yield null.
     */
    public PimContactList findUploadRequest() {
        PimContactList uploadRequest = null;
        try {
            File file = context.getFileStreamPath(UPLOAD_REQUEST);
            if (file.exists()) {
                InputStream inputStream = context.openFileInput(UPLOAD_REQUEST);
                uploadRequest = PimContactList.parseFrom(inputStream);
            }
        } catch (Exception ex) {

        }
        return uploadRequest;
    }

    @Override
    public void updateLocalContacts(CancelListener listener, Map<Long, Integer> idAndVersions) {

        saveLocal();
        for (SyncSnapshotListener l : listeners) {
            if (l != null) {
                l.onStart();
            }
        }
        final List<PimContact> contacts = new ArrayList<PimContact>();

        final SyncStat syncStat = new SyncStat();
        int total = idAndVersions.size();
        PimContactList localContactStorage = findUploadRequest();
        syncStat.end("sync#### findUploadRequest " + (localContactStorage == null ? 0 : localContactStorage.getPimContactCount()));

        final SyncStat updateStat = new SyncStat();
        int handlerCount = 1;
        for (Entry<Long, Integer> entry : idAndVersions.entrySet()) {
            if (listener != null && listener.cancel()) {
                break;
            }
            updateContact(contacts, localContactStorage, entry.getKey(), entry.getValue());
            handlerCount += 1;

            for (SyncSnapshotListener l : listeners) {
                if (l != null) {
                    l.onProgress(handlerCount, total);
                }
            }
        }
        updateStat.end("sync#### updateContacts ");

        final SyncStat saveStat = new SyncStat();
        if (listener == null || !listener.cancel()) {
            saveLocalContactsStorage(contacts);
        } else {
            deleteLocal();
        }
        saveStat.end("sync####  saveLocal contacts " + contacts.size());

        for (SyncSnapshotListener l : listeners) {
            if (l != null) {
                l.onFinish();
            }
        }
        // Clears the caller-supplied map, so callers must not rely on its contents afterwards.
        idAndVersions.clear();
        contacts.clear();

    }

    @Override
    public void updateLocalContacts(CancelListener listener, Set<Long> rawContactIds, Set<Long> updateRawContactIds, Set<Long> removeRawContactIds) {

        logger.debug("ndk updateLocalContacts start");

        saveLocal();
        Set<Long> ids = new HashSet<Long>();
        ids.addAll(rawContactIds);

        Set<Long> updateIds = new HashSet<Long>();
        updateIds.addAll(updateRawContactIds);

        Set<Long> removeIds = new HashSet<Long>();
        removeIds.addAll(removeRawContactIds);


        for (SyncSnapshotListener l : listeners) {
            if (l != null) {
                l.onStart();
            }
        }
        final List<PimContact> contacts = new ArrayList<PimContact>();

        final List<PimContact> updateContacts = new ArrayList<PimContact>();

        final SyncStat syncStat = new SyncStat();
        PimContactList localContactStorage = findUploadRequest();
        syncStat.end("ndk#### findUploadRequest " + (localContactStorage == null ? 0 : localContactStorage.getPimContactCount()));

        final SyncStat updateStat = new SyncStat();
        if (localContactStorage != null) {
            // Starts from every snapshot entry; the branches below prune and replace entries
            // within this list.
            contacts.addAll(localContactStorage.getPimContactList());
        }
        int total = rawContactIds.size();
        int handlerCount = 1;
        // With an empty rawContactIds, the copied set is empty as well, so this loop does nothing
        // and the previous snapshot, or an empty list when there was none, is written back.
        if (total == 0) {
            for (Long rawContactId : ids) {
                if (listener != null && listener.cancel()) {
                    break;
                }
                updateContact(updateContacts, rawContactId);
                handlerCount += 1;

                for (SyncSnapshotListener l : listeners) {
                    if (l != null) {
                        l.onProgress(handlerCount, total);
                    }
                }
            }
        } else {
            Iterator iter = contacts.iterator();
            long id;
            // Walks the snapshot entries: removal wins over update when an id is in both sets,
            // updated ids are rebuilt, and ids absent from rawContactIds are dropped. For example,
            // snapshot 1,2,3 with ids to keep 1,3,4 and updated 3 gives 1 kept, 2 dropped, 3
            // rebuilt, and 4 built below.
            while (iter.hasNext() && (listener == null || !listener.cancel())) {
                PimContact contact = (PimContact) iter.next();
                id = contact.getPlatformContact().getServerId();
                if (removeIds.contains(id)) {
                    iter.remove();
                } else if (updateIds.contains(id)) {
                    iter.remove();
                    updateContact(updateContacts, id);
                } else if (!ids.contains(id)) {
                    iter.remove();
                }
                // Each visited id leaves ids, so what remains afterwards are ids with no snapshot
                // entry, which the next loop builds as new contacts.
                ids.remove(id);
                handlerCount++;
                for (SyncSnapshotListener l : listeners) {
                    if (l != null) {
                        l.onProgress(handlerCount, total);
                    }
                }
            }
            for (Long rawId : ids) {
                if (listener != null && listener.cancel()) {
                    break;
                }
                handlerCount++;
                updateContact(updateContacts, rawId);
                for (SyncSnapshotListener l : listeners) {
                    if (l != null) {
                        l.onProgress(handlerCount, total);
                    }
                }
            }

        }
        // Rebuilt and new contacts go after the kept ones, so the saved order differs from the
        // snapshot's; in the example above the result is 1, 3, 4.
        contacts.addAll(updateContacts);
        updateStat.end("ndk#### updateContacts ");

        final SyncStat saveStat = new SyncStat();
        // A cancel during either loop skips the save, leaving the old snapshot file in place and
        // removing the marker.
        if (listener == null || !listener.cancel()) {
            saveLocalContactsStorage(contacts);
        } else {
            deleteLocal();
        }
        saveStat.end("ndk####  saveLocal contacts " + contacts.size());

        for (SyncSnapshotListener l : listeners) {
            if (l != null) {
                l.onFinish();
            }
        }
        contacts.clear();
        updateContacts.clear();
        ids.clear();
        updateIds.clear();
        removeIds.clear();
        logger.debug("ndk updateLocalContacts finish");
    }
}
