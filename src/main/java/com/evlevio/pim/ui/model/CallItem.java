package com.evlevio.pim.ui.model;

import java.io.Serializable;

/**
 * 一条通话记录，Type 为通话记录列表的筛选类型。
 */
public class CallItem implements Serializable {

	private static final long serialVersionUID = 1L;

	public enum Type {
		ALL, INCOMING, OUTGOING, MISSED, STRANGE_CONTACT, PUBLIC_CONTACT
	}
}
