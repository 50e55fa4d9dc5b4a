/*
 * Debounces the submission of one background job. Each schedule call cancels any pending post on
 * the Handler and posts the runnable again. When the runnable fires, it wraps the current priority
 * and job in a new Runner and hands it to the shared job service. runImmediately submits at once,
 * skipping the delay.
 */
package com.evlevio.pim.core.threadpool;

import android.os.Handler;

import com.evlevio.pim.core.CoreManagerFactory;
import com.evlevio.pim.core.threadpool.model.Runner;

public class BackgroundJobSupport<T> {
	
	private BackgroundJobService backgroundJobService = CoreManagerFactory.getInstance().getBackgroundJobService();
	
	/**
	 * The no-argument Handler binds to the Looper of the constructing thread, so instances must be
	 * created on a thread that has one.
	 */
	private Handler handler = new Handler();
	private BackgroundJob<T> backgroundJob;
	private Runner.Priority priority;

	
	/**
	 * Reads priority and backgroundJob when it runs, not when it was scheduled, so a
	 * setBackgroundJob call made during the delay changes what gets submitted.
	 */
	protected final Runnable runnable = new Runnable() {
        @Override
        public void run() {
        	Runner<T> runner = new Runner<T>(priority, backgroundJob);
        	backgroundJobService.submit(runner);
        }};
	
	public void schedule() {
        schedule(300);
    }

    public void schedule(int delay) {
        // Removing first makes repeated calls within the delay collapse into one submission; e.g.
        // calls at 0 and 200 ms with the default 300 ms give a single submit at 500 ms.
        handler.removeCallbacks(runnable);
        handler.postDelayed(runnable, delay);
    }

    public void runImmediately() {
        runnable.run();
    }
	
    public BackgroundJobSupport<T> setBackgroundJob(Runner.Priority priority, BackgroundJob<T> backgroundJob) {
    	this.priority = priority;
    	this.backgroundJob = backgroundJob;
    	
    	return this;
    }
    
    public BackgroundJobSupport<T> setBackgroundJob(BackgroundJob<T> backgroundJob) {
    	return setBackgroundJob(Runner.Priority.NORMAL, backgroundJob);
    }
    
}
