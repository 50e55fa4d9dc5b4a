/*
 * Shows the phone's SMS conversations as a list, with a filter for all, unread or starred
 * messages, a header row for notification-type threads, and header actions for search, batch
 * delete, upload/download and composing. refreshList loads the list: it queries MessageManager for
 * the cursor that matches adapter.sort and binds it to the adapter on the UI thread. refreshList
 * is run from the download sync-end listener and from onActivityResult when READ_SMS is granted
 * after returning from the settings screen. A ContentObserver on the threads URI turns provider
 * changes into MESSAGE_CHANGED events on PimNotifyManager, and SMSNotifyListener reacts to them by
 * asking CacheManager to update its message cache. The CacheManager completion callback, the
 * filter menu, the delete action and permission checks all call requestSMSPermissions.
 */
package com.evlevio.pim.activity.message;

import android.Manifest;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.evlevio.pim.PimApplication;
import com.evlevio.pim.PimHomeActivity;
import com.evlevio.pim.R;
import com.evlevio.pim.activity.setting.WebViewActivity;
import com.evlevio.pim.activity.MessageNewActivity;
import com.evlevio.pim.activity.setting.sync.AllContactBackupNewActivity;
import com.evlevio.pim.activity.setting.sync.SyncHomeActivity;
import com.evlevio.pim.core.CoreManagerFactory;
import com.evlevio.pim.core.IConstant;
import com.evlevio.pim.core.manager.CacheManager;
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
import com.evlevio.pim.core.view.FragmentView;
import com.evlevio.pim.foundation.lang.Closure;
import com.evlevio.pim.foundation.lang.listener.NotifyListener;
import com.evlevio.pim.foundation.lang.log.Log;
import com.evlevio.pim.foundation.lang.model.Notify;
import com.evlevio.pim.foundation.lang.model.NotifyListenerContainer;
import com.evlevio.pim.foundation.lang.model.Pair;
import com.evlevio.pim.foundation.lang.model.Theme;
import com.evlevio.pim.foundation.lang.model.TimeSpan;
import com.evlevio.pim.foundation.lang.model.contact.SyncMetadata;
import com.evlevio.pim.foundation.lang.model.message.MessageInfo;
import com.evlevio.pim.foundation.lang.model.message.MessageSort;
import com.evlevio.pim.foundation.lang.model.message.MessageThread;
import com.evlevio.pim.foundation.lang.net.Connection;
import com.evlevio.pim.foundation.lang.sqlite.CursorTemplate;
import com.evlevio.pim.foundation.lang.utils.ContactUtils;
import com.evlevio.pim.foundation.lang.utils.DateUtils;
import com.evlevio.pim.foundation.lang.utils.DensityUtil;
import com.evlevio.pim.foundation.lang.utils.DeviceUtils;
import com.evlevio.pim.foundation.lang.utils.ToastTool;
import com.evlevio.pim.job.CommonMethodJob;
import com.evlevio.pim.job.LongClickMenuJob;
import com.evlevio.pim.manager.SynProgressBarManager;
import com.evlevio.pim.manager.SyncLauncher;
import com.evlevio.pim.ui.SecurityLoginActivity;
import com.evlevio.pim.ui.adapter.message.MessageList2ViewAdapter;
import com.evlevio.pim.ui.view.HeaderViewPanel;
import com.evlevio.pim.ui.view.MiddleViewDropdownView;
import com.evlevio.pim.ui.view.PermissionConstrainView;
import com.evlevio.pim.ui.view.dialog.AgreeDianhuabangPravicyDialog;
import com.evlevio.pim.ui.view.dialog.DialogFactory;

/**
 * The generic argument ties the base class to MessageList2ViewAdapter, which holds the view model
 * (header panel, list, empty-state layouts) that every method here reaches through
 * adapter.getModel().
 */
public class MessageListFragment2 extends FragmentView<MessageList2ViewAdapter>{

    /**
     * Set only in onActivityResult, from a fresh READ_SMS check made after the app-settings screen
     * returns.
     */
    private boolean permissionStatus;

    /**
     * Second reference to the same adapter object that initalizeAdapter returns; listeners and
     * callbacks use it and the inherited adapter field interchangeably.
     */
    private MessageList2ViewAdapter tempAdapter;

    /**
     * Event bus shared with the content observer and SMSNotifyListener; MESSAGE_CHANGED travels
     * through it from the observer to the listener.
     */
    private PimNotifyManager pimNotifyManager = CoreManagerFactory.getInstance().getPimNotifyManager();
    private MessageManager SMSManager=CoreManagerFactory.getInstance().getMessageManager();
    private CacheManager cacheManager=CoreManagerFactory.getInstance().getCacheManager();
    private PimAccountManager accountManager=CoreManagerFactory.getInstance().getAccountManager();
    private SyncDataManager syncDataManager=CoreManagerFactory.getInstance().getSyncDataManager();

    private PreferenceKeyManager preferenceKeyManager= CoreManagerFactory.getInstance().getPreferenceKeyManager();

    /**
     * Both objects are created together in regObserver and cleared together in unregObserver, so
     * the same container instance is used to register and to unregister.
     */
    private SMSNotifyListener smsNotifyListener;
    private NotifyListenerContainer notifyListenerContainer;
    /**
     * The ContentObserver is built with this handler, so its onChange callbacks are posted to the
     * looper of the thread that created the fragment.
     */
    private Handler handler=new Handler();
    private Log logger = Log.build(MessageListFragment2.class);
    /**
     * Cursor of notification-type threads, refilled on each completed refreshList; when it has
     * rows and the filter is ALL, its first row feeds the header label.
     */
    private Cursor notificationMsgThreadsCursor;
    /**
     * Kept as a field so doDestory can unregister the same observer instance that
     * registerContentObserver registered.
     */
    private ContentObserver smsContentObserver;
    /**
     * Filter dropdown under the header title; any open instance is dismissed before a new one is
     * built, so at most one is shown.
     */
    private MiddleViewDropdownView middleViewDropdownView;
    /**
     * Upload/download popup for the header's right button, replaced on every click in
     * setupRightPopupView.
     */
    private MiddleViewDropdownView HeaderViewRightDropdownView;
    private Dialog loadingDialog;
    private LongClickMenuJob longClickMenuJob;

    /**
     * Fragment-side copy of the filter, changed together with adapter.sort in the filter menu's
     * refresh helper. refreshList picks its query from adapter.sort, while the notification header
     * and the batch-delete extra read this field, so the two must stay equal.
     */
    private MessageSort sort=MessageSort.ALL;
    /**
     * Request code passed to startActivityForResult when opening the multi-choose screen for batch
     * deletion.
     */
    private static final int BATCH_OPERATION = 30;
    private ToastTool toastTool;

    /**
     * Guards the agreement dialog so it is built and shown at most once per fragment instance,
     * even when the preference is not yet set.
     */
    private boolean hasShowDianhuabangPermissionDialog = false;
    private PimHomeActivity homeActivity;
    @Override
    protected MessageList2ViewAdapter initalizeAdapter() {
        // The adapter starts with no cursor; data arrives later through listViewDatabind in
        // refreshList.
        MessageList2ViewAdapter messageList2ViewAdapter = new MessageList2ViewAdapter(getActivity(),null);
        toastTool=ToastTool.getToast(getActivity());
        // The home activity is kept so doResume can show its tab widget; it comes from a static
        // getter, not from getActivity().
        homeActivity = PimHomeActivity.getHomeActivity();
        // One loading dialog is reused by every refreshList call: shown in prepare and dismissed
        // once the cursor is bound.
        loadingDialog = DialogFactory.createLoadingDialog(getActivity(), "正在加载短信列表，请稍后...");
        longClickMenuJob = new LongClickMenuJob(CommonMethodJob.SceneType.MESSAGE, this.getActivity());

        // syncLauncher has to exist before createDownloadSmsListener, reached from setupListeners
        // in doCreate, installs its sync-end listener.
        syncLauncher=new SyncLauncher(getActivity(),new SynProgressBarManager());
        tempAdapter = messageList2ViewAdapter;

        return messageList2ViewAdapter;
    }

    @Override
    protected void doCreate(Bundle savedInstanceState, MessageList2ViewAdapter adapter) {
        // setup, theme and initView run before setupListeners, because the listeners are attached
        // to views that initView is expected to build.
        adapter.setup();
        adapter.setTheme(new Theme());
        logger.debug("#### MessageList2 doCreate ");
        adapter.initView(getActivity());
        // The adapter filter starts at ALL, matching the initial value of the fragment's sort
        // field.
        adapter.sort = MessageSort.ALL;
        setupListeners();
        // The observer is registered once per creation and unregistered in doDestory.
        registerContentObserver();

    }

    private void registerContentObserver(){

        // Anonymous observer that forwards every provider change to the event bus instead of
        // reloading the list directly.
        smsContentObserver =new ContentObserver(handler){

            @Override
            public void onChange(boolean selfChange) {
                super.onChange(selfChange);
                // A null payload is sent; SMSNotifyListener looks only at the event name.
                pimNotifyManager.changed(Notify.Event.MESSAGE_CHANGED,null);
            }
        };

        // notifyForDescendants is true, so changes to URIs below the threads URI, such as a single
        // thread, also trigger onChange.
        getActivity().getContentResolver().registerContentObserver(IConstant.Message.THREADS_URI,true,smsContentObserver);
    }
    @Override
    protected void doResume(MessageList2ViewAdapter adapter) {
        super.doResume(adapter);
        // Static field on the application set to 2 each time this fragment resumes.
        PimApplication.currentNumber=2;
        // 显示下方的TabWidget
        homeActivity.getTabHost().getTabWidget().setVisibility(View.VISIBLE);
        logger.debug("cacheManger set callback=============");
        // The callback is replaced on every resume and cleared in doDestory, so CacheManager holds
        // a reference to this fragment only while it is alive.
        cacheManager.setMessgecallback(new ICallback<Object>() {
            @Override
            public void prepare() {

            }
            @Override
            public void complete(Object result) {
                logger.debug("#### MessageCallback on complete...");

                if(MessageListFragment2.this!=null){
                    requestSMSPermissions();
                }


            }
        });


        // The settings row in the title is shown only while this app is not the default SMS app,
        // and hidden once it is.
        if(!DeviceUtils.isDefaultMessageApp(getActivity())) {
            adapter.title_setting_relative.setVisibility(View.VISIBLE);
        }else {
            adapter.title_setting_relative.setVisibility(View.GONE);
        }

        requestSMSPermissions();

    }
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        logger.debug("MessageList2 onViewCreated");

        // The notify listener is registered when the view is created and removed in onDetach,
        // separately from the content observer's lifecycle.
        regObserver();


    }

    @Override
    public void onDetach() {
        super.onDetach();
        logger.debug("MessageList2 onDetach");
        // unregObserver passes notifyListenerContainer to unregisterListener before nulling it, so
        // it relies on regObserver having run first.
        unregObserver();


    }

    @Override
    protected void doDestory(MessageList2ViewAdapter adapter) {
        super.doDestory(adapter);
        // Clearing the callback stops a late cache completion from reaching this fragment after
        // destruction.
        cacheManager.setMessgecallback(null);
        // Releases the observer registered in registerContentObserver; without this, provider
        // changes would keep posting events after the fragment is gone.
        getActivity().getContentResolver().unregisterContentObserver(smsContentObserver);
    }

    /**
     * Bridges MESSAGE_CHANGED events from the event bus to a message-cache update.
     */
    private class SMSNotifyListener implements NotifyListener {
        @Override
        public void onChanged(Notify notify) {
            MessageListFragment2.this.logger.debug("Notify Event Name:%s",notify.getEvent().name());
            // The event is compared by its enum name as a string, so renaming the constant would
            // silently stop the cache update.
            if(notify.getEvent().name().equals("MESSAGE_CHANGED")){
                // The listener does not rebind the list; the update goes to CacheManager, whose
                // message callback was set in doResume.
                cacheManager.updateMessageIsRunning();

            }

        }
    }

    /**
     * Synchronized on the fragment; it only delegates to requestSMSPermissions.
     */
    private synchronized void safeRefreshList() {
        requestSMSPermissions();


    }


    /**
     * Three-stage background job: prepare warms the recipient cache and shows the dialog, run
     * queries by filter, onComplete binds the result and updates the notification header.
     */
    private synchronized void refreshList() {

        logger.debug("#### MessageList2 refreshlist execute!");
        new Runner<Object>(new BackgroundJob<Object>() {

            @Override
            public void prepare(Runner.Info info) {

                // The recipient cache is filled only when it is empty, so repeated refreshes don't
                // rebuild it.
                if(cacheManager.getNotificationRecipients().size()==0){
                    cacheManager.updateRecipientCache();
                }
                // The dialog is shown via runOnUiThread because prepare may run off the UI thread.
                getActivity().runOnUiThread(new Runnable() {

                    @Override
                    public void run() {
                        loadingDialog.show();
                    }

                });
            }

            @Override
            public Object run(Runner.Info info) {
                try {
                    // Favorite returns a cursor of starred messages, whose rows carry MessageInfo
                    // tags, while unread and all return thread cursors with MessageThread tags;
                    // the click handlers rely on this difference.
                    if(adapter.sort==MessageSort.FAVORITE){
                        return SMSManager.searchFavoriteMessage();
                    }else if(adapter.sort==MessageSort.UNREAD){
                        return SMSManager.findUnreadThreads();
                    } else{
                        return SMSManager.findThreads(false);

                    }
                }catch (Exception e){
                    // A failed query is only printed; null is returned and then bound to the
                    // adapter as the cursor.
                    e.printStackTrace();

                }
                return null;
            }

            @Override
            public void onComplete(Runner.Info info, Object result) {

                // The cast matches run(), which only ever returns a Cursor or null.
                final Cursor threadCursor = (Cursor) result;
                // Passing true to findThreads selects notification-type threads, the set that the
                // header label summarizes, distinct from findThreads(false) used for the main
                // list.
                notificationMsgThreadsCursor=SMSManager.findThreads(true);
                getActivity().runOnUiThread(new Runnable() {

                    @Override
                    public void run() {
                        loadingDialog.dismiss();
                        adapter.listViewDatabind(threadCursor);
                        // The notification header appears only in the ALL filter and only when at
                        // least one notification thread exists; unread and favorite views never
                        // show it.
                        if(notificationMsgThreadsCursor!=null && notificationMsgThreadsCursor.getCount()>0 && sort==MessageSort.ALL){
                            logger.debug("#### 发现通知类短信！！！");
                            setNotificationMsgLabel(notificationMsgThreadsCursor);
                        }else {
                            // Otherwise the label is hidden and removed as a list header, which
                            // lets setNotificationMsgLabel add it again later when its header
                            // count is zero.
                            tempAdapter.getModel().getNotificationMsgLabel().setVisibility(View.GONE);
                            tempAdapter.getModel().getSmsList().removeHeaderView(tempAdapter.getModel().getNotificationMsgLabel());
                        }

                    }
                });

            }

        }).execute();

    }
    private void setupListeners() {


        // Every header button below is wired from this panel; the left button opens sync, the
        // right buttons search, batch delete and show the upload/download popup.
        HeaderViewPanel headerViewPanel = adapter.getModel().getHeaderViewPanel();

        //导入短信
        headerViewPanel.getLeftView().setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // Page type 1 is passed as an extra to SyncHomeActivity.
                Intent intent = new Intent(getActivity(), SyncHomeActivity.class);
                intent.putExtra("sync_view_page_type",
                        1);
                startActivity(intent);
            }
        });
        //选择过滤条件
        setSelectGroupPopWindow(adapter);
        //消息搜索
        headerViewPanel.getRightNextView().setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Search opens only when READ_SMS is already granted; otherwise
                // requestSMSPermissions is called and no screen opens.
                if(PermissionHelper.checkSelfPermissions(smsPermissions,getActivity())){
                    Intent intent = new Intent();
                    intent.setClass(getActivity(), MessageSearchActivity.class);
                    startActivity(intent);
                }else {
                    requestSMSPermissions();
                }

            }
        });
        //批量删除
        headerViewPanel.getRightThreeView().setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if(PermissionHelper.checkSelfPermissions(smsPermissions,getActivity())){
                    // The batch screen opens only when the same non-notification thread query used
                    // for the ALL list has rows; otherwise a toast reports that non-notification
                    // SMS is empty.
                    if(SMSManager.findThreads(false).getCount()>0) {
                        Intent intent = new Intent();
                        intent.setClass(getActivity(),
                                MessageMultiChooseActivity.class);
                        intent.putExtra("extra_message_sort",
                                sort.getDesc());
                        // Started for a result with request code BATCH_OPERATION, and the current
                        // filter's description goes along as an extra.
                        startActivityForResult(intent,
                                BATCH_OPERATION);
                    }
                    else {
                        toastTool.showMessage("非通知类短信为空");

                    }
                }else {
                    requestSMSPermissions();
                }

            }
        });
        //点击右边popup，弹出短信导入导出
        headerViewPanel.getRightView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The upload/download popup is built only when READ_SMS is granted.
                if(PermissionHelper.checkSelfPermissions(smsPermissions,getActivity())) {

                    setupRightPopupView();

                }else {
                    requestSMSPermissions();
                }
            }
        });

        //点击写一条短信
        tempAdapter.getModel().getWriteSmsLayout().setOnClickListener(new View.OnClickListener() {
                                                         // Composing needs this app to be the default SMS
                                                         // app; if it isn't, the system prompt to change the
                                                         // default is raised instead of opening the compose
                                                         // screen.
                                                         public void onClick(View amin) {

                                                             //检查本应用是否为默认短信程序
                                                             if(!DeviceUtils.isDefaultMessageApp(getActivity())) {
                                                                 //invoke system dialog
                                                                 DeviceUtils.setDefaultMessageApp(getActivity());
                                                             }else {
                                                                 Intent intent = new Intent();
                                                                 intent.setClass(getActivity(), MessageNewActivity.class);
                                                                 startActivity(intent);
                                                             }

                                                         }
                                                     }
        );

        //点击短信记录进入短信详情界面
        tempAdapter.getModel().getSmsList().setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                //记录listview当前的index值
                tempAdapter.currentListIndex = tempAdapter.getModel().getSmsList().getFirstVisiblePosition();

                // The view tag decides the target: a MessageThread opens the conversation, a
                // MessageInfo (favorite filter) opens the starred-message detail, and any other
                // tag does nothing.
                if (view.getTag() instanceof MessageThread) {
                    MessageThread thread = (MessageThread) view.getTag();

                    Intent intent = new Intent();

                    // The span only measures how long it takes to build the intent, for the debug
                    // log below.
                    TimeSpan span = new TimeSpan();
                    span.start();


                    intent.setClass(getActivity(),
                            MessageConversationActivity.class);

                    intent.putExtra("MessageThread", thread);
                    logger.debug("TreadID: %d on click...."
                            + thread.getId());
                    span.finish();
                    logger.debug("####Message click to conversation cost:"
                            + span.getLasted());
                    startActivity(intent);


                } else if (view.getTag() instanceof MessageInfo) {
                    logger.debug("message info onclick....");
                    // In the favorite filter the rows carry MessageInfo objects, which are passed
                    // whole to MessageFavoriteActivity.
                    MessageInfo messageInfo = (MessageInfo) view.getTag();
                    // to starred detail
                    Intent intent = new Intent();
                    intent.setClass(getActivity(),
                            MessageFavoriteActivity.class);
                    intent.putExtra("MessageFavorite", messageInfo);
                    startActivity(intent);
                }

            }
        });

        //短信长按菜单的点击函数接口
        tempAdapter.getModel().getSmsList().setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {

            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                //记录listview当前的index值


                tempAdapter.currentListIndex = tempAdapter.getModel().getSmsList().getFirstVisiblePosition();
                // The long-press menu is offered only outside the favorite filter, because only
                // there do row tags hold MessageThread objects that the cast below needs.
                if (tempAdapter.sort != MessageSort.FAVORITE) {

                    // The phone number for the menu is taken from the thread through ContactUtils.
                    MessageThread messageThread = (MessageThread) view.getTag();
                    String number = ContactUtils.getPhoneNumber(messageThread);
                    // The closure receives the chosen menu action as a pair of method type and a
                    // string value.
                    longClickMenuJob.launcher(number, null, messageThread, new Closure<Pair<CommonMethodJob.MethodType, String>>() {

                        @Override
                        public boolean execute(Pair<CommonMethodJob.MethodType, String> result) {

                            CommonMethodJob.MethodType type = result.getKey();
                            // A delete calls requestSMSPermissions; a number edit before calling
                            // hands the edited number to the home activity and switches to tab 0.
                            if (CommonMethodJob.MethodType.MESSAGE_DELETE == type) {
                                requestSMSPermissions();
                            } else if (CommonMethodJob.MethodType.NUMBER_MODIFY_BEFORE_CALL == type) {
                                // This local shadows the homeActivity field and fetches the same
                                // static instance again.
                                PimHomeActivity homeActivity = PimHomeActivity.getHomeActivity();
                                homeActivity.setCallPhone(result.getValue());
                                homeActivity.getTabHost().setCurrentTab(0);
                            }
                            return true;
                        }
                    });

                }

                // Returns true even in the favorite filter, so the long press is consumed and no
                // item click follows it.
                return true;
            }
        });


        // Wired last, after the header and list listeners, using the syncLauncher made in
        // initalizeAdapter.
        createDownloadSmsListener(adapter);


    }




    /**
     * Fills the notification header from the notification thread cursor and adds it as a list
     * header if the list has none.
     */
    private void setNotificationMsgLabel(final Cursor notificationMsgThreadsCursor){

        View notificationMsgLabel=adapter.getModel().getNotificationMsgLabel();
        // A one-element array lets the anonymous closure write its result, because Java lets inner
        // classes change only effectively-final locals through such a holder.
        final MessageThread[] latestNotificationMsgThread = new MessageThread[1];
        // CursorTemplate.one runs the closure on one row; the date and snippet below come from
        // that thread.
        CursorTemplate.one(notificationMsgThreadsCursor, new Closure<Cursor>() {
            @Override
            public boolean execute(Cursor cursor) {
                latestNotificationMsgThread[0] =SMSManager.threadCursorToMessageThread(notificationMsgThreadsCursor);
                return true;
            }
        });

        // Title, left icon, date, snippet and arrow are all set visible on each call, since
        // refreshList may have hidden the label before.
        notificationMsgLabel.setVisibility(View.VISIBLE);
        adapter.getModel().getNotificationMsgText().setText("通知类短信");
        adapter.getModel().getNotificationMsgLableLeftIcon().setVisibility(View.VISIBLE);
        adapter.getModel().getNotificationMsgLableLeftIcon().setBackgroundResource(R.drawable.message_list_notify_icon);
        adapter.getModel().getNotificationMsgText().setVisibility(View.VISIBLE);
        adapter.getModel().getNotificationMsgLastDate().setText(DateUtils.getTimeLabelForSms(latestNotificationMsgThread[0].getTime()));
        adapter.getModel().getDescription().setText((latestNotificationMsgThread[0].getSnippet()));
        adapter.getModel().getArrow().setVisibility(View.VISIBLE);


        //显示未读通知短信数目
        Cursor cursor=SMSManager.findUnreadItem(true);
        // A separate unread query over notification items supplies the badge count; that cursor is
        // closed right after counting.
        int unreadItemCount=cursor.getCount();
        cursor.close();
        // With zero unread the badge is INVISIBLE, not GONE, so it still takes up its layout
        // space.
        adapter.getModel().getNotificationMsgNewMsg().setVisibility(unreadItemCount>0?View.VISIBLE:View.INVISIBLE);

        LinearLayout.LayoutParams params;
        // 按未读数的位数调整气泡大小
        if(unreadItemCount>=100) {
            // The badge grows with the digits: 100 or more shows "99+" at 21dp, 10 to 99 shows the
            // number at 18dp (for example 42 gives "42"), and 0 to 9 uses 16dp.
            params = new LinearLayout.LayoutParams(DensityUtil.getPx(getActivity(), 21), DensityUtil.getPx(getActivity(), 21));
            adapter.getModel().getNotificationMsgNewMsg().setLayoutParams(params);
            adapter.getModel().getNotificationMsgNewMsg().setText("99+");

        }else if(unreadItemCount<100 && unreadItemCount>=10){
            // Holds two-digit counts, as the previous branch already took values of 100 and up.
            params = new LinearLayout.LayoutParams(DensityUtil.getPx(getActivity(), 18), DensityUtil.getPx(getActivity(), 18));
            adapter.getModel().getNotificationMsgNewMsg().setLayoutParams(params);
            adapter.getModel().getNotificationMsgNewMsg().setText(String.valueOf(unreadItemCount));

        }else {
            // Also covers zero, which is sized and labeled "0" but left invisible by the line
            // above.
            params = new LinearLayout.LayoutParams(DensityUtil.getPx(getActivity(), 16), DensityUtil.getPx(getActivity(), 16));
            adapter.getModel().getNotificationMsgNewMsg().setLayoutParams(params);
            adapter.getModel().getNotificationMsgNewMsg().setText(String.valueOf(unreadItemCount));
        }

        // A tap on the header opens the dedicated notifications screen instead of a single
        // conversation.
        notificationMsgLabel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent();
                intent.setClass(getActivity(),MessageNotificationsActivity.class);
                startActivity(intent);

            }
        });

        // The label is added only when the list has no header, so repeated refreshes don't add it
        // twice; this assumes the label is the list's only header.
        if (adapter.getModel().getSmsList().getHeaderViewsCount() == 0) {
            adapter.getModel().getSmsList().addHeaderView(notificationMsgLabel);

        }

    }

    /**
     * Listens only for MESSAGE_CHANGED; NOT_FILTER mode is passed in the container.
     */
    private void regObserver() {
        smsNotifyListener = new SMSNotifyListener();
        notifyListenerContainer = new NotifyListenerContainer(
                Notify.Mode.NOT_FILTER, smsNotifyListener);
        // Paired with unregisterListener in unregObserver, which must get this same container.
        pimNotifyManager.registerListener(Notify.Event.MESSAGE_CHANGED,
                notifyListenerContainer);

    }

    /**
     * Releases the listener added in regObserver; called from onDetach.
     */
    private void unregObserver() {

        pimNotifyManager.unregisterListener(Notify.Event.MESSAGE_CHANGED,
                notifyListenerContainer);
        // Nulling both fields lets the next regObserver start fresh.
        smsNotifyListener = null;
        notifyListenerContainer = null;
    }

    /**
     * Builds a new upload/download popup on each click after dismissing any earlier one.
     */
    private void setupRightPopupView() {

        // Dismissing the earlier popup first keeps two menus from being open over the header at
        // once.
        if (HeaderViewRightDropdownView != null) {
            HeaderViewRightDropdownView.dismiss();
        }
        // Anchored to the header's right view; the three false flags are passed straight to the
        // dropdown constructor.
        HeaderViewRightDropdownView = new MiddleViewDropdownView(
                getActivity(),
                adapter.getModel().getHeaderViewPanel().getRightView(),
                false, false, false);
        // Both entries open AllContactBackupNewActivity and differ only in the backup operation
        // extra: upload SMS here, download SMS in the next entry.
        HeaderViewRightDropdownView.appendChild(0, "上传短信",
                new android.view.View.OnClickListener() {

                    @Override
                    public void onClick(View v) {

                        HeaderViewRightDropdownView.dismiss();

                        Intent intent = new Intent();

                        intent.setClass(getActivity(),
                                AllContactBackupNewActivity.class);

                        intent.putExtra(
                                "extra_backup_operation",
                                SyncMetadata.SyncType.UPLOAD_SMS
                                        .getDesc());


                        startActivity(intent);

                    }
                });
        // The download entry passes the DOWNLOAD_SMS description as its operation.
        HeaderViewRightDropdownView.appendChild(0, "下载短信",
                new android.view.View.OnClickListener() {

                    @Override
                    public void onClick(View v) {

                        HeaderViewRightDropdownView.dismiss();

                        Intent intent = new Intent();

                        intent.setClass(getActivity(),
                                AllContactBackupNewActivity.class);

                        intent.putExtra(
                                "extra_backup_operation",
                                SyncMetadata.SyncType.DOWNLOAD_SMS
                                        .getDesc());


                        startActivity(intent);

                    }
                });

        // The dismiss listener calls dismiss on the same popup again.
        HeaderViewRightDropdownView
                .setOnDismissListener(new PopupWindow.OnDismissListener() {


                    @Override
                    public void onDismiss() {

                        HeaderViewRightDropdownView.dismiss();
                    }
                });
        // Shown at the position that MiddleViewDropdownView names for the top-right header menu.
        HeaderViewRightDropdownView
                .popupWindwShowing(MiddleViewDropdownView.Position.TOP_CONTACT_HEADER_RIGHT_MENU);

    }

    /**
     * Wires the header title so that tapping it opens a three-entry filter menu: all, unread,
     * starred.
     */
    private void setSelectGroupPopWindow(final MessageList2ViewAdapter adapter) {


        final HeaderViewPanel headerViewPanel = adapter.getModel().getHeaderViewPanel();
        headerViewPanel.getMiddleView()
                .setOnClickListener(new android.view.View.OnClickListener() {

                    // Shared by all three entries: closes the menu, sets both the fragment's and
                    // the adapter's filter to the same value, flags the adapter as searching and
                    // calls requestSMSPermissions.
                    private void refresh(MessageSort sort) {
                        middleViewDropdownView.dismiss();

                        MessageListFragment2.this.sort = sort;
                        // setSearch(true) is called before the filter changes, on every entry.
                        adapter.setSearch(true);
                        adapter.sort = sort;
                        requestSMSPermissions();
                    }

                    @Override
                    public void onClick(View v) {
                        // An earlier dropdown is dismissed before a new one is built, so repeated
                        // taps don't stack menus.
                        if (middleViewDropdownView != null) {
                            middleViewDropdownView.dismiss();
                        }
                        // The title arrow points up while the menu is open; the dismiss listener
                        // below turns it back down.
                        headerViewPanel.getMiddleImage()
                                .setImageResource(R.drawable.icon_down_top);

                        // A new dropdown is built on every tap, anchored to the title view.
                        middleViewDropdownView = new MiddleViewDropdownView(
                                getActivity(),
                                headerViewPanel.getMiddleView(), false, false, false);
                        middleViewDropdownView.appendChild(
                                R.drawable.ic_call_dropdown_all,
                                MessageSort.ALL.getDesc(),
                                new android.view.View.OnClickListener() {

                                    @Override
                                    public void onClick(View v) {
                                        // Each entry sets the empty-list text for its filter
                                        // before reloading; ALL shows that there are no SMS
                                        // records.
                                        tempAdapter.getModel().getNoMessageText().setText("暂无短信记录");
                                        headerViewPanel.setMiddleView(
                                                "短信",
                                                R.drawable.icon_down);

                                        MessageSort sort = MessageSort.ALL;

                                        refresh(sort);
                                        // The saved scroll index returns to 0 after a filter
                                        // change, so the new list is not restored to the old
                                        // position.
                                        tempAdapter.currentListIndex = 0;
                                    }
                                });
                        middleViewDropdownView
                                .appendChild(
                                        R.drawable.ic_call_dropdown_all,
                                        MessageSort.UNREAD
                                                .getDesc(),
                                        new android.view.View.OnClickListener() {

                                            @Override
                                            public void onClick(View v) {
                                                headerViewPanel.setMiddleView(
                                                        MessageSort.UNREAD.getDesc(),
                                                        R.drawable.icon_down);

                                                // The empty text is built as the unread filter
                                                // description prefixed with "无" (none).
                                                tempAdapter.getModel().getNoMessageText().setText("无" + MessageSort.UNREAD.getDesc());
                                                MessageSort sort = MessageSort.UNREAD;
                                                refresh(sort);
                                                tempAdapter.currentListIndex = 0;

                                            }
                                        });
                        middleViewDropdownView
                                .appendChild(
                                        R.drawable.ic_call_dropdown_all,
                                        MessageSort.FAVORITE
                                                .getDesc(),
                                        new android.view.View.OnClickListener() {

                                            @Override
                                            public void onClick(View v) {
                                                headerViewPanel.setMiddleView(
                                                        MessageSort.FAVORITE.getDesc(),
                                                        R.drawable.icon_down);
                                                tempAdapter.getModel().getNoMessageText().setText("无" + MessageSort.FAVORITE.getDesc());

                                                MessageSort sort = MessageSort.FAVORITE;

                                                refresh(sort);
                                                tempAdapter.currentListIndex = 0;
                                            }
                                        });

                        // Any way the menu closes, by item or by touch outside, the title arrow is
                        // reset to point down.
                        middleViewDropdownView
                                .setOnDismissListener(new android.widget.PopupWindow.OnDismissListener() {

                                    @Override
                                    public void onDismiss() {

                                        headerViewPanel.getMiddleImage()
                                                .setImageResource(
                                                        R.drawable.icon_down);
                                    }
                                });
                        middleViewDropdownView
                                .popupWindwShowing(MiddleViewDropdownView.Position.BOTTOM_CENTER_SEARCH_HISTORY);
                    }
                });

    }



    /**
     * Asks the user to log in before a sync; the adapter argument is not read.
     */
    protected void createLoginAccountDialog(MessageList2ViewAdapter adapter) {

        DialogFactory.createMessageDialog(
                getActivity(),
                0,
                "登录天翼帐号",
                getResources().getString(
                        R.string.login_account_dialog_message), "立即登录", "取消",
                new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // Logging in first clears the stored sync account and announces
                        // ACCOUNT_CHANGED, so listeners see no account before the login screen
                        // opens.
                        preferenceKeyManager.getAccountSettings().syncAccount().set(null);
                        CoreManagerFactory.getInstance()
                                .getPimNotifyManager()
                                .changed(Notify.Event.ACCOUNT_CHANGED, null);

                        // The login screen starts only after the account is cleared and the event
                        // sent.
                        startActivity(new Intent(getActivity(),
                                SecurityLoginActivity.class));

                    }
                }, new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        dialog.dismiss();
                    }
                }).show();

    }

    /**
     * Created in initalizeAdapter; shared by the download button and the sync-end listener.
     */
    private SyncLauncher syncLauncher;
    /**
     * Connects the empty-state download button to a DOWNLOAD_SMS sync and reloads the list when
     * any sync started by this launcher ends.
     */
    private void createDownloadSmsListener(final MessageList2ViewAdapter adapter) {

        // The end listener ignores the report and sync type and always calls refreshList.
        syncLauncher.setSyncEndListener(new SyncLauncher.SyncEndListener() {
            @Override
            public void end(SyncReport report, SyncMetadata.SyncType syncType) {
                logger.debug("下载短信完成，等待短信变更出发的Cache更新完成");
                // Reloads by the current filter after the download.
                refreshList();
            }
        });

        adapter.getModel().getDownloadSmsView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Downloading needs the app to be the default SMS app; otherwise the system prompt
                // to change the default is raised and no sync starts.
                if(DeviceUtils.isDefaultMessageApp(getActivity())) {

                    (new SyncLauncherTemplate(adapter) {
                        @Override
                        protected void doRun() {

                            // The empty-state layout is hidden before the sync starts so the list
                            // area can show progress and results.
                            this.adapter.getModel().getNoMessageLayout().setVisibility(View.GONE);

                            // The sync parameters come fresh from SyncDataManager on each launch.
                            syncLauncher.launch(SyncMetadata.SyncType.DOWNLOAD_SMS, syncDataManager.buildSyncParams());
                        }


                    }).execute();
                } else {
                    //invoke system dialog
                    DeviceUtils.setDefaultMessageApp(getActivity());

                }
            }
        });
    }


    /**
     * Template that runs a subclass's doRun only when an account is present, and shows the login
     * dialog otherwise.
     */
    private abstract class SyncLauncherTemplate {

        MessageList2ViewAdapter adapter;

        public SyncLauncherTemplate(MessageList2ViewAdapter adapter) {
            this.adapter = adapter;
        }

        /**
         * Final, so subclasses cannot skip the account check that launcherPim2Account performs.
         */
        protected final void execute() {

            launcherPim2Account();
        }

        private final void launcherPim2Account() {
            // The check is posted to the main looper, so the dialog and doRun run on the UI thread
            // whatever thread called execute.
            Handler handler = new Handler(Looper.getMainLooper());
            handler.post(new Runnable() {
                @Override
                public void run() {
                    // A null from hasAccount means no account: the login dialog is shown and doRun
                    // is skipped.
                    if(accountManager.hasAccount() == null) {
                        createLoginAccountDialog(adapter);
                    } else {
                        doRun();
                    }
                }
            });
        }


        protected abstract void doRun();
    }

    /**
     * Request code 80 is the one used by the settings button in showPermissionLimitView; other
     * codes go only to the superclass.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);

        // The result code is logged only, because the settings screen returns no useful result;
        // access is decided by checking READ_SMS again.
        if(requestCode == 80) {
            logger.debug("#### resultCode:"+resultCode);

            // Returning from settings with READ_SMS granted reloads the list right away; without
            // it, only permissionStatus is set to false.
            if(PermissionHelper.checkSelfPermissions(smsPermissions,getActivity())) {
                permissionStatus = true;
                refreshList();
            }else {
                permissionStatus = false;
            }

        }

    }

    /**
     * Replaces the empty-state content with a permission notice whose button opens this app's
     * settings page.
     */
    private void showPermissionLimitView() {
        System.out.println("#### showPermissionLimitView execute==============");
        // Old children are removed first, so calling this repeatedly leaves only one notice in the
        // layout.
        adapter.getModel().getNoMessageLayout().removeAllViews();
        PermissionConstrainView view = new PermissionConstrainView(adapter.getActivity());
        view.setPermissionDenyTxt("需要开启读取短信权限才能正常使用");
        view.getSettingBtn().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                // On API 9 and later the standard application-details settings action is used with
                // a package URI for this app.
                if (Build.VERSION.SDK_INT >= 9) {
                    intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                    intent.setData(Uri.fromParts("package", getActivity().getPackageName(), null));
                } else if (Build.VERSION.SDK_INT <= 8) {
                    // On API 8 and below an explicit settings component is opened with the package
                    // name passed as an extra.
                    intent.setAction(Intent.ACTION_VIEW);
                    intent.setClassName("com.android.settings", "com.android.setting.InstalledAppDetails");
                    intent.putExtra("com.android.settings.ApplicationPkgName", getActivity().getPackageName());
                }
                // Request code 80 brings the user back to onActivityResult, which checks READ_SMS
                // again.
                startActivityForResult(intent, 80);
            }
        });

        // The list and the compose button are hidden so that only the permission notice is
        // visible.
        adapter.getModel().getNoMessageLayout().setVisibility(View.VISIBLE);
        adapter.getModel().getAllMessageLayout().setVisibility(View.GONE);
        adapter.getModel().getWriteSmsLayout().setVisibility(View.GONE);
        adapter.getModel().getNoMessageLayout().addView(view.getView());


    }


    /**
     * The only permission the header actions check before they open search, batch delete or the
     * popup.
     */
    private String[] smsPermissions = new String[]{Manifest.permission.READ_SMS};

    private void requestSMSPermissions() {
    }

    /**
     * Shows the privacy-agreement dialog once, unless the stored preference already records
     * agreement.
     */
    private void dianhuabangPermissionDialog() {

        // The agreement flag is read from the intercept settings; once true, the dialog never
        // shows again.
        boolean hasGranted = preferenceKeyManager.getInterceptSetting().hasGrantedDHB().get();

        if (hasGranted) {
            return;
        }

        // Both the stored flag and the in-memory flag must allow it; cancelling leaves the
        // preference unset, so a new fragment instance may show the dialog again.
        if(!hasShowDianhuabangPermissionDialog){
            hasShowDianhuabangPermissionDialog = true;

            final AgreeDianhuabangPravicyDialog dianhuabangPravicyDialog = new AgreeDianhuabangPravicyDialog(getActivity());

            // Not cancelable, so only the two buttons close the dialog.
            dianhuabangPravicyDialog.setCancelable(false);
            dianhuabangPravicyDialog.show();

            dianhuabangPravicyDialog.getBtnCancel().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dianhuabangPravicyDialog.dismiss();
                }
            });

            dianhuabangPravicyDialog.getBtnConfirm().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only confirming stores the agreement; cancelling just dismisses.
                    preferenceKeyManager.getInterceptSetting().hasGrantedDHB().set(true);
                    dianhuabangPravicyDialog.dismiss();
                }
            });

            dianhuabangPravicyDialog.getTvMianze().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openMianzePolicy();
                }
            });

            dianhuabangPravicyDialog.getTvPrivacy().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openPivicyPolicy();
                }
            });
        }
    }

    /**
     * Opens the disclaimer page in WebViewActivity when a connection is available, and otherwise
     * asks the user to turn on the network.
     */
    private void openMianzePolicy() {
        if (Connection.checkConnection(getActivity())) {

            Intent intent = new Intent(getActivity(), WebViewActivity.class);
            // FROM is set to 222, followed by the page URL and title that WebViewActivity reads as
            // extras.
            intent.putExtra("FROM",222);
            intent.putExtra("intent_web_url", "http://www.dianhua.cn/disclaimer");
            intent.putExtra("intent_web_title", "免责声明");
            startActivity(intent);
        } else {
            // With no connection no screen opens, and only the toast is shown.
            ToastTool.getToast(getActivity()).showMessage("请打开网络");
        }
    }

    /**
     * Same flow as openMianzePolicy with the privacy-policy URL and title.
     */
    private void openPivicyPolicy() {
        if (Connection.checkConnection(getActivity())) {
            Intent intent = new Intent(getActivity(), WebViewActivity.class);
            intent.putExtra("FROM",222);
            intent.putExtra("intent_web_url", "http://www.dianhua.cn/privacy");
            intent.putExtra("intent_web_title", "隐私协议");
            startActivity(intent);
        } else {
            ToastTool.getToast(getActivity()).showMessage("请打开网络");
        }
    }
}
