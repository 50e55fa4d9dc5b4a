/*
 * Callback interface that receives a Notify object when something changes.
 */
package com.evlevio.pim.foundation.lang.listener;

import com.evlevio.pim.foundation.lang.model.Notify;

public interface NotifyListener {

	public void onChanged(Notify notify);

}
