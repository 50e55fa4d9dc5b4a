/*
 * Runs SMS upload and download to a server and shows the local and server message counts. Each row
 * tap goes through SyncLauncher with parameters built by SyncDataManager. The registered end
 * listener then opens a result screen through startEndReportActivity and starts
 * FindServerCountTask. Both counts are kept in contact-settings preferences, which the background
 * steps write and the UI steps read. The last instance created is kept in a static field for
 * getSmsBackupActivity.
 */
package com.evlevio.pim.activity.setting;

import android.app.Dialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evlevio.pim.R;
import com.evlevio.pim.core.CoreManagerFactory;
import com.evlevio.pim.core.manager.PreferenceKeyManager;
import com.evlevio.pim.core.manager.SyncDataManager;
import com.evlevio.pim.core.sync.model.SyncReport;
import com.evlevio.pim.core.view.ActivityView;
import com.evlevio.pim.foundation.lang.model.Theme;
import com.evlevio.pim.foundation.lang.model.contact.SyncMetadata;
import com.evlevio.pim.foundation.lang.model.contact.SyncMetadata.SyncType;
import com.evlevio.pim.foundation.lang.utils.ClickUtils;
import com.evlevio.pim.foundation.lang.utils.DeviceUtils;
import com.evlevio.pim.manager.SynProgressBarManager;
import com.evlevio.pim.manager.SyncLauncher;
import com.evlevio.pim.ui.adapter.setting.SmsBackupAdapter;

import java.util.List;

public class SmsBackupActivity extends ActivityView<SmsBackupAdapter>  {
    
    private SmsBackupAdapter adapter;
    
    /**
     * Set in doCreate, so it refers to the most recently created instance.
     */
    private static SmsBackupActivity smsBackupActivity;
    
    private SyncLauncher syncLauncher = new SyncLauncher(this, new SynProgressBarManager());
    
    private PreferenceKeyManager preferenceKeyManager = CoreManagerFactory.getInstance().getPreferenceKeyManager();
    
    protected SyncDataManager syncDataManager;
    
    private Dialog dialogFirst;
    
    private Handler handler = new Handler();
    
    private boolean dialogFlag = false;
    
    @Override
    protected SmsBackupAdapter initializeAdapter() {
        // Assigned here because initializeAdapter runs before doCreate, and the listeners and
        // tasks set up later use this manager.
        syncDataManager = CoreManagerFactory.getInstance().getSyncDataManager();
        return new SmsBackupAdapter(this, null);
    }
    
    @Override
    protected void doCreate(Bundle savedInstanceState, SmsBackupAdapter adapter) {
        this.adapter = adapter;
        smsBackupActivity = this;
        adapter.setup();
        adapter.setTheme(new Theme());
        adapter.addItemView();
        setupListener(adapter.getModel(), adapter);
       
    }


    @Override
    protected void doResume(SmsBackupAdapter adapter) {
        super.doResume(adapter);
        // On every resume the adapter refreshes its views, the header is made opaque, and the
        // server count is fetched again when an account exists.
        adapter.setupOnResumeView(this);
        adapter.getModel().getHeaderView().getLayout().getBackground().setAlpha(255);
        if(adapter.accountManager.hasAccount()!=null){       	
        		new FindServerCountTask(adapter).execute();
        }

    }
    
    public static SmsBackupActivity getSmsBackupActivity() {
        return smsBackupActivity;
    }
    

    /**
     * Reloads the contact settings into the adapter, then returns the stored alert flag for SYNC,
     * DOWNLOAD or UPLOAD. For any other type it returns false.
     */
    private boolean checkAlertShown(final SmsBackupAdapter adapter,SyncType syncType, boolean isAllSync) {
        adapter.contactSettings = adapter.preferenceKeyManager.getContactSettings();
        if (syncType == SyncType.SYNC)
            return adapter.contactSettings.syncAlert().get();
        if (syncType == SyncType.DOWNLOAD)
            return adapter.contactSettings.downloadAlert(isAllSync).get();
        if (syncType == SyncType.UPLOAD)
            return adapter.contactSettings.uploadAlert(isAllSync).get();
        return false;
    }
    
    /**
     * Builds the confirmation body for a sync type. Checking the box stores false into that type's
     * alert flag, which is the flag checkAlertShown reads. The two INCREMENT types only set their
     * text, because the listener has no case for them.
     */
    private View getSyncAlertView(final SmsBackupAdapter adapter,final SyncType syncType,final boolean isAllSync) {
        View layout= (ViewGroup)LayoutInflater.from(this).inflate(R.layout.custom_dialog_checkbox_view,null);
            LinearLayout linearLayout = (LinearLayout)layout.findViewById(R.id.sync_checkbox_liner);
            TextView description = (TextView)layout.findViewById(R.id.description1);
            CheckBox checkView=(CheckBox)layout.findViewById(R.id.checkView);
            checkView.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (syncType == SyncType.SYNC)
                        adapter.contactSettings.syncAlert().set(!isChecked);
                    if (syncType == SyncType.DOWNLOAD)
                        adapter.contactSettings.downloadAlert(isAllSync).set(!isChecked);
                    if (syncType == SyncType.UPLOAD)
                        adapter.contactSettings.uploadAlert(isAllSync).set(!isChecked);
                }
            });
            if (syncType == SyncType.SYNC)
                description.setText(R.string.sync_sync_all_alert1);
            if (syncType == SyncType.DOWNLOAD) {
                if (isAllSync) {
                    description.setText(R.string.sync_download_all_alert1);
                    // For a full download, and likewise for a full upload below, the checkbox row
                    // is hidden, so that alert flag cannot be turned off from this view.
                    linearLayout.setVisibility(View.GONE);
                } else
                    description.setText(R.string.sync_download_part_alert1);
            }
            if(syncType==SyncType.INCREMENT_DOWNLOAD)
            	description.setText(R.string.sync_download_merge_part_alert1);
            if(syncType==SyncType.INCREMENT_UPLOAD)
            	description.setText(R.string.sync_upload_merge_alert3);
            if (syncType == SyncType.UPLOAD) {
                if (isAllSync) {
                    description.setText(R.string.sync_upload_alert2);
                    linearLayout.setVisibility(View.GONE);
                } else
                    description.setText(R.string.sync_upload_alert3);
            }
            return layout;
    }

    private void startEndReportActivity(final SyncType type) {
        new AsyncTask<Void, Void, Void>() {
            SyncReport report = null;
            @Override
            protected Void doInBackground(Void... params) {
            	// Only the first report in the list is shown; with no reports the post step opens
            	// nothing.
            	List<SyncReport> reports=syncDataManager.findSyncReport();
            	if(reports!=null&&reports.size()>0){
            		report=reports.get(0);
            	}
                // The local SMS count is stored before the server count is requested, so the
                // message built later reads fresh local figures.
                int count = adapter.messageManager.findAllClientSmsCount();
                preferenceKeyManager.getContactSettings().clientSmsCount().set(count);
                if(adapter.accountManager.hasAccount()!=null){
                	syncLauncher.launchCount( SyncType.GET_SERVER_COUNT,syncDataManager.buildSyncParams());
       		 	}
                return null;
            }
        
            @Override
            protected void onPostExecute(Void result) {
            	
                // Nothing is opened when there is no report or no sync type.
                if(report==null||type==null)
                	return ;
                Intent intent = new Intent(SmsBackupActivity.this, ContactBackupResultActivity.class);
                int index=0;
                String syncDetail="";
                String messageContent="";
                // UPLOAD_SMS selects tab 1 and reports the client-sent count; DOWNLOAD_SMS selects
                // tab 2 and reports the server-received count. Any other type keeps index 0 with
                // an empty detail.
                if(type==SyncMetadata.SyncType.UPLOAD_SMS){
                	index = 1;
                	syncDetail = "已上传"+report.getClientSent()+"条短信到云端";
                }else if(type==SyncMetadata.SyncType.DOWNLOAD_SMS){
                	index = 2;
                	syncDetail = "已下载"+report.getServerReceive()+"条短信到手机";
                }
            	// A local count of zero or less shows as 0, and a negative server count shows a
            	// placeholder. With a local count of 12 and a server count of -1, the line shows
            	// 12 locally and the placeholder for the server.
            	messageContent = "本地：" + (preferenceKeyManager.getContactSettings().clientSmsCount().get()<=0?"0":(String.valueOf(preferenceKeyManager.getContactSettings().clientSmsCount().get()))) +"条"+ "     云端：" + (preferenceKeyManager.getContactSettings().serverSmsCount().get()<0?"未获知":(String.valueOf(preferenceKeyManager.getContactSettings().serverSmsCount().get()))) +"条";
                // The same index goes into both tab extras, and from_index 2 is passed along with
                // them.
                intent.putExtra("extra_tab_index", index);
                intent.putExtra("extra_sync_tabpage", index);
                intent.putExtra("extra_message_change_detail_text", syncDetail);
                intent.putExtra("extra_message_content", messageContent);
                intent.putExtra("from_index", 2);
                SmsBackupActivity.this.startActivity(intent);
            }
        }.execute();
    }
    
    //设置监听器
    
    private void setupListener(SmsBackupAdapter.SmsBackupModel model, final SmsBackupAdapter adapter) {
        model.getHeaderView().getLeftView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        
        
        model.getUploadSmsItemRow().build().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ClickUtils.isFastClick ignores repeated taps; the download row below uses the
                // same check.
                if (ClickUtils.isFastClick()) return;
                syncLauncher.launch(SyncType.UPLOAD_SMS,syncDataManager.buildSyncParams());
                // The end listener is registered after launch and replaces any listener set by an
                // earlier tap, so only the latest row's callback runs.
                syncLauncher.setSyncEndListener(new SyncLauncher.SyncEndListener() {
                    @Override
                    public void end(SyncReport report, SyncType type) { 
                    	startEndReportActivity(type);       
                    	new FindServerCountTask(adapter).execute();
                    }
                });
            }
        });
        model.getLoadSmsItemRow().build().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            	if (ClickUtils.isFastClick()) return;
            	// Downloading requires this app to be the default messaging app. Otherwise it only
            	// asks to become the default and returns, so the user has to tap again to start
            	// the download.
            	if(!DeviceUtils.isDefaultMessageApp(SmsBackupActivity.this)){
            		DeviceUtils.setDefaultMessageApp(SmsBackupActivity.this);
            	}else{
                
                syncLauncher.launch(SyncType.DOWNLOAD_SMS,syncDataManager.buildSyncParams());
                syncLauncher.setSyncEndListener(new SyncLauncher.SyncEndListener() {
                    @Override
                    public void end(SyncReport report, SyncType type) {  
                    	startEndReportActivity(type);
                    	new FindServerCountTask(adapter).execute();
                    }
                });
            	}
            }
        });

    }
    
    /**
     *  查询网络短信数量任务
     */
    public class FindServerCountTask extends  AsyncTask<Object, Object, Object>{

    	   private SmsBackupAdapter adapter;
    	   
    	   public FindServerCountTask(SmsBackupAdapter adapter) {
   			this.adapter=adapter;
   		}
    	   
           protected Object doInBackground(Object... params) {
       		 // Counting is requested only while an account exists; otherwise the label shows
       		 // whatever value is already stored.
       		 if(adapter.accountManager.hasAccount()!=null){
       			 syncLauncher.launchCount( SyncType.GET_SERVER_COUNT,syncDataManager.buildSyncParams());
       		 }
 		    return null;
           }
           
           protected void onPostExecute(Object result) {
       		   super.onPostExecute(result);
       		   // A negative stored server count shows a placeholder; otherwise the number is shown
       		   // with a unit suffix, so a stored 30 becomes 30 followed by that suffix.
       		   adapter.getModel().getSmsServerCount().setText(preferenceKeyManager.getContactSettings().serverSmsCount().get()<0?" 未知 ":(String.valueOf(preferenceKeyManager.getContactSettings().serverSmsCount().get())+"条"));
           }
    }

}
