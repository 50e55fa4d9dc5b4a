/*
 * Bundles the result of a system-message fetch: an update flag, a client timestamp, a frequency,
 * and the protobuf SysMsg list. setMessages keeps the list reference it is given, so later changes
 * to that list show through getMessages.
 */
package com.evlevio.pim.core.model;

import dalvavex.proto.message.GetSysMsgProto;

import java.util.List;

public class SysMsgResponseItem {
	private boolean isUpdate;
	private long timeStampClient;
	private int frequency;

	private List<GetSysMsgProto.SysMsg> messages;

	public boolean isUpdate() {
		return isUpdate;
	}

	public void setUpdate(boolean isUpdate) {
		this.isUpdate = isUpdate;
	}

	public long getTimeStampClient() {
		return timeStampClient;
	}

	public void setTimeStampClient(long timeStampClient) {
		this.timeStampClient = timeStampClient;
	}

	public int getFrequency() {
		return frequency;
	}

	public void setFrequency(int frequency) {
		this.frequency = frequency;
	}

	public List<GetSysMsgProto.SysMsg> getMessages() {
		return messages;
	}

	public void setMessages(List<GetSysMsgProto.SysMsg> messages) {
		this.messages = messages;
	}

}
