/*
 * Base screen for sync settings that runs one server sync at a time and reports its progress and
 * result in dialogs. Subclasses call the startProtocolV2 methods, which all go through
 * startProtocolV2. That method checks that the native cache is ready and no sync is showing, takes
 * a wake lock, shows a progress dialog and hands a listener to the sync service. The listener's
 * onEnd and the cancel button both undo the same state: data-change notifications, the plugin
 * running flag and the wake lock. isState, set by onResume and onPause, decides whether the result
 * dialogs may appear.
 */
package com.evlevio.pim.ui.setting.sync;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.DialogInterface;
import android.content.DialogInterface.OnClickListener;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.PowerManager;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.BackgroundColorSpan;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.evlevio.pim.ManagerFactory;
import com.evlevio.pim.R;
import com.evlevio.pim.aidl.PimAidlServiceImpl;
import com.evlevio.pim.ndk.listener.NdkCacheListener.State;
import com.evlevio.pim.ui.setting.BaseSettingActivity;
import com.evlevio.pim.ui.view.SyncListItem;
import com.evlevio.pim.utils.IntentFactory;
import com.britero.pim.share.model.SyncMetadata.SyncType;
import com.britero.synclib.manager.SyncManagerFactory;
import com.britero.synclib.proto.SyncFlowFactory;
import com.britero.synclib.proto.manager.SyncAddressBookManager;
import com.britero.synclib.proto.manager.SyncManager;
import com.britero.synclib.proto.manager.SyncService;
import com.britero.synclib.proto.model.Auth;
import com.britero.synclib.proto.model.Stat;
import com.britero.synclib.sync.listener.SyncLauncherListener;
import com.britero.synclib.sync.model.SyncProgress;
import com.galdador.foundation.ui.DialogFactory;
import com.galdador.foundation.ui.ProgressBarDialog;

public abstract class BaseSyncActivity extends BaseSettingActivity {
	
	/**
	 * Not assigned in this class; onDestroy dismisses it if a subclass has set it.
	 */
	protected ProgressBarDialog dialog;
	/**
	 * Replaced for each sync by createProgressDialog; while it is showing, startProtocolV2 refuses
	 * to start another sync.
	 */
	private ProgressDialog progressDialog;
	protected SyncFlowFactory syncFlowFactory = SyncManagerFactory.getInstance().getSyncFlowFactory();
	protected SyncAddressBookManager syncAddressBookManager = SyncManagerFactory.getInstance().getSyncAddressBookManager();
	private Handler handler = new Handler();
	private SyncService syncService = SyncManagerFactory.getInstance().getSyncService();
	protected BroadcastReceiver syncReceiver;
	protected SyncManager syncManager = SyncManagerFactory.getInstance().getSyncManager();
	/**
	 * True between onResume and onPause; onEnd only shows result dialogs and calls onResume when
	 * it is true.
	 */
	private boolean isState = true;
	/**
	 * Must be set by the subclass before a sync ends successfully, because onEnd calls
	 * clearSyncCount on it.
	 */
	protected SyncListItem syncListItem;
	/**
	 * Created on the first sync and reused after that; it is released by onEnd, by the cancel
	 * confirmation and by onDestroy.
	 */
	private PowerManager.WakeLock syncWakeLock;
	
	
	protected void startProtocolV2IncrementUpload(){
		startProtocolV2(SyncType.INCREMENT_UPLOAD);
	}
	
	protected void startProtocolV2IncrementDownload(){
		startProtocolV2(SyncType.INCREMENT_DOWNLOAD);
	}
	
	protected void startProtocolV2Sync(){
		startProtocolV2(SyncType.SYNC_CONTACT);
	}
	
	protected void startCheckServerCount(SyncType syncType,SyncLauncherListener listener){
		startGetServerCount(syncType, listener);
	}
	
	protected void startProtocolV2Upload(){
		startProtocolV2(SyncType.UPLOAD_CONTACT);
	}
	
	protected void startProtocolV2Download(){
		startProtocolV2(SyncType.DOWNLOAD_CONTACT);
	}
	
	protected void startProtocolV2UploadSms(){
		startProtocolV2(SyncType.UPLOAD_SMS);
	}
	protected void startProtocolV2DownloadSms(){
		startProtocolV2(SyncType.DOWNLOAD_SMS);
	}
	
	protected void startProtocolV2UploadCalllog(){
		startProtocolV2(SyncType.UPLOAD_CALLLOG);
	}
	protected void startProtocolV2DownloadCalllog(){
		startProtocolV2(SyncType.DOWNLOAD_CALLLOG);
	}
	
	
	
	
	/**
	 * Builds an Auth from the service's current auth mode with null credentials; the count is
	 * delivered through the listener, not returned.
	 */
	private void startGetServerCount(SyncType syncType, SyncLauncherListener listener){
		Auth auth = syncService.createAuth(syncService.getAuthMode(), null, null);
		syncService.getServerCount(syncType, auth, listener);
	}
	
	
	private void startProtocolV2(final SyncType syncType){
		// A sync cannot start until the native cache manager reports FINISH; otherwise an alert
		// with a do-nothing button is shown.
		if(State.FINISH != ManagerFactory.getInstance().getNdkCacheManager().getState()){
			DialogFactory.createAlertDialog(this, "数据尚未就绪,请稍候再试!", new OnClickListener() {
				
				@Override
				public void onClick(DialogInterface dialog, int which) {
				}
			}).show();
			return;
		}
		// A visible progress dialog means a sync is already running, so a second tap does nothing.
		if(this.progressDialog != null && this.progressDialog.isShowing()){
			return;
		}
		if(syncWakeLock == null)
		{
			syncWakeLock = pm.newWakeLock(PowerManager.SCREEN_DIM_WAKE_LOCK,
			"SYNC_TAG");
			// With reference counting off, a single release frees the lock however many syncs have
			// acquired it.
			syncWakeLock.setReferenceCounted(false);
		}
		syncWakeLock.acquire();
		imageWorker.clearCaches();
		createProgressDialog(syncType);
		Auth auth = syncService.createAuth(syncService.getAuthMode(), null, null);
		syncService.sync(syncType, auth, new SyncLauncherListener() { 
			
			private double current;
			private Stat.Time time = new Stat.Time();
			private String message = "";
			private boolean foundError = false;
			@Override
			public void onStart() {
				time.setStart();
				ManagerFactory.getInstance().getNdkCacheManager().pauseDataChangedNotify(true);
				PimAidlServiceImpl.notifyPluginRunning(true);
			}
			
			@Override
			public void onUpdate(SyncProgress progress) {
    		  // Progress with a current count gives the message plus the counts, so current 3 of
    		  // max 10 shows "msg 3/10". A non-positive count with a description switches to error
    		  // mode: the description is kept and later counted updates no longer overwrite it, so
    		  // onEnd can report it.
    		  synchronized (message) {
    			  if(progress.getCurent() > 0){
    				  if(!foundError){
   	    				message = progress.getMessage() +String.format(" %s/%s", (int)progress.getCurent(),(int)progress.getMax());
    				  }
    			  }else{
    				  message = progress.getMessage();
    				  if(progress.getDescription() != null){
    					  foundError = true;
    					  message = progress.getDescription();
    				  }
    			  }
    			  progressDialog.setMessage(message);
			}
    	  
			}
			
			@Override
			public void onEnd(final boolean success) {
				// Undoes the pause and the running flag set in onStart; this happens whether the
				// sync succeeded or failed.
				ManagerFactory.getInstance().getNdkCacheManager().pauseDataChangedNotify(false);
				PimAidlServiceImpl.notifyPluginRunning(false);
				time.setEnd();
				if(success){
					PimAidlServiceImpl.notifyPluginMappings();
					homeActivity.clearSyncCount();
					syncListItem.clearSyncCount();
				}
				progressDialog.dismiss();
				// When the activity is paused, no dialog is posted and onResume is not called, but
				// the background refresh and the wake lock release below still run.
				if(isState){
					if(success){
			        	  handlerMessage2(syncType);
			          }else{
			        	  handlerMessage(message);
			          }
					// After an incremental upload the library's local cache is rebuilt before the
					// screen refreshes.
					if(syncType == SyncType.INCREMENT_UPLOAD ){
						  SyncManagerFactory.getInstance().getLocalCacheManager().reinitalize();
						}
					onResume();
				}
				// For contact types only (every type except SMS, MMS upload and call log), the
				// native cache is updated off the UI thread. Then the finish notice is sent on
				// success, and the favorite and group change broadcasts are sent in both cases.
				new AsyncTask<Void, Void, Void>() {

					@Override
					protected Void doInBackground(Void... params) {
						if(syncType !=  SyncType.UPLOAD_SMS 
								&& syncType != SyncType.UPLOAD_CALLLOG
								&& syncType != SyncType.UPLOAD_MMS&&syncType !=  SyncType.DOWNLOAD_SMS &&syncType !=  SyncType.DOWNLOAD_CALLLOG ){
							ManagerFactory.getInstance().getNdkCacheManager().update();
							if(success){
								ManagerFactory.getInstance().getPimNotifyManager().syncFinish();
							}
							sendBroadcast(new Intent("intent_favorite_changed"));
							sendBroadcast(new Intent("intent_group_changed"));
						}
						return null;
					}
				}.execute();
				if(syncWakeLock != null)
				syncWakeLock.release();
			}
			
			// Posts through the activity's handler so the dialog is built on the thread that
			// created the activity, not on the listener's thread.
			private void handlerMessage2(final SyncType syncType) {
				handler.post(new Runnable() {
					@Override
					public void run() {
						// Most types get a plain alert whose title is the type's title string plus
						// "完成" and whose body comes from getMessager; a contact sync gets the
						// custom dialog from getDialog instead.
						if(syncType != SyncType.SYNC_CONTACT){
							Dialog dialog = DialogFactory.createAlertDialog(getContext(), getContext().getString(getProgressDialogTitleId(syncType)) + "完成", getMessager(syncType), new OnClickListener() {
								@Override
								public void onClick(DialogInterface dialogW, int which) {
								}
							});
							dialog.show();
						}else{
							Dialog dialog =  getDialog(new OnClickListener() {
								@Override
								public void onClick(DialogInterface dialogW, int which) {
								}
							});
							dialog.show();
						}
						
					}
				});
				
			}
			// Builds a centered TextView with a colored range that toggles a yellow background
			// with focus and opens a web page when clicked. The dialog has one positive button and
			// cannot be cancelled.
			private Dialog getDialog(android.content.DialogInterface.OnClickListener positiveOnClickListener)
	    	{
				TextView tv = new TextView(BaseSyncActivity.this);
				final SpannableString spannable = new SpannableString("    同步成功,您可登录\nhttp://pim.example 在线管理通讯录。");
				
				// The 14–31 range is hard-coded against this exact text, so both must change
				// together.
				spannable.setSpan(new ForegroundColorSpan(0xff0000ff), 14, 31,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
				tv.setText(spannable);
				tv.setGravity(Gravity.CENTER);
				tv.setOnFocusChangeListener(new View.OnFocusChangeListener() {
					
					@Override
					public void onFocusChange(View v, boolean hasFocus) {
						if(hasFocus){
							spannable.setSpan(new BackgroundColorSpan(0xffffff00), 14, 31,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
							tv.setText(spannable);
						}else{
							spannable.setSpan(new BackgroundColorSpan(0x00000000), 14, 31,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
							tv.setText(spannable);
						}
					}
				});
				tv.setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View v) {
						startActivity(IntentFactory.createWeb("http://pim.example"));
					}
				});
				tv.setTextSize(18);
				FrameLayout.LayoutParams logp = new FrameLayout.LayoutParams(
					      FrameLayout.LayoutParams.WRAP_CONTENT,
					      FrameLayout.LayoutParams.WRAP_CONTENT);
				logp.gravity = Gravity.CENTER;
				logp.leftMargin = 10;
				logp.rightMargin = 10;
				tv.setLayoutParams(logp);
				tv.setClickable(true);
				tv.setMovementMethod(LinkMovementMethod.getInstance());
	            Dialog dialog = new AlertDialog.Builder(BaseSyncActivity.this).setTitle("同步").setView(tv)
	            		.setCancelable(false)
		                .setPositiveButton(getString(R.string.ok),positiveOnClickListener).create();
	            
	            return dialog;
	    	}
			// Returns null for any type not listed, which leaves the alert body empty.
			private String getMessager(SyncType syncType) {
				switch (syncType) {
				case DOWNLOAD_CONTACT:
					return "下载成功";
				case SYNC_CONTACT:
					return "同步成功,您可登录\n http://pim.example 在线管理通讯录。";
				case INCREMENT_DOWNLOAD:
					return "下载成功";
				case UPLOAD_CONTACT:
					return "上传成功";
				case UPLOAD_SMS:
					return "短信备份成功";
				case DOWNLOAD_SMS:
					return "短信恢复成功";
				case UPLOAD_MMS:
					return "彩信备份成功";
				case UPLOAD_CALLLOG:
					return "通话记录备份成功";
				case DOWNLOAD_CALLLOG:
					return "通话记录恢复成功";
				case INCREMENT_UPLOAD:
					return "上传成功";
				default:
					break;
				}
				return null;
			}
			
			// Shows the last progress text, or the error description kept by onUpdate.
			private void handlerMessage(final String text){
				handler.post(new Runnable() {
					@Override
					public void run() {
						Dialog dialog = DialogFactory.createAlertDialog(getContext(), text, new OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								
							}
						});
						dialog.show();
					}
				});
			}
		});
	}
	
	/**
	 * A spinner dialog that swallows the search key and cannot be cancelled; its only button
	 * starts a confirm flow instead of closing it.
	 */
	private void createProgressDialog(final SyncType syncType) {
		progressDialog = new ProgressDialog(getContext());
		progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		progressDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
	          @Override
	          public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) { 
	        	  if (keyCode == KeyEvent.KEYCODE_SEARCH) {
	        		  return true;
	        	  }
	        	  return false; //默认返回 false
	          }
		});
		progressDialog.setCancelable(false);
		progressDialog.setButton(ProgressDialog.BUTTON_POSITIVE, "取消", new OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
			}
		});
        progressDialog.setMessage("请稍候...");
        // getButton returns the button only after show(). Replacing its view click listener stops
        // the default auto-dismiss, so the progress dialog stays open until cancellation is
        // confirmed.
        progressDialog.show();
        //这里改写了ProgressDialog取消程序
        progressDialog.getButton(ProgressDialog.BUTTON_POSITIVE).setOnClickListener(new View.OnClickListener() {
			
			public void onClick(View v) {
				// The first listener performs the cancellation. It repeats onEnd's cleanup
				// (running flag, unpausing notifications, the cache update for contact types and
				// the wake lock release), but it sends no finish notice or broadcasts.
				Dialog dialog = DialogFactory.createConfirmDialog(BaseSyncActivity.this, "注意", "是否确定取消?", "返回", new OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						PimAidlServiceImpl.notifyPluginRunning(false);
						syncService.cancel(true);
						progressDialog.dismiss();
						onResume();
						ManagerFactory.getInstance().getNdkCacheManager().pauseDataChangedNotify(false);
						new AsyncTask<Void, Void, Void>() {

							@Override
							protected Void doInBackground(Void... params) {
								if(syncType != SyncType.UPLOAD_SMS 
										&& syncType != SyncType.UPLOAD_CALLLOG
										&& syncType != SyncType.UPLOAD_MMS&& syncType !=  SyncType.DOWNLOAD_SMS &&syncType !=  SyncType.DOWNLOAD_CALLLOG ){
									ManagerFactory.getInstance().getNdkCacheManager().update();
								}
								return null;
							}
						}.execute();
						if(syncWakeLock != null)
						syncWakeLock.release();
					}
				}, new OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						return;
					}
				});
				// Blocking the back key forces an explicit choice in the confirm dialog.
				dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
			          @Override
			          public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) { 
			        	  if (keyCode == KeyEvent.KEYCODE_BACK) {
			        		  return true;
			        	  }
			        	  return false; //默认返回 false
			          }
				});
				dialog.show();
				
			}
		});
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		// From here on, sync results arriving in onEnd are not shown.
		isState = false;
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		isState = true;
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		try {
			if(dialog != null){
				dialog.dismiss();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		// A sync still running when the screen is destroyed is cancelled, and the notification
		// pause and wake lock are released.
		if(syncService.isRunning()){
			syncService.cancel(true);
			ManagerFactory.getInstance().getNdkCacheManager().pauseDataChangedNotify(false);
			if(syncWakeLock != null)
			syncWakeLock.release();
		}
	}
	
	/**
	 * Maps a type to its title string, used only for the success alert title. DOWNLOAD_CONTACT and
	 * INCREMENT_DOWNLOAD keep the default download title, and any type not listed throws.
	 */
	private int getProgressDialogTitleId(SyncType syncType){
		int TitleId = R.string.sync_download;
		switch (syncType) {
		case DOWNLOAD_CONTACT:
			break;
		case SYNC_CONTACT:
			TitleId = R.string.sync_sync;
			break;
		case INCREMENT_DOWNLOAD:
			break;
		case UPLOAD_CONTACT:
			TitleId = R.string.sync_upload;
			break;
		case UPLOAD_SMS:
			TitleId = R.string.sync_upload_sms;
			break;
		case DOWNLOAD_SMS:
			TitleId = R.string.sync_download_sms;
			break;
		case UPLOAD_MMS:
			TitleId = R.string.upload_mms;
			break;
		case UPLOAD_CALLLOG:
			TitleId = R.string.upload_calllog;
			break;
		case DOWNLOAD_CALLLOG:
			TitleId = R.string.download_calllog;
			break;
		case INCREMENT_UPLOAD:
			TitleId = R.string.sync_upload;
			break;
		default:
			throw new RuntimeException("unknow sync type");
		}
		return TitleId;
	}

}
