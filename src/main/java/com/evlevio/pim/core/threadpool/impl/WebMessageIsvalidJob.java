/*
 * Fetches the web message validity state into the public webMessageIsvalid field for callers to
 * read after run; onComplete is empty. An exception is printed and swallowed, leaving the field at
 * its previous value, which is null on a first run.
 */
package com.evlevio.pim.core.threadpool.impl;

import com.evlevio.pim.core.CoreManagerFactory;
import com.evlevio.pim.core.manager.SyncAndroidDeviceManager;
import com.evlevio.pim.core.threadpool.BackgroundJob;
import com.evlevio.pim.core.threadpool.model.Runner;
import com.evlevio.pim.foundation.lang.model.message.WebMessageIsvalidBean;

public class WebMessageIsvalidJob implements BackgroundJob {

	public WebMessageIsvalidBean webMessageIsvalid;

	private SyncAndroidDeviceManager syncAndroidDeviceManager = CoreManagerFactory.getInstance()
			.getSyncAndroidDeviceManager();


	@Override
	public void prepare(Runner.Info info) {
	}

	@Override
	public Object run(Runner.Info info) {
		try {

			webMessageIsvalid = syncAndroidDeviceManager.getWebMessageIsvalid();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	@Override
	public void onComplete(Runner.Info info, Object result) {

	}
}
