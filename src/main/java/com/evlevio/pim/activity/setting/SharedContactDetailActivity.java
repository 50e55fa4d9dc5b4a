/*
 * Shows the contacts of a shared address book fetched by link and code, lets the user pick some,
 * and saves the picked ones into the phone's contacts. doCreate wires the header, the list, the
 * select-all control and a floating letter popup. bindSearchResult then fetches the share in a
 * Runner job, converts each proto contact, sorts the results and binds them, while AlphabetUpdater
 * builds a letter-to-position index for the side alphabet bar. Selection lives in the adapter's
 * SelectionModel, whose listener keeps the select-all icon and the submit label's count in step.
 * Submitting runs insertPhoneBook, which shows a blocking progress dialog, saves each contact,
 * reports the outcome and finishes the activity.
 */
package com.evlevio.pim.activity.setting;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.evlevio.pim.R;
import com.evlevio.pim.activity.ContactDetailActivity;
import com.evlevio.pim.activity.message.MessageRecipientChooseActivity;
import com.evlevio.pim.core.CoreManagerFactory;
import com.evlevio.pim.core.manager.AddressBookManager;
import com.evlevio.pim.core.manager.PreferenceKeyManager;
import com.evlevio.pim.core.manager.SyncAndroidDeviceManager;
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
import com.evlevio.pim.foundation.lang.model.contact.SyncMetadata;
import com.evlevio.pim.foundation.lang.sqlite.ListCursor;
import com.evlevio.pim.foundation.lang.utils.StringUtils;
import com.evlevio.pim.foundation.lang.utils.ToastTool;
import com.evlevio.pim.ui.adapter.SharedContactDetailAdapter;
import com.evlevio.pim.ui.view.AlphabetView;
import com.evlevio.pim.ui.view.ContactListItemView;
import com.evlevio.pim.ui.view.SelectionModel;
import com.evlevio.pim.ui.view.dialog.ProgressBarDialog;

import dalvavex.proto.ContactProto;
import dalvavex.proto.message.GetShareProto;

import java.lang.ref.SoftReference;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SharedContactDetailActivity extends ActivityView<SharedContactDetailAdapter> {
    /**
     * Created with the activity, so it posts to the main thread, where Android constructs
     * activities. It is used to create and dismiss the progress dialog and to update the alphabet
     * bar and popup from background work.
     */
    private Handler handler = new Handler();
    /**
     * Pattern for the share creation time shown in the header.
     */
    SimpleDateFormat format = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
    private AddressBookManager addressBookManager = CoreManagerFactory
            .getInstance().getAddressBookManager();
    private PreferenceKeyManager preferenceKeyManager = CoreManagerFactory
            .getInstance().getPreferenceKeyManager();
    /**
     * When true, the next sortAndBindContacts rebuilds the alphabet index even if an updater
     * already exists; the flag is reset there after use.
     */
    private boolean isDeleteSuceesAfter = false;
    protected ImageView selectAllView;
    protected SharedContactDetailAdapter tempAdapter;
    private Log logger;
    private SyncAndroidDeviceManager syncAndroidDeviceManager;
    private ProtoToContactTransformer contactTransformer;
    /**
     * Contacts currently bound to the list, in display order; item clicks index into it by
     * position, and it is replaced on each bind.
     */
    private List<Contact> contacts1;
    private TextView popupTextView;
    private WindowManager windowManager;
    private ListView listView;
    /**
     * Drawable id for a checked checkbox, taken from CheckboxViewArguments in setupItemView; it
     * stays 0 until then, so setupListView must run before any selection callback uses it.
     */
    private int checkedView;
    private AlphabetUpdater updater;
    /**
     * progress holds the dialog content; progressDialog is the shown dialog and is assigned only
     * inside the runnable posted by showProgressDialog.
     */
    private ProgressBarDialog progress;
    private AlertDialog progressDialog;
    private ToastTool toastTool;

    /**
     * Resolves the device sync manager used to fetch the share and the transformer that turns
     * proto contacts into Contact objects.
     */
    public SharedContactDetailActivity() {
        logger = Log.build(MessageRecipientChooseActivity.class);
        syncAndroidDeviceManager = CoreManagerFactory.getInstance().getSyncAndroidDeviceManager();
        contactTransformer=new ProtoToContactTransformer();
    }
    @Override
    protected SharedContactDetailAdapter initializeAdapter() {
        // Contacts are not passed here; they arrive later through listViewDatabind once the share
        // has been fetched.
        tempAdapter = new SharedContactDetailAdapter(SharedContactDetailActivity.this, null);
        toastTool = ToastTool.getToast(this);
        return tempAdapter;
    }

    @Override
    protected void doCreate(Bundle savedInstanceState, SharedContactDetailAdapter adapter) {
        adapter.setup();
        adapter.setTheme(new Theme());
        // Order matters: setupListView sets listView and checkedView before setupActionView seeds
        // the selection, and createPopupLayout must add the popup before bindSearchResult's
        // alphabet listener can show it.
        setupHeaderView();
        setupListView();
        setupActionView();
        createPopupLayout();
        bindSearchResult();

    }

    @Override
    protected void doResume(SharedContactDetailAdapter adapter) {
        super.doResume(adapter);
        // Forces the header background fully opaque (alpha 255) each time the activity resumes.
        adapter.getModel().getHeaderView().getLayout().getBackground().setAlpha(255);
    }

    private void setupHeaderView() {
        // A missing extra_shared_time falls back to 0, which formats as the epoch start in the
        // device time zone.
        tempAdapter.getModel().getTopTextTime().setText("本分享创建于" + format.format(new Date(getIntent().getLongExtra("extra_shared_time", 0L))));
        String headerString;
        // Own shares and shares with no sender number get the fixed own-share title. Otherwise the
        // sender's contact name is looked up by number, and the raw number is used when no name is
        // found, followed by the same created-share suffix.
        if (getIntent().getBooleanExtra("extra_shared_create", false)) {
            headerString = "我创建的分享";
        } else {
            String phoneNumber = getIntent().getStringExtra("extra_from_shared_phone_number");
            if (TextUtils.isEmpty(phoneNumber)) {
                headerString = "我创建的分享";
            } else {
                if (TextUtils.isEmpty(addressBookManager.findNameByNumber(phoneNumber))) {
                    headerString = phoneNumber + "创建的分享";
                } else {
                    headerString = addressBookManager.findNameByNumber(phoneNumber) + "创建的分享";
                }
            }
        }
        tempAdapter.getModel().getHeaderView().setMiddleView(headerString);
        // Hides the action view for shares the user created.
        if (getIntent().getBooleanExtra("extra_shared_create", false)) {
            tempAdapter.getModel().getActionView().setVisibility(View.GONE);
        }
        this.tempAdapter.getModel().getHeaderView().getLeftView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        this.tempAdapter.getModel().getSubmit().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Reads the selection at click time; a null or empty selection only shows a toast,
                // otherwise the import starts.
                List<Contact> mContacts = tempAdapter.getSelectionModel().getItems();
                if (mContacts != null && mContacts.size() > 0) {
                    insertPhoneBook(mContacts);
                } else {
                    toastTool.showMessage("未选中联系人");
                }
            }
        });

    }

    private void setupListView() {
        this.listView = this.tempAdapter.getModel().getContactList();
        // The multi_choose extra supplies contacts to pre-select; setupChooseView later copies
        // them into the selection model, and a missing extra leaves null, which that loop skips.
        List<Contact> multiContacts = (List<Contact>) getIntent().getSerializableExtra("multi_choose");
        this.tempAdapter.setSelectedContacts(multiContacts);
        // Overrides only the row and checkbox lookups; getCheckResourceIds comes from the base
        // Adapter, which gives the unchecked drawable first and the checked one second.
        final CheckboxViewArguments arguments = new CheckboxViewArguments.Adapter() {
            @Override
            public ImageView getCheckbox(View view) {
                try {
                    // Returns null instead of throwing when the row view is not a
                    // ContactListItemView.
                    return ContactListItemView.class.cast(view).getCheckContacts();
                } catch (Exception e) {
                    e.printStackTrace();
                    return null;
                }
            }

            @Override
            public Contact getRowId(View view) {
                // The row's tag is expected to be its Contact; a null tag yields null, which makes
                // the click handler ignore that row.
                return Contact.class.cast(view.getTag());
            }
        };
        this.setupItemView(arguments, tempAdapter.getModel());
    }

    public void insertPhoneBook(final List<Contact> mContacts) {
        // Posts the dialog's creation to the handler before the job starts, so creation is queued
        // ahead of the dismissal posted at the end of run.
        createProgress(SharedContactDetailActivity.this, null);
        new Runner<Integer>(new BackgroundJob<Integer>() {
            // count ends as the number of contacts saved; success is set only if every save
            // returned without throwing.
            private int count;
            private boolean success = false;

            @Override
            public void prepare(Runner.Info info) {
                // The bar's maximum is the number of contacts to import; mContacts is non-null
                // here because the submit handler checks it.
                progress.setFirstMax(mContacts.size());
            }

            @Override
            public Integer run(Runner.Info info) {
                count = 0;
                try {
                    if (mContacts != null && mContacts.size() > 0) {
                        // Saves contacts one at a time, and the first exception aborts the
                        // remaining saves while earlier ones stay stored. Progress is reported
                        // before count increases, so for three contacts the bar receives 0, 1, 2
                        // and count ends at 3.
                        for (int i = 0; i < mContacts.size(); i++) {
                            addressBookManager.saveOrUpdate(mContacts.get(i));
                            progress.setFirstProgress(count);
                            count++;
                        }
                    }
                    success = true;
                } catch (Exception e) {
                    success = false;
                }
                // Dismissal goes through the handler so the dialog is touched on the thread that
                // created it, whether or not the import succeeded.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        progressDialog.dismiss();
                    }
                });
                return null;
            }

            @Override
            public void onComplete(Runner.Info info, Integer result) {
                // Shows the imported count on success or a permission hint on failure, then
                // finishes the activity in both cases.
                if (success) {
                    toastTool.showMessage("已成功导入" + count + "位联系人到手机");
                } else {
                    toastTool.showMessage("导入失败，请检查联系人权限！");
                }
                finish();

            }
        }).execute();
    }

    /**
     * Builds the dialog content with a fixed import description and zero progress; the dialog
     * itself is created and shown later on the handler.
     */
    public void createProgress(Activity activity, String message) {
        progress = new ProgressBarDialog(activity);
        progress.setDescription("正在导入联系人...");
        progress.setFirstProgress(0);
        showProgressDialog();
    }

    private void showProgressDialog() {

        handler.post(new Runnable() {
            @Override
            public void run() {
                // Uses the progress style with the description shown, and hides the negative
                // button and its divider line so the dialog offers no way out.
                progress.setStyleType(SyncMetadata.StyleType.PROGRESS);
                progress.getContainer().getDescription().setVisibility(View.VISIBLE);
                progress.getContainer().getButtonNegative().setVisibility(View.GONE);
                progress.getContainer().getIvButtonLayoutLine().setVisibility(View.GONE);
                progress.getContainer().getFirstProgressBar().setProgress(0);
                progressDialog = progress.getBuilder().create();
                // Neither back nor an outside touch closes the dialog; only the dismiss posted by
                // insertPhoneBook's job removes it.
                progressDialog.setCanceledOnTouchOutside(false);
                progressDialog.setCancelable(false);
                progressDialog.show();
            }
        });
    }

    private void setupActionView() {
        // selectAllView must be assigned here before setupChooseView, which attaches its listener
        // immediately.
        selectAllView = tempAdapter.getModel().getCheckAllImage();
        String submitText = "确认";
        setupChooseView(this.tempAdapter.getModel().getSubmit(), submitText);
    }

    @Override
    protected void doDestory(SharedContactDetailAdapter adapter) {
        super.doDestory(adapter);
        // Removes the overlay view that createPopupLayout added to the window manager.
        if (windowManager != null) {
            windowManager.removeViewImmediate(popupTextView);
        }
        if (popupTextView != null) {
            popupTextView.setVisibility(View.INVISIBLE);
        }
    }

    protected void createPopupLayout() {
        // Letter popup shown while the alphabet bar is dragged; it starts invisible.
        popupTextView = (TextView) LayoutInflater.from(this).inflate(R.layout.contact_list_hint_text, null);
        popupTextView.setVisibility(View.INVISIBLE);
        windowManager = (WindowManager) this.getSystemService(Context.WINDOW_SERVICE);
        // Wrap-content and neither focusable nor touchable, so the overlay never takes input from
        // the list beneath it; the translucent pixel format allows a see-through background.
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams(
                WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.TYPE_APPLICATION,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE |
                        WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                PixelFormat.TRANSLUCENT);
        // Added once here and removed in doDestory.
        windowManager.addView(popupTextView, layoutParams);
    }

    //顶部checkBox监听
    protected void setupChooseView(final TextView buttonSubmit, final String buttonText) {
        selectAllView.setVisibility(View.VISIBLE);
        selectAllView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Select-all toggles only when rows are bound; with an empty list a tap does
                // nothing.
                if (tempAdapter.getRowIds().size() > 0) {
                    tempAdapter.getSelectionModel().toggleSelectAll(tempAdapter.getRowIds());
                }
            }
        });
        // The selection is reset and then reseeded from the pre-selected contacts, skipping any
        // already contained, so a contact listed twice is selected once.
        tempAdapter.getSelectionModel().clear();
        if (tempAdapter.getSelectedContacts() != null) {
            for (Contact e : tempAdapter.getSelectedContacts()) {
                if (!tempAdapter.getSelectionModel().contains(e)) {
                    tempAdapter.getSelectionModel().select(e);
                }
            }
        }
        tempAdapter.getSelectionModel().setSelectionChangedListener(new SelectionModel.SelectionAdapter() {
            @Override
            public void onSelectionChanged() {

                // Recomputes whether every bound row is selected and mirrors that on the icon and
                // in the model. The submit button shows the count, so three selected contacts turn
                // the label into the button text followed by "(3)".
                boolean selectAll = tempAdapter.getSelectionModel().isSelectAll(tempAdapter.getRowIds());
                setSelectAllViewState(selectAll);
                tempAdapter.getSelectionModel().setSelectAllState(selectAll);
                if (tempAdapter.getSelectionModel().count() > 0) {
                    buttonSubmit.setText(buttonText + "" + "(" + tempAdapter.getSelectionModel().count() + ")");
                } else {
                    buttonSubmit.setText(buttonText);
                }


            }

            @Override
            public void onSelectAll() {

                // Repaints each checkbox the adapter still holds; entries whose soft references
                // were cleared are skipped.
                for (SoftReference<ImageView> each : tempAdapter.getCheckBoxes()) {
                    if (each.get() != null) {
                        each.get().setBackgroundResource(checkedView);
                        each.get().setImageResource(checkedView);
                    }
                }
                setSelectAllViewState(true);
                if (tempAdapter.getSelectionModel().count() > 0) {
                    buttonSubmit.setText(buttonText + "" + "(" + tempAdapter.getSelectionModel().count() + ")");
                } else {
                    buttonSubmit.setText(buttonText);
                }


            }

            @Override
            public void onUnSelectAll() {
                // Repaints with the unchecked drawable; the label drops its count because nothing
                // remains selected.
                for (SoftReference<ImageView> each : tempAdapter.getCheckBoxes()) {
                    if (each.get() != null) {
                        each.get().setBackgroundResource(R.drawable.ic_checkbox_unchecked);
                        each.get().setImageResource(R.drawable.ic_checkbox_unchecked);
                    }
                }
                setSelectAllViewState(false);
                buttonSubmit.setText(buttonText);
            }
        });

    }

    protected void setupItemView(final CheckboxViewArguments arguments, SharedContactDetailAdapter.MessageRecipientChooseModel model) {
        // Index 1 is the checked drawable in getCheckResourceIds ordering.
        checkedView = arguments.getCheckResourceIds()[1];
        if (this.listView != null) {
            this.listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // Rows without a Contact tag are ignored; otherwise the contact at the same
                    // position in contacts1 is opened in the detail screen.
                    if (arguments.getRowId(view) == null)
                        return;
                    Contact mContact = contacts1.get(position);
                    // Clears the pinyin info before passing the contact as an intent extra; this
                    // also changes the same object held in contacts1.
                    mContact.setPinyinInfo(null);
                    Intent intent = new Intent(SharedContactDetailActivity.this, ContactDetailActivity.class);
                    intent.putExtra("LOCAL_RECOVERY", mContact);
                    // The detail screen receives the contact under LOCAL_RECOVERY and the source
                    // code 17.
                    intent.putExtra("FROM", 17);
                    startActivity(intent);

                }
            });
        }

    }

    /**
     * Supplies per-row checkbox and row lookups plus the unchecked and checked drawables used for
     * the list.
     */
    protected interface CheckboxViewArguments {
        int[] getCheckResourceIds();

        Contact getRowId(View checkBox);

        ImageView getCheckbox(View checkBox);

        /**
         * Default implementation with fixed drawables and null for both lookups, so implementers
         * override what they need.
         */
        static class Adapter implements SharedContactDetailActivity.CheckboxViewArguments {
            @Override
            public int[] getCheckResourceIds() {
                return new int[]{R.drawable.ic_checkbox_unchecked, R.drawable.ic_checkbox_checked};
            }

            @Override
            public Contact getRowId(View checkBox) {
                return null;
            }


            @Override
            public ImageView getCheckbox(View checkBox) {
                return null;
            }
        }
    }

    protected void setSelectAllViewState(boolean selectAll) {
        // Does nothing until setupActionView has assigned selectAllView.
        if (selectAllView == null) {
            return;
        }
        if (selectAll) {
            selectAllView.setImageResource(checkedView);
        } else {
            selectAllView.setImageResource(R.drawable.ic_checkbox_unchecked);
        }
    }

    /**
     * Always false here; protected so a subclass can override it.
     */
    protected boolean isBottomNotCheck() {
        return false;
    }

    /**
     * The fetch runs as a Runner job using the link and code extras; onComplete reads the stored
     * response and binds the list.
     */
    private void bindSearchResult() {
        new Runner<ArrayList<SearchContact>>(new BackgroundJob<ArrayList<SearchContact>>() {
            private SyncResponse<GetShareProto.ShareResponse> shareResponse;

            @Override
            public ArrayList<SearchContact> run(Runner.Info info) {
                shareResponse = syncAndroidDeviceManager.getShareResponse(getIntent().getStringExtra("extra_shared_url"),
                        getIntent().getStringExtra("extra_shared_code"));
                return null;
            }

            @Override
            public void onComplete(Runner.Info info, ArrayList<SearchContact> result) {
                ContactProto.Contact contact;
                ArrayList<Contact> searchContactList = new ArrayList<>();
                // Only a body with code "0" and a non-empty contact list binds contacts. Codes "1"
                // and "3" each show their own error toast, and any other code or a null body
                // leaves the list empty without a message.
                if (shareResponse.getBody() != null) {
                    String code = shareResponse.getBody().getCode();
                    if (TextUtils.equals(code, "0")) {
                        List<ContactProto.Contact> contactList = shareResponse.getBody().getContactList();
                        if (contactList != null && contactList.size() > 0) {
                            for (int i = 0; i < contactList.size(); i++) {
                                contact = contactList.get(i);
                                searchContactList.add(contactTransformer.transform(contact));
                            }
                            // The SearchContact list returned by recoveryContact is what gets
                            // sorted, indexed and bound.
                            sortAndBindContacts(addressBookManager.recoveryContact(searchContactList));
                        }

                    } else if (TextUtils.equals(code, "1")) {
                        toastTool.showMessage("链接提取码错误，请原样复制分享链接和提取码");
                    } else if (TextUtils.equals(code, "3")) {
                        toastTool.showMessage("您访问的通讯录分享链接已失效");
                    }
                }
            }

            @Override
            public void prepare(Runner.Info info) {
            }
        }).execute();
    }


    private void sortAndBindContacts(List<SearchContact> contacts) {
        // Sorting comes first because AlphabetUpdater and the list both use positions in this
        // sorted order, so each letter's index points at its first row.
        CoreManagerFactory.getInstance().getSearchContactManager().sort(contacts);
        // The alphabet index is built only when no updater exists yet or a rebuild was flagged;
        // the list itself is rebound on every call.
        if (updater == null || isDeleteSuceesAfter) {
            isDeleteSuceesAfter = false;
            updater = new AlphabetUpdater(tempAdapter);
            updater.execute(contacts);
        }
        this.bindContactList(tempAdapter, contacts);
    }

    private void bindContactList(SharedContactDetailAdapter adapter, List<SearchContact> contacts) {
        // Replaces contacts1 so that click positions map to the newly bound rows.
        contacts1 = transContact(contacts, false);
        adapter.listViewDatabind(new ListCursor<Contact>(contacts1), preferenceKeyManager.getContactSettings().contactPhoto().get());
    }

    private List<Contact> transContact(List<SearchContact> contacts, boolean isCheck) {
        List<Contact> contacts1 = new ArrayList<Contact>();
        // Row ids are cleared and refilled alongside the list, so select-all covers exactly the
        // bound contacts.
        tempAdapter.getRowIds().clear();
        Contact c;
        for (SearchContact contact : contacts) {
            c = contact.getContactDetail();
            // Copies the name, ids, first pinyin letter and group ids from the search entry onto
            // the Contact returned by getContactDetail before adding it.
            c.setName(new Name(contact.getName()));
            c.setRawContactId(contact.getRawContactId());
            c.setContactId(contact.getContactId());
            PinyinInfo pinyinInfo = new PinyinInfo();
            pinyinInfo.setFirst(contact.getFirstPinyinCharacter());
            c.setPinyinInfo(pinyinInfo);
            // Group ids go from a collection into a Long array of the same size.
            c.setGroupIds(contact.getGroupIds().toArray(new Long[contact.getGroupIds().size()]));
            contacts1.add(c);
            tempAdapter.getRowIds().add(c);
        }
        return contacts1;
    }

    /**
     * Letters that get their own index entry; any other first character falls under "#" unless it
     * is "!".
     */
    public static final String ALPHABET = "ABCDEFGHIJKLMNOPQRSTUVWXYZ";

    /**
     * Builds, on an AsyncTask worker thread, a map from each index letter to the position of the
     * first contact with that letter, then installs it on the alphabet bar through the handler.
     */
    class AlphabetUpdater extends AsyncTask<List<SearchContact>, Object, Object> {
        /**
         * Set when any contact's first character is "!", and passed to the alphabet bar together
         * with the keys.
         */
        boolean hasFave = false;
        private SharedContactDetailAdapter adapter;

        public AlphabetUpdater(SharedContactDetailAdapter adapter) {
            this.adapter = adapter;
        }

        @Override
        protected Object doInBackground(List<SearchContact>... params) {
            List<SearchContact> contactaList = params[0];
            final Map<String, Integer> maps = new HashMap<String, Integer>();
            for (int i = 0; i < contactaList.size(); i++) {
                String firstC = "";
                // Only the first character of the pinyin string counts, upper-cased; an empty or
                // missing value leaves firstC empty, which falls under "#".
                if (StringUtils.isNotEmpty(contactaList.get(i).getFirstPinyinCharacter()))
                    firstC = String.valueOf(contactaList.get(i).getFirstPinyinCharacter().charAt(0)).toUpperCase();
                if (StringUtils.isNotBlank(firstC) && ALPHABET.contains(firstC)) {
                    // Only the first position for each key is kept, so first letters a, b, b, "!"
                    // give A→0, B→1, ★→3.
                    if (!maps.containsKey(firstC))
                        maps.put(firstC, i);
                } else if (StringUtils.equals("!", firstC)) {
                    hasFave = true;
                    if (!maps.containsKey("★"))
                        maps.put("★", i);

                } else {
                    if (!maps.containsKey("#"))
                        maps.put("#", i);

                }
            }


            // Views are updated through the handler because doInBackground runs off the main
            // thread.
            handler.post(new Runnable() {

                @Override
                public void run() {

                    adapter.getModel().getAlphabetView().setVisibility(View.VISIBLE);
                    // The keys come from a HashMap key set, so they arrive in whatever order the
                    // map yields.
                    adapter.getModel().getAlphabetView().setCandidateAlphabets(new ArrayList<String>(maps.keySet()), hasFave);
                    adapter.getModel().getAlphabetView().setAlphabetListener(new AlphabetView.AlphabetListener() {

                        @Override
                        public void onChange(String currentAlphabet) {
                            // A letter with no contacts gives -1, which updates the popup text but
                            // does not scroll.
                            int showPosition = (maps.get(currentAlphabet) == null) ? -1 : maps.get(currentAlphabet);
                            SharedContactDetailActivity.this.popupTextView.setText(String.valueOf(currentAlphabet));
                            if (popupTextView.getVisibility() == View.INVISIBLE)
                                popupTextView.setVisibility(View.VISIBLE);
                            if (showPosition != -1) {
                                adapter.getModel().getContactList().setSelection(showPosition);
                            }

                        }

                        @Override
                        public void onUp() {
                            // The popup stays visible for 1000 ms after the finger lifts, then
                            // hides if it is still showing.
                            handler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    if (popupTextView.getVisibility() == View.VISIBLE)
                                        popupTextView.setVisibility(View.INVISIBLE);
                                }
                            }, 1000);

                        }
                    });
                }
            });
            // The task result is unused; all effects happen in the posted runnable.
            return null;
        }
    }
}
