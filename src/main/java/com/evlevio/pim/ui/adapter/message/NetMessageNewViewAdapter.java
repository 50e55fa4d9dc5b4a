/*
 * Builds the new-message screen and binds contact search results to it. doSetup inflates the
 * layout, finds each widget and stores it in a NetMessageNewModel, which the rest of the class
 * reads through getModel(). listViewDatabind attaches a row adapter to the model's search list.
 * Each row shows a contact's name and one phone number matched against the text typed in the
 * address view. Clicking a row adds that contact and number as a recipient, or shows a toast when
 * there is no number; either way the search panel is swapped back for the message area.
 */
package com.evlevio.pim.ui.adapter.message;

import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.evlevio.pim.R;
import com.evlevio.pim.foundation.common.view.ViewAdapter;
import com.evlevio.pim.foundation.common.view.ViewModel;
import com.evlevio.pim.foundation.lang.model.SearchContact;
import com.evlevio.pim.foundation.lang.model.Theme;
import com.evlevio.pim.foundation.lang.model.contact.Contact;
import com.evlevio.pim.foundation.lang.sqlite.ListCursor;
import com.evlevio.pim.foundation.lang.ui.FoundationListAdapter;
import com.evlevio.pim.foundation.lang.utils.DeviceUtils;
import com.evlevio.pim.foundation.lang.utils.StringUtils;
import com.evlevio.pim.ui.adapter.IListViewAdapter;
import com.evlevio.pim.ui.view.FoundationListView;
import com.evlevio.pim.ui.view.HeaderView;
import com.evlevio.pim.ui.view.NetMsgAddressEditView;
import com.evlevio.pim.ui.view.message.MessageSearchItem;

/**
 * 新建消息 adapter
 */
public class NetMessageNewViewAdapter extends ViewAdapter<NetMessageNewViewAdapter.NetMessageNewModel> implements IListViewAdapter {

	public NetMessageNewViewAdapter(Activity activity, Theme t) {
		super(activity, t);
	}

	/**
	 * 页面初始化
	 *
	 */
	@Override
    protected NetMessageNewModel doSetup() {
		// The content view must be set before the findViewById calls below, because before that
		// they return null.
		final Activity activity = getActivity();
        activity.setContentView(R.layout.net_mes_new_activity);

        NetMessageNewModel model = new NetMessageNewModel();

        // Each lookup is cast to a concrete widget type, so if an id in the layout points to a
        // different kind of view, setup fails with ClassCastException.
        model.setHeaderView((HeaderView)activity.findViewById(R.id.header_view));
        model.setAddressEditView((NetMsgAddressEditView)activity.findViewById(R.id.searchText));
        model.setBtnAddUser((ImageButton)activity.findViewById(R.id.bt_netBtnAddUser));
        model.setMesBody((EditText)activity.findViewById(R.id.et_netMesBody));
        model.setMesChar((TextView)activity.findViewById(R.id.tv_mes_char));
        model.setMesCount((TextView)activity.findViewById(R.id.tv_mes_count));
        model.setAdjunct((Button)activity.findViewById(R.id.bt_adjunct));
        model.setMesNowCount((TextView)activity.findViewById(R.id.tv_mes_now_count));
        model.setMesToatlCount((TextView)activity.findViewById(R.id.tv_mes_total_count));
        model.setNetSent((Button)activity.findViewById(R.id.bt_netSent));
        model.setNameCard((Button)activity.findViewById(R.id.bt_nameCard));
        model.setMessName((Button)activity.findViewById(R.id.bt_messName));
        model.setSignature((Button)activity.findViewById(R.id.bt_signature));
        model.setContactSearchList((FoundationListView)activity.findViewById(R.id.contact_search_listview));
        model.setLayoutSearchContact((LinearLayout)activity.findViewById(R.id.layout_search_content));
        model.setContactGrid((GridView)activity.findViewById(R.id.grid_often_content));
        model.setGridLayout((LinearLayout)activity.findViewById(R.id.layout_grid));
        model.setContactsText((TextView)activity.findViewById(R.id.contact_list));
        model.setAdjunctLinearLayout((LinearLayout)activity.findViewById(R.id.ll_adjunct));
        model.setRl_mes((RelativeLayout)activity.findViewById(R.id.rl_mes));
        // This runs last because it reads the address view's inner edit field back out of the
        // model just filled in.
        DeviceUtils.hideKeyBoard(activity, model.getAddressEditView().getAddressEdit());
        return model;
    }

    /**
     * Each call builds a new adapter around the given cursor and replaces the list's current one.
     * Rows cast the cursor to ListCursor and its items to SearchContact, so any other cursor fails
     * when rows are populated.
     */
    public void listViewDatabind(Cursor c) {
        getModel().getContactSearchList().setAdapter(new NetContactSearchListAdapter(getActivity(), c, R.layout.message_search_item));
    }

    /**
     * Row adapter for the search list; the Long that each row returns is the contact's raw id.
     */
    private class NetContactSearchListAdapter extends FoundationListAdapter<MessageSearchItem, Long> {
		public NetContactSearchListAdapter(Activity activity, Cursor c,
				int resource) {
			super(activity, c, resource);
		}

		protected Long populateListItem(MessageSearchItem view, Context context,
				Cursor cursor) {
            ListCursor listCursor = (ListCursor) cursor;

            final SearchContact contact = (SearchContact) listCursor.getItem();

            Contact rawContact = new Contact();
            rawContact.setRawContactId(contact.getRawContactId());

            // The text typed in the address field is used both to highlight the name and to choose
            // which phone number to show.
            String str = getModel().getAddressEditView().getAddressEditTextStr();

            // 头像
            view.setPhoto(null);

            // 更新联系人显示名称
            view.setDisplayText(contact.getName(), str);

            // 更新电话号码显示
            String shownPhone = null;
            // A number is shown only when the first phone entry is non-empty. If the first entry
            // is empty, the row shows no number even when later entries exist.
            if (contact.getPhones().size() > 0 && StringUtils.isNotEmpty(contact.getPhones().get(0))) {
            	String phone = contact.getPhones().get(0);
            	// An empty search string matches at index 0, so the first phone is kept as it is.
            	int index = phone.indexOf(str);
            	// When the first phone does not contain the typed text, the first entry that does
            	// is used instead. Example: phones ["555-1000", "555-2345"] with "234" typed shows
            	// "555-2345". If no entry matches, the first phone stays.
            	if(index <= -1){
            		for(String p : contact.getPhones()){
            			// Null entries are skipped, and the loop stops at the first match.
            			if(p != null && p.indexOf(str) > -1){
            				phone = p;
            				break;
            			}
            		}
            		view.setDisplayPhoneNumber(phone, str);
            	}else{
            		view.setDisplayPhoneNumber(phone, str);
            	}
            	// Whichever number was displayed becomes the number the click handler uses.
            	shownPhone = phone;
            } else {
                // With no usable first phone, the phone text is cleared and shownPhone stays null,
                // so a click leads to the toast branch.
                view.getPhoneView().setText("");
            }

            // shownPhone is reassigned above, so the anonymous listener captures this final copy.
            final String selectedPhone = shownPhone;
            view.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if(StringUtils.isNotEmpty(selectedPhone)){
						// The recipient takes the number displayed in the row.
						getModel().getAddressEditView().addItem(new NetMsgAddressEditView.DisplayItem(contact.getName(), selectedPhone, contact.getRawContactId()), 60);
						// Empties the typed query once a recipient is added.
						getModel().getAddressEditView().getAddressEdit().setText("");
						// Both branches hide the search panel and show the message area, so any
						// click on a row closes the results.
						getModel().getLayoutSearchContact().setVisibility(View.GONE);
						getModel().getRl_mes().setVisibility(View.VISIBLE);
					}else{
						// For a contact with no number, a short toast is shown instead of adding a
						// recipient.
						Toast.makeText(getActivity(), "联系人无电话！", Toast.LENGTH_SHORT).show();
						getModel().getLayoutSearchContact().setVisibility(View.GONE);
						getModel().getRl_mes().setVisibility(View.VISIBLE);
					}
				}
			});

            // The raw contact id is the key returned for this row.
            return contact.getRawContactId();
		}

	}

    /**
     * Holds the widget references that doSetup finds. It has only getters and setters and no logic
     * of its own.
     */
    public static class NetMessageNewModel extends ViewModel {

    	private HeaderView headerView;
        /**
         * Supplies the typed search text and receives the recipient items added from search rows.
         */
        private NetMsgAddressEditView addressEditView;
        private ImageButton btnAddUser;
        private EditText mesBody;
        private TextView  mesChar;
        private TextView  mesCount;
        private Button adjunct;
        private TextView mesNowCount;
        private TextView mesToatlCount;
        private Button netSent;
        private Button messName;
        private Button nameCard;
        private Button signature;
        /**
         * doSetup does not look this up.
         */
        private Button timing;
        private LinearLayout adjunctLinearLayout;
        private FoundationListView contactSearchList;
        /**
         * Panel holding the contact search list; it is hidden when a search row is clicked.
         */
        private LinearLayout layoutSearchContact;
        private GridView contactGrid;
        private LinearLayout gridLayout;
        private TextView contactsText;
        /**
         * Message area, shown again whenever the search panel is hidden.
         */
        private RelativeLayout rl_mes;

        public HeaderView getHeaderView() {
			return headerView;
		}

		public void setHeaderView(HeaderView headerView) {
			this.headerView = headerView;
		}

		public NetMsgAddressEditView getAddressEditView() {
            return addressEditView;
        }

        public void setAddressEditView(NetMsgAddressEditView addressEditView) {
            this.addressEditView = addressEditView;
        }

		public ImageButton getBtnAddUser() {
			return btnAddUser;
		}

		public void setBtnAddUser(ImageButton btnAddUser) {
			this.btnAddUser = btnAddUser;
		}

		public EditText getMesBody() {
			return mesBody;
		}

		public void setMesBody(EditText mesBody) {
			this.mesBody = mesBody;
		}

		public TextView getMesChar() {
			return mesChar;
		}

		public void setMesChar(TextView mesChar) {
			this.mesChar = mesChar;
		}

		public TextView getMesCount() {
			return mesCount;
		}

		public void setMesCount(TextView mesCount) {
			this.mesCount = mesCount;
		}

		public TextView getMesNowCount() {
			return mesNowCount;
		}

		public void setMesNowCount(TextView mesNowCount) {
			this.mesNowCount = mesNowCount;
		}

		public TextView getMesToatlCount() {
			return mesToatlCount;
		}

		public void setMesToatlCount(TextView mesToatlCount) {
			this.mesToatlCount = mesToatlCount;
		}

		public Button getAdjunct() {
			return adjunct;
		}

		public void setAdjunct(Button adjunct) {
			this.adjunct = adjunct;
		}

		public Button getNetSent() {
			return netSent;
		}

		public void setNetSent(Button netSent) {
			this.netSent = netSent;
		}

		public LinearLayout getAdjunctLinearLayout() {
			return adjunctLinearLayout;
		}

		public void setAdjunctLinearLayout(LinearLayout adjunctLinearLayout) {
			this.adjunctLinearLayout = adjunctLinearLayout;
		}

		/**
		 * Returns null unless setTiming has been called, because doSetup never sets this field.
		 */
		public Button getTiming() {
			return timing;
		}

		public void setTiming(Button timing) {
			this.timing = timing;
		}

		public Button getSignature() {
			return signature;
		}

		public void setSignature(Button signature) {
			this.signature = signature;
		}

		public Button getMessName() {
			return messName;
		}

		public void setMessName(Button messName) {
			this.messName = messName;
		}

		public Button getNameCard() {
			return nameCard;
		}

		public void setNameCard(Button nameCard) {
			this.nameCard = nameCard;
		}

		public GridView getContactGrid() {
			return contactGrid;
		}

		public void setContactGrid(GridView contactGrid) {
			this.contactGrid = contactGrid;
		}

		public LinearLayout getGridLayout() {
			return gridLayout;
		}

		public void setGridLayout(LinearLayout gridLayout) {
			this.gridLayout = gridLayout;
		}

		public TextView getContactsText() {
			return contactsText;
		}

		public void setContactsText(TextView contactsText) {
			this.contactsText = contactsText;
		}

		public LinearLayout getLayoutSearchContact() {
			return layoutSearchContact;
		}

		public void setLayoutSearchContact(LinearLayout layoutSearchContact) {
			this.layoutSearchContact = layoutSearchContact;
		}

		public FoundationListView getContactSearchList() {
			return contactSearchList;
		}

		public void setContactSearchList(FoundationListView contactSearchList) {
			this.contactSearchList = contactSearchList;
		}

		/**
		 * The row click handler reads the message area through this getter to make it visible.
		 */
		public RelativeLayout getRl_mes() {
			return rl_mes;
		}

		public void setRl_mes(RelativeLayout rl_mes) {
			this.rl_mes = rl_mes;
		}
    }
}
