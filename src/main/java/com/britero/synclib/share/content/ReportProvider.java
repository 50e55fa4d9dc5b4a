/*
 * Serves the sync report table through BaseProvider; each ContentProvider call forwards
 * CODE_REPORTS and TABLE_NAME to the matching do-method, which throws IllegalArgumentException for
 * a URI that doesn't match.
 */
package com.britero.synclib.share.content;

import static com.britero.synclib.share.content.schema.Reports.AUTHORTITY;
import static com.britero.synclib.share.content.schema.Reports.TABLE_NAME;

import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;

public class ReportProvider extends BaseProvider {

	protected static final int CODE_REPORTS = 1;

	static {
		// The registered path is the literal "reports", matching Report.CONTENT_URI, while the SQL
		// in each do-method runs on TABLE_NAME, the sync_report table.
		matcher.addURI(AUTHORTITY, "reports", CODE_REPORTS);
	}

	@Override
	public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
		return doQuery(CODE_REPORTS, TABLE_NAME, uri, projection, selection, selectionArgs, sortOrder);
	}

	@Override
	public String getType(Uri uri) {
		return doGetType(CODE_REPORTS, uri);
	}

	@Override
	public Uri insert(Uri uri, ContentValues values) {
		return doInsert(CODE_REPORTS, TABLE_NAME, uri, values);
	}

	@Override
	public int delete(Uri uri, String selection, String[] selectionArgs) {
		return doDelete(CODE_REPORTS, TABLE_NAME, uri, selection, selectionArgs);
	}

	@Override
	public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
		return doUpdate(CODE_REPORTS, TABLE_NAME, uri, values, selection, selectionArgs);
	}

}
