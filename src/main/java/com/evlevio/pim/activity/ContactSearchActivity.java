/*
 * Drives a contact search screen: each edit of the search box, and each resume, trims the query
 * and looks up matching contacts, then sorts them and binds them to a list with a side letter
 * index. While the contact cache is being rebuilt, the lookup waits behind a loading dialog and
 * runs once the cache reports it is done, or the raw address book is read instead. Binding a list
 * also starts an AlphabetUpdater, which maps each index letter to its first list position and
 * wires the index to jump the list and show a floating letter hint. That hint is a TextView added
 * to the WindowManager on resume and removed on pause, stop or destroy. A tapped row either opens
 * the contact's details or, in selection mode, hands the contact back to the caller in one of
 * several forms.
 */
package com.evlevio.pim.activity;

import android.app.Dialog;
import android.app.Service;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.evlevio.pim.R;
import com.evlevio.pim.core.CoreManagerFactory;
import com.evlevio.pim.core.flow.listener.Callback;
import com.evlevio.pim.core.manager.AddressBookManager;
import com.evlevio.pim.core.manager.CacheManager;
import com.evlevio.pim.core.manager.PreferenceKeyManager;
import com.evlevio.pim.core.manager.SearchContactManager;
import com.evlevio.pim.core.manager.UserManager;
import com.evlevio.pim.core.threadpool.BackgroundJob;
import com.evlevio.pim.core.threadpool.model.Runner;
import com.evlevio.pim.core.utils.IntentFactory;
import com.evlevio.pim.core.view.ActivityView;
import com.evlevio.pim.foundation.lang.model.SearchContact;
import com.evlevio.pim.foundation.lang.model.Theme;
import com.evlevio.pim.foundation.lang.model.contact.Category;
import com.evlevio.pim.foundation.lang.model.contact.Contact;
import com.evlevio.pim.foundation.lang.model.contact.Phone;
import com.evlevio.pim.foundation.lang.sqlite.ListCursor;
import com.evlevio.pim.foundation.lang.utils.DeviceUtils;
import com.evlevio.pim.foundation.lang.utils.StringUtils;
import com.evlevio.pim.foundation.lang.utils.ToastTool;
import com.evlevio.pim.ui.adapter.ContactSearchViewAdapter;
import com.evlevio.pim.ui.view.AlphabetView;
import com.evlevio.pim.ui.view.MiddleViewDropdownView;
import com.evlevio.pim.ui.view.SearchView;
import com.evlevio.pim.ui.view.dialog.CustomLoadingDialog;
import com.evlevio.pim.ui.view.dialog.DialogFactory;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 本类介绍： 实现搜索联系人显示的Activity
 */

public class ContactSearchActivity extends ActivityView<ContactSearchViewAdapter> {

    /**
     * Only letters in this string get their own index entry; AlphabetUpdater files any other first
     * character under "#" (or "★" for "!").
     */
    public final static String ALPHABET = "ABCDEFGHIJKLMNOPQRSTUVWXYZ";
    private PreferenceKeyManager preferenceKeyManager = CoreManagerFactory.getInstance().getPreferenceKeyManager();
    private CacheManager cacheManager = CoreManagerFactory.getInstance().getCacheManager();
    private AddressBookManager addressBookManager = CoreManagerFactory.getInstance().getAddressBookManager();
    private UserManager userManager = CoreManagerFactory.getInstance().getUserManager();

    private AlphabetView alphabetView;

    /**
     * Set while the user drags on the alphabet index and cleared one second after release; while
     * set, the scroll listener leaves the hint text alone so the dragged letter stays shown.
     */
    private boolean isAlphabetViewMoving = false;

    private TextView popupTextView;

    /**
     * Created when the activity is constructed, so posted runnables run on that thread;
     * AlphabetUpdater and doSearchBackground use it to touch views from other threads.
     */
    private Handler handler = new Handler();
    private List<SearchContact> contacts = new ArrayList<SearchContact>();
    /**
     * True from the first scroll state change until the list goes idle; onScroll updates the hint
     * only while it is set.
     */
    private boolean popVisible;
    private SearchContactManager searchContactManager = CoreManagerFactory.getInstance().getSearchContactManager();
    /**
     * Non-null only while popupTextView is attached; the pause, stop and destroy handlers null it
     * after removing the view, so the view is removed once and createPopupLayout fetches it again.
     */
    private WindowManager windowManager;
    private WindowManager.LayoutParams lp;
    private ToastTool toastTool;
    /**
     * Assigned in initializeAdapter; showSearchHistory and saveSearchHistory read and write the
     * stored history string through it.
     */
    private PreferenceKeyManager.ContactSettings contactSettings;

    private MiddleViewDropdownView searchHistoryDropdownView; //搜索记录
    /**
     * Entries of the stored history split on "$"; kept between calls to showSearchHistory.
     */
    private String[] hisArrays;
    /**
     * Loop counter of showSearchHistory, left holding the number of entries appended, which picks
     * the label of the clear button.
     */
    private int historyNum;

    // 联系人分组ID
    private long groupId = 0;

    /**
     * Same instance that initializeAdapter returns to the base class; the listeners in this class
     * reach it through this field.
     */
    ContactSearchViewAdapter adapter;

    /**
     * Filled by every non-empty search and by doSearchBackground, whatever the pattern.
     */
    private List<SearchContact> searchResult;

    /**
     * The list last handed to the ListView; the scroll listener reads its rows by position, so it
     * must always be the list the cursor was built from.
     */
    private List<SearchContact> boundContacts = new ArrayList<SearchContact>();

    @Override
    protected ContactSearchViewAdapter initializeAdapter() {
        // The adapter starts with no data; rows arrive later through bindContactList.
        adapter = new ContactSearchViewAdapter(this, null);
        contactSettings = preferenceKeyManager.getContactSettings();
        return adapter;
    }

    @Override
    protected void doCreate(Bundle savedInstanceState, ContactSearchViewAdapter adapter) {
        // The adapter is set up before any view is looked up through its model, since every later
        // step reads views from adapter.getModel().
        adapter.setup();

        //设置主题样式
        adapter.setTheme(new Theme());

        //实例化Toast工具类
        toastTool = ToastTool.getToast(this);

        //设置视图
        setupView();

        //设置监听事件
        setViewListener();

        // 设置搜索输入框为当前焦点，并显示软键盘
        adapter.getModel().getSearchView().getSearchText().requestFocus();
        // Focus is requested first so the keyboard opens on the search box.
        DeviceUtils.showKeyBoard(this, adapter.getModel().getSearchView().getSearchText());
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void doResume(ContactSearchViewAdapter adapter) {
        super.doResume(adapter);
        // Searching again on each resume refreshes the list with whatever changed while the screen
        // was hidden, using the current text in the box.
        bindSearchResult(adapter);
        adapter.getModel().getAlphabetView().setVisibility(View.VISIBLE);
        // Runs after binding; the index listeners only use popupTextView when the user touches the
        // index, by which point it has been inflated here.
        createPopupLayout();
    }

    @Override
    public void onStop() {
        // Hides the hint and clears popVisible so a later scroll does not show a stale letter.
        if (popupTextView != null) {
            popVisible = false;
            popupTextView.setVisibility(View.INVISIBLE);
        }
        // Skipped when doPause already removed the view and nulled windowManager.
        if (windowManager != null) {
            windowManager.removeViewImmediate(popupTextView);
            windowManager = null;
        }
        super.onStop();
    }

    @Override
    protected void doPause(ContactSearchViewAdapter adapter) {
        super.doPause(adapter);
        //首先调用父类的doPause()方法
        if (popupTextView != null) {
            popVisible = false;
            popupTextView.setVisibility(View.INVISIBLE);
        }
        if (windowManager != null) {
            windowManager.removeViewImmediate(popupTextView);
            windowManager = null;
        }
    }

    @Override
    protected void doDestory(ContactSearchViewAdapter adapter) {
        super.doDestory(adapter);
        //首先调用父类的doDestory()方法
        if (popupTextView != null) {
            popVisible = false;
            popupTextView.setVisibility(View.INVISIBLE);
        }
        if (windowManager != null) {
            windowManager.removeViewImmediate(popupTextView);
            windowManager = null;
        }
    }

    /**
     * 功能描述：设置视图
     */
    private void setupView() {
        // Only the back button is wired here; the text watcher and list listeners are set in
        // setViewListener.
        setSearchView(adapter.getModel().getSearchView());
    }

    /**
     * 功能描述：设置搜索监听器和条目点击监听器
     */
    private void setViewListener() {
        // Plain text input, limited to 200 characters by the length filter below.
        adapter.getModel().getSearchView().getSearchText().setInputType(InputType.TYPE_CLASS_TEXT);
        adapter.getModel().getSearchView().getSearchText().setFilters(new InputFilter[] { new InputFilter.LengthFilter(200) });
        //搜索监听器
        adapter.getModel().getSearchView().getSearchText().addTextChangedListener(new TextWatcher() {
            @Override
            //在输入文字后发生的事件是afterTextChanged(),当正准备改变输入的内容和内容发生变化时，调用绑定好的点击事件
            public void afterTextChanged(Editable s) {
                // Runs a full search after every edit, so typing "ab" searches for "a" and then
                // for "ab".
                bindSearchResult(adapter);
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }
        });

        //条目点击监听器
        adapter.getModel().getContactList().setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Each row view carries its Contact as a tag; the row adapter must set it or this
                // cast yields null.
                Contact contact = (Contact) view.getTag();
                // Saves the scroll position in the adapter so the list can return there.
                adapter.currentListIndex = parent.getFirstVisiblePosition();
                if (adapter.isSelectContact()) {
                    // In selection mode the contact is reloaded by raw contact ID, so the result
                    // reflects stored data rather than the row's copy; if it cannot be found the
                    // tap is ignored.
                    final Contact finalContact = addressBookManager.getContactByRawId((contact.getRawContactId()), false);
                    if (finalContact == null) {
                        return;
                    }

                    //返回所选联系人的号码、姓名及ID
                    if (adapter.formExtra() == 6) {
                        Intent intent = new Intent();
                        Bundle bundle = new Bundle();
                        ArrayList<String> mobiles = new ArrayList<String>();
                        if ((finalContact != null) && (finalContact.getPhoneNumbers() != null)
                                && (finalContact.getPhoneNumbers().length > 0)) {
                            Collections.addAll(mobiles, finalContact.getPhoneNumbers());
                        }
                        bundle.putStringArrayList("extra_contact_phone_list", mobiles);
                        bundle.putString("extra_contact_name", finalContact.getDisplayName());
                        bundle.putLong("extra_contactid", finalContact.getContactId());
                        bundle.putLong("extra_rawcontactid", finalContact.getRawContactId());
                        intent.putExtras(bundle);
                        ContactSearchActivity.this.setResult(RESULT_OK, intent);
                        ContactSearchActivity.this.finish();
                    } else if (adapter.isSendVCard()) { //以名片形式发送联系人
                        DialogFactory.createLoadingDialog(adapter.getActivity(),
                                getResources().getString(R.string.message_compute_contact),
                                new DialogFactory.LoadingDialogCallback.Adapter() {
                                    StringBuilder card;
                                    boolean cardExceedLength = false;

                                    @Override
                                    public void onShow(final CustomLoadingDialog dialog) {
                                        card = new StringBuilder();
                                        card.append(userManager.createContactVcard(finalContact));
                                        if (card.toString().length() > 5000) {
                                            cardExceedLength = true;
                                            dialog.dismiss();
                                        }
                                    }

                                    @Override
                                    public void onDismiss(CustomLoadingDialog dialog) {
                                        // With an oversized card the user only sees a confirm
                                        // dialog; pressing it drops the card and clears contacts,
                                        // and the screen stays open.
                                        if (cardExceedLength) {
                                            Dialog dlg = DialogFactory.createConfirmDialog(adapter.getActivity(),
                                                    "您信息超过规定长度，请重新选择！", null,
                                                    new DialogInterface.OnClickListener() {

                                                        @Override
                                                        public void onClick(DialogInterface dialog, int which) {
                                                            card = null;
                                                            contacts.clear();
                                                        }
                                                    });
                                            dlg.show();
                                        } else {
                                            // A caller that set extra_send_vcard_callback receives
                                            // the vCard text as its result; otherwise an SMS to
                                            // adapter.getSendNumber() is started with the text as
                                            // its body.
                                            if (getIntent().getBooleanExtra(
                                                    "extra_send_vcard_callback", false)) {
                                                Intent data = new Intent();
                                                data.putExtra("extra_send_vcard_message",
                                                        card.toString());
                                                setResult(RESULT_OK, data);
                                                finish();
                                            } else {
                                                startActivity(IntentFactory.createSendSMSIntent(
                                                        adapter.getSendNumber(), card.toString()));
                                                finish();
                                            }

                                        }
                                    }
                                }).show();

                    } else if (adapter.isBlackSingleChoose() || adapter.isWhiteSingleChoose()) {
                        Intent intent = new Intent();
                        List<Contact> returnContacts = new ArrayList<Contact>();
                        returnContacts.add(finalContact);
                        intent.putExtra("CONTACTS", (Serializable) returnContacts);
                        setResult(RESULT_OK, intent);
                        finish();
                    } else {
                        // The number the adapter supplies is added to the contact's phone list as
                        // a mobile number before the limit check, so the count includes it: a
                        // contact with 8 numbers reaches 9 and gets the limit toast.
                        finalContact.getPhones().add(new Phone(new Category(Phone.Type.MOBILE.getValue(), ""),
                                adapter.getCallogNum()));
                        if (finalContact.getPhones().size() > 8) {
                            toastTool.showMessage("此联系人号码已达上限！");
                        } else {
                            // The edit screen receives the contact with the new number already in
                            // its phone list, and the number itself under "NUMBER".
                            Intent intent = new Intent(adapter.getActivity(), ContactEditActivity.class);
                            intent.putExtra("CONTACT", finalContact);
                            intent.putExtra("NUMBER", adapter.getCallogNum());
                            startActivity(intent);
                        }
                    }
                }
                //正常流转执行本流程
                else {
                    // Outside selection mode the row's own contact is passed to the detail screen
                    // as it is, with FROM set to 1.
                    Intent intent = new Intent(adapter.getActivity(), ContactDetailActivity.class);
                    intent.putExtra("CONTACT", contact);
                    intent.putExtra("FROM", 1);
                    startActivity(intent);
                }

            }
        });
        // The scroll listener drives the floating letter hint while the list is scrolled by hand.
        adapter.getModel().getContactList().setOnScrollListener(new ContactListScrollListener());
    }

    /**
     * 功能描述：设置搜索视图
     *
     * @param searchView
     */
    private void setSearchView(final SearchView searchView) {
        //设置返回按钮
        searchView.getBackBtn().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hides the keyboard before finishing so it does not stay open over the previous
                // screen.
                DeviceUtils.hideKeyBoard(adapter.getActivity(), searchView.getSearchText());
                ContactSearchActivity.this.finish();
            }
        });

    }

    private void bindContactList(ContactSearchViewAdapter adapter, List<SearchContact> searchContacts) {
        // Stored before binding so the scroll listener reads rows from the same list the cursor
        // wraps.
        boundContacts = searchContacts;
        // A new AlphabetUpdater is started for each bind, so the index letters always match the
        // latest list.
        updater = new AlphabetUpdater(adapter);
        updater.execute(searchContacts);
        // The photo flag is read from preferences on each bind rather than from contactSettings,
        // so a change made elsewhere applies on the next search.
        adapter.listViewDatabind(new ListCursor<SearchContact>(searchContacts), preferenceKeyManager
                .getContactSettings().contactPhoto().get());
    }

    /**
     * 功能描述： 进行联系人搜索
     *
     * @param adapter
     */
    private void bindSearchResult(ContactSearchViewAdapter adapter) {
        // The query is the box text trimmed, with a null value mapped to "".
        String pattern = StringUtils.trimToEmpty(adapter.getModel().getSearchView().getSearchTxt());
        // 处理输入全为空格 添加对(“ ”)和特殊字符(““)的处理 除去正常的空格 去掉\u00A0（&nbsp;）的影响 去掉-
        pattern = pattern.replaceAll("\u00A0", "").replaceAll(" ", "").replace("\u3000", "").replaceAll("-", "");

        // An empty query shows the full list; setSearch(false) tells the adapter it is not showing
        // search matches.
        if (StringUtils.isEmpty(pattern)) {
            adapter.setSearch(false);
            // While the cache is being rebuilt, no group (0) reads raw contacts from the address
            // book, a positive group waits for the rebuild, and a negative group leaves the list
            // as it was.
            if (cacheManager.updateContactIsRunning()) {
                // 联系人缓存更新中：未分组时直接查询原始联系人
                if (groupId == 0) {
                    asyncFindRawContactAndBind();
                } else if (groupId > 0) {
                    doSearchBackground(pattern);
                }
            } else {
                // The full list is kept in contacts.
                contacts = searchContactManager.search(pattern, groupId);
                sortAndBindContacts(contacts);
            }

        } else {
            // A non-empty query marks the adapter as showing search matches; during a cache
            // rebuild the search is put off until the rebuild ends.
            adapter.setSearch(true);
            if (cacheManager.updateContactIsRunning()) {
                doSearchBackground(pattern);
            } else {
                // Results of a non-empty search go to searchResult, not contacts.
                searchResult = searchContactManager.search(pattern, groupId);
                sortAndBindContacts(searchResult);
            }
        }
    }

    private void asyncFindRawContactAndBind() {
        // The dialog is shown before the job starts and dismissed in onComplete.
        final Dialog dialog = DialogFactory.createLoadingDialog(ContactSearchActivity.this, "努力加载中...");
        dialog.show();
        new Runner<Object>(new BackgroundJob() {
            @Override
            public void prepare(Runner.Info info) {
            }

            @Override
            public Object run(Runner.Info info) {
                // Replaces contacts with the raw address book list; it is sorted and bound only in
                // onComplete.
                contacts = addressBookManager.findRawContacts();
                return null;
            }

            @Override
            public void onComplete(Runner.Info info, Object result) {
                dialog.dismiss();
                // Dismisses first, then sorts and binds the loaded list.
                sortAndBindContacts(contacts);
            }
        }).execute();
    }

    /**
     * Sorting happens in place through SearchContactManager, so the list in contacts or
     * searchResult is reordered too, before binding so index positions match the shown rows.
     */
    private void sortAndBindContacts(List<SearchContact> searchContacts) {
        CoreManagerFactory.getInstance().getSearchContactManager().sort(searchContacts);
        bindContactList(adapter, searchContacts);
    }

    private AlphabetUpdater updater;

    private void doSearchBackground(final String keyWord) {
        // One dialog per call, shown only if the cache is still rebuilding when the UI thread gets
        // to it, and dismissed together with the bind.
        final Dialog dialog = DialogFactory.createLoadingDialog(ContactSearchActivity.this, "努力加载中...");
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Checked again on the UI thread; if the rebuild has already finished by then, no
                // dialog appears.
                if (cacheManager.updateContactIsRunning()) {
                    dialog.show();
                }
            }
        });
        // 通知停止后，重新搜索联系人，并更新界面
        if (cacheManager.updateContactIsRunning()) {
            // The callback searches once the cache manager calls it, then posts the sort and bind
            // to the handler so the views are changed on the activity's thread.
            cacheManager.setCallBack(new Callback() {
                @Override
                public void call(Object object) {
                    searchResult = searchContactManager.search(keyWord, groupId);
                    handler.post(new Runnable() {

                        @Override
                        public void run() {
                            dialog.dismiss();
                            sortAndBindContacts(searchResult);
                        }
                    });
                }
            });
        } else {
            // If the rebuild finished between the caller's check and this one, the search runs now
            // and the result is bound through the handler as well.
            searchResult = searchContactManager.search(keyWord, groupId);
            handler.post(new Runnable() {

                @Override
                public void run() {
                    dialog.dismiss();
                    sortAndBindContacts(searchResult);
                }
            });
        }

    }

    /**
     * Builds the letter index off the UI thread from a sorted list, then installs it on the
     * AlphabetView through the activity's handler.
     */
    class AlphabetUpdater extends AsyncTask<List<SearchContact>, Object, Object> {
        /**
         * Set when any contact's first pinyin character is "!", which this code uses for
         * favourites; it is passed on so the index shows a "★" entry.
         */
        boolean hasFave = false;
        private ContactSearchViewAdapter adapter;

        public AlphabetUpdater(ContactSearchViewAdapter adapter) {
            this.adapter = adapter;
        }

        @Override
        protected Object doInBackground(List<SearchContact>... params) {
            // The list was sorted before binding, so the first index met for a letter is where
            // that letter's block begins.
            final List<SearchContact> contacts = params[0];
            final Map<String, Integer> maps = new HashMap<String, Integer>();
            for (int i = 0; i < contacts.size(); i++) {
                String alphabet = "";
                if ((contacts.get(i) != null) && StringUtils.isNotEmpty(contacts.get(i).getFirstPinyinCharacter())) {
                    // Only the first pinyin character counts, upper-cased: first pinyin "a", "a",
                    // "b" gives A at 0 and B at 2.
                    alphabet = String.valueOf(contacts.get(i).getFirstPinyinCharacter().charAt(0)).toUpperCase();
                }

                // The first row wins: later rows with the same letter never replace the stored
                // index.
                if (StringUtils.isNotBlank(alphabet) && ALPHABET.contains(alphabet)) {
                    if (!maps.containsKey(alphabet)) {
                        maps.put(alphabet, i);
                    }
                } else if (StringUtils.equals("!", alphabet)) {
                    // 使用!代表收藏
                    hasFave = true;
                    if (!maps.containsKey("★")) {
                        maps.put("★", i);
                    }
                } else {
                    // Rows with a missing contact, an empty pinyin or a non-A–Z character all
                    // share "#", pointing at the first such row.
                    if (!maps.containsKey("#")) {
                        maps.put("#", i);
                    }
                }
            }

            // The map and flag are handed to the UI thread through the handler, since only that
            // thread may change views.
            handler.post(new Runnable() {
                @Override
                public void run() {
                    adapter.getModel().getAlphabetView().setVisibility(View.VISIBLE);
                    adapter.getModel().getAlphabetView()
                            .setCandidateAlphabets(new ArrayList<String>(maps.keySet()), hasFave);
                    adapter.getModel().getAlphabetView().setAlphabetListener(new AlphabetView.AlphabetListener() {

                        @Override
                        public void onChange(String alphabet) {
                            Integer positionInteger = maps.get(alphabet);
                            // A letter the index offers but the map lacks gives -1, and the list
                            // is not moved.
                            int position = positionInteger == null ? -1 : positionInteger.intValue();
                            // Marks a drag in progress so the scroll listener does not overwrite
                            // the dragged letter while setSelection scrolls the list.
                            isAlphabetViewMoving = true;
                            popupTextView.setText(String.valueOf(alphabet));
                            if (popupTextView.getVisibility() == View.INVISIBLE) {
                                popupTextView.setVisibility(View.VISIBLE);
                            }
                            if (position != -1) {
                                adapter.getModel().getContactList().setSelection(position);
                            }

                        }

                        @Override
                        public void onUp() {
                            // Keeps the letter visible one second after release, then hides it and
                            // lets scrolling update the hint again.
                            ContactSearchActivity.this.handler.postDelayed(new Runnable() {
                                public void run() {
                                    isAlphabetViewMoving = false;
                                    if (popupTextView.getVisibility() == View.VISIBLE) {
                                        popupTextView.setVisibility(View.INVISIBLE);
                                    }
                                }
                            }, 1000);

                        }
                    });
                }
            });
            return null;
        }
    }

    class ContactListScrollListener implements AbsListView.OnScrollListener {

        @Override
        public void onScrollStateChanged(AbsListView view, int scrollState) {
            // Any state change, including a fling or touch scroll, allows onScroll to show the
            // hint; going idle hides it and turns it off.
            popVisible = true;
            if (scrollState == SCROLL_STATE_IDLE) {
                popupTextView.setVisibility(View.INVISIBLE);
                popVisible = false;
            }
        }

        @Override
        public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

            int position = firstVisibleItem;
            if (popVisible && !isAlphabetViewMoving) {
                // firstVisibleItem indexes boundContacts, the list that is bound to the ListView.
                SearchContact contact = boundContacts.get(position);
                if (contact != null) {
                    String displayName = contact.getName();

                    // The hint uses the first character of the display name, not the pinyin:
                    // "Zhang" shows "Z", a blank name shows "#".
                    popupTextView.setText(StringUtils.isBlank(displayName) ? "#" : String.valueOf(
                            displayName.charAt(0)).toUpperCase());

                    popupTextView.setVisibility(View.VISIBLE);
                }

            } else {
                // When the hint is not in use, the index is made visible again.
                adapter.getModel().getAlphabetView().setVisibility(View.VISIBLE);
            }

        }
    }

    protected void createPopupLayout() {
        // Inflated once and reused across resumes; only the window attachment is redone each time.
        if (popupTextView == null) {
            popupTextView = (TextView) LayoutInflater.from(this).inflate(R.layout.contact_list_hint_text, null);
        }
        // Starts hidden; it is only shown while scrolling or while the index is dragged.
        popupTextView.setVisibility(View.INVISIBLE);

        if (windowManager == null) {
            // Fetched again after teardown nulled it, which also marks the view as attached once
            // addView runs.
            windowManager = (WindowManager) getSystemService(Service.WINDOW_SERVICE);
        }

        if (lp == null) {
            // Not focusable and not touchable, so the hint floats over the list without taking key
            // or touch input from it.
            lp = new WindowManager.LayoutParams(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT,
                    WindowManager.LayoutParams.TYPE_APPLICATION, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                            | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, PixelFormat.TRANSLUCENT);
        }
        // Called on each resume; the matching removal is in doPause, onStop and doDestory.
        windowManager.addView(popupTextView, lp);
    }

    @SuppressWarnings("unused")
    private void showSearchHistory(final ContactSearchViewAdapter adapter) {
        // Any dropdown left open from an earlier call is closed before a new one is built.
        if (searchHistoryDropdownView != null) {
            searchHistoryDropdownView.dismiss();
        }

        String shistory = contactSettings.searchHistoryString().get();
        boolean isScrol = false;
        if (StringUtils.isNotBlank(shistory)) {
            // Stored entries are joined by "$", so "a$b$c$" gives three entries.
            hisArrays = shistory.split("\\$");
            // The dropdown scrolls when there are six or more entries.
            isScrol = hisArrays.length >= 6 ? true : false;
        } else {
            isScrol = false;

        }

        searchHistoryDropdownView = new MiddleViewDropdownView(ContactSearchActivity.this, adapter.getModel()
                .getSearchView().getSearchText(), false, isScrol, true);
        int his_length = hisArrays != null ? hisArrays.length : 0;
        historyNum = 0;
        for (; historyNum < his_length; historyNum++) {
            // "↑" in a stored entry is turned back into the "$" the user typed; see
            // saveSearchHistory.
            final String historyItem = hisArrays[historyNum].replace("↑", "$");
            searchHistoryDropdownView.appendSearchChild(0,
                    historyItem,
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Setting the box text fires the text watcher, which runs the search
                            // for the chosen entry.
                            adapter.getModel().getSearchView().getSearchText().setText("");
                            adapter.getModel()
                                    .getSearchView()
                                    .getSearchText()
                                    .setText(historyItem);
                            searchHistoryDropdownView.dismiss();
                        }
                    });
        }
        System.out.println(" jump *** historyNum: " + historyNum);
        // The bottom item reads "no history" when nothing was appended, otherwise "clear history";
        // either way a click wipes the stored string.
        String clearHistory = historyNum <= 0 ? "无搜索记录" : "清除搜索记录";
        searchHistoryDropdownView.appendBottomSearchClearView(0, clearHistory, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Empties the stored history; the dropdown is closed afterwards.
                contactSettings.searchHistoryString().set("");
                searchHistoryDropdownView.dismiss();
            }
        });
        searchHistoryDropdownView.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
            }
        });
        searchHistoryDropdownView
                .popupWindwShowing(MiddleViewDropdownView.Position.BOTTOM_CENTER_CHOOSE_CONTACT);
    }

    private void saveSearchHistory(final String pattern) {
        String history = contactSettings.searchHistoryString().get();
        StringBuilder newHistoryBuilder = new StringBuilder();
        // 保存最近10条历史记录 切割符：$ 用户输入中的$存储时用↑代替
        String tempPattern = pattern.replace("$", "↑");
        // A query is added only when its "$"-terminated form is not already in the stored string.
        if (!history.contains(tempPattern + "$")) {
            String[] his = history.split("\\$");
            newHistoryBuilder.append(tempPattern + "$");
            // Up to nine older entries follow the new one, so at most ten are kept, newest first:
            // "a$b$" plus "c" gives "c$a$b$".
            int length = his.length > 9 ? 9 : his.length;
            for (int i = 0; i < length; i++) {
                newHistoryBuilder.append(his[i] + "$");
            }
           contactSettings.searchHistoryString().set(newHistoryBuilder.toString());
        }
    }
}
