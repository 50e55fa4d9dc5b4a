/*
 * Runs a two-way contact sync and reports success as its boolean result. It first records a SYNC
 * report with its start time and waits for authentication to finish. If the account is unchanged
 * and local contacts exist, it builds and analyses the mapping cache and syncs contacts on the
 * calling thread. It then downloads groups and contacts in parallel futures, optionally syncs
 * portraits, and finally writes contacts, portraits and mappings. Otherwise the base class's slow
 * sync decides the result.
 */
package com.britero.synclib.sync.task;

import com.britero.synclib.proto.ProgressListener;
import com.britero.synclib.proto.Session;
import com.britero.synclib.proto.model.Auth;
import com.britero.synclib.proto.model.SyncReport;
import com.britero.synclib.sync.SyncStat;
import com.britero.synclib.sync.listener.SyncLauncherListener;
import com.britero.synclib.sync.model.SyncCache;

import java.util.Date;
import java.util.concurrent.Callable;

public class SyncTask extends AbstractSyncTask {

	public SyncTask(Auth auth, SyncLauncherListener syncLauncherListener) {
		super(auth, syncLauncherListener);
	}

	@Override
	protected boolean task() throws Exception {
		boolean result = true;

		SyncReport syncReport = new SyncReport();
		cache.setSyncReport(syncReport);
		cache.getSyncReport().setSyncStartTime(new Date());
		cache.getSyncReport().setSyncMode(Session.SyncMode.SYNC);
		
		authIsFinish();
		
		int contactLength = syncAddressBookManager.getAllContactLength();
		// The fast path needs both conditions. A changed account or an empty address book (0
		// contacts) always goes to slowSyncTask.
		if (!cache.isAccountChange() && contactLength > 0) {		
			cache.notify(SyncCache.SyncNotification.Event.INIT);
			if (!syncAdapter.enablePortraitSync())
				syncMappingCacheManager.setAnalysisPhotoOfContact(false);
			
			// Mapping setup and analysis report progress through the cache as MAPPING_INIT and
			// ANALYSIS events, each with its own size and total. Analysis runs only after
			// initialisation has returned.
			syncMappingCacheManager.initalize(new ProgressListener() {
				@Override
				public void onProgress(int size, int total) {
					cache.notify(SyncCache.SyncNotification.Event.MAPPING_INIT, size, total);
				}
			});
			
			syncMappingCacheManager.analysis(new ProgressListener() {
				@Override
				public void onProgress(int size, int total) {
					cache.notify(SyncCache.SyncNotification.Event.ANALYSIS, size, total);
				}
			});
			
			// This run starts with no pending futures and an empty data map.
			futureManagerFactory.clearFutures();
			cache.getDataMap().clear();
			
			// Contact sync runs synchronously on this thread before any download future is built.
			// The summaries tested below are therefore read only after it returns.
			futureManagerFactory.createSyncContactFuture(cache).call();

			// Group download and group write share one future and run in that order. The future is
			// skipped when the server summary lists no groups.
			if (cache.getServerDataSummary().getGroups().size() > 0) {
				futureManagerFactory.buildFuture(new Callable<Boolean>() {
					@Override
					public Boolean call() throws Exception {
						futureManagerFactory.createDownloadGroupFuture(cache).call();
						futureManagerFactory.createWriteGroupFuture(cache).call();
						return true;
					}
				});
			}
			
			// Contact download runs when the server has contacts or the name-card summary says "my
			// card" must be downloaded.
			if (cache.getServerDataSummary().getContacts().size() > 0 || cache.getNameCardSummary().isHasDownloadMycard()) {
				futureManagerFactory.buildFuture(new Callable<Boolean>() {
					@Override
					public Boolean call() throws Exception {
						futureManagerFactory.createDownloadContactFuture(cache).call();
						return true;
					}
				});
			}
			// This blocks until every built future has finished, so the portrait and write steps
			// below start after both downloads.
			futureManagerFactory.waitUntilOver();
			
			if (syncAdapter.enablePortraitSync()) {
				SyncStat s = new SyncStat();
				// get() makes portrait sync and download complete, in that order, before the
				// timing is logged and the write step starts.
				futureManagerFactory.buildFuture(new Callable<Boolean>() {
					@Override
					public Boolean call() throws Exception {
						futureManagerFactory.createSyncPortraitFuture(cache).call();
						
						futureManagerFactory.createDownloadPortraitFuture(cache).call();
						return true;
					}
				}).get();
				s.end("syncPortraitAndDownloadPortrait");
			}
			
			// Portraits and mappings are always written, but contacts only when the server summary
			// lists some. get() makes this step finish before the task returns.
			futureManagerFactory.buildFuture(new Callable<Boolean>() {
				@Override
				public Boolean call() throws Exception {	
					if (cache.getServerDataSummary().getContacts().size() > 0)
						futureManagerFactory.createWriteContactFuture(cache).call();
					
					futureManagerFactory.createWritePortraitFuture(cache).call();
					futureManagerFactory.createWriteMappings(cache).call();
					return true;
				}
			}).get();
		} else {
			result = slowSyncTask();
		}
	
		// The fast path always returns true. Failures leave the method as exceptions from call()
		// or get().
		return result;
	}
}
