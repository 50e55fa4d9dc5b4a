/*
 * Callback interface for five message lifecycle events, each passed the MessageInfo involved. Its
 * nested Adapter implements every method with an empty body, so a listener can extend it and
 * override only the events it needs.
 */
package com.evlevio.pim.core.manager;

import com.evlevio.pim.foundation.lang.model.message.MessageInfo;

public interface ChatListener {

	void onSending(MessageInfo message);

	void onReceived(MessageInfo message);

	void onReceiving(MessageInfo message);

	void onSend(MessageInfo message);

	void onRemove(MessageInfo message);

	/**
	 * 一个空操作助手类<br>
	 * 实现none chat listener 功能
	 */
	class Adapter implements ChatListener {

		/**
		 * Empty body, so events a subclass does not override are ignored.
		 */
		@Override
		public void onSending(MessageInfo message) {

		}

		@Override
		public void onReceived(MessageInfo message) {

		}

		@Override
		public void onReceiving(MessageInfo message) {
		}

		@Override
		public void onSend(MessageInfo message) {

		}

		@Override
		public void onRemove(MessageInfo message) {

		}
	}

}
