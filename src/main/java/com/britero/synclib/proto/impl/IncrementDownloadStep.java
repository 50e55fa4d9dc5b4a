/*
 * Runs the incremental download step of a contact sync. It records the client's pending change
 * counts in the session report, then asks the server for its contact summary count and aborts if
 * that count is zero. Next it uploads a request carrying the business-card version and the server
 * id and version of each stored mapping. The response is handed to parseSyncUploadContactResponse
 * and can flag the card for download or delete it locally. Groups are then downloaded, then
 * contacts, server mappings are removed, and the helper's update and delete totals are reported.
 * The order in onExecute matters: the zero check and the upload must finish before the download
 * lists are used.
 */
package com.britero.synclib.proto.impl;

import android.database.Cursor;

import com.britero.foundation.share.cache.model.ContactCacheItem;
import com.britero.foundation.share.cache.model.GroupCacheItem;
import com.britero.foundation.share.model.IdAndVersion;
import com.britero.foundation.share.model.NameCard;
import com.britero.foundation.sqlite.CursorTemplate;
import com.britero.synclib.proto.Session;
import com.britero.synclib.proto.SyncStepListener;
import com.britero.synclib.proto.exception.StepException;
import com.britero.synclib.proto.executer.Packet;
import com.britero.synclib.proto.executer.Packet.MethodType;
import com.britero.synclib.proto.executer.command.CommandAdapter;
import com.britero.synclib.proto.executer.command.GetContactListSummaryCommand;
import com.britero.synclib.proto.executer.command.SyncCommand;
import com.britero.synclib.proto.model.SyncData;
import com.britero.synclib.proto.model.SyncMapping;
import com.britero.synclib.proto.model.SyncMapping.DataType;
import com.galdador.foundation.apache.lang.StringUtils;
import com.galdador.foundation.lang.Closure;
import com.galdador.foundation.net.HttpTemplateFactory;

import dalvavex.proto.message.GetContactListSummaryProto.ContactListSummaryResponse;
import dalvavex.proto.message.SyncUploadContactProto;
import dalvavex.proto.message.SyncUploadContactProto.SyncSummary;
import dalvavex.proto.message.SyncUploadContactProto.SyncUploadContactRequest;
import dalvavex.proto.message.SyncUploadContactProto.SyncUploadContactRequest.Builder;
import dalvavex.proto.message.SyncUploadContactProto.SyncUploadContactResponse;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

public class IncrementDownloadStep extends MappingStepSupport{
    /**
     * Local ids of groups and contacts gathered by initSummary; pushSummary reads it, while the
     * upload sent by sendUploadPackage is built by pushSummary2.
     */
    private Summary summary;

    /**
     * Written only by the summary command's onComplete callback; the zero check in
     * getContactListSummary reads it.
     */
    private  int serverContactSize = 0;


    protected IncrementDownloadStep(HttpTemplateFactory httpTemplateFactory) {
        super(httpTemplateFactory);
    }

    @Override
    protected void onPreExecute(SyncStepListener listener) {
        helper.mappingSessionInitialize();
    }

    @Override
    protected void onExecute(Session session, SyncStepListener listener) throws Exception {

        SyncData groups = syncDataManager.getGroupSyncData();
        SyncData contacts = syncDataManager.getContactSyncData();
        // Each count adds groups and contacts of one kind, e.g. 2 group creates and 5 contact
        // creates give clientAdd 7; clientSent is add plus update plus delete.
        session.getSyncReport().setClientAdd(groups.getCreateList().size() + contacts.getCreateList().size());
        session.getSyncReport().setClientUpdate(groups.getModifyList().size() + contacts.getModifyList().size());
        session.getSyncReport().setClientDelete(groups.getRemoveList().size() + contacts.getRemoveList().size());
        session.getSyncReport().setClientSent(session.getSyncReport().getClientAdd()
                +session.getSyncReport().getClientUpdate()+session.getSyncReport().getClientDelete());

        // Runs before any upload or mapping change, so an empty server side ends the step with
        // nothing sent.
        getContactListSummary(session);

        initSummary(groups, contacts);
        // The response callback may set hasDownloadMycard on the session's download list, which
        // the download calls below receive.
        sendUploadPackage(SyncUploadContactProto.SyncUploadContactRequest.newBuilder(), session, listener);

        // Groups are processed before contacts, and server mapping removal comes last.
        syncClientMappingCreateOrModify();

        syncDownloadGroup(session.getDownloadList());

        syncDownloadContact(session.getDownloadList());

        syncServerMappingRemove();

        // The same update-plus-delete total is stored as serverReceive and passed to the sync
        // adapter as the client change count.
        session.getSyncReport().setServerReceive(helper.getUpdateTotalCount() + helper.getDeleteTotalCount());
        syncAdapter.numberOfClientChanges(helper.getUpdateTotalCount() + helper.getDeleteTotalCount());
    }

    private void getContactListSummary(Session session)
    {
        Packet packet = new Packet(MethodType.GET, session.getEnvironment().getContactListUrl());
        GetContactListSummaryCommand command = new GetContactListSummaryCommand(syncManager,
                getHttpTemplate(), packet);
        command.setAdapter(new CommandAdapter<Object, ContactListSummaryResponse>()
        {

            @Override
            public void onComplete(ContactListSummaryResponse message)
            {
                // Also forwards the count to the adapter as the number of server changes.
                serverContactSize = message.getContactSummaryCount();
                syncAdapter.numberOfServerChanges(message.getContactSummaryCount());
            }

            @Override
            public Object prepare()
            {
                // A GET has no request body, so there is nothing to prepare.
                return null;
            }

            @Override
            public void onComplete(byte[] data)
            {

            }
        });

        command.setCookie(session.getAuthentication());
        command.execute(buildCancelListener(session.getControl()));

        // A count of zero stops the step with a StepException of code 0, so no upload or download
        // happens.
        if(serverContactSize == 0){
            StepException syncException = new StepException(0, "您网络侧的联系人为空，请先同步或上传通讯录后再进行下载操作！");
            throw syncException;
        }
    }


    private void sendUploadPackage(final Builder builder, final Session session, SyncStepListener listener) {
        logger.debug("step#sendPacket start");

        NameCard myCard = syncMediaFileManager.findNameCard();

        // With no local card the version field is left unset. A null stored version sends 0.
        // Otherwise, only when the card has a contact, the text after the first '#' is parsed,
        // e.g. "3#12" sends 12.
        if (myCard != null){
            String version = syncManager.getMycardVersion();
            if (version == null){
                builder.setBusinessCardVersion(0);
            }else if (myCard.getContact() != null){
                int thisversion = Integer.parseInt(version.split("#")[1]);
                builder.setBusinessCardVersion(thisversion);
            }
        }

        // Fills the builder's group and contact summaries from the mapping table before the
        // request is built in prepare.
        pushSummary2(builder);

        SyncCommand command = new SyncCommand(syncManager, getHttpTemplate(),
                new Packet(MethodType.POST, session.getEnvironment().getSyncUploadContactUrl()));
        command.setAdapter(new CommandAdapter<SyncUploadContactRequest, SyncUploadContactResponse>() {

            @Override
            public void onComplete(SyncUploadContactResponse message) {
                parseSyncUploadContactResponse(message);

                /**
                 * -1 名片已被删除，-2 需要下载新的名片
                 */
                int mycard = message.getBusinessCardVersion();
                // Only -2 and -1 act. -2 marks the card for download. -1 deletes the local card
                // and stores "0#-1", which a later run parses as version -1.
                switch (mycard){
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

            @Override
            public void onComplete(byte[] data) {
            }

            @Override
            public SyncUploadContactRequest prepare() {
                return builder.build();
            }

        });
        command.setCookie(session.getAuthentication());
        command.execute(buildCancelListener(session.getControl()));

        // A blank session id leaves the stored one in place; a non-blank one replaces it for later
        // requests.
        if (StringUtils.isNotBlank(command.getSessionId())) {
            session.getAuthentication().setSessionId(command.getSessionId());
        }

        logger.debug("step#sendPacket end");
    }

    @Override
    protected void onDispatchMapping(SyncStepListener listener) {

    }

    @Override
    protected void onComplete(SyncStepListener listener) {

    }

    /**
     * Takes ids of unchanged (getSames) and modified items only; created and removed items are
     * left out, and ids seen in both lists collapse in the sets.
     */
    private void initSummary(SyncData groups, SyncData contacts)
    {
        summary = new Summary();
        summary.addAllToGroup(groups.getSames());
        summary.addAllToGroup(groups.getModifyList());
        summary.addAllToContact(contacts.getSames());
        summary.addAllToContact(contacts.getModifyList());
    }

    /**
     * Reads each row of the cursor from findMappingCursor(null, null) rather than the Summary
     * field. Only GROUP and CONTACT rows are kept, each as its server id and server version.
     */
    private void pushSummary2(final Builder builder)
    {
        final Set<IdAndVersion> groupSummarys = new HashSet<IdAndVersion>();
        final Set<IdAndVersion> contactSummarys = new HashSet<IdAndVersion>();

        // The cursor is walked by CursorTemplate.each, which calls the closure once per row.
        Cursor cursor = syncMappingManager.findMappingCursor(null, null);
        CursorTemplate.each(cursor, new Closure<Cursor>()
        {
            @Override
            public void execute(Cursor cursor)
            {
                SyncMapping mapping = syncMappingManager.cursorToSyncMapping(cursor);
                if (DataType.GROUP == mapping.getDataType()){
                    groupSummarys.add(new IdAndVersion(mapping.getServerId(), mapping.getServerVersion()));
                }else if (DataType.CONTACT == mapping.getDataType()){
                    contactSummarys.add(new IdAndVersion(mapping.getServerId(), mapping.getServerVersion()));
                }
            }

        });

        // HashSet order is unspecified, so summaries reach the request in no fixed order.
        for(Iterator<IdAndVersion> iterator = groupSummarys.iterator(); iterator.hasNext();){
            IdAndVersion iv = iterator.next();
            // The id goes through Integer.valueOf before it is set on the summary message.
            builder.addGroupSyncSummary(SyncSummary.newBuilder().setId(Integer.valueOf(iv.getId())).setVersion(
                    iv.getVersion()).build());
            logger.debug("step#summary group - {}", String.format("id:%s version:%d", iv.getId(), iv.getVersion()));
        }

        for(Iterator<IdAndVersion> iterator = contactSummarys.iterator(); iterator.hasNext();){
            IdAndVersion iv = iterator.next();
            builder.addContactSyncSummary(SyncSummary.newBuilder().setId(Integer.valueOf(iv.getId())).setVersion(
                    iv.getVersion()).build());
            logger.debug("step#summary contact - {}", String.format("id:%s version:%d", iv.getId(), iv.getVersion()));
        }

    }

    /**
     * Builds the same two summary lists from the cache, using ids held in the summary field. Items
     * with a null cached id are skipped. A repeated id and server-version pair is logged and
     * passed to throwNeedSlowSyncException.
     */
    private void pushSummary(final Builder builder)
    {
        Set<IdAndVersion> groupSummarys = new HashSet<IdAndVersion>();
        Set<IdAndVersion> contactSummarys = new HashSet<IdAndVersion>();

        for (Iterator<Long> iterator = summary.getGroupSummary().iterator(); iterator.hasNext();){
            Long iv = iterator.next();
            GroupCacheItem groupCache = cacheManager.getGroupCacheItem(iv);
            if (groupCache.getId() == null) continue;

            // This local named summary hides the field only inside the loop body; the iterator was
            // taken from the field before the loop began.
            IdAndVersion summary = new IdAndVersion(groupCache.getId(), groupCache.getServerVersion());
            if (!groupSummarys.contains(summary)){
                groupSummarys.add(summary);
            }else {
                logger.error("step#pushSummary contains id:{} ver:{}", groupCache.getId(), groupCache.getVersion());
                throwNeedSlowSyncException();
            }
        }

        // Same checks as the group loop, applied to contact cache items.
        for (Iterator<Long> iterator = summary.getConatctSummary().iterator(); iterator.hasNext();){
            Long iv = iterator.next();
            ContactCacheItem contactCache = cacheManager.getContactCacheItem(iv);
            if (contactCache.getId() == null) continue;

            IdAndVersion summary = new IdAndVersion(contactCache.getId(), contactCache.getServerVersion());
            if (!contactSummarys.contains(summary)){
                contactSummarys.add(summary);
            } else {
                logger.error("step#pushSummary contains id:{} ver:{}", contactCache.getId(), contactCache.getVersion());
                throwNeedSlowSyncException();
            }
        }

        for(Iterator<IdAndVersion> iterator = groupSummarys.iterator(); iterator.hasNext();){
            IdAndVersion iv = iterator.next();
            builder.addGroupSyncSummary(SyncSummary.newBuilder().setId(Integer.valueOf(iv.getId())).setVersion(
                    iv.getVersion()).build());
            logger.debug("step#summary group - {}", String.format("id:%s version:%d", iv.getId(), iv.getVersion()));
        }

        for(Iterator<IdAndVersion> iterator = contactSummarys.iterator(); iterator.hasNext();){
            IdAndVersion iv = iterator.next();
            builder.addContactSyncSummary(SyncSummary.newBuilder().setId(Integer.valueOf(iv.getId())).setVersion(
                    iv.getVersion()).build());
            logger.debug("step#summary contact - {}", String.format("id:%s version:%d", iv.getId(), iv.getVersion()));
        }
    }

    /**
     * Two sets of local ids that drop repeats, one for groups and one for contacts, filled through
     * the addAll methods.
     */
    private static class Summary
    {
        private Set<Long> groupSummary = new HashSet<Long>();

        private Set<Long> conatctSummary = new HashSet<Long>();

        public void addAllToGroup(Set<Long> lst)
        {
            this.groupSummary.addAll(lst);
        }

        public void addAllToContact(Set<Long> lst)
        {
            this.conatctSummary.addAll(lst);
        }

        public Set<Long> getGroupSummary()
        {
            // Returns the live set, not a copy, so callers see later additions.
            return this.groupSummary;
        }

        public Set<Long> getConatctSummary()
        {
            return this.conatctSummary;
        }
    }
}
