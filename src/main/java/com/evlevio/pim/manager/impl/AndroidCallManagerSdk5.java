/*
 * Reads and edits the Android call log through the ContentResolver taken from the constructor's
 * Context, and clears the missed-call notification through the hidden ITelephony interface reached
 * by reflection. Query methods build a selection from the optional time and type filters and run
 * it against CallLog.Calls. findCall returns the open Cursor; the other query methods walk the
 * rows with CursorTemplate.each and a callback that fills a local list. Deletions and the new-flag
 * reset write to the provider directly and return nothing. The two filter helpers turn the filter
 * enums into a DateRange or a call type, with null and -1 meaning "no condition".
 */
package com.evlevio.pim.manager.impl;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.provider.BaseColumns;
import android.provider.CallLog;
import android.telephony.TelephonyManager;
import android.util.Log;

import com.android.internal.telephony.ITelephony;
import com.evlevio.pim.core.CursorAdapter;
import com.evlevio.pim.core.CursorCallback;
import com.evlevio.pim.core.CursorTemplate;
import com.evlevio.pim.core.utils.ArrayUtils;
import com.evlevio.pim.core.utils.DateRange;
import com.evlevio.pim.core.utils.DateUtils;
import com.evlevio.pim.core.utils.StringUtils;
import com.evlevio.pim.manager.AndroidCallManager;
import com.evlevio.pim.manager.CallTimeFilter;
import com.evlevio.pim.manager.CallTypeFilter;
import com.evlevio.pim.ui.model.CallItem;
import com.evlevio.pim.model.Device;
import com.evlevio.pim.model.Identifier;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

public class AndroidCallManagerSdk5 implements AndroidCallManager {

	private static final String LOG_TAG = AndroidCallManagerSdk5.class.getName();
	private Context context;
	private ContentResolver contentResolver;

	public AndroidCallManagerSdk5(Context context) {
		this.context = context;
		this.contentResolver = context.getContentResolver();
	}

    /**
     * Builds one Identifier per call log row from that row's _ID, read once as long and once as
     * int; the list is empty when the log has no rows.
     */
    public List<Identifier> findCallIdentifier() {
    	final List<Identifier> identifiers = new ArrayList<Identifier>();
    	CursorTemplate.each(contentResolver.query(CallLog.Calls.CONTENT_URI,new String[]{BaseColumns._ID}, null, null, null),
    			new CursorCallback(){
    				@Override
    				public Object doInCursor(CursorAdapter cursor) {
    					identifiers.add(new Identifier(cursor.getLong(BaseColumns._ID), cursor.getInt(BaseColumns._ID)));
					    return null;
    				}
    	});
        return identifiers;
    }

    public void deleteCallByMatchedNumber(String callNumber) {
    	contentResolver.delete(CallLog.Calls.CONTENT_URI, "number=?", new String[]{ callNumber });
    }

    /**
     * Deletes in chunks of 300 numbers so each statement binds at most 300 arguments; an empty
     * array gives zero chunks and no delete calls.
     */
    public void batchDeleteCallByMatchedNumbers(String[] numbers) {
        int interval = 300;
    	List<String> stringList = Arrays.asList(numbers);
        int rowCount = 0;
        // Ceiling division: 650 numbers gives 650 % 300 = 50, so rowCount = 650 / 300 + 1 = 3,
        // while 600 numbers gives exactly 2.
        if( numbers.length % interval == 0){
            rowCount = numbers.length / interval;
        } else {
            rowCount = numbers.length / interval + 1;
        }
        for (int i = 0; i < rowCount; i++) {
            // The last chunk is clamped to the array length, so for 650 numbers the chunks are
            // [0,300), [300,600) and [600,650).
            int recordLast = (i + 1) * interval > numbers.length ? numbers.length : (i + 1) * interval;
            List<String> records = stringList.subList(i * interval, recordLast);
            String[] firsts = ArrayUtils.toArray(records, String.class);
            String phoneNumbers = "";
            for (String first : firsts) {
                phoneNumbers = phoneNumbers + "?,";
            }
            // Drops the trailing comma, so three numbers give "?,?,?" and the placeholder count
            // always equals the chunk length.
            phoneNumbers = phoneNumbers.substring(0, phoneNumbers.length() - 1);
            contentResolver.delete(CallLog.Calls.CONTENT_URI, "number in (" + phoneNumbers + ")", firsts);
        }
    }

	/**
	 * Marks missed calls as seen: only rows whose type is MISSED_TYPE and whose NEW column is 1
	 * get NEW set to 0; other call types keep their flag.
	 */
	public void resetCallsNewFlag() {
		StringBuilder where = new StringBuilder();
		where.append(CallLog.Calls.TYPE).append("=").append(CallLog.Calls.MISSED_TYPE).append(" AND ").append(CallLog.Calls.NEW).append("=1");
		ContentValues values = new ContentValues(1);
		values.put(CallLog.Calls.NEW, "0");
		contentResolver.update(CallLog.Calls.CONTENT_URI, values, where.toString(), null);
	}
	
	public CallItem findCallItemById(long callId){
		// Selects the row whose _ID equals callId; the network column named by the current device
		// information is aliased as pim_network so the callback can read it under a fixed name.
		return (CallItem) CursorTemplate.one(contentResolver.query(CallLog.Calls.CONTENT_URI,new String[]{BaseColumns._ID, CallLog.Calls.NUMBER, CallLog.Calls.DATE, CallLog.Calls.TYPE, CallLog.Calls.DURATION,Device.getCurrent().getDeviceInformation().network + " as pim_network",CallLog.Calls.CACHED_NAME}, BaseColumns._ID+"=?", new String[]{String.valueOf(callId)}, null),
				new CursorCallback(){
					@Override
					public Object doInCursor(CursorAdapter cursor) {
						CallItem item = new CallItem();
						item.id = cursor.getString(BaseColumns._ID);
						item.number = cursor.getString(CallLog.Calls.NUMBER);
						item.callTime = new Date(cursor.getLong(CallLog.Calls.DATE));
						item.duration = cursor.getInt(CallLog.Calls.DURATION);
						item.type = CallItem.Type.valueOf(cursor.getInt(CallLog.Calls.TYPE));
						item.displayName = cursor.getString(CallLog.Calls.CACHED_NAME);
						item.network = cursor.getInt("pim_network");
						return item;
					}
		});
	}


	/**
	 * Returns an open cursor with one row per distinct number, newest first, carrying a "times"
	 * count of calls for that number; the caller owns and must close it.
	 */
	@Override
	public Cursor findCall(CallTimeFilter callTimeFilter, CallTypeFilter callTypeFilter) {
		StringBuilder sql = new StringBuilder();
		//determine call time filter
		DateRange timeRange = this.getCallTimeFilter(callTimeFilter);
		// A time filter becomes an inclusive range on DATE in epoch milliseconds, e.g. TODAY gives
		// "date >= start and date <= end" from DateUtils.getToday().
		if(timeRange != null){
			sql.append("  "+CallLog.Calls.DATE+" >= "+timeRange.getStart().getTime()+" and "+CallLog.Calls.DATE+" <="+timeRange.getEnd().getTime());
		}
		
		//determine call type filter
		int callType = this.getCallTypeFilter(callTypeFilter);
		if(callType != -1){
			//if sql is not empty,let us generate the condition and keyword
			if(!sql.toString().equals(""))
				sql.append(" and ");
			sql.append(" "+CallLog.Calls.TYPE +" = "+callType);
		}
		
		Log.v("test for calltime", ""+sql);
		
        // With neither filter set the selection is the always-true "1=1", because the grouping
        // text appended below needs a condition in front of it.
        String sqlWhere = StringUtils.isBlank(sql.toString())?"1=1":sql.toString();

		// The selection closes the parenthesis the provider puts around it and opens "group by
		// (number", so the query groups rows by number; on two device models the count column is
		// qualified as calls._id.
		return contentResolver.query(CallLog.Calls.CONTENT_URI,
				new String[]{
				BaseColumns._ID, 
				CallLog.Calls.NUMBER,
				CallLog.Calls.DATE, 
				CallLog.Calls.TYPE, 
				CallLog.Calls.DURATION, 
				"count("+
						(Device.getCurrent().getModel().equals("SH320T") || Device.getCurrent().getModel().equals("SH831T") ?"calls._id":"_id")+
						") as times",
				Device.getCurrent().getDeviceInformation().network + " as pim_network",
				CallLog.Calls.CACHED_NAME},
						sqlWhere + "  ) group by ("+CallLog.Calls.NUMBER, null, CallLog.Calls.DATE+" desc");
	}

	/**
	 * Returns the number of every matching call, newest first, one entry per row, so a number
	 * called repeatedly appears repeatedly.
	 */
	@Override
	public List<String> findAllCallNumber(CallTimeFilter callTimeFilter, CallTypeFilter callTypeFilter) {
		StringBuilder sql = new StringBuilder();
		//determine call time filter
		DateRange timeRange = this.getCallTimeFilter(callTimeFilter);
		if(timeRange != null){
			sql.append("  "+CallLog.Calls.DATE+" >= "+timeRange.getStart().getTime()+" and "+CallLog.Calls.DATE+" <="+timeRange.getEnd().getTime());
		}
		
		//determine call type filter
		int callType = this.getCallTypeFilter(callTypeFilter);
		if(callType != -1){
			//if sql is not empty,let us generate the condition and keyword
			if(!sql.toString().equals(""))
				sql.append(" and ");
			sql.append(" "+CallLog.Calls.TYPE +" = "+callType);
		}

        String sqlWhere = StringUtils.isBlank(sql.toString())?"1=1":sql.toString();

        final  List<String> numbers = new ArrayList<String>();
        CursorTemplate.each(contentResolver.query(CallLog.Calls.CONTENT_URI,
				new String[]{
				CallLog.Calls.NUMBER},
				sqlWhere,null, CallLog.Calls.DATE+" desc"),new CursorCallback(){
		
					@Override
					public Object doInCursor(CursorAdapter cursor) {
						numbers.add(cursor.getString(CallLog.Calls.NUMBER));
						return null;
					}
				});
        return numbers;
	}
	
	/**
	 * Same as the filtered variant with no selection: every number in the log, newest first,
	 * repeats kept.
	 */
	@Override
	public List<String> findAllCallNumber() {
       final  List<String> numbers = new ArrayList<String>();
       CursorTemplate.each(contentResolver.query(CallLog.Calls.CONTENT_URI,
				new String[]{
				CallLog.Calls.NUMBER},
				null,null,CallLog.Calls.DATE+" desc"),new CursorCallback(){
		
					@Override
					public Object doInCursor(CursorAdapter cursor) {
						numbers.add(cursor.getString(CallLog.Calls.NUMBER));
						return null;
					}
				});
       return numbers;
	}

	/**
	 * Lists every call whose number equals the argument exactly, newest first; pim_network is
	 * fixed at -1 here instead of using the device column.
	 */
	@Override
	public List<CallItem> findCallItem(String number) {
		final List<CallItem> callItems = new ArrayList<CallItem>();
		CursorTemplate.each(contentResolver.query(CallLog.Calls.CONTENT_URI, new String[]{BaseColumns._ID, 
						CallLog.Calls.NUMBER,
						CallLog.Calls.DATE,
						CallLog.Calls.TYPE,
						CallLog.Calls.DURATION,
						"-1 as pim_network",
						CallLog.Calls.CACHED_NAME},
						CallLog.Calls.NUMBER+"=?",new String[]{number},CallLog.Calls.DATE+" desc"),new CursorCallback(){
							@Override
							public Object doInCursor(
									CursorAdapter cursor) {
								callItems.add(CallItem.create(cursor));
								return null;
							}
						});
		return callItems;
	}
	
	/**
	 * Reads the _ID of each row of a cursor the caller supplies and returns them in cursor order.
	 */
	public List<? extends Long> extractContactId(Cursor cursor) {
		final List<Long> list = new ArrayList<Long>();
		CursorTemplate.each(cursor,new CursorCallback(){
			public Object doInCursor(CursorAdapter cursor) {
				list.add(Long.valueOf(cursor.getLong(BaseColumns._ID)));
				return null;
			}
		},false);
		return list;
	}

	/**
	 * Reaches the hidden ITelephony through TelephonyManager and cancels the missed-call
	 * notification; any reflection or remote failure is thrown to the caller.
	 */
	public void deleteMissedCallsNotification() throws Exception {
        Context context = this.context;
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        Class<?> cTM = Class.forName(tm.getClass().getName());
        // getDeclaredMethod only finds methods declared on the runtime class itself, hence the
        // lookup by the instance's concrete class name.
        Method m = cTM.getDeclaredMethod("getITelephony");
        m.setAccessible(true);
        ITelephony telephonyService = (ITelephony) m.invoke(tm);
        // The method is gone from newer ITelephony versions, so it is looked up at run time.
        telephonyService.getClass().getMethod("cancelMissedCallsNotification").invoke(telephonyService);
	}

	/**
	 * Reaches ITelephony through the ServiceManager binder and its Stub class instead of
	 * TelephonyManager; failures are logged, never thrown.
	 */
	public void deleteMissedCallsNotificationDownFroyo() {
		try {
			Class<?> serviceManagerClass = Class.forName("android.os.ServiceManager");
			Method getServiceMethod =  serviceManagerClass.getMethod("getService", String.class);
			// getService is static, so the receiver is null; the result is the raw binder for the
			// telephony service.
			Object phoneService = getServiceMethod.invoke(null, Context.TELEPHONY_SERVICE);

			// Unfortunately the ITelephony interface is in the com.android.internal package, which means
			// that it's not part of the public API and we can't reference it directly.
			// Thankfully it still won't stop us using reflection to get at it
			Class<?> ITelephonyClass = Class.forName("com.android.internal.telephony.ITelephony");
			Class ITelephonyStubClass = null;
			// The Stub is located by simple name among ITelephony's nested classes; if none
			// matches, the method only logs an error.
			for (Class clazz : ITelephonyClass.getDeclaredClasses()) {
				if (clazz.getSimpleName().equals("Stub")) {
					ITelephonyStubClass = clazz;
					break;
				}
			}
			if (ITelephonyStubClass != null) {
				Class IBinderClass = Class.forName("android.os.IBinder");
				Method asInterfaceMethod = ITelephonyStubClass.getDeclaredMethod("asInterface", IBinderClass);
				// asInterface wraps the binder in an ITelephony proxy; a null proxy is logged and
				// nothing is cancelled.
				Object iTelephony = asInterfaceMethod.invoke(null, phoneService);
				if (iTelephony != null) {
					Method cancelMissedCallsNotificationMethod = iTelephony.getClass().getMethod("cancelMissedCallsNotification");
					cancelMissedCallsNotificationMethod.invoke(iTelephony);
				} else {
					Log.e(LOG_TAG, "Telephony service is null, can't call " +
							"cancelMissedCallsNotification");
				}
			} else {
				Log.e(LOG_TAG, "Unable to locate ITelephony.Stub class!");
			}
		} catch (Exception ex) {
			// Every exception from the reflective chain ends here and is logged, so callers get no
			// failure signal.
			Log.e(LOG_TAG, "Failed to clear missed calls notification due to ClassNotFoundException!", ex);
		}
	}

	/**
	 * Maps TODAY, THIS_WEEK and THIS_MONTH to DateUtils ranges; a null filter or any other
	 * constant returns null, meaning no time condition.
	 */
	private DateRange getCallTimeFilter(CallTimeFilter callTime) {
		DateRange dateRange = null;
		if(callTime !=null){
			switch(callTime){
			case TODAY:
				dateRange = DateUtils.getToday();
				break;
			case THIS_WEEK:
				dateRange = DateUtils.getThisWeek();
				break;
			case THIS_MONTH:
				dateRange = DateUtils.getThisMonth();
				break;
			}
		}
		
		return dateRange;
	}

	/**
	 * Maps MISSED, INCOMING and OUTGOING to CallLog type constants; null or any other constant
	 * returns -1, which callers treat as no type condition.
	 */
	protected int getCallTypeFilter(CallTypeFilter callType) {
		int type = -1;
		if(callType !=null){
			switch(callType){
			case MISSED:
				type = CallLog.Calls.MISSED_TYPE;
				break;
			case INCOMING:
				type = CallLog.Calls.INCOMING_TYPE;
				break;
			case OUTGOING:
				type = CallLog.Calls.OUTGOING_TYPE;
				break;
			}
		}
		return type;
	}
}
