/*
 * Downloads the groups and contacts named in the session's download list and stores them locally
 * on a DbBatchWorker thread. onExecute hands the ids to the helper's update collections and starts
 * the worker and a simulated progress. It then packages group ids and then contact ids through a
 * SplitPackageBuilder into download requests. requestData pushes each response onto the worker's
 * queue. The worker's beforeRun clears local data according to the sync mode, and its onFinish
 * rebuilds caches or updates server mappings. onExecute then waits for the worker, signals
 * CAN_STOP, joins it and records the timing statistics.
 */
package com.evlevio.pim.proto.impl;

import com.evlevio.pim.cache.manager.CacheManagerListenerAdapter;
import com.evlevio.pim.cache.model.SyncItem;
import com.evlevio.pim.proto.DbBatchWorker;
import com.evlevio.pim.proto.ProgressListener;
import com.evlevio.pim.proto.Session;
import com.evlevio.pim.proto.SplitPackageBuilder;
import com.evlevio.pim.proto.Step;
import com.evlevio.pim.proto.SyncListener;
import com.britero.synclib.proto.executer.Packet;
import com.evlevio.pim.proto.executer.command.CommandAdapter;
import com.evlevio.pim.proto.executer.command.SyncDownloadContactCommand;
import com.google.inject.Inject;
import com.google.inject.name.Named;
import com.galdador.foundation.net.HttpTemplateFactory;

import dalvavex.proto.message.SyncDownloadContactProto;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public class SyncDownloadContactStep extends MappingStepSupport {
    
    /**
     * Created anew in each onExecute. The listener reads it back through this field, and
     * requestData pushes into it, so requestData relies on onExecute having set it.
     */
    private DbBatchWorker dbBatchWorker;
    
    @Inject @Named("download_portrait")
    protected Step downloadPortraitStep;
    
    @Inject
    protected SyncDownloadContactStep(HttpTemplateFactory httpTemplateFactory) {
        super(httpTemplateFactory);
    }
    
    @Override
    protected void onPreExecute(SyncListener syncListener) {
        helper.mappingSessionInitialize();
    }
    
    @Override
    protected void onExecute(final Session session, final SyncListener syncListener) throws Exception {
        // The storage timer spans the whole step and ends on the last line of onExecute.
        session.getStat().getStorageTime().setStart();
        
        // Only in DOWNLOAD mode does this step record the server-receive count itself.
        if(Session.SyncMode.DOWNLOAD == session.getEnvironment().getSyncMode()) {
            session.getSyncReport().setServerReceive(session.getDownloadList().getTotalCount());
        }
        // Copies of the download list's ids are passed to the helper. beforeRun later iterates the
        // contact ids as the contacts to remove.
        helper.putAllToUpdateGroups(new ArrayList<Integer>(session.getDownloadList().getGroupIds()));
        helper.putAllToUpdateContacts(new ArrayList<Integer>(session.getDownloadList().getContactIds()));
        
        // Reports 1% of the download total, in the same way as the slow-sync upload listener.
        ProgressListener progressListener = new ProgressListener() {
            @Override
            public void onProgress(int size, int total) {
                int count = session.getDownloadList().getTotalCount();
                syncListener.onDownload((int)(count * 0.01), count);
            }
        };
        
        // Built before the worker so that the worker's onFinish can stop it.
        final SimulateProgress simulateProgress = buildSimulateProgress(progressListener, session.getControl());
        dbBatchWorker = new DbBatchWorker(syncDataManager, new DbBatchWorker.DbBatchWorkerLisntener() {
            @Override
            public DbBatchWorker.RunnerSignal checkStatusSignal() {
                // A cancelled session turns the worker's signal into CANCEL, and whatever signal
                // is current is returned.
                if(session.isCancel()) {
                    dbBatchWorker.setRunnerSignal(DbBatchWorker.RunnerSignal.CANCEL);
                }
                return dbBatchWorker.getRunnerSignal();
            }
            @Override
            public void beforeRun() {
                // The removal time covers both mode branches below. The task percent is set to 100
                // before any removal.
                syncListener.onClear();
                session.getStat().getDataRemoveTime().setStart();
                
                int taskPercent = 100;
                
                syncListener.setTaskPercent(taskPercent);
                
                // DOWNLOAD mode wipes all mappings, default-account groups and contacts. SYNC and
                // SLOW_SYNC remove only contacts whose server ids are about to be downloaded. Any
                // other mode removes nothing.
                if(Session.SyncMode.DOWNLOAD == session.getEnvironment().getSyncMode()) {
                    // 备份恢复,移除本地所有数据
                    syncMappingManager.removeAllMappings();
                    addressBookManager.deleteAllGroupsFromDefaultAccount();
                    getAndroidContactManager().deleteAllContacts(getAndroidContactManager().getDefaultAccount());
                    syncListener.onNotifyDataChanged();
                }
                else if(Session.SyncMode.SYNC == session.getEnvironment().getSyncMode()
                        || Session.SyncMode.SLOW_SYNC == session.getEnvironment().getSyncMode()) {
                    // 同步或慢同步,只移除修改过的数据
                    for (Integer contactServerId : helper.getUpdateContacts()) {
                        // Cancel stops the removal loop early and leaves the remaining contacts in
                        // place.
                        if(session.getControl().isCancel()) {
                            break;
                        }
                        String sid = String.valueOf(contactServerId);
                        // Only contacts are removed here; groups in the update list are not
                        // touched in this branch.
                        addressBookManager.removeContactByServerId(sid);
                        logger.debug("step#preRemove contactAndMapping - sid:{}", sid);
                    }
                    syncListener.onNotifyDataChanged();
                }
                session.getStat().getDataRemoveTime().setEnd();
            }
            @Override
            public void onFinish(int size) {
                logger.debug("step#dbBatchWorker size:{}", size);
                simulateProgress.stopSimulate();
                syncListener.warring();
                // Post-processing is skipped when the session was cancelled or nothing was
                // downloaded.
                if(!session.isCancel() && session.getDownloadList().getTotalCount() > 0) {
                    if(Session.SyncMode.DOWNLOAD == session.getEnvironment().getSyncMode()) {
                        checkControl(session.getControl());
                        // Only other-cache progress is forwarded, as preloading progress; the
                        // other callbacks defer to the adapter.
                        CacheManagerListenerAdapter listenerAdapter = new CacheManagerListenerAdapter() {
                            @Override
                            public void onBaseProgress(int size, int total) {
                                super.onBaseProgress(size, total);
                            }
                            @Override
                            public void onBaseFinish() {
                                super.onBaseFinish();
                            }
                            @Override
                            public void onOtherProgress(int size, int total) {
                                super.onOtherProgress(size, total);
                                syncListener.onPreloading(size, total);
                            }
                            @Override
                            public void onOtherFinish() {
                                super.onOtherFinish();
                            }
                        };
                        // The listener is registered only around cache initialization. Base caches
                        // load before other caches, and then every cache entry is marked ADD.
                        cacheManager.registerListener(listenerAdapter);
                        checkControl(session.getControl());
                        cacheManager.initializeBaseCaches();
                        checkControl(session.getControl());
                        cacheManager.initializeOtherCaches();
                        cacheManager.updateAllCachesMark(SyncItem.Mark.ADD);
                        cacheManager.unregisterListener(listenerAdapter);
                        syncListener.onPreloadingFinish();
                    }
                    else if(Session.SyncMode.SYNC == session.getEnvironment().getSyncMode()
                            || Session.SyncMode.SLOW_SYNC == session.getEnvironment().getSyncMode()) {
                        checkControl(session.getControl());
                        // In SYNC and SLOW_SYNC, the mapping changes from the downloaded data are
                        // applied instead of reloading caches.
                        syncServerMappingModify();
                    }
                }
            }
            @Override
            public void onProgress(int size) {
                // Download progress stops being reported once the session is cancelled.
                if(!session.isCancel()) {
                    syncListener.onDownload(size, session.getDownloadList().getTotalCount());
                }
            }
        });
        // The worker starts before any request is sent, so responses queued by requestData are
        // consumed as they arrive.
        dbBatchWorker.start();
        simulateProgress.start();
        
        // Sets drop duplicate ids, so a group list of [4, 4, 7] yields only two group entries to
        // request.
        final Set<Integer> groupSummary = new HashSet<Integer>();
        final Set<Integer> contactSummary = new HashSet<Integer>();
        
        groupSummary.addAll(session.getDownloadList().getGroupIds());
        contactSummary.addAll(session.getDownloadList().getContactIds());
        logger.debug("step#syncDownload summary - group:{} contats:{}" , groupSummary.size(), contactSummary.size());
        if(session.getDownloadList().getTotalCount() > 0) {
            SplitPackageBuilder<com.evlevio.pim.proto.model.SyncItem<com.evlevio.pim.proto.model.SyncItem.SyncType>> splitPackageBuilder = new SplitPackageBuilder<com.evlevio.pim.proto.model.SyncItem<com.evlevio.pim.proto.model.SyncItem.SyncType>>(buildCancelListener(session.getControl())){
                @Override
                protected com.evlevio.pim.proto.model.SyncItem<com.evlevio.pim.proto.model.SyncItem.SyncType> next() {
                    // Each call removes one id. All group ids go out before any contact id, in
                    // HashSet iteration order, and null is returned once both sets are empty.
                    checkControl(session.getControl());
                    if(groupSummary.size() > 0) {
                        Iterator<Integer> iter = groupSummary.iterator();
                        if(iter.hasNext()) {
                            Integer id = iter.next();
                            iter.remove();
                            return new com.evlevio.pim.proto.model.SyncItem<com.evlevio.pim.proto.model.SyncItem.SyncType>(String.valueOf(id), com.evlevio.pim.proto.model.SyncItem.SyncType.GROUP);
                        }
                    }
                    if(contactSummary.size() > 0) {
                        Iterator<Integer> iter = contactSummary.iterator();
                        if(iter.hasNext()) {
                            Integer id = iter.next();
                            iter.remove();
                            return new com.evlevio.pim.proto.model.SyncItem<com.evlevio.pim.proto.model.SyncItem.SyncType>(String.valueOf(id), com.evlevio.pim.proto.model.SyncItem.SyncType.CONTACT);
                        }
                    }
                    return null;
                }
                @Override
                protected boolean forceChangePackage() {
                    return false;
                }
                @Override
                protected void each(List<com.evlevio.pim.proto.model.SyncItem<com.evlevio.pim.proto.model.SyncItem.SyncType>> lst) {
                    // A batch becomes one request; ids are parsed back from the strings that
                    // next() produced.
                    checkControl(session.getControl());
                    logger.debug("step#syncDownload each:{}", lst.size());
                    SyncDownloadContactProto.SyncDownloadContactRequest.Builder requestBuilder = SyncDownloadContactProto.SyncDownloadContactRequest.newBuilder();
                    for (com.evlevio.pim.proto.model.SyncItem<com.evlevio.pim.proto.model.SyncItem.SyncType> item : lst) {
                        if(com.evlevio.pim.proto.model.SyncItem.SyncType.GROUP == item.getValue()) {
                            requestBuilder.addGroupId(Integer.valueOf(item.getId()));
                        } else if(com.evlevio.pim.proto.model.SyncItem.SyncType.CONTACT == item.getValue()) {
                            requestBuilder.addContactId(Integer.valueOf(item.getId()));
                        }
                    }
                    requestData(session, requestBuilder.build());
                }
            };
            splitPackageBuilder.build(95);
        }
        
        // Polls every 300 ms while the download total is positive and the worker's count is still
        // 0. With a total of 10 it sleeps until getCount() turns non-zero. After a pause it allows
        // the worker to stop and waits for it. A cancelled session skips this block, including the
        // join.
        if(!session.isCancel()) {
            while(!(session.getDownloadList().getTotalCount() <= 0 || dbBatchWorker.getCount() != 0)) {
                if(session.isCancel()) {
                    break;
                }
                Thread.sleep(300);
            }
            Thread.sleep(600);
            dbBatchWorker.setRunnerSignal(DbBatchWorker.RunnerSignal.CAN_STOP);
            dbBatchWorker.join();
        }
        
        // Storage statistics are copied from the worker even when the session was cancelled.
        session.getStat().setGroupStorageTimes(dbBatchWorker.getGroupStorageTimes());
        session.getStat().setContactStorageTimes(dbBatchWorker.getContactStorageTimes());
        session.getStat().getStorageTime().setEnd();
    }

    @Override
    protected void onDispatchMapping(SyncListener syncListener) {
    }

    @Override
    protected void onComplete(SyncListener syncListener) {
    }
    
    /**
     * Sends one download request. The storage work is handed to the worker thread, so this returns
     * without writing to the database.
     */
    private void requestData(final Session session,  final SyncDownloadContactProto.SyncDownloadContactRequest request) {
        checkControl(session.getControl());
        Packet packet = new Packet(Packet.MethodType.POST, session.getEnvironment().getSyncDownloadContactUrl());
        SyncDownloadContactCommand command = new SyncDownloadContactCommand(syncManager, getHttpTemplate(), packet);
        command.setAdapter(new CommandAdapter<SyncDownloadContactProto.SyncDownloadContactRequest, SyncDownloadContactProto.SyncDownloadContactResponse>() {
            @Override
            public SyncDownloadContactProto.SyncDownloadContactRequest prepare() {
                return request;
            }
            @Override
            public void onComplete(SyncDownloadContactProto.SyncDownloadContactResponse response) {
                // Each response becomes one GroupAndConatct queue entry holding its groups and
                // contacts.
                checkControl(session.getControl());
                DbBatchWorker.GroupAndConatct groupAndConatct = new DbBatchWorker.GroupAndConatct();
                groupAndConatct.setGroups(response.getGroupList());
                groupAndConatct.setContacts(response.getContactList());
                dbBatchWorker.pushToQuene(groupAndConatct);
                logger.debug("step#syncDownload pushToQuene - group:{} contact:{}", groupAndConatct.getGroups().size(), groupAndConatct.getContacts().size());
            }
        });
        command.setCookie(session.getAuthentication());
        command.execute();
        // Each request appends its serialize, execute, deserialize and total timings to the
        // session statistics.
        session.getStat().getSerializeTimes().add(command.getSerializeTime());
        session.getStat().getExecuteTimes().add(command.getExecuteTime());
        session.getStat().getDeserializeTimes().add(command.getDeserializeTime());
        session.getStat().getExecuteTotalTimes().add(command.getExecuteTotalTime());
    }
}
