/*
 * Handles one package of a sync session. It loads the cached phase from SESSION_ID and records the
 * PKG_SEQ sequence. It then stores the uploaded items or streams a batch for download, and caches
 * the phase again so the next package sees the updated state.
 */
package com.galdador.pimserver.action.sync;

import com.galdador.foundation.core.beans.BeanInject;
import com.galdador.pimserver.share.model.SyncProto;
import com.galdador.pimserver.sync.model.SyncPhase;
import com.galdador.pimserver.sync.service.SyncService;

import java.io.IOException;

/**
 * 同步Action
 *
 */
public class SyncAction extends BaseSyncAction {

	private static final long serialVersionUID = 409462818040155459L;

	@BeanInject
	protected transient SyncService syncService;

	@Override
	protected String doExecute() throws Exception {
		// 接收参数
		String sessionId = getHeaderSessionId();
		int packageSequence = getHeaderPackageSequence();
		SyncPhase phase = syncService.retrieveSyncPhase(sessionId);
		phase.setPackageSequence(packageSequence);
		if (isUploadType(phase)) {
			if (isGroupDataType(phase)) {
				prepareUploadGroups(packageSequence, phase);
			} else if (isContactDataType(phase)) {
				prepareUploadContacts(packageSequence, phase);
			}

			// Packages are only collected until a request carries NO_MORE_DATA. That request's own
			// items are added above before the collected upload is applied.
			if (getHeaderNoMoreData()) {
				receiveNoMoreData(phase);
			}
		} else if (isDownloadType(phase)) {
			if (isGroupDataType(phase)) {
				SyncProto.GroupSyncItems items = syncService.downloadGroups(phase);
				// The download call updates the phase's no-more-data flag and change count. These
				// headers are therefore read after it and set before the body is written.
				setHeaderNoMoreData(phase.isNoMoreData());
				setHeaderNumberOfChanges(phase.getNumberOfChanges());
				writeResponseAsStream(items);
			} else if (isContactDataType(phase)) {
				SyncProto.ContactSyncItems items = syncService.downloadContacts(phase);
				setHeaderNoMoreData(phase.isNoMoreData());
				setHeaderNumberOfChanges(phase.getNumberOfChanges());
				writeResponseAsStream(items);
			}
		}
		// This runs only when nothing above threw, so a failed package is not recached.
		syncService.cacheSyncPhase(phase);
		return SUCCESS;
	}

	protected void receiveNoMoreData(SyncPhase phase) {
		if (isUploadType(phase)) {
			if (isGroupDataType(phase)) {
				syncService.uploadGroups(phase);
			} else if (isContactDataType(phase)) {
				syncService.uploadContacts(phase);
			}
		}
	}

	//<editor-fold desc="Sync Contact/Group Uploading">
	
	private void prepareUploadContacts(int packageSequence, SyncPhase phase) throws IOException {
		// parseFrom reads the whole request body as one ContactSyncItems message.
		SyncProto.ContactSyncItems contactItems =
				SyncProto.ContactSyncItems.parseFrom(getRequest().getInputStream());
		phase.addSyncItems(packageSequence, contactItems.getContactsList());
	}

	private void prepareUploadGroups(int packageSequence, SyncPhase phase) throws IOException {
		// The group upload path reads the body the same way, as one GroupSyncItems message.
		SyncProto.GroupSyncItems groupItems =
				SyncProto.GroupSyncItems.parseFrom(getRequest().getInputStream());
		phase.addSyncItems(packageSequence, groupItems.getGroupsList());
	}
	//</editor-fold>
}
