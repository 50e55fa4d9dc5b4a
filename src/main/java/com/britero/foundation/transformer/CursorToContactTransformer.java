/*
 * Builds Contact objects from rows of the Android contacts provider. transform(Cursor) reads one
 * raw-contact row, queries every data row of that raw contact, and passes each row to a
 * ContactSummaryBuilder. The builder dispatches on the row's MIME type to the populate methods.
 * transform(Cursor, Cursor) does the same from a data cursor the caller supplies, keeping only the
 * rows for this raw contact. populateMinimize and populateSyncItem run narrower queries that fill
 * only phones and photo, or phones and name. Values the model has no room for, such as extra
 * phones, emails, nicknames or organizations, other website, IM or event types, are appended to
 * the contact's notes.
 */
package com.britero.foundation.transformer;

import android.content.ContentResolver;
import android.database.Cursor;
import android.media.RingtoneManager;
import android.net.Uri;
import android.provider.ContactsContract;

import com.britero.foundation.injection.Dependency;
import com.britero.foundation.share.contact.model.Address;
import com.britero.foundation.share.contact.model.Category;
import com.britero.foundation.share.contact.model.Contact;
import com.britero.foundation.share.contact.model.Email;
import com.britero.foundation.share.contact.model.Employed;
import com.britero.foundation.share.contact.model.InstantMessage;
import com.britero.foundation.share.contact.model.Name;
import com.britero.foundation.share.contact.model.Phone;
import com.britero.foundation.share.contact.model.Ring;
import com.britero.foundation.share.contact.model.Website;
import com.britero.foundation.sqlite.CursorTemplate;
import com.britero.foundation.sqlite.CursorUtils;
import com.britero.foundation.utils.DefinitionUtils;
import com.britero.synclib.manager.BaseManager;
import com.britero.synclib.proto.manager.SyncAddressBookManager;
import com.galdador.foundation.apache.lang.ArrayUtils;
import com.galdador.foundation.apache.lang.StringUtils;
import com.galdador.foundation.lang.Closure;
import com.galdador.foundation.lang.Transformer;

/**
 * 将系统联系人数据游标转换为联系人对象
 */
public class CursorToContactTransformer extends BaseManager implements Transformer<Cursor, Contact> {

    /**
     * Injected manager; populateGroup uses it to turn a group row id into a group name.
     */
    @Dependency
    protected SyncAddressBookManager syncAddressBookManager;

    public void populateMinimize(final Contact contact) {
        Uri uri = ContactsContract.Data.CONTENT_URI;
        ContentResolver cr = contentResolver;
        // Reads only the phone and photo rows for the contact's raw contact id, so the contact
        // gets phone numbers and a photo id but no name or other fields. The raw contact id must
        // be set on the contact before this call.
        Cursor c = cr.query(uri,
                new String[]{ContactsContract.CommonDataKinds.Phone.MIMETYPE, ContactsContract.Data.DATA1, ContactsContract.Data.DATA2,
                        ContactsContract.Data.DATA3, ContactsContract.Contacts.PHOTO_ID},
                "(mimetype=? OR mimetype=?) AND raw_contact_id=?",
                new String[]{ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE, ContactsContract.CommonDataKinds.Photo.CONTENT_ITEM_TYPE, String.valueOf(contact.getRawContactId())},
                null);
        CursorTemplate.each(c, new Closure<Cursor>() {
            @Override
            public void execute(Cursor c) {
                String mimeType = CursorUtils.getString(c, ContactsContract.CommonDataKinds.Phone.MIMETYPE);
                // Photo rows set the photo id directly. Phone rows go through populatePhone, so
                // its cap on the number of phones applies.
                if (StringUtils.equals(mimeType, ContactsContract.CommonDataKinds.Photo.CONTENT_ITEM_TYPE)) {
                    int photoId = CursorUtils.getInt(c, ContactsContract.Contacts.PHOTO_ID);
                    contact.setPhotoId(photoId);
                } else if (StringUtils.equals(mimeType, ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE)) {
                    populatePhone(contact, mimeType, c);
                }
            }
        });
    }

    /**
     * Fills only phones and the structured name. contactId is matched against RAW_CONTACT_ID, so
     * the value passed must be a raw contact id.
     */
    public void populateSyncItem(final Long contactId, final Contact contact) {
        Uri uri = ContactsContract.Data.CONTENT_URI;
        ContentResolver cr = contentResolver;
        String selection = "(" +
                ContactsContract.CommonDataKinds.Phone.MIMETYPE + "=? OR " +
                ContactsContract.CommonDataKinds.Phone.MIMETYPE + "=?) AND " +
                ContactsContract.CommonDataKinds.Phone.RAW_CONTACT_ID + "=?";

        // The null projection returns all columns; populatePhone and populateName read phone and
        // name columns from it by name.
        Cursor c = cr.query(uri,
                null,
                selection,
                new String[]{ContactsContract.CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE,
                        ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE,
                        String.valueOf(contactId)},
                null);
        CursorTemplate.each(c, new Closure<Cursor>() {
            @Override
            public void execute(Cursor c) {
                String mimeType = CursorUtils.getString(c, ContactsContract.CommonDataKinds.Phone.MIMETYPE);
                populatePhone(contact, mimeType, c);
                // Once a name exists, later structured-name rows are skipped, so the first row
                // wins. In the full transform, later rows overwrite the name instead. A contact
                // passed in that already has a name keeps it.
                if (contact.getName() == null) {
                    populateName(contact, mimeType, c);
                }
            }
        });
    }


    /**
     * Takes a data cursor that may hold rows for many raw contacts and keeps only the rows whose
     * RAW_CONTACT_ID equals this row's _ID. The contact id is set to the raw contact id instead of
     * being read from CONTACT_ID. Account and ringtone are not read here.
     */
    public Contact transform(final Cursor c, Cursor dataCursor) {
        final Contact contact = new Contact();
        final long rawContactId = CursorUtils.getLong(c, ContactsContract.RawContacts._ID);
        contact.setRawContactId(rawContactId);
        contact.setContactId(rawContactId);
        contact.setFavorite(CursorUtils.getInt(c, ContactsContract.RawContacts.STARRED) > 0);
        contact.setVersion(CursorUtils.getInt(c, ContactsContract.RawContacts.VERSION));
        CursorTemplate.each(dataCursor, new Closure<Cursor>() {
            @Override
            public void execute(Cursor cursor) {
                long rawId = CursorUtils.getLong(cursor, ContactsContract.Data.RAW_CONTACT_ID);
                // Rows belonging to other raw contacts are ignored. Each matching row gets its own
                // ContactSummaryBuilder.
                if (rawId == rawContactId) {
                    new ContactSummaryBuilder(contact, cursor).buildAll();
                }
            }
        }, false);
        return contact;
    }

    @Override
    public Contact transform(Cursor c) {
        final Contact contact = new Contact();
        final long rawContactId = CursorUtils.getLong(c, ContactsContract.RawContacts._ID);
        contact.setRawContactId(rawContactId);
        contact.setContactId(CursorUtils.getLong(c, ContactsContract.RawContacts.CONTACT_ID));
        // Account name and type stay null when the column is absent or NULL, because the
        // null-returning getter is used here.
        contact.setAccountName(CursorUtils.getStringAllowNullReturn(c, ContactsContract.Groups.ACCOUNT_NAME));
        contact.setAccountType(CursorUtils.getStringAllowNullReturn(c, ContactsContract.Groups.ACCOUNT_TYPE));
        contact.setFavorite(CursorUtils.getInt(c, ContactsContract.RawContacts.STARRED) > 0);
        Uri uri;
        String ring = CursorUtils.getString(c, ContactsContract.RawContacts.CUSTOM_RINGTONE);
        // A ringtone is set only when the stored URI is non-blank and resolves to a ringtone. The
        // Ring keeps the URI string together with the ringtone's display title.
        if (StringUtils.isNotBlank(ring) && RingtoneManager.getRingtone(context, Uri.parse(ring)) != null) {
            if (context != null) {
                String title = RingtoneManager.getRingtone(context, Uri.parse(ring)).getTitle(context);
                contact.setRing(new Ring(title, ring));
            }
        }
        contact.setVersion(CursorUtils.getInt(c, ContactsContract.RawContacts.VERSION));

        uri = ContactsContract.Data.CONTENT_URI;
        ContentResolver cr = contentResolver;
        // With no projection and no sort order, every column of every data row comes back in
        // provider order. That order decides which phones and emails pass the caps and which end
        // up in notes.
        final Cursor dataCursor = cr.query(uri,
                null,
                ContactsContract.Data.RAW_CONTACT_ID + "=?",
                new String[]{String.valueOf(rawContactId)}, null);
        CursorTemplate.each(dataCursor, new Closure<Cursor>() {
            @Override
            public void execute(Cursor cursor) {
                new ContactSummaryBuilder(contact, cursor).buildAll();
            }
        });
        return contact;
    }

    private void populateAccount(Contact contact, String mimeType, Cursor c) {
    }

    /**
     * Only photo rows set the photo id; all other rows leave it unchanged.
     */
    private void populatePhoto(Contact contact, String mimeType, Cursor c) {
        if (ContactsContract.CommonDataKinds.Photo.CONTENT_ITEM_TYPE.equals(mimeType)) {
            contact.setPhotoId(CursorUtils.getInt(c, ContactsContract.Contacts.PHOTO_ID));
        }
    }

    /**
     * The label is already trimmed here, and a blank label becomes "" rather than null.
     */
    private void populatePhone(Contact contact, String mimeType, Cursor c) {
        if (ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE.equals(mimeType)) {
            int type = CursorUtils.getInt(c, ContactsContract.CommonDataKinds.Phone.TYPE);
            String label = CursorUtils.getString(c, ContactsContract.CommonDataKinds.Phone.LABEL);
            String number = CursorUtils.getString(c, ContactsContract.CommonDataKinds.Phone.NUMBER);
            // The cap is the number of phone categories DefinitionUtils defines. With 4
            // categories, the fifth number is stored as the note "电话:" plus the number rather than
            // as a Phone. A number whose label equals the literal string checked here is still
            // added as a phone past the cap.
            if (contact.getPhones().size() >= DefinitionUtils.findCategoriesByType(DefinitionUtils.Type.PHONE).size()
                    && !StringUtils.equals(label, "好友圈电话")) {
                contact.addNote("电话:" + number);
            } else {
                contact.addPhone(new Phone(new Category(type, label), number));
            }
        }
    }

    private void populateName(Contact contact, String mimeType, Cursor c) {
        // Each structured-name row overwrites the display, given and family names, so the last
        // such row processed wins. A Name built from an empty string is created first if none
        // exists.
        if (ContactsContract.CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE.equals(mimeType)) {
            String displayName = CursorUtils.getString(c, ContactsContract.CommonDataKinds.StructuredName.DISPLAY_NAME);
            String giveName = CursorUtils.getString(c, ContactsContract.CommonDataKinds.StructuredName.GIVEN_NAME);
            String familyName = CursorUtils.getString(c, ContactsContract.CommonDataKinds.StructuredName.FAMILY_NAME);
            if (contact.getName() == null) {
                contact.setName(new Name(""));
            }
            contact.getName().setDisplayName(displayName);
            contact.getName().setGivenName(giveName);
            contact.getName().setFamilyName(familyName);
        } else if(StringUtils.equals(ContactsContract.CommonDataKinds.Nickname.CONTENT_ITEM_TYPE,mimeType)) {
            String nickName = CursorUtils.getString(c, ContactsContract.CommonDataKinds.Nickname.NAME);
            if (contact.getName() == null) {
                contact.setName(new Name(""));
            }
            // The first nickname fills the name's nickname field. Each later nickname is kept only
            // as a "昵称:" note.
            if (StringUtils.isEmpty(contact.getName().getNickName())) {
                contact.getName().setNickName(nickName);
            } else {
                contact.addNote("昵称:" + nickName);
            }
        }
    }

 

    /**
     * One builder is created per data row. The constructor reads the row's MIME type once, and
     * buildAll offers the row to every populate method; each method acts only on its own MIME
     * type.
     */
    private class ContactSummaryBuilder {
        private Contact contact;
        private Cursor c;
        private String mimeType;

        private ContactSummaryBuilder(Contact contact, Cursor cursor) {
            this.contact = contact;
            this.c = cursor;
            this.mimeType = CursorUtils.getString(c, ContactsContract.CommonDataKinds.Phone.MIMETYPE);
        }

        /**
         * Each populate method tests a different MIME type, so for any one row at most one method
         * changes the contact. The order of calls here therefore does not change the result; only
         * the order of the rows does.
         */
        public void buildAll() {
            populateName(contact, mimeType, c);
            populateAccount(contact, mimeType, c);
            populatePhone(contact, mimeType, c);
            populatePhoto(contact, mimeType, c);
            populateServerId(mimeType, c);
            populateGroup(mimeType, c);
            populateGender(mimeType, c);
            populateBloodType(mimeType, c);
            populateConstellation(mimeType, c);
            populateEvent(mimeType, c);
            populateNote(mimeType, c);
            populateEmail(mimeType, c);
            populateAddress(mimeType, c);
            populateInstantMessage(mimeType, c);
            populateWebsite(mimeType, c);
            populateEmployed(mimeType, c);
        }


        private void populateServerId(String mimeType, Cursor c) {
            if (StringUtils.equals(mimeType, "vnd.android.cursor.item/vnd.contact.sync.server_id")) {
                // DATA1 of the custom server-id row becomes the contact id. getString has already
                // trimmed it and turned null into "".
                String serverId = CursorUtils.getString(c, ContactsContract.Data.DATA1);
                contact.setId(StringUtils.trimToEmpty(serverId));
            }
        }

        private void populateGroup(String mimeType, Cursor c) {
            if (StringUtils.equals(mimeType, ContactsContract.CommonDataKinds.GroupMembership.CONTENT_ITEM_TYPE)) {
                // A missing group-row-id column reads as 0, which is then looked up like any other
                // id.
                Long groupId = CursorUtils.getLong(c, ContactsContract.CommonDataKinds.GroupMembership.GROUP_ROW_ID);
                String groupName = syncAddressBookManager.findGroupNameById(groupId);
                String[] exists = contact.getGroupNames();
                // For the first group, a blank name leaves both arrays untouched. Later groups are
                // deduplicated by name, not by id. Name and id are appended together so the two
                // arrays keep matching indexes.
                if (exists == null || exists.length == 0) {
                    if (StringUtils.isNotBlank(groupName)) {
                        contact.setGroupNames(new String[]{groupName});
                        contact.setGroupIds(new Long[]{groupId});
                    }
                } else if (!ArrayUtils.contains(contact.getGroupNames(), groupName)) {
                    contact.setGroupNames((String[]) ArrayUtils.add(contact.getGroupNames(), groupName));
                    contact.setGroupIds((Long[]) ArrayUtils.add(contact.getGroupIds(), groupId));
                }
            }
        }

        private void populateEvent(String mimeType, Cursor c) {
            if (ContactsContract.CommonDataKinds.Event.CONTENT_ITEM_TYPE.equals(mimeType)) {
                String data = CursorUtils.getString(c, ContactsContract.CommonDataKinds.Event.START_DATE);
                // A birthday event replaces the birthday, even when its date is empty. Other event
                // types become "纪念日:" notes, but only when the date is non-blank.
                if (CursorUtils.getInt(c, ContactsContract.CommonDataKinds.Event.TYPE) == ContactsContract.CommonDataKinds.Event.TYPE_BIRTHDAY) {
                    contact.setBirthday(data);
                } else {
                    if (StringUtils.isNotBlank(data)) {
                        contact.addNote("纪念日:" + data);
                    }
                }
            }
        }

        private void populateNote(String mimeType, Cursor c) {
            if (ContactsContract.CommonDataKinds.Note.CONTENT_ITEM_TYPE.equals(mimeType)) {
                String note = CursorUtils.getString(c, ContactsContract.CommonDataKinds.Note.NOTE);
                // Each new note row is placed before the existing text, separated by a space. For
                // example, existing "A" plus a row "B" gives "B A".
                contact.setNote(StringUtils.isEmpty(contact.getNote()) ? note : note + " " + contact.getNote());
            }
        }

        private void populateEmployed(String mimeType, Cursor c) {
            if (ContactsContract.CommonDataKinds.Organization.CONTENT_ITEM_TYPE.equals(mimeType)) {
                if (contact.getEmployed() == null) {
                    contact.setEmployed(new Employed());
                }
                String company = CursorUtils.getString(c, ContactsContract.CommonDataKinds.Organization.COMPANY);
                String title = CursorUtils.getString(c, ContactsContract.CommonDataKinds.Organization.TITLE);
                String department = CursorUtils.getString(c, ContactsContract.CommonDataKinds.Organization.DEPARTMENT);
                // The first organization row fills company, title and department only while all
                // three are empty; later rows become notes.
                if (StringUtils.isEmpty(contact.getEmployed().getCompany()) && StringUtils.isEmpty(contact.getEmployed().getTitle()) && StringUtils.isEmpty(contact.getEmployed().getDepartment())) {
                    contact.getEmployed().setCompany(company);
                    contact.getEmployed().setTitle(title);
                    contact.getEmployed().setDepartment(department);
                } else {
                    // Joins company, department and title with no separators and removes any
                    // literal "null" text. For example, company "X", department "" and title "Y"
                    // give "组织:XY".
                    contact.addNote("组织:" + StringUtils.replace(company + department + title, "null", ""));
                }
            }
        }

        private void populateWebsite(String mimeType, Cursor c) {
            if (ContactsContract.CommonDataKinds.Website.CONTENT_ITEM_TYPE.equals(mimeType)) {
                int type = CursorUtils.getInt(c, ContactsContract.CommonDataKinds.Website.TYPE);
                String label = CursorUtils.getString(c, ContactsContract.CommonDataKinds.Website.LABEL);
                String webUrl = CursorUtils.getString(c, ContactsContract.CommonDataKinds.Website.URL);
                // Only home and work websites are stored as Website entries; any other type
                // becomes a "网址:" note.
                if (type == ContactsContract.CommonDataKinds.Website.TYPE_HOME || type == ContactsContract.CommonDataKinds.Website.TYPE_WORK) {
                    contact.addWebsite(new Website(new Category(type, label), webUrl));
                } else {
                    contact.addNote("网址:" + webUrl);
                }
            }
        }

        private void populateInstantMessage(String mimeType, Cursor c) {
            if (ContactsContract.CommonDataKinds.Im.CONTENT_ITEM_TYPE.equals(mimeType)) {
                int type = CursorUtils.getInt(c, ContactsContract.CommonDataKinds.Im.PROTOCOL);
                String label = CursorUtils.getString(c, ContactsContract.CommonDataKinds.Im.LABEL);
                String account = CursorUtils.getString(c, ContactsContract.CommonDataKinds.Im.DATA);
                // Only the two protocols checked here become InstantMessage entries, with the
                // protocol value used as the category type. Accounts on other protocols become
                // "聊天帐号:" notes.
                if (type == ContactsContract.CommonDataKinds.Im.PROTOCOL_MSN || type == ContactsContract.CommonDataKinds.Im.PROTOCOL_QQ) {
                    contact.addInstantMessage(new InstantMessage(new Category(type, label), account));
                } else {
                    contact.addNote("聊天帐号:" + account);
                }
            }
        }

        private void populateAddress(String mimeType, Cursor c) {
            if (ContactsContract.CommonDataKinds.StructuredPostal.CONTENT_ITEM_TYPE.equals(mimeType)) {
                int type = CursorUtils.getInt(c, ContactsContract.CommonDataKinds.StructuredPostal.TYPE);
                String label = CursorUtils.getString(c, ContactsContract.CommonDataKinds.StructuredPostal.LABEL);
                String street = CursorUtils.getString(c, ContactsContract.CommonDataKinds.StructuredPostal.STREET);
                String postalCode = CursorUtils.getString(c, ContactsContract.CommonDataKinds.StructuredPostal.POSTCODE);
                // Addresses have no cap. Each postal row adds one Address built only from type,
                // label, postcode and street; other postal columns are not read.
                contact.getAddresses().add(new Address(new Category(type, label), postalCode, street));
            }
        }

        private void populateEmail(String mimeType, Cursor c) {
            if (ContactsContract.CommonDataKinds.Email.CONTENT_ITEM_TYPE.equals(mimeType)) {
                int type = CursorUtils.getInt(c, ContactsContract.CommonDataKinds.Email.TYPE);
                String label = CursorUtils.getString(c, ContactsContract.CommonDataKinds.Email.LABEL);
                String email = CursorUtils.getString(c, ContactsContract.CommonDataKinds.Email.DATA);
                // Uses the same cap rule as phones, counted against the email categories, but with
                // no label exception.
                if (contact.getEmails().size() >= DefinitionUtils.findCategoriesByType(DefinitionUtils.Type.EMAIL).size()) {
                    contact.addNote("电子邮件:" + email);
                } else {
                    if (label == null) {
                        contact.addEmail(new Email(new Category(type, "其他邮箱"), email));
                    } else {
                        contact.addEmail(new Email(new Category(type, label), email));
                    }
                }
            }
        }

        private void populateConstellation(String mimeType, Cursor c) {
            if ("vnd.android.cursor.item/vnd.contact.constellation".equals(mimeType)) {
                // The custom constellation row keeps its value in DATA1; the Phone constant names
                // that same generic column. A blank value sets UNKNOWN.
                String constellation = CursorUtils.getString(c, ContactsContract.CommonDataKinds.Phone.DATA1);
                if (StringUtils.isNotBlank(constellation)) {
                    populatContellation(constellation);
                } else {
                    contact.setConstellation(Contact.Constellation.UNKNOWN);
                }
            }
        }

        /**
         * Maps twelve Chinese sign names to enum constants. Any other text is tried as an exact
         * enum constant name; if that fails, the stack trace is printed and the constellation is
         * left unchanged.
         */
        private void populatContellation(String constellation) {
            if (StringUtils.equals(constellation, "魔羯座")) {
                contact.setConstellation(Contact.Constellation.CAPRICORN);
            } else if (StringUtils.equals(constellation, "水瓶座")) {
                contact.setConstellation(Contact.Constellation.AQUARIUS);
            } else if (StringUtils.equals(constellation, "双鱼座")) {
                contact.setConstellation(Contact.Constellation.PISCES);
            } else if (StringUtils.equals(constellation, "牡羊座")) {
                contact.setConstellation(Contact.Constellation.ARIES);
            } else if (StringUtils.equals(constellation, "金牛座")) {
                contact.setConstellation(Contact.Constellation.TAURUS);
            } else if (StringUtils.equals(constellation, "双子座")) {
                contact.setConstellation(Contact.Constellation.GEMINI);
            } else if (StringUtils.equals(constellation, "巨蟹座")) {
                contact.setConstellation(Contact.Constellation.CANCER);
            } else if (StringUtils.equals(constellation, "狮子座")) {
                contact.setConstellation(Contact.Constellation.LEO);
            } else if (StringUtils.equals(constellation, "处女座")) {
                contact.setConstellation(Contact.Constellation.VIRGO);
            } else if (StringUtils.equals(constellation, "天秤座")) {
                contact.setConstellation(Contact.Constellation.LIBRA);
            } else if (StringUtils.equals(constellation, "天蝎座")) {
                contact.setConstellation(Contact.Constellation.SCORPIO);
            } else if (StringUtils.equals(constellation, "射手座")) {
                contact.setConstellation(Contact.Constellation.SAGITTARIUS);
            } else {
                try {
                    contact.setConstellation(Contact.Constellation.valueOf(constellation));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        private void populateBloodType(String mimeType, Cursor c) {
            if ("vnd.android.cursor.item/vnd.contact.blood_type".equals(mimeType)) {
                String bloodType = CursorUtils.getString(c, ContactsContract.CommonDataKinds.Phone.DATA1);
                if (StringUtils.isNotBlank(bloodType)) {
                    // The value must match an enum constant name exactly; any other text leaves
                    // the blood type unset, as an unmatched constellation is left.
                    try {
                        contact.setBloodType(Contact.BloodType.valueOf(bloodType));
                    } catch (IllegalArgumentException e) {
                    }
                } else {
                    // A blank value sets UNKNOWN explicitly, while an unmatched value leaves the
                    // field as it was.
                    contact.setBloodType(Contact.BloodType.UNKNOWN);
                }
            }
        }

        private void populateGender(String mimeType, Cursor c) {
            if ("vnd.android.cursor.item/vnd.contact.gender".equals(mimeType)) {
                String gender = CursorUtils.getString(c, ContactsContract.CommonDataKinds.Phone.DATA1);
                if (StringUtils.isNotBlank(gender)) {
                    // As with blood type, a value that is not an exact enum constant name leaves
                    // the gender unset.
                    try {
                        contact.setGender(Contact.Gender.valueOf(gender));
                    } catch (IllegalArgumentException e) {
                    }
                } else {
                    // A blank value sets UNKNOWN explicitly, as for blood type.
                    contact.setGender(Contact.Gender.UNKNOWN);
                }
            }
        }
    }

}
