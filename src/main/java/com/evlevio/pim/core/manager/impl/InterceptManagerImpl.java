/*
 * Manages call-intercept records in the intercepts table and reports the user's chosen intercept
 * mode and return tone as display labels. Records are read into InterceptInfo objects through
 * buildInterceptInfo, using the columns projection, and written through createContentValues. The
 * two label methods read check flags from the PreferenceKeyManager that CoreManagerFactory
 * supplies; they take no part in the database access.
 */
package com.evlevio.pim.core.manager.impl;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.evlevio.pim.core.CoreManagerFactory;
import com.evlevio.pim.core.manager.InterceptManager;
import com.evlevio.pim.core.manager.PreferenceKeyManager;
import com.evlevio.pim.foundation.lang.Closure;
import com.evlevio.pim.foundation.lang.model.InterceptInfo;
import com.evlevio.pim.foundation.lang.sqlite.CursorCallback;
import com.evlevio.pim.foundation.lang.sqlite.CursorTemplate;
import com.evlevio.pim.foundation.lang.sqlite.CursorUtils;
import com.evlevio.pim.foundation.lang.sqlite.SqliteCallback;
import com.evlevio.pim.foundation.lang.sqlite.SqliteTemplate;

import java.util.ArrayList;
import java.util.List;

public class InterceptManagerImpl implements InterceptManager {

	private SqliteTemplate sqliteTemplate;
	/**
	 * This is the projection for findAllIntercepts; buildInterceptInfo reads each of these columns
	 * by name.
	 */
	private String[] columns = new String[] { "_id", "number", "content",
			"type", "time" };
	/**
	 * Field initializers run before the constructor body, so CoreManagerFactory must already be
	 * able to supply its instance when this class is built.
	 */
	PreferenceKeyManager preferenceKeyManager = CoreManagerFactory
			.getInstance().getPreferenceKeyManager();

	public InterceptManagerImpl(SqliteTemplate sqliteTemplate) {
		this.sqliteTemplate = sqliteTemplate;
	}

	@Override
	public List<InterceptInfo> findAllIntercepts(final int type) {
		final List<InterceptInfo> interceptInfos = new ArrayList<InterceptInfo>();

		String string = null;
		final String finalSql;
		// A type of 0 means no filter, so every record is listed. Any other value is concatenated
		// into a selection such as "type =2".
		if (type != 0) {
			string = "type =" + type + " ";
			finalSql = string;
		} else {
			finalSql = null;
		}
		Cursor cursor = sqliteTemplate.execute(new SqliteCallback<Cursor>() {

			@Override
			public Cursor doInSqlite(SQLiteDatabase database) {
				// Sorted by _id, highest first.
				return database.query("intercepts", columns, finalSql, null,
						null, null, "_id DESC");
			}
		});

		CursorTemplate.each(cursor, new CursorCallback() {

			@Override
			public Object doInCursor(Cursor cursor) {
				InterceptInfo interceptInfo = buildInterceptInfo(cursor);
				interceptInfos.add(interceptInfo);
				return null;
			}
		});
		return interceptInfos;
	}

	@Override
	public int queryCounts(int type) {
		// The one-element array lets the anonymous Closure write the count back into this method.
		final int[] totalCount = new int[1];
		// Unlike findAllIntercepts, type 0 is not special here: it counts only rows whose type is
		// 0.
		String sql = "SELECT COUNT(*) FROM  intercepts where type= ?";
		Cursor cursor = sqliteTemplate.query(sql, new String[]{type + ""});
		CursorTemplate.one(cursor, new Closure<Cursor>() {
			public boolean execute(Cursor cursor) {
				totalCount[0] = cursor.getInt(0);
				// Returning false ends the iteration after the single COUNT row has been read.
				return false;
			}
		});
		return totalCount[0];
	}

	@Override
	public String getChoosedInterceptRole() {

		String s = "";
		// The flags are checked in a fixed order, and the first one set decides the label. If none
		// is set, the result is an empty string.
		if (preferenceKeyManager.getInterceptSetting().isChecks()
				.get()) {
			s = "智能拦截";
		} else if (preferenceKeyManager.getInterceptSetting()
				.isChecks2().get()) {
			s = "拦截黑名单";
		} else if (preferenceKeyManager.getInterceptSetting()
				.isChecks3().get()) {
			s = "拦截陌生人";
		} else if (preferenceKeyManager.getInterceptSetting()
				.isChecks4().get()) {
			s = "白名单";
		} else if (preferenceKeyManager.getInterceptSetting()
				.isChecks5().get()) {
			s = "拦截所有来电";
		}

		return s;
	}

	@Override
	public String getChoosedBackTone() {
		String s = "";
		// The four return-tone flags are checked in the same first-wins way, and none set gives an
		// empty string.
		if (preferenceKeyManager.getInterceptSetting()
				.isSoundCheck().get()) {
			s = "返回忙音";
		} else if (preferenceKeyManager.getInterceptSetting()
				.isSoundCheck2().get()) {
			s = "返回关机";
		} else if (preferenceKeyManager.getInterceptSetting()
				.isSoundCheck3().get()) {
			s = "返回停机";
		} else if (preferenceKeyManager.getInterceptSetting()
				.isSoundCheck4().get()) {
			s = "返回空音";
		}
		return s;
	}

	@Override
	public void delItemById(int id, int type) {
		// A row is deleted only if both its id and its type match.
		String where = "_id=" + id + " and type=" + type + " ";
		sqliteTemplate.delete("intercepts", where, null);
	}

	@Override
	public void insertIntercept(InterceptInfo interceptInfo) {
		ContentValues values = createContentValues(interceptInfo);
		// _id is not among the values, so the database assigns the row's key.
		sqliteTemplate.insert("intercepts", values, null);
	}

	private ContentValues createContentValues(InterceptInfo interceptInfo) {
		ContentValues values = new ContentValues();
		values.put("number", interceptInfo.getNumber());
		values.put("content", interceptInfo.getContent());
		values.put("type", interceptInfo.getType());
		values.put("time", interceptInfo.getTime());
		return values;
	}

	/**
	 * Maps the current cursor row by column name. The cursor must contain every column in the
	 * columns projection.
	 */
	private InterceptInfo buildInterceptInfo(Cursor cursor) {
		InterceptInfo model = new InterceptInfo();
		model.setId(CursorUtils.getInt(cursor, "_id"));
		model.setContent(CursorUtils.getString(cursor, "content"));
		model.setNumber(CursorUtils.getString(cursor, "number"));
		model.setType(CursorUtils.getInt(cursor, "type"));
		model.setTime(CursorUtils.getLong(cursor, "time"));
		return model;
	}

}
