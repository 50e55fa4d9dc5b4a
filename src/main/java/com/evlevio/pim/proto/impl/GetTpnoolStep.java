/*
 * Requests Tpnool data for the environment's current Tpnool version with an authenticated GET, and
 * logs how many tel and mobile Tpnool entries came back.
 */
package com.evlevio.pim.proto.impl;

import com.evlevio.pim.proto.Session;
import com.evlevio.pim.proto.SyncListener;
import com.britero.synclib.proto.executer.Packet;
import com.evlevio.pim.proto.executer.command.CommandAdapter;
import com.evlevio.pim.proto.executer.command.GetTpnoolCommand;
import com.google.inject.Inject;
import com.galdador.foundation.net.HttpTemplateFactory;

import dalvavex.proto.message.TpnoolProto;

public class GetTpnoolStep extends BaseStep {

	@Inject
	protected GetTpnoolStep(HttpTemplateFactory httpTemplateFactory) {
		super(httpTemplateFactory);
	}

	@Override
	protected void doExecute(final Session session, SyncListener syncListener) throws Exception {
		// The version is appended as the TpnoolVer query parameter through %d, so it must be an
		// integral value. For example, base u with version 3 gives u?TpnoolVer=3. The base URL
		// must have no query string of its own.
		String url = String.format("%s?TpnoolVer=%d", session.getEnvironment().getTpnoolUrl(), session
				.getEnvironment().getTpnoolVersion());
		Packet packet = new Packet(Packet.MethodType.GET, url);
		GetTpnoolCommand command = new GetTpnoolCommand(syncManager, getHttpTemplate(), packet);
		command.setAdapter(new CommandAdapter<Object, TpnoolProto.GetTpnoolResponse>() {
			@Override
			public Object prepare() {
				return null;
			}

			@Override
			public void onComplete(TpnoolProto.GetTpnoolResponse response) {
				logger.debug("step#getTpnool:{}/{}", response.getTelTpnoolDataCount(), response
						.getMobileTpnoolDataCount());
			}
		});
		command.setCookie(session.getAuthentication());
		command.execute();

	}

}
