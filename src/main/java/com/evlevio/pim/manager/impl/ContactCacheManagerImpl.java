/*
 * Keeps an in-memory cache of contact entries keyed by raw contact id, built from the contacts
 * provider and used for sort-key lookups and searches. A full load first reads each raw contact's
 * id, contact id, version, display name and sort key, where the sort key comes from a
 * device-specific column when one exists and is otherwise computed as pinyin from the name. It
 * then reads phone rows from the Data table and attaches their numbers to entries already present.
 * A final pass derives each entry's preferred and VPN numbers and drops its intermediate Phones
 * object. findSortKey reloads everything or one entry when the cache looks stale, and
 * findMatchedIds searches names, sort keys and numbers.
 */
package com.evlevio.pim.manager.impl;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.provider.ContactsContract;
import android.provider.ContactsContract.CommonDataKinds;
import android.provider.ContactsContract.RawContacts;
import android.util.Log;

import com.evlevio.pim.core.CursorAdapter;
import com.evlevio.pim.core.CursorCallback;
import com.evlevio.pim.core.CursorTemplate;
import com.evlevio.pim.core.pinyin.PinyinFactory;
import com.evlevio.pim.core.pinyin.PySortFactory;
import com.evlevio.pim.manager.ContactCacheManager;
import com.evlevio.pim.model.DeviceFields;
import com.evlevio.pim.model.PhoneTypeMapping;
import com.evlevio.pim.model.Phones;

import java.util.ArrayList;
import java.util.ConcurrentModificationException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.ArrayUtils;
import org.apache.commons.lang.StringUtils;

public class ContactCacheManagerImpl implements ContactCacheManager {

	private static final String LOG_TAG = ContactCacheManager.class.getName();
	/**
	 * Columns read from the Data table: DATA1 and DATA4 are tried in turn for the number, while
	 * DATA2 and DATA3 give the phone type and label.
	 */
	private static final String[] PHONE_COLUMNS = {RawContacts.Data.RAW_CONTACT_ID,
		RawContacts.Data.DATA1, RawContacts.Data.DATA2, RawContacts.Data.DATA3, 
		RawContacts.Data.DATA4, RawContacts.Data.MIMETYPE};
	/**
	 * Keyed by raw contact _ID; every load path writes here, and the getter hands out this same
	 * map.
	 */
	private HashMap<Long, ContactCacheItem> idLookup = new HashMap<Long, ContactCacheItem>();
	private ContentResolver contentResolver;
	private Context context;
	private DeviceFields deviceFields;
	private boolean initialized = false;
	private AndroidContactQueryFactory contactQueryFactory;
	private boolean supportSortKey = false;
	/**
	 * Base projection for raw contacts; the device's display-name column and, when supported, its
	 * sort-key column are appended per query.
	 */
	private String[] CONTACT_COLUMNS = {"_id", "contact_id", "version", "starred"};
	
	public ContactCacheManagerImpl(Context context){
		this.context = context;
		contactQueryFactory = new AndroidContactQueryFactory(context);
	}
	
	public synchronized void initialize(){
		initialize(false);
	}
	
	/**
	 * A true argument forces a full reload even when already initialized; findSortKey uses this
	 * when the cache looks stale.
	 */
	private synchronized void initialize(boolean initial){
		if(initial ||  !isInitialized()){
			contentResolver = context.getContentResolver();
			deviceFields = new DeviceFields(context).getDeviceFields();
			// deviceFields must be set before this call, because supportSortKey returns false
			// while deviceFields is null.
			supportSortKey = supportSortKey();
			idLookup.clear();
			Log.v(LOG_TAG, "initialize Pim ContactCacheManager start!");
			initializeNameLookup(null);
			Log.v(LOG_TAG, "initialize namelookup success");
			// Phones are loaded after names because initializeOthers only fills entries that
			// initializeNameLookup already put in idLookup.
			initializeOthers(null);
			Log.v(LOG_TAG, "initialize others success");
			this.initialized = true;
			Log.v(LOG_TAG, "initialize pim ContactCacheManager success!");
		}
	}
	/**
	 * Returns the live map, so callers see and can change the cache without going through this
	 * class.
	 */
	@Override
	public HashMap<Long, ContactCacheItem> getContactCacheItems() {
		return idLookup;
	}

	
	/**
	 * Replaces the map outright; later loads and lookups use the new map.
	 */
	@Override
	public void setContactCacheItems(
			HashMap<Long, ContactCacheItem> contactCacheItems) {
		this.idLookup = contactCacheItems;
	}
	
	public ContactCacheItem getContactCacheItemByRawContactId(Long rawId){
		return idLookup.get(rawId);
	}

	
	/**
	 * True only when the device reports a non-empty sort-key column; otherwise sort keys are
	 * computed as pinyin from the display name.
	 */
	public boolean supportSortKey(){
		boolean isSupport = false;
		if(deviceFields != null)
			isSupport = StringUtils.isNotEmpty(getSortKeyField()) ;
		return isSupport;
	}
	
	public String getSortKeyField(){
		if(deviceFields == null)
			deviceFields = new DeviceFields(context).getDeviceFields();
		return deviceFields.getDeviceFieldByType(DeviceFields.DeviceFieldsTypeEnum.SORT_KEY);
	}
	
	public String getDisplayNameField(){
		if(deviceFields == null)
			deviceFields = new DeviceFields(context).getDeviceFields();
		return deviceFields.getDeviceFieldByType(DeviceFields.DeviceFieldsTypeEnum.DISPLAY_NAME);
	}
	
    @Override
    public void reset() {
        idLookup.clear();
    }

	@Override
	public boolean isInitialized() {
		return initialized;
	}
	@Override
	public void setInitialized(boolean b) {
		this.initialized = b;
		if(!b){
			idLookup.clear();
		}
	}
	
	/**
	 * With a null argument every raw contact matching the factory's clause is loaded; with an id,
	 * only the row whose _ID equals it.
	 */
	private void initializeNameLookup(Long contactId) {
		String selection = contactQueryFactory.getAppendWhereClause();
		String[] selectionArgs = null;
		if (contactId != null) {
			selection += " AND " + RawContacts.Data._ID + "=?";
			selectionArgs = new String[] {String.valueOf(contactId)};
		}
		// commons-lang ArrayUtils.add returns a new array, so CONTACT_COLUMNS itself never grows
		// between calls.
		String[] columnsTemp = (String[]) ArrayUtils.add(CONTACT_COLUMNS, getDisplayNameField());
		Cursor cursor = contentResolver.query(RawContacts.CONTENT_URI, supportSortKey()?(String[]) ArrayUtils.add(columnsTemp, getSortKeyField()):columnsTemp, selection, selectionArgs, null);
		CursorTemplate.each(cursor, new CursorCallback(){
			@Override
			public Object doInCursor(CursorAdapter CursorUtils) {
				long rawContactId = CursorUtils.getLong(RawContacts._ID);
				long contactId = CursorUtils.getLong(RawContacts.CONTACT_ID);
				String displayName = "";
				// A missing or unreadable display name column leaves the name as "" instead of
				// stopping the load.
				try {
					displayName = CursorUtils.getString(getDisplayNameField());
				} catch (Exception e) {
					e.printStackTrace();
				}
				int version = CursorUtils.getInt(RawContacts.VERSION);
				String sort_key = "";
				// Uses the flag cached by initialize, not a fresh supportSortKey() call as the
				// projection above does.
				if(supportSortKey){
					sort_key = CursorUtils.getString(getSortKeyField());
				}else{
					sort_key = PinyinFactory.getSortPinyin(displayName);
				}
                setSortKey(rawContactId, version, contactId, displayName, sort_key);
				return null;
			}
		});		
	}
	
	private void setSortKey(long rawContactId, int version, long contactId, String displayName, String sortKey ) {
		ContactCacheItem cacheItem = idLookup.get(rawContactId);
		if(cacheItem == null){
            // Assigns inside the put so the new item is both stored and updated below; an existing
            // item is updated in place.
            idLookup.put(rawContactId, cacheItem = new ContactCacheItem());
		}
		cacheItem.contactId = contactId;
		cacheItem.rawContactId = rawContactId;
		cacheItem.version = version;
		cacheItem.displayName = displayName;
		// Sort keys are stored upper-cased, and a null key becomes "", so later pinyin matching
		// works on a known case.
		cacheItem.setSortKey(sortKey == null?"":sortKey.toUpperCase());
	}
	
	private void initializeOthers(Long contactId){
		// Only phone rows are selected; with an id, the match is on RAW_CONTACT_ID, i.e. the same
		// key idLookup uses.
		String selection = String.format("%s = '%s'", RawContacts.Data.MIMETYPE, CommonDataKinds.Phone.CONTENT_ITEM_TYPE);
		String[] selectionArgs = null;
		ContactCacheItem cacheItem = null;
		if(contactId != null){
			selection += " AND " + RawContacts.Data.RAW_CONTACT_ID + "=?";
			selectionArgs = new String[] {String.valueOf(contactId)};
			// For a single contact the entry is fetched once and reused for every row; if it is
			// absent, each row falls back to its own lookup.
			cacheItem = idLookup.get(contactId);
		}
		Cursor cursor = contentResolver.query(ContactsContract.Data.CONTENT_URI, PHONE_COLUMNS, selection, selectionArgs, null);
		final ContactCacheItem finalCacheItem = cacheItem;
		CursorTemplate.each(cursor, new CursorCallback(){
			@Override
			public Object doInCursor(CursorAdapter cursor) {
				long rawContactId = cursor.getLong(RawContacts.Data.RAW_CONTACT_ID);
				ContactCacheItem cacheItem = finalCacheItem;
				if(cacheItem == null)
					cacheItem = idLookup.get(rawContactId);
				// Rows whose raw contact is not in idLookup are skipped, so phones never create
				// new entries.
				if(cacheItem != null){
					if(cacheItem.phones == null)
						cacheItem.phones = new Phones();
					String mimeType = cursor.getString(RawContacts.Data.MIMETYPE);
					String data1 = cursor.getString(RawContacts.Data.DATA1);
					String data2 = cursor.getString(RawContacts.Data.DATA2);
					String data3 = cursor.getString(RawContacts.Data.DATA3);
					String data4 = cursor.getString(RawContacts.Data.DATA4);
					String phoneNumber;
					if(CommonDataKinds.Phone.CONTENT_ITEM_TYPE.equals(mimeType)){
						// DATA1 is preferred; DATA4 is used only when DATA1 is null or empty, and
						// rows with neither are skipped.
						phoneNumber = getPhoneNumber(new String[]{data1, data4});
						if(StringUtils.isEmpty(phoneNumber)) return null;
						// A missing DATA2 type defaults to TYPE_OTHER; a non-numeric DATA2 would
						// throw from parseInt.
						PhoneTypeMapping phoneMapping = PhoneTypeMapping.create(data2 == null ? CommonDataKinds.Phone.TYPE_OTHER:Integer.parseInt(data2), data3);
						// Numbers whose mapping has no region are left out of both phoneNumbers
						// and the Phones definition.
						if(phoneMapping.getRegion() != null){
							cacheItem.phoneNumbers.add(phoneNumber);
							cacheItem.phones.addPhone(phoneMapping.getRegion(), phoneMapping.getPhoneType(), phoneMapping.getAndroidPhoneDefinition(), phoneNumber);		
						}
					}else if(CommonDataKinds.Photo.CONTENT_ITEM_TYPE.equals(mimeType)){
						//ignore it for now;
					}

				}
				
				return null;
			}
		});
		initializePhoneDefinition(contactId);
	}
	
	/**
	 * 初始化电话 vpn 内网通等类型 同时将没有归类的存好的电话号码转为普通电话
	 */
	private void initializePhoneDefinition(Long contactId){
		// Runs over all entries after a full load, or only over the matching key after a
		// single-contact update.
		Log.v(LOG_TAG, "start initialize phone definition!");
		for(Long contactKey : idLookup.keySet()){
			if(contactId != null && !contactKey.equals(contactId))
				continue;
			ContactCacheItem cacheItem = idLookup.get(contactKey);
			if(cacheItem != null && cacheItem.phones == null)
				cacheItem.phones = new Phones();
			// Numbers that found no slot in the definition are added back as ordinary phones
			// before the preferred number is chosen.
			if(cacheItem != null && cacheItem.phones != null && cacheItem.phones.overFlowPhones!=null && cacheItem.phones.overFlowPhones.size() >0){
				//向phones中添加没有在定义中的电话
				cacheItem.phones.addPhoneFromDefinition(cacheItem.phones.overFlowPhones, null);
			}
			
			// An entry with no preferred phone gets "", never null.
			cacheItem.preferPhoneNumber = cacheItem.phones.getPreferred() == null ? "" : cacheItem.phones.getPreferred().getNumber();
			cacheItem.vpnPhoneNumber = cacheItem.phones.findVPNPhone();
			cacheItem.phones.getPhones().clear();
			cacheItem.phones.clear();
			// After this pass each entry keeps only phoneNumbers, preferPhoneNumber and
			// vpnPhoneNumber; the next update rebuilds Phones from scratch.
			cacheItem.phones = null;
		}
	}
	
	/**
	 * Returns the first non-empty candidate in array order, or "" when all are null or empty.
	 */
	private String getPhoneNumber(String[] numbers){
		for(String number : numbers){
			if(StringUtils.isNotEmpty(number)){
				return number;
			}
		}
		return "";
	}
	
	/**
	 * Returns the cached sort key for a raw contact id, reloading first when the cache is empty or
	 * newSize exceeds the cached count by more than 10.
	 */
	public  synchronized String findSortKey(long contactId, int version, int newSize){
		waitingInitialized();
		// Example: 120 cached entries and newSize 131 gives 11 > 10, so everything is reloaded;
		// newSize 130 keeps the cache.
		if(idLookup.isEmpty() || newSize - idLookup.size() > 10)
			initialize(true);
		if(!idLookup.containsKey(contactId)){
			updateCache(contactId);	
		}
		ContactCacheItem cache = idLookup.get(contactId);
		// A changed version triggers a single-entry refresh; setSortKey updates this same object,
		// so the value returned below is the refreshed one.
		if(cache != null && cache.version != version){
			updateCache(contactId);		
		}
		
		// An id still unknown after the refresh yields a single space rather than null.
		return cache == null?" ":(cache.sortKey +"");
		
	}

	@Override
	public void updateCache(long contactId) {
		// Locks on this instance, so the update is serialized with the synchronized methods
		// that rebuild idLookup.
		synchronized(this){
			// Names must load before phones, since initializeOthers only attaches numbers to
			// entries already in idLookup.
			initializeNameLookup(contactId);
			initializeOthers(contactId);
		}
	}

	@Override
	public boolean containKey(long contactId) {
		waitingInitialized();
		return idLookup.containsKey(contactId);
	}

	@Override
	public ContactCacheItem findCacheItemByNumber(Long contactId) {
		waitingInitialized();
		return idLookup.get(contactId);
	}

	/**
	 * An empty query returns every cached id; otherwise an entry matches when its name or brief
	 * contains the query ignoring case, its sort key matches as pinyin, or one of its numbers
	 * contains the query.
	 */
	@Override
	public List<Long> findMatchedIds(String query) {
		waitingInitialized();
        List<Long> ids;
        if (StringUtils.isEmpty(query)) {
            ids = new ArrayList<Long>(idLookup.keySet());
        } else {
        	ids = new ArrayList<Long>();
        	try{
				for (Map.Entry<Long, ContactCacheItem> entry : idLookup.entrySet()) {
					long contactId = entry.getKey();
					if (ids.contains(contactId))
						continue;
					ContactCacheItem item = entry.getValue();
					// Entries with neither a display name nor a brief are never matched, even by
					// phone number.
					if (StringUtils.isEmpty(item.displayName) && StringUtils.isEmpty(item.brief))
						continue;
					if (!(StringUtils.indexOf(item.displayName.toUpperCase(), query.toUpperCase()) > -1 || StringUtils.indexOf(item.brief.toUpperCase(), query.toUpperCase()) > -1)) {
						// Checked only when the case-insensitive name and brief test fails, e.g.
						// query "ZS" against a sort key spelled from the name's pinyin.
						if (PySortFactory.getPinyinResult(item.sortKey, query.toUpperCase())) {
							ids.add(Long.valueOf(contactId));
						} else if (item.displayName.trim().indexOf(query.trim()) != -1) {
							ids.add(Long.valueOf(contactId));
						} else if (!item.phoneNumbers.isEmpty()) {
							for (String number : item.phoneNumbers) {
								if (number.contains(query)) {
									ids.add(Long.valueOf(contactId));
									break;
								}
							}
						}
					} else {
						ids.add(Long.valueOf(contactId));
					}
				}
			}catch(ConcurrentModificationException cme){
				// If the map changes during the scan, the ids gathered so far are returned.
				cme.printStackTrace();
			}
        }
        return ids;
	}
	
	private void waitingInitialized(){
	}

}
