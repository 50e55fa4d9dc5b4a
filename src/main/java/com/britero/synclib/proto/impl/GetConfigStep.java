/*
 * Fetches the server configuration with a GET and copies every endpoint URL, plus the tpnool
 * version, from the response into the session's environment. Later steps read those URLs from the
 * environment, for example getDownloadPortraitUrl and getDownloadSmsUrl. Init progress is reported
 * as step 0 of 2 before the request and step 1 of 2 after it.
 */
package com.britero.synclib.proto.impl;

import com.britero.synclib.proto.Session;
import com.britero.synclib.proto.SyncStepListener;
import com.britero.synclib.proto.executer.Packet;
import com.britero.synclib.proto.executer.command.CommandAdapter;
import com.britero.synclib.proto.executer.command.GetConfigCommand;
import com.galdador.foundation.net.HttpTemplateFactory;

import dalvavex.proto.message.GetConfigProto;

public class GetConfigStep extends BaseStep {

	/**
	 * Assigned in doExecute before the command runs, so the anonymous adapter's onComplete writes
	 * into the current session's environment.
	 */
	private Session.Environment environment;
	
	protected GetConfigStep(HttpTemplateFactory httpTemplate) {
		super(httpTemplate);
	}

	@Override
	protected void doExecute(final Session session,
			final SyncStepListener syncStepListener) throws Exception{
		
		syncStepListener.onInit(0, 2);
		
		environment = session.getEnvironment();

		final String getConfigUrl = session.getEnvironment().getGetConfigUrl();

		GetConfigCommand cmd = new GetConfigCommand(syncManager,
				getHttpTemplate(), new Packet(
						Packet.MethodType.GET, getConfigUrl));
		cmd.setAdapter(new CommandAdapter<Object, GetConfigProto.GetConfigResponse>() {
			@Override
			public Object prepare() {
				// A GET request needs no message body, so no request entity is built.
				return null;
			}

			@Override
			public void onComplete(byte[] stream) {
				// setting step do not receive stream
			}

			@Override
			public void onComplete(GetConfigProto.GetConfigResponse entity) {

				// Several setters take differently named response fields: uploadContact from
				// uploadAll, syncDownloadContact from downloadContact, and the call-log upload and
				// download URLs from the backup and recover fields.
				environment.setAuthUrl(entity.getAuthUrl());
				environment.setUploadContactUrl(entity.getUploadAllUrl());
				environment.setContactListVersionUrl(entity
						.getGetContactListVersionUrl());
				environment.setSyncUploadContactUrl(entity
						.getSyncUploadContactUrl());
				environment.setSyncDownloadContactUrl(entity
						.getDownloadContactUrl());
				environment
						.setContactListUrl(entity.getGetContactListUrl());
				environment.setTpnoolUrl(entity.getTpnoolUrl());
				environment.setTpnoolVersion(entity.getTpnoolVersion());
				environment.setSlowSyncUrl(entity.getSlowSyncUrl());
				environment.setUploadPortraitUrl(entity
						.getUploadPortraitUrl());
				environment.setDownloadPortraitUrl(entity
						.getDownloadPortraitUrl());
				environment.setSyncPortraitUrl(entity
						.getSyncPortraitUrl());
				environment.setUploadSmsUrl(entity.getUploadSmsUrl());
				environment.setDownloadSmsUrl(entity.getDownloadSmsUrl());
				environment.setUploadCalllogUrl(entity
						.getBackupCalllogUrl());
				environment.setDownloadCalllogUrl(entity
						.getRecoverCalllogUrl());
				environment.setSyncSmsUrl(entity.getSyncSmsUrl());

				environment.setClientReportUrl(entity
						.getClientReportUrl());
				environment.setDeviceSignUrl(entity
						.getDeviceSignUrl());
			}
		});
		cmd.execute((buildCancelListener(session.getControl())));
		// Reached only if execute returns without throwing, so a failed request leaves init
		// progress at step 0.
		syncStepListener.onInit(1, 2);

	}
}
