/*
 * Callback contract for a sync run's phases and outcome. Init and preloading report int step and
 * total, while upload, download and writing report doubles, and each of these phases has a
 * matching finish callback. Success, cancel, forced finish, failure with a message and retry
 * report outcomes; setTaskPercent and getCurrentProgress let the flow push and read a percentage.
 */
package com.evlevio.pim.core.sync.listener;

import com.evlevio.pim.foundation.lang.model.contact.SyncMetadata;

public interface SyncStepListener {
	
	public void onStart();
	
	public void onInit(int step, int total);
	
	public void onInitFinish();
	
	public void onUpload(double step, double total);
	
	public void onUploadFinish();
	
	public void onDownload(double step, double total);
	
	public void onDownloadFinish();
	
	public void onWriting(double step, double total);
	
	public void onWritingFinish();
	
	public void onPreloading(int step, int total);
	
	public void onPreloadingFinish();
	
	public void onSuccess();
	
	public void onCancel();
	
	public void onForceFinish();
	
	public void onFailure(String msg);
	
	public void onRetry();
	
	public void onChangeStyleType(SyncMetadata.StyleType newStyleType);
	
	public void onClear();
	
	public void onNotifyDataChanged();
	
	public void setTaskPercent(int percent);
	
	public int getCurrentProgress();
	
	public void warring();
	
}
