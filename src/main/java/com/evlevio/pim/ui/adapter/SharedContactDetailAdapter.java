/*
 * Drives a contact multi-select screen. doSetup sets the layout, puts its views into a
 * MessageRecipientChooseModel, and creates the checkbox list, selection model and row list.
 * listViewDatabind relies on that setup. It stores the row count, shows or hides the empty hint,
 * and rebuilds splitKeys so each group key maps to its first cursor position. It then installs a
 * fresh ContactMultiChooseAdapter. For each row, populateTopLayout reads splitKeys so a group
 * heading appears only on the first row of its group, and tapping the checkbox toggles the contact
 * in the shared selectionModel.
 */
package com.evlevio.pim.ui.adapter;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import android.os.Build;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evlevio.pim.R;
import com.evlevio.pim.core.CoreManagerFactory;
import com.evlevio.pim.core.manager.PimAccountManager;
import com.evlevio.pim.core.manager.PreferenceKeyManager;
import com.evlevio.pim.foundation.common.view.ViewAdapter;
import com.evlevio.pim.foundation.common.view.ViewModel;
import com.evlevio.pim.foundation.lang.model.Theme;
import com.evlevio.pim.foundation.lang.model.contact.Contact;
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

public class SharedContactDetailAdapter extends ViewAdapter<SharedContactDetailAdapter.MessageRecipientChooseModel> {

    public static final String CATEGORY_ALL_TEXT = "全部联系人";
    public static final String CATEGORY_STARRED_TEXT = "置顶";
    private int contactsCount = 0;
    /**
     * Maps a group key (the starred heading text, "#", or a lowercase letter) to the cursor
     * position of the first contact in that group. dispatchSplitMaps writes it and
     * populateTopLayout reads it.
     */
    private Map<String, Integer> splitKeys;
    public PimAccountManager accountManager;
    public PreferenceKeyManager preferenceKeyManager;
    /**列表项多选框的引用集合*/
    protected List<SoftReference<ImageView>> checkBoxes;

    private ContactMultiChooseAdapter contactAdapter;

    protected List<Contact> rowIds;

    /**选中联系人*/
    protected SelectionModel<Contact> selectionModel;
    
    /**
     * Raw contact ids whose rows show the checked image even when the contact is not in
     * selectionModel. It is created empty in listViewDatabind the first time that method runs.
     */
    private List<Long> positions;

    /**选中联系人列表*/
    private List<Contact> selectedContacts;
    
    /**
     * Only splitKeys is created here. checkBoxes, selectionModel and rowIds are created in
     * doSetup, so their getters return null until setup has run.
     */
    public SharedContactDetailAdapter(Activity activity,Theme theme) {
        super(activity, theme);
        splitKeys = new HashMap<String, Integer>();
    }

    @TargetApi(Build.VERSION_CODES.GINGERBREAD)
    @Override
    protected MessageRecipientChooseModel doSetup() {
        Activity activity = getActivity();
        activity.setContentView(R.layout.shared_contact_detail_activity);
        
        MessageRecipientChooseModel model = new MessageRecipientChooseModel();
        model.setHeaderView((HeaderView) activity.findViewById(R.id.header_view));
        model.setContactList((ListView) activity.findViewById(R.id.contact_listview));
        model.setCheckAllImage((ImageView) activity.findViewById(R.id.check_all));
        model.setActionView((ActionView) activity.findViewById(R.id.layout_action));
        model.setAlphabetView((AlphabetView) activity.findViewById(R.id.contact_alphabet));
        model.setNoContactListHintText((TextView) activity.findViewById(R.id.no_contact_list_hint_text));
        model.setSubmit((TextView) activity.findViewById(R.id.submit));
        model.setTopTextTime((TextView) activity.findViewById(R.id.top_sharedtime_text));
        
        /**初始化集合*/
        checkBoxes = new ArrayList<SoftReference<ImageView>>();
        // Shared by every row's click listener and by the rebinding checks, so a selection
        // survives view recycling and a new adapter.
        selectionModel = new SelectionModel<Contact>();
        rowIds = new ArrayList<Contact>();
        
        model.getContactList().setFadingEdgeLength(0);

        // Build.VERSION.SDK is a string, so it is parsed before the comparison. setOverScrollMode
        // exists only from API level 9, which is why the check is greater than 8.
        if (Integer.valueOf(Build.VERSION.SDK) > 8)
            model.getContactList().setOverScrollMode(View.OVER_SCROLL_NEVER);
        
        accountManager = CoreManagerFactory.getInstance().getAccountManager();
        preferenceKeyManager = CoreManagerFactory.getInstance().getPreferenceKeyManager();
        return model;
    }
    
    /**
     * 获取checkBoxes的集合列表
     */
    public List<SoftReference<ImageView>> getCheckBoxes() {
        return checkBoxes;
    }

    /**
     * 获取选中列表
     */
    public SelectionModel<Contact> getSelectionModel() {
        return selectionModel;
    }

    /**
     * 获取联系人列表
     */
    public List<Contact> getRowIds() {
        return rowIds;
    }

    /*
     * 获取联系人的数量
     */
    public int getContactsCount() {
        return contactsCount;
    }

    /**
     * The cursor must be a ListCursor or the cast throws ClassCastException. Each call recounts,
     * regroups and replaces the list adapter, so selection state carries over only through
     * selectionModel and positions.
     */
    public void listViewDatabind(Cursor cursor, boolean refresh) {
        ListCursor listCursor = (ListCursor) cursor;
        /*
         * 获取联系人的数量
         */
        contactsCount = cursor.getCount();

        // Created lazily and kept across rebinds. populateListItem calls contains on it, so it
        // must exist before the adapter is set.
        if (positions == null)
            positions = new ArrayList<Long>();
        
        /**
         * 分组数据
         */
        dispatchSplitMaps(cursor);
        
        /*
         * 联系人为空时显示提示文本
         */
        if (contactsCount > 0) {
            getModel().getNoContactListHintText().setVisibility(View.GONE);
        } else {
            getModel().getNoContactListHintText().setVisibility(View.VISIBLE);
        }

        // Installed only after dispatchSplitMaps has filled splitKeys, because every
        // populateListItem call looks up group headings there.
        contactAdapter = new ContactMultiChooseAdapter(getActivity(), listCursor, R.layout.contact_list_item);
        getModel().getContactList().setAdapter(contactAdapter);
    }

    /**
     * Walks the whole cursor and records the first position of each group key. The key comes from
     * the first character of the contact's pinyin first value: "!" maps to the starred text, and
     * digits or anything outside 'a'..'z' map to "#". Example: first characters '!', '!', 'a', 'A'
     * give starred=0, a=2, #=3, because uppercase 'A' is below 'a'.
     */
    private void dispatchSplitMaps(Cursor cursor) {
        ListCursor listCursor = (ListCursor) cursor;
        logger.debug("listCursor.getCount() : %d  ", listCursor.getCount());
        splitKeys.clear();
        // The cursor moves to the first row before the count check. An empty cursor skips the loop
        // and leaves splitKeys empty.
        listCursor.moveToFirst();
        if(listCursor.getCount()!=0){        
        do {
            Contact contact = (Contact) listCursor.getItem();
            char cc = contact.getPinyinInfo().getFirst().charAt(0);
            String key = cc + "";
            if (StringUtils.equals("!", key)) {
                key = CATEGORY_STARRED_TEXT;
            } else if ((cc >= '0' && cc <= '9') || cc > 'z' || cc < 'a') {
                key = "#";
            }
            // Only the first occurrence is stored, so the map holds group starts and assumes the
            // cursor is already sorted by group. cursor and listCursor are the same object, so
            // getPosition is the current row.
            if (!splitKeys.containsKey(key))
                splitKeys.put(key, cursor.getPosition());    
         
        } while (listCursor.moveToNext());}
    }

    /**
     * Binds each contact row with a checkbox whose state follows selectionModel and positions. It
     * also collects soft references to the checkboxes in the outer checkBoxes list.
     */
    private class ContactMultiChooseAdapter extends FoundationListAdapter<ContactListItemView, Contact> {

        /**
         * Adds one soft reference each time an item view is bound, so the list grows with each new
         * row view and the garbage collector can still reclaim views.
         */
        @Override
        protected void bindListItemView(ContactListItemView listItem) {
            /*
             * 多选框显现
             */
            listItem.getCheckContacts().setVisibility(View.VISIBLE);
            /**收集多选框引用*/
            checkBoxes.add(new SoftReference<ImageView>(listItem.getCheckContacts()));
        }

        public ContactMultiChooseAdapter(Activity context, Cursor cursor, int item) {
            super(context, cursor, item);
        }

        @Override
        protected Contact populateListItem(final ContactListItemView listItem, Context context,
                Cursor cursor) {

            ListCursor listCursor = (ListCursor) cursor;
            final Contact contact = (Contact) listCursor.getItem();
            populateTopLayout(listItem, contact, cursor);

            String cName = contact.getDisplayName();
            // 设置选定框的的显示和隐藏
            listItem.getCheckContacts().setVisibility(View.VISIBLE);

            // A new listener is set on every populate, so a recycled view always toggles the
            // contact it currently shows. If toggle returns true, both background and image become
            // checked; otherwise both become unchecked.
            listItem.getCheckContacts().setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    if (getSelectionModel().toggle(contact)) {
                        listItem.getCheckContacts().setBackgroundResource(R.drawable.ic_checkbox_checked);
                        listItem.getCheckContacts().setImageResource(R.drawable.ic_checkbox_checked);
                    } else {
                        listItem.getCheckContacts().setBackgroundResource(R.drawable.ic_checkbox_unchecked);
                        listItem.getCheckContacts().setImageResource(R.drawable.ic_checkbox_unchecked);
                    }

                }
            });

            // The image comes from selectionModel or the positions list of raw contact ids, while
            // the background comes from selectionModel below.
            if (selectionModel.contains(contact)
                    || positions.contains(((Contact) listCursor.getItem()).getRawContactId()))
            {
                listItem.getCheckContacts().setImageResource(R.drawable.ic_checkbox_checked);
            }
            else
            {
                listItem.getCheckContacts().setImageResource(R.drawable.ic_checkbox_unchecked);
            }
            listItem.setDisplay_name(cName);
            /**
             * 多选按钮显示控制
             */
            if (getActivity().getIntent().getBooleanExtra("extra_shared_create", false))
            {
                // When the launching intent has extra_shared_create set to true, the checkbox is
                // hidden entirely, whatever the image chosen above.
                listItem.getCheckContacts().setVisibility(View.GONE);
            }
            else
            {
                listItem.getCheckContacts().setVisibility(View.VISIBLE);
                // The background follows selectionModel only. A row checked only through positions
                // shows the checked image over an unchecked background.
                listItem.getCheckContacts().setBackgroundResource(
                        selectionModel.contains(contact) ? R.drawable.ic_checkbox_checked
                                : R.drawable.ic_checkbox_unchecked);
            }
            // Tags the row view with its Contact so code holding only the view can recover the
            // contact.
            listItem.getView().setTag(contact);
            return contact;
        }

    }
    
    /**
     * Recomputes the same key as dispatchSplitMaps but keeps "!" and swaps in the starred text at
     * lookup. A heading is set only when this row's position equals the group's first position;
     * otherwise it is cleared so recycled views show no stale heading. With starred=0, a=2, #=3,
     * row 0 shows the starred text, row 1 shows none, row 2 shows "A" and row 3 shows "#".
     */
    private void populateTopLayout(ContactListItemView view, Contact contact, Cursor cursor) {

        char cc = contact.getPinyinInfo().getFirst().charAt(0);
        String key = cc + "";
        if (StringUtils.equals("!", key)) {
        	key = "!";
        } else if ((cc >= '0' && cc <= '9') || cc > 'z' || cc < 'a') {
            key = "#";
        }
	
        // 置顶联系人在分组表中以置顶文字为键
        if (StringUtils.equals("!", key)) {
            if (splitKeys.get(CATEGORY_STARRED_TEXT) == cursor.getPosition()) {
                if (cursor.getPosition() == 0) {
                    // Only the row at position 0 hides the line above its heading.
                    view.showTopTextLine(false);
                }
                view.setTopText(CATEGORY_STARRED_TEXT);
            } else {
                view.setTopText("");
            }
        } else {
            if (splitKeys.get(key) == cursor.getPosition()) {
                if (cursor.getPosition() == 0) {
                    view.showTopTextLine(false);
                }
                view.setTopText(key.toUpperCase());
            } else {
                view.setTopText("");
            }
        }
    }
    	
    /**
     * Holds the views that doSetup looks up by id, for the adapter to read through getModel.
     */
    public static class MessageRecipientChooseModel extends ViewModel {
        private HeaderView headerView;

        private RelativeLayout groupChooseLayout;

        private ListView contactList;

        private ActionView actionView;

        private AlphabetView alphabetView;
        
        private ImageView checkAllImage;
        
        private TextView noContactListHintText;
        
        private TextView submit;

        private TextView topTextTime;

   
        
        
        public TextView getSubmit() {
            return submit;
        }

        public void setSubmit(TextView submit) {
            this.submit = submit;
        }

        
        public void setCheckAllImage(ImageView checkAllImage) {
        	this.checkAllImage = checkAllImage;
        }
        public ImageView getCheckAllImage() {
        	return checkAllImage;
        }

        public HeaderView getHeaderView() {
            return headerView;
        }

        public void setHeaderView(HeaderView headerView) {
            this.headerView = headerView;
        }

        public ListView getContactList() {
            return contactList;
        }

        public void setContactList(ListView contactList) {
            this.contactList = contactList;
        }

        public ActionView getActionView() {
            return actionView;
        }

        public void setActionView(ActionView actionView) {
            this.actionView = actionView;
        }

        public AlphabetView getAlphabetView() {
            return alphabetView;
        }

        public void setAlphabetView(AlphabetView alphabetView) {
            this.alphabetView = alphabetView;
        }
        
        public TextView getNoContactListHintText() {
            return noContactListHintText;
        }

        public void setNoContactListHintText(TextView noContactListHintText) {
            this.noContactListHintText = noContactListHintText;
        }

		public void setTopTextTime(TextView topTextTime) {
			this.topTextTime = topTextTime;
		}

		public TextView getTopTextTime() {
			return topTextTime;
		}

        

    }

	/**
	 * Kept apart from selectionModel. It is only stored and returned here.
	 */
	public List<Contact> getSelectedContacts() {
		return selectedContacts;
	}

	public void setSelectedContacts(List<Contact> selectedContacts) {
		this.selectedContacts = selectedContacts;
	}

}
