/*
 * Common base for sync steps. Its final execute replaces a null listener with a no-op one, checks
 * the network through syncManager, and only then calls the subclass's doExecute. It supplies
 * injected managers, lazily built contact managers taken from the inherited context, helpers that
 * throw StepException with fixed codes, and a thread that reports simulated progress every two
 * seconds until it is stopped or cancelled.
 */
package com.evlevio.pim.proto.impl;

import com.evlevio.pim.cache.manager.CacheManager;
import com.evlevio.pim.manager.AndroidContactManager;
import com.evlevio.pim.manager.AndroidManagerFactory;
import com.evlevio.pim.manager.ContactCacheManager;
import com.evlevio.pim.manager.standard.AddressBookManager;
import com.evlevio.pim.manager.standard.impl.BaseHttpManager;
import com.evlevio.pim.media.manager.MediaFileManager;
import com.evlevio.pim.proto.CancelListener;
import com.evlevio.pim.proto.ProgressListener;
import com.evlevio.pim.proto.Session;
import com.evlevio.pim.proto.Step;
import com.evlevio.pim.proto.SyncListener;
import com.evlevio.pim.proto.exception.StepException;
import com.evlevio.pim.proto.manager.SyncDataManager;
import com.evlevio.pim.proto.manager.SyncManager;
import com.evlevio.pim.proto.manager.SyncMappingManager;
import com.evlevio.pim.service.IConstant;
import com.google.inject.Inject;
import com.galdador.foundation.net.HttpTemplateFactory;
import com.galdador.foundation.ui.ProgressBarDialog;

public abstract class BaseStep extends BaseHttpManager implements
        Step {

    protected static final String FINISH_STRING = "...";

    /**
     * Created on first use by getContactCacheManager and reused afterwards.
     */
    private ContactCacheManager contactCacheManager;

    @Inject
    protected SyncDataManager syncDataManager;

    @Inject
    protected MediaFileManager mediaFileManager;

    @Inject
    protected AddressBookManager addressBookManager;

    @Inject
    protected SyncMappingManager syncMappingManager;

    @Inject
    protected CacheManager cacheManager;
    
    @Inject
    protected SyncManager syncManager;
    
    /**
     * Created on first use by getAndroidContactManager and reused afterwards.
     */
    private AndroidContactManager androidContactManager;

    @Inject
    protected BaseStep(HttpTemplateFactory httpTemplateFactory) {
        this.httpTempateFactory = httpTemplateFactory;
    }
    
	/**
	 * Builds the manager from the inherited context on the first call and returns the same
	 * instance on every later call.
	 */
	protected AndroidContactManager getAndroidContactManager() {
		if (androidContactManager == null)
			androidContactManager = AndroidManagerFactory.getContactManager(context);
		return androidContactManager;
		
	}

    /**
     * Fetches the instance from the factory on the first call, caches it, and returns the cached
     * one afterwards.
     */
    protected ContactCacheManager getContactCacheManager() {
        if (contactCacheManager == null) {
        	contactCacheManager = ContactCacheManager.Factory.getInstance(context);
        }
        return contactCacheManager;
    }

    

    /**
     * Because this method is final, every subclass runs this sequence. A null listener becomes a
     * SyncAdapter whose methods do nothing, so doExecute can call listener methods without null
     * checks. The network test runs before doExecute, so an offline device fails with code 1
     * before any request is built.
     */
    @Override
    public final void execute(Session session, SyncListener listener)
            throws Exception {
        if (listener == null) {
            listener = new SyncAdapter();
        }
        testNetConnectd();
        doExecute(session, listener);
    }

    /**
     * StepException is thrown without a throws clause, so it is unchecked; this helper uses code
     * 204 together with the server's slow-sync message constant.
     */
    protected void throwNeedSlowSyncException() {
        throw new StepException(204, IConstant.PimServer.NEED_SLOW_SYNC_ERROR_MESSAGE);
    }

    protected void throwNetNotIsConnected() {
        throw new StepException(1, "网络不可用");
    }

    /**
     * Asks syncManager on every call, without caching; when it reports no connection, a
     * StepException with code 1 is thrown.
     */
    protected void testNetConnectd() {
        if (!syncManager.netIsConnected()) {
            throwNetNotIsConnected();
        }
    }

    /**
     * Returns normally unless the control reports cancellation, in which case a StepException with
     * code -11 escapes to the caller.
     */
    protected void checkControl(final Session.Control control) {
        if (control.isCancel()) {
            try {
                logger.debug("step#throwCanceled");
                throw new StepException(-11, "");
            } catch (StepException e) {
                throw e;
            }
        }
    }

    protected void runSlowSyncStep() {

    }

    protected abstract void doExecute(Session session, SyncListener listener)
            throws Exception;

    /**
     * Returns the progress thread without starting it, so the caller must call start() and later
     * stopSimulate(). Each tick calls onProgress(1, -1); for example, about 10 seconds of running
     * produces roughly five ticks. The thread also ends once control reports cancel.
     */
    protected SimulateProgress buildSimulateProgress(
            final ProgressListener progressListener, final Session.Control control) {
        CancelListener cancelListener = new CancelListener() {

            @Override
            public boolean cancel() {
                return control.isCancel();
            }
        };
        SimulateProgress simulateProgress = new SimulateProgress(cancelListener) {
            @Override
            protected void onProgress(int progress) {
                progressListener.onProgress(progress, -1);
            }
        };
        return simulateProgress;
    }

    /**
     * The listener asks control.isCancel on every cancel() call, so a cancellation set later is
     * still seen.
     */
    protected CancelListener buildCancelListener(final Session.Control control) {
        CancelListener cancelListener = new CancelListener() {
            @Override
            public boolean cancel() {
                return control.isCancel();
            }
        };
        return cancelListener;
    }

    /**
     * Each loop pass checks cancellation, reports progress 1, and then sleeps 2000 ms. An
     * interrupt during the sleep only moves on to the next pass, so the thread ends only through
     * stopSimulate or cancellation.
     */
    protected abstract class SimulateProgress extends Thread {

        /**
         * Read at the top of each loop pass; once it is set to true, the thread leaves the loop at
         * the next check.
         */
        private boolean stop = false;

        private CancelListener cancelListener;

        public SimulateProgress(CancelListener cancelListener) {
            this.cancelListener = cancelListener;
        }

        @Override
        public void run() {
            logger.debug("step#simulateProgress run start");
            while (!stop) {
                // With a null cancelListener, cancellation is never checked, so only stopSimulate
                // can end the loop.
                if (cancelListener != null && cancelListener.cancel()) {
                    break;
                }
                try {
                    onProgress(1);
                    Thread.sleep(2000);
                } catch (InterruptedException e) {
                    // An interrupt does not end the thread; the loop goes back to the stop and
                    // cancel checks.
                    continue;
                }
            }
            logger.debug("step#simulateProgress run end");
        }

        /**
         * Does not interrupt the thread, so the loop notices the flag only after the current
         * sleep, up to about 2 s later. If the flag is set between the checks and onProgress, one
         * more progress tick can still fire.
         */
        protected void stopSimulate() {
            this.stop = true;
            logger.debug("step#simulateProgress stop");
        }

        protected abstract void onProgress(int progress);
    }

    /**
     * Default listener used by execute when none is given; every callback is empty, so steps can
     * report progress without null checks.
     */
    protected class SyncAdapter implements SyncListener {

        @Override
        public void onStart() {

        }

        @Override
        public void onPreloading(int size, int total) {

        }

        @Override
        public void onPreloadingFinish() {

        }

        @Override
        public void onInit(int size, int total) {

        }

        @Override
        public void onInitFinish() {

        }

        @Override
        public void onClear() {

        }

        @Override
        public void onUpload(int size, int total) {

        }

        @Override
        public void onUploadFinish() {

        }

        @Override
        public void onDownload(int size, int total) {

        }

        @Override
        public void onDownloadFinish() {

        }

        @Override
        public void onWriting(int size, int total) {

        }

        @Override
        public void onWritingFinish() {

        }

        @Override
        public void onSuccess() {

        }

        @Override
        public void onFailure(String errorMessage) {

        }

        @Override
        public void onCancel() {

        }

        @Override
        public void setTaskPercent(int percent) {
        }

        @Override
        public void updateStyleType(ProgressBarDialog.StyleType type) {

        }

        @Override
        public void onNotifyDataChanged() {

        }

        @Override
        public void warring() {

        }

        @Override
        public void onRetry() {

        }

    }

}
