/*
 * Checks on a background job whether a number has an entry in a content provider's block list for
 * SMS and calls. It queries the number appended to the block URI, records the outcome in find,
 * then notifies observers with code 99. Callers read the outcome through getFind after that
 * notification.
 */
package com.velroto.superyellowpage.req;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import com.pelnerix.android.common.job.AsyncJob;

public class BlackListReq extends AsyncJob {

	private Context context;
	private boolean find;

	private String number;

	public BlackListReq(Context context, String number) {
		this.context = context;
		this.number = number;
	}

	@Override
	public void run() {

		try {
			Uri uri = Uri.withAppendedPath(BLACKLIST_BLOCK_SMS_AND_CALL_CONTENT_URI,
					number);
			Cursor c = context.getContentResolver().query(uri,
					new String[] { "_id", "number" }, null, null,
					null);
			// Any row counts as a match; a null cursor counts as not found.
			if (c != null && c.getCount() > 0) {
				find = true;
			} else
				find = false;

			notifyObserver(99, this);
		} catch (Exception e) {
			// A failing query skips the notification, so observers are not told and find keeps its
			// previous value.
			e.printStackTrace();
		}

	}

	public boolean getFind() {
		return find;
	}
	
	/**
	 * 黑名单记录标识
	 */
	public static final String AUTHORITY = "com.oppo.provider.blacklist";
	public static final String BLACKLIST_TABLE = "blacklist";
	public static final String URI_PATH_SMS_AND_CALL_BLOCK = "sms_and_call_block";

	public static final Uri AUTHORITY_URI = Uri.parse("content://" + AUTHORITY);
	public static final Uri BLACKLIST_CONTENT_URI = Uri.withAppendedPath(
			AUTHORITY_URI, BLACKLIST_TABLE);
	public static final Uri BLACKLIST_BLOCK_SMS_AND_CALL_CONTENT_URI = Uri
			.withAppendedPath(BLACKLIST_CONTENT_URI,
					URI_PATH_SMS_AND_CALL_BLOCK);
}
