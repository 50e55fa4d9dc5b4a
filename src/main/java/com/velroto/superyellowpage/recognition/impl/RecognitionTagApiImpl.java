/*
 * Implements the number recognition and tagging API by funnelling its overloads into a few core
 * methods. Each short queryNumberInfo overload fills in defaults and passes the call on, ending in
 * the five-argument one, which picks a per-source lookup from the item's type. The three public
 * tagTelNumber overloads likewise end in one private four-argument method. The call-log and
 * SMS-list queries both end in queryNumberInfoBatch, the SMS list after being turned into type 3
 * call log items.
 */
package com.velroto.superyellowpage.recognition.impl;

import android.content.Context;

import com.velroto.superyellowpage.AsyncDataCallback;
import com.velroto.superyellowpage.modelbean.CallLogItem;
import com.velroto.superyellowpage.modelbean.RecognitionTelephone;
import com.velroto.superyellowpage.modelbean.ShopItem;
import com.velroto.superyellowpage.recognition.RecognitionTagApi;

import java.util.ArrayList;
import java.util.List;

public class RecognitionTagApiImpl implements RecognitionTagApi {

	private static final String TAG = "RecognitionTagApiImpl";

	private Context context;

	public RecognitionTagApiImpl(Context context) {
		this.context = context;
	}

	protected void checkAKValidity() {
	}

	@Override
	public RecognitionTelephone queryNumberInfo(CallLogItem item,
			boolean usedForList) {
		// Defaults isDaemon to true, so queryNumberInfo(item, false) becomes (item, false, true),
		// then gets MOBILELIMIT and a null callback in the next two steps.
		return queryNumberInfo(item, usedForList, true);
	}

	@Override
	public RecognitionTelephone queryNumberInfo(CallLogItem item,
			boolean usedForList, RecognitionCallback callback) {
		return queryNumberInfo(item, usedForList, true, callback);
	}

	@Override
	public RecognitionTelephone queryNumberInfo(CallLogItem item,
			boolean usedForList, boolean isDaemon) {
		// MOBILELIMIT is the default network limitation on both the callback and the no-callback
		// paths.
		return queryNumberInfo(item, usedForList, isDaemon,
				NetworkLimitation.MOBILELIMIT);
	}

	@Override
	public RecognitionTelephone queryNumberInfo(CallLogItem item,
			boolean usedForList, boolean isDaemon, RecognitionCallback callback) {
		return queryNumberInfo(item, usedForList, isDaemon,
				NetworkLimitation.MOBILELIMIT, callback);
	}

	@Override
	public RecognitionTelephone queryNumberInfo(CallLogItem item,
			boolean usedForList, boolean isDaemon,
			NetworkLimitation networkLimitation) {
		// A null callback is passed in, and the dispatching overload below returns its result
		// directly.
		return this.queryNumberInfo(item, usedForList, isDaemon,
				networkLimitation, null);
	}

	@Override
	public RecognitionTelephone queryNumberInfo(CallLogItem item, boolean cache,
			boolean online, NetworkLimitation networkLimitation,
			RecognitionCallback callback) {
		// 根据记录类型分派查询：1 来电，2 去电，3 短信，4 详情，其余为其他来源
		RecognitionTelephone telephone = null;
		// The item must not be null, since its type is read first; any type outside 1 to 4, such
		// as 0 or 5, goes to queryNumberInfoFromOther.
		switch (item.getType()) {
		case 1:
			telephone = this.queryNumberInfoFromIncommingCall(
					item.getNumber(), networkLimitation);
			break;
		case 2:
			telephone = this.queryNumberInfoFromOutgoingCall(
					item.getNumber(), networkLimitation);
			break;
		case 3:
			telephone = this.queryNumberInfoFromSms(item.getNumber(),
					networkLimitation);
			break;
		case 4:
			telephone = this.queryNumberInfoFromDetail(item.getNumber(),
					networkLimitation);
			break;
		default:
			telephone = this.queryNumberInfoFromOther(item.getNumber(),
					networkLimitation);
		}
		return telephone;
	}

	@Override
	public RecognitionTelephone queryNumberInfoFromIncommingCall(
			String number, NetworkLimitation networkLimitation) {
		return null;
	}

	@Override
	public RecognitionTelephone queryNumberInfoFromOutgoingCall(
			String number, NetworkLimitation networkLimitation) {
        return null;
	}

	@Override
	public RecognitionTelephone queryNumberInfoFromSms(String number,
			NetworkLimitation networkLimitation) {
        return null;
	}

	@Override
	public RecognitionTelephone queryNumberInfoFromOther(String number,
			NetworkLimitation networkLimitation) {
        return null;
	}

	@Override
	public RecognitionTelephone queryNumberInfoFromDetail(String number,
			NetworkLimitation networkLimitation) {
        return null;
	}

	@Override
	public List<RecognitionTelephone> queryNumberInfoBatch(
			List<CallLogItem> items, boolean usedForList) {
        return null;
	}

	@Override
	public boolean tagTelNumber(String tel, String title) {

		// An omitted extra info becomes an empty string and the next overload adds type -1, so
		// tagTelNumber(tel, title) ends as tagTelNumber(tel, title, -1, "").
		return this.tagTelNumber(tel, title, "");
	}

	@Override
	public boolean tagTelNumber(String tel, String title, String extraInfo) {

		return this.tagTelNumber(tel, title, -1, extraInfo);
	}

	@Override
	public List<RecognitionTelephone> queryNumberInfoFromCallLog(
			List<CallLogItem> items) {

		// Call log items go to the batch query unchanged, with usedForList set to true, the same
		// flag the SMS list path uses.
		return queryNumberInfoBatch(items, true);
	}

	@Override
	public List<RecognitionTelephone> queryNumberInfoFromSmsList(
			List<String> smsList) {
		// A null or empty list returns null, not an empty list, and never reaches
		// queryNumberInfoBatch.
		if (smsList != null && smsList.size() >= 1) {
			List<CallLogItem> callLogItems = new ArrayList<CallLogItem>();
			// One item is built per number in list order, duplicates included, and only its number
			// and type are set.
			for (String smsNumber : smsList) {
				CallLogItem item = new CallLogItem();
				item.setNumber(smsNumber);
				// 3 为短信类型
				item.setType(3);
				callLogItems.add(item);
			}
			return queryNumberInfoBatch(callLogItems, true);
		} else {
			return null;
		}
	}

	@Override
	public boolean tagTelNumber(String tel, String title, int type) {
		return this.tagTelNumber(tel, title, type, "");
	}

	/**
	 * Shared end point of all three public tagging overloads, so whatever this returns is the
	 * result that callers of any of them see.
	 */
	private boolean tagTelNumber(String tel, String title, int type,
			String extraInfo) {

		boolean ret = false;

		return ret;
	}

	@Override
	public void queryNearbyData(Context context,String keyword, int currentCityId,
                                 int currentPage, int size, double myLatitude, double myLongitude,
                                 AsyncDataCallback<List<ShopItem>> asyncDataCallback) {

	}
}
