/*
 * Keeps small sync settings as rows of an "events" table, one row per SyncEvent type, and answers
 * network questions for the sync flow. Each getter reads the row for its type; each setter reads
 * it, sets the value and passes it to saveSyncEvent, which reads once more to choose between
 * insert and update. Values are stored as strings, so the slow-sync flag is "true" or "false" and
 * the version and count setters store whatever string they receive. isCtWap inspects the preferred
 * APN row to tell whether a CTWAP connection is in use, with separate routes for certain device
 * models.
 */
package com.britero.synclib.proto.manager.impl;

import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;

import com.britero.foundation.adapter.Connection;
import com.britero.foundation.adapter.Device;
import com.britero.foundation.injection.Dependency;
import com.britero.foundation.sqlite.CursorTemplate;
import com.britero.foundation.sqlite.CursorUtils;
import com.britero.synclib.manager.BaseManager;
import com.britero.synclib.proto.SyncFlowFactory;
import com.britero.synclib.proto.manager.SyncAndroidDeviceManager;
import com.britero.synclib.proto.manager.SyncContactQueryFactory;
import com.britero.synclib.proto.manager.SyncManager;
import com.britero.synclib.proto.model.SyncEvent;
import com.britero.synclib.share.content.schema.Events;
import com.galdador.foundation.apache.lang.StringUtils;
import com.galdador.foundation.lang.Closure;
import com.galdador.foundation.lang.Transformer;

public class SyncManagerImpl extends BaseManager implements SyncManager {

    @Dependency
    private SyncContactQueryFactory syncContactQueryFactory;

    @Dependency
    private SyncFlowFactory syncFlowFactory;

    @Dependency
    private SyncAndroidDeviceManager androidDeviceManager;

    private boolean syncRunning = false;
    /**
     * Holds the APN result because the anonymous Closure in isCtWap cannot assign a local variable
     * of the enclosing method; it is reset at the start of each call so an earlier true does not
     * leak into a later check.
     */
    private boolean isCtwap = false;

    @Override
    public boolean needSlowSync() {
        boolean needSlow = false;
        SyncEvent slowEvent = getEventByType(SyncEvent.Type.SLOW_SYNC);
        // A missing row means the flag was never recorded, so a slow sync is required; otherwise
        // only the exact string "true" requires one, and any other stored text means no.
        if (slowEvent == null) {
            needSlow = true;
        } else if (slowEvent != null && StringUtils.equals("true", slowEvent.getValue())) {
            needSlow = true;
        }
        return needSlow;
    }

    @Override
    public void setSlowSync(boolean need) {
        SyncEvent slowEvent = getEventByType(SyncEvent.Type.SLOW_SYNC);
        if (slowEvent == null) {
            slowEvent = new SyncEvent();
            slowEvent.setType(SyncEvent.Type.SLOW_SYNC);
        }
        // Stored as "true" or "false", the form needSlowSync compares against.
        slowEvent.setValue(String.valueOf(need));
        saveSyncEvent(slowEvent);

    }

    @Override
    public String getMycardVersion() {
        SyncEvent mycardEvent = getEventByType(SyncEvent.Type.MYCARD_VERSION);
        // null means no version has been stored yet.
        return mycardEvent == null ? null : mycardEvent.getValue();
    }

    @Override
    public void setMycardVersion(String mycardVersion) {
        SyncEvent mycardEvent = getEventByType(SyncEvent.Type.MYCARD_VERSION);
        if (mycardEvent == null) {
            mycardEvent = new SyncEvent();
            mycardEvent.setType(SyncEvent.Type.MYCARD_VERSION);
        }
        mycardEvent.setValue(mycardVersion);
        saveSyncEvent(mycardEvent);
    }

    @Override
    public String getMycardPVersion() {
        SyncEvent mycardEvent = getEventByType(SyncEvent.Type.MYCARD_PORTRAIT_VERSION);
        return mycardEvent == null ? null : mycardEvent.getValue();
    }

    @Override
    public void setMycardPVersion(String mycardVersion) {
        SyncEvent mycardEvent = getEventByType(SyncEvent.Type.MYCARD_PORTRAIT_VERSION);
        if (mycardEvent == null) {
            mycardEvent = new SyncEvent();
            mycardEvent.setType(SyncEvent.Type.MYCARD_PORTRAIT_VERSION);
        }
        mycardEvent.setValue(mycardVersion);
        saveSyncEvent(mycardEvent);
    }

    @Override
    public String getSyncNum() {
        SyncEvent mycardNum = getEventByType(SyncEvent.Type.LAST_TIME_SYNC_NUM);
        return mycardNum == null ? null : mycardNum.getValue();
    }

    @Override
    public void setSyncNum(String num) {
        SyncEvent mycardNum = getEventByType(SyncEvent.Type.LAST_TIME_SYNC_NUM);
        if (mycardNum == null) {
            mycardNum = new SyncEvent();
            mycardNum.setType(SyncEvent.Type.LAST_TIME_SYNC_NUM);
        }
        mycardNum.setValue(num);
        saveSyncEvent(mycardNum);
    }

    private SyncEvent getEventByType(SyncEvent.Type type) {

        String[] names = new String[] { "_id", "event_type", "event_value" };
        // Filters on the enum name, the same form saveSyncEvent writes into event_type.
        Cursor cursor = sqliteChoiceFactory.query("events", Events.Event.CONTENT_URI, names, "event_type = ?", new String[] { type.name() },
                null);
        if (cursor != null) {
            // Maps one row to a SyncEvent; the stored event_type is turned back into the enum with
            // valueOf, which throws IllegalArgumentException if the text is not a current constant
            // name.
            return CursorTemplate.one(cursor, new Transformer<Cursor, SyncEvent>() {

                @Override
                public SyncEvent transform(Cursor cursor) {
                    SyncEvent event = new SyncEvent();
                    event.setId(CursorUtils.getInt(cursor, "_id"));
                    event.setType(SyncEvent.Type.valueOf(CursorUtils.getString(cursor, "event_type")));
                    event.setValue(CursorUtils.getString(cursor, "event_value"));
                    return event;
                }

            });
        }
        return null;
    }

    private void saveSyncEvent(SyncEvent lastEvent) {
        // Insert versus update is decided from the stored row, not from lastEvent's id; an update
        // matches both the stored _id and the event_type.
        SyncEvent query = getEventByType(lastEvent.getType());
        ContentValues eventValue = new ContentValues();
        eventValue.put("event_type", lastEvent.getType().name());
        eventValue.put("event_value", lastEvent.getValue());
        if (query == null) {
            sqliteChoiceFactory.insert("events", Events.Event.CONTENT_URI, eventValue);
        } else {
            sqliteChoiceFactory.update("events", Events.Event.CONTENT_URI, eventValue, "_id = ? and event_type = ?", new String[] {
                    String.valueOf(query.getId()), query.getType().name() });
        }

    }

    @Override
    public boolean netIsConnected() {
        // The factory is normally injected; if it was not, a SyncContactQueryFactoryImpl is
        // created on first use and kept in the field.
        if (syncContactQueryFactory == null) {
            syncContactQueryFactory = new SyncContactQueryFactoryImpl();
        }
        return syncContactQueryFactory.netIsConnected();
    }

    @Override
    public void setSyncRunning(boolean syncRunning) {
        this.syncRunning = syncRunning;
    }

    @Override
    public boolean isCtWap() {
        isCtwap = false;
        boolean ctwaped = false;
        // Listed models skip the APN table and take the connection's own ctwap answer.
        if (!Device.isSCHN719() && !StringUtils.equals(Device.getCurrent().getModel(), "ViewSonic Q8")
                && !StringUtils.equals(Device.getCurrent().getModel(), "ZTE N909")) {
            Uri PREFERRED_APN_URI = null;
            // This model keeps its preferred APN under a separate secondary telephony provider, so
            // a different content URI is queried.
            if (Device.isSCHi739()) {
                PREFERRED_APN_URI = Uri.parse("content://telephony_secondary/carriers_secondary/preferapn");
            } else {
                PREFERRED_APN_URI = Uri.parse("content://telephony/carriers/preferapn");
            }
            Cursor cur = context.getContentResolver().query(PREFERRED_APN_URI, null, null, null, null);
            // Only a non-empty cursor is inspected; an empty one is closed here and the method
            // falls back to the connection's answer.
            if (cur != null && cur.getCount() != 0) {
                CursorTemplate.one(cur, new Closure<Cursor>() {
                    @Override
                    public void execute(Cursor cursor) {
                        String user = CursorUtils.getString(cursor, "user");
                        String name = CursorUtils.getString(cursor, "name");
                        String proxy = CursorUtils.getString(cursor, "proxy");
                        // The APN counts as CTWAP when user or name contains "ctwap" in any letter
                        // case, or the proxy equals the fixed address exactly; null user or name
                        // is skipped, and StringUtils.equals accepts a null proxy.
                        if ((user != null && StringUtils.contains(user.toLowerCase(), "ctwap"))
                                || (name != null && StringUtils.contains(name.toLowerCase(), "ctwap"))
                                || StringUtils.equals(proxy, "10.0.0.200")) {
                            // Even with a CTWAP APN, an active WiFi connection keeps the flag
                            // false.
                            if (!syncContactQueryFactory.netIsWIFI()) {
                                isCtwap = true;
                            }
                        }
                    }
                });
                // Read after CursorTemplate.one returns, so it holds what the closure set for the
                // APN row.
                ctwaped = isCtwap;
            } else {
                if (cur != null) {
                    cur.close();
                }
                ctwaped = Connection.getInstance(context).isCtwap();
            }
        } else {
            // 这些机型直接使用连接状态判断
            ctwaped = Connection.getInstance(context).isCtwap();
        }
        return ctwaped;
    }

}
