/*
 * Contact backup screen: onCreateView inflates the layout, binds the views and wires click
 * handlers that open the sync, upload, download, time-machine and preview screens, and it must run
 * before onResume, which needs those views and syncLauncher. Each onResume reads the host intent's
 * "extra_backup_operation" extra to maybe trigger a sync and set the static
 * AllContactBackupNewActivity.isStartOperation flag. It then clears that extra and refreshes the
 * local and cloud counts, the change badges and the last sync time. Counts and times are kept in
 * PreferenceKeyManager settings, and SetupCountAsyncTask ends by calling firstEnter, which decides
 * whether the tutorial opens and resets the static flag.
 */
package com.evlevio.pim.activity.setting.sync;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evlevio.pim.R;
import com.evlevio.pim.activity.TutorialActivity3;
import com.evlevio.pim.activity.setting.TimeMachineActivity;
import com.evlevio.pim.activity.setting.sync.presenter.SyncContactPresenter;
import com.evlevio.pim.core.CoreManagerFactory;
import com.evlevio.pim.core.manager.AddressBookManager;
import com.evlevio.pim.core.manager.CalllogManager;
import com.evlevio.pim.core.manager.PimAccountManager;
import com.evlevio.pim.core.manager.PreferenceKeyManager;
import com.evlevio.pim.core.manager.SyncDataManager;
import com.evlevio.pim.core.threadpool.BackgroundJob;
import com.evlevio.pim.core.threadpool.BaseAsyncTask;
import com.evlevio.pim.core.threadpool.BaseBackgroundJob;
import com.evlevio.pim.core.threadpool.model.Runner;
import com.evlevio.pim.core.view.mvp.BaseMvpFragment;
import com.evlevio.pim.foundation.common.model.sync.Changed;
import com.evlevio.pim.foundation.lang.Closure;
import com.evlevio.pim.foundation.lang.model.contact.SyncMetadata;
import com.evlevio.pim.foundation.lang.utils.DateUtils;
import com.evlevio.pim.foundation.lang.utils.StringUtils;
import com.evlevio.pim.manager.SyncLauncher;
import com.evlevio.pim.ui.view.backup.BackupProgressBar;
import com.evlevio.pim.ui.view.dialog.CustomAlertDialogView;
import com.evlevio.pim.ui.view.dialog.CustomAllTransparentDialog;
import com.evlevio.pim.ui.view.dialog.DialogFactory;

import java.util.Date;

/**
 * Hosted by AllContactBackupNewActivity: several handlers cast getActivity() to that type, and
 * firstEnter and onResume read and write its static isStartOperation flag.
 */
public class ContactBackupFragment extends BaseMvpFragment{
    
    private LinearLayout uploadContactMenuLayout;
    private LinearLayout downloadContactMenuLayout;
    private ImageView mIvUploadContact;
    private ImageView mIvDowloadContact;
    private ImageView startSyncContactButton;
    private TextView syncContactRecentTimeText;
    private TextView localContactChangeNumHint;
    private TextView cloudContactChangeNumHint;
    private ImageView contactBackupBg;
    private TextView mTvCloudNum;
    private TextView mTvLocalNum;
    private ImageView mIvTimerMachine;
    private ImageView mIvGarbageCollection;
    private ImageView mIvSyncContact;
    private BackupProgressBar mBackupPBar;
    private LinearLayout mLlbackupNum;
    private LinearLayout mBackupMiddleLayout;
    private RelativeLayout mRlLocalNum;
    private RelativeLayout mRlCloudNum;
    SyncContactPresenter presenter;
    private CustomAllTransparentDialog disableClickDialog;

    /**
     * Built once, on the first createRemindSyncDialog call, and reused by later calls while the
     * fragment lives.
     */
    private Dialog remindSyncDialog = null;

    private PreferenceKeyManager preferenceKeyManager = CoreManagerFactory.getInstance().getPreferenceKeyManager();
    public CalllogManager callLogManager = CoreManagerFactory.getInstance().getCalllogManager();
    
    protected SyncDataManager syncDataManager = CoreManagerFactory.getInstance().getSyncDataManager();
    private PimAccountManager accountManager = CoreManagerFactory.getInstance().getAccountManager();
    private AddressBookManager addressBookManager = CoreManagerFactory.getInstance().getAddressBookManager();

    private SyncLauncher syncLauncher;
    /**
     * Set to true by either button of the remind dialog. Once true, onResume skips the background
     * change check, and firstEnter passes its pending-change test even when updateContactNum is
     * above zero.
     */
    private boolean nextTimeRemind = false;
    
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
         View view = inflater.inflate(R.layout.fragment_contact_backup, container, false);
        initView(view);
        
        
        setupListener();
        // Must exist before SetupCountAsyncTask runs, because doInBackground calls
        // syncLauncher.getServerCount when an account exists.
        syncLauncher = new SyncLauncher(getActivity());
           
        return view;
    }
    
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }
    
    /**
     * Opens the tutorial at most once per pass and keeps the static flag from leaking into later
     * passes. If an operation was requested (isStartOperation true), it only clears the flag, so
     * the tutorial is skipped once. Otherwise it continues only when updateContactNum is zero or
     * less, or nextTimeRemind is set. It then starts TutorialActivity3 when an account exists and
     * the first-enter preference is still true. A host that is not AllContactBackupNewActivity
     * throws ClassCastException in the cast, and the generic catch handles it.
     */
    private void firstEnter(){
        try {
            AllContactBackupNewActivity activity =  (AllContactBackupNewActivity) getActivity();
            if(!AllContactBackupNewActivity.isStartOperation){

                if(preferenceKeyManager.getSyncSetting().getupdateContactNum().get()<=0 || nextTimeRemind){
 
                    if(accountManager.hasAccount() != null){
                        if (preferenceKeyManager.getContactBackupSetting().isFirstEnterContactBackup().get()) {
                            Intent intent = new Intent(getActivity(), TutorialActivity3.class);
                            // The "FROM" extra tells TutorialActivity3 which screen launched it.
                            intent.putExtra("FROM", "from_viewpage_contact_backup");
                            startActivity(intent);
                        } 
                    }
                    AllContactBackupNewActivity act =  (AllContactBackupNewActivity) getActivity();
                    AllContactBackupNewActivity.isStartOperation = false;
                }
            } else {
                AllContactBackupNewActivity.isStartOperation = false;
            }
        }catch (NullPointerException e) { 
            e.printStackTrace();
         } catch (Exception e) {
             e.printStackTrace();
         }
    }
   
    @Override
    public void onResume() {
        System.out.println("#####contactbackup onResume   ");
        super.onResume();
        // Caches the first-enter preference each time the fragment resumes.
        isShowTutorialPage = preferenceKeyManager.getContactBackupSetting().isFirstEnterContactBackup().get();
        // getActivity() is assumed non-null here, since onResume runs while the fragment is
        // attached.
        String operation = this.getActivity().getIntent().getStringExtra("extra_backup_operation");
        // Simulating a click runs the listener set in setupListener, so an incoming SYNC request
        // opens SyncOperationContactActivity exactly as a tap on the button would.
        if(StringUtils.isNotEmpty(operation) && operation.equals(SyncMetadata.SyncType.SYNC.getDesc())){
            startSyncContactButton.performClick();
        }
        // Any non-empty operation sets the flag. firstEnter, called later from
        // SetupCountAsyncTask.onPostExecute, then skips the tutorial on this pass and clears the
        // flag again.
        if(StringUtils.isNotEmpty(operation)){
            AllContactBackupNewActivity act =  (AllContactBackupNewActivity) getActivity();
            AllContactBackupNewActivity.isStartOperation = true;
        }
        AllContactBackupNewActivity act =  (AllContactBackupNewActivity) getActivity();
        if(!AllContactBackupNewActivity.isStartOperation){

            //检查本地联系人是否有变化
            if(accountManager.hasAccount()!=null&&  !nextTimeRemind && preferenceKeyManager.getSyncSetting().getupdateContactNum().get()<=0){
                // isContactChanged runs on a Runner background job, so the main thread is not
                // blocked. Its result is stored in the job's needRemind field.
                new Runner<>(new BackgroundJob() {
                    boolean needRemind = false;
                    @Override
                    public void prepare(Runner.Info info) {

                    }

                    @Override
                    public Object run(Runner.Info info) {
                        System.out.println("###### isContactChanged start.....");
                        needRemind = CoreManagerFactory.getInstance().getMappingManager().isContactChanged();
                        System.out.println("###### isContactChanged end.....");
                        return null;
                    }

                    @Override
                    public void onComplete(Runner.Info info, Object result) {
                    }
                }).execute();
            }
        }

        // Overwriting the extra with "" makes StringUtils.isNotEmpty false on the next resume, so
        // the same operation isn't triggered again. The extra is only cleared when an account
        // exists.
        if(accountManager.hasAccount() != null){
            if(getActivity().getIntent()!=null)
            getActivity().getIntent().putExtra("extra_backup_operation", "");
        }
        // The async task shows the cached counts at once in onPreExecute and shows them again
        // after the refresh. The two calls that follow start their own work at the same time and
        // don't wait for it.
        new SetupCountAsyncTask().execute();
        setupChangedCount();
        setupLastSyncTime();
    }
    
    /**
     * Each id must exist in fragment_contact_backup. setupListener dereferences several of these
     * fields right away, so a missing id fails with a NullPointerException there.
     */
    private void initView(View view){
        contactBackupBg = (ImageView) view.findViewById(R.id.iv_bg_backup);
        uploadContactMenuLayout = (LinearLayout) view.findViewById(R.id.upload_contact_menu_layout);
        downloadContactMenuLayout = (LinearLayout) view.findViewById(R.id.download_contact_menu_layout);
        mIvUploadContact = (ImageView) view.findViewById(R.id.iv_upload_contact);
        mIvDowloadContact = (ImageView) view.findViewById(R.id.iv_download_contact);
        startSyncContactButton = (ImageView) view.findViewById(R.id.start_sync_contact_button);
        syncContactRecentTimeText = (TextView) view.findViewById(R.id.sync_contact_recent_time);
        localContactChangeNumHint = (TextView) view.findViewById(R.id.local_contact_change_num);
        cloudContactChangeNumHint = (TextView) view.findViewById(R.id.cloud_contact_change_num);
        mTvLocalNum = (TextView) view.findViewById(R.id.tv_local_num);
        mTvCloudNum = (TextView) view.findViewById(R.id.tv_cloud_num);
        mIvTimerMachine = (ImageView) view.findViewById(R.id.iv_time_machine);
        mIvGarbageCollection = (ImageView) view.findViewById(R.id.iv_garbage_collection);
        mIvSyncContact = (ImageView) view.findViewById(R.id.iv_contactbackup_sync);
        mBackupPBar = (BackupProgressBar) view.findViewById(R.id.pbar_backup_contact);
        mLlbackupNum = (LinearLayout) view.findViewById(R.id.ll_backup_num);
        mBackupMiddleLayout = (LinearLayout) view.findViewById(R.id.ll_backup_middle_layout);
        mRlLocalNum = (RelativeLayout) view.findViewById(R.id.rl_local_contact_num);
        mRlCloudNum = (RelativeLayout) view.findViewById(R.id.rl_cloud_contact_num);
       
    }
    
    private void setupListener() {
        startSyncContactButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

                startActivity(new Intent(getActivity(), SyncOperationContactActivity.class));
               
            }
        });
        
        uploadContactMenuLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                ((AllContactBackupNewActivity)getActivity()).launcherPim2Account(new Closure() {

                    @Override
                    public boolean execute(Object obj) {
                        startActivity(new Intent(getActivity(), UploadContactActivity.class));
                        return false;
                    }

                });
            }
        });
        
        downloadContactMenuLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                ((AllContactBackupNewActivity)getActivity()).launcherPim2Account(new Closure() {

                    @Override
                    public boolean execute(Object obj) {
                        startActivity(new Intent(getActivity(), DownLoadContactActivity.class));
                        return false;
                    }

                });

            }
        });
        mIvTimerMachine.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                ((AllContactBackupNewActivity)getActivity()).launcherPim2Account(new Closure() {

                    @Override
                    public boolean execute(Object obj) {
                        startActivity(new Intent(getActivity(), TimeMachineActivity.class));
                        return false;
                    }

                });

            }
        });
        mRlLocalNum.setOnClickListener(new OnClickListener() {
            
            @Override
            public void onClick(View v) {
                    // The preference value is cast and unboxed to boolean, so a null value would
                    // throw. When slowSyncState is true, a dialog asks the user to finish a backup
                    // before previewing instead of opening the list.
                    if((boolean)preferenceKeyManager.getSyncSetting().slowSyncState().get()){
                        createHaveNoneSyncDialog();
                    }else{
                        Intent intent=new Intent(getActivity(), SyncPreviewListActivity.class);
                        // The action string is the only difference between this listener and the
                        // cloud one, which sends SYNC_PREVIEW_SERVER_ACTION.
                        intent.setAction("SYNC_PREVIEW_CLIENT_ACTION");
                        startActivity(intent);
                    }
                
            }
        });
        mRlCloudNum.setOnClickListener(new OnClickListener() {
            
            @Override
            public void onClick(View v) {
                    if((boolean)preferenceKeyManager.getSyncSetting().slowSyncState().get()){
                        createHaveNoneSyncDialog();
                    }else{
                        Intent intent=new Intent(getActivity(), SyncPreviewListActivity.class);
                        intent.setAction("SYNC_PREVIEW_SERVER_ACTION");
                        startActivity(intent);
                    }
                
            }
        });

    }

    /**
     * The dialog can't be cancelled with back or by tapping outside it, so the only way out is the
     * positive button, which just dismisses it.
     */
    private void createHaveNoneSyncDialog(){
        CustomAlertDialogView.Builder builder = new CustomAlertDialogView.Builder(getActivity());
        builder.setCancelable(false);
        builder.setTitle("无法查看");
        builder.setMessage("请先完成一次备份操作，如同步、上传通讯录或下载通讯录，再进行预览查看。");
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.create().show();
    }

    /**
     * Local count at or below 0 shows "0条"; cloud count below 0 shows " 未知 ", while 0 shows "0条".
     * Example: contactLength 25 gives "25条", and serverContactLength -1 gives " 未知 ". The null
     * checks guard against views that aren't bound.
     */
    private void setClientAndServerCount(){
        if (mTvLocalNum != null) {
            mTvLocalNum.setText(preferenceKeyManager.getContactSettings().contactLength().get()<=0?
                    "0条" :String.valueOf(preferenceKeyManager.getContactSettings().contactLength().get())+"条");
        }
        if (mTvCloudNum != null) {
            mTvCloudNum.setText(preferenceKeyManager.getContactSettings().serverContactLength().get()<0?
                    " 未知 " : String.valueOf(preferenceKeyManager.getContactSettings().serverContactLength().get())+"条");
        }
    }

    private void setupLastSyncTime(){

        // The stored value is a millisecond timestamp, and 0 means no sync has been recorded, so
        // the label is hidden. Otherwise it shows "最近同步" above the date in yyyy/MM/dd HH:mm:ss
        // form.
        long time = Long.valueOf((long)preferenceKeyManager.getSyncSetting().getSyncContactLastTime().get());
        if (time != 0) {
            String date = DateUtils.format(new Date(time), "yyyy/MM/dd HH:mm:ss");
            syncContactRecentTimeText.setText("最近同步\n" + date);
            syncContactRecentTimeText.setVisibility(View.VISIBLE);
        } else {
            syncContactRecentTimeText.setVisibility(View.GONE);
        }

    }

    /**
     * Starts two independent background jobs, each fetching one Changed count and updating one
     * badge in onComplete. The two can finish in either order.
     */
    private void setupChangedCount(){
        new Runner<>(new BaseBackgroundJob() {
            Changed serverChanged = null;

            @Override
            public Object run(Runner.Info info) {
                serverChanged = CoreManagerFactory.getInstance().getSyncContactChangedManager().getServerChangedCount();
                return null;
            }

            @Override
            public void onComplete(Runner.Info info, Object result) {
                super.onComplete(info, result);
                // A null result or a count of 0 hides the badge. Counts above 99 are capped for
                // display, so 42 shows "42" and 150 shows "99+".
                if (null != serverChanged && serverChanged.getChangedCount() > 0) {
                    String count = String.valueOf(serverChanged.getChangedCount());
                    if (serverChanged.getChangedCount() > 99) {
                        count = "99+";
                    }
                    localContactChangeNumHint.setText(count);
                    localContactChangeNumHint.setVisibility(View.VISIBLE);
                } else {
                    localContactChangeNumHint.setVisibility(View.GONE);
                }
            }
        }).execute();

        new Runner<>(new BaseBackgroundJob() {
            Changed clientChanged = null;

            @Override
            public Object run(Runner.Info info) {
                clientChanged = CoreManagerFactory.getInstance().getSyncContactChangedManager().getClientChangedCount();
                return null;
            }

            @Override
            public void onComplete(Runner.Info info, Object result) {
                super.onComplete(info, result);
                // Same display rule as the first job: hidden for null or 0, and "99+" above 99.
                if (null != clientChanged && clientChanged.getChangedCount() > 0) {
                    String count = String.valueOf(clientChanged.getChangedCount());
                    if (clientChanged.getChangedCount() > 99) {
                        count = "99+";
                    }
                    cloudContactChangeNumHint.setText(count);
                    cloudContactChangeNumHint.setVisibility(View.VISIBLE);
                } else {
                    cloudContactChangeNumHint.setVisibility(View.GONE);
                }
            }
        }).execute();

    }

    /**
     * The content view is inflated again on every call and the checkbox row is hidden. The dialog
     * itself is built only when remindSyncDialog is null, with "立即同步" as the positive button and
     * "下次再说" as the negative one.
     */
    private void createRemindSyncDialog(){
        ViewGroup dialogView =(ViewGroup) LayoutInflater.from(getActivity()).inflate(R.layout.custom_dialog_checkbox_view, null);
        LinearLayout sync_checkbox_liner = (LinearLayout) dialogView.findViewById(R.id.sync_checkbox_liner);
        sync_checkbox_liner.setVisibility(View.GONE);

        TextView checkBoxTextView = (TextView) dialogView.findViewById(R.id.description1);
        checkBoxTextView.setText("联系人资料有修改，是否马上同步到云端？");
        if (null == remindSyncDialog) {

            remindSyncDialog = DialogFactory.createConfirmDialog(getActivity(), 0,
                    "提示",
                    dialogView,
                    "立即同步",
                    "下次再说",
                    new DialogInterface.OnClickListener(){
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            // nextTimeRemind is set before leaving for the sync screen, so the
                            // change check isn't repeated on the next resume.
                            nextTimeRemind = true;

                            startActivity(new Intent(getActivity(), SyncOperationContactActivity.class));
                        }
                    }, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            nextTimeRemind = true;
                            // Deferring the sync re-runs firstEnter; with nextTimeRemind now true,
                            // its pending-change test passes.
                            firstEnter();
                        }
                    });
            remindSyncDialog.setCancelable(false);
        }
        // Only below Ice Cream Sandwich is a key listener added. There, back dismisses the dialog
        // and also finishes the host activity, and search is consumed so it does nothing.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.ICE_CREAM_SANDWICH){
            remindSyncDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                    if(KeyEvent.KEYCODE_BACK == keyCode){
                        try{
                            dialog.dismiss();
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                        getActivity().finish();
                    }else if(KeyEvent.KEYCODE_SEARCH == keyCode){
                        return true;
                    }

                    return false;
                }
            });
        }
        // The check keeps repeated calls from showing the reused dialog again while it is already
        // on screen.
        if (!remindSyncDialog.isShowing()) {
            remindSyncDialog.show();
        }

    }

    
    /**
     * An inner class, so it uses the fragment's managers and syncLauncher. doInBackground stores
     * the device contact count into the contactLength preference and, when an account exists, asks
     * syncLauncher for the server count. The displayed cloud number comes from the
     * serverContactLength preference, not from this task's return value.
     */
    public class SetupCountAsyncTask extends BaseAsyncTask<Object, Void, Void> {
        @Override
        protected Void doInBackground(Object... params) {
            int contactLength = addressBookManager.getClientContactLength();
            preferenceKeyManager.getContactSettings().contactLength().set(contactLength);

            if (null != accountManager.hasAccount()) {
                SyncDataManager syncDataManager = CoreManagerFactory.getInstance().getSyncDataManager();
                syncLauncher.getServerCount(SyncMetadata.SyncType.GET_SERVER_COUNT, syncDataManager.buildSyncParams());
            }
            return null;
        }
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            setClientAndServerCount();
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            
            
            // Shows the counts again after the background step, then runs the tutorial decision.
            // firstEnter therefore always runs after the local count has been stored.
            setClientAndServerCount();
            
            //第一次使用联系人备份的新手引导
            firstEnter();
        }
    }
    /**
     * Refreshed from the first-enter preference on every onResume.
     */
    Boolean isShowTutorialPage = false;
    
    
    @Override
    public void onDestroy() {
        super.onDestroy();
        contactBackupBg = null;
        startSyncContactButton = null;
    }
    
}
