/*
 * Builds the SyncFlow objects that run contact, SMS, MMS and call-log synchronisation. Each
 * factory method creates a fresh Session, stores a sync mode in its environment, and hands an
 * ordered array of steps from the injected StepTemplateFactory to the inner DefaultSyncFlow.
 * Contact flows add portrait steps only when the SyncAdapter found through SyncManagerFactory
 * enables portrait sync. The sync and increment methods fall back to a slow or full flow based on
 * SyncManager state. DefaultSyncFlow runs the steps in order against its session, turns
 * cancellation and errors into listener callbacks and saved reports, and clears the running flag
 * on the sync manager in a finally block.
 */
package com.britero.synclib.proto.impl;

import com.britero.IConstant;
import com.britero.foundation.injection.Dependency;
import com.britero.pim.share.listener.SyncAdapter;
import com.britero.synclib.cache.manager.CacheManager;
import com.britero.synclib.manager.SyncManagerFactory;
import com.britero.synclib.proto.Session;
import com.britero.synclib.proto.Step;
import com.britero.synclib.proto.StepTemplateFactory;
import com.britero.synclib.proto.SyncFlow;
import com.britero.synclib.proto.SyncFlowFactory;
import com.britero.synclib.proto.SyncStepListener;
import com.britero.synclib.proto.exception.StepException;
import com.britero.synclib.proto.exception.SyncException;
import com.britero.synclib.proto.manager.SyncAddressBookManager;
import com.britero.synclib.proto.manager.SyncAndroidDeviceManager;
import com.britero.synclib.proto.manager.SyncDataManager;
import com.britero.synclib.proto.manager.SyncManager;
import com.britero.synclib.proto.manager.SyncMappingManager;
import com.britero.synclib.proto.model.SyncReport;
import com.galdador.foundation.apache.lang.StringUtils;

import java.util.Date;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class DefaultSyncFlowFactory implements SyncFlowFactory {
	private static final Logger logger = LoggerFactory.getLogger(DefaultSyncFlowFactory.class.getSimpleName());
	/**
	 * Every Step placed in the flows below comes from this template, fetched when the flow is
	 * built.
	 */
	@Dependency
	private StepTemplateFactory stepTemplate;
	@Dependency
	protected SyncAndroidDeviceManager syncAndroidDeviceManager;
    @Dependency
    private SyncAddressBookManager addressBookManager;
    @Dependency
    protected CacheManager cacheManager;
    /**
     * Consulted through needSlowSync when choosing a flow, and used by DefaultSyncFlow to flag
     * slow sync and to clear the running flag.
     */
    @Dependency
    protected SyncManager syncManager;
    /**
     * DefaultSyncFlow saves failed and cancelled SyncReports through this manager.
     */
    @Dependency
    protected SyncDataManager syncDataManager;
    @Dependency
    protected SyncMappingManager syncMappingManager;

    /**
     * The adapter is looked up on every call, so each new flow reflects its current setting; the
     * portrait variants put portrait steps between the data steps and mapping.
     */
    private boolean supportPortrait() {
        SyncAdapter adapter = SyncManagerFactory.getInstance().getObjectByClass(SyncAdapter.class);
        return adapter.enablePortraitSync();
    }

	@Override
	public SyncFlow createDeviceSignFlow() {
		Session session = createSession();
    	session.getEnvironment().setSyncMode(Session.SyncMode.STAT);
		return new DefaultSyncFlow( session, new Step[]{
				stepTemplate.getConfig(), 
				stepTemplate.deviceSignStep()
				});
	}

    @Override
    public SyncFlow createUploadFlow() {
    	Session session = createSession();
    	session.getEnvironment().setSyncMode(Session.SyncMode.UPLOAD);

        Step[] steps;
        if (supportPortrait()) {
            steps = new Step[]{stepTemplate.preloading(),
                    stepTemplate.getConfig(),
                    stepTemplate.auth(),
                    stepTemplate.uploadContact(),
                    stepTemplate.uploadPortrait(),
                    stepTemplate.mapping()
            };
        } else {
            steps = new Step[]{stepTemplate.preloading(),
                    stepTemplate.getConfig(),
                    stepTemplate.auth(),
                    stepTemplate.uploadContact(),
                    stepTemplate.mapping()
            };
        }
		return new DefaultSyncFlow( session, steps);
    }

    @Override
    public SyncFlow createDownloadFlow() {
    	Session session = createSession();
    	session.getEnvironment().setSyncMode(Session.SyncMode.DOWNLOAD);
        // The download step is fetched once, before branching; both arrays place it right after
        // the contact list summary.
        Step downloadStep = stepTemplate.syncDownload();
        Step[] steps;
        if (supportPortrait()) {
            steps = new Step[]{stepTemplate.preloading(),
                    stepTemplate.getConfig(),
                    stepTemplate.auth(),
                    stepTemplate.getContactListSummary(),
                    downloadStep,
                    stepTemplate.syncPortrait(),
                    stepTemplate.downloadPortrait(),
                    stepTemplate.mapping()
            };
        } else {
            steps = new Step[]{stepTemplate.preloading(),
                    stepTemplate.getConfig(),
                    stepTemplate.auth(),
                    stepTemplate.getContactListSummary(),
                    downloadStep,
                    stepTemplate.mapping()
            };
        }
		return new DefaultSyncFlow( session, steps);
    }

    @Override
    public SyncFlow createSyncFlow() {
        SyncFlow syncFlow;
        // A slow sync is chosen when the manager asks for one or when the address book holds no
        // contacts. For example, a contact count of 0 skips this method's own session and steps
        // entirely, and createSlowSyncFlow supplies both.
        if (syncManager.needSlowSync() || addressBookManager.getAllContactLength() == 0) {
            logger.debug("pim#createSlowSyncFlow");
            syncFlow = createSlowSyncFlow();
        } else {
            logger.debug("pim#createSyncFlow");
            Session session = createSession();
            session.getEnvironment().setSyncMode(Session.SyncMode.SYNC);
            Step[] steps;
            if (supportPortrait()) {
                // Two-way sync: sync is followed by syncDownload, then the optional portrait sync
                // and download, then mapping.
                steps = new Step[]{
                        stepTemplate.preloading(),
                        stepTemplate.getConfig(),
                        stepTemplate.auth(),
                        stepTemplate.sync(),
                        stepTemplate.syncDownload(),
                        stepTemplate.syncPortrait(),
                        stepTemplate.downloadPortrait(),
                        stepTemplate.mapping()
                };
            } else {
                steps = new Step[]{
                        stepTemplate.preloading(),
                        stepTemplate.getConfig(),
                        stepTemplate.auth(),
                        stepTemplate.sync(),
                        stepTemplate.syncDownload(),
                        stepTemplate.mapping()
                };
            }
            syncFlow = new DefaultSyncFlow(session, steps);
        }
        return syncFlow;
    }

    @Override
    public SyncFlow createSlowSyncFlow() {
        // Same shape as the normal sync flow, but with slowSync in place of sync and SLOW_SYNC as
        // the mode.
        Session session = createSession();
        session.getEnvironment().setSyncMode(Session.SyncMode.SLOW_SYNC);
        Step[] steps;
        if (supportPortrait()) {
            steps = new Step[]{
                    stepTemplate.preloading(),
                    stepTemplate.getConfig(),
                    stepTemplate.auth(),
                    stepTemplate.slowSync(),
                    stepTemplate.syncDownload(),
                    stepTemplate.syncPortrait(),
                    stepTemplate.downloadPortrait(),
                    stepTemplate.mapping()
            };
        } else {
            steps = new Step[]{
                    stepTemplate.preloading(),
                    stepTemplate.getConfig(),
                    stepTemplate.auth(),
                    stepTemplate.slowSync(),
                    stepTemplate.syncDownload(),
                    stepTemplate.mapping()
            };
        }
        return new DefaultSyncFlow(session, steps);
    }

    @Override
    public SyncFlow createUploadSmsFlow() {
        Session session = createSession();
        session.getEnvironment().setSyncMode(Session.SyncMode.UPLOAD_SMS);
        // The report's mode and start time are set up front, unlike in the contact flows.
        // dispatchCanceled and dispatchException save a report only when its mode is non-null, so
        // these flows get a saved report on cancel or failure when recording is enabled.
        session.getSyncReport().setSyncMode(session.getEnvironment().getSyncMode());
        session.getSyncReport().setSyncStartTime(new Date());
        return new DefaultSyncFlow(session, new Step[]{stepTemplate.getConfig(), stepTemplate.auth(),
                stepTemplate.syncSms(), stepTemplate.downloadSms()});
    }

    @Override
    public SyncFlow createDownloadSmsFlow() {
        Session session = createSession();
        session.getEnvironment().setSyncMode(Session.SyncMode.DOWNLOAD_SMS);
        session.getSyncReport().setSyncMode(session.getEnvironment().getSyncMode());
        session.getSyncReport().setSyncStartTime(new Date());
        return new DefaultSyncFlow(session, new Step[]{stepTemplate.getConfig(), stepTemplate.auth(),
                stepTemplate.syncSms(), stepTemplate.downloadSms()});
    }

    @Override
    public SyncFlow createUploadMmsFlow() {
        Session session = createSession();
        session.getEnvironment().setSyncMode(Session.SyncMode.DOWNLOAD_SMS);
        session.getSyncReport().setSyncMode(session.getEnvironment().getSyncMode());
        session.getSyncReport().setSyncStartTime(new Date());
        return new DefaultSyncFlow(session, new Step[]{stepTemplate.getConfig(), stepTemplate.auth(),
                stepTemplate.uploadMms()});
    }

    @Override
    public SyncFlow createUploadCalllogFlow() {
        Session session = createSession();
        session.getEnvironment().setSyncMode(Session.SyncMode.UPLOAD_CALLLOG);
        session.getSyncReport().setSyncMode(session.getEnvironment().getSyncMode());
        session.getSyncReport().setSyncStartTime(new Date());
        return new DefaultSyncFlow(session, new Step[]{stepTemplate.getConfig(), stepTemplate.auth(),
                stepTemplate.uploadCalllog()});
    }

    @Override
    public SyncFlow createDownloadCalllogFlow() {
        Session session = createSession();
        session.getEnvironment().setSyncMode(Session.SyncMode.DOWNLOAD_CALLLOG);
        session.getSyncReport().setSyncMode(session.getEnvironment().getSyncMode());
        session.getSyncReport().setSyncStartTime(new Date());
        return new DefaultSyncFlow(session, new Step[]{stepTemplate.getConfig(), stepTemplate.auth(),
                stepTemplate.downloadCalllog()});
    }

    @Override
    public SyncFlow createIncrementUploadFlow() {
        SyncFlow syncFlow;
        // Only needSlowSync is checked here, not the contact count; when it is set, the full
        // createUploadFlow is returned instead of a slow sync flow.
        if (syncManager.needSlowSync()) {
            logger.debug("pim#createSlowSyncFlow");
            syncFlow = createUploadFlow();
        } else {
            Session session = createSession();
            session.getEnvironment().setSyncMode(Session.SyncMode.INCREMENT_UPLOAD);
            Step[] steps;
            // When portraits are enabled, this incremental variant runs syncPortrait rather than
            // uploadPortrait.
            if (supportPortrait()) {
                steps = new Step[]{
                        stepTemplate.preloading(),
                        stepTemplate.getConfig(),
                        stepTemplate.auth(),
                        stepTemplate.incrementUpload(),
                        stepTemplate.syncPortrait(),
                        stepTemplate.mapping()
                };
            } else {
                steps = new Step[]{
                        stepTemplate.preloading(),
                        stepTemplate.getConfig(),
                        stepTemplate.auth(),
                        stepTemplate.incrementUpload(),
                        stepTemplate.mapping()
                };
            }
            syncFlow = new DefaultSyncFlow(session, steps);
        }
        return syncFlow;
    }

    @Override
    public SyncFlow createIncrementDownloadFlow() {
        SyncFlow syncFlow;
        // Same fallback test as createSyncFlow, including the empty address book case.
        if (syncManager.needSlowSync() || addressBookManager.getAllContactLength() == 0) {
            logger.debug("pim#createSlowSyncFlow");
            syncFlow = createSlowSyncFlow();
        } else {
            Session session = createSession();
            session.getEnvironment().setSyncMode(Session.SyncMode.INCREMENT_DOWNLOAD);
            Step[] steps;
            if (supportPortrait()) {
                steps = new Step[]{
                        stepTemplate.preloading(),
                        stepTemplate.getConfig(),
                        stepTemplate.auth(),
                        stepTemplate.incrementDownload(),
                        stepTemplate.syncDownload(),
                        stepTemplate.syncPortrait(),
                        stepTemplate.downloadPortrait(),
                        stepTemplate.mapping()
                };
            } else {
                steps = new Step[]{
                        stepTemplate.preloading(),
                        stepTemplate.getConfig(),
                        stepTemplate.auth(),
                        stepTemplate.incrementDownload(),
                        stepTemplate.syncDownload(),
                        stepTemplate.mapping()
                };
            }
            syncFlow = new DefaultSyncFlow(session, steps);
        }
        return syncFlow;
    }

    @Override
    public SyncManager getSyncManager() {
        return syncManager;
    }

    /**
     * Every flow starts from a new Session with the configuration URL preset and the cancel flag
     * cleared, so cancelling one flow does not carry over to a later one.
     */
    private Session createSession() {
		Session session = new Session();
		session.getEnvironment().setGetConfigUrl("http://sync.example/UabSyncService/uabconfig.uab");
		session.getControl().setCancel(false);
		return session;
	}

    /**
     * Non-static inner class, so it uses the factory's injected syncManager and syncDataManager;
     * the session passed in belongs to this flow alone.
     */
    public class DefaultSyncFlow implements SyncFlow {

		private Session session;
		private Step[] steps; 
		
		public DefaultSyncFlow(Session session, Step[] steps) {
			this.session = session;
			this.steps=steps;
		}
		
		@Override
		public void execute(SyncStepListener syncStepListener) {
            boolean checkRunning = false;
			try {
				for(Step step:steps){
					if(!session.isCancel()){
						step.execute(session, syncStepListener);
					} else {
						logger.debug("pim#stepCancel {}|{}",session.isCancel(),session.getControl().isCancel());
						dispatchCanceled(syncStepListener);
						break;
					}
				}
			}catch (StepException e){
				// Code -11 marks a cancellation raised inside a step; it is reported as a cancel,
				// not a failure.
				if(-11 == e.getCode()){
					dispatchCanceled(syncStepListener);
				} else {
					dispatchException(syncStepListener, e, session);
				}
			}catch (Exception e) {
				e.printStackTrace();
				if(e.getCause() instanceof StepException) {
					if(-11 == ((StepException)e.getCause()).getCode()){
						dispatchCanceled(syncStepListener);
						return;
					}else{
						dispatchException(syncStepListener, e, session);
						return;
					}
				}else {
					dispatchException(syncStepListener, new StepException(-100, "发生意外错误，请稍后再试"), session);
				}
			}finally {
                // Runs after normal completion, cancel, failure and the early returns alike, so
                // the sync manager's running flag is cleared on each of them.
                if(!checkRunning) {
                    syncManager.setSyncRunning(false);
                }
            }

		}

		@Override
		public boolean isCancel() {
			return session.getControl().isCancel();
		}

		@Override
		public void cancelFlow(boolean cancel) {
			// Only sets the flag, which execute sees before the next step. The 300 ms sleep blocks
			// the caller, and an interrupt during it is printed and swallowed rather than
			// propagated.
			session.getControl().setCancel(cancel);
			try {
				Thread.sleep(300);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
			logger.debug("pim#cancelFlow {}|{}",cancel,session.getControl().isCancel());
			logger.debug("pim#cancelFlow session:{}",session.toString());
		}
		
		@Override
		public void destrySession() {
			session = null;
		}

        /**
         * When cancel recording is enabled, the report is marked CANCELED with an end time and
         * saved if its mode is set. For modes other than UPLOAD_SMS and DOWNLOAD_SMS, the manager
         * is also flagged for slow sync. onCancel is called whether or not recording is enabled.
         */
        private void dispatchCanceled(SyncStepListener listener) {
            if(session.getControl().isCacnelRecordEnabled()) {
                session.getSyncReport().setState(SyncReport.State.CANCELED);
                session.getSyncReport().setSyncEndTime(new Date());
                if (Session.SyncMode.UPLOAD_SMS == session.getEnvironment().getSyncMode() || Session.SyncMode.DOWNLOAD_SMS == session.getEnvironment().getSyncMode()) {
                    if (session.getSyncReport().getSyncMode() != null) {
                        syncDataManager.createReport(session.getSyncReport());
                    }
                } else {
                    if (session.getSyncReport().getSyncMode() != null) {
                        syncDataManager.createReport(session.getSyncReport());
                    }
                    syncManager.setSlowSync(true);
                }
            }
            listener.onCancel();
            logger.debug("step#dispatchCanceled {}",session.getControl().isCancel());
        }
		
		/**
		 * The order of checks matters. The server's need-slow-sync message flags slow sync and
		 * calls onRetry, with no report and no failure callback. A cancelled session is then
		 * treated as a cancel even though an exception arrived. Only after that is the error
		 * classified.
		 */
		private void dispatchException(SyncStepListener syncStepListener, Exception e, Session session) {
            String errorMessage = e.getMessage();
            if (StringUtils.equals(e.getMessage(), IConstant.PimServer.NEED_SLOW_SYNC_ERROR_MESSAGE)) {
                syncManager.setSlowSync(true);
                syncStepListener.onRetry();
                return;
            }
            if(session.getControl().isCancel()){
                dispatchCanceled(syncStepListener);
                return;
            }

            StepException stepException = null;
            if(e instanceof StepException){
                stepException = (StepException) e;
            } else if(e.getCause() instanceof StepException){
                stepException = (StepException) e.getCause();
            }

            if(null!=stepException){
                // Code 0 reports the raw message and returns before any report is recorded. Code
                // -100 swaps in the generic message. Code 1 inserts the current mode's toString()
                // into a timeout message, so SYNC mode names SYNC in the text.
                if(stepException.getCode()==0) {
                    syncStepListener.onFailure(errorMessage);
                    return;
                }else if(-100==stepException.getCode()){
                    errorMessage = "发生意外错误，请稍后再试";
                } else if(1==stepException.getCode()){
                	errorMessage=String.format("网络连接超时，请重新%s！", session.getEnvironment().getSyncMode().toString());
                }
            }

            // The report keeps the original exception's message and cause, not the substituted
            // text. As in dispatchCanceled, modes other than the two SMS modes also set slow sync.
            if(session.getControl().isErrorRecordEnabled()) {
                if (Session.SyncMode.UPLOAD_SMS == session.getEnvironment().getSyncMode() || Session.SyncMode.DOWNLOAD_SMS == session.getEnvironment().getSyncMode()) {
                    session.getSyncReport().setSyncException(new SyncException(e.getMessage(), e.getCause()));
                    session.getSyncReport().setState(SyncReport.State.FAILED);
                    session.getSyncReport().setSyncEndTime(new Date());
                    if (session.getSyncReport().getSyncMode() != null) {
                        syncDataManager.createReport(session.getSyncReport());
                    }
                } else {
                    session.getSyncReport().setSyncException(new SyncException(e.getMessage(), e.getCause()));
                    session.getSyncReport().setState(SyncReport.State.FAILED);
                    session.getSyncReport().setSyncEndTime(new Date());
                    if (session.getSyncReport().getSyncMode() != null) {
                        syncDataManager.createReport(session.getSyncReport());
                    }
                    syncManager.setSlowSync(true);
                }
            }

            syncStepListener.onFailure(errorMessage);
		}
	}

}
