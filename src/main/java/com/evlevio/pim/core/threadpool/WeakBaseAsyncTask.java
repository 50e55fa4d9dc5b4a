/*
 * AsyncTask base that holds its target only through a WeakReference and runs on its own shared
 * 30-thread pool. Each final lifecycle method reads the reference and forwards to a variant that
 * takes the target, but only while the target is still reachable. Once the target is gone, the pre
 * and post steps are skipped and the background step yields null. Subclasses implement the
 * background and post variants and receive the target as an argument.
 */
package com.evlevio.pim.core.threadpool;

import android.os.AsyncTask;

import java.lang.ref.WeakReference;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public abstract class WeakBaseAsyncTask<Params, Progress, Result, WeakTarget> extends AsyncTask<Params, Progress, Result> {

    /**
     * A pool separate from BaseAsyncTask's, shared by all subclasses of this class.
     */
    private static ExecutorService FULL_TASK_EXECUTOR = Executors.newFixedThreadPool(30);

    protected WeakReference<WeakTarget> weakReference;

    public WeakBaseAsyncTask(WeakTarget target) {
        weakReference = new WeakReference<WeakTarget>(target);
    }

    /**
     * Starts the task with no params on this class's pool rather than AsyncTask's default
     * executor.
     */
    public void execute() {
        super.executeOnExecutor(FULL_TASK_EXECUTOR);
    }

    @Override
    protected final void onPreExecute() {
        super.onPreExecute();
        if(weakReference.get() != null) {
            onPreExecute(weakReference.get());
        }
    }

    /**
     * will run first at execute method and it is not null,we should'nt  check the
     * weakReference.get() is null
     */
    protected void onPreExecute(WeakTarget target) {
    }

    @Override
    protected final Result doInBackground(Params[] params) {
        // When the target is gone the subclass is not called and the result is null; onPostExecute
        // then finds the same empty reference and skips as well.
        if(weakReference.get() != null) {
            return doInBackground(weakReference.get(), params);
        }
        return null;
    }

    protected abstract Result doInBackground(WeakTarget target, Params[] params);

    @Override
    protected final void onPostExecute(Result result) {
        if(weakReference.get() != null) {
            onPostExecute(weakReference.get(), result);
        }
    }

    protected abstract void onPostExecute(WeakTarget target, Result result);

}
