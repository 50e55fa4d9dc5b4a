/*
 * Records one message body as a read, completed, sent SMS for each address by handing a
 * ShortMessage to messageManager.addSms. All records share a single timestamp taken when run
 * starts. prepare and onComplete are empty, and run always returns null.
 */
package com.evlevio.pim.core.threadpool.impl;

import android.app.Activity;

import com.evlevio.pim.core.CoreManagerFactory;
import com.evlevio.pim.core.manager.MessageManager;
import com.evlevio.pim.core.manager.PimNotifyManager;
import com.evlevio.pim.core.model.ShortMessage;
import com.evlevio.pim.core.threadpool.BackgroundJob;
import com.evlevio.pim.core.threadpool.model.Runner;

import java.util.Date;
import java.util.List;

public class SendWebMessageBackgroundJob implements BackgroundJob {
	
	
	private String body;
	private List<String> address;
	private Activity activity;
	private PimNotifyManager pimNotifyManager = CoreManagerFactory.getInstance()
			.getPimNotifyManager();
	MessageManager messageManager = CoreManagerFactory.getInstance().getMessageManager();
	public SendWebMessageBackgroundJob(String body,List<String>address,Activity activity){
		
		this.body=body;
		this.address=address;
		this.activity=activity;
	}

	@Override
	public void prepare(Runner.Info info) {
	}

	@Override
	public Object run(Runner.Info info) {
		// One Date for the whole batch, so every recipient's record carries the same time.
		Date d = new Date();
		// An empty address list writes nothing; a null list throws, because nothing in run catches
		// exceptions.
		for(String a:address){
			ShortMessage sm = new ShortMessage();
			sm.setAddress(a);
			sm.setDate(d);
			sm.setBody(body);
			sm.setRead(true);
			sm.setStatus(ShortMessage.Status.COMPLETE);
			sm.setType(ShortMessage.Type.SENT);
			messageManager.addSms(sm);
		}
		return null;
	}

	@Override
	public void onComplete(Runner.Info info, Object result) {

	}
}
