/*
 * Downloads a file over HTTP into the folder prepared by StorageWriteSupport, shows a
 * non-cancelable progress dialog meanwhile, and reports success or failure through a Callback.
 * startTask checks that external storage is mounted, stores the target name in a field shared with
 * the task, and builds a DownloadTask, whose constructor shows the dialog. getFuture submits the
 * task's call() to a single-thread executor, so the download begins before execute; doInBackground
 * only waits on that future, and onPostExecute dismisses the dialog and calls back true or false.
 */
package com.evlevio.pim.ui.utils;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.support.v4.content.FileProvider;
import android.util.Log;
import android.view.View;

import com.evlevio.pim.core.flow.listener.Callback;
import com.evlevio.pim.foundation.lang.model.contact.SyncMetadata;
import com.evlevio.pim.foundation.lang.utils.ToastTool;
import com.evlevio.pim.ui.exception.UpgradeException;
import com.evlevio.pim.ui.view.dialog.DialogFactory;
import com.evlevio.pim.ui.view.dialog.ProgressBarDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.Callable;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

/**
 * 存储下载支持
 *
 */
public class StorageDownloadSupport extends StorageWriteSupport {

    private ProgressBarDialog progressDialogView;
    private Callback callback;
    /**
     * Target name under the parent folder; set by startTask and read by writeUpdateFile and
     * removeFile.
     */
    private String downloadName;

    /**
     * callback may be null; then no outcome is reported.
     */
    public StorageDownloadSupport(String model, Callback callback) {
        super(model);
        this.callback = callback;
    }

    public void startTask(Context context, String downloadUrl, String downloadName) {
        // If storage is not mounted, both buttons just dismiss the prompt and the method returns
        // without downloading or calling back.
        if (!isCardMounted()) {
            DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            };
            DialogFactory.createMessageDialog(context, 0, "", "请插入sdcard以便保存下载的软件包", "确定", "取消",listener,listener ).show();
            return;
        }
        this.downloadName = downloadName;
        DownloadTask task = new DownloadTask(context,downloadUrl);
        // getFuture runs before execute, so the download is already submitted when the AsyncTask
        // starts; the future is its only parameter.
        task.execute(task.getFuture());
    }

    /**
     * 这里使用异步任务处理网络下载以及文件写入,在调用execute方法前使用future方式提交下载任务 <br>
     **/
    protected class DownloadTask extends AsyncTask<Future<File>, Integer, File> implements Callable<File> {
        private Context context;
        private String downloadUrl;
        private Future<File> future;
        /**
         * Stays null if building it in createProgressDialog throws; the try in onPostExecute
         * absorbs the resulting failure to dismiss.
         */
        private Dialog progressDialog;


        public DownloadTask(Context context,String downloadUrl) {
            this.context = context;
            this.downloadUrl = downloadUrl;
            progressDialogView = createProgressDialog(context);
        }

        /**
         * Lazy, so repeated calls return the same future and the download is submitted once per
         * task.
         */
        public Future<File> getFuture() {
            if (future == null) {
                future = Executors.newSingleThreadExecutor().submit(this);
            }
            return future;
        }

        @Override
        protected File doInBackground(Future<File>... params) {
            try {
                // Blocks until the download ends; any failure, including the UpgradeException
                // wrapped in an ExecutionException, is printed and becomes a null result.
                return params[0].get();
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }


        @Override
        protected void onPostExecute(File file) {
            // Kept in its own try so a failure here still lets the callback below run.
            try{
                progressDialog.dismiss();
                if(file!=null && file.exists()){
                    ToastTool.getToast(context).showLongMessage("您的新版安装文件已经下载到/ctpim/upgrade文件夹下，请手动安装！");
                }
            }catch (Exception e){
                e.printStackTrace();
            }
            if(file!=null && file.exists()){
                if(callback != null){
                    callback.call(true);
                }
            }else{
                if(callback != null){
                    callback.call(false);
                }
            }

        }

        @Override
        public File call() throws Exception {
            // Runs on the executor thread started by getFuture, not on the AsyncTask worker.
            return writeUpdateFile();
        }

        //使用隐式意图,打开安装器安装
        private void openInstaller(Context context, File file) {
            Intent intent= new Intent(Intent.ACTION_VIEW);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                //支持android 7.0安装
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                Uri uri = FileProvider.getUriForFile(context,context.getPackageName()+".provider",file);//在AndroidManifest中的android:authorities值
                intent.setDataAndType(uri,"application/vnd.android.package-archive");
            }else{
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setDataAndType(Uri.fromFile(file), MIMETYPE);
            }
            context.startActivity(intent);
        }

        /**
         * Zeroes the bar, hides the buttons and shows a dialog that neither the back key nor
         * outside taps can close; the returned view receives the download progress.
         */
        private ProgressBarDialog createProgressDialog(Context context) {
            ProgressBarDialog dialog = new ProgressBarDialog(context);
            dialog.getBuilder().setTitle("正在下载升级文件,请稍候...");
            dialog.setStyleType(SyncMetadata.StyleType.PROGRESS);
            dialog.getContainer().getButtonNegative().setVisibility(View.GONE);
            dialog.getContainer().getIvButtonLayoutLine().setVisibility(View.GONE);
            dialog.getContainer().getFirstProgressBar().setProgress(0);
            dialog.getContainer().getButtonPanelLayout().setVisibility(View.GONE);
            try{
                progressDialog = dialog.getBuilder().create();
                progressDialog.setCanceledOnTouchOutside(false);
                progressDialog.setCancelable(false);
                progressDialog.show();
            }catch (Exception e){
                e.printStackTrace();
            }
            return dialog;
        }

        /**
         * 更新文件下载以及硬盘写入
         *
         * @throws UpgradeException
         */
        private File writeUpdateFile() throws UpgradeException {
            // Streams the response into the named file in 2048-byte chunks; an IOException,
            // including a malformed URL, deletes the partial file and is rethrown as
            // UpgradeException with the same message.
            HttpURLConnection conn = null;
            InputStream input = null;
            FileOutputStream output = null;
            try {
                conn = connect(new URL(downloadUrl));

                // Start connecting
                conn.connect();
                // this will be useful so that you can show a typical 0-100%
                // progress bar
                int total = conn.getContentLength();
                // getContentLength is -1 when the server sends no length, and that value goes to
                // the bar's max as is.
                progressDialogView.setFirstMax(total);

                input = conn.getInputStream();
                output = null;
                File upgrade = getFile(downloadName);
                output = new FileOutputStream(upgrade);

                byte data[] = new byte[2048];
                double numwrittenDouble = 0;

                while (true) {
                    int numread = input.read(data);
                    Log.i(LOG_TAG, "download total:" + total + ",numread:" + numread);
                    // read returns -1 at end of stream; e.g. a 5000-byte body reads 2048, 2048 and
                    // 904 bytes, setting progress to 2048, 4096 and 5000, then stops.
                    if (numread <= 0) {
                        break;
                    }
                    output.write(data, 0, numread);
                    numwrittenDouble += numread;
                    progressDialogView.setFirstProgress(numwrittenDouble);

                }
                return upgrade;
            } catch (IOException e) {
                removeFile();
                e.printStackTrace();
                throw new UpgradeException(e.getMessage());
            } finally {
                // Runs on success and failure alike; close errors are only logged, so they never
                // replace the returned file or the thrown exception.
                if (conn != null) {
                    conn.disconnect();
                }
                if (null != output) {
                    try {
                        output.close();
                    } catch (IOException e) {
                        Log.e(LOG_TAG, e.getMessage(), e);
                    }
                }
                if (null != input) {
                    try {
                        input.close();
                    } catch (IOException e) {
                        Log.e(LOG_TAG, e.getMessage(), e);
                    }
                }
            }
        }

        private HttpURLConnection connect(URL url) throws IOException {
            return (HttpURLConnection) url.openConnection();
        }

        /**
         * Deletes the file at the same path writeUpdateFile writes to, if it exists.
         */
        private void removeFile() {
            File file = getFile(downloadName);
            if (file != null && file.exists()) {
                file.delete();
            }
        }
    }

}
