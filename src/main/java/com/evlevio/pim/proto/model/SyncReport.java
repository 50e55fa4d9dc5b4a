package com.evlevio.pim.proto.model;

import com.evlevio.pim.proto.Session;
import com.galdador.pimserver.sync.exception.SyncException;

import java.text.SimpleDateFormat;
import java.util.Date;

public class SyncReport {

    /**
     * SimpleDateFormat is not thread-safe, and this shared static instance is used by every
     * report's getDescription.
     */
    public static final SimpleDateFormat DATE_FORMAT = new SimpleDateFormat( "MM-dd HH:mm");

    public int clientAdd;


    public int clientDelete;


    public int clientError;


    public int clientSent;


    public int clientUpdate;


    public int conflict;


    public int id;


    public int serverAdd;


    public int serverDelete;


    public int serverError;


    public String serverName;


    public int serverReceive;


    public int serverUpdate;


    public State state;


    public Date syncEndTime;


    public SyncException syncException;

    private Session.SyncMode syncMode;


    public Date syncStartTime;


    private int syncStatus;



    public int getSyncStatus() {
        return syncStatus;
    }



    public void setSyncStatus(int syncStatus) {
        this.syncStatus = syncStatus;
    }



    /**
     * @return the clientAdd
     */
    public int getClientAdd() {
        return clientAdd;
    }



    /**
     * @param _clientAdd the clientAdd to set
     */
    public void setClientAdd(int _clientAdd) {
        clientAdd = _clientAdd;
    }



    /**
     * @return the clientDelete
     */
    public int getClientDelete() {
        return clientDelete;
    }



    /**
     * @param _clientDelete the clientDelete to set
     */
    public void setClientDelete(int _clientDelete) {
        clientDelete = _clientDelete;
    }



    /**
     * @return the clientError
     */
    public int getClientError() {
        return clientError;
    }



    /**
     * @param _clientError the clientError to set
     */
    public void setClientError(int _clientError) {
        clientError = _clientError;
    }



    /**
     * @return the clientSent
     */
    public int getClientSent() {
        return clientSent;
    }



    /**
     * @param _clientSend the clientSent to set
     */
    public void setClientSent(int _clientSend) {
        clientSent = _clientSend;
    }



    /**
     * @return the clientUpdate
     */
    public int getClientUpdate() {
        return clientUpdate;
    }



    /**
     * @param _clientUpdate the clientUpdate to set
     */
    public void setClientUpdate(int _clientUpdate) {
        clientUpdate = _clientUpdate;
    }



    /**
     * @return the conflict
     */
    public int getConflict() {
        return conflict;
    }



    /**
     * @param _conflict the conflict to set
     */
    public void setConflict(int _conflict) {
        conflict = _conflict;
    }



    /**
     * @return the id
     */
    public int getId() {
        return id;
    }



    /**
     * @param _id the id to set
     */
    public void setId(int _id) {
        id = _id;
    }



    /**
     * @return the serverAdd
     */
    public int getServerAdd() {
        return serverAdd;
    }



    /**
     * @param _serverAdd the serverAdd to set
     */
    public void setServerAdd(int _serverAdd) {
        serverAdd = _serverAdd;
    }



    /**
     * @return the serverDelete
     */
    public int getServerDelete() {
        return serverDelete;
    }



    /**
     * @param _serverDelete the serverDelete to set
     */
    public void setServerDelete(int _serverDelete) {
        serverDelete = _serverDelete;
    }



    /**
     * @return the serverError
     */
    public int getServerError() {
        return serverError;
    }



    /**
     * @param _serverError the serverError to set
     */
    public void setServerError(int _serverError) {
        serverError = _serverError;
    }



    /**
     * @return the serverName
     */
    public String getServerName() {
        return serverName;
    }



    /**
     * @param _serverName the serverName to set
     */
    public void setServerName(String _serverName) {
        serverName = _serverName;
    }



    /**
     * @return the serverReceive
     */
    public int getServerReceive() {
        return serverReceive;
    }



    /**
     * @param _serverReceive the serverReceive to set
     */
    public void setServerReceive(int _serverReceive) {
        serverReceive = _serverReceive;
    }



    /**
     * @return the serverUpdate
     */
    public int getServerUpdate() {
        return serverUpdate;
    }



    /**
     * @param _serverUpdate the serverUpdate to set
     */
    public void setServerUpdate(int _serverUpdate) {
        serverUpdate = _serverUpdate;
    }



    /**
     * @return the state
     */
    public State getState() {
        return state;
    }



    /**
     * @param _state the state to set
     */
    public void setState(State _state) {
        state = _state;
    }



    /**
     * @return the syncEndTime
     */
    public Date getSyncEndTime() {
        return syncEndTime;
    }



    /**
     * @param _syncEndTime the syncEndTime to set
     */
    public void setSyncEndTime(Date _syncEndTime) {
        syncEndTime = _syncEndTime;
    }



    /**
     * @return the syncException
     */
    public SyncException getSyncException() {
        return syncException;
    }



    /**
     * @param _syncException the syncException to set
     */
    public void setSyncException(SyncException _syncException) {
        syncException = _syncException;
    }



    /**
     * @return the syncStartTime
     */
    public Date getSyncStartTime() {
        return syncStartTime;
    }



    /**
     * @param _syncStartTime the syncStartTime to set
     */
    public void setSyncStartTime(Date _syncStartTime) {
        syncStartTime = _syncStartTime;
    }



    public static enum State{
        SUCCESS("成功"), FAILED("失败"), CANCELED("取消");

        private String description;

        private State(String desc){
            description = desc;
        }

        public String getDescription() {
            return description;
        }
    }



    public Session.SyncMode getSyncMode() {
        return syncMode;
    }



    public void setSyncMode(Session.SyncMode syncMode) {
        this.syncMode = syncMode;
    }


    /**
     * Throws NullPointerException when state or syncMode is still unset.
     */
    public String getDisplayName(){
        return getTypeDescription() + state.getDescription();
    }


    /**
     * The switch on a null syncMode throws NullPointerException; a mode not listed here yields an
     * empty string.
     */
    public String getTypeDescription(){
        String s = "";
        switch (this.getSyncMode()){
            case UPLOAD:
                s = "上传";
                break;
            case DOWNLOAD:
                s = "下载";
                break;
            case SYNC:
                s = "同步";
                break;
            case SLOW_SYNC:
                s = "慢同步";
                break;
        }
        return s;
    }



    /**
     * Throws when syncEndTime or syncMode is null. For FAILED or CANCELED it returns only the
     * formatted end time, for example "03-05 14:20 ".
     */
    public String getDescription() {

        StringBuilder sb = new StringBuilder();
        // The pattern has no year, so reports from different years with the same month, day and
        // time read the same.
        sb.append(DATE_FORMAT.format(syncEndTime)).append(" ");
        if(state == State.SUCCESS ){
            switch (this.syncMode){
                case UPLOAD:
                    sb.append("共上传").append(clientSent).append("条");
                 break;
                case DOWNLOAD:
                    sb.append("共下载").append(serverReceive).append("条");
                    break;
                case SYNC:
                    sb.append("共发送").append(clientSent).append("条,接收").append(serverReceive).append("条");
                    break;
                // SLOW_SYNC reports the same sent and received counts as SYNC.
                case SLOW_SYNC:
                    sb.append("共发送").append(clientSent).append("条,接收").append(serverReceive).append("条");
                    break;
            }
        }

        return sb.toString();
    }
}
