/*
 * Builds ContentProviderOperation inserts into the ContactsContract Data table for one Contact
 * model and appends them to a list the caller supplies. Two factories choose the mode. The insert
 * builder links every row to a raw contact created earlier in the same batch, through a back
 * reference at rawContactIndex. The update builder puts the contact's own id into RAW_CONTACT_ID.
 * Every build method goes through createBuilder, appends to the shared list and returns this for
 * chaining; buildAll runs them in a fixed order, and build returns the same list the caller passed
 * in.
 */
package com.evlevio.pim.manager.standard.impl;

import android.content.ContentProviderOperation;
import android.provider.ContactsContract;

import com.galdador.foundation.lang.utils.StringUtils;
import com.galdador.pimserver.model.Address;
import com.galdador.pimserver.model.Contact;
import com.galdador.pimserver.model.Email;
import com.galdador.pimserver.model.InstantMessage;
import com.galdador.pimserver.model.Phone;
import com.galdador.pimserver.model.Website;

import java.util.ArrayList;

public class ContactBuilder {
    private Contact contact;
    /**
     * Decides how createBuilder fills RAW_CONTACT_ID; set once by the factory.
     */
    private boolean insert;
    /**
     * A list owned by the caller to which every operation is appended, so anything already in it
     * stays ahead of this contact's rows.
     */
    private ArrayList<ContentProviderOperation> operations;
    /**
     * Index in operations of the earlier raw-contact insert. It is read only in insert mode, and
     * newUpdateBuilder leaves it at 0.
     */
    private int rawContactIndex;

    /**
     * Private so that instances come only from the two factories, which set every field their mode
     * needs.
     */
    private ContactBuilder() {
    }

    /**
     * rawContactIndex must point at the operation whose result yields the raw contact id. For
     * example, if operations already holds 6 operations and the caller adds the RawContacts insert
     * next, that insert sits at index 6. Pass 6, and every Data row built here back-references
     * result 6.
     */
    public static ContactBuilder newInsertBuilder(ArrayList<ContentProviderOperation> operations,
            int rawContactIndex, Contact contact) {
        ContactBuilder builder = new ContactBuilder();
        builder.setRawContactIndex(rawContactIndex);
        builder.contact = contact;
        builder.insert = true;
        builder.operations = operations;
        return builder;
    }

    /**
     * Rows use contact.getContactId() directly, so the contact must already have its id set.
     */
    public static ContactBuilder newUpdateBuilder(ArrayList<ContentProviderOperation> operations,
            Contact contact) {
        ContactBuilder builder = new ContactBuilder();

        builder.contact = contact;
        builder.insert = false;
        builder.operations = operations;
        return builder;
    }

    public ContactBuilder buildAll() {
        // The fixed order sets the order of the rows in operations. buildSyncServerInfo is not
        // part of it and has to be called on its own.
        buildName().buildGender().buildBloodType().buildConstellation().buildPhone()
                .buildEmail().buildEmployed().buildAddress().buildInstantMessage().buildEvent()
                .buildNote().buildWebsite();
        return this;
    }

    private ContentProviderOperation.Builder createBuilder() {
        // Both modes use newInsert on Data.CONTENT_URI, so the update builder also adds new Data
        // rows; the modes differ only in how RAW_CONTACT_ID is filled.
        ContentProviderOperation.Builder builder = ContentProviderOperation
                .newInsert(ContactsContract.Data.CONTENT_URI);

        // on insert the raw contact id comes from the earlier operation at rawContactIndex
        if (insert) {
            builder.withValueBackReference(ContactsContract.Data.RAW_CONTACT_ID, rawContactIndex);
        } else {
            builder.withValue(ContactsContract.Data.RAW_CONTACT_ID, contact.getContactId());
        }

        return builder;
    }

    public ContactBuilder buildSyncServerInfo() {
        // Runs only for a positive contact id. It stores the id in DATA1 and the version in DATA2,
        // both as strings, under a custom MIME type.
        if (contact.getContactId() > 0L) {
            operations
                    .add(createBuilder()
                            .withValue(
                                    ContactsContract.Data.MIMETYPE,
                                    "vnd.android.cursor.item/vnd.contact.sync.proto.server_id_and_version")
                            .withValue(ContactsContract.Data.DATA1,
                                    String.valueOf(contact.getContactId()))
                            .withValue(ContactsContract.Data.DATA2,
                                    String.valueOf(contact.getVersion())).build());
        }

        return this;
    }

    public ContactBuilder buildName() {
        if (contact.getName() != null) {

            // The row is written when any of the three parts is non-blank. Unlike
            // BatchContactBuilder, all three columns are then always set, each passed through
            // trimToEmpty.
            if (StringUtils.isNotBlank(contact.getName().getFamilyName())
                    || StringUtils.isNotBlank(contact.getName().getGivenName())
                    || StringUtils.isNotBlank(contact.getName().getDisplayName())) {

                operations
                        .add(createBuilder()
                                .withValue(ContactsContract.Data.MIMETYPE,
                                        ContactsContract.CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE)
                                .withValue(
                                        ContactsContract.CommonDataKinds.StructuredName.FAMILY_NAME,
                                        StringUtils.trimToEmpty(contact.getName().getFamilyName()))
                                .withValue(
                                        ContactsContract.CommonDataKinds.StructuredName.GIVEN_NAME,
                                        StringUtils.trimToEmpty(contact.getName().getGivenName()))
                                .withValue(
                                        ContactsContract.CommonDataKinds.StructuredName.DISPLAY_NAME,
                                        StringUtils.trimToEmpty(contact.getName().getDisplayName()))
                                .build());
            }
            // The nickname row depends only on the nickname, not on whether the name row above was
            // written.
            if (StringUtils.isNotBlank(contact.getName().getNickName())) {
                operations
                        .add(createBuilder()
                                .withValue(
                                        ContactsContract.Data.MIMETYPE,
                                        ContactsContract.CommonDataKinds.Nickname.CONTENT_ITEM_TYPE)
                                .withValue(ContactsContract.CommonDataKinds.Nickname.NAME,
                                        StringUtils.trimToEmpty(contact.getName().getNickName()))
                                .withValue(ContactsContract.CommonDataKinds.Nickname.TYPE,
                                        ContactsContract.CommonDataKinds.Nickname.TYPE_DEFAULT)
                                .build());
            }

        }
        return this;
    }

    public ContactBuilder buildPhone() {
        if (contact.getPhones() != null && !contact.getPhones().isEmpty()) {
            for (Phone phone : contact.getPhones()) {
                ContentProviderOperation.Builder builder = createBuilder()
                        .withValue(ContactsContract.Data.MIMETYPE,
                                ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE)
                        .withValue(ContactsContract.CommonDataKinds.Phone.NUMBER, phone.getNumber());

                // A null category leaves TYPE and LABEL unset, so the row keeps only MIMETYPE and
                // NUMBER. With a category, LABEL is set even when it is blank.
                if (phone.getCategory() != null) {
                    builder.withValue(ContactsContract.CommonDataKinds.Phone.TYPE, phone
                            .getCategory().getType());
                    builder.withValue(ContactsContract.CommonDataKinds.Phone.LABEL, phone
                            .getCategory().getLabel());
                }

                operations.add(builder.build());
            }
        }
        return this;
    }

    public ContactBuilder buildGender() {
        if (contact.getGender() != null) {
            operations.add(createBuilder()
                    .withValue(ContactsContract.Data.MIMETYPE, "vnd.android.cursor.item/vnd.contact.gender")
                    .withValue(ContactsContract.Data.DATA1, contact.getGender().name()).build());
        }
        return this;
    }

    public ContactBuilder buildBloodType() {
        if (contact.getBloodType() != null) {
            operations.add(createBuilder()
                    .withValue(ContactsContract.Data.MIMETYPE, "vnd.android.cursor.item/vnd.contact.blood_type")
                    .withValue(ContactsContract.Data.DATA1, contact.getBloodType().name()).build());
        }

        return this;
    }

    public ContactBuilder buildConstellation() {
        if (contact.getConstellation() != null) {

            // Maps the model enum to the proto enum by constant name and stores its description in
            // DATA1, where BatchContactBuilder stores the name itself. Enum.valueOf throws
            // IllegalArgumentException when the proto enum has no constant of that name. That ends
            // a buildAll chain midway, with the earlier rows already appended.
            com.evlevio.pim.proto.model.Contact.Constellation constellation =
                    com.evlevio.pim.proto.model.Contact.Constellation.valueOf(contact
                            .getConstellation().name());
            String desc = constellation.getDescription();
            operations.add(createBuilder()
                    .withValue(ContactsContract.Data.MIMETYPE,
                            "vnd.android.cursor.item/vnd.contact.constellation")
                    .withValue(ContactsContract.Data.DATA1, desc)
                    .build());
        }

        return this;
    }

    public ContactBuilder buildEmail() {
        if (contact.getEmails() != null && !contact.getEmails().isEmpty()) {
            for (Email email : contact.getEmails()) {
                // Each email needs a non-null category because its type is read directly; no label
                // is written.
                operations
                        .add(createBuilder()
                                .withValue(ContactsContract.Data.MIMETYPE,
                                        ContactsContract.CommonDataKinds.Email.CONTENT_ITEM_TYPE)
                                .withValue(ContactsContract.CommonDataKinds.Email.TYPE,
                                        email.getCategory().getType())
                                .withValue(ContactsContract.CommonDataKinds.Email.DATA,
                                        email.getAddress()).build());
            }
        }

        return this;
    }

    public ContactBuilder buildEmployed() {
        // Unlike BatchContactBuilder, any non-null employed object yields an Organization row with
        // TYPE_WORK. All three columns are set through trimToEmpty, even when every field is
        // blank.
        if (contact.getEmployed() != null) {
            operations
                    .add(createBuilder()
                            .withValue(ContactsContract.Data.MIMETYPE,
                                    ContactsContract.CommonDataKinds.Organization.CONTENT_ITEM_TYPE)
                            .withValue(ContactsContract.CommonDataKinds.Organization.TYPE,
                                    ContactsContract.CommonDataKinds.Organization.TYPE_WORK)
                            .withValue(
                                    ContactsContract.CommonDataKinds.Organization.COMPANY,
                                    StringUtils.trimToEmpty(contact.getEmployed().getCompany()))
                            .withValue(
                                    ContactsContract.CommonDataKinds.Organization.DEPARTMENT,
                                    StringUtils.trimToEmpty(contact.getEmployed().getDepartment()))
                            .withValue(
                                    ContactsContract.CommonDataKinds.Organization.TITLE,
                                    StringUtils.trimToEmpty(contact.getEmployed().getTitle()))
                            .build());
        }

        return this;
    }

    public ContactBuilder buildAddress() {
        if (contact.getAddresses() != null && !contact.getAddresses().isEmpty()) {
            for (Address address : contact.getAddresses()) {
                // One row per address, with the category type, the trimmed postcode and the
                // trimmed address value as STREET; each address needs a non-null category.
                operations
                        .add(createBuilder()
                                .withValue(
                                        ContactsContract.Data.MIMETYPE,
                                        ContactsContract.CommonDataKinds.StructuredPostal.CONTENT_ITEM_TYPE)
                                .withValue(
                                        ContactsContract.CommonDataKinds.StructuredPostal.TYPE,
                                        address.getCategory().getType())
                                .withValue(
                                        ContactsContract.CommonDataKinds.StructuredPostal.POSTCODE,
                                        StringUtils.trimToEmpty(address.getPostalCode()))
                                .withValue(
                                        ContactsContract.CommonDataKinds.StructuredPostal.STREET,
                                        StringUtils.trimToEmpty(address.getValue())).build());
            }
        }
        return this;
    }

    /**
     * Adds the birthday row when the birthday is not blank; buildAll does not call buildBirthday.
     */
    public ContactBuilder buildEvent() {
        // The birthday string goes into START_DATE as given, without parsing.
        if (StringUtils.isNotBlank(contact.getBirthday())) {
            operations
                    .add(createBuilder()
                            .withValue(ContactsContract.Data.MIMETYPE,
                                    ContactsContract.CommonDataKinds.Event.CONTENT_ITEM_TYPE)
                            .withValue(ContactsContract.CommonDataKinds.Event.TYPE,
                                    ContactsContract.CommonDataKinds.Event.TYPE_BIRTHDAY)
                            .withValue(ContactsContract.CommonDataKinds.Event.START_DATE,
                                    contact.getBirthday()).build());
        }
        return this;
    }

    public ContactBuilder buildNote() {
        // Blank notes are skipped; the text is stored untrimmed.
        if (StringUtils.isNotBlank(contact.getNote())) {
            operations.add(createBuilder()
                    .withValue(ContactsContract.Data.MIMETYPE,
                            ContactsContract.CommonDataKinds.Note.CONTENT_ITEM_TYPE)
                    .withValue(ContactsContract.CommonDataKinds.Note.NOTE, contact.getNote())
                    .build());
        }
        return this;
    }

    public ContactBuilder buildWebsite() {
        if (contact.getWebsites() != null && !contact.getWebsites().isEmpty()) {
            for (Website website : contact.getWebsites()) {
                operations
                        .add(createBuilder()
                                .withValue(ContactsContract.Data.MIMETYPE,
                                        ContactsContract.CommonDataKinds.Website.CONTENT_ITEM_TYPE)
                                .withValue(ContactsContract.CommonDataKinds.Website.TYPE,
                                        website.getCategory().getType())
                                .withValue(ContactsContract.CommonDataKinds.Website.URL,
                                        website.getUrl()).build());
            }
        }
        return this;
    }

    /**
     * Checks only for null, so a blank string still yields an Event row. Calling it as well as
     * buildEvent gives two birthday rows.
     */
    public ContactBuilder buildBirthday() {
        if (contact.getBirthday() != null) {
            operations
                    .add(createBuilder()
                            .withValue(ContactsContract.Data.MIMETYPE,
                                    ContactsContract.CommonDataKinds.Event.CONTENT_ITEM_TYPE)
                            .withValue(ContactsContract.CommonDataKinds.Event.TYPE,
                                    ContactsContract.CommonDataKinds.Event.TYPE_BIRTHDAY)
                            .withValue(ContactsContract.CommonDataKinds.Event.START_DATE,
                                    contact.getBirthday()).build());
        }
        return this;
    }

    public ContactBuilder buildInstantMessage() {
        // TYPE is fixed to TYPE_HOME for every entry. Each IM needs a non-null category because
        // its type and label are read directly.
        if (contact.getInstantMessages() != null && !contact.getInstantMessages().isEmpty()) {
            for (InstantMessage im : contact.getInstantMessages()) {
                // the category type is stored as the protocol
                operations
                        .add(createBuilder()
                                .withValue(ContactsContract.Data.MIMETYPE,
                                        ContactsContract.CommonDataKinds.Im.CONTENT_ITEM_TYPE)
                                .withValue(ContactsContract.CommonDataKinds.Im.TYPE,
                                        ContactsContract.CommonDataKinds.Im.TYPE_HOME)
                                .withValue(ContactsContract.CommonDataKinds.Im.PROTOCOL,
                                        im.getCategory().getType())
                                .withValue(ContactsContract.CommonDataKinds.Im.LABEL,
                                        im.getCategory().getLabel())
                                .withValue(ContactsContract.CommonDataKinds.Im.DATA,
                                        im.getAccount()).build());
            }
        }
        return this;

    }

    /**
     * Returns the list given to the factory, not a copy. It holds whatever else the caller put
     * there plus the rows built so far.
     */
    public ArrayList<ContentProviderOperation> build() {
        return operations;
    }

    /**
     * Affects only rows built afterwards, because each operation takes the back-reference index
     * when createBuilder runs.
     */
    public void setRawContactIndex(int rawContactIndex) {
        this.rawContactIndex = rawContactIndex;
    }

}
