/*
 * Shows a list of messages taken from a ListCursor whose items are MessageInfo objects. doSetup
 * inflates the layout and keeps the header and list views in a MessageFavoriteModel.
 * listViewDatabind reads only the first item's comma-separated address and resolves each number to
 * a contact name or keeps the number. From that it sets the public contactName, contactNumber and
 * contact fields, the group and known-contact flags, and the header title. It then installs
 * MessageFavoriteAdapter, which renders each item's body and time and adds links to the text.
 */
package com.evlevio.pim.ui.adapter.message;

import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import android.widget.ListView;

import com.evlevio.pim.R;
import com.evlevio.pim.core.CoreManagerFactory;
import com.evlevio.pim.core.manager.AddressBookManager;
import com.evlevio.pim.foundation.common.view.ViewAdapter;
import com.evlevio.pim.foundation.common.view.ViewModel;
import com.evlevio.pim.foundation.lang.log.Log;
import com.evlevio.pim.foundation.lang.model.Theme;
import com.evlevio.pim.foundation.lang.model.contact.Contact;
import com.evlevio.pim.foundation.lang.model.message.MessageInfo;
import com.evlevio.pim.foundation.lang.sqlite.ListCursor;
import com.evlevio.pim.foundation.lang.ui.FoundationListAdapter;
import com.evlevio.pim.foundation.lang.utils.StringUtils;
import com.evlevio.pim.ui.adapter.IListViewAdapter;
import com.evlevio.pim.ui.utils.TXLinkify;
import com.evlevio.pim.ui.view.FoundationListView;
import com.evlevio.pim.ui.view.HeaderView;
import com.evlevio.pim.ui.view.message.MessageConversationListItemView;

import java.util.Date;

public class MessageFavoriteViewAdapter extends ViewAdapter<MessageFavoriteViewAdapter.MessageFavoriteModel> implements IListViewAdapter {
	/**
	 * Filled by listViewDatabind with the names and numbers joined by commas; contact is only
	 * looked up when the address holds one number.
	 */
	public String contactName = "";
	public String contactNumber ="" ;
	public Contact contact = null;
	/**
	 * Set to true when the first item's address has more than one number; nothing here sets it
	 * back to false.
	 */
	private boolean isGroupMessage = false;
	private Log logger = Log.build(MessageFavoriteViewAdapter.class);
	/**
	 * Set only when a single number matches a contact with a non-blank display name; never reset
	 * here.
	 */
	private boolean isExistContactList = false;
	private AddressBookManager addrBookManager= CoreManagerFactory.getInstance().getAddressBookManager();
	
	public boolean isExistContactList() {
		return isExistContactList;
	}

	public void setExistContactList(boolean isExistContactList) {
		this.isExistContactList = isExistContactList;
	}

	public boolean isGroupMessage() {
		return isGroupMessage;
	}

	public void setGroupMessage(boolean isGroupMessage) {
		this.isGroupMessage = isGroupMessage;
	}

	
	public MessageFavoriteViewAdapter(Activity activity, Theme theme){
		super(activity, theme);
	}
	
	@Override
	protected MessageFavoriteModel doSetup() {
		Activity activity = getActivity();
		activity.setContentView(R.layout.message_favorite_activity);
		MessageFavoriteModel model = new MessageFavoriteModel();
		model.setHeaderView((HeaderView)activity.findViewById(R.id.header_view));
		model.setListView((FoundationListView)activity.findViewById(R.id.message_listview));
		return model;
	}

	@Override
	public void listViewDatabind(Cursor cursor) {
		
		 // This cast assumes the caller passes a ListCursor whose first item is a MessageInfo.
		 // Any other cursor throws ClassCastException.
		 ListCursor favCursor = (ListCursor) cursor;
		 // Moving to the first row makes getItem return the first message, whose address alone
		 // decides the header.
		 favCursor.moveToFirst();
		  MessageInfo favoriteList  = (MessageInfo) favCursor.getItem();
		String contactNumbers = favoriteList.getAddress();
		// For example, the address "100,200" gives ["100","200"] and "100" gives ["100"];
		// String.split drops trailing empty parts.
		String[] phoneNumbers = contactNumbers.split(",");
		String[] names = new String[phoneNumbers.length];
		
		for (int i = 0; i < phoneNumbers.length; i++) {
			// A matched number is replaced by the contact's display name, otherwise the raw number
			// is kept, so names stays index-aligned with phoneNumbers.
			if(addrBookManager.findContactByPhoneNumber(phoneNumbers[i])!=null&&names!=null)
			{
				names[i] = addrBookManager.findContactByPhoneNumber(phoneNumbers[i]).getName().getDisplayName();
			}else 
			{
				names[i]=phoneNumbers[i];
			}
		}
		// More than one number marks a group; a single number is looked up again and stored in
		// contact.
		if(names!=null&&names.length>1)
		{
			setGroupMessage(true);
			
		}else if (names.length==1)
		{
			contact = addrBookManager.findContactByPhoneNumber(phoneNumbers[0]);
			if(contact!=null&&StringUtils.isNotBlank(contact.getName().getDisplayName()))
			{
				setExistContactList(true);
			}
			
		}

		// If 100 matches contact "A" and 200 matches nothing, contactName is "A,200" and
		// contactNumber is "100,200".
		contactName = StringUtils.join(names, ',');
		contactNumber = StringUtils.join(phoneNumbers, ',');
		// The header falls back to the numbers only when the joined names are empty, such as a
		// single contact whose display name is empty.
		getModel().getHeaderView().setMiddleView(StringUtils.isEmpty(contactName)?contactNumber:contactName);
		
		getModel().getListView().setAdapter(new MessageFavoriteAdapter(getActivity(), cursor, R.layout.msg_conversation_list_item));

	}
	public static class MessageFavoriteModel extends ViewModel
	{
		private HeaderView headerView;
		private FoundationListView listView;
		
		public HeaderView getHeaderView() {
			return headerView;
		}
		public void setHeaderView(HeaderView headerView) {
			this.headerView = headerView;
		}
		/**
		 * The getter widens the type to ListView, so a caller needs a cast to use
		 * FoundationListView methods.
		 */
		public ListView getListView() {
			return listView;
		}
		public void setListView(FoundationListView listView) {
			this.listView = listView;
		}
		
		
	}
	public static class MessageFavoriteAdapter extends FoundationListAdapter<MessageConversationListItemView, Long>
	{
		private Log logger = Log.build(MessageFavoriteAdapter.class);
		/**
		 * The activity is kept so each row's TXLinkify can be given it.
		 */
		private Activity activity;
		
		public MessageFavoriteAdapter(Activity activity, Cursor cursor,
				int textViewResourceId) {
			super(activity, cursor, textViewResourceId);
			this.activity=activity;
		}

		/**
		 * The message comes from the ListCursor's current item rather than from column values, so
		 * any other cursor type fails the cast.
		 */
		protected Long populateListItem(MessageConversationListItemView itemView,final Context ctx, final Cursor cursor)  
		{
			logger.debug( "populate list item===================="); 
		
			ListCursor favCursor = (ListCursor) cursor;
			MessageInfo favoriteList  = (MessageInfo) favCursor.getItem();
			
			itemView.setMsgContent(favoriteList.getBody());
		     
		     Date time = new Date();
		     time.setTime(favoriteList.getTime());
		    itemView.setMsgTime(time);
		    itemView.setContent(ctx, favoriteList, true, cursor.isLast(), null);
		    itemView.setTag(favoriteList);
	        // A new TXLinkify is built for each row and given the activity before addLinks runs on
	        // the row's text view.
	        TXLinkify txLinkify = new TXLinkify(ctx);
			txLinkify.setActivity(activity);
			txLinkify.addLinks(itemView.getMsgContent(), 7);
		    // The message id is the row key returned to FoundationListAdapter.
		    return favoriteList.getId();
		}
	} 
}
