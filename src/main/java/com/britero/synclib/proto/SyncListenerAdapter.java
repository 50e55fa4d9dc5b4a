/*
 * Implements every SyncListener callback with an empty body, so a subclass overrides only the
 * events it cares about. Any method added to SyncListener also needs an empty override here, or
 * this class stops compiling.
 */
package com.britero.synclib.proto;

import com.britero.pim.share.model.SyncMetadata;

public class SyncListenerAdapter implements SyncListener {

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
    public void setTaskPercent(int percent) {

    }

    @Override
    public void warring() {

    }

    /**
     * Progress callbacks are no-ops as well, so nothing is shown unless a subclass overrides them.
     */
    @Override
	public void onPreloading(int total, int current){
		
	}

	@Override
	public void onPreloadingFinish(){
		
	}
	
	@Override
	public void onInit(int total, int current){
		
	}
	
	@Override
	public void onInitFinish(){
		
	}

	@Override
	public void onClear(){
		
	}
	
	@Override
	public void onUpload(double total, double current){
		
	}
	
	@Override
	public void onUploadFinish(){
		
	}
	
	@Override
	public void onDownload(double total, double current){
		
	}
	
	@Override
	public void onDownloadFinish(){
		
	}

	@Override
	public void onWriting(double total, double current){
		
	}
	
	@Override
	public void onWritingFinish(){
		
	}
	
	@Override
	public void onSuccess(){
		
	}
	
	@Override
	public void onForceFinish(){
		
	}

	@Override
	public void onFailure(String message) {
		
	}
	
	@Override
	public void onCancel() {
		
	}
	
	@Override
	public int getCurrentProgress() {
		// Returns 0, so a listener that doesn't override this reports no progress.
		return 0;
	}
}
