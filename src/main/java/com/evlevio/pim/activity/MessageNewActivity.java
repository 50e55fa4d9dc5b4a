/*
 * Composes a new SMS from three parts: a multi-choice recipient field with live contact search, a
 * message editor prefilled from the launching intent, and a panel of inserts (smileys, vCards, an
 * address-call prefix and a signature). Recipients arrive from typed search, from the contact
 * picker through onActivityResult, or from intent data and extras; each becomes a DisplayItem
 * whose name is shown and whose tag holds the number. On send, buildMessage turns the items into a
 * comma-joined address with a thread id in a MessageInfo. sendTextMessage then runs its checks and
 * hands that MessageInfo and the call-name list to the conversation screen. The fields
 * messageInfo, addressCallList, contactNumbers and smileView carry state between these separate
 * handlers.
 */
package com.evlevio.pim.activity;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.evlevio.pim.R;
import com.evlevio.pim.activity.setting.MessageSettingActivity;
import com.evlevio.pim.activity.message.MessageConversationActivity;
import com.evlevio.pim.core.CoreManagerFactory;
import com.evlevio.pim.core.builder.MessagePanelBuilder;
import com.evlevio.pim.core.manager.CacheManager;
import com.evlevio.pim.core.manager.CallNameManager;
import com.evlevio.pim.core.manager.MessageManager;
import com.evlevio.pim.core.manager.NameCardManager;
import com.evlevio.pim.core.manager.PreferenceKeyManager;
import com.evlevio.pim.core.manager.SearchContactManager;
import com.evlevio.pim.core.manager.UserManager;
import com.evlevio.pim.core.threadpool.ICallback;
import com.evlevio.pim.core.view.ActivityView;
import com.evlevio.pim.foundation.lang.log.Log;
import com.evlevio.pim.foundation.lang.model.NameCard;
import com.evlevio.pim.foundation.lang.model.SearchContact;
import com.evlevio.pim.foundation.lang.model.Theme;
import com.evlevio.pim.foundation.lang.model.contact.Contact;
import com.evlevio.pim.foundation.lang.model.message.CallNameItem;
import com.evlevio.pim.foundation.lang.model.message.MessageInfo;
import com.evlevio.pim.foundation.lang.sqlite.ListCursor;
import com.evlevio.pim.foundation.lang.utils.CharsUtils;
import com.evlevio.pim.foundation.lang.utils.DeviceUtils;
import com.evlevio.pim.foundation.lang.utils.ToastTool;
import com.evlevio.pim.ui.adapter.MessageNewViewAdapter;
import com.evlevio.pim.ui.utils.PhoneUtils;
import com.evlevio.pim.ui.view.FoundationListView;
import com.evlevio.pim.ui.view.MultiChoiceEditText;
import com.evlevio.pim.ui.view.dialog.CustomLoadingDialog;
import com.evlevio.pim.ui.view.dialog.DialogFactory;
import com.evlevio.pim.ui.view.message.SmileView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

/**
 *
 * SMS new page
 * 
 */
public class MessageNewActivity extends ActivityView<MessageNewViewAdapter> implements ICallback {

    private Log logger = Log.build(MessageNewActivity.class); // logging

    /**
     * All managers come from the single CoreManagerFactory instance and are fetched once, when the
     * activity object is constructed.
     */
    private MessageManager msgManager = CoreManagerFactory.getInstance().getMessageManager();// sms manager
    private SearchContactManager searchContactManager = CoreManagerFactory.getInstance().getSearchContactManager();// Contact manager
    private CacheManager cacheManager = CoreManagerFactory.getInstance().getCacheManager(); // cache manager
    private UserManager userManager = CoreManagerFactory.getInstance().getUserManager();
    private NameCardManager nameCardManager = CoreManagerFactory.getInstance().getNameCardManager();
    private PreferenceKeyManager preferenceKeyManager = CoreManagerFactory.getInstance().getPreferenceKeyManager();
    private CallNameManager callNameManager = CoreManagerFactory.getInstance().getCallNameManager();

    /**
     * Assigned only at the end of doCreate; the listeners installed earlier read it only when they
     * fire, which happens after doCreate has returned.
     */
    private MessageNewViewAdapter adapter;

    protected static final int SIGN_CHOOSE_ACTION = 98;
    protected static final int CARD_CHOOSE_ACTION = 99;
    private CustomLoadingDialog loadingDialog;
    private SmileView smileView;
    private ToastTool toastTool;// make a toast notice

    /**
     * Filled from the picker's "CONTACTS" extra on each contact-pick result, replacing the
     * previous pick.
     */
    private List<Contact> contacts;

    /**
     * Holds the last search text accepted by the search listener, i.e. typed while not in delete
     * mode and with no selected range.
     */
    private String keyWord;

    private LinearLayout layoutSearchContact; // search Contact by keyword
    private FoundationListView searchContactList; // list of matched contacts 
    /**
     * Must differ from CARD_CHOOSE_ACTION, because onActivityResult tells the two results apart by
     * request code alone.
     */
    private static final int REQUEST_ADD_USER = 1; // request code to get contacts from

    /**
     * Inserted at the start of the message by the call-name panel. It is skipped only when the
     * text already begins with it and a contact pick has set contactNumbers.
     */
    protected static final String CALL_ITEMS = "[称谓]"; // address call prefix

    /**
     * Null until the call-name panel finishes a lookup; it then holds one entry per recipient, in
     * recipient order, and sendSMS forwards it as the "CALLNAMES" extra.
     */
    protected List<String> addressCallList; // list of address call

    /**
     * Rebuilt by buildMessage on every send click and read by sendTextMessage, hasMultiUsers and
     * sendSMS; complete() replaces it with the callback result.
     */
    private MessageInfo messageInfo; // information of sent messges
    /**
     * contactNumbers and contactNames are parallel lists in which index i belongs to the same
     * picked contact; a non-null contactNumbers also affects whether the call prefix is inserted.
     */
    private List<String> contactNumbers;
    private List<String> contactNames;

    /**
     * Callback type for handing a finished list of call names back to a caller through finish.
     */
    protected interface CallNameListener {
        void finish(final List<String> names);
    }

    /**
     * Besides building the adapter with no initial data, this also creates toastTool, so the toast
     * helper is ready before doCreate installs any listener that uses it.
     */
    @Override
    protected MessageNewViewAdapter initializeAdapter() {
        MessageNewViewAdapter adapter = new MessageNewViewAdapter(this, null); // initialize view adapter
        toastTool = ToastTool.getToast(this);
        return adapter;
    }

    /**
     * Order matters: the adapter is set up and themed before its model views are read, and the
     * listeners are bound before the panel builders look up their views by id. The intent data is
     * applied last, so recipients and text land in views that are already wired.
     */
    @Override
    protected void doCreate(Bundle savedInstanceState, final MessageNewViewAdapter adapter) {
        adapter.setup();
        adapter.setTheme(new Theme());

        setupContentView(adapter);
        regEvents(adapter.getModel()); // register events
        
        MessagePanelFactory panelFactory = new MessagePanelFactory(this);
        panelFactory.build();
        
        // init borrowed message information
        initMessageParametersByName(adapter);
        this.adapter = adapter;
    }

    private void setupContentView(final MessageNewViewAdapter adapter) {
        // Both search views are cached in fields so the text listener can toggle their visibility
        // without going back to the model.
        layoutSearchContact = adapter.getModel().getLayoutSearchContact();
        searchContactList = adapter.getModel().getContactSearchList();
        adapter.getModel().getSearchText().setOnTextChangedListener(new MultiChoiceEditText.OnTextChangedListener() {

            @Override
            public void afterTextChanged(String s) {
                /**
                 * search test is not "deleteMode" or not currently select Text, just show the matched Contact list
                 */
                if (!adapter.getModel().getSearchText().isDeleteMode() && adapter.getModel().getSearchText().getSelectionStart()==adapter.getModel().getSearchText().getSelectionEnd()) {
                    keyWord = s;
                    logger.info("search text:" + s);
                    // An empty keyword keeps this empty list, so the result list is cleared
                    // instead of running a search; 0L is passed through to search unchanged.
                    List<SearchContact> contacts = new ArrayList<SearchContact>();
                    if (StringUtils.isNotEmpty(keyWord)) {
                        contacts = searchContactManager.search(keyWord, 0L);
                    }
                    logger.debug("Found %d contacts match...", contacts.size());

                    // Rebinding happens on every accepted change, so the list always reflects the
                    // current keyword.
                    adapter.listViewDatabind(new ListCursor<SearchContact>(contacts));
                    // Both views share one rule: typing "13" shows them, and clearing the field to
                    // "" hides them.
                    layoutSearchContact.setVisibility(StringUtils.isNotEmpty(keyWord) ? View.VISIBLE : View.GONE);
                    searchContactList.setVisibility(!StringUtils.isNotEmpty(keyWord) ? View.GONE : View.VISIBLE);

                }
            }
        });
    }

    /**
     * register the related events, like click, text change
     * 
     * @param model
     */
    private void regEvents(MessageNewViewAdapter.MessageNewModel model) {
        // One listener instance serves all three buttons and dispatches on the clicked view's id.
        MsgNewOnClickListener msgNewOnClickListener = new MsgNewOnClickListener(model);
        model.getBtnAddUser().setOnClickListener(msgNewOnClickListener);
        model.getActionView().getSendView().setOnClickListener(msgNewOnClickListener);
        model.getActionView().getSmsAttachment().setOnClickListener(msgNewOnClickListener);

    }

    /**
     * Handles the add-recipient, send and attachment buttons, holding the model to reach the
     * editor and the recipient field.
     */
    private class MsgNewOnClickListener implements View.OnClickListener {

        private MessageNewViewAdapter.MessageNewModel model;

        public MsgNewOnClickListener(MessageNewViewAdapter.MessageNewModel model) {
            this.model = model;
        }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.btnAddUser:
                    logger.debug("Choose Contact from contact list.....");
                    Intent intent = new Intent(MessageNewActivity.this, ContactMultiChooseActivity.class);
                    startActivityForResult(intent, REQUEST_ADD_USER);
                    break;
                case R.id.smsSend:
                    logger.debug("New Message Send......");
                    // buildMessage must run first because sendTextMessage reads the messageInfo
                    // field that buildMessage writes.
                    buildMessage();
                    sendTextMessage(model);

                    break;

                case R.id.smsAttachment:
                    System.out.println("Attachment click....");
                    // A showing smiley panel is toggled before the attachment panel is switched,
                    // and a hidden one is left alone.
                    if(smileView!=null&&smileView.isShown()){
                        smileView.toggle();
                    }
                    toggleMessageAttachmentView();
                    break;

            }
        }


        
        /**
         * toggle message panel
         */
        private void toggleMessageAttachmentView() {
            ViewGroup messagePanelView = (ViewGroup) findViewById(R.id.layout_message_panel);
            // GONE becomes VISIBLE; VISIBLE or INVISIBLE becomes GONE.
            boolean show = messagePanelView.getVisibility() == View.GONE;
            messagePanelView.setVisibility(show ? View.VISIBLE : View.GONE);
        }

        /**
         * build message to be sent
         * 
         * @return
         */
        private MessageInfo buildMessage() {
            // A fresh MessageInfo is made on each call, so stale addresses from an earlier attempt
            // don't carry over.
            messageInfo = new MessageInfo();
            // Each item's tag goes through PhoneUtils.getNumber and the results are joined, e.g.
            // tags "10086" and "10010" give "10086,10010".
            messageInfo.setAddress(StringUtils.join(populateMessageAddresses(), ","));
            System.out.println("messageinfo address:" + messageInfo.getAddress());
            // The thread id is looked up only for a non-empty address; with no recipients it stays
            // unset and sendTextMessage rejects the send.
            if (StringUtils.isNotEmpty(messageInfo.getAddress())) {
                long messageThread = msgManager.getThreadId(messageInfo.getAddress());
                System.out.println("generated messageThread" + messageThread+" in MessageNew");
                messageInfo.setThreadId(messageThread);
            }
            // The typed editor text becomes the body, and the message is marked as an outbox
            // entry, pending and already read.
            messageInfo.setBody(model.getActionView().getMessageEditTextView().getText().toString());// take the typed message as message body
            messageInfo.setSmsType(MessageInfo.SmsType.OUTBOX);
            messageInfo.setSmsStatus(MessageInfo.SmsStatus.PENDING);
            messageInfo.setRead(true);
            logger.debug("Send To:%s", messageInfo.getAddress());
            return messageInfo;

        }

        /**
         * 
         * send actual text message
         * 
         * @param model
         */
        protected void sendTextMessage(MessageNewViewAdapter.MessageNewModel model) {
            // When the app is not the default SMS app, this only asks to become the default and
            // sends nothing; the user has to tap send again.
            if (!DeviceUtils.isDefaultMessageApp(MessageNewActivity.this)) {
                DeviceUtils.setDefaultMessageApp(MessageNewActivity.this);
            } else {
                // The checks run in order (no recipient, blank body, no SIM, airplane mode), and
                // the first one that fails shows its message and stops the send.
                if (StringUtils.isEmpty(messageInfo.getAddress())) {
                    toastTool.showMessage("收信人不能为空");
                } else if(StringUtils.isBlank(messageInfo.getBody())){
                    toastTool.showMessage("信息内容不能为空");
                }else if (!DeviceUtils.isExistPhoneCard(MessageNewActivity.this)) {
                    toastTool.showMessage("未找到可用手机卡，无法发送短信!");
                }else if(isAirplaneMode()){
                    // judge whether in airplane mode
                    DialogFactory.createMessageDialog(MessageNewActivity.this, 0,"设置情景模式", "当前为飞行模式，无法发送短信，是否修改当前模式？", "去设置", "放弃", new android.content.DialogInterface.OnClickListener(){

                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            
                            // Opens the system airplane-mode settings screen by its action string,
                            // then closes the prompt.
                            Intent  intent =new Intent("android.settings.AIRPLANE_MODE_SETTINGS");
                            startActivity(intent);
                            dialog.dismiss();
                        }}, new android.content.DialogInterface.OnClickListener(){

                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }}).show();
                }
                else {
                    // A recipient with no phone number leaves an empty segment in the joined
                    // address, e.g. "10086,,10010" splits into three parts with an empty middle.
                    // The user must confirm before sending anyway.
                    if(hasMultiUsers()){
                        String[] contacts = messageInfo.getAddress().split(",");
                        boolean hasEmptyContact = false;
                        for(int i=0; i<contacts.length; i++){
                            if(StringUtils.isEmpty(contacts[i])){
                                hasEmptyContact = true;
                                break;
                            }
                        }
                        if(hasEmptyContact){
                            // Confirming sends anyway through sendSMS; cancelling only closes the
                            // dialog and leaves the draft as it is.
                            Dialog dialog  = DialogFactory.createConfirmDialog(adapter.getActivity(), -1, "提示", getResources().getString(R.string.message_none_contact_phone_send), null, "确定", "取消", new android.content.DialogInterface.OnClickListener(){

                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    sendSMS();
                                }}, new android.content.DialogInterface.OnClickListener(){

                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }});
                            dialog.show();
                        }else{
                            sendSMS();
                        }
                    }
                    else{
                        sendSMS();
                    }

                }

            }
        }

        /**
         * send SMS
         */
        private void sendSMS() {
            // No SMS is sent here: the built MessageInfo and the call names are passed to the
            // conversation screen, and this screen closes.
            Intent intent = new Intent();
            intent.setClass(MessageNewActivity.this, MessageConversationActivity.class);
            intent.putExtra("MESSAGE_INFO", messageInfo);
            intent.putStringArrayListExtra("CALLNAMES", (ArrayList<String>) addressCallList);
            startActivity(intent);
            MessageNewActivity.this.finish();
            
        }

        /**
         * whether the device is in airplane mode
         */
        public boolean isAirplaneMode() {
            // Reads the system "airplane_mode_on" value, taking 0 when it is missing, so only a
            // stored 1 counts as airplane mode.
            int isAirplaneMode = Settings.System.getInt(getContentResolver(), "airplane_mode_on", 0);
            return isAirplaneMode == 1;
        }

    }

    /**
     * whether the message has more than one recipient
     * @return
     */
    protected boolean hasMultiUsers() {
        // Requires messageInfo to be built first; "10086,10010" splits into two parts and gives
        // true.
        String[] contacts = messageInfo.getAddress().split(",");
        return contacts.length > 1 ? true : false;
    }
    
    /**
     * prepare for sending the SMS， pop up the progress dialog 
     */
    @Override
    public void prepare() {
        // ICallback may call this off the UI thread, so the dialog is created and shown through
        // runOnUiThread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                loadingDialog = new CustomLoadingDialog(MessageNewActivity.this, "正在发送中，请稍候...");
                loadingDialog.show();
            }
        });
    }

    /**
     * sending successfully, cancel the progress dialog
     */
    @Override
    public void complete(Object result) {
        // Relies on prepare having created loadingDialog. The result replaces messageInfo, and its
        // thread id is looked up from the message id before the conversation screen opens and this
        // one finishes.
        loadingDialog.dismiss();
        messageInfo = (MessageInfo) result;
        long ThreadId = msgManager.findThreadIdByMessageId(messageInfo.getId());
        messageInfo.setThreadId(ThreadId);
        Intent intent = new Intent();
        intent.setClass(this, MessageConversationActivity.class);
        intent.putExtra("MESSAGE_INFO", messageInfo);
        startActivity(intent);
        finish();
    }

    /**
     * check if contact is already exist
     * @param address
     * @param chidren
     * @return whether the chosen address already exist
     */
    private boolean checkExist(String address, List<MultiChoiceEditText.DisplayItem> chidren) {
        // Linear scan matching each item's tag (its number) against the address;
        // StringUtils.equals treats two nulls as equal.
        for (MultiChoiceEditText.DisplayItem displayItem : chidren) {
            if (StringUtils.equals(displayItem.tag, address)) {
                return true;
            }
        }
        return false;
    }


    /**
     * get message address names,split by comma
     */
    protected List<String> populateMessageAddressNames() {
        // Like populateMessageAddresses, it first appends a comma to non-blank text that doesn't
        // already end with one, then collects each item's display name in field order.
        List<String> numberList = new ArrayList<String>();
        String address = adapter.getModel().getSearchText().getText().toString();
        if (StringUtils.isNotBlank(address) && !StringUtils.endsWith(address, ",")) {
            adapter.getModel().getSearchText().getText().append(",");
        }
        List<MultiChoiceEditText.DisplayItem> children = adapter.getModel().getSearchText().getChildren();
        for (MultiChoiceEditText.DisplayItem displayItem : children) {
            numberList.add(displayItem.name);
        }
        return numberList;
    }


    /**
     * get message sender's addresses,split by comma
     */
    protected List<String> populateMessageAddresses() {
        // Returns numbers in the same item order as populateMessageAddressNames, so index i in
        // both lists refers to the same recipient.
        List<String> numberList = new ArrayList<String>();
        String address = adapter.getModel().getSearchText().getText().toString();
        if (StringUtils.isNotBlank(address) && !StringUtils.endsWith(address, ",")) {
            adapter.getModel().getSearchText().getText().append(",");
        }
        List<MultiChoiceEditText.DisplayItem> children = adapter.getModel().getSearchText().getChildren();
        for (MultiChoiceEditText.DisplayItem displayItem : children) {
            String number = PhoneUtils.getNumber(displayItem.tag);
            numberList.add(number);
        }
        return numberList;
    }
    
    

    /**
     * result for add user's call back
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);
        // Looked up here so the vCard branch can append the returned text to the message editor.
        EditText messageTextView = (EditText) findViewById(R.id.editContent);

        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == REQUEST_ADD_USER) {
                if (data.getExtras() != null) {
                    contacts = (List<Contact>) data.getExtras().getSerializable("CONTACTS");
                    contactNumbers = new ArrayList<String>();
                    contactNames = new ArrayList<String>();
                    List<Integer> indexs = new ArrayList<Integer>();
                    for (Contact c : contacts) {
                        contactNames.add(c.getDisplayName());
                        // A contact with no phones gets "", which later appears as an empty
                        // segment in the joined address.
                        String number = c.getPhones().size() > 0 ? c.getPhones().get(0).getNumber() : "";
                        contactNumbers.add(number);
                        logger.debug("Chosen contact:%s,phone number:%s", c.getDisplayName(), number);
                    }
                    // When the field shows no text but still holds items, those items are cleared
                    // first, so the picked contacts replace them.
                    if (StringUtils.isBlank(adapter.getModel().getSearchText().getText().toString())
                            && !adapter.getModel().getSearchText().getChildren().isEmpty()) {
                        adapter.getModel().getSearchText().getChildren().clear();
                    }
                    // Numbers already present are skipped, and the limit is checked before each
                    // index is queued. With 199 items and three new picks, the first two are
                    // queued and the third shows the toast and stops the loop.
                    if (contactNames.size() > 0) {
                        for (int i = 0; i < contactNames.size(); i++) {
                            if (!checkExist(contactNumbers.get(i), adapter.getModel().getSearchText().getChildren())) {
                                if (adapter.getModel().getSearchText().getChildren().size() + indexs.size() > 200) {
                                    toastTool.showMessage("收件人数量不能超过200");
                                    break;
                                }
                                indexs.add(i);
                            }
                        }
                        // Items are appended only after the loop, so checkExist compares against
                        // the existing items and not against the picks being added.
                        for (Integer in : indexs) {
                            adapter.getModel().getSearchText().append(contactNames.get(in), contactNumbers.get(in));
                        }
                    }
                }
            } else if (requestCode == CARD_CHOOSE_ACTION && resultCode==Activity.RESULT_OK) {
                // The vCard chooser returns its text under "extra_send_vcard_message", and that
                // text is appended at the end of the editor.
                Bundle extras = data.getExtras();
                if (extras != null) {
                    String message = extras.getString("extra_send_vcard_message");
                    messageTextView.append(message);

                }
            }
        }
    }


    /**
     * get String type of Intent
     */
    protected String getStringIntentExtra(String key) {
        // Returns null when the intent carries no extras at all, not just when the key is missing.
        return getIntent().getExtras() == null ? null : getIntent().getExtras().getString(key);
    }
    
    /**
     * get ArrayList type of Intent
     */
    protected  ArrayList getArrayListIntentExtra(String key){
        // Like getStringIntentExtra, this yields null when the intent has no extras.
        return getIntent().getExtras() == null? null : getIntent().getExtras().getStringArrayList(key);
    }

    /**
     * set sms_names, sendTo, and other message parameters
     * 
     * @param adapter
     */
    private void initMessageParametersByName(final MessageNewViewAdapter adapter) {

        // For a data string such as "smsto:10086,10010", both known prefixes are stripped to leave
        // a comma list of numbers.
        String smsTo = getIntent() == null ? null : getIntent().getDataString();
        
        String namesStr = getStringIntentExtra("sms_names");
        ArrayList data = getArrayListIntentExtra("sendto"); 
        if (smsTo != null && StringUtils.isNotBlank(smsTo)) {
            smsTo = smsTo.replace("smsto:", "");
            smsTo = smsTo.replace("sms:", "");
            // if the number is Integer type, mean not encode
            if (!CharsUtils.isInteger(smsTo))
                smsTo = Uri.decode(smsTo);
            // StringUtils.split drops empty tokens, so "10086,,10010" yields two numbers; with
            // "sms_names" of "A" this gives items ("A","10086") and ("10010","10010").
            String[] lst = StringUtils.split(smsTo, ",");
            if (StringUtils.isNotEmpty(namesStr)) {
                String[] names = StringUtils.split(namesStr, ",");
                // The loop runs over the numbers and reads names by the same index; a number with
                // no matching entry in "sms_names" is used as its own display name.
                for (int i = 0; i < lst.length; i++) {
                    adapter.getModel().getSearchText().append(i < names.length ? names[i] : lst[i], lst[i]);
                }
            } else {
                // Without names, each number serves as both its display name and its tag.
                for (String  i : lst) {
                    adapter.getModel().getSearchText().append(i, i);
                }
            }
        }
        if(data!=null){
            // Null entries are skipped. The text after the first ";" becomes both name and tag, so
            // "Alice;10086" gives "10086", and an entry without ";" gives "".
            for (Object  item : data) {
                if(item==null)
                    continue;
                String i = StringUtils.substringAfter(item+"", ";");
                adapter.getModel().getSearchText().append(i, i);
                
            }
        }
        // Only the first non-blank source fills the editor, in this order:
        // "extra_message_content", then "sms_body", then Intent.EXTRA_TEXT.
        String smsContent = getStringIntentExtra("extra_message_content");
        String borrowText = getStringIntentExtra("sms_body");
        String shareText = getStringIntentExtra(Intent.EXTRA_TEXT);
        if (StringUtils.isNotBlank(smsContent)) {
            adapter.getModel().getActionView().getMessageEditTextView().setText(smsContent);
        }else if(StringUtils.isNotBlank(borrowText)){
            // other text content
            adapter.getModel().getActionView().getMessageEditTextView().setText(borrowText);
        }
        else if(StringUtils.isNotBlank(shareText)){
            adapter.getModel().getActionView().getMessageEditTextView().setText(shareText);
        }
        // Each time the editor gains focus, the cursor moves to the end of the existing text.
        adapter.getModel().getActionView().getMessageEditTextView().setOnFocusChangeListener(new View.OnFocusChangeListener() {
            
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                String text = adapter.getModel().getActionView().getMessageEditTextView().getText().toString();
                if(hasFocus){
                    if(text!=null){
                        // set position to last
                        adapter.getModel().getActionView().getMessageEditTextView().setSelection(text.length());
                    }
                }
            }
        });
    }


    /**
     * create message panel's different component
     * 
     * 
     */
    protected class MessagePanelFactory {

        /**
         * Filled in initBuilders and rebuilt on every build call.
         */
        private List<MessagePanelBuilder> messagePanel; // message panel's components
        
        private Activity context;

        public MessagePanelFactory(Activity context) {
            this.context = context;
        }

        /**
         * List order sets build order; each builder finds its views by id, so this must run after
         * the content view exists.
         */
        private void initBuilders() {
            messagePanel = new ArrayList<MessagePanelBuilder>();
            
            messagePanel.add(new SmileBuilder()); // smile
            messagePanel.add(new VcardBuilder());// name vcard
            messagePanel.add(new SmsCallBuilder());
            messagePanel.add(new SmsSignBuilder());
            LinearLayout sms_call=(LinearLayout)findViewById(R.id.layout_sms_call);
        }

        public void build() {
            initBuilders();
            for (MessagePanelBuilder panelBuilder : messagePanel) {
                panelBuilder.build();
            }
        }

        /**
         * create the smile 
         */
        private class SmileBuilder implements MessagePanelBuilder {

            /**
             * Also sets the activity's smileView field, which the attachment click reads. The
             * panel starts hidden, and tapping panel_smile toggles it.
             */
            @Override
            public void build() {
                final EditText messageTextView = (EditText) context.findViewById(R.id.editContent);
                smileView = (SmileView) context.findViewById(R.id.layout_smile);
                smileView.setupView(messageTextView);
                smileView.hidePanel();
                View panelView = context.findViewById(R.id.panel_smile);
                panelView.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        smileView.toggle();

                    }
                });
            }

            @Override
            public View getView() {
                return smileView;
            }

        }

        /**
         * create vcard 
         */
        private class VcardBuilder implements MessagePanelBuilder {

            private View vcardView;

            /**
             * The dialog item index picks the source: 0 inserts the user's own card, and any other
             * index opens the contact picker.
             */
            String[] array = new String[] { "我的名片", "其他联系人名片" };

            @Override
            public void build() {
                vcardView = context.findViewById(R.id.panel_vcard);
                vcardView.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        // popup the choose list dialog
                        DialogFactory.createListDialog(context, -1, "请选择插入的名片", null, "取消", array, null, new android.content.DialogInterface.OnClickListener(){

                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }}, new android.content.DialogInterface.OnClickListener(){

                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                
                              EditText messageTextView = (EditText) context.findViewById(R.id.editContent);
                                if (which == 0) {
                                    // get user's name Card
                                    NameCard nameCard = nameCardManager.findNameCard();
                                    // A missing own card only shows a toast; otherwise the card
                                    // contact's vCard text is appended, wrapped in newlines.
                                    if (nameCard == null) {
                                        toastTool.showMessage("我的名片内容为空！");
                                    }
                                    else {
                                        StringBuilder sb = new StringBuilder();
                                        sb.append("\n");
                                        sb.append(userManager.createContactVcard(nameCard.getContact())).append("\n");
                                        messageTextView.append(sb.toString());
                                    }
                                }else {
                                    // The three vCard extras configure the picker, and its result
                                    // returns through onActivityResult under CARD_CHOOSE_ACTION.
                                    Intent intent = new Intent(MessageNewActivity.this, ContactMultiChooseActivity.class);
                                    intent.putExtra("extra_send_vcard", true);
                                    intent.putExtra("extra_send_vcard_callback", true);
                                    intent.putExtra("extra_send_vcard_message", true);
                                    startActivityForResult(intent, CARD_CHOOSE_ACTION);
                                }
                                
                            }}).show();
                        
                    }
                });
            }

            @Override
            public View getView() {
                return vcardView;
            }

        }
        
        /**
         * create SMS  call
         * 
         */
        private class SmsCallBuilder implements MessagePanelBuilder {

            /**
             * Looks up a call name for each recipient and puts the call prefix in front of the
             * message.
             */
            private View smsCallView;
            
            @Override
            public void build() {
                smsCallView = context.findViewById(R.id.layout_sms_call);
                final EditText messageTextView = (EditText) context.findViewById(R.id.editContent);
                smsCallView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // get message's addresses
                        final List<String> addresses = populateMessageAddresses();
                        final List<String> addressesName= populateMessageAddressNames();
                      
                        // With no recipient items, only a toast is shown and no lookup runs.
                        if(addresses.size()==0){
                            Toast.makeText(MessageNewActivity.this, "请先选择收件人！", Toast.LENGTH_SHORT).show();
                        }else{
                            DialogFactory.createProgressDialog(context, "正在查找称谓，请稍后...",new DialogFactory.ProgressDialogCallback() {
                                @Override
                                public void onShow(ProgressDialog dialog) {
                                    // The lookup is keyed by display names. Names ["Alice","Bob"]
                                    // with only Alice mapped to "Mum" give ["Mum","Bob"]; a null
                                    // map leaves the list empty.
                                    final List<String> callList = new ArrayList<String>();
                                    
                                    Map<String,CallNameItem> maps=  callNameManager.findCallNamesByNumbers(addressesName);
                                    if(maps!=null){
                                        for(int i=0;i<addressesName.size();i++){
                                            CallNameItem callNameItem = maps.get(addressesName.get(i));
                                            if(callNameItem!=null){
                                                if(StringUtils.isNotBlank(callNameItem.getCallName())){
                                                    callList.add(callNameItem.getCallName());
                                                }else{
                                                    callList.add(addressesName.get(i));
                                                }
                                            }else callList.add(addressesName.get(i));
                                        }
                                    }
                                    // Stored on the activity so sendSMS can forward it later.
                                    addressCallList = callList;
                                }

                                @Override
                                public void onDismiss(ProgressDialog dialog) {
                                    
                                    // Any exception from dismissing is caught and printed, so the
                                    // prefix insertion below still runs.
                                    try {
                                        dialog.dismiss();
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    // Inserts the prefix plus ", " at position 0 unless the text
                                    // already starts with it while contactNumbers is set.
                                    if (!StringUtils.startsWith(messageTextView.getText().toString(), CALL_ITEMS) || contactNumbers == null) {
                                        messageTextView.getText().insert(0, CALL_ITEMS + ", ");
                                    }

                                }

                                // Exceptions and cancellation leave the message and
                                // addressCallList unchanged.
                                @Override
                                public void onException(ProgressDialog dialog, Exception exception) {
                                    

                                }

                                @Override
                                public void onCancel(ProgressDialog dialog) {

                                }
                            }).show();
                        }


                    }
                });

            }

            @Override
            public View getView() {
               return smsCallView;
            }

        }


        /**
         * Appends the saved signature in brackets, e.g. "[Tom]" at the end of the text; with no
         * signature saved, it offers to open the message settings.
         */
        private class SmsSignBuilder implements MessagePanelBuilder {

            private View smsSignView;

            @Override
            public void build() {
                smsSignView = context.findViewById(R.id.sms_sign);
                smsSignView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The signature is read fresh on each click, so a change made in settings
                        // applies the next time.
                        String sign = preferenceKeyManager.getMessageSettings().signature().get();
                        if(StringUtils.isEmpty(sign)){
                            DialogFactory.createMessageDialog(context, -1, "注意","您尚未进行短信签名设置,是否现在设置？", "确定", "取消", new android.content.DialogInterface.OnClickListener(){
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    startActivity(new Intent(context,MessageSettingActivity.class));
                                    dialog.dismiss();
                                }}, new android.content.DialogInterface.OnClickListener(){

                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }}).show();
                        }
                        else{
                            
                            EditText messageTextView = (EditText) context.findViewById(R.id.editContent);
                            messageTextView.append("[" + sign + "]");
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

    
}
