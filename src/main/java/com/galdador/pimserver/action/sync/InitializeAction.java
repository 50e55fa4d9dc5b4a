/*
 * Opens a sync session. It builds a phase with a random id and the current time, finds or creates
 * the user for the IMSI header, and copies package size, sync type and data type from the headers.
 * It then caches the phase and returns its id in the SESSION_ID response header.
 */
package com.galdador.pimserver.action.sync;

import com.galdador.foundation.core.beans.BeanInject;
import com.galdador.pimserver.model.User;
import com.galdador.pimserver.service.UserService;
import com.galdador.pimserver.sync.model.SyncPhase;
import com.galdador.pimserver.sync.service.SyncService;

import java.security.SecureRandom;
import java.util.Date;

import org.apache.commons.lang.RandomStringUtils;

/**
 * 初始化同步Action
 *
 */
public class InitializeAction extends BaseSyncAction {

	private static final long serialVersionUID = -7863345984777227069L;

	@BeanInject
	protected transient SyncService syncService;
	@BeanInject
	protected transient UserService userService;

	@Override
	protected String doExecute() {
		SyncPhase phase = new SyncPhase();
		// session id must not be guessable: 16 letters from a secure source
		phase.setSessionId(RandomStringUtils.random(16, 0, 0, true, false, null, new SecureRandom()));
		phase.setInitializationTime(new Date());
		// The user is found or created before the size and type headers are checked. A request
		// that then fails those checks can leave a new user behind even though no phase is cached.
		User user = userService.findUserByImsi(getHeaderImsi());
		if (user == null) {
			user = userService.createUserWithImsi(getHeaderImsi());
		}
		phase.setInitiator(user);
		phase.setPackageSize(getHeaderPackageSize());
		phase.setType(getHeaderType());
		phase.setDataType(getHeaderDataType());

		syncService.cacheSyncPhase(phase);

		setHeader("SESSION_ID", phase.getSessionId());
		return SUCCESS;
	}
}
