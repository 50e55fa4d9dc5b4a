package com.britero.synclib.proto.model;

/**
 * A local contact group as the sync reads it from the address book: the group, with the sync
 * columns it keeps.
 */
public class Group extends com.britero.foundation.share.contact.model.Group {

	private static final long serialVersionUID = 1L;

	private String sync3;
	private String sync4;

	public String getSync3() {
		return sync3;
	}

	public void setSync3(String sync3) {
		this.sync3 = sync3;
	}

	public String getSync4() {
		return sync4;
	}

	public void setSync4(String sync4) {
		this.sync4 = sync4;
	}
}
