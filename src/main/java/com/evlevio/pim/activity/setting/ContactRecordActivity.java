/*
 * Call log backup screen. Its two rows start an upload or a download through a shared
 * SyncLauncher. When a sync ends, startEndReportActivity loads the first stored sync report in the
 * background, records the local call log count and requests the server count. It then opens
 * ContactBackupResultActivity with a summary of both counts. FindServerCountTask refreshes the
 * server count label on resume and after each sync. A static reference to the live instance lets
 * the result screen close it.
 */
package com.evlevio.pim.activity.setting;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;

import com.evlevio.pim.core.CoreManagerFactory;
import com.evlevio.pim.core.manager.PreferenceKeyManager;
import com.evlevio.pim.core.manager.SyncDataManager;
import com.evlevio.pim.core.sync.model.SyncReport;
import com.evlevio.pim.core.view.ActivityView;
import com.evlevio.pim.foundation.lang.model.Theme;
import com.evlevio.pim.foundation.lang.model.contact.SyncMetadata;
import com.evlevio.pim.foundation.lang.utils.ClickUtils;
import com.evlevio.pim.manager.SynProgressBarManager;
import com.evlevio.pim.manager.SyncLauncher;
import com.evlevio.pim.ui.adapter.setting.ContactRecordAdapter;

import java.util.List;

public class ContactRecordActivity extends ActivityView<ContactRecordAdapter> {

    protected SyncDataManager syncDataManager;

    private ContactRecordAdapter adapter;

    private PreferenceKeyManager preferenceKeyManager = CoreManagerFactory.getInstance().getPreferenceKeyManager();
    private SyncLauncher syncLauncher = new SyncLauncher(this, new SynProgressBarManager());
    /**
     * Set in doCreate and read by ContactBackupResultActivity, which finishes this screen after a
     * download.
     */
    private static ContactRecordActivity recordActivity;

    @Override
    protected ContactRecordAdapter initializeAdapter() {
    	syncDataManager = CoreManagerFactory.getInstance().getSyncDataManager();
        return new ContactRecordAdapter(this, null);
    }

    @Override
    protected void doCreate(Bundle savedInstanceState, ContactRecordAdapter adapter) {
    	recordActivity=this;
    	this.adapter=adapter;
        adapter.setup();
        adapter.setTheme(new Theme());
        adapter.addItemView();
        setupListener(adapter.getModel(),adapter);
     
    }

    public static ContactRecordActivity getRecordActivity(){
    	return recordActivity;
    }
    
    
    private void startEndReportActivity(final SyncMetadata.SyncType type){
    	
    	// Report lookup, local count and server count request run off the main thread. Only
    	// onPostExecute touches views and starts the next activity.
    	new AsyncTask<Void, Void, Void>() {
    		SyncReport report=null;
    		@Override
    		protected Void doInBackground(Void... params) {
    			List<SyncReport> list=syncDataManager.findSyncReport();
    			if(list!=null && list.size()>0){
    				// Takes the first element of the list, whichever report that list places
    				// first.
    				report=list.get(0);
    			}
    			int records = adapter.callLogManager.findClientCalllogCount();
    			// The local count is stored in preferences so onPostExecute can read it back on
    			// the main thread.
    			preferenceKeyManager.getContactSettings().clientCalllogCount().set(Integer.valueOf(records));
    			if(adapter.accountManager.hasAccount() != null) {
    				syncLauncher.launchCount(SyncMetadata.SyncType.GET_SERVER_COUNT, syncDataManager.buildSyncParams());
    			}
    			return null;
    		}

			@Override
    		protected void onPostExecute(Void result){
    			// Nothing opens unless a report was found and a sync type was passed.
    			if(report!=null && type!=null){
    				Intent intent=new Intent(ContactRecordActivity.this, ContactBackupResultActivity.class);
    				String changeDatasDetails="";
    				// Types other than upload and download keep t at 0, which the result screen
    				// shows as a sync, with an empty detail text.
    				int t=0;
    				if(type==SyncMetadata.SyncType.UPLOAD_CALLLOG){
    					t=1;
    					// Example: UPLOAD_CALLLOG with getClientSent() returning 12 gives t=1 and
    					// a detail saying 12 call logs were uploaded to the cloud.
    					changeDatasDetails="已上传"+report.getClientSent()+"条通话记录到云端";
    				}else if( type==SyncMetadata.SyncType.DOWNLOAD_CALLLOG){
    					t=2;
    					changeDatasDetails="已下载"+report.getServerReceive()+"条通话记录到手机";
    				}
    				String showTotalDatas="";
    				// A local count of zero or below is shown as "0".
    				if(preferenceKeyManager.getContactSettings().clientCalllogCount().get()<=0){
    					showTotalDatas+="0";
    				}else{
    					showTotalDatas+=preferenceKeyManager.getContactSettings().clientCalllogCount().get();
    				}
    				showTotalDatas+="条     ";
    				showTotalDatas="本地："+showTotalDatas;
    				showTotalDatas+="云端：";
    				if(preferenceKeyManager.getContactSettings().serverCalllogCount().get()<0){
    					showTotalDatas+="未获知";
    				}else{
    					showTotalDatas+=preferenceKeyManager.getContactSettings().serverCalllogCount().get();
    				}
    				showTotalDatas+="条";
    				
    				
    				// These keys match what ContactBackupResultActivity reads. from_index 3
    				// selects its call log info page, and tab index 0 is what it saves on the
    				// download path.
    				intent.putExtra("extra_tab_index", 0);
    				intent.putExtra("extra_sync_tabpage", t);
    				intent.putExtra("extra_message_change_detail_text", changeDatasDetails);
    				intent.putExtra("extra_message_content", showTotalDatas);
    				intent.putExtra("from_index", 3);
    				
    				ContactRecordActivity.this.startActivity(intent);
    			}
    		}
    	}.execute();
    }
    
    
    
    private void setupListener(ContactRecordAdapter.ContactRecordModel model,final ContactRecordAdapter adapter) {
    	
    	model.getHeaderView().getLeftView().setOnClickListener(new View.OnClickListener() {
    		@Override
    		public void onClick(View v) {
    			finish();
    		}
    	});
    	
    	model.getUploadContactRecordItemRow().build().setOnClickListener(new View.OnClickListener() {
    		@Override
    		public void onClick(View v) {
    			// Repeated taps within ClickUtils' fast-click window are dropped, so one sync is
    			// not launched twice.
    			if(ClickUtils.isFastClick()){
    				return ;
    			}
    			syncLauncher.launch(SyncMetadata.SyncType.UPLOAD_CALLLOG, syncDataManager.buildSyncParams());
    			// The end listener is installed after launch and replaced on each tap. Both rows
    			// share one syncLauncher, so only the most recently set listener receives the end
    			// event.
    			syncLauncher.setSyncEndListener(new SyncLauncher.SyncEndListener() {
    				@Override public void end(SyncReport report, SyncMetadata.SyncType type) {
    					startEndReportActivity(type);
    					// The label refresh runs alongside the report task, and each asks for the
    					// server count separately.
    					new FindServerCountTask(adapter).execute();
    				}
    			});
    		}
    	});
    	
    	model.getLoadContactRecordItemRow().build().setOnClickListener(new View.OnClickListener() {
    		@Override
    		public void onClick(View v) {
    			if(ClickUtils.isFastClick()){
    				return ;
    			}
    			syncLauncher.launch(SyncMetadata.SyncType.DOWNLOAD_CALLLOG, syncDataManager.buildSyncParams());
    			syncLauncher.setSyncEndListener(new SyncLauncher.SyncEndListener() {
    				@Override public void end(SyncReport report, SyncMetadata.SyncType type) {
    					startEndReportActivity(type);
    					new FindServerCountTask(adapter).execute();
    				}
    			});
    		}});
    }

    @Override
    protected void doResume(ContactRecordAdapter adapter) {
        super.doResume(adapter);
        adapter.setupOnResumeView(this);
		adapter.getModel().getHeaderView().getLayout().getBackground().setAlpha(255);
        // The server count is only queried when an account exists. Otherwise the label keeps its
        // previous text.
        if(adapter.accountManager.hasAccount() != null) {
			new FindServerCountTask(adapter).execute();
		}

    }
    
    public class FindServerCountTask extends AsyncTask<Object, Object, Object>{
		
		private ContactRecordAdapter adapter;
		
		public FindServerCountTask(ContactRecordAdapter adapter){
			this.adapter=adapter;
		}

		@Override
		protected Object doInBackground(Object... params) {
			// The account is checked again on the background thread before requesting the count.
			if(adapter.accountManager.hasAccount() != null) {
				syncLauncher.launchCount(SyncMetadata.SyncType.GET_SERVER_COUNT, syncDataManager.buildSyncParams());
			}
			return null;
		}

		@Override
		protected void onPostExecute(Object result){
			super.onPostExecute(result);
			// A negative stored server count shows as unknown. Otherwise it is shown with the
			// unit, for example 40 becomes "40条".
			adapter.getModel().getContactRecordServerCount().setText((preferenceKeyManager.getContactSettings().serverCalllogCount().get()<0)?" 未知 ":preferenceKeyManager.getContactSettings().serverCalllogCount().get()+"条");
		}
	}

}
