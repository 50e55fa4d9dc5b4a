/*
 * Downloads a package from a URL into the sdcard folder set up by StorageWriteSupport, shows a
 * horizontal progress dialog, and then opens the system installer on the finished file. startTask
 * stores the target name and builds a DownloadTask, whose constructor shows the dialog. getFuture
 * then submits the same task as a Callable to a new single-thread executor, where call runs
 * writeUpdateFile. The AsyncTask is started with that future, and its background step only blocks
 * on get, so onPostExecute runs once the download has ended, whether it succeeded or failed.
 */
package com.evlevio.pim.utils;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.util.Log;

import com.evlevio.pim.exception.UpgradeException;
import com.galdador.foundation.ui.DialogFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.Callable;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

public class StorageDownloadSupport extends StorageWriteSupport {
    /**
     * Set by startTask before the task is built, and read on the executor thread by
     * writeUpdateFile and removeFile to name the target file.
     */
    private String downloadName;

    public StorageDownloadSupport(String relativePath) {
        super(relativePath);
    }

    public void startTask(Context context, String url, String name) {
        // With no usable card nothing is downloaded, and the user only sees an alert asking for an
        // sdcard.
        if (!isCardMounted()) {
            DialogFactory.createAlertDialog(context, "请插入sdcard以便保存下载的软件包").show();
        } else {
            this.downloadName = name;
            DownloadTask task = new DownloadTask(context, url);
            // The future must exist before execute, because doInBackground waits on args[0]; the
            // download is already running once getFuture returns.
            Future<File> future = task.getFuture();
            task.execute(future);
        }
    }

    protected class DownloadTask extends AsyncTask<Future<File>, Integer, File> implements
            Callable<File> {
        private Context context;
        private ProgressDialog dialog;
        private String downloadUrl;
        private Future<File> future;

        public DownloadTask(Context context, String downloadUrl) {
            this.context = context;
            this.downloadUrl = downloadUrl;
            dialog = createProgressDialog();
        }

        public Future<File> getFuture() {
            // Lazy, so repeated calls return the same future instead of starting a second
            // download.
            if (future == null) {
                future = Executors.newSingleThreadExecutor().submit(this);
            }
            return future;
        }

        // 等待下载线程完成并取得文件
        @Override
        protected File doInBackground(Future<File>... args) {
            File retFile = null;
            try {
                // Blocks until call finishes; an UpgradeException from writeUpdateFile arrives
                // wrapped by get, is printed, and leaves retFile null.
                retFile = args[0].get();
            } catch (Exception e) {
                e.printStackTrace();
            }
            return retFile;
        }

        // 下载完成后打开安装程序
        @Override
        protected void onPostExecute(File file) {
            try {
                dialog.dismiss();
            } catch (Exception e) {
                e.printStackTrace();
            }
            // A null file means the download failed, so no installer is opened.
            if (file != null && file.exists()) {
                openInstaller(context, file);
            }
        }

        @Override
        public File call() throws Exception {
            return writeUpdateFile();
        }

        @Override
        protected void onProgressUpdate(Integer... values) {
            if (dialog != null) {
                dialog.setProgress(values[0]);
            }
        }

        private void openInstaller(Context context, File file) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            // Needed when context is not an Activity, since starting an activity from any other
            // context requires a new task.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setDataAndType(Uri.fromFile(file), MIMETYPE);
            context.startActivity(intent);
        }

        private ProgressDialog createProgressDialog() {
            ProgressDialog dialog = new ProgressDialog(context);
            dialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            // Not cancelable, so the dialog stays up until onPostExecute dismisses it.
            dialog.setCancelable(false);
            dialog.setMessage("正在下载升级文件,请稍候...");
            dialog.show();
            return dialog;
        }

        // 开始下载写入文件
        private File writeUpdateFile() throws UpgradeException {
            File file = null;

            HttpURLConnection conn = null;
            InputStream is = null;
            FileOutputStream fos = null;
            try {
                URL url = new URL(downloadUrl);
                conn = connect(url);
                conn.connect();

                int total = conn.getContentLength();
                is = conn.getInputStream();
                file = getFile(downloadName);
                fos = new FileOutputStream(file);

                double received = 0;
                byte buf[] = new byte[2048];
                int numread;
                while ((numread = is.read(buf)) > 0) {
                    Log.i(LOG_TAG, "download total:" + total + ",numread:" + numread);
                    fos.write(buf, 0, numread);
                    received += numread;
                    // received is a double, so the ratio keeps its fraction: with total 10000 and
                    // 2048 bytes read, 0.2048 times 100 gives progress 20, where integer division
                    // would give 0 until the end.
                    publishProgress((int) ((received / total) * 100)); // 更新进度
                }
            } catch (IOException e) {
                // Deletes the partly written file, then rethrows as UpgradeException for the
                // future to carry.
                removeFile();
                e.printStackTrace();
                throw new UpgradeException(e.getMessage());
            } finally {
                // The connection and both streams are released on success and failure alike; close
                // errors are only logged.
                if (conn != null) {
                    conn.disconnect();
                }
                if (fos != null) {
                    try {
                        fos.close();
                    } catch (IOException e) {
                        Log.e(LOG_TAG, e.getMessage(), e);
                    }
                }
                if (is != null) {
                    try {
                        is.close();
                    } catch (IOException e) {
                        Log.e(LOG_TAG, e.getMessage(), e);
                    }
                }
            }

            return file;
        }

        private HttpURLConnection connect(URL url) throws IOException {
            HttpURLConnection conn;
            conn = (HttpURLConnection) url.openConnection();
            return conn;
        }

        private void removeFile() {
            File file = getFile(downloadName);
            if (file != null && file.exists()) {
                file.delete();
            }
        }

    }

}
