package com.evlevio.pim.ui.model;

import java.io.Serializable;

/**
 * 通话记录实体对象.
 */
public class Call implements Serializable {

	/**
	 * The fixed serial number keeps stored calls deserializable.
	 */
	private static final long serialVersionUID = -2464792288992881586L;

	public long contactId;

	public long rawContactId;

	public int contactVersion;

	public long photoId;

	public String displayName;

	public String briefName;
	
	public String fullName;

	public int callTimes;

	/**
	 * Starts non-null so callers may write to lastItem without a null check.
	 */
	public CallItem lastItem = new CallItem();

	// 自增1
	public void increaseCallTimes() {
		// No upper bound is applied; the int would wrap after Integer.MAX_VALUE calls.
		this.callTimes++;
	}
	
	
}
