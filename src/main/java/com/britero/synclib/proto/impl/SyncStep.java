/*
 * Runs a two-way contacts sync step. It uploads local group and contact changes to the server in
 * batched protobuf requests, then applies the server's download list and mapping changes locally.
 * onExecute fixes the order: it fills the session's sync report, prepares a summary of unchanged
 * and modified ids, uploads groups before contacts, and only then writes client mappings, applies
 * downloads and maps server-side removals. Each upload runs from a SplitPackageBuilder's next()
 * into each(), which builds one request and passes it to sendUploadPackage. That method shares the
 * helper's counters with the batches: the first call adds business card data, and the call that
 * brings the count up to the total marks the last package and carries the summary.
 */
package com.britero.synclib.proto.impl;

import android.database.Cursor;

import com.britero.foundation.share.cache.model.ContactCacheItem;
import com.britero.foundation.share.cache.model.GroupCacheItem;
import com.britero.foundation.share.model.IdAndVersion;
import com.britero.foundation.share.model.NameCard;
import com.britero.foundation.share.model.PimContactProto;
import com.britero.foundation.sqlite.CursorTemplate;
import com.britero.pim.share.model.SyncMetadata;
import com.britero.synclib.proto.ProgressListener;
import com.britero.synclib.proto.Session;
import com.britero.synclib.proto.SplitPackageBuilder;
import com.britero.synclib.proto.SyncStepListener;
import com.britero.synclib.proto.executer.Packet;
import com.britero.synclib.proto.executer.command.CommandAdapter;
import com.britero.synclib.proto.executer.command.SyncCommand;
import com.britero.synclib.proto.model.SyncData;
import com.britero.synclib.proto.model.SyncItem;
import com.britero.synclib.proto.model.SyncMapping;
import com.galdador.foundation.apache.lang.StringUtils;
import com.galdador.foundation.lang.Transformer;
import com.galdador.foundation.net.HttpTemplateFactory;

import dalvavex.proto.ContactProto;
import dalvavex.proto.message.SyncUploadContactProto;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public class SyncStep extends MappingStepSupport {

    /**
     * Number of cached group ids plus raw contact ids, set at the start of onExecute and used as
     * the denominator for upload progress.
     */
    private int realTotalCount;
    /**
     * Makes sendUploadPackage add business card data to the first package sent by this instance
     * only; nothing resets it.
     */
    private boolean isFirst = true;
    /**
     * Local ids of unchanged and modified items, filled by initSummary and sent by pushSummary in
     * the last package.
     */
    private Summary summary;


    protected SyncStep(HttpTemplateFactory httpTemplateFactory) {
        super(httpTemplateFactory);

    }


    @Override
    protected void onPreExecute(final SyncStepListener syncStepListener) {
        // Runs before onExecute, so the helper's mapping session exists when upload batches
        // register temporary keys through it.
        helper.mappingSessionInitialize();
    }

    @Override
    protected void onExecute(final Session session, final SyncStepListener syncStepListener) throws Exception {

        syncStepListener.setTaskPercent(30);
        // Counts every cached id, not just the changed ones, so the progress reported by next() is
        // measured against the whole address book.
        realTotalCount = cacheManager.findAllGroupIds(true).size() + cacheManager.findAllRawContactIds(true).size();

        final SyncData groupSync = syncDataManager.getGroupSyncData();
        final SyncData contactSync = syncDataManager.getContactSyncData();

        // Client-side report figures come straight from the change list sizes: 2 group creates and
        // 3 contact creates give clientAdd 5, and clientSent is the sum of adds, updates and
        // deletes.
        session.getSyncReport().setClientAdd(groupSync.getCreateList().size() + contactSync.getCreateList().size());
        session.getSyncReport().setClientUpdate(groupSync.getModifyList().size() + contactSync.getModifyList().size());
        session.getSyncReport().setClientDelete(groupSync.getRemoveList().size() + contactSync.getRemoveList().size());
        session.getSyncReport().setClientSent(session.getSyncReport().getClientAdd() +
                                              session.getSyncReport().getClientUpdate() +
                                              session.getSyncReport().getClientDelete());
        initSummary(groupSync, contactSync);

        // The counter total is the number of changed items of both types; sendUploadPackage
        // compares the running count against it to detect the last package.
        helper.createCounter(groupSync.getTotalCount() + contactSync.getTotalCount(), 1);

        // With nothing to upload, an empty request is still sent so the server gets the business
        // card data, the summary and a last-package cookie: current 0 plus 0 items reaches total
        // 0.
        if (groupSync.getTotalCount() == 0 && contactSync.getTotalCount() == 0) {
            syncStepListener.onUpload(0d, 1d);
            sendUploadPackage(SyncUploadContactProto.SyncUploadContactRequest.newBuilder(), session, syncStepListener);
        } else {
            // Groups go first so that contacts in the same sync can refer to newly created groups
            // by the temporary keys registered in syncUploadGroup.
            syncUploadGroup(session, groupSync, syncStepListener);
            syncUploadContact(session, contactSync, syncStepListener);
        }
        // Runs after every upload package has been sent and its response parsed in
        // sendUploadPackage.
        syncClientMappingCreateOrModify();

        // Download processing reads the session's download list, which sendUploadPackage also
        // flags for name card presence and card download.
        syncDownloadGroup(session.getDownloadList());
        syncDownloadContact(session.getDownloadList());

        syncServerMappingRemove();

        // Server-side figures are read from the helper after downloads and removals have run.
        session.getSyncReport().setServerUpdate(helper.getUpdateTotalCount());
        session.getSyncReport().setServerDelete(helper.getDeleteTotalCount());
        session.getSyncReport().setServerReceive(helper.getUpdateTotalCount() + helper.getDeleteTotalCount());

        // Simulated progress starts at 30 and is forwarded to onUpload until it ends;
        // onUploadFinish is reported only after that.
        runSimulateProgressUntilOver(30, 1000, session.getControl(), syncStepListener, new ProgressListener() {
            @Override
            public void onProgress(int size, int total) {
                syncStepListener.onUpload(size, total);
            }
        });
        syncStepListener.onUploadFinish();
    }

    /**
     * Left empty; the mapping work of this step happens inline in onExecute.
     */
    @Override
    protected void onDispatchMapping(SyncStepListener syncStepListener) {

    }

    @Override
    protected void onComplete(SyncStepListener syncStepListener) {
    }

    /**
     * Uploads group changes in batches: next() yields one item per call, and each() turns a batch
     * into one upload request.
     */
    private void syncUploadGroup(final Session session, final SyncData syncData, final SyncStepListener syncStepListener) {

        cacheManager.print(syncData.getSames(), SyncMetadata.DataType.GROUP);
        cacheManager.print(syncData.getCreateList(), SyncMetadata.DataType.GROUP);
        cacheManager.print(syncData.getModifyList(), SyncMetadata.DataType.GROUP);
        cacheManager.print(syncData.getRemoveList(), SyncMetadata.DataType.GROUP);

        // next() drains this copy, which leaves the caller's SyncData unchanged.
        final SyncData temp = new SyncData();
        temp.getSames().addAll(syncData.getSames());
        temp.getCreateList().addAll(syncData.getCreateList());
        temp.getModifyList().addAll(syncData.getModifyList());
        temp.getRemoveList().addAll(syncData.getRemoveList());

        new SplitPackageBuilder<SyncItem<SyncItem.SyncMode>>(buildCancelListener(session.getControl())) {

            // Each call checks for cancellation, reports one step of progress, then removes and
            // returns the first remaining item: creates first, then modifies, then removes. The
            // loops return on their first pass, and returning null ends the item stream.
            @Override
            protected SyncItem<SyncItem.SyncMode> next() {checkControl(session);


                syncStepListener.onUpload(1d, realTotalCount);

                if (temp.getCreateList().size() > 0) {
                    for (Iterator<Long> iter = temp.getCreateList().iterator(); iter.hasNext(); ) {
                        Long s = iter.next();
                        iter.remove();
                        // A new group gets a temporary key in the client mapping, and that key
                        // becomes the item id; each() resolves negative ids back to local ids
                        // through the same mapping.
                        String key = helper.putToClientGroupMapping(String.valueOf(s));
                        return new SyncItem<SyncItem.SyncMode>(key, SyncItem.SyncMode.CREATE);
                    }
                }

                if (temp.getModifyList().size() > 0) {
                    for (Iterator<Long> iter = temp.getModifyList().iterator(); iter.hasNext(); ) {
                        Long s = iter.next();
                        iter.remove();
                        return new SyncItem<SyncItem.SyncMode>(s.toString(), SyncItem.SyncMode.MODIFY);
                    }
                }

                if (temp.getRemoveList().size() > 0) {
                    for (Iterator<Long> iter = temp.getRemoveList().iterator(); iter.hasNext(); ) {
                        Long s = iter.next();
                        iter.remove();
                        return new SyncItem<SyncItem.SyncMode>(s.toString(), SyncItem.SyncMode.REMOVE);
                    }
                }

                return null;
            }

            // Batches are split only by the builder's own rule, never forced early.
            @Override
            protected boolean forceChangePackage() {
                return false;
            }

            // Builds one request from a batch. For creates and modifies the group is read from the
            // address book and converted to a proto; removes need only the server id from the sync
            // mapping. The request is sent after the whole batch has been added.
            @Override
            protected void each(List<SyncItem<SyncItem.SyncMode>> lst) {checkControl(session);


                ContactProto.Group.Builder group = null;

                SyncUploadContactProto.SyncUploadContactRequest.Builder uploadBuilder = SyncUploadContactProto.SyncUploadContactRequest.newBuilder();

                for (SyncItem<SyncItem.SyncMode> item : lst) {

                    int id;

                    // Removals have no local row to read, so no proto is built for them.
                    if (SyncItem.SyncMode.REMOVE == item.getValue()) {

                    } else {

                        id = Integer.valueOf(item.getId());
                        logger.debug("step#each group itemId:{}", id);


                        int clientId = id;

                        // negative ids are temporary keys of the client mapping
                        if (id < 0) {
                            clientId = Integer.valueOf(helper.getClientGroupMappingByKey(String.valueOf(id)));
                            logger.debug("step#each group itemMinusId:{}", clientId);
                        }

                        // The cursor for the resolved local id is converted through
                        // CursorTemplate.one into a single group proto builder.
                        Cursor cursor = addressBookManager.findGroupCursorById(String.valueOf(clientId));

                        group = CursorTemplate.one(cursor, new Transformer<Cursor, ContactProto.Group.Builder>() {
                            @Override
                            public ContactProto.Group.Builder transform(Cursor cursor) {
                                return syncDataManager.createGroupProto(cursor);
                            }
                        });

                    }

                    // Looked up by the item id as given; only the MODIFY branch reads it, to take
                    // the server id.
                    GroupCacheItem cacheItem = cacheManager.getGroupCacheItem(Long.valueOf(item.getId()));

                    switch (item.getValue()) {
                        case CREATE:
                            // The proto's current server id is used to find the mapping key whose
                            // value matches it, and that temporary key is sent as the new group's
                            // server id.
                            String minusId = helper.getClientGroupMappingByValue(String.valueOf(group.getServerId()));
                            group.setServerId(Integer.valueOf(minusId));
                            logger.debug("step#modifyGroup atCREATE version:{} id:{}", group.getVersion(), group.getServerId());
                            uploadBuilder.addGroupAdd(group);
                            break;
                        case MODIFY:
                            // Updates target the server id stored in the cache item.
                            group.setServerId(Integer.valueOf(cacheItem.getId()));
                            logger.debug("step#modifyGroup atMODIFY version:{} id:{}", group.getVersion(), group.getServerId());
                            uploadBuilder.addGroupUpd(group);
                            break;
                        case REMOVE:
                            // Removals are sent by server id. Without a mapping the item is left
                            // out of the request, so the count is advanced by one here; otherwise
                            // the running count could not reach the total.
                            SyncMapping mapping = syncMappingManager.getSyncMappingByClientId(item.getId(), SyncMapping.DataType.GROUP);
                            if (mapping != null) {
                                uploadBuilder.addGroupDel(Integer.valueOf(mapping.getServerId()));
                            } else {
                                logger.error("step#unfind mapping {}", item.getId());
                                helper.increateCurrentCount(1);
                            }
                            break;
                        default:
                            break;
                    }


                }

                sendUploadPackage(uploadBuilder, session, syncStepListener);
            }

        }.build(2000);

    }

    /**
     * Same batching as syncUploadGroup, applied to contacts; each contact's group ids are also
     * rewritten to server-side ids before upload.
     */
    private void syncUploadContact(final Session session, final SyncData syncData, final SyncStepListener syncStepListener) {

        cacheManager.print(syncData.getSames(), SyncMetadata.DataType.CONTACT);
        cacheManager.print(syncData.getCreateList(), SyncMetadata.DataType.CONTACT);
        cacheManager.print(syncData.getModifyList(), SyncMetadata.DataType.CONTACT);
        cacheManager.print(syncData.getRemoveList(), SyncMetadata.DataType.CONTACT);

        // next() drains this copy, which leaves the caller's SyncData unchanged.
        final SyncData temp = new SyncData();
        temp.getSames().addAll(syncData.getSames());
        temp.getCreateList().addAll(syncData.getCreateList());
        temp.getModifyList().addAll(syncData.getModifyList());
        temp.getRemoveList().addAll(syncData.getRemoveList());


        new SplitPackageBuilder<SyncItem<SyncItem.SyncMode>>(buildCancelListener(session.getControl())) {

            @Override
            protected SyncItem<SyncItem.SyncMode> next() {checkControl(session);

                syncStepListener.onUpload(1d, realTotalCount);

                if (temp.getCreateList().size() > 0) {
                    for (Iterator<Long> iter = temp.getCreateList().iterator(); iter.hasNext(); ) {
                        Long s = iter.next();
                        iter.remove();
                        // The temporary key from the contact mapping becomes the item id of a
                        // create, as for groups.
                        String key = helper.putToClientContactMapping(String.valueOf(s));
                        return new SyncItem<SyncItem.SyncMode>(key, SyncItem.SyncMode.CREATE);
                    }
                }

                if (temp.getModifyList().size() > 0) {
                    for (Iterator<Long> iter = temp.getModifyList().iterator(); iter.hasNext(); ) {
                        Long s = iter.next();
                        iter.remove();
                        return new SyncItem<SyncItem.SyncMode>(s.toString(), SyncItem.SyncMode.MODIFY);
                    }
                }

                if (temp.getRemoveList().size() > 0) {
                    for (Iterator<Long> iter = temp.getRemoveList().iterator(); iter.hasNext(); ) {
                        Long s = iter.next();
                        iter.remove();
                        return new SyncItem<SyncItem.SyncMode>(s.toString(), SyncItem.SyncMode.REMOVE);
                    }
                }

                return null;
            }

            @Override
            protected boolean forceChangePackage() {
                return false;
            }

            @Override
            protected void each(List<SyncItem<SyncItem.SyncMode>> lst) {checkControl(session);

                ContactProto.Contact.Builder contact = null;
                PimContactProto.PimContact.Builder pimContact = null;

                SyncUploadContactProto.SyncUploadContactRequest.Builder uploadBuilder = SyncUploadContactProto.SyncUploadContactRequest.newBuilder();

                for (SyncItem<SyncItem.SyncMode> item : lst) {

                    int id;

                    if (SyncItem.SyncMode.REMOVE == item.getValue()) {

                    } else {
                        id = Integer.valueOf(item.getId());
                        logger.debug("step#each contact itemId:{}", id);
                        int clientId = id;

                        // negative ids are temporary keys of the client mapping
                        if (id < 0) {
                            clientId = Integer.valueOf(helper.getClientContactMappingByKey(String.valueOf(id)));
                            logger.debug("step#each contact itemMinusId:{}", clientId);
                        }

                        // The contact proto is built from the resolved local id; its platform
                        // contact is copied to a builder so that its group ids and server id can
                        // be changed.
                        pimContact = syncDataManager.createPimContactProtoById((long) clientId);
                        contact = pimContact.getPlatformContact().toBuilder();

                        if (contact == null) {continue;}

                        // Group references are rewritten. A positive local group id becomes the
                        // cached server id when there is one, or else the temporary key of a group
                        // created in this sync. Negative ids are already temporary keys and pass
                        // through. Ids of 0, and positive ids with no cache item, are dropped. For
                        // example, local 7 cached with server id 120 becomes 120.
                        if (contact.getGroupIdCount() > 0) {

                            List<Integer> ids = new ArrayList<Integer>();

                            for (int cid : contact.getGroupIdList()) {
                                if (cid > 0) {
                                    GroupCacheItem groupCacheItem = cacheManager.getGroupCacheItem(Long.valueOf(cid));
                                    if (groupCacheItem != null) {
                                        if (StringUtils.isNotBlank(groupCacheItem.getId())) {
                                            ids.add(Integer.valueOf(groupCacheItem.getId()));
                                        } else {
                                            String key = helper.getClientGroupMappingByValue(String.valueOf(cid));
                                            ids.add(Integer.valueOf(key));
                                        }
                                    }
                                } else if (cid < 0) {
                                    ids.add(cid);
                                }
                            }
                            // The old list is replaced, not merged, so only the rewritten ids
                            // remain.
                            contact.clearGroupId();
                            contact.addAllGroupId(ids);
                        }
                    }

                    // Only the MODIFY branch reads it, for the contact's server id.
                    ContactCacheItem contactCacheItem = cacheManager.getContactCacheItem(Long.valueOf(item.getId()));

                    switch (item.getValue()) {
                        case CREATE:
                            // As for groups, the temporary mapping key replaces the server id of a
                            // new contact.
                            String minusId = helper.getClientContactMappingByValue(String.valueOf(contact.getServerId()));
                            contact.setServerId(Integer.valueOf(minusId));
                            logger.debug("step#modifyContact atCREATE version:{} id:{}", contact.getVersion(), contact.getServerId());
                            uploadBuilder.addContactAdd(contact);
                            break;
                        case MODIFY:
                            contact.setServerId(Integer.valueOf(contactCacheItem.getId()));
                            logger.debug("step#modifyContact atMODIFY version:{} id:{}", contact.getVersion(), contact.getServerId());
                            uploadBuilder.addContactUpd(contact);
                            break;
                        case REMOVE:
                            // Removals are sent by server id; an item without a mapping is skipped
                            // and counted here so that the running count can still reach the
                            // total.
                            SyncMapping mapping = syncMappingManager.getSyncMappingByClientId(item.getId(), SyncMapping.DataType.CONTACT);
                            if (mapping != null) {
                                uploadBuilder.addContactDel(Integer.valueOf(mapping.getServerId()));
                            } else {
                                logger.error("step#unfind mapping {}", item.getId());
                                helper.increateCurrentCount(1);
                            }
                            break;
                        default:
                            break;
                    }


                }

                sendUploadPackage(uploadBuilder, session, syncStepListener);
            }

        }.build(2000);

    }


    /**
     * Number of items in a request across all six add, update and delete lists; the helper's
     * running count moves by this much per package.
     */
    private int getSyncUploadTotalCount(SyncUploadContactProto.SyncUploadContactRequest.Builder request) {
        return
                request.getGroupAddCount() + request.getGroupUpdCount() + request.getGroupDelCount()
                +
                request.getContactAddCount() + request.getContactUpdCount() + request.getContactDelCount();
    }

    /**
     * Sends one upload request and updates shared state. It adds business card fields on the first
     * call, and the summary and last-package flag when the running count reaches the total.
     * Afterwards it updates the session id, running count and package index.
     */
    private void sendUploadPackage(final SyncUploadContactProto.SyncUploadContactRequest.Builder requestBuilder, final Session session, final SyncStepListener syncStepListener) {

        if (isFirst) {
            NameCard nameCard = syncMediaFileManager.findNameCard();
            if (nameCard == null) {
                // With no local name card, version 0 is sent and no card.
                requestBuilder.setBusinessCardVersion(0);
            } else if (nameCard != null && nameCard.getContact() != null) {
                session.getDownloadList().setHasNamecard(true);
                // The stored value has the form clientVersion#serverVersion and is written in
                // onComplete below.
                String version = syncManager.getMycardVersion();
                if (version == null) {
                    // Without a stored version, the card is sent with version 0.
                    requestBuilder.setBusinessCard(syncDataManager.getMyNameCard());
                    requestBuilder.setBusinessCardVersion(0);
                } else if (nameCard != null) {
                    // stored as "clientVersion#serverVersion"
                    String[] versions = version.split("#");
                    int mycardVersionC = Integer.parseInt(versions[0]);
                    int mycardVersionS = Integer.parseInt(versions[1]);

                    logger.debug("step# mycardVersion " + mycardVersionC + " namecard" + nameCard.getContact().getVersion());

                    // The card is resent only when the local card version differs from the client
                    // part of the stored value; the server part is sent either way. For example,
                    // stored 3#8 and local version 4 send the card with version 8.
                    if (nameCard.getNameCardVersion() != mycardVersionC) {
                        requestBuilder.setBusinessCard(syncDataManager.getMyNameCard());
                        requestBuilder.setBusinessCardVersion(mycardVersionS);
                    } else {
                        requestBuilder.setBusinessCardVersion(mycardVersionS);
                    }
                }
            }
        }

            // Cleared after the first call, whatever the name card outcome.
            isFirst = false;

        logger.debug("step#sendPacket start");

        boolean noMore = false;
        // Marks the last package when this request's items bring the running count up to the
        // total: with total 5, current 3 and 2 items, 3 + 2 >= 5, so the summary is added and
        // noMore is set.
        if (helper.getCurrentCount() + getSyncUploadTotalCount(requestBuilder) >= helper.getTotalCount()) {
            noMore = true;
            pushSummary(requestBuilder);
        }

        SyncCommand command = new SyncCommand(syncManager, this.getHttpTemplate(),
                                              new Packet(Packet.MethodType.POST, session.getEnvironment().getSyncUploadContactUrl()));

        // prepare builds the request when the command runs; onComplete parses the response and
        // stores the business card version the server returns.
        command.setAdapter(new CommandAdapter<SyncUploadContactProto.SyncUploadContactRequest, SyncUploadContactProto.SyncUploadContactResponse>() {

            @Override
            public SyncUploadContactProto.SyncUploadContactRequest prepare() {
                requestToString(requestBuilder);
                return requestBuilder.build();
            }

            @Override
            public void onComplete(SyncUploadContactProto.SyncUploadContactResponse response) {
                responseToString(response);
                parseSyncUploadContactResponse(response);
                int cardVersionS = response.getBusinessCardVersion();
                logger.debug("step# resp cardVersion " + cardVersionS);
                // A positive server version is stored together with the local card's version, so
                // local 4 and server 9 give 4#9; when there is no card, a new NameCard is used
                // only to supply the version.
                if (cardVersionS > 0) {
                    NameCard nameCard = syncMediaFileManager.findNameCard();
                    if (nameCard == null) {
                        nameCard = new NameCard();
                    }
                    syncManager.setMycardVersion(nameCard.getNameCardVersion() + "#" + cardVersionS);
                } else {
                    // For zero or negative values, -2 flags the card for download and -1 deletes
                    // the local card and stores 0#-1; any other value changes nothing.
                    switch (cardVersionS) {
                        case -2:
                            session.getDownloadList().setHasDownloadMycard(true);
                            break;
                        case -1:
                            syncMediaFileManager.deleteMycard();
                            syncManager.setMycardVersion("0#-1");
                            break;
                        default:
                            break;
                    }
                }

                logger.debug(" step#sendUploadPackage version: " + response.getBusinessCardVersion() + " has:" + response.hasBusinessCardVersion());
            }

            @Override
            public void onComplete(byte[] bytes) {
            }

        });

        // The cookie carries the package index and the last-package flag for this request.
        command.setCookie(session.getAuthentication(), helper.getIndex(), noMore);
        command.execute(buildCancelListener(session.getControl()));

        // The session id is replaced only when the command returned a non-blank one.
        if (StringUtils.isNotBlank(command.getSessionId())) {
            session.getAuthentication().setSessionId(command.getSessionId());
        }

        // Advanced after the send, so the next call's last-package check includes this request's
        // items.
        helper.increateCurrentCount(getSyncUploadTotalCount(requestBuilder));

        helper.increatePackageIndex();

        logger.debug("step#sendPacket end");
    }

    /**
     * Sets of local ids whose server id and server version are reported as the summary in the last
     * package.
     */
    private static class Summary {

        private Set<Long> groupSummary = new HashSet<Long>();
        private Set<Long> conatctSummary = new HashSet<Long>();

        public void addAllToGroup(Set<Long> lst) {
            this.groupSummary.addAll(lst);
        }

        public void addAllToContact(Set<Long> lst) {
            this.conatctSummary.addAll(lst);
        }

        public Set<Long> getGroupSummary() {
            return groupSummary;
        }

        public Set<Long> getConatctSummary() {
            return conatctSummary;
        }

    }

    /**
     * Collects unchanged and modified ids of both types; created and removed items are left out of
     * the summary.
     */
    private void initSummary(SyncData groupSync, SyncData contactSync) {

        summary = new Summary();

        summary.addAllToGroup(groupSync.getSames());
        summary.addAllToGroup(groupSync.getModifyList());

        summary.addAllToContact(contactSync.getSames());
        summary.addAllToContact(contactSync.getModifyList());

    }

    /**
     * Turns summary ids into pairs of server id and server version and adds them to the request.
     * Items without a server id are skipped. A pair already seen, by IdAndVersion's equality, is
     * logged and triggers throwNeedSlowSyncException.
     */
    private void pushSummary(SyncUploadContactProto.SyncUploadContactRequest.Builder builder) {
        Set<IdAndVersion> groupSummarys = new HashSet<IdAndVersion>();
        Set<IdAndVersion> contactSummarys = new HashSet<IdAndVersion>();

        for (Long iv : summary.getGroupSummary()) {
            GroupCacheItem item = cacheManager.getGroupCacheItem(iv);
            if (item.getId() != null) {
                IdAndVersion idAndVersion = new IdAndVersion(item.getId(), item.getServerVersion());
                if (!groupSummarys.contains(idAndVersion)) {
                    groupSummarys.add(idAndVersion);
                } else {
                    logger.error("step#pushSummary contains id:{} ver:{}", item.getId(), item.getVersion());
                    throwNeedSlowSyncException();
                }
            }

        }

        for (Long iv : summary.getConatctSummary()) {
            ContactCacheItem item = cacheManager.getContactCacheItem(iv);
            if (item.getId() != null) {
                IdAndVersion idAndVersion = new IdAndVersion(item.getId(), item.getServerVersion());
                if (!contactSummarys.contains(idAndVersion)) {
                    contactSummarys.add(idAndVersion);
                } else {
                    logger.error("step#pushSummary contains id:{} ver:{}", item.getId(), item.getVersion());
                    throwNeedSlowSyncException();
                }
            }
        }

        // Server ids are parsed as integers for the summary proto.
        for (IdAndVersion iv : groupSummarys) {
            builder.addGroupSyncSummary(
                    SyncUploadContactProto.SyncSummary.newBuilder()
                            .setId(Integer.valueOf(iv.getId()))
                            .setVersion(iv.getVersion())
                            .build()
            );
            logger.debug("step#summary group - {}", String.format("id:%s version:%d", iv.getId(), iv.getVersion()));
        }

        for (IdAndVersion iv : contactSummarys) {
            builder.addContactSyncSummary(
                    SyncUploadContactProto.SyncSummary.newBuilder()
                            .setId(Integer.valueOf(iv.getId()))
                            .setVersion(iv.getVersion())
                            .build()
            );
            logger.debug("step#summary contact - {}", String.format("id:%s version:%d", iv.getId(), iv.getVersion()));
        }
    }

    /**
     * Debug logging of the server ids in each add and update list and of the ids in each delete
     * list.
     */
    private void requestToString(SyncUploadContactProto.SyncUploadContactRequest.Builder request) {
        logger.debug("step#syncUploadContact requestToString=========");
        logger.debug("step#syncUploadContact summary:{}/{}", request.getGroupSyncSummaryCount(), request.getContactSyncSummaryCount());
        logger.debug("step#syncUploadContact client add=========");
        for(ContactProto.Group g : request.getGroupAddList()){
            logger.debug("step#syncUploadContact group add:{}", g.getServerId());
        }
        for(ContactProto.Contact c : request.getContactAddList()){
            logger.debug("step#syncUploadContact contact add:{}", c.getServerId());
        }

        logger.debug("step#syncUploadContact client add=========");
        logger.debug("step#syncUploadContact client upd=========");
        for(ContactProto.Group g : request.getGroupUpdList()){
            logger.debug("step#syncUploadContact group upd:{}", g.getServerId());
        }
        for(ContactProto.Contact c : request.getContactUpdList()){
            logger.debug("step#syncUploadContact contact upd:{}", c.getServerId());
        }
        logger.debug("step#syncUploadContact client upd=========");
        logger.debug("step#syncUploadContact client del=========");
        for(Integer i : request.getGroupDelList()){
            logger.debug("step#syncUploadContact group del:{}", i);
        }
        for(Integer i : request.getContactDelList()){
            logger.debug("step#syncUploadContact contact del:{}", i);
        }
        logger.debug("step#syncUploadContact client del=========");
        logger.debug("step#syncUploadContact requestToString=========");
    }


    /**
     * Debug logging of the response's mapping info (temporary server id, server id and version)
     * and of its updated and deleted id lists.
     */
    private void responseToString(SyncUploadContactProto.SyncUploadContactResponse response) {
        logger.debug("step#syncUploadContact responseToString=========");
        logger.debug("step#syncUploadContact mapping=========");
        for(SyncUploadContactProto.SyncMappingInfo m : response.getGroupMappingInfoList()){
            logger.debug("step#syncUploadContact group - {}",
                         String.format("tmpSid:%d sId:%d ver:%d", m.getTempServerId(), m.getServerId(), m.getVersion()));
        }
        for(SyncUploadContactProto.SyncMappingInfo m : response.getContactMappingInfoList()){
            logger.debug("step#syncUploadContact contact - {}", String.format("tmpSid:%d sId:%d ver:%d", m.getTempServerId(), m.getServerId(), m.getVersion()));
        }

        logger.debug("step#syncUploadContact mapping=========");
        logger.debug("step#syncUploadContact update=========");
        for(Integer i : response.getUpdatedGroupIdList()){
            logger.debug("step#syncUploadContact group:{}", i);
        }
        for(Integer i : response.getUpdatedContactIdList()){
            logger.debug("step#syncUploadContact contact:{}", i);
        }
        logger.debug("step#syncUploadContact update=========");
        logger.debug("step#syncUploadContact del=========");
        for(Integer i : response.getDeletedGroupIdList()){
            logger.debug("step#syncUploadContact group:{}", i);
        }
        for(Integer i : response.getDeletedContactIdList()){
            logger.debug("step#syncUploadContact contact:{}", i);
        }
        logger.debug("step#syncUploadContact del=========");
        logger.debug("step#syncUploadContact responseToString=========");
    }

}
