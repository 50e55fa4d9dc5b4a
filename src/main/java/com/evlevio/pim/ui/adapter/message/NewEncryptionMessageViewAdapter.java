/*
 * Builds the compose screen for a new encrypted message and fills its contact search results.
 * doSetup inflates the layout and stores its eleven views in the model. listViewDatabind attaches
 * a new cursor-backed adapter to the search list on each call. Each row shows the contact's name
 * and the phone number that best matches the text typed in the address field. Tapping a row adds
 * that name and number as a recipient and hides the search panel.
 */
package com.evlevio.pim.ui.adapter.message;

import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.evlevio.pim.foundation.lang.utils.StringUtils;
import com.evlevio.pim.ui.view.FoundationListView;
import com.evlevio.pim.ui.view.HeaderView;
import com.evlevio.pim.ui.view.MsgAddressEditView;
import com.evlevio.pim.ui.view.MsgContentEditView;
import com.evlevio.pim.ui.view.message.MessageSearchItem;

import java.util.List;

public class NewEncryptionMessageViewAdapter extends ViewAdapter<NewEncryptionMessageViewAdapter.NewEncryptionMessageViewModel> {

	public NewEncryptionMessageViewAdapter(Activity activity, Theme theme) {
		super(activity, theme);
	}

	@Override
	protected NewEncryptionMessageViewModel doSetup() {
		Activity a = getActivity();
		// The content view is set first so that the lookups below find the views of this layout.
		a.setContentView(R.layout.new_encryption_message_activity);

		NewEncryptionMessageViewModel model = new NewEncryptionMessageViewModel();
		model.setHeaderView((HeaderView) a.findViewById(R.id.header_view));
		model.setBtnAddUser((ImageButton) a.findViewById(R.id.btnAddUser));
		model.setAddressEditView((MsgAddressEditView) a.findViewById(R.id.searchText));
		model.setContactsText((TextView) a.findViewById(R.id.contact_list));
		model.setGridLayout((LinearLayout) a.findViewById(R.id.layout_grid));
		model.setContactGrid((GridView) a.findViewById(R.id.grid_often_content));
		model.setLayoutSearchContact((LinearLayout)a.findViewById(R.id.layout_search_content));
		model.setContactSearchList((FoundationListView) a.findViewById(R.id.contact_search_listview));
		model.setSmsAttachment((ImageView) a.findViewById(R.id.smsAttachment));
		model.setSmsSend((Button) a.findViewById(R.id.smsSend));
		model.setMessageEditTextView((MsgContentEditView) a.findViewById(R.id.editContent));

		return  model;
	}

	/**
	 * Each call installs a new adapter over the given cursor instead of updating the existing one.
	 */
	public void listViewDatabind(Cursor cursor) {
		getModel().getContactSearchList().setAdapter(new ContactSearchListAdapter(getActivity(), cursor, R.layout.message_search_item));
	}

	/**
	 * Expects a cursor that is a ListCursor whose items are SearchContact objects.
	 * populateListItem returns each row's raw contact id as the Long named in the second type
	 * argument.
	 */
	private class ContactSearchListAdapter extends FoundationListAdapter<MessageSearchItem, Long> {

		public ContactSearchListAdapter(Activity activity, Cursor cursor, int layout) {
			super(activity, cursor, layout);
		}

		@Override
		protected Long populateListItem(final MessageSearchItem item, Context context, Cursor cursor) {
			final SearchContact contactView = (SearchContact) ((ListCursor) cursor).getItem();
			final Contact contact = new Contact();
			contact.setRawContactId(contactView.getRawContactId());
			// The typed text is read on every bind, so each row uses the keyword as it stands when
			// the row is drawn, both for highlighting and for choosing the number.
			String keyWord = getModel().getAddressEditView().getAddressEditTextStr();

            // Search rows show no photo.
            item.setPhoto(null);
			item.setDisplayText(contactView.getName(), keyWord);

			String shownNumber = null;
			// Chooses the number: the first phone if it contains the keyword, otherwise the first
			// phone in the list that does, and otherwise the first phone anyway. Example: with
			// phones "13800" and "15900", keyword "159" shows "15900" and keyword "777" shows
			// "13800". A contact with no phones, or with an empty first phone, gets a blank number
			// and nothing to select.
			if (contactView.getPhones().size() > 0 && StringUtils.isNotEmpty((CharSequence) contactView.getPhones().get(0))) {
				String searchNumber = contactView.getPhones().get(0);
				if (searchNumber.indexOf(keyWord) <= -1) {
					List<String> phones = contactView.getPhones();
					for (String phone : phones) {
						// Null entries in the phone list are skipped.
						if (phone != null && phone.indexOf(keyWord) > -1) {
							searchNumber = phone;
							break;
						}
					}
					item.setDisplayPhoneNumber(searchNumber, keyWord);
				} else {
					item.setDisplayPhoneNumber(searchNumber, keyWord);
				}
				shownNumber = searchNumber;
			} else {
				item.getPhoneView().setText("");
			}

			// Tapping a row takes the number shown in it.
			final String searchNumber = shownNumber;
			item.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// With a number, the contact is added as a DisplayItem carrying name, number
					// and raw id, the typed query is cleared and the search panel is hidden.
					// Without a number, a toast appears and the panel is hidden all the same.
					if(StringUtils.isNotEmpty(searchNumber)){
						NewEncryptionMessageViewAdapter.this.getModel().getAddressEditView().addItem(
								new MsgAddressEditView.DisplayItem(contactView.getName(), searchNumber, contactView.getRawContactId()));
						NewEncryptionMessageViewAdapter.this.getModel().getAddressEditView().getAddressEdit().setText("");
						NewEncryptionMessageViewAdapter.this.getModel().getLayoutSearchContact().setVisibility(View.GONE);
					}else {
						Toast.makeText(getActivity(), "联系人无电话！", Toast.LENGTH_SHORT).show();
						NewEncryptionMessageViewAdapter.this.getModel().getLayoutSearchContact().setVisibility(View.GONE);
					}
				}
			});

			return contactView.getRawContactId();
		}

	}

	/**
	 * Holds the views doSetup finds, which the search adapter and the screen's callers read
	 * through getModel().
	 */
	public class NewEncryptionMessageViewModel extends ViewModel {
		private HeaderView headerView;
		private ImageButton btnAddUser;
		private MsgAddressEditView addressEditView;
		private TextView contactsText;
		private LinearLayout gridLayout;
		private GridView contactGrid;
		private LinearLayout layoutSearchContact;
		private FoundationListView contactSearchList;
		private ImageView smsAttachment;
		private Button smsSend;
		private MsgContentEditView messageEditTextView;

		public void setHeaderView(HeaderView headerView) {
			this.headerView = headerView;
		}

		public HeaderView getHeaderView() {
			return headerView;
		}

		public void setBtnAddUser(ImageButton btnAddUser) {
			this.btnAddUser = btnAddUser;
		}

		public ImageButton getBtnAddUser() {
			return btnAddUser;
		}

		public void setAddressEditView(MsgAddressEditView addressEditView) {
			this.addressEditView = addressEditView;
		}

		public MsgAddressEditView getAddressEditView() {
			return addressEditView;
		}

		public void setContactsText(TextView contactsText) {
			this.contactsText = contactsText;
		}

		public TextView getContactsText() {
			return contactsText;
		}

		public void setGridLayout(LinearLayout gridLayout) {
			this.gridLayout = gridLayout;
		}

		public LinearLayout getGridLayout() {
			return gridLayout;
		}

		public void setContactGrid(GridView contactGrid) {
			this.contactGrid = contactGrid;
		}

		public GridView getContactGrid() {
			return contactGrid;
		}

		public void setLayoutSearchContact(LinearLayout layoutSearchContact) {
			this.layoutSearchContact = layoutSearchContact;
		}
		public LinearLayout getLayoutSearchContact() {
			return layoutSearchContact;
		}
		public void setContactSearchList(FoundationListView contactSearchList) {
			this.contactSearchList = contactSearchList;
		}

		public FoundationListView getContactSearchList() {
			return contactSearchList;
		}

		public void setSmsAttachment(ImageView smsAttachment) {
			this.smsAttachment = smsAttachment;
		}

		public ImageView getSmsAttachment() {
			return smsAttachment;
		}

		public void setSmsSend(Button smsSend) {
			this.smsSend = smsSend;
		}

		public Button getSmsSend() {
			return smsSend;
		}

		public void setMessageEditTextView(MsgContentEditView messageEditTextView) {
			this.messageEditTextView = messageEditTextView;
		}

		public MsgContentEditView getMessageEditTextView() {
			return messageEditTextView;
		}
	}

}
