/*
 * Base for the sync managers: each subclass instance gets its own loggers plus the Android
 * Context, ContentResolver and SqliteChoiceFactory it works with.
 */
package com.britero.synclib.manager;

import android.content.ContentResolver;
import android.content.Context;

import com.britero.synclib.share.SqliteChoiceFactory;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class BaseManager {

    protected final Logger logger;
    protected Context context;
    protected ContentResolver contentResolver;
    protected SqliteChoiceFactory sqliteChoiceFactory;
    protected final PimLogger pimLogger;

    /**
     * Sets up the loggers and takes the shared objects from the SyncManagerFactory.
     */
    public BaseManager() {
        // Both loggers are named after the concrete subclass's simple name, so messages show the
        // subclass, not BaseManager.
        logger = LoggerFactory.getLogger(this.getClass().getSimpleName());
        pimLogger = new PimLogger(this.getClass());
        // SyncManagerFactory.initialize must already have run. The values are copied once, so a
        // later initialize with another Context does not reach managers already built.
        context = SyncManagerFactory.getInstance().getContext();
        contentResolver = SyncManagerFactory.getInstance().getContentResolver();
        sqliteChoiceFactory = SyncManagerFactory.getInstance().getSqliteChoiceFactory();
    }
}
