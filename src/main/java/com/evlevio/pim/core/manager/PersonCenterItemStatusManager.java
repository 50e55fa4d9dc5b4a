/*
 * Produces lists of the ItemPosition type nested in the default implementation, both initially and
 * after a reset, and exposes the client module response.
 */
package com.evlevio.pim.core.manager;

import com.evlevio.pim.core.manager.impl.DefaultPersonCenterItemStatusManager;

import dalvavex.proto.message.GetClientMoudleProto;

import java.util.List;

public interface PersonCenterItemStatusManager {
	
	public List<DefaultPersonCenterItemStatusManager.ItemPosition> initItemStatus();

	public List<DefaultPersonCenterItemStatusManager.ItemPosition> resetItemStatus();

	public GetClientMoudleProto.GetClientMoudleResponse getClientMoudleResponse();
}
