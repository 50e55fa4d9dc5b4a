/*
 * Common base for sync steps. It pulls the shared managers from the SyncManagerFactory singleton,
 * and its final execute() substitutes a SyncStepListenerAdapter when no listener is given, checks
 * the network, then hands off to the subclass's doExecute. It also offers helpers that end a step
 * by throwing a StepException with a fixed code, cancel listeners tied to the session control, and
 * a background thread that feeds simulated progress until real progress catches up.
 */
package com.britero.synclib.proto.impl;

import com.britero.IConstant;
import com.britero.pim.share.listener.SyncAdapter;
import com.britero.synclib.cache.manager.CacheManager;
import com.britero.synclib.manager.BaseHttpManager;
import com.britero.synclib.manager.SyncManagerFactory;
import com.britero.synclib.proto.CancelListener;
import com.britero.synclib.proto.DbBatchWorker;
import com.britero.synclib.proto.ProgressListener;
import com.britero.synclib.proto.Session;
import com.britero.synclib.proto.Step;
import com.britero.synclib.proto.SyncStepListener;
import com.britero.synclib.proto.SyncStepListenerAdapter;
import com.britero.synclib.proto.exception.StepException;
import com.britero.synclib.proto.manager.SyncAddressBookManager;
import com.britero.synclib.proto.manager.SyncAndroidDeviceManager;
import com.britero.synclib.proto.manager.SyncContactQueryFactory;
import com.britero.synclib.proto.manager.SyncDataManager;
import com.britero.synclib.proto.manager.SyncManager;
import com.britero.synclib.proto.manager.SyncMappingManager;
import com.britero.synclib.proto.manager.SyncMediaFileManager;
import com.britero.synclib.proto.manager.SyncShortMessageManager;
import com.galdador.foundation.net.HttpTemplateFactory;

public abstract  class BaseStep extends BaseHttpManager implements Step {

    protected static final int UPLOAD_MAXIUM_PERCENT = 30;
    /**
     * Field initializers run once per step instance, so each new step reads the managers the
     * factory holds at construction time.
     */
    protected SyncAddressBookManager addressBookManager = SyncManagerFactory.getInstance().getSyncAddressBookManager();
    protected SyncDataManager syncDataManager = SyncManagerFactory.getInstance().getSyncDataManager();
    protected SyncManager syncManager = SyncManagerFactory.getInstance().getSyncManager();
    protected SyncMappingManager syncMappingManager = SyncManagerFactory.getInstance().getSyncMappingManager();
    protected SyncMediaFileManager syncMediaFileManager = SyncManagerFactory.getInstance().getSyncMediaFileManager();
    protected CacheManager cacheManager= SyncManagerFactory.getInstance().getCacheManager();
    protected SyncShortMessageManager syncShortMessageManager = SyncManagerFactory.getInstance().getSyncShortMessageManager();
    protected SyncAndroidDeviceManager androidDeviceManager = SyncManagerFactory.getInstance().getSyncAndroidDeviceManager();
    protected SyncContactQueryFactory syncContactQueryFactory = SyncManagerFactory.getInstance().getSyncContactQueryFactory();
    protected SyncAdapter syncAdapter = SyncManagerFactory.getInstance().getObjectByClass(SyncAdapter.class);

    protected BaseStep(HttpTemplateFactory httpTemplateFactory) {
        this.httpTempateFactory = httpTemplateFactory;
    }

    /**
     * This method is final so every step keeps the same order: listener default, network check,
     * then doExecute. A disconnected network throws StepException code 1 before any subclass code
     * runs.
     */
    @Override
    public final void execute(Session session, SyncStepListener syncStepListener) throws Exception {
        if(syncStepListener==null){
            syncStepListener = new SyncStepListenerAdapter();
        }
        testNetConnectd();
        doExecute(session,syncStepListener);
    }

    protected abstract void doExecute(final Session session, final SyncStepListener syncStepListener)
            throws Exception;

    /**
     * Each thrower uses its own code: 204 here, 1 for network loss, 0 for failed authentication,
     * and -11 with an empty message in checkControl for cancel.
     */
    protected void throwNeedSlowSyncException(){
        throw new StepException(204, IConstant.PimServer.NEED_SLOW_SYNC_ERROR_MESSAGE);
    }

    protected void throwNetNotIsConnected(){
        throw new StepException(1,"失败,手机网络故障,请稍候再试");
    }

    protected void throwSurfingAuthException(){
        logger.debug("step#throwSurfingAuthException");
        throw new StepException(0,"天翼帐号认证失败!");
    }

    protected void testNetConnectd(){
        if(!syncManager.netIsConnected()){
            this.throwNetNotIsConnected();
        }
    }

    /**
     * Call this between stages to stop a step once the session control reports cancel.
     */
    protected void checkControl(Session session){
        if(session.getControl().isCancel()){
            logger.debug("step#throwCanceled {}",session.getControl().isCancel());
            throw new StepException(-11,"");
        }
    }

    /**
     * Thread that reports one unit of progress every frequency milliseconds until stopSimulate()
     * is called or the cancel listener fires. Both are checked only between ticks, so stopping can
     * lag by up to one sleep.
     */
    protected abstract class SimulateProgress extends Thread{
        private boolean stop = false;
        private CancelListener cancelListener;
        private int frequency;
        public SimulateProgress(int frequency ,CancelListener cancelListener){
            this.frequency = frequency;
            this.cancelListener = cancelListener;
        }

        public void run(){
            logger.debug("step#simulateProgress run start");
            while(true){
                if(stop){
                    break;
                }
                if(cancelListener!=null&&cancelListener.cancel()){
                    break;
                }
                // An interrupt during the sleep is swallowed. The loop continues and still ends
                // only through stop or cancel.
                try {
                    onProgress(1);
                    Thread.sleep(frequency);
                } catch (InterruptedException e) {
                }
            }
            logger.debug("step#simulateProgress run end");
        }
        protected void stopSimulate(){
            stop=true;
            logger.debug("step#simulateProgress stop");
        }
        protected abstract void onProgress(int value);
    }

    /**
     * Each tick becomes onProgress(1, 100), one point on a 0 to 100 scale.
     */
    protected SimulateProgress buildSimulateProgress(int frequency,
                                                     final ProgressListener progressListener,
                                                     final Session.Control control){
        CancelListener cancelListener = new CancelListener() {
            @Override
            public boolean cancel() {
                return control.isCancel();
            }
        };
        SimulateProgress simulateProgress = new SimulateProgress(frequency ,cancelListener) {
            @Override
            protected void onProgress(int value) {
                progressListener.onProgress(value, 100);
            }
        };
        return simulateProgress;
    }

    /**
     * Blocks the caller, polling every 100 ms, until the listener's progress reaches
     * maxOverProgress or control is cancelled, while a simulator thread pushes progress in single
     * steps. The tick interval spreads runSimulateTimes over the gap: current 10, max 30 and
     * runSimulateTimes 2000 give dif 20 and a 100 ms tick. Integer division can make the interval
     * 0, for example 10 over a gap of 20.
     */
    protected void runSimulateProgressUntilOver(final int maxOverProgress,
                                                final int runSimulateTimes,
                                                final Session.Control control,
                                                final SyncStepListener syncStepListener,
                                                ProgressListener progressListener){
        // This guard keeps dif positive, so the division below never divides by zero. If progress
        // is already at or past the maximum, nothing runs.
        if(syncStepListener.getCurrentProgress()<maxOverProgress) {
            int dif = maxOverProgress - syncStepListener.getCurrentProgress();
            int fq = ((runSimulateTimes)/dif);
            logger.debug("step#simulateProgress cur:{} max:{}", syncStepListener.getCurrentProgress(), maxOverProgress);
            logger.debug("step#simulateProgress dif:{} fq:{}", dif, fq);
            SimulateProgress simulateProgress = this.buildSimulateProgress(fq,progressListener ,control);
            simulateProgress.start();
            while (true) {
                // On cancel the simulator is not stopped here, but its own cancel listener reads
                // the same control and ends it.
                if (control.isCancel()) {
                    break;
                }
                if (syncStepListener.getCurrentProgress() >= maxOverProgress) {
                    simulateProgress.stopSimulate();
                    break;
                }
                try {
                    Thread.sleep(100);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }
    }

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
     * Only OTHER and TIMEOUT errors abort with StepException code 0. Any other error value the
     * worker reports passes without an exception.
     */
    protected void checkDbBathcWorker(DbBatchWorker worker){
        if(worker.isFoundError()){
            switch (worker.getError()) {
                case OTHER:
                    throw new StepException(0, "联系人写入错误,请稍候再试!");
                case TIMEOUT:
                    throw new StepException(0, "联系人写入超时,请稍候再试!");
            }
        }
    }
}
