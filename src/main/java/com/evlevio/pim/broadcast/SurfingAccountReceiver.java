/*
 * Turns an account broadcast into a sync run for contacts, SMS or call logs. onReceive ignores
 * intents whose ReceiveAppID extra differs from the expected id. It then maps the DataTypeID extra
 * to a DataType and the Index extra to upload or download, and each pair selects one SyncType.
 * startSync begins a SurfingNotification-driven sync only when the shared sync service is not
 * running, and shows a toast otherwise. A data type or mode that matches none of the branches
 * produces no action.
 */
package com.evlevio.pim.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.evlevio.pim.model.SurfingSyncMetadata;
import com.evlevio.pim.ui.view.SurfingNotification;
import com.britero.pim.share.model.SyncMetadata;
import com.britero.synclib.manager.SyncManagerFactory;
import com.galdador.foundation.apache.lang.StringUtils;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SurfingAccountReceiver extends BroadcastReceiver {

	private static final String EXTRA_AUTO_SYNC = "CT_Account_Broadcast01";

	private static final String EXTRA_SYNC_CONTACT = "CT_Account_Broadcast02";

	private static final String EXTRA_UPLOAD_CONTACT = "CT_Account_Broadcast03";

	private static final String EXTRA_DOWNLOAD_CONTACT = "CT_Account_Broadcast04";

	
	
	private static final String EXTRA_TYPE_SMS = "";
	
	private static final String EXTRA_TYPE_MMS = "";
	
	private static final String EXTRA_TYPE_CALLLOG = "";
	
	private static final String EXTRA_TYPE_CONTACT = "";

	private static final Logger logger = LoggerFactory.getLogger(SurfingAccountReceiver.class.getSimpleName());
	
	/**
	 * Holds the notification of the most recent sync started by this receiver object.
	 */
	private SurfingNotification notification;

	@Override
	public void onReceive(Context context, Intent intent) {

		String action = intent.getAction();

		logger.debug("app#action:{}", action);

		// StringUtils.equals is null-safe, so a missing ReceiveAppID simply fails the check and
		// the broadcast is ignored.
		String receiveAppID = intent.getStringExtra("ReceiveAppID");
		
		if (StringUtils.equals("<SURFING_APP_ID>", receiveAppID)) {
			
			String userid = intent.getStringExtra("Userid");
			
			String index = intent.getStringExtra("Index");
			
			String dataTypeID = intent.getStringExtra("DataTypeID");
			
			String extra = intent.getStringExtra("Extra");
			
			// Logs all five extras in one formatted line to trace the request.
			logger.debug("app#params:{}", String.format("receiveAppId:%s userId:%s DataTypeID:%s index:%s extra:%s", receiveAppID,userid,dataTypeID,index,extra));
			
			SurfingSyncMetadata.DataType currentDataType;
            // Only currentSyncMode starts as null. The other two variables are assigned solely in
            // branches that also call startSync, so they are never read unassigned.
            SurfingSyncMetadata.SyncMode currentSyncMode = null;
            SyncMetadata.SyncType currentSyncType;
            
            // DataTypeID must equal the enum constant's name() exactly, such as PIM2_CONTACT.
            // Index is compared with SyncMode.toString(), not name().
            if(StringUtils.equals(SurfingSyncMetadata.DataType.PIM2_CONTACT.name(), dataTypeID)){
            	
                currentDataType = SurfingSyncMetadata.DataType.PIM2_CONTACT;
                
                // For example, DataTypeID PIM2_CONTACT with Index matching UPLOAD yields SyncType
                // UPLOAD_CONTACT. Any other Index leaves this branch without starting a sync.
                if(StringUtils.equals(SurfingSyncMetadata.SyncMode.UPLOAD.toString(), index)){
                	
                    currentSyncMode = SurfingSyncMetadata.SyncMode.UPLOAD;
                    currentSyncType = SyncMetadata.SyncType.UPLOAD_CONTACT;
                    
                    startSync(context, currentSyncType, currentDataType, currentSyncMode);
                    
                }else if(StringUtils.equals(SurfingSyncMetadata.SyncMode.DOWNLOAD.toString(), index)){
                	
                    currentSyncMode = SurfingSyncMetadata.SyncMode.DOWNLOAD;
                    currentSyncType = SyncMetadata.SyncType.DOWNLOAD_CONTACT;
                    
                    startSync(context, currentSyncType, currentDataType, currentSyncMode);
                    
                }
            } else if(StringUtils.equals(SurfingSyncMetadata.DataType.PIM2_SMS.name(), dataTypeID)){
            	
                // Same pattern for SMS: UPLOAD maps to UPLOAD_SMS and DOWNLOAD maps to
                // DOWNLOAD_SMS.
                currentDataType = SurfingSyncMetadata.DataType.PIM2_SMS;
                if(StringUtils.equals(SurfingSyncMetadata.SyncMode.UPLOAD.toString(), index)){
                    currentSyncMode = SurfingSyncMetadata.SyncMode.UPLOAD;
                    currentSyncType = SyncMetadata.SyncType.UPLOAD_SMS;
                    
                    startSync(context, currentSyncType, currentDataType, currentSyncMode);
                    
                }else if(StringUtils.equals(SurfingSyncMetadata.SyncMode.DOWNLOAD.toString(), index)){
                	
                    currentSyncMode = SurfingSyncMetadata.SyncMode.DOWNLOAD;
                    currentSyncType = SyncMetadata.SyncType.DOWNLOAD_SMS;
                    
                    startSync(context, currentSyncType, currentDataType, currentSyncMode);
                }
            } else if(StringUtils.equals(SurfingSyncMetadata.DataType.PIM2_CALLLOG.name(), dataTypeID)){
            	
                // Same pattern for call logs: UPLOAD maps to UPLOAD_CALLLOG and DOWNLOAD maps to
                // DOWNLOAD_CALLLOG.
                currentDataType = SurfingSyncMetadata.DataType.PIM2_CALLLOG;
                
                if(StringUtils.equals(SurfingSyncMetadata.SyncMode.UPLOAD.toString(), index)){
                	
                    currentSyncMode = SurfingSyncMetadata.SyncMode.UPLOAD;
                    currentSyncType = SyncMetadata.SyncType.UPLOAD_CALLLOG;
                    startSync(context, currentSyncType, currentDataType, currentSyncMode);
                    
                }else if(StringUtils.equals(SurfingSyncMetadata.SyncMode.DOWNLOAD.toString(), index)){
                	
                    currentSyncMode = SurfingSyncMetadata.SyncMode.DOWNLOAD;
                    currentSyncType = SyncMetadata.SyncType.DOWNLOAD_CALLLOG;
                    
                    startSync(context, currentSyncType, currentDataType, currentSyncMode);
                }
            }
		}
		
	}
	
	private void startSync(Context context, SyncMetadata.SyncType syncType, SurfingSyncMetadata.DataType dataType, SurfingSyncMetadata.SyncMode syncMode) {
		
		// Reads the running flag from SyncManagerFactory's sync service, which is also where
		// PimAidlServiceImpl's binder records its running state.
		if ( !SyncManagerFactory.getInstance().getSyncService().isRunning()) {
			
			// build runs before sync on a fresh notification, and the field is replaced on each
			// start.
			notification = new SurfingNotification(context, syncType, dataType, syncMode);
            notification.build();
            notification.sync();
            
        }else{
        	// When a sync is already running, the request is dropped and a long toast tells the
        	// user a sync task is in progress.
        	Toast.makeText(context, "同步任务正在运行中,请稍候!", Toast.LENGTH_LONG).show();
        }
		
	}
	
}
