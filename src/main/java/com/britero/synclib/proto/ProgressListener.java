/*
 * Progress callback; DbBatchWorker adds each call's first argument to its count.
 */
package com.britero.synclib.proto;

public interface ProgressListener {

    void onProgress(int currentPackageIndex, int count);

}
