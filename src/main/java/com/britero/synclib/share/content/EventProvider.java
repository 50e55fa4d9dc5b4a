/*
 * Serves the events table through BaseProvider: every ContentProvider method passes CODE_EVENTS
 * and TABLE_NAME to the matching do-method, which rejects a URI that doesn't match with
 * IllegalArgumentException.
 */
package com.britero.synclib.share.content;

import static com.britero.synclib.share.content.schema.Events.AUTHORTITY;
import static com.britero.synclib.share.content.schema.Events.TABLE_NAME;

import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;

public class EventProvider extends BaseProvider {

	protected static final int CODE_EVENTS = 1;
	static {
		// Runs once when the class loads and maps the events path under the event authority to
		// code 1 in the shared matcher; the other providers register code 1 as well.
		matcher.addURI(AUTHORTITY, TABLE_NAME, CODE_EVENTS);
	}

	@Override
	public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
		return doQuery(CODE_EVENTS, TABLE_NAME, uri, projection, selection, selectionArgs, sortOrder);
	}

	@Override
	public String getType(Uri uri) {
		return doGetType(CODE_EVENTS, uri);
	}

	@Override
	public Uri insert(Uri uri, ContentValues values) {
		return doInsert(CODE_EVENTS, TABLE_NAME, uri, values);
	}

	@Override
	public int delete(Uri uri, String selection, String[] selectionArgs) {
		return doDelete(CODE_EVENTS, TABLE_NAME, uri, selection, selectionArgs);
	}

	@Override
	public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
		return doUpdate(CODE_EVENTS, TABLE_NAME, uri, values, selection, selectionArgs);
	}

}
