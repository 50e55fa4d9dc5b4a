/*
 * Summarises the calls for one grouped call-log entry: the latest CallItem, how many calls it
 * groups and the name to show. create reads these from one cursor row, and increaseCallTimes
 * raises the count afterwards.
 */
package com.evlevio.pim.ui.model;

import java.io.Serializable;

import android.database.Cursor;

import com.evlevio.pim.core.CursorAdapter;

/**
 * 通话记录实体对象.
 */
public class Call implements Serializable {

	private static final long serialVersionUID = -2464792288992881586L;

	public long contactId;

	public long rawContactId;

	public int contactVersion;

	public long photoId;

	public String displayName;

	public String briefName;
	
	public String fullName;

	public int callTimes;

	public CallItem lastItem = new CallItem();

	/** 由按号码分组的通话记录查询的一行（CallItem.create 的各列及次数 times）创建，无名时以号码为名。 */
	public static Call create(Cursor cursor) {
		CursorAdapter adapter = new CursorAdapter(cursor);
		Call call = new Call();
		call.lastItem = CallItem.create(adapter);
		// The times column gives the call count; each increaseCallTimes call adds one, so 3
		// becomes 4.
		call.callTimes = adapter.getInt("times");
		call.displayName = call.lastItem.displayName == null ? call.lastItem.number : call.lastItem.displayName;
		return call;
	}

	public CallItem getLastItem() {
		return lastItem;
	}

	public int getCallTimes() {
		return callTimes;
	}

	// 自增1
	public void increaseCallTimes() {
		this.callTimes++;
	}
	
	
}
