/*
 * Runs the preloading phase of a sync: it starts the session timers, reports early progress to the
 * step listener, moves contacts from the Android account to the account given by
 * syncContactQueryFactory, then rebuilds the cache manager's caches chosen by the session's sync
 * mode. A cache listener is registered only while caches initialize, and each of its progress
 * callbacks checks the session's control state through a template that unregisters the listener
 * before rethrowing. After initialization, duplicate groups abort the step except in
 * INCREMENT_DOWNLOAD mode, and the step ends at task percent 5.
 */
package com.britero.synclib.proto.impl;

import android.accounts.Account;

import com.britero.foundation.adapter.Device;
import com.britero.pim.share.model.NameAndValue;
import com.britero.pim.share.model.SyncMetadata;
import com.britero.synclib.cache.manager.EmptyCacheManagerListener;
import com.britero.synclib.proto.Session;
import com.britero.synclib.proto.SyncStepListener;
import com.britero.synclib.proto.exception.StepException;
import com.galdador.foundation.net.HttpTemplateFactory;

import java.util.Date;

public class PreloadingStep extends BaseStep {
	/**
	 * The callbacks below refer to this field rather than to themselves, so it must be assigned
	 * before the listener is registered; it is replaced on every doExecute call.
	 */
	private EmptyCacheManagerListener cacheManagerListener;

	protected PreloadingStep(HttpTemplateFactory httpTemplate) {
		super(httpTemplate);
	}

	/**
	 * sleep做测试使用
	 */
	private void sleep() {
		try {
			Thread.sleep(3000);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Progress moves from task percent 3 at start to 5 at the end; any StepException from a
	 * control check or from the duplicate-group test leaves the preloading timer without an end
	 * mark.
	 */
	@Override
	protected void doExecute(final Session session, final SyncStepListener syncStepListener)
			throws Exception {
		// 记录同步开始时间
		session.getStat().getTotalTime().setStart();
		session.getStat().getPreloadingTime().setStart();

		// 同步开始 预加载开始
		syncStepListener.onChangeStyleType(SyncMetadata.StyleType.SPINNER);
		syncStepListener.onStart();
		syncStepListener.setTaskPercent(3);
		syncStepListener.onPreloading(0, 1);

		// Runs before any cache is cleared or built, so the caches read the contacts under their
		// updated account.
		updateContactAccount();

		session.getSyncReport().setSyncMode(session.getEnvironment().getSyncMode());
		session.getSyncReport().setSyncStartTime(new Date());

		// Only the progress callbacks check control, so a cancellation is noticed between units of
		// cache work; the finish callbacks only pass through to the base listener.
		cacheManagerListener = new EmptyCacheManagerListener() {
			@Override
			public void onBaseProgress(int progress, int total) {
				super.onBaseProgress(progress, total);
				checkSessionControl(cacheManagerListener, session);
			}

			@Override
			public void onBaseFinish() {
				super.onBaseFinish();
			}

			@Override
			public void onOtherProgress(int progress, int total) {
				super.onOtherProgress(progress, total);
				checkSessionControl(cacheManagerListener, session);
				// Only this callback (for the caches started by initializeOtherCaches) forwards
				// progress to the step listener as preloading progress.
				syncStepListener.onPreloading(progress, total);
			}

			@Override
			public void onOtherFinish() {
				super.onOtherFinish();
			}

			@Override
			public void onMappingProgress(int progress, int total) {
				super.onMappingProgress(progress, total);
				checkSessionControl(cacheManagerListener, session);
			}

			@Override
			public void onMappingFinish() {
				super.onMappingFinish();
			}
		};
		// Caches start empty on every run, so a mode that builds none of them leaves them cleared.
		cacheManager.clearAllCaches();

		logger.debug("step# initialize-------start ");
		// 初始化基础缓存
		if (Session.SyncMode.UPLOAD == session.getEnvironment().getSyncMode()
				|| Session.SyncMode.SLOW_SYNC == session.getEnvironment().getSyncMode()) {
			// Registering before initializeBaseCaches lets its progress callbacks run control
			// checks; UPLOAD and SLOW_SYNC build base caches and, when portrait sync is on, the
			// other caches, but no mapping caches.
			cacheManager.registerListener(cacheManagerListener);
			checkSessionControl(cacheManagerListener, session);
			cacheManager.initializeBaseCaches();
			if (syncAdapter.enablePortraitSync()) {
				checkSessionControl(cacheManagerListener, session);
				// 初始化头像缓存
				cacheManager.initializeOtherCaches();
			}
			// Reached only when no check threw; on a thrown StepException the template has already
			// unregistered the listener.
			cacheManager.unregisterListener(cacheManagerListener);
		} else if (Session.SyncMode.SYNC == session.getEnvironment().getSyncMode()
				|| Session.SyncMode.INCREMENT_UPLOAD == session.getEnvironment().getSyncMode()
				|| Session.SyncMode.INCREMENT_DOWNLOAD == session.getEnvironment().getSyncMode()) {
			// SYNC and both incremental modes also build the mapping caches, with a control check
			// before each later stage.
			cacheManager.registerListener(cacheManagerListener);
			cacheManager.initializeBaseCaches();
			checkSessionControl(cacheManagerListener, session);
			if (syncAdapter.enablePortraitSync()) {
				// 初始化头像缓存
				cacheManager.initializeOtherCaches();
			}
			checkSessionControl(cacheManagerListener, session);
			// 初始化映射缓存
			cacheManager.initializeMappingCaches();
			cacheManager.unregisterListener(cacheManagerListener);
		} else if (Session.SyncMode.DOWNLOAD == session.getEnvironment().getSyncMode()) {

		}
		logger.debug("step# initialize-------end ");
		// Checked after the listener is unregistered, so this failure needs no cleanup;
		// INCREMENT_DOWNLOAD is exempt from the duplicate-group rule.
		if (cacheManager.haveSameGroup()
				&& Session.SyncMode.INCREMENT_DOWNLOAD != session.getEnvironment().getSyncMode()) {
			throw new StepException(0, "网络侧不支持重名群组，请先排除重名群组后再试!");
		}
		syncStepListener.onPreloadingFinish();

		// 预加载结束
		session.getStat().getPreloadingTime().setEnd();
		syncStepListener.setTaskPercent(5);
	}

	/**
	 * When an Android account is found, contacts under its name and type are moved to the name and
	 * type of the account from syncContactQueryFactory; with no Android account nothing changes.
	 */
	private void updateContactAccount() {
		final Account androidAccount = addressBookManager.getAndroidAccount("");
		if (androidAccount != null) {
			final Device.Account sapAccount = syncContactQueryFactory.getAccount();
			NameAndValue<String> to = new NameAndValue<String>(sapAccount.getName(),
					sapAccount.getType());
			NameAndValue<String> from = new NameAndValue<String>(androidAccount.name,
					androidAccount.type);
			addressBookManager.updateContactAccount(from, to);
		}
	}

	/**
	 * Wraps checkControl so that on failure the given listener is removed from the cache manager
	 * before the exception propagates into the cache manager's own initialize call.
	 */
	private void checkSessionControl(final EmptyCacheManagerListener adapter, Session session) {
		new CheckControlTemplate() {
			@Override
			protected void causeException() {
				cacheManager.unregisterListener(adapter);
			}
		}.execute(session);
	}

	/**
	 * Drives a listener through every sync phase with fixed progress values, pausing three seconds
	 * before each call, and ends by reporting a failure named testProgress.
	 */
	@SuppressWarnings("unused")
	private void testProgress(SyncStepListener syncStepListener) {
		syncStepListener.setTaskPercent(15);

		sleep();
		syncStepListener.onPreloading(0, 1000);

		sleep();
		syncStepListener.onPreloading(200, 1000);

		sleep();
		syncStepListener.onPreloading(600, 1000);

		sleep();
		syncStepListener.onPreloading(800, 1000);

		sleep();
		syncStepListener.onPreloading(1000, 1000);

		sleep();
		syncStepListener.onPreloadingFinish();

		// 初始化
		sleep();
		syncStepListener.setTaskPercent(20);

		sleep();
		syncStepListener.onInit(0, 10);

		sleep();
		syncStepListener.onInit(2, 10);

		sleep();
		syncStepListener.onInit(4, 10);

		sleep();
		syncStepListener.onInit(8, 10);

		sleep();
		syncStepListener.onInit(10, 10);

		sleep();
		syncStepListener.onInitFinish();

		// 本地数据上传
		sleep();
		syncStepListener.setTaskPercent(60);

		sleep();
		syncStepListener.onUpload(10, 100);

		sleep();
		syncStepListener.onUpload(20, 100);

		sleep();
		syncStepListener.onUpload(30, 100);

		sleep();
		syncStepListener.onUpload(40, 100);

		sleep();
		syncStepListener.onUpload(60, 100);

		sleep();
		syncStepListener.onUpload(80, 100);

		sleep();
		syncStepListener.onUpload(100, 100);

		sleep();
		syncStepListener.onUploadFinish();

		// 数据下载
		sleep();
		syncStepListener.setTaskPercent(90);

		sleep();
		syncStepListener.onDownload(10, 2000);

		sleep();
		syncStepListener.onDownload(100, 2000);

		sleep();
		syncStepListener.onDownload(1000, 2000);

		sleep();
		syncStepListener.onDownload(1200, 2000);

		sleep();
		syncStepListener.onDownload(1500, 2000);

		sleep();
		syncStepListener.onDownload(1800, 2000);

		sleep();
		syncStepListener.onDownloadFinish();

		// 下载头像
		sleep();
		syncStepListener.setTaskPercent(95);

		sleep();
		syncStepListener.onPreloading(10, 100);

		sleep();
		syncStepListener.onPreloading(20, 100);

		sleep();
		syncStepListener.onPreloading(50, 100);

		sleep();
		syncStepListener.onPreloading(80, 100);

		sleep();
		syncStepListener.onPreloading(100, 100);

		sleep();
		syncStepListener.onPreloadingFinish();

		// 写库
		sleep();
		syncStepListener.setTaskPercent(100);

		sleep();
		syncStepListener.onWriting(100, 1000);

		sleep();
		syncStepListener.onWriting(200, 1000);

		sleep();
		syncStepListener.onWriting(300, 1000);

		sleep();
		syncStepListener.onWriting(600, 1000);

		sleep();
		syncStepListener.onWriting(800, 1000);

		sleep();
		syncStepListener.onWriting(1000, 1000);

		sleep();
		syncStepListener.onWritingFinish();

		sleep();
		syncStepListener.onFailure("testProgress");
	}

	/**
	 * Template method: execute runs checkControl and, on a StepException, logs it, lets the
	 * subclass clean up through causeException, then rethrows the same exception.
	 */
	private abstract class CheckControlTemplate {
		public void execute(Session session) {
			try {
				checkControl(session);
			} catch (StepException e) {
				e.printStackTrace();
				logger.debug("pim#causeException {}", e.getMessage());

				causeException();
				// execute declares no checked exceptions, so this rethrow compiles only because
				// StepException is unchecked.
				throw e;
			}
		}

		protected abstract void causeException();
	}

}
