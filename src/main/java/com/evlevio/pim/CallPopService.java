/*
 * Runs a foreground service that shows a floating call window over other apps while a phone call
 * is in progress. A PhoneStateListener drives everything: the first ringing or off-hook state
 * attaches the window, and the idle state at the end of the call removes it, stops any recording
 * and, when the end-call setting is on, updates the saved call book entry and stops the service.
 * The window is filled from two sides: a background lookup of the local contact or mark for the
 * number passed to onStartCommand, and broadcast recognition results handled by a receiver. The
 * pieces share mutable state: phoneNumber, callBook, the window and its layout params, and the
 * flags isShowing, isFirstState and istrue, which decide whether a state change is the start or
 * the end of a call. onCreate must build the window and load the settings before the listener
 * fires, because the listener reads them directly.
 */
package com.evlevio.pim;

import android.app.Notification;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.PixelFormat;
import android.os.AsyncTask;
import android.os.Build;
import android.os.IBinder;
import android.os.Vibrator;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.text.Editable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.android.internal.telephony.ITelephony;
import com.evlevio.pim.activity.BookEditActivity;
import com.evlevio.pim.activity.CallRemindActivity;
import com.evlevio.pim.activity.ContactSearchActivity;
import com.evlevio.pim.core.CoreManagerFactory;
import com.evlevio.pim.core.adapter.Device;
import com.evlevio.pim.core.manager.AddressBookManager;
import com.evlevio.pim.core.manager.CacheManager;
import com.evlevio.pim.core.manager.CallBookManager;
import com.evlevio.pim.core.manager.CalllogManager;
import com.evlevio.pim.core.manager.MarkNumManager;
import com.evlevio.pim.core.manager.MediaFileManager;
import com.evlevio.pim.core.manager.PreferenceKeyManager;
import com.evlevio.pim.core.threadpool.BackgroundJob;
import com.evlevio.pim.core.threadpool.model.Runner;
import com.evlevio.pim.foundation.lang.Closure;
import com.evlevio.pim.foundation.lang.base.BaseService;
import com.evlevio.pim.foundation.lang.log.Log;
import com.evlevio.pim.foundation.lang.model.CallBook;
import com.evlevio.pim.foundation.lang.model.Calllog;
import com.evlevio.pim.foundation.lang.model.MarkNum;
import com.evlevio.pim.foundation.lang.model.contact.Contact;
import com.evlevio.pim.foundation.lang.utils.DeviceUtils;
import com.evlevio.pim.foundation.lang.utils.StringUtils;
import com.evlevio.pim.foundation.lang.utils.ToastTool;
import com.evlevio.pim.foundation.lang.utils.VelrotoUtil;
import com.evlevio.pim.ui.utils.NotificationUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.velroto.superyellowpage.impl.VelrotoApiFactory;
import com.velroto.superyellowpage.modelbean.RecognitionTelephone;
import com.velroto.superyellowpage.modelbean.TelephoneFlag;
import com.velroto.superyellowpage.modelbean.TelephoneNum;
import com.velroto.superyellowpage.recognition.RecognitionTagApi;

import java.io.File;
import java.lang.reflect.Method;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class CallPopService extends BaseService {
    /**
     * Set in onCreate and cleared at the end of onDestroy, so it reads true only while an instance
     * of the service is alive.
     */
    public static boolean ServiceOn = false;
    /**
     * The service is its own context; inner listeners and receivers use this field instead of
     * their callback's context argument.
     */
    private Context context = this;

    private WindowManager wm;
    private LinearLayout popView;
    private LinearLayout ringLayout, speakingLayout;

    private LinearLayout recordBtn, shareBtn, bookBtn;
    private LinearLayout safeHint, remindLateBtn, remindMsgBtn;
    private TextView nameText, nameType, attributionText, recordTimeText, attribution;
    private ImageView menuBtn, closeBtn, imageRecord,call_logo;
    ToastTool toastTool;
    /**
     * The managers come from the factory singleton when the instance is constructed, before
     * onCreate runs.
     */
    private MediaFileManager mediaFileManager = CoreManagerFactory.getInstance().getMediaFileManager();
    private AddressBookManager addressBookManager = CoreManagerFactory.getInstance().getAddressBookManager();
    private CacheManager cacheManager = CoreManagerFactory.getInstance().getCacheManager();
    private CalllogManager calllogManager = CoreManagerFactory.getInstance().getCalllogManager();
    private CallBookManager callBookManager = CoreManagerFactory.getInstance().getCallBookManager();
    private PreferenceKeyManager preferenceKeyManager = CoreManagerFactory.getInstance().getPreferenceKeyManager();
    private MarkNumManager markNumManager = CoreManagerFactory.getInstance().getMarkNumManager();

    private Gson gson = new Gson();
    /**
     * Set by startRecording and cleared in the stop-record closures; the record timer keeps
     * rescheduling itself only while this is true.
     */
    private boolean isRecording = false;
    /**
     * Starts empty, and onStartCommand reads the NUMBER extra only while it is still empty, so the
     * first number received is kept for the rest of the service's life.
     */
    private String phoneNumber = "";
    /**
     * Elapsed recording time in seconds, incremented once per timer tick and shown as minutes and
     * seconds.
     */
    private int current = 0;
    /**
     * Filled by the background lookup in setupNumberText; null means the number is not in the
     * address book, and the UI then shows the raw number.
     */
    private Contact contact = null;
    /**
     * Created in onCreate, inserted with its number in setupNumberText, which also stores the
     * returned row id; setupSaveInfo and the book button both rely on that id.
     */
    private CallBook callBook;
    /**
     * Set by the stop-record closure; setupSaveInfo stores its path in the call book entry when it
     * is not null.
     */
    private File recordFile = null;

    private float mTouchStartX;// 触摸其实的x位置
    private float mTouchStartY;// 触摸其实的y位置
    /**
     * x and y hold the raw screen position of the latest touch on the drag handle;
     * updateViewPosition subtracts the touch offset from them to place the window.
     */
    private float x;// 当前位置的x位置
    private float y;// 当前位置的y位置
    // 拨打电话开始震动
    private Vibrator vibrator;
    // 服务设置参数
    private PreferenceKeyManager.DialSettings dialSettings;

    private ImageView imgProvider;
    private boolean isOffHook = false;// 是否是摘机状态
    private boolean isShowing = false;// 是否显示状态
    /**
     * Used only on the Samsung path in initSmMethod: while false, an idle state is handled like
     * the start of a call, and once true the next idle state ends the call. Ringing also sets it
     * true.
     */
    private boolean istrue = false;
    /**
     * Configured once in createPopView and shared by addView and updateViewLayout, so dragging
     * changes the same object the window was added with.
     */
    private WindowManager.LayoutParams params = new WindowManager.LayoutParams();
    private TelephonyManager telephonyManager;
    private TelephonyManager telephonyManager2;
    /**
     * Remembers the most recent call state reported to the listener; it starts as ringing before
     * any callback arrives.
     */
    private int phoneState = TelephonyManager.CALL_STATE_RINGING;
    /**
     * Guards addView so the window is attached at most once per service; the first ringing,
     * off-hook or Samsung start-of-call idle state clears it.
     */
    private boolean isFirstState = true;
    /**
     * Static, so every instance of the service shares one cached pool; setupNumberText runs its
     * AsyncTask on it instead of the default serial executor.
     */
    private static ExecutorService FULL_TASK_EXECUTOR = Executors.newCachedThreadPool();

    /**
     * Comes from the CALLTYPE extra, defaulting to 0; in the code shown it only selects which
     * debug message is logged.
     */
    private int callType = 0;

    private Log logger = Log.build(CallPopService.class);

    /**
     * 意图：处理挂断电话的动作
     */
    private BroadcastReceiver endCallReceiver = new BroadcastReceiver() {
        // Ends the current call. It looks up the telephony binder through the hidden
        // android.os.ServiceManager.getService method, wraps it as ITelephony and calls endCall by
        // reflection. Any failure, such as a missing method, is printed and swallowed.
        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                Method method = Class.forName("android.os.ServiceManager")
                        .getMethod("getService", String.class);
                IBinder binder = (IBinder) method.invoke(null, new Object[]{Context.TELEPHONY_SERVICE});
                ITelephony phone = ITelephony.Stub.asInterface(binder);
                // 挂断电话
                ITelephony.class.getMethod("endCall").invoke(phone);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };
    /**
     * 意图：处理电话的姓名、地址、这号情况
     */
    private BroadcastReceiver telephonoeInfoReceiver = new BroadcastReceiver() {
        // Applies a number recognition result to the window. The address line is hidden first and
        // shown again only when the result has no TelephoneNum. After that, one branch handles
        // ordinary numbers by showing location and mark counts, and the other handles recognized
        // numbers by showing the recognized name, description, logo and hint.
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent != null) {
                RecognitionTelephone rt = intent.getParcelableExtra("extra_recognitiontelephone");
                String location = rt.getLocation();
                attributionText.setVisibility(View.GONE);
                TelephoneNum tn = rt.getTel();
                if (tn == null) {
                    attributionText.setVisibility(View.VISIBLE);
                    return;
                }

                    // A non-empty slogan image URL is loaded into the provider image through the
                    // image cache loader; otherwise the image is hidden.
                    if (!"".equals(rt.getSloganImg())) {
                        imgProvider.setVisibility(View.VISIBLE);
                        CoreManagerFactory.getInstance().getImageCacheManager().getCacheImageLoader().DisplayImage(rt.getSloganImg(), imgProvider, false);
                    } else {
                        imgProvider.setVisibility(View.GONE);
                    }
                    // Telephone type 4 and rankings 1 and 2 take the recognized branch below;
                    // every other number is shown with its location and any user mark.
                    if (tn.getTelType() != 4 && tn.getTelRanking() != 2 && tn.getTelRanking() != 1) {
                        if (!TextUtils.isEmpty(location)) {
                            Editable ea = Editable.Factory.getInstance().newEditable(location);
                            // The last two characters are cut from the location for the
                            // attribution line and appended to "中国" for the type line. For
                            // example, "北京移动" gives "北京" and "中国移动".
                            ea.delete(ea.length() - 2, ea.length());
                            attribution.setText(ea.toString());


                            nameType.setText("中国" + location.substring(location.length() - 2, location.length()));
                        } else {
                            attribution.setText("未知");
                            nameType.setText("中国");

                        }
                        // A flag with a type replaces the type line. For example, type "骚扰" with
                        // num 12 gives "骚扰|12人标记", and the provider image switches to a local
                        // drawable.
                        TelephoneFlag flag = rt.getFlag();
                        if (flag != null && !TextUtils.isEmpty(flag.getType())) {
                            nameType.setText(String.format("%s|%d人标记", flag.getType(), flag.getNum()));
                            imgProvider.setImageResource(R.drawable.yulor);
                            imgProvider.setVisibility(View.VISIBLE);
                        }

                    } else {
                        // Recognized numbers show the description, the recognized name and a fixed
                        // source label, and the hint row is made visible.
                        attribution.setText(rt.getTel().getTelDesc());
                        nameText.setText(rt.getName());
                        nameType.setText("由电话邦识别");
                        if (!TextUtils.isEmpty(rt.getLogo())) {
                            call_logo.setVisibility(View.VISIBLE);
                            CoreManagerFactory.getInstance().getImageCacheManager().getCacheImageLoader().DisplayImage(rt.getLogo(), call_logo, false);
                        }
                        safeHint.setVisibility(View.VISIBLE);

                    }



            }
        }
    };
    /**
     * Shows the window again after a button hid it with GONE; once endCallPop has removed the
     * window and set popView to null, this does nothing.
     */
    private BroadcastReceiver visibleReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            // 显示视图
            if (popView != null) {
                popView.setVisibility(View.VISIBLE);
            }
        }
    };

    /**
     * Turns call state changes into showing, updating and removing the window; which case runs
     * depends on the shared flags as well as on the state.
     */
    private PhoneStateListener phoneStateListener = new PhoneStateListener() {
        // On Vivo X9 devices it flips to true on the first idle state that ends a call, so
        // endCallPop runs only once for this listener.
        public boolean vivoisShowCallEndActivity = false;

        // Holds the last reported number, with null turned into an empty string so later checks
        // and the background query never see null.
        public String strIncomingNumber = "";

        @Override
        public void onCallStateChanged(int state, String incomingNumber) {
            if (incomingNumber == null) {
                strIncomingNumber = "";
            } else {
                strIncomingNumber = incomingNumber;
            }
            // A non-empty number from any state change replaces whatever the name line holds,
            // including a contact name set earlier by setupNumberText.
            if (nameText != null) {
                if (StringUtils.isNotEmpty(strIncomingNumber)) {
                    nameText.setText(strIncomingNumber);
                }
            }
            logger.debug("phone state changed to : %d", state);
            phoneState = state;
            switch (state) {
                case TelephonyManager.CALL_STATE_IDLE:
                    logger.debug("#####CALL STATE IDLE");
                    // Samsung devices hand every idle state to initSmMethod, which uses istrue to
                    // decide between the start and the end of a call.
                    isOffHook = true;
                    if (Device.isSamsung()) {
                        initSmMethod(strIncomingNumber);
                        break;
                    }
                    // isShowing becomes true only after a ringing or off-hook state, so an idle
                    // state that arrives before any call, such as the one delivered when listening
                    // starts, does nothing here.
                    if (isShowing) {
                        if (dialSettings.dialFailureSharkTitle().get()) {
                            vibrator.vibrate(600L);
                        }
                        // 通话结束后在后台查询号码信息
                        new Thread(new Runnable() {

                            @Override
                            public void run() {
                                if (!StringUtils.isEmpty(strIncomingNumber) && preferenceKeyManager.getInterceptSetting().hasGrantedDHB().get()) {
                                    VelrotoUtil.initVelroto(context);
                                    RecognitionTagApi rta = VelrotoApiFactory.createRecognitionTagApi(context);
                                    rta.queryNumberInfoFromOther(strIncomingNumber, RecognitionTagApi.NetworkLimitation.MOBILELIMIT);
                                }
                            }
                        }).start();
                        if (Device.isVivoX9()) {
                            if (!vivoisShowCallEndActivity) {
                                vivoisShowCallEndActivity = !vivoisShowCallEndActivity;
                                endCallPop();
                            }
                        } else {
                            endCallPop();
                        }

                    }
                    break;
                // Outgoing calls can reach off-hook without ringing, so this case also attaches
                // the window if nothing has attached it yet, hides the ringing layout and vibrates
                // when the dial-success setting is on.
                case TelephonyManager.CALL_STATE_OFFHOOK:
                    if (callType == 1) {
                        logger.debug("****** 来电电话接通事件3333");
                    } else if (callType == 2) {
                        logger.debug("****** 去电电话接通事件4444");
                    }
                    try {
                        // The window is added only while isFirstState is true and the view and
                        // params exist; any exception from addView is printed and state handling
                        // continues.
                        if (wm != null && popView != null && params != null && isFirstState) {
                            wm.addView(popView, params);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    isShowing = true;
                    isOffHook = true;
                    if (ringLayout != null && speakingLayout != null) {
                        ringLayout.setVisibility(View.GONE);
                    }
                    if (dialSettings.dialSuccessSharkTitle().get()) {
                        vibrator.vibrate(600L);
                    }

                    if (isFirstState) {
                        isFirstState = false;
                    }
                    // With the DHB grant, the number is looked up as an outgoing call here, while
                    // ringing uses the incoming-call lookup.
                    if (preferenceKeyManager.getInterceptSetting().hasGrantedDHB().get()) {
                        VelrotoUtil.queryNumberInfoFromOutgoingCall(context, strIncomingNumber);
                    }
                    break;
                case TelephonyManager.CALL_STATE_RINGING:
                    if (callType == 1) {
                        logger.debug("****** 去电电话响铃事件5555");
                    } else if (callType == 2) {
                        logger.debug("****** 来电电话响铃事件6666");
                    }

                    if (preferenceKeyManager.getInterceptSetting().hasGrantedDHB().get()) {
                        VelrotoUtil.queryNumberInfoFromIncommingCall(context, strIncomingNumber);
                    }
                    try {
                        if (wm != null && popView != null && params != null && isFirstState) {
                            wm.addView(popView, params);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if (isFirstState) {
                        isFirstState = false;
                    }
                    // Marks that a ringing state was seen, so on Samsung devices the following
                    // idle state ends the call.
                    istrue = true;
                    isShowing = true;
                    break;
            }

            // The normalized number, never null, is what is passed on to the base listener.
            super.onCallStateChanged(state, strIncomingNumber);
        }
    };

    /**
     * Starts the foreground notification first, then loads the window manager, vibrator and dial
     * settings that the listener reads, and only then starts listening for call states. The window
     * and the recognition receiver are created only when the number recognition setting is on.
     * Otherwise popView stays null, every guarded addView is skipped and no window appears.
     */
    @Override
    public void onCreate() {
        super.onCreate();
        invokeForegroundNotification();
        ServiceOn = true;
        toastTool = ToastTool.getToast(this);
        logger.debug("####CallPopService Create ==== ");
        callBook = new CallBook();

        wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        dialSettings = CoreManagerFactory.getInstance().getPreferenceKeyManager().getDialSettings();

        try {
            telephonyManager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
        } catch (Exception e) {
            stopSelf();
        }

        // 开启监听
        telephonyManager.listen(phoneStateListener, PhoneStateListener.LISTEN_CALL_STATE);

        // The receivers are registered with a permission string, so only senders that hold that
        // permission can deliver these broadcasts.
        registerReceiver(visibleReceiver, new IntentFilter("intent_set_pop_visibile"), "com.evlevio.pim.receiver.permission", null);
        registerReceiver(endCallReceiver, new IntentFilter("intent_set_end_call"), "com.evlevio.pim.receiver.permission", null);
        isOffHook = false;
        // popView is cleared right before createPopView so the layout is inflated fresh for this
        // instance.
        popView = null;
        // onDestroy checks the same setting to decide whether to unregister the recognition
        // receiver.
        if (preferenceKeyManager.getDialSettings().dialPhoneNumberRecog().get()) {
            createPopView();
            registerReceiver(telephonoeInfoReceiver, new IntentFilter("com.evlevio.pim.intent_call_number_info"), "com.evlevio.pim.receiver.permission", null);
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /**
     * Each start command initializes the recognition helper. The NUMBER and CALLTYPE extras are
     * read only while no number is stored. After that, a number lookup starts when the DHB grant
     * is set, and setupNumberText saves the number and fills the window.
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        logger.debug("####CallPopService onStartCommand=====");
        VelrotoUtil.initVelroto(context);
        if (intent != null && StringUtils.isEmpty(phoneNumber)) {
            phoneNumber = intent.getStringExtra("NUMBER");
            callType = intent.getIntExtra("CALLTYPE", 0);
            if (preferenceKeyManager.getInterceptSetting().hasGrantedDHB().get()) {
                VelrotoUtil.queryNumberInfoFromOther(this, phoneNumber);
            }
            setupNumberText();
        }
        return super.onStartCommand(intent, flags, startId);
    }

    /**
     * Builds the service notification from the call-pop notification type and passes the same
     * notification id to startForeground, which keeps the service running in the foreground while
     * calls are watched.
     */
    private void invokeForegroundNotification() {
        NotificationUtils notificationUtils = new NotificationUtils();
        Notification notification = notificationUtils.createNotificationU(context,
                "号簿助手电话服务运行中...",
                "号簿助手",
                com.evlevio.pim.ui.model.Notification.TYPE.CALL_POP_SERVICE.getIcon(),
                "号簿助手电话服务",
                true,
                0,
                null,
                com.evlevio.pim.ui.model.Notification.TYPE.CALL_POP_SERVICE.getNotificationId(),
                true);
        startForeground(com.evlevio.pim.ui.model.Notification.TYPE.CALL_POP_SERVICE.getNotificationId(), notification);
    }

    /**
     * Runs the end-call ad fetch as a background job through Runner; prepare and onComplete do
     * nothing, so only the fetch's own side effects remain.
     */
    private void asyncGetPimPlatformCallEndAD() {
        new Runner<Object>(new BackgroundJob<Object>() {
            @Override
            public void prepare(Runner.Info info) {
            }

            @Override
            public Object run(Runner.Info info) {
                CoreManagerFactory.getInstance().getPimPlatformEndCallADManager().getPimPlatformEndCallADs();
                return null;
            }

            @Override
            public void onComplete(Runner.Info info, Object result) {
            }
        }).execute();
    }

    /**
     * Removes the window only when the API level is at least KITKAT and the view is attached, then
     * unregisters the receivers and stops listening for call states. An Exception thrown partway
     * skips the remaining steps, but the finally block still drops the window references and
     * ServiceOn is still cleared.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            if (wm != null && popView != null) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    if (popView.isAttachedToWindow()) {
                        wm.removeView(popView);
                        popView = null;
                    }
                }
            }
            unregisterReceiver(visibleReceiver);
            unregisterReceiver(endCallReceiver);
            if (preferenceKeyManager.getDialSettings().dialPhoneNumberRecog().get()) {
                unregisterReceiver(telephonoeInfoReceiver);
            }
            telephonyManager.listen(phoneStateListener, PhoneStateListener.LISTEN_NONE);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (popView != null) {
                popView = null;
            }
            if (wm != null) {
                wm = null;
            }
        }
        ServiceOn = false;
    }

    /**
     * On Samsung devices every call state arrives here as idle. While istrue is false, the idle
     * state is treated like ringing: the incoming-call lookup runs, the window is attached once,
     * and isShowing and istrue are set. Once istrue is true and the window is showing, the idle
     * state is treated as the end of the call, with vibration, a background query and endCallPop.
     */
    private void initSmMethod(String incomingNumber) {

        if (istrue) {
            logger.debug("##### is True");
            if (callType == 1) {
                logger.debug("#####****** 来电电话挂断事件1111");
            } else if (callType == 2) {
                logger.debug("#####****** 去电电话挂断事件2222");
            }
            logger.debug("##### is Showing");
            if (isShowing) {
                if (dialSettings.dialFailureSharkTitle().get()) {
                    vibrator.vibrate(600L);
                }
                final String tel = incomingNumber;
                // 通话结束后在后台查询号码信息
                new Thread(new Runnable() {

                    @Override
                    public void run() {
                        if (!StringUtils.isEmpty(tel) && preferenceKeyManager.getInterceptSetting().hasGrantedDHB().get()) {
                            VelrotoUtil.initVelroto(context);
                            RecognitionTagApi rta = VelrotoApiFactory.createRecognitionTagApi(context);
                            rta.queryNumberInfoFromOther(tel, RecognitionTagApi.NetworkLimitation.MOBILELIMIT);
                        }
                    }
                }).start();
                endCallPop();
                istrue = true;
            }
        } else {
            logger.debug("##### is Not True");
            if (preferenceKeyManager.getInterceptSetting().hasGrantedDHB().get()) {
                VelrotoUtil.queryNumberInfoFromIncommingCall(context, incomingNumber);
            }
            try {
                if (wm != null && popView != null && params != null && isFirstState) {
                    wm.addView(popView, params);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (isFirstState) {
                isFirstState = false;
            }
            isShowing = true;
            istrue = true;
        }
    }

    /**
     * 电话结束后，设置相关联系人信息
     */
    private void setupSaveInfo() {
        // Runs only when a number and a call book entry exist. After a 500 ms delay on the base
        // service handler, it copies the id and time of the last call log for the number, and the
        // recording path, into the saved entry, writes it back, clears isShowing and stops the
        // service. When the number is blank, this is never scheduled, so the service is not
        // stopped here.
        logger.debug("####CallPopService setupSaveInfo");
        if (StringUtils.isNotBlank(phoneNumber) && callBook != null) {
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    Calllog calllog = calllogManager.findLastCalllog(phoneNumber);
                    CallBook item = callBookManager.findCallBookItemByBookId(callBook.getId());
                    if (calllog != null && item != null) {
                        item.setCallLogId(calllog.getId());
                        item.setTime(calllog.getTime());
                    }
                    if (recordFile != null && item != null) {
                        item.setRecordFile(recordFile.getPath());
                    }

                    callBookManager.updateCallBookItem(item);
                    isShowing = false;
                    stopSelf();
                }
            }, 500);
        }
    }

    /**
     * 显示通话结束对话框
     */
    private void endCallPop() {
        // Stops an active recording; the closure stores the file, which setupSaveInfo later writes
        // into the entry if it has been set by then. The window is removed and popView is set to
        // null, so a later call skips removal. The save-and-stop step runs only when the end-call
        // window setting is on.
        logger.debug("endcallPop function start====");
        if (isRecording) {
            mediaFileManager.stopRecordFile(new Closure<File>() {
                @Override
                public boolean execute(File file) {
                    recordFile = file;
                    Toast.makeText(context, "保存成功，可以在联系人详情中查看！", Toast.LENGTH_SHORT).show();
                    isRecording = false;
                    return false;
                }
            });

        }
        // 移除视图
        if (popView != null) {
            try {
                wm.removeView(popView);
                popView = null;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        Boolean isEndVisibility = preferenceKeyManager.getDialSettings().dialCallEndWindow().get();
        if (preferenceKeyManager.getDialSettings().dialCallEndWindow().get()) {
            setupSaveInfo();
        }
    }


    /**
     * 显示电话号码及基本信息
     */
    private void setupNumberText() {
        // Runs when the number is not blank or the entry has no number yet. It stores the number
        // in callBook, then on the shared pool inserts the entry, keeps its id, looks up the
        // contact and, only when none is found, the mark content for the number.
        if (!StringUtils.isBlank(phoneNumber) || StringUtils.isEmpty(callBook.getNumber())) {
            callBook.setNumber(phoneNumber);
            new AsyncTask<Void, Void, Void>() {
                String markName = null;

                @Override
                protected Void doInBackground(Void... params) {
                    long bookId = callBookManager.insertCallBookItem(callBook);
                    callBook.setId(bookId);
                    contact = addressBookManager.findContactByPhoneNumber(phoneNumber);
                    if (contact == null) {
                        MarkNum markNum = markNumManager.findMarkByNum(phoneNumber, 0);
                        if (markNum != null) {
                            markName = markNum.getContent();
                        }
                    }
                    return null;
                }

                @Override
                protected void onPostExecute(Void re) {
                    // These views exist only when createPopView ran, so without the recognition
                    // setting the lookup still saves the entry but shows nothing.
                    if (nameText != null && attributionText != null && menuBtn != null) {
                        nameText.setText((contact == null ? phoneNumber : contact.getDisplayName()));
                        String number = phoneNumber;
                        String attribution = CoreManagerFactory.getInstance().getHcodeManager().getAttributionOfNumber(phoneNumber);
                        String provider = DeviceUtils.getProvidersName(number, StringUtils.isEmpty(attribution));
                        // The address line is the attribution, or "中国" when it is empty, followed
                        // by the provider name and an optional mark line. For example, an empty
                        // attribution and mark "快递" give "中国" + provider + "\n已标记为 快递".
                        attributionText.setText((StringUtils.isEmpty(attribution) ? "中国" : attribution) + provider + (StringUtils.isEmpty(markName) ? "" : ("\n已标记为 " + markName)));
                    }
                }
            }.executeOnExecutor(FULL_TASK_EXECUTOR);
        }
    }

    /**
     * 初始化电话信息布局
     */
    private void createPopView() {
        // Inflates and binds the window only once, wires the buttons and prepares params without
        // attaching; the first ringing or off-hook state attaches it. Above API 25 the application
        // overlay type is used, and TYPE_PHONE is used otherwise. The window does not take focus,
        // so key input stays with the app underneath. It is anchored at the top left with an
        // offset of 20,5 and spans the full width.
        if (popView == null) {
            popView = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.call_pop_layout, null);
            ringLayout = (LinearLayout) popView.findViewById(R.id.layout_ring);
            speakingLayout = (LinearLayout) popView.findViewById(R.id.layout_speaking);
            recordBtn = (LinearLayout) popView.findViewById(R.id.btn_record);
            bookBtn = (LinearLayout) popView.findViewById(R.id.btn_book);
            shareBtn = (LinearLayout) popView.findViewById(R.id.btn_share);
            nameText = (TextView) popView.findViewById(R.id.text_name);
            nameType = (TextView) popView.findViewById(R.id.text_type);
            imgProvider = (ImageView) popView.findViewById(R.id.img_provider);

            attributionText = (TextView) popView.findViewById(R.id.text_address);
            safeHint = (LinearLayout) popView.findViewById(R.id.hint);
            recordTimeText = (TextView) popView.findViewById(R.id.record_time);
            attribution = (TextView) popView.findViewById(R.id.text_attribution);

            menuBtn = (ImageView) popView.findViewById(R.id.btn_menu);
            closeBtn = (ImageView) popView.findViewById(R.id.btn_close);
            imageRecord = (ImageView) popView.findViewById(R.id.image_record);
            call_logo = (ImageView) popView.findViewById(R.id.call_logo);
            remindLateBtn = (LinearLayout) popView.findViewById(R.id.last_remind);
            remindMsgBtn = (LinearLayout) popView.findViewById(R.id.msg_remind);

            setupButtonAction();

            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.N_MR1) {
                params.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
            } else {
                params.type = WindowManager.LayoutParams.TYPE_PHONE;
            }

            params.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH;
            params.gravity = Gravity.LEFT | Gravity.TOP;
            params.x = 20;
            params.y = 5;
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            params.format = PixelFormat.RGBA_8888;
            popView.setVisibility(View.VISIBLE);
        }
    }


    /**
     * 设置必须录音
     */
    private void setupMustRecord() {
        // The preference holds a JSON list of numbers; recording starts only when that list is
        // present, non-empty and contains the current number.
        String mustRecordStr = preferenceKeyManager.getInterceptSetting().mustRecordPhone().get();
        List<String> mustList = gson.fromJson(mustRecordStr, new TypeToken<List<String>>() {
        }.getType());
        if (mustList != null && mustList.size() > 0 && mustList.contains(phoneNumber)) {
            startRecording();
        }
    }

    /**
     * 更新弹出界面
     */
    private void updateViewPosition() {
        // The window's corner follows the finger minus the point where the drag started inside the
        // handle, with y moved up a further 45 pixels. For example, raw (300, 500) with a start
        // offset of (10, 20) gives x 290 and y 435.
        if (params != null && wm != null && popView != null) {
            params.x = (int) (x - mTouchStartX);
            params.y = (int) (y - mTouchStartY) - 45;
            try {
                wm.updateViewLayout(popView, params);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 添加按钮监听事件
     */
    private void setupButtonAction() {

        // Every button starts its activity with FLAG_ACTIVITY_NEW_TASK, which a start from a
        // service context requires, and then hides the window with GONE instead of removing it, so
        // visibleReceiver can show it again.
        remindLateBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    Intent intent = new Intent(context, CallRemindActivity.class);
                    intent.putExtra("CONTACT", phoneNumber);
                    intent.putExtra("FLAG", true);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
                    startActivity(intent);
                    if (popView != null) {
                        popView.setVisibility(View.GONE);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        // The menu icon is the drag handle: down records the touch offset, move and up reposition
        // the window, and up resets the offset. Returning true consumes every event, so the move
        // and up events keep reaching this listener.
        menuBtn.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                x = event.getRawX();
                y = event.getRawY();
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        mTouchStartX = event.getX();
                        mTouchStartY = event.getY();
                        break;
                    case MotionEvent.ACTION_MOVE:
                        updateViewPosition();
                        break;
                    case MotionEvent.ACTION_UP:
                        updateViewPosition();
                        mTouchStartX = mTouchStartY = 0;
                        break;
                    default:
                        break;
                }
                return true;
            }
        });
        // Close stops any recording and only hides the window; endCallPop removes it at the end of
        // the call.
        closeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 停止录音
                if (isRecording) {
                    mediaFileManager.stopRecordFile(new Closure<File>() {
                        @Override
                        public boolean execute(File file) {
                            recordFile = file;
                            Toast.makeText(context, "保存成功，可以在联系人详情中查看！", Toast.LENGTH_SHORT).show();
                            isRecording = false;
                            return false;
                        }
                    });
                }
                if (popView != null) {
                    popView.setVisibility(View.GONE);
                }
            }
        });
        // The editor gets a new CallBook with the current time, number and display name, carrying
        // the id of the entry inserted by setupNumberText so both refer to the same row.
        bookBtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                try {
                    Intent intent = new Intent(context, BookEditActivity.class);
                    CallBook cb = new CallBook();
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
                    cb.setTime(System.currentTimeMillis());
                    cb.setNumber(phoneNumber);
                    cb.setDisplayName((contact == null ? phoneNumber : contact.getDisplayName()));
                    if (callBook != null) {
                        cb.setId(callBook.getId());
                    }
                    intent.putExtra("CALLBOOK", cb);
                    context.startActivity(intent);
                    if (popView != null) {
                        popView.setVisibility(View.GONE);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
        // Opens contact search in single-choice vCard sending mode with the current number.
        shareBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    Intent intent = new Intent(context, ContactSearchActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
                    intent.putExtra("extra_send_vcard", true);
                    intent.putExtra("single_choose", true);
                    intent.putExtra("phone", phoneNumber);
                    context.startActivity(intent);
                    if (popView != null) {
                        popView.setVisibility(View.GONE);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 开始录音
     */
    private void startRecording() {
        // Recording goes to the "record" folder under a name made from the current millis. The
        // icon switches to the stop image and the timer starts after isRecording is set, because
        // the timer checks that flag.
        Toast.makeText(context, "开始录音", Toast.LENGTH_LONG).show();
        mediaFileManager.startRecordFile("record", "record" + System.currentTimeMillis());
        if (imageRecord != null) {
            imageRecord.setBackgroundResource(R.drawable.ic_calling_record_stop);
        }
        isRecording = true;
        setupRecordTimeText();
    }

    /**
     * 录音计时
     */
    private void setupRecordTimeText() {
        // Reschedules itself every second while isRecording is true and stops at the first tick
        // after the flag is cleared. For example, a current of 75 shows "1:15" and 65 shows
        // "1:05".
        if (isRecording) {
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    current++;
                    int minute = current / 60;
                    int second = current % 60;
                    if (recordTimeText != null) {
                        recordTimeText.setText(minute + ":" + (second < 10 ? ("0" + second) : second));
                    }
                    setupRecordTimeText();
                }
            }, 1000);
        }
    }
}
