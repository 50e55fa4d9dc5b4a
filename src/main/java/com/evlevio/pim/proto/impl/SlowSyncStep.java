/*
 * Uploads every cached group and raw contact to the server as a slow sync, then downloads the
 * server's changes. onExecute reads groups first and then contacts through a SplitPackageBuilder,
 * and each batch becomes one UploadContactInfoRequest sent by sendPacket. Before a record is sent,
 * its local id is swapped for a mapped id from the helper. Contact group references are translated
 * through the group mappings made earlier. After the upload, the group and contact downloads run,
 * the server mappings are removed, and onDispatchMapping later writes the collected mappings with
 * writing progress.
 */
package com.evlevio.pim.proto.impl;

import com.evlevio.pim.proto.ProgressListener;
import com.evlevio.pim.proto.Session;
import com.evlevio.pim.proto.SplitPackageBuilder;
import com.evlevio.pim.proto.SyncListener;
import com.britero.synclib.proto.executer.Packet;
import com.evlevio.pim.proto.executer.command.CommandAdapter;
import com.evlevio.pim.proto.executer.command.SlowSyncCommand;
import com.google.inject.Inject;
import com.google.protobuf.GeneratedMessage;
import com.galdador.foundation.lang.utils.StringUtils;
import com.galdador.foundation.net.HttpTemplateFactory;

import dalvavex.proto.ContactProto;
import dalvavex.proto.message.SyncUploadContactProto;
import dalvavex.proto.message.UploadContactInfoProto;

import java.util.ArrayList;
import java.util.List;

public class SlowSyncStep extends MappingStepSupport {
    
    @Inject
    protected SlowSyncStep(HttpTemplateFactory httpTemplateFactory) {
        super(httpTemplateFactory);
    }
    
    @Override
    protected void onPreExecute(final SyncListener syncListener) {
        // Runs before onExecute, so the putToClient…Mapping calls made while packaging work on a
        // mapping session started here.
        helper.mappingSessionInitialize();
    }
    
    @Override
    protected void onExecute(final Session session, final SyncListener syncListener) {
        // Ignores its own size and total and reports 1% of the helper's total as uploaded: with
        // 250 items this is onUpload(2, 250), since (int)(2.5) is 2.
        ProgressListener progressListener = new ProgressListener() {
            @Override
            public void onProgress(int size, int total) {
                int count = helper.getTotalCount();
                syncListener.onUpload((int)(count * 0.01), count);
            }
        };
        
        // The upload phase declares a task share of 30 before any progress is reported.
        int taskPercent = 30;
        syncListener.setTaskPercent(taskPercent);
        
        List<Long> groupIds = cacheManager.findAllGroupIds();
        List<Long> rawContactIds = cacheManager.findAllRawContactIds();
        // Total work is groups plus contacts, so 3 groups and 47 contacts give a counter of 50.
        // sendPacket compares against this total to decide which packet is the last.
        helper.createCounter(groupIds.size() + rawContactIds.size(), 1);
        
        // The client-sent figure is recorded from the planned total before any packet goes out.
        session.getSyncReport().setClientSent(helper.getTotalCount());
        // buildContact adds each uploaded contact id to this list, so it is cleared first and
        // holds only this run's ids.
        session.getDownloadList().getPortraitIds().clear();
        
        // With nothing to upload, the else branch still sends one empty request. That lets the
        // server see a last packet, because 0 + 0 >= 0 sets noMore.
        if(helper.getTotalCount() > 0) {
            final GroupAndContactReader reader = new GroupAndContactReader(groupIds, rawContactIds);
            new SplitPackageBuilder(buildCancelListener(session.getControl())) {
                @Override
                protected Object next() {
                    // On cancel this returns null, the same value it returns when both reader
                    // calls yield nothing.
                    if (session.getControl().isCancel()) {
                        return null;
                    }
                    syncListener.onUpload(1, helper.getTotalCount());
                    // Contacts are read only once nextGroup returns null, so every group is mapped
                    // before any contact. buildContact can then find a contact's groups through
                    // getClientGroupMappingByValue.
                    GeneratedMessage.Builder builder = reader.nextGroup();
                    if (builder == null) {
                        builder = reader.nextContact();
                    }
                    return builder;
                }
                @Override
                protected boolean forceChangePackage() {
                    return false;
                }
                @Override
                protected void each(List lst) {
                    checkControl(session.getControl());
                    if(!lst.isEmpty()) {
                        // Simulated progress runs only while the blocking send of this batch is in
                        // progress.
                        SimulateProgress simulateProgress = buildSimulateProgress(progressListener, session.getControl());
                        simulateProgress.start();
                        UploadContactInfoProto.UploadContactInfoRequest.Builder builder = UploadContactInfoProto.UploadContactInfoRequest.newBuilder();
                        // Items that are neither Group nor Contact builders are left out of the
                        // request.
                        for (Object o : lst) {
                            if(o instanceof ContactProto.Group.Builder) {
                                builder.addGroupInfo(buildGroup((ContactProto.Group.Builder)o));
                            }
                            else if (o instanceof ContactProto.Contact.Builder) {
                                builder.addContactInfo(buildContact((ContactProto.Contact.Builder)o));
                            }
                        }
                        sendPacket(session, syncListener, builder.build());
                        
                        simulateProgress.stopSimulate();
                    }
                }
                private ContactProto.Group.Builder buildGroup(ContactProto.Group.Builder groupBuilder) {
                    // At this point the serverId field holds the local id. It is mapped to a
                    // client id string and parsed back into the same field, so a non-numeric
                    // mapping fails in Integer.valueOf.
                    String clientId = String.valueOf(groupBuilder.getServerId());
                    String clientMinusId = helper.putToClientGroupMapping(clientId);
                    groupBuilder.setServerId(Integer.valueOf(clientMinusId));
                    return groupBuilder;
                }
                private ContactProto.Contact.Builder buildContact(ContactProto.Contact.Builder contactBuilder) {
                    String clientId = String.valueOf(contactBuilder.getServerId());
                    // The portrait list gets the local id before it is overwritten with the mapped
                    // one.
                    session.getDownloadList().getPortraitIds().add(Integer.valueOf(clientId));
                    String clientMinusId = helper.putToClientContactMapping(clientId);
                    contactBuilder.setServerId(Integer.valueOf(clientMinusId));
                    // The group list is rebuilt from mapped ids only. For [5, 0, 9] where only 5
                    // has a mapping, the result holds just 5's mapped id: 0 is skipped as
                    // non-positive and 9 is logged and dropped.
                    if(contactBuilder.getGroupIdCount() > 0) {
                        List<Integer> ids = new ArrayList<Integer>();
                        for (int cid : contactBuilder.getGroupIdList()) {
                            if(cid > 0) {
                                String groupMinusId = helper.getClientGroupMappingByValue(String.valueOf(cid));
                                if(StringUtils.isNotBlank(groupMinusId)) {
                                    logger.debug("step#updateContactGroupId - minusId:{} clientId:{}", groupMinusId, cid);
                                    ids.add(Integer.valueOf(groupMinusId));
                                } else {
                                    logger.error("step#updateContactGroupId unfind groupMinusId at:{} contact:{}", cid, clientId);
                                }
                            }
                        }
                        contactBuilder.clearGroupId();
                        contactBuilder.addAllGroupId(ids);
                    }
                    return contactBuilder;
                }
            }.build(500);
        }
        else {
            // 上传中不包含Contact包
            sendPacket(session, syncListener, UploadContactInfoProto.UploadContactInfoRequest.newBuilder().build());
        }
        // Upload progress is closed before the download phase starts.
        syncListener.onUploadFinish();
        
        // Groups are downloaded before contacts, and the slow-sync server mappings are removed
        // only after both downloads.
        syncDownloadGroup(session.getDownloadList());
        syncDownloadContact(session.getDownloadList());
        slowSyncServerMappingRemove();
        
        // The server-receive figure is the download list total, read after the downloads have run.
        session.getSyncReport().setServerReceive(session.getDownloadList().getTotalCount());
    }

    @Override
    protected void onDispatchMapping(final SyncListener syncListener) {
        // Forwards each mapping-write progress step unchanged to onWriting, then signals the end
        // of writing.
        updateMapping(true, new ProgressListener() {
            @Override
            public void onProgress(int size, int total) {
                syncListener.onWriting(size, total);
            }
        });
        syncListener.onWritingFinish();
    }

    @Override
    protected void onComplete(final SyncListener syncListener) {
    }

    private void sendPacket(final Session session, final SyncListener syncListener, final UploadContactInfoProto.UploadContactInfoRequest request) {
        boolean noMore = false;
        // The current count still excludes this request, so the test is whether this packet
        // reaches the total. With total 1200, 1000 already sent and 200 in this request, 1200 >=
        // 1200 marks it as the last packet.
        if ((helper.getCurrentCount() + request.getGroupInfoCount() + request.getContactInfoCount()) >= helper.getTotalCount()) {
            // 已经是最后一个包了
            noMore = true;
        }
        Packet packet = new Packet(Packet.MethodType.POST, session.getEnvironment().getSlowSyncUrl());
        SlowSyncCommand command = new SlowSyncCommand(syncManager, getHttpTemplate(), packet);
        // The adapter supplies the prepared request and parses the response's mapping data once
        // the command completes.
        command.setAdapter(new CommandAdapter<UploadContactInfoProto.UploadContactInfoRequest, SyncUploadContactProto.SyncUploadContactResponse>() {
            @Override
            public UploadContactInfoProto.UploadContactInfoRequest prepare() {
                return request;
            }
            @Override
            public void onComplete(SyncUploadContactProto.SyncUploadContactResponse response) {
                logger.debug("step#uploadContact sessionId:{}/{}", response.getSessionId(), session.getAuthentication().getSessionId());
                parseSyncUploadContactResponse(response);
                logger.debug("step#slowSync parseResponse mapping group:{} contact:{}", response.getGroupMappingInfoCount(), response.getContactMappingInfoCount());
                logger.debug("step#slowSync parseResponse group:{}/{}", response.getUpdatedGroupIdCount(), response.getDeletedGroupIdCount());
                logger.debug("step#slowSync parseResponse contact:{}/{}", response.getUpdatedContactIdCount(), response.getDeletedContactIdCount());
            }
        });
        // The cookie carries the authentication, this packet's index and the last-packet flag.
        command.setCookie(session.getAuthentication(), helper.getIndex(), noMore);
        command.execute();
        // The session id is replaced only when the command returns a non-blank one.
        if(StringUtils.isNotBlank(command.getSessionId())) {
            session.getAuthentication().setSessionId(command.getSessionId());
        }
        // Counts advance only after execute, so the next call's last-packet test includes this
        // request's groups and contacts.
        helper.increateCurrentCount(request.getGroupInfoCount());
        helper.increateCurrentCount(request.getContactInfoCount());
        
        // The package index advances once per sent packet and is read by setCookie on the next
        // call.
        helper.increatePackageIndex();
        
        if(!session.isCancel()) {
        }
    }
    
}
