/*
 * Contract for the sync report content provider: its authority, its table name, the reports
 * content URI and the column names of the sync_report table.
 */
package com.evlevio.pim.core.schema;

import android.net.Uri;
import android.provider.BaseColumns;

public class Reports extends Base {
    /**
     * Full authority: "com.evlevio.pim.providers.reportprovider".
     */
    public static final String AUTHORTITY = AUTHORTITY_ROOT + "reportprovider";
    /**
     * Storage table name, which differs from the reports path segment used in CONTENT_URI.
     */
    public static final String TABLE_NAME = "sync_report";

    public static final class Report implements BaseColumns {
        public static final Uri CONTENT_URI = Uri.parse(URI_HEADER + AUTHORTITY + "/reports");

        /**
         * Same value as BaseColumns._ID, declared again here.
         */
        public static final String _ID = "_id";
        public static final String TYPE = "type"; // 联系人、日历、备忘录、日志、通话记录
        public static final String SYNC_START_TIME = "sync_start_time";
        public static final String SYNC_END_TIME = "sync_end_time";

        public static final String STATE = "state";
        public static final String SYNC_EXCEPTION_CODE = "sync_exception_code";

        public static final String CONFLICT = "conflict"; // 冲突数目
        public static final String CLIENT_ADD = "client_add";
        public static final String CLIENT_DELETE = "client_delete";
        public static final String CLIENT_ERROR = "client_error";
        public static final String CLIENT_SENT = "client_sent";
        public static final String CLIENT_UPDATE = "client_update";

        public static final String SERVER_ADD = "server_add";
        public static final String SERVER_DELETE = "server_delete";
        public static final String SERVER_ERROR = "server_error";
        public static final String SERVER_RECEIVE = "server_receive";
        public static final String SERVER_UPDATE = "server_update";


    }

}
