/*
 * Fetches the server configuration with a GET to the session's config URL. It copies the returned
 * endpoint URLs and tpnool version into the session environment, where later steps such as the
 * portrait upload and download steps read their URLs. Init progress is reported as 0 of 2 before
 * the request and 1 of 2 after it.
 */
package com.evlevio.pim.proto.impl;

import com.evlevio.pim.proto.Session;
import com.evlevio.pim.proto.SyncListener;
import com.britero.synclib.proto.executer.Packet;
import com.evlevio.pim.proto.executer.command.CommandAdapter;
import com.evlevio.pim.proto.executer.command.GetConfigCommand;
import com.google.inject.Inject;
import com.galdador.foundation.net.HttpTemplateFactory;

import dalvavex.proto.message.GetConfigProto;

public class GetConfigStep extends BaseStep {
	/**
	 * Set at the start of doExecute so the adapter's onComplete writes into the current session's
	 * environment.
	 */
	private Session.Environment environment;

	@Inject protected GetConfigStep(HttpTemplateFactory httpTemplateFactory) {
		super(httpTemplateFactory);
	}
	
	@Override
	protected void doExecute(final Session session, SyncListener syncListener) throws Exception {
		syncListener.onInit(0, 2);
		this.environment = session.getEnvironment();
		String url = session.getEnvironment().getGetConfigUrl();
		
		GetConfigCommand command = new GetConfigCommand(syncManager, getHttpTemplate(),
				new Packet(Packet.MethodType.GET, url));
		command.setAdapter(new CommandAdapter<Object, GetConfigProto.GetConfigResponse>() {
				@Override
				public Object prepare() {
					return null;
				}

				@Override
				public void onComplete(GetConfigProto.GetConfigResponse response) {
					environment.setAuthUrl(response.getAuthUrl());
					// Some names differ between response and environment: the upload-all URL
					// becomes the upload contact URL, and the download contact URL becomes the
					// sync download contact URL.
					environment.setUploadContactUrl(response.getUploadAllUrl());
					environment.setContactListVersionUrl(response.getGetContactListVersionUrl());
					environment.setSyncUploadContactUrl(response.getSyncUploadContactUrl());
					environment.setSyncDownloadContactUrl(response.getDownloadContactUrl());
					environment.setContactListUrl(response.getGetContactListUrl());
					environment.setTpnoolUrl(response.getTpnoolUrl());
					environment.setTpnoolVersion(response.getTpnoolVersion());
					environment.setSlowSyncUrl(response.getSlowSyncUrl());
					environment.setUploadPortraitUrl(response.getUploadPortraitUrl());	
					environment.setDownloadPortraitUrl(response.getDownloadPortraitUrl());
					environment.setSyncPortraitUrl(response.getSyncPortraitUrl());
				}
			});
		command.execute();
		syncListener.onInit(1, 2);
	}

}
