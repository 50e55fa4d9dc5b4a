/*
 * Defines a step that maps an input to an output and accepts progress and stat listeners. It also
 * defines a progress listener that folds several consecutive steps into one 0–100 scale. Each step
 * calls startProgress, then updateProgress any number of times, then finishProgress, which moves
 * on to the next step. Steps are either equal in size or weighted by an array of fractions.
 */
package com.evlevio.pim.core.flow.behavior;

/**
 * 功能执行
 * 
 */
public interface Behavior<Input, Output> {

    public Output run(Input input) throws Exception;

    public Behavior setProgerssListener(ProgressListener listener);

    public Behavior setStatListener(StatListener listener);

    public interface StatListener {
        void onStat(String stat);
    }

    public interface ProgressListener {
        void startProgress(String message, int max);

        void updateProgress(int leg);

        void finishProgress();
    }

    public abstract class MultiStepProgressListener implements ProgressListener {
        private String progressMessage;
        private float progressValue;
        private float progressMax;
        private float stepMaxCount;
        private float stepCount;
        private float[] stepPercents;

        /**
         * Splits the scale into equal steps; with 4 steps each one covers 25 points.
         */
        protected MultiStepProgressListener(float stepMaxCount) {
            this.stepMaxCount = stepMaxCount;
        }

        /**
         * Weights are fractions of the whole, because stepMaxCount is 1. For example {0.2, 0.8}
         * makes the first step cover 0–20 and the second 20–100. The array needs an entry for
         * every step that reports updates.
         */
        protected MultiStepProgressListener(float[] stepPercents) {
            this.stepMaxCount = 1;
            this.stepPercents = stepPercents;
        }

        @Override
        public final void startProgress(String message, int max) {
            // Resets the value and maximum for the current step only; the step counter is left
            // alone, so earlier steps keep their share.
            this.progressMessage = message;
            this.progressMax = max;
            this.progressValue = 0;
        }

        @Override
        public final void updateProgress(int leg) {
            progressValue += leg;
            // Example with 4 equal steps, one already finished, max 50 and value 25: the step part
            // is 0.5 × 0.25 × 100 = 12.5, the finished part is 25, and 37.5 is passed on truncated
            // to 37.
            float stepProgress = (progressValue / progressMax) * getStepPercent() * 100;
            float totalProgress = getLastedPercent() * 100 + stepProgress;
            onProgress(progressMessage, (int) totalProgress, 100);
        }

        private float getLastedPercent() {
            if (stepPercents == null) {
                return stepCount / stepMaxCount;
            } else {
                float lastedPercent = 0;
                // Sums the weights of completed steps; with {0.2, 0.8} and one step finished this
                // gives 0.2.
                for (int step = 0; step < stepCount; step++) {
                    lastedPercent += stepPercents[step] / stepMaxCount;
                }
                return lastedPercent;
            }
        }

        private float getStepPercent() {
            if (stepPercents == null) {
                return 1 / stepMaxCount;
            } else {
                return stepPercents[(int) stepCount] / stepMaxCount;
            }
        }

        @Override
        public final void finishProgress() {
            // Only this advances the step, so one listener instance tracks a single pass through
            // all steps.
            stepCount++;
        }

        public abstract void onProgress(String message, int progress, int max);
    }

}
