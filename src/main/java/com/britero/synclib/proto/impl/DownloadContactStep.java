/*
 * Pulls the contacts, groups, business card and portraits named by the session's download list
 * from the server and passes them to a ContactDispatcher and the media file manager. doExecute
 * drains group ids, then contact ids, through a SplitPackageBuilder whose each() sends every
 * gathered list as one contact request via requestData. requestPortraitData first asks the server
 * which portraits were deleted or must be fetched, rewrites the session's portrait ids from the
 * reply, then downloads them. The dispatcher calls run in order: initalize, pushData per response,
 * clearData, writeMappings. Instance state firstPackage is shared by all request adapters.
 */
package com.britero.synclib.proto.impl;

import android.graphics.BitmapFactory;

import com.britero.foundation.share.cache.model.ContactCacheItem;
import com.britero.foundation.share.contact.model.Contact;
import com.britero.foundation.share.model.NameCard;
import com.britero.synclib.proto.Session;
import com.britero.synclib.proto.SplitPackageBuilder;
import com.britero.synclib.proto.SyncStepListener;
import com.britero.synclib.proto.builder.ContactDispatcher;
import com.britero.synclib.proto.executer.Packet;
import com.britero.synclib.proto.executer.command.CommandAdapter;
import com.britero.synclib.proto.executer.command.DownloadPortraitCommand;
import com.britero.synclib.proto.executer.command.SyncDownloadContactCommand;
import com.britero.synclib.proto.executer.command.SyncPortraitCommand;
import com.britero.synclib.proto.model.SyncItem;
import com.britero.synclib.proto.model.SyncReport;
import com.galdador.foundation.net.HttpTemplateFactory;

import dalvavex.proto.BaseTypeProto;
import dalvavex.proto.ContactProto;
import dalvavex.proto.message.DownloadPortraitProto;
import dalvavex.proto.message.SyncDownloadContactProto;
import dalvavex.proto.message.SyncPortraitProto;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class DownloadContactStep extends BaseStep {
    /**
     * Reset to false at the start of each doExecute. It becomes true only after a response has
     * carried the business card and the card was saved; until then every contact request asks for
     * the card and every response is checked for it.
     */
    private boolean firstPackage = false;
    /**
     * Created once per step instance and reused across executions; doExecute calls initalize
     * before any data is pushed.
     */
    private ContactDispatcher contactDispatcher;

    protected DownloadContactStep(HttpTemplateFactory factory) {
        super(factory);
        contactDispatcher = new ContactDispatcher();
    }

    @Override
    protected void doExecute(final Session session, final SyncStepListener syncStepListener) throws Exception {
        syncStepListener.setTaskPercent(100);
        contactDispatcher.initalize();
        firstPackage = false;
        // Copies the ids into sets so next() can remove them as they are consumed without changing
        // the session's lists. Duplicate ids collapse, while progress still uses getTotalCount as
        // its total.
        Set<Integer> groupSummary = new HashSet<Integer>();
        Set<Integer> contactSummary = new HashSet<Integer>();
        groupSummary.addAll(session.getDownloadList().getGroupIds());
        contactSummary.addAll(session.getDownloadList().getContactIds());
        session.getSyncReport().setServerReceive(session.getDownloadList().getTotalCount());
        syncAdapter.numberOfClientChanges(session.getDownloadList().getTotalCount());
        // With no group or contact ids, the only possible request is for the business card alone.
        if (session.getDownloadList().getTotalCount() > 0) {
            // The builder pulls items through next() until it returns null and passes lists of
            // them to each(); the listener built from session control lets it react to
            // cancellation.
            new SplitPackageBuilder<SyncItem<SyncItem.SyncType>>(buildCancelListener(session.getControl())) {
                @Override
                protected boolean forceChangePackage() {
                    return false;
                }

                // Hands out every group id before any contact id, removing one id per call and
                // reporting one progress step for it. It returns null once both sets are empty.
                // checkControl runs before each item.
                protected SyncItem<SyncItem.SyncType> next() {
                    checkControl(session);
                    if (groupSummary.size() > 0) {
                        Iterator<Integer> iter = groupSummary.iterator();
                        if (iter.hasNext()) {
                            Integer id = iter.next();
                            iter.remove();
                            syncStepListener.onDownload(1, session.getDownloadList().getTotalCount());
                            return new SyncItem<SyncItem.SyncType>(String.valueOf(id), SyncItem.SyncType.GROUP);
                        }
                    }

                    if (contactSummary.size() > 0) {
                        Iterator<Integer> iter = contactSummary.iterator();
                        if (iter.hasNext()) {
                            Integer id = iter.next();
                            iter.remove();
                            syncStepListener.onDownload(1, session.getDownloadList().getTotalCount());
                            return new SyncItem<SyncItem.SyncType>(String.valueOf(id), SyncItem.SyncType.CONTACT);
                        }
                    }
                    return null;
                }

                // Builds one request from the gathered list, putting group items into groupId and
                // contact items into contactId; the ids are parsed back from the strings that
                // next() created.
                protected void each(List<SyncItem<SyncItem.SyncType>> lst) {
                    checkControl(session);
                    logger.debug("step#syncDownload each:{}", lst.size());
                    SyncDownloadContactProto.SyncDownloadContactRequest.Builder builder = SyncDownloadContactProto.SyncDownloadContactRequest.newBuilder();
                    for (SyncItem<SyncItem.SyncType> item : lst) {
                        if (SyncItem.SyncType.GROUP == item.getValue()) {
                            builder.addGroupId(Integer.valueOf(item.getId()));
                        } else if (SyncItem.SyncType.CONTACT == item.getValue()) {
                            builder.addContactId(Integer.valueOf(item.getId()));
                        }
                    }
                    requestData(session, builder);
                }
            }.build(2000);

        } else if (session.getDownloadList().isHasDownloadMycard()) {
            // This request carries no ids, but prepare still sets the business-card flag because
            // firstPackage is false.
            SyncDownloadContactProto.SyncDownloadContactRequest.Builder builder = SyncDownloadContactProto.SyncDownloadContactRequest.newBuilder();
            requestData(session, builder);
        }

        // Runs after every contact request has completed and before portraits are fetched.
        contactDispatcher.clearData();

        requestPortraitData(session, syncStepListener);

        // Called after the portrait download because storagePortraits passes portrait versions to
        // the dispatcher first.
        contactDispatcher.writeMappings();

        if (!session.isCancel()) {
            session.getSyncReport().setState(SyncReport.State.SUCCESS);
            syncStepListener.onSuccess();
        } else {
            session.getSyncReport().setState(SyncReport.State.CANCELED);
            syncStepListener.onCancel();
        }

        session.getSyncReport().setSyncEndTime(new Date());
        syncDataManager.createReport(session.getSyncReport());

        // The mapping and total timers are closed and the statistics printed on both the success
        // and the cancel path.
        session.getStat().getMappingTime().setEnd();
        session.getStat().getTotalTime().setEnd();
        session.getStat().print();

    }

    /**
     * The empty SyncPortraitRequest lets the server decide what to send; its reply replaces the
     * session's portrait ids and the card-portrait flag, so the branches below use the server's
     * lists rather than the original ones.
     */
    private void requestPortraitData(final Session session, final SyncStepListener syncStepListener) throws Exception {
        SyncPortraitProto.SyncPortraitRequest.Builder builder = SyncPortraitProto.SyncPortraitRequest.newBuilder();
        final SyncPortraitProto.SyncPortraitRequest request = builder.build();
        syncPortrait(session, syncStepListener, request);

        final List<Integer> ids = new ArrayList<Integer>();
        ids.addAll(session.getDownloadList().getPortraitIds());
        if (ids.size() > 0) {
            new SplitPackageBuilder<Integer>(buildCancelListener(session.getControl())) {
                @Override
                protected boolean forceChangePackage() {
                    return false;
                }

                // Takes and removes the first remaining id; when none remain it reports one
                // download step and returns null, which ends the pulling.
                protected Integer next() {
                    Integer next = null;
                    Iterator<Integer> iterator = ids.iterator();
                    if (iterator.hasNext()) {
                        int sid = iterator.next();
                        next = sid;
                        iterator.remove();
                    } else {
                        syncStepListener.onDownload(1, session.getDownloadList().getPortraitIds().size());
                    }
                    return next;
                }

                protected void each(final List<Integer> lst) {
                    Packet packet = new Packet(Packet.MethodType.POST, session.getEnvironment().getDownloadPortraitUrl());
                    DownloadPortraitCommand command = new DownloadPortraitCommand(syncManager, getHttpTemplate(), packet);
                    command.setAdapter(new CommandAdapter<DownloadPortraitProto.DownloadPortraitRequest, DownloadPortraitProto.DownloadPortraitResponse>() {
                        @Override
                        public DownloadPortraitProto.DownloadPortraitRequest prepare() {
                            DownloadPortraitProto.DownloadPortraitRequest.Builder builder = DownloadPortraitProto.DownloadPortraitRequest.newBuilder();
                            builder.addAllSid(lst);
                            // The card-portrait flag is set only on the request for which the
                            // builder's isFirst() holds.
                            if (isFirst()) {
                                builder.setIsRequestBusinessCardPortrait(session.getDownloadList().isDownloadMycardP());
                            }
                            return builder.build();
                        }


                        @Override
                        public void onComplete(DownloadPortraitProto.DownloadPortraitResponse response) {
                            logger.debug("step#downloadPortrait responsePortraitCount:{}", response.getPortraitCount());
                            storagePortraits(session, response, syncStepListener);
                        }

                        @Override
                        public void onComplete(byte[] bytes) {

                        }
                    });
                    command.setCookie(session.getAuthentication());
                    command.execute(buildCancelListener(session.getControl()));
                }
            }.build(12);


        } else if (session.getDownloadList().isDownloadMycardP()) {
            downCardPortrait(session, syncStepListener);
        }

        // Called on every path, even when nothing was downloaded.
        syncStepListener.onDownloadFinish();
    }

    private void downCardPortrait(final Session session, final SyncStepListener syncStepListener) {
        Packet packet = new Packet(Packet.MethodType.POST, session.getEnvironment().getDownloadPortraitUrl());
        DownloadPortraitCommand command = new DownloadPortraitCommand(syncManager, getHttpTemplate(), packet);
        command.setAdapter(new CommandAdapter<DownloadPortraitProto.DownloadPortraitRequest, DownloadPortraitProto.DownloadPortraitResponse>() {
            @Override
            public DownloadPortraitProto.DownloadPortraitRequest prepare() {
                DownloadPortraitProto.DownloadPortraitRequest.Builder builder = DownloadPortraitProto.DownloadPortraitRequest.newBuilder();
                builder.setIsRequestBusinessCardPortrait(true);
                return builder.build();
            }


            @Override
            public void onComplete(DownloadPortraitProto.DownloadPortraitResponse response) {
                storagePortraits(session, response, syncStepListener);
            }

            @Override
            public void onComplete(byte[] bytes) {

            }
        });
        command.setCookie(session.getAuthentication());
        command.execute(buildCancelListener(session.getControl()));
    }

    /**
     * Passes only non-empty JPG portraits to the dispatcher, but counts one writing step for every
     * returned entry. If the card portrait is wanted and is a non-empty JPG, it is decoded to a
     * bitmap and saved, and the card portrait version becomes "<local version>#<server version>".
     * For example, local 3 and server 7 give "3#7". Otherwise the version stays unchanged.
     */
    private void storagePortraits(final Session session, DownloadPortraitProto.DownloadPortraitResponse response, final SyncStepListener syncStepListener) {
        for (DownloadPortraitProto.DownloadPortraitData d : response.getPortraitList()) {
            BaseTypeProto.PortraitData data = d.getPortraitData();
            if (data != null && data.getImageData().size() > 0 && BaseTypeProto.ImageType.JPG == data.getImageType()) {
                contactDispatcher.setContactsPortraitsVer(d);
            }
            syncStepListener.onWriting(1, session.getDownloadList().getPortraitIds().size());
        }
        if (session.getDownloadList().isDownloadMycardP()) {
            DownloadPortraitProto.DownloadPortraitData d = response.getBusinessCardPortrait();
            BaseTypeProto.PortraitData data = d.getPortraitData();
            // A missing saved card is replaced by a new NameCard so its portrait version can still
            // be read.
            NameCard nameCard = syncMediaFileManager.findNameCard();
            if (nameCard == null) {
                nameCard = new NameCard();
            }
            int cardPVersionS = d.getPortraitVersion();
            if (data != null && data.getImageData().size() > 0 && BaseTypeProto.ImageType.JPG == data.getImageType()) {
                syncMediaFileManager.setMycardPhoto(BitmapFactory.decodeByteArray(data.getImageData().toByteArray(), 0, data.getImageData().toByteArray().length));
                syncManager.setMycardPVersion(nameCard.getNameCardPortraitVersion() + "#" + cardPVersionS);
            }
        }
        syncStepListener.onWritingFinish();
    }

    /**
     * Removes the photo of every server-deleted portrait by its cached contact and resets that
     * cache item's photoId and portraitVersion to -1. It then replaces the session's portrait id
     * list with the ids the server says to download.
     */
    private void syncPortrait(final Session session, final SyncStepListener syncStepListener, final SyncPortraitProto.SyncPortraitRequest request) {
        Packet packet_sync_portrait = new Packet(Packet.MethodType.POST,
                session.getEnvironment().getSyncPortraitUrl());
        SyncPortraitCommand syncPortraitCommand = new SyncPortraitCommand(syncManager,
                getHttpTemplate(), packet_sync_portrait);
        syncPortraitCommand.setAdapter(new CommandAdapter<SyncPortraitProto.SyncPortraitRequest, SyncPortraitProto.SyncPortraitResponse>() {
            @Override
            public SyncPortraitProto.SyncPortraitRequest prepare() {
                return request;
            }

            @Override
            public void onComplete(SyncPortraitProto.SyncPortraitResponse response) {
                for (Integer sid : response.getDeletedPortraitIdList()) {
                    // The cache is searched by the server id as a string.
                    Map.Entry<Long, ContactCacheItem> entry = cacheManager.getContactCacheItemEntryByServerId(String.valueOf(sid));
                    ContactCacheItem item = entry.getValue();
                    syncMediaFileManager.removeContactPhoto(entry.getKey());
                    item.setPhotoId(-1);
                    item.setPortraitVersion(-1);
                }
                // The list is cleared before refilling, so ids from the original download list
                // that the server did not return are dropped.
                session.getDownloadList().getPortraitIds().clear();

                logger.debug("step#  getDownloadPortraitIdList  "
                        + response.getDownloadPortraitIdList().toString() + "  hasP "
                        + response.hasIsNeedToDownloadBusinessCardPortrait());
                for (Integer sid : response.getDownloadPortraitIdList()) {
                    session.getDownloadList().getPortraitIds().add(sid);
                }
                // Uses the value of the card-download field from the response.
                session.getDownloadList().setDownloadMycardP(response.getIsNeedToDownloadBusinessCardPortrait());
            }

            @Override
            public void onComplete(byte[] bytes) {

            }
        });
        syncPortraitCommand.setCookie(session.getAuthentication());
        syncPortraitCommand.execute(buildCancelListener(session.getControl()));
    }

    /**
     * Sends one contact request and handles its reply in the raw-bytes callback, because the typed
     * onComplete is empty. The command's timing figures are appended to the session statistics
     * after every call.
     */
    private void requestData(final Session session, final SyncDownloadContactProto.SyncDownloadContactRequest.Builder builder) {
        checkControl(session);
        Packet packet = new Packet(Packet.MethodType.POST, session.getEnvironment().getSyncDownloadContactUrl());
        SyncDownloadContactCommand command = new SyncDownloadContactCommand(syncManager, getHttpTemplate(), packet);
        command.setAdapter(new CommandAdapter<SyncDownloadContactProto.SyncDownloadContactRequest, SyncDownloadContactProto.SyncDownloadContactResponse>() {


            @Override
            public SyncDownloadContactProto.SyncDownloadContactRequest prepare() {
                // While the card has not yet been received, each request asks for it when the
                // download list says the card is needed.
                if (!firstPackage) {
                    builder.setIsRequestBusinessCard(session.getDownloadList().isHasDownloadMycard());
                }
                return builder.build();
            }

            @Override
            public void onComplete(SyncDownloadContactProto.SyncDownloadContactResponse response) {

            }

            @Override
            public void onComplete(byte[] data) {
                checkControl(session);
                SyncDownloadContactProto.SyncDownloadContactResponse response = null;
                try {
                    // Any exception from parsing, dispatching or saving the card is printed and
                    // swallowed, so later packages still run.
                    response = SyncDownloadContactProto.SyncDownloadContactResponse.parseFrom(data);

                    contactDispatcher.pushData(response);

                    if (!firstPackage) {
                        ContactProto.Contact myCard = response.getBusinessCard();
                        // The card is taken only when the response actually contains one and the
                        // download list asked for it.
                        if (response.hasBusinessCard() && session.getDownloadList().isHasDownloadMycard()) {
                            NameCard nameCard = syncMediaFileManager.findNameCard();

                            Contact contact = syncDataManager.transformNamecard(myCard);
                            if (nameCard == null) {
                                nameCard = new NameCard();
                            }
                            nameCard.setContact(contact);
                            logger.debug("step# getVersion " + contact.getVersion());
                            // The stored card version joins the saved card's version and the
                            // server contact's version, for example "2#5".
                            syncManager.setMycardVersion(nameCard.getNameCardVersion() + "#" + contact.getVersion());
                            syncMediaFileManager.saveNameCardFile(nameCard);
                            firstPackage = true;
                        }
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        command.setCookie(session.getAuthentication());
        command.execute(buildCancelListener(session.getControl()));

        // One entry is added to each timing list per request, so their sizes equal the number of
        // contact requests sent.
        session.getStat().getSerializeTimes().add(command.getSerializeTime());
        session.getStat().getExecuteTimes().add(command.getExecuteTime());
        session.getStat().getDeserializeTimes().add(command.getDeserializeTime());
        session.getStat().getExecuteTotalTimes().add(command.getExecuteTotalTime());
    }
}
