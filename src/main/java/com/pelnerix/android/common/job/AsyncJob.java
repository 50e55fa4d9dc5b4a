package com.pelnerix.android.common.job;

/**
 * A job with no work of its own; subclasses supply run.
 */
public class AsyncJob implements Runnable {

	@Override
	public void run() {
	}
}
