/*
 * Replaces the local web message table with the server's list and reads a result back into the
 * public messageList. run fetches the list; only on code "0" does it delete every local row and
 * then insert the returned entries, if there are any. An empty list on success therefore leaves
 * the table empty. messageList is read even when the code is not "0", so it then reflects the old
 * local rows. onComplete is empty; callers read the field.
 */
package com.evlevio.pim.core.threadpool.impl;

import com.evlevio.pim.core.CoreManagerFactory;
import com.evlevio.pim.core.manager.SyncAndroidDeviceManager;
import com.evlevio.pim.core.manager.impl.WebMessageManager;
import com.evlevio.pim.core.threadpool.BackgroundJob;
import com.evlevio.pim.core.threadpool.model.Runner;
import com.evlevio.pim.foundation.lang.model.message.NetMessageListBean;
import com.evlevio.pim.foundation.lang.sqlite.SqliteTemplate;

import java.util.List;

public class GetNetMessageListJob implements BackgroundJob {

	public List<NetMessageListBean.NetMessageHistoryBean> messageList;
	private NetMessageListBean netMessageList;

	private SyncAndroidDeviceManager syncAndroidDeviceManager = CoreManagerFactory.getInstance()
			.getSyncAndroidDeviceManager();
	private SqliteTemplate sqliteTemplate = CoreManagerFactory.getInstance().getSqliteTemplate();
	private WebMessageManager manager = new WebMessageManager(sqliteTemplate);


	@Override
	public void prepare(Runner.Info info) {
	}

	@Override
	public Object run(Runner.Info info) {
		try {
			netMessageList = syncAndroidDeviceManager.getNetMessageList();
			// A null response throws here, and the catch skips the query below, leaving
			// messageList as it was.
			if (netMessageList.getCode().equals("0")) {
				manager.deleteAll();
				if(netMessageList.getList()!=null&&netMessageList.getList().size()>0) {

					manager.addWebMessage(netMessageList.getList());
				}
			}
			messageList=manager.queryMAXNewEncryptMessage();

		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}
	@Override
	public void onComplete(Runner.Info info, Object result) {

	}
}
