/*
 * Serves the mappings table through BaseProvider, handing CODE_MAPPINGS and TABLE_NAME to the
 * do-method behind each ContentProvider call; a URI that doesn't match throws
 * IllegalArgumentException there.
 */
package com.britero.synclib.share.content;

import static com.britero.synclib.share.content.schema.Mappings.AUTHORITY;
import static com.britero.synclib.share.content.schema.Mappings.TABLE_NAME;

import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;

public class MappingProvider extends BaseProvider {

	private static final int CODE_MAPPINGS = 1;
	static {
		// Runs once at class loading, adding the mappings path under the mapping authority to the
		// matcher shared with the other providers, again with code 1.
		matcher.addURI(AUTHORITY, TABLE_NAME, CODE_MAPPINGS);
	}

	@Override
	public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
		return doQuery(CODE_MAPPINGS, TABLE_NAME, uri, projection, selection, selectionArgs, sortOrder);
	}

	@Override
	public String getType(Uri uri) {
		return doGetType(CODE_MAPPINGS, uri);
	}

	@Override
	public Uri insert(Uri uri, ContentValues values) {
		return doInsert(CODE_MAPPINGS, TABLE_NAME, uri, values);
	}

	@Override
	public int delete(Uri uri, String selection, String[] selectionArgs) {
		return doDelete(CODE_MAPPINGS, TABLE_NAME, uri, selection, selectionArgs);
	}

	@Override
	public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
		return doUpdate(CODE_MAPPINGS, TABLE_NAME, uri, values, selection, selectionArgs);
	}
}
