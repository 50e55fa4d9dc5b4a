/*
 * Uploads all local groups and contacts to the server in packages and records the ids the server
 * returns. onPreExecute sizes the counter from the group and contact counts. onExecute sends
 * groups first and then contacts through a SplitPackageBuilder, or a single empty request when
 * there is nothing to send, and onDispatchMapping then runs updateMapping. Before sending, each
 * local id is replaced by a temporary id kept in the helper's client mapping, and each contact's
 * group ids are rewritten to the temporary group ids. The helper's current count and package index
 * advance after every request, and they decide which request is marked final.
 */
package com.britero.synclib.proto.impl;

import com.google.protobuf.GeneratedMessageLite;
import com.britero.foundation.share.model.NameCard;
import com.britero.synclib.proto.ProgressListener;
import com.britero.synclib.proto.Session;
import com.britero.synclib.proto.SplitPackageBuilder;
import com.britero.synclib.proto.SyncStepListener;
import com.britero.synclib.proto.executer.Packet;
import com.britero.synclib.proto.executer.command.CommandAdapter;
import com.britero.synclib.proto.executer.command.UploadContactCommand;
import com.galdador.foundation.apache.lang.StringUtils;
import com.galdador.foundation.net.HttpTemplateFactory;

import dalvavex.proto.ContactProto;
import dalvavex.proto.message.UploadContactInfoProto;

import java.util.ArrayList;
import java.util.List;

public class UploadContactStep extends MappingStepSupport {

    protected UploadContactStep(HttpTemplateFactory httpTemplateFactory) {
        super(httpTemplateFactory);
    }

    @Override
    protected void onPreExecute(SyncStepListener syncStepListener) {
        this.helper.mappingSessionInitialize();
        int groupCount = this.addressBookManager.getAllGroupLength();
        int contactCount = this.addressBookManager.getAllContactLength();
        // The total counts one unit per group and per contact; onUpload(0, total) shows that total
        // before any data is read.
        this.helper.createCounter(groupCount + contactCount, 1);
        syncStepListener.onUpload(0, this.helper.getTotalCount());
    }

    @SuppressWarnings({ "rawtypes", "unchecked" })
    @Override
    protected void onExecute(final Session session, final SyncStepListener syncStepListener) {
        session.getSyncReport().setClientSent(this.helper.getTotalCount());
        this.syncAdapter.numberOfClientChanges(this.helper.getTotalCount());
        // buildContact refills the portrait ids, one per uploaded contact, so any ids left over
        // from an earlier run are removed first.
        session.getDownloadList().getPortraitIds().clear();
        // With nothing to send, one empty request is still posted, and sendPacket marks it final
        // because 0 + 0 >= 0.
        if (helper.getTotalCount() > 0) {
            sendGroupAndContactPacket(session, syncStepListener);
        } else {
            sendPacket(session, syncStepListener, UploadContactInfoProto.UploadContactInfoRequest.newBuilder().build());
        }

        // The received count is the helper's mapping total once all packages have been sent.
        session.getSyncReport().setServerReceive(this.helper.getMappingsTotalCount());
        syncStepListener.onUploadFinish();
    }

    @Override
    protected void onDispatchMapping(final SyncStepListener syncStepListener) {
        // Writing progress from updateMapping is forwarded to the listener.
        this.updateMapping(true, new ProgressListener() {
            @Override
            public void onProgress(int cur, int total) {
                syncStepListener.onWriting(cur, total);
            }
        });
        syncStepListener.onWritingFinish();
    }

    @Override
    protected void onComplete(SyncStepListener syncStepListener) {
    }

    // 分包发送联系人列表
    private void sendGroupAndContactPacket(final Session session, final SyncStepListener syncStepListener) {
        syncStepListener.setTaskPercent(100);
        // next drains groups before contacts, so buildGroup has stored every group's temporary id
        // before any contact that references it is built.
        final GroupAndContactReader reader = new GroupAndContactReader(cacheManager.findAllGroupIds(false),
                this.cacheManager.findAllRawContactIds(false));
        // Packages are built with a size argument of 5000, and forceChangePackage never forces an
        // early split.
        new SplitPackageBuilder(this.buildCancelListener(session.getControl())) {
            @Override
            protected Object next() {
                checkControl(session);
                GeneratedMessageLite.Builder object = reader.nextGroup();
                if (object != null) {
                    syncStepListener.onUpload(1D, helper.getTotalCount());
                } else {
                    object = reader.nextContact();
                    if (object != null) {
                        syncStepListener.onUpload(1D, helper.getTotalCount());
                    }
                }
                return object;
            }

            @Override
            protected boolean forceChangePackage() {
                return false;
            }

            @Override
            protected void each(@SuppressWarnings("rawtypes") List lst) {
                checkControl(session);
                if (!lst.isEmpty()) {
                    UploadContactInfoProto.UploadContactInfoRequest.Builder builder = UploadContactInfoProto.UploadContactInfoRequest.newBuilder();
                    for (Object object : lst) {
                        if (object instanceof ContactProto.Group.Builder) {
                            ContactProto.Group.Builder group = buildGroup(((ContactProto.Group.Builder) object));
                            builder.addGroupInfo(group);
                        } else if (object instanceof ContactProto.Contact.Builder) {
                            ContactProto.Contact.Builder contact = buildContact(((ContactProto.Contact.Builder) object));
                            builder.addContactInfo(contact);
                        }
                    }
                    // The business card is attached only when a card exists and isFirst() is true,
                    // and the download list is then flagged to fetch it.
                    ContactProto.Contact.Builder myCard = syncDataManager.getMyNameCard();
                    if (myCard != null && isFirst()) {
                        session.getDownloadList().setHasNamecard(true);
                        builder.setBusinessCard(myCard.build());
                    }
                    sendPacket(session, syncStepListener, builder.build());
                }
            }

            // Rewrites the contact in place. Its local id goes into the portrait list and the
            // client mapping, and the returned temporary id replaces serverId. Group ids above
            // zero are translated through the group mapping; an id with no mapping is logged and
            // dropped, and an id of zero or less is dropped silently. Example: if the mapping
            // holds 12 for value 7, the group list [7, 0] becomes [12].
            private ContactProto.Contact.Builder buildContact(ContactProto.Contact.Builder contact) {
                String contactId = String.valueOf(contact.getServerId());
                session.getDownloadList().getPortraitIds().add(Integer.valueOf(contactId));
                String temporaryContactId = helper.putToClientContactMapping(contactId);
                // Integer.valueOf throws NumberFormatException if the mapping returns a
                // non-numeric id.
                contact.setServerId(Integer.valueOf(temporaryContactId));

                if (contact.getGroupIdCount() > 0) {
                    // 更新群组ID(本地数据库的groupId 和 服务器组id不一定相同，这里关联)
                    List<Integer> groupIds = new ArrayList<Integer>();
                    for (int groupId : contact.getGroupIdList()) {
                        if (groupId > 0) {
                            String minusId = helper.getClientGroupMappingByValue(String.valueOf(groupId));
                            if (StringUtils.isNotBlank(minusId)) {
                                logger.debug("step#updateContactGroupId - minusId:{} clientId:{}", minusId, groupId);
                                groupIds.add(Integer.valueOf(minusId));
                            } else {
                                logger.error("step#updateContactGroupId unfind groupMinusId at:{} contact:{}",
                                        groupId, contactId);
                            }
                        }
                    }
                    // The list is cleared and refilled so that unmapped ids do not survive.
                    contact.clearGroupId();
                    contact.addAllGroupId(groupIds);
                }
                return contact;
            }

            // Performs the same id swap for a group, without any portrait or membership handling.
            private ContactProto.Group.Builder buildGroup(ContactProto.Group.Builder group) {
                String groupId = String.valueOf(group.getServerId());
                String temporaryGroupId = helper.putToClientGroupMapping(groupId);
                group.setServerId(Integer.valueOf(temporaryGroupId));
                return group;
            }
        }.build(5000);
    }

    @SuppressWarnings("unchecked")
    private void sendPacket(final Session session, final SyncStepListener syncStepListener,
            final UploadContactInfoProto.UploadContactInfoRequest request) {
        // isFinish becomes true when this request brings the sent count up to the total. Example:
        // total 12000, current 10000 and a request of 2000 items gives 12000 >= 12000, so the
        // cookie marks it as the last package.
        checkControl(session);
        boolean isFinish = false;
        if (helper.getCurrentCount() + request.getGroupInfoCount() + request.getContactInfoCount() >= helper
                .getTotalCount()) {
            isFinish = true;
        }

        Packet packet = new Packet(Packet.MethodType.POST, session.getEnvironment().getUploadContactUrl());
        UploadContactCommand command = new UploadContactCommand(this.syncManager, this.getHttpTemplate(), packet);
        command.setAdapter(new CommandAdapter<UploadContactInfoProto.UploadContactInfoRequest, UploadContactInfoProto.UploadContactInfoResponse>() {
            @Override
            public UploadContactInfoProto.UploadContactInfoRequest prepare() {
                return request;
            }

            @Override
            public void onComplete(UploadContactInfoProto.UploadContactInfoResponse response) {
                // Server mappings from each package are added to the helper, so they accumulate
                // across packages.
                helper.putAllToGroupMappings(response.getGroupMappingInfoList());
                helper.putAllToContactMappings(response.getContactMappingInfoList());
                
                logger.debug(" step# getBusinessCardVersion " + response.getBusinessCardVersion());
                // A positive card version is stored on the local name card, which is created empty
                // if none exists. The saved string is getNameCardVersion(), then '#', then the
                // server version; for example, 3 and 8 give "3#8".
                if (response.getBusinessCardVersion() > 0) {
                    NameCard nameCard = syncMediaFileManager.findNameCard();
                    if (nameCard == null) {
                        nameCard = new NameCard();
                    }
                    nameCard.getContact().setVersion(response.getBusinessCardVersion());
                    syncMediaFileManager.saveNameCardFile(nameCard);
                    syncManager.setMycardVersion(nameCard.getNameCardVersion()
                            + "#" + response.getBusinessCardVersion());
                }

            }

            @Override
            public void onComplete(byte[] data) {
            }
        });
        // The cookie carries the package index, read before it is incremented below, and the final
        // flag.
        command.setCookie(session.getAuthentication(), this.helper.getIndex(), isFinish);
        command.execute(buildCancelListener(session.getControl()));

        // A non-blank session id from the command replaces the one on the authentication, so later
        // packages send it.
        if (StringUtils.isNotBlank(command.getSessionId())) {
            session.getAuthentication().setSessionId(command.getSessionId());
        }

        // 实际已经同步的数量
        helper.increateCurrentCount(request.getGroupInfoCount()); // 发送组
        helper.increateCurrentCount(request.getContactInfoCount()); // 发送联系人
        helper.increatePackageIndex();
        if (session.isCancel()) {
        }
    }

}
