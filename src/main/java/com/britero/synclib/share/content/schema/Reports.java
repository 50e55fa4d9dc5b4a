/*
 * Constants for the sync report provider: in Report the content URI and the column names of the
 * sync_report table; by Schema, type and state are TEXT columns and the rest INTEGER.
 */
package com.britero.synclib.share.content.schema;

import android.net.Uri;
import android.provider.BaseColumns;

public class Reports extends Base{

	public static final class Report implements BaseColumns {

		/**
		 * The path is the literal "reports", not TABLE_NAME, because ReportProvider registers that
		 * path; the SQL table is sync_report.
		 */
		public static final Uri CONTENT_URI = Uri.parse(URI_HEADER + AUTHORTITY + "/reports");

		public static final String TYPE = "type";

		public static final String STATE = "state";

		public static final String SERVER_RECEIVE = "server_receive";

		public static final String SERVER_ADD = "server_add";

		public static final String SERVER_UPDATE = "server_update";

		public static final String SERVER_DELETE = "server_delete";

		public static final String SERVER_ERROR = "server_error";

		public static final String CLIENT_SENT = "client_sent";

		public static final String CLIENT_ADD = "client_add";

		public static final String CLIENT_UPDATE = "client_update";

		public static final String CLIENT_DELETE = "client_delete";

		public static final String CLIENT_ERROR = "client_error";

		public static final String CONFLICT = "conflict";

		public static final String SYNC_START_TIME = "sync_start_time";

		public static final String SYNC_END_TIME = "sync_end_time";

		public static final String _ID = "_id";

	}

	/**
	 * A compile-time constant, so declaring it below Report doesn't leave CONTENT_URI built from
	 * an unset value.
	 */
	public static final String AUTHORTITY=AUTHORTITY_ROOT+"reportprovider";
	public static final String TABLE_NAME="sync_report";
}
