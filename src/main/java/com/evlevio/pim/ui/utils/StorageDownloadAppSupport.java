/*
 * Downloads APK files on one background thread and shows their progress in a status-bar
 * notification and in any list row or detail text view tied to the app id. startTask stores the
 * context and then queues a DownloadThread. That thread's constructor posts a notification and
 * registers the listener in two maps keyed by app id. The worker streams the response into a
 * temporary file and reports through the handler using message codes 0 for progress, 1 for a
 * finished file and 2 for failure. When a download finishes, the temporary file is renamed to the
 * .apk name, the listener is told, the views switch to install mode and the package installer
 * opens.
 */
package com.evlevio.pim.ui.utils;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.evlevio.pim.R;
import com.evlevio.pim.core.CoreManagerFactory;
import com.evlevio.pim.foundation.lang.log.Log;
import com.evlevio.pim.foundation.lang.model.FoundAppListItem;
import com.evlevio.pim.foundation.lang.utils.StringUtils;
import com.evlevio.pim.foundation.lang.utils.image.ImageCacheLoader;
import com.evlevio.pim.ui.exception.UpgradeException;
import com.evlevio.pim.ui.model.AppCacheManage;
import com.evlevio.pim.ui.notify.NotificationBean;
import com.evlevio.pim.ui.view.FoundAppListItemView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ScheduledThreadPoolExecutor;

public class StorageDownloadAppSupport extends StorageWriteSupport {
    private final static Log logger = Log.build(StorageDownloadAppSupport.class);
    /**
     * Obtained once in the constructor; each download's appIndex is the notification id passed to
     * notify and cancel.
     */
    private NotificationManager notificationManager;
    private static final String APP_ID = "APP_ID";
    private static final String PERCENT = "PERCENT";
    private static final String DOWNLOAD_NAME = "DOWNLOAD_NAME";
    private static final String FILE_STR = "FILE_STR";
    private AppCacheManage appCacheManage;
    /**
     * Keyed by app id and filled in DownloadThread's constructor; downloadFail removes the entry,
     * downloadFinish leaves it.
     */
    private Map<String, Notification> notificationMap;
    /**
     * A second startTask with the same app id replaces the earlier listener, so only the latest
     * one hears the result.
     */
    private Map<String, StorageDownloadListener> downloadListenerMap;
    private static final String APP_INDEX = "APP_INDEX";
    /**
     * Overwritten by every startTask call, so the install intent and failure toast use whichever
     * context was passed last.
     */
    private Context context;
    private ImageCacheLoader imageCacheLoader;


    /**
     * The no-argument Handler binds to the Looper of the thread that constructs this object, so
     * message handling and the runnables posted below run there rather than on the download
     * thread.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    Bundle bundle = msg.getData();
                    String appId = bundle.getString(APP_ID);
                    int p = bundle.getInt(PERCENT);
                    int appIndex = bundle.getInt(APP_INDEX);
                    refreshProgress(appId, p, appIndex);
                    break;
                case 1:
                    bundle = msg.getData();
                    appId = bundle.getString(APP_ID);
                    String downloadName = bundle.getString(DOWNLOAD_NAME);
                    String fileStr = bundle.getString(FILE_STR);
                    downloadFinish(appId, downloadName, new File(fileStr));
                    break;
                case 2:
                    bundle = msg.getData();
                    appId = bundle.getString(APP_ID);
                    appIndex = bundle.getInt(APP_INDEX);
                    downloadFail(appId, appIndex);
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Clears the cached percent and the notification entry, tells the listener if one is
     * registered, then removes the notification; the listener entry stays in its map.
     */
    private void downloadFail(String appId, int appIndex) {
        appCacheManage.removePercent(appId);
        notificationMap.remove(appId);
        StorageDownloadListener downloadListener = downloadListenerMap.get(appId);
        if (downloadListener != null) {
            downloadListener.failure();
        }
        notificationManager.cancel(appIndex);
    }


    private void downloadFinish(String appId, String downloadName, File file) {
        appCacheManage.removePercent(appId);
        // The bytes were written under the temporary name; the rename moves them onto the .apk
        // name, and its result is ignored because the existence check below decides success.
        final File f = getFile(downloadName);
        renameSDFile(file, f);
        final StorageDownloadListener downloadListener = downloadListenerMap.get(appId);
        if (f != null && f.exists()) {
            // The listener is called during message handling, before the posted runnable updates
            // the views.
            downloadListener.success(f);
            handler.post(new Runnable() {
                @Override
                public void run() {
                    // The tag check handles reused list rows: a view found by app id is changed
                    // only if the item in its tag still has that id.
                    FoundAppListItemView listItem = appCacheManage.getListItemView(appId);
                    if (listItem != null) {
                        Object obj = listItem.getTag();
                        if (obj != null) {
                            FoundAppListItem item = (FoundAppListItem) obj;
                            if (StringUtils.equals(item.getId(), appId)) {
                                listItem.getRightText().setText("安装");
                                item.setInstallType(FoundAppListItem.InstallType.INSTALL);
                                listItem.getRightText().setTextColor(Color.parseColor("#ffffff"));
                                listItem.getRightText().setBackgroundResource(R.drawable.found_install_bg_selector);
                                listItem.getRightText().setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        createInstallApp(f);
                                    }
                                });
                            }
                        }

                    }
                    // The detail screen's text view is reached through a second id that the cache
                    // maps from the app id.
                    String id = appCacheManage.getAppInfoId(appId);
                    if (StringUtils.isNotBlank(id)) {
                        TextView downLoadText = appCacheManage.getTextViewById(id);
                        if (downLoadText != null) {
                            downLoadText.setText("安装");
                            downLoadText.setTextColor(Color.parseColor("#ffffff"));
                            downLoadText.setBackgroundResource(R.drawable.found_install_bg_selector);
                            downLoadText.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    createInstallApp(f);
                                }
                            });
                        }
                    }
                    //直接弹出
                    createInstallApp(f);
                }
            });
        }
    }

    /**
     * File.renameTo reports failure by returning false rather than throwing.
     */
    public boolean renameSDFile(File oldFile, File newFile) {
        return oldFile.renameTo(newFile);
    }

    /**
     * ACTION_VIEW with the APK MIME type opens the package installer, and FLAG_ACTIVITY_NEW_TASK
     * allows starting it from a non-Activity context. Any exception, such as no activity handling
     * the intent, becomes a toast.
     */
    private void createInstallApp(File f) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setDataAndType(
                    Uri.fromFile(f),
                    "application/vnd.android.package-archive");
            context.startActivity(intent);
        } catch (Exception e) {
            Toast.makeText(context, "安装失败！", Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }
    }

    /**
     * The percent is cached even when no notification is registered, but views are updated only
     * when one is. At 100 only the notification is cancelled, and downloadFinish later switches
     * the views to install mode.
     */
    private void refreshProgress(String appId, final int percent, final int appIndex) {
        final Notification notification = notificationMap.get(appId);
        appCacheManage.putAppIdAndPercent(appId, percent);
        if (notification != null) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (percent == 100) {
                        notificationManager.cancel(appIndex);
                    } else {
                        notification.contentView.setProgressBar(R.id.remote_pb, 100, percent, false);
                        notification.contentView.setTextViewText(R.id.remote_text, percent + "%");
                        notificationManager.notify(appIndex, notification);
                        FoundAppListItemView listItem = appCacheManage.getListItemView(appId);
                        if (listItem != null) {
                            Object obj = listItem.getTag();
                            if (obj != null) {
                                FoundAppListItem item = (FoundAppListItem) obj;
                                if (StringUtils.equals(item.getId(), appId)) {
                                    // The constructor's initial 0 shows the waiting label, and
                                    // values from 1 to 99 show the number with a percent sign.
                                    if (percent == 0) {
                                        listItem.getRightText().setText("等待中");
                                    } else if (percent > 0 && percent < 100) {
                                        listItem.getRightText().setText(percent + "%");
                                    }
                                    // Rows being upgraded get red text, while all others get
                                    // white.
                                    if (item.getInstallType() == FoundAppListItem.InstallType.UPGRADE) {
                                        listItem.getRightText().setTextColor(Color.parseColor("#f00000"));
                                    } else {
                                        listItem.getRightText().setTextColor(Color.parseColor("#ffffff"));
                                    }
                                }
                            }

                        }
                        String id = appCacheManage.getAppInfoId(appId);
                        if (StringUtils.isNotBlank(id)) {
                            TextView downLoadText = appCacheManage.getTextViewById(id);
                            if (downLoadText != null) {
                                downLoadText.setText(percent + "%");
                            }
                        }
                    }

                }
            });
        }
    }

    /**
     * One core thread with an unbounded queue runs downloads one at a time in submission order;
     * queued ones already show their 0% notification.
     */
    private ExecutorService executorService = new ScheduledThreadPoolExecutor(1);

    public StorageDownloadAppSupport(String tag) {
        super(tag);
        notificationManager = CoreManagerFactory.getInstance().getNotificationManager();
        appCacheManage = AppCacheManage.getInterface();
        notificationMap = new HashMap<String, Notification>();
        downloadListenerMap = new HashMap<String, StorageDownloadListener>();
    }

    /**
     * The context and image loader must be set before DownloadThread is built, because its
     * constructor uses both to create the notification. notifyId becomes the notification id
     * appIndex.
     */
    public void startTask(Context context, String downloadURL, String logoUrl, String name, int notifyId, String appId, StorageDownloadListener downloadListener) {
        this.context = context;
        imageCacheLoader = ImageCacheLoader.getInterface(context);
        executorService.submit(new DownloadThread(downloadURL, logoUrl, name, notifyId, appId, downloadListener));
    }

    /**
     * One queued download. Its constructor runs on the caller's thread, while run executes on the
     * executor's single thread.
     */
    class DownloadThread implements Runnable {
        private String downloadUrl;
        private int appIndex;
        private Notification notification;
        private String appId;
        private final StorageDownloadListener downloadListener;
        private String logoUrl;
        private String name;
        private String downloadName;
        private String temDownloadName;

        DownloadThread(String downloadUrl, String logoUrl, String name, int appIndex, String appId, StorageDownloadListener downloadListener) {
            this.downloadUrl = downloadUrl;
            this.appIndex = appIndex;
            this.logoUrl = logoUrl;
            this.notification = createNotification(appIndex, name, logoUrl);
            this.appId = appId;
            this.downloadListener = downloadListener;
            this.name = name;
            // The .tem file receives the stream, and the .apk name is the rename target once the
            // download succeeds.
            downloadName = name + ".apk";
            temDownloadName = name + ".tem";
            notificationMap.put(appId, notification);
            downloadListenerMap.put(appId, downloadListener);
            // Reports 0 right away so the row shows its waiting label before the download starts.
            refreshProgress(appId, 0, this.appIndex);
        }


        @Override
        public void run() {
            // Success alone sends code 1 from here; on failure writeUpdateFile has already sent
            // code 2 before throwing.
            File file = writeUpdateFile();
            if (file != null) {
                Message msg = new Message();
                msg.what = 1;
                Bundle bundle = new Bundle();
                bundle.putString(APP_ID, appId);
                bundle.putString(DOWNLOAD_NAME, downloadName);
                bundle.putString(FILE_STR, file.toString());
                msg.setData(bundle);
                handler.sendMessage(msg);
            }
        }

        /**
         * Uses the logo only if it is already in the memory cache, otherwise the default icon, and
         * never fetches it. It also assigns the notification field that the constructor then sets
         * again.
         */
        private Notification createNotification(int appIndex, String name, String logoUrl) {
            Bitmap bitmap = imageCacheLoader.getBitmapFromMemCache(logoUrl);
            if (bitmap == null) {
                bitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.icon_message_center);
            }
            notification = new NotificationBean(context, R.drawable.icon_message_center, "正在下载", System.currentTimeMillis());
            notification.contentView.setImageViewBitmap(R.id.remote_image, bitmap);
            notification.contentView.setTextViewText(R.id.remote_text, 0 + "%");
            notification.contentView.setTextViewText(R.id.remote_name, name);
            notificationManager.notify(appIndex, notification);
            return notification;
        }

        private HttpURLConnection connect(URL url) throws IOException {
            return (HttpURLConnection) url.openConnection();
        }

        /**
         * Deletes the partial temporary file so a failed download leaves nothing under the .tem
         * name.
         */
        private void removeFile() {
            File file = getFile(temDownloadName);
            if (file != null && file.exists()) {
                file.delete();
            }
        }

        /**
         * Streams the response body into the temporary file in 2048-byte chunks and posts a
         * progress message each time the whole-number percent rises. It returns the temporary
         * file, or throws after reporting failure.
         */
        private File writeUpdateFile() throws UpgradeException {
            HttpURLConnection client = null;
            FileOutputStream fos = null;
            InputStream is = null;
            File file = null;
            try {
                URL url = new URL(downloadUrl);
                client = connect(url);
                client.connect();
                // getContentLength returns -1 when the server gives no length, and the check after
                // the loop handles that case.
                int length = client.getContentLength();
                int percent = 0;
                double tmp = 0;
                is = client.getInputStream();
                file = getFile(temDownloadName);
                fos = new FileOutputStream(file);
                byte[] buff = new byte[2048];
                int flag = 0;
                while ((flag = is.read(buff)) > 0) {
                    fos.write(buff, 0, flag);
                    tmp += flag;
                    // For a 10000-byte body, the first 2048-byte read gives 20, then 40, 61, 81
                    // and finally 100, so at most about one message per percent is sent.
                    int tp = (int) (tmp / length * 100);
                    if (tp > percent) {
                        Message msg = new Message();
                        msg.what = 0;
                        Bundle bundle = new Bundle();
                        bundle.putString(APP_ID, appId);
                        bundle.putInt(PERCENT, tp);
                        bundle.putInt(APP_INDEX, appIndex);
                        msg.setData(bundle);
                        handler.sendMessage(msg);
                        percent = tp;
                    }
                }
                // With length -1, tmp divided by length is negative, so tp never exceeds percent
                // and the loop sends nothing. This single 100 then cancels the notification.
                if (length <= 0) {
                    Message msg = new Message();
                    msg.what = 0;
                    Bundle bundle = new Bundle();
                    bundle.putString(APP_ID, appId);
                    bundle.putInt(PERCENT, 100);
                    bundle.putInt(APP_INDEX, appIndex);
                    msg.setData(bundle);
                    handler.sendMessage(msg);
                }
            } catch (IOException e) {
                e.printStackTrace();
                Message msg = new Message();
                msg.what = 2;
                Bundle bundle = new Bundle();
                bundle.putString(APP_ID, appId);
                bundle.putInt(APP_INDEX, appIndex);
                msg.setData(bundle);
                handler.sendMessage(msg);
                removeFile();
                // Because run does not catch this, UpgradeException must be unchecked; submit
                // stores it in a Future that is discarded, so the worker thread keeps serving the
                // queue.
                throw new UpgradeException(e.getMessage());
            } finally {
                // Runs on every path, so the connection and both streams are released whether the
                // download succeeded or failed; a failure while closing is only logged.
                if (client != null) {
                    client.disconnect();
                }
                if (fos != null) {
                    try {
                        fos.close();
                    } catch (IOException e) {
                        logger.debug(e.getMessage());
                    }
                }

                if (is != null) {
                    try {
                        is.close();
                    } catch (IOException e) {
                        logger.debug(e.getMessage());
                    }
                }
            }
            return file;
        }
    }
}
