/*
 * Requests the server's contact list version with a GET carrying the session cookie, and parses
 * the reply as a ContactListSummaryResponse. Only the version is logged; nothing from the response
 * is stored in the session.
 */
package com.britero.synclib.proto.impl;

import com.britero.synclib.proto.Session;
import com.britero.synclib.proto.SyncStepListener;
import com.britero.synclib.proto.executer.Packet;
import com.britero.synclib.proto.executer.command.CommandAdapter;
import com.britero.synclib.proto.executer.command.GetContactListVersionCommand;
import com.galdador.foundation.net.HttpTemplateFactory;

import dalvavex.proto.message.GetContactListSummaryProto;

public class GetContactListVersionStep extends BaseStep {

	protected GetContactListVersionStep(HttpTemplateFactory httpTemplate) {
		super(httpTemplate);
	}

	@Override
	protected void doExecute(final Session session,
			final SyncStepListener syncStepListener) throws Exception {

		Packet packet = new Packet(Packet.MethodType.GET, session
				.getEnvironment().getContactListVersionUrl());
		GetContactListVersionCommand cmd = new GetContactListVersionCommand(
				syncManager, getHttpTemplate(), packet);

		cmd.setAdapter(new CommandAdapter<Object, GetContactListSummaryProto.ContactListSummaryResponse>() {
			@Override
			public Object prepare() {
				// The GET sends no body, so prepare has nothing to build.
				return null;
			}

			@Override
			public void onComplete(byte[] stream) {
				// 不用管
			}

			@Override
			public void onComplete(
					GetContactListSummaryProto.ContactListSummaryResponse entity) {
				logger.debug("step#contactListVersion:{}", entity.getContactListVersion());
			}
		});
		cmd.setCookie(session.getAuthentication());
		cmd.execute(buildCancelListener(session.getControl()));
	}
}
