/*
 * Callbacks for a background job: a setup hook, a run step returning a value, and a completion
 * hook that takes that value.
 */
package com.evlevio.pim.core.threadpool;

import com.evlevio.pim.core.threadpool.model.Runner;

public interface BackgroundJob<T> {

	void prepare(Runner.Info info);

	T run(Runner.Info info);

	void onComplete(Runner.Info info, T t);
}
