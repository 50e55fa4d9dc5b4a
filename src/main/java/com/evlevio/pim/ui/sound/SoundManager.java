/*
 * Defines sound playback either by a message sound Type, each bound to a raw resource id, or by a
 * ringtone URI string.
 */
package com.evlevio.pim.ui.sound;

import com.evlevio.pim.R;

public interface SoundManager {

	enum Type {
		SEND_MESSAGE(R.raw.send_msg), RECEIVE_MESSAGE(R.raw.receive_msg);

		private int resourceId;

		private Type(int resourceId) {
			this.resourceId = resourceId;
		}

		public int getResourceId() {
			return resourceId;
		}
	}


	void play(Type soundType);

    void play(String uri);
}
