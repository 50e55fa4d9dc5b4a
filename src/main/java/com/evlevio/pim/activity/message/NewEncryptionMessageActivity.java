/*
 * Screen for composing an encrypted text message to one or more recipients. Recipients collect as
 * display items in an address edit view from four sources: typed numbers ended by a comma, a
 * search list driven by the typed text, a grid of frequent addresses reloaded on every resume, and
 * a picker activity whose result rebuilds the items. On send, the recipients and text are checked
 * and one EncryptMessage is built per recipient, with a body encrypted through NDKManager2. The
 * list then goes to a SendEncryptionMessageJob, which runs while a loading dialog is shown. When
 * every message fails, the completion handler clears the synced account and opens the security
 * login screen; otherwise the screen closes, opening the conversation first when there was a
 * single recipient.
 */
package com.evlevio.pim.activity.message;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evlevio.pim.R;
import com.evlevio.pim.core.CoreManagerFactory;
import com.evlevio.pim.core.NDKManager2;
import com.evlevio.pim.core.builder.ContactBuilder;
import com.evlevio.pim.core.manager.MessageManager;
import com.evlevio.pim.core.manager.PreferenceKeyManager;
import com.evlevio.pim.core.manager.SearchContactManager;
import com.evlevio.pim.core.manager.impl.EncryptMessageManager;
import com.evlevio.pim.core.threadpool.impl.SendEncryptionMessageJob;
import com.evlevio.pim.core.threadpool.model.Runner;
import com.evlevio.pim.core.view.ActivityView;
import com.evlevio.pim.foundation.lang.KeyValuePare;
import com.evlevio.pim.foundation.lang.model.Notify;
import com.evlevio.pim.foundation.lang.model.Theme;
import com.evlevio.pim.foundation.lang.model.TimeSpan;
import com.evlevio.pim.foundation.lang.model.SearchContact;
import com.evlevio.pim.foundation.lang.model.contact.Contact;
import com.evlevio.pim.foundation.lang.model.message.EncodeMessageResponseMsgList;
import com.evlevio.pim.foundation.lang.model.message.MessageInfo;
import com.evlevio.pim.foundation.lang.sqlite.ListCursor;
import com.evlevio.pim.foundation.lang.sqlite.SqliteTemplate;
import com.evlevio.pim.foundation.lang.utils.DeviceUtils;
import com.evlevio.pim.foundation.lang.utils.StringUtils;
import com.evlevio.pim.foundation.lang.utils.ToastTool;
import com.evlevio.pim.ui.SecurityLoginActivity;
import com.evlevio.pim.ui.adapter.message.NewEncryptionMessageViewAdapter;
import com.evlevio.pim.ui.view.FoundationListView;
import com.evlevio.pim.ui.view.MsgAddressEditView;
import com.evlevio.pim.ui.view.dialog.DialogFactory;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Set;

public class NewEncryptionMessageActivity extends ActivityView<NewEncryptionMessageViewAdapter>{
    /**
     * Request code for the recipient picker; onActivityResult only handles results that carry this
     * code.
     */
    private static final int REQUEST_ADD_USER = 1;
    /**
     * Parallel lists filled in onActivityResult: the same index in each list belongs to the same
     * picked contact, and the lists are read together by that index when display items are
     * rebuilt.
     */
    private ArrayList<String> contactNumbers;
    private ArrayList<String> contactNames;
    private ArrayList<Long> contactRawIds;
    /**
     * Holds either the contacts handed to the picker, rebuilt from display items with only raw
     * contact ids set, or the list the picker returned.
     */
    private List<Contact> currentContacts;
    private LinearLayout layoutSearchContact;
    private ToastTool toastTool;
    private FoundationListView searchContactList;//联系人列表
    /**
     * Last text read from the address field, with the trailing separator removed when the text
     * ended in a comma.
     */
    public String keyWord;
    private SearchContactManager searchContactManager = CoreManagerFactory.getInstance().getSearchContactManager();
    private NewEncryptionMessageViewAdapter tempAdapter;
    private MessageManager msgManager = CoreManagerFactory.getInstance().getMessageManager();
    /**
     * Maps a frequent-address display name to a KeyValuePare whose key becomes the display item's
     * value and whose value is a raw contact id stored as a string; replaced by each
     * OftenAsyncTask result.
     */
    private HashMap<String, KeyValuePare> gridMap = new HashMap<String, KeyValuePare>();
    private Context context;
    private PreferenceKeyManager preferenceKeyManager = CoreManagerFactory.getInstance().getPreferenceKeyManager();
    private SqliteTemplate sqliteTemplate = CoreManagerFactory.getInstance().getSqliteTemplate();
    /**
     * Rebuilt on each send and read again in the job's onComplete, both to count failures against
     * and to pick out the single recipient.
     */
    List<EncodeMessageResponseMsgList.EncryptMessage> encryptMessageList;
    EncryptMessageManager manager = new EncryptMessageManager(sqliteTemplate);



    /**
     * Formats the send time with English month and AM/PM names whatever the device locale, so the
     * smstime string does not change with the device language.
     */
    private SimpleDateFormat dateFormatEn = new SimpleDateFormat("MMM d, yyyy h:mm:ss aa", Locale.ENGLISH);

    private NDKManager2 ndkManager2 = new NDKManager2();
    /**
     * Shown while a send runs; dismissed in onComplete or through
     * closeSendEncryptionMessageDialog.
     */
    Dialog loadingDialogs = null;
    /**
     * Creates the view adapter and assigns context and toastTool; the listeners and OftenAsyncTask
     * below read these two fields.
     */
    @Override
    protected NewEncryptionMessageViewAdapter initializeAdapter() {
        tempAdapter = new NewEncryptionMessageViewAdapter(this,null);
        context = this;
        toastTool = ToastTool.getToast(this);
        return tempAdapter;
    }

    /**
     * Sets up the adapter model first, because every setup step after it reads views from that
     * model. A non-empty smsbody extra prefills the message text, and the frequent-address grid is
     * wired last.
     */
    @Override
    protected void doCreate(Bundle savedInstanceState, NewEncryptionMessageViewAdapter adapter) {
        adapter.setup();
        adapter.setTheme(new Theme());
        setupHeaderView(adapter);
        setupContentView(adapter);
        adapter.getModel().getHeaderView().getRootView().setBackgroundColor(getResources().getColor(R.color.pim_bg));

        Intent intent = getIntent();
        String smsBody = intent.getStringExtra("smsbody");
        if(!TextUtils.isEmpty(smsBody)){
            adapter.getModel().getMessageEditTextView().setText(smsBody);
        }
        setupOftenContactView(adapter);
    }

    private void setupHeaderView(final NewEncryptionMessageViewAdapter adapter) {
        adapter.getModel().getHeaderView().setMiddleView("写短信");
        // The left header view closes the screen and hides the keyboard attached to the address
        // field.
        adapter.getModel().getHeaderView().getLeftView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                DeviceUtils.hideKeyBoard(adapter.getActivity(), adapter.getModel().getAddressEditView().getAddressEdit());
            }
        });

    }
    private void setupContentView(final NewEncryptionMessageViewAdapter adapter) {
        layoutSearchContact = adapter.getModel().getLayoutSearchContact();
        searchContactList = adapter.getModel().getContactSearchList();
        adapter.getModel().getAddressEditView().getAddressEdit().addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
            }
            @Override
            public void afterTextChanged(Editable s) {
                keyWord = adapter.getModel().getAddressEditView().getAddressEditTextStr();
                List<SearchContact> searchResults = new ArrayList<SearchContact>();
                // A non-blank entry ending in an ASCII or full-width comma is taken as a finished
                // address. For example, "12345," becomes a display item with name and value
                // "12345" and id 0, the field is cleared, and the search panel is hidden.
                if(StringUtils.isNotBlank(keyWord)&&(StringUtils.endsWith(keyWord, ",")||StringUtils.endsWith(keyWord, "，"))){

                    ContactBuilder.logger.debug("####MessageNew afterTextChanged=====2");
                    int count = keyWord.length();
                    keyWord = StringUtils.substring(keyWord, 0, count - 1);
                    adapter.getModel().getAddressEditView().addItem(new MsgAddressEditView.DisplayItem(keyWord, keyWord, 0l), 60);
                    // Clearing the field re-enters afterTextChanged with empty text. That pass
                    // takes the else branch, which finds no keyword and hides the search panel
                    // again.
                    adapter.getModel().getAddressEditView().getAddressEdit().setText("");
                    layoutSearchContact.setVisibility(View.GONE);
                    searchContactList.setVisibility(View.GONE);
                } else {
                    ContactBuilder.logger.debug("####MessageNew afterTextChanged=====3");
                    TimeSpan timeSpan = new TimeSpan();
                    timeSpan.start();
                    searchResults = new ArrayList<SearchContact>();
                    // The search runs for any non-empty text, including text that is only spaces.
                    // The list is rebound only when a search runs, so with empty text the old
                    // results stay bound but hidden.
                    if(StringUtils.isNotEmpty(keyWord)){
                        searchResults = searchContactManager.search(keyWord,0l);
                        adapter.listViewDatabind(new ListCursor<SearchContact>(searchResults));
                    }
                    // The panel is shown only when there is text and the search returned at least
                    // one result; a null result counts as none.
                    boolean sign = StringUtils.isNotEmpty(keyWord) && (searchResults != null && searchResults.size() > 0);

                    layoutSearchContact.setVisibility(sign ? View.VISIBLE : View.GONE);
                    searchContactList.setVisibility(sign ? View.VISIBLE : View.GONE);
                    timeSpan.finish();
                    ContactBuilder.logger.debug("####MessageNew searching time== "+timeSpan.toString());
                }
            }
        });
        // With no display items, the edit view always stays visible and the summary text stays
        // hidden. Otherwise the edit view shows while the field has focus and the summary text
        // shows while it does not. The frequent-address grid follows focus.
        adapter.getModel().getAddressEditView().getAddressEdit().setOnFocusChangeListener(new View.OnFocusChangeListener() {

            public void onFocusChange(View v, boolean hasFocus) {
                if(adapter.getModel().getAddressEditView().getDisplayItems().size()==0){
                    adapter.getModel().getAddressEditView().setVisibility(View.VISIBLE);
                    adapter.getModel().getContactsText().setVisibility(View.GONE);
                } else {
                    adapter.getModel().getAddressEditView().setVisibility(hasFocus?View.VISIBLE:View.GONE);
                    adapter.getModel().getContactsText().setVisibility(hasFocus?View.GONE:View.VISIBLE);
                }
                adapter.getModel().getContactsText().setText(adapter.getModel().getAddressEditView().getDisplayText());
                if(hasFocus){
                    adapter.getModel().getContactGrid().setVisibility(View.VISIBLE);
                } else {
                    adapter.getModel().getContactGrid().setVisibility(View.GONE);
                }

            }
        });
        // Tapping the summary text refocuses the address field, and the focus listener then swaps
        // the edit view back in.
        adapter.getModel().getContactsText().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                adapter.getModel().getAddressEditView().getAddressEdit().requestFocus();
            }
        });
        // Rebuilds currentContacts from the current display items, copying raw ids only, and sends
        // them as the multi_choose extra. The picker's answer comes back through onActivityResult
        // under REQUEST_ADD_USER.
        adapter.getModel().getBtnAddUser().setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
                List<MsgAddressEditView.DisplayItem> displayItems = adapter.getModel().getAddressEditView().getDisplayItems();
                if(currentContacts==null){
                    currentContacts = new ArrayList<Contact>();
                }
                currentContacts.clear();
                populDisplay(displayItems);
                Intent intent = new Intent(NewEncryptionMessageActivity.this,MessageRecipientChooseActivity.class);
                intent.putExtra("multi_choose", (Serializable)currentContacts);
                startActivityForResult(intent,REQUEST_ADD_USER);
            }
        });
        adapter.getModel().getSmsSend().setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
                // populateMessageAddresses first commits any pending typed text, so a number typed
                // without a trailing comma still counts as a recipient.
                List<String> nums = populateMessageAddresses();

                if (nums.size() <= 0) {
                    toastTool.showMessage("收信人不能为空");
                    return;
                }
                if(StringUtils.isBlank(tempAdapter.getModel().getMessageEditTextView().getText().toString())){
                    toastTool.showMessage("信息内容不能为空");
                    return;
                }
                // Every recipient is checked with DeviceUtils.getIsDianxin. A single false result
                // aborts the whole send with a toast, and nothing is built or sent.
                boolean hasUnicom = false;
                for(String str:nums){
                    if(!DeviceUtils.getIsDianxin(str)){
                        hasUnicom = true;
                    }
                }
                if(hasUnicom){
                    toastTool.showMessage("只能发送电信手机号");
                    return;
                }

                DeviceUtils.hideKeyBoard(NewEncryptionMessageActivity.this, tempAdapter.getModel().getMessageEditTextView());
                encryptMessageList = new ArrayList<EncodeMessageResponseMsgList.EncryptMessage>();
                // Each recipient gets its own message. The body is encrypted separately for each
                // one, and the sender number comes from tag5 of the synced account.
                for (String num:nums){
                    EncodeMessageResponseMsgList.EncryptMessage message = new EncodeMessageResponseMsgList.EncryptMessage();
                    message.setSendmobile(preferenceKeyManager.getAccountSettings().syncAccount().get().tag5.toString());
                    message.setRecmobile(num);
                    message.setSmsbody(ndkManager2.encryptionSMSBody(tempAdapter.getModel().getMessageEditTextView().getText().toString()));
                    message.setSmsType(MessageInfo.SmsType.OUTBOX);
                    message.setSmsStatus(2);
                    // The local id comes from EncryptMessageManager. The smssign is derived from
                    // the sender and the trimmed recipient, and the same smssign is later handed
                    // to the conversation screen.
                    message.setLocalid(manager.createNewLocalId());
                    message.setSmssign(manager.getSmssign(preferenceKeyManager.getAccountSettings().syncAccount().get().tag5.toString(),num.trim()));
                    message.setSmstime(dateFormatEn.format(new Date(System.currentTimeMillis())));
                    message.setSmsencrypt(ndkManager2.getEncryptionType());
                    encryptMessageList.add(message);
                }
                loadingDialogs = DialogFactory.createLoadingDialog(NewEncryptionMessageActivity.this);
                loadingDialogs.show();
                // The job receives the whole list at once. The anonymous subclass reacts after the
                // base onComplete has run, reading the job's sendFaildNumber field.
                new Runner<>(new SendEncryptionMessageJob(NewEncryptionMessageActivity.this,encryptMessageList){
                    @Override
                    public void onComplete(Runner.Info info, Object value) {
                        super.onComplete(info, value);
                        loadingDialogs.dismiss();
                        // Equality means every message failed: three failures out of three
                        // messages lands here, while two failures out of three takes the else
                        // branch.
                        if(sendFaildNumber==encryptMessageList.size()){
                            toastTool.showMessage("发送失败,请重试");
                            // The synced account is cleared and ACCOUNT_CHANGED is broadcast
                            // before the login screen opens, so listeners see the account gone.
                            preferenceKeyManager.getAccountSettings().syncAccount().set(null);
                            CoreManagerFactory.getInstance().getPimNotifyManager().changed(Notify.Event.ACCOUNT_CHANGED, null);
                            startActivity(new Intent(NewEncryptionMessageActivity.this, SecurityLoginActivity.class));

                        }else {
                            // With several recipients the screen simply closes. With exactly one,
                            // the conversation for that smssign and number opens first, then this
                            // screen closes.
                            if (encryptMessageList.size()>1) {
                                finish();
                            } else if (encryptMessageList.size()==1) {
                                Intent intent = new Intent(NewEncryptionMessageActivity.this, EncryptionMessageConversationActivity.class);
                                intent.putExtra("flag_encryption_message_smssign", encryptMessageList.get(0).getSmssign());
                                intent.putExtra("flag_encryption_message_phonen_number", encryptMessageList.get(0).getRecmobile());
                                startActivity(intent);
                                finish();
                            }
                        }
                    }
                }).execute();
            }
        });
    }

    /**
     * Dismisses the loading dialog only if it was created and is still showing, so calling this
     * with no send in progress does nothing.
     */
    public void closeSendEncryptionMessageDialog(){
        if(loadingDialogs!=null&&loadingDialogs.isShowing()){
            loadingDialogs.dismiss();
        }
    }

    /**
     * Appending "," to pending text fires the text watcher, which turns the text into a display
     * item before the items are read. For example, pending "12345" is returned as a recipient. The
     * returned values are display item values, which for picked contacts are their first phone
     * numbers.
     */
    protected List<String> populateMessageAddresses(){
        List<String> addresses = new ArrayList<String>();
        String addr = tempAdapter.getModel().getAddressEditView().getAddressEditTextStr();
        if(StringUtils.isNotBlank(addr)&&!(StringUtils.endsWith(addr, ",")))
        {
            tempAdapter.getModel().getAddressEditView().getAddressEdit().append(",");
        }
        List<MsgAddressEditView.DisplayItem> displays = tempAdapter.getModel().getAddressEditView().getDisplayItems();
        for (MsgAddressEditView.DisplayItem displayItem:displays) {
            addresses.add(displayItem.getValue());
        }
        return addresses;
    }

    /**
     * The caller must already have created currentContacts. Only raw ids are copied, so typed
     * numbers become contacts with id 0.
     */
    private void populDisplay(List<MsgAddressEditView.DisplayItem> displayItems){
        if(displayItems==null||displayItems.size()==0){
            return;
        }
        for (MsgAddressEditView.DisplayItem displayItem:displayItems) {
            Contact c = new Contact();
            c.setRawContactId(displayItem.getId());
            currentContacts.add(c);
        }
    }

    /**
     * Makes the grid visible and maps a tapped cell back to its gridMap entry through the cell's
     * displayed text.
     */
    private void setupOftenContactView(final NewEncryptionMessageViewAdapter adapter) {
        adapter.getModel().getGridLayout();
        GridView contactGrid = adapter.getModel().getContactGrid();

        contactGrid.setVisibility(View.VISIBLE);
        contactGrid.setOnItemClickListener(new GridView.OnItemClickListener() {

            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                // The tag is the GridItem holder set by GridViewAdapter.getView.
                TextView nameView = ((GridViewAdapter.GridItem)(view.getTag())).displayName;
                String value = nameView.getText().toString();
                Set<String> keySet = gridMap.keySet();
                // The keys are scanned for one equal to the tapped label. An empty id string gives
                // 0, while a non-numeric one makes Long.parseLong throw NumberFormatException.
                for(String key:keySet){
                    if(StringUtils.equals(key, value)){
                        KeyValuePare item = gridMap.get(key);
                        Long contat = 0l;
                        if (StringUtils.isNotEmpty(item.value)) {
                            contat = Long.parseLong(item.value);
                        }
                        adapter.getModel().getAddressEditView().addItem(new MsgAddressEditView.DisplayItem(value, item.key, contat));
                        break;
                    }
                }
            }
        });



    }

    /**
     * The header background is made fully opaque, and frequent addresses are reloaded on every
     * resume, so the grid reflects sends made since the last visit.
     */
    @Override
    protected void doResume(NewEncryptionMessageViewAdapter adapter) {
        super.doResume(adapter);
        adapter.getModel().getHeaderView().getLayout().getBackground().setAlpha(255);
        new OftenAsyncTask().execute();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only OK results for the picker request that carry extras are handled; the CONTACTS extra
        // replaces currentContacts.
        if(resultCode == Activity.RESULT_OK && requestCode == REQUEST_ADD_USER && data.getExtras() != null){
            currentContacts = (List<Contact>)data.getExtras().getSerializable("CONTACTS");
            contactNumbers = new ArrayList<String>();
            contactNames = new ArrayList<String>();
            contactRawIds = new ArrayList<Long>();
            List<Integer> deleteList = new ArrayList<Integer>();
            String exceedAlert = "收件人数量不能超过200";
            boolean exceedWarned = false;
            // Contacts with a null entry, a null name or a null phone list are skipped. A contact
            // with an empty phone list is kept, with "" as its number.
            for(Contact contact:currentContacts){
                if(contact!=null&&contact.getName()!=null&&contact.getPhones()!=null){
                    contactNames.add(contact.getName().getDisplayName());
                    String selectPhone = "";
                    if (contact.getPhones().size()>0) {
                        selectPhone= contact.getPhones().get(0).getNumber();
                    }

                    contactNumbers.add(selectPhone);
                    contactRawIds.add(contact.getRawContactId());
                    ContactBuilder.logger.debug("Chosen contact:%s,phone number:%s", contact.getDisplayName(),selectPhone);
                }
            }

            // The display items are cleared before the picked contacts are added back.
            tempAdapter.getModel().getAddressEditView().clearDisplayItems();
            // Collects the indices to add. Once the display item count plus the collected indices
            // exceeds 200, the toast is shown and the loop stops, so contacts past that point are
            // dropped.
            for(int i=0;i<contactNames.size();i++){
                if(tempAdapter.getModel().getAddressEditView().getDisplayItems().size()+deleteList.size()>200){
                    if(!exceedWarned){

                        toastTool.showMessage(exceedAlert);
                    }
                    exceedWarned = true;
                    break;
                } else {
                    deleteList.add(i);
                }
            }
            // Adds the collected contacts in picker order, pairing name, number and raw id by
            // index.
            for(Integer index:deleteList){

                tempAdapter.getModel().getAddressEditView().addItem(
                        new MsgAddressEditView.DisplayItem(contactNames.get(index),contactNumbers.get(index),contactRawIds.get(index))
                );
            }

        }
    }

    /**
     * Grid adapter over a list of display names. setGridItemList must be called before the adapter
     * is attached, because getCount and getView read the list directly.
     */
    protected class GridViewAdapter extends BaseAdapter {
        protected Context context;
        protected List<String> gridItemList;
        public class GridItem {
            TextView displayName;
        }
        public GridViewAdapter(Context context){
            this.context = context;
        }

        public void setGridItemList(List<String> gridItemList) {
            this.gridItemList = gridItemList;
        }

        @Override
        public int getCount() {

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
            // Holder pattern: a new cell is inflated and tagged with its GridItem, while a
            // recycled cell reuses the tag.
            GridItem item = null;
            if(convertView==null){
                convertView = LayoutInflater.from(context).inflate(R.layout.message_often_grid_item, null);
                item = new GridItem();
                item.displayName = (TextView) convertView.findViewById(R.id.display_name_item);
                convertView.setTag(item);
            } else {
                item = (GridItem) convertView.getTag();
            }
            String displayName = this.gridItemList.get(position);
            // A null name leaves a recycled cell showing its previous text.
            if(displayName!=null){
                item.displayName.setText(displayName);
            }
            return convertView;
        }

    }
    /**
     * Loads the frequent-address map off the UI thread and then rebuilds the grid on the UI
     * thread.
     */
    class OftenAsyncTask extends AsyncTask<Object, Void, HashMap<String, KeyValuePare>>{

        @Override
        protected HashMap<String, KeyValuePare> doInBackground(Object... params) {

            return msgManager.findOftenAddress();
        }

        @Override
        protected void onPostExecute(HashMap<String, KeyValuePare> result) {
            super.onPostExecute(result);
            gridMap = result;
            // A new adapter is created on every run but attached only when the map is non-empty;
            // an empty map hides the grid layout and leaves any earlier adapter in place.
            GridViewAdapter gridAdapter = new GridViewAdapter(context);

            if (gridMap.size()>0) {
                List<String> gridItemList = new ArrayList<String>();
                Set<String> keySet = gridMap.keySet();
                // The map keys become the grid labels in the map's iteration order, which a
                // HashMap does not fix.
                for(String key:keySet){

                    gridItemList.add(key);
                }
                gridAdapter.setGridItemList(gridItemList);
                tempAdapter.getModel().getContactGrid().setAdapter(gridAdapter);
                tempAdapter.getModel().getGridLayout().setVisibility(View.VISIBLE);
            } else {
                tempAdapter.getModel().getGridLayout().setVisibility(View.GONE);
            }


        }

    }

}
