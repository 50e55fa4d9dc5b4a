/*
 * Resolves the cached sync phase for the request's SESSION_ID header and answers success. A
 * missing or blank header makes execute reply with code -5 and HTTP 500.
 */
package com.galdador.pimserver.action.sync;

import com.galdador.foundation.core.beans.BeanInject;
import com.galdador.pimserver.sync.model.SyncPhase;
import com.galdador.pimserver.sync.service.SyncService;

/**
 * 映射同步项Action
 *
 */
public class MappingAction extends BaseSyncAction {

	private static final long serialVersionUID = -1521924010972114137L;

	@BeanInject
	protected transient SyncService syncService;

	@Override
	protected String doExecute() {
		String sessionId = getHeaderSessionId();
		SyncPhase phase = syncService.retrieveSyncPhase(sessionId);

		if (isDownloadType(phase) && !isGroupDataType(phase) && isContactDataType(phase)) {
		}

		return SUCCESS;
	}
}
