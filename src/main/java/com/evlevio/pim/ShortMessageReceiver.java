/*
 * Handles SMS broadcasts. Send results are written to the message store and reported through the
 * notify manager, and delivery reports are relayed. Incoming messages are rebuilt from their PDUs,
 * deduplicated and scanned for a six-digit login code, then either intercepted or stored and
 * announced. Incoming handling flows from onReceive to setupIntercept and then to addSmsToDB and
 * ChatNotificationAsyTask, whose onPostExecute drives vibration, sound, the notification from
 * createChatNotification and the popup. onReceive sets the context field that the later
 * notification code reads, and static fields keep the subscription id and the last handled message
 * across receiver instances.
 */
package com.evlevio.pim;

import android.Manifest;
import android.app.Activity;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Vibrator;
import android.support.v4.content.LocalBroadcastManager;
import android.telephony.SmsManager;
import android.telephony.SmsMessage;

import com.evlevio.pim.activity.PopupActivity;
import com.evlevio.pim.activity.message.MessageConversationActivity;
import com.evlevio.pim.core.CoreManagerFactory;
import com.evlevio.pim.core.adapter.Device;
import com.evlevio.pim.core.adapter.devices.BaseDeviceFactory;
import com.evlevio.pim.core.manager.AddressBookManager;
import com.evlevio.pim.core.manager.InterceptManager;
import com.evlevio.pim.core.manager.MessageConstant;
import com.evlevio.pim.core.manager.MessageManager;
import com.evlevio.pim.core.manager.PimNotifyManager;
import com.evlevio.pim.core.manager.PreferenceKeyManager;
import com.evlevio.pim.core.manager.RingManager;
import com.evlevio.pim.core.manager.RollManager;
import com.evlevio.pim.foundation.lang.log.Log;
import com.evlevio.pim.foundation.lang.model.InterceptInfo;
import com.evlevio.pim.foundation.lang.model.Notify;
import com.evlevio.pim.foundation.lang.model.Pair;
import com.evlevio.pim.foundation.lang.model.Roll;
import com.evlevio.pim.foundation.lang.model.contact.Ring;
import com.evlevio.pim.foundation.lang.model.message.MessageInfo;
import com.evlevio.pim.foundation.lang.model.message.MessageThread;
import com.evlevio.pim.foundation.lang.utils.DeviceUtils;
import com.evlevio.pim.foundation.lang.utils.PhoneUtils;
import com.evlevio.pim.foundation.lang.utils.StringUtils;
import com.evlevio.pim.ui.model.ChatNotification;
import com.evlevio.pim.ui.model.Notification;
import com.evlevio.pim.ui.notify.MiniMessageManager;
import com.evlevio.pim.ui.sound.DefaultSoundManager;
import com.evlevio.pim.ui.sound.SoundManager;
import com.evlevio.pim.ui.utils.NotificationUtils;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ShortMessageReceiver extends BroadcastReceiver implements MessageConstant{
	
	/**
	 * Maps each handled broadcast action string to a case; onReceive compares the incoming action
	 * with every desc.
	 */
	public enum BroadcastType{
		SMS_SENT("ACTION.SMS_SENT"),
		SMS_DELIVER("ACTION.SMS_DELIVERED"),
		SMS_RECEIVED("android.provider.Telephony.SMS_RECEIVED");
		
		BroadcastType(String desc){
			this.desc = desc;
		}
		
		String desc;
		
		public String getDesc(){
			return desc;
		}
	};
	
	private static final Log logger = Log.build(ShortMessageReceiver.class);
	
	private Context context;
	private Notification notification;
	private MiniMessageManager miniMessageManager;
	private Handler handler = new Handler(Looper.getMainLooper());

	private RollManager rollManager = CoreManagerFactory.getInstance().getRollManager();
	private AddressBookManager addressBookManager = CoreManagerFactory.getInstance().getAddressBookManager();
	private PreferenceKeyManager preferenceKeyManager = CoreManagerFactory.getInstance().getPreferenceKeyManager();
	private PreferenceKeyManager.InterceptSetting interceptSetting = CoreManagerFactory.getInstance().getPreferenceKeyManager().getInterceptSetting();
	private PimNotifyManager pimNotifyManager = CoreManagerFactory.getInstance().getPimNotifyManager();
	private SoundManager soundManager = new DefaultSoundManager();
	private NotificationManager androidNotificationManager = CoreManagerFactory.getInstance().getNotificationManager();
	private BaseDeviceFactory deviceFactory = CoreManagerFactory.getInstance().getDeviceFactory();
	
	private InterceptManager interceptManager = CoreManagerFactory.getInstance().getInterceptManager();
	
	private MessageManager messageManager = CoreManagerFactory.getInstance().getMessageManager();
	
	private RingManager ringManager = CoreManagerFactory.getInstance().getRingManager();
	
	private String[] permissions = new String[]{
			Manifest.permission.READ_SMS,
			Manifest.permission.RECEIVE_SMS,
			Manifest.permission.SEND_SMS};

	
	/**
	 * The context is kept in a field because setupIntercept, the popup and both notification
	 * helpers read it instead of taking it as a parameter.
	 */
	public void onReceive(Context context, Intent intent) {
		this.context = context;
		String action = intent.getAction();

		// The descs are distinct, so at most one case runs per broadcast, and actions that match
		// no desc are ignored.
		for (ShortMessageReceiver.BroadcastType type : ShortMessageReceiver.BroadcastType.values()) {
			if (StringUtils.equals(action, type.getDesc())) {
				switch (type){
				case SMS_SENT:
					if (pimNotifyManager != null) {
						// The number and the "MID" message id come from the extras of the
						// sent-result intent; a missing id arrives as -1.
						String number = intent.getStringExtra("NUMBER");
						Long messageId = intent.getLongExtra("MID", -1);
						// On success, the stored message is marked as a completed sent message
						// before listeners are told. Only the four listed error codes raise a
						// failure event; any other result code raises nothing.
						if (getResultCode() == Activity.RESULT_OK) {
							MessageInfo message = new MessageInfo();
							message.setId(messageId);
							message.setAddress(number);
							message.setSmsType(MessageInfo.SmsType.SENT);
							message.setSmsStatus(MessageInfo.SmsStatus.COMPLETE);
							CoreManagerFactory.getInstance().getMessageManager().updateSMSBox(message);
							pimNotifyManager.changed(Notify.Event.SMS_SENT, new Pair<Long, String>(messageId, number));
						} else if (getResultCode() == SmsManager.RESULT_ERROR_GENERIC_FAILURE
								|| getResultCode() == SmsManager.RESULT_ERROR_RADIO_OFF
								|| getResultCode() == SmsManager.RESULT_ERROR_NULL_PDU
								|| getResultCode() == SmsManager.RESULT_ERROR_NO_SERVICE) {
							pimNotifyManager.changed(Notify.Event.SMS_SEND_FAILURE, new Pair<Long, String>(messageId, number));
						}
					}
					break;
				case SMS_DELIVER:
					if (pimNotifyManager != null) {
						// Delivery reports reach listeners with no payload.
						pimNotifyManager.changed(Notify.Event.SMS_DELIVER, null);
					}
					break;
				case SMS_RECEIVED:
					logger.debug("SMS_RECEIVED=====");
					Bundle bundle = intent.getExtras();
					if(bundle != null){
						// getInt yields 0 when the extra is absent. The value is kept statically
						// for addSmsToDB, the popup and the notification task.
						smsSubId = bundle.getInt("subscription");
						
						// From API 19 on, the message is handled here only when this app is the
						// default SMS app; older versions always handle it.
						if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT){
							logger.debug("SDKVersion>=19.....");
							if(DeviceUtils.isDefaultMessageApp(context)){
								logger.debug("%s", "Message received.......");
								if(bundle != null){
									setupIntercept(bundle);
								}
							}							
						}
						else{
							logger.debug("SDKVersion < 19");
							if(bundle != null){
								setupIntercept(bundle);
							}
						}
					}
					break;
				}
			}
		}
	}

	/**
	 * Sender, timestamp and body of the last handled message. They are kept static so that a
	 * repeated broadcast of the same message is dropped even when a new receiver instance gets it.
	 */
	private static String smsAddress = null;
	private static long smsTime;
	private static String smsContent = null;
	private static int smsSubId;
	/**
	 * Rebuilds one message from the bundle's PDUs. Bodies are joined in PDU order, while the
	 * address and timestamp come from the last PDU that parsed.
	 */
	private void setupIntercept(Bundle bundle) {
		String address = "";
		Object[] pduArray = (Object[]) bundle.get("pdus");
		SmsMessage[] messages = new SmsMessage[pduArray.length];
		String sender = "";
		Long date = null;
		
		for (int i = 0; i < pduArray.length; i++) {
			// A PDU that fails to parse is logged and skipped, so the body may lack that part. The
			// "intent_sms_changed" broadcast goes out once for each PDU that parsed.
			try {
				 messages[i] = SmsMessage.createFromPdu((byte[]) pduArray[i]);
				 address = messages[i].getOriginatingAddress();
				 address = PhoneUtils.getNumber(address);
				 sender =sender + messages[i].getMessageBody();
				 date = messages[i].getTimestampMillis();
				 context.sendBroadcast(new Intent("intent_sms_changed"));
				 
			} catch (Throwable e) {
				logger.error(e.getMessage(), e);
			}
		}
		
		// date stays null only when no PDU parsed, and then nothing is stored or notified.
		if (date == null) {
			return;
		}
		// A message that matches the previous one on timestamp, address and body is a duplicate
		// and is ignored. Any difference replaces the stored triple.
		boolean isSend2Pop = (smsTime == date.longValue() && StringUtils.equals(smsAddress, address) && StringUtils.equals(sender, smsContent));
		if(!isSend2Pop){
			smsTime = date;
			smsAddress = address;
			smsContent = sender;
		}else{
			return;
		}
		
		logger.debug("收到来自:" + address + "的短消息:" + sender);
		// For one fixed sender and greeting phrase, the first run of six digits is sent as a login
		// code. For example, "code 123456" yields "123456", and an eight-digit run yields its
		// first six digits. LocalBroadcastManager delivers it only to receivers inside this app.
		if("1065000000".equals(address) && sender.contains("尊敬的天翼用户")){
			Matcher matcher = Pattern.compile("(\\d{6})").matcher(sender);
			if(matcher.find()){
				String code = matcher.group();
				Intent loginCodeIntent = new Intent("com.evlevio.pim.intent_receive_logincode");
				loginCodeIntent.putExtra("extra_login_smscode_number", address);
				loginCodeIntent.putExtra("extra_login_smscode", code);
				LocalBroadcastManager.getInstance(context).sendBroadcast(loginCodeIntent);
			}
		}
		
		// A message with an empty body or an empty address goes no further.
		if (StringUtils.isNotEmpty(sender) && StringUtils.isNotEmpty(address)) {
			// With interception on, a black-listed sender's message goes to the intercept list;
			// any other is stored and notified.
			if (interceptSetting.openIntercept().get() && containsBlack(address)) {
				endMsg(address, sender, date);
			} else {
				addSmsToDB(address, sender, date);
				// The notification work runs in an AsyncTask so its lookups stay off the main
				// thread; its results are acted on in onPostExecute.
				new ChatNotificationAsyTask(context, sender, address, date).execute();
			}
		}
	}
	
	/**
	 * Stores the message as an unread, completed inbox entry with id 0, in the thread for its
	 * number. The sub id is attached only on dual-SIM devices, and the caller ignores whatever
	 * updateSMSBox returns.
	 */
	private long addSmsToDB(String number, String content, Long date) {
		
		MessageInfo message = new MessageInfo();
		long threadId = (long) messageManager.getThreadId(number);
		message.setThreadId(threadId);
		message.setId(0L);
		message.setRead(false);
		message.setAddress(number);
		message.setBody(content);
		message.setTime(date);
		message.setSmsType(MessageInfo.SmsType.INBOX);
		message.setSmsStatus(MessageInfo.SmsStatus.COMPLETE);
		if (Device.isDualSimSupport()) {
			message.setSubId(smsSubId);
		}
		
		return messageManager.updateSMSBox(message);
	}
	
	private void endMsg(String address, String content, Long date) {
		// For an ordered SMS broadcast, abortBroadcast keeps lower-priority receivers from getting
		// the message, which is then saved to the intercept list.
		abortBroadcast();
		interceptManager.insertIntercept(new InterceptInfo(address, content, date, 2));
	}

	private boolean isNotContact(String number) {
		return addressBookManager.findContactByPhoneNumber(number) == null;
	}

	/**
	 * True when the content of any roll fetched with argument 3 occurs as a substring of the text.
	 */
	private boolean containsMsgKey(String data) {
		List<Roll> rollList = rollManager.findAllRolls(3);
		for (Roll r : rollList) {
			if (StringUtils.contains(data, r.getContent())) {
				return true;
			}
		}
		return false;
	}
	
	/**
	 * True when any roll fetched with argument 2 has a number exactly equal to the given one.
	 */
	private boolean containsWrite(String number) {
		List<Roll> rollList = rollManager.findAllRolls(2);
		for (Roll r : rollList) {
			if (StringUtils.equals(r.getNumber(), number)) {
				return true;
			}
		}
		return false;
	}
	
	/**
	 * This is an exact string match against rolls fetched with argument 1. The caller passes the
	 * address after PhoneUtils.getNumber has normalized it.
	 */
	private boolean containsBlack(String number) {
		List<Roll> rollList = rollManager.findAllRolls(1);
		for (Roll r : rollList) {
			if (StringUtils.equals(r.getNumber(), number)) {
				return true;
			}
		}
		return false;
	}
	
	/**
	 * The receiver's context is not an activity, so FLAG_ACTIVITY_NEW_TASK is needed to start the
	 * popup. The sub id is passed under the column name that the device factory reports.
	 */
	private void popupMessageWindow(ChatNotification chatNotification, Context context){
		
		Intent intent = new Intent(context, PopupActivity.class);
		intent.putExtra("extra_message_chat_notification", chatNotification);
		intent.putExtra(deviceFactory.GetSmsSubIdColumnName(), smsSubId);
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_MULTIPLE_TASK
				 | Intent.FLAG_INCLUDE_STOPPED_PACKAGES);
		context.startActivity(intent);
	}
	
	/**
	 * Builds the chat notification off the main thread, then applies the user's new-message
	 * settings on the main thread. The constructor also replaces the outer miniMessageManager.
	 */
	class ChatNotificationAsyTask extends AsyncTask<Void, Void, ChatNotification>{

		private Context context;
		private String content;
		private String address;
		private Long time;
		
		ChatNotificationAsyTask(Context context, String content, String address, Long time){
			this.context = context;
			this.content = content;
			this.address = address;
			this.time = time;
			miniMessageManager = new MiniMessageManager(context);
		}
		@Override
		protected ChatNotification doInBackground(Void... params) {
			try {
				ChatNotification chatNotification = miniMessageManager.createSmsNotification(content, address, time);
				chatNotification.setSubId(smsSubId);
				return chatNotification;
			} catch (Exception e) {
				e.printStackTrace();
			}
			return null;
		}
		
		@Override
		protected void onPostExecute(final ChatNotification chatNotification) {
			super.onPostExecute(chatNotification);
			// Each alert below is gated by its own preference. All of them are skipped unless the
			// summary has a time, a sender address and content.
			if(chatNotification != null && chatNotification.getLastTime() != null && StringUtils.isNotEmpty(chatNotification.getLastAddress()) && StringUtils.isNotEmpty(chatNotification.getLastContent())){
				//vibrator
				boolean shakeNewMessage = (boolean) preferenceKeyManager.getMessageSettings().shakeNewMessage().get();
				if(shakeNewMessage){
					try{
						Vibrator vib = (Vibrator)context.getSystemService(Context.VIBRATOR_SERVICE);
						// Vibrates for 600 ms; a failure here is logged and does not stop the
						// alerts that follow.
						vib.vibrate(600);
						logger.info("message receive#vibretor");
					}catch(Exception e){
						logger.error("message receive#current device can not support vibrator!");
					}
					
				}
				
				boolean newMessageSound = (boolean) preferenceKeyManager.getMessageSettings().newMessageSound().get();
				if(newMessageSound){
					String newMessageSoundUri = preferenceKeyManager.getMessageSettings().newMessageSoundUri().get();
					// An empty custom sound URI falls back to the first entry of the ringtone list
					// fetched with argument 1.
					if (StringUtils.isNotEmpty(newMessageSoundUri)) {
						logger.debug("message receive#playMessageSound:" + newMessageSoundUri);
						soundManager.play(newMessageSoundUri);
					} else {
						logger.debug("message receive#playDefaultSystemMessageSound");
						List<Ring> rings = ringManager.getRingtoneList(1, context);
						soundManager.play(rings.get(0).getUri());
					}
				}
				
				boolean newMessageNotification = (boolean) preferenceKeyManager.getMessageSettings().newMessageNotification().get();
				if(newMessageNotification){
					logger.info("message receive#createChatNotification");
					// all is false here, so any held notification is cleared before the chat
					// notification is rebuilt.
					createChatNotification(chatNotification, true, false);
				}
				
				boolean newMessagePop = (boolean) preferenceKeyManager.getMessageSettings().newMessagePop().get();
				if(newMessagePop){
					logger.info("message receive#popupMessageWindow");
					popupMessageWindow(chatNotification, context);
				}
				
			}
			logger.info("message receive#ChatNotificationAsyTask done");
		}
		
	}
	
	/**
	 * Builds or cancels the single chat notification from the summary. When all is set and no
	 * notification is held, it returns at once; without all, the held notification is cleared
	 * first. A total of zero or less cancels the chat notification.
	 */
	public void createChatNotification(final ChatNotification chatNotification, boolean create, boolean all) {
		
		if (all && notification == null) {
			return;
		}
		
		if (!all) {
			notification = null;
		}
		
		if (chatNotification.getTotal() > 0) {
			int total = chatNotification.getTotal();
			
			String startInfo = "";
			String title = "";
			String msg = "";
			Intent notifyIntent = null;
			// When there are several senders the title is a fixed text; when there is one sender
			// the title is that sender's name.
			if(chatNotification.isMoreThanOneOriginator()){
				title = "新信息";
			}else{
				title = chatNotification.getLastOriginator();
			}
			// For example, a total of 3 reads "3 条未读信息", while a total of 1 shows the message text
			// itself.
			if(total > 1){
				startInfo = total + " 条未读信息";
			}
			else{
				startInfo = chatNotification.getLastContent();
			}
			
			// With several senders, a tap opens the home screen on its unread list. With one
			// sender, it opens that conversation, identified by the summary's identify value and
			// its last address.
			if(chatNotification.isMoreThanOneOriginator()){
				notifyIntent = new Intent(context, PimHomeActivity.class);
				notifyIntent.putExtra("extra_message_list_unread", true);
				notifyIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
			}
			else{
				notifyIntent = new Intent(context, MessageConversationActivity.class);
				MessageThread messageThread = new MessageThread();
				messageThread.setId(chatNotification.getIdentify());
				if(StringUtils.isNotEmpty(chatNotification.getLastAddress())){
					String address[] = {chatNotification.getLastAddress()};
					messageThread.setRecipient(address);
				}
				notifyIntent.putExtra("MessageThread",  messageThread);
				notifyIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
			}
			
			msg = chatNotification.getLastOriginator()+"\n"+
					chatNotification.getLastContent();
			
			createChatNotification(msg, title, startInfo, notifyIntent);
			
		} else {
			androidNotificationManager.cancel(Notification.TYPE.CHAT.getNotificationId());
		}

	}
	
	/**
	 * The request code is the chat notification id, and FLAG_UPDATE_CURRENT reuses any matching
	 * pending intent with the new extras. Each call therefore replaces the tap target of the one
	 * chat notification rather than adding another. This method relies on the context field that
	 * onReceive sets.
	 */
	private void createChatNotification(String msg, String title, String startInfo, Intent notifyIntent){
		PendingIntent intent = PendingIntent.getActivity(context, Notification.TYPE.CHAT.getNotificationId(), notifyIntent, PendingIntent.FLAG_UPDATE_CURRENT);
		NotificationUtils ntfu = new NotificationUtils();
		ntfu.createNotificationU(context.getApplicationContext(), startInfo, title, Notification.TYPE.CHAT.getIcon(), msg, true, System.currentTimeMillis(), intent, Notification.TYPE.CHAT.getNotificationId());
	}
	
}
