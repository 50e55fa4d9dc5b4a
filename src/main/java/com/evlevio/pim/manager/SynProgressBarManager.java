/*
 * Drives a modal progress dialog for a sync run whose progress is not reported step by step. The
 * bar advances on a timer toward an estimated total, and is then rushed to the end when the caller
 * reports completion. A caller first calls showProgressBar, which records the activity and sync
 * type, picks a per-step delay weight and posts creation of the dialog to the main thread. Next,
 * setMaxTaskAndUpdateProgress counts items in the background to set max and starts the timed
 * phase, and continueProgressBar or endProgressBar ends the run. The fields max and pos and the
 * two stop flags are shared between background Runner jobs and runnables posted to the main-thread
 * handler.
 */
package com.evlevio.pim.manager;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.evlevio.pim.core.CoreManagerFactory;
import com.evlevio.pim.core.manager.AddressBookManager;
import com.evlevio.pim.core.manager.CalllogManager;
import com.evlevio.pim.core.manager.MessageManager;
import com.evlevio.pim.core.manager.PreferenceKeyManager;
import com.evlevio.pim.core.manager.SyncDataManager;
import com.evlevio.pim.core.threadpool.BackgroundJob;
import com.evlevio.pim.core.threadpool.model.Runner;
import com.evlevio.pim.core.threadpool.model.Runner.Info;
import com.evlevio.pim.foundation.lang.Closure;
import com.evlevio.pim.foundation.lang.model.contact.SyncMetadata.StyleType;
import com.evlevio.pim.foundation.lang.model.contact.SyncMetadata.SyncType;
import com.evlevio.pim.foundation.lang.utils.FileUtils;
import com.evlevio.pim.ui.view.dialog.ProgressBarDialog;

import java.lang.ref.WeakReference;

/**
 * 进度条显示
 */
public class SynProgressBarManager implements IProgressBarManager {
    /**
     * All dialog and view changes made from background jobs go through this main-looper handler,
     * so they run on the UI thread in the order they were posted.
     */
    private Handler handler = new Handler(Looper.getMainLooper());
    private ProgressBarDialog progress;
    private AlertDialog progressDialog;
    /**
     * Held weakly so the manager does not keep a finished activity alive; background completions
     * check it and return early if it is gone.
     */
    private WeakReference<Activity> weakActivity;

    private AddressBookManager addressBookManager = CoreManagerFactory.getInstance().getAddressBookManager();
    private MessageManager msgManager = CoreManagerFactory.getInstance().getMessageManager();
    private CalllogManager calllogManager = CoreManagerFactory.getInstance().getCalllogManager();
    private PreferenceKeyManager preferenceKeyManager = CoreManagerFactory.getInstance().getPreferenceKeyManager();

    private SyncLauncher syncLauncher = null;

    /**
     * Estimated total steps, set from item counts by setMaxTaskAndUpdateProgress; it is both the
     * bar maximum and the end point of the fast finishing phase.
     */
    private int max = 0;
    /**
     * Where the timed phase stops, about 97% of max, leaving the rest for continueProgressBar to
     * fill.
     */
    private int max2 = 0;
    /**
     * Last step reached by the timed loop; continueProgressBar resumes the bar from here.
     */
    private int pos = 0;
    /**
     * Scales the 300 ms delay per step of the timed phase and is chosen per sync type by the show
     * methods, e.g. 0.15 gives 45 ms per step.
     */
    private float weight = 1F;
    /**
     * Either flag makes the timed loop exit at its next check, after the current sleep.
     */
    private boolean gotoContinueProgress = false;
    private boolean endProgress = false;

    SyncType syncType;
    private String description = "";

    public void createProgress(Activity act, String tag) {
        progress = new ProgressBarDialog(act);
        progress.setDescription("");
        progress.setFirstProgress(0D);
        showProgressDialog();
    }

    /**
     * The AlertDialog is created and shown on the main thread, so progressDialog stays null until
     * that posted runnable has run. continueProgressBar does nothing before then.
     */
    private void showProgressDialog() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                progress.setStyleType(StyleType.PROGRESS);

                progress.getContainer().getDescription().setVisibility(View.VISIBLE);
                progress.getContainer().getButtonNegative().setVisibility(View.GONE);
                progress.getContainer().getIvButtonLayoutLine().setVisibility(View.GONE);
                progress.getContainer().getFirstProgressBar().setProgress(0);

                progressDialog = progress.getBuilder().create();
                progressDialog.setCanceledOnTouchOutside(false);
                progressDialog.setCancelable(false);
                progressDialog.show();
            }
        });
    }


    //统一更新进度的方法
    public void doUpdateProgress() {
        // The membership slow sync shows a title and a long-wait note; every other type hides
        // both, leaving only the percentage line.
        if (syncType == SyncType.OPEN_MEMBERSHIP_SLOW_SYNC) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    progress.setTitle("正在初始化云端时光倒流");
                    progress.getContainer().getFirstTitle().setVisibility(View.VISIBLE);

                    progress.setDescription("首次初始化可能需要较长时间，请耐心等待...");
                    progress.getContainer().getDescription().setVisibility(View.VISIBLE);
                }
            });
        } else {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    progress.getContainer().getFirstTitle().setVisibility(View.GONE);
                    progress.getContainer().getDescription().setVisibility(View.GONE);
                }
            });
        }
        // Floors the total at 100 when this is called with a small or zero max; when reached
        // through setMaxTaskAndUpdateProgress, max is already at least 100.
        if (max < 100) {
            max = 100;
        }
        // Example: max 200 gives 200 - (int)6.0 = 194 timed steps, and max 1000 gives 970.
        max2 = max - (int) (max * 0.03f);

        //后台线程操作
        System.out.println("##### progressbar runner....1.........");
        Runner<Object> runner = new Runner<Object>(new BackgroundJob<Object>() {
            @Override
            public void prepare(Info info) {

            }

            @Override
            public Object run(Info info) {
                // One step per iteration: with weight 0.3 each sleep is (int)90.0 = 90 ms, so 194
                // steps take about 17.5 seconds unless a flag stops the loop first.
                for (int i = 0; i < max2; i++) {
                    try {
                        Thread.sleep((int) (300 * weight));
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    // Checked after sleeping and before posting, so no new position is posted once
                    // a flag is set, although runnables already queued still run.
                    if (gotoContinueProgress || endProgress) {
                        break;
                    }
                    pos = i;
                    // The runnable reads the shared pos when it runs, not when it is posted, so it
                    // may show a later step than this iteration's.
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            progress.setFirstProgress(pos);
                        }
                    });
                }
                return null;
            }

            @Override
            public void onComplete(Info info, Object obj) {

            }
        });
        runner.execute();
    }

    @Override
    public void continueProgressBar(final Closure closure) {
        // Set before the dialog check, so the timed loop stops even when the dialog does not exist
        // yet and no fast phase is started.
        gotoContinueProgress = true;
        if (progressDialog != null) {
            System.out.println("##### progressbar runner....2.........");
            Runner<Object> runner2 = new Runner<Object>(new BackgroundJob<Object>() {
                @Override
                public void prepare(Info info) {

                }

                @Override
                public Object run(Info info) {
                    // Local step size for the fast phase; it shadows the delay weight field.
                    int weight = 2;
                    // The step grows with the remaining distance so the finish stays short. For
                    // example, max 1000 and pos 200 leave 800, which gives step 5: about 161
                    // updates at 20 ms, roughly 3.2 seconds.
                    if (max - pos > 500) {
                        weight = 5;
                    }
                    if (max - pos > 1000) {
                        weight = 10;
                    }
                    if (max - pos > 2000) {
                        weight = 20;
                    }
                    // The last value posted is the largest pos + k*step not above max, so with max
                    // 1003, pos 200 and step 5 the bar stops at 1000.
                    for (int i = pos; i <= max; i += weight) {
                        try {//需要比前一步比例快
                            Thread.sleep(20);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                        // Copied into a final local so each posted runnable shows its own step,
                        // unlike the timed phase, which reads pos.
                        final double u = i;
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                progress.setFirstProgress(u);
                            }
                        });
                    }
                    FileUtils.appendMethod("syncProgressBarManager#continueProgressBar#end==============");
                    return null;
                }

                @Override
                public void onComplete(Info info, Object obj) {
                    // If the activity is gone, the dialog is not dismissed here and the closure is
                    // not executed.
                    if (weakActivity.get() == null) {
                        return;
                    }
                    // The dialog is dismissed before the closure runs, so the callback sees it
                    // closed.
                    progressDialog.dismiss();
                    if (closure != null) {
                        FileUtils.appendMethod("syncProgressBarManager#continueProgressBar#onPostExecute==============");
                        closure.execute(null);
                    }
                }
            });
            runner2.execute();
        }
    }

    @Override
    public void endProgressBar() {
        // Posted to the UI thread so it runs after the posted dialog creation. The flag is set
        // only when the dialog exists.
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (progressDialog != null) {
                    progressDialog.dismiss();
                    endProgress = true;
                }
            }
        });
    }

    private void init(Activity act, SyncType syncType, String description) {
        this.weakActivity = new WeakReference<>(act);
        this.syncType = syncType;
        this.description = description;
        gotoContinueProgress = false;
        // A new launcher for each session; setServerCountPreference sends its server-count request
        // through it.
        this.syncLauncher = new SyncLauncher(act);
    }

    @Override
    public void showProgressBar(Activity act, SyncType syncType, String description) {
        // Order matters: init must set syncType and weakActivity before showProgressBar switches
        // on them and creates progress, which setFirstDes then writes to.
        init(act, syncType, description);
        showProgressBar();
        setFirstDes();
    }

    private void setFirstDes() {
        // Only sync, download and upload types get a label; increment, ghost and membership types
        // keep the dialog's existing text.
        if (syncType == SyncType.SYNC || syncType == SyncType.SLOW_SYNC) {
            progress.getContainer().getFirstDescription().setText("同步中，已完成");
        } else if (syncType == SyncType.DOWNLOAD || syncType == SyncType.DOWNLOAD_CALLLOG
                || syncType == SyncType.DOWNLOAD_SMS) {
            progress.getContainer().getFirstDescription().setText("下载中，已完成");
        } else if (syncType == SyncType.UPLOAD || syncType == SyncType.UPLOAD_CALLLOG
                || syncType == SyncType.UPLOAD_SMS) {
            progress.getContainer().getFirstDescription().setText("上传中，已完成");
        }
    }

    public void showProgressBar() {
        // Each listed case sets weight and creates the dialog; a type not listed creates nothing.
        switch (syncType) {
            case SLOW_SYNC:
                showSlowSyncContact();
                break;
            case SYNC:
                showSyncContact();
                break;
            case UPLOAD:
                showUploadContact();
                break;
            case DOWNLOAD:
                showDownloadContact();
                break;
            case INCREMENT_UPLOAD:
                showIncreaseUploadContact();
                break;
            case INCREMENT_DOWNLOAD:
                showIncreaseDownloadContact();
                break;
            case UPLOAD_SMS:
                showUploadMessage();
                break;
            case DOWNLOAD_SMS:
                showDownloadMessage();
                break;
            case UPLOAD_CALLLOG:
                showUploadCall();
                break;
            case DOWNLOAD_CALLLOG:
                showDownloadCall();
                break;
            case GHOST_UPLOAD:
                showUploadGhost();
                break;
            case GHOST_DOWNLOAD:
                showDownloadGhost();
                break;
            case OPEN_MEMBERSHIP_SLOW_SYNC:
                showSlowSyncContact();
                break;
            default:
                break;
        }
    }

    private void showDownloadGhost() {
        weight = 1f;
        createProgress(weakActivity.get(), "DownloadGhost");
    }

    private void showUploadGhost() {
        weight = 1f;
        createProgress(weakActivity.get(), "UploadGhost");
    }

    private void showSlowSyncContact() {
        weight = 1f;
        createProgress(weakActivity.get(), "SlowSyncContact");
    }

    private void showSyncContact() {
        weight = 0.3f;
        createProgress(weakActivity.get(), "showSyncContact");
    }

    private void showDownloadContact() {
        weight = 0.9f;
        createProgress(weakActivity.get(), "DownloadContact");
    }

    private void showUploadContact() {
        weight = 0.15f;
        createProgress(weakActivity.get(), "SlowSyncContact");
    }

    private void showIncreaseUploadContact() {
        // With the slow-sync setting on, max for this case also includes server contacts, so the
        // slower full 300 ms step is used.
        if (preferenceKeyManager.getSyncSetting().slowSyncState().get()) {
            weight = 1f;
        } else {
            weight = 0.15f;
        }
        createProgress(weakActivity.get(), "SlowSyncContact");
    }

    private void showIncreaseDownloadContact() {
        if (preferenceKeyManager.getSyncSetting().slowSyncState().get()) {
            weight = 1f;
        } else {
            weight = 0.15f;
        }
        createProgress(weakActivity.get(), "IncreaseDownloadContact");
    }

    private void showUploadMessage() {
        weight = 0.3f;
        createProgress(weakActivity.get(), "showUploadMessage");
    }

    private void showDownloadMessage() {
        weight = 0.6f;
        createProgress(weakActivity.get(), "DownloadMessage");
    }

    private void showUploadCall() {
        weight = 0.2F;
        createProgress(weakActivity.get(), "showUploadCall");
    }

    private void showDownloadCall() {
        weight = 0.6f;
        createProgress(weakActivity.get(), "DownloadCall");
    }

    private void setServerCountPreference() {
        // Server counts are requested only when hasAccount returns non-null; the request goes
        // through the launcher made in init.
        if (CoreManagerFactory.getInstance().getAccountManager().hasAccount() != null) {
            SyncDataManager syncDataManager = CoreManagerFactory.getInstance().getSyncDataManager();
            syncLauncher.getServerCount(SyncType.GET_SERVER_COUNT, syncDataManager.buildSyncParams());
        }
    }

    @Override
    public void setMaxTaskAndUpdateProgress() {

        //后台线程操作
        System.out.println("##### progressbar runner...3.........");
        Runner<Object> runner = new Runner<Object>(new BackgroundJob<Object>() {
            @Override
            public void prepare(Info info) {

            }

            @Override
            public Object run(Info info) {
                // Runs inside the background job; each case sets max from local counts, from
                // counts kept in preferences, or from their sum.
                switch (syncType) {
                    case SLOW_SYNC:
                        setServerCountPreference();
                        max = addressBookManager.getClientContactLength();
                        // Two-way sync counts both sides: local contacts plus the server contact
                        // count held in preferences.
                        max += preferenceKeyManager.getContactSettings().serverContactLength().get();
                        break;
                    case SYNC:
                        setServerCountPreference();
                        max = addressBookManager.getClientContactLength();
                        max += preferenceKeyManager.getContactSettings().serverContactLength().get();
                        break;
                    case UPLOAD:
                        max = addressBookManager.getClientContactLength();
                        break;
                    case DOWNLOAD:
                        max = preferenceKeyManager.getContactSettings().serverContactLength().get();
                        break;
                    case INCREMENT_UPLOAD:
                        // With the slow-sync setting on, incremental runs are sized like a full
                        // sync, matching the weight chosen in showIncreaseUploadContact and
                        // showIncreaseDownloadContact.
                        if (preferenceKeyManager.getSyncSetting().slowSyncState().get()) {
                            setServerCountPreference();
                            max = addressBookManager.getClientContactLength();
                            max += preferenceKeyManager.getContactSettings().serverContactLength().get();
                        } else {
                            max = addressBookManager.getClientContactLength();
                        }
                        break;
                    case INCREMENT_DOWNLOAD:
                        if (preferenceKeyManager.getSyncSetting().slowSyncState().get()) {
                            setServerCountPreference();
                            max = addressBookManager.getClientContactLength();
                            max += preferenceKeyManager.getContactSettings().serverContactLength().get();
                        } else {
                            max = preferenceKeyManager.getContactSettings().serverContactLength().get();
                        }
                        break;
                    case UPLOAD_SMS:
                        max = msgManager.findAllSms().getCount();
                        break;
                    case DOWNLOAD_SMS:
                        setServerCountPreference();
                        max = preferenceKeyManager.getContactSettings().serverSmsCount().get();
                        break;
                    case UPLOAD_CALLLOG:
                        max = calllogManager.findClientCalllogCount();
                        break;
                    case DOWNLOAD_CALLLOG:
                        setServerCountPreference();
                        max = preferenceKeyManager.getContactSettings().serverCalllogCount().get();
                        break;
                    case GHOST_UPLOAD:
                        if (preferenceKeyManager.getSyncSetting().uploadContactSync().get()) {
                            // Adds local counts only for the categories enabled in the upload
                            // settings.
                            max = max + addressBookManager.getClientContactLength();
                        }
                        if (preferenceKeyManager.getSyncSetting().uploadSmsSync().get()) {
                        }
                        if (preferenceKeyManager.getSyncSetting().uploadCallSync().get()) {
                            max = max + calllogManager.findClientCalllogCount();
                        }
                        break;
                    case GHOST_DOWNLOAD:
                        // Starts from zero and adds server counts from preferences for the enabled
                        // categories.
                        max = 0;
                        setServerCountPreference();
                        if (preferenceKeyManager.getSyncSetting().uploadContactSync().get()) {
                            max = max + preferenceKeyManager.getContactSettings().serverContactLength().get();
                        }
                        if (preferenceKeyManager.getSyncSetting().uploadSmsSync().get()) {
                        }
                        if (preferenceKeyManager.getSyncSetting().uploadCallSync().get()) {
                            max = max + preferenceKeyManager.getContactSettings().serverCalllogCount().get();
                        }
                        break;
                    case OPEN_MEMBERSHIP_SLOW_SYNC:
                        setServerCountPreference();
                        max = addressBookManager.getClientContactLength();
                        max += preferenceKeyManager.getContactSettings().serverContactLength().get();
                    // The membership case has no break and runs into default, which only breaks.
                    default:
                        break;
                }
                return null;
            }

            @Override
            public void onComplete(Info info, Object obj) {
                // Nothing is set on the bar if the activity has gone away.
                if (weakActivity.get() == null) {
                    return;
                }
                // Small totals become 200 so the timed phase has enough steps; e.g. 30 contacts
                // give max 200 and 194 timed steps.
                if (max < 100) {
                    max = 200;
                }
                progress.setFirstMax(max);
                // The timed phase starts only here, after max is known, because max2 is derived
                // from it.
                doUpdateProgress();
            }
        });
        runner.execute();
    }
}
