/*
 * Implements BackgroundJob with empty prepare and onComplete hooks, so subclasses need only supply
 * run.
 */
package com.evlevio.pim.core.threadpool;

import com.evlevio.pim.core.threadpool.model.Runner;

public abstract class BaseBackgroundJob<T> implements BackgroundJob<T> {

    @Override
    public void prepare(Runner.Info info) {
    }

    @Override
    public abstract T run(Runner.Info info);

    @Override
    public void onComplete(Runner.Info info, T t) {
    }
}
