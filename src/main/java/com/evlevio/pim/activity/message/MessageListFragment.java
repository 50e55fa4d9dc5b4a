/*
 * Shows the device's SMS conversation list, with ways to search, multi-select, back up and restore
 * messages through sync, and filter by all, unread or favorite. initalizeAdapter and doCreate
 * build the adapter and attach every click and menu listener. doResume then loads data through
 * refreshList, which queries a Cursor on a background Runner and binds it to the adapter on the UI
 * thread. Message changes reach the list through a chain: PimNotifyManager calls
 * SMSNotifyListener, which prods the CacheManager, whose callback (set in registEvent) calls
 * refreshList again. The sort field, adapter.sort, dataCursor and permissionStatus are shared
 * between these paths, and onDetach closes the cursor and removes the listener.
 */
package com.evlevio.pim.activity.message;

import android.Manifest;
import android.app.ActivityManager;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.AdapterView.OnItemLongClickListener;
import android.widget.PopupWindow;

import com.evlevio.pim.PimApplication;
import com.evlevio.pim.PimHomeActivity;
import com.evlevio.pim.R;
import com.evlevio.pim.activity.ContactEditActivity;
import com.evlevio.pim.activity.MessageNewActivity;
import com.evlevio.pim.activity.setting.sync.AllContactBackupNewActivity;
import com.evlevio.pim.activity.setting.sync.SyncHomeActivity;
import com.evlevio.pim.core.CoreManagerFactory;
import com.evlevio.pim.core.adapter.Device;
import com.evlevio.pim.core.manager.CacheManager;
import com.evlevio.pim.core.manager.EventLogManager;
import com.evlevio.pim.core.manager.MessageManager;
import com.evlevio.pim.core.manager.PimAccountManager;
import com.evlevio.pim.core.manager.PimNotifyManager;
import com.evlevio.pim.core.manager.PreferenceKeyManager;
import com.evlevio.pim.core.manager.SyncDataManager;
import com.evlevio.pim.core.security.PermissionHelper;
import com.evlevio.pim.core.sync.model.SyncReport;
import com.evlevio.pim.core.threadpool.BackgroundJob;
import com.evlevio.pim.core.threadpool.ICallback;
import com.evlevio.pim.core.threadpool.model.Runner;
import com.evlevio.pim.core.threadpool.model.Runner.Info;
import com.evlevio.pim.core.view.FragmentView;
import com.evlevio.pim.foundation.lang.Closure;
import com.evlevio.pim.foundation.lang.listener.NotifyListener;
import com.evlevio.pim.foundation.lang.log.Log;
import com.evlevio.pim.foundation.lang.model.Notify;
import com.evlevio.pim.foundation.lang.model.NotifyListenerContainer;
import com.evlevio.pim.foundation.lang.model.Pair;
import com.evlevio.pim.foundation.lang.model.Theme;
import com.evlevio.pim.foundation.lang.model.TimeSpan;
import com.evlevio.pim.foundation.lang.model.contact.Category;
import com.evlevio.pim.foundation.lang.model.contact.Contact;
import com.evlevio.pim.foundation.lang.model.contact.Phone;
import com.evlevio.pim.foundation.lang.model.contact.SyncMetadata;
import com.evlevio.pim.foundation.lang.model.message.MessageInfo;
import com.evlevio.pim.foundation.lang.model.message.MessageSort;
import com.evlevio.pim.foundation.lang.model.message.MessageThread;
import com.evlevio.pim.foundation.lang.utils.ContactUtils;
import com.evlevio.pim.foundation.lang.utils.DeviceUtils;
import com.evlevio.pim.foundation.lang.utils.ToastTool;
import com.evlevio.pim.job.CommonMethodJob;
import com.evlevio.pim.job.LongClickMenuJob;
import com.evlevio.pim.manager.SynProgressBarManager;
import com.evlevio.pim.manager.SyncLauncher;
import com.evlevio.pim.ui.SecurityLoginActivity;
import com.evlevio.pim.ui.adapter.message.MessageListViewAdapter;
import com.evlevio.pim.ui.adapter.message.MessageListViewAdapter.MessageListViewModel;
import com.evlevio.pim.ui.view.HeaderViewPanel;
import com.evlevio.pim.ui.view.MiddleViewDropdownView;
import com.evlevio.pim.ui.view.PermissionConstrainView;
import com.evlevio.pim.ui.view.dialog.DialogFactory;
import com.evlevio.pim.ui.view.quick_bar.QuickAction;

import java.util.List;

public class MessageListFragment extends FragmentView<MessageListViewAdapter> {
    /**
     * Source of the two list queries (favorites or threads by sort) and of the check for
     * notification messages in doResume.
     */
    private MessageManager SMSManager = CoreManagerFactory.getInstance().getMessageManager();
    private SyncLauncher syncLauncher;
    private Handler handler;
    private ToastTool toastTool;
    /**
     * Most recent cursor from refreshList. It is assigned on the background thread and closed in
     * onDetach if still open.
     */
    private Cursor dataCursor;
    /**
     * Kept so an open sort dropdown can be dismissed before a new one is built on the next tap.
     */
    private MiddleViewDropdownView middleViewDropdownView;
    /**
     * Same reuse rule as the sort dropdown, for the upload/download menu behind the right header
     * button.
     */
    private MiddleViewDropdownView HeaderViewRightDropdownView;
    private SMSNotifyListener smsNotifyListener;
    private QuickAction quickPanelAction;
    private LongClickMenuJob longClickMenuJob;
    private NotifyListenerContainer notifyListenerContainer;
    private PimNotifyManager pimNotifyManager = CoreManagerFactory.getInstance().getPimNotifyManager();
    private PreferenceKeyManager preferenceKeyManager = CoreManagerFactory.getInstance().getPreferenceKeyManager();
    private PimHomeActivity homeActivity;
    /**
     * Sort chosen in the dropdown and passed to findThreadCursor. adapter.sort is set to the same
     * value in each dropdown handler, and it is adapter.sort that decides whether the favorite
     * query runs instead.
     */
    private MessageSort sort = MessageSort.ALL;
    private PimAccountManager accountManager = CoreManagerFactory.getInstance().getAccountManager();
    private SyncDataManager syncDataManager = CoreManagerFactory.getInstance().getSyncDataManager();
    /**
     * Adapter from doCreate, kept so listeners and onViewCreated can reach it after doCreate
     * returns.
     */
    private MessageListViewAdapter tempAdapter;
    private Log logger = Log.build(MessageListFragment.class);
    private CacheManager cacheManager=CoreManagerFactory.getInstance().getCacheManager();
    /**
     * Request code passed when opening the multi-select screen.
     */
    private static final int BATCH_OPERATION = 30;
    /**
     * Read, receive and send SMS permissions, checked together through PermissionHelper before
     * search, multi-select and the right-hand menu open.
     */
    private String[] smsPermissions = new String[]{Manifest.permission.READ_SMS, Manifest.permission.RECEIVE_SMS, Manifest.permission.SEND_SMS};
    private EventLogManager eventLogManager=CoreManagerFactory.getInstance().getEventLogManager();
    /**
     * Starts false, and only onActivityResult for request code 80 changes it, so doResume loads
     * the list only after that result has been seen with the permissions granted.
     */
    private boolean permissionStatus;
    /**
     * Created in initalizeAdapter, shown in refreshList's prepare, and dismissed either when the
     * query completes or when the timeout watcher gives up.
     */
    private Dialog loadingDialog;

    /**
     * Builds the adapter and also sets up the toast helper, the home activity reference and the
     * loading dialog. doResume and refreshList rely on these without null checks, so they must
     * exist before either runs.
     */
    @Override
    protected MessageListViewAdapter initalizeAdapter() {
        //处理初始化adapter
        MessageListViewAdapter adapter = new MessageListViewAdapter(getActivity(), null);
        toastTool = ToastTool.getToast(getActivity());
        homeActivity = PimHomeActivity.getHomeActivity();
        this.loadingDialog = DialogFactory.createLoadingDialog(this.getActivity(),"正在加载短信列表，请稍后...");
        return adapter;
    }

    /**
     * The order matters: syncLauncher is created before setViewListener, because
     * createDownloadSmsListener immediately registers a sync-end listener on it.
     */
    @Override
    protected void doCreate(Bundle bundle, MessageListViewAdapter adapter) {
        System.out.println("#### doCreate on execute =================================");
        adapter.setup();
        adapter.setTheme(new Theme());
        longClickMenuJob=new LongClickMenuJob(CommonMethodJob.SceneType.MESSAGE, getActivity());
        syncLauncher = new SyncLauncher(getActivity(), new SynProgressBarManager());
        setHasOptionsMenu(true);
        tempAdapter = adapter;
        adapter.sort = MessageSort.ALL;
        // The adapter's views must exist before the listeners below look up list, header and
        // button views through its model.
        adapter.initView(getActivity());
        setViewListener(adapter);
        setSelectGroupPopWindow(adapter);
        // Item click, long click and cache callbacks are attached here once, and again after every
        // bind in refreshList's onComplete.
        registEvent(adapter.getModel());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        logger.debug("MessageListFragement View created....");
        // Uses tempAdapter, so this depends on doCreate having already stored the adapter.
        regObserver(tempAdapter);
        eventLogManager.insertEvent(-3, 1);
        handler = new Handler(Looper.getMainLooper());
    }

    /**
     * Wraps the listener in a container with NOT_FILTER mode and subscribes it to MESSAGE_CHANGED
     * events only.
     */
    private void regObserver(MessageListViewAdapter adapter) {
        smsNotifyListener = new SMSNotifyListener(adapter);
        notifyListenerContainer = new NotifyListenerContainer(Notify.Mode.NOT_FILTER, smsNotifyListener);
        pimNotifyManager.registerListener(Notify.Event.MESSAGE_CHANGED, notifyListenerContainer);
    }

    /**
     * Unregisters the same container instance that regObserver registered, then drops both
     * references so a later regObserver starts fresh.
     */
    private void unregObserver() {
        pimNotifyManager.unregisterListener(Notify.Event.MESSAGE_CHANGED, notifyListenerContainer);
        smsNotifyListener = null;
        notifyListenerContainer = null;
    }

    @Override
    protected void doResume(MessageListViewAdapter adapter) {
        super.doResume(adapter);
        logger.debug("&&&& Resume on execute =================================");
        System.out.println("#### Resume on execute =================================");
        // Assigned on every resume. Its meaning is defined by PimApplication and is not shown
        // here.
        PimApplication.currentNumber = 2;
        TimeSpan sp = new TimeSpan();
        //显示tabwidget
        homeActivity.getTabHost().getTabWidget().setVisibility(View.VISIBLE);
        //关闭快捷面板
        if (quickPanelAction != null) {
            // Closes any quick panel left open from before the fragment was paused.
            quickPanelAction.dismiss();
        }

        // The settings strip in the title is shown only while this app is not the default SMS app,
        // and hidden once it is.
        if(!DeviceUtils.isDefaultMessageApp(getActivity())){
            adapter.title_setting_relative.setVisibility(View.VISIBLE);
        }else{
            adapter.title_setting_relative.setVisibility(View.GONE);
        }

        //重置头部背景的alpha值
        adapter.getModel().getHeaderViewPanel().getLayout().getBackground().setAlpha(255);
        logger.debug("&&&& MessageFragemnt OnCreate before refreshlist:%s", sp.toString());
        //权限生效后才去查询短信列表
        if(permissionStatus){
            System.out.println("#### refreshlist on execute =================================");
            sp.start();
            refreshList(adapter);
            sp.finish();
            logger.debug("&&&& MessageFragemnt OnCreate total cost:%s", sp.toString());
            // The notification-messages header row is removed from the list when the manager
            // reports no such messages.
            if (!SMSManager.hasNotificationMessages()) {//如果没有系统信息，删除控件
                adapter.getModel().getSmsList().removeHeaderView(adapter.getModel().getNotificationMsgLabel());
            }
            adapter.setEncryptionMsgLableContent();
        }
    }

    /**
     * Starts the list query on a Runner. prepare shows the loading dialog and raises a busy flag,
     * run picks the cursor by sort, and onComplete clears the flag and binds the cursor on the UI
     * thread. When Device.isXiaoMi() returns true, a second Runner acts as a watchdog on the same
     * flag.
     */
    private void refreshList(final MessageListViewAdapter adapter) {
        logger.debug("refresh list runner execute==============");
        // A one-element array lets the anonymous job classes below change the flag, because
        // captured locals must be effectively final.
        final boolean[] readingData = {false};
        Runner runner = new Runner(new BackgroundJob() {
            @Override
            public void prepare(Runner.Info info) {
                // runOnUiThread is used because the dialog may only be touched from the UI thread,
                // whichever thread prepare runs on.
                adapter.getActivity().runOnUiThread(new Runnable() {
                    public void run() {
                        loadingDialog.show();
                    }
                });
                readingData[0] = true;
                // Cleared before each query so an earlier timeout does not leave the adapter
                // marked as permission-limited.
                adapter.permissionLimited = false;//重置权限受限标记
            }


            @Override
            public Object run(Info info) {
                TimeSpan t = new TimeSpan();
                // FAVORITE selects the favorite-message query. Every other sort goes to
                // findThreadCursor with the fragment's own sort field.
                if (adapter.sort == MessageSort.FAVORITE) {
                    dataCursor = SMSManager.searchFavoriteMessage();
                } else {
                    logger.debug("refresh list ==== find Cursor");
                    dataCursor = SMSManager.findThreadCursor(MessageListFragment.this.sort, false);
                }
                return dataCursor;
            }

            @Override
            public void onComplete(Info info, final Object result) {
                // Cleared before posting to the UI thread, so a watchdog that wakes after this
                // point leaves the list alone.
                readingData[0] = false;
                adapter.getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Cursor cursor = (Cursor) result;
                        Intent unReadIntent = new Intent("com.evlevio.pim.activity.UnReadMsg_intent");
                        if (unReadIntent != null) {
                            getActivity().sendBroadcast(unReadIntent);
                        }

                        // Binds the new cursor, then attaches the item listeners again for the
                        // model after the rebind.
                        adapter.listViewDatabind(cursor);
                        registEvent(adapter.getModel());
                        loadingDialog.dismiss();
                    }
                });
            }
        });
        runner.execute();
        // 小米手机：超时后仍未读到数据则视为权限受限
        if (Device.isXiaoMi()) {
            new Runner(new BackgroundJob() {
                @Override
                public Object run(Runner.Info info) {
                    try {
                        Thread.sleep(1500);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    return null;
                }

                @Override
                public void onComplete(Info info, Object result) {
                    if (readingData[0]) {//如果此时还没有查询到cursor，则表示权限受限或者cursor查询超时
                        adapter.getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                loadingDialog.dismiss();
                                runner.cancel();
                                // The flag stays raised after a timeout, and permissionLimited
                                // tells the adapter that the list is blocked rather than empty.
                                readingData[0] = true;
                                adapter.permissionLimited = true;
                                showPermissionLimitView();
                            }
                        });
                    }
                }

                @Override
                public void prepare(Info info) {

                }

            }).execute();
        }
    }

    /**
     * Replaces the list area with a permission prompt. It clears any earlier prompt from the
     * no-message layout, picks the wording by Device.isXiaoMi(), hides the list and the write
     * button, and adds the new view.
     */
    private void showPermissionLimitView() {
        System.out.println("#### showPermissionLimitView execute==============");
        adapter.getModel().getNoMessageLayout().removeAllViews();
        PermissionConstrainView view = new PermissionConstrainView(adapter.getActivity());
        if (Device.isXiaoMi()) {
            view.setPermissionDenyTxt("需要开启读取短信权限和通知类短信权限才能正常使用");
        } else {
            view.setPermissionDenyTxt("需要开启读取短信权限才能正常使用");
        }
        //进入权限受限的设置页面的方法
        view.getSettingBtn().setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                // On API 9 and above, this opens the system's app-details settings page for this
                // package. Request code 80 is the one onActivityResult checks to re-test the SMS
                // permissions on return.
                if (Build.VERSION.SDK_INT >= 9) {
                    intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                    intent.setData(Uri.fromParts("package", getActivity().getPackageName(), null));
                } else if (Build.VERSION.SDK_INT <= 8) {
                    intent.setAction(Intent.ACTION_VIEW);
                    intent.setClassName("com.android.settings", "com.android.setting.InstalledAppDetails");
                    intent.putExtra("com.android.settings.ApplicationPkgName", getActivity().getPackageName());
                }
                startActivityForResult(intent, 80);
            }
        });
        adapter.getModel().getNoMessageLayout().setVisibility(View.VISIBLE);
        adapter.getModel().getAllMessageLayout().setVisibility(View.GONE);
        adapter.getModel().getWriteSmsLayout().setVisibility(View.GONE);
        adapter.getModel().getNoMessageLayout().addView(view.getView());
    }

    /**
     * Attaches the header handlers, the write-message and clear-search buttons, and the sync
     * download handler, all through the adapter's model.
     */
    public void setViewListener(final MessageListViewAdapter adapter) {
        //头部点击
        settingHeaderView(adapter.getModel());
        //写信息
        adapter.getModel().getWriteSmsLayout().setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                // Writing a message needs this app to be the default SMS app. Otherwise the tap
                // only asks the system to make it the default, and the compose screen does not
                // open.
                if(!DeviceUtils.isDefaultMessageApp(getActivity())){
                    DeviceUtils.setDefaultMessageApp(getActivity());
                }else{
                    Intent intent = new Intent();
                    intent.setClass(getActivity(), MessageNewActivity.class);
                    startActivity(intent);
                }

            }
        });

        //删除搜索
        adapter.getModel().getDeleteSearch().setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                // Clearing the search text is all this button does; any filtering that reacts to
                // the text lives in the adapter.
                adapter.getModel().getSearchBar().setText("");

            }
        });

        createDownloadSmsListener(adapter);
    }

    /**
     * A finished sync reloads the list. The download button goes through SyncLauncherTemplate, so
     * a missing account produces the login dialog instead of a sync.
     */
    private void createDownloadSmsListener(final MessageListViewAdapter adapter) {
        syncLauncher.setSyncEndListener(new SyncLauncher.SyncEndListener() {
            @Override
            public void end(SyncReport syncReport, SyncMetadata.SyncType syncType) {
                logger.debug("下载短信完成，等待短信变更出发的Cache更新完成");
                refreshList(adapter);
            }
        });
        adapter.getModel().getDownloadSmsView().setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

                // The same default-SMS-app requirement as writing applies before messages can be
                // written back by a download.
                if(!DeviceUtils.isDefaultMessageApp(getActivity())){
                    DeviceUtils.setDefaultMessageApp(getActivity());
                }else{
                    new SyncLauncherTemplate(adapter) {
                        @Override
                        protected void doRun() {
                            // Runs only on the main thread and only after the account check in
                            // SyncLauncherTemplate has passed.
                            syncLauncher.launch(SyncMetadata.SyncType.DOWNLOAD_SMS, syncDataManager.buildSyncParams());
                        }
                    }.execute();
                }

            }
        });
    }

    /**
     * Item clicks dispatch on the row's tag type. A MessageThread opens the conversation, or the
     * notification-messages screen when its id is -1, and a MessageInfo (a favorite row) opens the
     * favorite detail.
     */
    private void registEvent(final MessageListViewModel mdoel) {
        // 点击短信列表进入详细信息
        mdoel.getSmsList().setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Records the first visible row before leaving, in the same field doPause and the
                // sort handlers update.
                tempAdapter.currentListIndex = tempAdapter.getModel().getSmsList().getFirstVisiblePosition();
                if (view.getTag() instanceof MessageThread) {
                    MessageThread mt = (MessageThread) view.getTag();
                    Intent intent = new Intent();
                    if (mt.getId() == -1) {
                        intent.setClass(getActivity(), MessageNotificationsActivity.class);
                    } else {
                        TimeSpan sp = new TimeSpan();
                        sp.start();
                        intent.setClass(getActivity(), MessageConversationActivity.class);
                        intent.putExtra("MessageThread", mt);
                        logger.debug("TreadID: %d on click...." + mt.getId());
                        sp.finish();
                        logger.debug("####Message click to conversation cost:" + sp.getLasted());
                    }
                    startActivity(intent);
                    //收藏夹点击
                } else if (view.getTag() instanceof MessageInfo) {
                    logger.debug("message info onclick....");
                    MessageInfo mFavorite = (MessageInfo) view.getTag();
                    Intent intent = new Intent();
                    intent.setClass(getActivity(), MessageFavoriteActivity.class);
                    intent.putExtra("MessageFavorite", mFavorite);
                    startActivity(intent);
                }
            }
        });

        // 短信列表长按弹出操作菜单(非收藏夹)
        mdoel.getSmsList().setOnItemLongClickListener(new OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                tempAdapter.currentListIndex = tempAdapter.getModel().getSmsList().getFirstVisiblePosition();
                if (tempAdapter.sort != MessageSort.FAVORITE) {
                    MessageThread thread = (MessageThread) view.getTag();
                    String phoneNumber = ContactUtils.getPhoneNumber(thread);
                    longClickMenuJob.launcher(phoneNumber, null, thread, new Closure<Pair<CommonMethodJob.MethodType, String>>() {
                        @Override
                        public boolean execute(Pair<CommonMethodJob.MethodType, String> result) {
                            CommonMethodJob.MethodType type = result.getKey();
                            // A delete reloads the list. A number edited before calling is handed
                            // to the home activity, which then switches to tab 0.
                            if (CommonMethodJob.MethodType.MESSAGE_DELETE == type) {
                                refreshList(adapter);
                            } else if (CommonMethodJob.MethodType.NUMBER_MODIFY_BEFORE_CALL == type) {
                                PimHomeActivity homeActivity = PimHomeActivity.getHomeActivity();
                                homeActivity.setCallPhone(result.getValue());
                                homeActivity.getTabHost().setCurrentTab(0);
                            }
                            return true;
                        }
                    });
                }
                return true;
            }
        });

        //监听cacheManager查询短信,供外部调用
        cacheManager.setMessgecallback(new ICallback() {
            @Override
            public void prepare() {
            }

            @Override
            public void complete(Object result) {
                refreshList(adapter);
            }
        });
    }

    private void asyncCloseCursor() {
        Runner runner = new Runner(new BackgroundJob() {

            @Override
            public void prepare(Info info) {

            }

            @Override
            public Object run(Info info) {
                try {
                    Thread.sleep(1000);
                    if (dataCursor != null) {
                        if (!dataCursor.isClosed()) {
                            dataCursor.close();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return null;
            }

            @Override
            public void onComplete(Info info, Object result) {

            }
        });
        runner.execute();
    }

    // 头部各按钮的点击事件
    private void settingHeaderView(final MessageListViewModel mdoel) {
        HeaderViewPanel panel = mdoel.getHeaderViewPanel();

        // 左侧按钮
        panel.getLeftView().setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // 跳转到同步历史页面
                Intent intent = new Intent(getActivity(), SyncHomeActivity.class);
                // Page type 1 is passed to SyncHomeActivity, which decides what the value selects.
                intent.putExtra("sync_view_page_type", 1);
                startActivity(intent);
            }
        });

        //点击搜索
        panel.getRightNextView().setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View view) {
                // 动态权限判断，如果没有短信权限，则直接返回
                if (PermissionHelper.checkSelfPermissions(smsPermissions, getActivity())) {
                    Intent intent = new Intent();
                    intent.setClass(getActivity(), MessageSearchActivity.class);
                    startActivity(intent);
                }
            }
        });

        //点击多选
        panel.getRightThreeView().setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // 动态权限判断，如果没有短信权限，则直接返回
                if (PermissionHelper.checkSelfPermissions(smsPermissions, getActivity())) {
                    // 全选、取消跳转到另外一个页面
                    Intent intent = new Intent();
                    intent.setClass(getActivity(), MessageMultiChooseActivity.class);
                    intent.putExtra("extra_message_sort", sort.getDesc());
                    // The current sort's description goes along so the multi-select screen can
                    // work on the same subset, and BATCH_OPERATION marks the result.
                    startActivityForResult(intent, BATCH_OPERATION);
                }
            }
        });

        // 右上角菜单(上传短信、下载短信)
        panel.getRightView().setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // 动态权限判断，如果没有短信权限，则直接返回
                if (PermissionHelper.checkSelfPermissions(smsPermissions, getActivity())) {
                    setupRightPopupView();
                }
            }
        });
    }

    /**
     * Rebuilds the right-hand menu on each tap, dismissing an earlier one first. Both entries open
     * the same backup screen and differ only in the upload or download operation passed as an
     * extra.
     */
    private void setupRightPopupView() {
        if (HeaderViewRightDropdownView != null) {
            HeaderViewRightDropdownView.dismiss();
        }
        // 右上角
        HeaderViewRightDropdownView = new MiddleViewDropdownView(getActivity(), adapter.getModel().getHeaderViewPanel().getRightView(), false, false, false);
        HeaderViewRightDropdownView.appendChild(0, "上传短信", new OnClickListener() {
            @Override
            public void onClick(View v) {
                HeaderViewRightDropdownView.dismiss();
                Intent intent = new Intent();
                intent.setClass(getActivity(), AllContactBackupNewActivity.class);
                intent.putExtra("extra_backup_operation", SyncMetadata.SyncType.UPLOAD_SMS.getDesc());
                startActivity(intent);
            }
        });
        HeaderViewRightDropdownView.appendChild(0, "下载短信", new OnClickListener() {
            @Override
            public void onClick(View v) {
                HeaderViewRightDropdownView.dismiss();
                Intent intent = new Intent();
                intent.setClass(getActivity(), AllContactBackupNewActivity.class);
                intent.putExtra("extra_backup_operation", SyncMetadata.SyncType.DOWNLOAD_SMS.getDesc());
                startActivity(intent);
            }
        });
        HeaderViewRightDropdownView.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                HeaderViewRightDropdownView.dismiss();
            }
        });
        HeaderViewRightDropdownView.popupWindwShowing(MiddleViewDropdownView.Position.TOP_CONTACT_HEADER_RIGHT_MENU);
    }

    // 选择短信分类下拉框(所有短信，未读短信，收藏夹)
    private void setSelectGroupPopWindow(final MessageListViewAdapter adapter) {
        final HeaderViewPanel panel = adapter.getModel().getHeaderViewPanel();
        panel.getMiddleView().setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (middleViewDropdownView != null) {
                    middleViewDropdownView.dismiss();
                }
                // The arrow icon flips while the dropdown is open; the dismiss listener below
                // flips it back.
                panel.getMiddleImage().setImageResource(R.drawable.icon_down_top);
                middleViewDropdownView = new MiddleViewDropdownView(getActivity(), panel.getMiddleView(), false, false, false);
                // 所有的
                middleViewDropdownView.appendChild(R.drawable.ic_call_dropdown_all, MessageSort.ALL.getDesc(), new OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        tempAdapter.getModel().getNoMessageText().setText("暂无短信记录");
                        panel.setMiddleView("短信", R.drawable.icon_down);
                        refresh(MessageSort.ALL);
                        tempAdapter.currentListIndex = 0;
                    }

                    private void refresh(MessageSort messageSort) {
                        middleViewDropdownView.dismiss();
                        // The fragment field and adapter.sort must be set together, since
                        // refreshList reads both.
                        sort = messageSort;
                        adapter.setSearch(true);
                        adapter.sort = messageSort;
                        refreshList(adapter);
                    }
                });
                // 未读

                middleViewDropdownView.appendChild(R.drawable.ic_call_dropdown_all, MessageSort.UNREAD.getDesc(), new OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        panel.setMiddleView(MessageSort.UNREAD.getDesc(), R.drawable.icon_down);
                        tempAdapter.getModel().getNoMessageText().setText("无" + MessageSort.UNREAD.getDesc());
                        refresh(MessageSort.UNREAD);
                        tempAdapter.currentListIndex = 0;
                    }

                    private void refresh(MessageSort messageSort) {
                        middleViewDropdownView.dismiss();
                        sort = messageSort;
                        adapter.setSearch(true);
                        adapter.sort = messageSort;
                        refreshList(adapter);
                    }
                });
                // 收藏夹
                middleViewDropdownView.appendChild(R.drawable.ic_call_dropdown_all, MessageSort.FAVORITE.getDesc(), new OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        panel.setMiddleView(MessageSort.FAVORITE.getDesc(), R.drawable.icon_down);
                        tempAdapter.getModel().getNoMessageText().setText("无" + MessageSort.FAVORITE.getDesc());
                        refresh(MessageSort.FAVORITE);
                        tempAdapter.currentListIndex = 0;
                    }

                    private void refresh(MessageSort messageSort) {
                        middleViewDropdownView.dismiss();
                        sort = messageSort;
                        adapter.setSearch(true);
                        adapter.sort = messageSort;
                        refreshList(adapter);
                    }
                });
                middleViewDropdownView.setOnDismissListener(new PopupWindow.OnDismissListener() {

                    @Override
                    public void onDismiss() {
                        panel.getMiddleImage().setImageResource(R.drawable.icon_down);
                    }
                });
                middleViewDropdownView.popupWindwShowing(MiddleViewDropdownView.Position.BOTTOM_CENTER_SEARCH_HISTORY);
            }
        });
    }

    /**
     * Saves the scroll position on pause so a return can be matched against it.
     */
    @Override
    protected void doPause(MessageListViewAdapter adapter) {
        super.doPause(adapter);
        logger.debug("%s", "doPause view...");
        adapter.currentListIndex = adapter.getModel().getSmsList().getFirstVisiblePosition();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        logger.debug("MessageView onCreateView============");
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        logger.debug("MessageView onDestroyView============");
    }

    /**
     * Closes the last cursor if it is still open and stops listening for message changes.
     * onViewCreated must have run first, since unregObserver uses the container it created.
     */
    @Override
    public void onDetach() {
        super.onDetach();
        if (dataCursor != null) {
            if (!dataCursor.isClosed()) {
                dataCursor.close();
            }
        }
        unregObserver();
        logger.debug("MessageView onDetachView============");
    }

    /**
     * 跳转到新建联系人页面
     */
    private void goToContactEditActivity(String number, int flag) {
        Contact c = new Contact();
        c.getPhones().add(new Phone(new Category(Phone.Type.MOBILE.getValue(), ""), number));
        Intent intent = new Intent(getActivity(), ContactEditActivity.class);
        intent.putExtra("CONTACT", c);
        intent.putExtra("FLAG", flag);
        startActivity(intent);
    }

    /**
     * 未登录天翼帐号时弹出引导用户登录的对话框
     */
    protected void createLoginAccountDialog(final MessageListViewAdapter adapter) {
        DialogFactory.createMessageDialog(
                getActivity(),
                0,
                "登录天翼帐号",
                getResources().getString(R.string.login_account_dialog_message),
                "立即登录",
                "取消",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        preferenceKeyManager.getAccountSettings().syncAccount().set(null);
                        CoreManagerFactory.getInstance().getPimNotifyManager().changed(Notify.Event.ACCOUNT_CHANGED, null);
                        Intent loginIntent = new Intent(getActivity(), SecurityLoginActivity.class);
                        startActivity(loginIntent);
                    }
                },
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }
        ).show();
    }

    /**
     * 判断当前 Activity是否在顶层运行
     */
    private boolean isTopActivity() {
        boolean isTop = false;
        ActivityManager am = (ActivityManager) getActivity().getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningTaskInfo> run = am.getRunningTasks(1);
        if (run != null) {
            String currentActivity = null;
            if (run.size() > 0) {
                currentActivity = run.get(0).topActivity.getClassName();
                if (currentActivity.contains("PimHomeActivity")) {
                    isTop = true;
                }
            }
        }
        return isTop;
    }

    /**
     * 同步前先判断是否已登录帐号,子类实现具体的同步操作
     */
    private abstract class SyncLauncherTemplate {
        MessageListViewAdapter adapter;

        public SyncLauncherTemplate(MessageListViewAdapter adapter) {
            this.adapter = adapter;
        }

        protected abstract void doRun();

        protected final void execute() {
            launcherPim2Account();
        }

        private final void launcherPim2Account() {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    if (accountManager.hasAccount() == null) {
                        createLoginAccountDialog(adapter);
                    } else {
                        doRun();
                    }
                }
            });
        }
    }

    /**
     * Only request code 80, the return from the app settings page, is handled. It sets
     * permissionStatus from a fresh permission check, and the resume that follows loads the list
     * when it is true.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 80) {
            logger.debug("#### resultCode:" + resultCode);
            if (PermissionHelper.checkSelfPermissions(smsPermissions, getActivity())) {
                permissionStatus = true;
            } else {
                permissionStatus = false;
            }
        }
    }

    /**
     * 短信变更监听事件类
     */
    private class SMSNotifyListener implements NotifyListener {
        private MessageListViewAdapter adapter;

        public SMSNotifyListener(MessageListViewAdapter adapter) {
            this.adapter = adapter;
        }

        @Override
        public void onChanged(Notify notify) {
            if (notify.getEvent().name().equals("MESSAGE_CHANGED")) {
                //更新isWorking为false，让短信能重新查询cache,查询的cache后自动调用refreshList方法刷新短信列表列表
                cacheManager.updateMessageIsRunning();
            }
        }
    }
}
