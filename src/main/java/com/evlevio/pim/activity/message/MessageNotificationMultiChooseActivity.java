/*
 * Multi-select screen over notification messages that reuses the parent's multi-choose flow and
 * sets the header title. On every resume it makes the header opaque, rebinds the list from the
 * message manager's notification query, then drops the notification label header from the list.
 */
package com.evlevio.pim.activity.message;

import android.os.Bundle;

import com.evlevio.pim.core.CoreManagerFactory;
import com.evlevio.pim.core.manager.MessageManager;
import com.evlevio.pim.ui.adapter.message.MessageMultiChooseAdapter;
import com.evlevio.pim.ui.view.FoundationListView;

public class MessageNotificationMultiChooseActivity extends MessageMultiChooseActivity {

	private MessageManager msgManager = CoreManagerFactory.getInstance()
			.getMessageManager();
	 protected FoundationListView listView;
	@Override
	protected void doCreate(Bundle savedInstanceState,
			MessageMultiChooseAdapter adapter) {

		super.doCreate(savedInstanceState, adapter);
		adapter.getModel().getHeaderView().setMiddleView("通知短信");
	}

	@Override
	protected void doResume(MessageMultiChooseAdapter adapter) {

		adapter.getModel().getHeaderView().getLayout().getBackground()
				.setAlpha(255);
		refreshList(adapter);
		// Runs after the rebind, so the notification label header view is removed from the list on
		// each resume.
		adapter.getModel().getListView().removeHeaderView(adapter.getModel().getNotificationMsgLabel());
	}

	@Override
	protected void refreshList(MessageMultiChooseAdapter adapter) {
		adapter.listViewDatabind(msgManager.findNotificationMessages());
	}

}
