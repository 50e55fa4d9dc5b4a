/*
 * Contract for a chain link that runs a behavior on a GenerationContext and forwards the result to
 * the next link. Setters return an Executor for chaining, and the handler receives the failing
 * executor with its exception.
 */
package com.evlevio.pim.core.flow.executer;

import com.evlevio.pim.core.flow.behavior.Behavior;
import com.evlevio.pim.core.flow.model.GenerationContext;

/**
 * 功能执行器
 * 
 */
public interface Executor {

    Executor setBehavior(Behavior behavior);

    Executor setNext(Executor next);

    GenerationContext run(GenerationContext context);

    Executor setExceptionHandler(ExceptionHandler exceptionHandler);
    
    Executor setProgressListener(Behavior.ProgressListener progressListener);
    
    Executor setStatListener(Behavior.StatListener statListener);
    
    Class getBehaviorClass();
    

    public interface ExceptionHandler {
        void handle(Executor executor, Exception exception);
    }
}
