/*
 * Drives an SMS backup screen that shows the phone and cloud message counts and offers upload and
 * download actions. Each action hands a Closure to the host AllContactBackupNewActivity's
 * launcherPim2Account. Inside the closure, the count panel is swapped for a progress bar, a
 * transparent dialog blocks input, and a fresh SyncLauncher is started. Its end listener restores
 * the panel on the UI thread and, unless the sync failed, runs startEndReportActivity to refresh
 * the counts and show a result dialog. The counts live in preference settings: background tasks
 * store the phone count and call syncLauncher.getServerCount, then setClientAndServerCount reads
 * the stored values back into the two labels. onResume can replay an action named in the host
 * intent's "extra_backup_operation" extra.
 */
package com.evlevio.pim.activity.setting.sync;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evlevio.pim.R;
import com.evlevio.pim.activity.syncfinish.SyncFinishPimHomeActivity;
import com.evlevio.pim.core.CoreManagerFactory;
import com.evlevio.pim.core.adapter.Device;
import com.evlevio.pim.core.manager.MessageManager;
import com.evlevio.pim.core.manager.PimAccountManager;
import com.evlevio.pim.core.manager.PreferenceKeyManager;
import com.evlevio.pim.core.manager.SyncDataManager;
import com.evlevio.pim.core.sync.model.SyncReport;
import com.evlevio.pim.core.sync.model.SyncReport.State;
import com.evlevio.pim.core.threadpool.BaseAsyncTask;
import com.evlevio.pim.core.view.BaseFragment;
import com.evlevio.pim.foundation.lang.Closure;
import com.evlevio.pim.foundation.lang.model.contact.SyncMetadata.SyncType;
import com.evlevio.pim.foundation.lang.utils.ClickUtils;
import com.evlevio.pim.foundation.lang.utils.DeviceUtils;
import com.evlevio.pim.foundation.lang.utils.StringUtils;
import com.evlevio.pim.manager.BackupProgressBarManager;
import com.evlevio.pim.manager.SyncLauncher;
import com.evlevio.pim.manager.SyncLauncher.SyncEndListener;
import com.evlevio.pim.ui.view.backup.BackupProgressBar;
import com.evlevio.pim.ui.view.dialog.CustomAllTransparentDialog;
import com.evlevio.pim.ui.view.dialog.CustomBackupResultDialog;

import java.util.List;

public class SmsBackupFragment extends BaseFragment {

    /**
     * Assigned in onCreateView. It supplies the sync params for every launch and count request,
     * and the stored reports read after a sync.
     */
    protected SyncDataManager syncDataManager;
    private ImageView contactBackupBg;
    /**
     * 备份进度条
     */
    private BackupProgressBar mProgressBar;

    /**
     * A new instance replaces this one on every action tap. Background count tasks use whichever
     * instance is current, so one must exist before onResume runs SetupCountAsyncTask.
     */
    private SyncLauncher syncLauncher = null;

    /**
     * 上传/下载短信
     */
    private LinearLayout uploadSmsMenuLayout, downloadSmsMenuLayout;

    /**
     * Holds the clientSmsCount and serverSmsCount settings. Background tasks write them and
     * setClientAndServerCount reads them.
     */
    private PreferenceKeyManager preferenceKeyManager = CoreManagerFactory
            .getInstance().getPreferenceKeyManager();

    private PimAccountManager accountManager = CoreManagerFactory.getInstance()
            .getAccountManager();
    private MessageManager messageManager = CoreManagerFactory.getInstance()
            .getMessageManager();

    /**
     * Created on first use in showDisableClickDialog and then reused for every later sync.
     */
    CustomAllTransparentDialog disableClickDialog;

    /**
     * 中间layout
     */
    private LinearLayout mBackupMiddleLayout;

    /**
     * 中间线layout
     */
    private LinearLayout mBackupMiddleLineLayout;

    /**
     * 上传/下载短信图标
     */
    private ImageView mIvDowloadSms, mIvUploadSms;



    /**
     * 本地短信条数文本显示
     */
    private TextView mTvLocalNum;

    /**
     * 云端短信条数文本显示
     */
    private TextView mTvCloudNum;
    /**
     * 显示备份条数layout
     */
    private LinearLayout mLlbackupNum;

    /**
     * 手机短信条数背景
     */
    private RelativeLayout mRlLocalNum;
    /**
     * 云端短信条数背景
     */
    private RelativeLayout mRlCloudNum;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_sms_backup, container, false);

        initBackupSmsView(view);
        setupListener();
        // An initial launcher is created here so that the count task started in onResume has one
        // before any action is tapped.
        syncLauncher = new SyncLauncher(getActivity(), new BackupProgressBarManager().setProgressBar(mProgressBar));

        syncDataManager = CoreManagerFactory.getInstance().getSyncDataManager();
        // The screen starts with the count panel visible and the progress bar hidden.
        showBuckupnum();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();

        String operation = getActivity().getIntent().getStringExtra(
                "extra_backup_operation");
        // The extra is compared with the SyncType descriptions. A non-empty value that matches
        // neither description triggers no click but still sets isStartOperation below.
        if (StringUtils.isNotEmpty(operation)) {

            if (operation.equals(SyncType.UPLOAD_SMS.getDesc())) {
                // performClick goes through the real listener, so the fast-click check and the
                // account step both still apply.
                uploadSmsMenuLayout.performClick();
            } else if (operation.equals(SyncType.DOWNLOAD_SMS.getDesc())) {
                downloadSmsMenuLayout.performClick();
            }

        }

        if(StringUtils.isNotEmpty(operation)){
            // The fragment requires its host to be AllContactBackupNewActivity; the cast throws
            // for any other host.
            AllContactBackupNewActivity activity = (AllContactBackupNewActivity) getActivity();
            activity.isStartOperation = true;
        }

        // Blanking the extra stops a later resume from replaying the action. This only happens
        // when hasAccount returns non-null, so without an account the action is replayed on the
        // next resume.
        if (accountManager.hasAccount() !=null && getActivity().getIntent() != null) {
            getActivity().getIntent().putExtra(
                    "extra_backup_operation", "");
        }
        // A new task is created on each resume, so the counts are refreshed every time the
        // fragment returns.
        new SetupCountAsyncTask().execute();

    }

    /**
     * 初始化短信备份界面的view
     */
    private void initBackupSmsView(View view) {
        contactBackupBg = (ImageView) view.findViewById(R.id.iv_bg_backup);
        uploadSmsMenuLayout = (LinearLayout) view.findViewById(R.id.upload_sms_menu_layout);
        downloadSmsMenuLayout = (LinearLayout) view.findViewById(R.id.download_sms_menu_layout);

        mIvUploadSms = (ImageView) view.findViewById(R.id.iv_upload_sms);
        mIvDowloadSms = (ImageView) view.findViewById(R.id.iv_download_sms);

        mTvLocalNum = (TextView) view.findViewById(R.id.tv_sms_local_num);
        mTvCloudNum = (TextView) view.findViewById(R.id.tv_sms_cloud_num);
        mProgressBar = (BackupProgressBar) view.findViewById(R.id.pbar_backup_sms);

        mLlbackupNum = (LinearLayout) view.findViewById(R.id.ll_backup_num);
        mBackupMiddleLayout = (LinearLayout) view.findViewById(R.id.ll_backup_sms_middle_layout);
        mBackupMiddleLineLayout = (LinearLayout) view.findViewById(R.id.ll_backup_sms_middle_line_layout);

        mRlLocalNum = (RelativeLayout) view.findViewById(R.id.rl_local_num);
        mRlCloudNum = (RelativeLayout) view.findViewById(R.id.rl_cloud_num);
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        contactBackupBg = null;
    }


    /**
     * 显示进度条
     */
    private void showProgressBar() {
        // The progress bar takes the place of the count row and both middle layouts while a sync
        // runs.
        mProgressBar.setVisibility(View.VISIBLE);
        mLlbackupNum.setVisibility(View.GONE);
        mBackupMiddleLayout.setVisibility(View.GONE);
        mBackupMiddleLineLayout.setVisibility(View.GONE);
    }

    /**
     * 显示备份条数
     */
    private void showBuckupnum() {
        // The bar is reset with empty text before it is hidden. INVISIBLE keeps its layout space,
        // unlike the GONE used for the panels in showProgressBar.
        mProgressBar.initProgress(getActivity(), "");
        mProgressBar.setVisibility(View.INVISIBLE);
        mLlbackupNum.setVisibility(View.VISIBLE);
        mBackupMiddleLayout.setVisibility(View.VISIBLE);
        mBackupMiddleLineLayout.setVisibility(View.VISIBLE);
    }

    /**
     * 设置Activity不可操作
     */
    private void showDisableClickDialog() {
        // The dialog is built only once; later calls just show it again.
        if (disableClickDialog == null) {
            disableClickDialog = new CustomAllTransparentDialog(getActivity());
        }
        disableClickDialog.show();
    }

    private void dismissDisableClickDialog() {
        if (disableClickDialog != null) {
            disableClickDialog.dismiss();
        }
    }

    private void setupListener() {
        uploadSmsMenuLayout.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                // Taps that come too quickly after the previous one are ignored, so two syncs
                // cannot start from a double tap.
                if (ClickUtils.isFastClick()) {
                    return;
                }
                AllContactBackupNewActivity activity = (AllContactBackupNewActivity) getActivity();
                activity.launcherPim2Account(new Closure() {
                    @Override
                    public boolean execute(Object arg0) {
                        // The UI is switched and input blocked before the launch, so nothing can
                        // be tapped while the sync is running.
                        showProgressBar();

                        showDisableClickDialog();

                        // Each run gets a new launcher bound to the current progress bar, along
                        // with its own end listener.
                        syncLauncher = new SyncLauncher(getActivity(), new BackupProgressBarManager().setProgressBar(mProgressBar));

                        syncLauncher.setSyncEndListener(new SyncEndListener() {

                            @Override
                            public void end(final SyncReport syncReport, final SyncType syncType) {

                                // The end callback can arrive after the fragment has detached.
                                // With no activity, both the UI restore and the report are
                                // skipped, and the blocking dialog is never dismissed here.
                                if (getActivity() == null) {
                                    return;
                                }

                                // runOnUiThread runs at once when already on the UI thread and
                                // posts the work otherwise, so the view changes always happen on
                                // the UI thread.
                                getActivity().runOnUiThread(new Runnable() {
                                    public void run() {
                                        dismissDisableClickDialog();
                                        showBuckupnum();

                                    }
                                });
                                // A failed sync still restores the panel above, but it produces no
                                // result dialog.
                                if (syncReport.getState() != State.FAILED) {
                                    startEndReportActivity(syncType);
                                }

                            }
                        });

                        syncLauncher.launch(SyncType.UPLOAD_SMS,
                                syncDataManager.buildSyncParams());
                        return false;
                    }
                });

            }

        });

        downloadSmsMenuLayout.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {

                if (ClickUtils.isFastClick()) {
                    return;
                }

                AllContactBackupNewActivity activity = (AllContactBackupNewActivity) getActivity();
                activity.launcherPim2Account(new Closure() {
                    @Override
                    public boolean execute(Object arg0) {

                        // Download is refused until the app is the default SMS app; on Android
                        // only that app may write to the SMS store. After the user changes the
                        // default, the action must be tapped again.
                        if (!DeviceUtils.isDefaultMessageApp(getActivity())) {
                            DeviceUtils.setDefaultMessageApp(getActivity());
                            return false;
                        }
                        showProgressBar();

                        showDisableClickDialog();

                        syncLauncher = new SyncLauncher(getActivity(), new BackupProgressBarManager().setProgressBar(mProgressBar));
                        if (syncLauncher != null) {
                            syncLauncher
                                    .setSyncEndListener(new SyncEndListener() {

                                        @Override
                                        public void end(final SyncReport syncReport,
                                                        final SyncType syncType) {

                                            if (getActivity() == null) {
                                                return;
                                            }

                                            getActivity().runOnUiThread(new Runnable() {
                                                public void run() {
                                                    dismissDisableClickDialog();
                                                    showBuckupnum();
                                                }
                                            });


                                            if (syncReport.getState() != State.FAILED) {
                                                startEndReportActivity(syncType);
                                            }

                                        }
                                    });
                            syncLauncher.launch(SyncType.DOWNLOAD_SMS,
                                    syncDataManager.buildSyncParams());
                        }
                        return false;
                    }
                });
            }

        });

        // Tapping the phone count opens SyncFinishPimHomeActivity on tab 2.
        mRlLocalNum.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(),
                        SyncFinishPimHomeActivity.class);
                intent.putExtra("CurrentTab", 2);
                startActivity(intent);
            }
        });

        // Tapping the cloud count opens the web view intent that Device builds.
        mRlCloudNum.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                getActivity().startActivity(Device.getSMSBackupInfoWebViewActivity(getActivity()));
            }
        });
    }

    private void startEndReportActivity(final SyncType syncType) {
        // Despite its name, startEndReportActivity starts no activity. It reads the sync reports
        // and refreshes both counts off the UI thread, then updates the labels and, when it can,
        // shows the result dialog.
        new BaseAsyncTask<Void, Void, Void>() {

            SyncReport report = null;
            @Override
            protected Void doInBackground(Void... params) {

                List<SyncReport> syncReports = syncDataManager
                        .findSyncReport();
                if (syncReports != null && syncReports.size() > 0) {
                    // Only the first entry of findSyncReport is used for the figures in the
                    // dialog.
                    report = syncReports.get(0);
                }
                int clientCount = messageManager.findAllClientSmsCount();
                preferenceKeyManager.getContactSettings().clientSmsCount().set(clientCount);
                // 只有当已经设置过pim账户的时候才去获取服务器的短信数
                if (accountManager.hasAccount() != null) {
                    syncLauncher.getServerCount(SyncType.GET_SERVER_COUNT,
                            syncDataManager.buildSyncParams());
                }
                return null;
            }

            @Override
            protected void onPostExecute(Void result) {
                // If the fragment detached while the task ran, it stops here before touching any
                // views.
                if (getActivity() == null) {
                    return;
                }
                setClientAndServerCount();
                // With no report or no sync type, only the labels are refreshed and no dialog
                // appears.
                if (report == null || syncType == null) {
                    return;
                }
                String cloudText = "", cloudCount = "";
                String localText = "", title = "";
                // Any other SyncType leaves the result sentence, title and link label empty.
                if (syncType == SyncType.UPLOAD_SMS) {
                    cloudCount = "已上传" + report.getClientSent() + "条短信到云端";
                    title = "上传成功";
                    cloudText = "查看云端短信记录";
                } else if (syncType == SyncType.DOWNLOAD_SMS) {
                    cloudCount = "已下载" + report.getServerReceive() + "条短信到手机";
                    title = "下载成功";
                    cloudText = "查看本地短信记录";
                }


                String clientSmsCount = "";
                int count = preferenceKeyManager.getContactSettings().clientSmsCount().get();
                // A zero or negative stored count is shown as "0". For example, -1 becomes "0" and
                // 57 becomes "57". Unlike the screen labels, no unit suffix is added here.
                if(count <= 0){
                    clientSmsCount = "0";
                }else{
                    clientSmsCount = preferenceKeyManager.getContactSettings().clientSmsCount().get() + "";
                }
                localText = clientSmsCount;
                String serverSmsCount = "";
                // A negative stored server count means the value is unknown and is shown as text.
                // A count of 0 is shown as "0".
                if(preferenceKeyManager.getContactSettings().serverSmsCount().get() < 0){
                    serverSmsCount = "未获知";
                }else{
                    serverSmsCount = preferenceKeyManager.getContactSettings().serverSmsCount().get() + "";
                }


                // The arguments are the phone count, the server count, the result sentence, the
                // title, and the link label. The link label lands in the parameter named
                // localText.
                showResultDialog(syncType, localText, serverSmsCount, cloudCount, title, cloudText);

            }
        }.execute();

    }

    /**
     * By position, locText is the phone count and cloudText is the server count. cloudCount is the
     * result sentence, and localText is the label of the detail link.
     */
    private void showResultDialog(final SyncType syncType, String locText,
                                  String cloudText, String cloudCount, String title,
                                  final String localText) {
        final CustomBackupResultDialog dialog = new CustomBackupResultDialog(
                getActivity());
        dialog.setBakupResult(cloudCount);
        dialog.setCloudNum(cloudText);
        dialog.setLocalNum(locText);
        dialog.setmTvGetDetail(localText);
        dialog.setmTvTitle(title);

        dialog.showDetailOnclick(new OnClickListener() {

            @Override
            public void onClick(View v) {
                // After a download, the detail link opens the local SMS tab; after any other type
                // it opens the cloud web view.
                if (syncType == SyncType.DOWNLOAD_SMS) {
                    Intent intent = new Intent(getActivity(),
                            SyncFinishPimHomeActivity.class);
                    intent.putExtra("CurrentTab", 2);
                    startActivity(intent);
                } else {
                    startActivity(Device.getSMSBackupInfoWebViewActivity(getActivity()));
                }
                // The dialog closes only after the detail screen has been started.
                dialog.dismiss();
            }
        });

        dialog.show();
    }

    /**
     * 异步任务设置本地和服务器短信数量
     */
    public class SetupCountAsyncTask extends
            BaseAsyncTask<Object, Void, Void> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // The values already stored are shown right away, before the refresh below finishes.
            setClientAndServerCount();
        }

        @Override
        protected Void doInBackground(Object... params) {

            // The SMS count query runs on a background thread and is saved for
            // setClientAndServerCount to read.
            int clientCount = messageManager.findAllClientSmsCount();
            preferenceKeyManager.getContactSettings().clientSmsCount().set(clientCount);
            // 只有当已经设置过pim账户的时候才去获取服务器的短信数
            if (accountManager.hasAccount() != null) {
                syncLauncher.getServerCount(SyncType.GET_SERVER_COUNT,
                        syncDataManager.buildSyncParams());
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            // The labels are set again once the background refresh has finished.
            setClientAndServerCount();

        }
    }

    /**
     * Formats the two stored counts into the labels with the unit suffix. It must run on the UI
     * thread because it sets TextView text.
     */
    public void setClientAndServerCount() {

        String clientSmsCount = "";
        int count = preferenceKeyManager.getContactSettings().clientSmsCount().get();
        // For example, 0 or -3 is shown as "0条" and 120 as "120条".
        if(count <= 0){
            clientSmsCount = "0条";
        }else{
            clientSmsCount = preferenceKeyManager.getContactSettings().clientSmsCount().get() + "条";
        }
        mTvLocalNum.setText(clientSmsCount);

        String serverSmsCount = "";
        // A negative server count is shown as the padded unknown text; 0 or more is shown with the
        // suffix, so 0 becomes "0条".
        if(preferenceKeyManager.getContactSettings().serverSmsCount().get() < 0){
            serverSmsCount = " 未知 ";
        }else{
            serverSmsCount = preferenceKeyManager.getContactSettings().serverSmsCount().get() + "条";
        }
        mTvCloudNum.setText(serverSmsCount);

    }


}
