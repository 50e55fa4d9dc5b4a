/*
 * Builds the new-message screen and lets the user pick recipients from a contact search list.
 * doSetup sets the layout and stores each needed view in a MessageNewModel, which the rest of the
 * adapter and its callers reach through getModel(). listViewDatabind must come after setup, since
 * it puts a new ContactSearchListAdapter on the model's search list for each cursor it gets. Each
 * row shows a contact and the number that matches the text typed in the address field. A tap on a
 * row moves that number into the address field as a recipient and hides the results.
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
import android.widget.ImageView;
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
import com.evlevio.pim.ui.view.MsgAddressEditView;
import com.evlevio.pim.ui.view.message.MessageSearchItem;

public class MessageNewViewAdapter extends
				ViewAdapter<MessageNewViewAdapter.MessageNewModel> implements
				IListViewAdapter {

	public MessageNewViewAdapter(Activity activity, Theme theme) {
		super(activity, theme);
	}

	@Override
	protected MessageNewModel doSetup() {
		Activity activity = getActivity();
		// The layout must be set before any findViewById call below, or every lookup finds nothing
		// and the model holds nulls.
		activity.setContentView(R.layout.msg_new_activity);
		MessageNewModel messageNewModel = new MessageNewModel();
		messageNewModel.setHeaderView((HeaderView) activity
				.findViewById(R.id.header_view));
		messageNewModel.setAddressEditView((MsgAddressEditView) activity
				.findViewById(R.id.searchText));
		messageNewModel.setBtnAddUser((ImageButton) activity
				.findViewById(R.id.btnAddUser));
		messageNewModel
				.setLayoutSearchContact((LinearLayout) activity
						.findViewById(R.id.layout_search_content));
		// actionView is created along with the model, so its views can be filled here without a
		// setter for the action view itself.
		messageNewModel.getActionView().setMessageEditTextView(
				(EditText) activity.findViewById(R.id.editContent));
		messageNewModel.getActionView().setSendView(
				(Button) activity.findViewById(R.id.smsSend));
		messageNewModel.getActionView().setSmsAttachment(
				(ImageView) activity.findViewById(R.id.smsAttachment));
		messageNewModel
				.setContactSearchList((FoundationListView) activity
						.findViewById(R.id.contact_search_listview));
		messageNewModel.setContactGrid((GridView) activity
				.findViewById(R.id.grid_often_content));
		messageNewModel.setGridLayout((LinearLayout) activity
				.findViewById(R.id.layout_grid));
		messageNewModel.setContactsText((TextView) activity
				.findViewById(R.id.contact_list));

		messageNewModel.setSimTwoLayout((LinearLayout) activity
				.findViewById(R.id.layout_sims));

		messageNewModel.setNoDefaultSettingLayout((RelativeLayout) activity
				.findViewById(R.id.no_default_setting_layout));
		messageNewModel.setNoDefaultSettingBtn((Button) activity
				.findViewById(R.id.set_default_setting));

		// Runs last because it reads the address edit view stored above.
		DeviceUtils.hideKeyBoard(activity,
				messageNewModel.getAddressEditView().getAddressEdit());
		return messageNewModel;
	}

	@Override
	public void listViewDatabind(Cursor cursor) {
		// A new adapter is made for every cursor, so the rows follow the latest search; the cursor
		// must be a ListCursor of SearchContact items, because populateListItem casts it that way.
		getModel().getContactSearchList().setAdapter(
				new ContactSearchListAdapter(getActivity(), cursor,
						R.layout.message_search_item));

	}

	/**
	 * Fills one search-result row per contact and returns the raw contact id as that row's id.
	 */
	private class ContactSearchListAdapter extends	
		FoundationListAdapter<MessageSearchItem, Long> {
	
		
		public ContactSearchListAdapter(Activity activity, Cursor cursor,
				int viewItemLayoutId) {
				super(activity, cursor, viewItemLayoutId);
		}

		@Override
		protected Long populateListItem(MessageSearchItem item,
					Context context, Cursor cursor) {
				ListCursor listCursor = (ListCursor) cursor;
				final SearchContact contact = (SearchContact) listCursor.getItem();
				Contact contact2 = new Contact();
				contact2.setRawContactId(contact.getRawContactId());
				
				// The current text in the address field is the search key; it drives both the
				// highlighted name and which of the contact's numbers is shown.
				String key = getModel().getAddressEditView().getAddressEditTextStr(); 
				//搜索联系人时显示与输入匹配的号码
				item.setPhoto(null);
				item.setDisplayText(contact.getName(),key);
				String shownPhone = null;
				// Only the first entry decides whether any number is shown: if the list is empty
				// or its first entry is empty, the phone text is cleared and shownPhone stays
				// null, so tapping the row adds no recipient.
				if (contact.getPhones().size() >0 && StringUtils.isNotEmpty(contact.getPhones().get(0))) {
					String phone = contact.getPhones().get(0);
					// An empty key gives indexOf 0, so the first number is used for as long as
					// nothing is typed.
					if (phone.indexOf(key) > -1) {
						item.setDisplayPhoneNumber(phone,key);
					}else{
						// Takes the first non-empty number that contains the key; if none does,
						// phone keeps the first number. With numbers 1380 and 1590 and key 59,
						// 1590 is shown; with key 77, 1380 is shown.
						for(String number: contact.getPhones()){
							if ((StringUtils.isNotEmpty(number)) && number.indexOf(key) > -1) {
								phone = number;
								break;
							}
						}
						item.setDisplayPhoneNumber(phone,key);
					}
					shownPhone = phone;
					
				}else{
					item.getPhoneView().setText("");
				}
					  
				// Copied into a final local so the click listener below can read it.
				final String selectedPhone = shownPhone;
				item.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							// Adds the number shown in the row as the recipient.
							if(StringUtils.isNotEmpty(selectedPhone)){
								// Adds the contact's name, the shown number and the raw contact id
								// as one recipient, then clears the typed key and hides the
								// results.
								getModel()
									.getAddressEditView()
									.addItem(
										new MsgAddressEditView.DisplayItem(contact.getName(), selectedPhone, contact.getRawContactId()));
								getModel()
									.getAddressEditView()
									.getAddressEdit().setText("");
								getModel().getLayoutSearchContact().setVisibility(View.GONE);
							}else{
								// A row with no shown number cannot be a recipient; the results are
								// hidden either way.
								Toast.makeText(getActivity(), "联系人无电话！", Toast.LENGTH_SHORT).show();
								getModel().getLayoutSearchContact().setVisibility(View.GONE);
							}
						}
				});
				return contact.getRawContactId();
		}
			
	}
	/**
	 * Holds the screen's views that doSetup finds; each field is null until setup stores it, so
	 * the getters only return views after setup.
	 */
	public static class MessageNewModel extends ViewModel {
		private HeaderView headerView;
		private MsgAddressEditView addressEditView;
		private ImageButton btnAddUser;
		private FoundationListView contactSearchList;
		private GridView contactGrid;
		private LinearLayout layoutSearchContact;
		private LinearLayout gridLayout;
		private RelativeLayout noDefaultSettingLayout;
		private Button noDefaultSettingBtn;

		private TextView contactsText;

		/**
		 * Created eagerly so doSetup can fill its views through getActionView.
		 */
		private MessageActionView actionView = new MessageActionView();
		private LinearLayout simTwoLayout;
		public MsgAddressEditView getAddressEditView() {
			return addressEditView;
		}
		public void setAddressEditView(
				MsgAddressEditView addressEditView) {
			this.addressEditView = addressEditView;
		}
		public TextView getContactsText() {
			return contactsText;
		}

		public void setContactsText(TextView contactsText) {
			this.contactsText = contactsText;
		}
		public ImageButton getBtnAddUser() {
			return btnAddUser;
		}

		public void setBtnAddUser(ImageButton btnAddUser) {
			this.btnAddUser = btnAddUser;
		}

		public FoundationListView getContactSearchList() {
			return contactSearchList;
		}

		public void setContactSearchList(
				FoundationListView contactSearchList) {
			this.contactSearchList = contactSearchList;
		}

		public GridView getContactGrid() {
			return contactGrid;
		}

		public void setContactGrid(GridView contactGrid) {
			this.contactGrid = contactGrid;
		}

		public MessageActionView getActionView(){
			return this.actionView;
		}
		public LinearLayout getLayoutSearchContact(){
			return layoutSearchContact;
		}
		public void setLayoutSearchContact( 
				LinearLayout layoutSearchContact){
			this.layoutSearchContact = layoutSearchContact;
		}
		public LinearLayout getGridLayout(){
			return gridLayout;
		}
		public void setGridLayout(LinearLayout gridLayout){
			this.gridLayout = gridLayout;
		}
		public HeaderView getHeaderView() {
			return headerView;
		}

		public void setHeaderView(HeaderView headerView) {
			this.headerView = headerView;
		}
		
		public void setNoDefaultSettingLayout(RelativeLayout noDefaultSettingLayout){
			this.noDefaultSettingLayout = noDefaultSettingLayout;
		}
		public RelativeLayout getNoDefaultSettingLayout(){
			return noDefaultSettingLayout;
		}
		
		public void setNoDefaultSettingBtn(Button noDefaultSettingBtn){
			this.noDefaultSettingBtn = noDefaultSettingBtn;
		}
		public Button getNoDefaultSettingBtn(){
			return noDefaultSettingBtn;
		}

		public LinearLayout getSimTwoLayout() {
			return simTwoLayout;
		}

		public void setSimTwoLayout(LinearLayout simTwoLayout) {
			this.simTwoLayout = simTwoLayout;
		}
		/**
		 * Needs setSimTwoLayout to have been called first; hidden means GONE, so the layout also
		 * gives up its space.
		 */
		public void setSimTwoLayoutVisible(boolean visible) {
			this.simTwoLayout.setVisibility(visible?View.VISIBLE:View.GONE);
		}
		/**
		 * Groups the message input, the send button and the attachment icon; clearInputText and
		 * getInputText need setMessageEditTextView to have been called first.
		 */
		public class MessageActionView extends ViewModel{
			private EditText messageEditTextView;
			private Button sendView;
			private ImageView smsAttachment;
			
			public EditText getMessageEditTextView() {
				return messageEditTextView;
			}
	
			public void setMessageEditTextView(EditText messageEditTextView) {
				this.messageEditTextView = messageEditTextView;
			}
	
			public Button getSendView() {
				return sendView;
			}
	
			public void setSendView(Button sendView) {
				this.sendView = sendView;
			}
	
			public ImageView getSmsAttachment() {
				return smsAttachment;
			}
	
			public void setSmsAttachment(ImageView smsAttachment) {
				this.smsAttachment = smsAttachment;
			}
	
			/**
			 * Clears the existing editable text in place rather than setting a new text.
			 */
			public void clearInputText() {
				this.messageEditTextView.getText().clear();
			}
			/**
			 * Returns the typed message after StringUtils.trimToEmpty.
			 */
			public String getInputText() {
				return StringUtils.trimToEmpty(this.messageEditTextView.getText()
					.toString());
			}
		}
	}
}
