/*
 * Shows incoming chat messages in a popup as swipeable pages, one per distinct notification, with
 * close, reply and delete actions for the message on the current page. Notifications come from the
 * launching intent in doOnCreate and from later intents in onNewIntent. They are queued in
 * chatNotificationLists, with duplicates dropped, and onResume rebuilds every page from that
 * queue. chatNotification tracks the current page: setupView resets it to the first entry and the
 * page listener updates it, and the reply and delete buttons read it. Reply and delete both finish
 * the popup and cancel the chat system notification.
 */
package com.evlevio.pim.ui;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evlevio.pim.ManagerFactory;
import com.evlevio.pim.R;
import com.evlevio.pim.manager.MessageFacadeManager;
import com.evlevio.pim.ui.model.ChatNotification;
import com.evlevio.pim.ui.model.Notification;
import com.evlevio.pim.ui.message.MessageSendActivity;
import com.galdador.foundation.apache.lang.StringUtils;
import com.galdador.foundation.utils.DateUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class PopupActivity extends BasePimActivity {
	private MessageFacadeManager messageFacadeManager = ManagerFactory
			.getInstance().getMessageFacadeManager();
	protected NotificationManager androidNotificationManager = ManagerFactory
			.getInstance().getNotificationManager();
	private Context context;
	private LayoutInflater mInflater;
	private ViewPager vPager;
	/**
	 * Notification shown on the current page, which the reply and delete actions act on.
	 */
	private ChatNotification chatNotification;
	/**
	 * Queue of distinct notifications in arrival order; pages are built from it by index, and it
	 * is emptied in onDestroy.
	 */
	private List<ChatNotification> chatNotificationLists = new ArrayList<ChatNotification>();
	/**
	 * Page views kept parallel to chatNotificationLists by index; setupView rebuilds them on every
	 * resume.
	 */
	private List<View> listViews = new ArrayList<View>();
	private TextView messageTitle, messageTime;

	@Override
	protected void doOnCreate(Bundle bundle) {
		setContentView(R.layout.message_popup_layout);
		context = this;
		// message receive
		Intent intent = getIntent();
		// The extras bundle must exist, or getParcelable throws. With no notification,
		// setupActionView is skipped until setupView in onResume finds a queued notification.
		ChatNotification navo = intent.getExtras().getParcelable(
				"extra_message_chat_notification");
		if (navo != null) {
			chatNotification = navo;
			addNotification(navo);
			setupActionView();
			logger.debug("message receive#doOnCreate ==" + navo.getLastContent());
		}

	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onNewIntent(Intent intent) {
		Bundle intentBundle = intent.getExtras();
		// The new intent must carry extras with a notification, because both the bundle and chatNo
		// are dereferenced straight away. onResume follows onNewIntent, so setupView shows the new
		// page.
		ChatNotification chatNo = (ChatNotification) intentBundle
				.getParcelable("extra_message_chat_notification");
		intentBundle.clear();
		addNotification(chatNo);
		logger.debug("message receive#onPause Size==" + chatNotificationLists.size()
				+ " -- " + chatNo.getLastContent());

		super.onNewIntent(intent);
	};

	@Override
	protected void onResume() {
		logger.debug("message receive#onResume");
		setupView();
		super.onResume();
	}

	@Override
	protected void onStop() {
		logger.debug("message receive#onStop");
		super.onStop();
	}

	/** Sets up the pager and the close, reply and delete actions. */
	private void setupActionView() {
		// A null vPager is the marker setupView uses to run this lazily when doOnCreate had no
		// notification.
		vPager = (ViewPager) findViewById(R.id.vPager);
		mInflater = getLayoutInflater();

		Button deleteButton = (Button) findViewById(R.id.message_pop_delete);
		Button closeButton = (Button) findViewById(R.id.message_pop_close);

		messageTitle = (TextView) findViewById(R.id.message_pop_title);
		messageTime = (TextView) findViewById(R.id.message_pop_time);

		RelativeLayout replyMessage = (RelativeLayout) findViewById(R.id.message_pop_reply);
		closeButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		replyMessage.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent sendIntent = new Intent(PopupActivity.this, MessageSendActivity.class);
				// The reply goes to the thread id and address of the current page's notification;
				// NO_HISTORY keeps the send screen off the back stack once the user leaves it.
				sendIntent.putExtra("extra_message_thread_id",
						chatNotification.getIdentify());
				sendIntent.putExtra("extra_message_address",
						chatNotification.getLastAddress());
				sendIntent
						.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY
								| Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(sendIntent);
				finish();
				// One chat notification id is cancelled, however many messages are queued in the
				// popup.
				androidNotificationManager
						.cancel(Notification.TYPE.CHAT.getNotificationId());
			}
		});
		deleteButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (messageFacadeManager != null) {
					// Only the current page's message is deleted, and the popup closes even when
					// other pages remain.
					messageFacadeManager.deleteMessage(chatNotification
							.getTarget());
				}
				finish();
				androidNotificationManager
						.cancel(Notification.TYPE.CHAT.getNotificationId());
			}
		});
	}

	private void setupView() {
		if (chatNotificationLists.isEmpty()) {
			return;
		}
		if (vPager == null) {
			setupActionView();
		}
		// The old views are dropped so a rebuild does not duplicate pages, since each resume
		// inflates a fresh view for every notification.
		if (listViews.size() > 0) {
			listViews.clear();
		}

		for (int i = 0; i < chatNotificationLists.size(); i++) {

			View smsLayoutView = mInflater.inflate(
					R.layout.message_receive_pager_item, null);
			createMessagePager(smsLayoutView, chatNotificationLists.get(i)
					.getLastContent());
			listViews.add(smsLayoutView);
		}

		// A new adapter is set on each rebuild, so the pager always reflects the whole current
		// queue.
		vPager.setOnPageChangeListener(new MessageOnPageChangeListener());
		vPager.setAdapter(new MessagePagerAdapter(listViews));
		vPager.setCurrentItem(0);

		// Page 0 becomes current, so the title and time show the first notification. The list is
		// not empty here.
		chatNotification = chatNotificationLists.get(0);
		// The counter shows page 1 of N, so three queued messages show "1/3". listViews has one
		// view per queued notification, so it is not empty here.
		messageTime.setText("今天 "
				+ DateUtils.format(new Date(chatNotification.getLastTime()))
				+ (listViews.size() > 0 ? ("        1/" + listViews.size()) : ""));
		messageTitle.setText(chatNotification.getLastOriginator());
	}

	private void createMessagePager(View smsLayoutView, String lastContent) {
		LinearLayout layoutContent = (LinearLayout) smsLayoutView
				.findViewById(R.id.layout_content);

		// The body text view is built in code and added to the page's layout_content. Its size is
		// 14dp and its padding is in raw pixels, and the text is indented with four leading
		// spaces.
		TextView txtContent = new TextView(context);
		LinearLayout.LayoutParams layout = new LinearLayout.LayoutParams(
				android.view.ViewGroup.LayoutParams.FILL_PARENT,
				android.view.ViewGroup.LayoutParams.WRAP_CONTENT);
		layout.gravity = Gravity.CENTER;
		txtContent.setLayoutParams(layout);
		txtContent.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
		txtContent.setTextColor(getResources().getColor(R.color.dark_black));
		txtContent.setText("    " + lastContent);
		txtContent.setGravity(Gravity.LEFT);
		txtContent.setPadding(10, 10, 10, 0);
		layoutContent.addView(txtContent);
	}

	public class MessagePagerAdapter extends PagerAdapter {
		public List<View> mListViews;

		public MessagePagerAdapter(List<View> mListViews) {
			this.mListViews = mListViews;
		}

		/**
		 * The page views are kept in the list, so removing one from the pager does not discard it
		 * and it can be added again later.
		 */
		public void destroyItem(View container, int position, Object object) {
			((ViewPager) container).removeView(mListViews.get(position));
		}

		public int getCount() {
			return mListViews.size();
		}

		public Object instantiateItem(View container, int position) {
			((ViewPager) container).addView(mListViews.get(position), 0);
			return mListViews.get(position);
		}

		public boolean isViewFromObject(View view, Object object) {
			return view == object;
		}

		public void restoreState(Parcelable state, ClassLoader loader) {
		}

		/**
		 * No pager state is saved, because the pages are always rebuilt from
		 * chatNotificationLists.
		 */
		public Parcelable saveState() {
			return null;
		}
	}

	public class MessageOnPageChangeListener implements ViewPager.OnPageChangeListener {
		public void onPageScrollStateChanged(int state) {
		}

		public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
		}

		public void onPageSelected(int position) {
			logger.info("message receive#onPageSelected ==" + position + " -- "
					+ listViews.size() + " -- "
					+ chatNotification.getLastContent());
			// position is a page index and is always below the list size, since the pages are built
			// from this list.
			if (position <= chatNotificationLists.size()) {
				chatNotification = chatNotificationLists.get(position);
				// Positions are 0-based and the counter is 1-based, so position 1 of three pages
				// shows "2/3".
				messageTime.setText("今天 "
						+ DateUtils.format(new Date(chatNotification
								.getLastTime())) + "        " + (position + 1)
						+ "/" + listViews.size());
				messageTitle.setText(chatNotification.getLastOriginator());
			}

		}
	}

	@Override
	protected void onDestroy() {
		logger.debug("message receive#onDestroy");
		// The queue belongs only to this popup instance, so clearing it here stops a destroyed
		// popup from holding on to old messages.
		chatNotificationLists.clear();
		super.onDestroy();
	}

	private void addNotification(ChatNotification chatNo) {
		// Two notifications count as duplicates when their content, address and time all match.
		// StringUtils.equals is null-safe, and two null times count as equal, so the same message
		// delivered twice is shown only once.
		boolean flag = true;
		if (chatNotificationLists.size() > 0) {
			for (int i = 0; i < chatNotificationLists.size(); i++) {
				if (StringUtils.equals(chatNo.getLastContent(),
						chatNotificationLists.get(i).getLastContent())
						&& StringUtils.equals(chatNo.getLastAddress(),
								chatNotificationLists.get(i).getLastAddress())
						&& (chatNo.getLastTime() == null
								? chatNotificationLists.get(i).getLastTime() == null
								: chatNo.getLastTime().equals(chatNotificationLists
										.get(i).getLastTime()))) {
					flag = false;
					break;
				}
			}
		}
		if (flag) {
			chatNotificationLists.add(chatNo);
		}
	}
}
