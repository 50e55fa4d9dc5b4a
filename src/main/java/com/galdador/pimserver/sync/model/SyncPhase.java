/*
 * Holds the state of one sync session between requests: who started it, the sync and data type,
 * the paging cursor for downloads, the uploaded packages, and a report of counts. SyncServiceImpl
 * stores it in memcached under sessionId, so every field must be serializable for the cache to
 * hold it. Downloads advance offset and set noMoreData through the service. buildSyncReport turns
 * the accumulated counts into the protocol message.
 */
package com.galdador.pimserver.sync.model;

import com.galdador.pimserver.model.User;
import com.galdador.pimserver.share.model.SyncMetadata;
import com.galdador.pimserver.share.model.SyncProto;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class SyncPhase implements Serializable{
    private static final long serialVersionUID = 3506503126159259437L;
    private String sessionId;
    private Date initializationTime;
    private Date finishTime;
    private User initiator;
    private int packageSize;
    private SyncMetadata.Type type;
    private SyncMetadata.DataType dataType;
    private boolean noMoreData;
    private int offset;
    private int packageSequence;
    private int numberOfChanges;
    private SyncReport syncReport;
    /**
     * Uploaded packages keyed by sequence number. LinkedHashMap keeps the order in which packages
     * were added, which is the order getSyncItems joins them, not numeric order.
     */
    private Map<Integer,List> syncItems=new LinkedHashMap<Integer, List>();

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public String getSessionId() {
        return sessionId;
    }

    public Date getInitializationTime() {
        return initializationTime;
    }

    public void setInitializationTime(Date initializationTime) {
        this.initializationTime = initializationTime;
    }

    public User getInitiator() {
        return initiator;
    }

    public void setInitiator(User initiator) {
        this.initiator = initiator;
    }

    public int getPackageSize() {
        return packageSize;
    }

    public void setPackageSize(int packageSize) {
        this.packageSize = packageSize;
    }

    public SyncMetadata.Type getType() {
        return type;
    }

    public void setType(SyncMetadata.Type type) {
        this.type = type;
    }

    public SyncMetadata.DataType getDataType() {
        return dataType;
    }

    public void setDataType(SyncMetadata.DataType dataType) {
        this.dataType = dataType;
    }

    public boolean isNoMoreData() {
        return noMoreData;
    }

    public void setNoMoreData(boolean noMoreData) {
        this.noMoreData = noMoreData;
    }

    public int getOffset() {
        return offset;
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }

    public int getPackageSequence() {
        return packageSequence;
    }

    public void setPackageSequence(int packageSequence) {
        this.packageSequence = packageSequence;
    }

    public int getNumberOfChanges() {
        return numberOfChanges;
    }

    public void setNumberOfChanges(int numberOfChanges) {
        this.numberOfChanges = numberOfChanges;
    }

    public Date getFinishTime() {
        return finishTime;
    }

    public void setFinishTime(Date finishTime) {
        this.finishTime = finishTime;
    }

    /**
     * A repeated sequence number replaces the earlier package's list, and the package keeps its
     * first position in the LinkedHashMap.
     */
    public void addSyncItems(int sequnce,List syncItems) {
        this.syncItems.put(sequnce,syncItems);
    }

    /**
     * Flattens every package into one new list in insertion order, so packages 0→[a,b] then 1→[c]
     * give [a,b,c]. T is unchecked, so a wrong T fails with ClassCastException only when an
     * element is used. With no packages the result is empty.
     */
    public <T> List<T> getSyncItems() {
        List<T> result =new ArrayList<T>();
        for(Map.Entry<Integer,List> entry:syncItems.entrySet()){
            result.addAll(entry.getValue());
        }

        return result;
    }

    /**
     * Returns the live map, not a copy, so uploadContacts can hand each package to its own worker.
     */
    public Map<Integer,List> getSyncItemsAsMap() {
        return syncItems;
    }

    /**
     * Creates an empty report on first use so callers can increment counters without a null check.
     * After setSyncReport(null), the next call starts a fresh report.
     */
    public SyncReport getSyncReport() {
        if(syncReport==null){
            syncReport=new SyncReport();
        }
        return syncReport;
    }

    public void setSyncReport(SyncReport syncReport) {
        this.syncReport = syncReport;
    }

    /**
     * Copies the eight counters into the protocol message. Unlike getSyncReport it creates no
     * report, so a phase that never counted anything yields a message with no counts set.
     */
    public SyncProto.SyncReport buildSyncReport(){
        SyncProto.SyncReport.Builder builder=SyncProto.SyncReport.newBuilder();
        if(syncReport!=null){
            builder.setDeviceAdd(syncReport.getDeviceAdd())
                    .setDeviceUpdate(syncReport.getDeviceUpdate())
                    .setDeviceRemove(syncReport.getDeviceRemove())
                    .setServerAdd(syncReport.getServerAdd())
                    .setServerUpdate(syncReport.getServerUpdate())
                    .setServerRemove(syncReport.getServerRemove())
                    .setServerError(syncReport.getServerError())
                    .setConflict(syncReport.getConflict())
                    .build();
        }
        return builder.build();
    }
}
