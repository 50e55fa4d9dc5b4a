/*
 * Builds Contact objects from Android contacts-provider rows. A raw-contact cursor row supplies
 * ids, starred flag and version, plus account and ringtone in the single-cursor transform, and the
 * matching ContactsContract.Data rows are then walked one by one. Each data row is wrapped in a
 * ContactSummaryBuilder whose populate methods test the row's MIME type and fill the same Contact
 * in place. Values the Contact's typed fields do not take (phones or emails past the category
 * count, later nicknames and organizations, other website types, other IM protocols, non-birthday
 * events) are appended as prefixed notes instead. populateMinimize and populateSyncItem query only
 * two MIME types for a lighter fill, and in every path the order rows arrive decides which value
 * lands in a field and which becomes a note.
 */
package com.evlevio.pim.manager.impl;

import android.database.Cursor;
import android.media.RingtoneManager;
import android.net.Uri;
import android.provider.ContactsContract;

import com.evlevio.pim.manager.AddressBookManager;
import com.britero.foundation.utils.DefinitionUtils;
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
import com.galdador.foundation.apache.lang.ArrayUtils;
import com.galdador.foundation.apache.lang.StringUtils;
import com.galdador.foundation.lang.Closure;
import com.galdador.foundation.lang.Transformer;
import com.galdador.foundation.sqlite.CursorTemplate;
import com.galdador.foundation.sqlite.CursorUtils;

/**
 * contentResolver and context are not declared here and are inherited through BaseManager; both
 * are needed by the transform and populate paths that query the provider or resolve ringtones.
 */
public class ContactTransformer extends BaseManager implements Transformer<Cursor, Contact> {

    /**
     * Injected collaborator, used only by populateGroup to turn a group-membership row's numeric
     * id into a group name.
     */
    @Dependency
    protected AddressBookManager addressBookManager;

    /**
     * Fills only the photo id and phones of a Contact whose raw contact id is already set, since
     * that id is the third selection argument. The selection expands to "(mimetype=? OR
     * mimetype=?) AND raw_contact_id=?", so the three arguments below must stay in that order:
     * phone type, photo type, raw contact id.
     */
    public void populateMinimize(final Contact contact) {
        String selection =
                "(" + ContactsContract.Data.MIMETYPE + "=? OR " + ContactsContract.Data.MIMETYPE + "=?)"
                        + " AND " + ContactsContract.Data.RAW_CONTACT_ID
                        + "=?";

        // The projection holds just the columns the closure reads, and no sort order is given, so
        // rows come in provider order; that order decides which phones fit before the overflow
        // rule in populatePhone turns the rest into notes.
        CursorTemplate.each(contentResolver.query(
                ContactsContract.Data.CONTENT_URI,
                new String[]{ContactsContract.Data.MIMETYPE, ContactsContract.Data.DATA1, ContactsContract.Data.DATA2,
                        ContactsContract.Data.DATA3, ContactsContract.Data.PHOTO_ID},
                selection,
                new String[]{
                        ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE,
                        ContactsContract.CommonDataKinds.Photo.CONTENT_ITEM_TYPE,
                        String.valueOf(contact.getRawContactId())
                },
                null
        ), new Closure<Cursor>() {
            @Override
            public void execute(Cursor c) {
                final String mimeType = CursorUtils.getString(c, ContactsContract.Data.MIMETYPE);
                // StringUtils.equals is null-safe, so a row with a null MIME type matches neither
                // branch and is ignored.
                if (StringUtils.equals(mimeType, ContactsContract.CommonDataKinds.Photo.CONTENT_ITEM_TYPE)) {
                    contact.setPhotoId(CursorUtils.getInt(c, ContactsContract.Data.PHOTO_ID));
                } else if (StringUtils.equals(mimeType, ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE)) {
                    populatePhone(contact, mimeType, c);
                }
            }
        });

    }

    /**
     * Variant for batch use: the Data cursor spans many raw contacts and only rows whose
     * RAW_CONTACT_ID equals this row's _ID are applied. Each call walks the whole data cursor, so
     * n contacts over m data rows cost n times m row visits. Unlike the single-cursor transform,
     * it sets no account or ringtone.
     */
    public Contact transform(final Cursor c, Cursor dataCursor) {
        final Contact contact = new Contact();

        final long rawContactId = CursorUtils.getLong(c, ContactsContract.Data._ID);
        contact.setRawContactId(rawContactId);
        // Read from the same _ID column as the raw contact id above, so both ids hold the same
        // value on this path.
        contact.setContactId(CursorUtils.getLong(c, ContactsContract.Data._ID));
        contact.setFavorite(CursorUtils.getInt(c, ContactsContract.Data.STARRED) > 0);

        contact.setVersion(CursorUtils.getInt(c, ContactsContract.RawContacts.VERSION));

        // populate others from the shared data cursor, matching this raw contact only
        CursorTemplate.each(dataCursor, new Closure<Cursor>() {
            @Override
            public void execute(Cursor cursor) {
                final long rawId = CursorUtils.getLong(cursor, ContactsContract.Data.RAW_CONTACT_ID);
                // Rows of other raw contacts in the shared cursor are skipped here; without this
                // check their data would be merged into this contact.
                if (rawId == rawContactId) {
                    new ContactSummaryBuilder(contact, cursor).buildAll();
                }
            }
        }, false);

        return contact;
    }

    /**
     * Single-row variant: reads ids, account, starred flag, ringtone and version from the
     * raw-contact row, then runs one Data query per contact for that raw contact id and feeds each
     * row through ContactSummaryBuilder.
     */
    @Override
    public Contact transform(final Cursor c) {
        final Contact contact = new Contact();

        final long rawContactId = CursorUtils.getLong(c, ContactsContract.Data._ID);
        contact.setRawContactId(rawContactId);
        contact.setContactId(CursorUtils.getLong(c, ContactsContract.RawContacts.CONTACT_ID));
        contact.setAccountName(CursorUtils.getString(c, ContactsContract.RawContacts.ACCOUNT_NAME));
        contact.setAccountType(CursorUtils.getString(c, ContactsContract.RawContacts.ACCOUNT_TYPE));
        // STARRED is stored as an integer, so any value above zero counts as a favorite.
        contact.setFavorite(CursorUtils.getInt(c, ContactsContract.Data.STARRED) > 0);

        String ring = CursorUtils.getString(c, ContactsContract.RawContacts.CUSTOM_RINGTONE);
        // A ringtone is set only when the stored string is non-blank and RingtoneManager resolves
        // it to a ringtone; the ringtone is looked up once for this test and again below to read
        // its title.
        if (StringUtils.isNotBlank(ring) &&
                RingtoneManager.getRingtone(context, Uri.parse(ring)) != null && context != null) {
            String title = RingtoneManager.getRingtone(context, Uri.parse(ring)).getTitle(context);
            // Ring keeps the display title together with the original URI string, so the URI can
            // be written back unchanged.
            Ring ring1 = new Ring(title, ring);
            contact.setRing(ring1);
        }

        contact.setVersion(CursorUtils.getInt(c, ContactsContract.RawContacts.VERSION));

        // populate others
        Cursor dataCursor = contentResolver.query(
                ContactsContract.Data.CONTENT_URI,
                null,
                ContactsContract.Data.RAW_CONTACT_ID + "=?",
                new String[]{String.valueOf(rawContactId)},
                null);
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
     * Photo rows carry the photo reference in PHOTO_ID, read as an int; a later photo row
     * overwrites an earlier one.
     */
    private void populatePhoto(Contact contact, String mimeType, Cursor c) {
        if (ContactsContract.CommonDataKinds.Photo.CONTENT_ITEM_TYPE.equals(mimeType)) {
            contact.setPhotoId(CursorUtils.getInt(c, ContactsContract.Data.PHOTO_ID));
        }
    }

    /**
     * Phone rows hold the number in DATA1, the type in DATA2 and the label in DATA3. Once the
     * contact holds as many phones as DefinitionUtils lists PHONE categories, further numbers
     * become notes, except for rows with the one fixed label tested below, which are always added
     * as phones. Example: with 3 phone categories and 4 numbers, the first three in cursor order
     * become Phone entries and the fourth becomes a prefixed note.
     */
    private void populatePhone(Contact contact, String mimeType, Cursor c) {
        if (ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE.equals(mimeType)) {
            int type = CursorUtils.getInt(c, ContactsContract.Data.DATA2);
            String label = CursorUtils.getString(c, ContactsContract.Data.DATA3);
            String number = CursorUtils.getString(c, ContactsContract.Data.DATA1);
            if (contact.getPhones().size() >= DefinitionUtils.findCategoriesByType(
                    DefinitionUtils.Type.PHONE).size() && !StringUtils.equals(label,"好友圈电话")) {

                contact.addNote("电话:" + number);
            } else {
                contact.addPhone(new Phone(new Category(type, label), number));
            }
        }
    }

    /**
     * Structured-name rows set display, given and family name from DATA1, DATA2 and DATA3,
     * creating an empty Name first if none exists; a later structured-name row overwrites an
     * earlier one. Nickname rows share the same Name object.
     */
    private void populateName(Contact contact, String mimeType, Cursor c) {
        if (ContactsContract.CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE.equals(mimeType)) {
            String displayName = CursorUtils.getString(c, ContactsContract.Data.DATA1);
            String giveName = CursorUtils.getString(c, ContactsContract.Data.DATA2);
            String familyName = CursorUtils.getString(c, ContactsContract.Data.DATA3);

            if (contact.getName() == null) {
                contact.setName(new Name(""));
            }
            contact.getName().setDisplayName(displayName);
            contact.getName().setGivenName(giveName);
            contact.getName().setFamilyName(familyName);
        } else if (StringUtils.equals(ContactsContract.CommonDataKinds.Nickname.CONTENT_ITEM_TYPE, mimeType)) {
            String nickName = CursorUtils.getString(c, ContactsContract.Data.DATA1);
            if (contact.getName() == null) {
                contact.setName(new Name(""));
            }
            // The first non-empty nickname is kept and later ones go to notes; a nickname row with
            // empty DATA1 leaves the slot open, so the next nickname still takes it.
            if (StringUtils.isEmpty(contact.getName().getNickName())) {
                contact.getName().setNickName(nickName);
            } else {
                contact.addNote("昵称:" + nickName);
            }
        }
    }

    /**
     * Fills phones and name for sync. The id passed in is bound to the RAW_CONTACT_ID placeholder,
     * so it must be a raw contact id. Only structured-name and phone rows are selected, and
     * populatePhone and populateName each check the MIME type themselves, so calling both on every
     * row is harmless.
     */
    public void populateSyncItem(Long contactId, final Contact contact) {
        String selection =
                "(" + ContactsContract.Data.MIMETYPE + "=? OR " + ContactsContract.Data.MIMETYPE + "=?)"
                        + " AND " + ContactsContract.Data.RAW_CONTACT_ID
                        + "=?";

        CursorTemplate.each(contentResolver.query(
                ContactsContract.Data.CONTENT_URI,
                null,
                selection,
                new String[]{
                        ContactsContract.CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE,
                        ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE,
                        String.valueOf(contactId)
                },
                null
        ), new Closure<Cursor>() {
            @Override
            public void execute(Cursor c) {
                final String mimeType = CursorUtils.getString(c, ContactsContract.Data.MIMETYPE);
                populatePhone(contact, mimeType, c);

                // Once the first structured-name row creates a Name, later name rows are skipped,
                // so the first name row in provider order wins here, unlike in buildAll where the
                // last one does.
                if (contact.getName() == null) {
                    populateName(contact, mimeType, c);
                }
            }
        });
    }

    /**
     * Binds one Data row to the Contact being built and reads its MIME type once. Every populate
     * method tests a different MIME type, so a single row matches at most one of them, and the
     * order of calls in buildAll does not change the result for that row.
     */
    private class ContactSummaryBuilder {
        private final Contact contact;
        private final Cursor c;
        private final String mimeType;

        private ContactSummaryBuilder(Contact contact, Cursor c) {
            this.contact = contact;
            this.c = c;
            // Read once here and passed to every populate call, so the MIME column is not read
            // again for each one.
            mimeType = CursorUtils.getString(c, ContactsContract.Data.MIMETYPE);
        }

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

        /**
         * Custom MIME type carrying a server-side id in DATA1; trimToEmpty strips surrounding
         * whitespace and turns null into an empty string.
         */
        private void populateServerId(String mimeType, Cursor c) {
            if (StringUtils.equals(mimeType, "vnd.android.cursor.item/vnd.contact.sync.server_id")) {
                final String serverId = CursorUtils.getString(c, ContactsContract.Data.DATA1);
                contact.setId(StringUtils.trimToEmpty(serverId));
            }
        }

        /**
         * Group membership rows hold the group id in DATA1, and the name comes from
         * addressBookManager. Names and ids are always set or appended together, so index i of
         * both arrays names the same group. Duplicates are detected by name only.
         */
        private void populateGroup(String mimeType, Cursor c) {
            if (StringUtils.equals(mimeType, ContactsContract.CommonDataKinds.GroupMembership.CONTENT_ITEM_TYPE)) {
                final Long groupId = CursorUtils.getLong(c, ContactsContract.Data.DATA1);
                final String groupName = addressBookManager.findGroupNameById(groupId);

                final String[] exists = contact.getGroupNames();
                if (exists == null || exists.length == 0) {
                    // For the first group, a blank name stores nothing, neither name nor id; the
                    // checks in the later branch do not test for blank names.
                    if (StringUtils.isNotBlank(groupName)) {
                        contact.setGroupNames(new String[]{groupName});
                        contact.setGroupIds(new Long[]{groupId});
                    }
                } else {
                    if (!ArrayUtils.contains(contact.getGroupNames(), groupName)) {
                        contact.setGroupNames((String[]) ArrayUtils.add(contact.getGroupNames(), groupName));
                        contact.setGroupIds((Long[]) ArrayUtils.add(contact.getGroupIds(), groupId));
                    }
                }

            }
        }

        /**
         * Birthday events set the birthday from the raw DATA1 string, and a later birthday row
         * overwrites it. Other event types with non-blank dates become prefixed notes.
         */
        private void populateEvent(String mimeType, Cursor c) {
            if (ContactsContract.CommonDataKinds.Event.CONTENT_ITEM_TYPE.equals(mimeType)) {
                final String data = CursorUtils.getString(c, ContactsContract.Data.DATA1);
                final int eventType = CursorUtils.getInt(c, ContactsContract.Data.DATA2);
                if (eventType == ContactsContract.CommonDataKinds.Event.TYPE_BIRTHDAY) {
                    contact.setBirthday(data);
                } else {
                    if (StringUtils.isNotBlank(data)) {
                        contact.addNote("纪念日:" + data);
                    }
                }
            }
        }

        /**
         * A new note goes in front of any existing note, joined by a space. Example: existing note
         * "a" and row note "b" give "b a".
         */
        private void populateNote(String mimeType, Cursor c) {
            if (ContactsContract.CommonDataKinds.Note.CONTENT_ITEM_TYPE.equals(mimeType)) {
                final String note = CursorUtils.getString(c, ContactsContract.Data.DATA1);
                contact.setNote(StringUtils.isEmpty(contact.getNote()) ? note :
                        note + " " + contact.getNote());
            }
        }

        /**
         * Organization rows read company from DATA1, title from DATA4 and department from DATA5.
         * Only the first row with any non-empty field fills Employed; later rows become a note.
         */
        private void populateEmployed(String mimeType, Cursor c) {
            if (ContactsContract.CommonDataKinds.Organization.CONTENT_ITEM_TYPE.equals(mimeType)) {
                if (contact.getEmployed() == null) {
                    contact.setEmployed(new Employed());
                }
                final String company = CursorUtils.getString(c, ContactsContract.Data.DATA1);
                final String title = CursorUtils.getString(c, ContactsContract.Data.DATA4);
                final String department = CursorUtils.getString(c, ContactsContract.Data.DATA5);

                if (StringUtils.isEmpty(contact.getEmployed().getCompany()) &&
                        StringUtils.isEmpty(contact.getEmployed().getTitle()) &&
                        StringUtils.isEmpty(contact.getEmployed().getDepartment())) {
                    contact.getEmployed().setCompany(company);
                    contact.getEmployed().setTitle(title);
                    contact.getEmployed().setDepartment(department);
                } else {
                    // Joins company, department and title and drops the literal text "null" that
                    // string concatenation makes for missing parts. Example: company "X",
                    // department null, title "Y" gives "XnullY", then "XY".
                    contact.addNote("组织:" +
                            StringUtils.replace(company + department + title, "null", ""));
                }
            }
        }

        /**
         * Only home and work website types (DATA2) are stored as Website entries with their label;
         * any other type keeps just the URL, as a prefixed note.
         */
        private void populateWebsite(String mimeType, Cursor c) {
            if (ContactsContract.CommonDataKinds.Website.CONTENT_ITEM_TYPE.equals(mimeType)) {
                final int type = CursorUtils.getInt(c, ContactsContract.Data.DATA2);
                final String label = CursorUtils.getString(c, ContactsContract.Data.DATA3);
                final String webUrl = CursorUtils.getString(c, ContactsContract.Data.DATA1);
                if (type == ContactsContract.CommonDataKinds.Website.TYPE_HOME ||
                        type == ContactsContract.CommonDataKinds.Website.TYPE_WORK) {
                    contact.addWebsite(new Website(
                            new Category(type, label),
                            webUrl));
                } else {
                    contact.addNote("网址:" + webUrl);
                }
            }
        }

        /**
         * The IM category comes from DATA5, the protocol column, not the DATA2 type column. Only
         * the two protocol constants tested below become InstantMessage entries; every other
         * protocol, including custom, goes to notes.
         */
        private void populateInstantMessage(String mimeType, Cursor c) {
            if (ContactsContract.CommonDataKinds.Im.CONTENT_ITEM_TYPE.equals(mimeType)) {
                final int type = CursorUtils.getInt(c, ContactsContract.Data.DATA5);
                final String label = CursorUtils.getString(c, ContactsContract.Data.DATA3);
                final String im = CursorUtils.getString(c, ContactsContract.Data.DATA1);
                if (type == ContactsContract.CommonDataKinds.Im.PROTOCOL_QQ ||
                        type == ContactsContract.CommonDataKinds.Im.PROTOCOL_MSN) {
                    contact.addInstantMessage(new InstantMessage(
                            new Category(type, label),
                            im));
                } else {
                    contact.addNote("聊天账号:" + im);
                }
            }
        }

        /**
         * Postal rows read type DATA2, label DATA3, street DATA4 and postcode DATA9 and are always
         * appended to the list getAddresses() returns, with no overflow limit.
         */
        private void populateAddress(String mimeType, Cursor c) {
            if (ContactsContract.CommonDataKinds.StructuredPostal.CONTENT_ITEM_TYPE.equals(mimeType)) {
                final int type = CursorUtils.getInt(c, ContactsContract.Data.DATA2);
                final String label = CursorUtils.getString(c, ContactsContract.Data.DATA3);
                final String street = CursorUtils.getString(c, ContactsContract.Data.DATA4);
                final String zip = CursorUtils.getString(c, ContactsContract.Data.DATA9);
                contact.getAddresses().add(new Address(
                        new Category(type, label), zip, street));
            }
        }

        private void populateEmail(String mimeType, Cursor c) {
            // This literal equals the platform's Email.CONTENT_ITEM_TYPE. Emails overflow into
            // notes once their count reaches the number of EMAIL categories from DefinitionUtils,
            // like phones, but with no label exception.
            if ("vnd.android.cursor.item/email_v2".equals(mimeType)) {
                final int type = CursorUtils.getInt(c, ContactsContract.Data.DATA2);
                final String label = CursorUtils.getString(c, ContactsContract.Data.DATA3);
                final String email = CursorUtils.getString(c, ContactsContract.Data.DATA1);
                if (contact.getEmails().size() >=
                        DefinitionUtils.findCategoriesByType(DefinitionUtils.Type.EMAIL).size()) {
                    contact.addNote("电子邮件:" + email);
                } else {
                    // A null label is replaced by a fixed default label so the Category always
                    // carries text; an empty label is kept as it is.
                    if(label == null) {
                        contact.addEmail(new Email(
                                new Category(type, "其他邮箱"), email));
                    }else {
                        contact.addEmail(new Email(
                                new Category(type, label), email));
                    }
                }
            }
        }

        /**
         * Custom MIME type: a blank code sets UNKNOWN, otherwise the code goes through the label
         * mapping below.
         */
        private void populateConstellation(String mimeType, Cursor c) {
            if ("vnd.android.cursor.item/vnd.contact.constellation".equals(mimeType)) {
                final String code = CursorUtils.getString(c, ContactsContract.Data.DATA1);
                if (StringUtils.isNotBlank(code)) {
                    populatContellation(code);
                } else {
                    contact.setConstellation(Contact.Constellation.UNKNOWN);
                }
            }
        }

        /**
         * Twelve fixed labels map directly to Constellation constants. Any other code is tried as
         * an enum constant name, so "LEO" gives Constellation.LEO; an unmatched name makes valueOf
         * throw, the exception is printed, and the constellation keeps its previous value.
         */
        private void populatContellation(String code) {
            if (StringUtils.equals(code,"魔羯座")) {
                contact.setConstellation(Contact.Constellation.CAPRICORN);
            } else if (StringUtils.equals(code,"水瓶座")) {
                contact.setConstellation(Contact.Constellation.AQUARIUS);
            } else if (StringUtils.equals(code,"双鱼座")) {
                contact.setConstellation(Contact.Constellation.PISCES);
            } else if (StringUtils.equals(code,"牡羊座")) {
                contact.setConstellation(Contact.Constellation.ARIES);
            } else if (StringUtils.equals(code,"金牛座")) {
                contact.setConstellation(Contact.Constellation.TAURUS);
            } else if (StringUtils.equals(code,"双子座")) {
                contact.setConstellation(Contact.Constellation.GEMINI);
            } else if (StringUtils.equals(code,"巨蟹座")) {
                contact.setConstellation(Contact.Constellation.CANCER);
            } else if (StringUtils.equals(code,"狮子座")) {
                contact.setConstellation(Contact.Constellation.LEO);
            } else if (StringUtils.equals(code,"处女座")) {
                contact.setConstellation(Contact.Constellation.VIRGO);
            } else if (StringUtils.equals(code,"天秤座")) {
                contact.setConstellation(Contact.Constellation.LIBRA);
            } else if (StringUtils.equals(code,"天蝎座")) {
                contact.setConstellation(Contact.Constellation.SCORPIO);
            } else if (StringUtils.equals(code,"射手座")) {
                contact.setConstellation(Contact.Constellation.SAGITTARIUS);
            } else {
                try {
                    contact.setConstellation(Contact.Constellation.valueOf(code));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        /**
         * Non-blank codes must match a BloodType constant name exactly; valueOf throws
         * IllegalArgumentException otherwise, which is not caught here and propagates through
         * buildAll to the caller. A blank code sets UNKNOWN.
         */
        private void populateBloodType(String mimeType, Cursor c) {
            if ("vnd.android.cursor.item/vnd.contact.blood_type".equals(mimeType)) {
                final String code = CursorUtils.getString(c, ContactsContract.Data.DATA1);
                if (StringUtils.isNotBlank(code)) {
                    contact.setBloodType(Contact.BloodType.valueOf(code));
                } else {
                    contact.setBloodType(Contact.BloodType.UNKNOWN);
                }
            }
        }

        /**
         * Same pattern as blood type: a blank code gives UNKNOWN, and a non-blank code that is not
         * a Gender constant name throws out of valueOf to the caller.
         */
        private void populateGender(String mimeType, Cursor c) {
            if ("vnd.android.cursor.item/vnd.contact.gender".equals(mimeType)) {
                final String code = CursorUtils.getString(c, ContactsContract.Data.DATA1);
                if (StringUtils.isNotBlank(code)) {
                    contact.setGender(Contact.Gender.valueOf(code));
                } else {
                    contact.setGender(Contact.Gender.UNKNOWN);
                }
            }
        }
    }
}
