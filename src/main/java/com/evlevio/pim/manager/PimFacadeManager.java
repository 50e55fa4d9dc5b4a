/*
 * Wraps a contact manager and a call manager behind one object, forwarding most calls and adding
 * change notification, group-map helpers and card import/export. Instances must come from
 * create(), the only code that sets the context and both managers; every other method depends on
 * them. Contact and group writes tell the listeners in a static list shared by all instances, and
 * group changes can also send a system broadcast. Import and export move contacts to or from the
 * card provider chosen once per process by ICC_URI(), reporting progress and polling for
 * cancellation through ContactTransferCallback.
 */
package com.evlevio.pim.manager;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.util.Log;

import com.evlevio.pim.core.CursorAdapter;
import com.evlevio.pim.core.CursorCallback;
import com.evlevio.pim.core.CursorTemplate;
import com.evlevio.pim.ui.model.CallItem;
import com.evlevio.pim.model.Contact;
import com.evlevio.pim.model.Device;
import com.evlevio.pim.model.Group;
import com.evlevio.pim.model.Identifier;
import com.evlevio.pim.model.Phone;
import com.evlevio.pim.model.PhoneType;
import com.evlevio.pim.model.Region;
import com.evlevio.pim.model.UpgradeItem;
import com.evlevio.pim.manager.impl.UpgradeManagerImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;

/**
 * PimFacadeManager<br>
 * manager the facade operation <br>
 */
public class PimFacadeManager {
	public static final String LOG_TAG = PimFacadeManager.class.getName();
	/**
	 * Static, so listeners registered through any instance are notified by every instance.
	 */
	private static List<PimDataChangedListener> pimDataChangedListeners = new ArrayList<PimDataChangedListener>();

	// some devices expose the card contacts under a separate sub URI
	private static String ICC_URI() {
		// Each pair must match both the model (ignoring case) and the manufacturer (exact case); a
		// matching model alone falls through to the default path.
		if ((Device.getCurrent().getModel().equalsIgnoreCase("N86E") && Device
				.getCurrent().getManufacturer().equals("unknown"))
				|| (Device.getCurrent().getModel().equalsIgnoreCase("HE-N86E") && Device
						.getCurrent().getManufacturer().equals("Haier"))
				|| (Device.getCurrent().getModel().equalsIgnoreCase("ZTE V6700") && Device
						.getCurrent().getManufacturer().equals("ZTE"))) {
			String ICC_URI = "content://icc/adn_sub1";
			return (ICC_URI);
		} else {
			String ICC_URI = "content://icc/adn";
			return (ICC_URI);
		}

	}

	/**
	 * Computed once when the class loads, so the device checks run only once per process.
	 */
	private static final Uri ICC_URI = Uri.parse(ICC_URI());
	private static final Uri SIM_URI = Uri.parse("content://sim/adn");
	private AndroidContactManager androidContactManager;
	private AndroidCallManager androidCallManager;
	private Context context;

	/**
	 * Import and export call setTotal before handling records, poll isCanceled per record, and
	 * pass onSuccess a running count starting at 1.
	 */
	public interface ContactTransferCallback {
		public boolean isCanceled();

		public void setTotal(int total);

		public void onSuccess(int current);
	}

	/**
	 * Null is ignored, but duplicates are not checked, so a listener added twice is called twice
	 * per event.
	 */
	public void addPimDataChangedListener(
			PimDataChangedListener pimDataChangedListener) {
		if (pimDataChangedListener != null) {
			pimDataChangedListeners.add(pimDataChangedListener);
		}
	}

	public void removePimDataChangedListener(
			PimDataChangedListener pimDataChangedListener) {
		if (pimDataChangedListener != null) {
			pimDataChangedListeners.remove(pimDataChangedListener);
		}
	}

	/**
	 * The try wraps the whole loop, so an exception from one listener skips the remaining
	 * listeners for this event and is only logged.
	 */
	public void notifyContactChanged() {
		try {
			if (!pimDataChangedListeners.isEmpty()) {
				for (PimDataChangedListener pimDataChangedListener : pimDataChangedListeners) {
					if (pimDataChangedListener != null) {
						pimDataChangedListener.onContactChanged();
					}
				}
			}
		} catch (Exception e) {
			Log.e(LOG_TAG, e.getMessage(), e);
		}
	}

	private void notifyCallChanged() {
		try {
			if (!pimDataChangedListeners.isEmpty()) {
				for (PimDataChangedListener pimDataChangedListener : pimDataChangedListeners) {
					if (pimDataChangedListener != null) {
						pimDataChangedListener.onCallChanged();
					}
				}
			}
		} catch (Exception e) {
			Log.e(LOG_TAG, e.getMessage(), e);
		}
	}

	public void notifyGroupChanged() {
		Log.v(LOG_TAG, "notify group changed");
		try {
			if (!pimDataChangedListeners.isEmpty()) {
				for (PimDataChangedListener pimDataChangedListener : pimDataChangedListeners) {
					if (pimDataChangedListener != null) {
						pimDataChangedListener.onGroupChanged();
					}
				}
			}
		} catch (Exception e) {
			Log.e(LOG_TAG, e.getMessage(), e);
		}
	}

	/**
	 * setContactCacheManager delegates to androidContactManager, so it must run after that field
	 * is assigned.
	 */
	public static PimFacadeManager create(Context context, ContactCacheManager contactCacheManager) {
		PimFacadeManager pimFacadeManager = new PimFacadeManager();
		pimFacadeManager.context = context;
		pimFacadeManager.androidContactManager = AndroidManagerFactory.getContactManager(context);
		pimFacadeManager.androidCallManager = AndroidManagerFactory.getCallManager(context);
		pimFacadeManager.setContactCacheManager(contactCacheManager);
		return pimFacadeManager;
	}

	/**
	 * With isSyncType set, the default account from preferences is used if present; otherwise a
	 * null account is passed. No listeners are notified here.
	 */
	public void createContact(Contact contact, boolean isSyncType) {
		Device.Account account = null;
		if (isSyncType) {
			Device.Account defaultAccount = PreferenceKeyManager.getDefaultAccount(context);
			if (defaultAccount != null) {
				account = defaultAccount;
			}
		}
		androidContactManager.add(contact, account);
	}
	/**
	 * isSync true suppresses all listener events so a sync pass can notify once at its end.
	 */
	public void updateContact(Contact contact,boolean isSync){
		androidContactManager.update(contact.getId(), contact);
		if(!isSync){
			notifyAllChanged();
		}
	}

    public List<String> findAndroidRawContactIds() {
        return androidContactManager.findContactIds();
    }

	/**
	 * find aggregate contact provided the raw contact Id
	 * 
	 * @param rawContactId
	 */
	public Contact findAggregateContactById(long rawContactId) {
		return androidContactManager.findContactById(rawContactId, true);
	}
   
    public Contact findAggregateContactById(long rawContactId,boolean blDetail){
    	return androidContactManager.findContactById(rawContactId,blDetail);
    }
    	
    public Contact createContactSummary(Cursor cursor){
    	return androidContactManager.createContactSummary(cursor);
    }
    
    public Contact findAggregateContactByContactId(long contactId){
		return androidContactManager.findContactByContactId(contactId, true);
	}
    
	/**
	 * Uses the preferred default account, then clears the contact cache.
	 */
	public void deleteAllContacts(){
		Device.Account account= PreferenceKeyManager.getDefaultAccount(context);
		androidContactManager.deleteAllContacts(account);
		this.clearContactCache();
	}
	/**
	 * Reaches receivers of "action.group_changed" outside this process's listener list.
	 */
	private void publishGroupChanged(){
		Intent intent=new Intent("action.group_changed");
		context.sendBroadcast(intent);
		Log.v(LOG_TAG, "send broad cast:"+intent.getAction());
	}
	
	/**
	 * Outside sync, group changes notify both broadcast receivers and in-process listeners.
	 */
	public void createGroup(Group group,boolean isSync){
		androidContactManager.createGroup(group);
		if(!isSync){
			publishGroupChanged();
			notifyGroupChanged();
		}
		
	}
	/**
	 * Non-sync by default, so this form always notifies.
	 */
	public void updateGroup(String oldGroupName,Group group){
		updateGroup(oldGroupName, group, false);
	}
	public void updateGroup(String oldGroupName,Group group,boolean isSync){
		androidContactManager.updateGroup(oldGroupName,group.getName());
		if(!isSync){
			publishGroupChanged();
			notifyGroupChanged();
			
		}
	}
	public void deleteGroup(long groupId) {
		// 在删除组前要从group中清除掉所有的vcards
		Long[] contactIds = androidContactManager.findContactIdsInGroup(groupId);
		// Membership is removed before the group itself is deleted. Nothing is notified;
		// notifyDeleteGroupChanged sends both events on its own.
		androidContactManager.removeContactsGroup(contactIds, groupId);
		androidContactManager.deleteGroup(groupId);

	}
    public Hashtable findAndroidRawContactIdWithVersion() {
        return androidContactManager.findContactIdWithVersion();
    }

	/**
	 * Keys join the prefix and group id, values are the version as text: prefix "g", id 5, version
	 * 3 gives "g5" -> "3".
	 */
	public Hashtable findGroupIdWithVersion(String idPrefix){
		List<Identifier> identifiers=androidContactManager.findGroupIdentifier();
		Hashtable hashtable=new Hashtable();
		Iterator<Identifier> iterator=identifiers.iterator();
		while(iterator.hasNext()){
			Identifier item=iterator.next();
			hashtable.put(idPrefix+item.getId(), String.valueOf(item.getVersion()));
		}
		return hashtable;
		
	}
	/**
	 * Only listeners are told; no broadcast is sent.
	 */
	public void addContactsToGroup(Long[] contactIds, long groupId) {
		androidContactManager.addContactsGroup(contactIds, groupId);
		notifyGroupChanged();
	}
	
	public void removeContactFromGroup(Long[] contactIds,long groupId){
		androidContactManager.removeContactsGroup(contactIds, groupId);
		notifyGroupChanged();
	}
	/**
	 * Fires contact, then group, then call events.
	 */
	public void notifyAllChanged(){
		notifyContactChanged();
		notifyGroupChanged();
		notifyCallChanged();
	}
	public Cursor findContact(String searchCondition,boolean limitFavorite){
		return androidContactManager.findContact(searchCondition, limitFavorite);
	}
	
	public Bitmap loadPhoto(Context context,long photoId){
		return androidContactManager.loadPhoto(context, photoId);
	}
    public Cursor findContactNotInGroup(long groupId){
        return androidContactManager.findContactNotInGroup(groupId);
    }
	public Cursor findGroup(String groupName, HashMap<Long, Integer> hashGroupContacts) {
		return androidContactManager.findGroups(groupName, hashGroupContacts);
	}
	public int findContactCountInGroup(long id){
		return androidContactManager.findContactCountInGroup(id);
	}
	public Cursor findContactInGroup(long groupId) {
		return androidContactManager.findContactInGroup(groupId);
	}
	public Group findGroupById(long id){
		return androidContactManager.findGroupById(id);
	}
	public Cursor findCall(CallTimeFilter callTimeFilter,
			CallTypeFilter callTypeFilter) {
		return androidCallManager.findCall(callTimeFilter, callTypeFilter);
	}
	
    public List<String> findAllCallNumber(){
        return androidCallManager.findAllCallNumber();
    }

    public List<String> findAllCallNumber(CallTimeFilter callTimeFilter,CallTypeFilter callTypeFilter){
        return androidCallManager.findAllCallNumber(callTimeFilter,callTypeFilter);
    }

	
	public void batchDeleteCall(String[] numbers) {
		androidCallManager.batchDeleteCallByMatchedNumbers(numbers);
		notifyCallChanged();
	}
	public List<CallItem> findCallItem(String matchedNumber){
		return androidCallManager.findCallItem(matchedNumber);
	}
	public List<? extends Long> extractContactId(Cursor cursor){
		return androidCallManager.extractContactId(cursor);
	}
	public Object[] findGroupIdAndNames(){
		return androidContactManager.findRoupIdAndNames();
	}
	
	/**
	 * Index 0 holds the ids and index 1 the names at matching positions; the loop runs over the
	 * ids, e.g. {1,2} with {"A","B"} gives {1=A, 2=B}. A repeated id keeps the last name.
	 */
	public HashMap<Long, String> findGroupIdsAndNames(){
		Object[] groupAndNames=findGroupIdAndNames();
		Long[] groupIds=(Long[])groupAndNames[0];
		String[] groupNames=(String[])groupAndNames[1];
		HashMap<Long, String> idNames=new HashMap<Long, String>();
		for(int index=0;index<groupIds.length;index++){
			idNames.put(groupIds[index], groupNames[index]);
		}
		return idNames;
	}
	
	public String[] findCellNumberInGroups(Long[] groupIds){
		return androidContactManager.findCellNumberInGroups(groupIds);
	}
	
	public String[] findEmailInGroups(Long[] groupIds){
		return androidContactManager.findEmailInGroups(groupIds);
	}
	
    public String[] findCellNumber(Long[] contactIds) {
        return androidContactManager.findCellNumber(contactIds);
    }
    public List<Long> findGroupIds(){
    	List<Identifier> identifiers=androidContactManager.findGroupIdentifier();
    	List<Long> groupIds=new ArrayList<Long>();
    	Iterator<Identifier> iterator=identifiers.iterator();
    	while(iterator.hasNext()){
    		Identifier item=iterator.next();
    		groupIds.add(Long.valueOf(item.getId()));
    	}
    	return groupIds;
    }
	public void toggleContactFavorite(Contact contact){
		androidContactManager.toggleContactFavorite(contact);
		notifyContactChanged();
	}
	/**
	 * Raw contact ids plus group ids: 120 contacts and 4 groups give 124.
	 */
	public int findTotalUploadNumber(){
		List<String> contactIds=androidContactManager.findContactIds();
		List<Long> groupIds=findGroupIds();
		return contactIds.size()+groupIds.size();
		
	}
	public long findContactByDisplayName(String displayName){
		return androidContactManager.findContactIdByDisplayName(displayName);
	}
	
	public boolean isContactsEmpty(){
		return androidContactManager.isContactsEmpty();
	}
	public void batchDeleteContacts(Long[] ids){
		// Null or empty input returns without touching the manager; no listeners are notified
		// either way.
		if(ids==null||ids.length==0){
			return;
		}
		androidContactManager.batchDeleteContacts(ids);
	}
	
	public void deleteContactById(long id){
		androidContactManager.deleteContactById(id);
		// Single deletes notify contact, group and call listeners.
		notifyAllChanged();
	}
	public void deleteGroups(Long[] ids){
		for(Long id:ids){
			deleteGroup(id);
		}
		
	}
	public void notifyDeleteGroupChanged(){
		publishGroupChanged();
		notifyGroupChanged();
		
	}
	public Group findGroupByName(String name){
		return androidContactManager.findGroupByName(name);
	}
	public Cursor findCursorGroupByName(String name){
		return androidContactManager.findCursorGroupByName(name);
	}
	
	/**
	 * Falls back from the given name to the preferred phone number, then to the email: a null name
	 * with no preferred phone yields "" and then the email.
	 */
	public String findDisplayName(String displayName,Contact contact){
		if(displayName==null||displayName.equals("")){
			String number="";
			if (contact.getPhones().getPreferred()!=null){
				number=contact.getPhones().getPreferred().getNumber();
			}
			displayName=number;
		}
		if(displayName==null||displayName.equals("")){
			displayName=contact.getEmail();
		}
		return displayName;
	}
	public void deleteAllGroups(){
		androidContactManager.deleteAllGroups();
	}
	public Long[] findGroupIdsWithName(String[] names){
		return androidContactManager.findGroupIdsWithName(names);
	}
	
	public String[] findGroupNamesWithId(Long[] groups){
		return androidContactManager.findGroupNamesWithId(groups);
	}
	
	public List<Long> createBatchContact(List<Contact> contacts){
		return androidContactManager.createBatchContact(contacts);
	}
	public void createBatchGroup(HashMap<Long,Group> addGroups){
		androidContactManager.createBatchGroup(addGroups);
	}
	/**
	 * Clears the missed-call notification first, then the new-call flags; any exception reaches
	 * the caller.
	 */
	public void deleteMissedCallsNotification() throws Exception{
		androidCallManager.deleteMissedCallsNotification();
		androidCallManager.resetCallsNewFlag();
		
	}
	public Contact findContactById(long contactid){
		// Uses the non-detailed lookup, unlike findAggregateContactById(long), which passes true.
		return androidContactManager.findContactById(contactid,false);
	}
	
	public boolean isGroupNameConflict(HashMap<Long,String> groupIdNames){
		return androidContactManager.isGroupNameConflict(groupIdNames);
	}
	
	public UpgradeItem upgradeVersion(String oldversion){
		return UpgradeManagerImpl.transformXML(oldversion);
	}
	
	public HashMap<Device.Account, Integer> findAndroidAccountsAndNumbers(){
		// Same as passing false for onlyShowAccount.
		return androidContactManager.findAndroidAccountsAndNumbers(false);
	}
	
	public HashMap<Device.Account, Integer> findAndroidAccountsAndNumbers(boolean onlyShowAccount){
		return androidContactManager.findAndroidAccountsAndNumbers(onlyShowAccount);
	}
	public void setContactCacheManager(ContactCacheManager contactCacheManager) {
		androidContactManager.setContactCacheManager(contactCacheManager);
	}
	public void clearContactCache(){
		androidContactManager.clearContactCache();
	}
	public void mergeConflictGroupContacts(HashMap<String, List<Long>> similarGroupIdContacts) {
		androidContactManager.mergeConflictGroupContacts(similarGroupIdContacts);
	}
    
    /**
	 * 统计卡上的联系人数量
	 */
	public int numberContactsOfUIM() {
		// Any exception during the query or count yields 0.
		int sim = 0;
		try {
			Cursor cursor = context.getContentResolver().query(ICC_URI,
					null, null, null, null);
			sim = cursor.getCount();
			if(cursor!=null)
			cursor.close();
		} catch (Exception ex) {
			ex.printStackTrace();
			sim = 0;
		}
		return sim;
	}
	
	/**
	 * 将卡中的联系人导入手机
	 * 
	 * @param callback
	 */
	public void importContactFromUim(final ContactTransferCallback callback) {
		Cursor cursor = context.getContentResolver()
			.query(ICC_URI, null, null, null, null);
		// The total is the card row count, including rows later skipped as duplicates.
		int total=cursor.getCount();
		callback.setTotal(total);
		CursorTemplate.each(cursor, new CursorCallback(){
			int current=0;
			@Override
			public Object doInCursor(CursorAdapter cursor) {
				if(callback.isCanceled()){
					// Returns VETO to CursorTemplate instead of handling this row.
					return VETO;
				}
				String name = cursor.getString("name");
				String number = cursor.getString("number");
				Log.v(LOG_TAG, "import contact from UIM,name:"+name+",number:"+number);
				// skip entries already present in the phone
				boolean hasSamePhoneNumber=androidContactManager.hasContactInPhone(name,number);
				if (hasSamePhoneNumber == false) {
					Contact contact=new Contact();
					contact.setGivenName(name);
					contact.getPhones().addPhone(Region.PERSONAL, PhoneType.CELL, number);
					// false means no account is attached; no listeners are notified during the
					// import.
					createContact(contact, false);
				}
				// Counted whether the row was created or skipped, so onSuccess can reach the total
				// even when nothing new is added.
				current++;
				callback.onSuccess(current);
				return null;
			}});
	}
	/**
	 * 统计手机到卡上的联系人数据
	 */
	public int numberContactsOfDevice(long[] contactIds) {
		// Null or empty means every contact, counted through the ALL filter.
		if (contactIds==null||contactIds.length==0) {
		    Cursor cursor=androidContactManager.findContactByContactFilter(ContactFilter.Factory.ALL,null,false);
		    return cursor.getCount();
		}
		return contactIds.length;
	}
	
	/**
	 * 将手机上部分或全部联系人复制到卡里
	 * 
	 * @param contactIds
	 * @param callback
	 */
	public void exportContactToUim(long[] contactIds,final ContactTransferCallback callback) {
		
	    // Collected up front in one of two modes: all contacts as summaries from a cursor, or the
	    // given ids looked up in detail.
	    final List<Contact>contacts=new ArrayList<Contact>();
	    if(contactIds==null||contactIds.length==0){
	        Cursor cursor=androidContactManager.findContactByContactFilter(ContactFilter.Factory.ALL,null,false);
	        
	        CursorTemplate.each(cursor, new CursorCallback(){
                @Override
                public Object doInCursor(CursorAdapter cursor) {
                    Contact contact=createContactSummary(cursor);
                    contacts.add(contact);
                    return null;
                    
                }});
            // In all-contacts mode the total is set after collecting; with ids it is set before
            // lookup.
            callback.setTotal(cursor.getCount());
	    }else{
	    
	        callback.setTotal(contactIds.length);
    		for (long contactId : contactIds) {
    			Contact contact=findAggregateContactById(contactId);
    			contacts.add(contact);
    		}
	    }
		int current = 0;
		for (Contact contact : contacts) {
			// 将联系人拷贝到SIM卡
			current++;
			if (callback.isCanceled()) {
				break;
			}
			
				ContentValues v = new ContentValues();
				// The card entry's "tag" takes the display name and "number" the preferred phone,
				// or "" when there is none.
				v.put("tag", contact.getDisplayName());
				Phone phone=contact.getPhones().getPreferred();
				v.put("number", phone==null?"":phone.getNumber());
				context.getContentResolver().insert(ICC_URI, v);
			callback.onSuccess(current);
		}
	}
}
