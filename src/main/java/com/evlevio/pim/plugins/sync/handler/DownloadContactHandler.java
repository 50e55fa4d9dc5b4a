/*
 * Runs a four-step chain for each onOperate call: load config, authenticate, fetch the contacts
 * version, then download the contacts. The steps are linked with setNext from the first executor,
 * so the order is fixed when the chain is built. The whole chain runs from that head on a new
 * GenerationContext.
 */
package com.evlevio.pim.plugins.sync.handler;

import com.evlevio.pim.core.flow.executer.BehaviorExecuter;
import com.evlevio.pim.core.flow.executer.Executor;
import com.evlevio.pim.core.flow.handler.Handler;
import com.evlevio.pim.core.flow.model.GenerationContext;
import com.evlevio.pim.plugins.sync.behavior.AuthBehavior;
import com.evlevio.pim.plugins.sync.behavior.GetConfigBehavior;
import com.evlevio.pim.plugins.sync.behavior.GetContactsBehavior;
import com.evlevio.pim.plugins.sync.behavior.GetContactsVersionBehavior;

public class DownloadContactHandler extends Handler {

    @Override
    protected void onOperate() {
        // This head executor is the one configured and run below; the setNext calls hang the later
        // steps behind it.
        Executor executor = new BehaviorExecuter(new GetConfigBehavior());
        executor.setNext(new BehaviorExecuter(new AuthBehavior()))
                .setNext(new BehaviorExecuter(new GetContactsVersionBehavior()))
                .setNext(new BehaviorExecuter(new GetContactsBehavior()));

        // A failure in any step stops the chain and is thrown on to the caller of operate().
        executor.setExceptionHandler(new Executor.ExceptionHandler() {
            @Override
            public void handle(Executor executor, Exception e) {
                // handle declares no checked exceptions, so the failure is wrapped in an unchecked
                // RuntimeException to pass it on.
                throw new RuntimeException(e);
            }
        });

        // A fresh context on each call means no data from an earlier run reaches this one.
        executor.run(new GenerationContext());
    }
}
