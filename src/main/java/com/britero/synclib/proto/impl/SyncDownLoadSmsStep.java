/*
 * Runs the SMS download step of a sync. It reads the local messages into a set, posts an empty
 * SyncSmsRequest to the session's SMS sync URL, and then uses the response. From the response it
 * queues the server's download ids, deletes local messages and applies favourite flags to message
 * locks. Session and listener come in through onExecute, while the pre-execute, mapping and
 * completion hooks do nothing.
 */
package com.britero.synclib.proto.impl;

import android.database.Cursor;

import com.britero.foundation.share.model.ShortMessage;
import com.britero.foundation.sqlite.CursorTemplate;
import com.britero.pim.share.model.NameAndValue;
import com.britero.synclib.proto.Session;
import com.britero.synclib.proto.SyncListener;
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

/**
 * 下载短信。
 */
public class SyncDownLoadSmsStep extends BaseSmsStep {

    protected SyncDownLoadSmsStep(HttpTemplateFactory factory) {
        super(factory);
    }

    @Override
    protected void onPreExecute(final SyncListener listener) {
    }

    @Override
    protected void onExecute(final Session session, final SyncListener listener) throws Exception {
        // Reports 20 percent before the local scan starts.
        listener.setTaskPercent(20);
        final Set<ShortMessage> smses = new HashSet<ShortMessage>();
        CursorTemplate.each(syncShortMessageManager.findAllSms(), new Closure<Cursor>() {
            @Override
            public void execute(Cursor cursor) {
                ShortMessage shortMessage = syncShortMessageManager.toShortMessage(cursor);
                // A message joins the set only when identity(...) accepts it, given the account's
                // number and the messages already collected.
                if (syncShortMessageManager.identity(session.getAuthentication().getNumber(), shortMessage, smses)) {
                    smses.add(shortMessage);
                }
            }
        });
        // The counter is sized by the number of messages collected.
        helper.createCounter(smses.size(), 1);

        Packet packet = new Packet(Packet.MethodType.POST,
                session.getEnvironment().getSyncSmsUrl());

        SyncSmsCommand command = new SyncSmsCommand(syncManager,
                getHttpTemplate(), packet);

        command.setAdapter(new CommandAdapter<SyncSmsProto.SyncSmsRequest, SyncSmsProto.SyncSmsResponse>() {

            @Override
            public SyncSmsProto.SyncSmsRequest prepare() {
                SyncSmsProto.SyncSmsRequest.Builder builder = SyncSmsProto.SyncSmsRequest.newBuilder();
                // No fields are set, so the request sent is empty.
                return builder.build();
            }

            /**
             * 记录需下载的短信，清理本地短信，再更新收藏锁定状态
             */
            @Override
            public void onComplete(SyncSmsProto.SyncSmsResponse t) {

                // In UPLOAD_SMS mode the server's download ids are neither queued nor counted, but
                // deletion and the lock update still run.
                if (Session.SyncMode.UPLOAD_SMS != session.getEnvironment()
                        .getSyncMode()) {
                    session.getDownloadList().getSmsGuids()
                            .addAll(t.getDownloadIdList());
                    session.getSyncReport().setServerReceive(
                            t.getDownloadIdList().size());
                }

                // Deletion runs before the lock update, and updateSmsLock looks ids up in smses,
                // which was read before the request was sent.
                deleteSmses(session, listener);

                updateSmsLock(smses, t.getUpdateFavouriteList());

            }

            @Override
            public void onComplete(byte[] response) {
            }

        });
        command.setCookie(session.getAuthentication());
        // The authentication cookie is set before execute, and the cancel listener is built from
        // the session's control.
        command.execute(buildCancelListener(session.getControl()));

    }

    @Override
    protected void onDispatchMapping(SyncListener listener) {

    }

    @Override
    protected void onComplete(final SyncListener listener) {

    }

    private void updateSmsLock(Set<ShortMessage> smses,
                               List<BaseTypeProto.SmsSummary> smsResponseSummary) {
        Set<NameAndValue<Boolean>> nameAndValueSet = new HashSet<NameAndValue<Boolean>>();
        for (BaseTypeProto.SmsSummary summary : smsResponseSummary) {
            Long id = getShortMessageMessageIdByGuid(smses, summary.getId());
            // Skips summaries whose guid matched no local message (-1). Example: a summary with
            // guid g1 that matches local message 42 with favourite true yields the pair ("42",
            // true).
            if (id > 0) {
                NameAndValue<Boolean> nameAndValue = new NameAndValue<Boolean>();
                nameAndValue.setName(String.valueOf(id));
                nameAndValue.setValue(summary.getIsFavourite());
                nameAndValueSet.add(nameAndValue);
            }
        }
        syncShortMessageManager.updateLocks(nameAndValueSet);
    }

    private void deleteSmses(final Session session,
                             final SyncListener listener) {

        // Control is checked before any listener call or deletion, and again from the closure that
        // deleteSmsByIds invokes.
        checkControl(session);
        listener.onInitFinish();
        listener.onClear();

        final Set<Long> ids = new HashSet<Long>();

        Long start = System.currentTimeMillis();
        syncShortMessageManager.deleteSmsByIds(new Closure<Void>() {

            @Override
            public void execute(Void t) {
                checkControl(session);
            }
        }, ids, true);
        // Logs the deletion's elapsed time in milliseconds.
        logger.debug("@#####@#@#@#@#@# : " + (System.currentTimeMillis() - start));
    }

    private Long getShortMessageMessageIdByGuid(Set<ShortMessage> cacheList,
                                                String id) {
        // Linear scan by guid, where the first match wins.
        for (ShortMessage shortMessage : cacheList) {
            if (StringUtils.equals(id, shortMessage.getGuid())) {
                return shortMessage.getId();
            }
        }
        return -1L;
    }
}
