/*
 * Reads messages as a cursor and converts each row to a ShortMessage, adds and deletes messages,
 * updates lock flags and thread dates, and decides message identity.
 */
package com.britero.synclib.proto.manager;

import android.database.Cursor;

import com.britero.foundation.share.model.ShortMessage;
import com.britero.pim.share.model.NameAndValue;
import com.britero.synclib.proto.ProgressListener;

import java.util.Set;

public interface SyncShortMessageManager {
	
	Cursor findAllSms();
	
	ShortMessage toShortMessage(Cursor cursor);
	
	void addSms(ShortMessage sms);
	
	void deleteAllSms();
	
	void updateLocks(Set<NameAndValue<Boolean>> localName);
	
	void batchDeleteSms(Set<Long> ids);

	void updateDateOfThread(Set<String> threadIds, ProgressListener progressListener);

	/**
	 * The upload step passes the set it is building here and adds currentSms only when this
	 * returns true.
	 */
	boolean identity(String fromNumber, ShortMessage currentSms, Set<ShortMessage> smsFromServer);
}
