package com.evlevio.pim.activity.setting;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.evlevio.pim.PimApplication;
import com.evlevio.pim.core.sqlite.SqliteHelper;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 时光倒流本地备份记录：每次同步或合并上传前保存的本机联系人快照，存于time_machine_info表
 */
public class TimeManchineDao {

	private static final String TABLE = "time_machine_info";

	private static SqliteHelper sqliteHelper;

	private static synchronized SQLiteDatabase getDatabase() {
		if (sqliteHelper == null) {
			sqliteHelper = new SqliteHelper(PimApplication.getContext());
		}
		return sqliteHelper.getWritableDatabase();
	}

	/**
	 * Records one local snapshot; the snapshot file itself is named userId + "_" + time.
	 */
	public static long add(String contactCount, String operate, String time, String userId, int groupCount) {
		ContentValues values = new ContentValues();
		values.put("contactcount", contactCount);
		values.put("_OPERATE", operate);
		values.put("OP_TIME", time);
		values.put("user_id", userId);
		values.put("group_count", groupCount);
		return getDatabase().insert(TABLE, null, values);
	}

	/**
	 * Returns the number of records deleted.
	 */
	public static int delete(long backupId, long userId) {
		return getDatabase().delete(TABLE, "_id = ? AND user_id = ?",
				new String[] { String.valueOf(backupId), String.valueOf(userId) });
	}

	public static int deleteAll(String userId) {
		return getDatabase().delete(TABLE, "user_id = ?", new String[] { userId });
	}

	/**
	 * The snapshots of one account, newest first.
	 */
	public static List<OperattInfo> findAll(String userId) {
		List<OperattInfo> infos = new ArrayList<OperattInfo>();
		Cursor cursor = getDatabase().query(TABLE, null, "user_id = ?", new String[] { userId }, null, null, "_id DESC");
		try {
			while (cursor.moveToNext()) {
				OperattInfo info = new OperattInfo();
				info.setBackupid(cursor.getLong(cursor.getColumnIndex("_id")));
				info.setContactCount(cursor.getString(cursor.getColumnIndex("contactcount")));
				info.setOperate(cursor.getString(cursor.getColumnIndex("_OPERATE")));
				info.setTime(cursor.getString(cursor.getColumnIndex("OP_TIME")));
				info.setUserId(cursor.getLong(cursor.getColumnIndex("user_id")));
				info.setGroupCount(cursor.getInt(cursor.getColumnIndex("group_count")));
				infos.add(info);
			}
		} finally {
			cursor.close();
		}
		return infos;
	}

	/**
	 * One time machine snapshot, local or in the cloud.
	 */
	public static class OperattInfo implements Serializable {
		private static final long serialVersionUID = 1L;
		private long backupid;
		private long userId;
		private Long version = 0L;
		private String contactCount;
		private String operate;
		private String time;
		private int groupCount;

		public long getBackupid() {
			return backupid;
		}

		public void setBackupid(long backupid) {
			this.backupid = backupid;
		}

		public long getUserId() {
			return userId;
		}

		public void setUserId(long userId) {
			this.userId = userId;
		}

		public Long getVersion() {
			return version;
		}

		public void setVersion(Long version) {
			this.version = version;
		}

		public String getContactCount() {
			return contactCount;
		}

		public void setContactCount(String contactCount) {
			this.contactCount = contactCount;
		}

		public String getOperate() {
			return operate;
		}

		public void setOperate(String operate) {
			this.operate = operate;
		}

		public String getTime() {
			return time;
		}

		public void setTime(String time) {
			this.time = time;
		}

		public int getGroupCount() {
			return groupCount;
		}

		public void setGroupCount(int groupCount) {
			this.groupCount = groupCount;
		}
	}
}
