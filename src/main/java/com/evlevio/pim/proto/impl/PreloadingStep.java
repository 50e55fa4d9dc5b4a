/*
 * Opening step of a sync run: it starts the total and preloading timers, switches the listener to
 * a spinner at zero percent, and records the sync mode and start time in the report. It then
 * clears the caches and reloads them according to the sync mode. Cache progress reaches the UI
 * only through the anonymous adapter's onOtherProgress, which forwards to onPreloading. After
 * loading, a duplicate group name aborts the run with a StepException; otherwise the listener is
 * told that preloading has finished and the preloading timer stops. testProgress and sleep replay
 * a fixed sequence of progress events with pauses.
 */
package com.evlevio.pim.proto.impl;

import com.evlevio.pim.cache.manager.CacheManagerListenerAdapter;
import com.evlevio.pim.proto.Session;
import com.evlevio.pim.proto.SyncListener;
import com.evlevio.pim.proto.exception.StepException;
import com.google.inject.Inject;
import com.galdador.foundation.net.HttpTemplateFactory;
import com.galdador.foundation.ui.ProgressBarDialog;

import java.util.Date;

public class PreloadingStep extends BaseStep {

    @Inject
    protected PreloadingStep(HttpTemplateFactory httpTemplateFactory) {
        super(httpTemplateFactory);
    }

    /**
     * Pauses for 3000 ms. An interruption is printed and swallowed, so the caller carries on
     * without waiting out the rest of the pause.
     */
    private void sleep(){
        try {
            Thread.sleep(3000);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    /**
     * The total timer is started here and left running; only the preloading timer is ended before
     * this method returns.
     */
    @Override
    protected void doExecute(final Session session, final SyncListener syncListener) throws Exception {
        session.getStat().getTotalTime().setStart();
        session.getStat().getPreloadingTime().setStart();
        syncListener.onStart();
        syncListener.updateStyleType(ProgressBarDialog.StyleType.SPINNER);
        syncListener.setTaskPercent(0);
        //預熱
        syncListener.onPreloading(0, 1);

        session.getSyncReport().setSyncMode(session.getEnvironment().getSyncMode());
        session.getSyncReport().setSyncStartTime(new Date());

        // Each override calls super. Only onOtherProgress adds behaviour, forwarding (other,
        // total) to onPreloading, so base and mapping loading show no count in the UI.
        CacheManagerListenerAdapter listener = new CacheManagerListenerAdapter(){
            @Override
            public void onBaseProgress(int base, int total) {
                super.onBaseProgress(base, total);
            }

            @Override
            public void onBaseFinish() {
                super.onBaseFinish();
            }

            @Override
            public void onOtherProgress(int other, int total) {
                super.onOtherProgress(other, total);
                syncListener.onPreloading(other, total);
            }

            @Override
            public void onOtherFinish() {
                super.onOtherFinish();
            }

            @Override
            public void onMappingProgress(int mapping, int total) {
                super.onMappingProgress(mapping, total);
            }

            @Override
            public void onMappingFinish() {
                super.onMappingFinish();
            }
        };

        // Caches are cleared in every mode, so DOWNLOAD mode, which loads nothing, reaches the
        // duplicate-group check with nothing reloaded.
        cacheManager.clearAllCaches();

        // UPLOAD and SLOW_SYNC need only the base caches. The session control is checked before
        // the load starts, and the listener is registered only for the duration of the load.
        if(Session.SyncMode.UPLOAD == session.getEnvironment().getSyncMode()
            || Session.SyncMode.SLOW_SYNC == session.getEnvironment().getSyncMode()){
            cacheManager.registerListener(listener);
            checkControl(session.getControl());
            cacheManager.initializeBaseCaches();
            cacheManager.unregisterListener(listener);

        } else if(Session.SyncMode.SYNC == session.getEnvironment().getSyncMode()){
            // SYNC loads the mapping caches after the base caches and checks the control between
            // the two loads. The listener stays registered across both loads, so both report
            // progress.
            cacheManager.registerListener(listener);
            cacheManager.initializeBaseCaches();
            checkControl(session.getControl());

            checkControl(session.getControl());
            cacheManager.initializeMappingCaches();
            cacheManager.unregisterListener(listener);

        } else if(Session.SyncMode.DOWNLOAD == session.getEnvironment().getSyncMode()) {
        }

        // Runs after loading in every mode. The message tells the user that the network side does
        // not allow groups with the same name and asks them to remove duplicate groups before
        // trying again.
        if(cacheManager.haveSameGroup()){
            throw new StepException(0, "网络侧不支持重名群组，请先排除重名群组后再试!");
        }

        syncListener.onPreloadingFinish();
        session.getStat().getPreloadingTime().setEnd();
    }

    /**
     * Drives the listener through two preloading phases and the init, upload, download and writing
     * phases, using fixed counts and task percentages. It pauses 3 s between events and ends with
     * onFailure, and it touches no caches or session state.
     */
    private void testProgress(SyncListener syncListener){
        syncListener.setTaskPercent(15);
        sleep();
        syncListener.onPreloading(0, 1000);
        sleep();
        syncListener.onPreloading(200, 1000);
        sleep();
        syncListener.onPreloading(600, 1000);
        sleep();
        syncListener.onPreloading(800, 1000);
        sleep();
        syncListener.onPreloading(1000, 1000);
        sleep();
        syncListener.onPreloadingFinish();

        sleep();
        syncListener.setTaskPercent(20);
        sleep();
        syncListener.onInit(0, 10);
        sleep();
        syncListener.onInit(2, 10);
        sleep();
        syncListener.onInit(4, 10);
        sleep();
        syncListener.onInit(8, 10);
        sleep();
        syncListener.onInit(10, 10);
        sleep();
        syncListener.onInitFinish();

        sleep();
        syncListener.setTaskPercent(60);
        sleep();
        syncListener.onUpload(10, 100);
        sleep();
        syncListener.onUpload(20, 100);
        sleep();
        syncListener.onUpload(30, 100);
        sleep();
        syncListener.onUpload(40, 100);
        sleep();
        syncListener.onUpload(60, 100);
        sleep();
        syncListener.onUpload(80, 100);
        sleep();
        syncListener.onUpload(100, 100);
        sleep();
        syncListener.onUploadFinish();

        sleep();
        syncListener.setTaskPercent(90);
        sleep();
        syncListener.onDownload(10, 2000);
        sleep();
        syncListener.onDownload(100, 2000);
        sleep();
        syncListener.onDownload(1000, 2000);
        sleep();
        syncListener.onDownload(1200, 2000);
        sleep();
        syncListener.onDownload(1500, 2000);
        sleep();
        syncListener.onDownload(1800, 2000);
        sleep();
        syncListener.onDownloadFinish();

        sleep();
        syncListener.setTaskPercent(95);
        sleep();
        syncListener.onPreloading(10, 100);
        sleep();
        syncListener.onPreloading(20, 100);
        sleep();
        syncListener.onPreloading(50, 100);
        sleep();
        syncListener.onPreloading(80, 100);
        sleep();
        syncListener.onPreloading(100, 100);
        sleep();
        syncListener.onPreloadingFinish();

        sleep();
        syncListener.setTaskPercent(100);
        sleep();
        syncListener.onWriting(100, 1000);
        sleep();
        syncListener.onWriting(200, 1000);
        sleep();
        syncListener.onWriting(300, 1000);
        sleep();
        syncListener.onWriting(600, 1000);
        sleep();
        syncListener.onWriting(800, 1000);
        sleep();
        syncListener.onWriting(1000, 1000);
        sleep();
        syncListener.onWritingFinish();

        sleep();
        syncListener.onFailure("testProgress");
    }
}
