/*
 * Implements every SyncStepListener callback as a no-op, so a caller can subclass it and override
 * only the events it handles.
 */
package com.britero.synclib.proto;

import com.britero.pim.share.model.SyncMetadata;

public class SyncStepListenerAdapter implements SyncStepListener {
    @Override
    public void onStart() {

    }

    @Override
    public void onChangeStyleType(SyncMetadata.StyleType styleType) {

    }

    @Override
    public void onRetry() {

    }

    @Override
    public void onNotifyDataChanged() {

    }

    @Override
    public void setTaskPercent(int taskPercent) {

    }

    @Override
    public void warring() {

    }

    /**
     * Preloading and init receive int counts, while upload, download and writing receive doubles,
     * matching the interface signatures.
     */
    @Override
    public void onPreloading(int total, int totalSteps) {

    }

    @Override
    public void onPreloadingFinish() {

    }

    @Override
    public void onInit(int total, int totalSteps) {

    }

    @Override
    public void onInitFinish() {

    }

    @Override
    public void onClear() {

    }

    @Override
    public void onUpload(double total, double totalSteps) {

    }

    @Override
    public void onUploadFinish() {

    }

    @Override
    public void onDownload(double total, double totalSteps) {

    }

    @Override
    public void onDownloadFinish() {

    }

    @Override
    public void onWriting(double total, double totalSteps) {

    }

    @Override
    public void onWritingFinish() {

    }

    @Override
    public void onSuccess() {

    }

    @Override
    public void onForceFinish() {

    }

    @Override
    public void onFailure(String msg) {

    }

    @Override
    public void onCancel() {

    }

    @Override
    public int getCurrentProgress() {
        // Reports zero by default; a subclass that tracks progress must override this, since
        // nothing here keeps a count.
        return 0;
    }

}
