/*
 * Hosts the app's home screen of four tabs. The adapter built in initalizeAdapter supplies the
 * FragmentTabHost, which doCreate stores, fills with tabs and opens on a tab chosen by a splash
 * extra or a saved preference. On each resume or new intent, the tab is chosen again from intent
 * actions (widget, VIEW or DIAL with a number) and from one-shot preference flags. Horizontal
 * swipes step a counter shared in PimApplication, taken modulo 5. Three time-tick receivers are
 * registered during creation and unregistered on destroy, and static fields expose the latest
 * instance and its adapter to other code.
 */
package com.evlevio.pim;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentTabHost;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TabHost;
import android.widget.TabWidget;

import com.evlevio.pim.activity.CallLogDialActivity;
import com.evlevio.pim.activity.ContactListActivity;
import com.evlevio.pim.activity.found.FoundWebActivity;
import com.evlevio.pim.activity.setting.SettingHomeActivity;
import com.evlevio.pim.core.CoreManagerFactory;
import com.evlevio.pim.core.manager.AddressBookManager;
import com.evlevio.pim.core.manager.CalllogManager;
import com.evlevio.pim.core.manager.MessageManager;
import com.evlevio.pim.core.manager.PimAccountManager;
import com.evlevio.pim.core.manager.PreferenceKeyManager;
import com.evlevio.pim.core.manager.VersionUpdateManager;
import com.evlevio.pim.core.security.PermissionHelper;
import com.evlevio.pim.core.threadpool.BaseBackgroundJob;
import com.evlevio.pim.core.threadpool.impl.initCacheJob;
import com.evlevio.pim.core.threadpool.model.Runner;
import com.evlevio.pim.core.view.FragmentActivityView;
import com.evlevio.pim.foundation.lang.log.Log;
import com.evlevio.pim.foundation.lang.utils.StringUtils;
import com.evlevio.pim.foundation.lang.utils.ToastTool;
import com.evlevio.pim.ui.adapter.CallLogDialAdapter;
import com.evlevio.pim.ui.adapter.PimHomeViewAdapter;
import com.evlevio.pim.ui.model.Notification;
import com.evlevio.pim.ui.utils.GetLocalIpsUtils;
import com.evlevio.pim.ui.utils.NotificationUtils;

public class PimHomeActivity extends FragmentActivityView<PimHomeViewAdapter> {
    public static final String ROOT_DIRECTORY = "ctpim";

    private PimAccountManager accountManager = CoreManagerFactory.getInstance().getAccountManager();
    private CalllogManager calllogManager = CoreManagerFactory.getInstance().getCalllogManager();
    private MessageManager messageManager = CoreManagerFactory.getInstance().getMessageManager();
    private VersionUpdateManager versionUpdateManager = CoreManagerFactory.getInstance().getVersionUpdateManager();
    private String callPhone = "";
    private Log logger = Log.build(PimHomeActivity.class);
    private boolean hasSetTrueFragment = false;
    private boolean isFirstLoad = true;

    private PreferenceKeyManager preferenceKeyManager;

    /**
     * Set to the instance being built in initalizeAdapter, so each new home activity replaces the
     * previous one; getHomeActivity and onNewIntent go through this reference rather than this.
     */
    private static PimHomeActivity homeActivity;

    Bundle bundle;

    private FragmentTabHost tabHost;

    /**
     * Assigned in doCreate; onNewIntent and doResume read tabs through this static copy rather
     * than the adapter field.
     */
    public static PimHomeViewAdapter homeViewAdapter;//设计一个单例，使静态方法能够获取到对象

    PimHomeViewAdapter adapter;

    PhoneStateListener phoneStateListener;

    TelephonyManager telephonyManager;

    /**
     * 定时任务接收
     */
    private ReceiveContactSharedReceiver scheduleTaskReceiver = null;

    /**
     * 同步联系人
     */
    private AutoSynContactTaskReceiver autoSynContactTaskReceiver;

    private TimePickReceiver timePickReceiver;

    private String[] CalllogPermissions = {Manifest.permission.READ_CALL_LOG, Manifest.permission.WRITE_CALL_LOG};
    private String[] ContactPermissions = {Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS};
    private String[] SettingPermissions = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};

    private final String receiveFileName = "receiveData.txt";
    private PimActivitysManager pimActivitysManager;

    private ToastTool toastTool;

    //用于监听屏幕滑动
    private float downX;
    /**
     * downX and downY hold the ACTION_DOWN point, and moveX and moveY hold the latest ACTION_MOVE
     * point; onTouch reads all four at ACTION_UP to decide on a swipe.
     */
    private float downY;
    private float moveX;
    private float moveY;
    private Handler handler;
    private Intent serviceIntent;
    private PreferenceKeyManager.ContactSettings contactSettings;
    private AddressBookManager addressBookManager = CoreManagerFactory.getInstance().getAddressBookManager();
    private NotificationUtils notificationUtils = new NotificationUtils();

    /**
     * initCache starts the cache job only when every one of these four permissions is already
     * granted.
     */
    private String[] requestPermissions = {Manifest.permission.READ_CALL_LOG, Manifest.permission.WRITE_CALL_LOG,
            Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS};

    @Override
    protected PimHomeViewAdapter initalizeAdapter() {
        // doCreate reads contactSettings and setupFragment reads the adapter field, so both must
        // be set here before doCreate runs.
        preferenceKeyManager = CoreManagerFactory.getInstance().getPreferenceKeyManager();
        contactSettings = preferenceKeyManager.getContactSettings();
        homeActivity = this;
        toastTool = ToastTool.getToast(this);
        adapter = new PimHomeViewAdapter(this, null);
        serviceIntent = new Intent(this, PimService.class);
        return adapter;
    }

    @Override
    protected void doCreate(Bundle savedInstanceState, PimHomeViewAdapter adapter) {
        //执行初始化适配器方法时所做的操作
        adapter.setup();

        // PimApplication.activity points at this screen while it lives and is cleared again in
        // doDestory.
        PimApplication.activity = this;
        homeViewAdapter = adapter;
        bundle = savedInstanceState;
        //添加activity到activity容器中
        pimActivitysManager = PimActivitysManager.getPimActivitysManagerInstance();
        pimActivitysManager.pushActivity(this);
        // getTabHost returns the field set here, so this must come before setupFragment,
        // setCurrentTab and every other getTabHost call below.
        setTabHost(adapter);
        setupFragment();

        // The extra is a tab index and defaults to -1 when absent. For example, an extra of 2
        // opens tab 2; without it, the tab stored in the displayTabOnBoot preference is opened.
        int splash_force_jump = getIntent().getIntExtra("Splash_force_jump", -1);
        if (splash_force_jump == -1) {
            PreferenceKeyManager.Key<Integer> integerKey = contactSettings.displayTabOnBoot();
            adapter.getModel().getTabView().setCurrentTab(integerKey.get());
        } else {
            adapter.getModel().getTabView().setCurrentTab(splash_force_jump);
        }

        // The receiver registered here, and the two registered next, are released together in
        // unRegistReceiver from doDestory.
        registerTimeTick();

        //注册定时任务广播
        registerReceivers();

        //添加屏幕的移动滑动监听
        settingTouchListener(adapter);

        showIpv6Tips();
        setupListener();
        // The tab was already selected above, before setupListener added its listener, so the
        // initial backgrounds are painted here directly.
        changeTabBackGround();


        //初始化缓存
        initCache();
    }

    /**
     * Rebuilds the tabs only on the first call for this instance. That call sets
     * hasSetTrueFragment to true and isFirstLoad to false, so later calls from doResume and
     * onActivityResult leave the tabs as they are. The current index is read before clearing so it
     * can be restored after the rebuild.
     */
    public void setupFragment() {
        int currentTab = getTabHost().getCurrentTab();
        if (!hasSetTrueFragment || isFirstLoad) {
            hasSetTrueFragment = true;
            isFirstLoad = false;
            if (getTabHost().getChildCount() > 0) {
                // A failure while clearing is only printed, and the four tabs are still added.
                try {
                    getTabHost().clearAllTabs();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // Tabs are added in this order: call log and dial, contacts, web page, and settings.
            // The tab indexes 0 to 3 used elsewhere follow this order.
            adapter.setupCalllogTab(CallLogDialActivity.class, new Bundle(), false);
            adapter.setupContactTab(ContactListActivity.class, new Bundle(), false);
            adapter.setupDoNotCallTab(FoundWebActivity.class, new Bundle(), false);
            adapter.setupPersonTab(SettingHomeActivity.class, new Bundle(), false);
            // Restores the index read before clearAllTabs, so rebuilding does not move the user to
            // another tab.
            getTabHost().setCurrentTab(currentTab);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    private void registerReceivers() {
        //注册计划的任务
        registerScheduleTaskReceiver();
        registerAutoContactTaskReceiver();
    }

    /**
     * Shows a share notification for one sender and uses the contact name in place of the number
     * when the address book has one. The name lookup is done twice, once for the test and once for
     * the value.
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    private void createChatNotificationOneLength(String number, Intent intent) {
        if (!TextUtils.isEmpty(addressBookManager.findNameByNumber(number))) {
            number = addressBookManager.findNameByNumber(number);
        }
        String contentTitle = "您的好友" + number + "给您分享了通讯录，请点击查看";
        String contentText = "号簿助手";
        int smallIconID = Notification.TYPE.STAY_STATUSBAR.getIcon();
        String ticker = "收到来自" + number + "的分享";
        long currentTimeMillis = System.currentTimeMillis();
        // The notification ID also serves as the request code, and FLAG_UPDATE_CURRENT makes a
        // newer share overwrite the extras of an earlier pending intent with the same code.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, Notification.TYPE.STAY_STATUSBAR.getNotificationId(), intent, PendingIntent.FLAG_UPDATE_CURRENT);
        int notificationID = Notification.TYPE.STAY_STATUSBAR.getNotificationId();

        notificationUtils.createNotificationU(this, contentTitle, contentText, smallIconID, ticker, true,
                currentTimeMillis, pendingIntent, notificationID);

        changeTabBackGround();
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    private void createChatNotification(int num, Intent intent) {


        String contentTitle = "您收到了" + num + "条通讯录分享，请点击查看";
        String contentText = "号簿助手";
        int smallIconID = Notification.TYPE.STAY_STATUSBAR.getIcon();
        String ticker = "您收到了" + num + "条通讯录分享";
        long currentTimeMillis = System.currentTimeMillis();
        PendingIntent pendingIntent = PendingIntent.getActivity(this,
                Notification.TYPE.STAY_STATUSBAR.getNotificationId(), intent, PendingIntent.FLAG_UPDATE_CURRENT);
        notificationUtils.createNotificationU(this, contentTitle, contentText, smallIconID, ticker, true,
                currentTimeMillis, pendingIntent, Notification.TYPE.STAY_STATUSBAR.getNotificationId());

        new android.app.Notification.Builder(this);
    }

    //根据intent 跳转到相应的tab
    private void setupCurrentTab(Intent intent, PimHomeViewAdapter adapter) {
        // A null intent leaves the tab unchanged. The three widget actions select tabs 0, 1 and 2.
        if (null == intent) {
            return;
        }
        String action = intent.getAction();
        if (StringUtils.equals(action, "com.evlevio.pim.appWidgetUpdate.DIAL")) {
            adapter.getModel().getTabView().setCurrentTab(0);
        } else if (StringUtils.equals(action, "com.evlevio.pim.appWidgetUpdate.CONTACT")) {
            adapter.getModel().getTabView().setCurrentTab(1);
        } else if (StringUtils.equals(action, "com.evlevio.pim.appWidgetUpdate.MSG")) {
            adapter.getModel().getTabView().setCurrentTab(2);
        }
        // VIEW and DIAL both open the dial tab. With data such as tel:123, the scheme-specific
        // part "123" is stored as callPhone; a blank part leaves callPhone as it was.
        if (StringUtils.equals(action, Intent.ACTION_VIEW) || StringUtils.equals(action, Intent.ACTION_DIAL)) {
            //如果是用户点击拨号去拨号
            adapter.getModel().getTabView().setCurrentTab(0);

            if (intent.getData() != null) {
                String phoneNumber = intent.getData().getSchemeSpecificPart();
                if (StringUtils.isNotBlank(phoneNumber)) {
                    //如果有号码，记录待拨号码
                    this.setCallPhone(phoneNumber);
                }
            }
        }
    }


    private void setupListener() {
        // Moving to any tab other than the dial tab turns off the static
        // CallLogDialAdapter.isMarkMode, so mark mode does not carry over when the user comes
        // back.
        getTabHost().setOnTabChangedListener(new TabHost.OnTabChangeListener() {
            @Override
            public void onTabChanged(String tabId) {
                if (getTabHost().getCurrentTab() != 0) {
                    CallLogDialAdapter.isMarkMode = false;
                }
                changeTabBackGround();
            }
        });
    }

    /**
     * When tab 3 is current, every tab widget child gets the blue selector drawable; on any other
     * tab, every child gets the shape selector.
     */
    private void changeTabBackGround() {
        int currentTab = getTabHost().getCurrentTab();
        TabWidget tabWidget = getTabHost().getTabWidget();
        int childCount = tabWidget.getChildCount();

        for (int i = 0; i < childCount; i++) {
            View childAt = tabWidget.getChildAt(i);
            if (currentTab == 3) {
                if (currentTab == i) {
                    childAt.setBackground(getResources().getDrawable(R.drawable.home_bottom_blue_bg_selcetor));
                } else {
                    childAt.setBackground(getResources().getDrawable(R.drawable.home_bottom_blue_bg_selcetor));
                }
            } else {
                if (currentTab == i) {
                    childAt.setBackground(getResources().getDrawable(R.drawable.home_bottom_bg_shape_selector));
                } else {
                    childAt.setBackground(getResources().getDrawable(R.drawable.home_bottom_bg_shape_selector));
                }
            }
        }
    }

    /**
     * 注册60秒的广播
     */
    protected void registerTimeTick() {
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_TIME_TICK);
        // This receiver is registered on the application context and unregistered in
        // unRegistReceiver when this activity is destroyed. The permission string limits which
        // senders it accepts.
        timePickReceiver = new TimePickReceiver();
        // Priority affects only the order of ordered broadcasts. The permission argument makes the
        // receiver accept only senders that hold it.
        filter.setPriority(Integer.MAX_VALUE);
        PimHomeActivity.this.getApplicationContext().registerReceiver(timePickReceiver, filter, "com.evlevio.pim.receiver.permission", null);
    }

    //供外部调用的获取homeActivity单例方式
    public static PimHomeActivity getHomeActivity() {
        if (null == homeActivity) {
            homeActivity = new PimHomeActivity();
        }
        return homeActivity;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes the next doResume, which runs setupCurrentTab on getIntent, see this new
        // intent.
        setIntent(intent);
        // A non-negative CurrentTab extra is applied first. An action in the same intent can then
        // override it through setupCurrentTab.
        int currentTab = intent.getIntExtra("CurrentTab", -1);
        if (currentTab >= 0) {
            homeActivity.getTabHost().setCurrentTab(currentTab);
        }
        setupCurrentTab(intent, homeViewAdapter);
    }

    @Override
    protected void doResume(PimHomeViewAdapter adapter) {
        super.doResume(adapter);
        // Only has an effect the first time it is called for this instance; see setupFragment.
        setupFragment();
        // One-shot tab request: a stored index of, say, 1 opens tab 1 and is then reset to -1, so
        // later resumes ignore it.
        int proCurrentIndex = preferenceKeyManager.getDialSettings().proCurrentIndex().get();
        if (proCurrentIndex >= 0) {
            homeViewAdapter.getModel().getTabView().setCurrentTab(proCurrentIndex);
            preferenceKeyManager.getDialSettings().proCurrentIndex().set(-1);
        }

        // When the life-notification flag is set, the tab comes from the shared swipe counter
        // modulo 5, and the flag is cleared so this happens once.
        if (preferenceKeyManager.getMessageSettings().isLifeNotification().get()) {
            homeViewAdapter.getModel().getTabView().setCurrentTab(PimApplication.currentNumber % 5);
            preferenceKeyManager.getMessageSettings().isLifeNotification().set(false);
        }


        // The intent's action is applied once and then cleared, so later resumes keep the tab the
        // user chose.
        setupCurrentTab(getIntent(), homeViewAdapter);
        getIntent().setAction(null);
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 11 asks for a tab rebuild through the static instance. This is subject to
        // the first-call rule in setupFragment.
        if (requestCode == 11) {
            getHomeActivity().setupFragment();
        }
    }

    public FragmentTabHost getTabHost() {
        return tabHost;
    }

    private void setTabHost(PimHomeViewAdapter adapter) {
        tabHost = adapter.getModel().getTabView();
    }

    public String getCallPhone() {
        return callPhone;
    }

    public void setCallPhone(String callPhone) {
        this.callPhone = callPhone;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Key presses are consumed and ignored while the activity is finishing or changing
        // configuration.
        if (this.isFinishing() || this.isChangingConfigurations()) {
            return true;
        } else if (KeyEvent.KEYCODE_BACK == keyCode) {
            // Back sends the whole task to the background instead of finishing, so this activity
            // and its tabs stay alive.
            this.moveTaskToBack(false);
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void doDestory(PimHomeViewAdapter adapter) {
        // Receivers are released here, in the same teardown that clears the
        // PimApplication.activity reference set in doCreate.
        super.doDestory(adapter);
        unRegistReceiver();
        PimApplication.activity = null;
        finish();
    }


    /**
     * 设置屏幕滑动监听方法
     */
    private void settingTouchListener(final PimHomeViewAdapter adapter) {
        // Swipe handling is done on the home view itself; the tab host's own touch handling is not
        // involved.
        adapter.getPimHomeView().setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        downX = event.getX();
                        downY = event.getY();
                        moveX = downX;
                        moveY = downY;
                        break;
                    case MotionEvent.ACTION_MOVE:
                        moveX = event.getX();
                        moveY = event.getY();
                        break;
                    case MotionEvent.ACTION_UP:
                        // The gesture uses the last MOVE position, not the UP position. A tap with
                        // no MOVE compares the DOWN position with itself, as DOWN resets moveX and
                        // moveY.
                        float diffX = moveX - downX;
                        float diffY = moveY - downY;
                        // A swipe counts only when it is mostly horizontal and longer than 100
                        // pixels. For example, a DOWN at x=300 followed by a last MOVE at x=150
                        // gives diffX=-150, which raises the counter: from 4 it becomes 5, and 5 %
                        // 5 selects tab 0.
                        if (Math.abs(diffX) > Math.abs(diffY)) {
                            // Any mostly horizontal gesture stops the parent view from
                            // intercepting the rest of the touch stream, even a short one that
                            // changes no tab.
                            adapter.getPimHomeView().getParent().requestDisallowInterceptTouchEvent(true);
                            if (diffX < 0 && Math.abs(diffX) > 100) {
                                PimApplication.currentNumber++;
                                adapter.getModel().getTabView().setCurrentTab((PimApplication.currentNumber) % 5);
                                return true;
                            } else if (diffX > 0 && Math.abs(diffX) > 100) {
                                // A right swipe lowers the counter and wraps it from -1 to 4, so
                                // the modulo below never sees a negative value.
                                PimApplication.currentNumber--;
                                if (PimApplication.currentNumber < 0) {
                                    PimApplication.currentNumber = 4;
                                }
                                adapter.getModel().getTabView().setCurrentTab((PimApplication.currentNumber) % 5);
                                return true;
                            }
                        }
                        break;
                }
                // false is returned for DOWN, MOVE and any UP that did not change the tab, which
                // lets the view keep processing those events.
                return false;
            }
        });
    }

    private void showIpv6Tips() {
        // The IPv6 check runs on a Runner background job, and the toast is posted back to the UI
        // thread because it touches views.
        new Runner<>(new BaseBackgroundJob() {
            @Override
            public Object run(Runner.Info info) {
                if (GetLocalIpsUtils.checkSupportIpV6()) {
                    PimHomeActivity.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            toastTool.showLongMessage("当前正使用IPv6网络");
                        }
                    });
                }
                return null;
            }
        }).execute();
    }

    /**
     * 注册定时任务广播
     */
    private void registerScheduleTaskReceiver() {
        // Registered on the activity context with the same permission as the time-tick receiver,
        // so it is unregistered with plain unregisterReceiver.
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_TIME_TICK);
        scheduleTaskReceiver = new ReceiveContactSharedReceiver(this);
        filter.setPriority(Integer.MAX_VALUE);
        PimHomeActivity.this.registerReceiver(scheduleTaskReceiver, filter, "com.evlevio.pim.receiver.permission", null);
    }

    /**
     * 注册定时同步联系人
     */
    private void registerAutoContactTaskReceiver() {
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_TIME_TICK);
        autoSynContactTaskReceiver = new AutoSynContactTaskReceiver(this);
        filter.setPriority(Integer.MAX_VALUE);
        PimHomeActivity.this.registerReceiver(autoSynContactTaskReceiver, filter, "com.evlevio.pim.receiver.permission", null);
    }

    private void unRegistReceiver() {
        // All three receivers must have been registered in doCreate. unregisterReceiver throws
        // IllegalArgumentException for a receiver that is not registered.
        unregisterReceiver(scheduleTaskReceiver);
        unregisterReceiver(autoSynContactTaskReceiver);
        // This receiver was registered on the application context, so it must be unregistered
        // there; unregistering through the activity would throw.
        getApplicationContext().unregisterReceiver(timePickReceiver);
    }

    private void initCache() {
        // The call only checks permissions and does not request them. When any one is missing, no
        // cache job runs during this creation.
        boolean permissionsGranted = PermissionHelper.checkSelfPermissions(requestPermissions, this);
        if (permissionsGranted) {
            initCacheJob cacheJob = new initCacheJob();
            new Runner(cacheJob).execute();
        }
    }
}
