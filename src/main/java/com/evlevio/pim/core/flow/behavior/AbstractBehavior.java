/*
 * Base for flow steps. It wraps a subclass's doRun with elapsed-time measurement and reports that
 * timing to the stat listener. It also gives subclasses helpers that forward progress and stat
 * messages and do nothing when no listener is set. A named timer group is available to subclasses,
 * which must create it with initTimeSpan before starting, finishing or reading it.
 */
package com.evlevio.pim.core.flow.behavior;

import com.evlevio.pim.core.CoreManagerFactory;
import com.evlevio.pim.core.flow.model.InputContext;
import com.evlevio.pim.core.flow.model.OutputContext;
import com.evlevio.pim.foundation.lang.model.TimeSpan;
import com.evlevio.pim.foundation.lang.model.TimeSpanGroup;
import com.evlevio.pim.foundation.lang.net.HttpTemplate;

/**
 * 抽象行为
 * 
 */
public abstract class AbstractBehavior<Input extends InputContext, Output extends OutputContext> implements
        Behavior<Input, Output> {

    private ProgressListener progressListener;
    private StatListener statListener;
    private TimeSpanGroup timeSpanGroup;
    protected HttpTemplate httpTemplate;
    
    public AbstractBehavior(){
        // The template comes from the CoreManagerFactory singleton at construction, so that
        // factory must be ready before any behavior is instantiated.
        httpTemplate = CoreManagerFactory.getInstance().getHttpTemplateFactory().getHttpTemplate();
    }

    /**
     * Final so every subclass is timed the same way. If doRun throws, no timing stat is sent and
     * the exception reaches the caller.
     */
    @Override
    public final Output run(Input context) throws Exception {
        TimeSpan timeSpan = new TimeSpan();
        Output output = doRun(context);
        timeSpan.finish();
        // The message names the concrete subclass, such as "FooBehavior lasted:" followed by the
        // TimeSpan text.
        String stat = String.format("%s lasted:%s", AbstractBehavior.this.getClass().getSimpleName(),
                timeSpan.toString());
        if (statListener != null) {
            statListener.onStat(stat);
        }
        return output;
    }

    protected abstract Output doRun(Input context) throws Exception;

    /**
     * Both setters return this for chaining; passing null turns the matching callbacks into
     * no-ops.
     */
    @Override
    public Behavior setProgerssListener(ProgressListener listener) {
        this.progressListener = listener;
        return this;
    }

    @Override
    public Behavior setStatListener(StatListener listener) {
        this.statListener = listener;
        return this;
    }

    protected void startProgress(String message, int max) {
        if (null != progressListener) {
            progressListener.startProgress(message, max);
        }
    }

    protected void updateProgress(int leg) {
        if (progressListener != null) {
            progressListener.updateProgress(leg);
        }
    }

    protected void updateStat(String stat) {
        if (statListener != null) {
            statListener.onStat(stat);
        }
    }

    protected void finishProgress() {
        if (progressListener != null) {
            progressListener.finishProgress();
        }
    }

    /**
     * Replaces any earlier group. startTimeSpan, finishTimeSpan and getTimeSpanStat throw
     * NullPointerException if this has not been called first.
     */
    protected void initTimeSpan(String timeSpanName) {
        timeSpanGroup = new TimeSpanGroup(timeSpanName);
    }

    protected void startTimeSpan() {
        timeSpanGroup.start();
    }

    protected void finishTimeSpan() {
        timeSpanGroup.finish();
    }

    protected void notifyTimeSpanStat() {
        updateStat(getTimeSpanStat());
    }

    protected String getTimeSpanStat() {
        return timeSpanGroup.toString();
    }

}
