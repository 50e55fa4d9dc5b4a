/*
 * Runs one SMS sync exchange. It gathers the local messages, sends each one's guid and locked flag
 * to the server in a single POST, and then acts on the server's reply. The reply lists guids to
 * upload, to download and to delete, plus favourite flags to apply. Upload is skipped in
 * DOWNLOAD_SMS mode and download queuing is skipped in UPLOAD_SMS mode, while deletes and lock
 * updates run in every mode. The smses set is built once and shared by the request builder and
 * every reply handler, so all guids in the reply are resolved against that one snapshot.
 */
package com.britero.synclib.proto.impl;

import android.database.Cursor;

import com.britero.foundation.share.model.ShortMessage;
import com.britero.foundation.sqlite.CursorTemplate;
import com.britero.pim.share.model.NameAndValue;
import com.britero.synclib.proto.Session;
import com.britero.synclib.proto.SyncStepListener;
import com.britero.synclib.proto.executer.Packet;
import com.britero.synclib.proto.executer.command.CommandAdapter;
import com.britero.synclib.proto.executer.command.SyncSmsCommand;
import com.galdador.foundation.apache.lang.StringUtils;
import com.galdador.foundation.lang.Closure;
import com.galdador.foundation.net.HttpTemplateFactory;

import dalvavex.proto.BaseTypeProto;
import dalvavex.proto.message.SyncSmsProto;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class SyncSmsStep extends BaseSmsStep {

    protected SyncSmsStep(HttpTemplateFactory httpTemplateFactory) {
        super(httpTemplateFactory);
    }

    @Override
    protected void onPreExecute(SyncStepListener syncStepListener) {
    }

    @Override
    protected void onExecute(final Session session, final SyncStepListener syncStepListener) throws Exception {
        // Reports 20 percent before any work is done; uploadSmses raises it to 50 only when there
        // is something to upload.
        syncStepListener.setTaskPercent(20);

        // 计算出差异的短信列表
        Cursor smsCursor = syncShortMessageManager.findAllSms();
        final Set<ShortMessage> smses = new HashSet<ShortMessage>();
        // Each row is converted and passed to identity with the account number and the set
        // gathered so far, and it joins the set only when identity returns true. checkControl runs
        // on every row so that a stop request can interrupt a long scan.
        CursorTemplate.each(smsCursor, new Closure<Cursor>() {
            @Override
            public void execute(Cursor cursor) {
                checkControl(session);
                ShortMessage shortMessage = syncShortMessageManager.toShortMessage(cursor);
                boolean finded = syncShortMessageManager.identity(session.getAuthentication().getNumber(),
                        shortMessage, smses);
                if (finded) {
                    smses.add(shortMessage);
                }
            }
        });

        // The counter total is the number of kept messages, and onUpload reports against it while
        // the request is built.
        this.helper.createCounter(smses.size(), 1);

        // A single POST carries the whole summary list; this step does not split it into packages.
        Packet packet = new Packet(Packet.MethodType.POST, session.getEnvironment().getSyncSmsUrl());
        SyncSmsCommand command = new SyncSmsCommand(this.syncManager, this.getHttpTemplate(), packet);
        command.setAdapter(new CommandAdapter<SyncSmsProto.SyncSmsRequest, SyncSmsProto.SyncSmsResponse>() {
            @Override
            public SyncSmsProto.SyncSmsRequest prepare() {
                SyncSmsProto.SyncSmsRequest.Builder builder = SyncSmsProto.SyncSmsRequest.newBuilder();
                // The request type is set once, before the summaries, so an empty set still sends
                // it. With any mode other than UPLOAD_SMS or DOWNLOAD_SMS no type is set.
                if (Session.SyncMode.UPLOAD_SMS == session.getEnvironment().getSyncMode()) {
                    builder.setType(SyncSmsProto.SyncSmsRequestType.BACKUP);

                } else if (Session.SyncMode.DOWNLOAD_SMS == session.getEnvironment().getSyncMode()) {
                    builder.setType(SyncSmsProto.SyncSmsRequestType.RECOVER);
                }
                // Iteration follows HashSet order, so summaries reach the server in no fixed
                // order, and progress is reported one message at a time.
                for (ShortMessage shortMessage : smses) {
                    checkControl(session);
                    builder.addSmsSummary(BaseTypeProto.SmsSummary.newBuilder().setId(shortMessage.getGuid())
                            .setIsFavourite(shortMessage.isLocked()));
                    syncStepListener.onUpload(1D, helper.getTotalCount());
                    logger.debug("step#smsSummary guid:{} locked:{}", shortMessage.getGuid(), shortMessage.isLocked());
                }

                return builder.build();
            }

            @Override
            public void onComplete(SyncSmsProto.SyncSmsResponse response) {
                // 上传短信上传数据
                syncStepListener.onUploadFinish();

                // Reply ids are copied into sets so each membership test is a hash lookup, and
                // duplicate ids in the reply collapse into one.
                Set<String> uploadIds = new HashSet<String>(response.getUploadIdList());
                Set<ShortMessage> uploadSmses = findShortMessage(uploadIds, smses);
                Set<String> deleteIds = new HashSet<String>(response.getDeleteIdList());
                // Every mode except UPLOAD_SMS queues the download guids on the session for a
                // later step and records how many there are as received.
                if (Session.SyncMode.UPLOAD_SMS != session.getEnvironment().getSyncMode()) {
                    // 计算下载短信内容
                    session.getDownloadList().getSmsGuids().addAll(response.getDownloadIdList());
                    session.getSyncReport().setServerReceive(response.getDownloadIdList().size());
                }
                // Every mode except DOWNLOAD_SMS uploads the local messages the server asked for
                // and counts them as sent.
                if (Session.SyncMode.DOWNLOAD_SMS != session.getEnvironment().getSyncMode()) {
                    session.getSyncReport().setClientSent(uploadSmses.size());
                    uploadSmses(session, syncStepListener, uploadSmses);
                }

                // Deletion and lock updates run whatever the mode, after any upload.
                deleteSmses(session, syncStepListener, deleteIds, smses);

                updateSmsLock(smses, response.getUpdateFavouriteList());
            }

            @Override
            public void onComplete(byte[] data) {
            }
        });
        command.setCookie(session.getAuthentication());
        command.execute(buildCancelListener(session.getControl()));
    }

    @Override
    protected void onDispatchMapping(SyncStepListener syncStepListener) {
    }

    @Override
    protected void onComplete(SyncStepListener syncStepListener) {
    }

    /**
     * Maps each favourite summary in the reply back to a local message id by guid. A guid that
     * matches no message in the snapshot yields -1 and is dropped. The local id, as a string,
     * becomes the name and the favourite flag becomes the value, and the whole set goes to
     * updateLocks in one call, even when it is empty.
     */
    private void updateSmsLock(Set<ShortMessage> smses, List<BaseTypeProto.SmsSummary> smsSummaries) {
        Set<NameAndValue<Boolean>> favourites = new HashSet<NameAndValue<Boolean>>();
        for (BaseTypeProto.SmsSummary smsSummary : smsSummaries) {
            Long smsId = getShortMessageMessageIdByGuid(smses, smsSummary.getId());
            if (smsId > 0) {
                NameAndValue<Boolean> favorite = new NameAndValue<Boolean>();
                favorite.setName(String.valueOf(smsId));
                favorite.setValue(smsSummary.getIsFavourite());
                favourites.add(favorite);
            }
        }
        this.syncShortMessageManager.updateLocks(favourites);
    }

    private void uploadSmses(Session session, SyncStepListener syncStepListener, Set<ShortMessage> smses) {
        // An empty upload set leaves the percent unchanged and sends nothing.
        if (smses.size() > 0) {
            syncStepListener.setTaskPercent(50);
            uploadSmsesSend(session, syncStepListener, smses);
        }
    }

    /**
     * Collects the local id of every snapshot message whose guid the server listed for deletion.
     * onInit is called once per message, whether or not it is deleted, so progress covers the
     * whole snapshot. onInitFinish runs even for an empty set, while onClear and the batch delete
     * run only when something matched.
     */
    private void deleteSmses(Session session, SyncStepListener syncStepListener, Set<String> deleteIds,
            Set<ShortMessage> smses) {
        Set<Long> deleteSmses = new HashSet<Long>();
        for (ShortMessage shortMessage : smses) {
            checkControl(session);
            if (deleteIds.contains(shortMessage.getGuid())) {
                // 删除
                deleteSmses.add(shortMessage.getId());
                logger.debug("step#deleteSms guid:{}", shortMessage.getId());
            }
            syncStepListener.onInit(1, smses.size());
        }
        syncStepListener.onInitFinish();
        if (deleteSmses.size() > 0) {
            syncStepListener.onClear();
            this.syncShortMessageManager.batchDeleteSms(deleteSmses);
        }
    }

    /**
     * Returns the subset of the snapshot whose guids appear in uploadIds; any guid the server
     * lists without a matching local message is ignored.
     */
    private Set<ShortMessage> findShortMessage(Set<String> uploadIds, Set<ShortMessage> smses) {
        Set<ShortMessage> uploadSmses = new HashSet<ShortMessage>();
        for (ShortMessage shortMessage : smses) {
            if (uploadIds.contains(shortMessage.getGuid())) {
                uploadSmses.add(shortMessage);
                logger.debug("step#findShortMessage guid:{}", shortMessage.getGuid());
            }
        }
        return uploadSmses;
    }

    /**
     * Linear scan by guid. A return of -1 means no match, and updateSmsLock skips it through its
     * greater-than-zero test.
     */
    private Long getShortMessageMessageIdByGuid(Set<ShortMessage> smses, String guid) {
        for (ShortMessage shortMessage : smses) {
            if (StringUtils.equals(guid, shortMessage.getGuid())) {
                return shortMessage.getId();
            }
        }
        return -1L;
    }
}
