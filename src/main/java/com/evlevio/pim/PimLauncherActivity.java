/*
 * Runs the splash screen. It sets a full-screen window with no title, then either shows a consent
 * dialog for the user agreement and privacy policy or, once agreement is stored in preferences,
 * goes straight to the main start-up task. That task registers the activity with the page manager,
 * schedules three notification managers and starts PimService if it is not running. After a delay
 * on the main looper it opens the guide screen on a first start, or the home screen otherwise. The
 * constructor pulls shared managers from CoreManagerFactory, and the toast tool, first-start flag
 * and service intent set in initializeAdapter are read by the later steps.
 */
package com.evlevio.pim;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.evlevio.pim.activity.setting.WebViewActivity;
import com.evlevio.pim.core.CoreManagerFactory;
import com.evlevio.pim.core.manager.CacheManager;
import com.evlevio.pim.core.manager.EventLogManager;
import com.evlevio.pim.core.manager.MediaFileManager;
import com.evlevio.pim.core.manager.PreferenceKeyManager;
import com.evlevio.pim.core.manager.SearchContactManager;
import com.evlevio.pim.core.manager.SyncDataManager;
import com.evlevio.pim.core.security.PermissionHelper;
import com.evlevio.pim.core.threadpool.BackgroundJob;
import com.evlevio.pim.core.threadpool.model.Runner;
import com.evlevio.pim.core.utils.IntentFactory;
import com.evlevio.pim.core.view.ActivityView;
import com.evlevio.pim.foundation.lang.log.Log;
import com.evlevio.pim.foundation.lang.model.Theme;
import com.evlevio.pim.foundation.lang.model.contact.SyncMetadata;
import com.evlevio.pim.foundation.lang.net.Connection;
import com.evlevio.pim.foundation.lang.utils.FileUtils;
import com.evlevio.pim.foundation.lang.utils.StringUtils;
import com.evlevio.pim.foundation.lang.utils.ToastTool;
import com.evlevio.pim.manager.SyncLauncher;
import com.evlevio.pim.ui.adapter.SplashViewAdapter;
import com.evlevio.pim.ui.notify.DefaultAutoSyncManager;
import com.evlevio.pim.ui.notify.DefaultBackupNotifyManager;
import com.evlevio.pim.ui.notify.DefaultFirstBootNotifyManager;
import com.evlevio.pim.ui.notify.DefaultNotificationScheduleManager;
import com.evlevio.pim.ui.notify.NotificationScheduleManager;
import com.evlevio.pim.ui.view.dialog.AgreePolicyDialog;

import java.io.File;
import java.util.List;

public class PimLauncherActivity extends ActivityView<SplashViewAdapter> {

    /**
     * Top-level folder name under external storage; getEditorDirectory appends an upgrade
     * subfolder to it.
     */
    public static final String ROOT_DIRECTORY = "ctpim";
    public SplashViewAdapter adapter;
    private static final Log logger = Log.build(PimLauncherActivity.class);
    /**
     * Chooses between the guide screen and the home screen when the delayed navigation task runs.
     */
    private boolean isFirstStart;
    private Bitmap splashBitmap;
    private Handler handler;
    private ToastTool toastTool;
    private SearchContactManager searchContactManager;
    private PimActivitysManager pimActivitysManager;//页面管理者
    private CacheManager cacheManager;//缓存
    private EventLogManager eventLogManager;
    private PreferenceKeyManager.SplashSettings splashSettings;
    private SharedPreferences sharedPreferences;
    /**
     * Starts true and is set true again for request code 0; when false, the delayed task on a
     * non-first start skips opening home and leaves this activity open.
     */
    private boolean loadHome;
    private SyncLauncher syncLauncher;
    private SyncDataManager syncDataManager;
    Intent serviceIntent;
    protected MediaFileManager mediaFileManager;
    /**
     * Static, so it is shared by all instances: set true in doCreate and false in doDestory.
     */
    public static boolean onTop;
    /**
     * Delay in milliseconds before the navigation runnable posted in startHomeActivity runs.
     */
    public int SPLASH_DISPLAY_LENGHT = 2000;
    public int ONE_SECOND = 1000;

    /**
     * Static reference to the last instance whose adapter was initialized; GetLaunchActivity
     * returns it.
     */
    public static PimLauncherActivity pimLauncherActivity;//LauncherActivity

    private PreferenceKeyManager preferenceKeyManager;
    private PreferenceKeyManager.PermissionSettings permissionSettings;
    private String[] permissions;

    /**
     * Only gathers collaborators from the factory singleton. The Handler is bound to the main
     * looper, so runnables posted through it run on the UI thread, where startActivity and finish
     * are called.
     */
    public PimLauncherActivity() {
        this.handler = new Handler(Looper.getMainLooper());
        this.searchContactManager = CoreManagerFactory.getInstance().getSearchContactManager();
        this.cacheManager = CoreManagerFactory.getInstance().getCacheManager();
        this.eventLogManager = CoreManagerFactory.getInstance().getEventLogManager();
        this.splashSettings = CoreManagerFactory.getInstance().getPreferenceKeyManager().getSplashSettings();
        this.sharedPreferences = CoreManagerFactory.getInstance().getSharedPreferences();
        this.loadHome = true;
        this.syncLauncher = new SyncLauncher(this);
        this.syncDataManager = CoreManagerFactory.getInstance().getSyncDataManager();

        this.preferenceKeyManager = CoreManagerFactory.getInstance().getPreferenceKeyManager();
        this.permissionSettings = preferenceKeyManager.getPermissionSettings();
    }

    @Override
    protected SplashViewAdapter initializeAdapter() {
        adapter = new SplashViewAdapter(this, null);
        toastTool = ToastTool.getToast(this);
        // Defaults to true when the key is absent, so a fresh install counts as a first start.
        isFirstStart = sharedPreferences.getBoolean("PIM_FIRST_STATRT", true);
        mediaFileManager = CoreManagerFactory.getInstance().getMediaFileManager();
        serviceIntent = new Intent(this, PimService.class);
        // Publishes this instance to the static field, so GetLaunchActivity returns it instead of
        // constructing one.
        pimLauncherActivity = this;
        return adapter;
    }

    /**
     * ACTIVITY生命周期初始化函数
     */
    @Override
    protected void doCreate(Bundle savedInstanceState, SplashViewAdapter adapter) {
        // requestWindowFeature must be called before content is added to the window, which is why
        // it comes ahead of adapter.setup.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        adapter.setup();
        adapter.setTheme(new Theme());
        onTop = true;
        // Until the stored agreed flag is true, only the dialog is shown; accepting in the dialog
        // sets the flag and calls startMainTask, so both branches reach the same start-up path.
        if (!preferenceKeyManager.getLaunchSettings().agreed().get()) {
            showPolicyDialog();
        } else {
            startMainTask();
        }
        String action = getIntent().getAction();
        if (StringUtils.startsWith(action, "com.evlevio.pim.appWidgetUpdate.CONTACT_DETAIL_CALL")) {
            final String phone = StringUtils.substring(action,
                    "com.evlevio.pim.appWidgetUpdate.CONTACT_DETAIL_CALL".length());
            Intent callIntent = IntentFactory.createCallIntent(this, phone);
        }

    }

    /**
     * Returns the stored instance; when none is stored, it builds one with the constructor, which
     * only gathers factory managers.
     */
    public static PimLauncherActivity GetLaunchActivity() {
        if (pimLauncherActivity == null) {
            pimLauncherActivity = new PimLauncherActivity();
        }
        return pimLauncherActivity;
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void doResume(SplashViewAdapter adapter) {
        super.doResume(adapter);
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void doDestory(SplashViewAdapter adapter) {
        super.doDestory(adapter);
        // Clears the static flag set in doCreate.
        onTop = false;
    }

    /**
     * 去往主页面处理逻辑
     */
    private void startMainTask() {
        // When this activity is not the root of its task, it just closes, so no second splash,
        // service start or navigation is layered over the running task.
        if (!isTaskRoot()) {
            final String action = getIntent().getAction();
            finish();
            return;
        }
        adapter.initView();
        // Records a start-up event with fixed codes before any navigation is scheduled.
        eventLogManager.insertEvent(-6, 0x0b);
        pimActivitysManager = PimActivitysManager.getPimActivitysManagerInstance();
        // Registers this activity with the shared page manager singleton.
        pimActivitysManager.pushActivity(this);
        createNotificationManager();
        // The running-service check keeps startService from being issued when PimService is
        // already listed.
        if (!isServiceRunning(this, PimService.class.getName())) {
            startService(serviceIntent);
        }
        startHomeActivity();
    }

    /**
     * 返回时进入处理逻辑
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Request code 0 turns loadHome back on and reruns the delayed navigation, which also
        // launches another bug report. Request code 80 continues start-up only when
        // PermissionHelper reports the permissions granted, and closes the activity otherwise.
        if (requestCode == 0) {
            loadHome = true;
            startHomeActivity();
        } else if (requestCode == 80) {
            logger.debug("#### resultCode:" + resultCode);
            if (PermissionHelper.checkSelfPermissions(permissions, this)) {
                startMainTask();
            } else {
                finish();
            }
        }
    }

    private void startHomeActivity() {
        // The bug report sync is launched at once on each call, before the splash delay starts.
        syncLauncher.launchBugReport(SyncMetadata.SyncType.BUG_REPORT, syncDataManager.buildSyncParams());
        // Navigation waits SPLASH_DISPLAY_LENGHT milliseconds (2000) on the main handler, so the
        // splash stays visible that long.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // On a first start it opens the guide, clears the upgrade folder and finishes;
                // neither the event-log sync nor the home screen is started on this branch.
                if (isFirstStart) {
                    startActivity(new Intent(PimLauncherActivity.this, GuideActivityViewActivity.class));
                    // The transition override runs only on API levels above ECLAIR.
                    if (Build.VERSION.SDK_INT > Build.VERSION_CODES.ECLAIR) {
                        overridePendingTransition(R.anim.page_in_to_left, R.anim.page_out_from_left);
                    }
                    delCtpimFile();
                    finish();
                } else {
                    // Event-log counting runs as a background job whose prepare and onComplete do
                    // nothing; the navigation below does not wait for it.
                    new Runner<>(new BackgroundJob<Void>() {
                        @Override
                        public void prepare(Runner.Info what) {
                        }

                        @Override
                        public Void run(Runner.Info what) {
                            syncLauncher.launchCount(SyncMetadata.SyncType.EVENT_LOG, syncDataManager.buildSyncParams());
                            return null;
                        }

                        @Override
                        public void onComplete(Runner.Info what, Void result) {
                        }
                    }).execute();
                    if (loadHome) {
                        startActivity(new Intent(PimLauncherActivity.this, PimHomeActivity.class));
                        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.ECLAIR) {
                            overridePendingTransition(R.anim.page_in_to_left, R.anim.page_out_from_left);
                        }
                        finish();
                    }
                }
            }
        }, SPLASH_DISPLAY_LENGHT);
    }

    /**
     * 删除ctpim升级文件夹中的文件
     */
    private void delCtpimFile() {
        // Deletes only the direct children of the folder; File.delete returns false for non-empty
        // subdirectories, and the results are not checked.
        File ctpimEitor = new File(getEditorDirectory().toString());
        if (ctpimEitor.exists()) {
            File files[] = ctpimEitor.listFiles();
            // listFiles returns null when the path is not a directory or an I/O error occurs, so
            // the null check avoids a crash.
            if (null != files && files.length > 0) {
                for (File f : files) {
                    f.delete();
                }
            }
        }
    }

    /**
     * 获取升级文件夹，不存在时尝试创建
     */
    private File getEditorDirectory() {
        // The path "ctpim/upgrade" is resolved under the external storage directory.
        File dir = new File(Environment.getExternalStorageDirectory(), ROOT_DIRECTORY + File.separator + "upgrade");
        // Can return a folder that still does not exist when storage is not mounted; the exists
        // check in delCtpimFile handles that case.
        dir = mkdirs(dir);
        return dir;
    }

    /**
     * 文件夹不存在且存储卡已挂载时创建文件夹
     * @param f File
     */
    private File mkdirs(File f) {
        // Creation is tried only when the folder is missing and storage is mounted; otherwise the
        // given File is returned unchanged, whether it exists or not.
        if (!f.exists() && FileUtils.isCardMounted()) {
            return FileUtils.createFolder(f.getAbsolutePath());
        } else {
            return f;
        }
    }

    /**
     * Adds auto-sync, backup and first-boot notifiers to one schedule manager, each with its own
     * intent that reopens this launcher, then calls schedule once after all three are added.
     */
    private void createNotificationManager() {
        final NotificationScheduleManager notificationScheduleManager = new DefaultNotificationScheduleManager();
        DefaultAutoSyncManager notificationManager = new DefaultAutoSyncManager();
        final Intent intent = new Intent(this, PimLauncherActivity.class);
        notificationManager.setIntent(intent);
        notificationScheduleManager.addSchedule(notificationManager);

        DefaultBackupNotifyManager backupNotifyManager = new DefaultBackupNotifyManager();
        backupNotifyManager.setIntent(new Intent(this, PimLauncherActivity.class));
        notificationScheduleManager.addSchedule(backupNotifyManager);

        DefaultFirstBootNotifyManager firstBootNotifyManager = new DefaultFirstBootNotifyManager();
        firstBootNotifyManager.setIntent(new Intent(this, PimLauncherActivity.class));
        notificationScheduleManager.addSchedule(firstBootNotifyManager);
        notificationScheduleManager.schedule();
    }

    /**
     * The two check-box listeners toggle state held in the builder. The positive button needs both
     * boxes checked and shows a toast for the first unchecked one; only then does it dismiss,
     * store agreement and the splash can-enter flag, and start start-up. The negative button
     * dismisses the dialog and closes the activity, and the two text links open the policy pages.
     */
    public void showPolicyDialog() {
        final AgreePolicyDialog.Builder builder = new AgreePolicyDialog.Builder(this);
        final AgreePolicyDialog dialog = builder.buildUserPolicyStr("《号簿助手用户服务协议》")
                .buildPrivacyPolicyStr("《号簿助手隐私政策》")
                .buildUserPolicyTextColor(getResources().getColor(R.color.green))
                .buildPrivacyPolicyColor(getResources().getColor(R.color.green))
                .buildPositiveListener(new AgreePolicyDialog.PolicyConfirmClickListener() {
                    @Override
                    public void onClick(boolean isUserPolicyChecked, boolean isPrivacyPolicyChecked) {
                        logger.debug("####user policy checked:" + isUserPolicyChecked);
                        logger.debug("####privacy policy checked:" + isPrivacyPolicyChecked);
                        // Reads the builder's check state rather than the callback arguments,
                        // which are only logged.
                        if (!builder.isCbUserPolicyChecked()) {
                            toastTool.showMessage("请先同意号簿助手用户服务协议");
                        } else if (!builder.isCbPrivacyPolicyChecked()) {
                            toastTool.showMessage("请先同意号簿助手隐私政策");
                        } else {
                            builder.getInstance().dismiss();
                            // Storing agreement before startMainTask means later launches skip the
                            // dialog in doCreate.
                            preferenceKeyManager.getLaunchSettings().agreed().set(true);
                            splashSettings.isCanEnter().set(true);
                            startMainTask();
                        }
                    }
                }).buildNegativeListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        builder.getInstance().dismiss();
                        finish();
                    }
                }).buildUserPolicyClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        builder.setCbUserPolicyChecked(!builder.isCbUserPolicyChecked());
                    }
                }).buildPrivacyPolicyClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        builder.setCbPrivacyPolicyChecked(!builder.isCbPrivacyPolicyChecked());
                    }
                }).buildTvPrivacyClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        openPivicyPolicy();
                    }
                }).buildTvUserClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        openUserPolicy();
                    }
                }).build();
        dialog.show();
    }

    /**
     * Both branches open the same web view screen with the same extras and differ only in the page
     * address: a remote page when Connection reports a network, otherwise a copy bundled in the
     * app's assets, so the text can still be read offline.
     */
    private void openUserPolicy() {
        if (Connection.checkConnection(this)) {
            Intent intent = new Intent(this, WebViewActivity.class);
            intent.putExtra("FROM", 222);
            intent.putExtra("intent_web_url", "http://policy.example/About/Agreement.html");
            intent.putExtra("intent_web_title", "用户服务协议");
            startActivity(intent);
        } else {
            Intent intent = new Intent(this, WebViewActivity.class);
            intent.putExtra("FROM", 222);
            intent.putExtra("intent_web_url", "file:///android_asset/user_policy.html");
            intent.putExtra("intent_web_title", "用户服务协议");
            startActivity(intent);
        }
    }

    /**
     * Same pattern as openUserPolicy, with the privacy policy's remote and bundled pages and
     * title.
     */
    private void openPivicyPolicy() {
        if (Connection.checkConnection(this)) {
            Intent intent = new Intent(this, WebViewActivity.class);
            intent.putExtra("FROM", 222);
            intent.putExtra("intent_web_url", "http://policy.example/notice/privacyh5/privacyh5.html");
            intent.putExtra("intent_web_title", "隐私政策");
            startActivity(intent);
        } else {
            Intent intent = new Intent(this, WebViewActivity.class);
            intent.putExtra("FROM", 222);
            intent.putExtra("intent_web_url", "file:///android_asset/privacy_policy.html");
            intent.putExtra("intent_web_title", "隐私政策");
            startActivity(intent);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the Back key, so the splash cannot be left that way; the
        // activity closes only through its own finish calls.
        if (keyCode == KeyEvent.KEYCODE_BACK)//屏蔽返回键
            return true;
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Asks for up to Integer.MAX_VALUE entries from getRunningServices and compares full class
     * names exactly, stopping at the first match; an empty list gives false.
     */
    public boolean isServiceRunning(Context context, String className) {
        boolean isRunning = false;
        ActivityManager activityManager =
                (ActivityManager) context.getSystemService(ACTIVITY_SERVICE);
        List<ActivityManager.RunningServiceInfo> serviceList
                = activityManager.getRunningServices(Integer.MAX_VALUE);
        if (serviceList.size() <= 0) {
            return false;
        }
        for (int i = 0; i < serviceList.size(); i++) {
            if (serviceList.get(i).service.getClassName().equals(className) == true) {
                isRunning = true;
                break;
            }
        }
        return isRunning;
    }

    /**
     * Returns the value of the first parameter at the last occurrence of pattern. For example,
     * with str "a?x=1&id=5&z=2" and pattern "id=", the substring is "id=5&z=2", its first "&"
     * piece is "id=5", and splitting on "=" yields "5". A blank string, a missing pattern or a
     * piece with no "=" gives "".
     */
    private String splitParams(String str, String pattern) {
        if (StringUtils.isNotBlank(str)) {
            int index = str.lastIndexOf(pattern);
            if (index != -1) {
                String params = str.substring(index);
                String[] paramsArray = params.split("&");
                if (paramsArray.length > 0) {
                    String[] ret = paramsArray[0].split("=");
                    if (ret.length > 1)
                        return ret[1];
                }
            }
        }
        return "";
    }
}
