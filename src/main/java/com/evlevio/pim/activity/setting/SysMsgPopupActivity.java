/*
 * A popup that pages through incoming chat notifications. The launching intent's ChatNotification
 * seeds the adapter's list, and later intents delivered to this same instance are appended unless
 * they repeat a shown entry. Views are rebuilt on every resume. Tapping the detail text opens the
 * detail screen for the current page; tapping the pager opens the new message center and cancels
 * the chat notification. Both taps close the popup.
 */
package com.evlevio.pim.activity.setting;

import android.app.NotificationManager;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.evlevio.pim.core.CoreManagerFactory;
import com.evlevio.pim.ui.model.ChatNotification;
import com.evlevio.pim.core.view.ActivityView;
import com.evlevio.pim.foundation.lang.log.Log;
import com.evlevio.pim.foundation.lang.model.Theme;
import com.evlevio.pim.foundation.lang.utils.StringUtils;
import com.evlevio.pim.ui.adapter.setting.SysMsgPopupViewAdapter;
import com.evlevio.pim.ui.model.Notification;

public class SysMsgPopupActivity extends ActivityView<SysMsgPopupViewAdapter>{

	private static final Log logger = Log.build(SysMsgPopupActivity.class);
	private SysMsgPopupViewAdapter adapter;
	private ChatNotification chatNotification;
	protected NotificationManager androidNotificationManager;
	
	public SysMsgPopupActivity() {
		// The manager is looked up at construction, before onCreate. It is used only to cancel the
		// chat notification when the user opens the center.
		androidNotificationManager = CoreManagerFactory.getInstance().getNotificationManager();
	}
	
	@Override
	protected SysMsgPopupViewAdapter initializeAdapter() {
		return new SysMsgPopupViewAdapter(this, null);
	}
	
	@Override
	protected void doCreate(Bundle savedInstanceState, SysMsgPopupViewAdapter adapter) {
		this.adapter = adapter;
		Bundle extra = this.getIntent().getExtras();
		ChatNotification chatNotification = extra.getParcelable("extra_message_chat_notification");
		// finish() does not stop this method, so a null or empty notification returns here
		// explicitly.
		if(chatNotification == null || chatNotification.getLastContent() == null) {
			finish();
			return;
		}
		// 将chatNotification传给adapter
		adapter.setChatNotification(chatNotification);
		// The first notification becomes list index 0. The detail click indexes this list by the
		// pager's current item, so list order must match page order.
		adapter.getChatNotificationLists().add(chatNotification);
		adapter.setup();
		adapter.setTheme(new Theme());
		setupListener(adapter);
	}
	
	@Override
	protected void doResume(SysMsgPopupViewAdapter adapter) {
		super.doResume(adapter);
		// setupView runs on every resume, which is how entries appended in onNewIntent get shown.
		adapter.setupView();
	}
	
	@Override
	protected void onNewIntent(Intent intent) {
		Bundle extra = intent.getExtras();
		ChatNotification chatNotification = extra.getParcelable("extra_message_chat_notification");
		extra.clear();
		// A candidate passes when the list is empty, or when both its time and its content differ
		// from the last entry. For example, with a last entry of (100, "hi"), (200, "hi") is
		// dropped here, while (200, "yo") goes on to addNotification's full scan.
		if(adapter.getChatNotificationLists().size() == 0 ||
				(chatNotification.getLastTime() != adapter.getChatNotificationLists().get(adapter.getChatNotificationLists().size() - 1).getLastTime()
				&& !StringUtils.equals(chatNotification.getLastContent(), adapter.getChatNotificationLists().get(adapter.getChatNotificationLists().size() - 1).getLastContent()))) {
			addNotification(chatNotification);
 		}
		
		super.onNewIntent(intent);
	}

	private void setupListener(final SysMsgPopupViewAdapter adapter) {
		adapter.getModel().getTextDetail().setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				ChatNotification chatNotification = adapter.getChatNotificationLists().get(adapter.getModel().getvPager().getCurrentItem());
				Intent i = new Intent(adapter.getActivity(), SysMsgDetailActivity.class);
				// The identify value is cast to int and sent under the same job-id key that the
				// message center uses for the detail screen.
				i.putExtra("extra_sysmsg_job_id", (int)chatNotification.getIdentify());
				startActivity(i);
				
				adapter.getActivity().finish();
			}
		});
		
		adapter.getModel().getvPager().setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(adapter.getActivity(), SysMsgCenterActivityNew.class);
				startActivity(intent);
				adapter.getActivity().finish();
				// Only this path cancels the status bar chat notification; the detail-text path
				// leaves it in place.
				SysMsgPopupActivity.this.androidNotificationManager.cancel(Notification.TYPE.CHAT.getNotificationId()) ;
			}
		});
		
	}
	
	private void addNotification(ChatNotification chatNotification) {
		// An entry counts as a duplicate only when content, address and time all match some
		// existing item. For example, the same text and time from a different address is still
		// appended.
		if(adapter.getChatNotificationLists().size() > 0) {
			for(int i = 0; i < adapter.getChatNotificationLists().size(); i++) {
				if(StringUtils.equals(chatNotification.getLastContent(), adapter.getChatNotificationLists().get(i).getLastContent())) {
					if(StringUtils.equals(chatNotification.getLastAddress(), adapter.getChatNotificationLists().get(i).getLastAddress())) {
						if(chatNotification.getLastTime() == adapter.getChatNotificationLists().get(i).getLastTime()) return;
					}
				}
			}	
		} 
		adapter.getChatNotificationLists().add(chatNotification);
	}
}
