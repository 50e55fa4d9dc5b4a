/*
 * Constants for reaching the events table: the provider authority, the table name, and in Event
 * the content URI and the column names that EventProvider and Schema use.
 */
package com.britero.synclib.share.content.schema;

import android.net.Uri;
import android.provider.BaseColumns;

public class Events extends Base {
	public static final String AUTHORTITY = AUTHORTITY_ROOT + "eventprovider";
	public static final String TABLE_NAME = "events";

	public static final class Event implements BaseColumns {

		/**
		 * Resolves to URI_HEADER, the event authority, then "/events", the path EventProvider
		 * registers.
		 */
		public static final Uri CONTENT_URI = Uri.parse(URI_HEADER + AUTHORTITY + "/" + TABLE_NAME);

		public static final String EVENT_TYPE = "event_type";

		public static final String EVENT_VALUE = "event_value";

		public static final String _ID = "_id";
	}

}
