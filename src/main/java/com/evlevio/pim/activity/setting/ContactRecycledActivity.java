/*
 * Shows a recycle-bin list of contacts that the user can search, check and then delete for good or
 * restore. doCreate wires the views and listeners, adds a floating letter popup through
 * WindowManager, binds an empty list and starts a Runner. That Runner's onComplete turns a trash
 * response held in contactClientTrashResponseSyncResponse into SearchContact rows. Each search
 * edit goes through bindSearchResult, and every load or search path ends in sortAndBindContacts,
 * which sorts, rebuilds the alphabet index and rebinds the rows. The delete and restore buttons
 * read the adapter's selection model and call syncAndroidDeviceManager on a worker thread, and
 * they report through the same shared response field.
 */
package com.evlevio.pim.activity.setting;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.PixelFormat;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.evlevio.pim.R;
import com.evlevio.pim.core.CoreManagerFactory;
import com.evlevio.pim.core.flow.listener.Callback;
import com.evlevio.pim.core.manager.AddressBookManager;
import com.evlevio.pim.core.manager.CacheManager;
import com.evlevio.pim.core.manager.PinyinManager;
import com.evlevio.pim.core.manager.PreferenceKeyManager;
import com.evlevio.pim.core.manager.SearchContactManager;
import com.evlevio.pim.core.manager.SyncAndroidDeviceManager;
import com.evlevio.pim.core.manager.UserManager;
import com.evlevio.pim.core.threadpool.BackgroundJob;
import com.evlevio.pim.core.threadpool.model.Runner;
import com.evlevio.pim.core.transformer.ProtoToContactTransformer;
import com.evlevio.pim.core.view.ActivityView;
import com.evlevio.pim.foundation.common.model.sync.SyncResponse;
import com.evlevio.pim.foundation.lang.log.Log;
import com.evlevio.pim.foundation.lang.model.SearchContact;
import com.evlevio.pim.foundation.lang.model.Theme;
import com.evlevio.pim.foundation.lang.model.contact.Contact;
import com.evlevio.pim.foundation.lang.model.contact.Name;
import com.evlevio.pim.foundation.lang.model.contact.PinyinInfo;
import com.evlevio.pim.foundation.lang.sqlite.ListCursor;
import com.evlevio.pim.foundation.lang.utils.CharsUtils;
import com.evlevio.pim.foundation.lang.utils.DeviceUtils;
import com.evlevio.pim.foundation.lang.utils.StringUtils;
import com.evlevio.pim.foundation.lang.utils.ToastTool;
import com.evlevio.pim.ui.adapter.ContactRecycledViewAdapter;
import com.evlevio.pim.ui.view.AlphabetView;
import com.evlevio.pim.ui.view.ContactListItemView;
import com.evlevio.pim.ui.view.SearchViewRecycled;
import com.evlevio.pim.ui.view.dialog.DialogFactory;
import com.evlevio.pim.ui.view.dialog.RecycledProgressBarDialog;

import dalvavex.proto.ContactProto;
import dalvavex.proto.message.ContactClientTrashProto;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Activity whose adapter model supplies the header, search view, list, alphabet index and the
 * delete and submit buttons that this class wires together.
 */
public class ContactRecycledActivity extends
        ActivityView<ContactRecycledViewAdapter> {

    /**
     * Read each time a list is bound, to pass the contact-photo setting to the adapter.
     */
    private PreferenceKeyManager preferenceKeyManager = CoreManagerFactory
            .getInstance().getPreferenceKeyManager();
    private AddressBookManager addressBookManager;
    private SearchContactManager searchContactManager;
    private ContactRecycledViewAdapter adapter;
    /**
     * Set to 0 in the constructor and passed to every search; bindSearchResult picks its load path
     * by whether it is 0 or positive.
     */
    private long groupId;
    /**
     * Current full contact list; the load paths replace it, and the trash-response conversion
     * appends to it before rebinding it.
     */
    private List<SearchContact> contacts;
    /**
     * True while the user drags on the alphabet index and until 1000 ms after release, so the
     * scroll listener does not overwrite the letter the drag shows.
     */
    private boolean isAlphabetViewMoving;
    private UserManager userManager;
    private CacheManager cacheManager;
    /**
     * Shared between the delete job, the restore job and the initial load callback: the worker
     * threads write it and each onComplete reads it, so a later job's response replaces an earlier
     * one.
     */
    private SyncResponse<ContactClientTrashProto.ContactClientTrashResponse> contactClientTrashResponseSyncResponse;
    private SyncAndroidDeviceManager syncAndroidDeviceManager;
    private ToastTool toast;
    private ProtoToContactTransformer contactTransformer;
    /**
     * Holds the contact most recently converted in the trash-response loop.
     */
    private Contact contact;
    private PinyinManager pinyinManager;
    /**
     * Kept so doDestory can cancel the initial load job.
     */
    private Runner netData;
    private WindowManager windowManager;
    private TextView popupTextView;
    /**
     * True from the first scroll-state change until the list goes idle; onScroll only updates the
     * popup letter while it is set.
     */
    private boolean popVisible;
    /**
     * Created in the constructor, so it posts to the thread that built the activity; the alphabet
     * task and the search callbacks use it to reach the UI thread.
     */
    private Handler handler;
    private List<Contact> deleteContact;
    private List<Contact> recycleContact;
    private List<SearchContact> contact2;
    private List<SearchContact> contact3;
    private List<Contact> localContacts;
    private ListView listView;
    /**
     * Drawable resource for a checked row, taken from the second entry of getCheckResourceIds.
     */
    private int checkedView;

    /**
     * Looks up the managers from the CoreManagerFactory singleton before any lifecycle method
     * runs, so doCreate and the listeners can use them directly.
     */
    public ContactRecycledActivity() {
        super();
        addressBookManager = CoreManagerFactory.getInstance()
                .getAddressBookManager();
        searchContactManager = CoreManagerFactory.getInstance()
                .getSearchContactManager();
        groupId = 0l;
        userManager = CoreManagerFactory.getInstance().getUserManager();
        cacheManager = CoreManagerFactory.getInstance().getCacheManager();
        syncAndroidDeviceManager = CoreManagerFactory.getInstance()
                .getSyncAndroidDeviceManager();
        contactTransformer = new ProtoToContactTransformer();
        pinyinManager = CoreManagerFactory.getInstance().getPinyinManager();
        handler = new Handler();
    }

    private Log logger = Log.build(ContactRecycledViewAdapter.class);

    /**
     * Stores the adapter in a field as well as returning it, because sortAndBindContacts,
     * transContact and the row click handler use the field rather than a parameter.
     */
    @Override
    protected ContactRecycledViewAdapter initializeAdapter() {
        adapter = new ContactRecycledViewAdapter(this, null);
        toast = ToastTool.getToast(this);
        return adapter;
    }

    /**
     * Listeners and the popup window are set up before the first bind, so the scroll listener and
     * the alphabet callbacks already have popupTextView to work with when rows appear.
     */
    @Override
    protected void doCreate(final Bundle savedInstanceState,
            final ContactRecycledViewAdapter adapter) {
        adapter.setup();
        adapter.setTheme(new Theme());
        initView(adapter);
        initListener(adapter);
        createPopupLayout();
        // The contacts field starts as an empty list here. It is replaced later by the search
        // and load paths.
        contacts = new ArrayList<SearchContact>();
        // Binding the empty list still sets up the row click handling and an empty alphabet index.
        sortAndBindContacts(contacts);
        adapter.getModel().getSearchView().getSearchText().requestFocus();
        DeviceUtils.showKeyBoard(this, adapter.getModel().getSearchView()
                .getSearchText());
        // Started last, after the empty list is bound, so its onComplete can append to contacts
        // and rebind.
        initNetData();
    }

    /**
     * The job does no background work; only onComplete acts, converting whatever trash response is
     * in the shared field when the Runner finishes.
     */
    private void initNetData() {
        netData = new Runner(new BackgroundJob() {

            @Override
            public Object run(Runner.Info info) {
                return null;
            }

            public void prepare(Runner.Info info) {

            }

            @Override
            public void onComplete(Runner.Info info, Object intermediate) {
                // Converts only when there is a response whose body has resCode 0 and a non-empty
                // trash list; otherwise the list stays as it is.
                if (contactClientTrashResponseSyncResponse != null
                        && contactClientTrashResponseSyncResponse.getBody() != null
                        && contactClientTrashResponseSyncResponse.getBody()
                                .getResCode() == 0
                        && contactClientTrashResponseSyncResponse.getBody()
                                .getTrashContactList() != null
                        && contactClientTrashResponseSyncResponse.getBody()
                                .getTrashContactList().size() > 0) {
                    List<ContactProto.Contact> contactList = contactClientTrashResponseSyncResponse
                            .getBody().getTrashContactList();
                    // One try covers the whole loop, so the first failing entry (for example a
                    // serverId that Long.valueOf cannot parse, or an empty display name) stops the
                    // loop and shows the failure toast, and the contacts added before it stay in
                    // the list.
                    try {
                        for (int i = 0; i < contactList.size(); i++) {
                            // The server id becomes the raw contact id on both the Contact and the
                            // SearchContact, so row ids in this list come from the server.
                            contact = contactTransformer.transform(contactList
                                    .get(i));
                            contact.setRawContactId(Long.valueOf(contact
                                    .getServerId()));
                            SearchContact searchContact = new SearchContact();
                            searchContact.setRawContactId(Long.valueOf(contact
                                    .getServerId()));
                            searchContact.setName(contact.getName()
                                    .getDisplayName());
                            // Takes the first character of the display name and lowercases it; an
                            // empty name throws here and ends the loop.
                            searchContact.setFirstName(String
                                    .valueOf(searchContact.getName()
                                            .toCharArray()[0]).toLowerCase());
                            char firstCharacter = searchContact.getFirstName()
                                    .charAt(0);
                            // Anything that is not Chinese, a digit or a lowercase ASCII letter is
                            // grouped under "#": "张" and "7" and "b" are kept, "@abc" becomes "#".
                            if (!CharsUtils.isChinese(firstCharacter)
                                    && !(firstCharacter >= '0' && firstCharacter <= '9')
                                    && !(firstCharacter <= 'z' && firstCharacter >= 'a')) {
                                searchContact.setFirstName("#");
                            }
                            // A favorite replaces the first-name key with "!", which
                            // AlphabetUpdater turns into the ★ index entry when it reaches the
                            // first pinyin character.
                            if (searchContact.isFavorite())
                                searchContact.setFirstName("!");

                            // 搜索索引
                            searchContact.setFirstPinyinCharacter(pinyinManager
                                    .getFirstNamePinYin(searchContact
                                            .getFirstName()));
                            // generateContactPinyin returns the object to keep, so its result
                            // replaces the local before the add.
                            searchContact = pinyinManager
                                    .generateContactPinyin(searchContact);
                            contacts.add(searchContact);
                        }
                        toast.showMessage("数据类型转换成功");
                        // Rebinds the whole contacts list, including any rows that were already in
                        // it.
                        sortAndBindContacts(contacts);
                    } catch (Exception e) {
                        toast.showMessage("数据类型转换失败");
                    }
                }
            }

        });
        netData.execute();
    }

    /**
     * Sorts the list through the search manager and binds that same list. The alphabet map is then
     * built from the same order, so a letter's stored index is the row it scrolls to. A new
     * AlphabetUpdater is made on each call because an AsyncTask instance can be executed only
     * once.
     */
    private void sortAndBindContacts(List<SearchContact> sortContacts) {
        CoreManagerFactory.getInstance().getSearchContactManager()
                .sort(sortContacts);
        // The alphabet index is rebuilt from each list that is bound, so the letter-to-position
        // map matches the rows shown.
        updater = new AlphabetUpdater(adapter);
        updater.execute(sortContacts);
        bindContactList(adapter, sortContacts);
    }

    private void initView(ContactRecycledViewAdapter adapter) {
        // Sets the header title text.
        adapter.getModel().getHeaderView().setMiddleView("回收站");
    }

    /**
     * Each resume sets the header background fully opaque (alpha 255) and shows the alphabet index
     * again.
     */
    @Override
    protected void doResume(final ContactRecycledViewAdapter adapter) {
        super.doResume(adapter);
        adapter.getModel().getHeaderView().getLayout().getBackground()
                .setAlpha(255);
        adapter.getModel().getAlphabetView().setVisibility(View.VISIBLE);
    }

    /**
     * Letters that may become index keys; any other first character is indexed under "#".
     */
    public static final String ALPHABET = "ABCDEFGHIJKLMNOPQRSTUVWXYZ";

    /**
     * Clears the search manager's recycled-result flag, hides the popup and removes the popup view
     * that createPopupLayout added to the WindowManager, so it does not outlive the activity
     * window. It then cancels the initial load Runner.
     */
    @Override
    protected void doDestory(ContactRecycledViewAdapter adapter) {
        super.doDestory(adapter);
        searchContactManager.setContactRecycledResult(false);
        if (popupTextView != null) {
            popVisible = false;
            popupTextView.setVisibility(View.INVISIBLE);
        }
        if (windowManager != null) {
            // windowManager and popupTextView are set together in createPopupLayout, so the view
            // is present whenever the manager is.
            windowManager.removeViewImmediate(popupTextView);
            windowManager = null;
        }
        if (netData != null) {
            netData.cancel();
            netData = null;
        }
    }

    /**
     * Wires the header back button, the delete and submit buttons, the search box and the list
     * scroll listener; each button reads the selection model at click time.
     */
    private void initListener(final ContactRecycledViewAdapter adapter) {
        adapter.getModel().getHeaderView().getLeftView()
                .setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
        // Delete asks for confirmation first. After confirmation it builds Contact objects
        // carrying only raw ids on a worker thread, with a progress dialog sized to the selection,
        // then sends them in one syncAndroidDeviceManager call.
        adapter.getModel().getDelete().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final Dialog messageDialog = DialogFactory.createMessageDialog(
                ContactRecycledActivity.this, 0, null,
                "彻底删除后联系人将无法恢复。您确定要删除吗？", "确定", "取消",
                        new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialogInterface,
                                    int which) {
                                dialogInterface.dismiss();
                                // The selected raw contact ids are taken when the user confirms,
                                // not when the delete button is tapped.
                                final List<Long> contactList = adapter
                                .getSelectionModel().getItems();
                                final RecycledProgressBarDialog dialog = DialogFactory
                                .createRecycledProgressDialog(
                                ContactRecycledActivity.this, "正在删除",
                        contactList.size());
                                dialog.show();
                                Runner runner = new Runner(
                                        new BackgroundJob<Object>() {
                                            // lastIndex is written on the worker thread and read later
                                            // by the posted Runnable. Updates can coalesce, but
                                            // the last one posted shows the item count, e.g. 5
                                            // selected contacts end at a progress of 5.
                                            int lastIndex = 0;

                                            @Override
                                            public Object run(Runner.Info info) {
                                                deleteContact = new ArrayList<Contact>();
                                                for (int i = 0; i < contactList
                                                        .size(); i++) {
                                                    try {
                                                        Contact contact = new Contact();
                                                        contact.setRawContactId(contactList
                                                                .get(i));
                                                        deleteContact
                                                                .add(contact);
                                                    } catch (Exception e) {
                                                        e.printStackTrace();
                                                    }
                                                    lastIndex = i;
                                                    // Posts one progress update per selected id; the
                                                    // dialog's maximum is the selection size given when
                                                    // it was created.
                                                    runOnUiThread(new Runnable() {
                                                        public void run() {
                                                            dialog.updateProgress(lastIndex + 1);
                                                        }
                                                    });
                                                }
                                                // Runs once after the loop, with the whole list; an
                                                // exception here ends run before the field is set,
                                                // so onComplete sees whatever response the field
                                                // held before.
                                                contactClientTrashResponseSyncResponse = syncAndroidDeviceManager
                                                        .contactClentTransh(
                                                                deleteContact,
                                                                4);
                                                return null;
                                            }

                                            @Override
                                            public void prepare(Runner.Info info) {

                                            }

                                            @Override
                                            public void onComplete(
                                                    Runner.Info info,
                                                    Object intermediate) {
                                                dialog.dismiss();
                                                // Success here means the response's own code is 0,
                                                // not the body's resCode that the initial load
                                                // checks; on success the selection is cleared and
                                                // the count of selected ids is reported.
                                                if (contactClientTrashResponseSyncResponse != null
                                                        && contactClientTrashResponseSyncResponse
                                                                .getCode() == 0) {
                                                    adapter.getSelectionModel()
                                                            .clear();
                                                    Dialog messageDialog1 = DialogFactory
                                                            .createMessageDialog(
                                                                    ContactRecycledActivity.this,
                                                                    "删除联系人",
                                                                    "已成功删除"
                                                                            + contactList
                                                                                    .size()
                                                                            + "个联系人");
                                                    messageDialog1.show();
                                                } else {
                                                    toast.showMessage("删除失败");
                                                }
                                            }

                                        });
                                runner.execute();

                            }

                        },

                        new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialog,
                                    int which) {
                                dialog.dismiss();
                            }

                        });
                // The dialog is shown only while the activity window has focus, so a tap that
                // arrives while another window holds focus brings up nothing.
                if (hasWindowFocus()) {
                    messageDialog.show();
                }
            }

        });

        // Restore runs without a confirmation step, reading the current selection and showing a
        // progress dialog sized to it.
        adapter.getModel().getSubmit().setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                final List<Long> contactList = adapter.getSelectionModel()
                        .getItems();
                final RecycledProgressBarDialog dialog = DialogFactory
                        .createRecycledProgressDialog(
                                ContactRecycledActivity.this, "正在还原",
                                contactList.size());
                dialog.show();
                Runner runner = new Runner(
                        new BackgroundJob<Object>() {
                            // Used the same way as in the delete job: the last posted update
                            // brings the progress to the selection size.
                            int lastIndex = 0;

                            @Override
                            public Object run(Runner.Info info) {
                                recycleContact = new ArrayList<Contact>();
                                    // The sync call sits inside the loop and gets the list built
                                    // so far, so three selected ids make three calls with 1, 2 and
                                    // 3 contacts, and the field keeps the last response. A
                                    // throwing call is logged and the loop goes on.
                                    for (int i = 0; i < contactList.size(); i++) {
                                        try {
                                            Contact contact = new Contact();
                                            contact.setRawContactId(contactList.get(i));
                                            recycleContact.add(contact);
                                            contactClientTrashResponseSyncResponse = syncAndroidDeviceManager
                                                    .contactClentTransh(
                                                            recycleContact,
                                                            4);
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                        lastIndex = i;
                                        runOnUiThread(new Runnable() {
                                            public void run() {
                                                dialog.updateProgress(lastIndex + 1);
                                            }
                                        });
                                    }
                                return null;
                            }

                            @Override
                            public void prepare(Runner.Info info) {

                            }

                            @Override
                            public void onComplete(Runner.Info info,
                                    Object intermediate) {
                                // The outcome is judged only by that last stored response; the
                                // dialog is dismissed in both branches.
                                if (contactClientTrashResponseSyncResponse != null
                                        && contactClientTrashResponseSyncResponse
                                                .getCode() == 0) {
                                    try {
                                        for (int i = 0; i < contactList.size(); i++) {
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    dialog.dismiss();
                                    adapter.getSelectionModel().clear();
                                    Dialog messageDialog = DialogFactory
                                            .createMessageDialog(
                                                    ContactRecycledActivity.this,
                                                    "还原联系人",
                                                    "已将"
                                                            + contactList
                                                                    .size()
                                                            + "人还原回手机");
                                    messageDialog.show();
                                } else {
                                    dialog.dismiss();
                                    toast.showMessage("还原失败");
                                }

                            }
                        });
                runner.execute();

            }

        });
        // Plain text input capped at 200 characters.
        adapter.getModel().getSearchView().getSearchText()
                .setInputType(InputType.TYPE_CLASS_TEXT);
        adapter.getModel()
                .getSearchView()
                .getSearchText()
                .setFilters(
                        new InputFilter[] { new InputFilter.LengthFilter(200) });
        // Every edit of the search text runs bindSearchResult again.
        adapter.getModel().getSearchView().getSearchText()
                .addTextChangedListener(new TextWatcher() {
                    @Override
                    public void onTextChanged(CharSequence s, int start,
                            int before, int count) {
                    }

                    @Override
                    public void beforeTextChanged(CharSequence s, int start,
                            int count, int after) {
                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        bindSearchResult(adapter);
                    }
                });
        adapter.getModel().getContactList().setOnScrollListener(new ContactListScrollListener());
    }

    /**
     * Back button handler that hides the soft keyboard from the search text before finishing.
     */
    private void setSearchView(final SearchViewRecycled searchView) {
        searchView.getBackBtn().setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                DeviceUtils.hideKeyBoard(adapter.getActivity(),
                        searchView.getSearchText());
                finish();
            }
        });
    }

    /**
     * Written by the search paths, possibly from the cache callback's thread, and read by the
     * Runnable that handler posts.
     */
    private List<SearchContact> searchResult;
    /**
     * Last list passed to bindContactList; the scroll popup reads it so that a visible position
     * maps to the row actually shown, including search results.
     */
    private List<SearchContact> boundContacts;

    /**
     * Normalizes the query by trimming it and removing non-breaking spaces, ASCII spaces,
     * ideographic spaces and hyphens, so "138-0013 8000" becomes "13800138000". An empty query
     * reloads the full list and a non-empty one searches. While the cache update is running it
     * either loads raw contacts in the background or waits for the update to finish.
     */
    private void bindSearchResult(ContactRecycledViewAdapter adapter) {
        String queryTxt = StringUtils.trimToEmpty(
                adapter.getModel().getSearchView().getSearchTxt())
                .replaceAll("\u00A0", "").replaceAll(" ", "").replace("　", "")
                .replaceAll("-", "");
        if (StringUtils.isEmpty(queryTxt)) {// 没有搜索条件，显示全部联系人
            adapter.setSearch(false);
            if (cacheManager.updateContactIsRunning()) {// 同步中
                if (groupId == 0) {
                    // With no group and the cache still updating, raw contacts are read straight
                    // from the address book instead of waiting.
                    asyncFindRawContactAndBind();
                } else if (groupId > 0) {
                    doSearchBackground(queryTxt);
                }
            } else {
                // The empty query is passed to the search manager, and the result becomes the new
                // full contacts list.
                contacts = searchContactManager.search(queryTxt, groupId);
                sortAndBindContacts(contacts);
            }

        } else {
            adapter.setSearch(true);
            if (cacheManager.updateContactIsRunning()) {
                doSearchBackground(queryTxt);
            } else {
                // The recycled-result flag is set only around this one search call and is cleared
                // straight after it.
                searchContactManager.setContactRecycledResult(true);
                searchResult = searchContactManager.search(queryTxt, groupId);
                searchContactManager.setContactRecycledResult(false);
                sortAndBindContacts(searchResult);
            }
        }
    }

    /**
     * Loads raw contacts on a worker thread behind a loading dialog, replaces contacts with them
     * and binds them when the Runner completes.
     */
    private void asyncFindRawContactAndBind() {
        final Dialog dialog = DialogFactory.createLoadingDialog(this,
                "努力加载中...");
        dialog.show();
        Runner runner = new Runner(new BackgroundJob<Object>() {

            public Object run(Runner.Info info) {
                contacts = addressBookManager.findRawContacts();
                return null;
            }

            public void prepare(Runner.Info info) {

            }

            public void onComplete(Runner.Info info, Object intermediate) {
                dialog.dismiss();
                sortAndBindContacts(contacts);
            }
        });
        runner.execute();
    }

    /**
     * Shows the loading dialog on the UI thread if the cache update is still running. While the
     * update runs, the search is deferred to the cacheManager callback; otherwise it runs at once.
     * In both cases binding is posted through handler, so it happens on the UI thread.
     */
    private void doSearchBackground(final String keyWord) {
        final Dialog dialog = DialogFactory.createLoadingDialog(this,
                "努力加载中...");
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The running state is read separately here and at the branch below, so the update
                // may end between the two reads.
                if (cacheManager.updateContactIsRunning()) {
                    dialog.show();
                }
            }
        });
        if (cacheManager.updateContactIsRunning()) {
            cacheManager.setCallBack(new Callback() {
                @Override
                public void call(Object sender) {
                    // Runs whenever cacheManager invokes the callback; the search itself happens
                    // there and only the binding is posted.
                    searchResult = searchContactManager
                            .search(keyWord, groupId);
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
     * Records the list as the bound list before converting it. transContact also rebuilds the
     * adapter's row ids, so the cursor, the row ids and the scroll popup all follow the same
     * order.
     */
    private void bindContactList(
            ContactRecycledViewAdapter adapter,
            List<SearchContact> dbContacts) {
        boundContacts = dbContacts;
        final List<Contact> exchangeDbContact = transContact(dbContacts);
        adapter.listViewDatabind(new ListCursor<Contact>(exchangeDbContact),
                preferenceKeyManager.getContactSettings().contactPhoto().get());
        setupListView();
    }

    /**
     * Runs on every bind. It reads the launching intent's "multi_choose" extra, which is null when
     * the extra is absent, and re-registers the item click handler on the current list view.
     */
    private void setupListView() {
        listView = adapter.getModel().getContactList();
        List selectedContacts = (List) getIntent().getSerializableExtra(
                "multi_choose");

        // 适配器与条目的绑定
        adapter.setSelectedContacts(selectedContacts);
        // Keeps the default drawables and reads the checkbox and row id from the row view; a view
        // that is not a ContactListItemView gives a null checkbox, so the click only skips the
        // toggle.
        setupItemView(new CheckboxViewArguments.Adapter() {
            @Override
            public ImageView getCheckbox(View view) {
                try {

                    return ((ContactListItemView) view).getCheckContacts();
                } catch (Exception e) {
                    e.printStackTrace();
                    return null;
                }
            }

            @Override
            public Long getRowId(View view) {
                // Expects the row view's tag to be a Contact.
                return ((Contact) view.getTag()).getRawContactId();
            }
        }, adapter.getModel());
    }

    /**
     * Clicks toggle the row's raw id in the selection model and swap the checkbox drawable. Only
     * rows with a positive raw id react, and the last row is skipped when isBottomNotCheck returns
     * true.
     */
    protected void setupItemView(final CheckboxViewArguments arguments,
            final ContactRecycledViewAdapter.ContactRecycledViewModel model) {
        this.checkedView = arguments.getCheckResourceIds()[1];
        if (listView != null) {
            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                public void onItemClick(AdapterView<?> parent, View view,
                        int position, long id) {
                    if (arguments.getRowId(view) > 0) {
                        if (isBottomNotCheck()
                                && position == listView.getCount() - 1) {
                            return;// 屏蔽最后一条
                        }
                        ImageView checkbox = arguments.getCheckbox(view);
                        if (checkbox != null) {
                            Long rawContactId = arguments.getRowId(view);
                            // The state is read before the toggle, so a row that was selected gets
                            // the unchecked drawable and an unselected row gets checkedView,
                            // matching the state after toggle.
                            if (adapter.getSelectionModel().contains(
                                    rawContactId)) {
                                checkbox.setBackgroundResource(R.drawable.ic_checkbox_unchecked); // 更换状态
                            } else {
                                checkbox.setBackgroundResource(checkedView); // 更换状态
                            }
                            adapter.getSelectionModel().toggle(rawContactId);

                        }
                    }
                }
            });
        }
    }

    /**
     * Clears and refills the adapter's row ids in list order, so the id at index i belongs to row
     * i. Each row copies only the name, the raw and contact ids and the first pinyin character.
     */
    private List<Contact> transContact(List<SearchContact> dbContacts) {
        List<Contact> transContact = new ArrayList<Contact>();
        adapter.getRowIds().clear();
        for (SearchContact dbContact : dbContacts) {
            Contact contact = new Contact();
            Name name = new Name(dbContact.getName());
            contact.setName(name);
            contact.setRawContactId(dbContact.getRawContactId());
            contact.setContactId(dbContact.getContactId());
            PinyinInfo pinyininfo = new PinyinInfo();
            pinyininfo.setFirst(dbContact.getFirstPinyinCharacter());
            contact.setPinyinInfo(pinyininfo);
            transContact.add(contact);
            adapter.getRowIds().add(contact.getRawContactId());
        }
        return transContact;
    }

    /**
     * Inflates the letter hint and adds it as its own application window, hidden at first. It is
     * not focusable and not touchable, so touches fall through to the list underneath; doDestory
     * removes it.
     */
    protected void createPopupLayout() {
        popupTextView = (TextView) LayoutInflater.from(this).inflate(
                R.layout.contact_list_hint_text, null);
        popupTextView.setVisibility(View.INVISIBLE);
        windowManager = (WindowManager) this
                .getSystemService(Context.WINDOW_SERVICE);
        // 获取LayoutParams对象
        WindowManager.LayoutParams params = new WindowManager.LayoutParams(
                WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.TYPE_APPLICATION,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                        | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                PixelFormat.TRANSLUCENT);
        windowManager.addView(popupTextView, params);
    }

    /**
     * Hook for subclasses; returning true makes the last row ignore clicks.
     */
    protected boolean isBottomNotCheck() {
        return false;
    }

    /**
     * Tells the click handler how to find a row's checkbox and raw id; getCheckResourceIds returns
     * the unchecked drawable first and the checked drawable second.
     */
    protected interface CheckboxViewArguments {
        int[] getCheckResourceIds();

        ImageView getCheckbox(View view);

        Long getRowId(View view);

        /**
         * Default implementation that supplies the two drawables and returns null for the checkbox
         * and the row id, so callers override the last two.
         */
        static class Adapter implements CheckboxViewArguments {

            @Override
            public int[] getCheckResourceIds() {
                return new int[] { R.drawable.ic_checkbox_unchecked,
                        R.drawable.ic_checkbox_checked };
            }

            @Override
            public ImageView getCheckbox(View view) {
                return null;
            }

            @Override
            public Long getRowId(View view) {
                return null;
            }

        }
    }

    /**
     * Shows the first letter of the top visible row while the user scrolls, and hides it once the
     * list is idle.
     */
    class ContactListScrollListener implements AbsListView.OnScrollListener {
        @Override
        public void onScrollStateChanged(AbsListView view, int scrollState) {
            // Any state change, including a fling, turns the popup on; only SCROLL_STATE_IDLE
            // turns it off.
            popVisible = true;
            if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
                popupTextView.setVisibility(View.INVISIBLE);
                popVisible = false;
            }
        }

        @Override
        public void onScroll(AbsListView view, int firstVisibleItem,
                int visibleItemCount, int totalItemCount) {
            // A drag on the alphabet index takes priority, so scroll updates are ignored until
            // onUp's delayed reset.
            if (popVisible && !isAlphabetViewMoving) {
                // The position is looked up in the list that is currently bound, such as search
                // results.
                List<SearchContact> bound = boundContacts;
                // Positions outside the bound list give no contact, and the popup then keeps its
                // previous text.
                SearchContact seachContact = (bound != null && firstVisibleItem >= 0
                        && firstVisibleItem < bound.size()) ? bound.get(firstVisibleItem) : null;
                if (seachContact != null) {
                    String firstName = seachContact.getName();
                    // Uses the name's first character in upper case, so "alice" shows "A", a
                    // Chinese character shows as it is and a blank name shows "#".
                    popupTextView
                            .setText(StringUtils.isBlank(firstName) ? "#"
                                    : String.valueOf(firstName.charAt(0))
                                            .toUpperCase());
                    popupTextView.setVisibility(View.VISIBLE);
                }
            } else {
                // Outside popup mode the alphabet index is only made visible again.
                adapter.getModel().getAlphabetView().setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Latest alphabet task; each bind replaces it with a new one.
     */
    private AlphabetUpdater updater;

    /**
     * Builds, off the UI thread, a map from index key to the first row position with that key. It
     * then posts the view update through handler rather than returning a result to onPostExecute.
     */
    class AlphabetUpdater extends
            AsyncTask<List<SearchContact>, Object, Object> {

        private ContactRecycledViewAdapter adapter;
        /**
         * Set when any row starts with "!", and read by the posted Runnable after the loop.
         */
        boolean hasFave = false;

        public AlphabetUpdater(ContactRecycledViewAdapter adapter) {
            this.adapter = adapter;
        }

        @Override
        protected Object doInBackground(final List<SearchContact>... params) {
            List<SearchContact> raws = params[0];
            final Map<String, Integer> maps = new HashMap<String, Integer>();
            // Only the first row per key is stored: a sorted list [!x, Anna, Amy, Bob, 9lives]
            // gives ★→0, A→1, B→3, #→4. Null rows and empty pinyin fall under "#".
            for (int i = 0; i < raws.size(); i++) {
                String s = "";
                if (raws.get(i) != null
                        && !StringUtils.isEmpty(raws.get(i)
                                .getFirstPinyinCharacter())) {
                    s = String.valueOf(raws.get(i).getFirstPinyinCharacter()
                            .charAt(0)).toUpperCase();
                }
                if (StringUtils.isNotBlank(s) && ALPHABET.contains(s)) {
                    if (!maps.containsKey(s)) {
                        maps.put(s, i);
                    }
                } else if (StringUtils.equals("!", s)) {
                    hasFave = true;
                    if (!maps.containsKey("★")) {
                        maps.put("★", i);
                    }
                } else {
                    if (!maps.containsKey("#")) {
                        maps.put("#", i);
                    }
                }

            }
            handler.post(new Runnable() {
                @Override
                public void run() {
                    adapter.getModel().getAlphabetView().setVisibility(View.VISIBLE);
                    adapter.getModel()
                            .getAlphabetView()
                            .setCandidateAlphabets(
                                    new ArrayList<String>(maps.keySet()), hasFave);
                    // The new listener closes over this map, replacing the previous bind's
                    // listener and its stale positions.
                    adapter.getModel().getAlphabetView()
                            .setAlphabetListener(new AlphabetView.AlphabetListener() {

                                @Override
                                public void onChange(final String letter) {
                                    Integer index = maps.get(letter);
                                    int selectionIndex = -1;
                                    if (index == null) {
                                        selectionIndex = -1;
                                    } else {
                                        selectionIndex = index;
                                    }
                                    isAlphabetViewMoving = true;
                                    popupTextView.setText(String.valueOf(letter));
                                    if (popupTextView.getVisibility() == View.INVISIBLE) {
                                        popupTextView
                                                .setVisibility(View.VISIBLE);
                                    }
                                    if (selectionIndex != -1) {
                                        adapter.getModel().getContactList().setSelection(selectionIndex);
                                    }
                                }

                                @Override
                                public void onUp() {
                                    handler.postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            isAlphabetViewMoving = false;
                                            if (popupTextView.getVisibility() == View.VISIBLE) {
                                                popupTextView
                                                        .setVisibility(View.INVISIBLE);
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
}
