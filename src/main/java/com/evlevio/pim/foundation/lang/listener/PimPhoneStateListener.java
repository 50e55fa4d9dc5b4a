/*
 * Handles only the ringing state. It may query the caller lookup service, then runs the intercept
 * rules in a background AsyncTask, and then starts CallPopService for the caller overlay. The
 * rules read five toggles from PreferenceKeyManager and check the black and white rolls, the
 * address book and the lookup labels; the first rule that matches ends the call through the
 * telephony binder. Each interception goes to a file log and, through a Runner job, to
 * InterceptManager. When the notify setting is on, a notification follows on the main thread.
 * isTaskFinished skips a new check while the previous task has not finished.
 */
package com.evlevio.pim.foundation.lang.listener;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Build;
import android.os.IBinder;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

import com.android.internal.telephony.ITelephony;
import com.evlevio.pim.CallPopService;
import com.evlevio.pim.CallVibratorReceiver;
import com.evlevio.pim.core.CoreManagerFactory;
import com.evlevio.pim.core.manager.AddressBookManager;
import com.evlevio.pim.core.manager.InterceptManager;
import com.evlevio.pim.core.manager.MarkNumManager;
import com.evlevio.pim.core.manager.PreferenceKeyManager;
import com.evlevio.pim.core.manager.RollManager;
import com.evlevio.pim.core.threadpool.BackgroundJob;
import com.evlevio.pim.core.threadpool.model.Runner;
import com.evlevio.pim.foundation.lang.log.Log;
import com.evlevio.pim.foundation.lang.model.InterceptInfo;
import com.evlevio.pim.foundation.lang.model.Roll;
import com.evlevio.pim.foundation.lang.utils.DateUtils;
import com.evlevio.pim.foundation.lang.utils.FileUtils;
import com.evlevio.pim.foundation.lang.utils.StringUtils;
import com.evlevio.pim.foundation.lang.utils.VelrotoUtil;
import com.evlevio.pim.ui.model.Notification;
import com.evlevio.pim.ui.utils.NotificationUtils;
import com.velroto.superyellowpage.impl.VelrotoApiFactory;
import com.velroto.superyellowpage.modelbean.RecognitionTelephone;
import com.velroto.superyellowpage.modelbean.TelephoneFlag;
import com.velroto.superyellowpage.recognition.RecognitionTagApi;

import java.lang.reflect.Method;
import java.util.List;

/**
 * Watches call state. On an incoming call it may hang up, log the interception and post a
 * notification, all according to the intercept settings, and starts the caller-ID overlay service.
 */
public class PimPhoneStateListener extends PhoneStateListener {

	private Context context;
	private Log logger = Log.build(CallVibratorReceiver.class);
	private PreferenceKeyManager preferenceKeyManager = CoreManagerFactory.getInstance().getPreferenceKeyManager();
	private RollManager rollManager = CoreManagerFactory.getInstance().getRollManager();
	private MarkNumManager markNumManager = CoreManagerFactory.getInstance().getMarkNumManager();
	private AddressBookManager addressBookManager = CoreManagerFactory.getInstance().getAddressBookManager();

	private SharedPreferences sharedPreferences;

	/**
	 * Five rule toggles, re-read from settings on every ringing call, so a settings change applies
	 * from the next call.
	 */
	private Boolean auto_open;
	private Boolean auto_open2;
	private Boolean auto_open3;
	private Boolean auto_open4;
	private Boolean auto_open5;
	private int sim_slot;

	private static String phone;
	private static StringBuffer sb;

	private AsyncTask<Void, Void, Void> asyncTask = null;
	private NotificationManager notificationManager = CoreManagerFactory.getInstance().getNotificationManager();
	private InterceptManager interceptManager = CoreManagerFactory.getInstance().getInterceptManager();
	private String number = "";
	/**
	 * Set to 1 on ringing and passed to CallPopService as the CALLTYPE extra.
	 */
	private int callType = 0;

	public PimPhoneStateListener(Context context) {
		this.context = context;
	}

	@Override
	public void onCallStateChanged(int state, String incomingNumber) {
		super.onCallStateChanged(state, incomingNumber);
		logger.debug("#### onCallStateChanged! state==" + state + "  number:" + incomingNumber);
		switch (state) {
		// Idle and off-hook states fall through the switch and are ignored.
		case TelephonyManager.CALL_STATE_RINGING:
			logger.debug("#### 拨入电话");
			// Must be set before startCallService, which copies it into the intent.
			callType = 1;
			// The number lookup runs only when the lookup permission setting is granted.
			if (preferenceKeyManager.getInterceptSetting().hasGrantedDHB().get()) {
				VelrotoUtil.queryNumberInfoFromIncommingCall(context, incomingNumber);
			}
			TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
			setupIntercept(incomingNumber);
			startCallService(incomingNumber);
			break;
		}
	}

	/**
	 * Shared between the UI thread and the task: cleared when doInBackground starts and restored
	 * in onPostExecute.
	 */
	boolean isTaskFinished = true;

	private void setupIntercept(final String number) {
		if (!isTaskFinished) {
			return;
		}
		// The settings object is captured as final so the background task and onPostExecute read
		// the same instance.
		final PreferenceKeyManager.InterceptSetting interceptSetting = preferenceKeyManager.getInterceptSetting();
		auto_open = preferenceKeyManager.getInterceptSetting().isChecks().get();
		auto_open2 = preferenceKeyManager.getInterceptSetting().isChecks2().get();
		auto_open3 = preferenceKeyManager.getInterceptSetting().isChecks3().get();
		auto_open4 = preferenceKeyManager.getInterceptSetting().isChecks4().get();
		auto_open5 = preferenceKeyManager.getInterceptSetting().isChecks5().get();
		logger.debug("##### setupIntercept");

		asyncTask = new AsyncTask<Void, Void, Void>() {
			// Per-task record of whether any rule ended the call; onPostExecute reads it to decide
			// on the notification.
			boolean isStop = false;

			@Override
			protected Void doInBackground(Void... params) {
				isTaskFinished = false;

				// 判断联系人信息
				if (interceptSetting.openIntercept().get()) {
					// containsAuto, which may query the network, runs only for a number that is
					// not whitelisted and not blacklisted, because of short-circuit evaluation.
					if (auto_open && (!containsInWhiteList(number) && (containsInBlackList(number) || containsAuto(number)))) {
						logger.debug("#### auto open1 智能拦截");
						isStop = true;
						endCall(number);
						writeInterceptLog("智能拦截");
					} else if (auto_open2 && containsInBlackList(number)) {
						logger.debug("#### auto open2 只拦截黑名单");
						isStop = true;
						endCall(number);
						writeInterceptLog("只拦截黑名单");
					} else if (auto_open3 && (containsInBlackList(number) || isNotContact(number))) {
						logger.debug("#### auto open3 拦截陌生人");
						isStop = true;
						endCall(number);
						writeInterceptLog("拦截陌生人");
					} else if (auto_open4 && !containsInWhiteList(number)) {
						logger.debug("#### auto open4 拦截白名单外所有人");
						isStop = true;
						endCall(number);
						writeInterceptLog("拦截白名单外所有人");
					} else if (auto_open5) {
						logger.debug("#### auto open5 全部拦截");
						isStop = true;
						endCall(number);
						writeInterceptLog("全部拦截");
					}
				}
				return null;
			}

			@Override
			protected void onPostExecute(Void result) {
				isTaskFinished = true;
				if (isStop && interceptSetting.notifyIntercept().get()) {
					createChatNotification("来电拦截", "来电拦截", "拦截号码:" + number, new Intent());
				}
			};

			private void writeInterceptLog(String string) {
				// The number here is the method parameter, which shadows the field of the same
				// name.
				InterceptInfo info = new InterceptInfo(number, "", DateUtils.getMilliSeconds(), 1);
				FileUtils.recordInterceptionBehavior(info, string);
			};

		};
		asyncTask.execute();
	}

	/**
	 * True only when the number is not a contact and the lookup service tags it with one of three
	 * fixed labels. A disabled lookup, a null result, a null flag or a null label all give false.
	 */
	private boolean containsAuto(String phoneNumber) {
		boolean isNotContact = isNotContact(phoneNumber);
		if (preferenceKeyManager.getInterceptSetting().hasGrantedDHB().get()) {
			VelrotoUtil.initVelroto(context);
			RecognitionTagApi recognitionTagApi = VelrotoApiFactory.createRecognitionTagApi(context);
			// A blocking lookup limited by mobile-network rules; it is safe here only because the
			// caller runs in doInBackground.
			RecognitionTelephone recognitionTelephone = recognitionTagApi.queryNumberInfoFromIncommingCall(phoneNumber,
					RecognitionTagApi.NetworkLimitation.MOBILELIMIT);
			if (recognitionTelephone != null) {
				TelephoneFlag telephoneFlag = recognitionTelephone.getFlag();
				if (telephoneFlag != null) {
					String label = telephoneFlag.getType();
					if (label != null && isNotContact) {
						boolean isHarassment = label.equals("骚扰电话");
						boolean isSales = label.equals("推销");
						boolean isFraud = label.equals("疑似诈骗");
						if (isHarassment || isSales || isFraud) {
							return true;
						}
					}
				}
			}
		}
		return false;
	}

	private boolean isNotContact(String phoneNumber) {
		// Treats any number with no matching address-book entry as a stranger.
		return addressBookManager.findContactByPhoneNumber(phoneNumber) == null ? true : false;
	}

	private void startCallService(String phone) {
		// Requires a non-empty number and at least one of the two dial display settings.
		if (StringUtils.isNotEmpty(phone) && (preferenceKeyManager.getDialSettings().dialPhoneNumberRecog().get() || preferenceKeyManager.getDialSettings().dialCallEndWindow().get())) {
			// A number made only of spaces becomes empty once the spaces are removed, so no
			// overlay is started for it.
			if (StringUtils.isEmpty(StringUtils.replaceChars(phone, " ", ""))) {
				return;
			}
			// From Android O onward, background apps must use startForegroundService, and that
			// service must then call startForeground promptly.
			if (Build.VERSION.SDK_INT > Build.VERSION_CODES.N_MR1) {
				Intent mCallPopServioce = new Intent(context, CallPopService.class);
				mCallPopServioce.putExtra("NUMBER", phone);
				mCallPopServioce.putExtra("CALLTYPE", callType);// type
				mCallPopServioce.putExtra("sim_slot", sim_slot);
				mCallPopServioce.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				context.startForegroundService(mCallPopServioce);
			} else {
				Intent mCallPopServioce = new Intent(context, CallPopService.class);
				mCallPopServioce.putExtra("NUMBER", phone);
				mCallPopServioce.putExtra("CALLTYPE", callType);// type
				mCallPopServioce.putExtra("sim_slot", sim_slot);
				mCallPopServioce.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				context.startService(mCallPopServioce);
			}
		}
	}

	private void createChatNotification(String tickertext, String title, String content, Intent clickIntent) {
		// FLAG_UPDATE_CURRENT reuses any pending intent with the same request code and replaces
		// its extras with those of clickIntent.
		PendingIntent contentIntent = PendingIntent.getActivity(context, Notification.TYPE.INTERCEPT_CALL.getNotificationId(), clickIntent, PendingIntent.FLAG_UPDATE_CURRENT);
		NotificationUtils notificationUtils = new NotificationUtils();
		notificationUtils.createNotificationU(context.getApplicationContext(), content, title, Notification.TYPE.INTERCEPT_CALL.getIcon(), tickertext, true, System.currentTimeMillis(),
				contentIntent, Notification.TYPE.STAY_STATUSBAR.getNotificationId());
	}

	/**
	 * 判断号码是否在白名单
	 */
	private boolean containsInWhiteList(String number) {
		boolean isIn = false;
		// Loads the whole roll on every check; matching is exact string equality, so differently
		// formatted numbers do not match.
		List<Roll> allwhiteList = rollManager.findAllRolls(2);
		for (Roll roll : allwhiteList) {
			if (StringUtils.equals(roll.getNumber(), number)) {
				isIn = true;
				break;
			}
		}
		return isIn;
	}

	/**
	 * 判断号码是否在黑名单
	 */
	private boolean containsInBlackList(String number) {
		boolean isIn = false;
		List<Roll> allBlackList = rollManager.findAllRolls(1);
		for (Roll roll : allBlackList) {
			if (StringUtils.equals(roll.getNumber(), number)) {
				isIn = true;
				break;
			}
		}
		return isIn;
	}

	@SuppressWarnings({ "rawtypes", "unchecked" })
	private void endCall(String number) {
		try {
			logger.debug("#### endCall invoked!");
			ITelephony iTelephony;
			// ServiceManager is not in the public SDK, so its getService is reached by reflection
			// and given the telephony service name.
			Class mClass = Class.forName("android.os.ServiceManager");
			Method method = mClass.getMethod("getService", String.class);
			IBinder binder = (IBinder) method.invoke(null, Context.TELEPHONY_SERVICE);
			iTelephony = ITelephony.Stub.asInterface(binder);
			// endCall is not in the SDK's ITelephony stub, so it is called by name.
			iTelephony.getClass().getMethod("endCall").invoke(iTelephony);
		} catch (Exception e) {
			// Any failure, such as a missing class or method or a security exception, is only
			// logged, and the interception still continues.
			e.printStackTrace();
			logger.debug("#### endCall Exception!");
		}
		// 拦截电话的处理
		new Runner<Object>(new BackgroundJob<Object>() {
			@Override
			public void prepare(Runner.Info info) {
			}

			@Override
			public Object run(Runner.Info info) {
				if (number != null) {
					// This record goes to InterceptManager, while setupIntercept separately writes
					// a file log for the same call.
					interceptManager.insertIntercept(new InterceptInfo(number, "", System.currentTimeMillis(), 1));
				}
				return null;
			}

			@Override
			public void onComplete(Runner.Info info, Object object) {
			}

		}).execute();
	}
}
