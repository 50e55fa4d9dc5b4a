/*
 * SQL text and database constants, grouped in nested interfaces whose fields are implicitly public
 * static final. The helper runs the CREATE and DROP statements; column names match those in the
 * share schema classes.
 */
package com.britero.synclib.sqlite;

public interface Schema {

	public interface ISyncEvent {
		interface Sql {
			/**
			 * IF NOT EXISTS makes running this again on an existing table harmless, which the
			 * drop-then-create path relies on.
			 */
			String CREATE_SYNC_EVENT = "CREATE TABLE IF NOT EXISTS events(_id INTEGER PRIMARY KEY,event_type TEXT,event_value TEXT)";
			String DROP_SYNC_EVENT = "DROP TABLE IF EXISTS events";
			/**
			 * Takes one bound argument, the event type, and yields a single row holding how many
			 * events rows have that type.
			 */
			String COUNT_EVENT_BY_EVENT_TYPE = "select count(_id) from events where event_type = ?";
		}

	}

	public interface ISyncMapping {
		interface Sql {
			String CREATE_SYNC_MAPPING = "CREATE TABLE IF NOT EXISTS mappings(_id INTEGER PRIMARY KEY,server_id TEXT,client_id TEXT,photo_id TEXT,client_version INTEGER,server_version INTEGER,server_portrait_version INTEGER,data_type TEXT)";
			String DROP_SYNC_MAPPING = "DROP TABLE IF EXISTS mappings";
		}
	}

	public interface ISyncReport {
		interface Sql {
			String CREATE_SYNC_REPORT = "CREATE TABLE IF NOT EXISTS sync_report(_id INTEGER PRIMARY KEY,type TEXT,state TEXT,server_receive INTEGER,server_add INTEGER,server_update INTEGER,server_delete INTEGER,server_error INTEGER,client_sent INTEGER,client_add INTEGER,client_update INTEGER,client_delete INTEGER,client_error INTEGER,conflict INTEGER,sync_start_time INTEGER,sync_end_time INTEGER)";
			String DROP_SYNC_REPORT = "DROP TABLE IF EXISTS sync_report";
		}
	}

	public interface Environment {
		String DATABASE_NAME = "ctpim.db";
		/**
		 * Any change to this number makes the helper run onUpgrade, which drops and recreates
		 * every table.
		 */
		int DATABASE_VERSION = 2013052401;
	}

	interface IKey {
		String ACCOUNT = "ACCOUNT";
		String IMSI = "IMSI";

	}

}
