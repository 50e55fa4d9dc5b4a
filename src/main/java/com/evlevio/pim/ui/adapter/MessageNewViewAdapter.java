/*
 * Sets up the new-message screen. doSetup inflates the layout and puts the recipient field,
 * add-user button, search panel, result list and composer views into a MessageNewModel. It also
 * hides the keyboard for the recipient field. listViewDatabind attaches a ContactSearchListAdapter
 * to a cursor of matches, which must be a ListCursor of SearchContact since each row casts it. A
 * row shows the contact name and a phone number, both highlighted against the recipient field's
 * last search text, and a click adds name and number to that field.
 */
package com.evlevio.pim.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.evlevio.pim.foundation.common.view.ViewAdapter;
import com.evlevio.pim.foundation.common.view.ViewModel;
import com.evlevio.pim.foundation.lang.model.SearchContact;
import com.evlevio.pim.foundation.lang.model.Theme;
import com.evlevio.pim.foundation.lang.model.contact.Contact;
import com.evlevio.pim.foundation.lang.sqlite.ListCursor;
import com.evlevio.pim.foundation.lang.ui.FoundationListAdapter;
import com.evlevio.pim.foundation.lang.utils.DeviceUtils;
import com.evlevio.pim.ui.R;
import com.evlevio.pim.ui.view.FoundationListView;
import com.evlevio.pim.ui.view.message.MessageSearchItem;
import com.evlevio.pim.ui.view.MultiChoiceEditText;

import org.apache.commons.lang3.StringUtils;

public class MessageNewViewAdapter extends ViewAdapter<MessageNewViewAdapter.MessageNewModel> implements IListViewAdapter {

	public MessageNewViewAdapter(Activity activity, Theme theme) {
		super(activity, theme);
	}

	@Override
	protected MessageNewModel doSetup() {
		Activity activity = getActivity();
		activity.setContentView(R.layout.msg_new_activity);
		MessageNewModel model = new MessageNewModel();
		model.setSearchText((MultiChoiceEditText) activity.findViewById(R.id.searchText));
		model.setBtnAddUser((ImageButton) activity.findViewById(R.id.btnAddUser));
		model.setLayoutSearchContact((LinearLayout) activity.findViewById(R.id.layout_search_content));
		// The action view already exists because the model constructor creates it, so its views
		// can be assigned here.
		model.getActionView().setMessageEditTextView((EditText) activity.findViewById(R.id.editContent));
		model.getActionView().setSendView((ImageView) activity.findViewById(R.id.smsSend));
		model.getActionView().setSmsAttachment((ImageView) activity.findViewById(R.id.smsAttachment));
		model.setContactSearchList((FoundationListView) activity.findViewById(R.id.contact_search_listview));
		DeviceUtils.hideKeyBoard(activity, model.getSearchText());
		return model;
	}

	@Override
	public void listViewDatabind(Cursor cursor) {
		Activity activity = this.getActivity();
		// Each call replaces the previous adapter, so the list shows only the latest cursor's
		// results.
		getModel().getContactSearchList().setAdapter(
				new ContactSearchListAdapter(activity, cursor, R.layout.message_search_item));
	}

	public static class MessageNewModel extends ViewModel {

		private MultiChoiceEditText searchText;

		/**
		 * doSetup does not assign this grid, so it is null after setup until setContactGrid is
		 * called.
		 */
		private GridView contactGrid;

		private FoundationListView contactSearchList;

		/**
		 * Created in the constructor, so getActionView never returns null.
		 */
		private MessageActionView actionView;

		private ImageButton btnAddUser;

		private LinearLayout layoutSearchContact;

		public MessageNewModel() {
			actionView = new MessageActionView();
		}

		public MultiChoiceEditText getSearchText() {
			return searchText;
		}

		public void setSearchText(MultiChoiceEditText searchText) {
			this.searchText = searchText;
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

		public void setContactSearchList(FoundationListView contactSearchList) {
			this.contactSearchList = contactSearchList;
		}

		public GridView getContactGrid() {
			return contactGrid;
		}

		public void setContactGrid(GridView contactGrid) {
			this.contactGrid = contactGrid;
		}

		public MessageActionView getActionView() {
			return actionView;
		}

		public LinearLayout getLayoutSearchContact() {
			return layoutSearchContact;
		}

		public void setLayoutSearchContact(LinearLayout layoutSearchContact) {
			this.layoutSearchContact = layoutSearchContact;
		}

		public class MessageActionView extends ViewModel {

			private EditText messageEditTextView;

			private ImageView sendView;

			private ImageView smsAttachment;

			public EditText getMessageEditTextView() {
				return messageEditTextView;
			}

			public void setMessageEditTextView(EditText messageEditTextView) {
				this.messageEditTextView = messageEditTextView;
			}

			public ImageView getSendView() {
				return sendView;
			}

			public void setSendView(ImageView sendView) {
				this.sendView = sendView;
			}

			public ImageView getSmsAttachment() {
				return smsAttachment;
			}

			public void setSmsAttachment(ImageView smsAttachment) {
				this.smsAttachment = smsAttachment;
			}

			public void clearInputText() {
				messageEditTextView.getText().clear();
			}

			/**
			 * Null-safe trim: "  hi " gives "hi" and whitespace-only text gives "".
			 */
			public String getInputText() {
				return StringUtils.trimToEmpty(messageEditTextView.getText().toString());
			}

		}

	}

	private class ContactSearchListAdapter extends FoundationListAdapter<MessageSearchItem, Long> {

		public ContactSearchListAdapter(Activity activity, Cursor cursor, int layout) {
			super(activity, cursor, layout);
		}

		@SuppressWarnings("unchecked")
		@Override
		protected Long populateListItem(MessageSearchItem listItem, Context context, Cursor cursor) {
			// The cast requires listViewDatabind to have received a ListCursor; any other cursor
			// type throws ClassCastException here.
			ListCursor<SearchContact> listCursor = (ListCursor<SearchContact>) cursor;
			final SearchContact contact = listCursor.getItem();
			Contact savecontact = new Contact();
			savecontact.setRawContactId(contact.getRawContactId());
			// The recipient field's last search text is what the phone numbers are matched
			// against.
			String search = getModel().getSearchText().getLastSearchText();
			// Clearing the photo stops a reused row from showing the previous contact's picture.
			listItem.setPhoto(null);
			listItem.setDisplayText(contact.getName(), getModel().getSearchText().getLastSearchText());
			String number = null;
			// When the first phone is missing or empty, the phone line is blanked and number stays
			// null, which the click handler treats as no number.
			if (contact.getPhones().size() <= 0 || contact.getPhones().get(0) == null
					|| StringUtils.isEmpty(contact.getPhones().get(0))) {
				listItem.getPhoneView().setText("");
			} else {
				number = contact.getPhones().get(0);
				// Picks the first phone if it contains the search text, else the first non-null
				// phone that does, else keeps the first; phones ["100","2345"] give "2345" for
				// search "34" and "100" for search "9".
				if (number.indexOf(search) > -1) {
					listItem.setDisplayPhoneNumber(number, getModel().getSearchText().getLastSearchText());
				} else {
					for (String phone : contact.getPhones()) {
						if (phone == null) {
							continue;
						}
						if (phone.indexOf(search) > -1) {
							number = phone;
							break;
						}
					}
					listItem.setDisplayPhoneNumber(number, getModel().getSearchText().getLastSearchText());
				}
			}
			// Effectively final copy so the click listener can capture the chosen number.
			final String shownNumber = number;
			listItem.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					// Choosing a contact adds the number shown in its row to the recipient field. A
					// row with no number only shows a toast. Both paths hide the search results panel.
					if (StringUtils.isNotEmpty(shownNumber)) {
						getModel().getSearchText().append(contact.getName(), shownNumber);
						getModel().getLayoutSearchContact().setVisibility(View.GONE);
					} else {
						Toast.makeText(getActivity(), "联系人无电话！", Toast.LENGTH_SHORT).show();
						getModel().getLayoutSearchContact().setVisibility(View.GONE);
					}

				}
			});
			// The raw contact id is returned as the row's key.
			return contact.getRawContactId();
		}

	}
}
