package com.evlevio.pim.core;

/**
 * 针对返回Cursor的回调
 * 
 */
public interface CursorCallback {

	/**
	 * Shared sentinel a callback can return; it is compared by identity.
	 */
	public final static Object VETO = new Object();

	/**
	 * do callback
	 * 
	 * @param cursor
	 *            the cursor
	 * @return the callback result
	 */
	Object doInCursor(CursorAdapter cursor);

}
