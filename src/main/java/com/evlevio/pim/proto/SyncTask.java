/*
 * Runs one contact sync flow on a background thread and mirrors its progress in a
 * ProgressBarDialog. The flow is a full sync, an upload or a download, chosen by syncType. The
 * constructor builds and shows the dialog. doInBackground then takes a flow from the
 * SyncFlowFactory and runs it with the inner listener, whose callbacks set the dialog's title,
 * description and first progress bar, posting dialog work through a Handler. The dialog's positive
 * button starts as a cancel button that opens a confirm dialog telling the flow to cancel or go
 * on; once the flow reports cancelled, the listener stops updating progress. Outcomes reach the
 * caller through SyncTaskListener.
 */
package com.evlevio.pim.proto;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;

import com.evlevio.pim.R;
import com.evlevio.pim.activity.DialogFactory;
import com.galdador.foundation.lang.utils.StringUtils;
import com.galdador.foundation.ui.ProgressBarDialog;

import java.text.NumberFormat;
import java.util.Date;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * The task takes a SyncFlowFactory as its parameter and returns a Boolean; the String progress
 * type goes unused because progress is pushed straight to the dialog by the listener.
 */
public class SyncTask extends AsyncTask<SyncFlowFactory, String, Boolean> {
    private static final Logger logger = LoggerFactory.getLogger(SyncTask.class.getSimpleName());

    public static interface SyncExecuter {
        Boolean execute();
    }

    /**
     * Callbacks to the owner: onFinish fires when a success or cancel alert is dismissed or the
     * finished button is clicked; onNotifyDataChanged fires after failure and cancel, and is also
     * forwarded from the flow.
     */
    public static interface SyncTaskListener {
        void onFinish();

        void onRetry();

        void onNotifyDataChanged();
    }

    /**
     * 1 selects a full sync, 2 an upload and 3 a download; the constructor always overwrites the
     * -1, and any other value makes the title lookups throw.
     */
    private int syncType = -1;

    private SyncFlowFactory syncFlowFactory;
    private Context context;
    private ProgressBarDialog progressDialog;
    /**
     * Created in a field initializer, so it binds to the Looper of the thread that constructs the
     * task, and posted runnables run there; that thread needs a Looper or Handler() throws.
     */
    private Handler handler = new Handler();
    private SyncFlow syncFlow;

    /**
     * startTime is set in the constructor and endTime in notifyFinish; lastedTime formats the gap
     * between them.
     */
    private Date startTime;
    private Date endTime;

    private SyncTaskListener syncTaskListener;

    /**
     * Keeps the progress state for the whole run; a flow reports phases in sequence, and each
     * phase's own 0 to 100 percent is mapped onto a slice of the overall bar.
     */
    private SyncListener syncListener = new SyncListener() {

        private static final String TITLE_DOWNLOAD = "正在接收数据";
        private static final String TITLE_UPLOAD = "正在发送数据";
        private static final String TITLE_WRITING = "正在写入联系人数据";
        private static final String TITLE_SYNC_DOWNLOAD = "正在接收服务器的数据\n接收第%d条/共%d条（联系人+群组";
        private static final String TITLE_SYNC_UPLOAD = "正在向服务器发送数据\n发送第%d条/共%d条(联系人+分组)";
        private static final String TITLE_FORMAT_CANCEL = "%s取消";
        private static final String TITLE_FORMAT_INIT = "正在进行%s初始化";
        private static final String TITLE_PRELOADING = "正在准备联系人数据";

        private static final String TITLE_CLEAR = "正在清理数据";
        private static final String TITLE_FORMAT_SUCCESS = "%s成功";
        private static final String TITLE_WARRING = "(请勿取消)";
        // totalCount and curentCount are item counts within the current phase; curentPercent is
        // where the phase's slice starts, taskPercent where it ends, and percentProgress is the
        // value last computed for the bar.
        private int totalCount;
        private int curentCount;
        private int curentPercent;
        private int taskPercent;
        private int percentProgress;
        private String title;
        // Once set by warring(), nothing here clears it, so every later description gets the
        // warning prefix and the bar is pinned full.
        private boolean warring = false;
        private int secondCurrent;
        // Stops onCancel from showing a second cancel alert; onRetry clears it.
        private boolean canceled = false;
        // Set by onFailure after it has shown its message, so descriptions sent later cannot
        // overwrite the failure text.
        private boolean foundError = false;

        private final NumberFormat FROMATER_NUMBER = NumberFormat.getPercentInstance();

        // Posted so the flow can call it from the worker thread.
        @Override
        public void updateStyleType(final ProgressBarDialog.StyleType styleType) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    getProgressDialog().setStyleType(styleType);
                }
            });
        }

        public void onStart() {
        }

        // If the flow is not cancelled, clears the cancel flag and reruns doInBackground on the
        // calling thread, which builds a new flow from the saved factory.
        public void onRetry() {
            boolean s = cancelFlow();
            if (!s) {
                canceled = false;
                doInBackground(syncFlowFactory);
            }
        }

        public void onNotifyDataChanged() {
            syncTaskListener.onNotifyDataChanged();
        }

        // The flow sets the end percent of the next phase before reporting that phase's progress.
        public void setTaskPercent(int taskPercent) {
            this.taskPercent = taskPercent;
        }

        @Override
        public void warring() {
            warring = true;
        }

        // Each progress callback sets the title, resizes the phase when the total changes, then
        // adds curentSize to the count and recomputes the bar.
        public void onPreloading(int curentSize, int totalSize) {
            notify(TITLE_PRELOADING);
            initTotalSize(totalSize);
            notifyProgress(curentSize);
        }

        public void onPreloadingFinish() {
            notify(TITLE_PRELOADING);
            notifyFinishProgress();
        }

        public void onInit(int curentSize, int totalSize) {
            notify(String.format(TITLE_FORMAT_INIT, getProgressDialogTitle()));
            initTotalSize(totalSize);
            notifyProgress(curentSize);
        }

        public void onInitFinish() {
            notify(String.format(TITLE_FORMAT_INIT, getProgressDialogTitle()));
            notifyFinishProgress();
        }

        public void onClear() {
            notify(TITLE_CLEAR);
        }

        public void onUpload(int curentSize, int totalSize) {
            notify(TITLE_UPLOAD);
            initTotalSize(totalSize);
            notifyProgress(curentSize);
        }

        public void onUploadFinish() {
            notify(TITLE_UPLOAD);
            notifyFinishProgress();
        }

        public void onDownload(final int curentSize, final int totalSize) {
            notify(TITLE_DOWNLOAD);
            initTotalSize(totalSize);
            notifyProgress(curentSize);
        }

        public void onDownloadFinish() {
            notify(TITLE_DOWNLOAD);
            notifyFinishProgress();
        }

        // Sets the title and the total but advances no count, so the bar does not move during
        // writing.
        public void onWriting(final int curentSize, final int totalSize) {
            notify(TITLE_WRITING);
            initTotalSize(totalSize);
        }

        public void onWritingFinish() {
            notify(TITLE_WRITING);
            notifyFinishProgress();
        }

        // Dismisses the progress dialog and shows a report alert whose dismissal calls onFinish;
        // any exception while doing so is printed and swallowed.
        public void onSuccess() {
            handler.post(new Runnable() {

                @Override
                public void run() {
                    try {
                        getProgressDialog().dismiss();
                        AlertDialog alertDialog = DialogFactory.createAlertDialog(context,
                                String.format(TITLE_FORMAT_SUCCESS, getProgressDialogTitle()));
                        alertDialog.setTitle(R.string.sync_report_title);
                        alertDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                            @Override
                            public void onDismiss(DialogInterface dialog) {
                                syncTaskListener.onFinish();
                            }
                        });
                        alertDialog.show();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }

        // Posts the dialog calls to the handler, so they run on the main thread.
        public void onFailure(final String description) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    // Runs before foundError is set, so the failure text is still shown; later
                    // descriptions are suppressed.
                    notify(description);
                    foundError = true;
                    getProgressDialog().hideSpinner();
                    // Turns the cancel button into a finish button, then both bars and the second
                    // title are zeroed.
                    notifyFinish();
                    getProgressDialog().setFirstMax(0.0);
                    getProgressDialog().setFirstProgress(0.0);
                    getProgressDialog().setSecondTitle("");
                    getProgressDialog().setSecondMax(0.0);
                    getProgressDialog().setSecondProgress(0.0);
                    getProgressButton().setEnabled(true);
                    syncTaskListener.onNotifyDataChanged();
                }
            });
        }

        // Dismisses the progress dialog and shows one cancel alert whose dismissal calls onFinish.
        // With a null context no alert is shown and canceled stays false, but data-changed is
        // still sent.
        public void onCancel() {
            handler.post(new Runnable() {

                @Override
                public void run() {
                    if (!canceled) {
                        try {
                            getProgressDialog().dismiss();
                            if (context != null) {

                                final AlertDialog alertDialog = DialogFactory.createAlertDialog(context,
                                        String.format(TITLE_FORMAT_CANCEL, getProgressDialogTitle()));
                                alertDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                                    @Override
                                    public void onDismiss(DialogInterface dialog) {
                                        syncTaskListener.onFinish();
                                    }
                                });
                                alertDialog.show();
                                canceled = true;
                            }
                            syncTaskListener.onNotifyDataChanged();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            });
        }

        // True only when a flow exists and reports itself cancelled; the progress and description
        // updates return early in that case.
        private boolean cancelFlow() {
            return syncFlow != null && syncFlow.isCancel();
        }

        // Stores the title and refreshes the description on every call, even when the title is
        // unchanged.
        private void notify(String title) {
            if (!StringUtils.equals(title, this.title)) {
                this.title = title;
            }
            notifyProgressDescription();
        }

        // Example: curentPercent 20, taskPercent 60, count 25 of 50 gives per 50, taskPer 0.5 × 40
        // = 20 and prog 40. If prog is below percentProgress it is added to it instead (the
        // compound assignment truncates to int), so 40 shown and prog 30 becomes 70. Only values
        // below 99 are pushed to the bar.
        private void notifyProgress(int curentSize) {
            boolean cancel = cancelFlow();
            if (cancel) {
                return;
            }
            // An increment that would pass the total is dropped, not clamped: count 48 of 50 plus
            // 5 stays 48.
            if (curentCount + curentSize <= totalCount) {
                curentCount += curentSize;
            }
            double per = getPercent(curentCount, totalCount);
            double taskPer = (per / 100) * (taskPercent - curentPercent);
            logger.debug("progress#count:{}/{}", curentCount, totalCount);
            logger.debug("progress#per:{}", per);
            logger.debug("progress#taskPer:{}", taskPer);
            logger.debug("progress#taskProgress:{}/{}", curentPercent, taskPercent);
            logger.debug("progress#------------------------------------------");
            double prog = curentPercent + taskPer;
            if (prog < percentProgress) {
                percentProgress += prog;
            } else {
                percentProgress = (int) prog;
            }
            if (percentProgress < 99) {
                getProgressDialog().setFirstProgress(percentProgress);
                getProgressDialog().setFirstMax(100);
            }
        }

        // The next phase starts where this one ends; the count is left alone, and initTotalSize
        // resets it when a new total arrives.
        private void notifyFinishProgress() {
            curentPercent = taskPercent;
        }

        // Returns 0 when either argument is zero, which avoids dividing by zero; 25 of 50 gives
        // 50.0.
        private Double getPercent(int curentSize, int totalSize) {
            double per = 0;
            if (curentSize == 0 || totalSize == 0) {
                per = 0;
            } else {
                per = Double.valueOf(curentSize) / Double.valueOf(totalSize) * 100;
            }
            return per;
        }

        // The count resets only when the total changes, so repeated calls with the same total keep
        // adding to it; a total of zero or less zeroes both.
        private void initTotalSize(int totalSize) {
            boolean cancel = cancelFlow();
            if (cancel) {
                return;
            }
            if (totalSize > 0) {
                if (totalCount != totalSize) {
                    curentCount = 0;
                }
                totalCount = totalSize;
            } else {
                totalCount = 0;
                curentCount = 0;
            }
        }

        // In warning mode the description gets the warning prefix and the first bar is set to 100
        // of 100.
        private void notifyProgressDescription() {
            boolean cancel = cancelFlow();
            if (cancel) {
                return;
            }
            if (foundError) {
                return;
            }
            String description = title;
            if (warring) {
                description = TITLE_WARRING + description;
                getProgressDialog().setWarring(true);
                getProgressDialog().setFirstProgress(100);
                getProgressDialog().setFirstMax(100);
            } else {
                getProgressDialog().setWarring(false);
            }
            getProgressDialog().setDescription(description);
        }
    };

    /**
     * Creates and shows the progress dialog at once, so it must run on a thread that can show
     * dialogs; an unknown syncType throws here, from the title lookup.
     */
    public SyncTask(int syncType, Context context) {
        super();
        this.syncType = syncType;
        this.context = context;
        this.progressDialog = createProgressDialog();
        progressDialog.setDescription("请稍候");
        startTime = new Date();
    }

    /**
     * Records the end time, then posts the button change: the positive button is relabelled and
     * its click now calls onFinish in place of opening the cancel confirmation.
     */
    private void notifyFinish() {
        endTime = new Date();
        handler.post(new Runnable() {

            @Override
            public void run() {
                getProgressButton().setText("确定");
                getProgressButton().setOnClickListener(
                        new View.OnClickListener() {

                            @Override
                            public void onClick(View arg0) {
                                syncTaskListener.onFinish();
                            }

                        }
                        );
                getProgressButton().setEnabled(true);
            }

        });
    }

    @Override
    protected Boolean doInBackground(SyncFlowFactory... params) {
        boolean result = false;
        // Kept in a field so onRetry can build a fresh flow from the same factory.
        SyncFlowFactory syncFlowFactory = (params == null || params.length == 0) ? null : params[0];
        this.syncFlowFactory = syncFlowFactory;
        if (this.syncFlowFactory == null) {
            return result;
        }

        try {
            // For any syncType other than 1, 2 or 3, syncFlow stays null and the execute call
            // throws, which the catch below reports as a failure.
            switch (syncType) {
            case 1:
                syncFlow = this.syncFlowFactory.createSyncFlow();
                break;
            case 2:
                syncFlow = this.syncFlowFactory.createUploadFlow();
                break;
            case 3:
                syncFlow = this.syncFlowFactory.createDownloadFlow();
                break;
            }
            syncFlow.execute(syncListener);
        } catch (Exception e) {
            e.printStackTrace();
            syncListener.onFailure("发生意外错误，请稍后再试");
        }
        // Reported as started even if the flow failed; failures go through the listener
        result = true;
        return result;
    }

    /**
     * Dismisses the progress dialog and shows a notice alert whose dismissal calls onFinish.
     */
    private void unTest() {
        handler.post(new Runnable() {

            @Override
            public void run() {
                getProgressDialog().dismiss();
                AlertDialog alertDialog = DialogFactory.createAlertDialog(context, "尚未开放测试");
                alertDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        syncTaskListener.onFinish();
                    }
                });
                alertDialog.show();
            }
        });
    }

    /**
     * Empty: progress goes to the dialog through the listener, not through publishProgress.
     */
    protected void onProgressUpdate(String... values) {

    }

    /**
     * Empty: outcomes are reported through the listener callbacks.
     */
    protected void onPostExecute(Boolean result) {

    }

    /**
     * 125 seconds gives "2m5s". A negative span keeps min at 0 and, by Java's remainder rule,
     * gives a negative second count, so -5 gives "0m-5s"; a null date is caught and yields "".
     */
    private String lastedTime(Date startTime, Date endTime) {
        String time = "";
        try {
            long total = (endTime.getTime() - startTime.getTime()) / 1000;
            long min = 0;
            if (total > 0) {
                min = total / 60;
            }
            long s = total % 60;
            time = String.format("%dm%ds", min, s);
        } catch (Exception e) {
            logger.debug("step#lastedTime error:{}", e.getMessage());
        }
        return time;
    }

    /**
     * The dialog cannot be cancelled and swallows the search key. The click handler passed to
     * setButton is empty; the handler that opens the confirm dialog is attached after show() and
     * disables the button while the confirmation is open.
     */
    private ProgressBarDialog createProgressDialog() {
        ProgressBarDialog dialog = new ProgressBarDialog(context);
        dialog.setCancelable(false);
        dialog.setTitle(getProgressDialogTitleId());
        dialog.setButton(Dialog.BUTTON_POSITIVE, context.getString(R.string.button_cancel),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                }
                );
        dialog.setOnKeyListener(new Dialog.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_SEARCH) {
                    return true;
                }
                return false;
            }
        });
        try {
            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
        final Button cancelBtn = dialog.getButton(Dialog.BUTTON_POSITIVE);
        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showCancelDialog();
                cancelBtn.setEnabled(false);
            }
        });
        return dialog;
    }

    /**
     * The first listener shows a cancelling message and asks the flow to cancel. The second calls
     * cancelFlow(false), closes the confirmation and re-enables the cancel button. The back key is
     * swallowed, so the user must pick a button.
     */
    private void showCancelDialog() {
        final Dialog confirmDialog = DialogFactory.createConfirmDialog(context,
                context.getString(android.R.string.dialog_alert_title),
                String.format(context.getString(R.string.sync_interrupt_warning),
                        context.getString(getProgressDialogTitleId())), context.getString(R.string.button_back),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        getProgressDialog().setMessage("同步取消中");
                        if (syncFlow != null) {
                            syncFlow.cancelFlow(true);
                        }
                    }
                },
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        syncFlow.cancelFlow(false);
                        dialog.dismiss();
                        getProgressDialog().getButton(Dialog.BUTTON_POSITIVE).setEnabled(true);
                    }
                }
                );
        confirmDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    return true;
                }
                return false;
            }
        });
        confirmDialog.show();
    }

    /**
     * Maps syncType to the title resource used for the dialog and the interrupt warning.
     */
    private int getProgressDialogTitleId() {
        int titleId = 0;
        switch (syncType) {
        case 1:
            titleId = R.string.sync_sync;
            break;
        case 2:
            titleId = R.string.sync_upload;
            break;
        case 3:
            titleId = R.string.sync_download;
            break;
        default:
            throw new RuntimeException("unknow sync type");
        }
        return titleId;
    }

    /**
     * Maps syncType to the word used in the init, success and cancel messages.
     */
    private String getProgressDialogTitle() {
        String title = null;
        switch (syncType) {
        case 1:
            title = "同步";
            break;
        case 2:
            title = "上传";
            break;
        case 3:
            title = "下载";
            break;
        default:
            throw new RuntimeException("unknow sync type");
        }
        return title;
    }

    public ProgressBarDialog getProgressDialog() {
        return progressDialog;
    }

    /**
     * The same positive button acts as cancel during the run and as finish after notifyFinish.
     */
    public Button getProgressButton() {
        return progressDialog.getButton(Dialog.BUTTON_POSITIVE);
    }

    /**
     * The listener callbacks call this without a null check, so set it before the task runs.
     */
    public void setSyncTaskListener(SyncTaskListener syncTaskListener) {
        this.syncTaskListener = syncTaskListener;
    }

}
