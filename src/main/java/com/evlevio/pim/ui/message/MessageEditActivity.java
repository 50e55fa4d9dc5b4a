/*
 * Compose screen for a new text message. Recipients are held as chips in a multi-choice field,
 * each chip pairing a shown name with an address tag, and the body comes from the action view.
 * Recipients arrive three ways: from the launching intent's data and extras, from typing, and from
 * the contact picker through onActivityResult. Typing schedules a background contact search whose
 * hits appear in a panel and become chips when tapped. Pressing send reads the chip tags as
 * addresses.
 */
package com.evlevio.pim.ui.message;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Toast;

import com.evlevio.pim.R;
import com.evlevio.pim.ui.contact.ContactMultiChooseActivity;
import com.evlevio.pim.ui.view.MessageSearchItem;
import com.evlevio.pim.ui.view.MuiltiChoiceEditText;
import com.britero.cache.model.ContactCacheItem;
import com.britero.foundation.model.ContactFilter;
import com.britero.foundation.model.ContactMinimizeItem;
import com.galdador.foundation.apache.lang.CharsUtils;
import com.galdador.foundation.apache.lang.StringUtils;
import com.galdador.foundation.ui.BackgroudJob;
import com.galdador.foundation.ui.FoundationListAdapter;
import com.galdador.foundation.ui.FoundationListView;

import java.util.ArrayList;
import java.util.List;

public class MessageEditActivity extends BaseMessageSendActivity {
    /**
     * Request code for the contact picker; onActivityResult matches on it to read back the chosen
     * names and numbers.
     */
    public static final int REQUEST_ADD_USER = 999;
    private EditText contentText;
    private MuiltiChoiceEditText searchText;
    private ViewGroup layout;
    private FoundationListView listView;
    /**
     * Latest text from the search field; set by the text listener and read by the background
     * search job, which skips the query when it is blank.
     */
    private String keyWord;

    /**
     * setupContentView assigns searchText, so it has to run before initMessageParametersByName,
     * which appends recipients to that field.
     */
    @Override
    protected void doOnCreate(Bundle savedInstanceState) {
        setContentView(R.layout.message_edit_activity);
        contentText = (EditText) findViewById(R.id.editContent);
        setupPanelView();
        setupContentView();
        setupActionView();
        initMessageParametersByName();
    }

    /**
     * Reads recipients from the intent data, an sms: or smsto: string of comma-separated
     * addresses, and from an optional comma-separated "sms_names" extra that labels them by
     * position. It then prefills the body from the extras.
     */
    private void initMessageParametersByName() {
        String phone = null;
        if (getIntent() != null) {
            phone = getIntent().getDataString();
        }
        String names = this.getStringIntentExtra("sms_names");
        if (phone != null && StringUtils.isNotBlank(phone)) {
            // Both scheme prefixes are removed wherever they occur, leaving only the address list.
            phone = phone.replace("smsto:", "").replace("sms:", "");
            // 如果解析中文姓名，采用url解码
            if (!CharsUtils.isInteger(phone)) {
                phone = Uri.decode(phone);
            }
            String[] users = StringUtils.split(phone, ",");
            // For example, data "smsto:111,222" with names "Ann" gives a chip "Ann" tagged 111 and
            // a chip "222" tagged 222.
            if (StringUtils.isNotEmpty(names)) {
                String[] nameList = StringUtils.split(names, ",");
                // Walks users and reads nameList at the same index; an address with no name at its
                // index is shown as itself.
                for (int i = 0; i < users.length; i++) {
                    searchText.append(i < nameList.length ? nameList[i] : users[i], users[i]);
                }
            } else {
                for (String userTemp : users) {
                    searchText.append(userTemp, userTemp);
                }
            }
        }
        String message = this.getStringIntentExtra("extra_message_content");
        String sms_body = this.getStringIntentExtra("sms_body");
        if (StringUtils.isNotBlank(message)) {
            contentText.setText(message);
        }
        // The sms_body extra is applied after extra_message_content, so when both are non-blank
        // the body shown is sms_body.
        if (StringUtils.isNotBlank(sms_body)) {
            contentText.setText(sms_body);
        }
    }

    /**
     * Same parsing as initMessageParametersByName but without the name extra, so each chip shows
     * its own address.
     */
    private void initMessageParameters() {
        String phone = null;
        if (getIntent() != null) {
            phone = getIntent().getDataString();
        }
        if (phone != null && StringUtils.isNotBlank(phone)) {
            phone = phone.replace("smsto:", "").replace("sms:", "");
            // 如果解析中文姓名，采用url解码
            if (!CharsUtils.isInteger(phone)) {
                phone = Uri.decode(phone);
            }
            String[] users = StringUtils.split(phone, ",");
            for (String userTemp : users) {
                searchText.append(userTemp, userTemp);
            }
        }
        String message = this.getStringIntentExtra("extra_message_content");
        String sms_body = this.getStringIntentExtra("sms_body");
        if (StringUtils.isNotBlank(message)) {
            contentText.setText(message);
        }
        if (StringUtils.isNotBlank(sms_body)) {
            contentText.setText(sms_body);
        }
    }

    @Override
    protected void setupActionView() {
        super.setupActionView();
        // The send control passes the addresses from populateMessageAddresses and the action
        // view's input text to the inherited sendTextMessage.
        findViewById(R.id.layout_sms_send).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                sendTextMessage(populateMessageAddresses(), actionView.getInputText());
            }
        });
    }

    /**
     * Builds the address list from the chips' tags, not their display names, so a chip labelled
     * "Ann" yields its number. The list is empty when there are no chips.
     */
    protected List<String> populateMessageAddresses() {
        List<String> addresses = new ArrayList<String>();
        String number = searchText.getText().toString();
        // Text that is non-blank and does not already end with a comma gets one appended before
        // the children are read.
        if (StringUtils.isNotBlank(number) && !StringUtils.endsWith(number, ",")) {
            searchText.getText().append(",");
        }
        List<MuiltiChoiceEditText.DisplayItem> users = searchText.getChildren();
        for (MuiltiChoiceEditText.DisplayItem item : users) {
            addresses.add(item.tag);
        }
        return addresses;
    }

    /**
     * Always true here: this screen takes several recipients.
     */
    protected boolean hasMultiUsers() {
        return true;
    }


    /**
     * Wires the contact search: the panel layout and list show matches, searchText supplies the
     * keyword, and the add button opens the picker.
     */
    private void setupContentView() {
        layout = (ViewGroup) findViewById(R.id.layout_search_content);
        MessageListAdapter adapter = new MessageListAdapter();
        listView = (FoundationListView) findViewById(R.id.message_search_listview);
        listView.builder()
                .setAdapter(adapter)
                .setBackgroundJob(new BackgroudJob.Adapter() {
                    @Override
                    public Cursor run() {
                        logger.info("current search keyword:" + keyWord);
                        // A blank keyword returns no cursor, which onComplete turns into a hidden
                        // panel.
                        if (StringUtils.isBlank(keyWord)) {
                            return null;
                        } else {
                            // The no-number-contacts setting is switched on only around
                            // findContacts and then put back to its saved value. The search runs
                            // with it on, while the user's choice is left as it was.
                            boolean isDisplayNoNumber = preferenceKeyManager.getContactSettings().displayNoNumberContacts().get();
                            preferenceKeyManager.getContactSettings().displayNoNumberContacts().set(true);
                            Cursor cursor = addressBookManager.findContacts(new ContactFilter(ContactFilter.Type.ALL), keyWord);
                            preferenceKeyManager.getContactSettings().displayNoNumberContacts().set(isDisplayNoNumber);
                            return cursor;
                        }
                    }

                    @Override
                    public void onComplete(Cursor cursor) {
                        // The panel is shown only when the cursor has at least one row; a null or
                        // empty cursor hides it.
                        layout.bringToFront();
                        layout.setVisibility(cursor != null && cursor.getCount() > 0 ? View.VISIBLE : View.GONE);
                    }
                });

        searchText = (MuiltiChoiceEditText) findViewById(R.id.searchText);
        searchText.setOnTextChangedListener(new MuiltiChoiceEditText.OnTextChangedListener() {
            // Edits made in delete mode, or while a range of text is selected, leave the keyword
            // unchanged and start no search.
            public void afterTextChanged(String currentText) {
                // 删除模式不搜索且有选中状态不搜索
                if (!searchText.isDeleteMode() && searchText.getSelectionStart() == searchText.getSelectionEnd()) {
                    keyWord = currentText;
                    logger.info("search text:" + currentText);
                    listView.schedule();
                }
            }
        });
        View addView = findViewById(R.id.btnAddUser);
        addView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // multi_choose asks the picker for several contacts; the reply returns to
                // onActivityResult under REQUEST_ADD_USER.
                Intent intent = new Intent(MessageEditActivity.this, ContactMultiChooseActivity.class);
                intent.putExtra("multi_choose", true);
                startActivityForResult(intent, REQUEST_ADD_USER);
            }
        });
    }

    /**
     * Handles two replies on RESULT_OK. Picked contacts come back as two parallel lists, where
     * index j of names labels index j of numbers. Request code 99 carries vCard text that is
     * appended to the message editor.
     */
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == REQUEST_ADD_USER && data.getExtras() != null) {
                List<String> names = data.getExtras().getStringArrayList("extra_contact_displayname_list");
                List<String> numbers = data.getExtras().getStringArrayList("extra_contact_phone_list");
                List<Integer> selectedNumbers = new ArrayList<Integer>();
                // When the text is blank but chips remain, the chip list is cleared before the new
                // picks are merged.
                if (StringUtils.isBlank(searchText.getText().toString())
                        && !searchText.getChildren().isEmpty()) {
                    searchText.getChildren().clear();
                }
                if (names.size() != 0) {
                    for (int j = 0; j < names.size(); j++) {
                        // A number already present as a chip tag is skipped, so picking a contact
                        // again adds no duplicate chip.
                        if (checkExist(numbers.get(j), searchText.getChildren())) {
                            continue;
                        } else {
                            // The cap is tested before each pick is added. With 198 chips and
                            // picks a, b, c, d, the sums 198, 199 and 200 all pass, so c is still
                            // added; for d the sum is 201, the toast shows and the loop stops.
                            if (searchText.getChildren().size() + selectedNumbers.size() > 200) {
                                Toast.makeText(MessageEditActivity.this, getString(R.string.contact_send_message_number_MAX), Toast.LENGTH_SHORT).show();
                                break;
                            }
                        }
                        selectedNumbers.add(j);
                    }
                    // Chips are appended only after the loop, in pick order, which is why the size
                    // check above counts pending picks through selectedNumbers.
                    for (Integer i : selectedNumbers) {
                        searchText.append(names.get(i), numbers.get(i));
                    }
                }
            } else if (requestCode == 99) {
                Bundle bundle = data.getExtras();
                if (bundle != null) {
                    String vCardUri = bundle.getString("extra_send_vcard_message");
                    actionView.messageEditTextView.append(vCardUri);
                }
            }
        }
    }

    /**
     * Linear scan comparing each chip's tag with the number; returns true on the first match and
     * false for an empty list.
     */
    private boolean checkExist(String number, List<MuiltiChoiceEditText.DisplayItem> children) {
        for (MuiltiChoiceEditText.DisplayItem child : children) {
            if (StringUtils.equals(child.tag, number)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Renders contact search hits; tapping a row turns that contact into a chip.
     */
    protected class MessageListAdapter extends FoundationListAdapter<MessageSearchItem, Long> {

        public MessageListAdapter() {
            super(MessageEditActivity.this, null, R.layout.message_search_item);
        }

        @Override
        protected Long populateListItem(MessageSearchItem listItem, Context context, Cursor cursor) {
            // The cursor row gives a raw contact id and version, which key the cached contact
            // holding the name and preferred number.
            final ContactMinimizeItem item = addressBookManager.createContactMinimizeItem(cursor);
            final ContactCacheItem contact = localCacheManager.getContactCacheItem(item.getRawContactId(),
                    item.getVersion());
            listItem.setPhoto(null);
            // Name and number are set together with the field's last search text. The number line
            // is filled only when a preferred number exists.
            listItem.setDisplayText(contact.getDisplayName(), searchText.getLastSearchText());
            if (StringUtils.isNotEmpty(contact.getPreferPhoneNumber())) {
                listItem.setDisplayPhoneNumber(contact.getPreferPhoneNumber(), searchText.getLastSearchText());
            }
            listItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Tapping adds the contact's preferred number as a chip tag under its display
                    // name and hides the result panel.
                    searchText.append(contact.getDisplayName(), contact.getPreferPhoneNumber());
                    layout.setVisibility(View.GONE);
                }
            });
            // Returns null; no per-row value is kept.
            return null;
        }
    }
}
