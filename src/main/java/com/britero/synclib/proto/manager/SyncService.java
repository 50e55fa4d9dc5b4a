/*
 * Fronts a sync run: it holds the current account and running flag, builds Auth objects for a
 * mode, and reports whether data changed. It starts a sync or a server count query, and both
 * report through a SyncLauncherListener.
 */
package com.britero.synclib.proto.manager;

import com.britero.pim.share.model.SurfingAccount;
import com.britero.pim.share.model.SyncMetadata;
import com.britero.synclib.proto.model.Auth;
import com.britero.synclib.sync.listener.SyncLauncherListener;

public interface SyncService {

	SurfingAccount getAccount();

	void setAccount(SurfingAccount account);

	boolean isRunning();

	void cancel(boolean nameCardOnly);
	
	void setRunning(boolean running);

	Auth.Mode getAuthMode();

	Auth createAuth(Auth.Mode mode, String account, String password);

	boolean dataIsChanged();

	void sync(SyncMetadata.SyncType syncType , Auth auth, SyncLauncherListener listener);

	void getServerCount(SyncMetadata.SyncType syncType, Auth auth, SyncLauncherListener listener);
	
}
