/*
 * Reads, groups, imports and deletes entries in the Android call log through the content resolver,
 * and converts between provider rows, the app's Calllog model and protobuf call records. The
 * number queries return cursors sorted newest first, and cursorToCalllog turns each row into a
 * Calllog, stripping the IP-dial prefix and zeroing missed-call durations. Matching device and
 * protobuf records uses one string key format: number, then time in milliseconds, then numeric
 * type. Imports and comparisons parse times through the shared FULL_TIME_FORMAT, and both delete
 * paths also clear matching entries in SuperNumCallLogManager.
 */
package com.evlevio.pim.core.manager.impl;

import android.content.ContentValues;
import android.database.Cursor;
import android.os.Build;
import android.provider.CallLog;
import android.provider.ContactsContract;
import android.text.TextUtils;

import com.evlevio.pim.core.CoreManagerFactory;
import com.evlevio.pim.core.adapter.Device;
import com.evlevio.pim.core.adapter.devices.BaseDeviceFactory;
import com.evlevio.pim.core.manager.CacheManager;
import com.evlevio.pim.core.manager.CalllogManager;
import com.evlevio.pim.core.manager.PreferenceKeyManager;
import com.evlevio.pim.core.manager.SearchContactManager;
import com.evlevio.pim.foundation.lang.Closure;
import com.evlevio.pim.foundation.lang.model.Calllog;
import com.evlevio.pim.foundation.lang.model.SearchContact;
import com.evlevio.pim.foundation.lang.model.call.CallType;
import com.evlevio.pim.foundation.lang.sqlite.CursorTemplate;
import com.evlevio.pim.foundation.lang.sqlite.CursorUtils;
import com.evlevio.pim.foundation.lang.sqlite.ListCursor;
import com.evlevio.pim.foundation.lang.sqlite.SqliteTemplate;
import com.evlevio.pim.foundation.lang.utils.ContactUtils;
import com.evlevio.pim.foundation.lang.utils.StringUtils;

import dalvavex.proto.BaseTypeProto;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DefaultCalllogManager extends BaseManager implements CalllogManager {

    /**
     * Parses the call time strings of protobuf records in filterSameCallLogs, protoToCalllogMap
     * and saveCalllogs. When parsing fails, those callers log the error and use 0 as the time.
     */
    protected static final SimpleDateFormat FULL_TIME_FORMAT = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SS");

    /**
     * Its ipPrefix setting is read again for every row converted, so a change to the prefix
     * affects the next query without rebuilding this manager.
     */
    public PreferenceKeyManager.DialSettings dialSettings = CoreManagerFactory.getInstance().getPreferenceKeyManager().getDialSettings();

    private ListCursor<Calllog> callogsCursor = null;

    CacheManager cacheManager = CoreManagerFactory.getInstance().getCacheManager();

    SearchContactManager contactManager = CoreManagerFactory.getInstance().getSearchContactManager();
    
    private BaseDeviceFactory deviceFactory = CoreManagerFactory.getInstance().getDeviceFactory();
    
    private SqliteTemplate sqliteTemplate = CoreManagerFactory.getInstance().getSqliteTemplate();
    
    /**
     * Both deleteLogs overloads use it after the provider delete; its failures are logged and
     * swallowed so that the provider delete still stands.
     */
    private SuperNumCallLogManager superNumCallLogManager=new SuperNumCallLogManager(sqliteTemplate);

    /**
     * A blank or null number leaves the selection null, so every call log row is returned. On
     * dual-SIM devices the device factory's sub-id column is added, which cursorToCalllog reads
     * under the same check. If the query throws, null is returned, and the caller must close any
     * cursor it gets.
     */
    @Override
    public Cursor findCallLog(String callNumber) {
        String where = null;
        String[] whereArgs = null;
        if (StringUtils.isNotBlank(callNumber)) {
            where = CallLog.Calls.NUMBER + " = ?";
            whereArgs = new String[]{callNumber};
        }
        Cursor cursor = null;
        try {
        	if( Device.isDualSimSupport()) {
        		cursor = contentResolver.query(CallLog.Calls.CONTENT_URI, new String[]{CallLog.Calls._ID, CallLog.Calls.NUMBER, CallLog.Calls.DATE, CallLog.Calls.TYPE, CallLog.Calls.DURATION, CallLog.Calls.CACHED_NAME, CallLog.Calls.NEW, CallLog.Calls.IS_READ,deviceFactory.GetCallLogSubIdColumnName()}, where, whereArgs, "date desc");
        	} else {
        		cursor = contentResolver.query(CallLog.Calls.CONTENT_URI, new String[]{CallLog.Calls._ID, CallLog.Calls.NUMBER, CallLog.Calls.DATE, CallLog.Calls.TYPE, CallLog.Calls.DURATION, CallLog.Calls.CACHED_NAME, CallLog.Calls.NEW, CallLog.Calls.IS_READ}, where, whereArgs, "date desc");
        	}
        } catch (Exception e) {
            e.printStackTrace();
        }
        return cursor;
    }
    
    /**
     * Uses the same eight columns as the single-SIM branch of findCallLog, with no sub-id column,
     * and the same number filter and newest-first order.
     */
    public Cursor findDualSimCallLog(String callNumber,int position) {
        String where = null;
        String[] whereArgs = null;
        if (StringUtils.isNotBlank(callNumber)) {
            where = CallLog.Calls.NUMBER + " = ?";
            whereArgs = new String[]{callNumber};
        }
        Cursor cursor = null;
        try {
        	cursor = contentResolver.query(CallLog.Calls.CONTENT_URI, new String[]{CallLog.Calls._ID, CallLog.Calls.NUMBER, CallLog.Calls.DATE, CallLog.Calls.TYPE, CallLog.Calls.DURATION, CallLog.Calls.CACHED_NAME, CallLog.Calls.NEW, CallLog.Calls.IS_READ}, where, whereArgs, "date desc");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return cursor;
    }
    

    /**
     * The one-element array lets the anonymous closure write the result. The closure converts the
     * row it receives and returns false; because rows are sorted by date descending, that row is
     * the newest call for the number. If it is never called, the result stays null.
     */
    @Override
    public Calllog findLastCalllog(String number) {
        final Calllog[] calllog = {null};
        CursorTemplate.one(findCallLog(number), new Closure<Cursor>() {
            @Override
            public boolean execute(Cursor cursor) {
                calllog[0] = cursorToCalllog(cursor);
                return false;
            }
        });
        return calllog[0];
    }
    
    	/**
    	 * Maps the app's CallType to the provider's type constants. A null or unlisted type gives
    	 * -1.
    	 */
    	private int getCallTypeFilter(CallType type) {
			if (type == null) {
				return -1;
			}
			switch (type) {
			case INCOMING:
				return CallLog.Calls.INCOMING_TYPE;
			case OUTGOING:
				return CallLog.Calls.OUTGOING_TYPE;
			case MISSED:
				return CallLog.Calls.MISSED_TYPE;
			default:
				return -1;
			}
		}


	@Override
	public void setCallogsCursor(ListCursor<Calllog> callogsCursor) {
		this.callogsCursor = callogsCursor;
	}



	/**
	 * Advances the given cursor from its current position to the end, so a second call on the same
	 * cursor finds nothing unless it is reset. Entries whose number belongs to a cached contact
	 * are skipped, so only unknown numbers are returned. For example, number "13800" with filter
	 * "80" gives start 2 and end 4 for highlighting.
	 */
	@Override
	public List<SearchContact> findCallLog(ListCursor<Calllog> preCallogsCursor, String filter) {
		List<SearchContact> searchContacts = new ArrayList<SearchContact>();
		while (preCallogsCursor.moveToNext()) {
			Calllog calllog = preCallogsCursor.getItem();
			if (calllog==null || calllog.getNumber()==null || cacheManager.getContactByPhone(calllog.getNumber()) != null) {
				continue;
			}
			int startIndex = calllog.getNumber().indexOf(filter);
			if (startIndex != -1) {
				int endIndex = startIndex + filter.length();
				SearchContact searchContact = new SearchContact();
				searchContact.setContactType(SearchContact.ContactType.CallLog);
				searchContact.setHighlightType(1);
				searchContact.setStartIndex(startIndex);
				searchContact.setEndIndex(endIndex);
				searchContact.setName(calllog.getNumber());
				searchContact.getPhones().add(calllog.getNumber());
				searchContacts.add(searchContact);
			}
		}
		return searchContacts;
	}

    /**
     * Groups all call log rows by number, newest first. The first row seen for a number becomes
     * the group's head and adds itself with putCall. Each later row with an equal, non-blank
     * number is added to that head. A row with a blank number never matches an existing head, so
     * it starts a group of its own. Each row scans all groups so far, so the work grows with the
     * square of the group count.
     */
    @Override
    public ListCursor parserCallogs() {
        Cursor cursor = findCallLog("");
        final List<Calllog> callogs = new ArrayList<Calllog>();
        if (cursor != null) {
            CursorTemplate.each(cursor, new Closure<Cursor>() {
                @Override
                public boolean execute(Cursor cursor) {
                    Calllog calllog = cursorToCalllog(cursor);
                    boolean hasCallLog = false;
                    for(Calllog temp : callogs) {
                        if(StringUtils.isNotBlank(temp.getNumber()) && hasCallLog == false
                                && temp.getNumber().equals(calllog.getNumber())) {
                            temp.putCall(calllog);
                            hasCallLog = true;
                        }
                    }
                    if(hasCallLog == false) {
                        calllog.putCall(calllog);
                        callogs.add(calllog);
                    }
                    return true;
                }
            });
        }
        return new ListCursor(callogs);
    }
    
    /**
     * Keys each row by number, time and numeric type concatenated. For example, number "555", time
     * 1700000000000 and type 1 give "55517000000000001". Rows that produce the same key overwrite
     * each other.
     */
    @Override
    public Map<String, Calllog> findAllCallLogs() {
    	Cursor cursor= findCallLog("");
    	final Map<String, Calllog> map =new HashMap<String, Calllog>();
    	if (cursor != null) {
    		CursorTemplate.each(cursor, new Closure<Cursor>() {
				
				@Override
				public boolean execute(Cursor cursor) {
					Calllog calllog=cursorToCalllog(cursor);
					String key = calllog.getNumber()+calllog.getTime()+calllog.getType().getValue();
					map.put(key, calllog);
					return true;
				}
			});
    	}
		return map;
    }
    /**
     * Returns only the protobuf records whose key is absent from map, that is, records not already
     * on the device. The key is built in the same format as findAllCallLogs, with the type passed
     * through getProtoCallLogTypeNumber. A null collection or map gives null, and an unparseable
     * time puts 0 into the key.
     */
    @Override
    public List<BaseTypeProto.CallLog> filterSameCallLogs(Collection<BaseTypeProto.CallLog> logs,Map<String, Calllog> map){
    	if(logs==null||map==null) return null;
    	List<BaseTypeProto.CallLog> result = new ArrayList<BaseTypeProto.CallLog>();
    	for (BaseTypeProto.CallLog log : logs) {
    		Long longDate=0L;
    		try {
    			Date date=FULL_TIME_FORMAT.parse(log.getCallTime());
    			longDate=date.getTime();
			} catch (ParseException e) {
				e.printStackTrace();
			}
    		if(log != null && map.get(log.getCallNumber()+longDate+getProtoCallLogTypeNumber(log.getType()))==null) {
    			result.add(log);
    		}
    	}
		return result;
    }
    
    /**
     * Builds keys in the same format as filterSameCallLogs and skips null records. When two
     * records produce the same key, the later one replaces the earlier.
     */
    @Override
    public Map<String, BaseTypeProto.CallLog> protoToCalllogMap (List<BaseTypeProto.CallLog> protoCallLogs) {
    	if(protoCallLogs==null) return null;
    	Map<String, BaseTypeProto.CallLog> map=new HashMap<String, BaseTypeProto.CallLog>();
		for (BaseTypeProto.CallLog protoCallLog : protoCallLogs) {
			if (protoCallLog != null) {
				Long longDate = 0L;
				try {
					Date date = FULL_TIME_FORMAT.parse(protoCallLog.getCallTime());
					longDate = date.getTime();
				} catch (ParseException e) {
					e.printStackTrace();
				}
				map.put(protoCallLog.getCallNumber()+longDate+getProtoCallLogTypeNumber(protoCallLog.getType()), protoCallLog);
			}
		}
		return map;
    }

    @Override
    public List<Calllog> findCallLogsByNumber(String number) {
        List<String> numbers = new ArrayList<String>();
        numbers.add(number);
        return findCallLog(numbers, false);
    }

    /**
     * Strips the configured IP-dial prefix and flags the call. An empty prefix means no IP dial,
     * so no log is flagged. A null number throws.
     */
    private void setIpDial(Calllog calllog) {
        String prefx = StringUtils.trimToEmpty(dialSettings.ipPrefix().get());
        if(prefx.length() > 0 && calllog.getNumber().startsWith(prefx)) {
            // For example, prefix "17951" and number "1795113800" leave "13800" with the IP-dial
            // flag set.
            calllog.setNumber(calllog.getNumber().substring(prefx.length()));
            calllog.setIpDial(true);
        }
    }

    /**
     * Picks the older query on API levels below 14. Each row of the resulting cursor is converted
     * in provider order, newest first.
     */
    @Override
    public List<Calllog> findCallLog(List<String> numbers, boolean filterDuplicate) {
        Cursor cursor = null;
        List<Calllog> callLogs = new ArrayList<Calllog>();
        if(Build.VERSION.SDK_INT<Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            cursor = findCallLogSDK7(numbers);
        } else {
            cursor = findCallLogSDK14(numbers);
        }
        final List<Calllog> res = callLogs;
        CursorTemplate.each(cursor, new Closure<Cursor>() {
            @Override
            public boolean execute(Cursor cursor) {
                Calllog calllog = cursorToCalllog(cursor);
                res.add(calllog);
                return true;
            }
        });
        return res;
    }

    /**
     * Queries every number held by the log's children, so a group head from parserCallogs yields
     * all calls of its number. A null log gives null.
     */
    @Override
    public ListCursor findCallLog(Calllog log) {
        if (log != null) {
            List<Calllog> childCalllogs= log.getChildren();
            List<String> numbers = new ArrayList<String>();
            for (Calllog childCalllog : childCalllogs) {
                numbers.add(childCalllog.getNumber());
            }
            return new ListCursor(findCallLog(numbers, false));
        }
        return null;
    }

    /**
     * Inserts the records in bulk batches of 200, then inserts the remainder after the loop. For
     * example, 450 records go in as 200, 200 and then 50. NEW is set to "0" so that imported calls
     * are not shown as new, and a time that fails to parse is stored as 0.
     */
    @Override
    public void saveCalllogs(List<BaseTypeProto.CallLog> protoCallLogs) {
        List<ContentValues> contentValueList = new ArrayList<ContentValues>();
        for(BaseTypeProto.CallLog calllog:protoCallLogs) {
            Long longDate=0L;
            try {
                Date date=FULL_TIME_FORMAT.parse(calllog.getCallTime());
                longDate=date.getTime();
            } catch (ParseException e) {
                e.printStackTrace();
            }
            ContentValues values = new ContentValues();
            values.put(CallLog.Calls.NUMBER, calllog.getCallNumber());
            values.put(CallLog.Calls.DATE, longDate);
            values.put(CallLog.Calls.DURATION,calllog.getCallDuration());
            values.put(CallLog.Calls.TYPE, getProtoCallLogTypeNumber(calllog.getType()));
            values.put(CallLog.Calls.NEW, "0");
            
            contentValueList.add(values);
            if(contentValueList.size()>=200) {
                context.getContentResolver().bulkInsert(CallLog.Calls.CONTENT_URI, contentValueList.toArray(new ContentValues[contentValueList.size()]));
                contentValueList.clear();
            }
        }
        if(contentValueList.size()>0){
            context.getContentResolver().bulkInsert(CallLog.Calls.CONTENT_URI, contentValueList.toArray(new ContentValues[contentValueList.size()]));
            contentValueList.clear();
        }

    }

    @Override
    public <T> void deleteLogs(T number) {
        // The sync-adapter parameter marks the delete as coming from a sync adapter. The number is
        // matched as String.valueOf(number), so it must equal the stored text exactly.
        contentResolver.delete(CallLog.Calls.CONTENT_URI.buildUpon().appendQueryParameter(ContactsContract.CALLER_IS_SYNCADAPTER, "true").build(), CallLog.Calls.NUMBER + "=?", new String[]{String.valueOf(number)});
        try {
			// Dashes are removed before the super-number delete, so "138-00" there becomes
			// "13800".
			superNumCallLogManager.deleteOneSuperNum(String.valueOf(number).replace("-", ""));
		} catch (Exception e) {
			e.printStackTrace();
		}
    }

    /**
     * Builds an IN list of quoted, escaped numbers and drops the trailing comma. For example,
     * ["1","o'k"] becomes '1','o''k'.
     */
    @Override
    public void deleteLogs(List<String> numbers) {
        List<String> deleteNumbers =numbers ;
        StringBuilder numberLists = new StringBuilder();
        for(String number:deleteNumbers){
            numberLists.append("'");
            numberLists.append(escapeSqlValue(number));
            numberLists.append("',");
        }
        if(numberLists.length()>0){
            numberLists.deleteCharAt(numberLists.length()-1);
        }
        contentResolver.delete(CallLog.Calls.CONTENT_URI.buildUpon().appendQueryParameter(ContactsContract.CALLER_IS_SYNCADAPTER, "true").build(), CallLog.Calls.NUMBER + " in(" + numberLists.toString() + ")", null);
        try {
        	String number=numberLists.toString().replace("-", "");
			superNumCallLogManager.deleteOneSuperNum(number);
		} catch (Exception e) {
			e.printStackTrace();
		}
    }

    /**
     * Clears the NEW flag of the single row with this _id; a row id that does not match anything
     * updates no rows.
     */
    @Override
    public void acknowledgedCall(String callID) {
        ContentValues values = new ContentValues();
        values.put(CallLog.Calls.NEW, 0);
        contentResolver.update(CallLog.Calls.CONTENT_URI, values, CallLog.Calls._ID + "=?", new String[]{callID});
    }

    /**
     * Collects distinct numbers in newest-first order by scanning the list built so far. A blank
     * number never matches, so repeated blank numbers are all added.
     */
    @Override
    public List<String> findCallNumbers() {
        Cursor cursor = findCallLog("");
        final List<String> numbers = new ArrayList<String>();
        if (cursor != null) {
            CursorTemplate.each(cursor, new Closure<Cursor>() {
                @Override
                public boolean execute(Cursor cursor) {
                    Calllog calllog = cursorToCalllog(cursor);
                    boolean hasSame = false;
                    for(String temp : numbers) {
                        if(StringUtils.isNotBlank(temp) && temp.equals(calllog.getNumber())) {
                            hasSame = true;
                        }
                    }
                    if(hasSame == false) {
                    	numbers.add(calllog.getNumber());
                    }
                    return true;
                }
            });
        }
        return numbers;
    }

    /**
     * Doubles single quotes so the value can sit inside a quoted SQL literal.
     */
    private static String escapeSqlValue(String value) {
        return value == null ? null : value.replace("'", "''");
    }

    /**
     * Finds call logs by a list of phone numbers.
     */
    private Cursor findCallLogSDK14(List<String> phoneList) {
        StringBuilder where = new StringBuilder();
        where.append(CallLog.Calls.NUMBER + " in(");
        // The IN list is built from the list returned by ContactUtils.replaceNULLNumber, not from
        // phoneList itself.
        List<String> phones = ContactUtils.replaceNULLNumber(phoneList);
        // The last element gets no trailing comma. For example, ["1","2"] gives "number in( '1' ,
        // '2' )". The query itself is wrapped, so a failure returns null.
        for (int i = 0; i < phones.size(); i++) {
            if (i == phones.size() - 1) {
                where.append(" '" + escapeSqlValue(phones.get(i)) + "' ");
            } else {
                where.append(" '" + escapeSqlValue(phones.get(i)) + "' ,");
            }
        }
        where.append(")");
        Cursor cursor = null;
        try {
            cursor = contentResolver.query(CallLog.Calls.CONTENT_URI, new String[]{CallLog.Calls._ID, CallLog.Calls.NUMBER, CallLog.Calls.DATE, CallLog.Calls.TYPE, CallLog.Calls.DURATION, CallLog.Calls.CACHED_NAME, CallLog.Calls.NEW, CallLog.Calls.IS_READ}, where.toString(), null, "date desc");
        } catch (Exception e) {
            e.printStackTrace();
        }

        return cursor;
    }


    /**
     * Finds call logs by a list of phone numbers.
     */
    private Cursor findCallLogSDK7(List<String> phoneList) {
        StringBuilder where = new StringBuilder();
        where.append(CallLog.Calls.NUMBER + " in(");
        List<String> phones = ContactUtils.replaceNULLNumber(phoneList);

        for (int i = 0; i < phones.size(); i++) {
            if (i == phones.size() - 1) {
                if (TextUtils.isDigitsOnly(phones.get(i))) {// digits-only numbers are quoted too
                    where.append(" '" + escapeSqlValue(phones.get(i)) + "' ");
                } else {
                    where.append(" '" + escapeSqlValue(phones.get(i)) + "' ");
                }
            } else {
                if (TextUtils.isDigitsOnly(phones.get(i))) {// digits-only numbers are quoted too
                    where.append(" '" + escapeSqlValue(phones.get(i)) + "' ,");
                } else {
                    where.append(" '" + escapeSqlValue(phones.get(i)) + "' ,");
                }
            }
        }
        where.append(")");
        // Unlike findCallLogSDK14, this adds a constant TIMES column of 1 and leaves out IS_READ.
        // Query errors are not caught here and reach the caller.
        return contentResolver.query(CallLog.Calls.CONTENT_URI, new String[]{CallLog.Calls._ID, CallLog.Calls.NUMBER, CallLog.Calls.DATE, CallLog.Calls.TYPE, CallLog.Calls.DURATION, CallLog.Calls.NEW, CallLog.Calls.CACHED_NAME, "1 as TIMES"}, where.toString(), null, "date desc");
    }

    /**
     * Reads each column by name through CursorUtils. The sub-id column is read only on dual-SIM
     * devices, matching the projection in findCallLog(String). An unknown type value leaves the
     * type null. The IP prefix is stripped last so that the earlier steps see the raw number.
     */
    @Override
    public Calllog cursorToCalllog(Cursor cursor) {
        Calllog calllog = new Calllog();
        calllog.setId(CursorUtils.getString(cursor, CallLog.Calls._ID));
        calllog.setDisplayName(CursorUtils.getString(cursor, CallLog.Calls.CACHED_NAME));
        calllog.setTime(CursorUtils.getLong(cursor, CallLog.Calls.DATE));
        calllog.setDuration(CursorUtils.getInt(cursor, CallLog.Calls.DURATION));
        calllog.setNumber(CursorUtils.getString(cursor, CallLog.Calls.NUMBER));
        calllog.setReaded(CursorUtils.getBoolean(cursor, CallLog.Calls.IS_READ));
        calllog.setType(getCalllogType(CursorUtils.getInt(cursor, CallLog.Calls.TYPE)));
        calllog.setCallNew(CursorUtils.getInt(cursor, CallLog.Calls.NEW));
        if( Device.isDualSimSupport()) {
        	calllog.setSubId(CursorUtils.getInt(cursor, deviceFactory.GetCallLogSubIdColumnName()));
        }
        if (calllog.getType() == Calllog.Type.MISSED) {
            calllog.setDuration(0);
        }
        setIpDial(calllog);
        return calllog;
    }

    /**
     * Counts the call log entries on the device.
     * @return the count, or 0 on failure
     */
    @Override
    public int findClientCalllogCount() {
        try {
          
            // Both branches can throw, and any exception falls through to the 0 result.
            if(Build.VERSION.SDK_INT<Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
                return findClientCountSDK7();
            }
            return findClientCountSDK14();
        }catch (Exception e){
			e.printStackTrace();
		}
        return 0;
    }

    /**
     * Counts the rows whose type value is at most 23, then closes the cursor. A failed query gives
     * 0.
     */
    public int findClientCountSDK14() {
        Cursor cursor = null;
        try {
            cursor = contentResolver.query(CallLog.Calls.CONTENT_URI, null, CallLog.Calls.TYPE + " <= "+23, null, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
        int count = 0;
        if (cursor != null) {
            count = cursor.getCount();
            cursor.close();
        }
        return count;
    }

    /**
     * Counts every row without a selection. A query exception is not caught here and reaches
     * findClientCalllogCount.
     */
    public int findClientCountSDK7() {
        Cursor cursor = contentResolver.query(CallLog.Calls.CONTENT_URI, null, null,null, null);
        int count = 0;
        if (cursor != null) {
            count = cursor.getCount();
            cursor.close();
        }
        return count;
    }

    /**
     * Linear search over Calllog.Type values; gives null when no value matches.
     */
    private Calllog.Type getCalllogType(int type) {
        for(Calllog.Type t : Calllog.Type.values()) {
            if(t.getValue() == type) {
                return t;
            }
        }
        return null;
    }

    /**
     * Returns 2 for INCOMING, 1 for OUTGOING and 3 for any other value, including null.
     * saveCalllogs, filterSameCallLogs and protoToCalllogMap all use it, so stored types and
     * matching keys agree.
     */
    private int getProtoCallLogTypeNumber(BaseTypeProto.CallLogType type){
       return  BaseTypeProto.CallLogType.INCOMING==type?2:
               BaseTypeProto.CallLogType.OUTGOING==type?1:
                       3;
    }

}
