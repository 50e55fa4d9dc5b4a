/*
 * Runs one sync flow on an AsyncTask background thread and turns the flow's step callbacks into
 * messages and a single 0–100 progress value for a SyncUiListener. doInBackground takes the first
 * SyncFlowFactory argument, picks a factory method by syncType, and hands the new flow the inner
 * syncStepListener. Each phase gets a progress window: setTaskPercent sets its upper end, a Finish
 * callback moves the lower end up to it, and counts reported in between fill the window in
 * proportion. Cancellation and failure state is shared through syncFlow and foundError, which
 * silence progress updates once set.
 */
package com.britero.synclib.proto;

import android.os.AsyncTask;

import com.britero.pim.share.listener.SyncUiListener;
import com.britero.pim.share.model.SyncMetadata;
import com.britero.synclib.manager.SyncManagerFactory;
import com.galdador.foundation.apache.lang.StringUtils;

import java.util.Date;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SyncTask extends AsyncTask<SyncFlowFactory, String, Boolean> {


    private static final Logger logger = LoggerFactory.getLogger(SyncTask.class.getSimpleName());

    private SyncMetadata.SyncType syncType;
    private SyncUiListener uiListener;
    /**
     * Kept so onRetry can pass the same factory back into doInBackground.
     */
    private SyncFlowFactory syncFlowFactory;
    /**
     * The flow currently running, read by both cancelFlow methods; null means no flow has been
     * built yet or a new run is starting.
     */
    private SyncFlow syncFlow = null;
    private Date startTime;
    private Date endTime;

    /**
     * Translates flow step events into UI calls; its fields hold progress state shared across
     * every phase of one task, retries included.
     */
    private SyncStepListener syncStepListener = new SyncStepListener() {

        // contact ui message title
        private static final String TITLE_FORMAT_INIT = "正在进行%s初始化";
        private static final String TITLE_FORMAT_SUCCESS = "%s成功";
        private static final String TITLE_FORMAT_CANCEL = "%s取消";
        private static final String TITLE_UPLOAD = "正在发送数据";
        private static final String TITLE_DOWNLOAD = "正在接收数据";
        private static final String TITLE_WRITING = "正在写入数据";
        private static final String TITLE_CLEAR = "正在清理数据";
        private static final String TITLE_WARRING = "(请勿取消)";
        private static final String TITLE_PRELOADING = "正在准备联系人数据";

        // progress text with local and server contact/group counts
        private static final String TITLE_SYNC_UPLOAD = "正在向服务器发送数据\n发送第%d条/共%d条(联系人+群组)";
        private static final String TITLE_SYNC_DOWNLOAD = "正在接收服务器的数据\n接收第%d条/共%d条（联系人+群组)";

        // Overall progress sent to the UI, on a 0–100 scale.
        private double percentProgress;
        private int secondCurrent;
        // totalCount and curentCount are the item total and the items done within the current
        // phase.
        private int totalCount;
        private double curentCount;
        // curentPercent is where the current phase's window starts and taskPercent is where it
        // ends.
        private int curentPercent;
        private int taskPercent;
        // Last message sent to the UI, used to skip repeats and passed as the title of progress
        // updates.
        private String title;
        private boolean warring = false;
        private boolean canceled = false;
        // Set by onFailure; once true, notify and notifyProgress return without doing anything.
        private boolean foundError = false;

        @Override
        public void onStart() {
        }

        @Override
        public void onChangeStyleType(SyncMetadata.StyleType styleType) {
            notifyUiStyleType(styleType);
        }

        @Override
        public void onRetry() {
            // Retries only when the flow has not been canceled; doInBackground then runs on the
            // calling thread and builds a fresh flow from the saved factory.
            if (!cancelFlow()) {
                canceled = false;
                doInBackground(syncFlowFactory);// retry
            }
        }

        @Override
        public void onNotifyDataChanged() {

            if (SyncTask.this.uiListener != null) {
                SyncTask.this.uiListener.onDataChanged();
            }
        }

        @Override
        public void setTaskPercent(int taskProgress) {
            // Opens a new phase window ending at taskProgress and clears the item counter so the
            // phase counts from zero.
            this.taskPercent = taskProgress;
            curentCount=0;
        }

        @Override
        public void warring() {
           warring = true;
        }

        @Override
        public void onPreloading(int total, int totalSteps) {
            notifyUiMessage(TITLE_PRELOADING);
            // The total is set before progress is added, so a changed total resets the counter
            // first.
            initTotalSize(totalSteps);
            notifyProgress(total, false);
        }

        @Override
        public void onPreloadingFinish() {
            notifyUiMessage(TITLE_PRELOADING);
            notifyFinishProgress();
        }

        @Override
        public void onInit(int total, int totalSteps) {
            // The message names the operation through getProgressDialogTitle, which throws for a
            // sync type it does not map.
            notifyUiMessage(String.format(TITLE_FORMAT_INIT, getProgressDialogTitle()));
            initTotalSize(totalSteps);
            notifyProgress(total, false);
        }

        @Override
        public void onInitFinish() {
            notifyUiMessage(String.format(TITLE_FORMAT_INIT, getProgressDialogTitle()));
            notifyFinishProgress();
        }

        @Override
        public void onClear() {
            notifyUiMessage(TITLE_CLEAR);
        }

        @Override
        public void onUpload(double total, double totalSteps) {
            // Unlike notifyUiMessage, notify stays silent after a cancel or an error.
            notify(TITLE_UPLOAD);
            initTotalSize(totalSteps);
            notifyProgress(total, false);
        }

        @Override
        public void onUploadFinish() {
            notify(TITLE_UPLOAD);
            notifyFinishProgress();
        }

        @Override
        public void onDownload(double total, double totalSteps) {
            notify(TITLE_DOWNLOAD);
            initTotalSize(totalSteps);
            notifyProgress(total, true);
        }

        @Override
        public void onDownloadFinish() {
            notify(TITLE_DOWNLOAD);
            notifyFinishProgress();
        }

        @Override
        public void onWriting(double total, double totalSteps) {
            notifyUiMessage(TITLE_WRITING);
            initTotalSize(totalSteps);
            notifyProgress(total, false);
        }

        @Override
        public void onWritingFinish() {
            notify(TITLE_WRITING);
            notifyFinishProgress();
        }

        @Override
        public void onSuccess() {

            if (SyncTask.this.uiListener != null) {
                SyncTask.this.uiListener.onSuccess();
            }
        }

        @Override
        public void onForceFinish() {

            if (SyncTask.this.uiListener != null) {
                SyncTask.this.uiListener.onForceFinish();
            }
        }


        @Override
        public void onFailure(String msg) {
            // Set before the UI is told, so later step callbacks no longer emit progress.
            foundError = true;
            if (SyncTask.this.uiListener != null) {
                SyncTask.this.uiListener.onFailure(msg);
            }

        }

        @Override
        public void onCancel() {
            if (SyncTask.this.uiListener != null) {
                    SyncTask.this.uiListener.onCancel();
            }

        }

        @Override
        public int getCurrentProgress() {
            return (int) percentProgress;
        }

        private boolean cancelFlow() {

            // False while no flow exists, so steps reported before a flow is built are never
            // treated as canceled.
            return syncFlow != null && syncFlow.isCancel();
        }


        private void notify(String title) {
            if (cancelFlow() || foundError) {
                return;
            }
            notifyUiMessage(title);
            notifyProgressDescription();
        }

        private void notifyProgress(double curent, boolean writing) {
            if (cancelFlow() || foundError) {
                return;
            }

            double procent;

            // An increment that would push the count past the total is dropped whole: with a total
            // of 10 and 9 done, adding 2 leaves 9.
            if (curentCount + curent <= totalCount) {
                curentCount += curent;
            }
            // Maps the phase fraction into the window: curentPercent 20, taskPercent 60 and 5 of
            // 10 items give 50% of 40 = 20, so temp is 40.
            procent = ((getPercent(curentCount, totalCount) / 100) * (taskPercent - curentPercent));
            double temp = curentPercent + procent;

            // When temp is below the stored value, temp is added to it rather than replacing it;
            // otherwise the stored value becomes temp.
            if (temp < this.percentProgress) {
                this.percentProgress += temp;
            } else {
                this.percentProgress = temp;
            }


            // Values of 99.9 or more are stored but not forwarded to the UI.
            if (this.percentProgress < 99.9d) {
                notifyUiProgress(this.percentProgress, 100, title);
            }


        }

        private void notifyFinishProgress() {

            // The next window starts where this one ended; until setTaskPercent is called again
            // the window is empty and progress stays at that point.
            this.curentPercent = this.taskPercent;

        }


        private void notifyUiProgress(double current, double max, String title) {

            if (SyncTask.this.uiListener != null) {
                SyncTask.this.uiListener.onProgress(current, max, title);
            }
        }

        private void notifyUiMessage(String title) {

            if (SyncTask.this.uiListener != null) {

                // StringUtils.equals accepts null on either side, so the first non-null title is
                // sent and identical titles that follow are suppressed.
                if (!StringUtils.equals(title, this.title)) {
                    this.title = title;
                    SyncTask.this.uiListener.onMessage(title);
                }

            }
        }



        private void notifyUiStyleType(SyncMetadata.StyleType styleType) {
            if (SyncTask.this.uiListener != null) {
                SyncTask.this.uiListener.onStyleTypeChanges(styleType);
            }
        }


        private Double getPercent(double curent, int max) {
            Double p;
            // Returns 0 when either count is zero, which also avoids dividing by a zero total.
            if (0== curent || max == 0) {
                p = 0.0D;
            } else {
                Double c = Double.valueOf(curent);
                Double m = Double.valueOf(max);
                p = (c / m) * 100;
            }
           return p;
        }

        private void initTotalSize(double totalSteps) {

            if (cancelFlow()) {
                return;
            }

            // A new positive total resets the counter only if it differs from the stored one, and
            // the cast truncates, so 12.7 is stored as 12. A zero or negative total clears both
            // counts, so the phase reports its starting percent.
            if (totalSteps > 0) {
                if (totalCount != totalSteps) {
                    curentCount = 0;
                }
                totalCount = (int) totalSteps;
            } else {
                totalCount = 0;
                curentCount = 0;
            }
        }


        private void notifyProgressDescription() {

            if (cancelFlow()) {

            }

            if (foundError) {

            }
        }
    };


    public SyncTask(SyncMetadata.SyncType syncType, SyncUiListener uiListener) {
        this.syncType = syncType;
        this.uiListener = uiListener;
        // Only the start time is recorded here; the flow is chosen later in doInBackground.
        startTime = new Date();
    }

    @Override
    protected Boolean doInBackground(SyncFlowFactory... params) {

        // Only the first factory is used; a null or empty argument list returns false without
        // building a flow.
        syncFlowFactory = (params == null || params.length == 0) ? null : params[0];
        // Cleared first so cancel checks during a retry do not see the previous flow.
        syncFlow = null;
        boolean isSuccess = false;
        if (syncFlowFactory == null) {
            return isSuccess;
        } else {
            // From here the result is true even if the flow later throws; failures reach the UI
            // through onFailure instead.
            isSuccess = true;
        }


        try {
            switch (syncType) {
                case UPLOAD_CONTACT:// 通讯簿上传
                    syncFlow = syncFlowFactory.createUploadFlow();
                    break;
                case DOWNLOAD_CONTACT:// 通讯簿下载
                    syncFlow = syncFlowFactory.createDownloadFlow();
                    break;
                case SYNC_CONTACT:// 通讯簿同步
                    syncFlow = syncFlowFactory.createSyncFlow();
                    break;
                case UPLOAD_SMS:// 短信上传
                    syncFlow = syncFlowFactory.createUploadSmsFlow();
                    break;
                case DOWNLOAD_SMS:// 短信下载
                    syncFlow = syncFlowFactory.createDownloadSmsFlow();
                    break;
                case UPLOAD_MMS: // 彩信上传
                    syncFlow =syncFlowFactory.createUploadMmsFlow();
                    break;
                case UPLOAD_CALLLOG:
                    syncFlow = syncFlowFactory.createUploadCalllogFlow();
                    break;
                case DOWNLOAD_CALLLOG:
                    syncFlow = syncFlowFactory.createDownloadCalllogFlow();
                    break;
                case INCREMENT_UPLOAD:
                    syncFlow = syncFlowFactory.createIncrementUploadFlow();
                    break;
                case INCREMENT_DOWNLOAD:
                    syncFlow = syncFlowFactory.createIncrementDownloadFlow();
                    break;
            }
            // Runs the whole flow on this thread, and the flow reports each step to
            // syncStepListener.
            syncFlow.execute(syncStepListener);
        } catch (Exception ex) {
            // The exception message goes to the UI, then the exception itself goes to the device
            // manager obtained from SyncManagerFactory.
            uiListener.onFailure(ex.getMessage());
            SyncManagerFactory.getInstance().getSyncAndroidDeviceManager().handleException(ex);
        }
        return isSuccess;
    }


    @Override
    protected void onProgressUpdate(String... values) {
    }

    @Override
    protected void onPostExecute(Boolean result) {
    }

    /**
     * With a flow built, cancellation is passed to it; before that, onCancel fires directly only
     * when waitForBackground is true, and otherwise nothing happens.
     */
    public void cancelFlow(boolean waitForBackground) {
        if (syncFlow != null){
            syncFlow.cancelFlow(waitForBackground);
        }else if(waitForBackground){
            syncStepListener.onCancel();
        }
    }

    /**
     * Maps syncType to the operation label used in the init message; the increment types reuse the
     * plain upload and download labels, and any unmapped type throws RuntimeException.
     */
    public String getProgressDialogTitle() {
        String title;
        switch (syncType) {
            case UPLOAD_CONTACT:// 通讯簿上传
                title = "上传";
                break;
            case DOWNLOAD_CONTACT:// 通讯簿下载
                title = "下载";
                break;
            case SYNC_CONTACT:// 通讯簿同步
                title = "同步";
                break;
            case UPLOAD_SMS:// 短信备份
                title = "短信备份";
                break;
            case DOWNLOAD_SMS:// 短信恢复
                title = "短信恢复";
                break;
            case UPLOAD_MMS:// 彩信备份
                title = "彩信备份";
                break;
            case UPLOAD_CALLLOG:
                title = "通话记录备份";
                break;
            case DOWNLOAD_CALLLOG:
                title = "通话记录恢复";
                break;
            case INCREMENT_UPLOAD:// 增量通讯簿上传
                title = "上传";
                break;
            case INCREMENT_DOWNLOAD:// 增量通讯簿下载
                title = "下载";
                break;
            default:
                throw  new RuntimeException("unknow sync type");
        }
        return title;
    }
}
