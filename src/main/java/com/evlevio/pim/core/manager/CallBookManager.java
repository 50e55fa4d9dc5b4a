/*
 * Declares create, read, update and delete of CallBook entries, addressed by phone, by string log
 * id or by numeric book id.
 */
package com.evlevio.pim.core.manager;

import com.evlevio.pim.foundation.lang.model.CallBook;

public interface CallBookManager {

	public CallBook findCallBookItemByPhone(String phone);

	public CallBook findCallBookItemByLogId(String id);

	public CallBook findCallBookItemByBookId(long bookId);

	/**
	 * Returns a primitive long, the same type findCallBookItemByBookId and delItemByBookId take as
	 * their key.
	 */
	public long insertCallBookItem(CallBook callBookItem);

	public void delItemByBookId(long bookId);

	public void delItemById(String id);

	public void delItemByNum(String num);

	void updateCallBookItem(CallBook callBookItem);
}
