/*
 * Runs as a sticky background service that turns system signals into events on the app's
 * PimNotifyManager bus. On creation it registers a broadcast receiver for connectivity,
 * phone-state and SMS send/deliver actions, two per-minute time-tick receivers, an SMS-arrival
 * receiver and a call-state listener. Contact content observers are added only if READ_CONTACTS is
 * granted. The contact observers raise CONTACT_CHANGED on the bus and mark the cache. Contact,
 * call-log and message events from the bus are forwarded to CacheManager through three listener
 * containers. onDestroy stops the call-state listener, unregisters the observers, listeners and
 * the broadcast and time-tick receivers, then clears the cache's contact-changed flag.
 */
package com.evlevio.pim;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.database.ContentObserver;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.provider.ContactsContract;
import android.support.v4.content.PermissionChecker;
import android.telephony.PhoneStateListener;
import android.telephony.SmsManager;
import android.telephony.TelephonyManager;

import com.evlevio.pim.core.CoreManagerFactory;
import com.evlevio.pim.core.manager.CacheManager;
import com.evlevio.pim.core.manager.PimNotifyManager;
import com.evlevio.pim.core.observer.model.ObserverEvent;
import com.evlevio.pim.foundation.lang.listener.NotifyListener;
import com.evlevio.pim.foundation.lang.listener.PimPhoneStateListener;
import com.evlevio.pim.foundation.lang.log.Log;
import com.evlevio.pim.foundation.lang.model.Notify;
import com.evlevio.pim.foundation.lang.model.NotifyListenerContainer;
import com.evlevio.pim.foundation.lang.model.Pair;
import com.evlevio.pim.foundation.lang.model.message.MessageInfo;
import com.evlevio.pim.foundation.lang.utils.DeviceUtils;
import com.evlevio.pim.foundation.lang.utils.FileUtils;
import com.evlevio.pim.foundation.lang.utils.StringUtils;

public class PimService extends Service {
    private final static Log logger = Log.build(PimService.class);

    /**
     * Bound to the main looper and handed to each ContentObserver, so every onChange callback runs
     * on the main thread.
     */
    private Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Has one slot per ContentType, indexed by ordinal. The slots stay null when READ_CONTACTS was
     * not granted at creation, which is why onDestroy skips null entries.
     */
    private final ContentObserver[] contentObservers = new ContentObserver[ContentType.values().length];
    private PimNotifyManager pimNotifyManager = CoreManagerFactory.getInstance().getPimNotifyManager();
    private CacheManager cacheManager = CoreManagerFactory.getInstance().getCacheManager();
    private ReceiveContactSharedReceiver scheduleTaskReceiver = null;
    private AutoSynContactTaskReceiver autoSynContactTaskReceiver;
    /**
     * Forwards each bus notification to cacheManager.changed. The same field instance is passed to
     * registerListener and later to unregisterListener.
     */
    private NotifyListenerContainer contactChangedListenerContainer = new NotifyListenerContainer(new NotifyListener() {
        @Override
        public void onChanged(Notify notify) {
            cacheManager.changed(notify);
        }
    });

    /**
     * Same forwarding to the cache, registered for CALLLOG_CHANGED.
     */
    private NotifyListenerContainer calllogChangedListenerContainer = new NotifyListenerContainer(new NotifyListener() {
        @Override
        public void onChanged(Notify notify) {
            cacheManager.changed(notify);
        }
    });

    /**
     * Same forwarding to the cache, registered for MESSAGE_CHANGED.
     */
    private NotifyListenerContainer messageChangedListenerContainer = new NotifyListenerContainer(new NotifyListener() {
        @Override
        public void onChanged(Notify notify) {
            cacheManager.changed(notify);
        }
    });

    /**
     * Kept in fields so onDestroy can pass the same listener with LISTEN_NONE.
     */
    TelephonyManager telephonyManager;
    PhoneStateListener phoneStateListener;

    @Override
    public void onCreate() {
        super.onCreate();
        logger.debug("service launche start");
        registerBroadcast();
        //初始化读联系人权限判断
        if (PermissionChecker.checkSelfPermission(getApplicationContext(), Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED) {
            // The permission is checked only here. If it is granted after the service starts, no
            // contact observer exists until the service is created again.
            registerContentObserver();
        }
        registerListeners();
        registerScheduleTaskReceiver();
        registerAutoContactTaskReceiver();
        // The SMS receiver is created inside receiveMessage and is not stored in a field.
        receiveMessage();
        // The call-state listener applies the intercept settings to incoming calls.
        telephonyManager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
        phoneStateListener = new PimPhoneStateListener(this);
        telephonyManager.listen(phoneStateListener, PhoneStateListener.LISTEN_CALL_STATE);
        logger.debug("service launche finish");
    }

    /**
     * ACTION_TIME_TICK arrives once a minute and drives periodic work in ReceiveContactSharedReceiver. The
     * permission argument limits which senders this receiver accepts.
     */
    private void registerScheduleTaskReceiver() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(Intent.ACTION_TIME_TICK);
        scheduleTaskReceiver = new ReceiveContactSharedReceiver(this);
        // Priority only changes delivery order for ordered broadcasts; other receivers still get
        // the tick.
        intentFilter.setPriority(Integer.MAX_VALUE);
        // With a null scheduler, onReceive runs on the main thread.
        registerReceiver(scheduleTaskReceiver, intentFilter, "com.evlevio.pim.receiver.permission", null);
    }

    /**
     * Does the same per-minute tick registration as registerScheduleTaskReceiver, but for
     * AutoSynContactTaskReceiver. Each of the two receivers gets every tick on its own.
     */
    private void registerAutoContactTaskReceiver() {
        IntentFilter intentFilters = new IntentFilter();
        intentFilters.addAction(Intent.ACTION_TIME_TICK);
        autoSynContactTaskReceiver = new AutoSynContactTaskReceiver(this);
        intentFilters.setPriority(Integer.MAX_VALUE);
        registerReceiver(autoSynContactTaskReceiver, intentFilters, "com.evlevio.pim.receiver.permission", null);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        
        // START_STICKY asks the system to recreate the service after it is killed. The intent is
        // not read, so a restart with a null intent has no effect here.
        return Service.START_STICKY;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // LISTEN_NONE stops call-state callbacks to the listener registered in onCreate.
        telephonyManager.listen(phoneStateListener, PhoneStateListener.LISTEN_NONE);
        for (ContentObserver observer : contentObservers) {
            if (observer != null) {
                getContentResolver().unregisterContentObserver(observer);
            }
        }
        unregisterListeners();
        setContactChangedFalse();
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means clients can only start this service, not bind to it.
        return null;
    }

    private void registerListeners() {
        pimNotifyManager.registerListener(Notify.Event.CONTACT_CHANGED, contactChangedListenerContainer);
        pimNotifyManager.registerListener(Notify.Event.CALLLOG_CHANGED, calllogChangedListenerContainer);
        pimNotifyManager.registerListener(Notify.Event.MESSAGE_CHANGED, messageChangedListenerContainer);
    }

    private void unregisterListeners() {
        pimNotifyManager.unregisterListener(Notify.Event.CONTACT_CHANGED, contactChangedListenerContainer);
        pimNotifyManager.unregisterListener(Notify.Event.CALLLOG_CHANGED, calllogChangedListenerContainer);
        pimNotifyManager.unregisterListener(Notify.Event.MESSAGE_CHANGED, messageChangedListenerContainer);
        // unregisterReceiver throws IllegalArgumentException for a receiver that is not
        // registered. This relies on onCreate having registered all three receivers.
        unregisterReceiver(scheduleTaskReceiver);
        unregisterReceiver(autoSynContactTaskReceiver);
        unregisterReceiver(broadcastReceiver);
    }

    //短信广播接收
    public void receiveMessage() {
        ShortMessageReceiver smsBroadcastReceiver = new ShortMessageReceiver();
        IntentFilter intentFilter = new IntentFilter();
        // The filter matches when the incoming action equals any one of these four strings.
        intentFilter.addAction("android.provider.Telephony.SMS_RECEIVED");
        intentFilter.addAction("android.provider.Telephony.SMS_RECEIVED2");
        intentFilter.addAction("android.provider.Telephony.SMS_DELIVER_ACTION");
        intentFilter.addAction("android.provider.Telephony.SMS_DELIVER");
        registerReceiver(smsBroadcastReceiver, intentFilter, "com.evlevio.pim.receiver.permission", null);
    }

    //监听网络及短信状态广播
    private BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            logger.debug("resultCode : %d ++++++++++++++++++++++++++++++++++++Action: %s++++++", getResultCode(), action);
            // The four desc strings are distinct, so at most one constant matches a given action.
            // PHONE_STATE matches its action but falls to the default branch and does nothing.
            for (BroadcastType type : BroadcastType.values()) {
                if (StringUtils.equals(action, type.getDesc())) {
                    switch (type) {
                        case NETWORK_CHANGED:
                            // The payload is the current connection type reported by DeviceUtils.
                            pimNotifyManager.changed(Notify.Event.NETWORK_CHANGED, DeviceUtils.getConnectedType(context));
                            break;
                        case SMS_SENT:
                            // NUMBER and MID are extras of the send-result intent. MID falls back
                            // to -1 when the extra is absent.
                            String number = intent.getStringExtra("NUMBER");
                            Long mid = intent.getLongExtra("MID",-1);
                            // The result code is the one set for the sent-status broadcast.
                            // RESULT_OK means the message was sent.
                            if (getResultCode() == Activity.RESULT_OK) {
                                pimNotifyManager.changed(Notify.Event.SMS_SENT, new Pair<Object, Object>(mid, number));
                                logger.debug("ShortMessageReceiver 收到短信id:%d的短信, 号码为：%s", mid, number);

                                //更新短信箱中已发送短信的状态
                                MessageInfo message = new MessageInfo();
                                message.setId(mid);
                                message.setAddress(number);
                                message.setSmsType(MessageInfo.SmsType.SENT);
                                message.setSmsStatus(MessageInfo.SmsStatus.COMPLETE);
                                CoreManagerFactory.getInstance().getMessageManager().updateSMSBox(message);

                            }else if(getResultCode() == SmsManager.RESULT_ERROR_GENERIC_FAILURE || getResultCode() == SmsManager.RESULT_ERROR_NULL_PDU || getResultCode() == SmsManager.RESULT_ERROR_NO_SERVICE
                                    || getResultCode() == SmsManager.RESULT_ERROR_RADIO_OFF){
                                // Only the four SmsManager error codes tested above raise
                                // SMS_SEND_FAILURE. Any other non-OK result is only logged on
                                // entry.
                                logger.debug("PimService SMS Send Failure==============");
                                //发送失败的错误码 提示短信发送失败
                                pimNotifyManager.changed(Notify.Event.SMS_SEND_FAILURE, new Pair<Object, Object>(mid, number));

                            }
                            break;
                        case SMS_DELIVER:
                            // SMS_DELIVER is published with no payload.
                            pimNotifyManager.changed(Notify.Event.SMS_DELIVER,null);
                            break;
                        default:
                            break;
                    }
                }
            }
        }
    };

    /**
     * registerBroadcast adds every constant's desc to one filter, and onReceive maps actions back
     * by desc. A new constant is subscribed to at once but only acted on once onReceive has a case
     * for it.
     */
    public enum
    BroadcastType {
        NETWORK_CHANGED(ConnectivityManager.CONNECTIVITY_ACTION),
        PHONE_STATE(TelephonyManager.ACTION_PHONE_STATE_CHANGED),
        SMS_SENT("ACTION.SMS_SENT"),
        SMS_DELIVER("ACTION.SMS_DELIVERED");

        String desc;

        BroadcastType(String desc) {
            this.desc = desc;
        }

        public String getDesc() {
            return desc;
        }
    }

    private void registerBroadcast() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.setPriority(Integer.MAX_VALUE);
        BroadcastType[] values = BroadcastType.values();

        for (BroadcastType value : values) {
            intentFilter.addAction(value.getDesc());
        }

        registerReceiver(broadcastReceiver, intentFilter, "com.evlevio.pim.receiver.permission", null);
    }

    /**
     * Each constant's ordinal is its slot in contentObservers, and its URI is what that observer
     * watches.
     */
    @TargetApi(value = 5)
    public enum ContentType {
        RAWCONTACT(ContactsContract.RawContacts.CONTENT_URI),
        CONTACT(ContactsContract.Contacts.CONTENT_URI);

        Uri uri;
        ContentType(Uri uri) {
            this.uri = uri;
        }

        public Uri getUri() {
            return uri;
        }
    }

    /**
     * 注册联系人数据变化的监听
     */
    private void registerContentObserver() {
        for (final ContentType contentType : ContentType.values()) {
            // notifyForDescendants is true, so changes to any row under the URI also trigger
            // onChange. One observer is created per ContentType. Each observer is kept so that
            // onDestroy can unregister it.
            getContentResolver().registerContentObserver(contentType.getUri(), true, contentObservers[contentType.ordinal()] = new ContentObserver(handler) {
                @Override
                public void onChange(boolean selfChange) {
                    // Appends a line with the current time and the watched URI on every change.
                    FileUtils.appendMethod("###### pimServer ============== " + System.currentTimeMillis() + ",event====" + contentType.getUri());
                    Notify.Event event = null;
                    // Both constants produce CONTACT_CHANGED and mark the cache. A change reported
                    // on both URIs therefore yields two events.
                    switch (contentType) {
                        case CONTACT:
                            event = Notify.Event.CONTACT_CHANGED;
                            setContactNotify();
                            break;
                        case RAWCONTACT:
                            event = Notify.Event.CONTACT_CHANGED;
                            setContactNotify();
                        break;
                    }

                    // With the two current constants the event is always set; the check covers a
                    // constant that has no case.
                    if (event != null) {
                        pimNotifyManager.changed(event, null);
                    }
                }

                @Override
                @TargetApi(value = Build.VERSION_CODES.JELLY_BEAN)
                public void onChange(boolean selfChange, Uri uri) {
                    // On API 16 and later the platform calls this overload. The base
                    // implementation calls onChange(selfChange), so the event dispatch above still
                    // runs and this method adds URI logging.
                    super.onChange(selfChange, uri);
                    FileUtils.appendMethod("###### pimServer =========contentType.getUri().getPath()===== " + contentType.getUri().getPath() + ",uri.getPath()=" + uri.getPath());
                    logger.debug("[%s:%s] changed selfChange:%s uri:%s", contentType, contentType.getUri().getPath(), selfChange, uri.getPath());
                }
            });
            logger.debug("registerContentObserver:%s [%s]", contentType.name(), contentType.getUri().toString());
        }
    }

    private ObserverEvent contentTypeToEvent(ContentType contentType) {
        // Maps CONTACT to ObserverEvent.CONTACT_CHANGED and returns null for RAWCONTACT.
        switch (contentType) {
            case CONTACT:
                return ObserverEvent.CONTACT_CHANGED;
        }

        return null;
    }

    private void dispatchPhoneState(Context context, Intent intent) {
        TelephonyManager phoneManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        phoneManager.listen(new PhoneStateListener(), PhoneStateListener.LISTEN_CALL_STATE);

        // Only the ringing state is handled: it logs the incoming-number extra. Every other state
        // does nothing.
        int callState = phoneManager.getCallState();

        switch (callState) {
            case TelephonyManager.CALL_STATE_RINGING:
                String incoming_number = intent.getStringExtra(TelephonyManager.EXTRA_INCOMING_NUMBER);
                logger.debug("call incoming %s", incoming_number);
                break;

        }
    }

    private void setContactNotify() {
        // Called from each contact observer callback on the main thread.
        cacheManager.setContactNotify();
    }

    private void setContactChangedFalse() {
        // Called from onDestroy once the listeners and receivers are removed.
        cacheManager.setContactChanged(false);
    }
}
