/*
 * Reads and writes the device address book through the ContactsContract provider. It inserts,
 * updates and deletes raw contacts and their data rows, loads them back into Contact objects, and
 * maintains groups and group membership. The writes for one contact are collected as
 * ContentProviderOperation lists and sent in a single applyBatch call. Reads go through
 * CursorTemplate.one or each, whose callbacks fill final arrays, lists or maps in the enclosing
 * method. Base WHERE clauses and the default account come from AndroidContactQueryFactory, while
 * display-name and sort columns come from the ContactCacheManager, which setContactCacheManager
 * must supply before contacts are listed, searched or populated.
 */
package com.evlevio.pim.manager.impl;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.ContentProviderOperation;
import android.content.ContentProviderResult;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.CallLog;
import android.provider.ContactsContract;
import android.provider.ContactsContract.CommonDataKinds.Email;
import android.provider.ContactsContract.CommonDataKinds.Event;
import android.provider.ContactsContract.CommonDataKinds.GroupMembership;
import android.provider.ContactsContract.CommonDataKinds.Im;
import android.provider.ContactsContract.CommonDataKinds.Nickname;
import android.provider.ContactsContract.CommonDataKinds.Note;
import android.provider.ContactsContract.CommonDataKinds.Organization;
import android.provider.ContactsContract.CommonDataKinds.StructuredName;
import android.provider.ContactsContract.CommonDataKinds.StructuredPostal;
import android.provider.ContactsContract.CommonDataKinds.Website;
import android.provider.ContactsContract.Contacts;
import android.provider.ContactsContract.Data;
import android.util.Log;

import com.evlevio.pim.core.ContactCursor;
import com.evlevio.pim.core.CursorAdapter;
import com.evlevio.pim.core.CursorCallback;
import com.evlevio.pim.core.CursorTemplate;
import com.evlevio.pim.core.utils.ArrayUtils;
import com.evlevio.pim.core.utils.CursorUtils;
import com.evlevio.pim.core.utils.StringUtils;
import com.evlevio.pim.exception.PIMException;
import com.evlevio.pim.manager.AndroidContactManager;
import com.evlevio.pim.manager.ContactCacheManager;
import com.evlevio.pim.manager.ContactFilter;
import com.evlevio.pim.manager.IContactConfigConstant;
import com.evlevio.pim.manager.PreferenceKeyManager;
import com.evlevio.pim.model.AndroidPhoneDefinition;
import com.evlevio.pim.model.Contact;
import com.evlevio.pim.model.Device;
import com.evlevio.pim.model.Group;
import com.evlevio.pim.model.Identifier;
import com.evlevio.pim.model.Phone;
import com.evlevio.pim.model.PhoneType;
import com.evlevio.pim.model.PhoneTypeMapping;
import com.evlevio.pim.model.Phones;
import com.evlevio.pim.model.Region;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Android平台联系人管理实现
 */
public class AndroidContactManagerSdk5 implements AndroidContactManager {
    private static final String LOG_TAG = AndroidContactManagerSdk5.class.getName();
    /**
     * Shorthand for the RawContacts table, used by the version lookup and by
     * populateAndroidContact when they read one raw contact by _ID.
     */
    private static final Uri RAW_CONTACT_URI = ContactsContract.RawContacts.CONTENT_URI;

    /**
     * Taken from the constructor's context once. Every query and write in this class uses it,
     * except loadPhoto, which uses the resolver of the context passed to it.
     */
    private ContentResolver contentResolver;
    private Context context;
    /**
     * Supplies the account-scoped WHERE clauses for raw contacts and groups, the account reader
     * and writer, and the account name and type that new groups are stored under.
     */
    private AndroidContactQueryFactory contactQueryFactory;

    /**
     * All three fields are set here and never reassigned, except contactCacheManager, which is
     * injected later through its setter.
     */
    public AndroidContactManagerSdk5(Context context) {
        this.context = context;
        this.contactQueryFactory = new AndroidContactQueryFactory(context);
        this.contentResolver = context.getContentResolver();
    }

    @Override
    public int getAllContactLength() {
        // Counts the raw contacts that match the factory's base clause and have a non-empty
        // display_name. The condition is joined with " and ", so getAppendWhereClause must return
        // a complete condition for the SQL to be valid.
        Cursor cursor = this.contentResolver.query(
                ContactsContract.RawContacts.CONTENT_URI,
                null,
                contactQueryFactory.getAppendWhereClause() + " and display_name<>''",
                null,
                null);
        return cursor.getCount();
    }

    @Override
    public int getAllGroupLength() {
        // Counts group rows that match the factory's group clause, without any display or deletion
        // filter beyond what that clause contains.
        Cursor cursor = contentResolver.query(
                ContactsContract.Groups.CONTENT_URI, null, contactQueryFactory.getGroupWhereClause(), null, null);
        return cursor.getCount();
    }

    @Override
    public Device.Account getDefaultAccount() {
        // The default account is read from stored preferences, not from the provider.
        return PreferenceKeyManager.getDefaultAccount(context);
    }

    @Override
    public long add(final Contact contact, final Device.Account account) {
        ArrayList<ContentProviderOperation> operationList = new ArrayList<ContentProviderOperation>();


        //一个联系人一个插入RawContact的ContentProviderOperation
        operationList.add(contactQueryFactory.getAccountAccessor().getWriter()
                .appendBuilder(ContentProviderOperation.newInsert(android.provider.ContactsContract.RawContacts.CONTENT_URI)
                        .withValue(ContactsContract.RawContacts.STARRED, contact.isFavorite() ? 1 : 0), account)
                .build());

        //添加联系人
        AndroidContactBuilder contactBuilder = new AndroidContactBuilder(contact,true);
        // The builder's operations come after the RawContacts insert at offset 0.
        // createBatchContact uses the three-argument constructor instead, because there that
        // insert may sit at a later offset.
        operationList.addAll(contactBuilder.buildAll().build());


        try {
            // Any provider or batch failure is wrapped in a PIMException. In that case the
            // contact's id and version are left unchanged.
            ContentProviderResult[] results = contentResolver.applyBatch(ContactsContract.AUTHORITY, operationList);
            // The results are parallel to operationList, so results[0] belongs to the RawContacts
            // insert. The last segment of its URI is the new raw contact id.
            long contactId = ContentUris.parseId(results[0].uri);
            Log.v(LOG_TAG, "add android contact with rawContactId: " + contactId);
            contact.setId(contactId);
            // The version is read back from the provider after the batch, so the Contact holds the
            // stored value rather than one computed here.
            contact.setVersion(findVersionById(contact.getId()));

            operationList.clear();

            return contactId;
        } catch (Exception e) {
            throw new PIMException("fail add android contact", e);
        }
    }

    /**
     * Returns the VERSION column of the raw contact with this _ID, reading the single row through
     * CursorTemplate.one and casting the callback's Integer result.
     */
    private int findVersionById(final Long id) {
        String[] cols = new String[]{ContactsContract.RawContacts.VERSION};
        Cursor cursor = contentResolver.query(RAW_CONTACT_URI, cols, ContactsContract.RawContacts._ID + "=?",
                new String[]{String.valueOf(id)}, null);
        return (Integer) CursorTemplate.one(cursor, new CursorCallback() {
            @Override
            public Object doInCursor(CursorAdapter cursor) {
                return cursor.getInt(ContactsContract.RawContacts.VERSION);
            }
        });
    }

    /**
     * 判断传入的id所对应的联系人是否存在
     *
     * @param contactId
     * @return 存在返回true,否返回false
     */
    private boolean isContactExists(final long contactId) {
        // Queries the single raw contact through its id-appended URI. The method reports existence
        // only when a row comes back and its DELETED flag is 0, so a row that is only marked
        // deleted counts as missing, and update then adds the contact again.
        String[] cols = new String[]{ContactsContract.RawContacts._ID, ContactsContract.RawContacts.DELETED};
        Uri uri = ContentUris.withAppendedId(ContactsContract.RawContacts.CONTENT_URI, contactId);
        // A one-element array lets the anonymous callback hand a result back to this method,
        // because a captured local variable must be final.
        final boolean[] isExists = new boolean[1];
        isExists[0] = false;
        CursorTemplate.one(contentResolver.query(uri, cols, null, null, null), new CursorCallback() {
            @Override
            public Object doInCursor(CursorAdapter cursor) {
                if (null != cursor && cursor.getCount() > 0
                        && cursor.getInt(ContactsContract.RawContacts.DELETED) == 0) {
                    isExists[0] = true;
                }
                return null;
            }
        });
        return isExists[0];
    }

    @Override
    public void update(long contactId, final Contact contact) {
        // Either path ends with updateCall, so call-log entries for the contact's numbers show its
        // current display name.
        Log.d(LOG_TAG, "update android contact,id: " + contactId); // 首先判断目标联系人在手机中是否存在
        // For a missing contact, add inserts a new raw contact with a null account and sets a new
        // id on the contact. That id can differ from contactId.
        if (!isContactExists(contactId)) {
            Log.d(LOG_TAG, "contact does not exist,create one");
            add(contact, null);
            updateCall(contact);
        } else {
            // 修改RawContact表数据
            // 新建更新RawContact的ContentProviderOperation
            ArrayList<ContentProviderOperation> operationList = new ArrayList<ContentProviderOperation>();
            // Index 0 of this batch rewrites only STARRED on the existing RawContacts row. The
            // account columns are left as they are.
            operationList.add(ContentProviderOperation
                    .newUpdate(ContentUris.withAppendedId(ContactsContract.RawContacts.CONTENT_URI, contactId))
                    .withValue(ContactsContract.RawContacts.STARRED, !contact.isFavorite() ? 0 : 1)
                    .build());

            // All data rows of the raw contact are deleted in the same batch, before the builder
            // re-creates every field, so fields removed from the contact do not linger.
            operationList.add(ContentProviderOperation
                    .newDelete(ContactsContract.Data.CONTENT_URI)
                    .withSelection("raw_contact_id=?", new String[]{String.valueOf(contactId)})
                    .build());

            //更新联系人基础信息
            AndroidContactBuilder contactBuilder = new AndroidContactBuilder(contact, false);
            // The builder output is appended after the starred update and the data delete, so
            // all of them are applied in one batch.
            operationList.addAll(contactBuilder.buildAll().build());
            try {
                contentResolver.applyBatch(ContactsContract.AUTHORITY, operationList);
                // The version is read for contact.getId(), not contactId, so callers are expected
                // to have set the contact's id to the row being updated.
                contact.setVersion(findVersionById(contact.getId()));
                updateCall(contact);
            } catch (Exception e) {
                throw new PIMException("fail update android contact", e);
            }
        }

    }

    /**
     * For every phone in every region, sets CallLog.Calls.CACHED_NAME to the contact's display
     * name on call entries whose number equals the phone number, or equals it with the "+86"
     * prefix. For example, number 123 matches log rows for "123" and "+86123".
     */
    private void updateCall(Contact contact) {
        for (Map.Entry<Region, Set<Phone>> entry : contact.getPhones().getPhones().entrySet()) {
            ContentValues values = new ContentValues();
            for (Phone number : entry.getValue()) {
                // The same ContentValues object is reused, so it is cleared on each pass and holds
                // only CACHED_NAME when the update runs.
                values.clear();
                String num = number.getNumber();
                values.put(CallLog.Calls.CACHED_NAME, contact.getDisplayName());
                String whereClause = "number=? or number=?";
                String[] numParams = {num, "+86" + num};
                contentResolver.update(CallLog.Calls.CONTENT_URI, values, whereClause, numParams);
            }
        }
    }

    @Override
    public void deleteContactById(final long id) {
        // Passing CALLER_IS_SYNCADAPTER=true makes the provider remove the raw contact row
        // outright, instead of only setting its DELETED flag.
        Log.v(LOG_TAG, String.format("delete android contact,raw contact id:%s", id));

        Uri.Builder rawContactsBuilder = ContactsContract.RawContacts.CONTENT_URI.buildUpon()
                .appendQueryParameter(ContactsContract.CALLER_IS_SYNCADAPTER, "true");
        contentResolver.delete(rawContactsBuilder.build(), ContactsContract.RawContacts._ID + "=?",
                new String[]{String.valueOf(id)});
    }

    @Override
    public void deleteAllContacts(Device.Account account) {
        Log.v(LOG_TAG, "delete all android contact,"
                + account);
        Uri.Builder rawContactsBuilder = ContactsContract.RawContacts.CONTENT_URI.buildUpon()
                .appendQueryParameter(ContactsContract.CALLER_IS_SYNCADAPTER, "true");
        String sql;
        if (account != null && account.getName() != null) {
            // Account name and type are inlined as SQL literals, with single quotes doubled: the
            // name a'b becomes 'a''b'. String.valueOf turns a null type into the text "null",
            // which then only matches an account type spelled that way.
            sql = ContactsContract.RawContacts.ACCOUNT_NAME + "='" + account.getName().replace("'", "''") + "'" + " and " +
                    ContactsContract.RawContacts.ACCOUNT_TYPE + "='" + String.valueOf(account.getType()).replace("'", "''") + "'"
                    + " and " + ContactsContract.RawContacts.DELETED + "=0";
        } else {
            sql = ContactsContract.RawContacts.ACCOUNT_NAME + " is null " + " and " + ContactsContract.RawContacts.DELETED + "=0";
        }
        int count = contentResolver.delete(rawContactsBuilder.build(),
                sql, null);
        Log.d(LOG_TAG, "delete " + count + " android contact,delete sql:" + sql);
    }

    @Override
    public Contact findContactById(long id, boolean queryAll) {
        Contact contact = new Contact();

        populateAndroidContact(id, contact, queryAll);
        return contact;
    }

    @Override
    public List<String> findContactIds() {
        String displayNameField = contactCacheManager.getDisplayNameField();
        String[] cols = new String[]{ContactsContract.RawContacts._ID, ContactsContract.RawContacts.DELETED, displayNameField};
        Uri rawContactsUri = ContactsContract.RawContacts.CONTENT_URI.buildUpon()
                .appendQueryParameter(ContactsContract.RawContacts.DELETED, "0").build();
        Cursor cursor = contentResolver.query(rawContactsUri, cols, contactQueryFactory.getAppendWhereClause(), null, null);
        final List<String> rawContactIds = new ArrayList<String>();
        CursorTemplate.each(cursor, new CursorCallback() {
            @Override
            public Object doInCursor(CursorAdapter cursor) {
                String id = cursor.getString(ContactsContract.RawContacts._ID);
                // Only rows whose DISPLAY_NAME_PRIMARY is not blank are kept, so nameless raw
                // contacts are left out of the result and out of isContactsEmpty.
                if (org.apache.commons.lang.StringUtils.isNotBlank(cursor.getString(ContactsContract.RawContacts.DISPLAY_NAME_PRIMARY))) {
                    rawContactIds.add(id);
                }
                return null;
            }
        });
        // The log compares the number of rows the query returned with the number that passed the
        // display-name filter.
        Log.v(LOG_TAG, "prepare contact ids:" + cursor.getCount() + ",filter contact ids:"
                + rawContactIds.size());
        return rawContactIds;
    }

    /**
     * Picks a name in fallback order: the display name, then the preferred phone's number, then
     * the email. With an empty name and no preferred phone, the value becomes "" and is replaced
     * by the email, which may itself be null.
     */
    private String findDisplayName(Contact contact) {
        String displayName = contact.getDisplayName();
        if (displayName == null || displayName.equals("")) {
            if (contact.getPhones().getPreferred() != null) {
                displayName = contact.getPhones().getPreferred().getNumber();
            } else {
                displayName = "";
            }
        }
        if (displayName == null || displayName.equals("")) {
            displayName = contact.getEmail();
        }
        return displayName;
    }

    @Override
    public List<Identifier> findContactIdentifier() {
        final List<Identifier> identifiers = new ArrayList<Identifier>();
        String[] COLUMNS = new String[]{ContactsContract.RawContacts._ID, ContactsContract.RawContacts.ACCOUNT_NAME, ContactsContract.RawContacts.ACCOUNT_TYPE,
                ContactsContract.RawContacts.VERSION, ContactsContract.RawContacts.STARRED};
        Cursor cursor = contentResolver.query(ContactsContract.RawContacts.CONTENT_URI, COLUMNS,
                contactQueryFactory.getAppendWhereClause(), null, null);
        CursorTemplate.each(cursor, new CursorCallback() {
            @Override
            public Object doInCursor(CursorAdapter cursor) {
                identifiers.add(new Identifier(
                        cursor.getLong(ContactsContract.RawContacts._ID),
                        cursor.getInt(ContactsContract.RawContacts.VERSION),
                        cursor.getInt(ContactsContract.RawContacts.STARRED)));
                return null;
            }
        });
        return identifiers;
    }

    @Override
    public Bitmap loadPhoto(Context context, long inContactId) {
        Uri uri = ContentUris.withAppendedId(ContactsContract.Data.CONTENT_URI, inContactId);
        Cursor photoCursor = context.getContentResolver().query(uri, new String[]{ContactsContract.CommonDataKinds.Photo.PHOTO}, null, null, null);
        return (Bitmap) CursorTemplate.one(photoCursor, new CursorCallback() {
            @Override
            public Object doInCursor(CursorAdapter cursor) {
                byte[] photoByte = cursor.getBlob(ContactsContract.CommonDataKinds.Photo.PHOTO);
                if (photoByte == null) {
                    return null;
                }
                return BitmapFactory.decodeByteArray(photoByte, 0, photoByte.length, null);
            }
        });

    }

    @Override
    public boolean isGroupNameConflict(final HashMap<Long, String> groupIdNames) {
        if (groupIdNames == null) {
            throw new IllegalArgumentException("group name hash map hasn't init!");
        }
        final boolean[] conflict = new boolean[]{false};
        Cursor cursor = contentResolver.query(
                ContactsContract.Groups.CONTENT_URI,
                new String[]{ContactsContract.Groups._ID, ContactsContract.Groups.TITLE},
                ContactsContract.RawContacts.DELETED + "=0",
                null,
                null);
        CursorTemplate.each(cursor, new CursorCallback() {
            @Override
            public Object doInCursor(CursorAdapter cursor) {
                if (groupIdNames.containsValue(cursor.getString(ContactsContract.Groups.TITLE))) {
                    conflict[0] = true;
                }
                groupIdNames.put(cursor.getLong(ContactsContract.Groups._ID), cursor.getString(ContactsContract.Groups.TITLE));
                return null;
            }
        });
        return conflict[0];
    }

    /**
     * Collects under currentName the ids of other groups that have the same title in
     * totalGroupIdNames. When at least one is found, currentId is appended too. For example,
     * groups 1 and 2 both titled "A", with current id 1, give "A" -> [2, 1].
     */
    private void modeConflictGroup(HashMap<String, List<Long>> massageRet, HashMap<Long, String> totalGroupIdNames, Long currentId) {
        String currentName = totalGroupIdNames.get(currentId);
        List<Long> nameGroups = massageRet.get(currentId);
        for (Long anId : totalGroupIdNames.keySet()) {
            if (currentId != anId
                    && StringUtils
                    .equals(totalGroupIdNames.get(anId), currentName)) {
                if (nameGroups == null || nameGroups.size() == 0) {
                    nameGroups = new ArrayList<Long>();
                    nameGroups.add(anId);
                    massageRet.put(currentName, nameGroups);
                } else {
                    nameGroups.add(anId);
                    massageRet.put(currentName, nameGroups);
                }
            }
        }
        if (nameGroups != null && nameGroups.size() > 0) {
            nameGroups.add(currentId);
            massageRet.put(currentName, nameGroups);
        }
    }


    /**
     * Returns true when the platform account's name and type both match an entry already keyed in
     * ret or any SIM account. Null keys in ret are skipped, while SIM entries are compared
     * directly.
     */
    private boolean checkAccountExist(HashMap<Device.Account, Integer> ret, Device.Account[] simAccounts,
                                      Account account) {
        boolean result = false;
        if (ret != null) {
            for (Device.Account item : ret.keySet()) {
                if (item != null && StringUtils.equals(item.getName(), account.name)
                        && StringUtils.equals(item.getType(), account.type)) {
                    result = true;
                    break;
                }
            }
        }
        if (simAccounts != null) {
            for (Device.Account item : simAccounts) {
                if (StringUtils.equals(item.getName(), account.name)
                        && StringUtils.equals(item.getType(), account.type)) {
                    result = true;
                    break;
                }
            }
        }
        return result;
    }

    /**
     * Returns true when the current device's model, and for some entries also its manufacturer,
     * equals an entry in this fixed list. findAndroidAccountsAndNumbers then reads accounts from
     * RawContacts rows instead of the Settings table. The comparisons are exact string matches, so
     * the list must use the exact strings the device reports.
     */
    private boolean isAccounts() {
        return StringUtils.equals(Device.getCurrent().getModel(), "Motorola MOT-XT681")
                || StringUtils.equals(Device.getCurrent().getModel(), "HS-E910")
                || StringUtils.equals(Device.getCurrent().getModel(), "HS-E860")
                || StringUtils.equals(Device.getCurrent().getModel(), "HS-E920")
                || (StringUtils.equals(Device.getCurrent().getModel(), "D822") && StringUtils
                .equals(Device.getCurrent().getManufacturer(),
                        "unknown"))
                || (StringUtils.equals(Device.getCurrent().getModel(), "35Phone-Q3510"))
                || (StringUtils.equals(Device.getCurrent().getModel(), "S9100") && StringUtils
                .equals(
                        Device.getCurrent()
                                .getManufacturer(),
                        "HYMOST"))
                || (StringUtils.equals(Device.getCurrent().getModel(), "S8210") && StringUtils
                .equals(
                        Device.getCurrent()
                                .getManufacturer(),
                        "Tonewin"))
                || StringUtils.equals(Device.getCurrent().getModel(), "ZTE-C N780")
                || (StringUtils.equals(Device.getCurrent().getModel(), "N86E") && StringUtils
                .equals(
                        Device.getCurrent()
                                .getManufacturer(),
                        "unknown"))
                || (StringUtils.equals(Device.getCurrent().getModel(), "HE-N86E") && StringUtils
                .equals(
                        Device.getCurrent()
                                .getManufacturer(),
                        "Haier"))
                || (StringUtils.equals(Device.getCurrent().getModel(), "S22") && StringUtils
                .equals(
                        Device.getCurrent()
                                .getManufacturer(),
                        "DaTang"))
                || StringUtils.equals(Device.getCurrent().getModel(), "XT800+")
                || StringUtils.equals(Device.getCurrent().getModel(), "ME811")
                || StringUtils.equals(Device.getCurrent().getModel(), "XT882")
                || StringUtils.equals(Device.getCurrent().getModel(), "XT800")
                || StringUtils.equals(Device.getCurrent().getModel(),
                "XT928")
                || StringUtils.equals(Device.getCurrent().getModel(),
                "SCH-W999")
                || StringUtils.equals(Device.getCurrent().getModel(),
                "SCH-i909")
                || StringUtils.equals(Device.getCurrent().getModel(),
                "SCH-i919")
                || StringUtils.equals(Device.getCurrent().getModel(),
                "SCH-i929")
                || (StringUtils.equals(Device.getCurrent().getModel(),
                "C500") && StringUtils.equals(Device
                .getCurrent().getManufacturer(), "GIONEE"))
                || (StringUtils.equals(Device.getCurrent().getModel(),
                "C600") && StringUtils.equals(Device
                .getCurrent().getManufacturer(),
                "GiONEE"));
    }

    /**
     * Returns an ordered map from account to contact count. Accounts are gathered from raw
     * contacts or settings, then groups, then the platform AccountManager, always leaving out SIM
     * accounts. The local account is moved to the front, and counts are filled in only when the
     * parameter is false. The parameter isAccounts is separate from the isAccounts() model check
     * used further down.
     */
    @Override
    public HashMap<Device.Account, Integer> findAndroidAccountsAndNumbers(
            boolean isAccounts) {
        String where = "";
        HashMap<Device.Account, Integer> ret = new LinkedHashMap<Device.Account, Integer>();
        final Device.Account[] simAccounts = contactQueryFactory.getAccountAccessor().getReader().getSIMCard();
        final HashMap<String, String> localAccountFieldValue = contactQueryFactory.getAccountAccessor().getWriter()
                .getFieldValue();
        where += "(" + ContactsContract.RawContacts.ACCOUNT_TYPE + " is null or (1=1 and ";
        for (String it : Device.exclusiveAccountType) {
            where += ContactsContract.RawContacts.ACCOUNT_TYPE + "!='" + it + "' and ";
        }
        where = where.substring(0, where.length() - 5) + "))";
        // Only on this model and manufacturer pair, raw contacts whose SOURCE_ID is the text '1'
        // through '250' are excluded. Rows with a null SOURCE_ID are kept.
        if (StringUtils.equals(Device.getCurrent().getModel(), "N610E")
                && StringUtils.equals(
                Device.getCurrent().getManufacturer(), "N610E")) {
            where += " and (" + ContactsContract.RawContacts.SOURCE_ID + " is null or ( ";
            for (int i = 1; i <= 249; i++) {
                where += ContactsContract.RawContacts.SOURCE_ID + " != '" + i + "' and ";
            }
            where += ContactsContract.RawContacts.SOURCE_ID + " != '" + 250 + "'))";
        }
        // Both branches add every account found on a row, other than the SIM accounts, with a
        // count of 0. The LinkedHashMap keeps the order in which accounts were first inserted, and
        // the sort below relies on that order.
        if (isAccounts()) {
            Cursor cursor = contentResolver.query(
                    ContactsContract.RawContacts.CONTENT_URI, new String[]{
                            ContactsContract.RawContacts.ACCOUNT_NAME,
                            ContactsContract.RawContacts.ACCOUNT_TYPE, },
                    where, null, null);
            CursorTemplate.each(cursor, new CursorCallback() {

                @Override
                public Object doInCursor(CursorAdapter cursor) {
                    boolean isSimCard = false;
                    String accountName = cursor
                            .getString(ContactsContract.RawContacts.ACCOUNT_NAME);
                    String accountType = cursor
                            .getString(ContactsContract.RawContacts.ACCOUNT_TYPE);
                    if (simAccounts != null && simAccounts.length > 0) {

                        for (Device.Account it : simAccounts) {
                            if (StringUtils.equals(
                                    it.getName(),
                                    accountName)
                                    && StringUtils.equals(it.getType(),
                                    accountType)) {
                                isSimCard = true;
                            }
                        }
                    }
                    if (!isSimCard) {
                        ret.put(new Device.Account(
                                accountName, accountType), 0);
                    }
                    return null;
                }
            });

            // On the RawContacts path, the factory's own account is always added, even if it has
            // no rows yet.
            if (ret != null
                    && !ret.containsKey(new Device.Account(
                    contactQueryFactory.getAccountName(),
                    contactQueryFactory.getAccountType()))) {
                ret.put(new Device.Account(contactQueryFactory.getAccountName(),
                        contactQueryFactory.getAccountType()), 0);
            }

        } else {
            Cursor cursor = contentResolver.query(
                    ContactsContract.Settings.CONTENT_URI, new String[]{
                            ContactsContract.RawContacts.ACCOUNT_NAME,
                            ContactsContract.RawContacts.ACCOUNT_TYPE, },
                    where, null, null);
            CursorTemplate.each(cursor, new CursorCallback() {

                @Override
                public Object doInCursor(CursorAdapter cursor) {
                    boolean isSimCard = false;
                    String accountName = cursor
                            .getString(ContactsContract.RawContacts.ACCOUNT_NAME);
                    String accountType = cursor
                            .getString(ContactsContract.RawContacts.ACCOUNT_TYPE);
                    if (simAccounts != null && simAccounts.length > 0) {
                        for (Device.Account it : simAccounts) {
                            if (StringUtils.equals(
                                    it.getName(),
                                    accountName)
                                    && StringUtils.equals(it.getType(),
                                    accountType)) {
                                isSimCard = true;
                            }
                        }
                    }
                    if (!isSimCard) {
                        ret.put(new Device.Account(
                                accountName, accountType), 0);
                    }
                    return null;
                }
            });
        }

        // Accounts that own groups are added as well, so an account with groups but no contacts
        // still appears.
        Cursor groupCursor = contentResolver.query(
                ContactsContract.Groups.CONTENT_URI,
                new String[]{ContactsContract.Groups.ACCOUNT_NAME,
                        ContactsContract.Groups.ACCOUNT_TYPE}, null, null,
                null);

        if (groupCursor != null) {
            CursorTemplate.each(groupCursor, new CursorCallback() {

                @Override
                public Object doInCursor(CursorAdapter cursor) {
                    boolean isSimCard = false;
                    String accountName = cursor
                            .getString(ContactsContract.Groups.ACCOUNT_NAME);
                    String accountType = cursor
                            .getString(ContactsContract.Groups.ACCOUNT_TYPE);
                    if (simAccounts != null && simAccounts.length > 0) {
                        for (Device.Account it : simAccounts) {
                            if (StringUtils.equals(
                                    it.getName(),
                                    accountName)
                                    && StringUtils.equals(it.getType(),
                                    accountType)) {
                                isSimCard = true;
                            }
                        }
                    }
                    if (!isSimCard) {
                        ret.put(new Device.Account(
                                accountName, accountType), 0);
                    }
                    return null;
                }
            });
        }

        // A (null, null) entry, meaning contacts with no account, is added when the SIM list is
        // null or nothing was collected.
        if (simAccounts == null || ret.size() == 0) {
            ret.put(new Device.Account(null, null),
                    0);
        }
        // Every platform account that matches neither a collected entry nor a SIM account is
        // appended with a count of 0.
        Account[] accounts = AccountManager.get(context).getAccounts();
        for (int i = 0; i < accounts.length; i++) {
            if (!checkAccountExist(ret, simAccounts, accounts[i])) {
                ret.put(new Device.Account(accounts[i].name,
                        accounts[i].type), 0);
            }
        }

        Log.v(LOG_TAG, "search all contact accounts :" + where + ",size:" + ret.size());

        List<Map.Entry<Device.Account, Integer>> infoIds = new ArrayList<Map.Entry<Device.Account, Integer>>(
                ret.entrySet());

        // Entries whose name equals IContactConfigConstant.localAccountName sort first. All other
        // pairs compare as equal, and Collections.sort is stable, so the remaining entries keep
        // their earlier order.
        Collections.sort(infoIds,
                new Comparator<Map.Entry<Device.Account, Integer>>() {
                    public int compare(
                            Map.Entry<Device.Account, Integer> o1,
                            Map.Entry<Device.Account, Integer> o2) {
                        if (StringUtils.equals(
                                (o1.getKey().getName()),
                                IContactConfigConstant.localAccountName)) {
                            return -1;
                        } else if (StringUtils.equals(o2.getKey().getName(),
                                IContactConfigConstant.localAccountName)) {
                            return 1;
                        }
                        return 0;
                    }
                });
        // The map is cleared and refilled from the sorted list, because only re-insertion changes
        // a LinkedHashMap's iteration order.
        ret.clear();
        for (int i = 0; i < infoIds.size(); i++) {
            ret.put(infoIds.get(i).getKey(), infoIds.get(i).getValue());
        }

        // Counts, for each account already in ret, the non-deleted raw contacts that pass the same
        // WHERE clause and have a non-blank display name.
        if (!isAccounts) {
            String displayNameField = contactCacheManager.getDisplayNameField();
            final String[] COLUMNS = new String[]{
                    ContactsContract.RawContacts._ID,
                    displayNameField,
                    ContactsContract.RawContacts.SOURCE_ID,
                    ContactsContract.RawContacts.AGGREGATION_MODE,
                    localAccountFieldValue != null
                            && org.apache.commons.lang.StringUtils.isNotBlank(localAccountFieldValue
                            .get("mode_id")) ? "mode_id"
                            : "sync4", ContactsContract.RawContacts.CONTACT_ID,
                    ContactsContract.RawContacts.ACCOUNT_NAME,
                    ContactsContract.RawContacts.ACCOUNT_TYPE,
                    ContactsContract.RawContacts.VERSION,};

            CursorTemplate.each(contentResolver.query(
                    ContactsContract.RawContacts.CONTENT_URI, COLUMNS, where + " and deleted=0", null,
                    null), new CursorCallback() {

                // This field lives in the callback object and is reset to true at the start of
                // every row, so one row's result never carries into the next.
                boolean isLocale = false;

                @Override
                public Object doInCursor(CursorAdapter cursor) {
                    isLocale = true;
                    String displayName = cursor
                            .getString(ContactsContract.RawContacts.DISPLAY_NAME_PRIMARY);
                    String accountName = cursor
                            .getString(ContactsContract.RawContacts.ACCOUNT_NAME);
                    String accoutnType = cursor
                            .getString(ContactsContract.RawContacts.ACCOUNT_TYPE);
                    Device.Account account = new Device.Account(
                            accountName, accoutnType);
                    // When the writer defines field values, a row counts only if the SIM list is
                    // null and one of those columns equals its expected value, ignoring case.
                    // Prefixing with "" turns null into the text "null", so a null expectation
                    // matches a null column.
                    if (localAccountFieldValue != null
                            && localAccountFieldValue.size() != 0) {
                        isLocale = false;
                        for (String key : localAccountFieldValue.keySet()) {
                            String c = cursor.getString(key);
                            if (simAccounts == null
                                    && StringUtils
                                    .equalsIgnoreCase(
                                            ""
                                                    + localAccountFieldValue
                                                    .get(key),
                                            "" + c)) {
                                isLocale = true;
                            }
                        }
                    }
                    // Rows of accounts that were not collected above are ignored, so counting
                    // never adds new keys. It only raises existing values, for example from 0 to
                    // 1.
                    if (isLocale
                            && ret.containsKey(new Device.Account(
                            accountName, accoutnType))
                            && org.apache.commons.lang.StringUtils.isNotBlank(displayName)) {
                        int num = ret.get(account) + 1;
                        ret.put(account, num);
                    }
                    return null;
                }
            });
        }

        return ret;
    }

    @Override
    public List<Identifier> findGroupIdentifier() {
        final List<Identifier> identifiers = new ArrayList<Identifier>();
        String sqlWhere = null;
        if (!StringUtils.equalsIgnoreCase(
                Device.getCurrent().getModel(), "C600")
                && !StringUtils.equalsIgnoreCase(
                Device.getCurrent().getModel(), "C500")
                || !StringUtils.equalsIgnoreCase(Device
                .getCurrent().getManufacturer(), "GiONEE")) {
            sqlWhere = contactQueryFactory.getGroupWhereClause();
        }

        Log.v(LOG_TAG, "find group identifier sqlwhere:" + sqlWhere);

        Cursor c = contentResolver.query(ContactsContract.Groups.CONTENT_URI,
                new String[]{ContactsContract.Groups._ID, ContactsContract.Groups.VERSION}, sqlWhere,
                null, null);

        CursorTemplate.each(c, new CursorCallback() {
            @Override
            public Object doInCursor(CursorAdapter cursor) {
                identifiers.add(new Identifier(
                        cursor.getLong(ContactsContract.Groups._ID), cursor
                        .getInt(ContactsContract.Groups.VERSION)));
                return null;
            }
        });

        return identifiers;
    }

    /**
     * Injected after construction and null until setContactCacheManager runs.
     * findContactByContactFilter checks it, while the other users dereference it directly.
     */
    private ContactCacheManager contactCacheManager;

    @Override
    public void setContactCacheManager(
            ContactCacheManager contactCacheManager) {
        this.contactCacheManager = contactCacheManager;
    }

    @Override
    public Cursor findContact(String filterWhere,
                              boolean favoriteOnly) {
        ContactFilter contactFilter;
        if (favoriteOnly) {
            contactFilter = ContactFilter.Factory.Favorites;
        } else {
            contactFilter = ContactFilter.Factory.ALL;
        }
        return findContactByContactFilter(contactFilter,
                filterWhere, true);
    }

    @Override
    public Cursor findContactByContactFilter(
            ContactFilter contactFilter, String filter, boolean sort) {

        if (contactCacheManager == null) {
            throw new IllegalArgumentException(
                    "contactCacheManager is not initialized!");
        }
        Log.v(LOG_TAG, "find contacts cursor start! search condition is:"
                + filter);
        String sqlWhere = contactQueryFactory.getAppendWhereClause();
        sqlWhere += " and display_name<>''";

        boolean hasFilter = StringUtils
                .isNotEmpty(filter);
        if (hasFilter) {
            // The search text is resolved to raw contact ids by the cache manager. For example,
            // ids [3, 7] add " and _id in(3,7)".
            List<Long> lids = contactCacheManager
                    .findMatchedIds(filter);
            sqlWhere += " and " + ContactsContract.RawContacts._ID + " in(" + StringUtils.join(ArrayUtils.toArray(lids, Long.class), ',') + ")";
        }
        if (contactFilter.getType() != ContactFilter.Type.ALL) {
            if (contactFilter.getType() == ContactFilter.Type.FAVORITE) {
                sqlWhere += " and " + ContactsContract.RawContacts.STARRED + "=1";
            } else if (contactFilter.getType() == ContactFilter.Type.SELECTED) {
                Long[] cids = contactFilter.getValue();
                sqlWhere += " and " + ContactsContract.RawContacts._ID + " in(" + StringUtils.join(cids, ',') + ")";
            } else if (contactFilter.getType() == ContactFilter.Type.NOT_IN) {
                // NOT_IN adds its clause only for a non-empty id array, so an empty exclusion list
                // leaves the query unrestricted.
                Long[] cids = contactFilter.getValue();
                String cidsStr = StringUtils.join(cids, ',');
                if (cids != null && cids.length > 0 && StringUtils.isNotEmpty(cidsStr)) {
                    sqlWhere += " and " + ContactsContract.RawContacts._ID + " not in("
                            + cidsStr + ")";
                }
            }
        }

        Log.v(LOG_TAG, "search contacts for sql:" + sqlWhere);
        String sortKeyField = contactCacheManager.getSortKeyField();
        String displayNameField = contactCacheManager.getDisplayNameField();
        // An empty sort-key field leaves the order to the provider, because a null sortOrder is
        // passed to query.
        String orderField = StringUtils.isEmpty(sortKeyField) ? null
                : sortKeyField + " ASC";
        final String[] COLUMNS = new String[]{
                ContactsContract.RawContacts._ID,
                displayNameField,
                ContactsContract.RawContacts.CONTACT_ID,
                ContactsContract.RawContacts.ACCOUNT_NAME,
                ContactsContract.RawContacts.ACCOUNT_TYPE,
                ContactsContract.RawContacts.VERSION,};
        Log.d("findContactByContactFilter#COLUMNS", ArrayUtils.toString(COLUMNS));
        Log.d("findContactByContactFilter#SQL", sqlWhere);
        Cursor cursor = contentResolver.query(
                ContactsContract.RawContacts.CONTENT_URI, COLUMNS, sqlWhere, null,
                orderField);

        Log.v(LOG_TAG, "find contact cursor end!");
        if (sort) {
            cursor = new ContactCursor(contactCacheManager,
                    cursor);
        }
        return cursor;
    }

    /**
     * Dumps every column of every raw contact to the error log, one line per column. It applies no
     * account or deletion filter.
     */
    public void findContactRow() {
        String displayNameField = contactCacheManager.getDisplayNameField();

        Cursor cursor = contentResolver.query(
                ContactsContract.RawContacts.CONTENT_URI, null, null, null,
                null);

        CursorTemplate.each(cursor, new CursorCallback() {

            @Override
            public Object doInCursor(CursorAdapter cursor) {

                for (int j = 0; j < cursor.getColumnCount(); j++) {
                    Log.e("RowName==", cursor.getColumnName(j) + ",Value=="
                            + cursor.getString(j) + "\n");
                }
                return null;
            }
        });
    }

    @Override
    public void clearContactCache() {
        if (this.contactCacheManager != null) {
            contactCacheManager.reset();
        }
    }

    @Override
    public void mergeConflictGroupContacts(
            HashMap<String, List<Long>> massageRet) {
        if (massageRet == null || massageRet.isEmpty()) {
            return;
        }
        String currentName = "";
        // 存放所有重名组ID
        List<Long> totalGroupIds = new ArrayList<Long>();
        for (String key : massageRet.keySet()) {

            currentName = key;
            List<Long> nameGroupIds = massageRet.get(key);
            totalGroupIds.addAll(nameGroupIds);

            // 创建一个新的分组
            long newGroupId = 0;
            android.net.Uri mEntityUri = ContactsContract.Groups.CONTENT_URI
                    .buildUpon().build();
            Uri uri = contentResolver.insert(mEntityUri, returnGroupContentValues(currentName));
            // The new group id is the last segment of the inserted URI. It is 0 when insert
            // returns null, and then the memberships below refer to group 0.
            newGroupId = uri == null ? 0 : Long.parseLong(uri
                    .getLastPathSegment());

            // 将原来分组中的联系人拿出来放到新的分组中去
            List<Long> contactIds = findContactIdsInGroups(nameGroupIds);
            if (!ArrayUtils.isEmpty(contactIds)) {
                // This selection matches every group-membership row of those raw contacts, not
                // only the rows pointing at the duplicate groups. All of their memberships are
                // removed before the single new one is inserted.
                String sqlInner = "mimetype=? AND raw_contact_id in ("
                        + StringUtils.join(
                        ArrayUtils.toArray(
                                contactIds, Long.class), ',')
                        + ")";

                Uri dataUri = ContactsContract.Data.CONTENT_URI
                        .buildUpon()
                        .appendQueryParameter(
                                ContactsContract.CALLER_IS_SYNCADAPTER,
                                "true").build();
                contentResolver.delete(
                        dataUri,
                        sqlInner,
                        new String[]{ContactsContract.CommonDataKinds.GroupMembership.CONTENT_ITEM_TYPE});

                ArrayList<ContentValues> valueList = new ArrayList<ContentValues>();
                ContentValues contentValues;
                Long contactId;
                for (int m = 0; m < contactIds.size(); m++) {
                    contactId = contactIds.get(m);
                    contentValues = new ContentValues();
                    contentValues
                            .put(ContactsContract.Data.MIMETYPE,
                                    ContactsContract.CommonDataKinds.GroupMembership.CONTENT_ITEM_TYPE);
                    contentValues.put(
                            ContactsContract.Data.RAW_CONTACT_ID, contactId);
                    contentValues.put(
                            ContactsContract.CommonDataKinds.GroupMembership.GROUP_ROW_ID,
                            newGroupId);
                    valueList.add(contentValues);
                }
                // Each moved contact gets exactly one membership row, pointing at the new group,
                // and all of them are written in one bulkInsert.
                contentResolver.bulkInsert(
                        ContactsContract.Data.CONTENT_URI,
                        ArrayUtils.toArray(valueList,
                                ContentValues.class));
            }

        }
        // 删除重名的组
        deleteGroups(ArrayUtils.toArray(totalGroupIds, Long.class));
    }

    @Override
    public Cursor findContactNotInGroup(long groupId) {
        Long[] contactsInGroup = findContactIdsInGroup(groupId);
        ContactFilter contactFilter = ContactFilter.Factory
                .createNotSelected(contactsInGroup);
        return findContactByContactFilter(contactFilter, null,
                true);
    }

    public Cursor findContactInGroup(long groupId,
                                     boolean sort) {
        Long[] contactsInGroup = findContactIdsInGroup(groupId);
        ContactFilter contactFilter = ContactFilter.Factory
                .createSelected(contactsInGroup);
        return findContactByContactFilter(contactFilter, null,
                sort);
    }

    @Override
    public Cursor findContactInGroup(long groupId) {
        return findContactInGroup(groupId, true);
    }

    private List<Contact> findContactsInGroups(
            Long[] groupIds) {
        List<Contact> datas = new ArrayList<Contact>();
        final List<Long> listContactIds = new ArrayList<Long>();
        CursorTemplate.each(
                contentResolver.query(ContactsContract.Data.CONTENT_URI,
                        new String[]{"raw_contact_id"},
                        "mimetype=? and data1 in ("
                                + StringUtils.join(groupIds, ',') + ")",
                        new String[]{GroupMembership.CONTENT_ITEM_TYPE}, null),
                new CursorCallback() {
                    @Override
                    public Object doInCursor(CursorAdapter cursor) {

                        long contactid = cursor.getLong("raw_contact_id");
                        // contains keeps each raw contact once, even when it belongs to several of
                        // the requested groups.
                        if (!listContactIds.contains(contactid)) {
                            listContactIds.add(contactid);
                        }
                        return null;
                    }
                });

        Contact contact = null;
        for (Long contactId : listContactIds) {
            contact = findContactById(contactId, false);
            datas.add(contact);
        }
        return datas;
    }

    @Override
    public String[] findCellNumberInGroups(Long[] groupIds) {
        List<String> cellNumbers = new ArrayList<String>();
        List<Contact> contacts = findContactsInGroups(groupIds);
        for (Contact contact : contacts) {
            if (contact.getPhones() != null
                    && contact.getPhones().getPreferred() != null) {
                cellNumbers.add(contact.getPhones().getPreferred()
                        .getNumber());
            }
        }
        return ArrayUtils.toArray(cellNumbers, String.class);
    }

    @Override
    public String[] findEmailInGroups(Long[] groupIds) {
        List<String> cellNumbers = new ArrayList<String>();
        List<Contact> contacts = findContactsInGroups(groupIds);
        for (Contact contact : contacts) {
            if (StringUtils.isNotBlank(contact.getPreferEmail())) {
                cellNumbers.add(contact.getPreferEmail());
            }
        }
        return ArrayUtils.toArray(cellNumbers, String.class);
    }

    @Override
    public String[] findCellNumber(Long[] contactIds) {
        List<String> cellNumbers = new ArrayList<String>();
        List<Contact> contacts = new ArrayList<Contact>();
        Contact contact;
        for (Long contactId : contactIds) {
            contact = findContactById(contactId, false);
            if (contact != null) {
                contacts.add(contact);
            }
        }
        for (Contact aContact : contacts) {
            if (aContact.getPhones() != null
                    && aContact.getPhones().getPreferred() != null) {
                cellNumbers.add(aContact.getPhones().getPreferred()
                        .getNumber());
            }
        }
        return ArrayUtils.toArray(cellNumbers, String.class);
    }

    @Override
    public long findContactIdByDisplayName(String name) {
        final long[] contactId = {0};
        if (StringUtils.isBlank(name)) {
            return 0;
        } else {
            CursorTemplate.one(
                    contentResolver.query(
                            ContactsContract.Contacts.CONTENT_URI,
                            new String[]{ContactsContract.Contacts._ID,
                                    ContactsContract.Contacts.DISPLAY_NAME},
                            ContactsContract.Contacts.DISPLAY_NAME + "=?",
                            new String[]{name}, null), new CursorCallback() {
                        @Override
                        public Object doInCursor(CursorAdapter cursor) {
                            contactId[0] = cursor
                                    .getLong(ContactsContract.Contacts._ID);
                            return null;
                        }
                    });

            if (contactId[0] != 0) {
                CursorTemplate.one(
                        contentResolver.query(ContactsContract.RawContacts.CONTENT_URI, new String[]{ContactsContract.RawContacts._ID},
                                ContactsContract.RawContacts.CONTACT_ID + "=?", new String[]{contactId[0] + ""}, null), new CursorCallback() {
                            @Override
                            public Object doInCursor(CursorAdapter cursor) {
                                contactId[0] = cursor.getLong(ContactsContract.RawContacts._ID );
                                return null;
                            }
                        });
            }
            return contactId[0];
        }
    }

    @Override
    public int findContactCountInGroup(long groupId) {
        Long[] contactIds = findContactIdsInGroup(groupId);
        return contactIds == null ? 0 : contactIds.length;
    }

    @Override
    public void deleteAllGroups() {
        android.net.Uri mEntityUri = ContactsContract.Groups.CONTENT_URI
                .buildUpon()
                .appendQueryParameter(
                        ContactsContract.CALLER_IS_SYNCADAPTER,
                        "true").build();
        contentResolver.delete(mEntityUri,
                contactQueryFactory.getGroupWhereClause(), null);
    }

    @Override
    public Long[] findGroupIdsWithName(String[] groupNames) {
        final List<Long> group = new ArrayList<Long>();
        String name = "";
        for (String aGroupNames : groupNames) {
            name += "'" + String.valueOf(aGroupNames).replace("'", "''") + "',";
        }
        name = name.substring(0, name.length() - 1);
        Cursor cursor = contentResolver
                .query(ContactsContract.Groups.CONTENT_URI,
                        null, ContactsContract.Groups.TITLE
                                + " in ("
                                + name
                                + ")",
                        null, null);
        CursorTemplate.each(cursor, new CursorCallback() {

            @Override
            public Object doInCursor(CursorAdapter cursor) {

                group.add(cursor
                        .getLong(ContactsContract.Groups._ID));
                return null;
            }
        });
        return ArrayUtils.toArray(group, Long.class);

    }

    @Override
    public String[] findGroupNamesWithId(Long[] groupIds) {
        final List<String> group = new ArrayList<String>();
        Cursor cursor = contentResolver
                .query(ContactsContract.Groups.CONTENT_URI,
                        null, ContactsContract.Groups._ID
                                + " in ("
                                + StringUtils.join(groupIds, ',') + ") and "
                                + ContactsContract.Groups.DELETED + "=0", null, null);
        CursorTemplate.each(cursor, new CursorCallback() {
            @Override
            public Object doInCursor(CursorAdapter cursor) {

                group.add(Group.filterSystemName(
                        cursor.getString(ContactsContract.Groups.SYSTEM_ID),
                        cursor.getString(ContactsContract.Groups.TITLE)));
                return null;
            }
        });
        return ArrayUtils.toArray(group, String.class);
    }

    @Override
    public List<Long> createBatchContact(List<Contact> contacts) {
        if (contacts == null || contacts.size() == 0) {
            return null;
        }
        // groupReferIndex is the offset within the current batch at which this contact's
        // RawContacts insert sits. AndroidContactBuilder gets it so the contact's data rows can refer
        // back to that insert. For example, if contact A takes 5 operations at offsets 0..4,
        // contact B starts at offset 5.
        int groupReferIndex = 0;
        List<Integer> listIndex = new ArrayList<Integer>();
        List<Long> resultIds = new ArrayList<Long>();
        ArrayList<ContentProviderOperation> operationList = new ArrayList<ContentProviderOperation>();

        for (Contact contact : contacts) {
            // The offset is recorded before this contact's operations are added, so it points at
            // the contact's RawContacts insert, which the batch result is read from later.
            listIndex.add(groupReferIndex);

            if (contact.getGroupNames() != null
                    && contact.getGroupNames().length > 0) {
                contact.setGroups(findGroupIdsWithName(contact.getGroupNames()));
            }

            ArrayList<ContentProviderOperation> rList = returnRawContactOperations(contact, groupReferIndex);
            operationList.addAll(rList);

            // The check runs only after a whole contact is added, so a contact is never split
            // across batches, and a batch may exceed 470 by one contact's operations. For example,
            // at 468 operations a contact with 5 more triggers the flush at 473, and the next
            // contact starts again at offset 0.
            if (operationList.size() > 470) {
                resultIds.addAll(getBatchInsertContactIds(listIndex, operationList));
                listIndex = new ArrayList<Integer>();
                operationList = new ArrayList<ContentProviderOperation>();
                groupReferIndex = 0;
            } else {
                groupReferIndex += rList.size();
            }
        }
        // Sends the remaining operations. The helper skips the call when no contact is pending,
        // for example when the last contact triggered a flush.
        resultIds.addAll(getBatchInsertContactIds(listIndex, operationList));
        return resultIds;
    }

    //批量插入联系人并返回插入联系人id
    private List<Long> getBatchInsertContactIds(List<Integer> listIndex,
                                                ArrayList<ContentProviderOperation> operationList) {
        // Each recorded offset indexes the results array, which is parallel to the operations, and
        // the URI there yields that contact's raw contact id.
        List<Long> lastBatchIds = new ArrayList<Long>();
        // If applyBatch throws, the failure is passed on to the caller, so the returned ids always
        // line up with the contacts.
        if (listIndex.size() > 0) {
            try {
                ContentProviderResult[] results = contentResolver.applyBatch(ContactsContract.AUTHORITY, operationList);
                for (Integer indexContact : listIndex) {
                    lastBatchIds.add(ContentUris.parseId(results[indexContact].uri));
                }
            } catch (Exception e) {
                throw new PIMException("fail batch add android contact", e);
            }
        }
        return lastBatchIds;
    }

    //联系人相关ContentProviderOperation处理
    private ArrayList<ContentProviderOperation> returnRawContactOperations(Contact contact, int groupReferIndex) {
        ArrayList<ContentProviderOperation> operationList = new ArrayList<ContentProviderOperation>();

        //一个联系人一个插入RawContact的ContentProviderOperation
        operationList.add(contactQueryFactory.getAccountAccessor().getWriter()
                .appendBuilder(ContentProviderOperation.newInsert(android.provider.ContactsContract.RawContacts.CONTENT_URI)
                        .withValue(ContactsContract.RawContacts.STARRED, contact.isFavorite() ? 1
                                : 0), PreferenceKeyManager.getDefaultAccount(context))
                .build());
        AndroidContactBuilder contactBuilder = new AndroidContactBuilder(contact,groupReferIndex,true);
        operationList.addAll(contactBuilder.buildAll().build());
        return operationList;
    }

    @Override
    public void createBatchGroup(HashMap<Long, Group> groupHash) {
        ContentValues contentValues = null;
        ArrayList<ContentValues> dataContent = new ArrayList<ContentValues>();
        Long groupId;
        Group group;
        for (Long groupId2 : groupHash.keySet()) {
            groupId = groupId2;
            group = groupHash.get(groupId);
            contentValues = returnGroupContentValues(group.getName());
            dataContent.add(contentValues);
        }
        Log.v(LOG_TAG, "test batch size for group :" + dataContent.size());
        contentResolver.bulkInsert(ContactsContract.Groups.CONTENT_URI,
                ArrayUtils.toArray(dataContent, ContentValues.class));
    }

    @Override
    public Object[] findRoupIdAndNames() {
        final List<Long> groupIds = new ArrayList<Long>();
        final List<String> groupNames = new ArrayList<String>();
        Cursor cursor = findGroups(null, null);
        CursorTemplate.each(cursor, new CursorCallback() {
            @Override
            public Object doInCursor(CursorAdapter cursor) {
                groupIds.add(cursor
                        .getLong(ContactsContract.Groups._ID));
                groupNames.add(Group.filterSystemName(
                        cursor.getString(ContactsContract.Groups.SYSTEM_ID),
                        cursor.getString(ContactsContract.Groups.TITLE)));
                return null;
            }
        });

        Object[] objects = new Object[2];
        objects[0] = ArrayUtils.toArray(groupIds, Long.class);
        objects[1] = ArrayUtils.toArray(groupNames, String.class);
        return objects;
    }

    private String findGroupNameById(long groupId) {
        Group group = findGroupById(groupId);
        return group == null ? null : group.getName();
    }

    @Override
    public Hashtable findContactIdWithVersion() {
        final Hashtable hash = new Hashtable();

        String[] cols = new String[]{
                ContactsContract.RawContacts._ID,
                ContactsContract.RawContacts.VERSION,
                ContactsContract.RawContacts.DISPLAY_NAME_PRIMARY
        };
        Uri rawContactsUri = ContactsContract.RawContacts.CONTENT_URI.buildUpon().build();
        Cursor cursor = contentResolver.query(rawContactsUri, cols, contactQueryFactory.getAppendWhereClause(), null, null);
        CursorTemplate.each(cursor, new CursorCallback() {
            @Override
            public Object doInCursor(CursorAdapter cursor) {
                String id = cursor.getString(ContactsContract.RawContacts._ID);
                String version = cursor.getString(ContactsContract.RawContacts.VERSION);
                String displayName = cursor.getString(ContactsContract.RawContacts.DISPLAY_NAME_PRIMARY);
                if (displayName != null && version != null) {
                    hash.put(id, version);
                }
                return null;
            }
        });
        return hash;
    }

    @Override
    public void populateAndroidContact(final long id, final Contact contact,
                                       boolean queryExtendInfo) {
        Cursor cursor = contentResolver.query(RAW_CONTACT_URI, null,
                ContactsContract.RawContacts._ID + "=?",
                new String[]{String.valueOf(id)}, null);

        CursorTemplate.one(cursor, new CursorCallback() {
            @Override
            public Object doInCursor(CursorAdapter cursor) {
                contact.setId(id);
                contact.setContactId(cursor.getInt(ContactsContract.RawContacts.CONTACT_ID));
                contact.setVersion(cursor.getInt(ContactsContract.RawContacts.VERSION));
                contact.setFavorite(cursor.getInt(ContactsContract.RawContacts.STARRED) == 1);

                String display_name_field_column = contactCacheManager.getDisplayNameField();
                // The display name is copied only when the cache manager's display column is
                // DISPLAY_NAME_PRIMARY, ignoring case. Otherwise it keeps the value it already
                // had.
                if (StringUtils.equalsIgnoreCase(display_name_field_column, ContactsContract.RawContacts.DISPLAY_NAME_PRIMARY)) {
                    contact.setDisplayName(cursor.getString(ContactsContract.RawContacts.DISPLAY_NAME_PRIMARY));
                }
                return null;
            }
        });


        pupulateRawContact(id, contact, queryExtendInfo);
        populateContactInformation(contact);
    }

    private void populateContactInformation(Contact contact) {
        // Entries the contact's fixed fields cannot hold are returned as lists, and each is
        // appended to the note with a fixed label.
        List<String> restEmails = contact.addEmailFromDefinition();
        List<String> restAddress = contact.getAddresses().addAddressFromDefinition();
        Phones phones = contact.getPhones();
        // Phones are handled only when overflow phones or phone notes exist. Each number returned
        // is appended to the note with a label.
        if (phones.overFlowPhones.size() > 0 || phones.phoneNotes.size() > 0) {
            List<String> numbers = phones.addPhoneFromDefinition(phones.overFlowPhones, phones.phoneNotes);
            if (numbers != null && numbers.size() > 0) {
                for (String numberStr : numbers) {
                    contact.setNote(" 电话:" + numberStr, true);
                }
            }
        }
        if (restEmails != null && restEmails.size() > 0) {
            for (String emailStr : restEmails) {
                contact.setNote(" 电子邮件:" + emailStr, true);
            }
        }
        if (restAddress != null && restAddress.size() > 0) {
            // All remaining addresses go into a single note entry, joined with commas.
            contact.setNote(StringUtils.join(ArrayUtils.toArray(restAddress, String.class), ','), true);
        }

    }

    @Override
    public void pupulateRawContact(long id, final Contact contact, boolean personalizedInfo) {
        Cursor dataCursor = contentResolver.query(
                ContactsContract.Data.CONTENT_URI,
                null, "raw_contact_id=?", new String[]{String.valueOf(id)},
                null);
        CursorTemplate.each(dataCursor, new CursorCallback() {
            @Override
            public Object doInCursor(CursorAdapter cursor) {
                String mimeType = cursor.getString(
                        Data.MIMETYPE);
                if (StructuredName.CONTENT_ITEM_TYPE.equals(mimeType)) {
                    contact.setFamilyName(cursor.getString(ContactsContract.CommonDataKinds.StructuredName.FAMILY_NAME));
                    contact.setMiddleName(cursor.getString(StructuredName.MIDDLE_NAME));
                    contact.setGivenName(cursor.getString(StructuredName.GIVEN_NAME));
                }
                else if (personalizedInfo
                        && "vnd.android.cursor.item/vnd.contact.gender".equals(mimeType)) {
                    String gender = cursor.getString(Data.DATA1);
                    if (StringUtils.isNotBlank(gender)) {
                        contact.setGender(Contact.Gender.create(gender));
                    }
                } else if (personalizedInfo
                        && "vnd.android.cursor.item/vnd.contact.blood_type"
                        .equals(mimeType)) {
                    String bloodType = cursor.getString(Data.DATA1);
                    if (StringUtils.isNotBlank(bloodType)) {
                        contact.setBloodType(bloodType);
                    }
                } else if (personalizedInfo
                        && "vnd.android.cursor.item/vnd.contact.constellation"
                        .equals(mimeType)) {
                    String constellation = cursor.getString(Data.DATA1);
                    if (StringUtils.isNotBlank(constellation)) {
                        contact.setConstellation(constellation);
                    }
                }
                else if (GroupMembership.CONTENT_ITEM_TYPE.equals(mimeType)) {
                    long group = cursor
                            .getLong(GroupMembership.GROUP_ROW_ID);
                    // The membership row's group row id is added to the contact's groups, one call
                    // per membership row.
                    contact.addGroup(group);
                } else if (ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE
                        .equals(mimeType)) {
                    int type = cursor
                            .getInt(ContactsContract.CommonDataKinds.Phone.TYPE);

                    String label = cursor
                            .getString(ContactsContract.CommonDataKinds.Phone.LABEL);
                    String number = cursor
                            .getString(ContactsContract.CommonDataKinds.Phone.NUMBER);
                    // The Android type and label are mapped to the model's region, phone type and
                    // definition before the number is stored.
                    PhoneTypeMapping phoneTypeMapping = PhoneTypeMapping
                            .create(type, label);
                    contact.getPhones().addPhone(
                            phoneTypeMapping.getRegion(),
                            phoneTypeMapping.getPhoneType(),
                            phoneTypeMapping.getAndroidPhoneDefinition(), number);
                } else if (personalizedInfo
                        && StructuredPostal.CONTENT_ITEM_TYPE
                        .equals(mimeType)) {
                    int type = cursor
                            .getInt(StructuredPostal.TYPE);

                    String streetAdress = cursor
                            .getString(ContactsContract.CommonDataKinds.StructuredPostal.STREET);
                    // The address parts are joined without separators in the order country,
                    // region, city, neighborhood, street, and null parts become empty. For
                    // example, region "R", city "C" and street "S" give "RCS".
                    String street = StringUtils.defaultString(cursor.getString(StructuredPostal.COUNTRY))
                            + StringUtils.defaultString(cursor.getString(StructuredPostal.REGION))
                            + StringUtils.defaultString(cursor.getString(StructuredPostal.CITY))
                            + StringUtils.defaultString(cursor.getString(StructuredPostal.NEIGHBORHOOD))
                            + (streetAdress == null ? "" : streetAdress);

                    String postalCode = cursor
                            .getString(ContactsContract.CommonDataKinds.StructuredPostal.POSTCODE);

                    contact.getAddresses().addAddressAuto(postalCode, street,
                            type);
                } else if (Email.CONTENT_ITEM_TYPE.equals(mimeType)) {
                    int type = cursor.getInt(Email.TYPE);
                    String value = cursor.getString(Email.DATA);
                    contact.setEmailPer(type, value);
                } else if (personalizedInfo
                        && Event.CONTENT_ITEM_TYPE.equals(mimeType)) {
                    String data = cursor
                            .getString(Event.DATA1);
                    int type = cursor
                            .getInt(Event.TYPE);
                    // A birthday is stored as the birthday. Any other non-blank event date is
                    // appended to the note with a fixed label.
                    if (type == Event.TYPE_BIRTHDAY) {
                        contact.setBirthday(data);
                    } else if (StringUtils.isNotBlank(data)) {
                        contact.setNote("纪念日:" + data, true);
                    }
                } else if (personalizedInfo
                        && Note.CONTENT_ITEM_TYPE.equals(mimeType)) {
                    String note = cursor
                            .getString(Note.NOTE);

                    // A later note row is placed in front of the text already held: an existing
                    // "b" and a row "a" give "a b".
                    contact.setNote(
                            StringUtils.isEmpty(contact.getNote()) ? note
                                    : note + " " + contact.getNote());

                } else if (personalizedInfo
                        && Organization.CONTENT_ITEM_TYPE
                        .equals(mimeType)) {
                    String company = cursor
                            .getString(Organization.COMPANY);
                    String title = cursor
                            .getString(Organization.TITLE);
                    String department = cursor
                            .getString(Organization.DEPARTMENT);
                    // The first organization fills the company, title and department fields. Later
                    // ones go to the note as one concatenated text, with every occurrence of
                    // "null" removed, so a null company with department "D" and title "T" gives
                    // "DT".
                    if (StringUtils.isEmpty(contact
                            .getOrganization())
                            && StringUtils.isEmpty(contact
                            .getDepartment())
                            && StringUtils.isEmpty(contact.getTitle())) {
                        contact.setOrganization(company);
                        contact.setTitle(title);
                        contact.setDepartment(department);
                    } else {
                        contact.setNote("组织:"
                                + StringUtils.replace(company + department
                                + title, "null", ""), true);
                    }
                } else if (personalizedInfo
                        && Website.CONTENT_ITEM_TYPE
                        .equals(mimeType)) {
                    int type = cursor
                            .getInt(Website.TYPE);
                    String webUrl = cursor
                            .getString(Website.URL);
                    // Home and work URLs fill their own fields. A site of any other type is
                    // appended to the note.
                    if (type == Website.TYPE_HOME) {
                        contact.setUrl(webUrl);
                    } else if (type == Website.TYPE_WORK) {
                        contact.setWorkUrl(webUrl);
                    } else {
                        contact.setNote("网址:" + webUrl, true);
                    }
                } else if (personalizedInfo
                        && Nickname.CONTENT_ITEM_TYPE
                        .equals(mimeType)) {
                    // Only the first nickname is kept in the field. Later ones are appended to the
                    // note.
                    if (StringUtils.isEmpty(contact.getNickName())) {

                        contact.setNickName(cursor
                                .getString(Nickname.NAME));
                    } else {
                        contact.setNote("昵称:" +  cursor
                                .getString(Nickname.NAME), true);
                    }

                } else if (personalizedInfo
                        && Im.CONTENT_ITEM_TYPE.equals(mimeType)) {
                    int protocol = cursor
                            .getInt(Im.PROTOCOL);
                    String data = cursor
                            .getString(Data.DATA1);
                    // MSN and QQ handles fill their own fields. A custom protocol fills the elive
                    // field only for one exact label, and other custom labels are dropped. Every
                    // other protocol goes to the note.
                    if (protocol == Im.PROTOCOL_MSN) {
                        contact.setMsn(data);
                    } else if (protocol == Im.PROTOCOL_QQ) {
                        contact.setQQ(data);
                    } else if (protocol == Im.PROTOCOL_CUSTOM) {
                        String custom = cursor
                                .getString(Im.CUSTOM_PROTOCOL);
                        if ("天翼live".equals(custom)) {
                            contact.setElive(data);
                        }
                    } else {
                        contact.setNote("聊天账号:" + data, true);
                    }
                }

                return null;

            }

        });
    }


    @Override
    public Contact findContactByContactId(final long contactId, boolean queryAndroid) {
        final Contact contact = new Contact();
        populateAndroidContact(contactId, contact, queryAndroid);
        populatePhoto(contact);
        return contact;
    }

    @Override
    public void toggleContactFavorite(Contact contact) {
        contact.setFavorite(!contact.isFavorite());
        Uri uriTmp = ContactsContract.RawContacts.CONTENT_URI.buildUpon()
                .build();
        ContentValues values = new ContentValues();
        values.put(ContactsContract.RawContacts.STARRED,
                !contact.isFavorite() ? 0 : 1);
        contentResolver.update(uriTmp, values,
                ContactsContract.RawContacts._ID + '=' + contact.getId(),
                null);
    }

    @Override
    public void addContactsGroup(Long[] contactIds, long groupId) {
        for (Long id : contactIds) {
            Log.v("add contact for group:", "contactId:" + id + "__groupId:" + groupId);
            ContentValues values = new ContentValues();
            values.put(ContactsContract.Data.MIMETYPE,
                    ContactsContract.CommonDataKinds.GroupMembership.CONTENT_ITEM_TYPE);
            values.put(
                    ContactsContract.CommonDataKinds.GroupMembership.GROUP_ROW_ID,
                    groupId);
            values.put(ContactsContract.Data.RAW_CONTACT_ID, id);
            contentResolver.insert(ContactsContract.Data.CONTENT_URI, values);
        }
    }

    @Override
    public Contact createContactSummary(Cursor cursor) {
        CursorAdapter cursorAdapter = new CursorAdapter(cursor);
        Contact contact = new Contact();
        contact.setId(cursorAdapter
                .getLong(ContactsContract.RawContacts._ID));
        contact.setContactId(cursorAdapter
                .getLong(ContactsContract.RawContacts.CONTACT_ID));
        contact.setDisplayName(cursorAdapter
                .getString(ContactsContract.RawContacts.DISPLAY_NAME_PRIMARY));
        ContactCacheManager.ContactCacheItem item = contactCacheManager
                .findCacheItemByNumber(contact.getId());
        if (item != null) {
            // The initial is the first character of the cached sort key, in upper case. Anything
            // outside A to Z becomes "#": "zhang" gives "Z" and "3abc" gives "#".
            String init = StringUtils.intercept(item.sortKey, 1)
                    .toUpperCase();
            if ("ABCDEFGHIJKLMNOPQRSTUVWXYZ".indexOf(init) <= -1) {
                init = "#";
            }
            contact.setPyInit(init);
            Phones phones = new Phones();
            // Only the cached preferred number and VPN number are loaded: the first as a personal
            // cell of the mobile type, the second as a personal VPN of the other type.
            if (StringUtils.isNotBlank(item.preferPhoneNumber)) {
                phones.addPhone(Region.PERSONAL, PhoneType.CELL,
                        AndroidPhoneDefinition
                                .findByAndroidPhoneType(ContactsContract.CommonDataKinds.Phone.TYPE_MOBILE),
                        item.preferPhoneNumber);
            }
            if (StringUtils.isNotBlank(item.vpnPhoneNumber)) {
                phones.addPhone(Region.PERSONAL, PhoneType.VPN,
                        AndroidPhoneDefinition
                                .findByAndroidPhoneType(ContactsContract.CommonDataKinds.Phone.TYPE_OTHER),
                        item.vpnPhoneNumber);
            }
            contact.setPhones(phones);
        }
        populatePhoto(contact);
        return contact;
    }


    private void populatePhoto(final Contact contact) {
        // Queries the raw contact's phone and photo rows. Only photo rows set the photo id, so
        // when there are several photo rows, the last one read wins.
        Cursor cursor = contentResolver
                .query(ContactsContract.Data.CONTENT_URI,
                        new String[]{ContactsContract.Data.MIMETYPE,
                                ContactsContract.CommonDataKinds.Phone.NUMBER,
                                ContactsContract.CommonDataKinds.Photo.PHOTO_ID},
                        "("
                                + ContactsContract.Data.MIMETYPE + "=? OR "
                                + ContactsContract.Data.MIMETYPE + "=?) AND "
                                + ContactsContract.Data.RAW_CONTACT_ID
                                + "=?", new String[]{ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE,
                                ContactsContract.CommonDataKinds.Photo.CONTENT_ITEM_TYPE,
                                String.valueOf(contact.getId())},
                        null);
        CursorTemplate.each(cursor, new CursorCallback() {
            @Override
            public Object doInCursor(CursorAdapter c) {

                if (com.galdador.foundation.lang.utils.StringUtils.equals(CursorUtils.getString(c, ContactsContract.Data.MIMETYPE),
                        ContactsContract.CommonDataKinds.Photo.CONTENT_ITEM_TYPE)) {
                    int photoId = CursorUtils.getInt(c, ContactsContract.CommonDataKinds.Photo.PHOTO_ID);
                    contact.setPhotoId(photoId);
                    Log.d("setPhotoId", String.format("%d|%d|%d", contact.getId(), contact.getContactId(), contact.getPhotoId()));
                }
                return null;
            }
        });


    }

    private void populatePhone(final Contact contact) {
        // Adds every phone of the aggregate contact, found through contact_id rather than
        // raw_contact_id, using the same type mapping as the data-row reader.
        Cursor cursor = contentResolver.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                new String[]{ContactsContract.CommonDataKinds.Phone.TYPE, ContactsContract.CommonDataKinds.Phone.LABEL,
                        ContactsContract.CommonDataKinds.Phone.NUMBER},
                "contact_id=" + contact.getContactId(), null, null);
        CursorTemplate.each(cursor, new CursorCallback() {
            @Override
            public Object doInCursor(CursorAdapter cursor) {
                PhoneTypeMapping phoneTypeMapping = PhoneTypeMapping
                        .create(cursor.getInt(ContactsContract.CommonDataKinds.Phone.TYPE), cursor
                                .getString(ContactsContract.CommonDataKinds.Phone.LABEL));
                contact.getPhones().addPhone(phoneTypeMapping.getRegion(),
                        phoneTypeMapping.getPhoneType(),
                        cursor.getString(ContactsContract.CommonDataKinds.Phone.NUMBER));
                return null;
            }
        });
    }

    private void populateEmail(final Contact contact) {
        // Keeps only the first email row of the aggregate contact, through CursorTemplate.one.
        Cursor cursor = contentResolver.query(Email.CONTENT_URI,
                new String[]{Email.TYPE, Email.DATA},
                "contact_id=" + contact.getContactId(),
                null,
                null);
        CursorTemplate.one(cursor, new CursorCallback() {
            @Override
            public Object doInCursor(CursorAdapter cursor) {
                contact.setEmail(cursor.getString(Email.DATA));
                return null;
            }
        });

    }

    @Override
    public void removeContactsGroup(Long[] contactIds, long groupId) {
        // Removes, for each raw contact, only its membership row for this group. A null or empty
        // array does nothing.
        if (contactIds == null || contactIds.length == 0) {
            return;
        }
        Uri uriTmp = ContactsContract.Data.CONTENT_URI.buildUpon()
                .build();
        for (Long id : contactIds) {
            contentResolver
                    .delete(uriTmp,
                            GroupMembership.RAW_CONTACT_ID
                                    + "=? and "
                                    + Data.MIMETYPE
                                    + "=? and "
                                    + GroupMembership.GROUP_ROW_ID
                                    + "=?",
                            new String[]{
                                    String.valueOf(id),
                                    GroupMembership.CONTENT_ITEM_TYPE, String.valueOf(groupId)});
        }
    }

    @Override
    public boolean isContactsEmpty() {
        List<String> contactIds = findContactIds();
        return contactIds.isEmpty();
    }

    @Override
    public void batchDeleteContacts(Long[] contactIds) {

        Uri.Builder uriBuilder = ContactsContract.RawContacts.CONTENT_URI.buildUpon()
                .appendQueryParameter(ContactsContract.CALLER_IS_SYNCADAPTER, "true");
        contentResolver.delete(uriBuilder.build(), ContactsContract.RawContacts._ID + " in ("
                + StringUtils.join(contactIds, ',') + ")", null);

    }

    @Override
    public void updateContactsGroup(String oldName, String newName) {

        ContentValues values = new ContentValues();
        values.put(ContactsContract.Data.DATA1, newName);
        contentResolver.update(
                ContactsContract.Data.CONTENT_URI,
                values,
                ContactsContract.Data.DATA1 + "= ?",
                new String[]{oldName});
    }

    public HashMap<Long, Integer> findGroupContactsCountMap(HashMap<Long, Integer> hashGroup) {

        if (hashGroup != null) {
            Long[] groupIds = ArrayUtils.toArray(hashGroup.keySet(), Long.class);
            String sql = Data.MIMETYPE + "=? and " + Data.DATA1 + " in(" + StringUtils.join(groupIds, ',') + ")";
            String secWhere = contactQueryFactory.getAppendWhereClause();
            if (org.apache.commons.lang.StringUtils.isNotBlank(secWhere)) {
                sql += " and " + secWhere;
            }
            sql += " and "+ ContactsContract.RawContacts.DISPLAY_NAME_PRIMARY +"<>''";
            // Only the exact text "and deleted = 0" is removed from the combined clause. A base
            // clause written with that spacing loses its deleted filter here, while other
            // spellings stay.
            sql = sql.replace("and "+ContactsContract.RawContacts.DELETED+" = 0" ,"");
            Cursor cursor = contentResolver.query(Data.CONTENT_URI,
                    new String[]{Data.RAW_CONTACT_ID, Data.DATA1},
                    sql,
                    new String[]{GroupMembership.CONTENT_ITEM_TYPE},
                    null);

            final HashMap<Long, Integer> finalHashGroup = hashGroup;

            CursorTemplate.each(cursor, new CursorCallback() {

                @Override
                public Object doInCursor(CursorAdapter cursor) {


                    Long groupId = cursor
                            .getLong(GroupMembership.GROUP_ROW_ID);
                    // A group already in the map is incremented. A group not yet in it starts at
                    // 1.
                    if(finalHashGroup.containsKey(groupId)){
                        finalHashGroup.put(groupId, finalHashGroup.get(groupId) + 1);
                    }else{
                        finalHashGroup.put(groupId, 1);
                    }
                    return null;
                }
            });

        }

        return hashGroup;

    }

    @Override
    public boolean hasContactInPhone(final String contactName, final String number) {
        // The name is inlined as an SQL literal with single quotes doubled. A null name becomes
        // the text 'null'.
        String sql = contactQueryFactory.getAppendWhereClause() + " and " + Contacts.DISPLAY_NAME + " = '" +
                String.valueOf(contactName).replace("'", "''") + "'";
        boolean hasContact = false;
        final boolean[] found = {false};
        Cursor nameCursor = contentResolver.query(ContactsContract.RawContacts.CONTENT_URI, new String[]{ContactsContract.RawContacts._ID}, sql, null, null);
        if (nameCursor.getCount() != 0) {
            CursorTemplate.each(nameCursor, new CursorCallback() {
                @Override
                public Object doInCursor(CursorAdapter cursorAdapter) {
                    String contactId = cursorAdapter.getString(ContactsContract.RawContacts._ID );
                    final Cursor contactsCursor = contentResolver.query(Data.CONTENT_URI,
                    null, Data.RAW_CONTACT_ID + "=? and " + Data.MIMETYPE + "=?",
                    new String[]{contactId, ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE}, null);
                    if (contactsCursor.getCount() != 0) {
                        CursorTemplate.each(contactsCursor, new CursorCallback() {
                            @Override
                            public Object doInCursor(CursorAdapter cursoradapter) {
                                String findNumber = cursoradapter.getString(ContactsContract.CommonDataKinds.Phone.NUMBER);
                                if (StringUtils.equals(findNumber, number)) {
                                    found[0] = true;
                                    return true;
                                } else {
                                    return false;
                                }
                            }
                        });
                        return true;
                    } else {
                        return false;
                    }
                }
            });
            hasContact = found[0];
        }
        return hasContact;
    }

    @Override
    public Cursor findGroups(String filterText,
                             HashMap<Long, Integer> hashGroup) {

        if (hashGroup == null) {
            hashGroup = new HashMap<Long, Integer>();
        }
        hashGroup.clear();
        String groupSqlWhere = contactQueryFactory.getGroupWhereClause();
        if (StringUtils.isNotEmpty(filterText)) {
            groupSqlWhere += " and " + ContactsContract.Groups.TITLE
                    + " like '%" + filterText.replace("'", "''") + "%'";
        }
        Log.e(LOG_TAG, " groupSqlWhere== " + groupSqlWhere);
        String[] GROUP_COLUMNS = new String[]{ContactsContract.Groups._ID, ContactsContract.Groups.SYSTEM_ID,
                ContactsContract.Groups.TITLE
        };

        Cursor cursor = contentResolver.query(ContactsContract.Groups.CONTENT_URI,
                GROUP_COLUMNS,
                groupSqlWhere,
                null,
                ContactsContract.Groups.TITLE + " COLLATE LOCALIZED ASC");

        // The loop leaves the returned cursor after its last row, so callers must move it back
        // before reading.
        if (hashGroup != null && cursor != null
                && cursor.getCount() > 0) {

            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                Long groupId = cursor.getLong(0);
                hashGroup.put(groupId, 0);
                cursor.moveToNext();
            }
        }

        findGroupContactsCountMap(hashGroup);

        return cursor;

    }


    @Override
    public Group findGroupById(long id) {
        final Group group = new Group();
        Cursor cursor = contentResolver
                .query(ContactsContract.Groups.CONTENT_URI, null,
                        ContactsContract.Groups._ID + "=?",
                        new String[]{String.valueOf(id)}, null);
        CursorTemplate.one(cursor, new CursorCallback() {

            @Override
            public Object doInCursor(CursorAdapter cursor) {
                group.setId(id);
                group.setName(cursor
                        .getString(ContactsContract.Groups.TITLE));
                group.setVersion(cursor
                        .getInt(ContactsContract.Groups.VERSION));
                group.setSystem_id(cursor
                        .getString(ContactsContract.Groups.SYSTEM_ID));
                return null;
            }
        });

        return group;
    }

    @Override
    public Group findGroupByName(String groupName) {
        final Group group = new Group();
        Cursor cursor = contentResolver.query(ContactsContract.Groups.CONTENT_URI,
                null, ContactsContract.Groups.TITLE + "=?",
                new String[]{groupName}, null);
        CursorTemplate.one(cursor, new CursorCallback() {

            @Override
            public Object doInCursor(CursorAdapter cursor) {
                group.setId(cursor
                        .getInt(ContactsContract.Groups._ID));
                group.setName(cursor
                        .getString(ContactsContract.Groups.TITLE));
                group.setVersion(cursor
                        .getInt(ContactsContract.Groups.VERSION));
                return null;
            }
        });

        return group;
    }

    @Override
    public Cursor findCursorGroupByName(String groupName) {

        // Returns the raw cursor of groups with this title, and the caller is responsible for
        // closing it.
        Cursor cursor = contentResolver.query(ContactsContract.Groups.CONTENT_URI, null,
                ContactsContract.Groups.TITLE + "=?",
                new String[]{groupName}, null);
        return cursor;
    }

    @Override
    public Long[] findContactIdsInGroup(long groupId) {
        final List<Long> members = new ArrayList<Long>();
        Cursor cursor = contentResolver.query(ContactsContract.Data.CONTENT_URI, new String[]{
                        GroupMembership.RAW_CONTACT_ID},
                GroupMembership.MIMETYPE + "=? and " + GroupMembership.GROUP_ROW_ID + "=?", new String[]{
                        GroupMembership.CONTENT_ITEM_TYPE,
                        String.valueOf(groupId)}, null);
        CursorTemplate.each(cursor, new CursorCallback() {
            @Override
            public Object doInCursor(CursorAdapter cursor) {
                members.add(cursor
                        .getLong(GroupMembership.RAW_CONTACT_ID));
                return null;
            }
        });
        return ArrayUtils.toArray(members, Long.class);
    }


    /**
     * Returns the distinct raw contact ids that belong to any of the groups, or null when groupIds
     * is null or empty.
     */
    public List<Long> findContactIdsInGroups(List<Long> groupIds) {
        if (!ArrayUtils.isEmpty(groupIds)) {
            final List<Long> members = new ArrayList<Long>();
            Cursor cursor = contentResolver
                    .query(ContactsContract.Data.CONTENT_URI,
                            new String[]{GroupMembership.RAW_CONTACT_ID},
                            GroupMembership.MIMETYPE + "=? and "
                                    + GroupMembership.GROUP_ROW_ID
                                    + " in("
                                    + StringUtils.join(ArrayUtils.toArray(
                                    groupIds, Long.class), ',')
                                    + ")",
                            new String[]{GroupMembership.CONTENT_ITEM_TYPE},
                            null);
            CursorTemplate.each(cursor, new CursorCallback() {

                @Override
                public Object doInCursor(CursorAdapter cursor) {
                    Long id = cursor
                            .getLong(GroupMembership.RAW_CONTACT_ID);
                    if (!members.contains(id)) {
                        members.add(id);
                    }
                    return null;
                }
            });
            return members;
        }
        return null;
    }

    @Override
    public void deleteGroup(long groupId) {
        Uri mEntityUri = ContactsContract.Groups.CONTENT_URI
                .buildUpon()
                .appendQueryParameter(ContactsContract.Groups._ID, "" + groupId)
                .appendQueryParameter(
                        ContactsContract.CALLER_IS_SYNCADAPTER,
                        "true").build();
        contentResolver.delete(mEntityUri,
                ContactsContract.Groups._ID + "=?",
                new String[]{String.valueOf(groupId)});
    }


    public void deleteGroups(Long[] groupId) {
        // Deletes all listed groups in one call through an _ID IN list. A null or empty array does
        // nothing.
        if (groupId == null || groupId.length == 0) return;

        Uri mEntityUri = ContactsContract.Groups.CONTENT_URI
                .buildUpon()
                .appendQueryParameter(ContactsContract.Groups._ID, "" + groupId)
                .appendQueryParameter(
                        ContactsContract.CALLER_IS_SYNCADAPTER,
                        "true").build();
        contentResolver.delete(mEntityUri,
                ContactsContract.Groups._ID + " in (" + StringUtils.join(groupId, ',') + ")",
                null);
    }

    @Override
    public void createGroup(Group group) {
        Group thisgroup = findGroupByName(group.getName());
        if (thisgroup == null || thisgroup.getName() ==null ) {
            android.net.Uri mEntityUri = ContactsContract.Groups.CONTENT_URI
                    .buildUpon().build();
            mEntityUri = contentResolver.insert(mEntityUri, returnGroupContentValues(group.getName()));
            long id = mEntityUri == null ? 0 : Long.parseLong((mEntityUri)
                    .getLastPathSegment());
            group.setId(id);
            group.setVersion(1);
        }else{
            group.setVersion(thisgroup.getVersion());
            group.setId(thisgroup.getId());
        }
    }

    private ContentValues returnGroupContentValues(String title) {
        // New groups go to the factory's account. They are marked to sync, visible, not deleted
        // and dirty.
        ContentValues contentValues = new ContentValues();
        contentValues.put(ContactsContract.Groups.ACCOUNT_TYPE,
                contactQueryFactory.getAccountType());
        contentValues.put(ContactsContract.Groups.ACCOUNT_NAME,
                contactQueryFactory.getAccountName());
        contentValues.put(ContactsContract.Groups.SHOULD_SYNC, "1");
        contentValues.put(ContactsContract.Groups.TITLE, title);
        contentValues.put(ContactsContract.Groups.GROUP_VISIBLE, 1);
        contentValues.put(ContactsContract.Groups.DELETED, 0);
        contentValues.put(ContactsContract.Groups.DIRTY, 1);
        return contentValues;
    }

    @Override
    public void updateGroup(String oldName, String newName) {

        android.net.Uri mEntityUri = ContactsContract.Groups.CONTENT_URI
                .buildUpon()
                .appendQueryParameter(
                        ContactsContract.CALLER_IS_SYNCADAPTER,
                        "true").build();
        ContentValues mValues = new ContentValues();
        mValues.put(ContactsContract.Groups.TITLE,
                newName);
        contentResolver.update(
                mEntityUri,
                mValues,
                ContactsContract.Groups.TITLE + "=?",
                new String[]{oldName});
    }


}
