/*
 * Turns one Contact model into ContactsContract.Data insert operations and appends them to a list
 * the caller owns, one row per non-empty field or list entry. One of two factories decides how
 * every row is tied to its raw contact: by back-reference to an earlier insert in the same batch,
 * or by the contact's existing id. createBuilder() applies that choice to each row, buildAll()
 * chains the field builders in a fixed order, and build() returns the same list.
 */
package com.britero.synclib.proto.builder;

import android.content.ContentProviderOperation;
import android.provider.ContactsContract;

import com.britero.foundation.share.contact.model.Address;
import com.britero.foundation.share.contact.model.Contact;
import com.britero.foundation.share.contact.model.Email;
import com.britero.foundation.share.contact.model.InstantMessage;
import com.britero.foundation.share.contact.model.Phone;
import com.britero.foundation.share.contact.model.Website;
import com.galdador.foundation.apache.lang.StringUtils;

import java.util.ArrayList;

public class ContactBuilder {

    /**
     * Rows are appended in place, so anything the caller queued earlier stays ahead of these rows.
     */
    private ArrayList<ContentProviderOperation> operations;
    private Contact contact;
    /**
     * Read only in insert mode: it is the position in the operations batch of the raw-contact
     * insert whose resulting id each Data row takes.
     */
    private int rawContactIndex;
    /**
     * 是否为新增联系人
     */
    private boolean insert;

    private ContactBuilder() {
    }

    /**
     * @param rawContactIndex 如果为新增联系人，需要一个 rawContact 的索引
     */
    public static ContactBuilder newInsertBuilder(ArrayList<ContentProviderOperation> operations, int rawContactIndex, Contact contact) {
        // The raw-contact insert must sit at rawContactIndex in the same batch. For example, with
        // 4 operations already queued and the RawContacts insert added next, pass 4.
        ContactBuilder builder = new ContactBuilder();
        builder.setRawContactIndex(rawContactIndex);
        builder.contact = contact;
        builder.insert = true;
        builder.operations = operations;
        return builder;
    }


    /**
     * Update mode still emits only Data inserts keyed by contact.getContactId(). This builder
     * queues no deletes, so existing rows for that raw contact stay in place.
     */
    public static ContactBuilder newUpdateBuilder(ArrayList<ContentProviderOperation> operations, Contact contact) {
        ContactBuilder builder = new ContactBuilder();
        builder.contact = contact;
        builder.insert = false;
        builder.operations = operations;
        return builder;
    }


    /**
     * Rows reach the batch in the chained order. A null or empty field adds nothing, so a contact
     * with no data appends zero operations.
     */
    public ContactBuilder buildAll() {
        buildName()
                .buildGender()
                .buildBloodType()
                .buildConstellation()
                .buildPhone()
                .buildEmail()
                .buildEmployed()
                .buildAddress()
                .buildInstantMessage()
                .buildEvent()
                .buildNote()
                .buildWebsite();
        return this;
    }

    private ContentProviderOperation.Builder createBuilder() {
        ContentProviderOperation.Builder builder = ContentProviderOperation.newInsert(ContactsContract.Data.CONTENT_URI);
        if (insert) {
            // The provider substitutes the id returned by the operation at rawContactIndex, which
            // works only within the same batch.
            builder.withValueBackReference("raw_contact_id", rawContactIndex);
        } else {
            builder.withValue("raw_contact_id", contact.getContactId());
        }
        return builder;
    }

    public ContactBuilder buildName() {
        if (contact.getName() != null) {
            // One structured-name row is written if any of the three parts has non-whitespace
            // text; data3, data2 and data1 are the family, given and display name columns.
            // trimToEmpty turns null into "", so family " Li " with a null given name gives data3
            // "Li" and data2 "".
            if (StringUtils.isNotBlank(contact.getName().getFamilyName())
                    || StringUtils.isNotBlank(contact.getName().getGivenName())
                    || StringUtils.isNotBlank(contact.getName().getDisplayName())) {
                operations.add(createBuilder()
                        .withValue("mimetype", "vnd.android.cursor.item/name")
                        .withValue("data3", StringUtils.trimToEmpty(contact.getName().getFamilyName()))
                        .withValue("data2", StringUtils.trimToEmpty(contact.getName().getGivenName()))
                        .withValue("data1", StringUtils.trimToEmpty(contact.getName().getDisplayName()))
                        .build());
            }
            // The nickname gets its own row whether or not the name row was written; data2 1 is
            // the default nickname type.
            if (StringUtils.isNotBlank(contact.getName().getNickName())) {
                operations.add(createBuilder()
                        .withValue("mimetype", "vnd.android.cursor.item/nickname")
                        .withValue("data1", StringUtils.trimToEmpty(contact.getName().getNickName()))
                        .withValue("data2", 1)
                        .build());
            }
        }
        return this;
    }

    public ContactBuilder buildPhone() {
        if (contact.getPhones() != null && !contact.getPhones().isEmpty()) {
            for (Phone phone : contact.getPhones()) {
                ContentProviderOperation.Builder builder = createBuilder()
                        .withValue("mimetype", "vnd.android.cursor.item/phone_v2")
                        .withValue("data1", phone.getNumber());
                // Without a category the row carries only the number, with type and label unset.
                if (phone.getCategory() != null) {
                    builder
                            .withValue("data2", phone.getCategory().getType())
                            .withValue("data3", phone.getCategory().getLabel());
                }
                operations.add(builder.build());
            }
        }
        return this;
    }

    public ContactBuilder buildGender() {
        if (contact.getGender() != null) {
            operations.add(createBuilder()
                    .withValue("mimetype", "vnd.android.cursor.item/vnd.contact.gender")
                    .withValue("data1", contact.getGender().name())
                    .build());
        }
        return this;
    }

    public ContactBuilder buildBloodType() {
        if (contact.getBloodType() != null) {
            operations.add(createBuilder()
                    .withValue("mimetype", "vnd.android.cursor.item/vnd.contact.blood_type")
                    .withValue("data1", contact.getBloodType().name())
                    .build());
        }
        return this;
    }

    public ContactBuilder buildConstellation() {
        if (contact.getConstellation() != null) {
            // Unlike gender and blood type, this uses toString(), so the stored text follows that
            // method rather than the constant name.
            String desc = contact.getConstellation().toString();
            operations.add(createBuilder()
                    .withValue("mimetype", "vnd.android.cursor.item/vnd.contact.constellation")
                    .withValue("data1", desc)
                    .build());
        }
        return this;
    }

    public ContactBuilder buildEmail() {
        if (contact.getEmails() != null && !contact.getEmails().isEmpty()) {
            for (Email email : contact.getEmails()) {
                operations.add(createBuilder()
                        .withValue("mimetype", "vnd.android.cursor.item/email_v2")
                        .withValue("data2", email.getCategory().getType())
                        .withValue("data1", email.getAddress())
                        .build());
            }
        }

        return this;
    }

    public ContactBuilder buildEmployed() {
        // The row is written whenever the employment object exists, even with all three fields
        // blank, in which case it holds empty strings. data2 1 is the work type, and data1, data5
        // and data4 hold company, department and title.
        if (contact.getEmployed() != null) {
            operations.add(createBuilder()
                    .withValue("mimetype", "vnd.android.cursor.item/organization")
                    .withValue("data2", 1)
                    .withValue("data1", StringUtils.trimToEmpty(contact.getEmployed().getCompany()))
                    .withValue("data5", StringUtils.trimToEmpty(contact.getEmployed().getDepartment()))
                    .withValue("data4", StringUtils.trimToEmpty(contact.getEmployed().getTitle()))
                    .build());
        }
        return this;
    }

    public ContactBuilder buildAddress() {
        if (contact.getAddresses() != null && !contact.getAddresses().isEmpty()) {
            for (Address address : contact.getAddresses()) {
                // The postal code goes to data9 and the whole address text to data4, the street
                // column; the other postal columns stay unset.
                operations.add(createBuilder()
                        .withValue("mimetype", "vnd.android.cursor.item/postal-address_v2")
                        .withValue("data2", address.getCategory().getType())
                        .withValue("data9", StringUtils.trimToEmpty(address.getPostalCode()))
                        .withValue("data4", StringUtils.trimToEmpty(address.getValue()))
                        .build());
            }

        }
        return this;
    }

    public ContactBuilder buildEvent() {
        // The birthday string is stored unchanged as the event date, and data2 3 marks the event
        // as a birthday. A blank string adds no row.
        if (StringUtils.isNotBlank(contact.getBirthday())) {
            operations.add(createBuilder()
                    .withValue("mimetype", "vnd.android.cursor.item/contact_event")
                    .withValue("data2", 3)
                    .withValue("data1", contact.getBirthday())
                    .build());
        }

        return this;
    }

    public ContactBuilder buildNote() {
        // Blank notes are skipped, and non-blank notes are stored untrimmed.
        if (StringUtils.isNotBlank(contact.getNote())) {
            operations.add(createBuilder()
                    .withValue("mimetype", "vnd.android.cursor.item/note")
                    .withValue("data1", contact.getNote())
                    .build());
        }
        return this;
    }

    public ContactBuilder buildWebsite() {
        if (contact.getWebsites() != null && !contact.getWebsites().isEmpty()) {
            for (Website website : contact.getWebsites()) {
                operations.add(createBuilder()
                        .withValue("mimetype", "vnd.android.cursor.item/website")
                        .withValue("data2", website.getCategory().getType())
                        .withValue("data1", website.getUrl())
                        .build());

            }
        }
        return this;
    }

    public ContactBuilder buildBirthday() {
        if (contact.getBirthday() != null) {
            operations.add(createBuilder()
                    .withValue("mimetype", "vnd.android.cursor.item/contact_event")
                    .withValue("data2", 3)
                    .withValue("data1", contact.getBirthday())
                    .build());
        }
        return this;
    }

    public ContactBuilder buildInstantMessage() {
        if (contact.getInstantMessages() != null && !contact.getInstantMessages().isEmpty()) {
            for (InstantMessage instantMessage : contact.getInstantMessages()) {
                // data2 1 is the home type. The category's type goes into data5, the protocol
                // column, and its label into data3.
                operations.add(createBuilder()
                        .withValue("mimetype", "vnd.android.cursor.item/im")
                        .withValue("data2", 1)
                        .withValue("data5", instantMessage.getCategory().getType())
                        .withValue("data3", instantMessage.getCategory().getLabel())
                        .withValue("data1", instantMessage.getAccount())
                        .build());
            }
        }
        return this;
    }

    /**
     * The list handed to the factory is returned, not a copy.
     */
    public ArrayList<ContentProviderOperation> build() {
        return operations;
    }

    public void setRawContactIndex(int rawContactIndex) {
        this.rawContactIndex = rawContactIndex;
    }


}
