/*
 * Converts one Android raw contact into a PimContactProto.PimContact builder by reading its
 * RawContacts row and then each of its ContactsContract.Data rows. transform resets the shared
 * builder and AutoAdapterData, fills the id, starred and version fields from an id or a positioned
 * cursor, and then calls populate. populate runs every per-kind populator on each data row; each
 * one acts only when the row's MIME type matches. Phone, email, IM, address and website rows that
 * fit no fixed proto slot are handed to AutoAdapterData. After the last row, populateUnkonwData
 * places those leftovers into free slots or appends them to the comment. The per-call state lives
 * in instance fields, which is why transform is synchronized.
 */
package com.britero.synclib.proto.transformer;

import android.content.Context;
import android.database.Cursor;
import android.provider.ContactsContract;
import android.provider.ContactsContract.CommonDataKinds;
import android.provider.ContactsContract.CommonDataKinds.Email;
import android.provider.ContactsContract.CommonDataKinds.Event;
import android.provider.ContactsContract.CommonDataKinds.GroupMembership;
import android.provider.ContactsContract.CommonDataKinds.Im;
import android.provider.ContactsContract.CommonDataKinds.Note;
import android.provider.ContactsContract.CommonDataKinds.Organization;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.provider.ContactsContract.CommonDataKinds.StructuredPostal;
import android.provider.ContactsContract.CommonDataKinds.Website;
import android.provider.ContactsContract.Data;
import android.provider.ContactsContract.RawContacts;

import com.britero.foundation.share.contact.model.Contact;
import com.britero.foundation.share.model.PimContactProto;
import com.britero.foundation.sqlite.CursorTemplate;
import com.britero.foundation.sqlite.CursorUtils;
import com.britero.foundation.utils.ContactUtils;
import com.britero.foundation.utils.ProtoContactUtils;
import com.britero.synclib.manager.SyncManagerFactory;
import com.britero.synclib.proto.model.AutoAdapterData;
import com.galdador.foundation.apache.lang.StringUtils;
import com.galdador.foundation.lang.Closure;
import com.galdador.foundation.lang.Transformer;

import dalvavex.proto.BaseTypeProto;
import dalvavex.proto.ContactProto;

import java.util.Iterator;

public class PimContactProtoTransformer implements Transformer<Object, PimContactProto.PimContact.Builder> {

    /**
     * Taken once from the SyncManagerFactory singleton at construction; every content resolver
     * query in this class goes through it.
     */
    private Context context;
    /**
     * Working contact for the current transform call, replaced at the start of each call and
     * shared by every populator and callback below.
     */
    private ContactProto.Contact.Builder builder;
    /**
     * Set only when a photo data row is read, and set to -1 after being copied into a result. A
     * contact without a photo row therefore reports the value left over from the previous call: 0
     * on an instance's first call, -1 after that.
     */
    private int photoId;
    /**
     * Collects rows that have no fixed slot for the current call; recreated in transform and
     * passed to its destry method at the end of populate.
     */
    private AutoAdapterData autoAdapterData;

    public PimContactProtoTransformer() {
        context = SyncManagerFactory.getInstance().getContext();
    }

    /**
     * Accepts an Integer or Long raw contact id, which triggers a RawContacts query, or a Cursor
     * already positioned on a RawContacts row. Any other input leaves the server id at the proto
     * default, and populate then queries data rows with that value. synchronized stops two callers
     * from interleaving on the shared builder, autoAdapterData and photoId fields.
     */
    @Override
    public synchronized PimContactProto.PimContact.Builder transform(Object data) {
        builder = ContactProto.Contact.newBuilder();
        autoAdapterData = new AutoAdapterData();
        if (data instanceof Integer || data instanceof Long) {
            // Going through toString lets an Integer and a Long reach the same Long overload.
            Long rawcontactId = Long.valueOf(data.toString());
            populateRawcontact(rawcontactId);
        } else if (data instanceof Cursor) {
            populateRawcontact((Cursor) data);
        }

        PimContactProto.PimContact.Builder pimContactBuilder = PimContactProto.PimContact.newBuilder();
        // populate reads builder.getServerId(), so the raw contact fields must be filled before
        // this call.
        ContactProto.Contact.Builder contact = populate();
        if (contact != null) {
            pimContactBuilder.setPlatformContact(contact);
            pimContactBuilder.setPhotoId(photoId);
            // Resets photoId so the next contact does not inherit this one's photo; the reset
            // happens only on this branch.
            photoId = -1;
        } else {
            pimContactBuilder = null;
        }
        return pimContactBuilder;
    }

    /**
     * Queries every Data row whose raw contact id equals the builder's server id. All populators
     * are offered each row, so one pass fills every kind. Leftovers are resolved only after the
     * loop, once all fixed slots are known to be filled or free.
     */
    private ContactProto.Contact.Builder populate() {
        Cursor cursor = context.getContentResolver().query(
                ContactsContract.Data.CONTENT_URI,
                null,
                RawContacts.Data.RAW_CONTACT_ID + "=?",
                new String[]{String.valueOf(builder.getServerId())}, null
        );

        CursorTemplate.each(cursor, new Closure<Cursor>() {
            @Override
            public void execute(Cursor cursor) {
                // The MIME type decides which populator acts on the row; all of the others see a
                // non-matching type and return without changes.
                String mimeType = CursorUtils.getString(cursor, ContactsContract.Data.MIMETYPE);
                // populateName runs for every row and rewrites the name with its current value
                // when the type does not match, so name fields from earlier rows survive.
                populateName(builder, mimeType, cursor);
                populatePhone(builder, mimeType, cursor);
                populateGroup(mimeType, cursor);
                populateGender(mimeType, cursor);
                populateBloodType(mimeType, cursor);
                populateConstellation(mimeType, cursor);
                populateEvent(mimeType, cursor);
                populateNote(mimeType, cursor);
                populateEmail(mimeType, cursor);
                populateAddress(mimeType, cursor);
                populateInstantMessage(mimeType, cursor);
                populateWebsite(mimeType, cursor);
                populateEmployed(mimeType, cursor);
                populatePhoto(mimeType, cursor);
            }

            // Only photo rows change photoId; with several photo rows, the last one read wins.
            private void populatePhoto(String mimeType, Cursor cursor) {
                if (StringUtils.equals(mimeType, CommonDataKinds.Photo.CONTENT_ITEM_TYPE)) {
                    photoId = CursorUtils.getInt(cursor, ContactsContract.Data.PHOTO_ID);
                }
            }
        });

        // Runs after every row has been read, so leftovers can only take slots that no typed row
        // claimed. Comment text built here is appended after any note row's text.
        populateUnkonwData(builder, autoAdapterData);
        // Called only after the leftover items have been consumed.
        autoAdapterData.destry();

        return builder;
    }

    /**
     * Loads only the id, starred flag and version of one raw contact. The closure passed to
     * CursorTemplate.one writes the same three builder fields as the Cursor overload.
     */
    private void populateRawcontact(Long rawcontactId) {
        Cursor cursor = context.getContentResolver().query(
                RawContacts.CONTENT_URI,
                new String[]{RawContacts._ID, RawContacts.STARRED, RawContacts.VERSION},
                RawContacts._ID + "=?",
                new String[]{String.valueOf(rawcontactId)}, null
        );

        CursorTemplate.one(cursor, new Closure<Cursor>() {
            @Override
            public void execute(Cursor cursor) {
                builder.setServerId(CursorUtils.getInt(cursor, RawContacts._ID));
                // STARRED is stored as an integer; only the value 1 marks the contact as favorite,
                // and any other value gives false.
                builder.setFavorite(CursorUtils.getInt(cursor, RawContacts.STARRED) == 1 ? true : false);
                builder.setVersion(CursorUtils.getInt(cursor, RawContacts.VERSION));
            }
        });
    }

    /**
     * Reads the caller's current row without moving the cursor, so the cursor must already be
     * positioned and must expose the _ID, STARRED and VERSION columns.
     */
    private void populateRawcontact(Cursor cursor) {
        builder.setServerId(CursorUtils.getInt(cursor, RawContacts._ID));
        builder.setFavorite(CursorUtils.getInt(cursor, RawContacts.STARRED) == 1 ? true : false);
        builder.setVersion(CursorUtils.getInt(cursor, RawContacts.VERSION));
    }

    /**
     * For group membership rows, DATA1 holds the group row id. Ids of zero or below are skipped,
     * and a repeated id is added only once. Example: rows with 3, 3 and 0 produce the list [3].
     */
    private void populateGroup(String mimeType, Cursor c) {
        if (StringUtils.equals(mimeType, GroupMembership.CONTENT_ITEM_TYPE)) {
            int data = CursorUtils.getInt(c, Data.DATA1);
            if (data > 0 && !builder.getGroupIdList().contains(data)) {
                builder.addGroupId(data);
            }
        }
    }

    private void populateEvent(String mimeType, Cursor c) {
        if (Event.CONTENT_ITEM_TYPE.equals(mimeType)) {
            // Any event row, whatever its type, is written to birthday; with several event rows,
            // the last one read wins.
            builder.setBirthday(CursorUtils.getString(c, Data.DATA1));
        }
    }

    /**
     * Each note row replaces the comment; any text from leftovers is appended later by
     * populateUnkonwData.
     */
    private void populateNote(String mimeType, Cursor c) {
        if (Note.CONTENT_ITEM_TYPE.equals(mimeType)) {
            builder.setComment(CursorUtils.getString(c, Data.DATA1));
        }
    }

    private void populateEmployed(String mimeType, Cursor c) {
        if (Organization.CONTENT_ITEM_TYPE.equals(mimeType)) {
            BaseTypeProto.Employed.Builder e = BaseTypeProto.Employed.newBuilder();
            e.setEmpCompany(CursorUtils.getString(c, Organization.DATA));
            e.setEmpTitle(CursorUtils.getString(c, Organization.TITLE));
            e.setEmpDept(CursorUtils.getString(c, Organization.DEPARTMENT));
            // The employed field is set only when at least one of company, title or department is
            // non-empty, so an empty organization row leaves it unset.
            if (StringUtils.isNotEmpty(e.getEmpCompany()) || StringUtils.isNotEmpty(e.getEmpDept()) || StringUtils.isNotEmpty(e.getEmpTitle())) {
                builder.setEmployed(e.build());
            }
        }
    }

    /**
     * Dispatches a phone row on its type (DATA2) to a fixed slot, passing the slot's current value
     * and a callback that stores data[0] into that slot. The label (DATA3) selects two extra slots
     * in the default branch. A row that matches none of these is passed to parse without a
     * callback, and populateUnkonwData reads it back later.
     */
    private void populatePhone(final ContactProto.Contact.Builder builder, String mimeType, Cursor c) {
        if (CommonDataKinds.Phone.CONTENT_ITEM_TYPE.equals(mimeType)) {
            // init is called with the row's kind before any parse call for that row.
            autoAdapterData.init(AutoAdapterData.DataType.PHONE);
            int phoneType = CursorUtils.getInt(c, Data.DATA2);
            String label = CursorUtils.getString(c, Data.DATA3);
            String phone = CursorUtils.getString(c, Data.DATA1);
            // The number passes through ContactUtils.replaceBlank before it reaches any slot or
            // leftover item.
            phone = ContactUtils.replaceBlank(phone);
            switch (phoneType) {
                case Phone.TYPE_HOME:
                    autoAdapterData.parse(builder.getTelephone().getPhoneValue(), phoneType, label, phone, new AutoAdapterData.Template() {
                        @Override
                        public void onData(int type, String label, String[] data) {
                            builder.setTelephone(BaseTypeProto.Phone.newBuilder().setPhoneValue(data[0]).build());
                        }
                    });
                    break;
                case Phone.TYPE_MOBILE:
                    autoAdapterData.parse(builder.getMobilePhone().getPhoneValue(), phoneType, label, phone, new AutoAdapterData.Template() {
                        @Override
                        public void onData(int type, String label, String[] data) {
                            builder.setMobilePhone(BaseTypeProto.Phone.newBuilder().setPhoneValue(data[0]).build());
                        }
                    });
                    break;
                case Phone.TYPE_WORK:
                    autoAdapterData.parse(builder.getWorkTelephone().getPhoneValue(), phoneType, label, phone, new AutoAdapterData.Template() {
                        @Override
                        public void onData(int type, String label, String[] data) {
                            builder.setWorkTelephone(BaseTypeProto.Phone.newBuilder().setPhoneValue(data[0]).build());
                        }
                    });
                    break;
                case Phone.TYPE_FAX_WORK:
                    autoAdapterData.parse(builder.getFax().getPhoneValue(), phoneType, label, phone, new AutoAdapterData.Template() {
                        @Override
                        public void onData(int type, String label, String[] data) {
                            builder.setFax(BaseTypeProto.Phone.newBuilder().setPhoneValue(data[0]).build());
                        }
                    });
                    break;
                case Phone.TYPE_FAX_HOME:
                    autoAdapterData.parse(builder.getHomeFax().getPhoneValue(), phoneType, label, phone, new AutoAdapterData.Template() {
                        @Override
                        public void onData(int type, String label, String[] data) {
                            builder.setHomeFax(BaseTypeProto.Phone.newBuilder().setPhoneValue(data[0]).build());
                        }
                    });
                    break;
                // TYPE_OTHER feeds the homeTelephone slot; TYPE_HOME, in the first case, feeds
                // telephone.
                case Phone.TYPE_OTHER:
                    autoAdapterData.parse(builder.getHomeTelephone().getPhoneValue(), phoneType, label, phone, new AutoAdapterData.Template() {
                        @Override
                        public void onData(int type, String label, String[] data) {
                            builder.setHomeTelephone(BaseTypeProto.Phone.newBuilder().setPhoneValue(data[0]).build());
                        }
                    });
                    break;
                case Phone.TYPE_WORK_MOBILE:
                    autoAdapterData.parse(builder.getWorkMobilePhone().getPhoneValue(), phoneType, label, phone, new AutoAdapterData.Template() {
                        @Override
                        public void onData(int type, String label, String[] data) {
                            builder.setWorkMobilePhone(BaseTypeProto.Phone.newBuilder().setPhoneValue(data[0]).build());
                        }
                    });
                    break;
                default:
                    // Custom-type phones are matched against two exact label strings; any other
                    // label, including null, falls through to the leftover path.
                    if (StringUtils.equals("E家电话", label)) {
                        autoAdapterData.parse(builder.getEPhone().getPhoneValue(), phoneType, label, phone, new AutoAdapterData.Template() {
                            @Override
                            public void onData(int type, String label, String[] data) {
                                builder.setEPhone(BaseTypeProto.Phone.newBuilder().setPhoneValue(data[0]).build());
                            }
                        });
                    } else if (StringUtils.equals("好友圈电话", label)) {
                        autoAdapterData.parse(builder.getVpn().getPhoneValue(), phoneType, label, phone, new AutoAdapterData.Template() {
                            @Override
                            public void onData(int type, String label, String[] data) {
                                builder.setVpn(BaseTypeProto.Phone.newBuilder().setPhoneValue(data[0]).build());
                            }
                        });
                    } else {
                        // The three-argument parse has no callback, so this number gets no slot
                        // here; it is placed in populateUnkonwData.
                        autoAdapterData.parse(phoneType, label, phone);
                    }
                    break;
            }
        }
    }

    /**
     * Starts from the current name so that a display name and a nickname coming from different
     * rows end up in one Name. A blank value never overwrites an existing field.
     */
    private void populateName(ContactProto.Contact.Builder builder, String mimeType, Cursor c) {
        BaseTypeProto.Name.Builder name = builder.getName().toBuilder();
        if (CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE.equals(mimeType)) {
            String displayName = CursorUtils.getString(c, CommonDataKinds.StructuredName.DISPLAY_NAME);
            if (StringUtils.isNotBlank(displayName)) {
                // The whole display name is stored in the familyName field; no split into parts is
                // done here.
                name.setFamilyName(displayName);
            }
        }
        if (CommonDataKinds.Nickname.CONTENT_ITEM_TYPE.equals(mimeType)) {
            String nickname = CursorUtils.getString(c, CommonDataKinds.Nickname.NAME);
            if (StringUtils.isNotBlank(nickname)) {
                name.setNickName(nickname);
            }
        }
        builder.setName(name.build());
    }

    /**
     * Home and work website types map to the personal and company page slots; the URL comes from
     * DATA1 and its type from DATA2.
     */
    private void populateWebsite(String mimeType, Cursor c) {
        if (Website.CONTENT_ITEM_TYPE.equals(mimeType)) {
            autoAdapterData.init(AutoAdapterData.DataType.WEBSITE);
            int type = CursorUtils.getInt(c, Data.DATA2);
            String label = CursorUtils.getString(c, Data.DATA3);
            String content = CursorUtils.getString(c, Data.DATA1);
            switch (type) {
                case Website.TYPE_HOME:
                    autoAdapterData.parse(builder.getPersonPage().getPageValue(), type, label, content, new AutoAdapterData.Template() {
                        @Override
                        public void onData(int type, String label, String[] data) {
                            builder.setPersonPage(BaseTypeProto.Website.newBuilder().setPageValue(data[0]).build());
                        }
                    });
                    break;
                case Website.TYPE_WORK:
                    autoAdapterData.parse(builder.getComPage().getPageValue(), type, label, content, new AutoAdapterData.Template() {
                        @Override
                        public void onData(int type, String label, String[] data) {
                            builder.setComPage(BaseTypeProto.Website.newBuilder().setPageValue(data[0]).build());
                        }
                    });
                    break;
                default:
                    // Other website types go to the leftovers, and populateUnkonwData appends them
                    // to the comment.
                    autoAdapterData.parse(type, label, content);
            }
        }
    }

    /**
     * IM rows are dispatched on the protocol in DATA5, not on their type, so the protocol alone
     * picks the MSN or QQ slot.
     */
    private void populateInstantMessage(String mimeType, Cursor c) {
        if (Im.CONTENT_ITEM_TYPE.equals(mimeType)) {
            autoAdapterData.init(AutoAdapterData.DataType.IM);
            String label = CursorUtils.getString(c, Data.DATA3);
            int protocol = CursorUtils.getInt(c, Data.DATA5);
            String content = CursorUtils.getString(c, Data.DATA1);
            switch (protocol) {
                case Im.PROTOCOL_MSN:
                    autoAdapterData.parse(builder.getMsn().getImValue(), protocol, label, content, new AutoAdapterData.Template() {
                        @Override
                        public void onData(int type, String label, String[] data) {
                            builder.setMsn(BaseTypeProto.InstantMessage.newBuilder().setImValue(data[0]).build());
                        }
                    });
                    break;
                case Im.PROTOCOL_QQ:
                    autoAdapterData.parse(builder.getQq().getImValue(), protocol, label, content, new AutoAdapterData.Template() {
                        @Override
                        public void onData(int type, String label, String[] data) {
                            builder.setQq(BaseTypeProto.InstantMessage.newBuilder().setImValue(data[0]).build());
                        }
                    });
                    break;
                default:
                    // IM rows with any other protocol are never placed in a slot; they end up only
                    // in the comment text.
                    autoAdapterData.parse(protocol, label, content);
                    break;
            }

        }
    }

    /**
     * Address rows take their postcode and the street from DATA4. Both are passed as a two-element
     * array in the order postcode then street. The callbacks and populateUnkonwData read index 0
     * as the postcode and index 1 as the street, so this order must be kept.
     */
    private void populateAddress(String mimeType, Cursor c) {
        if (StructuredPostal.CONTENT_ITEM_TYPE.equals(mimeType)) {
            autoAdapterData.init(AutoAdapterData.DataType.ADDRESS);
            int type = CursorUtils.getInt(c, Data.DATA2);
            String label = CursorUtils.getString(c, Data.DATA3);
            String content = CursorUtils.getString(c, Data.DATA4);
            String postCode = CursorUtils.getString(c, StructuredPostal.POSTCODE);
            switch (type) {
                case StructuredPostal.TYPE_HOME:
                    autoAdapterData.parse(builder.getHomeAddr().getAddrValue(), type, label, new String[]{postCode, content}, new AutoAdapterData.Template() {
                        @Override
                        public void onData(int type, String label, String[] data) {
                            builder.setHomeAddr(BaseTypeProto.Address.newBuilder().setAddrPostal(data[0]).setAddrValue(data[1]).build());
                        }
                    });
                    break;
                case StructuredPostal.TYPE_WORK:
                    autoAdapterData.parse(builder.getWorkAddr().getAddrValue(), type, label, new String[]{postCode, content}, new AutoAdapterData.Template() {
                        @Override
                        public void onData(int type, String label, String[] data) {
                            builder.setWorkAddr(BaseTypeProto.Address.newBuilder().setAddrPostal(data[0]).setAddrValue(data[1]).build());
                        }
                    });
                    break;
                default:
                    autoAdapterData.parse(type, label, new String[]{postCode, content});
                    break;
            }
        }
    }

    /**
     * Home, work and other email types map to the email, comEmail and workEmail slots; all other
     * types become leftovers.
     */
    private void populateEmail(String mimeType, Cursor c) {
        if (Email.CONTENT_ITEM_TYPE.equals(mimeType)) {
            autoAdapterData.init(AutoAdapterData.DataType.MAIL);
            int type = CursorUtils.getInt(c, Data.DATA2);
            String label = CursorUtils.getString(c, Data.DATA3);
            String content = CursorUtils.getString(c, Data.DATA1);
            switch (type) {
                case Email.TYPE_HOME:
                    autoAdapterData.parse(builder.getEmail().getEmailValue(), type, label, content, new AutoAdapterData.Template() {
                        @Override
                        public void onData(int type, String label, String[] data) {
                            builder.setEmail(BaseTypeProto.Email.newBuilder().setEmailValue(data[0]).build());
                        }
                    });
                    break;
                case Email.TYPE_WORK:
                    autoAdapterData.parse(builder.getComEmail().getEmailValue(), type, label, content, new AutoAdapterData.Template() {
                        @Override
                        public void onData(int type, String label, String[] data) {
                            builder.setComEmail(BaseTypeProto.Email.newBuilder().setEmailValue(data[0]).build());
                        }
                    });
                    break;
                case Email.TYPE_OTHER:
                    autoAdapterData.parse(builder.getWorkEmail().getEmailValue(), type, label, content, new AutoAdapterData.Template() {
                        @Override
                        public void onData(int type, String label, String[] data) {
                            builder.setWorkEmail(BaseTypeProto.Email.newBuilder().setEmailValue(data[0]).build());
                        }
                    });
                    break;
                default:
                    autoAdapterData.parse(type, label, content);
                    break;
            }
        }
    }

    /**
     * Matches a custom MIME type whose DATA1 holds a description that
     * Contact.Constellation.valueByDesc converts. Any exception while converting is printed, and
     * the constellation is then left unset.
     */
    private void populateConstellation(String mimeType, Cursor c) {
        if ("vnd.android.cursor.item/vnd.contact.constellation".equals(mimeType)) {
            try {
                String constellationType = CursorUtils.getString(c, Data.DATA1);
                BaseTypeProto.Constellation protoConstellation = ProtoContactUtils.convertToProtoConstellation(Contact.Constellation.valueByDesc(constellationType));
                builder.setConstellation(protoConstellation);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * DATA1 must hold an exact Contact.BloodType constant name. Enum.valueOf throws on an unknown
     * or null name, and the catch then leaves bloodType unset.
     */
    private void populateBloodType(String mimeType, Cursor c) {
        if ("vnd.android.cursor.item/vnd.contact.blood_type".equals(mimeType)) {
            try {
                String bloodType = CursorUtils.getString(c, Data.DATA1);
                BaseTypeProto.BloodType protoBt = ProtoContactUtils
                        .convertToProtoBloodtype(Contact.BloodType.valueOf(bloodType));
                builder.setBloodType(protoBt);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Works like the blood type case: DATA1 must be an exact Contact.Gender constant name, or the
     * exception is printed and gender stays unset.
     */
    private void populateGender(String mimeType, Cursor c) {
        if ("vnd.android.cursor.item/vnd.contact.gender".equals(mimeType)) {
            try {
                String gender = CursorUtils.getString(c, Data.DATA1);
                BaseTypeProto.Gender protoGender = ProtoContactUtils
                        .convertToProtoGender(Contact.Gender.valueOf(gender));
                builder.setGender(protoGender);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Places leftover items kind by kind after all data rows have been read. Phones and emails
     * first take free fixed slots in a set order; whatever remains, and every IM, address and
     * website item, is appended to the comment. Each entry gets its kind's prefix, with a comma
     * before every entry except the first in an empty comment.
     */
    private void populateUnkonwData(ContactProto.Contact.Builder builder, AutoAdapterData autoAdapterData) {
        Iterator<AutoAdapterData.Item> iterator = autoAdapterData.getItems(AutoAdapterData.DataType.PHONE).iterator();
        while (iterator.hasNext()) {
            AutoAdapterData.Item item = iterator.next();
            String phone = item.getData().getData()[0];
            // Phones fill slots in this order: mobile, work mobile, telephone, work telephone,
            // home telephone, fax, home fax. Example: with mobile already set, leftovers A and B
            // go to work mobile and telephone.
            if (!builder.hasMobilePhone()) {
                builder.setMobilePhone(BaseTypeProto.Phone.newBuilder().setPhoneValue(phone).build());
                continue;
            }
            if (!builder.hasWorkMobilePhone()) {
                builder.setWorkMobilePhone(BaseTypeProto.Phone.newBuilder().setPhoneValue(phone).build());
                continue;
            }
            if (!builder.hasTelephone()) {
                builder.setTelephone(BaseTypeProto.Phone.newBuilder().setPhoneValue(phone).build());
                continue;
            }
            if (!builder.hasWorkTelephone()) {
                builder.setWorkTelephone(BaseTypeProto.Phone.newBuilder().setPhoneValue(phone).build());
                continue;
            }
            if (!builder.hasHomeTelephone()) {
                builder.setHomeTelephone(BaseTypeProto.Phone.newBuilder().setPhoneValue(phone).build());
                continue;
            }
            if (!builder.hasFax()) {
                builder.setFax(BaseTypeProto.Phone.newBuilder().setPhoneValue(phone).build());
                continue;
            }
            if (!builder.hasHomeFax()) {
                builder.setHomeFax(BaseTypeProto.Phone.newBuilder().setPhoneValue(phone).build());
                continue;
            }
            // Once all seven phone slots are taken, the number goes into the comment. Example:
            // blank comment and leftovers X and Y give the phone prefix with X, a comma, then the
            // phone prefix with Y.
            if(StringUtils.isBlank(builder.getComment())) {
                builder.setComment("电话:" + phone);
            }else{
                builder.setComment(builder.getComment() + ",电话:" + phone);
            }
        }
        // Emails fill email, then workEmail, then comEmail, and after that they go into the
        // comment.
        iterator = autoAdapterData.getItems(AutoAdapterData.DataType.MAIL).iterator();
        while (iterator.hasNext()) {
            AutoAdapterData.Item item = iterator.next();
            String mail = item.getData().getData()[0];
            if (!builder.hasEmail()) {
                builder.setEmail(BaseTypeProto.Email.newBuilder().setEmailValue(mail).build());
                continue;
            }
            if (!builder.hasWorkEmail()) {
                builder.setWorkEmail(BaseTypeProto.Email.newBuilder().setEmailValue(mail).build());
                continue;
            }
            if (!builder.hasComEmail()) {
                builder.setComEmail(BaseTypeProto.Email.newBuilder().setEmailValue(mail).build());
                continue;
            }
            if(StringUtils.isBlank(builder.getComment())) {
                builder.setComment("邮箱:" + mail);
            }else{
                builder.setComment(builder.getComment() + ",邮箱:" + mail);
            }
        }

        // IM leftovers skip slot placement and are appended straight to the comment.
        iterator = autoAdapterData.getItems(AutoAdapterData.DataType.IM).iterator();
        while (iterator.hasNext()) {
            AutoAdapterData.Item item = iterator.next();
            String im = item.getData().getData()[0];
            if(StringUtils.isBlank(builder.getComment())) {
                builder.setComment("通讯:" + im);
            }else{
                builder.setComment(builder.getComment() + ",通讯:" + im);
            }
        }

        // Builds the address text from the two-element array filled in populateAddress. Example:
        // postcode 100000 and street Main St give "100000 Main St", while a blank postcode gives
        // only the street.
        iterator = autoAdapterData.getItems(AutoAdapterData.DataType.ADDRESS).iterator();
        while (iterator.hasNext()) {
            AutoAdapterData.Item item = iterator.next();
            String postCode = item.getData().getData()[0];
            String street = item.getData().getData()[1];

            String address = "";
            if (StringUtils.isNotBlank(postCode)) {
                address = postCode + " " + street;
            } else {
                address += street;
            }
            if(StringUtils.isBlank(builder.getComment())) {
                builder.setComment("地址:" + address);
            }else{
                builder.setComment(builder.getComment() + ",地址:" + address);
            }
        }

        // Website leftovers go straight into the comment, after any phone, email, IM and address
        // text.
        iterator = autoAdapterData.getItems(AutoAdapterData.DataType.WEBSITE).iterator();
        while (iterator.hasNext()) {
            AutoAdapterData.Item item = iterator.next();
            String url = item.getData().getData()[0];
            if(StringUtils.isBlank(builder.getComment())) {
                builder.setComment("网址:" + url);
            }else{
                builder.setComment(builder.getComment() + ",网址:" + url);
            }
        }
    }
}
