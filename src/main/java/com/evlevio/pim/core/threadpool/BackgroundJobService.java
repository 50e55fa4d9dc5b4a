/*
 * Contract for submitting runners for execution, releasing a tracked runner by its id, and
 * counting the runners still tracked.
 */
package com.evlevio.pim.core.threadpool;

import com.evlevio.pim.core.threadpool.model.Runner;

import java.util.concurrent.Future;

public interface BackgroundJobService {

	<T> Future<?> submit(Runner<T> runner);

	void receipt(String id);

	int getRunnerSiz();

}
