/*
 * Callbacks through which a sync run reports each phase: preloading, init, clear, upload, download
 * and database writing, most with a progress call and a matching Finish call. The run then ends
 * with success, failure, cancel or forced finish.
 */
package com.britero.synclib.proto;

import com.britero.pim.share.model.SyncMetadata;

public interface SyncListener {


	void onStart();

	void onFailure(String message);

	/**
	 * 预加载
	 */
	void onPreloading(int total, int current);

	void onPreloadingFinish();

	/**
	 * 初始化
	 */
	void onInit(int total, int current);

	void onInitFinish();

	void onClear();

	/**
	 * 上传
	 */
	void onUpload(double total, double current);

	void onUploadFinish();

	/**
	 * 下载命令发送完毕
	 */
	void onDownload(double total, double current);

	/**
	 * 下载命令执行完毕
	 */
	void onDownloadFinish();

	/**
	 * 写数据库
	 */
	void onWriting(double total, double current);

	void onWritingFinish();

	void onSuccess();

	/**
	 * 由于某些情况导致的强制结束
	 */
	void onForceFinish();

	void warring();

	/**
	 * 外部ContenctProvider通知数据库更新。
	 */
	void onNotifyDataChanged();

	/**
	 * 设置当前同步的百分比
	 *
     * 按步骤更新进度条
	 */
	void setTaskPercent(int percent);

    /**
     * 用户取消操作。
     */
    void onCancel();

    /**
     * The only method that returns a value, so the running code can read back the listener's
     * current progress.
     */
    int getCurrentProgress();

	void onRetry();

	void onChangeStyleType(SyncMetadata.StyleType styleType);

}
