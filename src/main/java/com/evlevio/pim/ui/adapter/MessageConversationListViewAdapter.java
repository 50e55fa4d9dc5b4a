/*
 * Drives a message conversation screen. doSetup inflates the layout and gathers its views into a
 * MessageConversationModel. headViewDatabind turns recipient numbers into header text and sets the
 * group and known-contact flags. initView then uses those flags and contactNumber to load an
 * avatar or hide the call button and number line, and listViewDatabind attaches a cursor-backed
 * list adapter that renders each message row. headViewDatabind writes into the model that doSetup
 * creates, and initView reads the fields headViewDatabind fills. The message and address book
 * managers are static, shared by every instance and by the nested list adapter.
 */
package com.evlevio.pim.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evlevio.pim.core.CoreManagerFactory;
import com.evlevio.pim.core.manager.AddressBookManager;
import com.evlevio.pim.core.manager.CacheManager;
import com.evlevio.pim.core.manager.MessageManager;
import com.evlevio.pim.core.manager.PhotoManager;
import com.evlevio.pim.foundation.common.view.ViewAdapter;
import com.evlevio.pim.foundation.common.view.ViewModel;
import com.evlevio.pim.foundation.lang.log.Log;
import com.evlevio.pim.foundation.lang.model.Theme;
import com.evlevio.pim.foundation.lang.model.contact.Contact;
import com.evlevio.pim.foundation.lang.model.message.MessageInfo;
import com.evlevio.pim.foundation.lang.ui.FoundationListAdapter;
import com.evlevio.pim.foundation.lang.utils.ToastTool;
import com.evlevio.pim.ui.R;
import com.evlevio.pim.ui.utils.PhoneUtils;
import com.evlevio.pim.ui.utils.TXLinkify;
import com.evlevio.pim.ui.utils.TelUtils;
import com.evlevio.pim.ui.view.AvatarView;
import com.evlevio.pim.ui.view.FoundationListView;
import com.evlevio.pim.ui.view.MessageConversationListItemView;

import java.util.Date;

import org.apache.commons.lang3.StringUtils;

/**
 * This class is the business logic to implement the A view's data loading and the user's actions.
 * 
 * 
 */
public class MessageConversationListViewAdapter extends
		ViewAdapter<MessageConversationListViewAdapter.MessageConversationModel> implements
		IListViewAdapter {

	/**
	 * Fetched once when the class loads. Because it is static, the static nested list adapter can
	 * reach it without an outer instance.
	 */
	private static MessageManager msgManager = CoreManagerFactory
			.getInstance().getMessageManager();
	private static AddressBookManager addrBookManager = CoreManagerFactory
			.getInstance().getAddressBookManager();

	/**
	 * Created by doSetup. headViewDatabind and initView dereference it directly, so neither can
	 * run before setup.
	 */
	private MessageConversationModel model;

	// bunder params
	private long threadID;

	public long getThreadID() {
		return threadID;
	}

	public void setThreadID(long threadID) {
		this.threadID = threadID;
	}

	// the view type
	private boolean isGroupMessage = false;
	// the contact's phone number whether exist contact person list
	private boolean isExistContactList = false;

	// cache
	private CacheManager cacheManager = CoreManagerFactory.getInstance()
			.getCacheManager();

	private boolean showQuickPanelAction = true;

	private ToastTool toastTool;

	public boolean isShowQuickPanelAction() {
		return showQuickPanelAction;
	}

	public void setShowQuickPanelAction(boolean showQuickPanelAction) {
		this.showQuickPanelAction = showQuickPanelAction;
	}

	/**
	 * init constructor
	 * @param activity
	 * @param theme
	 */
	public MessageConversationListViewAdapter(Activity activity, Theme theme) {
		super(activity, theme);
		toastTool = ToastTool.getToast(activity);
	}

	/** 
     * {@inheritDoc}
     */
	@Override
	protected MessageConversationModel doSetup() {
		// Sets the content view first, then looks up each view by id. The casts must match the
		// widget types in that layout, and the action-area views go into the model's nested
		// MessageActionView.
		Activity activity = getActivity();
		activity.setContentView(R.layout.msg_conversation_list_activity);
		model = new MessageConversationModel();
		model.setAvatar((AvatarView) activity.findViewById(R.id.avatar));
		model.setConversationList((FoundationListView) activity
				.findViewById(R.id.message_listview));
		model.setContactName((TextView) activity.findViewById(R.id.contactName));
		model.setContactNum((TextView) activity.findViewById(R.id.contactPhone));
		model.setCallView((Button) activity.findViewById(R.id.btnCallPhone));
		model.setMessagePanelView((ViewGroup) activity
				.findViewById(R.id.layout_message_panel));
		model.getActionView().setSmsAttachment(
				(ImageView) activity.findViewById(R.id.smsAttachment));

		model.getActionView().setMessageEditTextView(
				(EditText) activity.findViewById(R.id.editContent));
		model.getActionView().setSendView(
				(ImageView) activity.findViewById(R.id.smsSend));

		model.getActionView().setPanelSmile(
				(LinearLayout) activity.findViewById(R.id.panel_smile));
		model.getActionView().setPanelVCard(
				(LinearLayout) activity.findViewById(R.id.panel_vcard));

		model.getActionView().setPanelSmsCall(
				(LinearLayout) activity.findViewById(R.id.layout_sms_call));
		model.getActionView().setPanelSmsSign(
				(LinearLayout) activity.findViewById(R.id.sms_sign));

		return model;
	}

	/**
	 * message header view's data bindling;
	 * 
	 * @param recipients
	 *            contact's
	 */
	public void headViewDatabind(String[] recipients) {

		// Each name falls back to the raw number when no contact matches. For example, {"111"
		// unknown, "222" matched to a contact named "Home"} gives names {"111","Home"} and header
		// text "111,Home", and marks a group message.
		String[] recipients_name = new String[recipients.length];
		// contact's
		for (int i = 0; i < recipients.length; i++) {

			// For a matched number the lookup runs twice: once for the check and once to read the
			// display name.
			if (addrBookManager.findContactByPhoneNumber(recipients[i]) != null
					&& recipients_name != null) {
				recipients_name[i] = addrBookManager.findContactByPhoneNumber(
						recipients[i]).getName().getDisplayName();
			} else {
				recipients_name[i] = recipients[i];
			}
		}

		// Both flags are only ever set to true here, never cleared. With more than one recipient
		// the conversation is a group; with exactly one, it counts as a known contact only if the
		// match has a non-blank display name. An empty array sets neither flag and gives empty
		// header text, since joining zero items yields an empty string.
		if (recipients_name != null && recipients_name.length > 1) {
			setGroupMessage(true);
		} else if (recipients_name.length == 1) {
			contact = addrBookManager.findContactByPhoneNumber(recipients[0]);
			if (contact != null
					&& StringUtils.isNotBlank(contact.getName()
							.getDisplayName())) {
				this.setExistContactList(true);
			}
		}

		// contactNumber keeps the comma-joined numbers, which initView later checks and looks up.
		contactName = StringUtils.join(recipients_name, ',');
		contactNumber = StringUtils.join(recipients, ',');
		model.getContactName().setText(contactName);
		model.getContactNum().setText(contactNumber);
	}

	public String contactName = "";
	public String contactNumber = "";
	public Contact contact = null;

	/**
	 * Must follow headViewDatabind, which sets contactNumber and both flags.
	 */
	public void initView() {
		// number can message
		boolean canMsg = PhoneUtils.checkPhoneCanMessage(contactNumber);
		// not group message
		if (!isGroupMessage() && canMsg) {
			// The field contact is replaced only when the cached match has a contact id. That
			// matters because loadContactPhoto's non-negative branch reads this.contact's raw
			// contact id.
			Contact contact = cacheManager.getContactByPhone(contactNumber);
			if (contact != null && contact.getContactId() != null) {
				this.contact = contact;
				loadContactPhoto(
						getModel().avatar,
						contact.getContactId());
			} else {
				// -1 selects the branch of loadContactPhoto that looks up TelUtils.findTelLogo for
				// contactNumber.
				loadContactPhoto(
						getModel().avatar, -1);
			}
		} else {
			// group message or a number that can't receive messages
			getModel().getCallView().setVisibility(View.GONE);
		}

		// Hides the number line when no named contact matched; for a single recipient the name
		// text has already fallen back to that number.
		if (!this.isExistContactList()) {
			// not exist
			getModel().getContactNum().setVisibility(View.GONE);
		}

	}

	/**
	 * load contact photo
	 * @param imageView
	 * @param conctactId
	 */
	private void loadContactPhoto(final AvatarView imageView, long conctactId) {
		// With a non-negative id, the bitmap is loaded by this.contact's raw contact id; the id
		// argument only picks the branch, and a null bitmap leaves the avatar unchanged. With a
		// negative id, when findTelLogo has a value for contactNumber, the avatar is set on the UI
		// thread from that value's intValue, and findTelLogo is called again inside the runnable.
		PhotoManager photoManager = CoreManagerFactory.getInstance()
				.getPhotoManager();
		if (conctactId >= 0) {
			Bitmap bitmap = photoManager.loadPhtoByContactRawId(contact
					.getRawContactId());
			if (bitmap != null) {
				imageView.setAvatar(bitmap);
			}
		} else {
			if (TelUtils.findTelLogo(this.contactNumber) != null) {
				getActivity().runOnUiThread(new Runnable() {
					@Override
					public void run() {
						imageView
								.setAvatar(TelUtils
										.findTelLogo(
												MessageConversationListViewAdapter.this.contactNumber)
										.intValue());
					}
				});
			}
		}
	}

	/**
	 * {@inheritDoc}
	 */
	public void listViewDatabind(final Cursor cursor) {
		// The adapter is created and set inside a posted runnable, so setAdapter runs on handler's
		// thread rather than the caller's. The cursor is handed to the adapter as given.
		handler.post(new Runnable() {
			@Override
			public void run() {
				getModel().getConversationList().setAdapter(
						new MessageConversationListAdapter(getActivity(),
								cursor, R.layout.msg_conversation_list_item));
			}
		});
	}

	/**
	 * whether is group message
	 * @return
	 */
	public boolean isGroupMessage() {
		return isGroupMessage;
	}

	/**
	 * set group message 
	 * @param isGroupMessage
	 */
	public void setGroupMessage(boolean isGroupMessage) {
		this.isGroupMessage = isGroupMessage;
	}

	public boolean isExistContactList() {
		return isExistContactList;
	}

	public void setExistContactList(boolean isExistContactList) {
		this.isExistContactList = isExistContactList;
	}

	/**
	 * The view data needs to be binded to view object;
	 * 
	 * 
	 */
	static public class MessageConversationModel extends ViewModel {
		/**
		 * initView reads this field directly as getModel().avatar, which the nesting allows.
		 */
		private AvatarView avatar;

		public void setAvatar(AvatarView imageView) {
			this.avatar = imageView;
		}

		public AvatarView getAvatar() {
			return this.avatar;
		}

		// contact's phone number
		private TextView contactNum;

		// contact's phone number
		public TextView getContactNum() {
			return contactNum;
		}

		public void setContactNum(TextView contactNum) {
			this.contactNum = contactNum;
		}

		// contact's name
		private TextView contactName;

		public TextView getContactName() {
			return contactName;
		}

		public void setContactName(TextView contactName) {
			this.contactName = contactName;
		}

		private Button callView;

		public Button getCallView() {
			return callView;
		}

		public void setCallView(Button callView) {
			this.callView = callView;
		}

		private FoundationListView conversationList;

		public FoundationListView getConversationList() {
			return conversationList;
		}

		public void setConversationList(FoundationListView conversationList) {
			this.conversationList = conversationList;
		}

		private ViewGroup messagePanelView;

		public ViewGroup getMessagePanelView() {
			return messagePanelView;
		}

		public void setMessagePanelView(ViewGroup messagePanelView) {
			this.messagePanelView = messagePanelView;
		}

		/**
		 * Each model creates its own action view; as an inner class it is bound to that model
		 * instance.
		 */
		private MessageActionView actionView = new MessageActionView();

		public MessageActionView getActionView() {
			return actionView;
		}

		public void setActionView(MessageActionView actionView) {
			this.actionView = actionView;
		}

		public class MessageActionView extends ViewModel {
			private EditText messageEditTextView;

			public EditText getMessageEditTextView() {
				return messageEditTextView;
			}

			public void setMessageEditTextView(EditText messageEditTextView) {
				this.messageEditTextView = messageEditTextView;
			}

			private ImageView sendView;

			public ImageView getSendView() {
				return sendView;
			}

			public void setSendView(ImageView sendView) {
				this.sendView = sendView;
			}

			private ImageView smsAttachment;

			public ImageView getSmsAttachment() {
				return smsAttachment;
			}

			public void setSmsAttachment(ImageView smsAttachment) {
				this.smsAttachment = smsAttachment;
			}

			/**
			 * clear input
			 */
			public void clearInputText() {
				// Needs setMessageEditTextView to have run first, which doSetup does.
				this.messageEditTextView.getText().clear();
			}

			/**
			 * get input text
			 * 
			 * @return
			 */
			public String getInputText() {
				// Trimmed, and never null once the field is set: a blank field gives an empty
				// string.
				return StringUtils.trimToEmpty(messageEditTextView.getText()
						.toString());
			}

			private LinearLayout layout_message_panel;

			private LinearLayout panelSmile;

			public LinearLayout getPanelSmile() {
				return panelSmile;
			}

			public void setPanelSmile(LinearLayout panelSmile) {
				this.panelSmile = panelSmile;
			}

			private LinearLayout panelVCard;

			public LinearLayout getPanelVCard() {
				return panelVCard;
			}

			public void setPanelVCard(LinearLayout panelVCard) {
				this.panelVCard = panelVCard;
			}

			private LinearLayout panelSmsCall;

			public LinearLayout getPanelSmsCall() {
				return panelSmsCall;
			}

			public void setPanelSmsCall(LinearLayout panelSmsCall) {
				this.panelSmsCall = panelSmsCall;
			}

			private LinearLayout panelSmsSign;

			public LinearLayout getPanelSmsSign() {
				return panelSmsSign;
			}

			public void setPanelSmsSign(LinearLayout panelSmsSign) {
				this.panelSmsSign = panelSmsSign;
			}
		}
	}

	/**
	 * Static, so a row is built without an outer adapter instance; it uses the static msgManager
	 * directly.
	 */
	public static class MessageConversationListAdapter extends
			FoundationListAdapter<MessageConversationListItemView, Long> {

		private Log logger = Log.build(MessageConversationListAdapter.class);

		private Activity activity;

		public MessageConversationListAdapter(Activity activity, Cursor cursor,
				int layout) {
			super(activity, cursor, layout);
			this.activity = activity;
		}

		/**
		 * Builds one row from the cursor's current position. It converts the row to a MessageInfo,
		 * fills in text and time, passes whether this is the cursor's last row, tags the view with
		 * the MessageInfo, linkifies the shown content, and returns the message id as the row's
		 * Long value.
		 */
		protected Long populateListItem(
				MessageConversationListItemView listItem, Context context,
				Cursor cursor) {
			System.out
					.println("populate list item start================================");
			MessageInfo mi = msgManager.smsCursorToMessage(cursor);
			logger.debug("message:%s == messageStatus:%s == messageType:%s",
					mi.getBody(), mi.getSmsStatus(), mi.getSmsType());
			System.out.println("message:" + mi.getBody() + "== messageStatus:"
					+ mi.getSmsStatus() + "== messageType:" + mi.getSmsType());
			listItem.setMsgContent(mi.getBody());
			Date date = new Date();
			// Date.setTime takes milliseconds since the epoch, so the message time is applied as a
			// millisecond value.
			date.setTime(mi.getTime());
			listItem.setMsgTime(date);
			listItem.setContent(context, mi, true, cursor.isLast());
			listItem.setTag(mi);

			// Each row gets a new TXLinkify, given the activity before addLinks runs over the
			// row's content view.
			TXLinkify wapLinkify = new TXLinkify(context);
			wapLinkify.setActivity(activity);
			wapLinkify.addLinks(listItem.getMsgContent(), 7);
			return mi.getId();
		}
	}
}
