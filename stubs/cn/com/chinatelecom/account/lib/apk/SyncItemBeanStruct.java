package cn.com.chinatelecom.account.lib.apk;

import java.io.Serializable;

/** Stand-in for a part of the telecom account sign-in SDK that the tree does not hold and no registry serves: only the members this app calls. One backup item of a data type: its id and its name. */
public class SyncItemBeanStruct implements Serializable {

	private static final long serialVersionUID = 1L;

	public String syncItemId;
	public String syncItemName;

	public SyncItemBeanStruct(String syncItemId, String syncItemName) {
		this.syncItemId = syncItemId;
		this.syncItemName = syncItemName;
	}
}
