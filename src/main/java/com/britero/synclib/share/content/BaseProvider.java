/*
 * Base for the content providers: subclasses register one URI path in the shared matcher and route
 * every ContentProvider call to a do-method here. Each do-method builds an anonymous Template
 * whose execute checks the URI against the subclass's code, opens a readable or writable database
 * from the helper made in onCreate, and runs one table operation. Inserts, deletes and updates
 * then notify observers of the URI.
 */
package com.britero.synclib.share.content;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

import com.britero.synclib.share.content.schema.Mappings.Mapping;
import com.britero.synclib.sqlite.PimSqliteOpenHelper;
import com.britero.synclib.sqlite.Schema.Environment;

public abstract class BaseProvider extends ContentProvider {

	/**
	 * execute does the URI check and picks the database, so subclasses supply only match and
	 * doExecute; the stored tableName is handed back to doExecute, which may ignore it.
	 */
	protected abstract class Template<T> {
		private boolean writeAble;
		private String tableName;

		public Template(String tableName, boolean writeAble) {
			this.tableName = tableName;
			this.writeAble = writeAble;
		}

		public abstract boolean match(Uri uri);

		public abstract T doExecute(String tableName, SQLiteDatabase database);

		public final T execute(Uri uri) {
			if (!match(uri)) {
				throw new IllegalArgumentException("unknow uri:" + uri);
			}
			SQLiteDatabase database = writeAble ? sqliteOpenHelper.getWritableDatabase()
					: sqliteOpenHelper.getReadableDatabase();
			return doExecute(tableName, database);
		}

	}

	/**
	 * Static, so one matcher is shared by every subclass; each subclass adds its authority and
	 * path in a static initializer, all with code 1.
	 */
	protected static UriMatcher matcher = new UriMatcher(UriMatcher.NO_MATCH);

	protected PimSqliteOpenHelper sqliteOpenHelper;

	@Override
	public final boolean onCreate() {
		try {
			sqliteOpenHelper = new PimSqliteOpenHelper(this.getContext());
		} catch (Exception e) {
			e.printStackTrace();
			this.getContext().deleteDatabase(Environment.DATABASE_NAME);
			sqliteOpenHelper = new PimSqliteOpenHelper(this.getContext());
		}
		return true;
	}

	public Cursor doQuery(final int code, final String tableName, final Uri uri, final String[] projection,
			final String selection, final String[] selectionArgs, final String order) {
		return new Template<Cursor>(tableName, false) {

			@Override
			public boolean match(Uri uri) {
				return code == matcher.match(uri);
			}

			@Override
			public Cursor doExecute(String tableName, SQLiteDatabase database) {
				return database.query(tableName, projection, selection, selectionArgs, null, null, order);
			}
		}.execute(uri);

	}

	public String doGetType(final int code, Uri uri) {
		// No table is needed, so null is passed; the result is the same directory MIME type for
		// every provider and every URI that matches.
		return new Template<String>(null, false) {

			@Override
			public boolean match(Uri uri) {
				return code == matcher.match(uri);
			}

			@Override
			public String doExecute(String tableName, SQLiteDatabase database) {
				return "vnd.android.cursor.dir/com.britero.synclib.share.content.schema.mappings";
			}
		}.execute(uri);
	}

	public Uri doInsert(final int code, final String tableName, final Uri uri, final ContentValues contentValues) {
		return new Template<Uri>(tableName, false) {

			@Override
			public boolean match(Uri uri) {
				return code == matcher.match(uri);
			}

			@Override
			public Uri doExecute(String tableName, SQLiteDatabase database) {
				Uri insertedUri = null;
				// _ID is the null-column hack, so an empty ContentValues still inserts a row;
				// insert returns -1 on failure.
				long id = database.insert(tableName, Mapping._ID, contentValues);
				// Only a positive row id yields a URI, e.g. id 7 on .../events gives .../events/7;
				// otherwise null is returned and no one is notified.
				if (id > 0) {
					insertedUri = ContentUris.withAppendedId(uri, id);
					getContext().getContentResolver().notifyChange(insertedUri, null);
				}
				return insertedUri;
			}
		}.execute(uri);
	}

	public int doDelete(final int code, final String tableName, final Uri uri, final String selection,
			final String[] selectionArgs) {
		return new Template<Integer>(tableName, false) {

			@Override
			public boolean match(Uri uri) {
				return code == matcher.match(uri);
			}

			@Override
			public Integer doExecute(String tableName, SQLiteDatabase database) {
				int num = database.delete(tableName, selection, selectionArgs);
				// The request URI is notified even when num is 0.
				getContext().getContentResolver().notifyChange(uri, null);
				return num;
			}
		}.execute(uri);
	}

	public int doUpdate(final int code, final String tableName, final Uri uri, final ContentValues contentValues,
			final String selection, final String[] selectionArgs) {
		return new Template<Integer>(tableName, true) {

			@Override
			public boolean match(Uri uri) {
				return code == matcher.match(uri);
			}

			@Override
			public Integer doExecute(String tableName, SQLiteDatabase database) {
				int num = database.update(tableName, contentValues, selection, selectionArgs);
				getContext().getContentResolver().notifyChange(uri, null);
				return num;
			}
		}.execute(uri);
	}
}
