/*
 * A progress callback; DbBatchWorker adds its first argument to its running count.
 */
package com.evlevio.pim.proto;

/**
 * 进度监听器
 */
public interface ProgressListener {

	public void onProgress(int current, int total);
}
