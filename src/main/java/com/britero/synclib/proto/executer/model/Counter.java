/*
 * Mutable tally for a split upload: the fixed total, a running count of items sent so far, and the
 * index of the current package. Neither counter is checked against any upper bound.
 */
package com.britero.synclib.proto.executer.model;

public class Counter {

    private int totalCount;

    private int currentCount;

    private int index;

    public Counter(int totalCount, int index) {
        super();
        this.totalCount = totalCount;
        this.index = index;
        this.currentCount = 0;
    }

    public void increateCurrentCount(int count) {
        this.currentCount += count;
    }

    public void increatePackageIndex() {
        this.index++;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public int getCurrentCount() {
        return currentCount;
    }

    public int getIndex() {
        return index;
    }

}
