/*
 * Shows a list of message threads, each row holding a name, snippet, time and message counts.
 * listViewDatabind puts a fresh MessageNotificationAdapter on the list for each cursor, then
 * scrolls back to currentListIndex. Each row turns its cursor row into a MessageThread and names
 * it after the first recipient, using the shared contact cache. When no cached name exists and the
 * setting allows it, a background lookup can later fill in a recognized name, but only if the row
 * still shows that thread.
 */
package com.evlevio.pim.ui.adapter.message;

import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import android.view.View;
import android.widget.ListView;

import com.evlevio.pim.R;
import com.evlevio.pim.core.CoreManagerFactory;
import com.evlevio.pim.core.manager.CacheManager;
import com.evlevio.pim.core.manager.MessageManager;
import com.evlevio.pim.core.manager.PublicPhoneManager;
import com.evlevio.pim.core.threadpool.ICallback;
import com.evlevio.pim.foundation.common.view.ViewAdapter;
import com.evlevio.pim.foundation.common.view.ViewModel;
import com.evlevio.pim.foundation.lang.log.Log;
import com.evlevio.pim.foundation.lang.model.Theme;
import com.evlevio.pim.foundation.lang.model.TimeSpan;
import com.evlevio.pim.foundation.lang.model.contact.Contact;
import com.evlevio.pim.foundation.lang.model.message.MessageThread;
import com.evlevio.pim.foundation.lang.ui.FoundationListAdapter;
import com.evlevio.pim.foundation.lang.utils.StringUtils;
import com.evlevio.pim.foundation.lang.utils.VelrotoUtil;
import com.evlevio.pim.ui.adapter.IListViewAdapter;
import com.evlevio.pim.ui.view.HeaderView;
import com.evlevio.pim.ui.view.message.MessageListItemView;
import com.velroto.superyellowpage.modelbean.RecognitionTelephone;

import java.util.Date;
import java.util.List;

public class MessageNotificationViewAdapter extends
				ViewAdapter<MessageNotificationViewAdapter.MessageNotificationModel> implements
				IListViewAdapter {
	private List<MessageThread> notifications;
	private Log logger = Log.build(MessageNotificationViewAdapter.class);
	private CacheManager cacheManager = CoreManagerFactory.getInstance()
			.getCacheManager();
	/**
	 * Row index that listViewDatabind scrolls to after each rebind; 0 keeps the list at the top.
	 */
	public int currentListIndex = 0;
	private PublicPhoneManager publicPhoneManager = CoreManagerFactory
		.getInstance().getPublicPhoneManager();
	public MessageNotificationViewAdapter(Activity activity, Theme theme) {
		super(activity, theme);
	}
	@Override
	protected MessageNotificationModel doSetup() {
		this.getActivity().setContentView(R.layout.msg_notification_list_activity);
		
		final MessageNotificationModel model = new MessageNotificationModel();
		model.setHeaderView((HeaderView) this.getActivity().findViewById(R.id.header_view));
		model.setNotificationList((ListView) this.getActivity().findViewById(R.id.listSMS));
		
		return model;
	}
	
	@Override
	public void listViewDatabind(Cursor cursor) {
		getModel().getNotificationList().setAdapter(new MessageNotificationAdapter(getActivity(), cursor, R.layout.msg_list_item));
		// Takes the pixel top of the first child still attached after setAdapter, or 0 if there is
		// none, and uses it as the offset for currentListIndex so that item lands at about the
		// same place on screen.
		View visibleView = getModel().getNotificationList().getChildAt(0);
		int offset = visibleView != null ? visibleView.getTop() : 0;
		getModel().getNotificationList().setSelectionFromTop(currentListIndex, offset);	
	}
	public class MessageNotificationAdapter extends
	FoundationListAdapter<MessageListItemView, Long> {
		private MessageManager msgManager = CoreManagerFactory
				.getInstance().getMessageManager();

		public MessageNotificationAdapter(Activity activity, Cursor cursor,
				int viewItemLayoutId) {
			super(activity, cursor, viewItemLayoutId);
		}

		@Override
		protected Long populateListItem(final MessageListItemView listItem, Context context,
				Cursor cursor) {
			// Times the row fill for the debug log below.
			TimeSpan span = new TimeSpan();
			span.start();
			final MessageThread thread = msgManager
					.threadCursorTransformer(cursor);
			listItem.showDraftLabel(thread);
			listItem.setMsg(thread.getSnippet());
			Long dateStamp = thread.getTime();
			Date date = new Date();
			date.setTime(dateStamp);
			listItem.setLastMsgTime(date);
			// Only the first recipient names the row, so getRecipient must return at least one
			// entry.
			String number = thread.getRecipient()[0];
			Contact contact = cacheManager.getContactByPhone(number);
			String phoneNum = number;
			// A cached contact with a non-blank display name is used; otherwise the raw number is
			// shown, and the background lookup may replace it later.
			if(contact != null && StringUtils.isNotBlank(contact.getName().getDisplayName())){
				phoneNum = contact.getName().getDisplayName();
			} else {
				if(CoreManagerFactory.getInstance().getPreferenceKeyManager().getInterceptSetting().hasGrantedDHB().get()){
					VelrotoUtil.queryNumberInfoFromSingleSms(getActivity(), number, new ICallback() {						
						@Override
						public void prepare() {						
						}
						
						@Override
						public void complete(Object data) {
							// Rows are reused for other threads while the lookup runs; the tag
							// check drops a result if the row now shows a different thread.
							if(listItem.getTag() == thread && data != null && data instanceof RecognitionTelephone ){
								RecognitionTelephone tele = (RecognitionTelephone)data;
								if(StringUtils.isNotEmpty(tele.getName())) {
									listItem.setContact(tele.getName());								
								}
							}
						}
					});
				}
				if(StringUtils.isEmpty(phoneNum)) {
					StringUtils.isBlank(phoneNum);
				}
			}
			listItem.setMsgCount(thread.getMessageCount());
			listItem.setUnreadNumView(thread.getSmsCountOfUnread());
			// The lookup callback above compares against this tag, so it must hold the thread this
			// row shows.
			listItem.setTag(thread);
			listItem.setContact(phoneNum);
			span.finish();
			logger.debug("MessageNotificationList SingleItem LoadTime:"
					+ span.toString());
			// The thread id serves as the row id.
			return thread.getId();
		}
	};

	public static class MessageNotificationModel extends ViewModel {
		private HeaderView headerView;
		private ListView notificationList;
		public HeaderView getHeaderView() {
			return headerView;
		}
		public void setHeaderView(HeaderView headerView) {
			this.headerView = headerView;
		}
		public ListView getNotificationList() {
			return notificationList;
		}
		public void setNotificationList(ListView notificationList) {
			this.notificationList = notificationList;
		}
		
	}
}
