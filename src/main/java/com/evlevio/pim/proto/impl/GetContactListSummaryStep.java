/*
 * Fetches the contact list summary with an authenticated GET and stores its contact ids, group ids
 * and list version in the session's download list, for use by later steps. The adapter's
 * onComplete writes that state. doExecute then reads it back, and it ends the step with a
 * StepException when the contact id set is empty.
 */
package com.evlevio.pim.proto.impl;

import com.evlevio.pim.proto.Session;
import com.evlevio.pim.proto.SyncListener;
import com.evlevio.pim.proto.exception.StepException;
import com.britero.synclib.proto.executer.Packet;
import com.evlevio.pim.proto.executer.command.CommandAdapter;
import com.evlevio.pim.proto.executer.command.GetContactListSummaryCommand;
import com.google.inject.Inject;
import com.galdador.foundation.net.HttpTemplateFactory;

import dalvavex.proto.message.GetContactListSummaryProto;

import java.util.HashSet;

public class GetContactListSummaryStep extends BaseStep {
	
	@Inject
	protected GetContactListSummaryStep(HttpTemplateFactory httpTemplateFactory) {
		super(httpTemplateFactory);
	}

	@Override
	protected void doExecute(final Session session, SyncListener syncListener) throws Exception {
		Packet packet = new Packet(Packet.MethodType.GET, session.getEnvironment().getContactListUrl());
		GetContactListSummaryCommand command = new GetContactListSummaryCommand(syncManager, getHttpTemplate(), packet);
		command.setAdapter(new CommandAdapter<Object, GetContactListSummaryProto.ContactListSummaryResponse>() {
			@Override
			public Object prepare() {
				return null;
			}

			@Override
			public void onComplete(GetContactListSummaryProto.ContactListSummaryResponse args) {
				// Copying into HashSets drops repeated ids, so the logged sizes are counts of
				// distinct ids. For example, contact ids [4, 4, 9] give a set of size 2.
				session.getDownloadList().setContactIds(new HashSet<Integer>(args.getContactSummaryList()));
				session.getDownloadList().setGroupIds(new HashSet<Integer>(args.getGroupSummaryList()));
				session.getDownloadList().setVersion(args.getContactListVersion());
				logger.debug("step#contactSummary:{}/{}", session.getDownloadList().getContactIds().size(), session
						.getDownloadList().getGroupIds().size());
				logger.debug("step#contactSummary end");
			}
		});
		// The session's authentication is attached as the cookie before execute runs the command.
		command.setCookie(session.getAuthentication());
		command.execute();
		// This reads the set stored by onComplete. An empty summary stops the step with code 0
		// instead of going on to a download with no contacts.
		if (session.getDownloadList().getContactIds().size() == 0) {
			throw new StepException(0, "您网络侧的联系人为空，请先同步或上传通讯录后再进行下载操作！");
		}
	}

}
