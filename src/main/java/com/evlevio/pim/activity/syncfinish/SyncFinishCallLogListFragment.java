/*
 * Shows the device call log in one fragment and lets the user filter it by call type, search it
 * from a dial pad, and open contact or call-log detail screens. filterCallLogList reads the
 * grouped call logs from CalllogManager, keeps only the entries of the chosen CallItem.Type,
 * stores the total missed-call count in preferences, and returns a ListCursor that the adapter
 * binds. Typing on the dial pad sets searchNumber and goes through searchNumberAction and
 * setupSearchContact into telQueryPhoneInfo, which appends yellow-page matches only while the
 * typed text is still unchanged. Number tag data arrives through a local broadcast, and receiver
 * copies it into callLogCache, which the click handlers later attach to detail intents. doCreate
 * must run before any listener fires, because it stores callLogDialAdapter and syncLauncher,
 * registers receiver and the CONTACT_CHANGED listener, and doDestory removes both registrations.
 */
package com.evlevio.pim.activity.syncfinish;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.ContentResolver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.provider.ContactsContract;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.util.LruCache;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.WindowManager;
import android.widget.AbsListView;
import android.widget.PopupWindow;
import android.widget.Toast;

import com.evlevio.pim.PimApplication;
import com.evlevio.pim.PimHomeActivity;
import com.evlevio.pim.R;
import com.evlevio.pim.activity.CallLogDetailActivity;
import com.evlevio.pim.activity.ContactDetailActivity;
import com.evlevio.pim.activity.ContactEditActivity;
import com.evlevio.pim.activity.ContactSearchActivity;
import com.evlevio.pim.activity.superyellowpage.YellowPageMainActivity;
import com.evlevio.pim.core.CoreManagerFactory;
import com.evlevio.pim.core.flow.listener.Callback;
import com.evlevio.pim.core.manager.AddressBookManager;
import com.evlevio.pim.core.manager.CacheManager;
import com.evlevio.pim.core.manager.CalllogManager;
import com.evlevio.pim.core.manager.MarkNumManager;
import com.evlevio.pim.core.manager.PimAccountManager;
import com.evlevio.pim.core.manager.PimNotifyManager;
import com.evlevio.pim.core.manager.PreferenceKeyManager;
import com.evlevio.pim.core.manager.PublicPhoneManager;
import com.evlevio.pim.core.manager.SearchContactManager;
import com.evlevio.pim.core.manager.SyncDataManager;
import com.evlevio.pim.core.singleton.IntentDataHolder;
import com.evlevio.pim.core.sync.model.SyncReport;
import com.evlevio.pim.core.threadpool.BackgroundJob;
import com.evlevio.pim.core.threadpool.model.Runner;
import com.evlevio.pim.core.threadpool.model.Runner.Info;
import com.evlevio.pim.core.utils.IntentFactory;
import com.evlevio.pim.core.view.FragmentView;
import com.evlevio.pim.foundation.lang.Closure;
import com.evlevio.pim.foundation.lang.listener.NotifyListener;
import com.evlevio.pim.foundation.lang.log.Log;
import com.evlevio.pim.foundation.lang.model.Calllog;
import com.evlevio.pim.foundation.lang.model.Notify;
import com.evlevio.pim.foundation.lang.model.NotifyListenerContainer;
import com.evlevio.pim.foundation.lang.model.Pair;
import com.evlevio.pim.foundation.lang.model.PublicTelephone;
import com.evlevio.pim.foundation.lang.model.SearchContact;
import com.evlevio.pim.foundation.lang.model.Theme;
import com.evlevio.pim.foundation.lang.model.contact.Category;
import com.evlevio.pim.foundation.lang.model.contact.Contact;
import com.evlevio.pim.foundation.lang.model.contact.Phone;
import com.evlevio.pim.foundation.lang.model.contact.SyncMetadata;
import com.evlevio.pim.foundation.lang.sqlite.ListCursor;
import com.evlevio.pim.foundation.lang.utils.CharsUtils;
import com.evlevio.pim.foundation.lang.utils.RandomUtils;
import com.evlevio.pim.foundation.lang.utils.StringUtils;
import com.evlevio.pim.foundation.lang.utils.VelrotoUtil;
import com.evlevio.pim.job.CommonMethodJob;
import com.evlevio.pim.job.LongClickMenuJob;
import com.evlevio.pim.manager.SynProgressBarManager;
import com.evlevio.pim.manager.SyncLauncher;
import com.evlevio.pim.ui.SecurityCodeLoginActivity;
import com.evlevio.pim.ui.adapter.syncfinish.SyncFinishCallLogDialAdapter;
import com.evlevio.pim.ui.model.CallItem;
import com.evlevio.pim.ui.utils.TelUtils;
import com.evlevio.pim.ui.view.DialerPanelView;
import com.evlevio.pim.ui.view.MiddleViewDropdownView;
import com.evlevio.pim.ui.view.dialog.DialogFactory;
import com.velroto.superyellowpage.T9SearchApis;
import com.velroto.superyellowpage.impl.VelrotoApiFactory;
import com.velroto.superyellowpage.modelbean.CallLogItem;
import com.velroto.superyellowpage.modelbean.RecognitionTelephone;
import com.velroto.superyellowpage.recognition.RecognitionTagApi;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 通话记录.
 * <p/>
 */
@SuppressWarnings({"rawtypes", "unchecked", "unused", "serial"})
public class SyncFinishCallLogListFragment extends FragmentView<SyncFinishCallLogDialAdapter> {
    /**
     * 通话记录管理器
     */
    private CalllogManager calllogManager = CoreManagerFactory.getInstance().getCalllogManager();
    private ListCursor<Calllog> listCursor;

    /**
     * 用户输入的电话号码
     */
    private String searchNumber = "";

    private CacheManager cacheManager = CoreManagerFactory.getInstance().getCacheManager();

    private SearchContactManager searchContactManager = CoreManagerFactory.getInstance().getSearchContactManager();

    private PublicPhoneManager publicPhoneManager = CoreManagerFactory.getInstance().getPublicPhoneManager();
    private PreferenceKeyManager preferenceKeyManager = CoreManagerFactory.getInstance().getPreferenceKeyManager();
    private SyncDataManager syncDataManager = CoreManagerFactory.getInstance().getSyncDataManager();
    private PimAccountManager accountManager = CoreManagerFactory.getInstance().getAccountManager();
    private MarkNumManager markNumManager = CoreManagerFactory.getInstance().getMarkNumManager();
    private PimNotifyManager pimNotifyManager = CoreManagerFactory.getInstance().getPimNotifyManager();
    private AddressBookManager addressBookManager = CoreManagerFactory.getInstance().getAddressBookManager();

    /**
     * 查询联系人线程
     */
    private static Runner searchContactRunner;
    // Both runners are static, so every instance of this fragment shares them; each new search or
    // full-list reload cancels both before it starts, so an older background job cannot bind its
    // results over newer ones.
    private static Runner findCalllogDataRunner;

    // Cached in initalizeAdapter; doResume reads its callPhone to prefill and search the dial
    // field, then clears it with setCallPhone("") so the same number is not searched twice.
    private PimHomeActivity homeActivity;

    private Context mContext = getActivity();

    private Log logger = Log.build(SyncFinishCallLogListFragment.class);
    // Maps a phone number to the tag data received in receiver. This LruCache does not override
    // sizeOf, so each entry counts as 1 and the limit is 4 * 1024 * 1024 entries rather than
    // bytes. Lookups in the click handlers may return null; the null is still put into the Bundle.
    private LruCache<String, RecognitionTelephone> callLogCache = new LruCache<String, RecognitionTelephone>(4 * 1024 * 1024);

    private LongClickMenuJob longClickMenuJob;
    private MiddleViewDropdownView middleViewDropdownView;

    private List<SearchContact> orderContacts;
    // The handler replaces this list when it receives message code 3.
    List<SearchContact> T9searchContacts = new ArrayList<SearchContact>();

 

    /**拨号键与字母的对应关系
     *
     */
    public static final Map<String, String> PATTERN = new HashMap<String, String>() {
        private static final long serialVersionUID = -8235481807998004292L;

        {
            // Digit-to-letter table used by getPatternList to turn the leading dialled digits into
            // letter strings for the yellow-page match. Digits 0 and 1 have no entry, so
            // getPatternList skips them.
            put("2", "ABC");
            put("3", "DEF");
            put("4", "GHI");
            put("5", "JKL");
            put("6", "MNO");
            put("7", "PQRS");
            put("8", "TUV");
            put("9", "WXYZ");
            // The star and hash keys map to a single punctuation character each, so they add no
            // extra combinations in descartes.
            put("*",",");
            put("#",";");
        }
    };

    // The no-argument Handler constructor binds to the Looper of the thread that creates the
    // fragment.
    private Handler handler = new Handler(){

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Only message code 3 is handled: its obj replaces T9searchContacts and is appended to
            // orderContacts. Any other code falls through and is ignored.
            switch(msg.what){
                case 3:
                    T9searchContacts = (List<SearchContact>) msg.obj;
                    orderContacts.addAll(T9searchContacts);
            }
        }
    };

    /**
     * 初始化view
     *
     * @return
     */
    @Override
    protected SyncFinishCallLogDialAdapter initalizeAdapter() {
        // The home activity is read here, before doCreate, so that doResume can use its pending
        // callPhone.
        homeActivity = PimHomeActivity.getHomeActivity();
        return new SyncFinishCallLogDialAdapter(getActivity(), null);
    }

    // Runs doRun on the main thread only when an account exists; otherwise it shows the login
    // dialog. A subclass supplies only doRun and calls execute.
    private abstract class SyncLauncherTemplate {
        protected final void execute() {
            launcherPim2Account();
        }

        private final void launcherPim2Account() {
            // The Runnable is posted to the main Looper, so both the dialog and doRun run on the
            // UI thread even when execute is called from another thread.
            new Handler(Looper.getMainLooper()).post(new Runnable() {

                @Override
                public void run() {
                    // A null result from hasAccount means there is no account. In that case the
                    // sync is not started and the user is asked to log in.
                    if (accountManager.hasAccount() == null) {
                        createLoginAccountDialog();
                        return;
                    }
                    doRun();
                }
            });
        }

        protected abstract void doRun();
    }

    // Builds a two-button message dialog. The confirm button logs out and goes to the login
    // screen; the cancel button only dismisses the dialog.
    protected void createLoginAccountDialog() {
        Dialog dialog = DialogFactory.createMessageDialog(getActivity(), Toast.LENGTH_SHORT,
                "登录天翼帐号",
                getResources().getString(R.string.login_account_dialog_message), "立即登录",
                "取消", new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // The stored sync account is cleared and ACCOUNT_CHANGED is broadcast
                        // before the login activity starts, so any listener sees the logged-out
                        // state first.
                        preferenceKeyManager.getAccountSettings().syncAccount().set(null);
                        CoreManagerFactory.getInstance().getPimNotifyManager()
                                .changed(Notify.Event.ACCOUNT_CHANGED, null);
                        Intent intent = new Intent(getActivity(), SecurityCodeLoginActivity.class);
                        startActivity(intent);
                    }
                }, new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
        dialog.show();
    }

    @Override
    protected void doCreate(Bundle savedInstanceState, SyncFinishCallLogDialAdapter adapter) {

        System.out.println("doCreate currenttime==1===" + System.currentTimeMillis());
        // Order matters here: callLogDialAdapter must be set before setupDialView and receiver use
        // it, and syncLauncher must exist before setupDownLoadCallLog attaches its end listener to
        // it.
        adapter.setup();
        adapter.setTheme(new Theme());

        this.callLogDialAdapter = adapter;

        longClickMenuJob = new LongClickMenuJob(CommonMethodJob.SceneType.CALLLOG, getActivity());
        // SyncLauncher is created with its own progress-bar manager. The end listener registered
        // in setupDownLoadCallLog reloads the list after each sync.
        syncLauncher = new SyncLauncher(getActivity(), new SynProgressBarManager());
        this.setHasOptionsMenu(true);
        setupListener(adapter);
        setTitleListener(adapter);
        setupDialView(this.callLogDialAdapter);
        adapter.initView();
        setupDownLoadCallLog(adapter);
        adapter.hiddenDialerPanel();

        /**
         * 注册处理号码信息广播
         */
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(receiver, new IntentFilter("com.evlevio.pim.intent_call_numbers_info"));

        // When a contact changes, this listener sends the same local broadcast action that
        // receiver listens for. doDestory unregisters the container built here.
        CallLogNotifyListener listener = new CallLogNotifyListener(getActivity());
        notifyListenerContainer = new NotifyListenerContainer(Notify.Mode.NOT_FILTER, listener);
        pimNotifyManager.registerListener(Notify.Event.CONTACT_CHANGED, notifyListenerContainer);
    }

    // The download button starts a DOWNLOAD_CALLLOG sync through SyncLauncherTemplate, so the sync
    // runs only when an account exists. When any sync ends, the list is rebuilt with the adapter's
    // current call type.
    private void setupDownLoadCallLog(final SyncFinishCallLogDialAdapter adapter) {
        adapter.getModel().getDownloadContactView().setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                new SyncLauncherTemplate() {
                    @Override
                    protected void doRun() {
                        syncLauncher.launch(SyncMetadata.SyncType.DOWNLOAD_CALLLOG,
                                syncDataManager.buildSyncParams());
                    }

                }.execute();
            }
        });
        // The end listener ignores the report and the sync type; it always reloads the list with
        // the current filter.
        syncLauncher.setSyncEndListener(new SyncLauncher.SyncEndListener() {
            @Override
            public void end(SyncReport syncReport, SyncMetadata.SyncType syncType) {
                findAllCallLog(adapter);
            }
        });
    }


    @Override
    protected void doResume(SyncFinishCallLogDialAdapter adapter) {
        super.doResume(adapter);
        // Sets FLAG_ALT_FOCUSABLE_IM on the host window so that the soft keyboard does not
        // interact with it while this list is shown.
        getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        //通话记录首页号码计数清零
        PimApplication.currentNumber = 0;
        adapter.hiddenDialerPanel();
        // A number handed over by the home activity is placed in the dial field and then cleared
        // from the home activity, so it is used only once.
        if (homeActivity != null && StringUtils.isNotEmpty(homeActivity.getCallPhone())) {
            adapter.getModel().getDialerPanelView().getNumberText().setText(homeActivity.getCallPhone());
            adapter.getModel().getDialerPanelView().getNumberText().requestFocus();
            homeActivity.setCallPhone("");
        }
        // The search decision is based on the dial field's content after any handed-over number
        // has been placed in it. If the field is not blank, the list is replaced by search
        // results; otherwise the full filtered call log is loaded.
        String dialNumber = adapter.getModel().getDialerPanelView().getDialNumber();
        adapter.getModel().getHeaderViewPanel().setBackgroundColor(getResources().getColor(R.color.orange_main_normal_color));
        // Alpha 255 makes the header background fully opaque again.
        adapter.getModel().getHeaderViewPanel().getLayout().getBackground().setAlpha(255);
        if (StringUtils.isNotBlank(dialNumber)) {
            searchFromResume(adapter, dialNumber);
        }
        else{
            // Without a home activity, or without a pending number, the screen falls back to the
            // full call log for the current filter.
            if (homeActivity != null) {
                String phone = homeActivity.getCallPhone();
                if (StringUtils.isNotBlank(phone)) {
			    		            /*设置拨号区域*/
                    adapter.getModel().getDialerPanelView().getNumberText().setText(phone);
                    searchFromResume(adapter, phone);
                    //使用后置空
                    homeActivity.setCallPhone("");
                } else {
                    findAllCallLog(adapter);
                }
            } else {
                findAllCallLog(adapter);
            }
        }
    }

    /*
    *
    * 清除广播接受者
    * */
    @Override
    protected void doDestory(SyncFinishCallLogDialAdapter adapter) {
        super.doDestory(adapter);
        // Both registrations made in doCreate are removed here. Nulling the container drops the
        // reference to the listener.
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(receiver);
        pimNotifyManager.unregisterListener(Notify.Event.CONTACT_CHANGED, notifyListenerContainer);
        notifyListenerContainer = null;
    }

    // Puts the adapter into search mode, marks whether the text is all digits (which
    // telQueryPhoneInfo needs before it adds yellow-page rows), runs the search, and hides the
    // dial pad.
    private void searchFromResume(SyncFinishCallLogDialAdapter adapter, String dialNumber) {
        adapter.setSearch(true);
        adapter.setNumSearching(CharsUtils.isNumeric(dialNumber));
        searchNumberAction(adapter, dialNumber);
        adapter.hiddenDialerPanel();
    }

    private void setTitleListener(final SyncFinishCallLogDialAdapter adapter) {
        // The right header text finishes the host activity.
        adapter.getModel().getHeaderViewPanel().getRightTextView().setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });
        adapter.getModel().getHeaderViewPanel().getMiddleView().setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

                // Any open dropdown is dismissed before a new one is built, so only one popup is
                // showing at a time.
                if (middleViewDropdownView != null) {
                    middleViewDropdownView.dismiss();
                }
                // The arrow icon points up while the dropdown is open; the dismiss listener below
                // sets it back to down.
                adapter.getModel().getHeaderViewPanel().getMiddleImage().setImageResource(R.drawable.icon_down_top);
                middleViewDropdownView = new MiddleViewDropdownView(getActivity(), adapter.getModel().getHeaderViewPanel().getMiddleView(), false, false, false);
                // Each entry sets the header title, resets the saved scroll position to 0, sets
                // the empty-list text, toggles extra controls, and reloads the list through
                // refresh. Only "all calls" calls ControlVisivle; the other five call ControlGone.
                middleViewDropdownView.appendChild(R.drawable.ic_call_dropdown_all, "全部通话", new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        adapter.getModel().getHeaderViewPanel().setMiddleView("全部通话", R.drawable.icon_down);
                        adapter.currentListIndex = 0;
                        adapter.setupContactText("手机上没有发现拨号记录,请尝试如下操作");
                        adapter.ControlVisivle();
                        refresh(CallItem.Type.ALL, adapter);
                    }
                });
                middleViewDropdownView.appendChild(R.drawable.ic_call_dropdown_dismiss, "未接来电", new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Only the missed-calls entry calls RemoveViews before switching the
                        // filter.
                        middleViewDropdownView.RemoveViews();
                        adapter.getModel().getHeaderViewPanel().setMiddleView("未接来电", R.drawable.icon_down);
                        adapter.currentListIndex = 0;
                        adapter.setupContactText("没有未接来电记录");
                        adapter.ControlGone();
                        refresh(CallItem.Type.MISSED, adapter);
                    }
                });
                middleViewDropdownView.appendChild(R.drawable.ic_call_dropdown_receive, "已接来电", new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        adapter.getModel().getHeaderViewPanel().setMiddleView("已接来电", R.drawable.icon_down);
                        adapter.currentListIndex = 0;
                        adapter.setupContactText("没有已接来电记录");
                        adapter.ControlGone();
                        refresh(CallItem.Type.INCOMING, adapter);
                    }
                });
                middleViewDropdownView.appendChild(R.drawable.ic_call_dropdown_dial, "拨出电话", new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        adapter.getModel().getHeaderViewPanel().setMiddleView("拨出电话", R.drawable.icon_down);
                        adapter.currentListIndex = 0;
                        adapter.setupContactText("没有拨出电话记录");
                        adapter.ControlGone();
                        refresh(CallItem.Type.OUTGOING, adapter);
                    }
                });
                middleViewDropdownView.appendChild(R.drawable.ic_call_dropdown_dial, "陌生号码", new OnClickListener() {
                    @Override
                    public void onClick(View v) {
					     adapter.getModel().getHeaderViewPanel().setMiddleView("陌生号码", R.drawable.icon_down);
					     adapter.currentListIndex = 0;
					     adapter.setupContactText("没有陌生号码记录");
					     adapter.ControlGone();
					     refresh(CallItem.Type.STRANGE_CONTACT, adapter);
					 }
				 });

				 middleViewDropdownView.appendChild(R.drawable.ic_call_dropdown_dial, "公众号码", new OnClickListener() {
					     @Override
					     public void onClick(View v) {
					     adapter.getModel().getHeaderViewPanel().setMiddleView("公众号码", R.drawable.icon_down);
					     adapter.currentListIndex = 0;
					     adapter.setupContactText("没有公众号码记录");
					     adapter.ControlGone();
					     refresh(CallItem.Type.PUBLIC_CONTACT, adapter);
					 }
				});

                middleViewDropdownView.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        adapter.getModel().getHeaderViewPanel().getMiddleImage().setImageResource(R.drawable.icon_down);
                    }
                });
                // The dropdown is shown below the header's middle view, using the search-history
                // placement.
                middleViewDropdownView.popupWindwShowing(MiddleViewDropdownView.Position.BOTTOM_CENTER_SEARCH_HISTORY);
            }
        });
    }

    // Closes the dropdown, stores the new call type on the adapter, and leaves search mode. The
    // filtered list is built synchronously on this thread.
    private void refresh(CallItem.Type callType, SyncFinishCallLogDialAdapter adapter) {
        middleViewDropdownView.dismiss();
        adapter.setCallType(callType);
        adapter.setSearch(false);
        adapter.listViewDatabind(filterCallLogList(callType));

    }

    private void setupListener(final SyncFinishCallLogDialAdapter adapter) {
        setCallLogListViewListener(adapter);
        // Scrolling by touch hides the dial pad. When scrolling stops, the first visible row is
        // saved in currentListIndex.
        adapter.getModel().getListView().setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                if (scrollState == SCROLL_STATE_TOUCH_SCROLL) {
                    adapter.hiddenDialerPanel();
                }
                if (scrollState == SCROLL_STATE_IDLE) {
                    adapter.currentListIndex = adapter.getModel().getListView().getFirstVisiblePosition();
                }

            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            }
        });
        // Detects an upward swipe on the empty-result view. Y is recorded on down and on up, and
        // the panel hides when the last down Y minus the last up Y is over 30 pixels. For example,
        // down at 300 and up at 250 gives 50, which hides the panel.
        adapter.getModel().getNoFoundLayout().setOnTouchListener(new View.OnTouchListener() {

            // These fields belong to the listener instance, so their values carry over from one
            // gesture to the next.
            float y1 = 0;
            float y2 = 0;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    y1 = event.getY();
                }
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    y2 = event.getY();
                }
                if (y1 - y2 > 30) {
                    adapter.hiddenDialerPanel();
                }
                // Returning false leaves the touch unconsumed, so the view's other handlers still
                // receive it.
                return false;

            }
        });

        adapter.getModel().setCallTypeImgOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                logger.error("====================setCallTypeImgOnClickListener===========================");
                adapter.currentListIndex = adapter.getModel().getListView().getFirstVisiblePosition();
                // The row tag is the Calllog entry. Its grouped child logs go to
                // CallLogDetailActivity through IntentDataHolder, together with the cached tag
                // data, the contact looked up by exact number (possibly null), and the number.
                Calllog calllog = (Calllog) v.getTag();
                final Intent intent = new Intent(getActivity(), CallLogDetailActivity.class);
                if (callLogCache != null) {
                    RecognitionTelephone recognitionTelephone = callLogCache.get(calllog.getNumber());
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("velroto_recognitionTelephone", recognitionTelephone);
                    intent.putExtras(bundle);
                }
                IntentDataHolder.putExtra(intent, "CALLLOGS", calllog.getChildren());
                Contact contact = getContactByNumber(calllog.getNumber());
                intent.putExtra("CONTACT", contact);
                intent.putExtra("NUMBER", calllog.getNumber());
                startActivity(intent);
            }
        });
        adapter.getModel().getCreateContactBtn().setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Contact contact = new Contact();
                // A new mobile-type phone is created from the current searchNumber, so the contact
                // editor opens prefilled with whatever is typed on the dial pad.
                Phone phone = new Phone(new Category(com.evlevio.pim.foundation.lang.model.contact.Phone.Type.MOBILE.getValue(), ""), searchNumber);
                contact.getPhones().add(phone);
                Intent intent = new Intent(getActivity(), ContactEditActivity.class);
                intent.putExtra("CONTACT", contact);
                startActivity(intent);
            }
        });
        adapter.getModel().getAddToContactBtn().setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), ContactSearchActivity.class);
                // Opens contact search in single-choice mode, carrying the typed number to be
                // added to the contact the user picks.
                intent.putExtra("single_choose", true);
                intent.putExtra("NUMBER", searchNumber);
                intent.putExtra("calllist_phone_number", true);
                startActivity(intent);
            }
        });
        adapter.getModel().getSendContactBtn().setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(IntentFactory.createSendSMSIntent(searchNumber, ""));
            }
        });
        adapter.getModel().setCallSearchRightOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The search row stores its SearchContact under R.id.tag_search_contact. Rows
                // without a phone are ignored, and any contact type other than Contact, CallLog or
                // YellowPage does nothing.
                SearchContact searchContact = (SearchContact) v.getTag(R.id.tag_search_contact);
                if (searchContact != null && searchContact.getPhones().size() > 0) {
                    // The contact is resolved from the cache by the first phone. It can be null
                    // for call-log and yellow-page rows, and it is still passed as the CONTACT
                    // extra.
                    Contact contact = cacheManager.getContactByPhone(searchContact.getPhones().get(0));
                    switch (searchContact.getContactType()) {
                        case Contact:
                            Intent intent = new Intent(getActivity(), ContactDetailActivity.class);
                            intent.putExtra("CONTACT", contact);
                            if (callLogCache != null) {
                                RecognitionTelephone recognitionTelephone = callLogCache.get(searchContact.getPhones().get(0));
                                Bundle bundle = new Bundle();
                                bundle.putParcelable("velroto_recognitionTelephone", recognitionTelephone);
                                intent.putExtras(bundle);
                            }
                            intent.putExtra("FROM", 1);
                            getActivity().startActivity(intent);
                            break;
                        // Call-log and yellow-page rows open the call-log detail screen for their
                        // first phone. If there is no stored log for that number, one synthetic
                        // entry flagged as yellow page is added, so the detail screen always
                        // receives at least one log.
                        case CallLog:
                        case YellowPage:
                            if (searchContact.getPhones().get(0) == null) {
                                return;
                            }
                            List<String> phones = new ArrayList<String>();
                            phones.add(searchContact.getPhones().get(0));
                            List<Calllog> callLogs = calllogManager.findCallLog(phones, false);
                            final Intent intent2 = new Intent(getActivity(), CallLogDetailActivity.class);
                            if (callLogs.size() == 0) {
                                Calllog calllog = new Calllog();
                                calllog.setNumber(searchContact.getPhones().get(0));
                                calllog.setIsYellowPage(true);
                                callLogs.add(calllog);
                            }
                            if (callLogCache != null) {
                                RecognitionTelephone recognitionTelephone = callLogCache.get(searchContact.getPhones().get(0));
                                Bundle bundle = new Bundle();
                                bundle.putParcelable("velroto_recognitionTelephone", recognitionTelephone);
                                intent2.putExtras(bundle);
                            }
                            // The call-log list is stored in IntentDataHolder under a random long
                            // id, and only that id goes into the intent as CALLLOGS.
                            Long refId = RandomUtils.randomLong();
                            IntentDataHolder.save(refId, callLogs);
                            intent2.putExtra("CALLLOGS", refId);
                            intent2.putExtra("NUMBER", searchContact.getPhones().get(0));
                            intent2.putExtra("CONTACT", contact);
                            getActivity().startActivity(intent2);
                            break;
                    }
                }
            }
        });
    }

    /**
     * 设置calllog list item的长按监听器，真正的mehtod执行由{@link LongClickMenuJob}负责处理.
     *
     * @param adapter the adapter
     */
    private void setCallLogListViewListener(final SyncFinishCallLogDialAdapter adapter) {

        // Long-pressing a row opens the LongClickMenuJob menu for the row's number. A blank number
        // is passed as an empty string. Only two menu results change this screen: editing the
        // number before calling, and deleting the log.
        adapter.setOnListLongClickListener(new Closure<Object>() {
            @Override
            public boolean execute(Object target) {
                // The first visible row is saved before the menu opens.
                adapter.currentListIndex = adapter.getModel().getListView().getFirstVisiblePosition();

                if (target != null) {
                    final Calllog calllog = (Calllog) target;
                    String numTmp = "";
                    if (StringUtils.isBlank(calllog.getNumber())) {
                        numTmp = "";
                    } else {
                        numTmp = calllog.getNumber();
                    }
                    final String number = numTmp;
                    longClickMenuJob.launcher(numTmp, new Closure<Pair<CommonMethodJob.MethodType, String>>() {
                        @Override
                        public boolean execute(Pair<CommonMethodJob.MethodType, String> target) {

                            // The edited number is placed in the dial field with the cursor at its
                            // end, the adapter switches to search mode, and the dial pad is shown.
                            // The numeric flag is computed from the row's original number, not
                            // from the edited value.
                            if (CommonMethodJob.MethodType.NUMBER_MODIFY_BEFORE_CALL == target.getKey()) {

                                adapter.getModel().getDialerPanelView().getNumberText().setText(target.getValue());
                                adapter.getModel().getDialerPanelView().getNumberText().setSelection(
                                        adapter.getModel().getDialerPanelView().getDialEditTextLength());
                                adapter.setSearch(true);
                                adapter.setNumSearching(CharsUtils.isNumeric(number));
                                adapter.showDialerPanel();
                                return true;
                            }

                            // After a deletion, onResume is called directly, which reloads the
                            // list with the current filter or search.
                            if (CommonMethodJob.MethodType.CALLLOG_DELETE == target.getKey()) {
                                onResume();
                                return true;
                            }

                            return true;
                        }
                    });
                }
                return false;
            }
        });
    }

    // Builds and binds the list on the calling thread. findAllCallLogData below does the same work
    // but returns the cursor without binding it, so the query can run in a background job and be
    // bound in onComplete.
    private void findAllCallLog(SyncFinishCallLogDialAdapter adapter) {
        adapter.setSearch(false);
        ListCursor contentCursor = filterCallLogList(adapter.getCallType());
        adapter.listViewDatabind(contentCursor);
    }

    private ListCursor<Calllog> findAllCallLogData(SyncFinishCallLogDialAdapter adapter) {
    	adapter.setSearch(false);
    	return filterCallLogList(adapter.getCallType());
	}

    // Chooses a name in this order: the public-phone cpName, then the contact display name, then
    // the TelUtils tel name, then the raw number. If the result is blank, both the display name
    // and the number become "未知号码".
    private void parserDisplayName(Calllog calllog, Contact contact) {
        String displayName = calllog.getNumber();
        if (contact != null && StringUtils.isNotBlank(contact.getDisplayName())) {
            displayName = contact.getDisplayName();
        } else {
            TelUtils.TelDetail telDetail = TelUtils.findTelDetail(calllog.getNumber());
            if (telDetail != null) {
                displayName = telDetail.getTelName();
            }
        }

        // The public-phone lookup takes precedence over the contact name, because its cpName
        // replaces displayName whenever it is not blank.
        PublicTelephone publicPhone = publicPhoneManager.queryPublicTelephone(getActivity(),
                calllog.getNumber());

        calllog.setDisplayName(StringUtils.isNotBlank(publicPhone.getCpName()) ? publicPhone
                .getCpName() : displayName);

        if (StringUtils.isBlank(calllog.getDisplayName())) {
            calllog.setDisplayName("未知号码");
            calllog.setNumber("未知号码");
        }
    }


    // Walks every grouped call log once. It keeps the entries that match calltype, builds a
    // CallLogItem for every entry for the tag lookup, and adds up the missed counts of all entries
    // whatever the filter.
    private ListCursor<Calllog> filterCallLogList(CallItem.Type calltype) {

        logger.debug("####SyncFinishCallLogListFragment filterCallLogList=====");

        List<Calllog> dataList = new ArrayList<Calllog>();
        List<CallLogItem> mCallLogInfoList = new ArrayList<CallLogItem>();
        // parserCallogs returns call logs already grouped into entries that have children. The
        // loop below reads only those top-level entries.
        ListCursor<Calllog> cursor = calllogManager.parserCallogs();
        cursor.moveToFirst();
        int missedNum = 0;

        // The loop runs only when there is at least one entry and the first entry has children.
        // Otherwise the result is empty and the missed count stored below is 0.
        if (cursor != null && cursor.getCount() > 0 && cursor.getItem().getChildCount() > 0) {
            do {

                Calllog calllog = cursor.getItem();

                CallLogItem callLogInfo = new CallLogItem();
                callLogInfo.setNumber(calllog.getNumber());
                // Every CallLogItem starts as type 1. Type 2 is set only in the OUTGOING-filter
                // branch, so under other filters outgoing logs are reported as type 1.
                callLogInfo.setType(1);

                if (calltype == CallItem.Type.INCOMING && calllog.getType() == Calllog.Type.INCOMING) {
                    dataList.add(calllog);
                } else if (calltype == CallItem.Type.MISSED && calllog.getType() == Calllog.Type.MISSED) {
                    dataList.add(calllog);
                } else if (calltype == CallItem.Type.OUTGOING && calllog.getType() == Calllog.Type.OUTGOING) {
                    dataList.add(calllog);
                    callLogInfo.setType(2);
                } else if (calltype == CallItem.Type.ALL) {
                    dataList.add(calllog);
                } else if (calltype == CallItem.Type.STRANGE_CONTACT) {
                    // "Strange" means the number has neither a cached contact nor a TelUtils
                    // detail. "Public" (below) means TelUtils returns a detail, whether or not
                    // there is a contact.
                    Contact contactItem = cacheManager.getContactByPhone(calllog.getNumber());
                    TelUtils.TelDetail telDetail = TelUtils.findTelDetail(calllog.getNumber());
                    if (null == contactItem && null == telDetail) dataList.add(calllog);
                }else if (calltype == CallItem.Type.PUBLIC_CONTACT) {
                    TelUtils.TelDetail telDetail = TelUtils.findTelDetail(calllog.getNumber());
                    if (null != telDetail) dataList.add(calllog);
                }

                // The missed count adds up across every entry, not only the kept ones. For
                // example, three entries with miss counts 2, 0 and 1 store 3 even when the
                // outgoing filter keeps none of them.
                missedNum += calllog.getMissNum();

                mCallLogInfoList.add(callLogInfo);
            } while (cursor.moveToNext());

            /**
             * 如果用户已经授权
             * 查询通话记录号码的标记信息
             */
            if (preferenceKeyManager.getInterceptSetting().hasGrantedDHB().get()) {
                // When the user has granted the DHB setting, tag data is requested for every
                // number in the log, not only the filtered ones.
                VelrotoUtil.queryNumberInfoFromCallLog(getActivity(), mCallLogInfoList);
            }
        }

        /**
         * 统计未接电话数，记录到Sp中
         */
        preferenceKeyManager.getCallSettings().missedCalls().set(missedNum);
        // After the missed-call count is stored in preferences, this system-wide broadcast is sent
        // on every list build, including empty ones.
        getActivity().sendBroadcast(new Intent("com.evlevio.pim.activity.MissedCall_intent"));

        // Returns a fresh cursor over the kept entries, in the order parserCallogs returned them.
        return new ListCursor<Calllog>(dataList);
    }


    // Looks up the contacts provider for a phone row whose NUMBER equals the argument exactly, so
    // formatting differences such as spaces or a country prefix give no match. The returned
    // Contact holds the number in note and the display name in accountName. It returns null when
    // there is no row.
    public static Contact getContactByNumber(String number) {

        Contact syncContact = new Contact();
        ContentResolver contentResolver = CoreManagerFactory.getInstance().getContentResolver();
        Cursor cursor = contentResolver.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null,
                ContactsContract.CommonDataKinds.Phone.NUMBER + " = ?", new String[]{number}, null);

        // The first matching row wins. The cursor is closed on both paths before returning.
        if (cursor.moveToFirst()) {
            String name = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME));
            String phone = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
            syncContact.setNote(phone);
            syncContact.setAccountName(name);
            cursor.close();
            return syncContact;
        }
        cursor.close();
        return null;
    }

    // Assigned in doCreate; both the download button and the sync end listener depend on it.
    private SyncLauncher syncLauncher;

    // Set in doCreate. receiver and telQueryPhoneInfo use this field rather than a parameter, so
    // they act on the adapter from doCreate.
    private SyncFinishCallLogDialAdapter callLogDialAdapter;


    // While the cache manager is still updating contacts, the search is deferred through a
    // callback registered with it, so the search does not run against a contact cache that is
    // being refreshed.
    private void searchNumberAction(final SyncFinishCallLogDialAdapter callLogDialAdapter, final String number) {
        if (cacheManager.updateContactIsRunning()) {
            cacheManager.setCallBack(new Callback() {

                @Override
                public void call(Object param) {
                    setupSearchContact(callLogDialAdapter, number);
                }
            });
        } else {
            setupSearchContact(callLogDialAdapter, number);
        }
    }

    private void setupSearchContact(final SyncFinishCallLogDialAdapter callLogDialAdapter, final String number) {
        // Any search or full-list reload still running is cancelled first, so only the latest
        // input's job can bind results.
        if (searchContactRunner != null) {
            searchContactRunner.cancel();
        }
        if(findCalllogDataRunner != null){
        	findCalllogDataRunner.cancel();
        }
        // Phase one searches locally in the background: T9 search when the dial pad is in dial
        // mode, otherwise a text search, plus matching call logs when the input is not blank.
        // Phase two, started from onComplete, adds yellow-page results.
        searchContactRunner = new Runner<Object>(new BackgroundJob() {
            List<SearchContact> contacts = new ArrayList<SearchContact>();
            // This field initializer runs when the anonymous job object is created, on the thread
            // calling setupSearchContact, not inside run.
            ListCursor<Calllog> calllogs = calllogManager.parserCallogs();
            @Override
            public Object run(Info info) {

                if (callLogDialAdapter.getModel().getDialerPanelView().isDial()) {
                    contacts = searchContactManager.t9InputSearch(number);
                } else {
                    contacts = searchContactManager.search(number, 0L);
                }
                // Call-log matches are appended after the contact matches, so contacts appear
                // first in the bound list.
                if (StringUtils.isNoneBlank(number)) {
                	List<SearchContact> callLogList = calllogManager.findCallLog(calllogs, number);
                    contacts.addAll(callLogList);
                }
                return null;
            }

            @Override
            public void onComplete(Info info, Object model) {
                // Local results are bound immediately. The yellow-page job later appends to this
                // same contacts list and binds it again.
                callLogDialAdapter.listViewDatabind(new ListCursor<SearchContact>(contacts));
                new Runner<>(new BackgroundJob() {
                    @Override
                    public void prepare(Info info) {
                    }

                    @Override
                    public Object run(Info info) {
                        // The yellow-page query gets the raw number plus every letter combination
                        // of its leading digits. For example, "23" becomes "23", "AD", "AE" …
                        // "CF".
                        List<String> findList = getPatternList(number);
                        List<String> list = new ArrayList<String>();

                        list.add(number);
                        list.addAll(findList);

                        telQueryPhoneInfo(number, contacts, list);
                        return null;
                    }

                    @Override
                    public void onComplete(Info info, Object model) {
                    }
                }).execute();
            }

            @Override
            public void prepare(Info info) {
            }

        });

        searchContactRunner.execute();
    }


    /**
     * 查询黄页号码并追加到搜索结果
     */
    public void telQueryPhoneInfo(final String number, final List<SearchContact> contacts, final List<String> numberList) {

        // Sends the T9 query to the yellow-page service. On success, the matches are converted
        // into SearchContact rows behind a "黄页" divider and appended to the current results. A
        // failure is only logged.
        T9SearchApis t9SearchApis = new T9SearchApis();
        final List<SearchContact> telQueryList = new ArrayList<SearchContact>();
        final List<SearchContact> dianhuabangResult = new ArrayList<SearchContact>();

        t9SearchApis.t9Query(getActivity(), number, new T9SearchApis.T9QueryListener() {

            @Override
            public void querySucess(List<RecognitionTelephone> recognitionTelephones) {
                // Yellow-page rows are built only for non-empty results while the adapter is in
                // numeric search mode. In every other case nothing is added, but the list is still
                // bound again below.
                if (recognitionTelephones != null && !recognitionTelephones.isEmpty()) {
                    if (callLogDialAdapter.isNumSearching() == true) {
                        SearchContact searchContact = new SearchContact();
                        // The divider row holds "0" as its phone, so code that reads
                        // getPhones().get(0) finds an element.
                        searchContact.getPhones().add("0");
                        searchContact.setName("黄页");
                        searchContact.setContactType(SearchContact.ContactType.Divider);
                        telQueryList.add(searchContact);

                        for (int i = 0; i < recognitionTelephones.size(); i++) {
                            SearchContact sSearchContact = new SearchContact();
                            RecognitionTelephone recognitionTelephone = recognitionTelephones.get(i);

                            sSearchContact.setTime(recognitionTelephone.getDateTime());
                            sSearchContact.setCallLogNum(recognitionTelephone.getTel().getTelNum());
                            sSearchContact.setName(recognitionTelephone.getName());
                            sSearchContact.getPhones().add(recognitionTelephone.getTel().getTelNum());
                            sSearchContact.setContactType(SearchContact.ContactType.YellowPage);

                            dianhuabangResult.add(sSearchContact);
                        }

                        // The raw results, together with the number and letter patterns, are
                        // converted into the rows that are actually shown.
                        List<SearchContact> contacts = searchContactManager.transDianhuabangResult(dianhuabangResult, numberList);

                        telQueryList.addAll(contacts);
                    }
                }
                // Binding happens on the UI thread.
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // If the dial text has changed since this query started, the result is out
                        // of date and is dropped. For example, a reply for "13" that arrives after
                        // the user has typed "138" is ignored.
                        if (!number.equals(searchNumber)) {
                            return;
                        }
                        // This appends to the same list that was bound in phase one, then binds it
                        // again so the yellow-page rows appear below the local results.
                        contacts.addAll(telQueryList);
                        callLogDialAdapter.listViewDatabind(new ListCursor<SearchContact>(contacts));
                    }
                });
            }

            @Override
            public void queryFailed(Exception e) {
                logger.error("error==============================");
            }
        });
    }

    /**
     * 初始化拨号盘模块信息.
     *
     * @param callLogDialAdapter the adapter
     */
    private void setupDialView(final SyncFinishCallLogDialAdapter callLogDialAdapter) {

        // The dial pad reports every change to its text and every call request here.
        callLogDialAdapter.getModel().getDialerPanelView().setDialNumberChangedListener(new DialerPanelView.DialNumberChangedListener() {

            @Override
            public void onChange(String number) {
                // searchNumber is updated first, so the staleness check in telQueryPhoneInfo and
                // the create, add and send buttons all see the latest text.
                searchNumber = number;
                // Clearing the field cancels any search and reloads the full filtered log in the
                // background. findCalllogDataRunner keeps that job so the next keystroke can
                // cancel it.
                if (StringUtils.isEmpty(number)) {
                    logger.debug("####CallDialActivity number is empty");
                    if (searchContactRunner != null) {
                        searchContactRunner.cancel();
                    }
                    if(findCalllogDataRunner != null){
                    	findCalllogDataRunner.cancel();
                    }

                    findCalllogDataRunner = new Runner<Void>(new BackgroundJob() {
                        
                        private ListCursor<Calllog> contentCursor = null;
						@Override
            		    public void prepare(Info info) {

            		    }

            		    @Override
            		    public Object run(Info info) {
            		    	contentCursor = findAllCallLogData(callLogDialAdapter);
            		    	return null;
            		    }

            		    @Override
            		    public void onComplete(Info info, Object model) {
            		    	// The cursor is bound only when run produced one.
            		    	if(contentCursor != null){
            		    		callLogDialAdapter.listViewDatabind(contentCursor);
            		    	}
            		    }
            		});
                    findCalllogDataRunner.execute();
                } else {
                    logger.debug("####CallDialActivity search mode!");
                    // Non-empty input puts the adapter into search mode, records whether the input
                    // is all digits, passes the text to the adapter, and then starts the contact
                    // search.
                    callLogDialAdapter.setSearch(true);
                    callLogDialAdapter.setNumSearching(CharsUtils.isNumeric(number));
                    callLogDialAdapter.searchNumber(number);
                    searchNumberAction(callLogDialAdapter, number);
                }

            }

            @Override
            public void onCall(final String number) {
                // Before dialling, a name is resolved in the background. The name comes from an
                // address-book contact; if there is none and the DHB setting is granted, the tag
                // service is queried under the mobile network limitation.
                new Runner<>(new BackgroundJob() {
                    private RecognitionTelephone data;
                    Contact contact = null;

                    public void prepare(Info info) {
                    }

                    @Override
                    public Object run(Info info) {
                        contact = addressBookManager.findContactByPhoneNumber(number);
                        if (contact == null) {
                            if (preferenceKeyManager.getInterceptSetting().hasGrantedDHB().get()) {
                                /*初始化超级号码簿*/
                                VelrotoUtil.initVelroto(getActivity());
                                RecognitionTagApi tagger = VelrotoApiFactory.createRecognitionTagApi(getActivity().getBaseContext());
                                data = tagger.queryNumberInfoFromOther(number, RecognitionTagApi.NetworkLimitation.MOBILELIMIT);
                            }
                        }
                        return null;
                    }

                    @Override
                    public void onComplete(Info info, Object model) {
                        // The name shown for the call is the contact name, then the tag name, then
                        // the dialled number itself.
                        String name;
                        if (contact != null)
                            name = contact.getDisplayName();

                        else if (!(data == null || data.getName() == null))
                            name = data.getName();
                        else
                            name = number;

                        callLogDialAdapter.doCall(name, number, contact);
                    }
                }).execute();
            }
        });

        // The dial-up button only reopens the dial pad; it does not dial.
        callLogDialAdapter.getModel().getDialUpBtn().setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                callLogDialAdapter.showDialerPanel();
            }
        });

        callLogDialAdapter.getModel().getYellowPageBtn().setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), YellowPageMainActivity.class));
            }
        });
    }

    /**
     * 把号码前几位按拨号键转换成字母组合
     */
    private List<String> getPatternList(String number) {
        // Builds the letter combinations for the leading digits of the input. Digits with no
        // PATTERN entry are skipped, and if no digit maps, the result is an empty list.
        List<String> result = new ArrayList<String>();
        // Input longer than 4 characters is cut to its first 3; input of 4 or fewer is used whole.
        // For example, "5" gives 3 strings, and "13800" becomes "138", which gives 3 × 4 = 12
        // strings because 1 is skipped.
        if (number.length() > 4) {
            number = number.substring(0, 3);
        }
        List<List> letterLists = new ArrayList<List>();
        if (StringUtils.isNotEmpty(number)) {
            for (int i = 0; i < number.length(); i++) {
                String key = String.valueOf(number.charAt(i));
                String letters = PATTERN.get(key);
                if (StringUtils.isNotEmpty(letters)) {
                    List<String> letterList = new ArrayList<String>();
                    for (int j = 0; j < letters.length(); j++) {
                        letterList.add(String.valueOf(letters.charAt(j)));
                    }
                    letterLists.add(letterList);
                }
            }
        }
        // descartes is called only when at least one digit has letters, so it always receives at
        // least one list, and every list is non-empty.
        return letterLists.size() > 0 ? descartes(letterLists) : result;
    }

    /**
     * 计算各组字母的笛卡尔积组合
     */
    public static List<String> descartes(List<List> lists) {
        // Builds every combination taking one element from each list in order, with the earlier
        // lists changing slowest. total is the product of the list sizes, and there is one result
        // slot per combination.
        int total = 1;
        for (int i = 0; i < lists.size(); i++) {
            total *= lists.get(i).size();
        }
        String[] results = new String[total];
        int product = 1;
        for (int i = 0; i < lists.size(); i++) {
            List current = lists.get(i);
            product *= current.size();
            int size = current.size();
            // For list i, repeat is how many consecutive slots share the same element, and loops
            // is how many times the whole element cycle repeats. For [[A,B,C],[D,E,F]], total is
            // 9. List 0 has repeat 3 and loops 1, giving AAABBBCCC. List 1 has repeat 1 and loops
            // 3, giving DEFDEFDEF. The result is AD AE AF BD BE BF CD CE CF.
            int repeat = total / product;
            int loops = total / (size * repeat);
            int index = 0;
            int pos = 0;
            for (int j = 0; j < current.size(); j++) {
                for (int k = 0; k < loops; k++) {
                    // index wraps at the list size so the element cycle restarts for each outer
                    // pass. Each list therefore writes exactly total slots in all.
                    if (index == current.size()) {
                        index = 0;
                    }
                    for (int r = 0; r < repeat; r++) {
                        // Each pass appends one character to every slot. A slot is null before its
                        // first write, so null is treated as an empty string.
                        results[pos] = new StringBuilder().append(results[pos] == null ? "" : results[pos])
                                .append((String) current.get(index)).toString();
                        pos++;
                    }
                    index++;
                }
            }
        }
        // The returned list is a fixed-size view over the array.
        return Arrays.asList(results);
    }

    // Created in doCreate and unregistered and cleared in doDestory.
    private NotifyListenerContainer notifyListenerContainer;

    // Receives tag results for call-log numbers under the extra "extra_tag_numbers_result". Each
    // entry with a number is stored in callLogCache and in a new map, the map is passed to the
    // adapter, and the list is redrawn.
    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            final ArrayList<RecognitionTelephone> recognitionTelephones =
                    (ArrayList<RecognitionTelephone>) intent.getSerializableExtra("extra_tag_numbers_result");
            if( recognitionTelephones != null ){
                final Map<String,RecognitionTelephone> recognitionTelephoneMap = new HashMap<>();
                for(RecognitionTelephone recognitionTelephone : recognitionTelephones){
                    // Entries without a tel or a number are skipped. A later entry with the same
                    // number replaces the earlier one in both the cache and the map.
                    if(recognitionTelephone!= null && recognitionTelephone.getTel()!=null && recognitionTelephone.getTel().getTelNum()!=null){
                        callLogCache.put(recognitionTelephone.getTel().getTelNum(),recognitionTelephone);
                    }
                    if(recognitionTelephone!= null && recognitionTelephone.getTel()!=null && recognitionTelephone.getTel().getTelNum()!=null)
                    recognitionTelephoneMap.put(recognitionTelephone.getTel().getTelNum(), recognitionTelephone);
                	
                }
                // The adapter receives a new map holding only this batch, not an accumulation of
                // earlier batches.
                callLogDialAdapter.setFlagMap(recognitionTelephoneMap);
                if(callLogDialAdapter!=null && callLogDialAdapter.getModel() != null && callLogDialAdapter.getModel().getListView() != null && callLogDialAdapter.getModel().getListView().getAdapter() != null){

                    ((SyncFinishCallLogDialAdapter.CalllogListAdapter)callLogDialAdapter.getModel().getListView().getAdapter()).notifyDataSetChanged();
                }

            }
        }
    };

    // Turns a CONTACT_CHANGED notification into the local broadcast that receiver is registered
    // for.
    private class CallLogNotifyListener implements NotifyListener {

        private Context context;

        public CallLogNotifyListener(Context context) {
            this.context = context;
        }

        @Override
        public void onChanged(Notify notify) {
            LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent("com.evlevio.pim.intent_call_numbers_info"));
        }

    }

    // Sends call-log numbers to the tag service in pages of 30. It rebuilds the number list from
    // parserCallogs, marking outgoing logs as type 2 and all others as type 1.
    class CalllogInfoThread implements Runnable {

        /**
         * The list passed to the constructor is used instead of the rebuilt one whenever it is
         * longer.
         */
        List<CallLogItem> list = new ArrayList<CallLogItem>();

        public CalllogInfoThread(List<CallLogItem> mCallLogInfoList) {
            this.list = mCallLogInfoList;
        }

        @Override
        public void run() {

            CalllogManager calllogManager = CoreManagerFactory.getInstance().getCalllogManager();
            ListCursor<Calllog> callLogList = calllogManager.parserCallogs();

            List<CallLogItem> mCallLogInfoList = new ArrayList<CallLogItem>();
            callLogList.moveToFirst();
            if (callLogList == null) return;

            if (callLogList.getCount() <= 0) return;

            do {
                CallLogItem callLogInfo = new CallLogItem();
                Calllog calllog = callLogList.getItem();
                if (calllog.getType() == Calllog.Type.OUTGOING) {
                    callLogInfo.setType(2);
                    callLogInfo.setNumber(calllog.getNumber());
                } else {
                    callLogInfo.setType(1);
                    callLogInfo.setNumber(calllog.getNumber());
                }
                mCallLogInfoList.add(callLogInfo);
            } while (callLogList.moveToNext());
            // max is the page count rounded up from the rebuilt list's size. For example, 65
            // entries give (65 + 29) / 30 = 3 pages.
            int page = 30;
            int max = (mCallLogInfoList.size() + page - 1) / page;
            for (int m = 0; m < max; m++) {
                // Calculates the current page we want
                int currentPage = m + 1;
                List<CallLogItem> pageList = new ArrayList<CallLogItem>();
                List<CallLogItem> infoList = null;
                // For each page, the longer of the passed list and the rebuilt list is used as the
                // source.
                if (this.list.size() > mCallLogInfoList.size()) {
                    infoList = this.list;
                } else {
                    infoList = mCallLogInfoList;
                }

                for (int j = 0; j < infoList.size(); j++) {
                    // p is the 1-based page of index j, because (j + 30) / 30 equals j / 30 + 1.
                    // For example, j = 30 to 59 gives p = 2. The scan starts from 0 for every page
                    // and stops at the last index of the current page.
                    int p = (j + page) / page;

                    if (p == currentPage) {
                        pageList.add(infoList.get(j));
                    }

                    // We reached the end of the page
                    if ((j + 1) == page * currentPage) {
                        break;
                    }
                }

                // A page is sent to the tag service only when the DHB setting is granted. The
                // tagger is initialized again for every page.
                if (preferenceKeyManager.getInterceptSetting().hasGrantedDHB().get()){
                    VelrotoUtil.initVelroto(getActivity());
                    RecognitionTagApi tagger = VelrotoApiFactory.createRecognitionTagApi(getActivity().getBaseContext());
                    tagger.queryNumberInfoFromCallLog(pageList);
                }

            }

        }
    }
}
