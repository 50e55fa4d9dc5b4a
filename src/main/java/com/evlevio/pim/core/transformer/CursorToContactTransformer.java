/*
 * Turns one raw-contact row into a Contact. transform first reads the ids, account, starred flag,
 * ringtone and version from that row. It then queries the platform Data table for all rows with
 * that raw contact id and gives each row to a new ContactSummaryBuilder. The builder reads the
 * row's mimetype and calls every populate method; each one acts only on its own mimetype and
 * writes into the one shared Contact, so names, phones, groups, events and the rest build up
 * across rows. The build* helpers turn a stored type code into a Category whose text comes from
 * the model's Type enum, the row's label, or a fixed fallback.
 */
package com.evlevio.pim.core.transformer;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.media.RingtoneManager;
import android.net.Uri;
import android.provider.ContactsContract;

import com.evlevio.pim.core.CoreManagerFactory;
import com.evlevio.pim.core.manager.GroupManager;
import com.evlevio.pim.core.manager.PhotoDataManager;
import com.evlevio.pim.foundation.lang.Closure;
import com.evlevio.pim.foundation.lang.Transformer;
import com.evlevio.pim.foundation.lang.model.PhotoData;
import com.evlevio.pim.foundation.lang.model.contact.Address;
import com.evlevio.pim.foundation.lang.model.contact.Category;
import com.evlevio.pim.foundation.lang.model.contact.Contact;
import com.evlevio.pim.foundation.lang.model.contact.Email;
import com.evlevio.pim.foundation.lang.model.contact.Employed;
import com.evlevio.pim.foundation.lang.model.contact.Event;
import com.evlevio.pim.foundation.lang.model.contact.InstantMessage;
import com.evlevio.pim.foundation.lang.model.contact.Name;
import com.evlevio.pim.foundation.lang.model.contact.Phone;
import com.evlevio.pim.foundation.lang.model.contact.PhoneSign;
import com.evlevio.pim.foundation.lang.model.contact.Ring;
import com.evlevio.pim.foundation.lang.model.contact.Website;
import com.evlevio.pim.foundation.lang.sqlite.CursorTemplate;
import com.evlevio.pim.foundation.lang.sqlite.CursorUtils;
import com.evlevio.pim.foundation.lang.utils.ArrayUtils;
import com.evlevio.pim.foundation.lang.utils.StringUtils;

/**
 *         用于将数据库的一行转化成Contact对象
 */
public class CursorToContactTransformer implements Transformer<Cursor, Contact> {

    /**
     * Context comes from CoreManagerFactory when the transformer is constructed. It must be
     * declared before contentResolver, because field initializers run in text order and
     * contentResolver is derived from it.
     */
    private Context context = CoreManagerFactory.getInstance().getContext();

    private GroupManager groupManager = CoreManagerFactory.getInstance().getGroupManager();

    private PhotoDataManager photoDataManager = CoreManagerFactory.getInstance().getPhotoDataManager();

    private PhoneSign phoneSign = new PhoneSign();

    private ContentResolver contentResolver = context.getContentResolver();

    @Override
    public Contact transform(Cursor c) {
        final Contact contact = new Contact();
        // The input row is a raw-contact row, so "_id" is the raw contact id; it is also the key
        // for the Data query below.
        long rawContactId = CursorUtils.getLong(c, "_id");
        contact.setRawContactId(rawContactId);
        contact.setContactId(CursorUtils.getLong(c, "contact_id"));
        contact.setAccountName(CursorUtils.getStringAllowNullReturn(c, "account_name"));
        contact.setAccountType(CursorUtils.getStringAllowNullReturn(c, "account_type"));
        // Any positive starred value counts as favorite, e.g. 1 gives true and 0 gives false.
        contact.setFavorite(CursorUtils.getInt(c, "starred") > 0);
        // 铃声
        String ringtoneUri = CursorUtils.getString(c, "custom_ringtone");
        // A Ring is set only when the stored URI text is non-blank and RingtoneManager resolves it
        // to a Ringtone. Otherwise the contact keeps no ring.
        if (StringUtils.isNotBlank(ringtoneUri) && RingtoneManager.getRingtone(context, Uri.parse(ringtoneUri)) != null && context != null) {
            String ringTitle = RingtoneManager.getRingtone(context, Uri.parse(ringtoneUri)).getTitle(context);
            contact.setRing(new Ring(ringTitle, ringtoneUri));
        }
        contact.setVersion(CursorUtils.getInt(c, "version"));
        phoneSign = new PhoneSign();
        // Null projection returns all Data columns. The selection binds the raw contact id as
        // text, so only this raw contact's data rows are visited.
        Cursor dataCursor = contentResolver.query(ContactsContract.Data.CONTENT_URI, null, "raw_contact_id=?", new String[] { String.valueOf(rawContactId) }, null);
        CursorTemplate.each(dataCursor, new Closure<Cursor>() {
			@Override
			public boolean execute(Cursor item) {
				// A new builder is made per data row so that mimeType is read fresh for each row,
				// while the Contact it writes to is shared across all rows.
				new ContactSummaryBuilder(contact, item).buildAll();
				return true;
			}
		});
        // Runs only after every data row has added its phones, and replaces the phone list with
        // what getPhonesLaw derives from them.
        contact.setPhones(contact.getPhonesLaw());
        return contact;
    }

    /**
     * Inner (non-static) class, so it uses the outer transformer's groupManager and
     * photoDataManager. Each populate method tests the row's mimetype, and since the tested
     * strings differ, a row feeds at most one of them; populateName covers both the name and
     * nickname mimetypes.
     */
    public class ContactSummaryBuilder {

        private Contact contact;

        private Cursor c;

        private String mimeType;

        public ContactSummaryBuilder(Contact contact, Cursor c) {
            this.contact = contact;
            this.c = c;
            // Read once per row; every populate method compares against this value rather than
            // re-reading the cursor.
            this.mimeType = CursorUtils.getString(c, "mimetype");
        }

        public void buildAll() {
            populateName(this.contact, mimeType, c);
            populateAccount(this.contact, mimeType, c);
            populatePhone(this.contact, mimeType, c);
            populatePhoto(this.contact, mimeType, c);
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
            populateChineseCalendar(mimeType, c);
        }

        /**
         * Blank data1 sets UNKNOWN. Non-blank text is matched by enum constant name, so case and
         * spelling must be exact.
         */
        private void populateGender(String mimeType, Cursor c) {
            if ("vnd.android.cursor.item/vnd.contact.gender".equals(mimeType)) {
                String genderValue = CursorUtils.getString(c, "data1");
                if (StringUtils.isNotBlank(genderValue)) {
                    // Stored text that is not exactly an enum constant name leaves the gender
                    // unset instead of failing the whole transform.
                    try {
                        contact.setGender(Contact.Gender.valueOf(genderValue));
                    } catch (IllegalArgumentException e) {
                    }
                } else {
                    contact.setGender(Contact.Gender.UNKNOWN);
                }
            }
        }

        private void populateBloodType(String mimeType, Cursor c) {
            if ("vnd.android.cursor.item/vnd.contact.blood_type".equals(mimeType)) {
                String bloodTypeValue = CursorUtils.getString(c, "data1");
                if (StringUtils.isNotBlank(bloodTypeValue)) {
                    // Same rule as gender: only text matching a BloodType constant name exactly
                    // sets it.
                    try {
                        contact.setBloodType(Contact.BloodType.valueOf(bloodTypeValue));
                    } catch (IllegalArgumentException e) {
                    }
                } else {
                    contact.setBloodType(Contact.BloodType.UNKNOWN);
                }
            }
        }

        /**
         * Unlike gender and blood type, the stored text is matched against each constellation's
         * description through valueByDesc, not against the constant name.
         */
        private void populateConstellation(String mimeType, Cursor c) {
            if ("vnd.android.cursor.item/vnd.contact.constellation".equals(mimeType)) {
                String constellationDesc = CursorUtils.getString(c, "data1");
                if (StringUtils.isNotBlank(constellationDesc)) {
                    Contact.Constellation constellation = Contact.Constellation.valueByDesc(constellationDesc);
                    contact.setConstellation(constellation);
                } else {
                    contact.setConstellation(Contact.Constellation.UNKNOWN);
                }
            }
        }

        /**
         * data1 holds the group row id, and its name comes from groupManager. Names and ids are
         * kept as parallel arrays: the first membership creates both only when the name is
         * non-blank, and later ones append to both only when the name is not yet present, so
         * indexes stay aligned. Example: rows for groups 5 "Family", 7 "Work", 5 "Family" give
         * names [Family, Work] and ids [5, 7].
         */
        private void populateGroup(String mimeType, Cursor c) {
            if (StringUtils.equals(mimeType, "vnd.android.cursor.item/group_membership")) {
                Long groupId = CursorUtils.getLong(c, "data1");
                String groupName = groupManager.getGroupNameById(groupId);
                String[] groupNames = contact.getGroupNames();
                if (groupNames == null || groupNames.length == 0) {
                    if (StringUtils.isNotBlank(groupName)) {
                        contact.setGroupNames(new String[] { groupName });
                        contact.setGroupIds(new Long[] { groupId });
                    }
                } else {
                    if (!ArrayUtils.contains(contact.getGroupNames(), groupName)) {
                        contact.setGroupNames(ArrayUtils.add(contact.getGroupNames(), groupName));
                        contact.setGroupIds(ArrayUtils.add(contact.getGroupIds(), groupId));
                    }
                }
            }
        }

        private void populateEvent(String mimeType, Cursor c) {
            if ("vnd.android.cursor.item/contact_event".equals(mimeType)) {
               
                // eventType and birthday read the same data2 column. Code 3 is the platform's
                // birthday event type.
                int eventType = CursorUtils.getInt(c, "data2");
                String label = CursorUtils.getString(c, "data3");
                String eventDate = CursorUtils.getString(c, "data1");
                int birthday = CursorUtils.getInt(c, "data2");
                // A birthday row always sets the birthday and adds an event, even with a blank
                // date; any other event type is added only when its date is non-blank.
                if (birthday == 3) {
                    contact.setBirthday(eventDate);
                    contact.addEvent(buildEvent(eventType, label, eventDate));
                } else {
                    if (StringUtils.isNotBlank(eventDate)) {
                        contact.addEvent(buildEvent(eventType, label, eventDate));
                    }
                }
            }
        }

        private void populateNote(String mimeType, Cursor c) {
            if ("vnd.android.cursor.item/note".equals(mimeType)) {
                String note = CursorUtils.getString(c, "data1");
                contact.setNote(note);
            }
        }

        private void populateEmployed(String mimeType, Cursor c) {
            if ("vnd.android.cursor.item/organization".equals(mimeType)) {
                // Columns follow the platform organization layout: data1 company, data2 type,
                // data3 label, data4 title, data5 department. Note that buildEmployed takes
                // division before title.
                int employedType = CursorUtils.getInt(c, "data2");
                String label = CursorUtils.getString(c, "data3");
                String company = CursorUtils.getString(c, "data1");
                String title = CursorUtils.getString(c, "data4");
                String division = CursorUtils.getString(c, "data5");
                contact.addEmployed(buildEmployed(employedType, label, company, division, title));
            }
            
        }

        private void populateWebsite(String mimeType, Cursor c) {
            if ("vnd.android.cursor.item/website".equals(mimeType)) {
                int websiteType = CursorUtils.getInt(c, "data2");
                String label = CursorUtils.getString(c, "data3");
                String website = CursorUtils.getString(c, "data1");
                contact.addWebsite(buildWebsite(websiteType, label, website));
            }
        }

        private void populateInstantMessage(String mimeType, Cursor c) {
            if ("vnd.android.cursor.item/im".equals(mimeType)) {
                // The category key here is the IM protocol column, data5, not data2.
                // buildInstantMessage matches InstantMessage.Type values against that protocol
                // code.
                int imType = CursorUtils.getInt(c, "data5");
                String label = CursorUtils.getString(c, "data6");
                // Custom names this app wrote itself (ContactBuilder) sit in the label column.
                if (StringUtils.isBlank(label)) {
                    // data6 (the platform's custom protocol column) is preferred; data3 is read
                    // only when it is blank.
                    label = CursorUtils.getString(c, "data3");
                }
                String data = CursorUtils.getString(c, "data1");
                contact.addInstantMessage(buildInstantMessage(imType, label, data));
            }
        }

        private void populateAddress(String mimeType, Cursor c) {
            if ("vnd.android.cursor.item/postal-address_v2".equals(mimeType)) {
                // Only the type, label, street (data4) and postcode (data9) columns are read; the
                // other postal parts are not copied to the Address.
                int addressType = CursorUtils.getInt(c, "data2");
                String label = CursorUtils.getString(c, "data3");
                String address = CursorUtils.getString(c, "data4");
                String postalCode = CursorUtils.getString(c, "data9");
                contact.addAddress(buildAddress(addressType, label, postalCode, address));
            }
        }

        private void populateEmail(String mimeType, Cursor c) {
            if ("vnd.android.cursor.item/email_v2".equals(mimeType)) {
                int emailType = CursorUtils.getInt(c, "data2");
                String label = CursorUtils.getString(c, "data3");
                String address = CursorUtils.getString(c, "data1");
                contact.addEmail(buildEmail(emailType, label, address));
            }
        }

        /**
         * 填充照片
         */
        private void populatePhoto(Contact contact, String mimeType, Cursor c) {
            // The photo id is taken from this data row. A PhotoData linking the raw contact id and
            // contact id is saved only when photoDataManager reports an update is needed, the
            // photo id is positive and the contact id is non-null.
            if ("vnd.android.cursor.item/photo".equals(mimeType)) {
                contact.setPhotoId(CursorUtils.getInt(c, "photo_id"));
                if (photoDataManager.isNeedUpdate() && contact.getPhotoId() > 0 && contact.getContactId() != null) {
                	PhotoData photo = new PhotoData();
                	photo.setRawcontactid(contact.getRawContactId());
                	photo.setContactid(contact.getContactId());
                	photoDataManager.savePhotoData(photo);
				}
            }
        }
       
        private void populatePhone(Contact contact, String mimeType, Cursor c) {
            if ("vnd.android.cursor.item/phone_v2".equals(mimeType)) {
                // The category text comes from Phone.Type.valueof on the type code; buildPhone is
                // not used on this path.
                int type = CursorUtils.getInt(c, "data2");
                String label = CursorUtils.getString(c, "data3");
                String categoryName = Phone.Type.valueof(type);
                String number = CursorUtils.getString(c, "data1");
                Phone phone = new Phone();
                phone.setNumber(number);
                Category category = new Category(type, categoryName);
                phone.setCategory(category);
                contact.addPhone(phone);
            }
        }

        /**
         * 填充联系人名称
         */
        private void populateName(Contact contact, String mimeType, Cursor c) {
            // Columns follow the platform structured-name layout: data1 display, data2 given,
            // data3 family. The Name is created lazily with empty text, so name and nickname rows
            // may come in either order. A later name row overwrites the earlier name fields.
            if ("vnd.android.cursor.item/name".equals(mimeType)) {
                String displayName = CursorUtils.getString(c, "data1");
                String givenName = CursorUtils.getString(c, "data2");
                String familyName = CursorUtils.getString(c, "data3");
                if (contact.getName() == null) {
                    contact.setName(new Name(""));
                }
                contact.getName().setDisplayName(displayName);
                contact.getName().setGivenName(givenName);
                contact.getName().setFamilyName(familyName);
            } else if (StringUtils.equals("vnd.android.cursor.item/nickname", mimeType)) {
                String nickname = CursorUtils.getString(c, "data1");
                if (contact.getName() == null) {
                    contact.setName(new Name(""));
                }
                // 可能存在多条昵称记录，只取第一条
                if (StringUtils.isEmpty(contact.getName().getNickName())) {
                    contact.getName().setNickName(nickname);
                }
            }
        }
        
        private void populateAccount(Contact contact, String mimeType, Cursor c) {
        }
        
        /**
         * 自建MIMETYPE, 是否农历字段
         */
        private void populateChineseCalendar(String mimeType, Cursor c) {
            // App-defined mimetype. Only the exact text "1" gives true; any other value, including
            // null, sets false, so each such row always sets the flag.
            if ("com.evlevio.pim/chinesealendar".equals(mimeType)) {
                String value = CursorUtils.getString(c, "data1");
                boolean isChinseCalendar = "1".equals(value) ? true : false;
                contact.setChineseCalendar(isChinseCalendar);
            }
        }

        /**
         * The first Phone.Type whose value equals the code supplies the description and the label
         * is ignored; only a code no constant has falls back to the label, or to the fixed text
         * when the label is blank.
         */
        public Phone buildPhone(int type, String label, String data) {
            for (Phone.Type phoneType : Phone.Type.values()) {
                if (phoneType.getValue() == type) {
                    return new Phone(new Category(type, phoneType.getDesc()), data);
                }
            }
            String desc = StringUtils.isBlank(label) ? "其他电话" : label;
            return new Phone(new Category(type, desc), data);
        }


        /**
         * Same rule as buildPhone. Email has no CUSTOM branch, so a code that matches a constant
         * never uses the label.
         */
        public Email buildEmail(int type, String label, String data) {
            for (Email.Type emailType : Email.Type.values()) {
                if (emailType.getValue() == type) {
                    return new Email(new Category(type, emailType.getDesc()), data);
                }
            }
            String desc = StringUtils.isBlank(label) ? "其他邮箱" : label;
            return new Email(new Category(type, desc), data);
        }

        /**
         * A CUSTOM match uses the label as it is, even when blank; any other matching constant
         * uses its own description. An unmatched protocol code uses the label, or the fixed text
         * if the label is blank.
         */
        public InstantMessage buildInstantMessage(int protocol, String label, String data) {
            for (InstantMessage.Type type : InstantMessage.Type.values()) {
                if (type.getValue() == protocol) {
                    if (type == InstantMessage.Type.CUSTOM) {
                        return new InstantMessage(new Category(protocol, label), data);
                    } else {
                        return new InstantMessage(new Category(protocol, type.getDesc()), data);
                    }
                }
            }
            String desc = StringUtils.isBlank(label) ? "其他通讯" : label;
            return new InstantMessage(new Category(protocol, desc), data);
        }

        /**
         * The same three-way rule as buildInstantMessage. Example: a code no Address.Type has,
         * with a blank label, gives Category(code, "其他地址"), and the same code with label "Lab"
         * gives Category(code, "Lab").
         */
        public Address buildAddress(int type, String label, String postalCode, String accurateAddress) {
            for (Address.Type addressType : Address.Type.values()) {
                if (addressType.getValue() == type) {
                    if (addressType == Address.Type.CUSTOM) {
                        return new Address(new Category(type, label), postalCode, accurateAddress);
                    } else {
                        return new Address(new Category(type, addressType.getDesc()), postalCode, accurateAddress);
                    }
                }
            }
            String desc = StringUtils.isBlank(label) ? "其他地址" : label;
            return new Address(new Category(type, desc), postalCode, accurateAddress);
        }

        public Website buildWebsite(int type, String label, String url) {
            for (Website.Type websiteType : Website.Type.values()) {
                if (websiteType.getValue() == type) {
                    if (websiteType == Website.Type.CUSTOM) {
                        return new Website(new Category(type, label), url);
                    } else {
                        return new Website(new Category(type, websiteType.getDesc()), url);
                    }
                }
            }
            String desc = StringUtils.isBlank(label) ? "其他主页" : label;
            return new Website(new Category(type, desc), url);
        }

        /**
         * Arguments are passed to Employed in the order company, division, title, matching this
         * signature rather than the column read order.
         */
        public Employed buildEmployed(int type, String label, String company, String division, String title) {
            for (Employed.Type employedType : Employed.Type.values()) {
                if (employedType.getValue() == type) {
                    if (employedType == Employed.Type.CUSTOM) {
                        return new Employed(new Category(type, label), company, division, title);
                    } else {
                        return new Employed(new Category(type, employedType.getDesc()), company, division, title);
                    }
                }
            }
            String desc = StringUtils.isBlank(label) ? "其他组织" : label;
            return new Employed(new Category(type, desc), company, division, title);
        }

        /**
         * Also used for birthdays: code 3 is resolved by whatever Event.Type constant has that
         * value, so its description comes from the enum.
         */
        public Event buildEvent(int type, String label, String date) {
            for (Event.Type eventType : Event.Type.values()) {
                if (eventType.getValue() == type) {
                    if (eventType == Event.Type.CUSTOM) {
                        return new Event(new Category(type, label), date);
                    } else {
                        return new Event(new Category(type, eventType.getDesc()), date);
                    }
                }
            }
            String desc = StringUtils.isBlank(label) ? "其他事件" : label;
            return new Event(new Category(type, desc), date);
        }



    }

}
