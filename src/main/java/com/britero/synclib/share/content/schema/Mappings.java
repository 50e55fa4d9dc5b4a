/*
 * Constants clients use to reach the mappings table: the provider authority, the table name, and
 * in Mapping the content URI and the column names created in Schema.
 */
package com.britero.synclib.share.content.schema;

import android.net.Uri;
import android.provider.BaseColumns;

public final class Mappings extends Base {
	public static final String AUTHORITY = AUTHORTITY_ROOT + "mappingprovider";

	public static final String TABLE_NAME = "mappings";

	public static final class Mapping implements BaseColumns {

		/**
		 * Built from AUTHORITY and TABLE_NAME, so it matches the path MappingProvider registers.
		 */
		public static final Uri CONTENT_URI = Uri.parse(URI_HEADER + AUTHORITY + "/" + TABLE_NAME);

		public static final String SERVER_ID = "server_id";

		public static final String CLIENT_ID = "client_id";

		public static final String PHOTO_ID = "photo_id";

		public static final String CLIENT_VERSION = "client_version";

		public static final String SERVER_VERSION = "server_version";
		
		public static final String SERVER_PORTRAIT_VERSION = "server_portrait_version";

		public static final String DATA_TYPE = "data_type";

		/**
		 * BaseProvider passes this as the null-column hack for inserts into every table, not only
		 * mappings.
		 */
		public static final String _ID = "_id";
	}
}
