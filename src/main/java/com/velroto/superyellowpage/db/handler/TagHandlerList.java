/*
 * Applies the same column mapping as TagHandler to every remaining row instead of only the first.
 * Each row becomes a TagTelephone with tag name, number, timestamp, uploaded value and tag id,
 * collected in row order. A null or exhausted cursor returns an empty list instead of null.
 */
package com.velroto.superyellowpage.db.handler;

import android.database.Cursor;
import android.database.SQLException;

import com.pelnerix.android.common.db.handler.CursorHandler;
import com.velroto.superyellowpage.modelbean.TagTelephone;

import java.util.ArrayList;
import java.util.List;

public class TagHandlerList implements CursorHandler<List<TagTelephone>> {

    @Override
    public List<TagTelephone> handle(Cursor cursor) throws SQLException {

        List<TagTelephone> markList = new ArrayList<TagTelephone>();
        // Reading starts from the cursor's current position, so rows the caller has already
        // stepped past are skipped.
        while (cursor != null && cursor.moveToNext()) {
            TagTelephone entity = new TagTelephone();
            entity.setMarkTag(cursor.getString(cursor.getColumnIndex("tag_name")));
            entity.setNumber(cursor.getString(cursor.getColumnIndex("number")));
            entity.setTimestamp(cursor.getString(cursor.getColumnIndex("timestamp")));
            entity.setUploaded(cursor.getInt(cursor.getColumnIndex("uploaded")));
            entity.setTagId(cursor.getInt(cursor.getColumnIndex("tag_id")));
            markList.add(entity);
        }
        return markList;
    }
}
