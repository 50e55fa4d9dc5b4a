package com.britero.synclib.proto;

import com.britero.pim.share.model.SyncMetadata;

/**
 * Callbacks a SyncFlow fires as it moves through its stages.
 */
public interface SyncStepListener {

    /**
     * Called when task called execute()
     */
    void onStart();

    /**
     * On Progress bar text type change
     */
    void onChangeStyleType(SyncMetadata.StyleType styleType);

    /**
     * call on user click button 'retry'
     */
    void onRetry();

    /**
     * On notify Data change
     */
    void onNotifyDataChanged();

    /**
     * Sets the overall percent that the current stage should reach when it finishes.
     */
    void setTaskPercent(int taskPercent);

    /**
     * Marks the current stage as one that should not be cancelled.
     */
    void warring();

    /**
     * total is the number of items just handled and totalSteps is the stage size, so progress
     * grows as calls add up.
     */
    void onPreloading(int total, int totalSteps);

    void onPreloadingFinish();

    void onInit(int total, int totalSteps);

    void onInitFinish();

    void onClear();

    /**
     * Same meaning as onPreloading, but passed as doubles.
     */
    void onUpload(double total, double totalSteps);

    void onUploadFinish();

    void onDownload(double total, double totalSteps);

    void onDownloadFinish();

    void onWriting(double total, double totalSteps);

    void onWritingFinish();

    void onSuccess();

    void onForceFinish();

    /**
     * When throw Exception
     */
    void onFailure(String msg);

    /*
     * When call task cancel
     */
    void onCancel();

    /*
     * get Sync Current Progress
     */
    int getCurrentProgress();
}
