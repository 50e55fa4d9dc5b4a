/*
 * Loads the stored web messages for one receiving mobile number into the public webMessages field;
 * no network call is made. onComplete is empty, so callers read the field once run has finished.
 * An exception in the query is printed and leaves webMessages as it was, which is null on a first
 * run.
 */
package com.evlevio.pim.core.threadpool.impl;

import com.evlevio.pim.core.CoreManagerFactory;
import com.evlevio.pim.core.manager.impl.WebMessageManager;
import com.evlevio.pim.core.threadpool.BackgroundJob;
import com.evlevio.pim.core.threadpool.model.Runner;
import com.evlevio.pim.foundation.lang.model.message.NetMessageListBean;
import com.evlevio.pim.foundation.lang.sqlite.SqliteTemplate;

import java.util.List;

public class GetNetMessageSignHistoryJob implements BackgroundJob {

	public List<NetMessageListBean.NetMessageHistoryBean> webMessages;
	private String mobile;

	private SqliteTemplate sqliteTemplate = CoreManagerFactory.getInstance().getSqliteTemplate();
	private WebMessageManager manager = new WebMessageManager(sqliteTemplate);

	public GetNetMessageSignHistoryJob(String mobile){
		this.mobile=mobile;
	}
	
	@Override
	public void prepare(Runner.Info info) {
	}

	@Override
	public Object run(Runner.Info info) {
		try {
			webMessages = manager.getWebMessageByRecMobile(mobile);

		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	@Override
	public void onComplete(Runner.Info info, Object result) {

	}
}
