/*
 * Builds a ContactProto.Contact.Builder for one Android raw contact, starting from either a
 * raw-contact id or a cursor already positioned on a RawContacts row. transform resets the shared
 * builder and AutoAdapterData fields and fills id, starred flag and version from the raw contact.
 * populate then reads every ContactsContract.Data row whose RAW_CONTACT_ID equals that id and
 * hands each row to the per-kind methods, each of which acts only on its own MIME type. Phone,
 * mail, IM, address and website rows go through AutoAdapterData, and entries without a fixed field
 * are placed afterwards by populateUnkonwData. Calls are serialized because all of this state
 * lives in instance fields.
 */
package com.britero.synclib.proto.transformer;

import android.content.Context;
import android.database.Cursor;
import android.provider.ContactsContract;

import com.britero.foundation.share.contact.model.Contact;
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

/**
 * 联系人信息转换器，数据库cursor到proto对象转换器
 */
public class ContactToProtocolTransformer implements Transformer<Object, ContactProto.Contact.Builder> {

    /**
     * Captured once, when the transformer is constructed, from the SyncManagerFactory singleton.
     * Every query goes through its ContentResolver, so a null context here would fail at the first
     * query.
     */
    private Context context = SyncManagerFactory.getInstance().getContext();

    /**
     * Contact being filled by the current transform call. It is replaced with a fresh builder at
     * the start of each call and returned at the end, so a builder handed out earlier is not
     * touched by later calls.
     */
    private ContactProto.Contact.Builder builder;

    /**
     * Per-call collector for phone, website, IM, address and mail entries. It is re-created in
     * transform and has destry called on it at the end of populate.
     */
    private AutoAdapterData autoAdapterData;

    /**
     * Synchronized because builder and autoAdapterData are instance fields that every step reads
     * and writes, and overlapping calls would otherwise mix rows of different contacts into one
     * builder. Any input other than Integer, Long or Cursor skips the raw-contact step, so
     * serverId keeps its default and the Data query uses that default id.
     */
    public synchronized ContactProto.Contact.Builder transform(Object obj) {
        builder = ContactProto.Contact.newBuilder();

        autoAdapterData = new AutoAdapterData();

        if (obj instanceof Integer || obj instanceof Long) {
            // Integer and Long both go through toString so that one Long overload serves both; for
            // example Integer 42 becomes "42" and then 42L.
            Long id = Long.valueOf(obj.toString());
            populateRawcontact(id);
        } else if (obj instanceof Cursor) {
            Cursor cursor = (Cursor) obj;
            // The cursor must already be positioned on a row that holds _ID, STARRED and VERSION.
            // It is read in place and not closed here, so the caller keeps ownership of it.
            populateRawcontact(cursor);
        }

        // populate needs serverId to be set first, because serverId is the key for its Data query.
        return this.populate();
    }

    private ContactProto.Contact.Builder populate() {

        // Fetches all columns of every Data row of this raw contact, keyed by the serverId set
        // above. If no raw contact was found, the key is the builder's default id.
        Cursor dataCursor = context.getContentResolver().query(
                ContactsContract.Data.CONTENT_URI,
                null,
                ContactsContract.Data.RAW_CONTACT_ID + "=?",
                new String[]{String.valueOf(this.builder.getServerId())}, null);

        // Each row is offered to every handler below, and each returns early unless the row's MIME
        // type is its own. The one exception is populateName, which writes the name back on every
        // row and leaves it unchanged when the row matches neither of its kinds.
        CursorTemplate.each(dataCursor, new Closure<Cursor>() {
            public void execute(Cursor dataCursor) {

                // MIME type of this Data row, the selector for all handlers below. A null value
                // matches none of them.
                String mineType = CursorUtils.getString(dataCursor, ContactsContract.Data.MIMETYPE);

                // Single-valued fields such as birthday, comment, employed, gender and the named
                // phone slots are set again by each matching row, so where the handlers overwrite,
                // the last matching row in cursor order wins.
                populateName(builder, mineType, dataCursor);
                populatePhone(builder, mineType, dataCursor);
                populateGroup(mineType, dataCursor);
                populateGender(mineType, dataCursor);
                populateBloodType(mineType, dataCursor);
                populateConstellation(mineType, dataCursor);
                populateEvent(mineType, dataCursor);
                populateNote(mineType, dataCursor);
                populateEmail(mineType, dataCursor);
                populateAddress(mineType, dataCursor);
                populateInstantMessage(mineType, dataCursor);
                populateWebsite(mineType, dataCursor);
                populateEmployed(mineType, dataCursor);
            }

            private void populatePhoto(String mimeType, Cursor dataCursor) {
                if (!StringUtils.equals(mimeType, ContactsContract.CommonDataKinds.Photo.CONTENT_ITEM_TYPE)) {
                    return;
                }

                builder.setPimContactId(CursorUtils.getString(dataCursor, ContactsContract.CommonDataKinds.Photo.PHOTO_ID));
            }

        });

        // Runs only after every row has been seen, so the fallback placement knows which fields
        // the typed rows already filled and uses only the free ones. The note has already become
        // the comment by then, so fallback text is appended after the note.
        populateUnkonwData(builder, autoAdapterData);

        // Called once populateUnkonwData has consumed the collected items. Nothing reads
        // autoAdapterData after this until transform creates a new one.
        autoAdapterData.destry();
        return builder;
    }

    /**
     * Looks up one raw contact by id, reading only _ID, STARRED and VERSION. On a null or empty
     * result the cursor is closed and the builder keeps its defaults, so the later Data query runs
     * with the default id.
     */
    private void populateRawcontact(Long rawContactId) {

        Cursor cursor = context.getContentResolver().query(
                ContactsContract.RawContacts.CONTENT_URI,
                new String[]{ContactsContract.RawContacts._ID, ContactsContract.RawContacts.STARRED, ContactsContract.RawContacts.VERSION},
                ContactsContract.RawContacts._ID + "=?",
                new String[]{String.valueOf(rawContactId)}, null);

        if (cursor == null || cursor.getCount() == 0) {
            if (cursor != null) {
                cursor.close();
            }
            return;
        }

        // Moves to the single matching row because the cursor overload reads from the current
        // position. The cursor is closed right afterwards, since it was opened here.
        cursor.moveToFirst();
        populateRawcontact(cursor);
        cursor.close();

    }

    /**
     * Copies the three raw-contact columns from the cursor's current row. STARRED is compared with
     * exactly 1, so 0 or any other value gives favorite false.
     */
    private void populateRawcontact(Cursor cursor) {
        builder.setServerId(CursorUtils.getInt(cursor, ContactsContract.RawContacts._ID));
        builder.setFavorite(CursorUtils.getInt(cursor, ContactsContract.RawContacts.STARRED) == 1);
        builder.setVersion(CursorUtils.getInt(cursor, ContactsContract.RawContacts.VERSION));
    }

    private void populateGroup(String mineType, Cursor cursor) {
        if (!StringUtils.equals(mineType, ContactsContract.CommonDataKinds.GroupMembership.CONTENT_ITEM_TYPE)) {
            return;
        }

        int groupId = CursorUtils.getInt(cursor, ContactsContract.CommonDataKinds.GroupMembership.GROUP_ROW_ID);

        // Each group-membership row adds its GROUP_ROW_ID once; ids of 0 or less and repeats are
        // skipped. For example, rows with groups 3, 3 and 0 give the list [3].
        if (groupId > 0 && !builder.getGroupIdList().contains(groupId)) {
            builder.addGroupId(groupId);
        }
    }

    /**
     * Any Event row, whatever its event type, sets birthday from START_DATE. With several Event
     * rows, the last one read wins.
     */
    private void populateEvent(String mimeType, Cursor cursor) {

        if (!ContactsContract.CommonDataKinds.Event.CONTENT_ITEM_TYPE.equals(mimeType)) {
            return;
        }

        builder.setBirthday(CursorUtils.getString(cursor, ContactsContract.CommonDataKinds.Event.START_DATE));
    }

    /**
     * The note becomes the comment and overwrites any earlier note. populateUnkonwData later
     * appends overflow entries to this same field.
     */
    private void populateNote(String mimeType, Cursor cursor) {

        if (!ContactsContract.CommonDataKinds.Note.CONTENT_ITEM_TYPE.equals(mimeType)) {
            return;
        }

        builder.setComment(CursorUtils.getString(cursor, ContactsContract.CommonDataKinds.Note.NOTE));
    }

    private void populateEmployed(String mimeType, Cursor cursor) {
        if (!ContactsContract.CommonDataKinds.Organization.CONTENT_ITEM_TYPE.equals(mimeType)) {
            return;
        }

        // Builds one Employed value from the company, title and department of an Organization row.
        BaseTypeProto.Employed.Builder employed = BaseTypeProto.Employed.newBuilder();

        employed.setEmpCompany(CursorUtils.getString(cursor, ContactsContract.CommonDataKinds.Organization.COMPANY));
        employed.setEmpTitle(CursorUtils.getString(cursor, ContactsContract.CommonDataKinds.Organization.TITLE));
        employed.setEmpDept(CursorUtils.getString(cursor, ContactsContract.CommonDataKinds.Organization.DEPARTMENT));

        // The value is stored only when at least one of the three parts is non-empty. An empty
        // Organization row therefore leaves an earlier employed value in place, while a later
        // non-empty row replaces it.
        if (StringUtils.isNotEmpty(employed.getEmpCompany()) ||
                StringUtils.isNotEmpty(employed.getEmpDept()) ||
                StringUtils.isNotEmpty(employed.getEmpTitle())
        ) {
            builder.setEmployed(employed.build());
        }
    }

    /**
     * Each known phone type is paired with one proto field: HOME with telephone, OTHER with
     * homeTelephone, WORK with workTelephone, FAX_HOME with homeFax, FAX_WORK with fax,
     * WORK_MOBILE with workMobilePhone and MOBILE with mobilePhone. The field's current value and
     * a callback that writes data[0] into it are passed to AutoAdapterData.parse, which decides
     * whether the callback runs. The builder parameter shadows the field, but populate passes the
     * field itself, so both name the same object.
     */
    private void populatePhone(final ContactProto.Contact.Builder builder, String mimeType, Cursor cursor) {

        if (!ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE.equals(mimeType)) {
            return;
        }

        // Tells the shared collector which data type the following parse call belongs to. Each
        // collecting handler does this before it parses, because one collector serves all kinds.
        autoAdapterData.init(AutoAdapterData.DataType.PHONE);

        int type = CursorUtils.getInt(cursor, ContactsContract.CommonDataKinds.Phone.TYPE);
        String label = CursorUtils.getString(cursor, ContactsContract.CommonDataKinds.Phone.LABEL);
        String phone = CursorUtils.getString(cursor, ContactsContract.CommonDataKinds.Phone.NUMBER);

        // Blanks are stripped before the number is parsed or stored, so the cleaned value is the
        // one that is compared and kept.
        phone = ContactUtils.replaceBlank(phone);

        switch (type) {
            case ContactsContract.CommonDataKinds.Phone.TYPE_HOME:
                autoAdapterData.parse(builder.getTelephone().getPhoneValue(), type, label, phone, new AutoAdapterData.Template() {
                    @Override
                    public void onData(int type, String lable, String[] data) {
                        builder.setTelephone(BaseTypeProto.Phone.newBuilder().setPhoneValue(data[0]).build());
                    }
                });
                break;
            case ContactsContract.CommonDataKinds.Phone.TYPE_OTHER:
                autoAdapterData.parse(builder.getHomeTelephone().getPhoneValue(), type, label, phone, new AutoAdapterData.Template() {
                    @Override
                    public void onData(int type, String lable, String[] data) {
                        builder.setHomeTelephone(BaseTypeProto.Phone.newBuilder().setPhoneValue(data[0]).build());
                    }
                });
                break;
            case ContactsContract.CommonDataKinds.Phone.TYPE_WORK:
                autoAdapterData.parse(builder.getWorkTelephone().getPhoneValue(), type, label, phone, new AutoAdapterData.Template() {
                    @Override
                    public void onData(int type, String lable, String[] data) {
                        builder.setWorkTelephone(BaseTypeProto.Phone.newBuilder().setPhoneValue(data[0]).build());
                    }
                });
                break;
            case ContactsContract.CommonDataKinds.Phone.TYPE_FAX_HOME:
                autoAdapterData.parse(builder.getHomeFax().getPhoneValue(), type, label, phone, new AutoAdapterData.Template() {
                    @Override
                    public void onData(int type, String lable, String[] data) {
                        builder.setHomeFax(BaseTypeProto.Phone.newBuilder().setPhoneValue(data[0]).build());
                    }
                });
                break;
            case ContactsContract.CommonDataKinds.Phone.TYPE_FAX_WORK:
                autoAdapterData.parse(builder.getFax().getPhoneValue(), type, label, phone, new AutoAdapterData.Template() {
                    @Override
                    public void onData(int type, String lable, String[] data) {
                        builder.setFax(BaseTypeProto.Phone.newBuilder().setPhoneValue(data[0]).build());
                    }
                });
                break;
            case ContactsContract.CommonDataKinds.Phone.TYPE_WORK_MOBILE:
                autoAdapterData.parse(builder.getWorkMobilePhone().getPhoneValue(), type, label, phone, new AutoAdapterData.Template() {
                    @Override
                    public void onData(int type, String lable, String[] data) {
                        builder.setWorkMobilePhone(BaseTypeProto.Phone.newBuilder().setPhoneValue(data[0]).build());
                    }
                });
                break;
            case ContactsContract.CommonDataKinds.Phone.TYPE_MOBILE:
                autoAdapterData.parse(builder.getMobilePhone().getPhoneValue(), type, label, phone, new AutoAdapterData.Template() {
                    @Override
                    public void onData(int type, String lable, String[] data) {
                        builder.setMobilePhone(BaseTypeProto.Phone.newBuilder().setPhoneValue(data[0]).build());
                    }
                });
                break;
            default:
                // Custom-typed rows are routed by their label: "E家电话" feeds the ePhone field and
                // "好友圈电话" feeds the vpn field.
                if (StringUtils.equals("E家电话", label)) {
                    autoAdapterData.parse(builder.getEPhone().getPhoneValue(), type, label, phone, new AutoAdapterData.Template() {
                        @Override
                        public void onData(int type, String lable, String[] data) {
                            builder.setEPhone(BaseTypeProto.Phone.newBuilder().setPhoneValue(data[0]).build());
                        }
                    });

                } else if (StringUtils.equals("好友圈电话", label)) {
                    autoAdapterData.parse(builder.getVpn().getPhoneValue(), type, label, phone, new AutoAdapterData.Template() {
                        @Override
                        public void onData(int type, String lable, String[] data) {
                            builder.setVpn(BaseTypeProto.Phone.newBuilder().setPhoneValue(data[0]).build());
                        }
                    });
                } else {
                    // Any other type or label is parsed without a target field or callback.
                    // Placement is then left to AutoAdapterData and to the PHONE items that
                    // populateUnkonwData reads afterwards.
                    autoAdapterData.parse(type, label, phone);
                }
                break;
        }
    }

    private void populateName(final ContactProto.Contact.Builder builder, String mimeType, Cursor cursor) {

        // Starts from the name built so far, so that a StructuredName row and a Nickname row, in
        // either order, end up in one Name.
        BaseTypeProto.Name.Builder nameBuilder = builder.getName().toBuilder();

        if (ContactsContract.CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE.equals(mimeType)) {

            String displayName = CursorUtils.getString(cursor, ContactsContract.CommonDataKinds.StructuredName.DISPLAY_NAME);

            // The display name, not the separate given and family parts, goes into familyName.
            // Blank values are ignored, so an empty row does not erase an earlier name.
            if (StringUtils.isNotBlank(displayName)) {
                nameBuilder.setFamilyName(displayName);
            }
        }

        if (ContactsContract.CommonDataKinds.Nickname.CONTENT_ITEM_TYPE.equals(mimeType)) {

            String nickName = CursorUtils.getString(cursor, ContactsContract.CommonDataKinds.Nickname.NAME);

            if (StringUtils.isNotBlank(nickName)) {
                nameBuilder.setNickName(nickName);
            }
        }

        // Runs for every Data row and writes the name back unchanged when the row is neither kind.
        builder.setName(nameBuilder.build());
    }

    /**
     * Home websites map to personPage and work websites to comPage, using the same
     * parse-and-callback pattern as phones. Other types go to the collector without a target.
     */
    private void populateWebsite(String mimeType, final Cursor cursor) {

        if (!ContactsContract.CommonDataKinds.Website.CONTENT_ITEM_TYPE.equals(mimeType)) {
            return;
        }

        autoAdapterData.init(AutoAdapterData.DataType.WEBSITE);

        int type = CursorUtils.getInt(cursor, ContactsContract.CommonDataKinds.Website.TYPE);
        String label = CursorUtils.getString(cursor, ContactsContract.CommonDataKinds.Website.LABEL);
        String url = CursorUtils.getString(cursor, ContactsContract.CommonDataKinds.Website.URL);

        switch (type) {
            case ContactsContract.CommonDataKinds.Website.TYPE_HOME:
                autoAdapterData.parse(builder.getPersonPage().getPageValue(), type, label, url, new AutoAdapterData.Template() {
                    @Override
                    public void onData(int type, String lable, String[] data) {
                        builder.setPersonPage(BaseTypeProto.Website.newBuilder().setPageValue(data[0]).build());
                    }
                });

                break;
            case ContactsContract.CommonDataKinds.Website.TYPE_WORK:
                autoAdapterData.parse(builder.getComPage().getPageValue(), type, label, url, new AutoAdapterData.Template() {
                    @Override
                    public void onData(int type, String lable, String[] data) {
                        builder.setComPage(BaseTypeProto.Website.newBuilder().setPageValue(data[0]).build());
                    }
                });
                break;
            default:
                autoAdapterData.parse(type, label, url);
                break;
        }
    }

    private void populateInstantMessage(String mimeType, Cursor cursor) {
        if (!ContactsContract.CommonDataKinds.Im.CONTENT_ITEM_TYPE.equals(mimeType)) {
            return;
        }

        autoAdapterData.init(AutoAdapterData.DataType.IM);

        String lable = CursorUtils.getString(cursor, ContactsContract.CommonDataKinds.Im.LABEL);
        // The IM protocol column, not a type column, chooses the field: MSN fills msn and QQ fills
        // qq. Every other protocol is passed on without a target, and populateUnkonwData can only
        // append such entries to the comment.
        int type = CursorUtils.getInt(cursor, ContactsContract.CommonDataKinds.Im.PROTOCOL);
        String im = CursorUtils.getString(cursor, ContactsContract.CommonDataKinds.Im.DATA1);

        switch (type) {
            case ContactsContract.CommonDataKinds.Im.PROTOCOL_MSN:
                autoAdapterData.parse(builder.getMsn().getImValue(), type, lable, im, new AutoAdapterData.Template() {
                    @Override
                    public void onData(int type, String lable, String[] data) {
                        builder.setMsn(BaseTypeProto.InstantMessage.newBuilder().setImValue(data[0]).build());
                    }
                });
                break;
            case ContactsContract.CommonDataKinds.Im.PROTOCOL_QQ:
                autoAdapterData.parse(builder.getQq().getImValue(), type, lable, im, new AutoAdapterData.Template() {
                    @Override
                    public void onData(int type, String lable, String[] data) {
                        builder.setQq(BaseTypeProto.InstantMessage.newBuilder().setImValue(data[0]).build());
                    }
                });
                break;
            default:
                autoAdapterData.parse(type, lable, im);
                break;
        }
    }

    /**
     * WORK addresses fill workAddr and HOME addresses fill homeAddr. Other types have no fixed
     * field.
     */
    private void populateAddress(String mimeType, Cursor cursor) {
        if (!ContactsContract.CommonDataKinds.StructuredPostal.CONTENT_ITEM_TYPE.equals(mimeType)) {
            return;
        }

        autoAdapterData.init(AutoAdapterData.DataType.ADDRESS);

        int type = CursorUtils.getInt(cursor, ContactsContract.CommonDataKinds.StructuredPostal.TYPE);
        String lable = CursorUtils.getString(cursor, ContactsContract.CommonDataKinds.StructuredPostal.LABEL);
        String street = CursorUtils.getString(cursor, ContactsContract.CommonDataKinds.StructuredPostal.STREET);
        String postalCo = CursorUtils.getString(cursor, ContactsContract.CommonDataKinds.StructuredPostal.POSTCODE);

        switch (type) {
            case ContactsContract.CommonDataKinds.StructuredPostal.TYPE_WORK:
                // Address data travels as a two-element array with the postcode first and the
                // street second. Both this callback and populateUnkonwData rely on that order,
                // using data[0] as the postal code and data[1] as the address value; only the
                // street is passed in as the current value, through getAddrValue.
                autoAdapterData.parse(builder.getWorkAddr().getAddrValue(), type, lable, new String[]{postalCo, street}, new AutoAdapterData.Template() {
                    @Override
                    public void onData(int type, String lable, String[] data) {
                        builder.setWorkAddr(BaseTypeProto.Address.newBuilder().setAddrPostal(data[0]).setAddrValue(data[1]).build());
                    }
                });
                break;
            case ContactsContract.CommonDataKinds.StructuredPostal.TYPE_HOME:
                autoAdapterData.parse(builder.getHomeAddr().getAddrValue(), type, lable, new String[]{postalCo, street}, new AutoAdapterData.Template() {
                    @Override
                    public void onData(int type, String lable, String[] data) {
                        builder.setHomeAddr(BaseTypeProto.Address.newBuilder().setAddrPostal(data[0]).setAddrValue(data[1]).build());
                    }
                });
                break;
            default:
                autoAdapterData.parse(type, lable, new String[]{postalCo, street});
                break;
        }
    }

    private void populateEmail(String mimeType, Cursor cursor) {
        if (!ContactsContract.CommonDataKinds.Email.CONTENT_ITEM_TYPE.equals(mimeType)) {
            return;
        }

        autoAdapterData.init(AutoAdapterData.DataType.MAIL);

        int type = CursorUtils.getInt(cursor, ContactsContract.CommonDataKinds.Email.TYPE);
        String lable = CursorUtils.getString(cursor, ContactsContract.CommonDataKinds.Email.LABEL);
        String mail = CursorUtils.getString(cursor, ContactsContract.CommonDataKinds.Email.DATA);

        // Mail types map WORK to comEmail, HOME to email and OTHER to workEmail. The fallback in
        // populateUnkonwData fills free fields in a different order: email, workEmail, then
        // comEmail.
        switch (type) {
            case ContactsContract.CommonDataKinds.Email.TYPE_WORK:
                autoAdapterData.parse(builder.getComEmail().getEmailValue(), type, lable, mail, new AutoAdapterData.Template() {
                    @Override
                    public void onData(int type, String lable, String[] data) {
                        builder.setComEmail(BaseTypeProto.Email.newBuilder().setEmailValue(data[0]).build());
                    }
                });
                break;
            case ContactsContract.CommonDataKinds.Email.TYPE_HOME:
                autoAdapterData.parse(builder.getEmail().getEmailValue(), type, lable, mail, new AutoAdapterData.Template() {
                    @Override
                    public void onData(int type, String lable, String[] data) {
                        builder.setEmail(BaseTypeProto.Email.newBuilder().setEmailValue(data[0]).build());
                    }
                });
                break;
            case ContactsContract.CommonDataKinds.Email.TYPE_OTHER:
                autoAdapterData.parse(builder.getWorkEmail().getEmailValue(), type, lable, mail, new AutoAdapterData.Template() {
                    @Override
                    public void onData(int type, String lable, String[] data) {
                        builder.setWorkEmail(BaseTypeProto.Email.newBuilder().setEmailValue(data[0]).build());
                    }
                });
                break;
            default:
                autoAdapterData.parse(type, lable, mail);
                break;
        }
    }

    /**
     * Constellation, blood type and gender use custom MIME types and keep their value in the raw
     * data1 column.
     */
    private void populateConstellation(String mimeType, Cursor cursor) {
        if (!"vnd.android.cursor.item/vnd.contact.constellation".equals(mimeType)) {
            return;
        }

        try {
            String constella = CursorUtils.getString(cursor, "data1");
            // The stored text is matched by description through valueByDesc and then converted to
            // the proto enum. Any exception on the way is printed and swallowed, which leaves
            // constellation unset or at its earlier value.
            BaseTypeProto.Constellation constellation = ProtoContactUtils.convertToProtoConstellation(Contact.Constellation.valueByDesc(constella));
            builder.setConstellation(constellation);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void populateBloodType(String mimeType, Cursor cursor) {

        if (!"vnd.android.cursor.item/vnd.contact.blood_type".equals(mimeType)) {
            return;
        }

        try {
            String bloodType = CursorUtils.getString(cursor, "data1");
            // The stored text must be accepted by valueOf as an enum name. A failure from valueOf
            // or from the conversion is printed and swallowed, so one bad row neither stops the
            // other rows nor changes bloodType.
            BaseTypeProto.BloodType bloodtype = ProtoContactUtils.convertToProtoBloodtype(Contact.BloodType.valueOf(bloodType));
            builder.setBloodType(bloodtype);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void populateGender(String mimeType, Cursor cursor) {
        if (!"vnd.android.cursor.item/vnd.contact.gender".equals(mimeType)) {
            return;
        }

        try {
            String gender = CursorUtils.getString(cursor, "data1");
            // Gender follows the blood-type pattern: name lookup, conversion, and a printed,
            // swallowed exception that leaves gender as it was.
            BaseTypeProto.Gender dbgender = ProtoContactUtils.convertToProtoGender(Contact.Gender.valueOf(gender));
            builder.setGender(dbgender);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Entries without a matching field go into the first free field, or are appended to the comment
    private void populateUnkonwData(ContactProto.Contact.Builder builder, AutoAdapterData autoAdapterData) {

        // Phones are handled first, so they claim the free phone fields and start the comment
        // before mails, IMs, addresses and websites are appended. The number is read from index 0
        // of each item's data array.
        for (AutoAdapterData.Item item : autoAdapterData.getItems(AutoAdapterData.DataType.PHONE)) {
            String phone = item.getData().getData()[0];

            // Free fields are filled in this fixed order: mobilePhone, workMobilePhone, telephone,
            // workTelephone, homeTelephone, fax, homeFax. Presence is checked with the has
            // methods, so a field already set from a typed row is not overwritten here, and ePhone
            // and vpn are not part of this chain.
            if (!builder.hasMobilePhone()) {
                builder.setMobilePhone(BaseTypeProto.Phone.newBuilder()
                        .setPhoneValue(phone)
                        .build()
                );
            } else if (!builder.hasWorkMobilePhone()) {
                builder.setWorkMobilePhone(BaseTypeProto.Phone.newBuilder()
                        .setPhoneValue(phone)
                        .build()
                );
            } else if (!builder.hasTelephone()) {
                builder.setTelephone(BaseTypeProto.Phone.newBuilder()
                        .setPhoneValue(phone)
                        .build()
                );
            } else if (!builder.hasWorkTelephone()) {
                builder.setWorkTelephone(BaseTypeProto.Phone.newBuilder()
                        .setPhoneValue(phone)
                        .build()
                );
            } else if (!builder.hasHomeTelephone()) {
                builder.setHomeTelephone(BaseTypeProto.Phone.newBuilder()
                        .setPhoneValue(phone)
                        .build()
                );
            } else if (!builder.hasFax()) {
                builder.setFax(BaseTypeProto.Phone.newBuilder()
                        .setPhoneValue(phone)
                        .build()
                );
            } else if (!builder.hasHomeFax()) {
                builder.setHomeFax(BaseTypeProto.Phone.newBuilder()
                        .setPhoneValue(phone)
                        .build()
                );
            } else {
                // When all seven fields are taken, the number is appended to the comment. A blank
                // comment becomes "电话:123", and a comment "note" becomes "note,电话:123".
                if (StringUtils.isBlank(builder.getComment())) {
                    builder.setComment("电话:" + phone);
                } else {
                    builder.setComment(builder.getComment() + ",电话:" + phone);
                }
            }

        }


        for (AutoAdapterData.Item item : autoAdapterData.getItems(AutoAdapterData.DataType.MAIL)) {
            String mail = item.getData().getData()[0];

            // Mail follows the same scheme: email, then workEmail, then comEmail, and once all
            // three are taken the address goes to the comment with the 邮箱: prefix.
            if (!builder.hasEmail()) {
                builder.setEmail(BaseTypeProto.Email.newBuilder()
                        .setEmailValue(mail)
                        .build()
                );
            } else if (!builder.hasWorkEmail()) {
                builder.setWorkEmail(BaseTypeProto.Email.newBuilder()
                        .setEmailValue(mail)
                        .build()
                );
            } else if (!builder.hasComEmail()) {
                builder.setComEmail(BaseTypeProto.Email.newBuilder()
                        .setEmailValue(mail)
                        .build()
                );
            } else {
                if (StringUtils.isBlank(builder.getComment())) {
                    builder.setComment("邮箱:" + mail);
                } else {
                    builder.setComment(builder.getComment() + ",邮箱:" + mail);
                }
            }

        }

        // IM entries have no free field to fall into. They always go to the comment with the 通讯:
        // prefix, separated by a comma from any text already there.
        for (AutoAdapterData.Item item : autoAdapterData.getItems(AutoAdapterData.DataType.IM)) {
            String im = item.getData().getData()[0];

            if (StringUtils.isBlank(builder.getComment())) {
                builder.setComment("通讯:" + im);
            } else {
                builder.setComment(builder.getComment() + ",通讯:" + im);
            }
        }

        for (AutoAdapterData.Item item : autoAdapterData.getItems(AutoAdapterData.DataType.ADDRESS)) {
            String postcode = item.getData().getData()[0];
            String address = item.getData().getData()[1];

            // Postcode and street are joined with a space, so "100000" and "Main St" give "100000
            // Main St". A blank postcode leaves just the street.
            String all = "";
            if (StringUtils.isNotBlank(postcode)) {
                all = postcode + " " + address;
            } else {
                all = "" + address;
            }

            if (StringUtils.isBlank(builder.getComment())) {
                builder.setComment("地址:" + all);
            } else {
                builder.setComment(builder.getComment() + ",地址:" + all);
            }
        }

        // Website entries, like IMs, are only appended to the comment, with the 网址: prefix.
        // Because this is the last loop, they end up at the end of the comment.
        for (AutoAdapterData.Item item : autoAdapterData.getItems(AutoAdapterData.DataType.WEBSITE)) {
            String website = item.getData().getData()[0];

            if (StringUtils.isBlank(builder.getComment())) {
                builder.setComment("网址:" + website);
            } else {
                builder.setComment(builder.getComment() + ",网址:" + website);
            }
        }

    }
}
