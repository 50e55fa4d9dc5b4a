/*
 * Implements CallLogManager by picking a platform-specific implementation once, in the
 * constructor. Every interface call is forwarded unchanged to that delegate, and its result is
 * returned as is.
 */
package com.evlevio.pim.manager.impl;

import android.database.Cursor;
import android.graphics.Bitmap;
import android.os.Build;

import com.evlevio.pim.cache.manager.CacheManager;
import com.evlevio.pim.manager.CallLogManager;
import com.evlevio.pim.manager.impl.calllog.CallLogManagerSdk14Impl;
import com.evlevio.pim.manager.impl.calllog.CallLogManagerSdk7Impl;
import com.evlevio.pim.ui.model.Call;
import com.evlevio.pim.ui.model.CallItem;
import com.britero.foundation.share.model.KeyValuePare;

import java.util.List;

public class CallLogManagerImpl extends BaseManager implements CallLogManager{
	/**
	 * The delegate that receives every call; it is set only in the constructor.
	 */
	private CallLogManager callLogManager;
	public CallLogManagerImpl(CacheManager cacheMnager){
		// Devices at API level 14 (Ice Cream Sandwich) or above get CallLogManagerSdk14Impl, and
		// older ones get CallLogManagerSdk7Impl. The choice is fixed for the lifetime of the
		// object.
		boolean isSdkUpperThan4_0 = Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH;
		if (!isSdkUpperThan4_0) {
			callLogManager=new CallLogManagerSdk7Impl();
		} else {
			logger.info("### current device soft version upper android 4.0 ###");
			callLogManager=new CallLogManagerSdk14Impl();
		}
	}
	@Override
	public Cursor findCallLog(CallItem.Type type, String filterText) {
		return callLogManager.findCallLog(type,filterText);
	}

	@Override
	public <T> Cursor findCallLog(T param) {
		return callLogManager.findCallLog(param);
	}

	@Override
	public Call createCallLog(Cursor cursor, boolean fastScanning) {
		return callLogManager.createCallLog(cursor, fastScanning);
	}

	@Override
	public Bitmap findCallPhoto(String address) {
		return callLogManager.findCallPhoto(address);
	}

	@Override
	public <T> void deleteLogs(T t) {
		callLogManager.deleteLogs(t);
	}

	@Override
	public KeyValuePare createCallKeyValue(Cursor cursor) {
		return callLogManager.createCallKeyValue(cursor) ;
	}
	@Override
	public void deleteLogs(List<String> expression) {
		callLogManager.deleteLogs(expression);
	}

	@Override
	public List<String> findCallNumbers() {
		return callLogManager.findCallNumbers();
	}
	@Override
	public int findClientCalllogCount() {
		return callLogManager.findClientCalllogCount();
	}

}
