/*
 * Ends a sync session. It resolves the cached phase from the SESSION_ID header and writes the
 * phase's sync report as the response body. Only then does it remove the phase from the service's
 * cache, so the report is built while the phase is still there.
 */
package com.galdador.pimserver.action.sync;

import com.galdador.foundation.core.beans.BeanInject;
import com.galdador.pimserver.share.model.SyncProto;
import com.galdador.pimserver.sync.model.SyncPhase;
import com.galdador.pimserver.sync.service.SyncService;

/**
 * 终止同步Action
 *
 */
public class FinishAction extends BaseSyncAction {

	private static final long serialVersionUID = 7221697130343633892L;

	@BeanInject
	protected transient SyncService syncService;

	@Override
	protected String doExecute() throws Exception {
		String sessionId = getHeaderSessionId();
		SyncPhase phase = syncService.retrieveSyncPhase(sessionId);
		SyncProto.SyncReport syncReport = phase.buildSyncReport();
		syncReport.writeTo(getResponse().getOutputStream());

		// clear cached data
		syncService.removeCachedSyncPhase(phase.getSessionId());

		return SUCCESS;
	}
}
