/*
 * Callbacks a sync reports to: a start, progress and a finish for each phase, then cancel, failure
 * or success. Progress arguments come as (total, current), the reverse of ProgressListener's
 * order.
 */
package com.evlevio.pim.proto;

import com.galdador.foundation.ui.ProgressBarDialog;

/**
 * 同步监听器
 */
public interface SyncListener {

	public void onStart();

	public void onInit(int total, int current);

	public void onInitFinish();

	public void onDownload(int total, int current);

	public void onDownloadFinish();

	public void onWriting(int total, int current);

	public void onWritingFinish();

	public void onPreloading(int total, int current);

	public void onPreloadingFinish();

	public void onUpload(int total, int current);

	public void onUploadFinish();

	public void onCancel();

	public void onFailure(String tip);

	public void onSuccess();

	public void onRetry();

	public void onNotifyDataChanged();
	
	public void onClear();

	public void warring();

	public void updateStyleType(ProgressBarDialog.StyleType styleType);

	public void setTaskPercent(int p);

}
