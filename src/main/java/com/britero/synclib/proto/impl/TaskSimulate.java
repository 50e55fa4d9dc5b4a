/*
 * Produces smooth progress for a step whose real progress arrives in bursts. start launches a
 * background thread that, once per second, adds the current increment to a running total and
 * forwards that increment to the listener. finish is fed real completion counts and re-estimates
 * the per-tick increment from the measured throughput, so the simulated total speeds up or slows
 * down to follow the real rate. The thread ends on stop or when the cancel listener reports a
 * cancel. setCancelListener must be called before start, because start hands the listener to the
 * thread; the progress listener is read on each tick, so it can be set later.
 */
package com.britero.synclib.proto.impl;

import com.britero.synclib.proto.CancelListener;

import java.util.Date;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TaskSimulate {
    private static final Logger logger = LoggerFactory.getLogger(TaskSimulate.class.getSimpleName());

    /**
     * Initial per-tick increment; it is used only when start creates the thread.
     */
    private double interval;

    private int totalCount;

    /**
     * Together with lastFinishTime, this gives the baseline from which the next finish call
     * measures the rate.
     */
    private int lastFinishCount = 0;

    private Date lastFinishTime;

    private TaskSimulateProgress taskSimulateProgress;

    private TaskSimulateListener taskSimulateListener;

    private CancelListener cancelListener;

    public TaskSimulate(double interval, int totalCount) {
        this.interval = interval;
        this.totalCount = totalCount;
    }

    public void start() {
        this.taskSimulateProgress = new TaskSimulateProgress(1000, this.interval) {
            @Override
            protected void onProgress(double interval) {
                if (taskSimulateListener != null) {
                    logger.debug("step#taskSimultae progress:{}", interval);
                    taskSimulateListener.onProgress(interval);
                }
            }
        };
        this.taskSimulateProgress.setCancelListener(cancelListener);
        this.taskSimulateProgress.start();
        lastFinishTime = new Date();
    }

    /**
     * Sets the thread's stop flag, so the loop exits once its current sleep ends.
     */
    public void stop(double actualCount) {
        this.taskSimulateProgress.finish(actualCount);
    }

    /**
     * Acts only while part of totalCount is still unaccounted for. Example: totalCount 100,
     * nothing finished yet, and 20 finished 4 s after start gives a speed of 5 per second and 100
     * / 5 = 20 s remaining. With 10 already simulated, the new increment is (100 - 10) / 20 * 2.5
     * = 11.25 per tick.
     */
    public void finish(int finishCount) {
        if (this.totalCount - lastFinishCount > 0) {
            // 根据开始时间和结束时间计算出步骤耗时的时间间隔
            Date currentFinishTime = new Date();
            // The millisecond difference is divided as a long, which yields whole seconds. A call
            // less than a second after the baseline gives 0 and changes nothing, and that call's
            // count is not added.
            double duringTime = (currentFinishTime.getTime() - lastFinishTime.getTime()) / 1000;
            if (duringTime != 0) {
                // 计算处理速度（条/秒）
                double speed = finishCount / duringTime;
                if (speed != 0) {
                    double intervalTime = (totalCount - lastFinishCount) / speed;
                    logger.debug("prog#p:{}", totalCount - lastFinishCount);
                    logger.debug("prog#s:{} cur:{}", intervalTime, this.taskSimulateProgress.getCurrent());
                    intervalTime = (this.totalCount - this.taskSimulateProgress.getCurrent()) / intervalTime * 2.5;
                    this.taskSimulateProgress.setInterval(intervalTime);
                    lastFinishCount += finishCount;
                    lastFinishTime = currentFinishTime;
                }
            }
            logger.debug("step#interval:{}", interval);
        }
    }

    public void setTaskSimulateListener(TaskSimulateListener taskSimulateListener) {
        this.taskSimulateListener = taskSimulateListener;
    }

    public void setCancelListener(CancelListener cancelListener) {
        this.cancelListener = cancelListener;
    }

    public double getProgressValue() {
        return this.taskSimulateProgress.getCurrent();
    }

    /**
     * Thread that adds interval to current every frequency milliseconds and reports each
     * increment. setInterval may replace the increment from another thread between ticks.
     */
    private static abstract class TaskSimulateProgress extends Thread {
        private boolean stop = false;

        private int frequency = 1000;

        private double current;

        private double interval = 0.1d;

        private CancelListener cancelListener;

        public TaskSimulateProgress() {
        }

        public TaskSimulateProgress(int frequency) {
            this.frequency = frequency;
        }

        public TaskSimulateProgress(int frequency, double interval) {
            this.frequency = frequency;
            this.interval = interval;
        }

        @Override
        public void run() {
            // An interrupt during sleep is swallowed and the loop simply continues with its next
            // check.
            while (!this.stop && (this.cancelListener == null || !this.cancelListener.cancel())) {
                try {
                    notifyProgress(this.interval);
                    Thread.sleep(this.frequency);
                } catch (InterruptedException e) {
                }
            }
        }

        public void finish(double n) {
            this.stop = true;
        }

        private void notifyProgress(double cur) {
            // current is the only running total; getCurrent exposes it to TaskSimulate for the
            // next rate estimate.
            current += cur;
            onProgress(cur);
        }

        public void setCancelListener(CancelListener cancelListener) {
            this.cancelListener = cancelListener;
        }

        public double getCurrent() {
            return this.current;
        }

        public void setInterval(double interval) {
            this.interval = interval;
        }

        protected abstract void onProgress(double cur);
    }

    public interface TaskSimulateListener {
        void onProgress(double cur);
    }
}
