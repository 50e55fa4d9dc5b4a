/*
 * Reads the first remaining cursor row into one TagTelephone with its number, tag name, timestamp,
 * uploaded value and tag id. It returns null when the cursor is null or has no row left.
 */
package com.velroto.superyellowpage.db.handler;

import android.database.Cursor;
import android.database.SQLException;

import com.pelnerix.android.common.db.handler.CursorHandler;
import com.velroto.superyellowpage.modelbean.TagTelephone;

public class TagHandler implements CursorHandler<TagTelephone> {

    @Override
    public TagTelephone handle(Cursor cursor) throws SQLException {
        TagTelephone tel = null;
        if (cursor != null && cursor.moveToNext()) {
            tel = new TagTelephone();
            tel.setNumber(cursor.getString(cursor.getColumnIndex("number")));
            tel.setMarkTag(cursor.getString(cursor.getColumnIndex("tag_name")));
            // timestamp is kept as text, while uploaded and tag_id are read as ints.
            tel.setTimestamp(cursor.getString(cursor.getColumnIndex("timestamp")));
            tel.setUploaded(cursor.getInt(cursor.getColumnIndex("uploaded")));
            tel.setTagId(cursor.getInt(cursor.getColumnIndex("tag_id")));
        }
        return tel;
    }
}
