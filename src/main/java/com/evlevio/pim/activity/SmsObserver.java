/*
 * Watches SMS content changes, reading the newest inbox message to pull a six-digit code out of
 * it. A match is passed on as a message to the handler given at construction. Only messages from
 * one fixed sender address are accepted; anything else is ignored and the cursor is closed.
 */
package com.evlevio.pim.activity;

import android.content.Context;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SmsObserver extends ContentObserver {
	private Context mContext;
	private Handler mHandler;

	public SmsObserver(Context context, Handler mHandler) {
		// The same handler is given to ContentObserver, so onChange is dispatched on its thread,
		// and it is also reused to deliver the result.
		super(mHandler);
		this.mContext = context;
		this.mHandler = mHandler;
	}
	@Override
	public void onChange(boolean selfChange, Uri uri) {
		super.onChange(selfChange, uri);
		String s = uri.toString();
		// Notifications for the raw URI are skipped; only other change URIs trigger an inbox read.
		if (s.equals("content://sms/raw")) {
			return;
		}
		Uri inbox = Uri.parse("content://sms/inbox");
		Cursor cursor = mContext.getContentResolver().query(inbox, null, null,
				null, "date desc");
		if (cursor != null) {
			// Only the newest inbox message is checked for a 6-digit code
			if (cursor.moveToNext()) {
				
				String address = cursor.getString(cursor
						.getColumnIndex("address"));
				String body = cursor.getString(cursor.getColumnIndex("body"));
				if (!address.equals("10000000000")) {
					cursor.close();
					return;
				}
				// The regex matches inside longer digit runs, so a body such as "code 1234567"
				// yields "123456".
				Matcher matcher = Pattern.compile("(\\d{6})").matcher(body);
				if (matcher.find()) {
					String code = matcher.group();
					// The result goes out with what = 1, and the bundle carries "code" and
					// "address".
					Message msg = mHandler.obtainMessage(1);
					Bundle bundle = new Bundle();
					bundle.putString("code", code);
					bundle.putString("address", address);
					msg.setData(bundle);
					mHandler.sendMessage(msg);
				}
			}
			// The cursor is closed here, or earlier on the wrong-sender return.
			cursor.close();
		}
	}

	
}
