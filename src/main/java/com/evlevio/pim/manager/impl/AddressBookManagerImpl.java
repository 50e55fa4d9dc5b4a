/*
 * Reads and writes the Android contacts provider for the app's address-book layer. It covers raw
 * contacts, groups, group memberships, photos, starred flags, ringtones and SIM/UIM import.
 * Queries build SQL selection strings from ContactQueryFactory and SyncContactQueryFactory
 * clauses, then return Cursors or map rows into Contact, Group and ContactMinimizeItem objects.
 * Writes use ContentResolver insert, update, delete or applyBatch, and favorite changes send a
 * broadcast. A task started when an instance is created waits for the injected query factory,
 * counts UIM rows and records a matching device account; numberContactsOfUIM waits for that task.
 * Duplicate detection hashes a normalized part of each contact and keeps the largest entry per
 * hash.
 */
package com.evlevio.pim.manager.impl;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.ProgressDialog;
import android.content.ContentProviderOperation;
import android.content.ContentProviderResult;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Handler;
import android.provider.ContactsContract;
import android.provider.ContactsContract.PhoneLookup;
import android.provider.ContactsContract.RawContacts;
import android.provider.MediaStore;
import android.widget.Toast;

import com.evlevio.pim.ManagerFactory;
import com.evlevio.pim.R;
import com.evlevio.pim.cache.manager.CacheManager;
import com.evlevio.pim.exception.ContactUpdateException;
import com.evlevio.pim.manager.AddressBookManager;
import com.evlevio.pim.manager.ContactQueryFactory;
import com.evlevio.pim.manager.PreferenceKeyManager;
import com.evlevio.pim.ndk.NdkCacheManager;
import com.evlevio.pim.foundation.lang.utils.DeviceUtils;
import com.britero.cache.model.ContactCacheItem;
import com.britero.foundation.adapter.Device;
import com.britero.foundation.injection.Dependency;
import com.britero.foundation.model.ContactFilter;
import com.britero.foundation.model.ContactMinimizeItem;
import com.britero.foundation.share.contact.model.Category;
import com.britero.foundation.share.contact.model.Contact;
import com.britero.foundation.share.contact.model.Group;
import com.britero.foundation.share.contact.model.Name;
import com.britero.foundation.share.contact.model.Phone;
import com.britero.foundation.share.model.PimContactProto;
import com.britero.foundation.sqlite.CursorTemplate;
import com.britero.foundation.transformer.CursorToContactTransformer;
import com.britero.foundation.utils.ContactUtils;
import com.britero.foundation.utils.DefinitionUtils;
import com.britero.foundation.utils.EncryptUtils;
import com.britero.pim.share.model.NameAndValue;
import com.britero.synclib.manager.PimLogger;
import com.britero.synclib.manager.SyncManagerFactory;
import com.britero.synclib.proto.CancelListener;
import com.britero.synclib.proto.ProgressListener;
import com.britero.synclib.proto.SplitPackageBuilder;
import com.britero.synclib.proto.manager.SyncContactQueryFactory;
import com.britero.synclib.proto.manager.SyncDataManager;
import com.britero.synclib.proto.model.Stat;
import com.galdador.foundation.apache.lang.StringUtils;
import com.galdador.foundation.lang.Closure;
import com.galdador.foundation.lang.Transformer;
import com.galdador.foundation.lang.utils.ArrayUtils;
import com.galdador.foundation.lang.utils.ListUtils;
import com.galdador.foundation.sqlite.CursorCallback;
import com.galdador.foundation.sqlite.CursorUtils;
import com.galdador.foundation.ui.DialogFactory;
import com.galdador.foundation.utils.BitmapUtils;

import dalvavex.proto.BaseTypeProto;
import dalvavex.proto.ContactProto;

import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.concurrent.Callable;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

public class AddressBookManagerImpl extends BaseManager implements AddressBookManager{

    private static final String COLUMN_SORT_KEY = "sort_key";

	/**
	 * Projection for a single raw-contact summary; findContactById appends the display-name column
	 * chosen by the sync query factory before querying. Data._ID and RawContacts._ID are both the
	 * "_id" column, so on a RawContacts cursor it yields the raw contact id.
	 */
	public static final String[] SUMMARY_COLS = new String[]{ContactsContract.Data._ID,ContactsContract.RawContacts.CONTACT_ID
            ,ContactsContract.RawContacts.CUSTOM_RINGTONE,ContactsContract.RawContacts.VERSION,ContactsContract.RawContacts.ACCOUNT_NAME
            ,ContactsContract.RawContacts.ACCOUNT_TYPE,ContactsContract.RawContacts.STARRED
    };
	
    private static final String[] GROUP_MINIMIZE_COLUMNS = new String[]{ContactsContract.Groups._ID, ContactsContract.Groups.VERSION};

    private static final String[] CONTACT_MINIMIZE_COLUMNS = new String[]{ContactsContract.RawContacts._ID, ContactsContract.RawContacts.VERSION};

    private static final String[] EMAIL_COLUMNS = new String[]{
            ContactsContract.Data.RAW_CONTACT_ID,
            ContactsContract.CommonDataKinds.Email.ADDRESS,
            ContactsContract.CommonDataKinds.Email.TYPE,
            ContactsContract.CommonDataKinds.Email.LABEL,
            ContactsContract.CommonDataKinds.Email.DATA4,
            ContactsContract.Data.MIMETYPE
    };

    /**
     * Second logger next to the inherited logger; it records the search SQL built by findContacts
     * and the timing in deleteContactById.
     */
    private  PimLogger pimLogger = new PimLogger(AddressBookManagerImpl.class);

    private SyncDataManager syncDataManager = SyncManagerFactory.getInstance().getSyncDataManager();

    private SyncContactQueryFactory syncContactQueryFactory = SyncManagerFactory.getInstance().getSyncContactQueryFactory();

    protected CursorToContactTransformer contactTransformer = SyncManagerFactory.getInstance().getCursorToContactTransformer();

    /**
     * Native cache that updateContactFavorite(long, boolean) keeps in step with the provider's
     * starred flag.
     */
    private NdkCacheManager ndkCacheManager = ManagerFactory.getInstance().getNdkCacheManager();

	/**
	 * Set by injection after construction; the start-up task reads it only after its wait loop has
	 * seen contactQueryFactory become non-null.
	 */
	@Dependency
	protected PreferenceKeyManager preferenceKeyManager;
	
	/**
	 * findAllGroups(Long) and findAndroidAccountAndNumbers create or fetch an instance themselves
	 * when this is still null; other methods use it directly.
	 */
	@Dependency
	protected ContactQueryFactory contactQueryFactory;
	
	@Dependency
	protected CacheManager cacheManager;
	
	/**
	 * Shared between the dialog callbacks in createHorizontalProgressDialog and the import loop.
	 * onCancel sets it, the transfer callback's isCanceled reads it, and each new horizontal
	 * dialog resets it to false.
	 */
	private boolean canceled;
	
	/**
	 * Row count of the UIM URI, or -1 when the query threw or returned no cursor. Both the
	 * start-up task and createUIMCardImport write it through updateUIMContactCount.
	 */
	private int numberContactsOfUIM;

    /**
     * Runs once, on its own single-thread executor, when an instance is created. It polls every 10
     * ms until injection sets contactQueryFactory, counts UIM rows, and then stores a device
     * account setting for each AccountManager account whose type is among the adapter account
     * types. Any exception is printed and the future still completes with null, so
     * numberContactsOfUIM never sees a failure through get().
     */
    private Future<Void> numberContactsOfUIMFuture = Executors.newSingleThreadExecutor().submit(new Callable<Void>() {
        @Override
        public Void call() throws Exception {
	    try {
                // Field initializers run before injection, so this loop is what holds the work
                // back until contactQueryFactory is available.
                while(contactQueryFactory==null){
                    Thread.sleep(10);
                }
                updateUIMContactCount();
                AccountManager accountManager = AccountManager.get(context);
                Account[] accs = accountManager.getAccounts();
                if(accs.length > 0){
                    for(int i=0;i<accs.length;i++){
                        // Each matching account overwrites the stored setting, so with several
                        // matches the last one in AccountManager order is kept.
                        if(contactQueryFactory.getAdapterAccountTypes().contains(accs[i].type)){
                            preferenceKeyManager.getContactSettings().deviceAccount().set(new Device.Account(accs[i].name,accs[i].type));
                        }
                    }
                }
            }catch(Exception ex){
                ex.printStackTrace();
	    }
            return null;
        }
    });
	
	/**
	 * Finds duplicate raw contacts among named, non-UIM contacts of the default account and
	 * returns the ids to drop. Each row becomes a proto, and a fingerprint built from part of it
	 * is hashed with MD5 to group rows. Within a group of two or more, rows are ordered by size
	 * and every row except the largest is returned. Once cancelListener reports cancel, later rows
	 * are skipped, so the result covers only the rows read before that point.
	 */
	@Override
	public Set<Long> mergeContacts(final CancelListener cancelListener,final ProgressListener progressListener) {
        final Map<String,List<NameAndValue<Integer>>> maps = new HashMap<String,List<NameAndValue<Integer>>>();
        // Rows with an empty primary display name are left out here, as in findContacts,
        // getClientContactLength and findAndroidAccountAndNumbers, so these methods see the same
        // set of named contacts.
        String sql = Device.notSelectUIMContact()+" AND "+ContactsContract.RawContacts.DISPLAY_NAME_PRIMARY+"<>''";
        String displayName = getSyncContactQueryFactory().getDisplayName();
        String[] projection = new String[]{ContactsContract.RawContacts._ID,displayName};
        Cursor cursor = this.contentResolver.query(ContactsContract.RawContacts.CONTENT_URI,
                projection,syncContactQueryFactory.getContactWhereClauseFromDefaultAccount()+sql,null,null);
        // total is the full row count. Progress is reported once per processed row as
        // onProgress(1, total), which passes a step of 1 rather than a running count.
        final int total =cursor.getCount();
        CursorTemplate.each(cursor, new Closure<Cursor>() {
            @Override
            public void execute(Cursor c) {
                if(!cancelListener.cancel()) {
                    PimContactProto.PimContact.Builder pimContactProto = syncDataManager.createPimContactProto(c);
                    ContactProto.Contact.Builder sourceBuilder = pimContactProto.getPlatformContact().toBuilder();
                    if(sourceBuilder != null) {
                        // The server id and pim contact id are cleared on the copy before its size
                        // is measured, so these values do not affect the size used to rank
                        // duplicates.
                        sourceBuilder.setServerId(0);
                        sourceBuilder.setPimContactId("");
                        // The id recorded for this row is read from the platform contact's
                        // serverId, which is left untouched because only the builder copy was
                        // cleared. It keys the cache lookup and becomes the returned id.
                        Long id = (long) pimContactProto.getPlatformContact().getServerId();
                        ContactCacheItem contactCacheItem = getLocalCacheManager().getContactCacheItem(id);
                        long _photo = pimContactProto.getPhotoId();
                        int photo = 0;

                        // A non-negative photo id loads the bitmap, and its encoded byte length is
                        // added to the size. A contact with a photo therefore outranks an
                        // otherwise equal one without a photo. The bitmap is recycled once it has
                        // been measured.
                        if (_photo >= 0) {
                            Bitmap bitmap = ContactUtils.loadPhoto(context, new Long(_photo).intValue(), contactCacheItem.getContactId());
                            if (bitmap != null) {
                                photo = ContactUtils.BitmapToBytes(bitmap).length;
                                bitmap.recycle();
                            }
                        }

                        // Worked example: a 300-byte proto with a 12000-byte photo gets length
                        // 12300, while a 320-byte duplicate without a photo gets 320, so the first
                        // one is kept.
                        int length = sourceBuilder.build().toByteArray().length + photo;
                        // Only name, mobile phone, email and telephone go into the fingerprint.
                        // Contacts that differ only in other fields, such as addresses or notes,
                        // still hash alike.
                        ContactProto.Contact.Builder target = ContactProto.Contact.newBuilder();
                        target.setName(sourceBuilder.getName().toBuilder().setNickName("").build()); //姓名校验不包含别称
                        // After subPhonePRE, "+8612345" and "12345" give the same mobile value, so
                        // these two entries can share a fingerprint.
                        target.setMobilePhone(subPhonePRE(sourceBuilder.getMobilePhone()));
                        target.setEmail(BaseTypeProto.Email.newBuilder().setCategory(sourceBuilder.getEmail().getCategory())
                                .setEmailValue(sourceBuilder.getEmail().getEmailValue().toLowerCase()).build());
                        target.setTelephone(subPhonePRE(sourceBuilder.getTelephone()));

                        byte[] data = target.build().toByteArray();
                        // The hex MD5 of the fingerprint bytes is the key in maps; every row with
                        // the same key lands in the same list.
                        String hashCode = EncryptUtils.toMd5(data);

                        // The name holds the id as text and the value holds the size; Long.valueOf
                        // parses the id back when the result set is built.
                        NameAndValue<Integer> value = new NameAndValue<Integer>();
                        value.setName(id.toString());
                        value.setValue(length);

                        if (maps.containsKey(hashCode)) {
                            maps.get(hashCode).add(value);
                        }else{
                            ArrayList<NameAndValue<Integer>> values = new ArrayList<NameAndValue<Integer>>();
                            values.add(value);
                            maps.put(hashCode, values);
                        }

                        if (progressListener != null) {
                            progressListener.onProgress(1, total);
                        }
                    }
                }
            }
        });

        // 创建一个Comparator
        Comparator comparator = new Comparator<NameAndValue<Integer>>(){
            @Override
            public int compare(NameAndValue<Integer> s1, NameAndValue<Integer> s2)
            {
                // Sorts ascending by size, so the largest entry ends up last. Ties keep their
                // encounter order because Collections.sort is stable, so among equal sizes the row
                // read last survives.
                return s1.getValue().compareTo(s2.getValue());
            }
        };

        Set<Long> merges = new HashSet<Long>();

        for (Map.Entry<String,List<NameAndValue<Integer>>> item : maps.entrySet()){
            List<NameAndValue<Integer>> lst = item.getValue();
            int size = lst.size();
            // A single-entry group has no duplicate and adds nothing. Example: sizes [320, 12300,
            // 500] sort to [320, 500, 12300], and the ids of the 320 and 500 entries go into
            // merges.
            if (size > 1){
                // 根据数据长度进行排序,保留最长的一条
                Collections.sort(lst,comparator);
                // Every index except size-1 is added, so exactly one id per group, the largest, is
                // kept out of the result.
                for(int i = 0;i< size;i++){
                    if (i != size-1){
                        merges.add(Long.valueOf(lst.get(i).getName()));
                    }
                }
            }
        }
        return merges;
	}

    //将phone信息中的+86去掉
    private BaseTypeProto.Phone subPhonePRE(BaseTypeProto.Phone phone) {
        // Only a single leading "+86" is removed: "+86123" becomes "123", while "0086123" and
        // "86123" stay as they are. A new Phone is built with the trimmed value and the original
        // category, and the input is left unchanged.
        String PRE = "+86";
        String phoneNumber = phone.getPhoneValue();
        if (StringUtils.startsWith(phoneNumber, PRE)) {
            phoneNumber = StringUtils.substring(phoneNumber, PRE.length());
        }
        return  BaseTypeProto.Phone.newBuilder().setPhoneValue(phoneNumber).setCategory(phone.getCategory()).build();
    }

    /**
     * Looks up a number through PhoneLookup's filter URI, which matches it against stored numbers.
     * Display name, photo id and contact id are filled from the row handed to the closure.
     * PhoneLookup._ID is the aggregate contact id, not a raw contact id. When nothing matches, an
     * empty ContactCacheItem is returned rather than null.
     */
    @Override
    public ContactCacheItem findContactCacheByPhone(String phone) {
        final ContactCacheItem cache = new ContactCacheItem();
        Uri uri = Uri.withAppendedPath(PhoneLookup.CONTENT_FILTER_URI, Uri.encode(phone));
        String[] projection = new String[]{PhoneLookup._ID,PhoneLookup.DISPLAY_NAME,PhoneLookup.PHOTO_ID};
        Cursor cursor = contentResolver.query(uri,projection,null,null,null);
        com.galdador.foundation.sqlite.CursorTemplate.one(cursor, new Closure<Cursor>() {
            @Override
            public void execute(Cursor input) {
                cache.setDisplayName(CursorUtils.getString(input,PhoneLookup.DISPLAY_NAME));
                cache.setPhotoId(CursorUtils.getLong(input, PhoneLookup.PHOTO_ID));
                cache.setContactId(CursorUtils.getLong(input, PhoneLookup._ID));
            }
        });
        return cache;
    }

    /**
     * Returns raw contact ids that have a group-membership row for groupId, or for any group when
     * groupId is null; GroupMembership rows keep the group id in DATA1. With a null groupId, a raw
     * contact in several groups appears once per membership. findContacts uses this both for the
     * group filter and for the NOT_IN exclusion.
     */
    public List<Long> findContactsByGroupId(Long groupId){
        final List<Long> contactIds = new ArrayList<Long>();
        String sqlWhere = ContactsContract.Data.MIMETYPE + " = '"+ ContactsContract.CommonDataKinds.GroupMembership.CONTENT_ITEM_TYPE + "'";
        if(groupId != null){
            sqlWhere+= " AND " + ContactsContract.Data.DATA1 + "=" + groupId;
        }else {
            sqlWhere+= " AND " + ContactsContract.Data.DATA1 + " is not null ";
        }

        Cursor cursor = this.contentResolver.query(ContactsContract.Data.CONTENT_URI,
                new String[]{ContactsContract.Data.RAW_CONTACT_ID},
                sqlWhere, null,
                null);

        com.galdador.foundation.sqlite.CursorTemplate.each(cursor, new Closure<Cursor>() {

            @Override
            public void execute(Cursor cursor) {
                contactIds.add(cursor.getLong(cursor.getColumnIndex(ContactsContract.Data.RAW_CONTACT_ID)));
            }

        });
        return contactIds;
    }

    private List<Long> mergeContactsByHasPhone(List<Long> source,List<Long> phoneList){
        List<Long> ids = null;
        if(source==null||source.size()==0){
            ids = phoneList;
        }else {
            ids = new ArrayList<Long>();
            for(Long id:source){
                if(phoneList.contains(id)){
                    ids.add(id);
                }
            }
        }
        return ids;
    }

    private List<Long> findHasPhoneContactIds(){
        final List<Long> contactIds = new ArrayList<Long>();
        Cursor cursor = this.contentResolver.query(ContactsContract.Contacts.CONTENT_URI,
                new String[]{ContactsContract.Contacts._ID},
                ContactsContract.Contacts.HAS_PHONE_NUMBER + "=" + 0, null,
                null);

        com.galdador.foundation.sqlite.CursorTemplate.each(cursor, new Closure<Cursor>() {
            @Override
            public void execute(Cursor cursor) {
                contactIds.add(cursor.getLong(cursor.getColumnIndex(ContactsContract.Contacts._ID)));
            }
        });
        return contactIds;
    }

    /**
     * Builds one selection string for RawContacts and wraps the result in a ContactCursor together
     * with cacheManager. Steps, in order: an optional id list from the group filter; one account
     * clause; an optional search narrowing through the local cache; the NOT_IN exclusion; the star
     * filter; then the id list, the UIM exclusion and the non-empty name check. ids stays null
     * when neither a group nor a search applies, which means there is no id restriction at all.
     */
    @Override
    public Cursor findContacts(ContactFilter contactFilter,String search) {
        logger.info("#cache find contacts cursor start...");
        List<Long> ids = null;
        boolean importSelectedAccounts = false;
        // Any non-null selected-types list, even an empty one, switches to the selected-accounts
        // clause, and that clause is built from getSelectedAccounts rather than from the types.
        if(contactFilter.getSelectedAccountTypes() != null){
            importSelectedAccounts = true;
        }
        if(contactFilter.getGroupId() != null && contactFilter.getGroupId()>0){
            ids = findContactsByGroupId(contactFilter.getGroupId());
            // An empty group would otherwise produce an empty IN list. Using -1, which matches no
            // raw contact, makes an empty group yield an empty cursor instead of every contact.
            if(ids.size()==0){
                ids.add(-1l);
            }
        }
        Cursor cursor = null;
        StringBuilder builder = new StringBuilder();
        final boolean fuzzy = StringUtils.isNotBlank(search);
        // 查找本地账号的联系人
        if(contactFilter.isLocalAccount()){
            builder.append(contactQueryFactory.getReadLocalSql());
        }else if(importSelectedAccounts){
            builder.append(contactQueryFactory.getAppendWhereClauseByAccoounts(contactFilter.getSelectedAccounts()));
        }else{
            builder.append(contactQueryFactory.getAppendWhereClause());
        }
        if(fuzzy) {
            logger.info("#cache manager#start");
            // The current id list, or null, is passed to the cache search, and its result replaces
            // ids, so later steps filter on the search matches.
            ids = getLocalCacheManager().findMatchedIds(search,ids);
            logger.info("#cache manager#end");
        }
        if (contactFilter.getType()== ContactFilter.Type.NOT_IN){//如果是不在组内的联系人,要将之前组里的联系人剔除
            List<Long> exclusiveIds = findContactsByGroupId(contactFilter.getExclusiveGroupId());
            // When ids is already a list, group members are removed from it in memory. Otherwise a
            // NOT IN clause is appended, but only when the excluded group actually has members.
            if(ids!=null){
                for(Long exclusiveId:exclusiveIds){
                    if(ids.contains(exclusiveId)){
                        // exclusiveId is a Long, so List.remove(Object) is called and removes the
                        // matching value, not the element at that index.
                        ids.remove(exclusiveId);
                    }
                }
            }else{
                if(exclusiveIds.size()>0) {
                    builder.append(" AND "+ContactsContract.Data._ID).append(" NOT IN ").append("(").append(ListUtils.join(exclusiveIds, ",")).append(") ");
                }
            }
        }
         // 收藏的
        if(contactFilter.isFavorite()){ // 是否是收藏
            builder.append(" AND "+ContactsContract.RawContacts.STARRED+"!=0 ");
        }else if(contactFilter.isRemoveFavorite()){ // 是否是取消收藏
            builder.append(" AND "+ContactsContract.RawContacts.STARRED+"=0 ");
        }
        if(ids!=null){
            // Once an id list exists it becomes an IN clause on _id, which for RawContacts is the
            // raw contact id.
            builder.append(" AND "+ContactsContract.Data._ID).append(" IN ").append("(").append(ListUtils.join(ids,",")).append(") ");
        }
        builder.append(Device.notSelectUIMContact());
        builder.append(" AND "+ContactsContract.RawContacts.DISPLAY_NAME_PRIMARY+"<>''");
        pimLogger.info("##contact search sql:"+builder.toString());
        // The sort key column comes from the sync query factory. When it is empty, no ORDER BY is
        // passed and the column is not added to the projection.
        String sortKey = getSyncContactQueryFactory().getSortKey();
        String displayName = getSyncContactQueryFactory().getDisplayName();
        String sort = StringUtils.isEmpty(sortKey)?null:sortKey+" ASC";
        String[] projection = new String[]{ContactsContract.Data._ID,ContactsContract.RawContacts.CONTACT_ID
                ,ContactsContract.RawContacts.ACCOUNT_NAME,ContactsContract.RawContacts.ACCOUNT_TYPE
                ,ContactsContract.RawContacts.VERSION,displayName,ContactsContract.RawContacts.STARRED};
        if(StringUtils.isNotEmpty(sortKey)){
            projection = ArrayUtils.add(projection, sortKey);
        }
        cursor = contentResolver.query(ContactsContract.RawContacts.CONTENT_URI,
                projection,builder.toString(),null,sort);
        // Callers receive this wrapper around the provider cursor, built with the injected
        // cacheManager, rather than the raw query result.
        final Cursor cursr = new ContactCursor(cacheManager,cursor);
        pimLogger.info("#cache find contacts cursor end...");
        return cursr;
    }


    /**
     * Creates a ContactQueryFactoryImpl when injection has not set the field yet, and the new
     * instance stays in the field for later calls. An optional groupId narrows the group clause to
     * that one row.
     */
    @Override
    public Cursor findAllGroups(Long groupId) {
        StringBuilder builder = new StringBuilder();
        if(contactQueryFactory == null){
            contactQueryFactory = new ContactQueryFactoryImpl();
        }
        String sql = contactQueryFactory.getGroupWhereClause();
        builder.append(sql);
        if(groupId!=null){
            builder.append(" AND " + ContactsContract.Groups._ID + " = " + groupId);
        }
        return contentResolver.query(ContactsContract.Groups.CONTENT_SUMMARY_URI,
                 new String[]{ContactsContract.Groups._ID, ContactsContract.Groups.VERSION,
                         ContactsContract.Groups.TITLE, ContactsContract.Groups.ACCOUNT_NAME},
                builder.toString(), null, null);
    }

    /**
     * Clears the caller's map and fills it with every group id matching the group clause, each
     * mapped to 0. findGroupContactsCountMap then adds member counts. A null argument is replaced
     * by a local map the caller never sees. The cursor is walked to the end to collect ids and
     * returned in that position, so callers must reposition it before reading rows.
     */
    @Override
    public Cursor findAllGroups(HashMap<Long,Integer> hashGroupContacts) {

        if(hashGroupContacts == null){
            hashGroupContacts = new HashMap<Long,Integer>();
        }
        hashGroupContacts.clear();

        StringBuilder builder = new StringBuilder();
        final String groupWhereClause = contactQueryFactory.getGroupWhereClause();
        builder.append(groupWhereClause);
        Cursor cursor = contentResolver.query(ContactsContract.Groups.CONTENT_SUMMARY_URI,
                new String[]{ContactsContract.Groups._ID, ContactsContract.Groups.VERSION,
                        ContactsContract.Groups.TITLE, ContactsContract.Groups.ACCOUNT_NAME},
                builder.toString(), null, null);

        Long groupId = null;
        if(hashGroupContacts!=null && cursor!=null && cursor.getCount()>0) {
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                groupId = CursorUtils.getLong(cursor, ContactsContract.Groups._ID);

                hashGroupContacts.put(groupId, 0);
                cursor.moveToNext();
            }
        }

        findGroupContactsCountMap(hashGroupContacts);

        return cursor;
    }

    /**
     * Copies a collection into an array of elementType created by reflection, sorted by natural
     * order when sort is true. Example: {3L, 1L} with sort true gives Long[]{1L, 3L}. A null or
     * empty collection returns null, not an empty array.
     */
    public static <E> E[] toArray(Collection<?> collection, Class<E> elementType, boolean sort){
        @SuppressWarnings("unchecked")
        E[] array = null;
        if(collection!=null && !collection.isEmpty()){
            List list = new ArrayList(collection);
            if(sort)
                Collections.sort(list);
            array = (E[])Array.newInstance(elementType,list.size());
            list.toArray(array);
        }
        return array;
    }

    /**
     * Counts group memberships per group id into the given map and adds to any counts it already
     * holds. The selection matches membership rows whose group id is among the map's keys,
     * followed by the group clause and a non-empty display-name check. A group id that is not yet
     * a key is added with count 1. The same map is returned, or null when the argument is null.
     */
    @Override
    public HashMap<Long,Integer> findGroupContactsCountMap(HashMap<Long,Integer> groupContacts) {
        if(groupContacts!=null) {
            Long[] groupIds = toArray(groupContacts.keySet(),Long.class,false);

            StringBuilder sqlBuilder = new StringBuilder();
            sqlBuilder.append(ContactsContract.Data.MIMETYPE);
            sqlBuilder.append("=? and ");
            sqlBuilder.append(ContactsContract.Data.DATA1);
            sqlBuilder.append(" in(");
            sqlBuilder.append(StringUtils.join(groupIds, ','));
            sqlBuilder.append(")");
            final String appendQuery = contactQueryFactory.getGroupWhereClause();
            if (StringUtils.isNotBlank(appendQuery)) {
                sqlBuilder.append(" and ").append(appendQuery);
            }
            sqlBuilder.append(" and display_name<>''");
            final String sql = sqlBuilder.toString();
            // This is a plain text replacement on the finished string. It changes the selection
            // only where the group clause contains exactly "and deleted=0" with that case and
            // spacing.
            final String sql2 = sql.replace("and deleted=0", "");
            logger.error("#####------sql" + sql2);

            Cursor cursor = contentResolver.query(ContactsContract.Data.CONTENT_URI,
                    new String[]{ContactsContract.Data.RAW_CONTACT_ID, ContactsContract.Data.DATA1},
                    sql2,
                    new String[]{ContactsContract.CommonDataKinds.GroupMembership.CONTENT_ITEM_TYPE},
                    null);

            com.galdador.foundation.sqlite.CursorTemplate.each(cursor, new Closure<Cursor>() {
                @Override
                public void execute(Cursor cursor) {
                    // DATA1 of a GroupMembership row is the group row id, so each row adds one to
                    // its group's count. Example: three membership rows for group 5 starting from
                    // 0 end at 3.
                    Long groupId = CursorUtils.getLong(cursor, ContactsContract.Data.DATA1);
                    Integer contactsCount = groupContacts.get(groupId);
                    if (groupContacts.containsKey(groupId)) {
                        groupContacts.put(groupId, contactsCount + 1);
                    } else {
                        groupContacts.put(groupId, 1);
                    }


                }
            });
            return groupContacts;
        }else {
            return null;
        }

    }

    /**
     * Maps the current row to a Group without moving the cursor. The member count is read from
     * SUMMARY_COUNT, a column offered by the Groups summary URI.
     */
    @Override
    public Group createGroup(Cursor cursor) {
        final Group group = new Group();
        group.setVersion(CursorUtils.getInt(cursor,ContactsContract.Groups.VERSION));
        group.setGroupId(CursorUtils.getLong(cursor, ContactsContract.Groups._ID));
        group.setName(CursorUtils.getString(cursor, ContactsContract.Groups.TITLE));
        group.setCountOfMembers(CursorUtils.getInt(cursor, ContactsContract.Groups.SUMMARY_COUNT));
        return  group;
    }

    /**
     * Maps a row from a RawContacts query such as the one in findContacts. The _id column gives
     * the raw contact id, and STARRED must be exactly 1 for the contact to count as favorite. With
     * populateMinimize set, contactTransformer fills further fields on the same object.
     */
    @Override
    public Contact createContact(Cursor c,boolean populateMinimize) {
        Contact contact = new Contact();
        Long rawContactId = CursorUtils.getLong(c, ContactsContract.Data._ID);
        contact.setRawContactId(rawContactId);
        contact.setContactId(CursorUtils.getLong(c, ContactsContract.RawContacts.CONTACT_ID));
        contact.setFavorite(CursorUtils.getInt(c,ContactsContract.RawContacts.STARRED)==1);
        contact.setVersion(CursorUtils.getInt(c,ContactsContract.RawContacts.VERSION));
        contact.setName(new Name(CursorUtils.getString(c, ContactsContract.Data.DISPLAY_NAME)));
        if(populateMinimize){ //判断是否填入最小项
            contactTransformer.populateMinimize(contact);
        }
        return contact;
    }

    @Override
    public Contact createContactByTransform(Cursor c) {
        return contactTransformer.transform(c);
    }

    /**
     * The item is marked local when its account name and type equal the sync factory's local
     * account. When no local account exists, it is marked local when both its name and type are
     * empty. In every other case the flag keeps its default.
     */
    @Override
    public ContactMinimizeItem createContactMinimizeItem(Cursor cursor) {
        ContactMinimizeItem item = new ContactMinimizeItem();
        item.setContactId(CursorUtils.getLong(cursor,ContactsContract.RawContacts.CONTACT_ID));
        item.setRawContactId(CursorUtils.getLong(cursor,ContactsContract.RawContacts._ID));
        item.setVersion(CursorUtils.getInt(cursor,ContactsContract.RawContacts.VERSION));
        item.setStarred(CursorUtils.getBoolean(cursor,ContactsContract.RawContacts.STARRED));
        item.setAccountName(CursorUtils.getString(cursor,ContactsContract.RawContacts.ACCOUNT_NAME));
        item.setAccountType(CursorUtils.getString(cursor,ContactsContract.RawContacts.ACCOUNT_TYPE));
        Device.Account localAccount = syncContactQueryFactory.getAccount();
        if(localAccount != null && StringUtils.equals(localAccount.getName(),item.getAccountName()) && StringUtils.equals(localAccount.getType(),item.getAccountType())){
            item.setLocalAccount(true);
        }else if(localAccount == null && StringUtils.isEmpty(item.getAccountName()) && StringUtils.isEmpty(item.getAccountType())){
            item.setLocalAccount(true);
        }
        return item;
    }

    /**
     * Queries one raw contact by id, using SUMMARY_COLS plus the display-name column, and converts
     * the row with contactTransformer through CursorTemplate.one.
     */
    @Override
    public Contact findContactById(Long rawContactId) {
        String displayName = getSyncContactQueryFactory().getDisplayName();
        String []projection = ArrayUtils.add(AddressBookManagerImpl.SUMMARY_COLS,displayName);
        Cursor cursor = contentResolver.query(ContentUris.withAppendedId(ContactsContract.RawContacts.CONTENT_URI,rawContactId)
                ,projection,null,null,null);
        return com.galdador.foundation.sqlite.CursorTemplate.one(cursor, contactTransformer);
    }

    /**
     * Counts named raw contacts of the default account from the cursor's row count alone. It
     * returns 0 when the query yields no cursor. Unlike mergeContacts, UIM contacts are not
     * excluded from this count.
     */
    @Override
    public int getClientContactLength() {
        int client = 0 ;
        Cursor cursor = contentResolver.query(ContactsContract.RawContacts.CONTENT_URI,new String[]{ContactsContract.RawContacts._ID},
                syncContactQueryFactory.getContactWhereClauseFromDefaultAccount()+" AND "+ ContactsContract.RawContacts.DISPLAY_NAME_PRIMARY+"<>''",null,null);
        if(cursor != null){
            client = cursor.getCount();
            cursor.close();
        }
        return client;
    }

    /**
     * Returns the aggregate contact id of the PhoneLookup match, or null when nothing matches. The
     * one-element array lets the closure write the value.
     */
    @Override
    public Long findContactIdByPhone(String phoneNumber) {
        final Long[] contactId = new Long[1];
        Uri uri = Uri.withAppendedPath(PhoneLookup.CONTENT_FILTER_URI, Uri.encode(phoneNumber));
        Cursor cursor = contentResolver.query(uri,new String[]{PhoneLookup._ID},null,null,null);
        com.galdador.foundation.sqlite.CursorTemplate.one(cursor, new Closure<Cursor>() {
            @Override
            public void execute(Cursor cursor) {
                contactId[0] = CursorUtils.getLong(cursor, PhoneLookup._ID);
            }
        });

        return contactId[0];
    }

    /**
     * Returns the id of a raw contact that belongs to the given aggregate contact id, which is
     * passed as a bound argument. When that contact groups several raw contacts, only the row
     * handled by CursorTemplate.one is used. Returns null when there is no cursor or no row.
     */
    @Override
    public Long findRawContactId(String contactId) {
        Long result = null;
        final Long[] rawContactId = new Long[1];
        final Cursor cursor = contentResolver.query(RawContacts.CONTENT_URI,new String[]{ContactsContract.RawContacts._ID},ContactsContract.RawContacts.CONTACT_ID+" = ?",new String[]{String.valueOf(contactId)},null);
        if(cursor!=null){
            com.galdador.foundation.sqlite.CursorTemplate.one(cursor,new Closure<Cursor>(){
                @Override
                public void execute(Cursor input) {
                    rawContactId[0] = CursorUtils.getLong(input, ContactsContract.RawContacts._ID);
                }
            });
            result = rawContactId[0];
        }
        return result;
    }

    /**
     * Reads one group from the summary URI, matched by a bound id, and builds it with createGroup.
     */
    @Override
    public Group findGroupById(Long groupId) {
        Cursor cursor = contentResolver.query(ContactsContract.Groups.CONTENT_SUMMARY_URI,
                new String[]{ContactsContract.Groups._ID,
                            ContactsContract.Groups.TITLE,
                            ContactsContract.Groups.NOTES,
                            ContactsContract.Groups.SUMMARY_COUNT},
                ContactsContract.Groups._ID + "=?", new String[]{String.valueOf(groupId)}, null);

        return com.galdador.foundation.sqlite.CursorTemplate.one(cursor, new Transformer<Cursor,Group>(){

            @Override
            public Group transform(Cursor cursor) {
                return createGroup(cursor);
            }

        });
    }

    /**
     * Reads only the title of one group from the summary URI; the id is bound as a selection
     * argument.
     */
    @Override
    public String findGroupNameById(Long groupId) {
        Cursor cursor = contentResolver.query(ContactsContract.Groups.CONTENT_SUMMARY_URI,
                new String[]{ContactsContract.Groups._ID,ContactsContract.Groups.TITLE}, ContactsContract.Groups._ID + "=?",
                new String[]{String.valueOf(groupId)},
                null);
        return com.galdador.foundation.sqlite.CursorTemplate.one(cursor, new Transformer<Cursor,String>(){
            @Override
            public String transform(Cursor cursor) {
                return CursorUtils.getString(cursor, ContactsContract.Groups.TITLE);
            }
        });
    }



    /**
     * A positive raw contact id means an existing row and goes to updateContact. A null, zero or
     * negative id inserts a new raw contact.
     */
    @Override
    public void saveOrUpdateContact(Contact contact) {
        if (contact.getRawContactId()!=null && contact.getRawContactId() > 0)
            updateContact(contact);
        else {
            addContact(contact);
        }
    }

    /**
     * Inserts the raw contact row with its starred flag and custom ringtone, using an empty
     * ringtone when there is no ring. contactQueryFactory.appendBuilder may extend that insert.
     * ContactBuilder appends the data rows to the same list, and everything runs in one
     * applyBatch. The new id is parsed from result[0] and stored on the contact, a
     * favorite-changed broadcast follows, and any failure is rethrown as ContactUpdateException.
     */
    public  void addContact(Contact contact) {
        ArrayList<ContentProviderOperation> operations = new ArrayList<ContentProviderOperation>();
        ContentProviderOperation.Builder operationBuilder = ContentProviderOperation.newInsert(ContactsContract.RawContacts.CONTENT_URI)
                .withValue(ContactsContract.RawContacts.STARRED, contact.isFavorite() ? 1 : 0)
                .withValue(ContactsContract.RawContacts.CUSTOM_RINGTONE, contact.getRing()==null?"":contact.getRing().getUri());

        // This operation must stay first in the list, because result[0] is read back as the new
        // raw contact URI.
        operations.add(contactQueryFactory.appendBuilder(operationBuilder).build());

        // 构建raw_contact数据
        ContactBuilder builder = ContactBuilder.newInsertBuilder(operations, contact).buildAll();

        ContentProviderResult[] result;
        try {
            result = contentResolver.applyBatch(ContactsContract.AUTHORITY, builder.build());
            long rawContactId = ContentUris.parseId(result[0].uri);
            contact.setRawContactId(rawContactId);
            notifyFavoriteChanged();
            logger.info("add android contact with rawContactId: "+rawContactId);
        } catch (Exception e) {
           throw new ContactUpdateException("fail add android contact",e);
        }

    }

    /**
     * Deletes the raw contact's data rows except photo rows and rows of the sync server-id mime
     * type. It then rewrites the starred flag and re-inserts the data from the Contact in one
     * batch. The delete runs before and outside that batch, so if applyBatch throws, the old data
     * rows are already gone when ContactUpdateException is raised.
     */
    public void updateContact(Contact contact) {
        logger.info("update android contact,rawContactId: {}", contact.getRawContactId());

        // Because photo and server-id rows are excluded from this delete, they survive the update;
        // ContactBuilder's update builder recreates every other kind of data row.
        contentResolver.delete(ContactsContract.Data.CONTENT_URI, ContactsContract.Data.RAW_CONTACT_ID + "=? AND " + ContactsContract.Data.MIMETYPE+"!= ?" +
                " AND " + ContactsContract.Data.MIMETYPE + " != ?", new String[]{String.valueOf(contact.getRawContactId())
                ,ContactsContract.CommonDataKinds.Photo.CONTENT_ITEM_TYPE,"vnd.android.cursor.item/vnd.contact.sync.server_id"});

        ArrayList<ContentProviderOperation> operations = new ArrayList<ContentProviderOperation>();
        operations.add(ContentProviderOperation.newUpdate(ContentUris.withAppendedId(ContactsContract.RawContacts.CONTENT_URI,contact.getRawContactId()))
                .withValue(ContactsContract.RawContacts.STARRED, !contact.isFavorite() ? 0 : 1).build());
        // 构建raw_contact数据
        ContactBuilder builder = ContactBuilder.newUpdateBuilder(operations, contact.getRawContactId(), contact).buildAll();
        try {
            contentResolver.applyBatch(ContactsContract.AUTHORITY, builder.build());
        } catch (Exception e) {
            throw new ContactUpdateException("fail update android contact",e);
        }
    }

    @Override
    public void saveOrUpdateGroup(Group group) {
        saveOrUpdateGroupTemplate(group, false);
    }

    /**
     * Inserts when isAdd is true or the group id is 0, and otherwise updates the row by id. Both
     * paths write DELETED 0, DIRTY 1, VERSION 1, visible, the title and, when one is set, the
     * default account, so an update also resets VERSION to 1. After an insert, the new row id and
     * version 1 are copied back into the group.
     */
    private void saveOrUpdateGroupTemplate(final Group group, boolean isAdd) {
        Device.Account account = preferenceKeyManager.getAccountSettings().defaultAccount().get();
        ContentValues contentValues = new ContentValues();
        contentValues.put(ContactsContract.Groups.DELETED, 0);
        contentValues.put(ContactsContract.Groups.DIRTY, 1);
        contentValues.put(ContactsContract.Groups.VERSION, 1);
        contentValues.put(ContactsContract.Groups.GROUP_VISIBLE, 1);
        contentValues.put(ContactsContract.Groups.TITLE, group.getName());
        if (account!=null) {
            contentValues.put(ContactsContract.Groups.ACCOUNT_NAME, account.getName());
            contentValues.put(ContactsContract.Groups.ACCOUNT_TYPE, account.getType());
        }
        if(isAdd||group.getGroupId()==0){
            Uri uri = contentResolver.insert(ContactsContract.Groups.CONTENT_URI,
                    contentValues);
            group.setGroupId(ContentUris.parseId(uri));
            group.setVersion(1);
        }else{
            contentResolver.update(ContactsContract.Groups.CONTENT_URI,contentValues,
                    ContactsContract.Groups._ID+"=?",
                    new String[]{
                            String.valueOf(group.getGroupId())
                    });
        }

    }

    /**
     * Inserts one phone data row under the raw contact, with the type and label of the first PHONE
     * category from DefinitionUtils. Blank numbers are ignored.
     */
    @Override
    public void addContactPhone(long rawContactId, String phone) {
        if(StringUtils.isBlank(phone)) return;
        final Category category = DefinitionUtils.findCategoriesByType(DefinitionUtils.Type.PHONE).get(0);
        ContentValues values = new ContentValues();
        values.put(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE);
        values.put(ContactsContract.Data.RAW_CONTACT_ID, rawContactId);
        values.put(ContactsContract.CommonDataKinds.Phone.TYPE, category.getType());
        values.put(ContactsContract.CommonDataKinds.Phone.LABEL, category.getLabel());
        values.put(ContactsContract.CommonDataKinds.Phone.NUMBER, phone);
        contentResolver.insert(ContactsContract.Data.CONTENT_URI,values);
    }

    /**
     * Inserts one membership data row per raw contact id, each with its own insert call. A null
     * group, a null array or an empty array does nothing.
     */
    @Override
    public void addContactToGroup(Long groupId, Long[] contactIds) {
        if(groupId == null || contactIds == null || contactIds.length ==0) return;
        for(Long contactId:contactIds){
            ContentValues values = new ContentValues();
            values.put(ContactsContract.Data.RAW_CONTACT_ID, contactId);
            values.put(ContactsContract.CommonDataKinds.GroupMembership.GROUP_ROW_ID, groupId);
            values.put(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.GroupMembership.CONTENT_ITEM_TYPE);
            contentResolver.insert(ContactsContract.Data.CONTENT_URI,values);
        }
    }

    /**
     * Deletes the group's membership rows for the listed raw contact ids. The group id and mime
     * type are bound, while the ids are joined into the IN list.
     */
    @Override
    public void removeContactsFromGroup(long groupId, Long[] contacts) {
        final String sqlWhere = ContactsContract.CommonDataKinds.GroupMembership.GROUP_ROW_ID + "=? and " + ContactsContract.Data.RAW_CONTACT_ID + " in(" + StringUtils.join(contacts, ",") + ")"
                + " and " + ContactsContract.Data.MIMETYPE + "=?";
        contentResolver.delete(ContactsContract.Data.CONTENT_URI, sqlWhere, new String[]{String.valueOf(groupId), ContactsContract.CommonDataKinds.GroupMembership.CONTENT_ITEM_TYPE});
    }
    /**
     * Updates only TITLE; unlike saveOrUpdateGroupTemplate, DIRTY and VERSION are not written
     * here.
     */
    @Override
    public void updateGroupName(Long groupId, String groupName) {
        ContentValues contentValues = new ContentValues();
        contentValues.put(ContactsContract.Groups.TITLE, groupName);
        contentResolver.update(ContactsContract.Groups.CONTENT_URI, contentValues, ContactsContract.Groups._ID + "=" + groupId, null);
    }
    /**
     * Deletes as a sync adapter (CALLER_IS_SYNCADAPTER=true), which ContactsContract treats as a
     * final delete rather than only flagging the row. On devices flagged by
     * Device.isDeleteGroupErr, the id column is qualified with the groups table name. The group's
     * local cache entry is removed afterwards.
     */
    @Override
    public void deleteGroupById(Long groupId) {
        Uri mEntityUri = ContactsContract.Groups.CONTENT_URI;
        mEntityUri = mEntityUri.buildUpon()
                .appendQueryParameter(ContactsContract.CALLER_IS_SYNCADAPTER,
                        "true").build();
        if (Device.isDeleteGroupErr())
            contentResolver.delete(mEntityUri, " groups." + ContactsContract.Groups._ID + "=" + groupId, null);
        else
            contentResolver.delete(mEntityUri, ContactsContract.Groups._ID + "=" + groupId, null);
        getLocalCacheManager().removeGroupCache(groupId);
    }

    /**
     * Returns true when account equals any entry of simAccounts under Device.Account.equals. A
     * null or empty list gives false.
     */
    private boolean isSimCard(Device.Account account,List<Device.Account> simAccounts) {
        boolean result = false;
        if(simAccounts!=null&&simAccounts.size()>0){
            for(Device.Account simAccount:simAccounts){
                if(simAccount.equals(account)){
                    result = true;
                    break;
                }
            }
        }
        return result;
    }

    /**
     * Maps each account to its number of named, non-UIM, non-deleted raw contacts, leaving out SIM
     * accounts. Accounts found only in the Groups table or only in AccountManager are then added
     * with 0. With sort true, the map goes through sortAccounts so the local account comes first.
     */
    @Override
    public Map<Device.Account, Integer> findAndroidAccountAndNumbers(boolean sort) {
        final Map<Device.Account,Integer> accounts = new HashMap<Device.Account,Integer>();
        // Falls back to the ManagerFactory instance when injection has not filled the field yet;
        // the fetched value is kept in the field.
        if(contactQueryFactory == null){
            contactQueryFactory = ManagerFactory.getInstance().getContactQueryFactory();
        }
        final List<Device.Account> simAccounts = contactQueryFactory.getSIMAccounts();
        String sql = Device.notSelectUIMContact()+" AND  "+ ContactsContract.RawContacts.DISPLAY_NAME_PRIMARY+"<>''";
        String displayName = getSyncContactQueryFactory().getDisplayName();
        Cursor cursor = contentResolver.query(ContactsContract.RawContacts.CONTENT_URI,new String[]{ContactsContract.RawContacts._ID,
                ContactsContract.RawContacts.ACCOUNT_NAME, ContactsContract.RawContacts.ACCOUNT_TYPE, displayName},"deleted=0 "+sql,null,null);

        com.galdador.foundation.sqlite.CursorTemplate.each(cursor,new Closure<Cursor>(){

            @Override
            public void execute(Cursor cursor) {
                Device.Account account = new Device.Account(CursorUtils.getString(cursor,ContactsContract.RawContacts.ACCOUNT_NAME),
                                                            CursorUtils.getString(cursor, ContactsContract.RawContacts.ACCOUNT_TYPE));

                if(!isSimCard(account,simAccounts)) {
                    // A new account starts at 0 and each row adds 1, so three rows of one account
                    // give 3.
                    int count = accounts.get(account)==null?0:accounts.get(account);
                    accounts.put(account,count+1);
                }
            }
        });
        //加上Group表里的账号
        Cursor groupCursor = contentResolver.query(ContactsContract.Groups.CONTENT_URI, new String[]{ContactsContract.Groups.ACCOUNT_NAME, ContactsContract.Groups.ACCOUNT_TYPE}, null, null, null);
        if(groupCursor != null){
            com.galdador.foundation.sqlite.CursorTemplate.each(groupCursor,new Closure<Cursor>(){

                @Override
                public void execute(Cursor cursor) {
                    // The Groups columns are read through the RawContacts constants; both name the
                    // same columns, "account_name" and "account_type".
                    Device.Account groupAccount = new Device.Account(CursorUtils.getString(cursor,ContactsContract.RawContacts.ACCOUNT_NAME),
                                                                     CursorUtils.getString(cursor, ContactsContract.RawContacts.ACCOUNT_TYPE));
                    // Existing counts are never overwritten here; a group-only account is added
                    // with 0 only when it is not already a key.
                    if(!isSimCard(groupAccount,simAccounts) && !accounts.containsKey(groupAccount)){
                        accounts.put(groupAccount,0);
                    }
                }
            });
        }
        //加上设备上已设置的所有账户
        AccountManager accountManager = AccountManager.get(context);
        Account[] accs = accountManager.getAccounts();
        if(accs.length > 0){
            for(int i=0;i<accs.length;i++){
                if(accounts != null){
                    if(!accounts.containsKey(new Device.Account(accs[i].name,accs[i].type))){
                        // With an empty SIM list every new device account is added. Otherwise only
                        // accounts that match no SIM account are added, each with 0.
                        if(simAccounts.size() == 0){
                            accounts.put(new Device.Account(accs[i].name,accs[i].type),0);
                        }else if(!isSimCard(new Device.Account(accs[i].name,accs[i].type),simAccounts)){
                            accounts.put(new Device.Account(accs[i].name,accs[i].type),0);
                        }
                    }
                }

            }
        }
        if(sort){
            return sortAccounts(accounts);
        }
        return accounts;
    }

    /**
     * Returns the keys of the sorted account map in its order, or null when there are no accounts.
     */
    @Override
    public List<Device.Account> findAndroidAccounts() {
        Map<Device.Account,Integer> map = findAndroidAccountAndNumbers(true);
        List<Device.Account> lst = null;
        if (map != null && map.size() != 0){
            lst = new ArrayList<Device.Account>(map.keySet());
        }
        return lst;
    }

    @Override
    public Device.Account getAndroidLocalAccount() {
        return contactQueryFactory.getAccount();
    }

    /**
     * Copies the accounts into a TreeMap whose comparator puts an account with the local account's
     * name first. The comparator returns -1 when o1 has that name and 1 otherwise, never 0, so
     * every entry is kept. The other accounts follow the source map's iteration order. An empty
     * map is returned as it is.
     */
    private  Map<Device.Account, Integer> sortAccounts(Map<Device.Account, Integer> accounts) {
        if(accounts.size()!=0) {
            Map<Device.Account, Integer> result = new TreeMap<Device.Account, Integer>(new Comparator<Device.Account>() {
                @Override
                public int compare(Device.Account o1, Device.Account o2) {
                    int result = 1;
                    Device.Account localAccount = contactQueryFactory.getAccount();
                    String localAccountName = localAccount == null?null:localAccount.getName();
                    if (StringUtils.equals(o1.getName(),localAccountName)) {
                        result = -1;
                    } else if(StringUtils.equals(o2.getName(),localAccountName)){
                        result = 1;
                    }
                    return result;
                }
            });

            result.putAll(accounts);
            return result;
        }
        return accounts;
    }

    private void updateContactGroup(Contact contact){
        Long[] groupIds = contact.getGroupIds();
        if(groupIds!=null&&groupIds.length>0){
            for(Long groupId:groupIds){
                addContactToGroup(groupId, new Long[]{contact.getRawContactId()});
            }
        }
    }

    private boolean isContactExists(Long contactId){
        Uri uri = ContentUris.withAppendedId(ContactsContract.RawContacts.CONTENT_URI, contactId);
        return com.galdador.foundation.sqlite.CursorTemplate.exist(contentResolver.query(uri, new String[]{ContactsContract.RawContacts._ID}, null, null, null));
    }


    /**
     * Deletes, as a sync adapter, every group matching the group where clause in a single call.
     */
    @Override
    public void deleteAllGroups() {
        Uri mEntityUri = ContactsContract.Groups.CONTENT_URI;
        mEntityUri = mEntityUri.buildUpon()
                .appendQueryParameter(ContactsContract.CALLER_IS_SYNCADAPTER,
                        "true").build();
        contentResolver.delete(mEntityUri, contactQueryFactory.getGroupWhereClause(), null);
    }
    /**
     * Appends DELETED=0 to the factory's append clause, adding " and " only when that clause is
     * non-blank, then deletes the matching raw contacts as a sync adapter. Example: a blank clause
     * gives just "deleted=0".
     */
    @Override
    public void deleteAllContacts(Device.Account account) {
        Uri.Builder rawContactsBuilder = ContactsContract.RawContacts.CONTENT_URI.buildUpon();
        rawContactsBuilder.appendQueryParameter(ContactsContract.CALLER_IS_SYNCADAPTER, "true");
        String sql = contactQueryFactory.getAppendWhereClause();
        sql+= (StringUtils.isBlank(sql)?ContactsContract.RawContacts.DELETED+"=0":(" and "+ContactsContract.RawContacts.DELETED+"=0"));
        contentResolver.delete(rawContactsBuilder.build(), sql, null);
    }

    /**
     * Deletes one raw contact by id through a one-operation batch as a sync adapter and logs the
     * elapsed time. Errors are printed and not rethrown.
     */
    @Override
    public void deleteContactById(long contactId) {
        try {
            Stat.Time time = new Stat.Time();
            time.setStart();
            ContentProviderOperation.Builder builder = ContentProviderOperation.newDelete(ContentUris.withAppendedId(
                    ContactsContract.RawContacts.CONTENT_URI.buildUpon().appendQueryParameter(ContactsContract.CALLER_IS_SYNCADAPTER, "true").build(), contactId));
            ArrayList<ContentProviderOperation> lst = new ArrayList<ContentProviderOperation>();
            lst.add(builder.build());
            contentResolver.applyBatch(ContactsContract.AUTHORITY, lst);
            time.setEnd();
            pimLogger.debug("ndk#deleteContactById time:%0ms", time.getTimespan());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads STARRED for the raw contact. The array starts at 0, so a missing row gives false, and
     * only the value 1 counts as starred.
     */
    @Override
    public boolean contactIsFavorite(long contactId) {
        String sql = RawContacts._ID+"="+contactId;
        final long[] starred = new long[]{0};
        Cursor cursor = contentResolver.query(ContactsContract.RawContacts.CONTENT_URI,new String[]{RawContacts.STARRED},sql,null,null);
        com.galdador.foundation.sqlite.CursorTemplate.each(cursor,new Closure<Cursor>(){
            @Override
            public void execute(Cursor cursor) {
                starred[0] = CursorUtils.getInt(cursor,RawContacts.STARRED);
            }
        });
        return starred[0] == 1;
    }

    /**
     * Updates the provider and broadcasts, then mirrors the star in the native cache and stores
     * that cache.
     */
    @Override
    public void updateContactFavorite(long contactId,boolean favorite) {
        updateContactFavorite(contactId,favorite,true);
        ndkCacheManager.updateContactStarred(contactId,favorite);
        ndkCacheManager.storageCaches();
    }

    /**
     * Returns the raw contact's VERSION, or -1 when no row matches the bound id.
     */
    public int findContactVersionByRawContactId(long rawContactId){
        final int [] version = new int[]{-1};
        Cursor cursor = contentResolver.query(RawContacts.CONTENT_URI,new String []{RawContacts.VERSION},RawContacts._ID+"=?",new String[]{String.valueOf(rawContactId)},null);
        com.galdador.foundation.sqlite.CursorTemplate.one(cursor,new Closure<Cursor>(){
            @Override
            public void execute(Cursor input) {
                version[0] = CursorUtils.getInt(input,RawContacts.VERSION);
            }
        });
        return version[0];
    }

    /**
     * Writes STARRED and, when the current version was found, that version plus one; for example,
     * version 4 becomes 5. For a missing row only STARRED is sent, and the update matches nothing.
     * The broadcast is optional so list updates can send a single one.
     */
    public void  updateContactFavorite(long contactId, boolean favorite, boolean sendBroadcast){
        int version = findContactVersionByRawContactId(contactId);
        ContentValues contentValues = new ContentValues();
        contentValues.put(RawContacts.STARRED, favorite ? 1 : 0);
        if(version!=-1){
            contentValues.put(RawContacts.VERSION,version + 1);
        }
        contentResolver.update(RawContacts.CONTENT_URI, contentValues, RawContacts._ID + "="+ contactId, null);
        if(sendBroadcast) {
            notifyFavoriteChanged();
        }
    }

    /**
     * An empty list returns without a broadcast. Otherwise each id is updated without broadcasting
     * and one broadcast follows at the end. This path does not update ndkCacheManager.
     */
    @Override
    public void updateContactFavorite(List<Long> contactIds,boolean favorite) {
        if(contactIds.size() == 0) return;
        for(Long contactId:contactIds){
            updateContactFavorite(contactId,favorite,false);
        }
        notifyFavoriteChanged();
    }

    /**
     * Sends the "intent_favorite_changed" broadcast after contact inserts and favorite updates.
     */
    private void notifyFavoriteChanged() {
        context.sendBroadcast(new Intent("intent_favorite_changed"));
    }

    /**
     * Returns email addresses for the given raw contact ids: null for null or empty input,
     * otherwise a list that may be empty. For each row ADDRESS is used, falling back to DATA4 when
     * ADDRESS is blank. Rows where both are blank add nothing.
     */
    @Override
    public List<String> findContactEmails(List<Long> rowContactIds) {
        List<String> emails = null;
        if(rowContactIds == null || rowContactIds.size() == 0 ) return emails;
        emails = new ArrayList<String>();
        String selection = String.format("%s = '%s'"
                , ContactsContract.Data.MIMETYPE
                , ContactsContract.CommonDataKinds.Email.CONTENT_ITEM_TYPE);

        selection += " AND "+ContactsContract.Data.RAW_CONTACT_ID+" in("+ ListUtils.join(rowContactIds,",")+")";

        String[] emailColumns = new String[]{
                ContactsContract.CommonDataKinds.Email.ADDRESS,
                ContactsContract.CommonDataKinds.Email.DATA4,
                ContactsContract.Data.MIMETYPE
        };
        Cursor cursor = contentResolver.query(ContactsContract.Data.CONTENT_URI,
                emailColumns, selection, null, null);
        final List<String> list = emails;
        com.galdador.foundation.sqlite.CursorTemplate.each(cursor,new Closure<Cursor>(){

            @Override
            public void execute(Cursor cursor) {
                String mimeType = cursor.getString(cursor.getColumnIndex(ContactsContract.Data.MIMETYPE));
                String email = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Email.ADDRESS));
                String alt = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Email.DATA4));
                if(ContactsContract.CommonDataKinds.Email.CONTENT_ITEM_TYPE.equals(mimeType)) {
                    if (StringUtils.isNotBlank(email)) {
                        list.add(email);
                    }else if (StringUtils.isNotBlank(alt)) {
                        list.add(alt);
                    }
                }
            }
        });
        return emails;
    }

    /**
     * Deletes, as a sync adapter, the raw contacts whose ids are in items, joined into one IN
     * list.
     */
    @Override
    public void deleteContacts(List items) {
        Uri.Builder rawContactsBuilder = ContactsContract.RawContacts.CONTENT_URI.buildUpon();
        rawContactsBuilder.appendQueryParameter(ContactsContract.CALLER_IS_SYNCADAPTER, "true");
        String sql = ContactsContract.RawContacts._ID+" in("+ListUtils.join(items,",")+")";
        contentResolver.delete(rawContactsBuilder.build(), sql, null);
    }

    /**
     * Deletes the ids in chunks through SplitPackageBuilder with build(200). next() hands out one
     * delete operation per remaining id, and each() applies a collected list as one batch.
     * Progress starts with onProgress(0, n) and then calls onProgress(1, n) once per id. The
     * caller's set is copied first, so it is not modified.
     */
    @Override
    public void batchDeleteContacts(final Set<Long> sets,final ProgressListener listener,final CancelListener cancelListener) {
        if(sets!=null&&!sets.isEmpty()) {
            if(listener!=null) listener.onProgress(0,sets.size());
            Stat.Time time = new Stat.Time();
            time.setStart();
            final Set<Long> remainingIds = new HashSet<Long>();
            remainingIds.addAll(sets);
            new SplitPackageBuilder(cancelListener) {
                @Override
                protected Object next() {
                    Object operation = null;
                    // A fresh iterator is taken on each call and the id it yields is removed, so
                    // the copy shrinks by one per call and next() returns null once it is empty.
                    java.util.Iterator<Long> iter = remainingIds.iterator();
                    if (iter.hasNext()) {
                        if(listener!=null) listener.onProgress(1,sets.size());
                        Long l = iter.next();
                        iter.remove();
                        ContentProviderOperation.Builder rawContactBuilder =
                                ContentProviderOperation.newDelete(
                                        ContentUris.withAppendedId(ContactsContract.RawContacts.CONTENT_URI.buildUpon().appendQueryParameter(ContactsContract.CALLER_IS_SYNCADAPTER, "true").build(), l));
                        operation = rawContactBuilder.build();
                    }
                    return operation;
                }
                @Override
                protected boolean forceChangePackage() {
                    return false;
                }
                @Override
                protected void each(List lst) {
                    try {
                        // The cancel check runs before each batch, so a cancel stops later batches
                        // but not one already in progress. A failing batch is printed, and the
                        // remaining batches still run.
                        if (cancelListener==null||!cancelListener.cancel())
                            context.getContentResolver().applyBatch(ContactsContract.AUTHORITY, (ArrayList<ContentProviderOperation>) lst);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }.build(200);
            time.setEnd();
            logger.debug("step#batchDeleteContacts size:{} time:{}ms", sets.size(), time.getTimespan());
        }
    }

    /**
     * Writes CUSTOM_RINGTONE on the aggregate row in Contacts, keyed by contact id, not on a raw
     * contact.
     */
    @Override
    public void updateContactRing(long contactId, String ring) {
        ContentValues contentValues = new ContentValues();
        contentValues.put(ContactsContract.Contacts.CUSTOM_RINGTONE, ring);
        contentResolver.update(ContactsContract.Contacts.CONTENT_URI, contentValues, ContactsContract.Contacts._ID + "=" + contactId,null);
    }

    /**
     * Inserts a group with title, SHOULD_SYNC, visible, DELETED 0 and DIRTY 1. The account name
     * and type are added only when both are known. Returns the new row id; no VERSION is written,
     * unlike saveOrUpdateGroupTemplate.
     */
    @Override
    public long addMinimizeGroup(String groupName) {
        ContentValues contentValues = new ContentValues();

        if(contactQueryFactory.getAccountName()!=null&&contactQueryFactory.getAccountType()!=null){
            contentValues.put(ContactsContract.Groups.ACCOUNT_TYPE,contactQueryFactory.getAccountType());
            contentValues.put(ContactsContract.Groups.ACCOUNT_NAME,contactQueryFactory.getAccountName());
        }
        contentValues.put(ContactsContract.Groups.SHOULD_SYNC, "1");
        contentValues.put(ContactsContract.Groups.TITLE, groupName);
        contentValues.put(ContactsContract.Groups.GROUP_VISIBLE, 1);
        contentValues.put(ContactsContract.Groups.DELETED, 0);
        contentValues.put(ContactsContract.Groups.DIRTY, 1);

        Uri uri = contentResolver.insert(ContactsContract.Groups.CONTENT_URI.buildUpon()
                        .build(),
                contentValues);
        return ContentUris.parseId(uri);
    }

    @Override
    public int numberContactsOfUIM() {
        // Waits for the start-up task before reading the count. That task assigns
        // numberContactsOfUIM through updateUIMContactCount().
        // Failures in get() are printed and the cached value is still returned.
        if(!numberContactsOfUIMFuture.isDone()) {
            try {
                numberContactsOfUIMFuture.get();
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        logger.info("@@@@@@@---end numberContactsOfUIM "+numberContactsOfUIM);
        return numberContactsOfUIM;
    }

    /**
     * Reads every row of the UIM URI and reports the row count through setTotal. Each row either
     * becomes a new contact, with the name as given name and the number as a phone of the first
     * PHONE category, or is counted as merged. Running counts go to callback.onSuccess after each
     * row. Example: 10 rows with 3 merges end with onSuccess(10, 3).
     */
    @Override
    public void importContactFromUim(final ContactTransferCallback callback) {
        Cursor cursor = this.context.getContentResolver().query(contactQueryFactory.getUIMUri(), null, null, null, null);
        if(cursor!=null) {
            final int total = cursor.getCount();
            callback.setTotal(total);
            com.galdador.foundation.sqlite.CursorTemplate.each(cursor, new CursorCallback() {
                // These counters live on the anonymous callback and persist across rows: current
                // counts processed rows, and merge counts those the cache reported as merged.
                int current;
                int merge;
                @Override
                public Object doInCursor(Cursor cursor) {
                    Object result = null;
                    // Once the callback reports cancel, the row is skipped and VETO is returned
                    // from doInCursor.
                    if (callback.isCanceled() == true) {
                        result = VETO;
                    } else {
                        String nameValue = CursorUtils.getString(cursor, "name");
                        String name = nameValue == null ? "" : nameValue.trim();
                        String numberValue = CursorUtils.getString(cursor, "number");
                        String number = numberValue == null ? "" : numberValue.trim();
                        // When the cache reports a merge, the SIM entry already exists locally and
                        // is counted instead of inserted. A null "name" or "number" column is
                        // read as empty.
                        final boolean mergeStatus = getLocalCacheManager().mergeContact(name, number);
                        if (!mergeStatus) {
                            Category category = DefinitionUtils.findCategoriesByType(DefinitionUtils.Type.PHONE).get(0);
                            Contact contact = new Contact();
                            Name cname = new Name();
                            cname.setGivenName(name);
                            contact.setName(cname);
                            contact.getPhones().add(new Phone(category, number));
                            // Each insert runs as its own batch and sends a favorite-changed
                            // broadcast. A failing insert throws ContactUpdateException from
                            // doInCursor.
                            addContact(contact);
                        } else {
                            merge++;
                        }
                        current++;
                        callback.onSuccess(current,merge);
                    }
                    return result;
                }
            });
        }
    }

    /**
     * Stores the UIM row count in numberContactsOfUIM and returns it, or -1 when no cursor comes
     * back or the query throws. The cursor is closed in finally when it is still open.
     */
    private int updateUIMContactCount() {
        Cursor cursor = null;
        try {
            cursor = this.context.getContentResolver().query(contactQueryFactory.getUIMUri(), null, null, null, null);
            if(cursor!=null) {
                numberContactsOfUIM = cursor.getCount();
            }else{
                numberContactsOfUIM = -1;
            }
        } catch (Exception ex) {
            numberContactsOfUIM = -1;
            ex.printStackTrace();
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }
        return numberContactsOfUIM;

    }

    /**
     * Acts only when a UIM card is present. A progress dialog counts the UIM rows again in onShow.
     * A count of 0 or -1 sets isImport, dismisses the dialog and posts a toast through a Handler
     * on the main looper; otherwise the local cache base is initialized. onDismiss opens the
     * horizontal import dialog only while isImport is still false.
     */
    @Override
    public void createUIMCardImport(final Context context){
        final Handler handler =new Handler(context.getMainLooper());
        if(DeviceUtils.isUIMExists(context)) {
            DialogFactory.createProgressDialog(context, "正在查询联系人,请稍候...", new DialogFactory.ProgressDialogCallback.Adapter() {
                boolean isImport = false;

                @Override
                public void onShow(final ProgressDialog dialog) {
                    // The count is queried again here rather than read from numberContactsOfUIM,
                    // so it reflects the card as it is when the dialog shows.
                    final int UIMContactCount = updateUIMContactCount();
                    if (UIMContactCount == 0) {
                        isImport = true;
                        try {
                            dialog.dismiss();
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                Toast.makeText(context, R.string.uim_is_empty, Toast.LENGTH_SHORT).show();
                            }
                        });
                    } else if (UIMContactCount == -1) {
                        isImport = true;
                        try {
                            dialog.dismiss();
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                Toast.makeText(context, R.string.uim_absent, Toast.LENGTH_SHORT).show();
                            }
                        });
                    } else {
                        getLocalCacheManager().initalizeBase();
                    }
                }

                @Override
                public void onDismiss(final ProgressDialog dialog) {
                    if(!isImport){
                        createHorizontalProgressDialog(context);
                    }
                }
            }).show();
        }

    }

    /**
     * Resets canceled and shows a horizontal dialog whose onShow runs the UIM import. The callback
     * sets the maximum to the row count and the progress to rows done, and keeps the merge count.
     * On dismiss without cancel, it records in preferences that the SIM import was checked and
     * clears the first-import flag. The toast then shows max minus merged, then merged; for 10
     * rows with 3 merged that is 7 and 3.
     */
    public void createHorizontalProgressDialog(final Context activity){
        canceled = false;
        DialogFactory.createHorizontalProgressDialogImportContact(activity, activity.getString(R.string.uim_to_device_start), new DialogFactory.ProgressDialogCallback.Adapter() {
            private int merge;

            @Override
            public void onShow(final ProgressDialog dialog) {
                importContactFromUim(new AddressBookManager.ContactTransferCallback() {
                    @Override
                    public void setTotal(int total) {
                        dialog.setMax(total);
                    }
                    @Override
                    public void onSuccess(int number, int mergeCount) {
                        dialog.setProgress(number);
                        merge = mergeCount;
                    }

                    @Override
                    public boolean isCanceled() {
                        return canceled;
                    }
                });
            }

            @Override
            public void onCancel(final ProgressDialog dialog) {
                canceled = true;
            }

            @Override
            public void onDismiss(final ProgressDialog dialog) {
                if(!canceled){
                    preferenceKeyManager.getAccountSettings().checkImportSIM().set(true);
                    preferenceKeyManager.getDeviceBootSettings().checkFirstImportSimCard().set(false);
                    String message = activity.getString(R.string.uim_to_device_success);
                    Toast.makeText(activity,
                            String.format(message,
                                    dialog.getMax() - merge,
                                    merge),
                            Toast.LENGTH_SHORT).show();
                }
            }
        }).show();
    }

    /**
     * 设置联系人头像
     * @param rawContactId 联系人ID
     * @param uri 图片URI
     */
    @Override
    public void setContactPhoto(Long rawContactId, Uri uri) {
        // Decodes the image at uri through MediaStore, converts it with BitmapUtils.toByteArray
        // and stores it through the byte[] overload. A failure while decoding or converting is
        // printed, and the existing photo is left as it was.
        try {
            Bitmap bitmap = MediaStore.Images.Media.getBitmap(contentResolver, uri);
            byte[] bytes = BitmapUtils.toByteArray(bitmap);
            setContactPhoto(rawContactId, bytes);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 删除联系人头像
     * @param rawContactId 联系人ID
     */
    @Override
    public void removeContactPhoto(Long rawContactId) {
        // Deletes every Photo data row of the raw contact, matched by bound id and mime type.
        contentResolver.delete(ContactsContract.Data.CONTENT_URI, ContactsContract.Data.RAW_CONTACT_ID + "=? AND " +
                ContactsContract.Data.MIMETYPE+"= ?", new String[]{String.valueOf(rawContactId)
                ,ContactsContract.CommonDataKinds.Photo.CONTENT_ITEM_TYPE});
    }



    /**
     * 设置联系人头像
     *
     * @param rawContactId 联系人ID
     * @param photo        字节数组
     */
    @Override
    public void setContactPhoto(Long rawContactId, byte[] photo) {

        // Existing photo rows are removed first so that only the new one remains, and the new row
        // is marked super primary. If the insert then fails, the contact is left without a photo.
        removeContactPhoto(rawContactId);

        ContentValues values = new ContentValues();
        values.put(ContactsContract.CommonDataKinds.Photo.RAW_CONTACT_ID, rawContactId);
        values.put(ContactsContract.CommonDataKinds.Photo.IS_SUPER_PRIMARY, 1);
        values.put(ContactsContract.CommonDataKinds.Photo.PHOTO, photo);
        values.put(ContactsContract.CommonDataKinds.Photo.MIMETYPE,
                ContactsContract.CommonDataKinds.Photo.CONTENT_ITEM_TYPE);
        context.getContentResolver().insert(ContactsContract.Data.CONTENT_URI, values);
    }

    /**
     * Collects the _id column of every row; for a cursor from findContacts, that is the raw
     * contact id.
     */
    @Override
    public List<Long> extractContactId(Cursor cursor) {
        final List<Long> rowIds = new ArrayList<Long>();
        com.galdador.foundation.sqlite.CursorTemplate.each(cursor, new Closure<Cursor>() {
            @Override
            public void execute(Cursor cursor) {
                rowIds.add(CursorUtils.getLong(cursor, ContactsContract.Data._ID));
            }
        }, false);
        return rowIds;
    }

}
