/*
 * Builds the screen for choosing message recipients from contacts. doSetup inflates the layout,
 * gathers its widgets into a MessageRecipientChooseModel and creates empty selection lists.
 * listViewDatabind then takes a contact cursor that must be a ListCursor, records where each
 * alphabet section starts in splitKeys, and installs a ContactMultiChooseAdapter. Each row that
 * adapter draws gets a section header from populateTopLayout, a checkbox drawn from positions and
 * selectionModel, and an avatar that loadContactPhoto loads on a background Runner. doSetup must
 * run before any bind, because the row code reads the lists it creates.
 */
package com.evlevio.pim.ui.adapter.message;

import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.os.Build;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evlevio.pim.R;
import com.evlevio.pim.core.CoreManagerFactory;
import com.evlevio.pim.core.manager.PhotoManager;
import com.evlevio.pim.core.manager.PimAccountManager;
import com.evlevio.pim.core.manager.PreferenceKeyManager;
import com.evlevio.pim.core.threadpool.BackgroundJob;
import com.evlevio.pim.core.threadpool.model.Runner;
import com.evlevio.pim.foundation.common.view.ViewAdapter;
import com.evlevio.pim.foundation.common.view.ViewModel;
import com.evlevio.pim.foundation.lang.model.Theme;
import com.evlevio.pim.foundation.lang.model.contact.Contact;
import com.evlevio.pim.foundation.lang.sqlite.CursorUtils;
import com.evlevio.pim.foundation.lang.sqlite.ListCursor;
import com.evlevio.pim.foundation.lang.ui.FoundationListAdapter;
import com.evlevio.pim.foundation.lang.utils.StringUtils;
import com.evlevio.pim.ui.view.ActionView;
import com.evlevio.pim.ui.view.AlphabetView;
import com.evlevio.pim.ui.view.ContactListItemView;
import com.evlevio.pim.ui.view.HeaderView;
import com.evlevio.pim.ui.view.SelectionModel;

import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MessageRecipientChooseViewAdapter extends ViewAdapter<MessageRecipientChooseViewAdapter.MessageRecipientChooseModel> {

    /**
     * Section key and header text for rows whose first pinyin character is '!'. dispatchSplitMaps
     * stores the key under this text and populateTopLayout looks it up with the same text.
     */
    public static final String CATEGORY_STARRED_TEXT = "置顶";
    
    public static final String CATEGORY_ALL_TEXT = "全部联系人";
    
    /**
     * Replaced by a new adapter on every listViewDatabind call.
     */
    private ContactMultiChooseAdapter contactAdapter;
    
    /**
     * Raw contact IDs that draw as checked, together with selectionModel. It is created empty on
     * the first bind and then kept across later binds.
     */
    private List<Long> positions;
    
    /**
     * Row count of the most recently bound cursor; 0 until the first bind.
     */
    private int contactsCount = 0;
    
    /**
     * Both manager fields stay null until doSetup fetches them from CoreManagerFactory.
     */
    public PimAccountManager accountManager;
    
    public PreferenceKeyManager preferenceKeyManager;
    
    // 联系人ID，用于全选
    protected List<Long> rowIds;

    // 选中的联系人ID 
    protected SelectionModel<Long> selectionModel;
    
    // 点击checkbox使用，由于全选和反选的操作
    protected List<SoftReference<ImageView>> checkBoxes;
    
    /**
     * Only read and written through its getter and setter in this class.
     */
    private List<Contact> selectedContacts;
    
    /**
     * Maps a section key to the cursor position of that section's first row. A key is "#", a
     * single lowercase letter, or CATEGORY_STARRED_TEXT. It is rebuilt on each bind, and
     * populateTopLayout uses it so that a header appears only on that first row.
     */
    private Map<String, Integer> splitKeys = new HashMap<String, Integer>();
    
    public MessageRecipientChooseViewAdapter(Activity activity, Theme theme) {
        super(activity, theme);
    }

    /**
     * Holds the widgets that doSetup finds in the layout; its members are plain accessors with no
     * logic.
     */
    public static class MessageRecipientChooseModel extends ViewModel {

        public TextView getSubmit() {
            return submit;
        }

        public void setSubmit(TextView submit) {
            this.submit = submit;
        }

        private ImageView checkAllImage;

        private HeaderView headerView;

        private RelativeLayout groupChooseLayout;

        private ListView contactList;

        private ActionView actionView;

        private AlphabetView alphabetView;
        
        private TextView noContactListHintText;
        
        private TextView submit;

        public void setCheckAllImage(ImageView checkAllImage) {
            this.checkAllImage = checkAllImage;
        }

        public ImageView getCheckAllImage() {
            return checkAllImage;
        }

        /**
         * @return the headerView
         */
        public HeaderView getHeaderView() {
            return headerView;
        }

        /**
         * @param changeHeader
         *            the headerView to set
         */
        public void setHeaderView(HeaderView changeHeader) {
            this.headerView = changeHeader;
        }

        /**
         * @return the groupChooseLayout
         */
        public RelativeLayout getGroupChooseLayout() {
            return groupChooseLayout;
        }

        /**
         * @param groupChooseLayout
         *            the groupChooseLayout to set
         */
        public void setGroupChooseLayout(RelativeLayout groupChooseLayout) {
            this.groupChooseLayout = groupChooseLayout;
        }

        /**
         * @return the contactList
         */
        public ListView getContactList() {
            return contactList;
        }

        /**
         * @param contactList
         *            the contactList to set
         */
        public void setContactList(ListView contactList) {
            this.contactList = contactList;
        }

        /**
         * @return the actionView
         */
        public ActionView getActionView() {
            return actionView;
        }

        /**
         * @param actionView
         *            the actionView to set
         */
        public void setActionView(ActionView actionView) {
            this.actionView = actionView;
        }

        /**
         * @return the alphabetView
         */
        public AlphabetView getAlphabetView() {
            return alphabetView;
        }

        /**
         * @param alphabetView
         *            the alphabetView to set
         */
        public void setAlphabetView(AlphabetView alphabetView) {
            this.alphabetView = alphabetView;
        }

        /**
         * @return the noContactListHintText
         */
        public TextView getNoContactListHintText() {
            return noContactListHintText;
        }

        /**
         * @param noContactListHintText the noContactListHintText to set
         */
        public void setNoContactListHintText(TextView noContactListHintText) {
            this.noContactListHintText = noContactListHintText;
        }
    }

    /**
     * Besides building the model, this replaces checkBoxes, selectionModel and rowIds with new
     * empty lists, so calling it again discards any earlier selection.
     */
    @Override
    protected MessageRecipientChooseModel doSetup() {
        final Activity activity = getActivity();
        activity.setContentView(R.layout.msg_new_recipient_choose);
        MessageRecipientChooseModel model = new MessageRecipientChooseModel();
        model.setHeaderView((HeaderView)activity.findViewById(R.id.header_view));
        model.setGroupChooseLayout((RelativeLayout)activity.findViewById(R.id.contact_group_choose));
        model.setContactList((ListView)activity.findViewById(R.id.contact_listview));
        model.setCheckAllImage((ImageView)activity.findViewById(R.id.check_all));
        model.setActionView((ActionView)activity.findViewById(R.id.layout_action));
        model.setAlphabetView((AlphabetView)activity.findViewById(R.id.contact_alphabet));
        model.setNoContactListHintText((TextView)activity.findViewById(R.id.no_contact_list_hint_text));
        model.setSubmit((TextView)activity.findViewById(R.id.submit));
        checkBoxes = new ArrayList<SoftReference<ImageView>>();
        selectionModel = new SelectionModel<Long>();
        rowIds = new ArrayList<Long>();
        // A zero length removes the faded shadow at the top and bottom edges of the list.
        model.getContactList().setFadingEdgeLength(0);
        // Build.VERSION.SDK is a string, so it is parsed before the comparison. setOverScrollMode
        // only exists from API level 9, and the guard keeps older platforms from calling it.
        if (Integer.valueOf(android.os.Build.VERSION.SDK) > 8) {
            model.getContactList().setOverScrollMode(View.OVER_SCROLL_NEVER);
        }
        accountManager = CoreManagerFactory.getInstance().getAccountManager();
        preferenceKeyManager = CoreManagerFactory.getInstance().getPreferenceKeyManager();
        return model;
    }
    
    /**
     * These getters return the live lists, so callers that change them also change what later rows
     * read.
     */
    public List<SoftReference<ImageView>> getCheckBoxes() {
        return checkBoxes;
    }

    public SelectionModel<Long> getSelectionModel() {
        return selectionModel;
    }

    public List<Long> getRowIds() {
        return rowIds;
    }
    
    public int getContactsCount() {
        return contactsCount;
    }

    /**
     * Casts the cursor to ListCursor, so any other cursor type fails with a ClassCastException.
     * The count stored here drives the empty-list hint below.
     */
    public void listViewDatabind(Cursor data, boolean memberConfirm) {
        ListCursor listCursor = (ListCursor)data;
        contactsCount = data.getCount();
        if (positions == null) {
            positions = new ArrayList<Long>();
        }
        
        // This has to run before the adapter is created, because populateTopLayout reads splitKeys
        // while rows are drawn.
        dispatchSplitMaps(data);
        
        if (contactsCount > 0) {
            getModel().getNoContactListHintText().setVisibility(View.GONE);
        } else {
            getModel().getNoContactListHintText().setVisibility(View.VISIBLE);
        }
        
        contactAdapter = new ContactMultiChooseAdapter(getActivity(), listCursor, R.layout.contact_list_item);
        getModel().getContactList().setAdapter(contactAdapter);
    }
    
    /**
     * Walks every row once and records the position of the first row for each section key. For
     * example, first pinyin characters "!", "!", "a", "b", "3" at positions 0 to 4 give
     * CATEGORY_STARRED_TEXT→0, a→2, b→3 and #→4. The walk leaves the cursor past its last row.
     */
    private void dispatchSplitMaps(Cursor data) {

        ListCursor listCursor = (ListCursor)data;

        logger.debug("listCursor.getCount() : %d  ", listCursor.getCount());
        // Cleared before the empty check, so an empty cursor leaves no stale sections behind.
        splitKeys.clear();
        listCursor.moveToFirst();
        if (listCursor.getCount() == 0) {
            return;
        }
        do {
            Contact contact = (Contact)listCursor.getItem();
            // Needs a first-pinyin string of at least one character, or charAt(0) throws.
            char firstPinyinChar = contact.getPinyinInfo().getFirst().charAt(0);
            /*
             * 获取字母index
             */
            String index = firstPinyinChar + "";
            if (StringUtils.equals("!", index)) {
                index = (CATEGORY_STARRED_TEXT);
            } else {
                // Digits and any character outside 'a' to 'z', uppercase letters included, are
                // grouped under "#".
                if ((firstPinyinChar >= '0' && firstPinyinChar <= '9') || firstPinyinChar > ('z') || firstPinyinChar < ('a')) {
                    index = "#";
                }
            }
            // Only the first row of each key is stored; later rows with the same key leave the
            // position unchanged.
            if (!splitKeys.containsKey(index)) {
                // data and listCursor are the same object, so this is the position of the current
                // row.
                splitKeys.put(index, data.getPosition());
            }
        } while (listCursor.moveToNext());
    }
    
    /**
     * 联系人多选用到的Adapter
     */
    private class ContactMultiChooseAdapter extends FoundationListAdapter<ContactListItemView, Long> {

        public ContactMultiChooseAdapter(Activity activity, Cursor cusror, int layoutID) {
            super(activity, cusror, layoutID);
        }

        /**
         * 绑定复选框
         */
        @Override
        protected void bindListItemView(ContactListItemView view) {
            // Holds each checkbox through a SoftReference, so item views the list drops can still
            // be garbage collected. Anyone walking checkBoxes must expect cleared references.
            view.getCheckContacts().setVisibility(View.VISIBLE);
            checkBoxes.add(new SoftReference<ImageView>(view.getCheckContacts()));
        }

        /**
         * Draws one contact row and returns that row's "_id" column as its item key.
         */
        @Override
        protected Long populateListItem(final ContactListItemView listItem, Context context, Cursor data) {
            ListCursor listCursor = (ListCursor)data;
                final Contact contact = (Contact)listCursor.getItem();

                // The header is written first, using the cursor's current position.
                populateTopLayout(listItem, contact, data);

                String rowIdName = contact.getDisplayName();
                // The image shows as checked if the contact's raw ID is in either positions or
                // selectionModel.
                if (positions.contains(((Contact)listCursor.getItem()).getRawContactId()) || selectionModel.contains(contact.getRawContactId())) {
                    listItem.getCheckContacts().setImageResource(R.drawable.ic_checkbox_checked);
                    listItem.getCheckContacts().setVisibility(View.VISIBLE);
                } else {
                    listItem.getCheckContacts().setImageResource(R.drawable.ic_checkbox_unchecked);
                    listItem.getCheckContacts().setVisibility(View.VISIBLE);
                }
                listItem.setDisplay_name(rowIdName);
                // Contacts with a raw ID of zero or less keep their layout space but hide the
                // checkbox. This overrides the VISIBLE set just above.
                listItem.getCheckContacts().setVisibility(
                        contact.getRawContactId() > 0 ? View.VISIBLE : View.INVISIBLE);
                // The background comes from selectionModel, while the image above comes from
                // positions or selectionModel, so both sets affect what the checkbox shows.
                listItem.getCheckContacts().setBackgroundResource(
                        selectionModel.contains(contact.getRawContactId()) ? R.drawable.ic_checkbox_checked
                                : R.drawable.ic_checkbox_unchecked);
                // Tags the row with its Contact so that code holding the row view can get the
                // contact back.
                listItem.getView().setTag(contact);
                loadContactPhoto(listItem, contact);
            return CursorUtils.getLong(data, "_id");
        }

    }
    
    /**
     * Shows the default avatar at once, then loads the real photo on a Runner. The avatar view is
     * tagged with the contact, and the posted update only applies when the tag is still that same
     * object. If the row is reused for contact B before A's photo arrives, the tag no longer
     * matches A, so A's bitmap is dropped and the row is not overwritten.
     */
    private void loadContactPhoto(final ContactListItemView listItem, final Contact contact) {
        listItem.setAvatar(R.drawable.icon_default_avartar);
        Runner runner = new Runner(new BackgroundJob() {

            // Written by run and read later in the posted Runnable; it stays null if the load
            // fails.
            private Bitmap bitmap = null;

            @Override
            public Object run(Runner.Info info) {
                PhotoManager photoManager = CoreManagerFactory.getInstance().getPhotoManager();
                try {
                    bitmap = photoManager.loadPhtoByContactRawId(contact.getRawContactId());
                }catch (Exception e) {
                    e.printStackTrace();
                }
                return null;
            }

            @Override
            public void onComplete(Runner.Info info, Object data) {
                // The image view is changed inside a Runnable posted to handler rather than
                // directly in onComplete.
                handler.post(new Runnable() {

                    @Override
                    public void run() {
                        // Compares by reference (==), so only the exact Contact object tagged for
                        // this load counts as a match.
                        if (bitmap != null && listItem.getIv_avatar().getTag() == contact) {
                            listItem.getIv_avatar().setAvatar(bitmap);
                            listItem.getIv_avatar().invalidate();
                        }
                    }
                });
                
            }

            @Override
            public void prepare(Runner.Info info) {
            }
        });
        runner.execute();
        listItem.getIv_avatar().setVisibility(View.VISIBLE);
        // This tag is the value the posted Runnable checks before it sets the bitmap.
        listItem.getIv_avatar().setTag(contact);
    }

    /**
     * Works out the row's section key with the same character rules as dispatchSplitMaps, except
     * that '!' stays "!" and is then looked up under CATEGORY_STARRED_TEXT. A row shows header
     * text only when its position equals the stored first position, and on position 0 it also
     * hides the top line. For example, with a→2, the row at position 2 shows "A" and a later 'a'
     * row at position 3 shows "".
     */
    private void populateTopLayout(ContactListItemView listItem, Contact contact, Cursor data) {
        char firstPinyinChar = contact.getPinyinInfo().getFirst().charAt(0);
        String index = firstPinyinChar + "";
        if (StringUtils.equals("!", index)) {
            index = "!";
        } else {
            if ((firstPinyinChar >= '0' && firstPinyinChar <= '9') || firstPinyinChar > ('z') || firstPinyinChar < ('a')) {
                index = "#";
            }
        }
        if (StringUtils.equals("!", index)) {
            // 置顶标题 只显示一次
            if (splitKeys.get(MessageRecipientChooseViewAdapter.CATEGORY_STARRED_TEXT) == data.getPosition()) {
                if (data.getPosition() == 0) {
                    listItem.showTopTextLine(false);
                }
                listItem.setTopText(MessageRecipientChooseViewAdapter.CATEGORY_STARRED_TEXT);
            } else {
                listItem.setTopText("");
            }
        } else {
            // 联系人只显示首字母一次
            if (splitKeys.get(index) == data.getPosition()) {
                if (data.getPosition() == 0) {
                    listItem.showTopTextLine(false);
                }
                // Letter headers are shown in uppercase; "#" is unchanged.
                listItem.setTopText(index.toUpperCase());
            } else {
                listItem.setTopText("");
            }
        }
    }

    /**
     * @return the selectedContacts
     */
    public List<Contact> getSelectedContacts() {
        return selectedContacts;
    }

    /**
     * @param selectedContacts the selectedContacts to set
     */
    public void setSelectedContacts(List<Contact> selectedContacts) {
        this.selectedContacts = selectedContacts;
    }

}
