/*
 * Holds one shared pool of five worker threads and the list of futures submitted to it, and builds
 * each kind of sync step bound to itself. initalize must run before buildFuture, clearFutures,
 * waitUntilOver or getFutures is useful, because it creates the list and the pool; each later call
 * starts a fresh list, a new pool and a cleared exception. Steps are submitted through
 * buildFuture, tracked unless add is false, then waited for with waitUntilOver or cancelled with
 * cancelFutures. A SyncException can be stored here and read back after waiting.
 */
package com.britero.synclib.sync.future;

import com.britero.synclib.manager.PimLogger;
import com.britero.synclib.sync.exception.SyncException;
import com.britero.synclib.sync.model.SyncCache;

import dalvavex.proto.message.SyncDownloadContactProto;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

public class FutureManagerFactory {

	/**
	 * Fixed pool size: at most this many submitted steps run at once, and the rest wait in the
	 * pool's queue.
	 */
	public static final int THREAD_SIZE = 5;

	public static final PimLogger logger = new PimLogger(
			FutureManagerFactory.class);

	/**
	 * Holds only futures submitted with add set to true; it is null until initalize runs.
	 */
	private List<Future<Boolean>> futures;
	private ExecutorService executorService;
	/**
	 * Shared failure slot, reset to null by each initalize.
	 */
	private SyncException syncException;
	/**
	 * Built eagerly, but its list and pool stay null until initalize is called.
	 */
	private static FutureManagerFactory instance = new FutureManagerFactory();

	public static FutureManagerFactory getInstance() {
		return instance;
	}

	/**
	 * Cancels each tracked future with interruption. Any exception, including a null list before
	 * initalize, is swallowed, and the futures stay in the list until clearFutures.
	 */
	public void cancelFutures() {
		try {
			for (Future<Boolean> future : futures) {
				logger.debug("sync#cancelFutures %0", future.toString());
				future.cancel(true);
			}
		} catch (Exception e) {
		}
	}

	/**
	 * Returns this so setup can be chained, for example getInstance().initalize().
	 */
	public FutureManagerFactory initalize() {
		this.syncException = null;
		futures = new ArrayList<Future<Boolean>>();
		this.executorService = Executors.newFixedThreadPool(THREAD_SIZE);
		return this;
	}

	public List<Future<Boolean>> getFutures() {
		return futures;
	}

	public ExecutorService getExecutorService() {
		return executorService;
	}

	public void clearFutures() {
		futures.clear();
	}

	/**
	 * Submits and tracks the callable, the same as buildFuture(true, callable).
	 */
	public Future<Boolean> buildFuture(Callable<Boolean> futureCallable) {
		return buildFuture(true, futureCallable);
	}

	/**
	 * With add false the future is returned but not tracked, so waitUntilOver and cancelFutures
	 * never see it.
	 */
	public Future<Boolean> buildFuture(boolean add, Callable<Boolean> futureCallable) {
		Future<Boolean> _future = executorService.submit(futureCallable);
		if(add) futures.add(_future);
		return _future;
	}

	/**
	 * Blocks on each tracked future in submission order. The first one that fails or was cancelled
	 * ends the loop, and its exception is swallowed, so later futures may still be running on
	 * return and this method never actually throws. Failures therefore have to be read through
	 * getSyncException.
	 */
	public void waitUntilOver() throws Exception {
		try {
			for (Future<Boolean> future : futures) {
				future.get();// wait all over
			}
		} catch (Exception e) {
			
		}
	}

	public SyncException getSyncException() {
		return syncException;
	}

	public void setSyncException(SyncException syncException) {
		this.syncException = syncException;
	}

	/**
	 * Each create method only builds a step bound to this factory and the given cache; none of
	 * them submits it to the pool.
	 */
	public SyncFuture createServerSummaryFuture(SyncCache syncCache) {
		return new ServerSummaryFuture(this, syncCache);
	}
	
	/**获取服务器和客户端数据校验后的联系人数据
	 */
	public SyncFuture createCompareServerSummaryFuture(SyncCache syncCache) {
		return new ServerCompareSummaryFuture(this, syncCache);
	}

	public SyncFuture createUploadFuture(SyncCache syncCache) {
		return new UploadFuture(this, syncCache);
	}

	public SyncFuture createUploadFileFuture(SyncCache syncCache) {
		return new UploadFileFuture(this, syncCache);
	}

	public SyncFuture createUploadSmsFuture(SyncCache syncCache) {
		return new UploadSmsFuture(this, syncCache);
	}

	public SyncFuture createDownloadSmsFuture(SyncCache syncCache) {
		return new DownloadSmsFuture(this, syncCache);
	}

	public SyncFuture createUploadCalllogFuture(SyncCache syncCache) {
		return new UploadCalllogFuture(this, syncCache);
	}

	public SyncFuture createDownloadCalllogFuture(SyncCache syncCache) {
		return new DownloadCalllogFuture(this, syncCache);
	}

	public SyncFuture createDownloadGroupFuture(SyncCache syncCache) {
		return new DownloadGroupFuture(this, syncCache);
	}

	public SyncFuture createDownloadContactFuture(SyncCache syncCache) {
		return new DownloadContactFuture(this, syncCache);
	}

	/**
	 * 联系人下载,一次下载全部联系人,组,和头像
	 */
	public SyncFuture createDownloadWithSinglePackageFuture(SyncCache syncCache) {
		return new DownloadWithSinglePackageFuture(this, syncCache);
	}

	/**
	 * 一次性联系人写入. WriteData in one package.
	 */
	public SyncFuture createWriteDataWithSinglePackageFuture(SyncCache syncCache) {
		return new WriteDataWithSinglePackageFuture(this, syncCache);
	}
	
	/**
	 * 一次性联系人写入, 但不进行版本校对.
	 */
	public SyncFuture createWriteDataWithSinglePackageNoCompareFuture(SyncCache syncCache) {
		return new WriteDataWithSinglePackageNoCompareFuture(this, syncCache);
	}

	/**
	 * All-in-One synchronizing.
	 */
	public SyncFuture createSyncContactFuture(SyncCache syncCache) {
		return new SyncContactFuture(this, syncCache);
	}

	public SyncFuture createIncrementDownloadFuture(SyncCache syncCache) {
		return new IncrementDownloadFuture(this, syncCache);
	}

	public SyncFuture createSlowSyncFuture(SyncCache syncCache) {
		return new SlowSyncFuture(this, syncCache);
	}

	public SyncFuture createDownloadPortraitSummaryDisposeFuture(
			SyncCache synCache) {
		return new DownloadPortraitSummaryDisposeFuture(this, synCache);
	}

	public SyncFuture createSyncPortraitFuture(SyncCache synCache) {
		return new SyncPortraitFuture(this, synCache);
	}

	public SyncFuture createDownloadPortraitFuture(SyncCache synCache) {
		return new DownloadPortraitFuture(this, synCache);
	}

	public SyncFuture createWriteGroupFuture(SyncCache synCache) {
		return new WriteGroupFuture(this, synCache);
	}

	public SyncFuture createWriteContactFuture(SyncCache synCache) {
		return new WriteContactFuture(this, synCache);
	}

	public SyncFuture createWritePortraitFuture(SyncCache synCache) {
		return new WritePortraitFuture(this, synCache);
	}

	/**
	 * Unlike the other create methods, this one also pushes the downloaded contact response into
	 * the new step before returning it.
	 */
	public SyncFuture createWriteDataFuture(SyncCache synCache,
			SyncDownloadContactProto.SyncDownloadContactResponse contactResponse) {
		WriteDataFuture future = new WriteDataFuture(this, synCache);
		future.push(contactResponse);
		return future;
	}
	
	public SyncFuture createWriteMappings(SyncCache synCache){
		return new WriteMappings(this, synCache);
	}
	
	public SyncFuture createGetServerContactListSummary(SyncCache synCache){
		return new GetServerContactListSummaryFuture(this, synCache);
	}

	public SyncFuture createGetServerSmsCount(SyncCache synCache){
		return new GetServerSmsCountFuture(this, synCache);
	}
	
	public SyncFuture createGetServerCallCount(SyncCache synCache){
		return new GetServerCallCountFuture(this, synCache);
	}
}
