/*
 * Composes and sends network text messages, and offers a member upgrade paid through the pay
 * library. Launch extras supply a member level and an optional prefilled body, and a background
 * Runner fetches the remaining and total message counts. Recipients gather as display items in
 * NetMsgAddressEditView from typed numbers, contact search, a frequent-contacts grid or a picker
 * activity, and the mesCount view mirrors how many there are. On send the recipients are split by
 * PhoneUtils.checkPhoneNumber, and only the valid numbers go to SendNetMessageJob when the
 * balance, member level and getIsDianxin check allow it. Panel builders wire the card, call-name
 * and signature buttons, and a Handler turns pay results into a registered member order.
 */
package com.evlevio.pim.activity.message;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.evlevio.pim.R;
import com.evlevio.pim.activity.ContactSearchActivity;
import com.evlevio.pim.activity.setting.MessageSettingActivity;
import com.evlevio.pim.activity.setting.SuccessfulMemberActivity;
import com.evlevio.pim.activity.setting.WebViewActivity;
import com.evlevio.pim.core.CoreManagerFactory;
import com.evlevio.pim.core.builder.MessagePanelBuilder;
import com.evlevio.pim.core.manager.CallNameManager;
import com.evlevio.pim.core.manager.MessageManager;
import com.evlevio.pim.core.manager.PreferenceKeyManager;
import com.evlevio.pim.core.manager.SearchContactManager;
import com.evlevio.pim.core.manager.SyncAndroidDeviceManager;
import com.evlevio.pim.core.manager.UserManager;
import com.evlevio.pim.core.threadpool.BackgroundJob;
import com.evlevio.pim.core.threadpool.impl.GetNetMessageUsageJob;
import com.evlevio.pim.core.threadpool.impl.GetVIPMemberIsValidJob;
import com.evlevio.pim.core.threadpool.model.Runner;
import com.evlevio.pim.core.view.ActivityView;
import com.evlevio.pim.foundation.common.model.sync.SyncResponse;
import com.evlevio.pim.foundation.lang.KeyValuePare;
import com.evlevio.pim.foundation.lang.log.Log;
import com.evlevio.pim.foundation.lang.model.LatelyBean;
import com.evlevio.pim.foundation.lang.model.NameCard;
import com.evlevio.pim.foundation.lang.model.NetMessageRec;
import com.evlevio.pim.foundation.lang.model.Theme;
import com.evlevio.pim.foundation.lang.model.TimeSpan;
import com.evlevio.pim.foundation.lang.model.SearchContact;
import com.evlevio.pim.foundation.lang.model.contact.Contact;
import com.evlevio.pim.foundation.lang.model.contact.Phone;
import com.evlevio.pim.foundation.lang.model.message.CallNameItem;
import com.evlevio.pim.foundation.lang.model.namecard.NameCardWallet;
import com.evlevio.pim.foundation.lang.sqlite.ListCursor;
import com.evlevio.pim.foundation.lang.utils.DeviceUtils;
import com.evlevio.pim.foundation.lang.utils.PhoneUtils;
import com.evlevio.pim.foundation.lang.utils.StringUtils;
import com.evlevio.pim.foundation.lang.utils.ToastTool;
import com.evlevio.pim.job.SendNetMessageJob;
import com.evlevio.pim.ui.adapter.message.NetMessageNewViewAdapter;
import com.evlevio.pim.ui.view.FoundationListView;
import com.evlevio.pim.ui.view.MiddleViewDropdownView;
import com.evlevio.pim.ui.view.NetMsgAddressEditView;
import com.evlevio.pim.ui.view.dialog.DialogFactory;
import com.ffcs.inapppaylib.PayHelper;
import com.ffcs.inapppaylib.bean.response.BaseResponse;
import com.ffcs.inapppaylib.bean.response.PayResponse;

import dalvavex.proto.message.GetMemberInfoProto;
import dalvavex.proto.message.OrderMemberProto;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 模块名称： 网络短信
 * 功能说明： 用于新建短信时使用(即"发短信")
 */
public class NetMessageNewActivity extends ActivityView<NetMessageNewViewAdapter> {
    private static final Log logger = Log.build(NetMessageNewActivity.class);
    //选择名片
    protected static final int CARD_CHOOSE_ACTION = 99;
    //添加收件人
    private static final int REQUEST_ADD_USER = 1;
    //动态权限
    private static final int MY_PERMISSIONS_REQUEST_EXTERNAL_STORAGE = 88;

    /**
     * Set in initializeAdapter, which runs before doCreate, so every listener, builder dialog and
     * the grid task can use it.
     */
    private Context context;
    //收件人称谓列表
    protected List<String> addressCallList;
    //常用联系人
    private HashMap<String, KeyValuePare> gridMap = new HashMap<>();
    /**
     * Rebuilt on each tap of the header's right view. The previous popup is dismissed first, so
     * only one is ever open.
     */
    private MiddleViewDropdownView middleViewDropdownView;
    private GridView oftenContactGrid;
    private LinearLayout gridLayout, layoutSearchContact;
    /**
     * Assigned only at the end of doCreate. addContacts, populateMessageAddresses,
     * populateMessageAddressNames, onActivityResult and the usage-job callback all read this field
     * rather than a parameter.
     */
    private NetMessageNewViewAdapter adapter;
    private ToastTool toastTool;
    /**
     * Built fresh in onActivityResult together with contactNumbers and contactRawIds, so the same
     * index in all three lists describes one recipient.
     */
    private List<String> contactNames;
    private List<String> contactNumbers;
    private List<Long> contactRawIds;
    /**
     * Holds the last address-box text seen by the address watcher. The send click reads the box
     * into a local of the same name and leaves this field unchanged.
     */
    private String keyWord;
    //最大输入字数
    private int MaxChar = 300;
    /**
     * String form of the int extra "vip_level". Bundle.getInt returns 0 for a missing key, so this
     * becomes "0" whenever extras exist, and it stays null only when the intent has no extras. "1"
     * unlocks the upgrade menu item, and sending needs a non-null value.
     */
    private String memberLevel;
    /**
     * Remaining-message count as text from GetNetMessageUsageJob. The send click parses it with
     * Integer.parseInt, so it must be a decimal integer, and a successful send replaces it.
     */
    private String balance;
    /**
     * Handed to the picker as its preselection and replaced by the picker's "CONTACTS" result.
     */
    private List<Contact> currentContacts;
    /**
     * Recreated on every send click and filled by recDisplay. Only this list is passed to
     * SendNetMessageJob.
     */
    private ArrayList<NetMessageRec> recList;
    private ArrayList<NetMessageRec> unDianXinList;
    /**
     * Used only by the payment Handler to register a purchased member order.
     */
    private SyncAndroidDeviceManager syncAndroidDeviceManager = CoreManagerFactory.getInstance().getSyncAndroidDeviceManager();
    private FoundationListView searchContactList;
    //短信剩余条数，-10088 表示尚未算出
    private int count = -10088;
    /**
     * Kept so doDestory can cancel the membership check if it is still running.
     */
    private Runner vipMemberValidRunner;
    /**
     * Starts true and is only recomputed when the account key is non-null, so a missing key leaves
     * the previous result in place.
     */
    private Boolean isDianxin = true;
    /**
     * Product id passed both to payHelper.pay and to getMmberOrderResponse when the purchase is
     * registered.
     */
    String payID = "90216468";

    private SearchContactManager searchContactManager = CoreManagerFactory.getInstance().getSearchContactManager();
    private MessageManager msgManager = CoreManagerFactory.getInstance().getMessageManager();
    private NameCardWallet nameCardManager = NameCardWallet.newInstance();
    private UserManager userManager = CoreManagerFactory.getInstance().getUserManager();
    private CallNameManager callNameManager = CoreManagerFactory.getInstance().getCallNameManager();
    private PreferenceKeyManager preferenceKeyManager = CoreManagerFactory.getInstance().getPreferenceKeyManager();
    /**
     * Read once when the activity object is constructed. Field initializers run in textual order,
     * so preferenceKeyManager above must stay declared before this line. The value feeds
     * getIsDianxin and payHelper.pay.
     */
    String phoneNum = preferenceKeyManager.getAccountSettings().syncAccount().get().tag5.toString();

    @Override
    protected NetMessageNewViewAdapter initializeAdapter() {
        // Besides creating the adapter, this sets toastTool and context as side effects, so both
        // exist before doCreate runs.
        NetMessageNewViewAdapter adapter = new NetMessageNewViewAdapter(this, null);
        toastTool = ToastTool.getToast(this);
        context = NetMessageNewActivity.this;
        return adapter;
    }

    @Override
    protected void doCreate(Bundle bundle, NetMessageNewViewAdapter adapter) {
        // Order matters: initData must run before initNetMessageUsage because the usage job is
        // built from memberLevel, and the panel builders look views up by id, so they need the
        // layout that setup creates.
        adapter.setup();
        Theme theme = new Theme();
        adapter.setTheme(theme);
        //初始化从本地获取的数据
        initData(adapter);

        //查询网络短信条数
        initNetMessageUsage();
        //组件初始化
        new MessagePanelFactory(this).build();
        setupHeaderView(adapter);
        //对内容进行合理化判断
        setupContentView(adapter);
        //显示常用联系人
        setupOftenContactView(adapter);

        // Fields that other methods rely on are published here, after all listeners are wired.
        this.adapter = adapter;
        adapter.getModel().getHeaderView().getRootView().setBackgroundColor(getResources().getColor(R.color.pim_bg));
    }


    /**
     * 初始化从本地获取的数据
     * 携带用户等级数据及短信内容数据
     *
     * @param adapter
     */
    private void initData(NetMessageNewViewAdapter adapter) {
        // Extras are read on both create and resume, so each time the activity returns to the
        // foreground the level and body are reapplied from the launching intent.
        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
        if (intent != null && bundle != null) {
            // A missing "vip_level" key yields 0, so memberLevel becomes "0" rather than null.
            int vip = bundle.getInt("vip_level");
            String level = String.valueOf(vip);
            String messageBody = intent.getStringExtra("smsbody");
            if (level != null) {
                logger.debug("###vip" + vip);
                memberLevel = level;
            }
            if (messageBody != null) {
                logger.debug("###msg" + messageBody);
                // During doCreate this runs before setupContentView adds the body watcher, so the
                // character counter is not updated then. When called from doResume the watcher is
                // attached and recomputes the counter. Any text typed so far is replaced by the
                // extra.
                adapter.getModel().getMesBody().setText(messageBody);
            }
        }
    }

    /**
     * 查询网络短信使用记录及会员账户余额
     */
    private void initNetMessageUsage() {
        // The job runs in the background and fills useNetSmsInfo, which onComplete reads. The
        // callback writes through the adapter field set at the end of doCreate.
        new Runner<>(new GetNetMessageUsageJob(memberLevel) {
            @Override
            public void onComplete(Runner.Info info, Object result) {
                super.onComplete(info, result);
                if (useNetSmsInfo != null) {
                    // balance is stored even when quota is null, but the two count views are only
                    // updated when both values are present.
                    balance = useNetSmsInfo.getBalance();
                    String quota = useNetSmsInfo.getQuota();
                    if (balance != null && quota != null) {
                        logger.debug("######查询网络短信使用条数");
                        logger.debug("######剩余短信条数" + balance);
                        logger.debug("######总共短信条数" + quota);
                        logger.debug("######result" + result + "##info##" + info);

                        adapter.getModel().getMesNowCount().setText(balance);//剩余短信条数
                        adapter.getModel().getMesToatlCount().setText(quota);//总共短信条数
                    }

                } else {

                    // A null usage object is reported as a network problem, and balance keeps its
                    // previous value, null on first load.
                    ToastTool.getToast(NetMessageNewActivity.this).showMessage("网络短信条数未识别，请检查您的网络");
                    logger.debug("######useNetSmsInto为null");
                }

            }
        }).execute();
    }


    /**
     * 设置头部区域
     *
     * @param adapter
     */
    private void setupHeaderView(final NetMessageNewViewAdapter adapter) {
        adapter.getModel().getHeaderView().setMiddleView("发送短信");
        adapter.getModel().getHeaderView().getLeftView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The activity is finished first and then the keyboard is hidden for both the
                // address box and the body, so neither input keeps the soft keyboard open.
                NetMessageNewActivity.this.finish();
                DeviceUtils.hideKeyBoard(adapter.getActivity(), adapter.getModel().getAddressEditView().getAddressEdit());
                DeviceUtils.hideKeyBoard(adapter.getActivity(), adapter.getModel().getMesBody());
            }
        });
        adapter.getModel().getHeaderView().getRightView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Dismissing the old popup before building a new one avoids stacking windows on
                // repeated taps.
                if (middleViewDropdownView != null) {
                    middleViewDropdownView.dismiss();
                }
                middleViewDropdownView = new MiddleViewDropdownView(context, adapter.getModel().getHeaderView().getRightView(), false, false, false);

                // Level "1" gets three items, with upgrade at index 0 followed by history and
                // signature. Every other level, including null, gets only history and signature at
                // indexes 0 and 1.
                if (memberLevel != null && "1".equals(memberLevel)) {

                    middleViewDropdownView.appendChild(0, "额度升级", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            middleViewDropdownView.dismiss();
                            // The upgrade is offered only when getIsDianxin accepts phoneNum;
                            // otherwise a toast explains the restriction and no job runs.
                            if (DeviceUtils.getIsDianxin(phoneNum)) {
                                try {
                                    // Stored so doDestory can cancel it. Its callback branches on
                                    // the returned code: "0" starts payment, "-1" opens the tip
                                    // page when a URL is present, "-2" shows the server message,
                                    // and any other code or a null result does nothing.
                                    vipMemberValidRunner = new Runner<>(new GetVIPMemberIsValidJob() {
                                        @Override
                                        public void onComplete(Runner.Info info, Object result) {
                                            super.onComplete(info, result);
                                            if (vipMemberOrderIsValid != null) {
                                                if (vipMemberOrderIsValid.getCode().equals("0")) {
                                                    //支付对象创建方式
                                                    PayHelper payHelper = PayHelper.getInstance(NetMessageNewActivity.this);
                                                    // The pay library must be initialised and given a
                                                    // timeout before pay is called. 120000 ms is two
                                                    // minutes.
                                                    payHelper.init("YOUR_PAY_APP_ID", "YOUR_PAY_APP_SECRET");
                                                    payHelper.settimeout(120000);
                                                    //发起会员购买支付
                                                    payHelper.pay(NetMessageNewActivity.this, payID, phoneNum, handler, "ffcs");

                                                } else if (vipMemberOrderIsValid.getCode().equals("-1")) {
                                                    // An empty or null tip URL skips the web page
                                                    // silently.
                                                    if (!TextUtils.isEmpty(vipMemberOrderIsValid.getTip_url())) {
                                                        //跳转到WebView页面
                                                        Intent intent = new Intent(NetMessageNewActivity.this, WebViewActivity.class);
                                                        intent.putExtra("intent_web_url", vipMemberOrderIsValid.getTip_url());
                                                        intent.putExtra("intent_web_title", "用户通知");
                                                        startActivity(intent);
                                                    }
                                                } else if (vipMemberOrderIsValid.getCode().equals("-2")) {
                                                    toastTool.showMessage(vipMemberOrderIsValid.getMsg());
                                                }
                                            }
                                        }
                                    }).execute();
                                } catch (Exception e) {
                                    // Only exceptions thrown while building or starting the runner
                                    // reach this catch. They are printed and the user sees
                                    // nothing.
                                    e.printStackTrace();
                                }

                            } else {
                                ToastTool.getToast(getApplicationContext()).showMessage("本服务暂时仅支持中国电信用户");

                            }
                        }
                    });
                    middleViewDropdownView.appendChild(1, "历史记录", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            middleViewDropdownView.dismiss();
                            startActivity(new Intent(NetMessageNewActivity.this, NetMessageHistoryActivity.class));

                        }
                    });
                    middleViewDropdownView.appendChild(2, "签名设置", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // This item starts the settings screen and then dismisses the popup,
                            // the reverse of the history item's order.
                            startActivity(new Intent(context, MessageSettingActivity.class));
                            middleViewDropdownView.dismiss();

                        }
                    });
                } else {

                    middleViewDropdownView.appendChild(0, "历史记录", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            middleViewDropdownView.dismiss();
                            startActivity(new Intent(NetMessageNewActivity.this, NetMessageHistoryActivity.class));

                        }
                    });
                    middleViewDropdownView.appendChild(1, "签名设置", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            startActivity(new Intent(context, MessageSettingActivity.class));
                            middleViewDropdownView.dismiss();

                        }
                    });


                }
                // The popup is shown only after all items are appended, so the item set matches
                // the level read at tap time.
                middleViewDropdownView.popupWindwShowing(MiddleViewDropdownView.Position.BOTTOM_CENTER_PUBLIC);

            }
        });
    }

    /**
     * 对内容进行合理化判断
     *
     * @param adapter
     */
    private void setupContentView(final NetMessageNewViewAdapter adapter) {
        // Cached in fields because the address watcher toggles these two views on every keystroke.
        layoutSearchContact = adapter.getModel().getLayoutSearchContact();
        searchContactList = adapter.getModel().getContactSearchList();

        adapter.getModel().getAddressEditView().getAddressEdit().requestFocus();
        //展开或收起附件面板
        adapter.getModel().getAdjunct().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Toggles the attachment panel between VISIBLE and GONE and swaps the button's
                // open/close drawable to match.
                if (adapter.getModel().getAdjunctLinearLayout().getVisibility() == View.VISIBLE) {
                    adapter.getModel().getAdjunctLinearLayout().setVisibility(View.GONE);
                    adapter.getModel().getAdjunct().setBackgroundResource(R.drawable.adjunct_open);
                } else {
                    adapter.getModel().getAdjunctLinearLayout().setVisibility(View.VISIBLE);
                    adapter.getModel().getAdjunct().setBackgroundResource(R.drawable.adjunct_close);

                }
            }
        });
        //设置短信内容输入长度
        adapter.getModel().getMesBody().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {

                // Remaining characters are MaxChar minus the body length. For example, 12 typed
                // characters show 288. The length itself is not limited here.
                int track = MaxChar - editable.length();
                adapter.getModel().getMesChar().setText(track + "");
            }
        });
        adapter.getModel().getAddressEditView().getAddressEdit().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {

                // The contacts permission is checked on every edit. Without it the search, comma
                // handling and recipient count update are all skipped, and a permission request is
                // issued.
                if (checkPermission()) {

                    keyWord = adapter.getModel().getAddressEditView().getAddressEditTextStr();
                    // A trailing ASCII or full-width comma commits the typed text as a recipient.
                    // For example, "12345," becomes an item whose name and value are both "12345",
                    // with raw id 0.
                    if (StringUtils.isNotBlank(keyWord) && (StringUtils.endsWith(keyWord, ",") || StringUtils.endsWith(keyWord, "，"))) {
                        int length = keyWord.length();
                        keyWord = StringUtils.substring(keyWord, 0, length - 1);
                        // The item's value is the typed text itself, so recDisplay later
                        // normalises and validates it like any other number.
                        adapter.getModel().getAddressEditView().addItem(new NetMsgAddressEditView.DisplayItem(keyWord, keyWord, 0L), 60);//将自定义编号加入网络短信地址框
                        // Clearing the box fires this watcher again with empty text. That pass
                        // takes the else branch, finds no matches and leaves the message area
                        // visible.
                        adapter.getModel().getAddressEditView().getAddressEdit().setText("");
                        layoutSearchContact.setVisibility(View.GONE);
                        searchContactList.setVisibility(View.GONE);
                        adapter.getModel().getRl_mes().setVisibility(View.VISIBLE);
                    } else {
                        // The span is started and finished around the search, but its timing is
                        // not read here.
                        TimeSpan span = new TimeSpan();
                        span.start();
                        List<SearchContact> contacts = new ArrayList<>();
                        if (StringUtils.isNotEmpty(keyWord)) {
                            // Only a non-empty keyword is searched. The results are shown through
                            // the adapter's list binding.
                            contacts = searchContactManager.search(keyWord, 0L);
                            //设置网络短信显示的listview
                            adapter.listViewDatabind(new ListCursor<SearchContact>(contacts));
                        }
                        // True only when a non-empty keyword produced at least one match. The
                        // search list then replaces the message area; otherwise the message area
                        // is shown and the list hidden.
                        boolean flag = StringUtils.isNotEmpty(keyWord) && contacts != null && contacts.size() > 0;
                        layoutSearchContact.setVisibility(flag ? View.VISIBLE : View.GONE);
                        searchContactList.setVisibility(flag ? View.VISIBLE : View.GONE);//设置刷新后的界面样式
                        adapter.getModel().getRl_mes().setVisibility(!flag ? View.VISIBLE : View.GONE);
                        span.finish();
                    }

                    // The recipient count view is refreshed after every edit. The send click later
                    // parses this text as the number of messages to charge.
                    int displayItemCount = adapter.getModel().getAddressEditView().getDisplayItems().size();
                    adapter.getModel().getMesCount().setText(String.valueOf(displayItemCount));

                }
            }
        });

        adapter.getModel().getAddressEditView().getAddressEdit().setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                // With no recipients the edit box is always shown. With recipients, focus shows
                // the edit box and blur shows the one-line summary text instead.
                int displayItemCount = adapter.getModel().getAddressEditView().getDisplayItems().size();
                if (displayItemCount == 0) {
                    adapter.getModel().getAddressEditView().setVisibility(View.VISIBLE);
                    adapter.getModel().getContactsText().setVisibility(View.GONE);

                } else {
                    adapter.getModel().getAddressEditView().setVisibility(b ? View.VISIBLE : View.GONE);
                    adapter.getModel().getContactsText().setVisibility(!b ? View.VISIBLE : View.GONE);

                }

                adapter.getModel().getContactsText().setText(adapter.getModel().getAddressEditView().getDisplayText());
                // The frequent-contacts grid is visible only while the address box has focus.
                // oftenContactGrid is assigned in setupOftenContactView, which doCreate runs right
                // after this method, before any focus change can fire.
                oftenContactGrid.setVisibility(b ? View.VISIBLE : View.GONE);
            }
        });

        adapter.getModel().getContactsText().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Refocusing the edit box triggers the focus listener above, which swaps the
                // summary back to the editable view.
                adapter.getModel().getAddressEditView().getAddressEdit().requestFocus();
            }
        });

        adapter.getModel().getBtnAddUser().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The picker opens only when permission is already granted. If the request is
                // shown instead, this tap does nothing and must be repeated.
                if (checkPermission()) {
                    addContacts();
                }

            }
        });
        adapter.getModel().getNetSent().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String mesBody = adapter.getModel().getMesBody().getText().toString();
                // A body that begins with the call-name placeholder sends sign "1", and any other
                // body sends "0". The job receives the body unchanged.
                Boolean callName = mesBody.startsWith(CALL_ITEMS);
                String mes_count = adapter.getModel().getMesBody().getText().toString();//短信内容
                String bol = callName.toString();
                String sign = callName ? "1" : "0";
                logger.debug("##########短信内容" + mes_count + "称谓：：" + sign + bol);
                // Both lists are recreated on each tap so recipients from earlier attempts do not
                // accumulate.
                recList = new ArrayList<NetMessageRec>();//11位手机号
                unDianXinList = new ArrayList<NetMessageRec>();//其他号码
                String keyWord = adapter.getModel().getAddressEditView().getAddressEditTextStr();//收件人输入框内容
                if (StringUtils.isNotBlank(keyWord) && !StringUtils.endsWith(keyWord, ",")) {
                    // Appending a comma fires the address watcher, which, when permission is
                    // granted, commits the pending text as an item. The display items read next
                    // then include it.
                    adapter.getModel().getAddressEditView().getAddressEdit().append(",");
                }
                List<NetMsgAddressEditView.DisplayItem> displayItems = adapter.getModel().getAddressEditView().getDisplayItems();
                recDisplay(displayItems);//区分11位数字和其他类型号码,只将11位添加到recList。非11位的添加到非电信的unDianXinList中

                // The account key, not phoneNum, decides isDianxin for sending.
                String phone = preferenceKeyManager.getAccountSettings().syncAccount().get().key;
                if (phone != null) {
                    isDianxin = DeviceUtils.getIsDianxin(phone);
                }

                String mes_sum = adapter.getModel().getMesCount().getText().toString();//收件人数量
                // count is charged as one message per recipient. For example, a balance of "20"
                // minus 3 recipients leaves 17. Both texts must parse as integers.
                if (balance != null && mes_sum != null) {
                    int m2 = Integer.parseInt(balance);
                    int mCount = Integer.parseInt(mes_sum);
                    count = m2 - mCount;//短信剩余条数
                }

                // Sending requires at least one valid number, a non-negative count, a known member
                // level and a getIsDianxin pass. Numbers in unDianXinList are never sent.
                if (recList.size() != 0 && count >= 0 && memberLevel != null && isDianxin) {

                    final Dialog loadingDialog = DialogFactory.createLoadingDialog(NetMessageNewActivity.this, "正在发送短信...");
                    loadingDialog.show();
                    new Runner<>(new SendNetMessageJob(memberLevel, mesBody, sign, recList) {
                        @Override
                        public void onComplete(Runner.Info info, Object result) {
                            super.onComplete(info, result);
                            // The loading dialog is dismissed first, whatever the outcome.
                            loadingDialog.dismiss();
                            Intent endIntent;

                            if (netMessageSendResponseBean != null) {
                                Integer code = netMessageSendResponseBean.getCode();
                                String msg = netMessageSendResponseBean.getMsg();
                                // Code 0 means success, and anything else shows the server
                                // message.
                                if (code == 0) {

                                    logger.debug("#######发送成功" + msg);
                                    ToastTool.getToast(context).showMessage(msg);
                                    endIntent = new Intent(NetMessageNewActivity.this, NetMessageSendEndActivity.class);//短信发送成功
                                    endIntent.putExtra("vip_level", memberLevel);
                                    endIntent.putExtra("message_date", (Serializable) netMessageSendResponseBean.getSendList());
                                    // Messages used is the balance before sending minus the new
                                    // balance from the job. For example, 20 before and 17 after
                                    // gives 3, and 17 is passed as "message_count".
                                    endIntent.putExtra("net_message_used", Integer.parseInt(balance) - Integer.parseInt(useNetSmsInfo.getBalance()));
                                    endIntent.putExtra("message_count", Integer.parseInt(useNetSmsInfo.getBalance()));
                                    startActivity(endIntent);

                                    // The field and the view are updated only after the end screen
                                    // starts, so a second send from this screen is charged against
                                    // the new balance.
                                    balance = useNetSmsInfo.getBalance();
                                    adapter.getModel().getMesNowCount().setText(balance);//发送完短信后，剩余条数变化

                                } else {
                                    logger.debug("#######发送失败" + msg);
                                    ToastTool.getToast(context).showMessage(msg);

                                }
                            } else {
                                ToastTool.getToast(context).showMessage("请检查您的网络");
                            }

                        }
                    }).execute();

                } else if (recList.size() == 0) {
                    // This message takes precedence over every other failure whenever no recipient
                    // passed checkPhoneNumber.
                    ToastTool.getToast(context).showMessage("自写短信平台仅支持给11位电话号用户发送短信");
                } else {
                    // Failures are reported in priority order: an unknown count or level first,
                    // then the getIsDianxin check, then an insufficient balance.
                    if (count == -10088 || memberLevel == null) {
                        ToastTool.getToast(context).showMessage("请检查您的网络，稍后重试");
                    } else {
                        if (!isDianxin) {
                            ToastTool.getToast(context).showMessage("自写平台仅支持电信用户发送网络短信");
                        } else if (count < 0) {
                            ToastTool.getToast(context).showMessage("短信条数余额不足");
                        }

                    }
                }
            }
        });
    }

    /**
     * 区分收件人号码：11位手机号加入recList，其余号码加入unDianXinList
     */
    private void recDisplay(List<NetMsgAddressEditView.DisplayItem> display) {
        // Precondition: recList and unDianXinList must already be created, which the send click
        // does just before calling this. A null or empty input changes nothing.
        if (display == null || display.size() == 0) return;
        for (NetMsgAddressEditView.DisplayItem displayItem : display) {
            String value = displayItem.getValue();
            // Removes edge whitespace, hyphens, spaces and non-breaking spaces, so "+86
            // 123-4567-8901" becomes "+8612345678901".
            value = value.trim().replace("-", "").replace(" ", "").replaceAll("\u00a0", "").replaceAll(" ", "").replaceAll("-", "");

            // A leading "+86" is dropped, so the example above becomes "12345678901" before
            // validation.
            if (StringUtils.startsWith(value, "+86"))
                value = StringUtils.substring(value, 3).trim().replaceAll(" ", "");

            // Both branches keep the display name as the title and the normalised number as the
            // mobile. Only the list they join differs.
            if (PhoneUtils.checkPhoneNumber(this, value)) {
                NetMessageRec rec = new NetMessageRec();
                rec.setRecTitle(displayItem.getName());
                rec.setRecMobile(value);
                recList.add(rec);
                logger.debug(displayItem.getName() + value + "#######" + "recList添加的11位电话号");
            } else {
                NetMessageRec rec = new NetMessageRec();
                rec.setRecTitle(displayItem.getName());
                rec.setRecMobile(value);
                logger.debug(displayItem.getName() + value + "####unDianXinList添加的非11位电话号" + "##################");
                unDianXinList.add(rec);
            }
        }

    }

    /**
     * 打开收件人选择页，并带上当前已选的联系人
     */
    public void addContacts() {
        // Current recipients are sent as Contacts carrying only their raw id, so the picker can
        // preselect them. Typed numbers carry id 0.
        List<NetMsgAddressEditView.DisplayItem> displayItems = adapter.getModel().getAddressEditView().getDisplayItems();
        if (currentContacts == null) {
            currentContacts = new ArrayList<Contact>();
        }
        currentContacts.clear();
        populDisplay(displayItems);
        Intent intent = new Intent(context, NetMessageRecipientChooseActivity.class);
        intent.putExtra("multi_choose", (Serializable) currentContacts);//多选中的固定常量
        // The picker's answer returns through onActivityResult under REQUEST_ADD_USER, which
        // replaces the whole recipient list.
        startActivityForResult(intent, REQUEST_ADD_USER);
    }

    public Boolean checkPermission() {
        // Returns true only when READ_CONTACTS is already granted. Otherwise it requests both
        // contact permissions, shows a toast and returns false even if the user grants them
        // afterwards.
        Boolean flag = false;
        //检查是否获取联系人权限
        if (ContextCompat.checkSelfPermission(this,
                "android.permission.READ_CONTACTS") != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this,
                    new String[]{"android.permission.READ_CONTACTS", "android.permission.WRITE_CONTACTS"},
                    MY_PERMISSIONS_REQUEST_EXTERNAL_STORAGE);
            ToastTool.getToast(context).showMessage(getString(R.string.checkContacts));
        } else {
            flag = true;
        }
        return flag;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        //权限未被授予时提示前往设置
        // 如果取消，grantResults就是空的
        if (requestCode == MY_PERMISSIONS_REQUEST_EXTERNAL_STORAGE
                && (grantResults.length <= 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED)) {
            AskForPermission();
        }
    }

    /**
     * 弹出框在不勾选不在提示的情况下再次弹出提示权限跳转
     */
    private void AskForPermission() {
        // The settings dialog appears only when shouldShowRequestPermissionRationale returns false
        // for the permission named here, and only while the window has focus.
        if (!ActivityCompat.shouldShowRequestPermissionRationale(NetMessageNewActivity.this, "android.permission.WRITE_EXTERNAL_STORAGE")) {
            Dialog dialog = DialogFactory.createMessageDialog(context, 0, "", getString(R.string.checkContacts), "前往设置", "取消", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    // Opens this app's system details page through a "package:" URI, where the
                    // user can grant the permission by hand.
                    Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                    Uri uri = Uri.parse("package:" + getPackageName());
                    intent.setData(uri);
                    startActivity(intent);
                }
            }, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            if (hasWindowFocus()) {
                dialog.show();
            }
        }
    }


    //相关的信息添加到类中
    private void populDisplay(List<NetMsgAddressEditView.DisplayItem> display) {
        // Each display item becomes a Contact holding only its raw contact id. Null or empty input
        // adds nothing.
        if (display == null || display.size() == 0) return;
        for (NetMsgAddressEditView.DisplayItem aDisplay : display) {
            Contact contact = new Contact();
            contact.setRawContactId(aDisplay.getId());
            currentContacts.add(contact);
        }

    }

    /**
     * 设置常用联系人
     *
     * @param adapter
     */
    private void setupOftenContactView(NetMessageNewViewAdapter adapter) {

        gridLayout = adapter.getModel().getGridLayout();
        oftenContactGrid = adapter.getModel().getContactGrid();
        // The grid starts visible, but its container is shown or hidden once OftenAsyncTask
        // finishes loading.
        oftenContactGrid.setVisibility(View.VISIBLE);
        new OftenAsyncTask().execute();

        oftenContactGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {//好友的点击监听器
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The tapped cell's name comes from its view holder and is matched against
                // gridMap's keys. Each KeyValuePare holds the number as key and the raw contact id
                // as a string value, and an empty value gives id 0.
                String name = ((GridViewAdapter.GridItem) view.getTag()).displayName.getText().toString();
                for (String key : gridMap.keySet()) {
                    if (StringUtils.equals(key, name)) {
                        KeyValuePare value = gridMap.get(key);
                        Long rawContactId = 0L;
                        if (StringUtils.isNotEmpty(value.value))
                            rawContactId = Long.parseLong(value.value);
                        adapter.getModel().getAddressEditView().addItem(new NetMsgAddressEditView.DisplayItem(name, value.key, rawContactId), 60);
                        int displayItemCount = adapter.getModel().getAddressEditView().getDisplayItems().size();//短信接收者数量
                        adapter.getModel().getMesCount().setText(String.valueOf(displayItemCount));

                        // Stops after the first matching key, so each tap adds at most one
                        // recipient.
                        break;
                    }
                }
            }
        });
    }

    @Override
    protected void doResume(NetMessageNewViewAdapter adapter) {
        super.doResume(adapter);
        // 255 makes the header background fully opaque each time the activity resumes.
        adapter.getModel().getHeaderView().getLayout().getBackground().setAlpha(255);
        //初始化从本地获取的数据
        initData(adapter);
    }

    /**
     * 消息收件人地址的提交
     *
     * @return
     */
    protected List<String> populateMessageAddresses() {

        List<String> addresses = new ArrayList<>();
        String keyWord = adapter.getModel().getAddressEditView().getAddressEditTextStr();
        // As on send, the comma makes the address watcher commit any pending typed text before the
        // items are read.
        if (StringUtils.isNotBlank(keyWord) && !StringUtils.endsWith(keyWord, ",")) {
            adapter.getModel().getAddressEditView().getAddressEdit().append(",");
        }
        List<NetMsgAddressEditView.DisplayItem> displayItems = adapter.getModel().getAddressEditView().getDisplayItems();
        for (NetMsgAddressEditView.DisplayItem displayItem : displayItems) {
            // Returns item values, which are numbers, in display order.
            // populateMessageAddressNames returns the names in the same order, so the two lists
            // line up by index.
            addresses.add(displayItem.getValue());
        }
        return addresses;
    }

    /**
     * 收件人名称列表
     *
     * @return
     */

    protected List<String> populateMessageAddressNames() {

        List<String> names = new ArrayList<>();
        String keyWord = adapter.getModel().getAddressEditView().getAddressEditTextStr();
        if (StringUtils.isNotBlank(keyWord) && !StringUtils.endsWith(keyWord, ",")) {
            adapter.getModel().getAddressEditView().getAddressEdit().append(",");
        }
        List<NetMsgAddressEditView.DisplayItem> displayItems = adapter.getModel().getAddressEditView().getDisplayItems();
        for (NetMsgAddressEditView.DisplayItem displayItem : displayItems) {
            names.add(displayItem.getName());
        }
        return names;
    }

    /**
     * 选择返回的联系人，并把数据传递到编辑框显示
     * 插入选中的名片内容
     *
     * @param requestCode
     * @param resultCode
     * @param data
     */

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        EditText mesText = (EditText) findViewById(R.id.et_netMesBody);

        // Non-OK results skip the switch, but the recipient count is still refreshed and the body
        // focused below.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_ADD_USER:
                    if (data.getExtras() != null) {//通讯录联系人列表
                        // The picker result replaces every current item, including typed numbers,
                        // because the current selection was already passed to the picker as its
                        // preselection.
                        adapter.getModel().getAddressEditView().clearDisplayItems();
                        currentContacts = (List<Contact>) data.getExtras().getSerializable("CONTACTS");
                        List<LatelyBean> latelyContacts = (List<LatelyBean>) data.getExtras().getSerializable("lately_contacts");
                        contactNumbers = new ArrayList<>();
                        contactNames = new ArrayList<>();
                        contactRawIds = new ArrayList<>();
                        List<Integer> idList = new ArrayList<>();

                        if (currentContacts != null) {
                            for (Contact contact : currentContacts) {
                                // Contacts without a name or phone list are skipped. A contact
                                // with an empty phone list is kept with number "".
                                if (contact == null || contact.getName() == null || contact.getPhones() == null) continue;
                                contactNames.add(contact.getName().getDisplayName());
                                String number = contact.getPhones().size() > 0 ? contact.getPhones().get(0).getNumber() : "";
                                contactNumbers.add(number);
                                contactRawIds.add(contact.getRawContactId());
                            }
                        }


                        if (latelyContacts != null) {//最近联系人
                            for (LatelyBean bean : latelyContacts) {
                                // Recent contacts need a name, number and id string. The id string
                                // is parsed as a long and becomes the raw contact id.
                                if (bean != null && bean.getName() != null && bean.getKeyValuePare().key != null && bean.getKeyValuePare().value != null) {

                                    contactNames.add(bean.getName());
                                    contactNumbers.add(bean.getKeyValuePare().key);
                                    Long id = Long.parseLong(bean.getKeyValuePare().value);
                                    contactRawIds.add(id);
                                    logger.debug("最近联系人" + bean.getName() + "电话" + bean.getKeyValuePare().key + "ID" + bean.getKeyValuePare().value);
                                }
                            }

                        }


                        if (contactNames != null) {
                            for (int i = 0; i < contactNames.size(); i++) {

                                // Checked before each add: items already in the box plus indexes
                                // queued so far. Once that sum exceeds 200 a toast shows and the
                                // remaining names are dropped.
                                if (adapter.getModel().getAddressEditView().getDisplayItems().size() + idList.size() > 200) {
                                    //进行短信接收着的数量限定
                                    toastTool.showMessage("收件人数量不能超过200");
                                    break;
                                } else {
                                    idList.add(i);
                                }

                            }
                        }
                        for (Integer id : idList) {
                            // This addItem overload takes no second argument, unlike the comma and
                            // grid paths.
                            adapter.getModel().getAddressEditView().addItem(new NetMsgAddressEditView.DisplayItem(contactNames.get(id), contactNumbers.get(id), contactRawIds.get(id)));
                            logger.debug(contactNames.get(id) + "******" + contactNumbers.get(id) + "****" + String.valueOf(contactRawIds.get(id)));
                        }
                    }
                    break;
                case CARD_CHOOSE_ACTION:   //插入选中联系人的名片
                    if (resultCode == Activity.RESULT_OK) {
                        Bundle bundle = data.getExtras();
                        if (bundle != null) {
                            String user_vcard = bundle.getString("extra_send_vcard_message");
                            // The card text returned by ContactSearchActivity is appended at the
                            // end of the body.
                            mesText.append(user_vcard);
                        }
                    }
                    break;
            }

        }
        // Runs for every result, so the count view matches the recipient box even after a
        // cancelled picker.
        int displayItemCount = adapter.getModel().getAddressEditView().getDisplayItems().size();
        adapter.getModel().getMesCount().setText(String.valueOf(displayItemCount));
        adapter.getModel().getMesBody().requestFocus();
    }

    @Override
    protected void doDestory(NetMessageNewViewAdapter adapter) {
        super.doDestory(adapter);
        // Hides the keyboard and cancels a still-running membership check, then drops the
        // reference so nothing keeps pointing at it.
        DeviceUtils.hideKeyBoard(this, adapter.getModel().getAddressEditView().getAddressEdit());
        if (vipMemberValidRunner != null) {
            if (vipMemberValidRunner.getStatus() == Runner.Status.RUNNING) {
                vipMemberValidRunner.cancel();
            }
            vipMemberValidRunner = null;
        }
    }

    /**
     * 默认消息发送功能
     */
    protected class MessagePanelFactory {

        /**
         * Views are found through this activity, so build must run after the layout exists, which
         * doCreate ensures by calling it after adapter.setup.
         */
        private Activity context;
        private List<MessagePanelBuilder> messagePanel;

        public MessagePanelFactory(Activity context) {
            this.context = context;
        }

        private void initBuilders() {
            // Exactly three builders are registered, and build wires them in this order: card,
            // call name, signature.
            messagePanel = new ArrayList<MessagePanelBuilder>();
            messagePanel.add(new VcardBuilder());
            messagePanel.add(new SmsCallBuilder());
            messagePanel.add(new SmsSignBuilder());
        }

        public void build() {
            initBuilders();
            for (MessagePanelBuilder builder : messagePanel) {
                builder.build();
            }
        }

        private class SmileBuilder implements MessagePanelBuilder {
            @Override
            public void build() {
            }

            @Override
            public View getView() {
                return null;
            }
        }

        private class SmsCallBuilder implements MessagePanelBuilder {
            private View smsCallView;

            @Override
            public void build() {
                // The call-name button resolves each recipient's call name and inserts the
                // placeholder at the start of the body.
                smsCallView = context.findViewById(R.id.bt_messName);
                final EditText messageEditTextView = (EditText) context.findViewById(R.id.et_netMesBody);
                smsCallView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        List<String> addressList = populateMessageAddresses();
                        List<String> addressNameList = populateMessageAddressNames();
                        List<String> addressCall = new ArrayList<String>();

                        if (addressList.size() == 0) {
                            Toast.makeText(context, "请先选择收件人！", Toast.LENGTH_SHORT).show();
                        } else {
                            // The lookup is keyed by the entries of the names list. Each entry
                            // gets its non-blank call name, or falls back to the entry itself. If
                            // the map is null, addressCall stays empty.
                            Map<String, CallNameItem> callNameMap = callNameManager.findCallNamesByNumbers(addressNameList);
                            if (callNameMap != null) {
                                for (int i = 0; i < addressNameList.size(); i++) {
                                    CallNameItem callNameItem = callNameMap.get(addressNameList.get(i));
                                    if (callNameItem != null) {
                                        if (StringUtils.isNotBlank(callNameItem.getCallName())) {
                                            addressCall.add(callNameItem.getCallName());
                                        } else {
                                            addressCall.add(addressNameList.get(i));
                                        }
                                    } else {
                                        addressCall.add(addressNameList.get(i));
                                    }
                                }
                            }

                            addressCallList = addressCall;

                            // The placeholder and ", " are inserted only once. The send click
                            // later detects the same prefix to send sign "1".
                            if (!StringUtils.startsWith(messageEditTextView.getText().toString(), CALL_ITEMS)) {
                                messageEditTextView.getText().insert(0, CALL_ITEMS + ", ");
                            }
                        }
                    }
                });
            }

            @Override
            public View getView() {
                return smsCallView;
            }
        }

        private class VcardBuilder implements MessagePanelBuilder {
            private View vcardView;
            /**
             * Item 0 inserts the user's own card, and item 1 opens a contact search to choose
             * another card.
             */
            String[] array = new String[]{"我的名片", "其他联系人名片"};

            @Override
            public void build() {
                vcardView = context.findViewById(R.id.bt_nameCard);
                vcardView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Dialog dialog = DialogFactory.createListDialog(context, -1, "请选择插入的名片", null, "取消", array, null, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        }, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                EditText mesText = (EditText) context.findViewById(R.id.et_netMesBody);
                                if (which == 0) {
                                    // Index 0 of the name card wallet is treated as the user's own
                                    // card. A null card shows a toast and inserts nothing.
                                    NameCard myNameCard = nameCardManager.getItemByIndex(0);
                                    if (myNameCard == null) {
                                        ToastTool.getToast(context).showMessage("我的名片内容为空！");
                                        return;
                                    }
                                    StringBuilder stringBuilder = new StringBuilder();
                                    stringBuilder.append("\n");
                                    stringBuilder.append(userManager.createContactVcard(myNameCard.getContact()));
                                    stringBuilder.append("\n");
                                    // The trim removes the surrounding newlines, so the vcard text
                                    // is appended straight onto the body.
                                    mesText.append(stringBuilder.toString().trim());
                                } else {
                                    Intent intent = new Intent(context, ContactSearchActivity.class);
                                    intent.putExtra("extra_send_vcard", true);
                                    intent.putExtra("extra_send_vcard_callback", true);
                                    intent.putExtra("extra_send_vcard_message", true);
                                    intent.putExtra("single_choose", true);
                                    // The chosen card comes back through onActivityResult as the
                                    // "extra_send_vcard_message" string under CARD_CHOOSE_ACTION.
                                    startActivityForResult(intent, CARD_CHOOSE_ACTION);
                                }
                            }
                        });
                        dialog.show();
                    }
                });
            }

            @Override
            public View getView() {
                return vcardView;
            }
        }

        private class SmsSignBuilder implements MessagePanelBuilder {

            private View smsSignView;

            @Override
            public void build() {
                smsSignView = context.findViewById(R.id.bt_signature);
                smsSignView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        String sign = preferenceKeyManager.getMessageSettings().signature().get();
                        // An empty signature prompts the user to open the settings screen. A
                        // signature such as "abc" is appended to the body as "[abc]".
                        if (StringUtils.isEmpty(sign)) {
                            Dialog dialog = DialogFactory.createMessageDialog(context, -1, "注意", "您尚未进行短信签名设置,是否现在设置？", "确定", "取消", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    startActivity(new Intent(context, MessageSettingActivity.class));
                                    dialog.dismiss();
                                }
                            }, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            });
                            dialog.show();
                        } else {
                            EditText mesText = (EditText) context.findViewById(R.id.et_netMesBody);
                            mesText.append("[" + sign + "]");
                        }
                    }
                });

            }

            @Override
            public View getView() {
                return smsSignView;
            }
        }

    }

    /**
     * 添加常用联系人，形成一个gridView,显示在接收人的地方
     */
    protected class GridViewAdapter extends BaseAdapter {
        protected Context context;
        protected List<String> gridItemList;

        public GridViewAdapter(Context context) {
            this.context = context;
        }

        public void setGridItemList(List<String> gridItemList) {
            this.gridItemList = gridItemList;
        }

        @Override
        public int getCount() {
            // gridItemList must be set before the adapter is attached. OftenAsyncTask calls
            // setGridItemList before setAdapter for this reason.
            return gridItemList.size();
        }

        @Override
        public Object getItem(int position) {
            return gridItemList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            GridItem holder;
            // View holder reuse: a new cell is inflated only when convertView is null, and
            // recycled cells reuse the holder stored in their tag.
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.message_often_grid_item, null);
                holder = new GridItem();
                holder.displayName = (TextView) convertView.findViewById(R.id.display_name_item);
                convertView.setTag(holder);
            } else {
                holder = (GridItem) convertView.getTag();
            }
            String item = gridItemList.get(position);


            if (item != null) {
                holder.displayName.setText(item);
            }
            return convertView;
        }

        /**
         * The grid click listener reads the tapped name back through this holder's displayName.
         */
        public class GridItem {
            TextView displayName;
        }

    }

    /**
     * 显示常用联系人
     */
    class OftenAsyncTask extends AsyncTask<Object, Void, HashMap<String, KeyValuePare>> {
        @Override
        protected HashMap<String, KeyValuePare> doInBackground(Object... params) {
            try {
                return msgManager.findOftenAddress();
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(HashMap<String, KeyValuePare> result) {
            super.onPostExecute(result);
            // Runs on the main thread. gridMap is replaced by the result even when it is null, and
            // the grid click listener iterates this field.
            gridMap = result;
            GridViewAdapter adapter = new GridViewAdapter(context);
            if (gridMap != null && gridMap.size() > 0) {
                List<String> itemList = new ArrayList<String>();
                // Cells follow HashMap key order, so their order is not fixed.
                for (String key : gridMap.keySet()) {
                    itemList.add(key);
                    logger.debug("地址——————————————" + key);
                }
                adapter.setGridItemList(itemList);
                // The grid's container is shown only when at least one frequent address exists.
                oftenContactGrid.setAdapter(adapter);
                gridLayout.setVisibility(View.VISIBLE);

            } else {
                gridLayout.setVisibility(View.GONE);
            }
        }
    }


    /**
     * Placeholder text put at the start of the body by the call-name button and checked by the
     * send click.
     */
    protected static final String CALL_ITEMS = "[称谓]";
    //支付结果回调
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 292: //支付成功
                    BaseResponse to = (BaseResponse) msg.obj;
                    // Only a PayResponse with a non-empty order number leads to order
                    // registration. Any other object falls through to the outer break without
                    // action.
                    if (to instanceof PayResponse) {
                        final PayResponse response = (PayResponse) to;
                        final String orderNo = response.getOrder_no();

                        if (orderNo == null || orderNo.length() == 0) {

                            ToastTool.getToast(NetMessageNewActivity.this).showMessage("购买成功后的订单信息为空");
                            break;

                        } else {
                            new Runner<>(new BackgroundJob() {
                                private SyncResponse<OrderMemberProto.MemberOrderResponse> mmberOrderResponse;

                                @Override
                                public Object run(Runner.Info info) {
                                    if (orderNo == null || orderNo.length() == 0) {
                                        ToastTool.getToast(NetMessageNewActivity.this).showMessage("购买成功后的订单信息为空");
                                    } else {
                                        saveLookUpContract();
                                    }
                                    return null;
                                }

                                private void saveLookUpContract() {
                                    // Registers the purchase for payID and the returned order
                                    // number as a BUY. The response is kept in a field for
                                    // onComplete.
                                    mmberOrderResponse = syncAndroidDeviceManager.getMmberOrderResponse("5", payID, orderNo, GetMemberInfoProto.MemberType.BUY);
                                }

                                @Override
                                public void onComplete(Runner.Info info, Object result) {
                                    // A body with result code 0 turns off the unlimited-recovery
                                    // membership flag and opens the success screen with price,
                                    // type, period, level and the formatted creation date.
                                    if (mmberOrderResponse.getBody() != null)
                                        if (mmberOrderResponse.getBody().getResCode() == 0) {
                                            //成功
                                            preferenceKeyManager.getContactBackupSetting().openUnlimitedRecoveryMemberShip().set(false);

                                            Intent intent = new Intent(NetMessageNewActivity.this, SuccessfulMemberActivity.class);
                                            intent.putExtra("price", mmberOrderResponse.getBody().getMemberOrder().getPrice() + "");
                                            intent.putExtra("change_type", mmberOrderResponse.getBody().getMemberOrder().getType());
                                            intent.putExtra("period", mmberOrderResponse.getBody().getMemberOrder().getPeriod());
                                            intent.putExtra("level", mmberOrderResponse.getBody().getMemberOrder().getMlevel());
                                            intent.putExtra("create_time", longToString(mmberOrderResponse.getBody().getMemberOrder().getCreatetime()));
                                            startActivity(intent);
                                        }
                                }

                                @Override
                                public void prepare(Runner.Info info) {

                                }
                            }).execute();

                        }

                        break;
                    }
                    break;
                case 293: //支付失败
                    BaseResponse or = (BaseResponse) msg.obj;
                    // Shows the pay library's result code and message as "code:message".
                    Toast.makeText(NetMessageNewActivity.this, or.getRes_code() + ":" + or.getRes_message(), Toast.LENGTH_SHORT).show();
                    break;
                case 294: //支付取消
                    // Cancellation also turns off the uimVerify safe setting before the code and
                    // message are shown.
                    preferenceKeyManager.getSafeSetting().uimVerify().set(false);
                    BaseResponse to2 = (BaseResponse) msg.obj;
                    Toast.makeText(NetMessageNewActivity.this, to2.getRes_code() + ":" + to2.getRes_message(), Toast.LENGTH_SHORT).show();
                    break;
                default:
                    break;
            }
        }

    };


    public String longToString(long currentTime) {
        String strTime;
        // 时间戳转换成时间
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Date date = new Date(currentTime);
        strTime = sdf.format(date);
        return strTime;
    }
}
