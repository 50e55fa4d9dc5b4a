/*
 * Drives the dial screen. It inflates the layout into a CallLogDialModel, controls the dialer
 * panel, and binds call-log or contact-search results into a ListView through the inner
 * CalllogListAdapter. Callers push data in through listViewDatabind. In mark mode the data is
 * first filtered on a background Runner, and binding always happens on the UI thread inside
 * listViewDatabindFiltered. Each row resolves a display name, attribution and mark text from the
 * shared managers, and its click handlers either dial through doCall or, in mark mode, open the
 * number-marking flow. The static isMarkMode flag and the search flags set by callers decide the
 * branch at each step, so set them before data is bound.
 */
package com.evlevio.pim.ui.adapter;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Build;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.evlevio.pim.PimApplication;
import com.evlevio.pim.R;
import com.evlevio.pim.activity.CallNumberMarkActivity;
import com.evlevio.pim.core.CoreManagerFactory;
import com.evlevio.pim.core.adapter.Device;
import com.evlevio.pim.core.adapter.sim.DualSimTelephonyUtils;
import com.evlevio.pim.core.manager.AddNewNumContactManager;
import com.evlevio.pim.core.manager.AddressBookManager;
import com.evlevio.pim.core.manager.CacheManager;
import com.evlevio.pim.core.manager.MarkNumManager;
import com.evlevio.pim.core.manager.PimAccountManager;
import com.evlevio.pim.core.manager.PreferenceKeyManager;
import com.evlevio.pim.core.manager.PublicPhoneManager;
import com.evlevio.pim.core.manager.SyncAndroidDeviceManager;
import com.evlevio.pim.core.threadpool.BaseBackgroundJob;
import com.evlevio.pim.core.threadpool.model.Runner;
import com.evlevio.pim.core.utils.IntentFactory;
import com.evlevio.pim.foundation.common.view.ViewAdapter;
import com.evlevio.pim.foundation.common.view.ViewModel;
import com.evlevio.pim.foundation.lang.Closure;
import com.evlevio.pim.foundation.lang.model.Calllog;
import com.evlevio.pim.foundation.lang.model.MarkNum;
import com.evlevio.pim.foundation.lang.model.PublicTelephone;
import com.evlevio.pim.foundation.lang.model.SearchContact;
import com.evlevio.pim.foundation.lang.model.Theme;
import com.evlevio.pim.foundation.lang.model.contact.Contact;
import com.evlevio.pim.foundation.lang.sqlite.ListCursor;
import com.evlevio.pim.foundation.lang.ui.FoundationListAdapter;
import com.evlevio.pim.foundation.lang.utils.DateUtils;
import com.evlevio.pim.foundation.lang.utils.DeviceUtils;
import com.evlevio.pim.foundation.lang.utils.NumberUtils;
import com.evlevio.pim.foundation.lang.utils.StringUtils;
import com.evlevio.pim.foundation.lang.utils.ToastTool;
import com.evlevio.pim.ui.model.CallItem;
import com.evlevio.pim.ui.utils.TelUtils;
import com.evlevio.pim.ui.view.CallLogItemView;
import com.evlevio.pim.ui.view.DialerConfirmView;
import com.evlevio.pim.ui.view.DialerPanelView;
import com.evlevio.pim.ui.view.FoundationListView;
import com.evlevio.pim.ui.view.GhostSyncListItemView;
import com.evlevio.pim.ui.view.HeaderView;
import com.evlevio.pim.ui.view.HeaderViewPanel;
import com.evlevio.pim.ui.view.ListNullContentView;
import com.evlevio.pim.ui.view.dialog.DialogFactory;
import com.velroto.superyellowpage.modelbean.RecognitionTelephone;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class CallLogDialAdapter extends ViewAdapter<CallLogDialAdapter.CallLogDialModel> {
    /**
     * Static, so every instance shares it. It is read while binding rows, while wiring click
     * handlers and in hiddenDialerPanel, to switch between dialing and marking behaviour.
     */
    public static boolean isMarkMode = false;
    public PreferenceKeyManager preferenceKeyManager;
    /**
     * First visible list position. listViewDatabindFiltered scrolls back to it after each rebind,
     * initView captures it, and doCall resets it to 0 so the next bind starts at the top.
     */
    public int currentListIndex;
    /**
     * Empty-state panel created by setupContactNullView. ControlVisivle, ControlGone and
     * setupContactText dereference it, so initView must run before any of them.
     */
    ListNullContentView listNullContentView;
    public Dialog doCallDialog;
    /**
     * Rebuilt around the new cursor on every listViewDatabindFiltered call, instead of swapping
     * the cursor of an existing adapter.
     */
    private CalllogListAdapter listAdapte;
    private AddressBookManager addressBookManager;
    private CacheManager cacheManager;
    private PublicPhoneManager publicPhoneManager;
    private Closure<Object> onListLongClickListener;
    private PreferenceKeyManager.ContactSettings contactSettings;
    private PimAccountManager accountManager;
    private SyncAndroidDeviceManager androidDeviceManager;
    private AddNewNumContactManager addNewNumContactManager;
    private MarkNumManager markNumManager;
    /**
     * 判断是否进行搜索 true:表示正在搜索 false:表示没有搜索
     */
    private boolean isSearch;
    /**
     * True when the search is by typed number rather than by contact. It chooses which not-found
     * layout is shown and whether setRightViewGroupOnClickListener may hide the right image. The
     * constructor starts it as true.
     */
    private boolean isNumSearching;
    private int oldVersion;
    private String number;
    /**
     * Yellow-page recognition results. setDescription looks them up with the output of
     * cutPhoneNumber, so keys only match when stored in that normalized form. A null map skips the
     * whole mark section.
     */
    private Map<String, RecognitionTelephone> flagMap;
    /**
     * Set by checkDualSim only when the dual-SIM helper returns a non-null object.
     */
    private boolean isDualSim;
    private Object dualSimObject;
    private ToastTool toastTool;

    /**
     * Pulls each manager from the CoreManagerFactory singleton and resets search state. No views
     * exist yet; doSetup creates them later.
     */
    public CallLogDialAdapter(Activity activity, Theme theme) {
        super(activity, theme);
        preferenceKeyManager = CoreManagerFactory.getInstance().getPreferenceKeyManager();
        addressBookManager = CoreManagerFactory.getInstance().getAddressBookManager();
        cacheManager = CoreManagerFactory.getInstance().getCacheManager();
        publicPhoneManager = CoreManagerFactory.getInstance().getPublicPhoneManager();
        accountManager = CoreManagerFactory.getInstance().getAccountManager();
        androidDeviceManager = CoreManagerFactory.getInstance().getSyncAndroidDeviceManager();
        addNewNumContactManager = CoreManagerFactory.getInstance().getAddNewNumContactManager();
        markNumManager = CoreManagerFactory.getInstance().getMarkNumManager();

        currentListIndex = 0;
        isSearch = false;
        isNumSearching = true;
        oldVersion = 0;
        number = "";
        // searchKeyWord and callType are declared further down the class. Assigning them here
        // works because field declaration order does not affect constructor code.
        searchKeyWord = "";

        callType = CallItem.Type.ALL;
        isShowDialog = true;

        toastTool = ToastTool.getToast(activity);
    }

    /**
     * Builds the whole screen: inflates the layout without a parent, stores each child view in the
     * model, then configures the dialer and dual-SIM state. setupDialerView reads the dial-up
     * button and title layout from the model, so it must run after they are stored.
     */
    @Override
    protected CallLogDialModel doSetup() {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.call_log_dial_activity, null);
        CallLogDialModel model = new CallLogDialModel();
        model.setRoot(view);
        model.setDialerPanelView((DialerPanelView) view.findViewById(R.id.dialer_panel));
        model.setDialUpBtn((ImageView) view.findViewById(R.id.btn_dial_up));
        model.setYellowPageBtn((ImageView) view.findViewById(R.id.dial_image_note));
        // Unlike the other parts, the confirm view is constructed here rather than looked up in
        // the inflated layout.
        model.setDialerConfirmView(new DialerConfirmView(getActivity(), preferenceKeyManager));
        model.setListView((FoundationListView) view.findViewById(R.id.call_listview));
        model.setTitleLayout((LinearLayout) view.findViewById(R.id.layout_title));
        model.setCreateContactBtn((LinearLayout) view.findViewById(R.id.layout_create_contact));
        model.setAddToContactBtn((LinearLayout) view.findViewById(R.id.layout_add_contact));
        model.setSendContactBtn((LinearLayout) view.findViewById(R.id.layout_send_contact));
        model.setNoFoundLayout((LinearLayout) view.findViewById(R.id.layout_no_found));
        model.setHeaderViewPanel((HeaderViewPanel) view.findViewById(R.id.header_view));
        model.setContactNoFoundLayout((LinearLayout) view.findViewById(R.id.layout_contact_no_found));
        // The header starts on the all-calls label, matching callType ALL set in the constructor.
        model.getHeaderViewPanel().setMiddleView("全部通话", R.drawable.icon_down);
        model.setNoCallListLayout((LinearLayout) view.findViewById(R.id.no_call_list_linear));
        model.setNoCallListScroll((ScrollView) view.findViewById(R.id.no_call_list_scroll));
        model.setLine_calllog((LinearLayout) view.findViewById(R.id.line_calllog));
        model.setLine_dcalllog((LinearLayout) view.findViewById(R.id.line_dcalllog));
        model.setTvSetting((TextView) view.findViewById(R.id.sorry_no_trust_prompt));
        // LinkMovementMethod is what lets the ClickableSpan receive taps. The transparent
        // highlight colour stops the tapped range from being painted while pressed.
        model.getTvSetting().setText(getClickableSpan());
        model.getTvSetting().setMovementMethod(LinkMovementMethod.getInstance());
        model.getTvSetting().setHighlightColor(PimApplication.getContext().getResources().getColor(android.R.color.transparent));
        model.setTopHeaderView((HeaderView) view.findViewById(R.id.top_header_view));
        model.getTopHeaderView().setVisibility(View.GONE);
        // Created here but only attached to a parent in setupContactNullView.
        model.setDownloadContactView(new GhostSyncListItemView(getActivity()));
        setupDialerView(model);
        checkDualSim();
        return model;
    }

    /**
     * Builds the permission-denied message. Index 55 is the newline before the last line, and 56
     * to 59 are its four characters, so the range 55 to 60 ends at the string length of 60. All
     * three spans share that range, so any edit to the text means recounting both bounds.
     */
    private SpannableString getClickableSpan() {
        SpannableString spanStr = new SpannableString("很遗憾，未能获得您的信任。\n如需恢复使用本功能，请前往手机--应用--权限管理菜单中开启“通话记录读写”权限。\n前往设置");
        spanStr.setSpan(new UnderlineSpan(), 55, 60, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        //为部分字符串设置点击事件
        ClickableSpan span2 = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                // Opens the system permission screen, passing the activity and request code 101.
                Device.openPermissionSetting(getActivity(), 101);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                // Forces the underline when the link is drawn. The colour comes from the separate
                // ForegroundColorSpan added below.
                ds.setUnderlineText(true);
            }
        };
        spanStr.setSpan(span2, 55, 60, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ForegroundColorSpan span3 = new ForegroundColorSpan(Color.parseColor("#ff5f01"));
        spanStr.setSpan(span3, 55, 60, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spanStr;
    }

    /**
     * isDoubleSim is only queried when the device reports dual-SIM support. A null result leaves
     * isDualSim false and dualSimObject null.
     */
    private void checkDualSim() {
        if (Device.isDualSimSupport()) {
            dualSimObject = DualSimTelephonyUtils.isDoubleSim(getActivity());
            if (dualSimObject != null) {
                isDualSim = true;
            }
        }
    }

    /**
     * 设置拨号页面
     *
     * @param model
     */
    public void setupDialerView(CallLogDialModel model) {
        // The panel is given the dial-up button and title layout before setup, then brought to the
        // front so it draws above the list.
        model.getDialerPanelView().setDialUpBtn(model.getDialUpBtn());
        model.getDialerPanelView().setTitleLayout(model.getTitleLayout());
        model.getDialerPanelView().setup(getActivity());
        model.getDialerPanelView().bringToFront();
    }

    /**
     * 显示拨号面板
     */
    public void showDialerPanel() {
        // Posted to the UI thread so callers on any thread can open the panel.
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                setupAnimal();
            }
        });
    }

    /**
     * 拨号盘动画
     */
    private void setupAnimal() {
        // Shrinks the dial-up button to nothing around its centre over 200 ms. The panel is shown
        // only when the animation ends, so the button and panel never animate together.
        final ImageView imageView = getModel().getDialUpBtn();
        ScaleAnimation animation = new ScaleAnimation(1f, 0.f, 1f, 0f, Animation.RELATIVE_TO_SELF,
            0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        animation.setDuration(200);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Clearing the animation before hiding drops the scaled-to-zero state, so the
                // button comes back at full size when it is made visible again.
                imageView.clearAnimation();
                getModel().getDialUpBtn().setVisibility(View.GONE);
                getModel().getDialerPanelView().showPanel();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        imageView.startAnimation(animation);
    }

    /**
     * 隐藏拨号面板
     */
    public void hiddenDialerPanel() {
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // In mark mode the dial-up button stays hidden when the panel closes.
                if (!isMarkMode) {
                    getModel().getDialUpBtn().setVisibility(View.VISIBLE);
                }
                getModel().getDialerPanelView().hidePanel();
            }
        });
    }

    public void initView() {
        // Rebuilds the empty-state view, then records the current scroll position so the next bind
        // returns to it.
        setupContactNullView();
        currentListIndex = getModel().getListView().getFirstVisiblePosition();
        isShowDialog = true;
    }

    /**
     * 搜索
     *
     * @param number
     */
    public void searchNumber(String number) {
        // Only stores the keyword. Running the query and rebinding are left to the caller, and the
        // stored keyword is later compared in setRightViewGroupOnClickListener.
        setSearchKeyWord(number);
    }

    /**
     * 解析名称
     *
     * @param callLog 通话记录
     * @param contact 联系人
     */
    private void parserDisplayName(Calllog callLog, Contact contact) {
        // Tries sources in order: contact name, TelUtils detail, public-telephone name, then the
        // raw number. When none of them gives a name, the number itself becomes the name. The
        // result is written back into the Calllog, so the list shows it and later click handlers
        // dial with it.
        String displayName = "";
        if (contact != null && StringUtils.isNotBlank(contact.getDisplayName())) {
            displayName = contact.getDisplayName();
        }
        if (StringUtils.isBlank(displayName)) {
            TelUtils.TelDetail telDetail = TelUtils.findTelDetail(callLog.getNumber());
            if (telDetail != null && StringUtils.isNoneBlank(telDetail.getTelName())) {
                displayName = telDetail.getTelName();
            }
        }

        if (StringUtils.isBlank(displayName)) {
            // Reached only when both earlier lookups left the name blank.
            PublicTelephone cpTm = publicPhoneManager.queryPublicTelephone(getActivity(), callLog.getNumber());
            if (StringUtils.isNotBlank(cpTm.getCpName())) {
                displayName = cpTm.getCpName();
            }
        }
        callLog.setDisplayName(StringUtils.isBlank(displayName) ? callLog.getNumber() : displayName);
        // A blank name here means the number was blank too. Both fields then get the
        // unknown-number placeholder, and each later use of the number sees that text.
        if (StringUtils.isBlank(callLog.getDisplayName())) {
            callLog.setDisplayName("未知号码");
            callLog.setNumber("未知号码");
        }
    }

    /**
     * Example: missCallNum 3 shows the badge with "3". Zero or a negative count hides it with
     * GONE, so it takes no space.
     */
    private void populateListItemMissedCall(TextView missedCallView, int missCallNum) {
        if (missCallNum > 0) {
            missedCallView.setVisibility(View.VISIBLE);
            missedCallView.setText("" + missCallNum);
        } else {
            missedCallView.setVisibility(View.GONE);
        }
    }

    /**
     * 设置新增标记或原文本
     *
     * @param name      原显示文本
     * @param number    电话号码
     * @param nameView
     */
    private void setupNewAdd(final TextView nameView, final String name, final String number) {
        // Looks up, on a background thread, when addNewNumContactManager recorded the number, then
        // updates nameView on the UI thread. Inside the fixed window the view shows the new label.
        // Otherwise an empty name hides the view with INVISIBLE, which keeps its space, and a
        // non-empty name is restored.
        AsyncTask<Void, Void, Void> task = new AsyncTask<Void, Void, Void>() {
            Long aLong = null;

            @Override
            protected Void doInBackground(Void... params) {
                // Null when the manager has no time for the number, which sends both branches
                // below to their not-new case.
                aLong = addNewNumContactManager.findTimeByNum(number);
                return null;
            }

            @Override
            protected void onPostExecute(Void aVoid) {
                // 在时间窗口内新增的号码显示“新增”
                if (StringUtils.isEmpty(name)) {
                    // The constant is a millisecond window compared with the time elapsed since
                    // the number was recorded.
                    if (aLong != null && System.currentTimeMillis() - aLong < 1039228928L) {
                        nameView.setVisibility(View.VISIBLE);
                        nameView.setText("新增");
                    } else {
                        nameView.setVisibility(View.INVISIBLE);
                    }
                } else {
                    if (aLong != null && System.currentTimeMillis() - aLong < 1039228928L) {
                        nameView.setText("新增 ");
                    } else {
                        nameView.setText(name);
                    }
                }
            }
        };
        task.execute();
    }

    public void setRightViewGroupOnClickListener(ImageView rightImage, RelativeLayout rightLayout, String displayName, String address, SearchContact searchContact) {
        // When searching by number and the row's name is exactly the typed keyword, the right
        // image is hidden and no listener or tags are set on the layout.
        if (isNumSearching() && StringUtils.equals(displayName, searchKeyWord)) {
            rightImage.setVisibility(View.INVISIBLE);
        } else {
            rightImage.setVisibility(View.VISIBLE);
            String number = "";
            if (StringUtils.isNotEmpty(address)) {
                try {
                    // Strips non-breaking spaces, spaces and dashes, then a leading +86. Example:
                    // "+86 10-1234" becomes "101234". An exception leaves number with whatever
                    // value it held before the failing step.
                    number = address.trim().replaceAll("\u00A0", "").replaceAll(" ", "").replaceAll("-", "");
                    if (StringUtils.startsWith(number, "+86")) {
                        number = StringUtils.substring(number, 3).trim().replaceAll(" ", "");
                    }
                } catch (Exception ex) {
                }
            }
            // The shared listener from the model reads the normalized number and the search result
            // back from these two tags.
            rightLayout.setTag(R.id.tag_address, number);
            rightLayout.setTag(R.id.tag_search_contact, searchContact);
            rightLayout.setOnClickListener(getModel().getCallSearchRightOnClickListener());
        }
    }

    /**
     * 设置事件
     *
     * @param leftLayout 左层在
     * @param contact    contact
     */
    private void setCallViewOnClickListener(final RelativeLayout leftLayout, final Contact contact) {
        // The tag is read at click time, so the listener follows whatever the binding code last
        // stored on leftLayout. The contact, however, is captured when the row is bound.
        leftLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Object obItem = view.getTag();
                logger.debug("ViewTagObject ======" + obItem);
                if (obItem != null) {
                    if (obItem instanceof SearchContact) {
                        SearchContact item = (SearchContact) obItem;
                        // Loads the full contact by raw id and dials its first phone. A contact
                        // with no phones does nothing.
                        Contact searchContact = cacheManager.getContactByRawId(item.getRawContactId());
                        if (searchContact.getPhones().size() > 0) {
                            String number = searchContact.getPhones().get(0).getNumber();
                            doCall(item.getName(), number, searchContact);
                        }
                    } else if (obItem instanceof Calllog) {
                        Calllog item = (Calllog) obItem;
                        // Dials with the display name resolved by parserDisplayName and the
                        // contact captured at bind time.
                        doCall(item.getDisplayName(), item.getNumber(), contact);
                    }
                }
            }
        });
        leftLayout.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (onListLongClickListener != null) {
                    // Hands the row's tag to the external long-click closure. Returning true
                    // consumes the event, so no click follows the long press.
                    onListLongClickListener.execute(v.getTag());
                }
                return true;
            }
        });
    }

    public void setOnListLongClickListener(Closure<Object> listener) {
        this.onListLongClickListener = listener;
    }

    /**
     * In mark mode, filtering runs as a Runner job and binding happens in onComplete. A null
     * filter result, which comes from a null input cursor, skips binding and leaves the current
     * adapter in place. Outside mark mode the cursor is bound directly.
     */
    public void listViewDatabind(final ListCursor cursor) {
        if (isMarkMode) {
            logger.debug("==============listViewDatabind   isMarkMode===========");
            Runner<Object> runner = new Runner<>(new BaseBackgroundJob() {
                // Carries the filtered cursor from run to onComplete.
                ListCursor<Calllog> cursor1 = null;

                @Override
                public Object run(Runner.Info info) {
                    cursor1 = filtMarkModeCalllogList(cursor);
                    logger.debug("=============filtMarkModeCalllogList finish=================");
                    return null;
                }

                @Override
                public void onComplete(Runner.Info info, Object result) {
                    if (cursor1 != null) {
                        listViewDatabindFiltered(cursor1);
                    }
                    super.onComplete(info, result);
                }
            });
            runner.execute();
        } else {
            listViewDatabindFiltered(cursor);
        }
    }

    public void listViewDatabindFiltered(final ListCursor cursor) {
        // Switches to the UI thread, builds a new adapter for the cursor, and sets the empty-state
        // layouts before attaching the adapter.
        getActivity().runOnUiThread(new Runnable() {
            @TargetApi(Build.VERSION_CODES.LOLLIPOP)
            @Override
            public void run() {
                listAdapte = new CalllogListAdapter(getActivity(), cursor);
                // While searching, an empty result shows the number not-found layout for number
                // searches and the contact not-found layout otherwise. The no-call-log panel is
                // hidden in every search case.
                if (isSearch()) {//表示正在搜索
                    getModel().getNoCallListScroll().setVisibility(View.GONE);
                    if (cursor == null || cursor.getCount() == 0) {
                        getModel().getNoFoundLayout().setVisibility(isNumSearching() ? View.VISIBLE : View.GONE);
                        getModel().getContactNoFoundLayout().setVisibility(!isNumSearching() ? View.VISIBLE : View.GONE);
                    } else {
                        getModel().getNoFoundLayout().setVisibility(View.GONE);
                        getModel().getContactNoFoundLayout().setVisibility(View.GONE);
                    }
                } else {
                    // Outside search, the no-call-log panel appears only when the cursor has zero
                    // rows, and both not-found layouts are hidden.
                    getModel().getNoCallListScroll().setVisibility(cursor.getCount() == 0 ? View.VISIBLE : View.GONE);
                    getModel().getNoFoundLayout().setVisibility(View.GONE);
                    getModel().getContactNoFoundLayout().setVisibility(View.GONE);
                }
                try {
                    // 设置适配器
                    getModel().getListView().setAdapter(listAdapte);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // 分页定位至原位置
                View itemView = getModel().getListView().getChildAt(0);
                int top = (itemView == null) ? 0 : itemView.getTop();
                getModel().getListView().setSelectionFromTop(currentListIndex, top);
            }
        });
    }

    /**
     * Copies the list so the cursor's own list is left untouched. Drops entries whose number
     * belongs to a cached contact. Then flattens each remaining entry's children, keeping each
     * call whose type is not OUTGOING.
     */
    private ListCursor<Calllog> filtMarkModeCalllogList(final ListCursor<Calllog> cursor) {
        if (cursor != null) {
            List<Calllog> dataList = cursor.getList();
            List<Calllog> newDataList = new ArrayList<Calllog>();
            newDataList.addAll(dataList);
            Iterator<Calllog> iterator = newDataList.iterator();
            while (iterator.hasNext()) {
                Calllog item = iterator.next();
                if (StringUtils.isNotBlank(item.getNumber()) && cacheManager.getContactByPhone(item.getNumber()) != null) {
                    iterator.remove();
                }
            }
            List<Calllog> group = new ArrayList<Calllog>();
            for (Calllog item : newDataList) {
                // Children hold the individual calls, so an entry with only outgoing calls adds
                // nothing to the group.
                for (Calllog call : item.getChildren()) {
                    if (call != null && call.getType() != Calllog.Type.OUTGOING) {
                        group.add(call);
                    }
                }
            }

            // Sorts newest first. With times 200 and 100, compare(100, 200) returns 1, so 200
            // comes first; equal times return 0.
            Collections.sort(group, new Comparator<Calllog>() {
                @Override
                public int compare(Calllog lhs, Calllog rhs) {
                    if (lhs.getTime() < rhs.getTime()) {
                        return 1;
                    }
                    if (lhs.getTime().longValue() == rhs.getTime().longValue()) {
                        return 0;
                    }
                    return -1;
                }
            });
            // Returns a new cursor of individual calls, not the grouped entries of the input.
            return new ListCursor<Calllog>(group);
        }
        return null;
    }

    public String cutPhoneNumber(String callNumber) {
        // Strips non-breaking, ASCII and ideographic spaces and dashes, then drops a leading +86
        // so lookups use the bare number. Example: "+86 10-1234" becomes "101234". Null or empty
        // input is returned unchanged.
        if (StringUtils.isNotEmpty(callNumber)) {
            callNumber = callNumber.trim().replaceAll("\u00A0", "").replaceAll(" ", "").replace("　", "").replaceAll("-", "");
            if (StringUtils.startsWith(callNumber, "+86")) {
                callNumber = StringUtils.substring(callNumber, 3);
            }
        }
        return callNumber;
    }

    /**
     * 检验电话号码的合法性
     *
     * @param payee 收件人
     * @return 格式为true，否则为false
     */
    private boolean checkPhoneNumber(String payee) {
        // Applies the same normalization as cutPhoneNumber, then accepts only an all-digit result.
        // The empty case and the non-digit case both show the same invalid-recipient toast before
        // returning false.
        if (StringUtils.isNotEmpty(payee)) {//号码合法性判断
            payee = payee.trim().replaceAll("\u00A0", "").replaceAll(" ", "").replace("　", "");
            if (StringUtils.startsWith(payee, "+86")) {
                payee = StringUtils.substring(payee, 3);
            }
            payee = payee.replaceAll(" ", "").replaceAll("-", "");
            if (!NumberUtils.isDigits(payee)) {
                toastTool.showMessage("无效收件人");
                return false;
            } else {
                return true;
            }
        } else {
            toastTool.showMessage("无效收件人");
            return false;
        }
    }

    private void setupContactNullView() {
        // Each call creates a new empty-state view and appends it to the no-call-list layout.
        listNullContentView = new ListNullContentView(getActivity());
        listNullContentView.setTextViewRes("手机上没有发现拨号记录,请尝试如下操作");
        listNullContentView.getTextView().setTextColor(Color.parseColor("#5B5B5B"));
        LinearLayout list_null_linear = listNullContentView.getList_null_linear();
        GhostSyncListItemView downloadContactView = getModel().getDownloadContactView();
        View downloadView = downloadContactView.getView();
        // A View can have only one parent, so the shared download row is detached from its
        // previous container before being added to the new one. Adding it while still attached
        // throws.
        if (downloadView.getParent() != null) {
            ((ViewGroup) downloadView.getParent()).removeView(downloadView);
        }
        downloadContactView.setLeftImage(R.drawable.download);
        downloadContactView.setDisplayName("从云端获取通话记录");
        downloadContactView.getDisplayName().setGravity(Gravity.CENTER_VERTICAL);
        downloadContactView.setViewGroupBackgroundResource(R.drawable.shape_no_corner_selector);
        list_null_linear.addView(downloadContactView.getView());
        getModel().getNoCallListLayout().addView(listNullContentView.getView());
    }

    public void ControlVisivle() {
        // Requires listNullContentView, which exists only after initView.
        listNullContentView.setVisible();
    }

    public void ControlGone() {
        listNullContentView.setGong();
    }

    public void setupContactText(String text) {
        listNullContentView.setTextViewRes(text);
    }

    public String getSearchKeyWord() {
        return searchKeyWord;
    }

    public void setSearchKeyWord(String searchKeyWord) {
        this.searchKeyWord = searchKeyWord;
    }

    public boolean isSearch() {
        return isSearch;
    }

    public void setSearch(boolean isSearch) {
        this.isSearch = isSearch;
    }

    public boolean isNumSearching() {
        return isNumSearching;
    }

    public void setNumSearching(boolean isNumSearching) {
        this.isNumSearching = isNumSearching;
    }

    public CallItem.Type getCallType() {
        return callType;
    }

    public void setCallType(CallItem.Type callType) {
        this.callType = callType;
    }

    /**
     * 搜索关键字
     */
    private String searchKeyWord;
    /**
     * 当前通话类型
     */
    private CallItem.Type callType;
    /**
     * Set to true in the constructor and again on every initView.
     */
    public boolean isShowDialog;

    /**
     * 拨打电话
     *
     * @param payee    名称
     * @param number   电话号码
     * @param contact  联系人
     */
    public void doCall(String payee, final String number, Contact contact) {
        // Clears the call-log manager's cursor first. For a non-blank number it then builds the
        // call intent through IntentFactory, empties the dialer input, and resets currentListIndex
        // so the next bind scrolls to the top.
        CoreManagerFactory.getInstance().getCalllogManager().setCallogsCursor(null);
        final DialerConfirmView view = getModel().getDialerConfirmView();
        if (isValidPhoneNumber(number)) {
            IntentFactory.createCallIntent(getActivity(), number);
            getModel().getDialerPanelView().getNumberText().setText("");
            currentListIndex = 0;
        }
    }

    private boolean isValidPhoneNumber(String phoneNumber) {
        // Shows a prompt and rejects blank input. Any non-blank string passes.
        if (StringUtils.isBlank(phoneNumber)) {
            toastTool.showMessage("请输入电话号码!");
            return false;
        }
        if (StringUtils.isBlank(phoneNumber)) {
            toastTool.showMessage("无效的号码");
            return false;
        }
        return true;
    }

    public Map<String, RecognitionTelephone> getFlagMap() {
        return flagMap;
    }

    public void setFlagMap(Map<String, RecognitionTelephone> flagMap) {
        this.flagMap = flagMap;
    }

    /**
     * 拨号页面的视图模型
     *
     */
    public static class CallLogDialModel extends ViewModel {
        /**
         * These listeners start null and are supplied from outside through the setters. Rows bound
         * before they are set receive a null listener.
         */
        private View.OnClickListener callLogNumberOnClickListener = null;
        private View.OnClickListener callTypeImgOnClickListener = null;
        private View.OnClickListener callSearchRightOnClickListener = null;
        private View.OnClickListener markRightOnClickListener = null;
        //拨号界面
        private DialerPanelView dialerPanelView;
        private DialerConfirmView dialerConfirmView;
        private FoundationListView listView;
        private ImageView dialUpBtn;
        private ImageView yellowPageBtn;
        private LinearLayout titleLayout;
        private LinearLayout createContactBtn;
        private LinearLayout addToContactBtn;
        private LinearLayout sendContactBtn;
        private LinearLayout noFoundLayout;
        private LinearLayout contactNoFoundLayout;
        private LinearLayout noCallListLayout;
        private ScrollView noCallListScroll;
        private HeaderViewPanel headerViewPanel;
        private HeaderView topHeaderView;
        private RelativeLayout rlDownLoadPublicPhones;
        private TextView txtDownloadPublicPhones;
        private ImageView imgDownloadPublicPhones;
        private GhostSyncListItemView downloadContactView;
        private LinearLayout line_calllog;
        private LinearLayout line_dcalllog;
        private TextView tvSetting;

        public TextView getTvSetting() {
            return tvSetting;
        }

        public void setTvSetting(TextView tvSetting) {
            this.tvSetting = tvSetting;
        }

        public LinearLayout getLine_calllog() {
            return line_calllog;
        }

        public void setLine_calllog(LinearLayout line_calllog) {
            this.line_calllog = line_calllog;
        }

        public LinearLayout getLine_dcalllog() {
            return line_dcalllog;
        }

        public void setLine_dcalllog(LinearLayout line_dcalllog) {
            this.line_dcalllog = line_dcalllog;
        }

        public ImageView getYellowPageBtn() {
            return yellowPageBtn;
        }

        public void setYellowPageBtn(ImageView yellowPageBtn) {
            this.yellowPageBtn = yellowPageBtn;
        }

        public View.OnClickListener getMarkRightOnClickListener() {
            return markRightOnClickListener;
        }

        public void setMarkRightOnClickListener(View.OnClickListener markRightOnClickListener) {
            this.markRightOnClickListener = markRightOnClickListener;
        }

        public void setTitleLayout(LinearLayout titleLayout){
            this.titleLayout = titleLayout;
        }

        public LinearLayout getTitleLayout(){
            return titleLayout;
        }
        public LinearLayout getContactNoFoundLayout() {
            return contactNoFoundLayout;
        }

        public void setContactNoFoundLayout(LinearLayout contactNoFoundLayout) {
            this.contactNoFoundLayout = contactNoFoundLayout;
        }

        public GhostSyncListItemView getDownloadContactView() {
            return downloadContactView;
        }

        public void setDownloadContactView(GhostSyncListItemView downloadContactView) {
            this.downloadContactView = downloadContactView;
        }

        public ScrollView getNoCallListScroll() {
            return noCallListScroll;
        }

        public void setNoCallListScroll(ScrollView noCallListScroll) {
            this.noCallListScroll = noCallListScroll;
        }

        public LinearLayout getNoCallListLayout() {
            return noCallListLayout;
        }

        public void setNoCallListLayout(LinearLayout noCallListLayout) {
            this.noCallListLayout = noCallListLayout;
        }

        public LinearLayout getNoFoundLayout() {
            return noFoundLayout;
        }

        public void setNoFoundLayout(LinearLayout noFoundLayout) {
            this.noFoundLayout = noFoundLayout;
        }

        public HeaderViewPanel getHeaderViewPanel() {
            return headerViewPanel;
        }

        public void setHeaderViewPanel(HeaderViewPanel headerViewPanel) {
            this.headerViewPanel = headerViewPanel;
        }

        public HeaderView getTopHeaderView() {
            return topHeaderView;
        }

        public void setTopHeaderView(HeaderView topHeaderView) {
            this.topHeaderView = topHeaderView;
        }

        public LinearLayout getCreateContactBtn() {
            return createContactBtn;
        }

        public void setCreateContactBtn(LinearLayout createContactBtn) {
            this.createContactBtn = createContactBtn;
        }

        public LinearLayout getAddToContactBtn() {
            return addToContactBtn;
        }

        public void setAddToContactBtn(LinearLayout addToContactBtn) {
            this.addToContactBtn = addToContactBtn;
        }

        public LinearLayout getSendContactBtn() {
            return sendContactBtn;
        }

        public void setSendContactBtn(LinearLayout sendContactBtn) {
            this.sendContactBtn = sendContactBtn;
        }

        public FoundationListView getListView() {
            return listView;
        }

        public void setListView(FoundationListView listView) {
            this.listView = listView;
        }

        public RelativeLayout getRlDownLoadPublicPhones() {
            return rlDownLoadPublicPhones;
        }

        public void setRlDownLoadPublicPhones(RelativeLayout rlDownLoadPublicPhones) {
            this.rlDownLoadPublicPhones = rlDownLoadPublicPhones;
        }

        public TextView getTxtDownloadPublicPhones() {
            return txtDownloadPublicPhones;
        }

        public void setTxtDownloadPublicPhones(TextView txtDownloadPublicPhones) {
            this.txtDownloadPublicPhones = txtDownloadPublicPhones;
        }

        public View.OnClickListener getCallSearchRightOnClickListener() {
            return callSearchRightOnClickListener;
        }

        public void setCallSearchRightOnClickListener(View.OnClickListener callSearchRightOnClickListener) {
            this.callSearchRightOnClickListener = callSearchRightOnClickListener;
        }

        public ImageView getImgDownloadPublicPhones() {
            return imgDownloadPublicPhones;
        }

        public void setImgDownloadPublicPhones(ImageView imgDownloadPublicPhones) {
            this.imgDownloadPublicPhones = imgDownloadPublicPhones;
        }

        public ImageView getDialUpBtn() {
            return dialUpBtn;
        }

        public void setDialUpBtn(ImageView dialUpBtn) {
            this.dialUpBtn = dialUpBtn;
        }

        public View.OnClickListener getCallLogNumberOnClickListener() {
            return callLogNumberOnClickListener;
        }

        public void setCallLogNumberOnClickListener(View.OnClickListener callLogNumberOnClickListener) {
            this.callLogNumberOnClickListener = callLogNumberOnClickListener;
        }

        public View.OnClickListener getCallTypeImgOnClickListener() {
            return callTypeImgOnClickListener;
        }

        public void setCallTypeImgOnClickListener(View.OnClickListener callTypeImgOnClickListener) {
            this.callTypeImgOnClickListener = callTypeImgOnClickListener;
        }

        public DialerPanelView getDialerPanelView() {
            return dialerPanelView;
        }

        public void setDialerPanelView(DialerPanelView dialerPanelView) {
            this.dialerPanelView = dialerPanelView;
        }

        public DialerConfirmView getDialerConfirmView() {
            return dialerConfirmView;
        }

        public void setDialerConfirmView(DialerConfirmView dialerConfirmView) {
            this.dialerConfirmView = dialerConfirmView;
        }
    }

    /**
     * 通话记录的列表adapte
     *
     */
    public class CalllogListAdapter extends FoundationListAdapter<CallLogItemView, Long> {
        /**
         * Height of a normal search row. It is remembered the first time a divider resizes a row,
         * so later non-divider bindings can restore it, and stays null until then.
         */
        private Integer normalItemHeight = null;
        public CalllogListAdapter(Activity context, Cursor cursor) {
            super(context, cursor, R.layout.call_log_item_view);
        }

        /**
         * Chooses a branch by the type of the cursor's current item and returns the row id: the
         * raw contact id for a search hit, the parsed call-log id for a call, and null for any
         * other item.
         */
        @Override
        protected Long populateListItem(CallLogItemView listItem, Context context, Cursor cursor) {
            // The background is reset on every bind because rows are recycled across item types.
            listItem.setBackgroundColor(getActivity().getResources().getColor(R.color.pim_bg));
            ListCursor cur = (ListCursor) cursor;
            if (cur.getItem() instanceof SearchContact) {
                SearchContact item = (SearchContact) cur.getItem();
                populateSearchListItem(listItem, item);
                Contact contact = new Contact();
                contact.setContactId(item.getContactId());
                contact.setRawContactId(item.getRawContactId());
                return item.getRawContactId();
            } else if (cur.getItem() instanceof Calllog) {
                Calllog item = (Calllog) cur.getItem();
                Contact contact = new Contact();
                // Null for numbers not in the contact cache. Both parserDisplayName and
                // populateListItem handle a null contact.
                contact = cacheManager.getContactByPhone(item.getNumber());
                parserDisplayName(item, contact);
                populateListItem(listItem, item, contact);
                // Attribution and yellow-page text are added only when the contact setting is on.
                if (preferenceKeyManager.getContactSettings().displayAttribution().get()) {
                    setDescription(item.getNumber(), listItem);
                }
                populateListItemMissedCall(listItem.getMissedView(), item.getMissNum());
                // The click listener reads this tag, so it always matches the call currently bound
                // to the row.
                listItem.getLeftLayout().setTag(item);
                // Mark mode replaces the dial listener with the marking flow.
                if (isMarkMode) {
                    setupMarkItem(listItem, item, contact);
                } else {
                    setCallViewOnClickListener(listItem.getLeftLayout(), contact);
                    listItem.getRightImage().setImageDrawable(getActivity().getResources().getDrawable(R.drawable.ic_call_dial_item_right));
                }
                return Long.parseLong(item.getId());
            }
            return null;
        }

        /**
         * Rows with a named contact just get the arrow image. Other rows query the mark store in
         * the background and switch to the reported or tag image when the query finishes.
         */
        private void setupMarkItem(final CallLogItemView listItem, final Calllog calllog, final Contact contact) {
            setOnlyMarkCanClick(listItem);
            if (contact != null && StringUtils.isNotBlank(contact.getDisplayName())) {
                listItem.getRightImage().setImageDrawable(getActivity().getResources().getDrawable(R.drawable.ic_call_dial_item_right));
            } else {
                Runner<Object> runner = new Runner<Object>(new BaseBackgroundJob() {
                    MarkNum markNumItem = null;

                    @Override
                    public Object run(Runner.Info info) {
                        // Queried with 1L here, while setDescription passes 0L for its own lookup.
                        markNumItem = markNumManager.findMarkByNum(calllog.getNumber(), 1L);
                        return null;
                    }

                    @Override
                    public void onComplete(Runner.Info info, Object result) {
                        super.onComplete(info, result);
                        // The row may have been rebound to another call while the query ran. The
                        // view tag is compared by identity with the captured calllog, and a
                        // mismatch drops the stale result.
                        if (listItem.getView().getTag() != calllog) {
                            return;
                        }
                        if (markNumItem != null) {
                            listItem.getRightImage().setImageDrawable(getActivity().getResources().getDrawable(R.drawable.ic_call_dial_item_tipoff_success));
                            // An existing mark replaces the row's click listener with a toast that
                            // refuses a second report.
                            listItem.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    toastTool.showMessage("您已投诉过此号码，请勿重复投诉！");
                                }
                            });
                        } else {
                            listItem.getRightImage().setImageDrawable(getActivity().getResources().getDrawable(R.drawable.ic_call_dial_item_tags));
                        }
                    }
                });
                runner.execute();
            }
        }

        /**
         * Fills name, colour, time, call type and SIM indicator, then tags the whole view and the
         * right layout with the call so the shared listeners can read it.
         */
        private void populateListItem(CallLogItemView listItem, Calllog item, Contact contact) {
            listItem.getNameView().setText(item.getDisplayName());

            if (item.getType() != null) {
                // 3: 未接来电
                if (item.getType().getValue() == 3) {
                    listItem.getNameView().setTextColor(getActivity().getResources().getColor(R.color.red));
                } else {
                    listItem.getNameView().setTextColor(getActivity().getResources().getColor(R.color.content_edit_type_text));
                }
            }
            String timeString = DateUtils.format(new Date(item.getTime()),false);
            listItem.getTimeView().setText(timeString);
            // Only rows with a matched contact run setupNewAdd, which may replace the time text
            // with the new label.
            if (contact != null) {
                setupNewAdd(listItem.getTimeView(), timeString, item.getNumber());
            }
            listItem.setCallType(item.getType());
            // The SIM indicator is set only on devices reporting dual-SIM support.
            if (Device.isDualSimSupport()) {
                listItem.setSimView(item.getSubId());
            }
            listItem.getView().setTag(item);
            listItem.getRightLayout().setTag(item);
            // This listener comes from the model and is whatever was set there, possibly null.
            listItem.getRightLayout().setOnClickListener(getModel().getCallTypeImgOnClickListener());
        }

        /**
         * In mark mode the whole row reacts to clicks. It resolves the number from the tag and
         * refuses numbers that are already address-book contacts. Otherwise it either asks once
         * for report authorization or opens CallNumberMarkActivity directly.
         */
        private void setOnlyMarkCanClick(final CallLogItemView listItem) {
            listItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Object obItem = v.getTag();
                    String number = "";
                    boolean isPing = false;
                    boolean isExits = false;
                    Calllog item = (Calllog) obItem;
                    if (obItem != null) {
                        if (obItem instanceof SearchContact) {
                            SearchContact searchContactItem = (SearchContact) obItem;
                            if(searchContactItem.getPhones().size()>0){
                                // getNumberIndex picks which of the contact's phones the search
                                // matched.
                                number = searchContactItem.getPhones().get(searchContactItem.getNumberIndex());
                                if (StringUtils.isNotBlank(number)) {
                                    isExits = addressBookManager.findContactByPhoneNumber(number) != null;
                                    isPing = true;
                                }
                            }else{
                                toastTool.showMessage("没有可标记号码");
                            }
                        } else if (obItem instanceof Calllog) {
                            if (item != null && StringUtils.isNotBlank(item.getNumber())) {
                                number = item.getNumber();
                                isExits = addressBookManager.findContactByPhoneNumber(item.getNumber()) != null;
                                isPing = true;
                            }
                        }
                        // isPing means a usable number was found, and isExits means that number is
                        // in the address book, which blocks marking.
                        if (isPing && isExits) {
                            toastTool.showMessage("您不能投诉您的通讯录联系人");
                        } else if (isPing) {
                            // The grant is a stored preference, so once it is accepted the dialog
                            // is skipped on later clicks.
                            if (!preferenceKeyManager.getInterceptSetting().hasGrantedCrankReport().get()) {
                                crankReportPermissionDialog(number, item);
                            } else {
                                Intent intent = new Intent(getActivity(), CallNumberMarkActivity.class);
                                // The activity receives the number under CONTACT and the call
                                // under CALLLOG.
                                intent.putExtra("CONTACT", number);
                                intent.putExtra("CALLLOG", item);
                                getActivity().startActivity(intent);
                            }
                        }
                    }
                }
            });
            // The left and right layouts stop being clickable, so their own dial listeners do not
            // take the tap.
            listItem.getLeftLayout().setClickable(false);
            listItem.getRightLayout().setClickable(false);
        }

        /**
         * 服务授权对话框，同意授权后才进入号码标记页面
         */
        private void crankReportPermissionDialog(final String number, final Calllog calllog) {
            // Only the agree button stores the grant and opens the mark screen. Refusing just
            // dismisses the dialog, so the next click asks again.
            String context = getActivity().getResources().getString(R.string.info_share_warn_text);
            DialogFactory.createMessageDialog(getActivity(), 0, "服务授权", context, "同意", "拒绝",
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            preferenceKeyManager.getInterceptSetting().hasGrantedCrankReport().set(true);
                            Intent intent = new Intent(getActivity(), CallNumberMarkActivity.class);
                            intent.putExtra("CONTACT", number);
                            intent.putExtra("CALLLOG", calllog);
                            getActivity().startActivity(intent);
                            dialog.dismiss();
                        }
                    },
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).show();
        }

        /**
         * 初始化联系人搜索项列表
         *
         * @param listItem
         * @param item
         */
        private void populateSearchListItem(CallLogItemView listItem, SearchContact item) {
            // Renders a contact search hit. It highlights the matched range in the name for type 2
            // or in the phone for type 1, shows the recent label and attribution, and turns
            // divider entries into short header rows.
            String phone = "";
            if (item.getPhones().size() > 0) {
                // The phone stays empty when the contact has no numbers.
                phone = item.getPhones().get(item.getNumberIndex());
            }
            int startIndex = item.getStartIndex();
            int endIndex = item.getEndIndex();
            listItem.setHuangYeTitle(item.getHuangYeHitText());
            if (item.getHighlightType() == 2) {//根据姓名进行搜索结果
                // The span is applied only when the range fits inside the name. Otherwise the name
                // view keeps the text from its previous binding.
                if ((startIndex >= 0) && (endIndex <= item.getName().length())) {
                    SpannableStringBuilder highlightText = new SpannableStringBuilder(item.getName());
                    // SPAN_EXCLUSIVE_INCLUSIVE colours indexes startIndex to endIndex minus one.
                    // Example: on a 5-character name, 1 to 3 colours the second and third
                    // characters.
                    highlightText.setSpan(new ForegroundColorSpan(getActivity().getResources().getColor(R.color.dialer_input_color)), startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                    listItem.getNameView().setText(highlightText);
                }
                listItem.setNumber(phone);
            } else if (item.getHighlightType() == 1) {//根据电话进行搜索结果
                // The same bounds check on the phone. An out-of-range hit leaves the number view
                // with its previous text.
                if ((startIndex >= 0) && (endIndex <= phone.length())) {
                    SpannableStringBuilder highlightText = new SpannableStringBuilder(phone);
                    highlightText.setSpan(new ForegroundColorSpan(getActivity().getResources().getColor(R.color.dialer_input_color)), startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                    listItem.setNumber(highlightText);
                }
                listItem.getNameView().setText(item.getName());
            } else {
                listItem.getNameView().setText(item.getName());
                listItem.setNumber(phone);
            }
            // 最近拨打过的号码显示“最近”
            boolean isNew = true;
            // The recent label shows when the hit has a call time, its phone contains the call-log
            // number, and that time is inside the fixed window. Every other case hides the time
            // view and falls through to setupNewAdd.
            if (item.getTime() != null && StringUtils.indexOf(phone, item.getCallLogNum()) >= 0) {
                if (System.currentTimeMillis() - item.getTime() < 1039228928L) {
                    listItem.getLastTextView().setText("最近");
                    listItem.getLastTextView().setVisibility(View.VISIBLE);
                    isNew = false;
                } else {
                    listItem.getTimeView().setVisibility(View.INVISIBLE);
                }
            } else {
                listItem.getTimeView().setVisibility(View.INVISIBLE);
            }
            if (isNew) {
                // A null name makes setupNewAdd either show the new label or hide the view.
                setupNewAdd(listItem.getTimeView(), null, item.getCallLogNum());
            }
            // 设置附加信息
            setDescription(phone, listItem);
            listItem.getLeftImage().setVisibility(View.GONE);
            // A synthetic Calllog with the hit's name and phone is stored as the tag, so the
            // Calllog branches of the click handlers also serve search rows.
            Calllog callLog = new Calllog();
            callLog.setDisplayName(item.getName());
            callLog.setNumber(phone);
            listItem.getView().setTag(callLog);
            listItem.getLeftLayout().setTag(callLog);
            Contact contact = new Contact();
            contact.setRawContactId(item.getRawContactId());
            contact.setContactId(item.getContactId());
            // Divider entries become 32 dp header rows with no number, no right side and no left
            // click.
            if (item.getContactType() == SearchContact.ContactType.Divider) {
                listItem.getRightLayout().setVisibility(View.GONE);
                listItem.getNumberView().setVisibility(View.GONE);
                ViewGroup.LayoutParams layoutParams = listItem.getLayoutParams();
                // The height is not recorded when the row already has the divider height, so a
                // recycled divider row is never saved as the normal height.
                if (normalItemHeight == null && layoutParams.height != Dp2Px(getActivity(), 32)) {
                    normalItemHeight = layoutParams.height;
                }
                layoutParams.height = Dp2Px(getActivity(), 32);
                listItem.setLayoutParams(layoutParams);
                listItem.getLeftLayout().setOnClickListener(null);
            } else {
                listItem.getNumberView().setVisibility(View.VISIBLE);
                // The height is restored only after a divider has recorded it; before that, rows
                // keep their layout height.
                if (normalItemHeight != null) {
                    ViewGroup.LayoutParams layoutParams = listItem.getLayoutParams();
                    layoutParams.height = normalItemHeight;
                    listItem.setLayoutParams(layoutParams);
                }
                // These are made visible again because a recycled divider row may have hidden
                // them.
                listItem.getRightImage().setVisibility(View.VISIBLE);
                listItem.getRightLayout().setVisibility(View.VISIBLE);
                listItem.getLeftLayout().setVisibility(View.VISIBLE);
                if(isMarkMode){
                    setupMarkItem(listItem,callLog,contact);
                } else{
                    setCallViewOnClickListener(listItem.getLeftLayout(), contact);
                    listItem.getRightImage().setImageDrawable(getActivity().getResources().getDrawable(R.drawable.ic_call_dial_item_right));
                }
                // Wires the right side with the contact name and phone, which may hide the image
                // when the name equals the typed keyword.
                setRightViewGroupOnClickListener(listItem.getRightImage(), listItem.getRightLayout(), item.getName(),
                    phone, item);
            }

        }

        public int Dp2Px(Context context, float dp) {
            // Rounds to the nearest pixel by adding 0.5 before truncating. Examples: 32 dp at
            // density 2.0 gives 64 + 0.5 = 64.5, truncated to 64; 10 dp at density 1.75 gives 17.5
            // + 0.5 = 18.
            final float scale = context.getResources().getDisplayMetrics().density;
            return (int) (dp * scale + 0.5f);
        }

        /**
         * 设置号码的附加信息：归属地运营商、黄页标记
         *
         * @param attribution 电话号码
         * @param listItem    列表条目
         */
        private void setDescription(String attribution, CallLogItemView listItem) {
            // Builds the attribution as the provider followed by the carrier name, both looked up
            // with the normalized number. A missing provider contributes an empty string.
            String number = cutPhoneNumber(attribution);
            String provider = CoreManagerFactory.getInstance().getHcodeManager().getAttributionOfNumber(number);
            String carrier = DeviceUtils.getProvidersName(number, StringUtils.isEmpty(provider));
            String description = (StringUtils.isEmpty(provider) ? "" : provider) + carrier;
            listItem.setAttribution(description);

            // With no flagMap, the mark and attribution views keep whatever visibility a previous
            // binding gave them.
            if (flagMap != null) {
                RecognitionTelephone telephone = flagMap.get(number);//黄页标记信息
                if (telephone != null) {
                    // The user's own mark is looked up with 0L for the recognized number. It is
                    // used only when telType is not 4.
                    MarkNum markNumItem = markNumManager.findMarkByNum(telephone.getTel().getTelNum(), 0L);
                    String cpName = telephone.getName();
                    if (!TextUtils.isEmpty(telephone.getName())) {
                        // Names longer than 8 characters are cut to their first 8 plus an
                        // ellipsis. Example: a 10-character name shows 8 characters followed by
                        // "...".
                        listItem.getNameView().setText(cpName.length() > 8 ? cpName.substring(0, 8) + "..." : telephone.getName());
                    }
                    String cpDes = telephone.getLocation();
                    listItem.getMarkView().setText(telephone.getLocation());
                    listItem.getMarkView().setVisibility(View.VISIBLE);
                    // A recognized number shows the mark line in place of the attribution line.
                    listItem.getAttributionView().setVisibility(View.GONE);
                    if (telephone.getSloganImg() != "") {
                        listItem.getItem_view_vip().setVisibility(StringUtils.isNotEmpty(telephone.getSloganImg()) ? View.VISIBLE : View.GONE);
                        CoreManagerFactory.getInstance().getImageCacheManager().getCacheImageLoader()
                            .DisplayImage(telephone.getSloganImg(), listItem.getItem_view_vip(), false);
                    } else {
                        listItem.getItem_view_vip().setVisibility(View.GONE);
                    }

                    // Mark text precedence: telType 4 shows the description with a recognition
                    // note, then the user's own mark, then the shared flag type with its count.
                    if (telephone.getTel().getTelType() == 4) {
                        listItem.getMarkView().setText(telephone.getTel().getTelDesc() + " " + "由电话邦识别");
                    } else if (markNumItem != null) {
                        String markDes = markNumItem.getContent();
                        if (!StringUtils.isEmpty(markDes)) {
                            listItem.getMarkView().setText("已标记为" + " " + markDes);
                        }
                    } else if (telephone.getFlag() != null) {
                        if (!TextUtils.isEmpty(telephone.getFlag().getType())) {
                            String markDes = null;
                            // Example: flag type "A" with num 5 gives "A|已有5人标记".
                            String content = String.format("%s|已有%d人标记", telephone.getFlag().getType(),
                            telephone.getFlag().getNum());
                            if (!StringUtils.isEmpty(markDes))
                                content = "已标记为" + " " + markDes;
                            listItem.getMarkView().setText(content);
                        }
                    }
                } else {
                    // Unrecognized numbers hide the mark line and get the attribution line back.
                    listItem.getMarkView().setVisibility(View.GONE);
                    listItem.getAttributionView().setVisibility(View.VISIBLE);
                }
            }
        }
    }
}
