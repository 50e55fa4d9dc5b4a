/*
 * Measures elapsed wall-clock milliseconds from start through successive split calls, each split
 * counting from the previous one.
 */
package com.evlevio.pim.core.utils;

public class StopWatch {
    private long previous;

    /**
     * Returns the milliseconds since start or the last split, then moves the mark to now. Example:
     * start at t, split at t+150 returns 150, then split at t+400 returns 250. Before start, or
     * after reset, previous is 0, so the result is the full epoch time.
     */
    public long split() {
        long current = System.currentTimeMillis();
        long spent = current - previous;
        previous = current;
        return spent;
    }

    public void reset() {
        previous = 0;
    }

    public StopWatch start() {
        previous = System.currentTimeMillis();
        return this;
    }
}
