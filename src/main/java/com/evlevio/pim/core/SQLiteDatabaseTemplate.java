/*
 * Serializes database callbacks through one static monitor and holds a reference on the database
 * for the length of each call. A closed database raises IllegalStateException, and any exception
 * from the callback is logged and rethrown as PIMException.
 */
package com.evlevio.pim.core;

import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.evlevio.pim.exception.PIMException;

/**
 * Utility class for simple SQLiteDatabase using.
 * 
 * 
 */
public final class SQLiteDatabaseTemplate {

	public static final String LOG_TAG = SQLiteDatabaseTemplate.class.getName();

	/**
	 * Static, so calls through different templates, even on different databases, wait for each
	 * other.
	 */
	private static final Object _lock = new Object();

	private SQLiteDatabase database;

	public SQLiteDatabaseTemplate(final SQLiteDatabase database) {
		this.database = database;
		this.database.setLockingEnabled(true);
	}

	/**
	 * Runs the callback on the database while holding the shared lock.
	 * 
	 * @param callback
	 * @return the callback result
	 */

	public <T> T call(SQLiteDatabaseCallback<T> callback) {
		try {
			synchronized (_lock) {
				if (!database.isOpen()) {
					throw new IllegalStateException("database closed");
				}
				database.acquireReference();

				try {
					return callback.doInSqlite(database);
				} catch (Exception ex) {
					Log.e(LOG_TAG, "error execute database", ex);
					// The wrapper keeps both the message and the original exception as its cause.
					throw new PIMException(ex.getMessage(), ex);
				}
			}
		} finally {
			synchronized (_lock) {
				if (database != null) {
					database.releaseReference();
				}
			}
		}

	}

	public boolean isOpen() {
		return database.isOpen();
	}
}
