/*
 * Final step of a sync run: it writes the cached id mappings back to the mapping store, in most
 * modes asks the server for its contact-list summary, and then records the run's end state, report
 * and timings. Which parts run depends on the sync mode read from the session environment.
 * updateTotalVersion is called from doExecute after the mappings are written.
 */
package com.britero.synclib.proto.impl;

import com.britero.foundation.share.contact.model.SyncItem;
import com.britero.pim.share.model.SyncMetadata;
import com.britero.synclib.cache.manager.EmptyCacheManagerListener;
import com.britero.synclib.proto.Session;
import com.britero.synclib.proto.SyncStepListener;
import com.britero.synclib.proto.exception.StepException;
import com.britero.synclib.proto.executer.Packet;
import com.britero.synclib.proto.executer.command.CommandAdapter;
import com.britero.synclib.proto.executer.command.GetContactListSummaryCommand;
import com.britero.synclib.proto.model.SyncReport;
import com.galdador.foundation.net.HttpTemplateFactory;

import dalvavex.proto.message.GetContactListSummaryProto;

import java.util.Date;

public class MappingStep extends BaseStep {
    protected MappingStep(HttpTemplateFactory factory) {
        super(factory);
    }

    @Override
    protected void doExecute(final Session session,
                             final SyncStepListener syncStepListener) throws Exception {
        syncStepListener.onChangeStyleType(SyncMetadata.StyleType.SPINNER);
        session.getStat().getMappingTime().setStart();
        // Forwards the cache manager's write progress to the step listener. It is registered just
        // before writeToMappingsDb and unregistered right after.
        EmptyCacheManagerListener emptyCacheManagerListener = new EmptyCacheManagerListener() {
            public void onWritingProgress(int now, int total) {
                syncStepListener.onWriting(now, total);
            }
        };
        // Upload and slow sync start from an empty mapping table, so all old mappings are dropped
        // before the cache is written.
        if (Session.SyncMode.UPLOAD == session.getEnvironment().getSyncMode() || Session.SyncMode.SLOW_SYNC == session.getEnvironment().getSyncMode()) {
            checkControl(session);
            syncStepListener.onClear();
            session.getStat().getMappingRemoveTime().setStart();
            syncMappingManager.removeAllMappings();
            session.getStat().getMappingRemoveTime().setEnd();
        }
        // In slow sync, every cached item carries the ADD mark by the time the mappings are
        // written.
        if (Session.SyncMode.SLOW_SYNC == session.getEnvironment().getSyncMode()) {
            cacheManager.updateAllCachesMark(SyncItem.Mark.ADD);
        }
        checkControl(session);
        cacheManager.registerListener(emptyCacheManagerListener);
        boolean exception = false;
        StepException stepException = null;
        // The write is skipped only for an incremental download whose report has a server-receive
        // count of zero. Every other mode, a plain download included, writes.
        if (!(Session.SyncMode.INCREMENT_DOWNLOAD == session.getEnvironment().getSyncMode() && session.getSyncReport().getServerReceive() == 0)) {
            cacheManager.writeToMappingsDb();
        }
        cacheManager.unregisterListener(emptyCacheManagerListener);
        syncStepListener.onWritingFinish();
        // Plain and incremental downloads skip the summary request; upload, slow sync and any
        // other mode send it.
        if (!(Session.SyncMode.DOWNLOAD == session.getEnvironment().getSyncMode() || Session.SyncMode.INCREMENT_DOWNLOAD == session.getEnvironment().getSyncMode())) {
            updateTotalVersion(session);
        }
        if (exception) {
            throw stepException;
        } else if (!session.isCancel()) {
            session.getSyncReport().setState(SyncReport.State.SUCCESS);
            syncStepListener.onSuccess();
            syncManager.setSlowSync(false);
        } else {
            session.getSyncReport().setState(SyncReport.State.CANCELED);
            syncStepListener.onCancel();
        }
        // The report is stored and the timers are closed after both success and cancel.
        session.getSyncReport().setSyncEndTime(new Date());
        syncDataManager.createReport(session.getSyncReport());
        session.getStat().getMappingTime().setEnd();
        session.getStat().getTotalTime().setEnd();
        session.getStat().print();
    }

    /**
     * Sends a GET to the contact list URL, with the session's authentication as cookie. The
     * response's contact summary count goes to the sync adapter as the number of server changes,
     * and a raw byte response is ignored.
     */
    private void updateTotalVersion(final Session session) {
        GetContactListSummaryCommand command = new GetContactListSummaryCommand(syncManager, getHttpTemplate(), new Packet(Packet.MethodType.GET, session.getEnvironment().getContactListUrl()));
        command.setAdapter(new CommandAdapter<Object, GetContactListSummaryProto.ContactListSummaryResponse>() {
            public Object prepare() {
                return null;
            }

            public void onComplete(GetContactListSummaryProto.ContactListSummaryResponse t) {
                syncAdapter.numberOfServerChanges(t.getContactSummaryCount());
            }

            public void onComplete(byte[] bytes) {
            }
        });
        command.setCookie(session.getAuthentication());
        command.execute(buildCancelListener(session.getControl()));
    }
}
