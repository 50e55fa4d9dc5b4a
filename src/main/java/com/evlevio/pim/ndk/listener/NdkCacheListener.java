/*
 * Callbacks for cache events: a bare change signal, a change carrying its ChangedContacts, a
 * refresh, completion, and each move between the State values.
 */
package com.evlevio.pim.ndk.listener;

import com.evlevio.pim.ndk.model.ChangedContacts;

public interface NdkCacheListener {

	public enum State {
		RUNNING,
		FINISH,
		CHECKING,
        UPDATE_NUMBER_DATA,
        UPDATE_PHOTO_DATA,
        UPDATE_GROUP_DATA,
        UPDATE_NDK_CACHES,
        UPDATE_LOCAL_CACHES
    }

	void onDataChanged();

	void dataChanged(ChangedContacts contacts);

	void onRefresh();
	
	void onFinish();

	void stateIsChanged(State currentState);

}
