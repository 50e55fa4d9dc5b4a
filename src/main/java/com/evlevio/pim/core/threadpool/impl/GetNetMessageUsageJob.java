/*
 * Fetches net-message usage for the given member level and keeps the entry whose account type is
 * "09" in the public useNetSmsInfo. The list is scanned only when the response is non-null and its
 * code is "0". onComplete is empty, so callers read the field after run.
 */
package com.evlevio.pim.core.threadpool.impl;

import com.evlevio.pim.core.CoreManagerFactory;
import com.evlevio.pim.core.manager.SyncAndroidDeviceManager;
import com.evlevio.pim.core.threadpool.BackgroundJob;
import com.evlevio.pim.core.threadpool.model.Runner;
import com.evlevio.pim.foundation.lang.model.message.NetMessageUsersBean;

import java.util.List;

public class GetNetMessageUsageJob implements BackgroundJob {


	private NetMessageUsersBean netMessageUsage;
	private String memberLevel;
	private SyncAndroidDeviceManager syncAndroidDeviceManager = CoreManagerFactory.getInstance()
			.getSyncAndroidDeviceManager();

	public GetNetMessageUsageJob(String memberLevel){
		this.memberLevel=memberLevel;
	}

	/**
	 * Stays null when the request fails, the code is not "0", or no entry has account type "09".
	 */
	public NetMessageUsersBean.UsersmsBean useNetSmsInfo ;

	@Override
	public void prepare(Runner.Info info) {
	}

	@Override
	public Object run(Runner.Info info) {
		try {
			netMessageUsage = syncAndroidDeviceManager.getNetMessageUsage(memberLevel);
			if(netMessageUsage!=null&&netMessageUsage.getCode().equals("0")){
				List<NetMessageUsersBean.UsersmsBean> usersms= netMessageUsage.getUsersms();

				if(usersms!=null&&usersms.size()>0){
					// The loop never breaks, so when several entries have type "09" the last one
					// wins; a null account type throws, and the catch skips the remaining entries.
					for(NetMessageUsersBean.UsersmsBean u:usersms){
						if(u.getAccountType().equals("09")) {
							useNetSmsInfo=u;
						}
					}
				}
			}


		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	@Override
	public void onComplete(Runner.Info info, Object result) {
	}
}
