/*
 * Fills a Contact from one row of an Android contacts data cursor. The row's mimetype column, read
 * once in the constructor, decides which populate method copies the row's data columns into the
 * contact. buildAll runs every populate method, and each one acts only when the mimetype matches
 * its own, so one call applies one row. Because the cursor and mimetype are fixed at construction,
 * applying several rows to the same contact takes one builder per row. The public build methods
 * turn an integer type code and a custom label into a typed value whose Category holds either the
 * type's description or a label.
 */
package com.evlevio.pim.core.builder;

import android.database.Cursor;

import com.evlevio.pim.core.CoreManagerFactory;
import com.evlevio.pim.core.manager.GroupManager;
import com.evlevio.pim.core.manager.PhotoDataManager;
import com.evlevio.pim.foundation.lang.model.PhotoData;
import com.evlevio.pim.foundation.lang.model.contact.Address;
import com.evlevio.pim.foundation.lang.model.contact.Category;
import com.evlevio.pim.foundation.lang.model.contact.Contact;
import com.evlevio.pim.foundation.lang.model.contact.Email;
import com.evlevio.pim.foundation.lang.model.contact.Employed;
import com.evlevio.pim.foundation.lang.model.contact.Event;
import com.evlevio.pim.foundation.lang.model.contact.Group;
import com.evlevio.pim.foundation.lang.model.contact.InstantMessage;
import com.evlevio.pim.foundation.lang.model.contact.Name;
import com.evlevio.pim.foundation.lang.model.contact.Phone;
import com.evlevio.pim.foundation.lang.model.contact.Website;
import com.evlevio.pim.foundation.lang.sqlite.CursorUtils;
import com.evlevio.pim.foundation.lang.utils.ArrayUtils;
import com.evlevio.pim.foundation.lang.utils.StringUtils;

import java.util.Map;

public class ContactSummaryBuilder {

    private GroupManager groupManager = CoreManagerFactory.getInstance().getGroupManager();

    /**
     * Fetched from the factory singleton when the builder is created; populatePhoto asks it
     * whether photo records need updating and saves them through it.
     */
    private PhotoDataManager photoDataManager = CoreManagerFactory.getInstance().getPhotoDataManager();

    private Contact contact;
    private Cursor cursor;
    private String mimeType;
    /**
     * Lookup from group id to Group used by populateGroup; the code here only reads from it.
     */
    private Map<Long, Group> groupMaps;

    /**
     * The cursor must already be on the row to apply. Its mimetype is captured here, so moving the
     * cursor afterwards changes which data columns are read but not which populate method runs.
     */
    public ContactSummaryBuilder(Contact contact, Cursor cursor,Map<Long, Group> groupMaps) {
        this.contact = contact;
        this.cursor = cursor;
        this.groupMaps = groupMaps;
        this.mimeType = CursorUtils.getString(cursor, "mimetype");
    }

    /**
     * The order of the populate calls has no effect on the result, since each mimetype string is
     * checked by only one method and at most one of them matches a given row.
     */
    public void buildAll() {
        populateName(this.contact, this.mimeType, this.cursor);
        populateAccount(this.contact, this.mimeType, this.cursor);
        populatePhone(this.contact, this.mimeType, this.cursor);
        populatePhoto(this.contact, this.mimeType, this.cursor);
        populateGroup(this.mimeType, this.cursor);
        populateGender(this.mimeType, this.cursor);
        populateBloodType(this.mimeType, this.cursor);
        populateConstellation(this.mimeType, this.cursor);
        populateEvent(this.mimeType, this.cursor);
        populateNote(this.mimeType, this.cursor);
        populateEmail(this.mimeType, this.cursor);
        populateAddress(this.mimeType, this.cursor);
        populateInstantMessage(this.mimeType, this.cursor);
        populateWebsite(this.mimeType, this.cursor);
        populateEmployed(this.mimeType, this.cursor);

        // This runs on every call whatever the mimetype, resetting the phones from getPhonesLaw
        // after any phone this row added.
        this.contact.setPhones(this.contact.getPhonesLaw());

    }

    private void populateAccount(Contact contact, String mimeType, Cursor cursor) {
        // not implemented
    }

    /**
     * Blank data1 sets UNKNOWN explicitly, so a later gender row with blank text replaces an
     * earlier value.
     */
    private void populateGender(String mimeType, Cursor cursor) {
        if ("vnd.android.cursor.item/vnd.contact.gender".equals(mimeType)) {
            String gender = CursorUtils.getString(cursor, "data1");
            if (StringUtils.isNotBlank(gender)) {
                // Text that is not an exact Gender constant name leaves the gender unset; only
                // blank text maps to UNKNOWN.
                try {
                    contact.setGender(Contact.Gender.valueOf(gender));
                } catch (IllegalArgumentException e) {
                }
            } else {
                contact.setGender(Contact.Gender.UNKNOWN);
            }
        }
    }

    private void populateBloodType(String mimeType, Cursor cursor) {
        if ("vnd.android.cursor.item/vnd.contact.blood_type".equals(mimeType)) {
            String bloodType = CursorUtils.getString(cursor, "data1");
            if (StringUtils.isNotBlank(bloodType)) {
                // Same rule as gender: non-blank text that does not exactly match a BloodType
                // constant name leaves the blood type unset.
                try {
                    contact.setBloodType(Contact.BloodType.valueOf(bloodType));
                } catch (IllegalArgumentException e) {
                }
            } else {
                contact.setBloodType(Contact.BloodType.UNKNOWN);
            }
        }
    }

    /**
     * Unlike gender and blood type, the text is matched by description through valueByDesc, and
     * whatever it returns is stored without any exception handling here.
     */
    private void populateConstellation(String mimeType, Cursor cursor) {
        if ("vnd.android.cursor.item/vnd.contact.constellation".equals(mimeType)) {
            String constellation = CursorUtils.getString(cursor, "data1");
            if (StringUtils.isNotBlank(constellation)) {
                Contact.Constellation cs = Contact.Constellation.valueByDesc(constellation);
                contact.setConstellation(cs);
            } else {
                contact.setConstellation(Contact.Constellation.UNKNOWN);
            }
        }
    }

    private void populateGroup(String mimeType, Cursor cursor) {

        if (StringUtils.equals(mimeType, "vnd.android.cursor.item/group_membership")) {
            Long groupId = CursorUtils.getLong(cursor, "data1");
            String groupName = "";
            Group group = this.groupMaps.get(groupId);
            if (group != null) {
                groupName = group.getName();
            }
            // The first group is stored only when its name is non-blank, so an id missing from
            // groupMaps gives an empty name and is dropped.
            if (contact.getGroupNames() == null || contact.getGroupNames().length == 0) {
                if (StringUtils.isNotBlank(groupName)) {
                    contact.setGroupNames(new String[] { groupName });
                    contact.setGroupIds(new Long[] { groupId });
                }
            } else if (!ArrayUtils.contains(contact.getGroupNames(), groupName)) {
                contact.setGroupNames(ArrayUtils.add(contact.getGroupNames(), groupName));
                contact.setGroupIds(ArrayUtils.add(contact.getGroupIds(), groupId));
            }
        }
    }

    private void populateEvent(String mimeType, Cursor cursor) {
        if ("vnd.android.cursor.item/contact_event".equals(mimeType)) {
            int eventType = CursorUtils.getInt(cursor, "data2");
            String eventCustomLabel = CursorUtils.getString(cursor, "data3");
            String eventValue = CursorUtils.getString(cursor, "data1");
            // type 3 is the birthday event
            if (CursorUtils.getInt(cursor, "data2") == 3) {
                // Each type 3 row overwrites the birthday, so the last such row applied wins, and
                // it is added as an event even when its value is blank.
                contact.setBirthday(eventValue);
                contact.addEvent(buildEvent(eventType, eventCustomLabel, eventValue));
            } else if (StringUtils.isNotBlank(eventValue)) {
                contact.addEvent(buildEvent(eventType, eventCustomLabel, eventValue));
            }
        }
    }

    private void populateNote(String mimeType, Cursor cursor) {
        if ("vnd.android.cursor.item/note".equals(mimeType)) {
            String note = CursorUtils.getString(cursor, "data1");
            // Each note row replaces the previous note, even with null or blank text.
            contact.setNote(note);
        }
    }

    private void populateEmployed(String mimeType, Cursor cursor) {
        if ("vnd.android.cursor.item/organization".equals(mimeType)) {
            int employedType = CursorUtils.getInt(cursor, "data2");
            String employedCustomLabel = CursorUtils.getString(cursor, "data3");
            String company = CursorUtils.getString(cursor, "data1");
            String title = CursorUtils.getString(cursor, "data4");
            String department = CursorUtils.getString(cursor, "data5");
            // Arguments follow buildEmployed's order (company, department, title) rather than the
            // data1, data4, data5 column order, so data5 goes in as department and data4 as title.
            contact.addEmployed(buildEmployed(employedType, employedCustomLabel, company, department, title));
        }
    }

    private void populateWebsite(String mimeType, Cursor cursor) {
        if ("vnd.android.cursor.item/website".equals(mimeType)) {
            int websiteType = CursorUtils.getInt(cursor, "data2");
            String websiteCustomLabel = CursorUtils.getString(cursor, "data3");
            String url = CursorUtils.getString(cursor, "data1");
            contact.addWebsite(buildWebsite(websiteType, websiteCustomLabel, url));
        }
    }

    private void populateInstantMessage(String mimeType, Cursor cursor) {
        if ("vnd.android.cursor.item/im".equals(mimeType)) {
            // The type code comes from data5 here, not from data2 as in the other populate
            // methods, while the custom label still comes from data3.
            int imType = CursorUtils.getInt(cursor, "data5");
            String imCustomLabel = CursorUtils.getString(cursor, "data3");
            String signal = CursorUtils.getString(cursor, "data1");

            contact.addInstantMessage(buildInstantMessage(imType, imCustomLabel, signal));
        }
    }

    private void populateAddress(String mimeType, Cursor cursor) {
        if ("vnd.android.cursor.item/postal-address_v2".equals(mimeType)) {
            int addressType = CursorUtils.getInt(cursor, "data2");
            String addressCustomLabel = CursorUtils.getString(cursor, "data3");
            String street = CursorUtils.getString(cursor, "data4");
            String postcode = CursorUtils.getString(cursor, "data9");

            // Only the street (data4) and the postcode (data9) are copied from the address row.
            contact.addAddress(buildAddress(addressType, addressCustomLabel, postcode, street));
        }
    }

    private void populateEmail(String mimeType, Cursor cursor) {
        if ("vnd.android.cursor.item/email_v2".equals(mimeType)) {
            int mailType = CursorUtils.getInt(cursor, "data2");
            String mailCustomLabel = CursorUtils.getString(cursor, "data3");
            String address = CursorUtils.getString(cursor, "data1");

            contact.addEmail(buildEmail(mailType, mailCustomLabel, address));
        }
    }

    private void populatePhoto(Contact contact, String mimeType, Cursor cursor) {
        if ("vnd.android.cursor.item/photo".equals(mimeType)) {
            // The photo id is stored on every photo row, before and apart from the save check
            // below.
            contact.setPhotoId(CursorUtils.getInt(cursor, "photo_id"));

            // A PhotoData record linking the raw contact id and the contact id is saved only when
            // the manager reports that an update is needed, the photo id is positive and the
            // contact id is set. For example, photo_id 0 stores the id but saves nothing.
            if (this.photoDataManager.isNeedUpdate()) {
                if ((contact.getPhotoId() > 0) && contact.getContactId() != null) {
                    PhotoData photoData = new PhotoData();
                    photoData.setRawcontactid(contact.getRawContactId());
                    photoData.setContactid(contact.getContactId());
                    this.photoDataManager.savePhotoData(photoData);
                }
            }
        }
    }

    private void populatePhone(Contact contact, String mimeType, Cursor cursor) {

        if ("vnd.android.cursor.item/phone_v2".equals(mimeType)) {
            int phoneType = CursorUtils.getInt(cursor, "data2");
            String phoneCustomLabel = CursorUtils.getString(cursor, "data3");
            // The category comes from the type code and Phone.Type.valueof directly, not through
            // buildPhone.
            String phoneTypeDesc = Phone.Type.valueof(phoneType);
            String number = CursorUtils.getString(cursor, "data1");

            Phone phone = new Phone();
            phone.setNumber(number);
            phone.setCategory(new Category(phoneType, phoneTypeDesc));
            contact.addPhone(phone);
        }
    }

    private void populateName(Contact contact, String mimeType, Cursor cursor) {
        if ("vnd.android.cursor.item/name".equals(mimeType)) {
            String displayName = CursorUtils.getString(cursor, "data1");
            String givenName = CursorUtils.getString(cursor, "data2");
            String familyName = CursorUtils.getString(cursor, "data3");

            // An empty Name is created on first use so that name and nickname rows can be applied
            // in either order.
            if (contact.getName() == null) {
                contact.setName(new Name(""));
            }
            // Every structured-name row overwrites all three parts, so the last one applied wins.
            contact.getName().setDisplayName(displayName);
            contact.getName().setGivenName(givenName);
            contact.getName().setFamilyName(familyName);
        } else if (StringUtils.equals("vnd.android.cursor.item/nickname", mimeType)) {
            String nickName = CursorUtils.getString(cursor, "data1");
            if (contact.getName() == null) {
                contact.setName(new Name(""));
            }
            // Only the first non-empty nickname is kept, and later nickname rows are ignored once
            // one is set.
            if (StringUtils.isEmpty(contact.getName().getNickName())) {
                contact.getName().setNickName(nickName);
            }
        }
    }

    /**
     * This scans Phone.Type for a matching code and uses its description. Unlike the other
     * builders, a matched code never uses customeLabel, so the label or, when it is blank, the
     * fixed default applies only to codes that match no type.
     */
    public Phone buildPhone(int typeValue, String customeLabel, String number) {
        Phone.Type[] types = Phone.Type.values();
        for (Phone.Type type : types) {
            if (type.getValue() == typeValue) {
                return new Phone(new Category(typeValue, type.getDesc()), number);
            }
        }
        if (StringUtils.isBlank(customeLabel)) {
            customeLabel = "其他电话";
        }

        return new Phone(new Category(typeValue, customeLabel), number);
    }

    /**
     * Same shape as buildPhone: a matched code always takes the type's description. An unmatched
     * code takes customeLabel, or the fixed default when that is blank; for example, code 99 with
     * label "" gets the default.
     */
    public Email buildEmail(int typeValue, String customeLabel, String address) {
        Email.Type[] types = Email.Type.values();
        for (Email.Type type : types) {
            if (type.getValue() == typeValue) {
                return new Email(new Category(typeValue, type.getDesc()), address);
            }
        }
        if (StringUtils.isBlank(customeLabel)) {
            customeLabel = "其他邮箱";
        }

        return new Email(new Category(typeValue, customeLabel), address);
    }

    public InstantMessage buildInstantMessage(int typeValue, String customeLabel, String signal) {
        InstantMessage.Type[] types = InstantMessage.Type.values();
        for (InstantMessage.Type type : types) {
            if (type.getValue() == typeValue) {
                if (type != InstantMessage.Type.CUSTOM) {
                    return new InstantMessage(new Category(typeValue, type.getDesc()), signal);
                }

                // A code matching CUSTOM takes customeLabel as given, even when it is blank,
                // because the default label is applied only to codes that match no type.
                return new InstantMessage(new Category(typeValue, customeLabel), signal);
            }
        }
        if (StringUtils.isBlank(customeLabel)) {
            customeLabel = "其他通讯";
        }

        return new InstantMessage(new Category(typeValue, customeLabel), signal);
    }

    /**
     * Follows buildInstantMessage: a CUSTOM match keeps customeLabel unchanged, other matches use
     * the type description, and unmatched codes get customeLabel or, when it is blank, the default
     * address label.
     */
    public Address buildAddress(int typeValue, String customeLabel, String postcode, String street) {
        Address.Type[] types = Address.Type.values();
        for (Address.Type type : types) {
            if (type.getValue() == typeValue) {
                if (type != Address.Type.CUSTOM) {
                    return new Address(new Category(typeValue, type.getDesc()), postcode, street);
                }

                return new Address(new Category(typeValue, customeLabel), postcode, street);
            }
        }
        if (StringUtils.isBlank(customeLabel)) {
            customeLabel = "其他地址";
        }
        return new Address(new Category(typeValue, customeLabel), postcode, street);
    }

    /**
     * Same rules as buildAddress, with the fixed default website label used for blank labels on
     * unmatched codes.
     */
    public Website buildWebsite(int typeValue, String customeLabel, String url) {
        Website.Type[] types = Website.Type.values();
        for (Website.Type type : types) {
            if (type.getValue() == typeValue) {

                if (type != Website.Type.CUSTOM) {
                    return new Website(new Category(typeValue, type.getDesc()), url);
                }

                return new Website(new Category(typeValue, customeLabel), url);
            }
        }
        if (StringUtils.isBlank(customeLabel)) {
            customeLabel = "其他主页";
        }

        return new Website(new Category(typeValue, customeLabel), url);
    }

    /**
     * Same rules as buildAddress, with company, department and title passed through unchanged in
     * that order.
     */
    public Employed buildEmployed(int typeValue, String customeLabel, String company, String department, String title) {

        Employed.Type[] types = Employed.Type.values();
        for (Employed.Type type : types) {
            if (type.getValue() == typeValue) {

                if (type != Employed.Type.CUSTOM) {
                    return new Employed(new Category(typeValue, type.getDesc()), company, department, title);
                }

                return new Employed(new Category(typeValue, customeLabel), company, department, title);
            }
        }

        if (StringUtils.isBlank(customeLabel)) {
            customeLabel = "其他组织";
        }
        return new Employed(new Category(typeValue, customeLabel), company, department, title);
    }

    /**
     * Same rules as buildAddress; the date text is stored as given, without parsing, so a blank
     * date from a type 3 row passes through.
     */
    public Event buildEvent(int typeValue, String customeLabel, String dateStr) {
        Event.Type[] types = Event.Type.values();
        for (Event.Type type : types) {
            if (type.getValue() == typeValue) {

                if (type != Event.Type.CUSTOM) {
                    return new Event(new Category(typeValue, type.getDesc()), dateStr);
                }

                return new Event(new Category(typeValue, customeLabel), dateStr);
            }
        }

        if (StringUtils.isBlank(customeLabel)) {
            customeLabel = "其他事件";
        }
        return new Event(new Category(typeValue, customeLabel), dateStr);
    }

}
