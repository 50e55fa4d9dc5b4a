/*
 * AsyncTask base whose params-only overload runs tasks on a class-wide fixed pool instead of
 * AsyncTask's default executor.
 */
package com.evlevio.pim.core.threadpool;

import android.annotation.TargetApi;
import android.os.AsyncTask;
import android.os.Build;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public abstract class BaseAsyncTask<Params, Progress, Result> extends
      AsyncTask<Params,Progress,Result> {

	 /**
	  * Static, so every instance of every subclass shares these 30 threads, and tasks beyond 30
	  * wait in the pool's queue.
	  */
	 private static ExecutorService FULL_TASK_EXECUTOR = Executors.newFixedThreadPool(30);
	  
	    /**
	     * Execute an AsyncTask on a full task executor (~ 30 tasks currently)
	     */
	    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
	    public void executeOnExecutor(Params... params) {
	        super.executeOnExecutor(FULL_TASK_EXECUTOR, params);
	    }
}
