/*
 * Runs sync sessions against the contact store, keeping each session's SyncPhase in memcached
 * between requests. Callers cache a phase, retrieve it by session id on later requests, and remove
 * it when done. Uploads delete all of the initiator's groups or contacts, then save the phase's
 * items while counting successes and failures; contacts are saved one package per executor task.
 * Downloads read one page at the phase's offset, advance the cursor through updateSyncPhase, and
 * convert each record to its protocol form.
 */
package com.galdador.pimserver.sync.service.impl;

import com.galdador.foundation.core.LimitedList;
import com.galdador.foundation.core.Paginator;
import com.galdador.pimserver.model.Contact;
import com.galdador.pimserver.model.Group;
import com.galdador.pimserver.service.ContactService;
import com.galdador.pimserver.service.UserService;
import com.galdador.pimserver.share.model.SyncProto;
import com.galdador.pimserver.share.transformer.ContactTransformer;
import com.galdador.pimserver.share.transformer.GroupTransformer;
import com.galdador.pimserver.share.transformer.SyncProtoContactTransformer;
import com.galdador.pimserver.share.transformer.SyncProtoGroupTransformer;
import com.galdador.pimserver.sync.exception.SyncException;
import com.galdador.pimserver.sync.model.SyncPhase;
import com.galdador.pimserver.sync.service.SyncService;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;

import net.rubyeye.xmemcached.MemcachedClient;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("syncService")
public class SyncServiceImpl implements SyncService {
    private static final Logger logger = LoggerFactory.getLogger(SyncServiceImpl.class);

    @Autowired
    protected MemcachedClient memcachedClient;
    @Autowired
    protected ExecutorService executorService;
    @Autowired
    protected ContactService contactService;
    @Autowired
    protected UserService userService;

    /**
     * Each set replaces the entry's expiry, so a session stays available for this long after its
     * phase was last cached.
     */
    private int expireTime =300;  //second

    /**
     * groupTransformer and contactTransformer turn protocol items into model objects for uploads;
     * the SyncProto transformers go the other way for downloads.
     */
    private GroupTransformer groupTransformer=new GroupTransformer();
    private SyncProtoGroupTransformer syncProtoGroupTransformer=new SyncProtoGroupTransformer();
    private ContactTransformer contactTransformer=new ContactTransformer();
    private SyncProtoContactTransformer syncProtoContactTransformer=new SyncProtoContactTransformer();

    /**
     * Replaces any phase already cached under the same session id. Failures are only logged and
     * are not passed to the caller.
     */
    public void cacheSyncPhase(SyncPhase syncPhase) {
        try {
            memcachedClient.set(syncPhase.getSessionId(), expireTime, syncPhase);
            logger.info("缓存SyncPhase:{},{}",syncPhase.getSessionId(), syncPhase);
        } catch (Exception ex) {
            logger.error("不能缓存同步数据", ex);
        }
    }

    /**
     * A missing entry (never cached or expired), a value that is not a SyncPhase, and any cache
     * error all end as SyncException code -7, which asks the client to start the sync again.
     */
    public SyncPhase retrieveSyncPhase(String sessionId) {
        try {
            SyncPhase syncPhase = (SyncPhase) memcachedClient.get(sessionId);
            if (syncPhase == null) {
                throw new IllegalStateException("cached sync phase is null");
            }
            logger.info("获得缓存的SyncPhase:{},{}",sessionId,syncPhase);
            return syncPhase;
        } catch (Exception ex) {
            logger.error("不能获得缓存",ex.getMessage());
            throw new SyncException(-7,"sync phase is invalid,you should relaunch sync");
        }
    }

    /**
     * Failures are only logged; an entry left behind still disappears once expireTime passes.
     */
    public void removeCachedSyncPhase(String sessionId) {
        try {
            memcachedClient.delete(sessionId);
            logger.info("删除缓存的SyncPhase:{},{}",sessionId);
        } catch (Exception ex) {
            logger.error("不能删除缓存", ex);
        }
    }

    /**
     * Deleting first makes the upload replace the server's groups rather than merge with them, and
     * if the delete throws, nothing is saved. A failing group is counted as a server error and the
     * rest are still saved.
     */
    public void uploadGroups(SyncPhase syncPhase) {
        contactService.deleteGroups(syncPhase.getInitiator());
        List<SyncProto.Group> groups = syncPhase.getSyncItems();
        for (SyncProto.Group group : groups) {
            try {
                contactService.saveOrUpdateGroup(syncPhase.getInitiator(), groupTransformer.transform(group));
                syncPhase.getSyncReport().increaseDeviceAdd();
            } catch (Exception ex) {
                syncPhase.getSyncReport().increaseServerError();
                logger.warn("不能上传分组:" + group, ex);
            }
        }
    }

    /**
     * Clears the initiator's contacts, then saves every package on the executor.
     */
    public void uploadContacts(SyncPhase syncPhase) {
        contactService.deleteContacts(syncPhase.getInitiator());
        Map<Integer,List> itemsAsMap=syncPhase.getSyncItemsAsMap();
        List<Future> futures=new ArrayList<Future>();
        // each uploaded package is saved on its own worker
        for(Iterator<Map.Entry<Integer, List>> it = itemsAsMap.entrySet().iterator(); it.hasNext();){
            Map.Entry<Integer, List>  entry= it.next();
            UploadContactCallable callable=new UploadContactCallable(syncPhase,entry.getValue());
            futures.add(executorService.submit(callable));
        }

        // Waiting on every future keeps the call synchronous, so the report is complete when it
        // returns. A task's failure is logged and the loop still waits on the rest.
        for(Future future:futures){
            try {
                future.get();
            } catch (Exception ex) {
                logger.warn(ex.getMessage(), ex);
            }
        }

    }

    /**
     * The page starts at the phase's current offset. updateSyncPhase runs before the loop, so the
     * phase already points at the next page when the items are returned. These changes live only
     * on this object; the cached copy changes only when cacheSyncPhase is called again.
     */
    public SyncProto.GroupSyncItems downloadGroups(SyncPhase syncPhase) {
        LimitedList<Group> groups = contactService.findGroups(syncPhase.getInitiator(), syncPhase.getOffset(), syncPhase.getPackageSize());
        updateSyncPhase(syncPhase, groups);
        SyncProto.GroupSyncItems.Builder builder = SyncProto.GroupSyncItems.newBuilder();
        for (Group group : groups) {
            builder.addGroups(syncProtoGroupTransformer.transform(group));
            syncPhase.getSyncReport().increaseDeviceAdd();
        }
        return builder.build();
    }

    /**
     * Same paging as downloadGroups, over the initiator's contacts.
     */
    public SyncProto.ContactSyncItems downloadContacts(SyncPhase syncPhase) {
        LimitedList<Contact> contacts = contactService.findContacts(syncPhase.getInitiator(), syncPhase.getOffset(), syncPhase.getPackageSize());
        updateSyncPhase(syncPhase, contacts);

        SyncProto.ContactSyncItems.Builder builder = SyncProto.ContactSyncItems.newBuilder();
        for (Contact contact : contacts) {
            builder.addContacts(syncProtoContactTransformer.transform(contact));
            syncPhase.getSyncReport().increaseDeviceAdd();
        }
        return builder.build();
    }


    /**
     * Uses a Paginator built from package size, package sequence and total count to decide whether
     * another page exists. If one does, offset moves forward by one package (offset 0 with size 50
     * becomes 50) and noMoreData is false. Otherwise offset stays and noMoreData is true.
     * numberOfChanges is set to the total count on every call.
     */
    private void updateSyncPhase(SyncPhase syncPhase, LimitedList<?> limitedList) {
        boolean next = true;
        logger.info("package size:{},package sequence:{},total count:{},offset:{},numberOfChanges:{}", syncPhase.getPackageSize(), syncPhase.getPackageSequence(), limitedList.getTotalcount(),syncPhase.getOffset(),limitedList.getTotalcount());
        Paginator paginator = new Paginator(syncPhase.getPackageSize(), syncPhase.getPackageSequence(), limitedList.getTotalcount());
        if (paginator.isNextExists()) {
            syncPhase.setOffset(syncPhase.getOffset() + syncPhase.getPackageSize());
            logger.info("next offset:{}", syncPhase.getOffset());
        }

        // next is always true, so noMoreData becomes the opposite of isNextExists.
        syncPhase.setNoMoreData(paginator.isNextExists() ? !next : next);
        syncPhase.setNumberOfChanges(limitedList.getTotalcount());

        logger.info("noMoreData:{}", syncPhase.isNoMoreData());
    }


    /**
     * Saves one uploaded package of contacts; all tasks share the same phase and its report.
     */
    private class UploadContactCallable implements Callable{

        private SyncPhase phase;
        private List<SyncProto.Contact> contacts;

        private UploadContactCallable(SyncPhase phase,List<SyncProto.Contact> contacts){
            this.phase=phase;
            this.contacts=contacts;
        }

        /**
         * A failing contact is counted and logged, and the rest of the package continues. The null
         * result only marks completion for future.get.
         */
        public Object call() throws Exception {
            for (SyncProto.Contact contact : contacts) {
                try {
                    contactService.saveOrUpdateContact(phase.getInitiator(), contactTransformer.transform(contact));
                    phase.getSyncReport().increaseDeviceAdd();
                } catch (Exception ex) {
                    phase.getSyncReport().increaseServerError();
                    logger.warn("不能上传联系人:" + contact, ex);
                }
            }
            return null;
        }
    }
}
