/*
 * Loads the server's contact list summary with a GET carrying the session cookie. It fills the
 * session download list with contact and group ids, records the list version, and reports the
 * server contact count to syncAdapter. The step fails with a StepException when the server holds
 * no contacts. When the response carries a positive business-card version, the card is marked for
 * download and the local card and its stored portrait version are reset.
 */
package com.britero.synclib.proto.impl;

import com.britero.synclib.proto.Session;
import com.britero.synclib.proto.SyncStepListener;
import com.britero.synclib.proto.exception.StepException;
import com.britero.synclib.proto.executer.Packet;
import com.britero.synclib.proto.executer.command.CommandAdapter;
import com.britero.synclib.proto.executer.command.GetContactListSummaryCommand;
import com.galdador.foundation.net.HttpTemplateFactory;

import dalvavex.proto.message.GetContactListSummaryProto;

import java.util.HashSet;

public class GetContactListSummaryStep extends BaseStep {

	/**
	 * Holds the contact count from the latest response; it is reassigned on every parse.
	 */
	private int serverContactSize = 0;

	protected GetContactListSummaryStep(HttpTemplateFactory httpTemplate) {
		super(httpTemplate);
	}

	@Override
	protected void doExecute(final Session session,
			final SyncStepListener syncStepListener) throws Exception{
		Packet packet = new Packet(Packet.MethodType.GET, session
				.getEnvironment().getContactListUrl());

		GetContactListSummaryCommand cmd = new GetContactListSummaryCommand(
				syncManager, getHttpTemplate(), packet);
		cmd.setAdapter(new CommandAdapter<Object, GetContactListSummaryProto.ContactListSummaryResponse>() {
			@Override
			public Object prepare() {
				return null;
			}

			@Override
			public void onComplete(byte[] stream) {
				// 不用处理
			}

			@Override
			public void onComplete(
					GetContactListSummaryProto.ContactListSummaryResponse entity) {

				// Parsing runs before setVersion, so when it throws for an empty server list, the
				// list version is not recorded.
				parseContactListSummaryResponse(entity, session);
				session.getDownloadList().setVersion(
						entity.getContactListVersion());
				logger.debug("step#contactSummary:{}/{}", session
						.getDownloadList().getContactIds().size(), session
						.getDownloadList().getGroupIds().size());
				logger.debug("step#contactSummary end");
			}
		});
		cmd.setCookie(session.getAuthentication());
		cmd.execute(buildCancelListener(session.getControl()));

	}

	/**
	 * 解析联系人列表详细结果
	 * 
	 * @param response
	 * @param session
	 */
	private void parseContactListSummaryResponse(
			GetContactListSummaryProto.ContactListSummaryResponse response,
			Session session) {
		this.serverContactSize = response.getContactSummaryCount();
		syncAdapter.numberOfServerChanges(serverContactSize);
		// Copying into HashSet drops duplicate ids from the response lists.
		session.getDownloadList().setGroupIds(
				new HashSet<Integer>(response.getGroupSummaryList()));
		session.getDownloadList().setContactIds(
				new HashSet<Integer>(response.getContactSummaryList()));

		// Thrown after the id sets are stored, so the download list already holds the empty sets;
		// the error code is 0.
		if (serverContactSize == 0) {
			throw new StepException(
					0,
					"\u60a8\u7f51\u7edc\u4fa7\u7684\u8054\u7cfb\u4eba\u4e3a\u7a7a\uff0c\u8bf7\u5148\u540c\u6b65\u6216\u4e0a\u4f20\u901a\u8baf\u5f55\u540e\u518d\u8fdb\u884c\u4e0b\u8f7d\u64cd\u4f5c\uff01");
		}
		// The stored card version is reset to "0#0", which matches the local#server format written
		// by DownloadPortraitStep.
		if (response.getBusinessCardVersion() > 0) {
			session.getDownloadList().setHasDownloadMycard(true);
			syncMediaFileManager.deleteMycard();
			syncManager.setMycardPVersion("0#0");
		}
		logger.debug(" step# getBusinessCardVersion "
				+ response.getBusinessCardVersion());
		logger.debug(" step# hasContactListVersion " + response.hasBusinessCardVersion());
	}
}
