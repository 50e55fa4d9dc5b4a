/*
 * Turns one Contact model into a list of ContentValues rows for the Android Contacts Data table,
 * one row per filled field or per list item, each tagged with a Data.MIMETYPE. The build methods
 * share the contentValueses list and append to it in call order, and each returns this so they
 * chain; buildAll fixes one order. No row carries a RAW_CONTACT_ID, so the rows from
 * getContentValueses still have to be tied to a raw contact by whoever reads them. Separately,
 * createWithContactBuilder collects the ContentProviderOperation list produced by a ContactBuilder
 * and exposes it through getContentProviderOperations.
 */
package com.evlevio.pim.manager.standard.impl;

import android.content.ContentProviderOperation;
import android.content.ContentValues;
import android.provider.ContactsContract;
import android.provider.ContactsContract.CommonDataKinds.Event;
import android.provider.ContactsContract.CommonDataKinds.Im;
import android.provider.ContactsContract.CommonDataKinds.Nickname;
import android.provider.ContactsContract.CommonDataKinds.Note;
import android.provider.ContactsContract.CommonDataKinds.Organization;
import android.provider.ContactsContract.CommonDataKinds.StructuredName;
import android.provider.ContactsContract.CommonDataKinds.StructuredPostal;
import android.provider.ContactsContract.Data;

import com.galdador.foundation.lang.utils.StringUtils;
import com.galdador.pimserver.model.Address;
import com.galdador.pimserver.model.Contact;
import com.galdador.pimserver.model.Email;
import com.galdador.pimserver.model.InstantMessage;
import com.galdador.pimserver.model.Phone;
import com.galdador.pimserver.model.Website;

import java.util.ArrayList;

public class BatchContactBuilder {
    /**
     * Source model read by every build method, fixed at construction.
     */
    private Contact contact;
    /**
     * Rows accumulated in the order the build methods were called; calling a method twice appends
     * its rows twice, since nothing here removes duplicates.
     */
    private ArrayList<ContentValues> contentValueses;

    /**
     * Stays null until createWithContactBuilder runs, so getContentProviderOperations returns null
     * before that.
     */
    private ArrayList<ContentProviderOperation> contentProviderOperations;

    public BatchContactBuilder(Contact contact) {
        this.contact = contact;
        this.contentValueses = new ArrayList<ContentValues>();
    }

    /**
     * Copies every operation from contactBuilder.build() into this builder's list. A null or empty
     * list is replaced by a new one first; otherwise the new operations go after the earlier ones.
     * For example, two calls with builders yielding 3 and 4 operations leave 7, in call order. The
     * ContentValues rows are not touched.
     */
    public void createWithContactBuilder(ContactBuilder contactBuilder) {
        if (contentProviderOperations == null || contentProviderOperations.isEmpty()) {
            contentProviderOperations = new ArrayList<ContentProviderOperation>();
        }
        contentProviderOperations.addAll(contactBuilder.build());
    }

    /**
     * Runs every section in a fixed order, which sets the order of the rows. The birthday Event row
     * comes from buildEvent only.
     */
    public BatchContactBuilder buildAll() {
        buildName().buildGender().buildBloodType().buildConstellation()
                .buildPhone().buildEmail().buildEmployed().buildAddress()
                .buildInstantMessage().buildEvent().buildNote().buildWebsite();
        return this;
    }


    public BatchContactBuilder buildName() {
        if (contact.getName() != null) {

            ContentValues values = new ContentValues();

            // A StructuredName row is written only if at least one of family, given or display
            // name is non-blank, and only the non-blank parts get columns. For example, family
            // "Li", given "  " and display null give a row with FAMILY_NAME only.
            if (StringUtils.isNotBlank(contact.getName().getFamilyName())
                    || StringUtils.isNotBlank(contact.getName().getGivenName())
                    || StringUtils.isNotBlank(contact.getName().getDisplayName())) {
                values = new ContentValues();
                values.put(Data.MIMETYPE, StructuredName.CONTENT_ITEM_TYPE);

                if (StringUtils.isNotBlank(contact.getName().getFamilyName()))
                    values.put(StructuredName.FAMILY_NAME,
                            StringUtils.trimToEmpty(contact.getName().getFamilyName()));
                if (StringUtils.isNotBlank(contact.getName().getGivenName()))
                    values.put(StructuredName.GIVEN_NAME,
                            StringUtils.trimToEmpty(contact.getName().getGivenName()));
                if (StringUtils.isNotBlank(contact.getName().getDisplayName()))
                    values.put(StructuredName.DISPLAY_NAME,
                            StringUtils.trimToEmpty(contact.getName().getDisplayName()));

                contentValueses.add(values);
            }

            // The nickname does not depend on the name row above, so a contact with only a
            // nickname still yields a Nickname row.
            if (StringUtils.isNotBlank(contact.getName().getNickName())) {
                values = new ContentValues();
                values.put(Data.MIMETYPE, Nickname.CONTENT_ITEM_TYPE);
                values.put(Nickname.NAME, StringUtils.trimToEmpty(contact.getName().getNickName()));
                values.put(Nickname.TYPE, Nickname.TYPE_DEFAULT);
                contentValueses.add(values);
            }
        }
        return this;
    }

    public BatchContactBuilder buildPhone() {
        // One Phone row per list entry; a null or empty list adds nothing. Each phone needs a
        // non-null category because its type is read with no check. LABEL is added only when the
        // label is non-blank.
        if (contact.getPhones() != null && !contact.getPhones().isEmpty()) {

            for (Phone phone : contact.getPhones()) {
                ContentValues values = new ContentValues();
                values.put(Data.MIMETYPE, ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE);
                values.put(ContactsContract.CommonDataKinds.Phone.TYPE, phone.getCategory().getType());
                if (StringUtils.isNotBlank(phone.getCategory().getLabel())) {
                    values.put(ContactsContract.CommonDataKinds.Phone.LABEL, phone.getCategory().getLabel());
                }
                values.put(ContactsContract.CommonDataKinds.Phone.NUMBER, phone.getNumber());
                contentValueses.add(values);
            }
        }
        return this;
    }

    public BatchContactBuilder buildGender() {
        if (contact.getGender() != null) {

            ContentValues values = new ContentValues();
            // A custom MIME type with the enum constant's name() in DATA1; blood type and
            // constellation follow the same pattern.
            values.put(Data.MIMETYPE, "vnd.android.cursor.item/vnd.contact.gender");
            values.put(Data.DATA1, contact.getGender().name());
            contentValueses.add(values);
        }

        return this;
    }

    public BatchContactBuilder buildBloodType() {
        if (contact.getBloodType() != null) {

            ContentValues values = new ContentValues();
            values.put(Data.MIMETYPE, "vnd.android.cursor.item/vnd.contact.blood_type");
            values.put(Data.DATA1, contact.getBloodType().name());
            contentValueses.add(values);
        }

        return this;
    }

    public BatchContactBuilder buildConstellation() {
        if (contact.getConstellation() != null) {

            ContentValues values = new ContentValues();
            values.put(Data.MIMETYPE, "vnd.android.cursor.item/vnd.contact.constellation");
            values.put(Data.DATA1, contact.getConstellation().name());
            contentValueses.add(values);
        }

        return this;
    }

    public BatchContactBuilder buildEmail() {
        if (contact.getEmails() != null && !contact.getEmails().isEmpty()) {

            for (Email email : contact.getEmails()) {
                ContentValues values = new ContentValues();
                values.put(Data.MIMETYPE, ContactsContract.CommonDataKinds.Email.CONTENT_ITEM_TYPE);
                // Only TYPE and the address are written; the category's label is not stored for
                // emails.
                values.put(ContactsContract.CommonDataKinds.Email.TYPE, email.getCategory().getType());

                values.put(ContactsContract.CommonDataKinds.Email.DATA, email.getAddress());
                contentValueses.add(values);
            }
        }

        return this;
    }

    public BatchContactBuilder buildEmployed() {

        // Needs a non-null employed object with at least one non-blank company, department or
        // title. TYPE is always TYPE_WORK, and only the non-blank fields become columns, trimmed.
        if (contact.getEmployed() != null
                && (StringUtils.isNotBlank(contact.getEmployed().getCompany())
                || StringUtils.isNotBlank(contact.getEmployed().getDepartment()) || StringUtils
                .isNotBlank(contact.getEmployed().getTitle()))) {
            ContentValues values = new ContentValues();
            values.put(Data.MIMETYPE, Organization.CONTENT_ITEM_TYPE);
            values.put(Organization.TYPE, Organization.TYPE_WORK);
            if (StringUtils.isNotBlank(contact.getEmployed().getCompany()))
                values.put(Organization.COMPANY,
                        StringUtils.trimToEmpty(contact.getEmployed().getCompany()));
            if (StringUtils.isNotBlank(contact.getEmployed().getDepartment()))
                values.put(Organization.DEPARTMENT,
                        StringUtils.trimToEmpty(contact.getEmployed().getDepartment()));
            if (StringUtils.isNotBlank(contact.getEmployed().getTitle()))
                values.put(Organization.TITLE,
                        StringUtils.trimToEmpty(contact.getEmployed().getTitle()));
            contentValueses.add(values);
        }

        return this;
    }

    public BatchContactBuilder buildAddress() {
        if (contact.getAddresses() != null && !contact.getAddresses().isEmpty()) {
            for (Address address : contact.getAddresses()) {
                ContentValues values = new ContentValues();
                values.put(Data.MIMETYPE, StructuredPostal.CONTENT_ITEM_TYPE);
                // Only POSTCODE and STREET are filled, both trimmed, and the address's value goes
                // into STREET. Each entry yields a row even when both are empty.
                values.put(StructuredPostal.TYPE, address.getCategory().getType());
                values.put(StructuredPostal.POSTCODE,
                        StringUtils.trimToEmpty(address.getPostalCode()));
                values.put(StructuredPostal.STREET,
                        StringUtils.trimToEmpty(address.getValue()));
                contentValueses.add(values);
            }
        }
        return this;
    }

    public BatchContactBuilder buildEvent() {
        // A blank birthday is skipped; otherwise the string goes into START_DATE as given, without
        // parsing.
        if (StringUtils.isNotBlank(contact.getBirthday())) {
            ContentValues values = new ContentValues();
            values.put(Data.MIMETYPE, Event.CONTENT_ITEM_TYPE);
            values.put(Event.TYPE, Event.TYPE_BIRTHDAY);
            values.put(Event.START_DATE, contact.getBirthday());
            contentValueses.add(values);
        }
        return this;
    }

    public BatchContactBuilder buildNote() {
        // The note text is stored without trimming.
        if (StringUtils.isNotBlank(contact.getNote())) {
            ContentValues values = new ContentValues();
            values.put(Data.MIMETYPE, Note.CONTENT_ITEM_TYPE);
            values.put(Note.NOTE, contact.getNote());
            contentValueses.add(values);
        }
        return this;
    }

    public BatchContactBuilder buildWebsite() {
        if (contact.getWebsites() != null && !contact.getWebsites().isEmpty()) {
            for (Website website : contact.getWebsites()) {
                ContentValues values = new ContentValues();
                values.put(Data.MIMETYPE, ContactsContract.CommonDataKinds.Website.CONTENT_ITEM_TYPE);
                values.put(ContactsContract.CommonDataKinds.Website.TYPE, website.getCategory().getType());
                values.put(ContactsContract.CommonDataKinds.Website.URL, website.getUrl());
                contentValueses.add(values);
            }
        }
        return this;
    }

    /**
     * Works like buildEvent but checks only for null, so a blank birthday string still produces an
     * Event row. Calling it as well as buildEvent adds a second birthday row.
     */
    public BatchContactBuilder buildBirthday() {

        if (contact.getBirthday() != null) {

            ContentValues values = new ContentValues();
            values.put(Data.MIMETYPE, Event.CONTENT_ITEM_TYPE);
            values.put(Event.TYPE, Event.TYPE_BIRTHDAY);
            values.put(Event.START_DATE, contact.getBirthday());
            contentValueses.add(values);
        }

        return this;
    }

    public BatchContactBuilder buildInstantMessage() {
        if (contact.getInstantMessages() != null && !contact.getInstantMessages().isEmpty()) {

            for (InstantMessage im : contact.getInstantMessages()) {
                ContentValues values = new ContentValues();
                // TYPE is TYPE_HOME whatever the category, and LABEL is put even when the label is
                // null or blank, unlike in buildPhone. Each entry needs a non-null category.
                values.put(Data.MIMETYPE, Im.CONTENT_ITEM_TYPE);

                // the category type is stored as the protocol
                values.put(Im.TYPE, Im.TYPE_HOME);
                values.put(Im.PROTOCOL, im.getCategory().getType());
                values.put(Im.LABEL, im.getCategory().getLabel());
                values.put(Im.DATA, im.getAccount());

                contentValueses.add(values);
            }
        }
        return this;

    }


    /**
     * Returns the live list, not a copy, so build methods called later still add to a list the
     * caller already holds.
     */
    public ArrayList<ContentValues> getContentValueses() {
        return contentValueses;
    }


    public ArrayList<ContentProviderOperation> getContentProviderOperations() {
        return contentProviderOperations;
    }
}
