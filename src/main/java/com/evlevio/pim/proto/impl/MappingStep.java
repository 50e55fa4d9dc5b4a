/*
 * Finishes a sync run by rewriting the local mappings database and recording the outcome. For
 * upload, download and slow sync it first removes every mapping. For slow sync it also marks all
 * cached items ADD before the cache is written, with write progress passed to the listener. It
 * then sets the report to success or canceled, notifies the listener, stores the report, and
 * closes the mapping and total timers.
 */
package com.evlevio.pim.proto.impl;

import com.evlevio.pim.cache.manager.CacheManagerListenerAdapter;
import com.evlevio.pim.cache.model.SyncItem;
import com.evlevio.pim.proto.Session;
import com.evlevio.pim.proto.SyncListener;
import com.britero.synclib.proto.executer.Packet;
import com.evlevio.pim.proto.executer.command.CommandAdapter;
import com.evlevio.pim.proto.executer.command.GetContactListSummaryCommand;
import com.evlevio.pim.proto.model.SyncReport;
import com.google.inject.Inject;
import com.galdador.foundation.net.HttpTemplateFactory;
import com.galdador.foundation.ui.ProgressBarDialog;

import dalvavex.proto.message.GetContactListSummaryProto;

import java.util.Date;
import java.util.HashSet;

public class MappingStep extends BaseStep {

	@Inject
	protected MappingStep(HttpTemplateFactory httpTemplateFactory) {
		super(httpTemplateFactory);
	}

	@Override
	protected void doExecute(final Session session, final SyncListener syncListener) throws Exception {
		session.getStat().getMappingTime().setStart();
		syncListener.updateStyleType(ProgressBarDialog.StyleType.SPINNER);
		// This listener forwards the cache manager's write progress to the sync listener.
		CacheManagerListenerAdapter listener = new CacheManagerListenerAdapter() {
			@Override
			public void onWritingProgress(int count, int total) {
				syncListener.onWriting(count, total);
			}
		};
		// delete all mappings
		if (Session.SyncMode.UPLOAD == session.getEnvironment().getSyncMode()
				|| Session.SyncMode.DOWNLOAD == session.getEnvironment().getSyncMode()
				|| Session.SyncMode.SLOW_SYNC == session.getEnvironment().getSyncMode()) {
			// The session control is checked here before the mappings are removed, and again
			// before the cache write.
			checkControl(session.getControl());
			syncListener.onClear();
			session.getStat().getMappingRemoveTime().setStart();
			syncMappingManager.removeAllMappings();
			session.getStat().getMappingRemoveTime().setEnd();
		}

		// mark ADD
		if (Session.SyncMode.SLOW_SYNC == session.getEnvironment().getSyncMode()) {
			// This runs after the clear above, so in slow sync every cached item is marked ADD
			// before the mappings are written.
			cacheManager.updateAllCachesMark(SyncItem.Mark.ADD);
		}
		checkControl(session.getControl());
		// The listener is registered only around the write. If writeToMappingsDb throws, the
		// unregister call is skipped.
		cacheManager.registerListener(listener);
		cacheManager.writeToMappingsDb();
		cacheManager.unregisterListener(listener);
		syncListener.onWritingFinish();
		// Cancellation is checked only after the write, so a canceled run still writes mappings.
		// Its report becomes CANCELED and the slow-sync flag is left as it was.
		if (!session.isCancel()) {
			session.getSyncReport().setState(SyncReport.State.SUCCESS);
			syncListener.onSuccess();
			syncManager.setSlowSync(false);
		} else {
			session.getSyncReport().setState(SyncReport.State.CANCELED);
			syncListener.onCancel();
		}
		// Both outcomes reach this line, so the report is always stored with an end time.
		session.getSyncReport().setSyncEndTime(new Date());
		syncDataManager.createReport(session.getSyncReport());
		session.getStat().getMappingTime().setEnd();
		session.getStat().getTotalTime().setEnd();
	}

	@SuppressWarnings("unused")
	private void updateTotalVersion(final Session session) {
		Packet packet = new Packet(Packet.MethodType.GET, session.getEnvironment().getContactListUrl());
		GetContactListSummaryCommand command = new GetContactListSummaryCommand(syncManager, getHttpTemplate(), packet);
		command.setAdapter(new CommandAdapter<Object, GetContactListSummaryProto.ContactListSummaryResponse>() {
			@Override
			public Object prepare() {
				return null;
			}

			@Override
			public void onComplete(GetContactListSummaryProto.ContactListSummaryResponse args) {
				session.getDownloadList().setContactIds(new HashSet<Integer>(args.getContactSummaryList()));
				session.getDownloadList().setGroupIds(new HashSet<Integer>(args.getGroupSummaryList()));
				session.getDownloadList().setVersion(args.getContactListVersion());
				logger.debug("step#contactSummary:{}/{}", session.getDownloadList().getContactIds().size(), session
						.getDownloadList().getGroupIds().size());
				logger.debug("step#contactSummary end");
			}
		});
		command.setCookie(session.getAuthentication());
		command.execute();
	}

}
