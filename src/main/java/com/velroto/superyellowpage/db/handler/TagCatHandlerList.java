/*
 * Collects id and tag_name from each remaining cursor row into Tag objects, in row order. A null
 * or exhausted cursor yields an empty list.
 */
package com.velroto.superyellowpage.db.handler;

import android.database.Cursor;
import android.database.SQLException;

import com.pelnerix.android.common.db.handler.CursorHandler;
import com.velroto.superyellowpage.modelbean.Tag;

import java.util.ArrayList;
import java.util.List;

public class TagCatHandlerList implements CursorHandler<List<Tag>> {
	@Override
	public List<Tag> handle(Cursor cursor) throws SQLException {
		List<Tag> signList = new ArrayList<Tag>();
		while(cursor!= null && cursor.moveToNext()){
			Tag sign = new Tag();
			sign.setId(cursor.getString(cursor.getColumnIndex("id")));
			// tag_name fills the Tag's name, while the row id above is kept as a string.
			sign.setName(cursor.getString(cursor.getColumnIndex("tag_name")));
			signList.add(sign);
		}
		return signList;
	}
}
