/*
 * Shows and updates one status-bar notification for a contact backup or restore run. build creates
 * the notification and must come first, since the handler writes into it. sync logs in on a
 * background task and then posts doSync to the handler's thread, where the sync service reports
 * through a listener. Every progress step and result goes through sendMessage, which reports final
 * results to the account manager on another background task and queues a Message for the handler
 * to rewrite the notification text. All updates share the one notification id taken from the type.
 */
package com.evlevio.pim.ui.view;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;
import android.widget.RemoteViews;

import com.evlevio.pim.ManagerFactory;
import com.evlevio.pim.R;
import com.evlevio.pim.manager.SurfingAccountManager;
import com.evlevio.pim.model.SurfingSyncMetadata;
import com.evlevio.pim.ui.HomeActivity;
import com.britero.pim.share.model.SurfingAccount;
import com.britero.pim.share.model.SyncMetadata;
import com.britero.synclib.manager.SyncManagerFactory;
import com.britero.synclib.proto.manager.SyncService;
import com.britero.synclib.proto.model.Auth;
import com.britero.synclib.proto.model.Stat;
import com.britero.synclib.sync.listener.SyncLauncherListener;
import com.britero.synclib.sync.model.SyncProgress;
import com.galdador.foundation.apache.lang.StringUtils;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SurfingNotification {

    /**
     * Prefix put before the sync type description in the title and ticker text.
     */
    public static final String PREX_TITLE = "号簿助手";
    /**
     * Message codes: the handler and sendMessage both switch on them.
     */
    private static final int TYPE_NORMAL = 0;
    private static final int TYPE_SUCCESS = 1;
    private static final int TYPE_CANCEL = 2;
    private static final int TYPE_FAILTURE = 3;
    public static final Logger logger = LoggerFactory.getLogger(SurfingNotification.class.getSimpleName());
    private Context context;
    private com.evlevio.pim.ui.model.Notification.TYPE type;
    private Notification notification;
    private NotificationManager notificationManager = ManagerFactory.getInstance().getNotificationManager();
    private SyncService syncService = SyncManagerFactory.getInstance().getSyncService();
    private SurfingAccountManager surfingAccountManager;
    private SyncMetadata.SyncType syncType;
    private SurfingSyncMetadata.DataType dataType;
    private SurfingSyncMetadata.SyncMode syncMode;
    /**
     * A Handler made with no Looper argument binds to the thread that constructs this object, so
     * that thread needs a looper; doSync also runs there.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // The end time is recorded on each handled message, so the last message fixes it.
            SurfingNotification.this.time.setEnd();
            switch (msg.what) {
                case TYPE_NORMAL:
                    notification.contentView.setTextViewText(R.id.surfing_notify_title_view, PREX_TITLE + getSyncTypeDescription());
                    notification.contentView.setTextViewText(R.id.surfing_notify_progress_view, msg.obj.toString());
                    // Reusing the same id replaces the shown notification instead of adding
                    // another.
                    notificationManager.notify(type.getNotificationId(), notification);
                    break;
                case TYPE_SUCCESS:
                    notification.contentView.setTextViewText(R.id.surfing_notify_title_view, PREX_TITLE + getSyncTypeDescription());
                    notification.contentView.setTextViewText(R.id.surfing_notify_progress_view, getSyncTypeDescription() + "已完成");
                    // Assignment replaces all flags with auto-cancel, so the notification goes
                    // away once tapped.
                    notification.flags = Notification.FLAG_AUTO_CANCEL;
                    notificationManager.notify(type.getNotificationId(), notification);
                break;

                case TYPE_CANCEL:
                    notification.contentView.setTextViewText(R.id.surfing_notify_title_view, PREX_TITLE + getSyncTypeDescription());
                    notification.contentView.setTextViewText(R.id.surfing_notify_progress_view, getSyncTypeDescription() + "已取消");
                    notification.flags = Notification.FLAG_AUTO_CANCEL;
                    notificationManager.notify(type.getNotificationId(), notification);
                break;

                case TYPE_FAILTURE:
                    notification.contentView.setTextViewText(R.id.surfing_notify_title_view, PREX_TITLE + getSyncTypeDescription());
                    notification.contentView.setTextViewText(R.id.surfing_notify_progress_view, getSyncTypeDescription() + "错误:" + msg.obj);
                    notification.flags = Notification.FLAG_AUTO_CANCEL;
                    notificationManager.notify(type.getNotificationId(), notification);
                break;

                default:
                    // Any other code removes the notification.
                    notificationManager.cancel(type.getNotificationId());
                    break;
            }
        }
    };
    private Stat.Time time;


    public SurfingNotification(Context context, SyncMetadata.SyncType syncType, SurfingSyncMetadata.DataType dataType, SurfingSyncMetadata.SyncMode syncMode) {
        this.context = context;
        this.syncType = syncType;
        this.dataType = dataType;
        this.syncMode = syncMode;
        this.surfingAccountManager = ManagerFactory.getInstance().getSurfingAccountManager();
        this.time = new Stat.Time();

        // The notification id and icon both come from this type.
        this.type = com.evlevio.pim.ui.model.Notification.TYPE.SURFING_STATUSBAR;
    }


    public void build() {
        Intent nofifyIntent = new Intent(context, HomeActivity.class);
        // The notification id doubles as the request code; FLAG_UPDATE_CURRENT makes a repeated
        // build reuse the same PendingIntent, updated.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, type.getNotificationId(),
                nofifyIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        notification = new Notification();
        notification.icon = type.getIcon();
        notification.tickerText = PREX_TITLE + getSyncTypeDescription();
        notification.contentView = new RemoteViews(context.getPackageName(), R.layout.surfing_notification);
        notification.contentIntent = pendingIntent;

        notification.contentView.setTextViewText(R.id.surfing_notify_title_view, PREX_TITLE + getSyncTypeDescription());
        notification.contentView.setTextViewText(R.id.surfing_notify_progress_view, "请稍候");
        notificationManager.notify(type.getNotificationId(), notification);

    }


    public void sync() {
        AsyncTask<Object, Object, Object> task = new AsyncTask<Object, Object, Object>() {
            @Override
            protected Object doInBackground(Object... objects) {
                try {
                    // The login runs on the worker thread; post hands the account to the handler's
                    // thread so the sync starts there.
                    final SurfingAccount surfingAccount = ManagerFactory.getInstance().getSurfingAccountManager().accountLogin();
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            doSync(surfingAccount);
                        }
                    });
                } catch (Exception e) {
                    // A login failure is reported as a failure, which also sends the outcome to
                    // the account manager.
                    sendMessage(TYPE_FAILTURE, "天翼帐号异常:" + e.getMessage());
                }
                return null;
            }
        };
        task.execute();
    }

    private void doSync(SurfingAccount account) {
        time.setStart();
        // An upload with no contacts on the device stops here as a failure, and no sync is
        // started.
        if (syncType == SyncMetadata.SyncType.UPLOAD_CONTACT && SyncManagerFactory.getInstance()
                .getSyncAddressBookManager().getAllContactLength() == 0) {
            sendMessage(TYPE_FAILTURE, "终端联系人为空,请执行同步或者下载操作。");
        } else {
            syncService.setAccount(account);
            // The auth is built in token mode from the account's toString value.
            syncService.sync(syncType, syncService.createAuth(Auth.Mode.SURFINGTOKEN, account.toString(), null), new SyncLauncherListener() {

                // Holds the last progress text, so onEnd(false) can give it as the failure reason;
                // it is null if no update arrived.
                private String message;

                @Override
                public void onStart() {
                }

                @Override
                public void onUpdate(SyncProgress progress) {
                    // A non-blank description is preferred. Example: description "X" at step 3 of
                    // 10 shows "X 3/10"; at step 0 only the raw getMessage text is shown.
                    if (StringUtils.isBlank(progress.getDescription())) {
                        message = progress.getMessage();
                    } else {
                        message = progress.getDescription();
                    }
                    if (progress.getCurent() > 0) {
                        sendMessage(TYPE_NORMAL, message + " " + progress.getCurent() + "/" + progress.getMax());
                    } else {
                        sendMessage(TYPE_NORMAL, progress.getMessage());
                    }
                }

                @Override
                public void onEnd(boolean success) {
                    if (success) {
                        sendMessage(TYPE_SUCCESS, null);
                    } else {
                        sendMessage(TYPE_FAILTURE, message);
                    }
                }
            });
        }
    }

    /**
     * The type parameter hides the notification-type field here. Final codes report the outcome
     * before the message is queued; TYPE_NORMAL does not.
     */
    private void sendMessage(int type, String message) {
        Message msg = new Message();
        msg.what = type;
        switch (type) {
            case TYPE_NORMAL:
                break;
            case TYPE_SUCCESS:
                surfingNotify(SurfingSyncMetadata.SyncResult.SUCCESS, message);
                break;
            case TYPE_CANCEL:
                surfingNotify(SurfingSyncMetadata.SyncResult.CANCEL, message);
                break;
            case TYPE_FAILTURE:
                surfingNotify(SurfingSyncMetadata.SyncResult.FAILTURE, message);
                break;
        }
        msg.obj = message;
        this.time.setEnd();
        handler.sendMessage(msg);
    }


    private void surfingNotify(final SurfingSyncMetadata.SyncResult syncResult, final String message) {
        // Errors are only printed, so a failed report never blocks the notification update.
        AsyncTask task = new AsyncTask() {
            @Override
            protected Object doInBackground(Object... objects) {
                try {
                    surfingAccountManager.notify(dataType, syncMode, syncResult, message);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return null;
            }
        };
        task.execute();
    }


    /**
     * Sync types other than upload and download give an empty description, so titles show the bare
     * prefix.
     */
    private String getSyncTypeDescription() {
        String description;
        switch (syncType) {
            case UPLOAD_CONTACT:
                description = "联系人备份";
                break;
            case DOWNLOAD_CONTACT:
                description = "联系人恢复";
                break;
            default:
                description = "";
                break;
        }
        return description;
    }
}
