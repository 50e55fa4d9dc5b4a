/*
 * Builds sync flows as fixed, ordered arrays of injected steps that share one fresh session, and
 * runs them through the inner flow class. Each factory method picks the sync mode and the step
 * order. execute then calls each step in turn until one throws or the session reports a cancel.
 * Cancels and failures become listener callbacks, plus a stored report when the report has a sync
 * mode. The cancel path and most failure paths set the manager's slow-sync flag, which
 * createSyncFlow reads to choose the slow path next time.
 */
package com.evlevio.pim.proto.impl;

import com.evlevio.pim.cache.manager.CacheManager;
import com.evlevio.pim.manager.standard.AddressBookManager;
import com.evlevio.pim.proto.Session;
import com.evlevio.pim.proto.Step;
import com.evlevio.pim.proto.SyncFlow;
import com.evlevio.pim.proto.SyncFlowFactory;
import com.evlevio.pim.proto.SyncListener;
import com.evlevio.pim.proto.exception.StepException;
import com.evlevio.pim.proto.manager.SyncDataManager;
import com.evlevio.pim.proto.manager.SyncManager;
import com.evlevio.pim.proto.model.SyncReport;
import com.evlevio.pim.service.IConstant;
import com.google.inject.Inject;
import com.google.inject.name.Named;
import com.galdador.foundation.lang.utils.StringUtils;
import com.galdador.pimserver.sync.exception.SyncException;

import java.util.Date;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class DefaultSyncFlowFactory implements SyncFlowFactory {
	private static final Logger logger = LoggerFactory.getLogger(DefaultSyncFlowFactory.class.getSimpleName());
	
	/**
	 * Steps are bound by name, and every array below holds these same field instances, so all
	 * flows from one factory share each step object.
	 */
	@Inject
	@Named("get_config")
	protected Step getConfigStep;
	@Inject
	@Named("auth")
	protected Step authStep;
	@Inject
	@Named("sync_upload")
	protected Step syncUploadStep;
	@Inject
	@Named("sync_download")
	protected Step syncDownloadStep;
	@Inject
	@Named("get_contact_list_summary")
	protected Step getContactListSummaryStep;
	@Inject
	@Named("get_contact_list_version")
	protected Step getContactListVersionStep;
	@Inject
	@Named("download_portrait")
	protected Step downloadPortraitStep;
	@Inject
	@Named("mapping")
	protected Step mappingStep;
	@Inject
	@Named("sync")
	protected Step syncStep;
	@Inject
	@Named("slow_sync")
	protected Step slowSyncStep;
	@Inject
	protected SyncDataManager syncDataManager;
	@Inject
	protected SyncManager syncManager;
	@Inject
	protected CacheManager cacheManager;
	@Inject
	@Named("preloading")
	protected Step preloadingStep;
	@Inject
	@Named("upload_portrait")
	protected Step uploadPortraitStep;
	@Inject
	@Named("sync_portrait")
	protected Step syncPortrait;
	
	@Inject
	private AddressBookManager addressBookManager;
	
	/**
	 * Holds one session and its step array, and the array order is the run order.
	 */
	public class DefaultSyncFlow implements SyncFlow {
		private Session session;
		private Step[] steps;

		public DefaultSyncFlow(Session session, Step[] steps) {
			this.session = session;
			this.steps = steps;
		}
		
		@Override
		public void execute(SyncListener syncListener) {
			boolean checkRunning = false;
			try {
				for (Step step : steps) {
					// Cancel is checked before each step, so a cancel raised during a step takes
					// effect only when that step returns. The remaining steps are then skipped and
					// the cancel path runs instead.
					if (!session.isCancel()) {
						step.execute(session, syncListener);
					} else {
						dispatchCanceled(syncListener);
						return;
					}
				}
			} catch (StepException e) {
				// Code -11 is handled as a cancel, not a failure. For example, if the auth step
				// throws with -11, the sync and mapping steps never run and the listener gets
				// onCancel.
				if (-11 == e.getCode()) {
					dispatchCanceled(syncListener);
					return;
				} else {
					dispatchException(syncListener, e, session.getControl());
				}
			} catch (Exception e) {
				e.printStackTrace();
				if (e instanceof StepException || e.getCause() instanceof StepException) {
					dispatchException(syncListener, e, session.getControl());
				} else {
					dispatchException(syncListener, new StepException(-100, "发生意外错误，请稍后再试"), session.getControl());
				}
			} finally {
				// Runs on every exit, including the early returns, so the manager is marked as not
				// running after a finish, a cancel or a failure.
				if(!checkRunning){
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
			session.getControl().setCancel(cancel);
		}
		
		private void dispatchCanceled(SyncListener listener) {
			// Marks the report as canceled and stamps its end time, but stores it only when a sync
			// mode has been set on it.
			session.getSyncReport().setState(SyncReport.State.CANCELED);
			session.getSyncReport().setSyncEndTime(new Date());
			if (session.getSyncReport().getSyncMode() != null) {
				syncDataManager.createReport(session.getSyncReport());
			}
			// Forcing slow sync makes the next createSyncFlow call build the slow-sync flow.
			syncManager.setSlowSync(true);
			listener.onCancel();
			logger.debug("step#dispatchCanceled");
		}

		private void dispatchException(SyncListener syncListener, Exception e, Session.Control control) {
			String message = e.getMessage();
			// A message equal to the need-slow-sync constant asks for a retry instead: slow sync
			// is flagged and onRetry fires, and no report is written.
			if(StringUtils.equals(e.getMessage(), IConstant.PimServer.NEED_SLOW_SYNC_ERROR_MESSAGE)){
				syncManager.setSlowSync(true);
				syncListener.onRetry();
			}else if (!control.isCancel()) {
				StepException stepException = null;
				if(e instanceof StepException){
					stepException = (StepException) e;
				}else if(e.getCause() instanceof StepException){
					stepException = (StepException) e.getCause();
				}
				
				if (stepException != null) {
					// Code 0 passes the raw message straight to the listener and returns before
					// the report is filled or slow sync is flagged.
					if(stepException.getCode() == 0){
						syncListener.onFailure(message);
						return;
					}
					// Code -100 swaps the text shown to the listener for the generic message,
					// while the report keeps the exception's own message.
					if(-100 == stepException.getCode()){
						message = "发生意外错误，请稍后再试";
					}
				}
				
				session.getSyncReport().setSyncException(new SyncException(e.getMessage(), e.getCause()));
				session.getSyncReport().setState(SyncReport.State.FAILED);
				session.getSyncReport().setSyncEndTime(new Date());
				if (session.getSyncReport().getSyncMode() != null) {
					syncDataManager.createReport(session.getSyncReport());
				}
				syncManager.setSlowSync(true);
				e.printStackTrace();
				syncListener.onFailure(message);
				logger.debug("step#dispatchException - {}", e.getMessage());
			}
		}
	}
	
	/**
	 * Returns false, so every factory method takes the branch without the portrait steps.
	 */
	private boolean supportPortrait(){
		return false;
	}

	@Override
	public SyncFlow createUploadFlow() {
		Session session = createSession();
		session.getEnvironment().setSyncMode(Session.SyncMode.UPLOAD);
		Step[] steps = null;
		if(supportPortrait()){
			steps = new Step[] { preloadingStep, getConfigStep, authStep,syncUploadStep, uploadPortraitStep, mappingStep };
		}else{
			steps = new Step[] { preloadingStep, getConfigStep, authStep,syncUploadStep, mappingStep };
		}
		return new DefaultSyncFlow(session, steps);
	}

	@Override
	public SyncFlow createDownloadFlow() {
		Session session = createSession();
		session.getEnvironment().setSyncMode(Session.SyncMode.DOWNLOAD);
		Step[] steps = null;
		if(supportPortrait()){
			steps = new Step[] { preloadingStep, getConfigStep, authStep, getContactListSummaryStep, syncDownloadStep, syncPortrait, downloadPortraitStep, mappingStep };
		}else{
			steps = new Step[] { preloadingStep, getConfigStep, authStep, getContactListSummaryStep, syncDownloadStep, mappingStep };
		}
		return new DefaultSyncFlow(session, steps);
	}

	@Override
	public SyncFlow createSyncFlow() {
		Session session = createSession();
		SyncFlow syncFlow = null;
		// A slow sync is built when the manager asks for one or the address book holds no
		// contacts, as on a run that starts with 0 contacts. createSlowSyncFlow then makes its own
		// session.
		if(syncManager.needSlowSync() || addressBookManager.getAllContactLength() == 0){
			syncFlow = createSlowSyncFlow();
		}else{
			session.getEnvironment().setSyncMode(Session.SyncMode.SYNC);
			Step[] steps = null;
			if(supportPortrait()){
				steps = new Step[] { preloadingStep, getConfigStep, authStep, syncStep, syncDownloadStep, syncPortrait, downloadPortraitStep, mappingStep };
			}else{
				// Unlike the slow path, this flow runs the regular sync step, not the slow-sync
				// step, before download and mapping.
				steps = new Step[] { preloadingStep, getConfigStep, authStep, syncStep, syncDownloadStep, mappingStep};
			}
			syncFlow = new DefaultSyncFlow(session, steps);
		}
		return syncFlow;
	}
	
	@Override
	public SyncFlow createSlowSyncFlow() {
		Session session = createSession();
		session.getEnvironment().setSyncMode(Session.SyncMode.SLOW_SYNC);
		Step[] steps = null;
		if(supportPortrait()){
			steps = new Step[] { preloadingStep, getConfigStep, authStep, slowSyncStep, syncDownloadStep, syncPortrait, downloadPortraitStep, mappingStep };
		}else{
			steps = new Step[] { preloadingStep, getConfigStep, authStep, slowSyncStep, syncDownloadStep, mappingStep };
		}
		return new DefaultSyncFlow(session, steps);
	}

	@Override
	public SyncManager getSyncManager() {
		return syncManager;
	}

	/**
	 * Each flow gets its own new session with the config service address preset in its
	 * environment.
	 */
	private Session createSession() {
		Session session = new Session();
		session.getEnvironment().setGetConfigUrl("https://sync.example/UabSyncService/uabconfig.uab");
		return session;
	}
}
