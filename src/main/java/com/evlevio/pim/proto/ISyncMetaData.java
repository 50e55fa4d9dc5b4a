/*
 * Names the four SQLite tables and their columns, which SyncSqliteHelper uses to build its DDL by
 * implementing this interface, and adds ready-made SQL for counting events and reading or clearing
 * mappings.
 */
package com.evlevio.pim.proto;

public interface ISyncMetaData {

	public static final String KEY_ACCOUNT = "ACCOUNT";

	public static final String KEY_IMSI = "IMSI";

	/**
	 * sync_state holds one LAST_ANCHOR integer per row, created NOT NULL with a default of 0.
	 */
	public static interface ISyncState {

		public static final String TABLE_NAME = "sync_state";

		/** _id */
		public static final String _ID = "_id";

		public static final String LAST_ANCHOR = "last_anchor";

	}

	/**
	 * 报告
	 */
	public static interface ISyncReport {

		public static final String TABLE_NAME = "sync_report";

		/** _id */
		public static final String _ID = "_id";

		public static final String TYPE = "type";

		public static final String STATE = "state";

		public static final String SERVER_NAME = "server_name";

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

		public static final String SYNC_EXCEPTION = "sync_exception";

	}

	public static interface ISyncEvent {

		public static final String TABLE_NAME = "sync_event";

		/** _id */
		public static final String _ID = "_id";

		public static final String EVENT_TYPE = "event_type";

		public static final String EVENT_VALUE = "event_value";

		/**
		 * Built from the constants above when the class is compiled, so renaming a column constant
		 * changes this SQL as well.
		 */
		public static interface Sql {

			/**
			 * 按 'event_type' 统计事件数量。
			 */
			public static final String COUNT_EVENT_BY_EVENT_TYPE = "select count(" + ISyncEvent._ID + ") from "
					+ ISyncEvent.TABLE_NAME + " where " + ISyncEvent.EVENT_TYPE + " = ?";

		}

	}

	/**
	 * SERVER_ID, CLIENT_ID and PHOTO_ID are declared TEXT in the created table, while the three
	 * version columns are INTEGER.
	 */
	public static interface ISyncMapping {

		public static final String TABLE_NAME = "sync_mapping";

		/** _id */
		public static final String _ID = "_id";

		public static final String SERVER_ID = "server_id";

		public static final String CLIENT_ID = "client_id";

		public static final String PHOTO_ID = "photo_id";

		public static final String CLIENT_VERSION = "client_version";

		public static final String SERVER_VERSION = "server_version";
		
		public static final String SERVER_PORTRAIT_VERSION = "server_portrait_version";

		public static final String DATA_TYPE = "data_type";

		/**
		 * REMOVE_ALL_MAPPINGS deletes only rows with a positive _id, which covers every id SQLite
		 * assigns on its own, since those start at 1.
		 */
		public static interface Sql {

			/**
			 * 查询所有映射。
			 */
			public static final String FIND_ALL_MAPPINGS = "select * from " + ISyncMapping.TABLE_NAME;

			/**
			 * 删除所有映射。
			 */
			public static final String REMOVE_ALL_MAPPINGS = "delete from " + ISyncMapping.TABLE_NAME + " where "
					+ ISyncMapping._ID + " > 0";

		}

	}
}
