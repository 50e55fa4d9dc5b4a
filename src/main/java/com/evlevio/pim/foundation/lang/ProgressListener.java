/*
 * Receives progress as an int count out of an int total.
 */
package com.evlevio.pim.foundation.lang;

public interface ProgressListener {
    void onProgress(int progress, int total);
}
