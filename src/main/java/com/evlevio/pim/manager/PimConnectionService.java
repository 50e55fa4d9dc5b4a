/*
 * Background service that polls for splash data and system messages on two independent timers,
 * stores new system messages, and shows them as status-bar notifications or popup activities.
 * onCreate reads the two intervals, in hours, from preferences and starts each timer after 10
 * seconds. Each timer task runs on its timer's thread, fetches data and posts the result as a
 * Message to a Handler. The handler may save a server-supplied interval and swap in a new timer,
 * keeping the live timer in the ...1 field that onDestroy cancels. System messages pass through
 * getSysMsgItem, then createSysMsgItem, which persists them, before the handler displays them.
 */
package com.evlevio.pim.manager;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;

import com.evlevio.pim.activity.setting.SysMsgDetailActivity;
import com.evlevio.pim.activity.setting.SysMsgPopupActivity;
import com.evlevio.pim.core.CoreManagerFactory;
import com.evlevio.pim.core.manager.MediaFileManager;
import com.evlevio.pim.core.manager.PimAccountManager;
import com.evlevio.pim.core.manager.PreferenceKeyManager;
import com.evlevio.pim.core.manager.SyncAndroidDeviceManager;
import com.evlevio.pim.core.manager.SysMsgManager;
import com.evlevio.pim.ui.model.ChatNotification;
import com.evlevio.pim.core.model.SysMsgItem;
import com.evlevio.pim.core.model.SysMsgResponseItem;
import com.evlevio.pim.foundation.common.model.SplashResponseList;
import com.evlevio.pim.foundation.common.model.sync.SyncResponse;
import com.evlevio.pim.foundation.lang.KeyValuePare;
import com.evlevio.pim.foundation.lang.log.Log;
import com.evlevio.pim.foundation.lang.net.Connection;
import com.evlevio.pim.foundation.lang.utils.BitmapUtils;
import com.evlevio.pim.foundation.lang.utils.DeviceUtils;

import dalvavex.proto.message.GetSplashProto;
import dalvavex.proto.message.GetSysMsgProto;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 获取启动界面及系统消息的后台
 */
public class PimConnectionService extends Service {

    private static final Log logger = Log.build(PimConnectionService.class);

    /**
     * timerSplash1 holds the running splash timer. timerSplash2 only carries a replacement until
     * it is moved into timerSplash1.
     */
    private Timer timerSplash1;
    private Timer timerSplash2;

    /**
     * Same pairing as the splash timers: timerSysMsg1 is the one that runs and is cancelled in
     * onDestroy.
     */
    private Timer timerSysMsg1;
    private Timer timerSysMsg2;

    private SyncAndroidDeviceManager syncAndroidDeviceManager = CoreManagerFactory.getInstance()
            .getSyncAndroidDeviceManager();
    private MediaFileManager mediaFileManager = CoreManagerFactory.getInstance().getMediaFileManager();
    private SysMsgManager sysMsgManager = CoreManagerFactory.getInstance().getSysMsgManager();
    private PimAccountManager accountManager = CoreManagerFactory.getInstance().getAccountManager();

    private PreferenceKeyManager.SysMsgSetting sysMsgSetting;
    /**
     * Interval in hours. 24 is only the value before onCreate replaces it with the stored
     * preference.
     */
    private int frequencySplash = 24; // 初始化启动消息连接间隔
    private int frequencySysMsg = 24; // 初始化系统消息连接间隔

    private NotificationManager androidNotificationManager = CoreManagerFactory.getInstance().getNotificationManager();

    private PreferenceKeyManager preferenceKeyManager = CoreManagerFactory.getInstance().getPreferenceKeyManager();
    /**
     * Context from the core factory, not this Service. It is used for the network check, bitmap
     * sizing, notifications and starting activities.
     */
    private Context context = CoreManagerFactory.getInstance().getContext();

    @Override
    public void onCreate() {
        sysMsgSetting = preferenceKeyManager.getSysMsgSetting();

        frequencySplash = sysMsgSetting.frequencySplash().get();
        frequencySysMsg = sysMsgSetting.frequencySysMsg().get();

        timerSplash1 = new Timer();
        // Worked example: 24 hours gives a period of 24*60*60*1000 = 86,400,000 ms. The product is
        // int arithmetic, so it stays positive only up to 596 hours. A stored value of 0 or less
        // makes schedule throw IllegalArgumentException.
        timerSplash1.schedule(createTimerTaskSplash(), 10 * 1000, frequencySplash * 60 * 60 * 1000); // 延迟10秒中再后台连网络判断消息
        timerSysMsg1 = new Timer();
        timerSysMsg1.schedule(createTimerTaskSysMsg(), 10 * 1000, frequencySysMsg * 60 * 60 * 1000); // 延迟10秒中再后台连网络判断消息
        super.onCreate();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // START_STICKY asks the system to recreate the service after it is killed, so polling
        // resumes without a new start request.
        return Service.START_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means the service is started only and cannot be bound.
        return null;
    }

    @Override
    public void onDestroy() {
        // Only the ...1 timers need cancelling, because any replacement has already been moved
        // into those fields. Removing queued handler messages prevents notifications after
        // destruction.
        timerSplash1.cancel();
        timerSysMsg1.cancel();
        handlerSplash.removeCallbacksAndMessages(null);
        handlerSysMsg.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    /**
     * 创建系统消息 定时器 任务
     *
     * @return TimerTask
     */
    private TimerTask createTimerTaskSysMsg() {
        TimerTask timerTask = new TimerTask() {
            @Override
            public void run() {
                // Runs on the Timer thread, so the network request here does not block the main
                // thread.
                SysMsgResponseItem sysMsgItem = getSysMsgItem();
                // An empty list is still posted when nothing is new. The handler then skips both
                // display and the interval change.
                List<SysMsgItem> sysMsgItems = new ArrayList<SysMsgItem>();
                if (sysMsgItem != null && sysMsgItem.isUpdate()) {
                    sysMsgItems = createSysMsgItem(sysMsgItem);
                }
                Message message = new Message();
                message.obj = sysMsgItems;
                handlerSysMsg.sendMessage(message);
            }
        };

        return timerTask;
    }

    /**
     * Created during field initialization, so it is bound to the looper of the thread constructing
     * the service. Splash results are handled on that thread.
     */
    private Handler handlerSplash = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            SplashResponseList splashResponseList = (SplashResponseList) msg.obj;
            if (splashResponseList != null) {

                // Only a positive server frequency changes anything. It is saved so the next
                // onCreate starts with it.
                int frequency = splashResponseList.getFrequency();
                if (frequency > 0) {
                    // 1、设置新的frequency
                    sysMsgSetting.frequencySplash().set(frequency);

                    // 2、重新设置定时timer
                    timerSplash2 = new Timer();
                    // The replacement waits a full period before its first run, unlike the
                    // 10-second start in onCreate. For example, frequency 12 gives 43,200,000 ms
                    // for both delay and period.
                    timerSplash2.schedule(createTimerTaskSplash(), frequency * 60 * 60 * 1000, frequency * 60 * 60
                            * 1000);
                    // Cancelling stops future runs of the old timer. The replacement moves into
                    // timerSplash1 so that onDestroy cancels it.
                    timerSplash1.cancel();
                    timerSplash1 = timerSplash2;
                }
            }
        }
    };
    private Handler handlerSysMsg = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            List<SysMsgItem> sysMsgItems = (List<SysMsgItem>) msg.obj;

            // Read on every batch. When it is off, messages have already been persisted by
            // createSysMsgItem but are not shown.
            boolean sysMsgClick = preferenceKeyManager.getSysMsgSetting().newSysMsgInform().get();
            if (sysMsgItems != null && sysMsgItems.size() > 0) {
                for (SysMsgItem sysMsgItem : sysMsgItems) {
                    if (sysMsgClick) {
                        // 1、到状态栏 通知提示
                        if (sysMsgItem.getDisplayType() == 0) {
                            createNotifyDialog(sysMsgItem);
                        } else
                        // 2、弹出消息框
                        if (sysMsgItem.getDisplayType() == 1) {
                            createNotifyWindowDialog(sysMsgItem);
                        }
                    }
                }

                // The first item is enough because createSysMsgItem copies the same response
                // frequency onto every item.
                int frequency = sysMsgItems.get(0).getFrequency();
                if (frequency > 0) {
                    // 1、设置新的frequency
                    sysMsgSetting.frequencySysMsg().set(frequency);

                    // 2、重新设置定时timer
                    timerSysMsg2 = new Timer();
                    // Same rescheduling as the splash handler: the first run comes one full period
                    // later, and the old timer is cancelled after the new one is scheduled.
                    timerSysMsg2.schedule(createTimerTaskSysMsg(), frequency * 60 * 60 * 1000, frequency * 60 * 60
                            * 1000);
                    timerSysMsg1.cancel();
                    timerSysMsg1 = timerSysMsg2;

                }
            }
        }
    };

    /**
     * 创建启动消息 定时器 任务
     *
     * @return TimerTask
     */
    private TimerTask createTimerTaskSplash() {
        TimerTask timerTask = new TimerTask() {
            @Override
            public void run() {
                // May be null. handlerSplash ignores a null result.
                SplashResponseList splashItem = syncAndroidDeviceManager.getSplashItemList();
                Message message = new Message();
                message.obj = splashItem;
                handlerSplash.sendMessage(message);
            }
        };

        return timerTask;
    }

    /**
     * 获取系统消息数据结果
     *
     * @return SysMsgResponseItem
     */
    private SysMsgResponseItem getSysMsgItem() {
        // The item is never null. setUpdate(true) is called only when the response contains at
        // least one message, and the caller relies on isUpdate to decide whether to process it.
        SysMsgResponseItem sysMsgResponseItem = new SysMsgResponseItem();
        // Without an account, the request is sent with an empty account string.
        String cloudAccount = "";
        // Stored job ids and their times are sent with the request so the server can work out what
        // the client already has.
        Map<Integer, Long> jobIdAndTime = sysMsgManager.findJobIdAndTimes();
        KeyValuePare keyValuePare = accountManager.hasAccount();
        if (keyValuePare != null) {
            cloudAccount = keyValuePare.key;
        }
        SyncResponse<GetSysMsgProto.GetSysMsgResponse> syncResponse = null;
        try {
            // check Network
            if (Connection.getInstance(context).isConnected()) {
                syncResponse = syncAndroidDeviceManager.getLifeMessageResponse(cloudAccount, jobIdAndTime);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (syncResponse != null && syncResponse.getBody() != null) {
            GetSysMsgProto.GetSysMsgResponse response = syncResponse.getBody();
            List<GetSysMsgProto.SysMsg> sysMsgs = response.getMessagesList();
            logger.debug("connection##### sysMsgs : " + sysMsgs.size());
            if (sysMsgs.size() > 0) {
                sysMsgResponseItem.setFrequency(response.getFrequency());
                sysMsgResponseItem.setTimeStampClient(System.currentTimeMillis());
                sysMsgResponseItem.setMessages(sysMsgs);
                sysMsgResponseItem.setUpdate(true);
            }
        }
        return sysMsgResponseItem;
    }

    /**
     * Decodes each splash image, scales it to the window size and re-encodes it. Only the last
     * splash's bytes are returned. An empty list returns null, and a last splash with empty data
     * returns its empty array unscaled.
     */
    private byte[] createBitmaps(List<GetSplashProto.Splash> splashs) {
        byte[] splashImg = null;
        for (GetSplashProto.Splash splash : splashs) {
            splashImg = splash.getData().toByteArray();
            if (splashImg.length > 0) {
                Bitmap bitmap = BitmapFactory.decodeByteArray(splashImg, 0, splashImg.length);
                logger.debug("connection##### bitmap width: " + bitmap.getWidth() + "  height: " + bitmap.getHeight());
                bitmap = BitmapUtils.zoomBitmap(bitmap, DeviceUtils.getWindowWidth(context),
                        DeviceUtils.getWindowHeight(context));
                splashImg = BitmapUtils.toByteArray(bitmap);
            }
        }
        return splashImg;
    }

    /**
     * Converts each server message into an unread SysMsgItem of type 0. Each item is sorted into
     * update or insert by whether its job id already exists locally, and the full list is returned
     * in server order for display.
     */
    private List<SysMsgItem> createSysMsgItem(SysMsgResponseItem sysMsgResponseItem) {
        List<SysMsgItem> sysMsgItems = new ArrayList<SysMsgItem>();
        List<SysMsgItem> insertSysMsgItems = new ArrayList<SysMsgItem>();
        List<SysMsgItem> updateSysMsgItems = new ArrayList<SysMsgItem>();
        SysMsgItem msgItem = null;
        SysMsgItem sysMsgItemOld = null;
        for (GetSysMsgProto.SysMsg sysMsg : sysMsgResponseItem.getMessages()) {
            msgItem = new SysMsgItem();
            msgItem.setSysMsgType(0);
            msgItem.setJobServerId(sysMsg.getJobServerId());
            msgItem.setTimeStamp(sysMsg.getTimestamp());
            // Client receive time. The popup later uses it as the message time.
            msgItem.setTimeStampClient(System.currentTimeMillis());

            msgItem.setStartDate(sysMsg.getStartDate());
            msgItem.setEndDate(sysMsg.getEndDate());
            msgItem.setDisplayType(sysMsg.getDisplayType());
            msgItem.setTitle(sysMsg.getTitle());
            msgItem.setContent(sysMsg.getContent());
            msgItem.setFrequency(sysMsgResponseItem.getFrequency());
            msgItem.setMsgType(sysMsg.getMsgType());
            msgItem.setUrlDetail(sysMsg.getUrlDetail());
            msgItem.setImgTitleUrl(sysMsg.getImgTitleUrl());
            msgItem.setImgLogo(sysMsg.getImgLogo());
            msgItem.setImgContentUrl1(sysMsg.getImgContentUrl1());
            msgItem.setImgContentUrl2(sysMsg.getImgContentUrl2());
            msgItem.setImgContentUrl3(sysMsg.getImgContentUrl3());
            msgItem.setReadType(0);
            // 判断是修改？还是插入？
            sysMsgItemOld = sysMsgManager.findSysMsgItemByJobId(sysMsg.getJobServerId());
            if (sysMsgItemOld != null) {
                updateSysMsgItems.add(msgItem);
            } else {
                insertSysMsgItems.add(msgItem);
            }

            sysMsgItems.add(msgItem);
        }
        // 持久化结果到本地
        sysMsgManager.insertSysMsg(insertSysMsgItems);
        sysMsgManager.updateSysMsg(updateSysMsgItems);
        logger.debug("connection##### GetSysMsgTask insert : " + insertSysMsgItems.size() + " update : "
                + updateSysMsgItems.size());
        return sysMsgItems;
    }

    /**
     * Every system message uses the same notification id, so a new one replaces the previous
     * notification instead of stacking.
     */
    private void createNotifyDialog(SysMsgItem sysMsgItem) {
        Notification androidNotification = new Notification();
        androidNotification.icon = com.evlevio.pim.ui.model.Notification.TYPE.SYS_NEW_MSG.getIcon();
        androidNotification.tickerText = sysMsgItem.getContent();
        androidNotification.when = System.currentTimeMillis();
        Context applicationContext = context.getApplicationContext();
        Intent notifyIntent = new Intent(context, SysMsgDetailActivity.class);
        notifyIntent.putExtra("extra_sysmsg_job_id", sysMsgItem.getJobServerId());
        // The request code is fixed and FLAG_UPDATE_CURRENT is set, so the extras of an existing
        // pending intent are replaced. Tapping the notification opens the latest job id.
        PendingIntent contentIntent = PendingIntent.getActivity(context,
                com.evlevio.pim.ui.model.Notification.TYPE.SYS_NEW_MSG.getNotificationId(),
                notifyIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        // The notification alerts only once and is removed when tapped.
        androidNotification.flags = Notification.FLAG_ONLY_ALERT_ONCE | Notification.FLAG_AUTO_CANCEL;
        androidNotification.setLatestEventInfo(applicationContext, sysMsgItem.getTitle(), sysMsgItem.getContent(),
                contentIntent);
        androidNotificationManager.notify(
                com.evlevio.pim.ui.model.Notification.TYPE.SYS_NEW_MSG.getNotificationId(), androidNotification);
    }

    /**
     * Shows the message through SysMsgPopupActivity. The message is packed into a
     * ChatNotification, with the title used as both address and originator and the total fixed at
     * 1.
     */
    private void createNotifyWindowDialog(SysMsgItem sysMsgItem) {
        ChatNotification chatNotification = new ChatNotification();
        chatNotification.setTotal(1);
        chatNotification.setLastAddress(sysMsgItem.getTitle());
        chatNotification.setLastOriginator(sysMsgItem.getTitle());
        chatNotification.setLastContent(sysMsgItem.getContent());
        chatNotification.setIdentify(sysMsgItem.getJobServerId());
        chatNotification.setReply(1);
        chatNotification.setLastTime(sysMsgItem.getTimeStampClient());
        Intent notifyIntent =  new Intent(context, SysMsgPopupActivity.class);
        notifyIntent.putExtra("extra_message_chat_notification", chatNotification);
        // NEW_TASK is required to start an activity from a non-Activity context. MULTIPLE_TASK
        // lets each popup open in its own task.
        notifyIntent.setFlags(Intent.FLAG_ACTIVITY_MULTIPLE_TASK|Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(notifyIntent);
    }
}
