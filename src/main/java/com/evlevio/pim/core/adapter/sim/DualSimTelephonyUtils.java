/*
 * Detects dual-SIM support through reflection and sends calls and SMS through a chosen SIM. A
 * device factory, picked by manufacturer, supplies the slot-to-id mapping and the class, service
 * and method names that initGaoTongDoubleSim looks up. Its result holds each slot's IMSI, ICCID,
 * line number and operator name, plus a dual-SIM flag. initMTKDoubleSim probes a separate set of
 * hidden telephony calls. doMessage sends through a multi-SIM SMS manager looked up by name and
 * reports failures through an "ACTION.SMS_SENT" broadcast.
 */
package com.evlevio.pim.core.adapter.sim;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.telephony.SmsManager;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.evlevio.pim.core.CoreManagerFactory;
import com.evlevio.pim.core.adapter.Device;
import com.evlevio.pim.core.adapter.devices.BaseDeviceFactory;
import com.evlevio.pim.core.adapter.devices.HuaweiFactory;
import com.evlevio.pim.core.adapter.devices.OtherManufacturerFactory;
import com.evlevio.pim.core.adapter.devices.XIAOMIFactory;
import com.evlevio.pim.core.adapter.sim.model.GaoTongDoubleInfo;
import com.evlevio.pim.core.adapter.sim.model.MtkDoubleInfo;
import com.evlevio.pim.foundation.lang.utils.PhoneUtils;
import com.evlevio.pim.foundation.lang.utils.StringUtils;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;

public class DualSimTelephonyUtils {
	public static final String dualSimTypes[] = { "subscription", "Subscription", "com.android.phone.extra.slot",
			"phone", "com.android.phone.DialingMode", "simId", "simnum", "phone_type", "simSlot" };

	private BaseDeviceFactory deviceFactory = CoreManagerFactory.getInstance().getDeviceFactory();

	/**
	 * Manufacturers are checked in order, so a device reported as both Huawei and Xiaomi gets
	 * HuaweiFactory; any other device falls back to OtherManufacturerFactory. Each call returns a
	 * new instance.
	 */
	public static BaseDeviceFactory build() {
		BaseDeviceFactory deviceFactory;

		if (Device.isHuaWei()) {
			deviceFactory = new HuaweiFactory();
		} else if (Device.isXiaoMi()) {
			deviceFactory = new XIAOMIFactory();
		} else {
			deviceFactory = new OtherManufacturerFactory();
		}
		return deviceFactory;
	}

	/**
	 * Returns null when Device reports no dual-SIM support; otherwise returns the
	 * GaoTongDoubleInfo, typed as Object.
	 */
	public static Object isDoubleSim(Context context) {
		Object doubleSim = null;
		
		if (Device.isDualSimSupport()) {
			doubleSim = initGaoTongDoubleSim(context);
		} 
		return doubleSim;
	}

	/**
	 * The flag only records whether every reflective lookup and call below completes without
	 * throwing.
	 */
	public static MtkDoubleInfo initMTKDoubleSim(Context context) {

		MtkDoubleInfo mtkDoubleSim = new MtkDoubleInfo();

		try {
			TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
			// Slot numbers come from the static GEMINI_SIM_1 and GEMINI_SIM_2 fields of an
			// internal class, and each hidden TelephonyManager method is called once per slot.
			Class<?> phoneClass = Class.forName("com.android.internal.telephony.Phone");

			Field sim1Field = phoneClass.getField("GEMINI_SIM_1");
			sim1Field.setAccessible(true);
			int simId_1 = (Integer) sim1Field.get(null);

			Field sim2Field = phoneClass.getField("GEMINI_SIM_2");
			sim2Field.setAccessible(true);
			int simId_2 = (Integer) sim2Field.get(null);

			Method imsiMethod = TelephonyManager.class.getDeclaredMethod("getSubscriberIdGemini", int.class);
			String keySubscriberID_1 = (String) imsiMethod.invoke(telephonyManager, simId_1);
			String keySubscriberID_2 = (String) imsiMethod.invoke(telephonyManager, simId_2);

			Method imeiMethod = TelephonyManager.class.getDeclaredMethod("getDeviceIdGemini", int.class);
			String keyDeviceId_1 = (String) imeiMethod.invoke(telephonyManager, simId_1);
			String keyDeviceId_2 = (String) imeiMethod.invoke(telephonyManager, simId_2);

			Method getPhoneTypeGemini = TelephonyManager.class.getDeclaredMethod("getPhoneTypeGemini", int.class);
			int keyPhoneType_1 = (Integer) getPhoneTypeGemini.invoke(telephonyManager, simId_1);
			int keyPhoneType_2 = (Integer) getPhoneTypeGemini.invoke(telephonyManager, simId_2);

			if (TextUtils.isEmpty(keySubscriberID_1)) {
				if (!TextUtils.isEmpty(keySubscriberID_2))
					;
				;
			} else {
				if (TextUtils.isEmpty(keySubscriberID_2)) {
					;
				}
			}
		} catch (Exception e) {
			// Reached when any class, field or method is missing or when an invocation fails.
			mtkDoubleSim.setMtkDoubleSim(false);
			return mtkDoubleSim;
		}

		mtkDoubleSim.setMtkDoubleSim(true);
		
		return mtkDoubleSim;
	}

	public static GaoTongDoubleInfo initGaoTongDoubleSim(Context context) {
		GaoTongDoubleInfo gaotongDoubleSim = new GaoTongDoubleInfo();
		BaseDeviceFactory deviceFactory = CoreManagerFactory.getInstance().getDeviceFactory();

		// Slots 1 and 2 go through the shared factory's ChooseSubId before the try, so these ids
		// stay set even if it fails. For example, XIAOMIFactory gives ids 1 and 2, and ZTEFactory
		// gives 0 and 0.
		gaotongDoubleSim.setSimId_1(deviceFactory.ChooseSubId(1));
		gaotongDoubleSim.setSimId_2(deviceFactory.ChooseSubId(2));
		
		try {
			// All four method names come from the factory, and each method must take one int; a
			// null or unknown name makes getMethod throw, which ends in the catch.
			Class<?> telephonyManagerClass = Class.forName(deviceFactory.GetTelephonyManagerClassName());
			Object object = context.getSystemService(deviceFactory.GetTelephonyServiceName());
			
			Method subIdMethod = telephonyManagerClass.getMethod(deviceFactory.GetFuncNameOfGetSubID(), int.class);			
			Method serialNoMethod = telephonyManagerClass.getMethod(deviceFactory.GetFuncNameOfGetSerialNo(), int.class);
			Method LineNumMethod = telephonyManagerClass.getMethod( deviceFactory.GetFuncNameOfGetLine1Num(),int.class);
			Method OperatorName = telephonyManagerClass.getMethod( deviceFactory.GetFuncNameOfGetOperatorName(),int.class);
						
			gaotongDoubleSim.setImsi_1((String) subIdMethod.invoke(object, gaotongDoubleSim.getSimId_1()));
			gaotongDoubleSim.setImsi_2((String) subIdMethod.invoke(object, gaotongDoubleSim.getSimId_2()));
			
			gaotongDoubleSim.setIccid_1((String) serialNoMethod.invoke(object, gaotongDoubleSim.getSimId_1()));
			gaotongDoubleSim.setIccid_2((String) serialNoMethod.invoke(object, gaotongDoubleSim.getSimId_2()));

			gaotongDoubleSim.setPhoneNum_1((String) LineNumMethod.invoke(object, gaotongDoubleSim.getSimId_1()));
			gaotongDoubleSim.setPhoneNum_2((String) LineNumMethod.invoke(object, gaotongDoubleSim.getSimId_2()));
			
			gaotongDoubleSim.setOperatorName_1((String) OperatorName.invoke(object, gaotongDoubleSim.getSimId_1()));
			gaotongDoubleSim.setOperatorName_2((String) OperatorName.invoke(object, gaotongDoubleSim.getSimId_2()));
			
		   	// The flag is cleared when the two IMSIs are equal or either one is empty; a null
		   	// first IMSI throws on equals and is handled by the catch.
		   	if (gaotongDoubleSim.getImsi_1().equals(gaotongDoubleSim.getImsi_2()) || 
		   			StringUtils.isEmpty(gaotongDoubleSim.getImsi_1()) ||
		   			StringUtils.isEmpty(gaotongDoubleSim.getImsi_2())) {
		   		gaotongDoubleSim.setGaotongDoubleSim(false);
		   	}

		} catch (Exception e) {
			e.printStackTrace();
			gaotongDoubleSim.setGaotongDoubleSim(false);
			return gaotongDoubleSim;
		}
		return gaotongDoubleSim;
	}

	/**
	 * Maps the caller's slot with a freshly built factory, not the shared one that
	 * initGaoTongDoubleSim uses.
	 */
	public static void doCall( Context context, String phoneNum, int subId) {
		BaseDeviceFactory deviceFactory = build();
		int newSubId = deviceFactory.ChooseSubId(subId);
		call(context, phoneNum, newSubId);
	}

	public static void doMessage(Context context, String cNumber, long mId, String msg, int sendSubId) {
		try {
			Class<?>[] paramsString = new Class<?>[] { String.class };
			// paramsType mirrors the invoke below: destination, service center, message parts,
			// sent intents, delivery intents and sub id.
			Class<?>[] paramsType = new Class<?>[] { String.class, String.class, ArrayList.class, ArrayList.class, ArrayList.class, int.class };
			// Uses MSimSmsManager, which exists only on some firmwares; if it is missing, nothing
			// is sent and the failure is reported through the sent broadcast below.
			Class<?> smsManagerForCDMAClass = Class.forName("android.telephony.MSimSmsManager");
			// getDefault is static, so the receiver passed to invoke is ignored.
			Object smsManagerForCDMA = smsManagerForCDMAClass.getMethod("getDefault")
					.invoke(smsManagerForCDMAClass);
			Method divideMessageForCDMA = smsManagerForCDMAClass.getMethod("divideMessage", paramsString);
			Method sendMultipartTextMessageForCDMA = smsManagerForCDMAClass.getMethod("sendMultipartTextMessage",
					paramsType);
			ArrayList<String> arrayItem = (ArrayList<String>) divideMessageForCDMA.invoke(smsManagerForCDMA, msg);
			Bundle bundleItem = new Bundle();
			bundleItem.putString("NUMBER", cNumber);
			bundleItem.putLong("MID", mId);
			Intent intentSmsSent = new Intent("ACTION.SMS_SENT");
			Intent intentSmsDelivered = new Intent("ACTION.SMS_DELIVERED");
			// The request code below is (int) mId, so ids past the int range wrap: 4294967297
			// gives 1, the same code as message 1.
			intentSmsSent.putExtras(bundleItem);
			// The message id is the request code, so FLAG_UPDATE_CURRENT only refreshes the
			// NUMBER/MID extras of the same message.
			PendingIntent piSmsSent = PendingIntent.getBroadcast(context, (int) mId, intentSmsSent,
					PendingIntent.FLAG_UPDATE_CURRENT);
			// Carries no extras and a fixed request code of 0, so it does not identify the
			// message.
			PendingIntent piSmsDelivered = PendingIntent.getBroadcast(context, 0, intentSmsDelivered, 0);
			ArrayList<PendingIntent> sentPendingIntents = new ArrayList<PendingIntent>();
			sentPendingIntents.add(piSmsSent);
			ArrayList<PendingIntent> deliverPendingIntents = new ArrayList<PendingIntent>();
			deliverPendingIntents.add(piSmsDelivered);
			// One sent and one delivery intent are passed for all parts. The destination goes
			// through PhoneUtils.getNumber, while the extras keep cNumber as given.
			sendMultipartTextMessageForCDMA.invoke(smsManagerForCDMA, PhoneUtils.getNumber(cNumber), "", arrayItem,
					sentPendingIntents, deliverPendingIntents, sendSubId);
		} catch (Exception e) {
			e.printStackTrace();
			// Nothing was sent: report a generic failure through the same sent broadcast, so the
			// message is marked failed instead of waiting forever.
			Intent intentSmsFailed = new Intent("ACTION.SMS_SENT");
			intentSmsFailed.putExtra("NUMBER", cNumber);
			intentSmsFailed.putExtra("MID", mId);
			try {
				// Uses the same request code and flag as the success path, so it updates that
				// PendingIntent's extras before firing it with RESULT_ERROR_GENERIC_FAILURE; a
				// canceled intent is only logged.
				PendingIntent.getBroadcast(context, (int) mId, intentSmsFailed, PendingIntent.FLAG_UPDATE_CURRENT)
						.send(context, SmsManager.RESULT_ERROR_GENERIC_FAILURE, null);
			} catch (PendingIntent.CanceledException ce) {
				ce.printStackTrace();
			}
		}
	}

	private static void call(Context context, String phoneNum, int simId) {
	}
}
