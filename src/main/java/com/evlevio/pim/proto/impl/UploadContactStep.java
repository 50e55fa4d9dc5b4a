/*
 * Uploads every device group and contact to the server in packets. onPreExecute starts a mapping
 * session and a counter sized to groups plus contacts. onExecute either splits the items into
 * packets or sends one empty request, and records the sent and received counts in the sync report.
 * onDispatchMapping then writes the mappings back with progress. Before sending, each local id is
 * swapped for a placeholder id from helper, and a contact's group ids are mapped to the same
 * placeholders. The server's replies add mappings to helper, and the client id of every uploaded
 * contact goes into the session's download portrait-id list.
 */
package com.evlevio.pim.proto.impl;

import com.evlevio.pim.proto.ProgressListener;
import com.evlevio.pim.proto.Session;
import com.evlevio.pim.proto.SplitPackageBuilder;
import com.evlevio.pim.proto.SyncListener;
import com.britero.synclib.proto.executer.Packet;
import com.evlevio.pim.proto.executer.command.CommandAdapter;
import com.evlevio.pim.proto.executer.command.UploadContactCommand;
import com.google.inject.Inject;
import com.galdador.foundation.lang.utils.StringUtils;
import com.galdador.foundation.net.HttpTemplateFactory;

import dalvavex.proto.ContactProto;
import dalvavex.proto.message.UploadContactInfoProto;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 上传联系人
 */
public class UploadContactStep extends MappingStepSupport {

    @Inject
    protected UploadContactStep(HttpTemplateFactory httpTemplateFactory) {
        super(httpTemplateFactory);
    }

    @Override
    protected void onPreExecute(SyncListener syncListener) {
        // 初始化映射
        helper.mappingSessionInitialize();

        int groupCount = getAndroidContactManager().getAllGroupLength();
        int contactCount = getAndroidContactManager().getAllContactLength();
        // The counter total is groups plus contacts. With 3 groups and 40 contacts the total is
        // 43, and the first upload event reports 0 of 43.
        helper.createCounter(groupCount + contactCount, 1);
        // 通知启动上传
        syncListener.onUpload(0, helper.getTotalCount());
    }

    @Override
    protected void onExecute(Session session, SyncListener syncListener) {
        // The client-sent count is the planned total, taken before sending; the server-received
        // count below is the mapping count after all packets.
        session.getSyncReport().setClientSent(helper.getTotalCount());

        // Cleared so the list ends up holding only the client ids of contacts added in
        // buildContact during this run.
        session.getDownloadList().getPortraitIds().clear();
        if (helper.getTotalCount() > 0) {
            // 分包发送联系人与关系组
            sendGroupAndContactPacket(session, syncListener);
        } else {
            // 发送空包
            sendPacket(session, syncListener, UploadContactInfoProto.UploadContactInfoRequest.newBuilder().build());
        }

        session.getSyncReport().setServerReceive(helper.getMappingsTotalCount());

        syncListener.onUploadFinish();
    }

    /**
     * Writes the mappings collected from server responses, forwarding progress as writing
     * progress, then signals that writing is finished.
     */
    @Override
    protected void onDispatchMapping(SyncListener syncListener) {
        // 更新映射
        updateMapping(true, new ProgressListener() {
            @Override
            public void onProgress(int count, int total) {
                syncListener.onWriting(count, total);
            }
        });
        syncListener.onWritingFinish();
    }

    @Override
    protected void onComplete(SyncListener syncListener) {}

    private void sendGroupAndContactPacket(final Session session, final SyncListener syncListener) {
        // The count argument is replaced by 1% of the total on every call. With a total of 1000 it
        // reports 10; with 43, (int) 0.43 gives 0.
        ProgressListener progressListener = new ProgressListener() {
            @Override
            public void onProgress(int count, int total) {
                // 模拟进度每次推进总数的1%
                count = (int) (helper.getTotalCount() * 0.01);
                syncListener.onUpload(count, helper.getTotalCount());
            }
        };

        syncListener.setTaskPercent(100);

        // 创建关系组与联系人读取器
        final GroupAndContactReader reader = new GroupAndContactReader(cacheManager.findAllGroupIds(), cacheManager.findAllRawContactIds());

        // 构建分包
        SplitPackageBuilder builder = new SplitPackageBuilder(buildCancelListener(session.getControl())) {
            // Checks the session control before each item. Groups are returned until the reader
            // has none left, then contacts; null ends the build. Each item reports an upload step
            // of 1.
            @Override
            protected Object next() {
                checkControl(session.getControl());
                Object next = reader.nextGroup();
                if (next != null) {
                    syncListener.onUpload(1, helper.getTotalCount());
                } else {
                    next = reader.nextContact();
                    if (next != null) {
                        syncListener.onUpload(1, helper.getTotalCount());
                    }
                }
                return next;
            }

            @Override
            protected boolean forceChangePackage() {
                // Packets are never forced to break early; only the size passed to build decides
                // the split.
                return false;
            }

            // Called once per packet. The control is checked before anything is sent, and an empty
            // list sends nothing.
            @Override
            protected void each(List list) {
                checkControl(session.getControl());
                if (list.isEmpty()) {
                    return;
                }

                // 开启模拟进度
                SimulateProgress progress = buildSimulateProgress(progressListener, session.getControl());
                progress.start();
                UploadContactInfoProto.UploadContactInfoRequest.Builder request = UploadContactInfoProto.UploadContactInfoRequest.newBuilder();

                Iterator<?> iterator = list.iterator();
                while (iterator.hasNext()) {
                    Object object = iterator.next();
                    // Items that are neither group nor contact builders are left out of the
                    // request.
                    if (object instanceof ContactProto.Group.Builder) {
                        ContactProto.Group.Builder group = buildGroup((ContactProto.Group.Builder) object);
                        request.addGroupInfo(group);
                    } else if (object instanceof ContactProto.Contact.Builder) {
                        ContactProto.Contact.Builder contact = buildContact((ContactProto.Contact.Builder) object);
                        request.addContactInfo(contact);
                    }
                }

                // 发送分包
                sendPacket(session, syncListener, request.build());

                // 停止模拟进度
                progress.stopSimulate();

            }

            // At this point serverId holds the local group id. helper records it and returns the
            // placeholder that replaces it, which the server's mapping reply links back.
            private ContactProto.Group.Builder buildGroup(ContactProto.Group.Builder group) {
                String clientId = String.valueOf(group.getServerId());
                String minusId = helper.putToClientGroupMapping(clientId);
                // 替换联系人组id
                group.setServerId(Integer.valueOf(minusId));
                return group;
            }

            private ContactProto.Contact.Builder buildContact(ContactProto.Contact.Builder contact) {
                String clientId = String.valueOf(contact.getServerId());

                // The contact's local id is queued for portrait download before serverId is
                // overwritten with the placeholder.
                session.getDownloadList().getPortraitIds().add(Integer.valueOf(clientId));

                String minusId = helper.putToClientContactMapping(clientId);
                // 替换联系人id
                contact.setServerId(Integer.valueOf(minusId));
                // 替换联系人的组id
                if (contact.getGroupIdCount() > 0) {
                    List<Integer> groupIds = new ArrayList<Integer>();
                    Iterator<Integer> groupIdIter = contact.getGroupIdList().iterator();
                    while (groupIdIter.hasNext()) {
                        Integer groupClientId = groupIdIter.next();
                        // Group ids of zero or below are dropped, and ids with no placeholder are
                        // logged and dropped. Groups [5, 0, 9], with only 5 mapped to -1, become
                        // [-1].
                        if (groupClientId > 0) {
                            String groupMinusId = helper.getClientGroupMappingByValue(String.valueOf(groupClientId));

                            if (StringUtils.isNotBlank(groupMinusId)) {
                                logger.debug("step#updateContactGroupId - minusId:{} clientId:{}", groupMinusId, groupClientId);
                                groupIds.add(Integer.valueOf(groupMinusId));
                            } else {
                                logger.error("step#updateContactGroupId unfind groupMinusId at:{} contact:{}", groupClientId, clientId);
                            }
                        }
                    }
                    contact.clearGroupId();
                    contact.addAllGroupId(groupIds);
                }
                return contact;
            }
        };
        // Starts reading and sending, passing 500 to SplitPackageBuilder as the split size.
        builder.build(500);
    }

    /**
     * This packet is the last when the items already sent plus its own reach the total. For
     * example, 1000 sent plus 200 here against 1200 gives true. The cookie carries the
     * authentication, the current package index and this flag.
     */
    private void sendPacket(Session session, SyncListener syncListener, final UploadContactInfoProto.UploadContactInfoRequest request) {
        checkControl(session.getControl());

        boolean lastPackage = false;
        if (helper.getCurrentCount() + request.getGroupInfoCount() + request.getContactInfoCount() >= helper.getTotalCount()) {
            // 最后一包
           lastPackage = true;
        }

        Packet packet = new Packet(Packet.MethodType.POST, session.getEnvironment().getUploadContactUrl());
        UploadContactCommand command = new UploadContactCommand(syncManager, getHttpTemplate(), packet);

        command.setAdapter(new CommandAdapter<UploadContactInfoProto.UploadContactInfoRequest, UploadContactInfoProto.UploadContactInfoResponse>() {
            @Override
            public UploadContactInfoProto.UploadContactInfoRequest prepare() {
                return request;
            }

            @Override
            public void onComplete(UploadContactInfoProto.UploadContactInfoResponse result) {
                // Group and contact mappings from each reply are merged into helper; they feed the
                // mapping count and the later mapping write.
                helper.putAllToGroupMappings(result.getGroupMappingInfoList());
                helper.putAllToContactMappings(result.getContactMappingInfoList());
            }
        });
        command.setCookie(session.getAuthentication(), helper.getIndex(), lastPackage);
        command.execute();

        // A session id returned by the server replaces the one in the session authentication, so
        // it is used by the packets that follow.
        if (StringUtils.isNotBlank(command.getSessionId())) {
            session.getAuthentication().setSessionId(command.getSessionId());
        }

        // 递增已发送数与包序号
        helper.increateCurrentCount(request.getGroupInfoCount());
        helper.increateCurrentCount(request.getContactInfoCount());
        helper.increatePackageIndex();

        if (!session.isCancel()) {
        }

    }

}
