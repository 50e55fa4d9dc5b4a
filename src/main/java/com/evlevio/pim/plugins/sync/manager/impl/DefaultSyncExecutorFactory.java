/*
 * Builds, for each sync operation, a new linear chain of BehaviorExecuter steps. Each step wraps
 * one newly created behavior, and the steps are linked with setNext in the order written. Every
 * chain starts with GetConfigBehavior. All chains except the event-log, bug-report and QR-code
 * ones put AuthBehavior second, so configuration comes before authentication and before any data
 * step. The factory keeps no state: each method builds fresh behavior instances and returns only
 * the head executor, and the rest of the chain is reached through that head. DefaultSyncManager
 * chooses among these methods by sync type.
 */
package com.evlevio.pim.plugins.sync.manager.impl;

import com.evlevio.pim.core.flow.executer.BehaviorExecuter;
import com.evlevio.pim.core.flow.executer.Executor;
import com.evlevio.pim.core.manager.impl.BaseManager;
import com.evlevio.pim.foundation.lang.utils.FileUtils;
import com.evlevio.pim.plugins.sync.behavior.AuthBehavior;
import com.evlevio.pim.plugins.sync.behavior.BugReportBehavior;
import com.evlevio.pim.plugins.sync.behavior.DownloadCallBehavior;
import com.evlevio.pim.plugins.sync.behavior.DownloadContactsBehavior;
import com.evlevio.pim.plugins.sync.behavior.DownloadMessageRequestBehavior;
import com.evlevio.pim.plugins.sync.behavior.DownloadPortraitBehavior;
import com.evlevio.pim.plugins.sync.behavior.EventLogBehavior;
import com.evlevio.pim.plugins.sync.behavior.FastQrCodeAuthBehavior;
import com.evlevio.pim.plugins.sync.behavior.FindServerCountBehavior;
import com.evlevio.pim.plugins.sync.behavior.GetChangedContactBehavior;
import com.evlevio.pim.plugins.sync.behavior.GetConfigBehavior;
import com.evlevio.pim.plugins.sync.behavior.GetContactsBehavior;
import com.evlevio.pim.plugins.sync.behavior.GetContactsVersionBehavior;
import com.evlevio.pim.plugins.sync.behavior.GetServerSummaryBehavior;
import com.evlevio.pim.plugins.sync.behavior.RemoveContactsBehavior;
import com.evlevio.pim.plugins.sync.behavior.SlowSyncBehavior;
import com.evlevio.pim.plugins.sync.behavior.SyncContactRequestBehavior;
import com.evlevio.pim.plugins.sync.behavior.SyncContactRequestOnlySummaryBehavior;
import com.evlevio.pim.plugins.sync.behavior.SyncContactResponseBehavior;
import com.evlevio.pim.plugins.sync.behavior.SyncContactResponseOnlyMappingBehavior;
import com.evlevio.pim.plugins.sync.behavior.SyncMessageBehavior;
import com.evlevio.pim.plugins.sync.behavior.SyncPortraitBehavior;
import com.evlevio.pim.plugins.sync.behavior.UploadCallBehavior;
import com.evlevio.pim.plugins.sync.behavior.UploadContactRequestBehavior;
import com.evlevio.pim.plugins.sync.behavior.UploadContactResponseBehavior;
import com.evlevio.pim.plugins.sync.behavior.UploadMessageRequestBehavior;
import com.evlevio.pim.plugins.sync.behavior.UploadPortraitBehavior;
import com.evlevio.pim.plugins.sync.behavior.WriteContactsBehavior;
import com.evlevio.pim.plugins.sync.behavior.WriteSyncReportBehavior;
import com.evlevio.pim.plugins.sync.behavior.serverchanged.DownLoadServerChangedContactBehavior;
import com.evlevio.pim.plugins.sync.behavior.serverchanged.DownloadServerPortraitBehavior;
import com.evlevio.pim.plugins.sync.behavior.serverchanged.GetCliendChangedBehavior;
import com.evlevio.pim.plugins.sync.behavior.serverchanged.GetServerChangedContactResponseBehavior;
import com.evlevio.pim.plugins.sync.behavior.serverchanged.GetServerContactChangedRequestBehavior;
import com.evlevio.pim.plugins.sync.behavior.serverchanged.GetServerWillDeleteContactsBehavior;
import com.evlevio.pim.plugins.sync.behavior.serverchanged.RequestServerPortraitBehavior;
import com.evlevio.pim.plugins.sync.manager.SyncExecutorFactory;

import dalvavex.proto.message.SyncSmsProto;

public class DefaultSyncExecutorFactory extends BaseManager implements
		SyncExecutorFactory {

	@Override
	public Executor createAuth() {
		// With a single link the result of setNext is not needed; only the head is returned.
		Executor executor = new BehaviorExecuter(new GetConfigBehavior());
		executor.setNext(new BehaviorExecuter(new AuthBehavior()));

		return executor;
	}

	@Override
	public Executor createSlowSyncContact() {
		FileUtils.printStack("联系人慢同步###createSlowSyncContact");
		Executor executor = new BehaviorExecuter(new GetConfigBehavior());
		// Each setNext is called on the value the previous one returned, so the steps are linked
		// in the listed order. Moving a line moves that step in the chain, for example putting
		// WriteContactsBehavior ahead of DownloadContactsBehavior.
		executor.setNext(new BehaviorExecuter(new AuthBehavior()))
				.setNext(new BehaviorExecuter(new SlowSyncBehavior()))
				.setNext(new BehaviorExecuter(new SyncContactResponseBehavior()))
				.setNext(new BehaviorExecuter(new DownloadContactsBehavior()))

				.setNext(new BehaviorExecuter(new WriteContactsBehavior()))
				.setNext(new BehaviorExecuter(new UploadPortraitBehavior()))
				.setNext(new BehaviorExecuter(new SyncPortraitBehavior()))
				.setNext(new BehaviorExecuter(new DownloadPortraitBehavior()))

				.setNext(new BehaviorExecuter(new WriteSyncReportBehavior()));
		return executor;
	}

	@Override
	public Executor createUpload() {
		Executor executor = new BehaviorExecuter(new GetConfigBehavior());
		// SyncMessageBehavior receives the BACKUP request type, the same one createUploadMessage
		// passes; the restoring chains pass RECOVER instead.
		executor.setNext(new BehaviorExecuter(new AuthBehavior()))
				.setNext(new BehaviorExecuter(new UploadContactRequestBehavior()))
				.setNext(
						new BehaviorExecuter(new UploadContactResponseBehavior()))

				.setNext(
						new BehaviorExecuter(new SyncMessageBehavior(
								SyncSmsProto.SyncSmsRequestType.BACKUP)))

				.setNext(
						new BehaviorExecuter(new UploadMessageRequestBehavior()))

				.setNext(new BehaviorExecuter(new UploadCallBehavior()));
		return executor;
	}

	@Override
	public Executor createDownload() {
		Executor executor = new BehaviorExecuter(new GetConfigBehavior());
		// RemoveContactsBehavior sits between downloading and writing contacts, the same order
		// createDownloadContact uses.
		executor.setNext(new BehaviorExecuter(new AuthBehavior()))
				.setNext(
						new BehaviorExecuter(new GetContactsVersionBehavior()))
				.setNext(new BehaviorExecuter(new GetContactsBehavior()))
				.setNext(
						new BehaviorExecuter(new DownloadContactsBehavior()))

				.setNext(new BehaviorExecuter(new RemoveContactsBehavior()))
				.setNext(new BehaviorExecuter(new WriteContactsBehavior()))

				.setNext(new BehaviorExecuter(new SyncPortraitBehavior()))
				.setNext(new BehaviorExecuter(new DownloadPortraitBehavior()))

				.setNext(
						new BehaviorExecuter(new SyncMessageBehavior(
								SyncSmsProto.SyncSmsRequestType.RECOVER)))

				.setNext(
						new BehaviorExecuter(new DownloadMessageRequestBehavior()))

				.setNext(new BehaviorExecuter(new DownloadCallBehavior()));
		return executor;
	}

	@Override
	public Executor createUploadContact() {
		FileUtils.printStack("覆盖上传###createUploadContact");
		Executor executor = new BehaviorExecuter(new GetConfigBehavior());
		executor.setNext(new BehaviorExecuter(new AuthBehavior()))
				.setNext(new BehaviorExecuter(new UploadContactRequestBehavior()))
				.setNext(
						new BehaviorExecuter(new UploadContactResponseBehavior()))
				.setNext(new BehaviorExecuter(new WriteSyncReportBehavior()));
		return executor;
	}

	@Override
	public Executor createDownloadContact() {
		FileUtils.printStack("覆盖下载###createDownloadContact");
		Executor executor = new BehaviorExecuter(new GetConfigBehavior());
		executor.setNext(new BehaviorExecuter(new AuthBehavior()))
				.setNext(
						new BehaviorExecuter(new GetContactsVersionBehavior()))
				.setNext(new BehaviorExecuter(new GetContactsBehavior()))
				.setNext(
						new BehaviorExecuter(new DownloadContactsBehavior()))
				.setNext(new BehaviorExecuter(new RemoveContactsBehavior()))
				.setNext(new BehaviorExecuter(new WriteContactsBehavior()))

				.setNext(new BehaviorExecuter(new SyncPortraitBehavior()))
				.setNext(new BehaviorExecuter(new DownloadPortraitBehavior()))

				.setNext(new BehaviorExecuter(new WriteSyncReportBehavior()));
		return executor;
	}

	@Override
	public Executor createSyncContact() {
		FileUtils.printStack("联系人同步###createSyncContact");
		Executor executor = new BehaviorExecuter(new GetConfigBehavior());
		executor.setNext(new BehaviorExecuter(new AuthBehavior()))
				.setNext(new BehaviorExecuter(new GetChangedContactBehavior()))
				.setNext(new BehaviorExecuter(new SyncContactRequestBehavior()))
				.setNext(new BehaviorExecuter(new SyncContactResponseBehavior()))
				.setNext(new BehaviorExecuter(new DownloadContactsBehavior()))

				.setNext(new BehaviorExecuter(new WriteContactsBehavior()))
				.setNext(new BehaviorExecuter(new UploadPortraitBehavior()))
				.setNext(new BehaviorExecuter(new SyncPortraitBehavior()))
				.setNext(new BehaviorExecuter(new DownloadPortraitBehavior()))

				.setNext(new BehaviorExecuter(new WriteSyncReportBehavior()));
		return executor;
	}

	@Override
	public Executor createIncreaseUploadContact() {
		Executor executor = new BehaviorExecuter(new GetConfigBehavior());
		executor.setNext(new BehaviorExecuter(new AuthBehavior()))
				.setNext(new BehaviorExecuter(new GetChangedContactBehavior()))
				.setNext(new BehaviorExecuter(new SyncContactRequestBehavior()))
				.setNext(
						new BehaviorExecuter(
								new SyncContactResponseOnlyMappingBehavior()))

				.setNext(new BehaviorExecuter(new UploadPortraitBehavior()))

				.setNext(new BehaviorExecuter(new WriteSyncReportBehavior()));
		return executor;
	}

	@Override
	public Executor createIncreaseDownloadContact() {
		Executor executor = new BehaviorExecuter(new GetConfigBehavior());
		executor.setNext(new BehaviorExecuter(new AuthBehavior()))
				.setNext(new BehaviorExecuter(new GetServerSummaryBehavior()))
				.setNext(new BehaviorExecuter(new GetChangedContactBehavior()))
				.setNext(new BehaviorExecuter(
						new SyncContactRequestOnlySummaryBehavior()))
				.setNext(new BehaviorExecuter(new SyncContactResponseBehavior()))
				.setNext(new BehaviorExecuter(new DownloadContactsBehavior()))
				.setNext(new BehaviorExecuter(new WriteContactsBehavior()))

				.setNext(new BehaviorExecuter(new SyncPortraitBehavior()))
				.setNext(new BehaviorExecuter(new DownloadPortraitBehavior()))

				.setNext(new BehaviorExecuter(new WriteSyncReportBehavior()));
		return executor;
	}

	@Override
	public Executor createUploadMessage() {
		Executor executor = new BehaviorExecuter(new GetConfigBehavior());
		executor.setNext(new BehaviorExecuter(new AuthBehavior()))

				.setNext(
						new BehaviorExecuter(new SyncMessageBehavior(
								SyncSmsProto.SyncSmsRequestType.BACKUP)))
				.setNext(
						new BehaviorExecuter(new UploadMessageRequestBehavior()))
				.setNext(new BehaviorExecuter(new WriteSyncReportBehavior()));
		return executor;
	}

	@Override
	public Executor createDownloadMessage() {
		Executor executor = new BehaviorExecuter(new GetConfigBehavior());
		executor.setNext(new BehaviorExecuter(new AuthBehavior()))

				.setNext(
						new BehaviorExecuter(new SyncMessageBehavior(
								SyncSmsProto.SyncSmsRequestType.RECOVER)))
				.setNext(
						new BehaviorExecuter(new DownloadMessageRequestBehavior()))
				.setNext(new BehaviorExecuter(new WriteSyncReportBehavior()));
		return executor;
	}

	@Override
	public Executor createUploadCall() {
		Executor executor = new BehaviorExecuter(new GetConfigBehavior());
		executor.setNext(new BehaviorExecuter(new AuthBehavior()))
				.setNext(new BehaviorExecuter(new UploadCallBehavior()))

				.setNext(new BehaviorExecuter(new WriteSyncReportBehavior()));
		return executor;
	}

	@Override
	public Executor createDownloadCall() {
		Executor executor = new BehaviorExecuter(new GetConfigBehavior());
		executor.setNext(new BehaviorExecuter(new AuthBehavior()))
				.setNext(new BehaviorExecuter(new DownloadCallBehavior()))
				.setNext(new BehaviorExecuter(new WriteSyncReportBehavior()));
		return executor;
	}

	@Override
	public Executor createFindServerCount() {
		Executor executor = new BehaviorExecuter(new GetConfigBehavior());
		executor.setNext(new BehaviorExecuter(new AuthBehavior()))
				.setNext(new BehaviorExecuter(new FindServerCountBehavior()));
		return executor;
	}

	@Override
	public Executor createLogEvent() {
		Executor executor = new BehaviorExecuter(new GetConfigBehavior());
		executor.setNext(new BehaviorExecuter(new EventLogBehavior()));
		return executor;
	}

	@Override
	public Executor createBugReport() {
		Executor executor = new BehaviorExecuter(new GetConfigBehavior());
		executor.setNext(new BehaviorExecuter(new BugReportBehavior()));
		return executor;
	}

	@Override
	public Executor createQRCodeAuth() {
		Executor executor = new BehaviorExecuter(new GetConfigBehavior());
		executor.setNext(new BehaviorExecuter(new FastQrCodeAuthBehavior()));
		return executor;
	}

	@Override
	public Executor getServerChangedContactInfo() {

		Executor executor = new BehaviorExecuter(new GetConfigBehavior());
		executor.setNext(new BehaviorExecuter(new AuthBehavior()))
				.setNext(new BehaviorExecuter(new GetCliendChangedBehavior()))
				.setNext(
						new BehaviorExecuter(
								new GetServerContactChangedRequestBehavior()))
				.setNext(
						new BehaviorExecuter(
								new GetServerChangedContactResponseBehavior()))

				.setNext(
						new BehaviorExecuter(
								new DownLoadServerChangedContactBehavior()))

				.setNext(
						new BehaviorExecuter(
								new RequestServerPortraitBehavior()))

				.setNext(
						new BehaviorExecuter(
								new DownloadServerPortraitBehavior()));

		return executor;

	}

	@Override
	public Executor getServerChangedContactCount() {

		Executor executor = new BehaviorExecuter(new GetConfigBehavior());
		executor.setNext(new BehaviorExecuter(new AuthBehavior()))
				.setNext(new BehaviorExecuter(new GetCliendChangedBehavior()))
				.setNext(
						new BehaviorExecuter(
								new GetServerContactChangedRequestBehavior()))
				.setNext(
						new BehaviorExecuter(
								new GetServerChangedContactResponseBehavior()));

		return executor;
	}

	@Override
	public Executor getServerAllContact() {

		Executor executor = new BehaviorExecuter(new GetConfigBehavior());
		executor.setNext(new BehaviorExecuter(new AuthBehavior()))
				.setNext(new BehaviorExecuter(new GetContactsBehavior()))
				.setNext(
						new BehaviorExecuter(
								new DownLoadServerChangedContactBehavior()))
				.setNext(
						new BehaviorExecuter(
								new RequestServerPortraitBehavior()))
				.setNext(
						new BehaviorExecuter(
								new DownloadServerPortraitBehavior()));

		return executor;

	}

	@Override
	public Executor getServerWillDeleteContacts() {

		Executor executor = new BehaviorExecuter(new GetConfigBehavior());
		executor.setNext(new BehaviorExecuter(new AuthBehavior()))
				.setNext(
						new BehaviorExecuter(
								new GetServerWillDeleteContactsBehavior()))
				.setNext(
						new BehaviorExecuter(
								new DownLoadServerChangedContactBehavior()))
				.setNext(
						new BehaviorExecuter(
								new RequestServerPortraitBehavior()))
				.setNext(
						new BehaviorExecuter(
								new DownloadServerPortraitBehavior()));

		return executor;
	}

}
