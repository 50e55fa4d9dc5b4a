/*
 * Groups the device-level services sync needs: the subscriber identity and account authentication
 * against a sync URL. One authentication overload returns an int, the other takes an auth method
 * and returns a string. It also covers client version queries, a server cloud summary delivered to
 * a listener, app start recording, shared preferences access, crash report building and sending,
 * and exception handling.
 */
package com.britero.synclib.proto.manager;

import android.content.SharedPreferences;

import com.britero.synclib.sync.listener.SyncLauncherListener;
import com.britero.synclib.sync.model.SyncResponse;

import dalvavex.proto.message.AuthProto;
import dalvavex.proto.message.QueryClientVersionProto;

import org.acra.CrashReportData;

public interface SyncAndroidDeviceManager {

	String getImsi();

	int accountAuth(String syncURL, String account, String password);

	String accountAuth(String syncURL, String account, String password, AuthProto.AuthMethod authMethod);
	
	SyncResponse<QueryClientVersionProto.QueryClientVersionResponse> queryClientVersion(String clientId, String latestVersion, String clientType);

	void getUserServerCloudSummary(AuthProto.AuthMethod authMethod, String syncURL, String account, String password, SyncLauncherListener listener);
	
	void recordAppStartTime();
	
	SharedPreferences getSharedPreferences(String name);
	
	void clientReport(CrashReportData crashReportData);
	
    CrashReportData buildCrashReportData(Throwable throwable);
    
    void handleException(Exception e);
    
    void setUncaughtExceptionHandler(Thread.UncaughtExceptionHandler uncaughtExceptionHandler);
}
