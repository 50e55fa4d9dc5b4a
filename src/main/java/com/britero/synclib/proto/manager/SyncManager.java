/*
 * Holds sync flags and values (running state, slow-sync flag, sync number, Mycard version and
 * PVersion) plus carrier-WAP and connectivity checks.
 */
package com.britero.synclib.proto.manager;

public interface SyncManager {

	boolean isCtWap();
	
	boolean netIsConnected();
	
	void setSyncRunning(boolean isRunning);
	
	void setSlowSync(boolean isSlowSync);
	
	boolean needSlowSync();
	
	void setSyncNum(String num);
	
	String getSyncNum();
	
	void setMycardVersion(String version);
	
	String getMycardVersion();
	
	void setMycardPVersion(String pVersion);
	
	String getMycardPVersion();
}
