/*
 * Shows the message threads for the post-sync screen and keeps the list in step with the message
 * store. The constructor gets every manager from CoreManagerFactory. initalizeAdapter builds the
 * adapter with no data, and doCreate wires the header, dropdown, download and list listeners.
 * onViewCreated registers a MESSAGE_CHANGED observer, each doResume reloads the list, and onDetach
 * closes the cursor and unregisters the observer. Every reload goes through refreshList, which
 * runs a background query for the current sort and starts a 5-second watchdog beside it. The
 * fragment's sort and the adapter's sort field must be changed together, because the query reads
 * one and the branch reads the other.
 */
package com.evlevio.pim.activity.syncfinish;

import android.app.ActivityManager;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.PopupWindow;

import com.evlevio.pim.PimApplication;
import com.evlevio.pim.PimHomeActivity;
import com.evlevio.pim.R;
import com.evlevio.pim.activity.ContactEditActivity;
import com.evlevio.pim.activity.message.MessageConversationActivity;
import com.evlevio.pim.activity.message.MessageFavoriteActivity;
import com.evlevio.pim.activity.message.MessageMultiChooseActivity;
import com.evlevio.pim.activity.MessageNewActivity;
import com.evlevio.pim.activity.message.MessageNotificationsActivity;
import com.evlevio.pim.activity.message.MessageSearchActivity;
import com.evlevio.pim.activity.setting.sync.SyncHomeActivity;
import com.evlevio.pim.core.CoreManagerFactory;
import com.evlevio.pim.core.manager.CacheManager;
import com.evlevio.pim.core.manager.EventLogManager;
import com.evlevio.pim.core.manager.MessageManager;
import com.evlevio.pim.core.manager.PimAccountManager;
import com.evlevio.pim.core.manager.PimNotifyManager;
import com.evlevio.pim.core.manager.PreferenceKeyManager;
import com.evlevio.pim.core.manager.SyncDataManager;
import com.evlevio.pim.core.sync.model.SyncReport;
import com.evlevio.pim.core.threadpool.BackgroundJob;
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
import com.evlevio.pim.ui.SecurityCodeLoginActivity;
import com.evlevio.pim.ui.adapter.syncfinish.SyncFinishMessageListViewAdapter;
import com.evlevio.pim.ui.view.HeaderViewPanel;
import com.evlevio.pim.ui.view.MiddleViewDropdownView;
import com.evlevio.pim.ui.view.dialog.DialogFactory;
import com.evlevio.pim.ui.view.quick_bar.QuickAction;

import java.util.List;

/**
 * 类描述：短信列表Fragment
 */
public class SyncFinishMessageListFragment extends FragmentView<SyncFinishMessageListViewAdapter> {

    /**
     * Source of the thread cursor, the favorite cursor and the check for notification messages
     * used in doResume.
     */
    private MessageManager SMSManager;

    private PimNotifyManager pimNotifyManager;

    private ToastTool toastTool;

    private PreferenceKeyManager preferenceKeyManager;

    private PimAccountManager accountManager;

    private SyncDataManager syncDataManager;

    private CacheManager cacheManager;

    /**
     * Cursor from the latest background load; it is written on the loader thread and closed in
     * onDetach if it is still open.
     */
    private Cursor dataCursor;

    private Log logger;

    /**
     * Kept together with notifyListenerContainer so both can be dropped in unregObserver.
     */
    private SMSNotifyListener smsNotifyListener;

    /**
     * Held so regObserver can unregister the previous container before adding a new one, and so
     * onDetach can unregister it.
     */
    private NotifyListenerContainer notifyListenerContainer;

    /**
     * Bound to the main looper; it is created in onViewCreated, so it is null before the view
     * exists.
     */
    private Handler handler;

    private QuickAction quickPanelAction;

    /**
     * Created in doCreate before setViewListener runs, because createDownloadSmsListener sets its
     * end listener.
     */
    private SyncLauncher syncLauncher;

    private String preferPhoneNumber;

    /**
     * The dropdown currently shown from the header's middle view; each click dismisses the old one
     * and builds a new one.
     */
    private MiddleViewDropdownView middleViewDropdownView;

    private LongClickMenuJob longClickMenuJob;

    private EventLogManager eventLogManager;

    private PimHomeActivity homeActivity;

    /**
     * Filter passed to findThreadCursor and to the multi-choose screen; the dropdown handlers set
     * it together with adapter.sort.
     */
    private MessageSort sort;

    /**
     * Shown when a load starts and dismissed either when the load completes or when the 5-second
     * watchdog fires.
     */
    private Dialog loadingDialog;

    /**
     * The adapter passed to doCreate, kept for listeners and callbacks that run after creation.
     */
    private SyncFinishMessageListViewAdapter tempAdapter;

    private Contact contact;
    private String[] arr_receipts;
    private String[] receipts;
    private boolean isGroupMessage = false;
    /**
     * Request code used when starting the multi-choose activity for a result.
     */
    private static final int BATCH_OPERATION = 30;

    /**
     * Runs before any activity is attached, so it only fetches the shared managers and sets
     * defaults; anything that needs a Context is set up in initalizeAdapter.
     */
    public SyncFinishMessageListFragment() {
        this.SMSManager = CoreManagerFactory.getInstance().getMessageManager();
        this.pimNotifyManager = CoreManagerFactory.getInstance().getPimNotifyManager();
        this.preferenceKeyManager = CoreManagerFactory.getInstance().getPreferenceKeyManager();
        this.accountManager = CoreManagerFactory.getInstance().getAccountManager();
        this.syncDataManager = CoreManagerFactory.getInstance().getSyncDataManager();
        this.cacheManager = CoreManagerFactory.getInstance().getCacheManager();
        this.eventLogManager = CoreManagerFactory.getInstance().getEventLogManager();

        // Starts on ALL so that the first query lists every thread; doCreate gives the adapter the
        // same value.
        this.sort = MessageSort.ALL;
        this.logger = Log.build(SyncFinishMessageListFragment.class);
        this.contact = new Contact();

    }

    /**
     * Creates the adapter with a null cursor; rows appear only after refreshList binds a cursor.
     * The toast helper, the home activity and the loading dialog are also obtained here because
     * they need the attached activity.
     */
    @Override
    protected SyncFinishMessageListViewAdapter initalizeAdapter() {
        SyncFinishMessageListViewAdapter adapter = new SyncFinishMessageListViewAdapter(this.getActivity(), null);
        toastTool = ToastTool.getToast(getActivity());
        homeActivity = PimHomeActivity.getHomeActivity();
        loadingDialog = DialogFactory.createLoadingDialog(this.getActivity(), "正在加载短信列表，请稍后...");
        return adapter;
    }

    /**
     * Order matters: setup and theme come before initView, and tempAdapter is assigned before the
     * listeners that read it are registered. registEvent runs here for the empty list and again
     * after each bind in refreshList.
     */
    @Override
    protected void doCreate(Bundle bundle, SyncFinishMessageListViewAdapter adapter) {
        adapter.setup();
        adapter.setTheme(new Theme());
        this.longClickMenuJob = new LongClickMenuJob(CommonMethodJob.SceneType.MESSAGE, this.getActivity());
        this.syncLauncher = new SyncLauncher(this.getActivity(), new SynProgressBarManager());

        // Lets this fragment contribute to the options menu.
        super.setHasOptionsMenu(true);
        this.tempAdapter = adapter;
        adapter.sort = MessageSort.ALL;
        adapter.initView(this.getActivity());
        this.setViewListener(adapter);
        this.setSelectGroupPopWindow(adapter);
        this.registEvent(adapter.getModel());
    }

    /**
     * The observer is registered here rather than at creation. From this point a MESSAGE_CHANGED
     * notification can trigger refreshList.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        logger.debug("MessageListFragement View created....");
        this.regObserver(tempAdapter);
        // Records an event through the event log manager with the two fixed codes shown.
        this.eventLogManager.insertEvent(-3, 1);
        this.handler = new Handler(Looper.getMainLooper());
    }

    /**
     * Unregistering the old container first keeps repeated calls from leaving two listeners that
     * would each reload the list. NOT_FILTER mode is passed with the new listener.
     */
    private void regObserver(SyncFinishMessageListViewAdapter adapter) {
        if (notifyListenerContainer != null) {
            pimNotifyManager.unregisterListener(Notify.Event.MESSAGE_CHANGED, notifyListenerContainer);
        }
        smsNotifyListener = new SMSNotifyListener(adapter);
        notifyListenerContainer = new NotifyListenerContainer(Notify.Mode.NOT_FILTER, smsNotifyListener);
        pimNotifyManager.registerListener(Notify.Event.MESSAGE_CHANGED, notifyListenerContainer);
    }

    /**
     * Nulling both fields means a later regObserver call skips its unregister step.
     */
    private void unregObserver() {
        pimNotifyManager.unregisterListener(Notify.Event.MESSAGE_CHANGED, notifyListenerContainer);
        smsNotifyListener = null;
        notifyListenerContainer = null;
    }

    /**
     * Each return to this screen reloads the list. It also dismisses any open quick-action panel
     * and shows the settings banner only when the app is not the default SMS app.
     */
    @Override
    protected void doResume(SyncFinishMessageListViewAdapter adapter) {
        super.doResume(adapter);
        logger.debug("&&&& Resume on execute =================================");
        PimApplication.currentNumber = 2;
        TimeSpan span = new TimeSpan();
        if (quickPanelAction != null) {
            quickPanelAction.dismiss();
        }

        boolean isDefaultMessagApp = DeviceUtils.isDefaultMessageApp(this.getActivity());
        if (!isDefaultMessagApp) {
            adapter.title_setting_relative.setVisibility(View.VISIBLE);
        } else {
            adapter.title_setting_relative.setVisibility(View.GONE);
        }

        // 0xff is 255, the highest alpha, so the header background is made fully opaque again on
        // every resume.
        adapter.getModel().getHeaderViewPanel().getLayout().getBackground().setAlpha(0xff);
        logger.debug("&&&& MessageFragemnt OnCreate before refreshlist:%s", span.toString());

        span.start();
        // span times only this call, which starts the loader and watchdog jobs.
        this.refreshList(tempAdapter);
        span.finish();
        logger.debug("&&&& MessageFragemnt OnCreate total cost:%s", span.toString());
        // Removes the notification header row from the list when the message manager reports no
        // notification messages.
        if (!this.SMSManager.hasNotificationMessages()) {
            adapter.getModel().getSmsList().removeHeaderView(adapter.getModel().getNotificationMsgLabel());
        }
        // Refreshes the encrypted-message label text after the list reload is started.
        adapter.setEncryptionMsgLableContent();
    }

    /**
     * Starts two jobs that share the one-element readingData flag. The loader sets it true in
     * prepare and false in onComplete. The watchdog sleeps 5000 ms and then checks it. Example: if
     * the query takes 7 s, the flag is still true at 5 s, so the watchdog dismisses the dialog,
     * cancels the loader and shows a permission toast. If the query takes 2 s, the flag is false
     * by then and the watchdog does nothing.
     */
    private void refreshList(final SyncFinishMessageListViewAdapter adapter) {
        final boolean[] readingData = new boolean[1];
        final Runner runner = new Runner<>(new BackgroundJob() {

            @Override
            public void prepare(Runner.Info info) {
                // Dialogs must be shown on the UI thread, so the show is posted through
                // runOnUiThread.
                adapter.getActivity().runOnUiThread(new Runnable() {

                    @Override
                    public void run() {
                        loadingDialog.show();
                    }
                });
                readingData[0] = true;
            }

            @Override
            public Object run(Runner.Info info) {
                TimeSpan span = new TimeSpan();
                // The branch reads adapter.sort while the thread query reads the fragment's sort.
                // The dropdown handlers set both, so they agree.
                if (adapter.sort == MessageSort.FAVORITE) {
                    dataCursor = SMSManager.searchFavoriteMessage();
                } else {
                    logger.debug("refresh list ==== find Cursor");
                    dataCursor = SMSManager.findThreadCursor(sort, false);
                }
                // The cursor is stored in dataCursor as well as returned, so onDetach can close it
                // later.
                return dataCursor;
            }

            @Override
            public void onComplete(Runner.Info info, Object object) {
                readingData[0] = false;
                adapter.getActivity().runOnUiThread(new Runnable() {

                    @Override
                    public void run() {
                        // The job result arrives as an Object and is cast back to the Cursor
                        // returned by run.
                        Cursor cursor = (Cursor) object;
                        // Sends the unread-message broadcast action before the new cursor is
                        // bound.
                        adapter.getActivity().sendBroadcast(new Intent("com.evlevio.pim.activity.UnReadMsg_intent"));
                        // Binding the new cursor replaces the rows shown for the previous sort.
                        adapter.listViewDatabind(cursor);
                        // Item listeners are attached to the model again after each bind.
                        SyncFinishMessageListFragment.this.registEvent(adapter.getModel());
                        loadingDialog.dismiss();
                    }
                });
            }
        });
        // 5秒后数据仍未读取完成时取消加载并提示
        Runner runner2 = new Runner<>(new BackgroundJob() {

            @Override
            public void prepare(Runner.Info info) {

            }

            @Override
            public Object run(Runner.Info info) {
                try {
                    // The 5000 ms sleep is the only timeout for the load. An interruption is only
                    // printed, and run then returns null as usual.
                    Thread.sleep(5000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                return null;
            }

            @Override
            public void onComplete(Runner.Info info, Object object) {
                // True here means the loader's onComplete has not run within the wait.
                if (readingData[0]) {
                    adapter.getActivity().runOnUiThread(new Runnable() {

                        @Override
                        public void run() {
                            loadingDialog.dismiss();
                            // The loader is cancelled only after the dialog is dismissed, so the
                            // screen is not left blocked.
                            runner.cancel();
                            toastTool.showMessage("未能成功加载数据，请检查是否开启短信相关权限！");
                        }
                    });
                }
            }
        });
        // Both jobs start back to back, so the watchdog's 5 s count starts at about the same time
        // as the query.
        runner.execute();
        runner2.execute();
    }

    /**
     * Wires the header buttons first, then the compose and clear-search buttons, then the download
     * button. Composing needs the app to be the default SMS app: otherwise the tap only asks the
     * system to make it the default, and the user must tap again after accepting.
     */
    public void setViewListener(SyncFinishMessageListViewAdapter adapter) {
        this.settingHeaderView(adapter.getModel());

        adapter.getModel().getWriteSmsLayout().setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
                boolean isDefaultMessagApp = DeviceUtils.isDefaultMessageApp(getActivity());
                if (!isDefaultMessagApp) {
                    DeviceUtils.setDefaultMessageApp(getActivity());
                } else {
                    Intent intent = new Intent();
                    intent.setClass(getActivity(), MessageNewActivity.class);
                    startActivity(intent);
                }
            }
        });

        adapter.getModel().getDeleteSearch().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing the search bar only empties its text; it does not reload the list.
                adapter.getModel().getSearchBar().setText("");
            }
        });

        createDownloadSmsListener(adapter);
    }

    /**
     * When a sync finishes, the end listener reloads the list. The download button first requires
     * default-SMS-app status, and SyncLauncherTemplate then requires a signed-in account before
     * doRun starts a DOWNLOAD_SMS sync with parameters from the sync data manager.
     */
    private void createDownloadSmsListener(final SyncFinishMessageListViewAdapter adapter) {
        this.syncLauncher.setSyncEndListener(new SyncLauncher.SyncEndListener() {
            @Override
            public void end(SyncReport report, SyncMetadata.SyncType syncType) {
                logger.debug("下载短信完成，等待短信变更出发的Cache更新完成");
                // Reloads through tempAdapter rather than the parameter, which here is the same
                // adapter from doCreate.
                refreshList(tempAdapter);
            }
        });
        adapter.getModel().getDownloadSmsView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean isDefaultMessagApp = DeviceUtils.isDefaultMessageApp(getActivity());
                if (!isDefaultMessagApp) {
                    DeviceUtils.setDefaultMessageApp(getActivity());
                } else {
                    new SyncLauncherTemplate(adapter) {

                        @Override
                        protected void doRun() {
                            SyncFinishMessageListFragment.this.syncLauncher.launch(SyncMetadata.SyncType.DOWNLOAD_SMS,
                                    SyncFinishMessageListFragment.this.syncDataManager.buildSyncParams());
                        }
                    }.execute();
                }
            }
        });
    }

    /**
     * Item clicks and long clicks both save the first visible position into currentListIndex
     * before acting. A row whose tag is a MessageThread with id -1 opens the notifications screen.
     * Any other thread opens its conversation with the thread as the extra. A MessageInfo tag
     * opens the favorite detail screen. A tag of any other type does nothing.
     */
    private void registEvent(SyncFinishMessageListViewAdapter.MessageListViewModel model) {
        model.getSmsList().setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                tempAdapter.currentListIndex = tempAdapter.getModel().getSmsList().getFirstVisiblePosition();
                if (view.getTag() instanceof MessageThread) {

                    MessageThread thread = (MessageThread) view.getTag();
                    Intent intent = new Intent();
                    // A thread id of -1 marks the notification-messages entry rather than a real
                    // conversation.
                    if (thread.getId() == -1) {
                        intent.setClass(getActivity(), MessageNotificationsActivity.class);
                    } else {
                        TimeSpan span = new TimeSpan();
                        span.start();
                        intent.setClass(getActivity(), MessageConversationActivity.class);
                        intent.putExtra("MessageThread", thread);

                        logger.debug("TreadID: %d on click...." + thread.getId());
                        span.finish();
                        logger.debug("####Message click to conversation cost:" + span.getLasted());
                    }
                    startActivity(intent);
                } else if (view.getTag() instanceof MessageInfo) {
                    logger.debug("message info onclick....");
                    MessageInfo info = (MessageInfo) view.getTag();
                    Intent intent = new Intent();
                    intent.setClass(getActivity(), MessageFavoriteActivity.class);
                    intent.putExtra("MessageFavorite", info);
                    startActivity(intent);
                }
            }
        });
        // 在短信身份列表中，通过长按会弹出相关操作选项
        model.getSmsList().setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {

            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                tempAdapter.currentListIndex = tempAdapter.getModel().getSmsList().getFirstVisiblePosition();
                // The long-click menu is offered only outside the FAVORITE sort. There the tag is
                // cast to MessageThread without a type check.
                if (tempAdapter.sort != MessageSort.FAVORITE) {
                    MessageThread thread = (MessageThread) view.getTag();
                    // The phone number taken from the thread is passed to the long-click menu
                    // together with the thread itself.
                    String number = ContactUtils.getPhoneNumber(thread);
                    SyncFinishMessageListFragment.this.longClickMenuJob.launcher(number, null, thread,
                            new Closure<Pair<CommonMethodJob.MethodType, String>>() {

                                @Override
                                public boolean execute(Pair<CommonMethodJob.MethodType, String> param) {
                                    CommonMethodJob.MethodType type = param.getKey();

                                    // The callback handles two results. A delete reloads the list.
                                    // NUMBER_MODIFY_BEFORE_CALL hands the edited number to the
                                    // home activity and switches it to tab 0. The callback returns
                                    // true for every type.
                                    if (CommonMethodJob.MethodType.MESSAGE_DELETE == type) {
                                        SyncFinishMessageListFragment.this.refreshList(SyncFinishMessageListFragment.this.tempAdapter);
                                    } else if (CommonMethodJob.MethodType.NUMBER_MODIFY_BEFORE_CALL == type) {
                                        PimHomeActivity homeActivity = PimHomeActivity.getHomeActivity();
                                        homeActivity.setCallPhone(param.getValue());
                                        homeActivity.getTabHost().setCurrentTab(0);// 跳转到拨号盘
                                    }
                                    return true;
                                }
                            });
                }
                // Returning true consumes the long press, so the normal item click does not also
                // fire for the same touch.
                return true;
            }
        });
    }

    /**
     * Waits 1000 ms on a background job and then closes dataCursor if it is open. Any exception,
     * including an interrupted sleep, is printed and swallowed.
     */
    private void asyncCloseCursor() {
        new Runner<>(new BackgroundJob() {

            @Override
            public void prepare(Runner.Info info) {
            }

            @Override
            public Object run(Runner.Info info) {
                try {
                    Thread.sleep(1000);
                    if (dataCursor != null && !dataCursor.isClosed()) {
                        dataCursor.close();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return null;
            }

            @Override
            public void onComplete(Runner.Info info, Object object) {
            }
        }).execute();
    }

    /**
     * Binds the four header actions. The left view opens the sync home screen with page type 1.
     * The right view opens search. The right-next view opens multi-choose for a result. The right
     * text view finishes the hosting activity.
     */
    private void settingHeaderView(final SyncFinishMessageListViewAdapter.MessageListViewModel model){
        HeaderViewPanel headerViewPanel = model.getHeaderViewPanel();
        headerViewPanel.getLeftView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), SyncHomeActivity.class);
                intent.putExtra("sync_view_page_type", 1);
                startActivity(intent);
            }
        });
        headerViewPanel.getRightView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(getActivity(), MessageSearchActivity.class);
                startActivity(intent);
            }
        });
        headerViewPanel.getRightNextView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(getActivity(), MessageMultiChooseActivity.class);
                // Passes the current sort's description so the multi-choose screen works on the
                // same filter; its result comes back under BATCH_OPERATION.
                intent.putExtra("extra_message_sort", sort.getDesc());
                startActivityForResult(intent, BATCH_OPERATION);
            }
        });
        headerViewPanel.getRightTextView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });
    }

    /**
     * Each tap on the middle view builds a new dropdown with ALL, UNREAD and FAVORITE entries.
     * Each entry sets the empty-list text and the header title, stores the sort in both the
     * fragment and the adapter, turns on search mode and reloads. After scheduling the reload it
     * sets the saved list position to 0.
     */
    private void setSelectGroupPopWindow(final SyncFinishMessageListViewAdapter adapter) {
        final HeaderViewPanel headerViewPanel = adapter.getModel().getHeaderViewPanel();
        headerViewPanel.getMiddleView().setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Dismisses a dropdown that is still open before a new one replaces it, so two
                // popups are never shown at once.
                if (middleViewDropdownView != null) {
                    middleViewDropdownView.dismiss();
                }
                // The arrow icon points up while the dropdown is open; the dismiss listener sets
                // it back to the down icon.
                headerViewPanel.getMiddleImage().setImageResource(R.drawable.icon_down_top);
                middleViewDropdownView = new MiddleViewDropdownView(getActivity(), headerViewPanel.getMiddleView(), false,
                        false, false);
                middleViewDropdownView.appendChild(R.drawable.ic_call_dropdown_all, MessageSort.ALL.getDesc(), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Sets the empty-state text for the ALL sort before the reload starts.
                        tempAdapter.getModel().getNoMessageText().setText("暂无短信记录");
                        headerViewPanel.setMiddleView("短信", R.drawable.icon_down);
                        refresh(MessageSort.ALL);
                        tempAdapter.currentListIndex = 0;
                    }
                    
                    // Each entry has its own private copy of this helper. All three dismiss the
                    // dropdown first, then update both sort fields before refreshList runs,
                    // because the query reads them.
                    private void refresh(MessageSort sort) {
                        middleViewDropdownView.dismiss();
                        SyncFinishMessageListFragment.this.sort = sort;
                        adapter.setSearch(true);
                        adapter.sort = sort;
                        refreshList(adapter);
                    }
                });
                middleViewDropdownView.appendChild(R.drawable.ic_call_dropdown_all, MessageSort.UNREAD.getDesc(),
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                headerViewPanel.setMiddleView(MessageSort.UNREAD.getDesc(), R.drawable.icon_down);
                                tempAdapter.getModel().getNoMessageText().setText("无" + MessageSort.UNREAD.getDesc());
                                refresh(MessageSort.UNREAD);
                                tempAdapter.currentListIndex = 0;
                            }
                            
                            private void refresh(MessageSort messageSort) {
                                middleViewDropdownView.dismiss();
                                SyncFinishMessageListFragment.this.sort = messageSort;
                                adapter.setSearch(true);
                                adapter.sort = SyncFinishMessageListFragment.this.sort;
                                refreshList(adapter);
                            }
                        });
                middleViewDropdownView.appendChild(R.drawable.ic_call_dropdown_all, MessageSort.FAVORITE.getDesc(),
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                headerViewPanel.setMiddleView(MessageSort.FAVORITE.getDesc(), R.drawable.icon_down);
                                tempAdapter.getModel().getNoMessageText().setText("无" + MessageSort.FAVORITE.getDesc());
                                refresh(MessageSort.FAVORITE);
                                tempAdapter.currentListIndex = 0;
                            }

                            private void refresh(MessageSort messageSort) {
                                middleViewDropdownView.dismiss();
                                SyncFinishMessageListFragment.this.sort = messageSort;
                                adapter.setSearch(true);
                                adapter.sort = SyncFinishMessageListFragment.this.sort;
                                refreshList(adapter);
                            }
                        });
                // Any way of closing the dropdown, including selecting an entry, restores the down
                // arrow.
                middleViewDropdownView.setOnDismissListener(new PopupWindow.OnDismissListener() {

                    @Override
                    public void onDismiss() {
                        headerViewPanel.getMiddleImage().setImageResource(R.drawable.icon_down);
                    }
                });
                // Shows the dropdown at the BOTTOM_CENTER_SEARCH_HISTORY position relative to the
                // middle view it was built with.
                middleViewDropdownView.popupWindwShowing(MiddleViewDropdownView.Position.BOTTOM_CENTER_SEARCH_HISTORY);
            }
        });
    }


    /**
     * 页面暂停时记录列表当前位置
     */
    @Override
    protected void doPause(SyncFinishMessageListViewAdapter adapter) {
        // Saves the first visible row so currentListIndex reflects where the user left the list.
        super.doPause(adapter);
        logger.debug("%s", "doPause view...");

        adapter.currentListIndex = adapter.getModel().getSmsList().getFirstVisiblePosition();
    }

    /**
     * 类描述：回调通知
     */
    private class SMSNotifyListener implements NotifyListener {
        /**
         * Adapter to reload, fixed when regObserver creates this listener.
         */
        private SyncFinishMessageListViewAdapter adapter;

        public SMSNotifyListener(SyncFinishMessageListViewAdapter adapter) {
            this.adapter = adapter;
        }

        // 数据改变时，修改listView中的数据
        @Override
        public void onChanged(Notify notify) {
            // Only MESSAGE_CHANGED events cause a reload. isTopActivity is called here only for
            // the debug log, yet it still queries the activity manager on every notification.
            logger.debug("Notify Event Name:%s", notify.getEvent().name());
            logger.debug("onChanged ========================== isTopActivity = %s ", isTopActivity());
            if (notify.getEvent().name().equals("MESSAGE_CHANGED")) {
            	// The reload is skipped while the cache manager reports a message update still
            	// running.
            	if(!cacheManager.updateMessageIsRunning()){
            		logger.debug("MessageList   onchange更新短信列表==");
            		refreshList(adapter);
            	}
            }
        }
    }

    /**
     * 类描述：同步等待模板
     */
    private abstract class SyncLauncherTemplate {

        /**
         * Adapter passed in by the creator, handed to the login dialog when no account exists.
         */
        SyncFinishMessageListViewAdapter adapter;

        public SyncLauncherTemplate(SyncFinishMessageListViewAdapter adapter) {
            this.adapter = adapter;
        }

        /**
         * Subclasses call execute and implement doRun; doRun runs only after the account check
         * passes.
         */
        protected final void execute() {
            this.launcherPim2Account();
        }

        protected abstract void doRun();

        private final void launcherPim2Account() {
            // The check is posted to the main looper so that either the dialog or doRun starts on
            // the UI thread.
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    // A null result from hasAccount counts as signed out and leads to the login
                    // dialog instead of the sync.
                    if (accountManager.hasAccount() == null) {
                        // 弹出账号登录提示框
                        createLoginAccountDialog(adapter);
                    } else {
                        doRun();
                    }
                }
            });
        }
    }

    // 弹出登录账号框
    protected void createLoginAccountDialog(SyncFinishMessageListViewAdapter adapter) {
        // Confirming clears the stored sync account, sends ACCOUNT_CHANGED with no payload so
        // listeners can react, and then opens the security-code login screen. Cancelling only
        // closes the dialog.
        DialogFactory.createMessageDialog(this.getActivity(), 0, "登录天翼帐号",
                getResources().getString(R.string.login_account_dialog_message), "立即登录", "取消",
                new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        preferenceKeyManager.getAccountSettings().syncAccount().set(null);
                        CoreManagerFactory.getInstance().getPimNotifyManager()
                                .changed(Notify.Event.ACCOUNT_CHANGED, null);

                        startActivity(new Intent(getActivity(), SecurityCodeLoginActivity.class));
                    }
                }, new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).show();
    }

    /**
     * Builds a new contact holding one mobile number with an empty label, then opens the contact
     * editor with that contact and the given flag as extras.
     */
    private void goToContactEditActivity(String number, int flag) {
        Contact contact = new Contact();
        contact.getPhones().add(new Phone(new Category(Phone.Type.MOBILE.getValue(), ""), number));
        Intent intent = new Intent(getActivity(), ContactEditActivity.class);
        intent.putExtra("CONTACT", contact);
        intent.putExtra("FLAG", flag);
        startActivity(intent);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        logger.debug("MessageView onCreateView============");
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        // Only logs; the cursor and the observer are released later, in onDetach.
        super.onDestroyView();
        logger.debug("MessageView onDestroyView============");
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // The cursor is closed only if a load has stored one and it is still open.
        if (dataCursor != null && !dataCursor.isClosed()) {
            dataCursor.close();
        }
        // Unregisters the MESSAGE_CHANGED observer so notifications stop reaching this fragment
        // once it leaves its activity.
        unregObserver();
        logger.debug("MessageView onDetachView============");

    }

    /**
     * Reads the top activity of the most recent running task and returns true when its class name
     * contains SyncFinishPimHomeActivity; get(0) assumes the list has at least one task.
     */
    private boolean isTopActivity(){
        boolean isTopActivity ;
        ActivityManager activityManager = (ActivityManager)getActivity().getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningTaskInfo> runningTaskInfos = activityManager.getRunningTasks(1);
        String className = runningTaskInfos.get(0).topActivity.getClassName();
        if (className.contains("SyncFinishPimHomeActivity")){
            isTopActivity = true;
        }else{
            isTopActivity = false;
        }
        return isTopActivity;
    }
}
