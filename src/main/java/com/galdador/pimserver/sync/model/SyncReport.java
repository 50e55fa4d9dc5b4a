/*
 * Eight per-session counters for a sync: items added, updated and removed on the device and on the
 * server, plus server errors and conflicts. All start at zero, and each increase method adds one
 * by reading through the getter and writing through the setter. SyncPhase.buildSyncReport copies
 * the values into the protocol report.
 */
package com.galdador.pimserver.sync.model;

import java.io.Serializable;

public class SyncReport implements Serializable {

    private static final long serialVersionUID = -2404263972612474619L;
    private int deviceAdd;
    private int deviceUpdate;
    private int deviceRemove;
    private int serverAdd;
    private int serverUpdate;
    private int serverRemove;
    private int serverError;
    private int conflict;

    public int getDeviceAdd() {
        return deviceAdd;
    }

    public void setDeviceAdd(int deviceAdd) {
        this.deviceAdd = deviceAdd;
    }

    public int getDeviceUpdate() {
        return deviceUpdate;
    }

    public void setDeviceUpdate(int deviceUpdate) {
        this.deviceUpdate = deviceUpdate;
    }

    public int getDeviceRemove() {
        return deviceRemove;
    }

    public void setDeviceRemove(int deviceRemove) {
        this.deviceRemove = deviceRemove;
    }

    public int getServerAdd() {
        return serverAdd;
    }

    public void setServerAdd(int serverAdd) {
        this.serverAdd = serverAdd;
    }

    public int getServerUpdate() {
        return serverUpdate;
    }

    public void setServerUpdate(int serverUpdate) {
        this.serverUpdate = serverUpdate;
    }

    public int getServerRemove() {
        return serverRemove;
    }

    public void setServerRemove(int serverRemove) {
        this.serverRemove = serverRemove;
    }

    public int getServerError() {
        return serverError;
    }

    public void setServerError(int serverError) {
        this.serverError = serverError;
    }

    public int getConflict() {
        return conflict;
    }

    public void setConflict(int conflict) {
        this.conflict = conflict;
    }

    /**
     * The service increments this for each group or contact saved from an upload and also for each
     * one sent in a download.
     */
    public void increaseDeviceAdd(){
        setDeviceAdd(getDeviceAdd()+1);
    }

    public void increaseDeviceUpdate(){
        setDeviceUpdate(getDeviceUpdate()+1);
    }

    public void increaseDeviceRemove(){
        setDeviceRemove(getDeviceRemove()+1);
    }

    public void increaseServerAdd(){
        setServerAdd(getServerAdd()+1);
    }

    public void increaseServerUpdate(){
        setServerUpdate(getServerUpdate()+1);
    }

    public void increaseServerRemove(){
        setServerRemove(getServerRemove()+1);
    }

    /**
     * Counted by the service when saving an uploaded group or contact throws; that item is skipped
     * and the upload goes on.
     */
    public void increaseServerError(){
        setServerError(getServerError()+1);
    }

    public void increaseConflict(){
        setConflict(getConflict()+1);
    }
}
