/*
 * Requests the contact list version from its own URL, sending the session's authentication as the
 * cookie, and only logs the version from the response. Its adapter writes nothing into the
 * session.
 */
package com.evlevio.pim.proto.impl;

import com.evlevio.pim.proto.Session;
import com.evlevio.pim.proto.SyncListener;
import com.britero.synclib.proto.executer.Packet;
import com.evlevio.pim.proto.executer.command.CommandAdapter;
import com.evlevio.pim.proto.executer.command.GetContactListVersionCommand;
import com.google.inject.Inject;
import com.galdador.foundation.net.HttpTemplateFactory;

import dalvavex.proto.message.GetContactListSummaryProto;

public class GetContactListVersionStep extends BaseStep {

	@Inject
	protected GetContactListVersionStep(HttpTemplateFactory httpTemplateFactory) {
		super(httpTemplateFactory);
	}

	@Override
	protected void doExecute(final Session session, SyncListener syncListener) throws Exception {
		Packet packet = new Packet(Packet.MethodType.GET, session.getEnvironment().getContactListVersionUrl());
		GetContactListVersionCommand command = new GetContactListVersionCommand(syncManager, getHttpTemplate(), packet);
		// The response uses the summary message type, but only its contact list version field is
		// read here.
		command.setAdapter(new CommandAdapter<Object, GetContactListSummaryProto.ContactListSummaryResponse>() {
			@Override
			public Object prepare() {
				return null;
			}

			@Override
			public void onComplete(GetContactListSummaryProto.ContactListSummaryResponse args) {
				logger.debug("step#contactListVersion:{}", args.getContactListVersion());
			}
		});
		// The cookie is set before execute so the request carries the session's authentication.
		command.setCookie(session.getAuthentication());
		command.execute();
	}

}
