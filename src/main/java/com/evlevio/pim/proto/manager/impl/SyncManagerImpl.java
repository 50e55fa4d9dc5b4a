/*
 * Keeps sync settings as type/value text rows in the sync_event SQLite table, answers network and
 * portrait-preference checks, and starts a sync flow. Each getter looks up the row for its
 * SyncEvent type and falls back to a default when none exists. Each setter writes the value as
 * text through saveSyncEvent, which inserts or updates. runSync builds a flow from the injected
 * factory and runs it with a listener that ignores every callback.
 */
package com.evlevio.pim.proto.manager.impl;

import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.preference.PreferenceManager;

import com.evlevio.pim.R;
import com.evlevio.pim.core.CursorAdapter;
import com.evlevio.pim.core.CursorCallback;
import com.evlevio.pim.core.CursorTemplate;
import com.evlevio.pim.core.SQLiteDatabaseCallback;
import com.evlevio.pim.core.net.Connection;
import com.evlevio.pim.core.utils.CursorUtils;
import com.evlevio.pim.manager.BasePimManager;
import com.evlevio.pim.manager.ContactQueryFactory;
import com.evlevio.pim.manager.standard.AndroidDeviceManager;
import com.evlevio.pim.proto.SyncFlow;
import com.evlevio.pim.proto.SyncFlowFactory;
import com.evlevio.pim.proto.SyncListener;
import com.evlevio.pim.proto.manager.SyncManager;
import com.evlevio.pim.proto.model.SyncEvent;
import com.google.inject.Inject;
import com.galdador.foundation.lang.utils.StringUtils;
import com.galdador.foundation.ui.ProgressBarDialog;

public class SyncManagerImpl extends BasePimManager implements SyncManager {

    @Inject
    private SyncFlowFactory syncFlowFactory;

    @Inject
    private AndroidDeviceManager androidDeviceManager;

    private ContactQueryFactory contactQueryFactory;

    /**
     * In-memory only and never changed by runSync; it reflects only what callers pass to
     * setSyncRunning, and a new instance starts at false.
     */
    private boolean syncRunning = false;

    @Inject
    public SyncManagerImpl(Context context) {
        contentResolver = context.getContentResolver();
        contactQueryFactory = new ContactQueryFactory(context);
    }

    @Override
    public boolean needSlowSync() {
        // A missing row counts as needing a slow sync, so the answer stays true until
        // setSlowSync(false) is stored; a stored "false" gives false.
        SyncEvent syncEvent = getEventByType(SyncEvent.Type.SLOW_SYNC);
        boolean need;
        if (syncEvent == null) {
            need = true;
        } else if (syncEvent != null && StringUtils.equals("true", syncEvent.getValue())) {
            need = true;
        } else {
            need = false;
        }
        logger.debug("step#needSlowSync {}", need);
        return need;
    }


    @Override
    public void setSlowSync(boolean need) {
        // This lookup only reuses an existing event object; saveSyncEvent does its own lookup to
        // choose insert or update, and the value is stored as the text "true" or "false" that
        // needSlowSync compares against.
        SyncEvent syncEvent = getEventByType(SyncEvent.Type.SLOW_SYNC);
        if (syncEvent == null) {
            syncEvent = new SyncEvent();
            syncEvent.setType(SyncEvent.Type.SLOW_SYNC);
        }
        syncEvent.setValue(String.valueOf(need));
        saveSyncEvent(syncEvent);
        logger.debug("step#setSlowSync {}", need);
    }

    @Override
    public int getSyncTotalVersion() {
        SyncEvent syncEvent = getEventByType(SyncEvent.Type.SYNC_TOTAL_VERSION);
        int ver = 0;
        if (syncEvent != null) {
            // Defaults to 0 when there is no row; a stored "12" gives 12, while a non-numeric
            // value makes Integer.valueOf throw NumberFormatException.
            ver = Integer.valueOf(syncEvent.getValue());
        }
        logger.debug("step#getSyncTotalVersion {}", ver);
        return ver;
    }

    @Override
    public void setSyncTotalVersion(int version) {
        SyncEvent syncEvent = getEventByType(SyncEvent.Type.SYNC_TOTAL_VERSION);
        if (syncEvent == null) {
            syncEvent = new SyncEvent();
            syncEvent.setType(SyncEvent.Type.SYNC_TOTAL_VERSION);
        }
        syncEvent.setValue(String.valueOf(version));
        saveSyncEvent(syncEvent);
        logger.debug("step#setSyncTotalVersion {}", version);
    }

    @Override
    public boolean isProxy() {
        SyncEvent syncEvent = getEventByType(SyncEvent.Type.PROXY);
        boolean proxy;
        // Unlike needSlowSync, a missing row defaults to false here; only a stored value equal to
        // "true" gives true.
        if (syncEvent == null) {
            proxy = false;
        } else if (StringUtils.equals("true", syncEvent.getValue())) {
            proxy = true;
        } else {
            proxy = false;
        }
        logger.debug("step#isProxy {}", proxy);
        return proxy;
    }

    @Override
    public void setProxy(boolean proxy) {
        SyncEvent syncEvent = getEventByType(SyncEvent.Type.PROXY);
        if (syncEvent == null) {
            syncEvent = new SyncEvent();
            syncEvent.setType(SyncEvent.Type.PROXY);
        }
        syncEvent.setValue(String.valueOf(proxy));
        saveSyncEvent(syncEvent);
        logger.debug("step#setProxy {}", proxy);
    }

    /**
     * Queries sync_event for rows whose event_type is the enum constant's name and maps the row to
     * a SyncEvent; the null check covers a template call that yields no cursor. A stored
     * event_type that is not a SyncEvent.Type constant makes valueOf throw
     * IllegalArgumentException.
     */
    private SyncEvent getEventByType(final SyncEvent.Type type) {
        Cursor cursor = getSqliteTemplate().call(new SQLiteDatabaseCallback<Cursor>() {
            @Override
            public Cursor doInSqlite(SQLiteDatabase db) {
                return db.query("sync_event",
                        new String[]{
                                "_id",
                                "event_type",
                                "event_value"
                        },
                        "event_type = ?",
                        new String[]{type.name()},
                        null, null, null);
            }
        });
        if (cursor == null) {
            return null;
        }
        return CursorTemplate.one(cursor, new CursorCallback<SyncEvent>() {
            public SyncEvent doInCursor(CursorAdapter cursor) {
                SyncEvent syncEvent = new SyncEvent();
                syncEvent.setId(CursorUtils.getInt(cursor, "_id"));
                syncEvent.setType(SyncEvent.Type.valueOf(CursorUtils.getString(cursor, "event_type")));
                syncEvent.setValue(CursorUtils.getString(cursor, "event_value"));
                return syncEvent;
            }
        });
    }

    /**
     * Re-reads the row for the event's type, inserts a new row when none exists, and otherwise
     * updates the found row matched by both its _id and its type. For example, the first
     * setProxy(true) inserts (PROXY, "true"), and a later setProxy(false) rewrites that row's
     * value to "false".
     */
    private void saveSyncEvent(final SyncEvent syncEvent) {
        final SyncEvent event = getEventByType(syncEvent.getType());
        getSqliteTemplate().call(new SQLiteDatabaseCallback() {
            @Override
            public Object doInSqlite(SQLiteDatabase db) {
                ContentValues cv = new ContentValues();
                cv.put("event_type", syncEvent.getType().name());
                cv.put("event_value", syncEvent.getValue());
                if (event == null) {
                    db.insert("sync_event", null, cv);
                } else {
                    db.update("sync_event",
                            cv, "_id = ? and event_type = ?",
                            new String[]{String.valueOf(event.getId()), event.getType().name()});
                }
                return null;
            }
        });
    }


    @Override
    public boolean isCtwap() {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetInfo = connectivityManager.getActiveNetworkInfo();
        // True only when there is an active network whose state is CONNECTED and whose extra info
        // equals "ctwap"; having no active network gives false.
        boolean isConnected = activeNetInfo != null && activeNetInfo.getState() == NetworkInfo.State.CONNECTED;
        return isConnected && com.evlevio.pim.core.utils.StringUtils.equals(activeNetInfo.getExtraInfo(), "ctwap");
    }

    @Override
    public boolean isSyncPortrait() {
        // Reads the default shared preferences under the key from the pref_key_portrait_sync
        // string resource, giving false when the key is unset.
        SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(context);
        boolean syncPortrait = settings.getBoolean(context.getString(R.string.pref_key_portrait_sync), false);
        return syncPortrait;
    }

    @Override
    public boolean netIsConnected() {
        return Connection.getInstance(context).isConnected();
    }

    /**
     * Synchronized on this instance, so two threads cannot create and execute flows through
     * runSync at the same time. Any exception from creating or executing the flow is printed and
     * swallowed, which gives callers no signal of failure, and syncRunning is left untouched.
     */
    @Override
    public synchronized void runSync() {
        try {
            SyncFlow syncFlow = syncFlowFactory.createSyncFlow();

            syncFlow.execute(new SyncListenerAdapter());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean isSyncRunning() {
        return syncRunning;
    }

    @Override
    public void setSyncRunning(boolean syncRunning) {
        this.syncRunning = syncRunning;
    }

    /**
     * Every callback is empty, so the progress, success, failure and cancel reports from the flow
     * started by runSync are all ignored.
     */
    private class SyncListenerAdapter implements SyncListener {

        @Override
        public void onStart() {
        }

        @Override
        public void updateStyleType(ProgressBarDialog.StyleType styleType) {
        }

        @Override
        public void onRetry() {
        }

        @Override
        public void onNotifyDataChanged() {
        }

        @Override
        public void setTaskPercent(int percent) {
        }

        @Override
        public void warring() {
        }

        @Override
        public void onPreloading(int size, int total) {

        }

        @Override
        public void onPreloadingFinish() {

        }

        @Override
        public void onInit(int size, int total) {

        }

        @Override
        public void onInitFinish() {

        }

        @Override
        public void onClear() {

        }

        @Override
        public void onUpload(int size, int total) {

        }

        @Override
        public void onUploadFinish() {

        }

        @Override
        public void onDownload(int size, int total) {

        }

        @Override
        public void onDownloadFinish() {

        }

        @Override
        public void onWriting(int size, int total) {

        }

        @Override
        public void onWritingFinish() {

        }

        @Override
        public void onSuccess() {

        }

        /**
         * The failure text is dropped here; the catch in runSync sees only exceptions thrown out
         * of execute.
         */
        @Override
        public void onFailure(String failure) {

        }

        @Override
        public void onCancel() {

        }
    }

}
