/*
 * Builds and drives the dial screen that lists call logs and search results after a sync. doSetup
 * inflates the layout, fills a CallLogDialModel with its views, wires the dialer panel and checks
 * for dual SIM support. Callers then pass a Cursor to listViewDatabind, which creates a
 * CalllogListAdapter; each row is either a SearchContact or a Calllog and is rendered with a
 * resolved display name, number attribution and cloud marks from flagMap. Tapping a row leads to
 * doCall, which either shows a confirmation dialog guarded by isShowDialog or dials at once.
 * Shared state includes the search flags, currentListIndex, flagMap and the model, so doSetup must
 * run before any method that calls getModel().
 */
package com.evlevio.pim.ui.adapter.syncfinish;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Build;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.KeyEvent;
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

import com.evlevio.pim.R;
import com.evlevio.pim.core.CoreManagerFactory;
import com.evlevio.pim.core.adapter.Device;
import com.evlevio.pim.core.adapter.sim.DualSimTelephonyUtils;
import com.evlevio.pim.core.manager.AddNewNumContactManager;
import com.evlevio.pim.core.manager.AddressBookManager;
import com.evlevio.pim.core.manager.CacheManager;
import com.evlevio.pim.core.manager.MarkNumManager;
import com.evlevio.pim.core.manager.PhotoManager;
import com.evlevio.pim.core.manager.PimAccountManager;
import com.evlevio.pim.core.manager.PreferenceKeyManager;
import com.evlevio.pim.core.manager.PublicPhoneManager;
import com.evlevio.pim.core.manager.SyncAndroidDeviceManager;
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
import com.evlevio.pim.ui.view.HeaderViewPanel;
import com.evlevio.pim.ui.view.ListNullContentView;
import com.evlevio.pim.ui.view.dialog.DialogFactory;
import com.velroto.superyellowpage.modelbean.RecognitionTelephone;

import java.util.Date;
import java.util.Map;

/**
 * Screen adapter whose model type is the nested CallLogDialModel, built once in doSetup and read
 * through getModel() by every other method.
 */
public class SyncFinishCallLogDialAdapter extends ViewAdapter<SyncFinishCallLogDialAdapter.CallLogDialModel> {

    /**
     * Public so callers can reach it; rows read the attribution display setting from it on each
     * bind, and the confirm view is built with it.
     */
    public PreferenceKeyManager preferenceKeyManager = CoreManagerFactory.getInstance().getPreferenceKeyManager();
    private AddressBookManager addressBookManager = CoreManagerFactory.getInstance().getAddressBookManager();
    private CacheManager cacheManager = CoreManagerFactory.getInstance().getCacheManager();
    private PublicPhoneManager publicPhoneManager = CoreManagerFactory.getInstance().getPublicPhoneManager();
    private PimAccountManager accountManager = CoreManagerFactory.getInstance().getAccountManager();
    private SyncAndroidDeviceManager androidDeviceManager = CoreManagerFactory.getInstance().getSyncAndroidDeviceManager();
    private AddNewNumContactManager addNewNumContactManager = CoreManagerFactory.getInstance().getAddNewNumContactManager();
    private MarkNumManager markNumManager = CoreManagerFactory.getInstance().getMarkNumManager();
    /**
     * Replaced with a fresh adapter on every listViewDatabind call; it is never reused across
     * cursors.
     */
    private CalllogListAdapter listAdapte;
    private ToastTool toastTool;
    /**
     * Created by setupContactNullView during initView; ControlVisivle, ControlGone and
     * setupContactText need initView to have run first.
     */
    ListNullContentView listNullContentView;

    /**
     * First visible row index, captured in initView and restored by listViewDatabind after the
     * adapter is swapped; both dial paths in doCall reset it to 0 so the list opens at the top
     * after a call.
     */
    public int currentListIndex = 0;
    /**
     * Set to true only by checkDualSim when a dual SIM object comes back; the confirm dialog then
     * dials through DualSimTelephonyUtils with the panel's chosen SIM.
     */
    private boolean isDualSim;
    /**
     * Picks the branch in listViewDatabind: search mode hides the empty-history view and shows a
     * not-found layout instead.
     */
    private boolean isSearch = false;//当前是否正在搜索中
    /**
     * True means a number search and false a contact search; it picks which not-found layout
     * appears on an empty result and whether the add icon is hidden.
     */
    private boolean isNumSearching = true;
    private int oldVersion = 0;
    private String number = "";
    private String searchKeyWord = "";
    private CallItem.Type callType = CallItem.Type.ALL;
    private Object dualSimObject;
    private PreferenceKeyManager.ContactSettings contactSettings;
    /**
     * Run with the pressed row's tag on long-press; when null, long-presses are still consumed.
     */
    private Closure<Object> onListLongClickListener;

    /**
     * Most recent confirmation dialog created by doCall; a new one is built for each call attempt.
     */
    public Dialog doCallDialog;
    /**
     * Guard against stacking dialogs: doCall sets it false when it opens one, and the confirm,
     * cancel and back handlers set it true again; initView also resets it.
     */
    public boolean isShowDialog = true;

    /**
     * Cloud recognition data keyed by the normalized number from cutPhoneNumber; while null,
     * setDescription shows only the attribution and skips all mark logic.
     */
    private Map<String, RecognitionTelephone> flagMap;

    public SyncFinishCallLogDialAdapter(Activity activity, Theme theme) {
        super(activity, theme);
        toastTool = ToastTool.getToast(activity);
    }

    @Override
    protected CallLogDialModel doSetup() {
        // Inflated with no parent, so the root view's layout params come from whoever attaches it.
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.sync_finish_call_log_dial_activity, null);
        CallLogDialModel callLogDialModel = new CallLogDialModel();
        callLogDialModel.setRoot(view);

        callLogDialModel.setDialerPanelView((DialerPanelView) view.findViewById(R.id.dialer_panel));
        callLogDialModel.setDialUpBtn((ImageView) view.findViewById(R.id.btn_dial_up));
        callLogDialModel.setYellowPageBtn((ImageView) view.findViewById(R.id.dial_image_note));
        // One confirm view per adapter, reused by every dialog that doCall opens.
        callLogDialModel.setDialerConfirmView(new DialerConfirmView(getActivity(), preferenceKeyManager));

        callLogDialModel.setListView((FoundationListView) view.findViewById(R.id.call_listview));
        callLogDialModel.setTitleLayout((LinearLayout) view.findViewById(R.id.layout_title));
        callLogDialModel.setCreateContactBtn((LinearLayout) view.findViewById(R.id.layout_create_contact));
        callLogDialModel.setAddToContactBtn((LinearLayout) view.findViewById(R.id.layout_add_contact));
        callLogDialModel.setSendContactBtn((LinearLayout) view.findViewById(R.id.layout_send_contact));
        callLogDialModel.setNoFoundLayout((LinearLayout) view.findViewById(R.id.layout_no_found));
        callLogDialModel.setHeaderViewPanel((HeaderViewPanel) view.findViewById(R.id.header_view));
        callLogDialModel.setContactNoFoundLayout((LinearLayout) view.findViewById(R.id.layout_contact_no_found));
        // Header shows the label for all calls with a drop-down icon in the middle and a close
        // label on the right.
        callLogDialModel.getHeaderViewPanel().setMiddleView("全部通话", R.drawable.icon_down);
        callLogDialModel.getHeaderViewPanel().setRightView("关闭");

        //没有通话记录的表现
        callLogDialModel.setNoCallListLayout((LinearLayout) view.findViewById(R.id.no_call_list_linear));
        callLogDialModel.setNoCallListScroll((ScrollView) view.findViewById(R.id.no_call_list_scroll));
        // Created here but attached to the empty-state view only later, in setupContactNullView.
        callLogDialModel.setDownloadContactView(new GhostSyncListItemView(getActivity()));

        // Runs after all views are in the model, because setupDialerView reads the dial-up button
        // and the title layout from it.
        setupDialerView(callLogDialModel);
        checkDualSim();
        return callLogDialModel;
    }

    private void checkDualSim() {
        // dualSimObject is queried only on devices that report dual SIM support; elsewhere
        // isDualSim stays false.
        if (Device.isDualSimSupport()) {
            dualSimObject = DualSimTelephonyUtils.isDoubleSim(getActivity());
            if (dualSimObject != null) {
                isDualSim = true;
            }
        }
    }

    public void setupDialerView(CallLogDialModel callLogDialModel) {
        // The panel gets the dial-up button and the title layout before setup so that it can
        // switch their visibility itself.
        callLogDialModel.getDialerPanelView().setDialUpBtn(callLogDialModel.getDialUpBtn());
        callLogDialModel.getDialerPanelView().setTitleLayout(callLogDialModel.getTitleLayout());
        callLogDialModel.getDialerPanelView().setup(getActivity());
        // Raised so the dialer panel draws above the list that shares its parent.
        callLogDialModel.getDialerPanelView().bringToFront();
    }

    /**
     * Posts to the UI thread so it can be called from any thread; the real work is the shrink
     * animation in setupAnimal.
     */
    public void showDialerPanel() {
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                setupAnimal();
            }
        });
    }

    private void setupAnimal() {
        final ImageView imageView = getModel().getDialUpBtn();
        // Shrinks the button from full size to zero on both axes around its own centre, pivot 0.5
        // and 0.5 relative to itself.
        ScaleAnimation scaleAnimation = new ScaleAnimation(1.0f, 0.0f, 1.0f, 0.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        scaleAnimation.setDuration(200);//设置动画持续时间
        scaleAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Animation is cleared before hiding, so the button can be shown again at full
                // scale instead of stuck at zero.
                imageView.clearAnimation();
                getModel().getDialUpBtn().setVisibility(View.GONE);
                getModel().getTitleLayout().setVisibility(View.VISIBLE);
                // The end state matches hiddenDialerPanel: button gone, title visible, hidePanel
                // called on the panel.
                getModel().getDialerPanelView().hidePanel();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        imageView.startAnimation(scaleAnimation);
    }

    /**
     * Same end state as showDialerPanel's animation, reached at once and without animating.
     */
    public void hiddenDialerPanel() {
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                getModel().getDialUpBtn().setVisibility(View.GONE);
                getModel().getTitleLayout().setVisibility(View.VISIBLE);
                getModel().getDialerPanelView().hidePanel();
            }
        });
    }

    /**
     * 初始化实例变量
     */
    public void initView() {
        // Adds the empty-history view, then records the current scroll position so the next
        // listViewDatabind can restore it.
        setupContactNullView();
        currentListIndex = getModel().getListView().getFirstVisiblePosition();
        isShowDialog = true;
    }

    /**
     * Only stores the keyword; the cursor for the search is built and bound elsewhere via
     * listViewDatabind.
     */
    public void searchNumber(String number) {
        setSearchKeyWord(number);
    }

    /**
     * 解析DisplayName;优先使用联系人名称，其次匹配特服电话名称，再次使用公共号码的CP名称，否则显示号码，号码为空时为未知号码
     *
     * @param calllog 通话记录
     * @param contact 联系人
     */
    private void parserDisplayName(Calllog calllog, Contact contact) {
        // Sources are tried in order, and each later one is used only if the name is still blank.
        // Example: a null contact, no TelDetail and a blank CP name for number "5551234" give the
        // display name "5551234".
        String displayName = "";
        if (contact != null) {
            if (StringUtils.isNotBlank(contact.getDisplayName())) {
                displayName = contact.getDisplayName();
            }
        }
        if (StringUtils.isBlank(displayName)) {
            // Second source: the telephone detail found for this number, used only when its name
            // is non-blank.
            final TelUtils.TelDetail telDetail = TelUtils.findTelDetail(calllog.getNumber());
            if (telDetail != null && StringUtils.isNoneBlank(telDetail.getTelName())) {
                displayName = telDetail.getTelName();
            }
        }

        if (StringUtils.isBlank(displayName)) {
            // Third source: the public telephone record's CP name; getCpName is called on the
            // result with no null check.
            PublicTelephone publicTelephone = publicPhoneManager.queryPublicTelephone(getActivity(), calllog.getNumber());
            if (StringUtils.isNotBlank(publicTelephone.getCpName())) {
                displayName = publicTelephone.getCpName();
            }
        }
        displayName = StringUtils.isBlank(displayName) ? calllog.getNumber() : displayName;
        calllog.setDisplayName(displayName);

        // Only reached when the number itself is blank, so both the name and the number become the
        // fixed unknown-number label.
        if (StringUtils.isBlank(calllog.getDisplayName())) {
            calllog.setDisplayName("未知号码");
            calllog.setNumber("未知号码");
        }

    }

    /**
     * 渲染未接来电信息
     *
     * @param leftView
     * @param missedNumber
     */
    private void populateListItemMissedCall(TextView leftView, int missedNumber) {
        // Badge shows the count only when positive; zero or negative hides it entirely instead of
        // showing "0".
        if (missedNumber > 0) {
            leftView.setVisibility(View.VISIBLE);
            leftView.setText(missedNumber + "");
        } else {
            leftView.setVisibility(View.GONE);
        }
    }

    /**
     * 本地新增联系人显示
     */
    private void setupNewAdd(final TextView modify_time, final String old_time, final String number) {
        // Reads when the number was added on a background thread, then updates the time view in
        // onPostExecute on the UI thread.
        new AsyncTask<Void, Void, Void>() {
            Long time = null;

            @Override
            protected Void doInBackground(Void... params) {
                // Null means the number has no recorded add time, so neither branch shows the new
                // label.
                time = addNewNumContactManager.findTimeByNum(number);
                return null;
            }

            @Override
            protected void onPostExecute(Void result) {
                if (StringUtils.isEmpty(old_time)) {
                    // A number counts as newly added while less than 1039228928 ms have passed
                    // since its recorded time; with no old_time the label becomes visible, or else
                    // the view is made invisible.
                    if (time != null && ((System.currentTimeMillis() - time) < 1039228928L)) {
                        modify_time.setVisibility(View.VISIBLE);
                        modify_time.setText("新增");
                    } else {
                        modify_time.setVisibility(View.INVISIBLE);
                    }
                } else {
                    // With a formatted time present the view stays visible, and the text becomes
                    // the new label while inside the window, otherwise old_time.
                    modify_time.setText((time != null && ((System.currentTimeMillis() - time) < 1039228928L)) ? "新增 " : old_time);
                }

            }
        }.execute();
    }

    /**
     * 搜索结果添加到联系人
     *
     * @param imgAdd
     * @param address
     * @param displayName
     */
    public void setRightViewGroupOnClickListener(ImageView imgAdd, RelativeLayout address, String displayName, String number, SearchContact searchContact) {

        // For a number search, a row whose name equals the typed keyword gets no add icon, and its
        // right layout gets no tags or listener.
        if (isNumSearching() && StringUtils.equals(displayName, searchKeyWord)) {
            imgAdd.setVisibility(View.INVISIBLE);
        } else {
            imgAdd.setVisibility(View.VISIBLE);
            if (StringUtils.isNotEmpty(number)) {
                try {
                    // Normalizes the number before it is stored as a tag. Example: "+86 123-4567"
                    // becomes "+861234567" here and "1234567" after the prefix strip below; any
                    // exception yields "".
                    number = number.trim().replaceAll("\u00A0", "").replaceAll(" ", "").replaceAll("-", "");
                } catch (Exception e) {
                    number = "";
                }
                try {
                    if (StringUtils.startsWith(number, "+86")) {
                        // Only the leading "+86" country prefix is removed; other prefixes pass
                        // through unchanged.
                        number = StringUtils.substring(number, 3).trim().replaceAll(" ", "");
                    }
                } catch (Exception e) {
                }
            } else {
                number = "";
            }
            // Both tags are read by the model's callSearchRightOnClickListener, which is attached
            // as-is and may be null.
            address.setTag(R.id.tag_address, number);
            address.setTag(R.id.tag_search_contact, searchContact);
            address.setOnClickListener(getModel().getCallSearchRightOnClickListener());
        }

    }

    private void setCallViewOnClickListener(RelativeLayout address, final Contact contact) {

        // The click handler works from the view's tag at click time rather than from captured
        // values, so it follows whatever tag the row holds when tapped.
        address.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Object object = view.getTag();
                logger.debug("ViewTagObject ======" + object);
                if (object != null) {
                    if (object instanceof SearchContact) {
                        SearchContact searchContact = (SearchContact) object;
                        // SearchContact tags are resolved through the cache by raw contact id and
                        // dialed on the first phone; contacts with no phones do nothing.
                        Contact c = cacheManager.getContactByRawId(searchContact.getRawContactId());
                        if (c.getPhones().size() > 0) {
                            String number = c.getPhones().get(0).getNumber();
                            doCall(searchContact.getName(), number, c);
                        }
                    } else if (object instanceof Calllog) {
                        Calllog calllog = (Calllog) object;
                        // Calllog tags dial their own name and number and pass the contact
                        // captured at bind time, which may be null and then gives doCall the
                        // default photo.
                        doCall(calllog.getDisplayName(), calllog.getNumber(), contact);
                    }

                }
            }
        });
        address.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                if (onListLongClickListener != null) {
                    onListLongClickListener.execute(view.getTag());
                }
                // Returns true even with no closure set, so a long-press never also fires the
                // click.
                return true;
            }
        });

    }

    public void setOnListLongClickListener(Closure<Object> closure) {
        onListLongClickListener = closure;
    }

    public void listViewDatabind(final Cursor cursor) {

        // Everything runs on the UI thread, so this may be called from a background query.
        getActivity().runOnUiThread(new Runnable() {

            @TargetApi(Build.VERSION_CODES.LOLLIPOP)
            @Override
            public void run() {

                // A new adapter is made for each cursor; the old one is dropped when setAdapter
                // replaces it.
                listAdapte = new CalllogListAdapter(getActivity(), cursor);
                if (isSearch()) {
                    getModel().getNoCallListScroll().setVisibility(View.GONE);
                    // In search mode a null or empty cursor shows exactly one not-found layout:
                    // the number one when isNumSearching, or else the contact one.
                    if (cursor == null || cursor.getCount() == 0) {
                        getModel().getNoFoundLayout().setVisibility(isNumSearching() ? View.VISIBLE : View.GONE);
                        getModel().getContactNoFoundLayout().setVisibility(!isNumSearching() ? View.VISIBLE : View.GONE);
                    } else {
                        getModel().getNoFoundLayout().setVisibility(View.GONE);
                        getModel().getContactNoFoundLayout().setVisibility(View.GONE);
                    }

                } else {
                    // Outside search mode cursor.getCount() is called without a null check, so the
                    // cursor must be non-null here; the empty-history scroll shows only when it
                    // has no rows.
                    getModel().getNoCallListScroll().setVisibility(cursor.getCount() == 0 ? View.VISIBLE : View.GONE);
                    getModel().getNoFoundLayout().setVisibility(View.GONE);
                    getModel().getContactNoFoundLayout().setVisibility(View.GONE);
                }
                try {
                    getModel().getListView().setAdapter(listAdapte);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }

                // The offset is taken from the current first child before relayout, then
                // currentListIndex is restored with it; with no child the offset is 0.
                View c = getModel().getListView().getChildAt(0);
                int offset = (c == null) ? 0 : c.getTop();
                getModel().getListView().setSelectionFromTop(currentListIndex, offset);
            }
        });

    }


    /**
     * Removes outer whitespace, no-break spaces, ASCII spaces, the ideographic space and dashes,
     * then a leading "+86". Example: "+86 123-4567" becomes "1234567". Empty or null input comes
     * back unchanged.
     */
    public String cutPhoneNumber(String number) {


        if (StringUtils.isNotEmpty(number)) {
            number = number.trim().replaceAll("\u00A0", "").replaceAll(" ", "").replace("　", "").replaceAll("-", "");
            if (StringUtils.startsWith(number, "+86")) {
                number = StringUtils.substring(number, 3);

            }
        }

        return number;
    }

    private boolean checkPhoneNumber(String number) {
        if (StringUtils.isNotEmpty(number)) {
            String newNumber = number.trim().replaceAll("\u00A0", "").replaceAll(" ", "").replace("　", "");
            if (StringUtils.startsWith(newNumber, "+86")) {
                newNumber = StringUtils.substring(newNumber, 3);
            }
            newNumber = newNumber.replaceAll(" ", "").replaceAll("-", "");
            if (!NumberUtils.isDigits(newNumber)) {
                toastTool.showMessage("无效收件人");
                return false;
            }
            return true;
        } else {
            toastTool.showMessage("无效收件人");
            return false;
        }
    }

    /**
     * Row binder for the list; the Long it returns per row is the raw contact id for search
     * results, the parsed call-log id for call rows, and null for any other item type.
     */
    public class CalllogListAdapter extends FoundationListAdapter<CallLogItemView, Long> {

        public CalllogListAdapter(Activity activity, Cursor cursor) {
            super(activity, cursor, R.layout.call_log_item_view);
        }

        @Override
        protected Long populateListItem(CallLogItemView callLogItemView, Context context, Cursor cursor) {
            // Background is reset on every bind, so each row uses the page colour whatever it
            // showed before.
            callLogItemView.setBackgroundColor(getActivity().getResources().getColor(R.color.pim_bg));
            // The cursor must be a ListCursor, because items are read from it as objects rather
            // than as columns.
            ListCursor listCursor = (ListCursor) cursor;
            //搜索联系人
            if (listCursor.getItem() instanceof SearchContact) {
                SearchContact searchContact = (SearchContact) listCursor.getItem();
                populateSearchListItem(callLogItemView, searchContact);
                Contact contact = new Contact();
                contact.setContactId(searchContact.getContactId());
                contact.setRawContactId(searchContact.getRawContactId());
                return searchContact.getRawContactId();
            } else if (listCursor.getItem() instanceof Calllog) {
                Calllog calllog = (Calllog) listCursor.getItem();
                Contact contact = new Contact();
                // Cache lookup by phone; the result can be null, which parserDisplayName and the
                // new-label check both handle.
                contact = cacheManager.getContactByPhone(calllog.getNumber());
                parserDisplayName(calllog, contact);
                populateListItem(callLogItemView, calllog, contact);
                // Attribution and marks are applied to call rows only when the display-attribution
                // setting is on; the Boolean is unboxed directly.
                Boolean isFlag = preferenceKeyManager.getContactSettings().displayAttribution().get();
                if (isFlag) {
                    setDescription(calllog.getNumber(), callLogItemView);
                }
                populateListItemMissedCall(callLogItemView.getMissedView(), calllog.getMissNum());
                // The tag is set before the listener so the click handler finds this Calllog when
                // the row is tapped.
                callLogItemView.getLeftLayout().setTag(calllog);
                setCallViewOnClickListener(callLogItemView.getLeftLayout(), contact);
                // The call-log id must be a numeric string, or Long.parseLong throws.
                return Long.parseLong(calllog.getId());
            }

            return null;
        }

        /**
         * 展示普通的通话记录
         *
         * @param item_view
         * @param calllog
         * @param contact
         */
        private void populateListItem(CallLogItemView item_view, Calllog calllog, Contact contact) {

            item_view.getNameView().setText(calllog.getDisplayName());
            if (calllog.getType() != null) {
                // 类型值3为未接来电，名字标红
                if (calllog.getChildren().get(0).getType().getValue() == 3) {
                    item_view.getNameView().setTextColor(getActivity().getResources().getColor(R.color.red));
                } else {
                    item_view.getNameView().setTextColor(getActivity().getResources().getColor(R.color.content_edit_type_text));
                }
            }
            String formatTime = DateUtils.format(new Date(calllog.getTime()), false);
            item_view.getTimeView().setText(formatTime);
            // When a contact exists, setupNewAdd may later swap the formatted time for the new
            // label.
            if (contact != null) {//有联系人时才展示新增条目
                setupNewAdd(item_view.getTimeView(), formatTime, calllog.getNumber());
            }

            item_view.setCallType(calllog.getType());
            //添加是否是双卡机的逻辑
            if (Device.isDualSimSupport()) {
                int simId = calllog.getSubId();
                item_view.setSimView(simId);
            }
            item_view.getView().setTag(calllog);
            item_view.getRightLayout().setTag(calllog);
            // The right side carries the Calllog and uses the shared listener from the model,
            // which may be null.
            item_view.getRightLayout().setOnClickListener(getModel().getCallTypeImgOnClickListener());
        }

        /**
         * 搜索联系人展示
         *
         * @param item_view
         * @param searchContact
         */
        private void populateSearchListItem(CallLogItemView item_view, SearchContact searchContact) {
            // Shows the phone at numberIndex, or "" when the contact has no phones.
            String number = (searchContact.getPhones().size() > 0) ? searchContact.getPhones().get(searchContact.getNumberIndex()) : "";
            int start = searchContact.getStartIndex();
            int end = searchContact.getEndIndex();
            boolean isAdd = true;
            // Highlight type 2 colours the matched range in the name, type 1 colours it in the
            // number, and any other value shows both plainly. Example: name "Alice" with start 0
            // and end 2 colours "Al"; the span is applied only when start is at least 0 and end
            // fits in the text.
            if (searchContact.getHighlightType() == 2) {
                if (start >= 0 && end <= searchContact.getName().length()) {
                    SpannableStringBuilder style = new SpannableStringBuilder(searchContact.getName());
                    style.setSpan(new ForegroundColorSpan(getActivity().getResources().getColor(R.color.dialer_input_color)), start, end, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                    item_view.getNameView().setText(style);
                }
                item_view.setNumber(number);

            } else if (searchContact.getHighlightType() == 1) {

                if (start >= 0 && end <= number.length()) {
                    SpannableStringBuilder style = new SpannableStringBuilder(number);
                    style.setSpan(new ForegroundColorSpan(getActivity().getResources().getColor(R.color.dialer_input_color)), start, end, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                    item_view.setNumber(style);
                }
                item_view.getNameView().setText(searchContact.getName());
            } else {
                item_view.getNameView().setText(searchContact.getName());
                item_view.setNumber(number);
            }
            // The recent label needs a time and the shown number containing the call-log number,
            // and is used only while under 1039228928 ms have passed; it also blocks the later
            // new-label check.
            if (searchContact.getTime() != null && StringUtils.indexOf(number, searchContact.getCallLogNum()) >= 0) {
                if ((System.currentTimeMillis() - searchContact.getTime()) < 1039228928L) {
                    item_view.getLastTextView().setText("最近");
                    item_view.getLastTextView().setVisibility(View.VISIBLE);
                    isAdd = false;
                } else {
                    item_view.getTimeView().setVisibility(View.INVISIBLE);
                }
            } else {
                item_view.getTimeView().setVisibility(View.INVISIBLE);
            }
            if (isAdd) {
                // Passes a null old time, so setupNewAdd either shows the new label or makes the
                // time view invisible.
                setupNewAdd(item_view.getTimeView(), null, searchContact.getCallLogNum());
            }
            // Search rows always get attribution and marks, unlike call rows, which check the
            // display setting first.
            setDescription(number, item_view);
            item_view.getLeftImage().setVisibility(View.GONE);
            // A synthetic Calllog is used as the tag so that clicks dial through the Calllog
            // branch with this contact's name and shown number.
            Calllog calllog = new Calllog();
            calllog.setDisplayName(searchContact.getName());
            calllog.setNumber(number);
            item_view.getView().setTag(calllog);
            item_view.getLeftLayout().setTag(calllog);
            Contact searchContactCall = new Contact();
            searchContactCall.setRawContactId(searchContact.getRawContactId());
            searchContactCall.setContactId(searchContact.getContactId());
            // Divider rows shrink to 32 dp with no number, no right side and no click; other rows
            // are set back to 72 dp with everything visible, as the same view may have been a
            // divider before.
            if (searchContact.getContactType() == SearchContact.ContactType.Divider) {
                item_view.getRightLayout().setVisibility(View.GONE);
                item_view.getNumberView().setVisibility(View.GONE);
                ViewGroup.LayoutParams llp = item_view.getLayoutParams();
                llp.height = Dp2Px(getActivity(), 32f);
                item_view.setLayoutParams(llp);
                item_view.getLeftLayout().setOnClickListener(null);
            } else {
                ViewGroup.LayoutParams llp = item_view.getLayoutParams();
                llp.height = Dp2Px(getActivity(), 72f);
                item_view.setLayoutParams(llp);
                item_view.getNumberView().setVisibility(View.VISIBLE);
                item_view.getRightImage().setVisibility(View.VISIBLE);
                item_view.getRightLayout().setVisibility(View.VISIBLE);
                item_view.getLeftLayout().setVisibility(View.VISIBLE);
                setCallViewOnClickListener(item_view.getLeftLayout(), searchContactCall);
                setRightViewGroupOnClickListener(item_view.getRightImage(), item_view.getRightLayout(), searchContact.getName(), number, searchContact);
            }
        }

        /**
         * dp转换为像素
         *
         * @param context
         * @param dp
         * @return
         */
        public int Dp2Px(Context context, float dp) {
            // Rounds to the nearest pixel. Example: 72 dp at density 1.5 is 108 + 0.5, which gives
            // 108; 32 dp at density 2.0 is 64.5, which gives 64.
            final float scale = context.getResources().getDisplayMetrics().density;
            return (int) (dp * scale + 0.5f);
        }

        /**
         * 设置UI上显示人为标记流程和附加解析数据
         *
         * @param number
         * @param item_view
         */
        private void setDescription(String number, CallLogItemView item_view) {
            // The number is normalized first, so the region lookup and the flagMap key use the
            // same form as cutPhoneNumber.
            String telNum = cutPhoneNumber(number);
            String section = CoreManagerFactory.getInstance().getHcodeManager().getAttributionOfNumber(telNum);
            String providerName = DeviceUtils.getProvidersName(telNum, StringUtils.isEmpty(section));
            // The attribution is the region text, or "" when none is found, followed by the
            // provider name. Example: no region gives only the provider name.
            String attribution = (StringUtils.isEmpty(section) ? "" : section) + providerName;
            item_view.setAttribution(attribution);
            //属性标记不为空时展示
            if (flagMap != null) {
                // flagMap keys must match this normalized number, or else no cloud data is found
                // for the row.
                RecognitionTelephone fla = flagMap.get(telNum);
                if (fla != null) {//云端返回数据不为空时展示云端标记
                    // The user mark is looked up by the cloud record's own number, which can
                    // differ from telNum.
                    MarkNum markNum = markNumManager.findMarkByNum(fla.getTel().getTelNum(), 0l);
                    String s = fla.getName();
                    if (!TextUtils.isEmpty(fla.getName())) {
                        // Cloud names over 8 characters are cut to 8 plus "...". Example:
                        // "ABCDEFGHIJ" becomes "ABCDEFGH...".
                        item_view.getNameView().setText(s.length() > 8 ? s.substring(0, 8) + "..." : fla.getName());//超过8位截取
                    }
                    s = fla.getLocation();
                    // Any cloud match swaps the attribution line for the mark line, which starts
                    // out as the cloud location.
                    item_view.getMarkView().setText(fla.getLocation());
                    item_view.getMarkView().setVisibility(View.VISIBLE);
                    item_view.getAttributionView().setVisibility(View.GONE);
                    if (fla.getSloganImg() != "") {
                        // The VIP icon is visible only when the slogan image string is non-empty,
                        // and the image is then loaded into it.
                        item_view.getItem_view_vip().setVisibility(StringUtils.isNotEmpty(fla.getSloganImg()) ? View.VISIBLE : View.GONE);
                        //显示vip图标
                        CoreManagerFactory.getInstance().getImageCacheManager().getCacheImageLoader().
                                DisplayImage(fla.getSloganImg(), item_view.getItem_view_vip(), false);
                    } else {
                        item_view.getItem_view_vip().setVisibility(View.GONE);
                    }
                    //号码类型为4时展示云端返回的描述
                    if (fla.getTel().getTelType() == 4) {
                        item_view.getMarkView().setText(fla.getTel().getTelDesc() + " 由电话邦识别");//标记
                    } else if (markNum != null) {
                        //有人为标记时展示已标记为
                        String old = markNum.getContent();
                        if (!StringUtils.isEmpty(old)) {
                            item_view.getMarkView().setText("已标记为 " + old);
                        }
                    } else if (fla.getFlag() != null && !TextUtils.isEmpty(fla.getFlag().getType())) {
                        // Shows the flag type and the number of people who marked it, joined by
                        // "|".
                        String result = StringUtils.isEmpty(null) ? String.format("%s|已有%d人标记", fla.getFlag().getType(), fla.getFlag().getNum()) : "已标记为 " + null;
                        item_view.getMarkView().setText(result);
                    }

                } else {
                    //识别数据为空时隐藏标记
                    item_view.getMarkView().setVisibility(View.GONE);
                    // No cloud data for this number: mark hidden and attribution shown, which
                    // undoes any mark left from an earlier bind.
                    item_view.getAttributionView().setVisibility(View.VISIBLE);
                }
            }

        }
    }


    /**
     * Blank numbers show the enter-a-number toast and return false; anything else returns true.
     */
    private boolean isValidPhoneNumber(String phoneNumber) {
        if (StringUtils.isBlank(phoneNumber)) {
            toastTool.showMessage("请输入电话号码!");
            return false;
        } else if (StringUtils.isBlank(phoneNumber)) {
            toastTool.showMessage("无效的号码");
            return false;
        }
        return true;
    }

    /**
     * Builds the empty-history message, adds the cloud download entry from the model inside it,
     * and appends the result to the no-call-list layout.
     */
    private void setupContactNullView() {
        listNullContentView = new ListNullContentView(getActivity());
        listNullContentView.setTextViewRes("手机上没有发现拨号记录,请尝试如下操作");
        listNullContentView.getTextView().setTextColor(Color.parseColor("#5B5B5B"));
        LinearLayout syncFinshListNullLinear = listNullContentView.getList_null_linear();
        GhostSyncListItemView ghostSyncListItemView = getModel().getDownloadContactView();
        ghostSyncListItemView.setLeftImage(R.drawable.download);
        ghostSyncListItemView.setDisplayName("从云端获取通话记录");
        ghostSyncListItemView.getDisplayName().setGravity(Gravity.CENTER_VERTICAL);
        ghostSyncListItemView.setViewGroupBackgroundResource(R.drawable.shape_no_corner_selector);
        syncFinshListNullLinear.addView(ghostSyncListItemView.getView());
        getModel().getNoCallListLayout().addView(listNullContentView.getView());
    }

    /**
     * Shows the empty-state view; it works only after initView has created it.
     */
    public void ControlVisivle() {
        listNullContentView.setVisible();
    }

    /**
     * Hides the empty-state view; it also needs initView to have run first.
     */
    public void ControlGone() {
        listNullContentView.setGong();
    }

    /**
     * Replaces the empty-state message text.
     */
    public void setupContactText(String display) {
        listNullContentView.setTextViewRes(display);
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

    /**
     * Read by listViewDatabind on its next run to pick the search or the empty-history layout.
     */
    public void setSearch(boolean isSearch) {
        this.isSearch = isSearch;
    }

    public boolean isNumSearching() {
        return isNumSearching;
    }

    /**
     * Decides which not-found layout appears on an empty search and whether the add icon is
     * hidden.
     */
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
     * 打电话前的解析逻辑开始拨号
     */
    public void doCall(final String display, final String number, final Contact numberContact) {

        // The call-log cursor in the call log manager is set to null before each call attempt.
        CoreManagerFactory.getInstance().getCalllogManager().setCallogsCursor(null);

        final DialerConfirmView dialerConfirmView = getModel().getDialerConfirmView();
        // Invalid numbers stop here after a toast; nothing is dialed and no dialog opens.
        if (isValidPhoneNumber(number)) {//开始拨号
            // The confirm view decides between a confirmation dialog and dialing at once.
            if (dialerConfirmView.enableShown()) {


                dialerConfirmView.populate(display, number);
                PhotoManager photoManager = CoreManagerFactory.getInstance().getPhotoManager();
                // A photo is loaded only for a contact id above 0; null, zero or a missing bitmap
                // all give the default avatar.
                Long contactID = numberContact == null ? null : numberContact.getContactId();
                if (contactID != null && contactID > 0l) {
                    Bitmap bitmap = photoManager.loadPhtoByContactRawId(numberContact.getRawContactId());
                    //头像为空时设置默认头像
                    if (bitmap == null) {
                        dialerConfirmView.setContactPhoto(BitmapFactory.decodeResource(getActivity().getResources(), R.drawable.icon_default_avartar));
                    } else {
                        dialerConfirmView.setContactPhoto(bitmap);
                    }
                } else {
                    dialerConfirmView.setContactPhoto(BitmapFactory.decodeResource(getActivity().getResources(), R.drawable.icon_default_avartar));//未找到设置默认头像
                }

                // Only one dialog opens at a time; repeated taps while it is open are ignored
                // until a button or the back key sets the flag true again.
                if (isShowDialog) {
                    isShowDialog = false;
                    doCallDialog = DialogFactory.createConfirmDialog(getActivity(), "确认拨出电话?",
                            getModel().getDialerConfirmView().getView(), new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int whichButton) {

                                    try {
                                        // Dismissal errors are caught so the flag is reset and the
                                        // call still goes ahead.
                                        dialog.dismiss();
                                        dialerConfirmView.remove();
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    isShowDialog = true;
                                    dialerConfirmView.setShown();
                                    //拨打电话
                                    if (isDualSim) {  //双卡双待
                                        DualSimTelephonyUtils.doCall(getActivity(), number, getModel().getDialerPanelView().getSimType());
                                    } else { //单卡单待
                                        IntentFactory.createCallIntent(getActivity(), number);
                                    }
                                    // After dialing, the list goes back to the top on the next
                                    // bind and the typed number is cleared.
                                    currentListIndex = 0;
                                    getModel().getDialerPanelView().getNumberText().setText("");
                                }
                            }, new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    try {
                                        dialog.dismiss();
                                        dialerConfirmView.remove();
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    isShowDialog = true;
                                }
                            });
                    doCallDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                        @Override
                        public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                            // Back dismisses and resets the flag but returns false so default
                            // handling still runs; the search key is consumed, and other keys pass
                            // through.
                            if (keyCode == KeyEvent.KEYCODE_BACK) {
                                try {
                                    dialog.dismiss();
                                    dialerConfirmView.remove();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                isShowDialog = true;
                                return false;


                            } else if (keyCode == KeyEvent.KEYCODE_SEARCH) {

                                return true;
                            } else {

                                return false;
                            }
                        }

                    });
                    // Not cancelable, so touching outside cannot close it without resetting
                    // isShowDialog; only the buttons and the back handler close it.
                    doCallDialog.setCancelable(false);
                    if (!doCallDialog.isShowing()) {
                        doCallDialog.show();
                    }
                }
            } else {
                // Direct path with no confirmation: dial, clear the typed number and scroll the
                // next bind back to the top.
                if (number != null) {
                    IntentFactory.createCallIntent(getActivity(), number);
                    getModel().getDialerPanelView().getNumberText().setText("");
                    currentListIndex = 0;
                }
            }


        }
    }


    /**
     * Holds every view and listener of the screen; doSetup fills the views, while the listener
     * fields stay null until their setters are called and are attached to rows as they are.
     */
    public static class CallLogDialModel extends ViewModel {
        private ImageView dialUpBtn;
        private DialerPanelView dialerPanelView;
        private DialerConfirmView dialerConfirmView;
        private ImageView yellowPageBtn;
        private FoundationListView listView;
        private View.OnClickListener callLogNumberOnClickListener = null;
        private View.OnClickListener callTypeImgOnClickListener = null;
        private LinearLayout titleLayout;

        private LinearLayout createContactBtn;//新建联系人
        private LinearLayout addToContactBtn;//添加到已有联系人
        private LinearLayout sendContactBtn;//发送名片
        private LinearLayout noFoundLayout;//没找到
        private LinearLayout contactNoFoundLayout;//联系人未找到
        /**
         * Container that setupContactNullView adds the empty-state view to.
         */
        private LinearLayout noCallListLayout;//没有通讯记录时的背景
        /**
         * Scroll wrapper that listViewDatabind shows or hides for the empty-history state.
         */
        private ScrollView noCallListScroll;
        private GhostSyncListItemView downloadContactView;

        private HeaderViewPanel headerViewPanel;
        /**
         * Attached to search rows' right side by setRightViewGroupOnClickListener; it reads the
         * address and search contact tags.
         */
        private View.OnClickListener callSearchRightOnClickListener = null;
        private RelativeLayout rlDownLoadPublicPhones;//获取公共号码
        private TextView txtDownloadPublicPhones;
        private ImageView imgDownloadPublicPhones;

        public ImageView getYellowPageBtn() {
            return yellowPageBtn;
        }

        public void setYellowPageBtn(ImageView yellowPageBtn) {
            this.yellowPageBtn = yellowPageBtn;
        }

        public void setTitleLayout(LinearLayout titleLayout) {
            this.titleLayout = titleLayout;
        }

        public LinearLayout getTitleLayout() {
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

    public Map<String, RecognitionTelephone> getFlagMap() {
        return flagMap;
    }

    /**
     * Takes effect on the next row bind; setting null turns off all cloud mark display.
     */
    public void setFlagMap(Map<String, RecognitionTelephone> flagMap) {
        this.flagMap = flagMap;
    }
}
