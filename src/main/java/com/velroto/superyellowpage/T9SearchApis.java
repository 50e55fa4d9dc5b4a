/*
 * Declares a T9 phone number lookup that reports its results or an exception through
 * T9QueryListener, and supplies the broadcast filter for offline data updates.
 */
package com.velroto.superyellowpage;

import android.content.Context;
import android.content.IntentFilter;

import com.velroto.superyellowpage.modelbean.RecognitionTelephone;

import java.util.List;

public final class T9SearchApis {
	public static interface T9QueryListener {
		public void querySucess(List<RecognitionTelephone> rcogTelephone);

		public void queryFailed(Exception e);
	}

	public void t9Query(Context context, String telNumber, T9QueryListener listener) {
	}

	/**
	 * Builds a new filter on each call; it matches only this one action string.
	 */
	public IntentFilter getIntentFilterForUpdateDataBroadCast() {
		return new IntentFilter("t9offlineDataUpdateComplete");
	}
}
