package com.evlevio.pim.ui.model;

import java.io.Serializable;
import java.util.Date;

import android.content.Context;
import android.provider.BaseColumns;
import android.provider.CallLog;

import com.evlevio.pim.R;
import com.evlevio.pim.core.CursorAdapter;
import com.evlevio.pim.ui.utils.CallUtils;

/**
 * 一条通话记录。Type 既是通话的类型（呼入、呼出、未接），也是通话记录列表的筛选类型。
 */
public class CallItem implements Serializable {

	private static final long serialVersionUID = 1L;

	public enum Type {
		ALL(0), INCOMING(R.drawable.ic_call_incoming), OUTGOING(R.drawable.ic_call_call_out),
		MISSED(R.drawable.ic_call_missing), STRANGE_CONTACT(0), PUBLIC_CONTACT(0), RECENT_CONTACT(0);

		private final int resourceId;

		Type(int resourceId) {
			this.resourceId = resourceId;
		}

		/** 该类通话的图标，筛选类型为 0。 */
		public int getResourceId() {
			return resourceId;
		}

		/** 由通话记录库中的 type 值得到类型，其它值按呼入。 */
		public static Type valueOf(int callLogType) {
			switch (callLogType) {
			case CallLog.Calls.OUTGOING_TYPE:
				return OUTGOING;
			case CallLog.Calls.MISSED_TYPE:
				return MISSED;
			default:
				return INCOMING;
			}
		}
	}

	public String id;

	public String number;

	public Date callTime;

	public int duration;

	public Type type;

	public String displayName;

	public int network;

	/** 由通话记录查询的一行（_id、number、date、type、duration、pim_network、name）创建。 */
	public static CallItem create(CursorAdapter cursor) {
		CallItem item = new CallItem();
		item.id = cursor.getString(BaseColumns._ID);
		item.number = cursor.getString(CallLog.Calls.NUMBER);
		item.callTime = new Date(cursor.getLong(CallLog.Calls.DATE));
		item.type = Type.valueOf(cursor.getInt(CallLog.Calls.TYPE));
		item.duration = cursor.getInt(CallLog.Calls.DURATION);
		item.network = cursor.getInt("pim_network");
		item.displayName = cursor.getString(CallLog.Calls.CACHED_NAME);
		return item;
	}

	public boolean isIncoming() {
		return type == Type.INCOMING;
	}

	public boolean isOutgoing() {
		return type == Type.OUTGOING;
	}

	public boolean isMissed() {
		return type == Type.MISSED;
	}

	/** 通话时长，如 "1分5秒"。 */
	public String getDisplayDuration(Context context) {
		return CallUtils.getCallTimes(duration);
	}

	/** 通话类型及时长，如 "呼出电话 1分5秒"；未接电话不带时长。 */
	public String getDisplaySummary(Context context) {
		if (isMissed()) {
			return "未接电话";
		}
		return (isOutgoing() ? "呼出电话 " : "呼入电话 ") + getDisplayDuration(context);
	}
}
