/*
 * Keeps deleted contacts in the SQLite table contact_recycled and rebuilds them on demand.
 * Structured and list-valued contact fields are written as Gson JSON text, one column per field,
 * and the readers parse each non-empty column back into the matching model type. The full reader
 * and the by-id reader rebuild whole Contact objects, while the search reader builds lightweight
 * SearchContact entries grouped by their first character and run through the pinyin manager.
 * Results are collected in instance fields that every call clears and refills, so each call hands
 * back the same list object as the one before.
 */
package com.evlevio.pim.core.manager.impl;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.evlevio.pim.core.CoreManagerFactory;
import com.evlevio.pim.core.manager.PinyinManager;
import com.evlevio.pim.core.manager.SearchContactRecycledManager;
import com.evlevio.pim.foundation.lang.Closure;
import com.evlevio.pim.foundation.lang.model.SearchContact;
import com.evlevio.pim.foundation.lang.model.contact.Address;
import com.evlevio.pim.foundation.lang.model.contact.Contact;
import com.evlevio.pim.foundation.lang.model.contact.Email;
import com.evlevio.pim.foundation.lang.model.contact.Employed;
import com.evlevio.pim.foundation.lang.model.contact.InstantMessage;
import com.evlevio.pim.foundation.lang.model.contact.Name;
import com.evlevio.pim.foundation.lang.model.contact.Phone;
import com.evlevio.pim.foundation.lang.model.contact.Website;
import com.evlevio.pim.foundation.lang.sqlite.CursorTemplate;
import com.evlevio.pim.foundation.lang.sqlite.CursorUtils;
import com.evlevio.pim.foundation.lang.sqlite.SqliteCallback;
import com.evlevio.pim.foundation.lang.sqlite.SqliteTemplate;
import com.evlevio.pim.foundation.lang.utils.CharsUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/**
 * Sqlite表联系人回收站处理管理
 */
public class DefaultSearchContactRecycledManager extends BaseManager implements SearchContactRecycledManager {
    /**
     * Scratch slot for getContactRecycledById: reset to null before each query and reassigned
     * inside the row closure, because an anonymous class cannot assign a local of the enclosing
     * method.
     */
    private Contact contact;
    /**
     * The template and the pinyin manager are taken from the factory once, when this manager is
     * constructed, and reused by every call.
     */
    private SqliteTemplate sqliteTemplate = CoreManagerFactory.getInstance().getSqliteTemplate();
    private Gson gson = new Gson();
    /**
     * Result list for getAllContactRecycledList; it is cleared at the start of each call and
     * returned itself, so a list a caller kept from an earlier call is emptied and refilled by the
     * next one.
     */
    private List<Contact> list = new ArrayList<Contact>();
    /**
     * Same reuse rule as list, for getAllSearchContactRecycledList.
     */
    private List<SearchContact> searchContactList = new ArrayList<>();
    private PinyinManager pinyinManager = CoreManagerFactory.getInstance().getPinyinManager();

    @Override
    public void addContactRecycled(final Contact contact) {

        // A null contact is ignored and nothing is written.
        if (contact != null) {
            // Any exception thrown while the insert runs is caught below and dropped, so the
            // method returns normally whether or not a row was written. SQLiteDatabase.insert
            // itself reports a failed insert by returning -1 rather than throwing, and that value
            // is not checked.
            try {
                sqliteTemplate.execute(new SqliteCallback<Object>() {

                    @Override
                    public Object doInSqlite(SQLiteDatabase database) {
                        ContentValues values = new ContentValues();
                        // A raw id of zero counts as absent and the _id column is left out of the
                        // insert.
                        if (contact.getRawContactId() != 0) {
                            values.put("_id", contact.getRawContactId());
                        }

                        // Null or empty phone and email lists are skipped, so those columns are
                        // left out of the insert; the readers only parse a column whose text is
                        // non-empty.
                        if ((contact.getPhones() != null) && (contact.getPhones().size() > 0)) {
                            values.put("phone", gson.toJson(contact.getPhones()));
                        }

                        if ((contact.getEmails() != null) && (contact.getEmails().size() > 0)) {
                            values.put("email", gson.toJson(contact.getEmails()));
                        }

                        if (contact.getName() != null) {
                            values.put("name", gson.toJson(contact.getName()));
                        }

                        // Blood type is stored in its printed form (UNKNOWN as "未知"), which the
                        // reader restores with BloodType.valueof.
                        if ((contact.getBloodType() != null) && (!TextUtils.isEmpty(contact.getBloodType().toString()))) {
                            values.put("blood_type", contact.getBloodType().toString());
                        }

                        // Only the first employment entry is stored, as a single JSON object
                        // rather than a list; the readers wrap it back into a one-element list.
                        if ((contact.getEmployeds() != null) && (contact.getEmployeds().size() > 0) &&
                                (contact.getEmployeds().get(0) != null)) {
                            values.put("employed", gson.toJson(contact.getEmployeds().get(0)));
                        }

                        // Unlike phones and emails, these three lists are written even when empty,
                        // as the JSON text "[]", which the readers parse back into an empty list.
                        if (contact.getInstantMessages() != null) {
                            values.put("instantmessage", gson.toJson(contact.getInstantMessages()));
                        }

                        if (contact.getWebsites() != null) {
                            values.put("website", gson.toJson(contact.getWebsites()));
                        }

                        if (contact.getAddresses() != null) {
                            values.put("address", gson.toJson(contact.getAddresses()));
                        }

                        // Note and birthday are plain strings and go in unchanged; null or empty
                        // values are omitted.
                        if (!TextUtils.isEmpty(contact.getNote())) {
                            values.put("note", contact.getNote());
                        }

                        if (!TextUtils.isEmpty(contact.getBirthday())) {
                            values.put("birthday", contact.getBirthday());
                        }

                        database.insert("contact_recycled", null, values);
                        return true;
                    }
                });
            } catch (Exception e) {
            }
        }


    }

    @Override
    public void deleteContactRecycled(final long id) {
        sqliteTemplate.execute(new SqliteCallback<Object>() {

            @Override
            public Object doInSqlite(SQLiteDatabase database) {
                // The id is bound as a string argument; an id with no matching row deletes
                // nothing.
                database.delete("contact_recycled", "_id=?", new String[]{"" + id});
                return true;
            }
        });

    }

    @Override
    public List<Contact> getAllContactRecycledList() {
        // Cleared before the query so rows from an earlier call do not remain.
        list.clear();
        return sqliteTemplate.execute(new SqliteCallback<List<Contact>>() {

            @Override
            public List<Contact> doInSqlite(SQLiteDatabase database) {
                String sql = "select * from contact_recycled";
                // The query is issued through the template rather than the database handle passed
                // in; each row given to the closure becomes one Contact appended to the shared
                // list.
                CursorTemplate.each(sqliteTemplate.query(sql, null), new Closure<Cursor>() {

                    @Override
                    public boolean execute(Cursor cursor) {
                        Contact contact = new Contact();
                        // The row's _id becomes the raw contact id, so a result can be passed to
                        // deleteContactRecycled or getContactRecycledById.
                        contact.setRawContactId(CursorUtils.getLong(cursor, "_id"));
                        String phone = CursorUtils.getString(cursor, "phone");

                        if (!TextUtils.isEmpty(phone)) {
                            List<Phone> phones = gson.fromJson(phone, new TypeToken<List<Phone>>() {
                            }.getType());
                            // Phones and emails are appended to the getter's list without a null
                            // check, whereas instant messages, websites, addresses and employment
                            // below create their list first when the getter returns null.
                            contact.getPhones().addAll(phones);
                        }

                        String email = CursorUtils.getString(cursor, "email");

                        if (!TextUtils.isEmpty(email)) {
                            List<Email> emails = gson.fromJson(email, new TypeToken<List<Email>>() {
                            }.getType());
                            contact.getEmails().addAll(emails);
                        }

                        String name = CursorUtils.getString(cursor, "name");

                        if (!TextUtils.isEmpty(name)) {
                            contact.setName(gson.fromJson(name, Name.class));

                            // Gson returns null when the column holds the JSON literal null, so an
                            // empty Name is set instead; a contact whose name column had any text
                            // therefore never ends up with a null name.
                            if (contact.getName() == null) {
                                contact.setName(new Name());
                            }
                        }

                        String bloodType = CursorUtils.getString(cursor, "blood_type");

                        if (!TextUtils.isEmpty(bloodType)) {
                            // The column holds the printed form written by addContactRecycled.
                            contact.setBloodType(Contact.BloodType.valueof(bloodType));
                        }

                        String employed = CursorUtils.getString(cursor, "employed");

                        if (!TextUtils.isEmpty(employed)) {
                            Employed employed1 = gson.fromJson(employed, Employed.class);

                            // The stored single object becomes the one entry of the employment
                            // list; a contact written with several entries comes back with only
                            // the first.
                            if (contact.getEmployeds() == null) {
                                contact.setEmployeds(new ArrayList<Employed>());
                            }

                            contact.getEmployeds().add(employed1);
                        }

                        String instantMessages = CursorUtils.getString(cursor, "instantmessage");

                        if (!TextUtils.isEmpty(instantMessages)) {
                            List<InstantMessage> instantMessages1 = gson.fromJson(instantMessages, new TypeToken<List<InstantMessage>>() {
                            }.getType());

                            if (contact.getInstantMessages() == null) {
                                contact.setInstantMessages(new ArrayList<InstantMessage>());
                            }

                            contact.getInstantMessages().addAll(instantMessages1);
                        }

                        String websites = CursorUtils.getString(cursor, "website");

                        if (!TextUtils.isEmpty(websites)) {
                            List<Website> websites1 = gson.fromJson(websites, new TypeToken<List<Website>>() {
                            }.getType());

                            if (contact.getWebsites() == null) {
                                contact.setWebsites(new ArrayList<Website>());
                            }

                            contact.getWebsites().addAll(websites1);
                        }

                        String addresses = CursorUtils.getString(cursor, "address");

                        if (!TextUtils.isEmpty(addresses)) {
                            List<Address> addresses1 = gson.fromJson(addresses, new TypeToken<List<Address>>() {
                            }.getType());

                            if (contact.getAddresses() == null) {
                                contact.setAddresses(new ArrayList<Address>());
                            }

                            contact.getAddresses().addAll(addresses1);
                        }

                        String note = CursorUtils.getString(cursor, "note");

                        if (!TextUtils.isEmpty(note)) {
                            contact.setNote(note);
                        }

                        String birthday = CursorUtils.getString(cursor, "birthday");

                        if (!TextUtils.isEmpty(birthday)) {
                            contact.setBirthday(birthday);
                        }

                        // Returning true from the closure is the same for every row; no row is
                        // filtered out here.
                        list.add(contact);
                        return true;
                    }
                });
                // The shared field is returned, not a copy.
                return list;
            }
        });
    }

    /**
     * Reads one row by its _id with the same column-by-column parsing as the full list reader,
     * except that the _id column is not copied into the result.
     */
    @Override
    public Contact getContactRecycledById(final long id) {
        return sqliteTemplate.execute(new SqliteCallback<Contact>() {

            @Override
            public Contact doInSqlite(SQLiteDatabase database) {
                String sql = "select * from contact_recycled where _id=?";
                // Cleared first so a previous call's result is never returned for an id that has
                // no row.
                contact = null;
                CursorTemplate.each(sqliteTemplate.query(sql, new String[]{"" + id}), new Closure<Cursor>() {

                    @Override
                    public boolean execute(Cursor cursor) {
                        // A fresh Contact per row; the field is cleared before the query, so with
                        // no matching row it stays null.
                        contact = new Contact();

                        String phone = CursorUtils.getString(cursor, "phone");

                        if (!TextUtils.isEmpty(phone)) {
                            List<Phone> phones = gson.fromJson(phone, new TypeToken<List<Phone>>() {
                            }.getType());
                            contact.getPhones().addAll(phones);
                        }

                        String email = CursorUtils.getString(cursor, "email");

                        if (!TextUtils.isEmpty(email)) {
                            List<Email> emails = gson.fromJson(email, new TypeToken<List<Email>>() {
                            }.getType());
                            contact.getEmails().addAll(emails);
                        }

                        String name = CursorUtils.getString(cursor, "name");

                        if (!TextUtils.isEmpty(name)) {
                            contact.setName(gson.fromJson(name, Name.class));

                            if (contact.getName() == null) {
                                contact.setName(new Name());
                            }
                        }

                        String bloodType = CursorUtils.getString(cursor, "blood_type");

                        if (!TextUtils.isEmpty(bloodType)) {
                            contact.setBloodType(Contact.BloodType.valueof(bloodType));
                        }

                        String employed = CursorUtils.getString(cursor, "employed");

                        if (!TextUtils.isEmpty(employed)) {
                            Employed employed1 = gson.fromJson(employed, Employed.class);

                            if (contact.getEmployeds() == null) {
                                contact.setEmployeds(new ArrayList<Employed>());
                            }

                            contact.getEmployeds().add(employed1);
                        }

                        String instantMessages = CursorUtils.getString(cursor, "instantmessage");

                        if (!TextUtils.isEmpty(instantMessages)) {
                            List<InstantMessage> instantMessages1 = gson.fromJson(instantMessages, new TypeToken<List<InstantMessage>>() {
                            }.getType());

                            if (contact.getInstantMessages() == null) {
                                contact.setInstantMessages(new ArrayList<InstantMessage>());
                            }

                            contact.getInstantMessages().addAll(instantMessages1);
                        }

                        String websites = CursorUtils.getString(cursor, "website");

                        if (!TextUtils.isEmpty(websites)) {
                            List<Website> websites1 = gson.fromJson(websites, new TypeToken<List<Website>>() {
                            }.getType());

                            if (contact.getWebsites() == null) {
                                contact.setWebsites(new ArrayList<Website>());
                            }

                            contact.getWebsites().addAll(websites1);
                        }

                        String addresses = CursorUtils.getString(cursor, "address");

                        if (!TextUtils.isEmpty(addresses)) {
                            List<Address> addresses1 = gson.fromJson(addresses, new TypeToken<List<Address>>() {
                            }.getType());

                            if (contact.getAddresses() == null) {
                                contact.setAddresses(new ArrayList<Address>());
                            }

                            contact.getAddresses().addAll(addresses1);
                        }

                        String note = CursorUtils.getString(cursor, "note");

                        if (!TextUtils.isEmpty(note)) {
                            contact.setNote(note);
                        }

                        String birthday = CursorUtils.getString(cursor, "birthday");

                        if (!TextUtils.isEmpty(birthday)) {
                            contact.setBirthday(birthday);
                        }

                        return true;
                    }
                });
                // If several rows were visited, each replaced the field and the one built last is
                // returned.
                return contact;
            }
        });
    }

    /**
     * Builds search entries rather than full contacts: only _id and name are read, and the first
     * character of the display name picks the entry's group.
     */
    @Override
    public List<SearchContact> getAllSearchContactRecycledList() {
        searchContactList.clear();
        return sqliteTemplate.execute(new SqliteCallback<List<SearchContact>>() {

            @Override
            public List<SearchContact> doInSqlite(SQLiteDatabase database) {
                String sql = "select * from contact_recycled";
                CursorTemplate.each(sqliteTemplate.query(sql, null), new Closure<Cursor>() {

                    @Override
                    public boolean execute(Cursor cursor) {
                        SearchContact contact = new SearchContact();

                        // The raw id is the only column copied besides the name.
                        contact.setRawContactId(CursorUtils.getLong(cursor, "_id"));

                        String name = CursorUtils.getString(cursor, "name");

                        if (!TextUtils.isEmpty(name)) {
                            // Only the display name of the stored Name is kept.
                            contact.setName(gson.fromJson(name, Name.class).getDisplayName());
                        }

                        // An empty or missing name goes to the "#" group.
                        if (TextUtils.isEmpty(contact.getName())) {
                            contact.setFirstName("#");
                        } else {
                            // The first character is lowercased, so "Bob" gives "b"; a Chinese
                            // character such as the first of "张三" is unchanged by lowercasing.
                            contact.setFirstName(String.valueOf(contact.getName().toCharArray()[0]).toLowerCase());
                        }

                        char ch = contact.getFirstName().charAt(0);

                        // Only a digit, a lowercase ASCII letter or a character that
                        // CharsUtils.isChinese accepts keeps its own group; anything else, such as
                        // "(" from a name like "(Bob)", falls into "#". A "#" set earlier stays
                        // "#", because '#' is below '0'.
                        if ((!CharsUtils.isChinese(ch)) && ((ch < '0') || (ch > '9')) && ((ch > 'z') || (ch < 'a'))) {
                            contact.setFirstName("#");
                        }

                        // A favorite overrides whichever group was chosen, with the "!" marker.
                        if (contact.isFavorite()) {
                            contact.setFirstName("!");
                        }

                        // The group character is converted to its pinyin initial before the
                        // contact is split into pinyin terms.
                        contact.setFirstPinyinCharacter(pinyinManager.getFirstNamePinYin(contact.getFirstName()));

                        //转换为分词联系人
                        SearchContact searchContact = pinyinManager.generateContactPinyin(contact);
                        // The value returned by generateContactPinyin is what gets stored, not the
                        // local contact built above.
                        searchContactList.add(searchContact);
                        return true;
                    }
                });
                // As with the full list, the shared field itself is returned.
                return searchContactList;
            }
        });
    }
}
