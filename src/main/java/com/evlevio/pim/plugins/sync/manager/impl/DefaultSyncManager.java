/*
 * Turns a sync type into a prepared context and a behavior chain. createGenerationContext copies
 * the type name and several SyncParams values into a GenerationContext under fixed string keys.
 * buildSyncExecutor maps the type to one DefaultSyncExecutorFactory method. For SYNC and the three
 * increment types, the slow-sync preference is read on each call and can redirect the request to
 * the slow-sync chain. A null or unmatched type also falls back to the slow-sync chain, so
 * buildSyncExecutor never returns null.
 */
package com.evlevio.pim.plugins.sync.manager.impl;

import com.evlevio.pim.core.CoreManagerFactory;
import com.evlevio.pim.core.flow.executer.Executor;
import com.evlevio.pim.core.flow.model.GenerationContext;
import com.evlevio.pim.core.manager.PreferenceKeyManager;
import com.evlevio.pim.foundation.common.model.sync.SyncParams;
import com.evlevio.pim.foundation.lang.log.Log;
import com.evlevio.pim.foundation.lang.model.contact.SyncMetadata;
import com.evlevio.pim.plugins.sync.manager.SyncExecutorFactory;
import com.evlevio.pim.plugins.sync.manager.SyncManager;

public class DefaultSyncManager implements SyncManager {
	/**
	 * Taken from the CoreManagerFactory instance when this manager is created; it is read only for
	 * the slow-sync flag.
	 */
	private PreferenceKeyManager preferenceKeyManager = CoreManagerFactory
			.getInstance().getPreferenceKeyManager();
	/**
	 * Set once and never replaced, so every executor built here comes from
	 * DefaultSyncExecutorFactory.
	 */
	private SyncExecutorFactory syncExecutorFactory = new DefaultSyncExecutorFactory();
	private Log logger = Log.build(DefaultSyncManager.class);

	@Override
	public GenerationContext createGenerationContext(SyncMetadata.SyncType syncType,
			SyncParams syncParams) {
		GenerationContext context = new GenerationContext();
		context.set("sync_type", syncType.name());
		context.set("url", syncParams.getConfigUrl());
		context.set("account", syncParams.getAccount());
		context.set("password", syncParams.getPassword());
		context.set("context_config",
				syncParams.getContextConfig());
		return context;
	}

	@Override
	public Executor buildSyncExecutor(SyncMetadata.SyncType syncType) {
		// Starts as null, so a null type or the default case reaches the fallback below.
		Executor executor = null;
		if (syncType != null) {
			switch (syncType) {
			case GHOST_UPLOAD:
				executor = syncExecutorFactory.createUpload();
				break;
			case GHOST_DOWNLOAD:
				executor = syncExecutorFactory.createDownload();
				break;
			case UPLOAD:
				executor = syncExecutorFactory.createUploadContact();
				break;
			case DOWNLOAD:
				executor = syncExecutorFactory.createDownloadContact();
				break;
			// If the slow-sync preference is true, SYNC gets the full slow chain; if false, it
			// gets the incremental createSyncContact chain.
			case SYNC:
				Boolean slow = preferenceKeyManager.getSyncSetting()
						.slowSyncState().get();
				if (slow) {
					executor = syncExecutorFactory.createSlowSyncContact();
				} else {

					executor = syncExecutorFactory.createSyncContact();
				}

				break;
			// SLOW_SYNC and AUTO_SLOW_SYNC build the same chain; here they differ only in the type
			// name createGenerationContext stores.
			case SLOW_SYNC:
				executor = syncExecutorFactory.createSlowSyncContact();
				break;
			case AUTO_SLOW_SYNC:
				executor = syncExecutorFactory.createSlowSyncContact();
				break;
			// Both increment-upload types apply the same preference check. With the flag set, an
			// increment upload becomes a full slow sync, which also downloads and writes contacts,
			// rather than only an upload.
			case INCREMENT_UPLOAD:
				Boolean slow2 = preferenceKeyManager.getSyncSetting()
						.slowSyncState().get();
				if (slow2) {
					executor = syncExecutorFactory.createSlowSyncContact();
				} else {

					executor = syncExecutorFactory.createIncreaseUploadContact();
				}

				break;
			case AUTO_INCREMENT_UPLOAD:
				Boolean slow3 = preferenceKeyManager.getSyncSetting()
						.slowSyncState().get();
				if (slow3) {
					executor = syncExecutorFactory.createSlowSyncContact();
				} else {

					executor = syncExecutorFactory.createIncreaseUploadContact();
				}

				break;
			case INCREMENT_DOWNLOAD:

				// The same preference check applies to increment download; with the flag set,
				// createIncreaseDownloadContact is not used.
				Boolean slow4 = preferenceKeyManager.getSyncSetting()
						.slowSyncState().get();
				if (slow4) {
					executor = syncExecutorFactory.createSlowSyncContact();
				} else {

					executor = syncExecutorFactory
							.createIncreaseDownloadContact();
				}

				break;
			case UPLOAD_SMS:
				executor = syncExecutorFactory.createUploadMessage();
				break;
			case DOWNLOAD_SMS:
				executor = syncExecutorFactory.createDownloadMessage();
				break;
			case UPLOAD_CALLLOG:
				executor = syncExecutorFactory.createUploadCall();
				break;
			case DOWNLOAD_CALLLOG:
				executor = syncExecutorFactory.createDownloadCall();
				break;
			case GET_SERVER_COUNT:
				executor = syncExecutorFactory.createFindServerCount();
				break;
			case EVENT_LOG:
				executor = syncExecutorFactory.createLogEvent();
				break;
			case BUG_REPORT:
				executor = syncExecutorFactory.createBugReport();
				break;
			case QRCODE_AUTH:
				executor = syncExecutorFactory.createQRCodeAuth();
				break;
			// The server query types map to the get* factory methods, whose chains contain no sync
			// report step.
			case GET_CONTACT_CHANGED_COUNT:
				executor = syncExecutorFactory.getServerChangedContactCount();
				break;
			case GET_CONTACT_CHANGED_INFO:
				executor = syncExecutorFactory.getServerChangedContactInfo();
				break;
			case GET_ALL_CONTACT:
				executor = syncExecutorFactory.getServerAllContact();
				break;

			case GET_WILL_DELETE_CONTACT:
				executor = syncExecutorFactory.getServerWillDeleteContacts();
				break;

			// Constants without a case end up here and then reach the slow-sync fallback;
			// createAuth, for example, has no case.
			default:
				executor = null;
				break;
			}
		}
		// Catches a null type and the default case. For example, buildSyncExecutor(null) skips the
		// switch and returns the createSlowSyncContact chain.
		if (executor == null) {
			logger.debug("createSlowSyncContact====33=================");
			executor = syncExecutorFactory.createSlowSyncContact();
		}
		return executor;
	}
}
