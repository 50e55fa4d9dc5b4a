/*
 * Contract for sync control: stored flags and version, proxy and network checks, the portrait
 * setting, and starting a sync while tracking whether one runs.
 */
package com.evlevio.pim.proto.manager;

public interface SyncManager {

    public boolean needSlowSync();

    public void setSlowSync(boolean value);

    public int getSyncTotalVersion();

    public void setSyncTotalVersion(int version);

    public boolean isProxy();

    public void setProxy(boolean value);

    public boolean isCtwap();

    public boolean isSyncPortrait();

    public boolean netIsConnected();

    public void runSync();

    public boolean isSyncRunning();

    public void setSyncRunning(boolean value);

}
