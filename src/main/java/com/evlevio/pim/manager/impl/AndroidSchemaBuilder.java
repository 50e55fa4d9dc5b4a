/*
 * Builds a text description of the columns exposed by several Android content providers, plus a
 * list of the accounts found in the contacts settings table. build queries raw contacts, contact
 * data, conversations, SMS and the call log once each. It joins the five column descriptions with
 * "|".
 */
package com.evlevio.pim.manager.impl;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.CallLog;
import android.provider.ContactsContract;

import com.galdador.foundation.apache.lang.StringUtils;
import com.galdador.foundation.lang.Closure;
import com.galdador.foundation.sqlite.CursorTemplate;
import com.galdador.foundation.sqlite.CursorUtils;

public class AndroidSchemaBuilder {
	private Context context;
	
	public AndroidSchemaBuilder(Context context) {
		this.context = context;
	}
	
	public String build() {
		return getSchema(ContactsContract.RawContacts.CONTENT_URI)
				+"|"+ getSchema(ContactsContract.Data.CONTENT_URI)
				+"|"+ getSchema(Uri.parse("content://mms-sms/conversations?simple=true"))
				+"|"+ getSchema(Uri.parse("content://sms"))
				+"|"+ getSchema(CallLog.Calls.CONTENT_URI);
	}

	private String getSchema(Uri uri) {
		String tableName = StringUtils.replace(uri.toString(), "content://", "");
		StringBuilder builder = new StringBuilder(tableName);
		builder.append(":");
		// A null projection asks for every column. Only the column names are read, never any rows.
		Cursor cursor = context.getContentResolver().query(uri, null, null, null, null);
		if (cursor == null) {
			return builder.toString();
		}
		String[] names = cursor.getColumnNames();
		// Commas go only between names, so there is no trailing comma.
		for(int i=0;i<names.length;i++){
			builder.append(names[i]);
			if(i!=names.length-1)builder.append(",");
		}
		cursor.close();
		return builder.toString();
	}

	/**
	 * Produces "type,name" pairs separated by "|". The isLast check keeps a separator off the end.
	 */
	public String getAccountSchema() {
		final StringBuilder builder = new StringBuilder();
		Cursor cursor = context.getContentResolver().query(ContactsContract.Settings.CONTENT_URI, new String[] {
				"account_name", "account_type" }, null, null, null);
		CursorTemplate.each(cursor, new Closure<Cursor>() {
			@Override
			public void execute(Cursor t) {
				String type = CursorUtils.getString(t, "account_type");
				String name = CursorUtils.getString(t, "account_name");
				builder.append(type + "," + name);
				if (!t.isLast()) {
					builder.append("|");
				}
			}
		});
		return builder.toString();
	}

}
