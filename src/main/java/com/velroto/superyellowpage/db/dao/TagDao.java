package com.velroto.superyellowpage.db.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteOpenHelper;

import com.pelnerix.android.common.db.SQLiteOpenHelperBaseDAO;
import com.velroto.superyellowpage.db.DatabaseStruct;
import com.velroto.superyellowpage.db.SQLiteOpenHelperFactory;
import com.velroto.superyellowpage.modelbean.TagTelephone;

/**
 * 用户对号码的标记，"tag" 表
 */
public class TagDao extends SQLiteOpenHelperBaseDAO<TagTelephone> {

	private Context context;

	public TagDao(Context context) {
		this.context = context;
	}

	@Override
	protected SQLiteOpenHelper getSQLiteOpenHelper() {
		return SQLiteOpenHelperFactory.createSQLiteOpenHelper(context);
	}

	@Override
	protected String getTableName() {
		return DatabaseStruct.TAGNUMBER.TABLE_NAME;
	}

	@Override
	protected ContentValues beanToContentValues(TagTelephone tag) {
		ContentValues values = new ContentValues();
		values.put(DatabaseStruct.TAGNUMBER.TELNUMBER, tag.getNumber());
		values.put(DatabaseStruct.TAGNUMBER.MARK_TAG, tag.getMarkTag());
		values.put(DatabaseStruct.TAGNUMBER.TIMESTAMP, tag.getTimestamp());
		values.put(DatabaseStruct.TAGNUMBER.UPLOADED, tag.getUploaded());
		values.put(DatabaseStruct.TAGNUMBER.TAGID, tag.getTagId());
		return values;
	}
}
