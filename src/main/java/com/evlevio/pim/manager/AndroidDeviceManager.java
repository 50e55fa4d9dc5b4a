package com.evlevio.pim.manager;

/**
 * Declares device queries such as version name and IMSI, plus startup, status and reporting
 * actions.
 */
public interface AndroidDeviceManager {
    String getVersionName();

    String getImsi();

    void pimStartFirst();

    void stayOnStatus();

    void receiveMessage();

    boolean packageIsExists(String packName);
    
    void reportToPlatform();
    
    void reportSchema();
}
