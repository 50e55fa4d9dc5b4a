/*
 * Stores and reads shared contact-card records in the local CONTACT_SHARE table through the
 * factory's SqliteTemplate. Inserts map a SharedBean's fields to columns, storing
 * isReceive_or_create as 2 when true and 1 when false. Reads rebuild beans from the rows that
 * carry a given receive_or_create code. Rows can be deleted by id, for a list of beans, or all at
 * once. status2 is written as "0" on insert and can later be changed by id.
 */
package com.evlevio.pim.core.manager.impl;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;
import android.util.Log;

import com.evlevio.pim.core.CoreManagerFactory;
import com.evlevio.pim.core.manager.ContactShareManager;
import com.evlevio.pim.foundation.lang.Closure;
import com.evlevio.pim.foundation.lang.model.SharedBean;
import com.evlevio.pim.foundation.lang.sqlite.CursorTemplate;
import com.evlevio.pim.foundation.lang.sqlite.CursorUtils;
import com.evlevio.pim.foundation.lang.sqlite.SqliteCallback;
import com.evlevio.pim.foundation.lang.sqlite.SqliteTemplate;

import java.util.ArrayList;
import java.util.List;

/**
 * 从本地的緩存數據庫里面，得到或插入已分享的名片信息
 * 
 * 
 */
public class ContactShareManagerImpl implements ContactShareManager {
	/**
	 * Obtained from the factory when the instance is constructed, and used by every method.
	 */
	private SqliteTemplate sqliteTemplate = CoreManagerFactory.getInstance().getSqliteTemplate();;

	@Override
	public void addShareBean(final List<SharedBean> list) {
		// Each bean is written in its own execute call. An exception escaping one iteration stops
		// the loop, while beans inserted before it remain; the exception is only printed.
		try {
			for (int i = 0; i < list.size(); i++) {
				final SharedBean sharedBean = list.get(i);
				sqliteTemplate.execute(new SqliteCallback<Object>() {
					@Override
					public Object doInSqlite(SQLiteDatabase db) {
						ContentValues value = new ContentValues();
						// The bean's id becomes _id, which is the key that deleteShareById and
						// alterStatus2ById match on.
						value.put("_id", sharedBean.getId());
						value.put("receive_or_create", sharedBean.isReceive_or_create() ? 2 : 1);
						value.put("crdt", sharedBean.getCrdt());
						value.put("extractcode", sharedBean.getExtractcode());
						value.put("shareurl", sharedBean.getShareurl());
						value.put("status2", "0");
						// Optional fields are written only when they are positive or non-empty;
						// otherwise those columns are left out of this insert.
						if (sharedBean.getTimeout()>0) {
							value.put("timeout", sharedBean.getTimeout());
						}
						if (!TextUtils.isEmpty(sharedBean.getSharetitle())) {
							value.put("sharetitle", sharedBean.getSharetitle());
						}
						if (!TextUtils.isEmpty(sharedBean.getStatus())) {
							value.put("status", sharedBean.getStatus());
						}
						if (!TextUtils.isEmpty(sharedBean.getFrommobilenum())) {
							value.put("frommobilenum", sharedBean.getFrommobilenum());
						}
						if (sharedBean.getUserId()>0) {
							value.put("userId", sharedBean.getUserId());
						}
						// SQLiteDatabase.insert returns the new row id, or -1 on failure; here
						// that value is only logged.
						long insert = db.insert("CONTACT_SHARE", null, value);
						android.util.Log.e("######", "插入成功" + insert + "   " + sharedBean.toString());
						return true;
					}
				});

			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public ArrayList<SharedBean> getAllShareDate(final int flag) {
		final ArrayList<SharedBean> list = new ArrayList<SharedBean>();
		// The cast holds because the callback returns the ArrayList created just above.
		return (ArrayList<SharedBean>) sqliteTemplate.execute(new SqliteCallback<List<SharedBean>>() {
			@Override
			public List<SharedBean> doInSqlite(SQLiteDatabase db) {
				// flag is concatenated into the SQL as an int. Passing 1 or 2 selects the code
				// written by addShareBean.
				Cursor cursor = sqliteTemplate.query("select * from CONTACT_SHARE"
						+ " where receive_or_create = " + flag, null);
				final Closure<Cursor> cursorClosure = new Closure<Cursor>() {
					@Override
					public boolean execute(Cursor cursor) {
						// The third argument is true for any receive_or_create value other than 1,
						// which mirrors the 2/1 mapping used on insert.
						SharedBean sharedBean = new SharedBean(CursorUtils.getInt(cursor, "local_ID"), 
								CursorUtils.getLong(cursor,"_id"), CursorUtils.getInt(cursor, "receive_or_create")!=1,
								
								CursorUtils.getLong(cursor,"crdt"),
								CursorUtils.getString(cursor,"extractcode"),
								CursorUtils.getString(cursor,"shareurl"),
								CursorUtils.getString(cursor,"sharetitle"),
								CursorUtils.getLong(cursor, "timeout"),
								CursorUtils.getString(cursor,"frommobilenum"),
								CursorUtils.getString(cursor,"status"),
								CursorUtils.getLong(cursor,"userId"), false,
								CursorUtils.getString(cursor,"status2"));
						android.util.Log.e("######","查询成功" + flag + "   " + sharedBean.toString());
						list.add(sharedBean);
						return true;
					}
				};
				CursorTemplate.each(cursor, cursorClosure);
				return list;
			}
		});

	}

	@Override
	public boolean deleteShareById(final long id) {
		try {
			sqliteTemplate.execute(new SqliteCallback<Object>() {
				@Override
				public Object doInSqlite(SQLiteDatabase db) {
					db.delete("CONTACT_SHARE", "_id=?", new String[] { "" + id });
					return true;
				}
			});
			// true means no exception was thrown, not that a row matched, so deleting an absent id
			// still returns true.
			return true;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return false;

	}

	@Override
	public void deleteShare(ArrayList<SharedBean> list) {
		// Deletes one row per bean by id and ignores each boolean result.
		for (SharedBean bean : list) {
			deleteShareById(bean.getId());
		}
	}

	@Override
	public void deleteAll() {
		try {
			sqliteTemplate.execute(new SqliteCallback<Object>() {
				@Override
				public Object doInSqlite(SQLiteDatabase db) {
					// A null where clause deletes every row in the table.
					db.delete("CONTACT_SHARE", null, null);
					return true;
				}
			});
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void alterStatus2ById(final long id,final String status) {
		try {
			sqliteTemplate.execute(new SqliteCallback<Object>() {
				@Override
				public Object doInSqlite(SQLiteDatabase db) {
					ContentValues value = new ContentValues();
					value.put("status2", status);
					// Only the row whose _id equals id is updated; if no row matches, nothing
					// changes.
					db.update("CONTACT_SHARE", value, "_id=?", new String[] { String.valueOf(id) });
					return null;
				}
			});
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
