/*
 * Runs Runners on a lazily built cached thread pool and tracks submitted runners in a concurrent
 * map keyed by id. A HIGH priority submission first marks every tracked runner WAITTING, shuts the
 * pool down and builds a new one. It then submits the HIGH runner and requeues the other tracked
 * runners, putting HIGH ones ahead of NORMAL ones and cancelling and dropping LOW ones. Runners
 * leave the map through receipt, or when they are cancelled as LOW during such a resubmission.
 */
package com.evlevio.pim.core.threadpool.impl;

import com.evlevio.pim.core.threadpool.BackgroundJobService;
import com.evlevio.pim.core.threadpool.model.Runner;
import com.evlevio.pim.foundation.lang.log.Log;
import com.evlevio.pim.foundation.lang.utils.DeviceUtils;
import com.evlevio.pim.foundation.lang.utils.FileUtils;
import com.evlevio.pim.foundation.lang.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

public class BackgroundJobServiceImpl implements BackgroundJobService {

	private static final Log logger = Log.build(BackgroundJobServiceImpl.class);

	private ExecutorService executorService;
	private Map<String, Runner> runnerMap = new ConcurrentHashMap<String, Runner>();
	
	
	@Override
	public <T> Future<?> submit(Runner<T> runner) {
		// Built on the first submit; after that it is replaced only when a HIGH runner arrives.
		if (null == executorService) {
			buildExecutorService();
		}
		// Keyed by id, so a second runner with the same id replaces the first entry.
		runnerMap.put(runner.getId(), runner);
		
		if (Runner.Priority.HIGH == runner.getPriority()) {
			for (Runner _runner : runnerMap.values()) {
				_runner.setStatus(Runner.Status.WAITTING);
			}
			// shutdownNow interrupts the running workers and discards queued ones, which is why
			// submitOther below puts the surviving runners onto the new pool.
			shutdown();
			logger.debug("shutdown");
			buildExecutorService();
		}
		
		runner.setFuture(executorService.submit(runner));
		logger.debug("runner[%s] is submit", runner.toString());
		// The other runners are resubmitted only after the HIGH runner, so it is handed to the new
		// pool first.
		if (Runner.Priority.HIGH == runner.getPriority()) {
			submitOther(runner.getId());
		}
		return runner.getFuture();
	}
	
	private void buildExecutorService() {
		int cpuSize = DeviceUtils.getCpuSize();
		if (cpuSize < 4) {
			cpuSize = 4;
		}
		logger.debug("cpuSize:%d", cpuSize);

		// A cached pool starts a new thread whenever no idle one exists, so runners do not queue
		// behind one another.
		executorService = Executors.newCachedThreadPool();
	}

	/**
	 * Skips the entry with the given id and any entry that is FINISH or CANCELED, cancels and
	 * removes LOW entries, and resets the rest to NOT_STARTED. HIGH entries are inserted at the
	 * front of the list; e.g. tracked N1, H2 and L3 give submission order H2 then N1, and L3 is
	 * dropped.
	 */
	private void submitOther(String id) {
		List<Runner> runners = new ArrayList<Runner>();
		for (String _id : runnerMap.keySet()) {
			if (StringUtils.equals(_id, id)) {
				continue;
			}
			Runner runner = runnerMap.get(_id);
			if (Runner.Status.FINISH == runner.getStatus()
					|| Runner.Status.CANCELED == runner.getStatus()) {
				continue;
			}
			if (Runner.Priority.LOW == runner.getPriority()) {
				runner.setStatus(Runner.Status.CANCELED);
				// Removing while iterating keySet is allowed because ConcurrentHashMap iterators
				// are weakly consistent.
				runnerMap.remove(runner.getId());
				logger.debug("low runner[%s] cancel", runner.toString());
				continue;
			}
			runner.setStatus(Runner.Status.NOT_STARTED);
			if (Runner.Priority.HIGH == runner.getPriority()) {
				runners.add(0, runner);
			} else {
				runners.add(runner);
			}
		}
		for (Runner runner : runners) {
			runner.setFuture(executorService.submit(runner));
			logger.debug("resubmit runner[%s]", runner.toString());
		}
	}
	
	@Override
	public void receipt(String id) {
		// Size is read before the removal so the log shows before|after; an id that is not tracked
		// leaves both numbers equal.
		int size = runnerMap.size();
		runnerMap.remove(id);
		// When more than 20 runners are still tracked after the removal, the counts are also
		// appended through FileUtils.
		if (runnerMap.size() > 20){
			FileUtils.appendMethod("runner,receipt size: " + id + "," + size + "|" + runnerMap.size());
		}
		logger.debug("runner[%s] receipt size:%s", id, size + "|" + runnerMap.size());
	}

	@Override
	public int getRunnerSiz() {
		return runnerMap.size();
	}

	/**
	 * Calling shutdownNow after shutdown still interrupts running tasks and returns the queued
	 * ones. The wait below is at most one microsecond, and an interruption of the calling thread
	 * is only printed.
	 */
	private List<Runnable> shutdown() {
		executorService.shutdown();
		
		List<Runnable> cancelList = executorService.shutdownNow();
		
		try {
			executorService.awaitTermination(1, TimeUnit.MICROSECONDS);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
		return cancelList;
	}
	
	
}
