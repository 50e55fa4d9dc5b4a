/*
 * Declares a single send operation driven by a SysMsgItem.
 */
package com.evlevio.pim.core.manager;

import com.evlevio.pim.core.model.SysMsgItem;

public interface AutoWebSendManager {

	public void sendWebs(SysMsgItem item);

}
