package com.velroto.superyellowpage.db.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteOpenHelper;

import com.pelnerix.android.common.db.SQLiteOpenHelperBaseDAO;
import com.velroto.superyellowpage.db.DatabaseStruct;
import com.velroto.superyellowpage.db.SQLiteOpenHelperFactory;
import com.velroto.superyellowpage.modelbean.Tag;

/**
 * 标记的类别，"tag_category" 表
 */
public class TagCatDao extends SQLiteOpenHelperBaseDAO<Tag> {

	private Context context;

	public TagCatDao(Context context) {
		this.context = context;
	}

	@Override
	protected SQLiteOpenHelper getSQLiteOpenHelper() {
		return SQLiteOpenHelperFactory.createSQLiteOpenHelper(context);
	}

	@Override
	protected String getTableName() {
		return DatabaseStruct.TAGCATEGORY.TABLE_NAME;
	}

	@Override
	protected ContentValues beanToContentValues(Tag tag) {
		ContentValues values = new ContentValues();
		values.put(DatabaseStruct.TAGCATEGORY.ID, tag.getId());
		values.put(DatabaseStruct.TAGCATEGORY.NAME, tag.getName());
		return values;
	}
}
