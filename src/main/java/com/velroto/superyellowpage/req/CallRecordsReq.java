/*
 * Loads the call-log history of one number in a background job. The number is normalized with
 * Utils.trimTelNum and matched exactly against the call log in default sort order. Each row
 * becomes a CallLogBean whose duration is rendered as readable text. Once the list is built,
 * observers are notified with CALL_RECORDS_REQ_SUCCESS, and getList then returns it.
 */
package com.velroto.superyellowpage.req;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.provider.CallLog;

import com.pelnerix.android.common.job.AsyncJob;
import com.velroto.superyellowpage.modelbean.CallLogBean;
import com.velroto.superyellowpage.utils.Utils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class CallRecordsReq extends AsyncJob {

	public static final int CALL_RECORDS_REQ_SUCCESS = 10;
	private Context context;
	private String number;
	private List<CallLogBean> list;

	public CallRecordsReq(Context context, String number) {
		this.context = context;
		this.number = number;
	}

	@Override
	public void run() {

		// A null number returns without notifying observers, leaving the list null.
		if (number == null) {
			return;
		}
		try {
			ContentResolver cr = context.getContentResolver();
			Cursor cursor = cr
					.query(CallLog.Calls.CONTENT_URI, new String[] {
							CallLog.Calls.NUMBER, CallLog.Calls.CACHED_NAME,
							CallLog.Calls.TYPE, CallLog.Calls.DATE,
							CallLog.Calls.DURATION },
							CallLog.Calls.NUMBER + " = ?",
							new String[] { Utils.trimTelNum(number) },
							CallLog.Calls.DEFAULT_SORT_ORDER);

			list = new ArrayList<CallLogBean>();

			// Column indexes follow the projection order above: 0 number, 1 cached name, 2 type, 3
			// date, 4 duration.
			while (cursor != null && cursor.moveToNext()) {
				CallLogBean log = new CallLogBean();
				log.setNumber(cursor.getString(0));
				log.setName(cursor.getString(1));
				log.setType(cursor.getInt(2));
				// The raw, unformatted date value is stored as text in both date and time.
				log.setDate(cursor.getString(3));
				log.setTime(cursor.getString(3));
				log.setDuration(GetCallLengthMethod(cursor.getInt(4)));
				list.add(log);
			}

			notifyObserver(CALL_RECORDS_REQ_SUCCESS, this);
		} catch (Exception e) {
			// Any failure is only printed, so observers are not notified and getList may return a
			// partial or null list.
			e.printStackTrace();
		}

	}

	public List<CallLogBean> getList() {
		return list;
	}

	private String GetDateMethod(long calltime) {
        SimpleDateFormat sdf = new SimpleDateFormat("MM-dd HH:mm", Locale.CHINA);

		return sdf.format(new Date(calltime));
	}
	
	/**
	 * Turns seconds into Chinese text. 0 gives the not-connected label, 1 to 59 gives seconds, and
	 * 60 and up gives minutes plus seconds; for example, 125 gives 2分5秒. A negative value yields
	 * an empty string.
	 */
	private String GetCallLengthMethod(int seconds) {

        String length = "";

        if (seconds == 0)
			length = "未接通";
		else if (seconds < 60 && seconds > 0)
			length = seconds + "秒";
		else if (seconds >= 60) 
			length = seconds / 60 + "分" + seconds % 60 + "秒";

		return length;
	}
}
