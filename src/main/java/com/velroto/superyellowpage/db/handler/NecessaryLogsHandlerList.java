/*
 * Reads type and content from cursor rows into NecessaryLogs entries. It reads every remaining
 * row, or, after setNum with a positive value, at most that many rows.
 */
package com.velroto.superyellowpage.db.handler;

import android.database.Cursor;
import android.database.SQLException;

import com.pelnerix.android.common.db.handler.CursorHandler;
import com.velroto.superyellowpage.modelbean.NecessaryLogs;

import java.util.ArrayList;
import java.util.List;

public class NecessaryLogsHandlerList implements CursorHandler<List<NecessaryLogs>>{
	
	/**
	 * Stays on the handler between calls, so a limit set once applies to every later handle call
	 * until it is changed. Zero or a negative value means no limit.
	 */
	private int num = 0;
	
	public void setNum(int num){
		this.num = num;
	}
	
	@Override
	public List<NecessaryLogs> handle(Cursor cursor) throws SQLException {
		List<NecessaryLogs> list = new ArrayList<NecessaryLogs>();
		
		if(num<=0) {
			while (cursor != null && cursor.moveToNext()) {
				NecessaryLogs entity = new NecessaryLogs();
				entity.setType(cursor.getString(cursor.getColumnIndex("type")));
				entity.setContent(cursor.getString(cursor.getColumnIndex("content")));
				
				list.add(entity);
			}
		} else { // 只取前num条记录
			// With num = 3 and five rows, the loop stops after three entries and leaves the cursor
			// on the third row. With only two rows, it stops when moveToNext returns false.
			for(int i=0; i<num && cursor != null && cursor.moveToNext(); i++){
				NecessaryLogs entity = new NecessaryLogs();
				entity.setType(cursor.getString(cursor.getColumnIndex("type")));
				entity.setContent(cursor.getString(cursor.getColumnIndex("content")));
				
				list.add(entity);
			}
		}
		return list;
	}
	
	
}
