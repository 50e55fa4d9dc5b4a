/*
 * Binds a contact-picking screen: it inflates the layout, stores its widgets in a
 * ContactRecycledViewModel and reads the launch options from the starting intent. listViewDatabind
 * takes a ListCursor of Contact items. It first indexes where each alphabet section starts, then
 * shows or hides the empty-state views and attaches a fresh row adapter. Each row's section header
 * and checkbox depend on splitKeys, positions and selectionModel, so the index must be rebuilt
 * before rows are drawn. doSetup must run before any binding, because it creates the selection
 * state.
 */
package com.evlevio.pim.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.evlevio.pim.R;
import com.evlevio.pim.foundation.common.view.ViewAdapter;
import com.evlevio.pim.foundation.common.view.ViewModel;
import com.evlevio.pim.foundation.lang.model.Theme;
import com.evlevio.pim.foundation.lang.model.contact.Contact;
import com.evlevio.pim.foundation.lang.sqlite.CursorUtils;
import com.evlevio.pim.foundation.lang.sqlite.ListCursor;
import com.evlevio.pim.foundation.lang.ui.FoundationListAdapter;
import com.evlevio.pim.foundation.lang.utils.StringUtils;
import com.evlevio.pim.ui.view.AlphabetView;
import com.evlevio.pim.ui.view.ContactListItemView;
import com.evlevio.pim.ui.view.HeaderView;
import com.evlevio.pim.ui.view.SearchViewRecycled;
import com.evlevio.pim.ui.view.SelectionModel;

import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ContactRecycledViewAdapter extends ViewAdapter<ContactRecycledViewAdapter.ContactRecycledViewModel> {
	
	/**
	 * Maps a section key (a lowercase letter, "#" or CATEGORY_STARRED_TEXT) to the cursor position
	 * of the first contact in that section; dispatchSplitMaps rebuilds it on every bind.
	 */
	private Map<String,Integer> splitKeys = new HashMap<String,Integer>();
	private int contactsCount = 0;
	/**
	 * Position the list scrolls back to after each rebind; callers set it before calling
	 * listViewDatabind.
	 */
	public int currentListIndex = 0;
	/**
	 * Header text for the section built from contacts whose pinyin starts with "!"; it is also
	 * used as that section's key in splitKeys.
	 */
	public static final String CATEGORY_STARRED_TEXT = "置顶";
    
    protected List<SoftReference<ImageView>> checkBoxes;
    protected SelectionModel<Long> selectionModel;
    protected List<Long> rowIds;
    
    /**
     * Raw contact ids that show as checked alongside selectionModel; created lazily by the first
     * listViewDatabind.
     */
    private List<Long> positions;
    private String sendNumber = "";
    private boolean isSearch = false;
    private List<Contact> selectedContacts;

	private boolean isSendVCard;
	private boolean isSelectContact;
	private int formExtra;
	private boolean isBlackSingleChoose = false;
    private boolean isWhiteSingleChoose = false;
	
	private ContactRecycledAdapter contactAdapter;
	private String callogNum;
	
    public ContactRecycledViewAdapter(Activity activity, Theme theme) {
        super(activity, theme);
    }

    @Override
    protected ContactRecycledViewModel doSetup() {
        Activity activity = getActivity();
        activity.setContentView(R.layout.contact_recycled_activity);
        ContactRecycledViewModel model = new ContactRecycledViewModel();

        model.setHeaderView((HeaderView) activity.findViewById(R.id.header_view));
        model.setAlphabetView((AlphabetView) activity.findViewById(R.id.contact_alphabet));
        model.setContactList((ListView) activity.findViewById(R.id.contact_recycled_listview));
        model.setNoContactListHintText((TextView) activity.findViewById(R.id.no_contact_recycled_list_hint_text));
        model.setDelete((TextView) activity.findViewById(R.id.delete));
        model.setSubmit((TextView) activity.findViewById(R.id.submit));
        model.setSearchView((SearchViewRecycled) activity.findViewById(R.id.layout_search_bar));
        model.setNoSearchContactLayout((LinearLayout) activity.findViewById(R.id.no_search_contact_layout));
        model.setAllContentLayout((LinearLayout) activity.findViewById(R.id.contact_list_linear));
        
        sendNumber = getActivity().getIntent().getStringExtra("phone");
		isSendVCard =getActivity().getIntent().getBooleanExtra("extra_send_vcard", false);
		isSelectContact=getActivity().getIntent().getBooleanExtra("single_choose", false);
		formExtra = getActivity().getIntent().getIntExtra("FROM", 0);
		isBlackSingleChoose = getActivity().getIntent().getBooleanExtra("black_single_choose", false);
        isWhiteSingleChoose = getActivity().getIntent().getBooleanExtra("white_single_choose", false);
		callogNum=getActivity().getIntent().getStringExtra("NUMBER");
        checkBoxes = new ArrayList<SoftReference<ImageView>>();
        selectionModel = new SelectionModel<Long>();
        rowIds =new ArrayList<Long>();
        return model;
    }
    
    public List<SoftReference<ImageView>> getCheckBoxes() {
    	
        return checkBoxes;
    }

    public SelectionModel<Long> getSelectionModel() {
        return selectionModel;
    }
    public List<Long> getRowIds() {
    	
    	return rowIds;
    }


	public List<Contact> getSelectedContacts() {
		return selectedContacts;
	}



	public void setSelectedContacts(List<Contact> selectedContacts) {
		this.selectedContacts = selectedContacts;
	}

    /**
     * Rebinds the whole list from a ListCursor; the cast fails for any other Cursor type. It
     * rebuilds splitKeys first, because the new adapter's rows read it in populateTopLayout.
     */
    public void listViewDatabind(Cursor c, boolean refresh) {
    	
		final Cursor cursor = c;
		ListCursor listCursor = (ListCursor) cursor;
		contactsCount = cursor.getCount();
		if(positions == null) {
			positions = new ArrayList<Long>();
		}
		// Leaves the cursor moved past its last row; the adapter repositions it for each row it
		// draws.
		dispatchSplitMaps(cursor);
		// This hint is set on the calling thread, while the search-related views below are posted
		// to the UI thread.
		if(contactsCount>0){
			getModel().getNoContactListHintText().setVisibility(View.GONE);
		}else{
			getModel().getNoContactListHintText().setVisibility(View.VISIBLE);
		}
		getActivity().runOnUiThread(new Runnable() {
            
            @Override
            public void run() {
                // In search mode the alphabet index is hidden and the content layout forced
                // visible; in both modes the no-result layout shows only for an empty cursor.
                if(isSearch()){
                    getModel().getAllContentLayout().setVisibility(View.VISIBLE);
                    getModel().getAlphabetView().setVisibility(View.GONE);
                    if(cursor.getCount() == 0){
                        getModel().getNoSearchContactLayout().setVisibility(View.VISIBLE);
                    }else{
                        getModel().getNoSearchContactLayout().setVisibility(View.GONE);
                    }
                }else{
                    if(cursor.getCount() == 0){
                        getModel().getNoSearchContactLayout().setVisibility(View.VISIBLE);
                    }else{
                        getModel().getNoSearchContactLayout().setVisibility(View.GONE);
                    }
                }
            }
        });
		
		// A new adapter is created on every bind instead of swapping the cursor, so scroll state
		// is restored by hand just below.
		contactAdapter = new ContactRecycledAdapter(getActivity(), listCursor, R.layout.contact_list_item);
		getModel().getContactList().setAdapter(contactAdapter);
		getModel().getContactList().setDivider(null);
		// Uses the pixel offset of the first visible child from the previous layout, or 0 when the
		// list has no children, so the row at currentListIndex keeps its on-screen offset.
		View topView = getModel().getContactList().getChildAt(0);
		int top = topView == null ? 0 : topView.getTop();
		getModel().getContactList().setSelectionFromTop(currentListIndex,top);
    }

	public boolean isSelectContact() {
		return isSelectContact;
	}


	public int formExtra() {
		return formExtra;
	}


	public boolean isSendVCard() {
		return isSendVCard;
	}

	public String getSendNumber() {
		return sendNumber;
	}

	
	public boolean isBlackSingleChoose() {
		return isBlackSingleChoose;
	}
    
	public boolean isWhiteSingleChoose() {
        return isWhiteSingleChoose;
    }
    public String getCallogNum() {
    	
		return callogNum;
	}
    
    /**
     * Row adapter that fills each ContactListItemView from the Contact at the cursor's current
     * position, keyed by the cursor's "_id" column.
     */
    private class ContactRecycledAdapter extends FoundationListAdapter<ContactListItemView, Long> {

        public ContactRecycledAdapter(Activity activity, Cursor c, int resId) {
            super(activity, c, resId);
        }

        @Override
        protected Long populateListItem(ContactListItemView view, Context context, final Cursor cursor) {
            ListCursor listCursor = (ListCursor) cursor;
            Contact contact = ((Contact) (listCursor.getItem()));
            populateTopLayout(view, contact, cursor);
            String displayName = contact.getDisplayName();
            // Checkbox state comes from either positions or selectionModel holding the raw contact
            // id. The visibility set here is overridden further down.
            view.getCheckContacts().setVisibility(View.VISIBLE);

            if(positions.contains(((Contact) (listCursor.getItem())).getRawContactId()) || selectionModel.contains(contact.getRawContactId())) {
                view.getCheckContacts().setImageResource(R.drawable.ic_checkbox_checked);
            } else {
                view.getCheckContacts().setImageResource(R.drawable.ic_checkbox_unchecked);
            }
           
            view.setDisplay_name(displayName);
            // Rows without a positive raw contact id keep their space but hide the checkbox, so
            // they cannot be shown as selectable.
            view.getCheckContacts().setVisibility(contact.getRawContactId() <= 0 ? View.INVISIBLE : View.VISIBLE);
            // The background is driven by selectionModel alone, unlike the image above, which also
            // honours positions.
            view.getCheckContacts().setBackgroundResource(selectionModel.contains(contact.getRawContactId()) ? R.drawable.ic_checkbox_checked : R.drawable.ic_checkbox_unchecked);
            view.getView().setTag(contact);
            return CursorUtils.getLong(cursor, "_id");
        }

    }
    
    public void setSearch(boolean isSearch) {
        this.isSearch = isSearch;
    }
    
    public boolean isSearch() {
    	
        return isSearch;
    }

    /**
     * Shows a section header only on the first row of its section, by comparing the row's cursor
     * position with the start stored in splitKeys. It classifies the first pinyin character the
     * same way dispatchSplitMaps does, with "!" read as the starred section. Only 'a' to 'z' get
     * their own letter; digits, uppercase letters and any other character fall under "#". The
     * lookup relies on splitKeys having been built from the same cursor.
     */
    private void populateTopLayout(ContactListItemView view, Contact contact, Cursor cursor) {
        char firstChar = contact.getPinyinInfo().getFirst().charAt(0);
        String firstStr = "" + firstChar;
        if (StringUtils.equals("!", firstStr)) {
            firstStr = "!";
        } else if ((firstChar >= '0' && firstChar <= '9') || (firstChar > 'z' || firstChar < 'a')) {
            firstStr = "#";
        }
        if (StringUtils.equals("!", firstStr)) {
            if (splitKeys.get(CATEGORY_STARRED_TEXT) == cursor.getPosition()) {

                view.setTopText(CATEGORY_STARRED_TEXT);

            } else {
                view.setTopText("");
            }
        } else {
            if (splitKeys.get(firstStr) == cursor.getPosition()) {
                // The key is lowercase, so the header shows it uppercased, e.g. "b" becomes "B".
                view.setTopText(firstStr.toUpperCase());

            } else {
                view.setTopText("");
            }
        }
        
    }
    
    
	// Records, for each section key, the cursor position of its first contact.
	private void dispatchSplitMaps(Cursor cursor) {
		ListCursor listCursor = (ListCursor) cursor;
		logger.debug("listCursor.getCount() : %d  ",listCursor.getCount());
		splitKeys.clear();
		listCursor.moveToFirst();
		// Guards the do-while, which would otherwise read an item before checking that any row
		// exists.
		if (listCursor.getCount() != 0) {
			
			do{
				char firstChar = ((Contact) (listCursor.getItem())).getPinyinInfo().getFirst().charAt(0);
				String firstStr = "" + firstChar;
				if (StringUtils.equals("!", firstStr)) {
					firstStr = CATEGORY_STARRED_TEXT;
				} else if ((firstChar >= '0' && firstChar <= '9') || (firstChar > 'z' || firstChar < 'a')) {
					firstStr = "#";
				}
				
				if(!splitKeys.containsKey(firstStr)){
					// cursor and listCursor are the same object, so this is the position of the
					// current item.
					splitKeys.put(firstStr, cursor.getPosition());
	
				}
			}while (listCursor.moveToNext());
		}
	}

    /**
     * Holds references to the widgets found in doSetup; the adapter reads them through getModel()
     * while binding.
     */
    public class ContactRecycledViewModel extends ViewModel {
        private HeaderView headerView;
        private AlphabetView alphabetView;
        private ListView contactList;
        private TextView noContactListHintText;
        private TextView delete;
        private TextView submit;
        private SearchViewRecycled searchView;
        private LinearLayout noSearchContactLayout;
        private LinearLayout allContentLayout;
        public void setHeaderView(HeaderView headerView) {
            this.headerView = headerView;
        }

        public HeaderView getHeaderView() {
            return headerView;
        }

        public AlphabetView getAlphabetView() {
            return alphabetView;
        }

        public void setAlphabetView(AlphabetView alphabetView) {
            this.alphabetView = alphabetView;
        }
        
        public ListView getContactList() {
        	
        	return contactList;
        }
        
        public void setContactList(ListView contactList) {
        	
        	this.contactList = contactList;
        }

        public TextView getNoContactListHintText() {
        	
            return noContactListHintText;
        }

        public void setNoContactListHintText(TextView noContactListHintText) {
            this.noContactListHintText = noContactListHintText;
        }

        public TextView getDelete() {
        
            return delete;
        }

        public void setDelete(TextView delete) {
            this.delete = delete;
        }

        public TextView getSubmit() {
            return submit;
        }

        public void setSubmit(TextView submit) {
            this.submit = submit;
        }

        public SearchViewRecycled getSearchView() {
        	
			return searchView;
		}
		public void setSearchView(SearchViewRecycled searchView) {
			
			this.searchView = searchView;
		}


        public LinearLayout getNoSearchContactLayout() {
            return noSearchContactLayout;
        }

        public void setNoSearchContactLayout(LinearLayout noSearchContactLayout) {
            this.noSearchContactLayout = noSearchContactLayout;
        }

        public LinearLayout getAllContentLayout() {
            return allContentLayout;
        }

        public void setAllContentLayout(LinearLayout allContentLayout) {
            this.allContentLayout = allContentLayout;
        }
    }
}
