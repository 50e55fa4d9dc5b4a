/*
 * Runs a callback under one process-wide lock shared by every instance. It waits up to one second
 * for the lock and skips the callback if the lock is still unavailable. Any exception is logged
 * instead of rethrown, and the finally block releases one hold when the calling thread owns the
 * lock.
 */
package com.evlevio.pim.core;

import android.util.Log;

import com.evlevio.pim.core.utils.LockCallback;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.ReentrantLock;

/**
 * 本地数据同步模板
 * 
 * 
 */
public class LockTemplate {

    // ~ Static fields/initializers

    public static final String LOG_TAG = LockTemplate.class.getName();

    private static final ReentrantLock global = new ReentrantLock();

    // ~ Methods

    /**
     * 执行全局任务互斥
     */
    public void executeGlobal(LockCallback callback) {
        try {
            if (global.tryLock(1, TimeUnit.SECONDS)) {
                Log.v(LOG_TAG, "acquire global lock");
                callback.doInLock(global);
            } else {
                Log.v(LOG_TAG, "global lock is not available yet");
            }

        } catch (Exception ex) {
            Log.e(LOG_TAG, ex.getMessage(), ex);
        } finally {
            Log.v(LOG_TAG, "rlease global lock");
            // The check prevents an IllegalMonitorStateException after tryLock timed out.
            if (global.isHeldByCurrentThread()) {
                global.unlock();
            }
        }
    }

}
