/*
 * Turns one Contact model into Android ContactsContract Data rows, appending one
 * ContentProviderOperation insert per field value to a list supplied by the caller. A factory
 * method decides whether the rows attach to a raw contact inserted earlier in the same batch, by
 * back-reference index, or to an existing raw contact id, and every build step gets that link
 * through createBuilder. Each build method checks its field, adds zero or more rows and returns
 * this so the steps chain, and buildAll runs them in a fixed order that sets the row order in the
 * list. build hands back the same list for the caller to apply.
 */
package com.evlevio.pim.core.builder;

import android.content.ContentProviderOperation;
import android.content.ContentProviderOperation.Builder;
import android.provider.ContactsContract;
import android.provider.ContactsContract.CommonDataKinds.GroupMembership;
import android.provider.ContactsContract.CommonDataKinds.Im;
import android.provider.ContactsContract.CommonDataKinds.Nickname;
import android.provider.ContactsContract.CommonDataKinds.Organization;
import android.provider.ContactsContract.CommonDataKinds.StructuredName;
import android.provider.ContactsContract.CommonDataKinds.StructuredPostal;
import android.provider.ContactsContract.Data;

import com.evlevio.pim.foundation.lang.model.contact.Address;
import com.evlevio.pim.foundation.lang.model.contact.Contact;
import com.evlevio.pim.foundation.lang.model.contact.Email;
import com.evlevio.pim.foundation.lang.model.contact.Employed;
import com.evlevio.pim.foundation.lang.model.contact.InstantMessage;
import com.evlevio.pim.foundation.lang.model.contact.Phone;
import com.evlevio.pim.foundation.lang.model.contact.Website;
import com.evlevio.pim.foundation.lang.utils.StringUtils;

import java.util.ArrayList;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ContactBuilder {

	/**
	 * Chooses between rawValueReference and rawContactId in createBuilder; whichever of the two
	 * goes unused is left at 0.
	 */
	private boolean insert;
	/**
	 * Index within the operations batch of the raw contact insert whose generated id becomes each
	 * row's RAW_CONTACT_ID.
	 */
	private int rawValueReference;
	private long rawContactId;

	/**
	 * Shared with the caller, not copied: rows are appended to the very list passed to the
	 * factory.
	 */
	private ArrayList<ContentProviderOperation> operations;
	private Contact contact;

	public static final Logger logger = LoggerFactory
			.getLogger(ContactBuilder.class.getName());

	private ContactBuilder() {
	}

	/**
	 * Assumes the raw contact insert sits at index 0, the first operation in the list.
	 */
	public static ContactBuilder newInsertBuilder(
			ArrayList<ContentProviderOperation> operations, Contact contact) {
		ContactBuilder builder = new ContactBuilder();
		builder.contact = contact;
		builder.insert = true;
		builder.rawValueReference = 0;
		builder.operations = operations;
		return builder;
	}

	/**
	 * Use when the raw contact insert is not first in the list; rawValueReference must be its
	 * index, for example 7 if that insert is the eighth operation.
	 */
	public static ContactBuilder newInsertBuilder(
			ArrayList<ContentProviderOperation> operations, Contact contact,
			int rawValueReference) {
		ContactBuilder builder = new ContactBuilder();
		builder.contact = contact;
		builder.insert = true;
		builder.rawValueReference = rawValueReference;
		builder.operations = operations;
		return builder;
	}

	/**
	 * Rows are linked by the known rawContactId; only Data inserts are produced, so rows already
	 * stored for that contact are not touched by this builder.
	 */
	public static ContactBuilder newUpdateBuilder(
			ArrayList<ContentProviderOperation> operations, long rawContactId,
			Contact contact) {
		ContactBuilder builder = new ContactBuilder();
		builder.contact = contact;
		builder.insert = false;
		builder.rawContactId = rawContactId;
		builder.operations = operations;
		return builder;
	}

	/**
	 * Runs every step, including the private buildGroupMembers, which is reachable only through
	 * here; calling a step again afterwards appends duplicate rows.
	 */
	public ContactBuilder buildAll() {
		buildName().buildGender().buildGroupMembers().buildBloodType()
				.buildConstellation().buildPhone().buildEmail()
				.buildEmployed().buildAddress().buildInstantMessage()
				.buildBirthDay().buildNote().buildWebsite();
		return this;
	}

	/**
	 * New contacts refer to the raw contact by back reference, updates by its id.
	 */
	private Builder createBuilder() {
		// Update builders also emit inserts against Data.CONTENT_URI, never updates.
		Builder builder = ContentProviderOperation
				.newInsert(Data.CONTENT_URI);
		if (insert)
			builder.withValueBackReference(Data.RAW_CONTACT_ID,
					rawValueReference);
		else
			builder.withValue(Data.RAW_CONTACT_ID, rawContactId);
		return builder;
	}

	public ContactBuilder buildName() {
		if (contact.getName() != null) {

			// The row is written when any of the three names is present; FAMILY_NAME, GIVEN_NAME
			// and DISPLAY_NAME each take the matching name.
			if (StringUtils.isNotEmpty(contact.getName().getFamilyName())
					|| StringUtils.isNotBlank(contact.getName().getGivenName())
					|| StringUtils.isNotBlank(contact.getName()
							.getDisplayName())) {

				// Each name part passes through trimToEmpty before it is stored, and IS_PRIMARY is
				// set to 1 on this row.
				operations.add(createBuilder()
						.withValue(Data.MIMETYPE, StructuredName.CONTENT_ITEM_TYPE)
						.withValue(StructuredName.FAMILY_NAME, StringUtils.trimToEmpty((contact.getName().getFamilyName()))) 
						.withValue(StructuredName.GIVEN_NAME, StringUtils.trimToEmpty(contact.getName().getGivenName())) 
						.withValue(StructuredName.DISPLAY_NAME, StringUtils.trimToEmpty(contact.getName().getDisplayName())) 
						.withValue(ContactsContract.Data.IS_PRIMARY, 1)
						.build());
			}

			// The nickname is a separate Nickname row and is written even when no name row was.
			if (StringUtils.isNotBlank(contact.getName().getNickName())) {

				operations.add(createBuilder()
						.withValue(Data.MIMETYPE, Nickname.CONTENT_ITEM_TYPE)
						.withValue(Nickname.NAME, StringUtils.trimToEmpty(contact.getName()
								.getNickName()))
						.withValue(Nickname.TYPE,
								Nickname.TYPE_DEFAULT)
						.build());
			}
		}

		return this;
	}

	private ContactBuilder buildGroupMembers() {
		// A null or empty array adds nothing; null entries inside it are skipped, and each
		// remaining id becomes one GroupMembership row keyed by GROUP_ROW_ID.
		if (contact.getGroupIds() != null && contact.getGroupIds().length > 0) {
			for (Long groupId : contact.getGroupIds()) {
				logger.debug("buildGroupMembers  groupid=======" + groupId);
				logger.debug("buildGroupMembers  contact.getname========="
						+ contact.getDisplayName());
				if (groupId != null) {
					Builder builder = createBuilder();
					operations.add(builder
							.withValue(Data.MIMETYPE,
									GroupMembership.CONTENT_ITEM_TYPE)
							.withValue(GroupMembership.GROUP_ROW_ID,
									groupId)
							.build());
				}
			}
		}
		return this;
	}
	
	public ContactBuilder buildPhone() {
		if (contact.getPhones() != null && !contact.getPhones().isEmpty()) {
			// One Phone row per entry; the number is stored as given, without trimToEmpty, and
			// LABEL comes from the same category as TYPE.
			for (Phone phone : contact.getPhones()) {
				Builder builder = createBuilder();
				operations.add(builder
						.withValue(Data.MIMETYPE, ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE)
						.withValue(ContactsContract.CommonDataKinds.Phone.TYPE, phone.getCategory().getType())// 代表电话的种类
						.withValue(ContactsContract.CommonDataKinds.Phone.NUMBER,
								phone.getNumber())
						.withValue(ContactsContract.CommonDataKinds.Phone.LABEL, phone.getCategory().getLabel())
						.build());
			}
		}
		return this;
	}
	
	public ContactBuilder buildGender() {
		
		// Gender uses a custom MIME type with the enum constant's name in data1; null and UNKNOWN
		// add no row.
		if (contact.getGender() != null && contact.getGender() != Contact.Gender.UNKNOWN) {

			operations.add(createBuilder()
					.withValue(ContactsContract.Data.MIMETYPE,
							"vnd.android.cursor.item/vnd.contact.gender")
					.withValue("data1",
							contact.getGender().name()).build());

		}

		return this;
	}

	public ContactBuilder buildBloodType() {
		if (contact.getBloodType() != null ) {

			// Blood type is stored by enum name, while constellation below uses toString().
			operations.add(createBuilder()
					.withValue(ContactsContract.Data.MIMETYPE,
							"vnd.android.cursor.item/vnd.contact.blood_type")
					.withValue("data1",
							contact.getBloodType().name()).build());
		}
		return this;
	}

	public ContactBuilder buildConstellation() {
		if (contact.getConstellation() != null) {

			// Stored via toString() rather than name(), so data1 holds whatever the constellation
			// value's toString returns.
			operations.add(createBuilder()
					.withValue(ContactsContract.Data.MIMETYPE,
							"vnd.android.cursor.item/vnd.contact.constellation")
					.withValue("data1",
							contact.getConstellation().toString()).build());
		}
		return this;
	}

	public ContactBuilder buildEmail() {
		if (contact.getEmails() != null && !contact.getEmails().isEmpty()) {
			// One Email row per entry, with the address stored untrimmed and type and label taken
			// from its category.
			for (Email email : contact.getEmails()) {
				Builder builder = createBuilder();
				operations.add(builder
						.withValue(Data.MIMETYPE, ContactsContract.CommonDataKinds.Email.CONTENT_ITEM_TYPE)
						.withValue(ContactsContract.CommonDataKinds.Email.TYPE, email.getCategory().getType())
						.withValue(ContactsContract.CommonDataKinds.Email.DATA, email.getAddress())
						.withValue(ContactsContract.CommonDataKinds.Email.LABEL, email.getCategory().getLabel())
						.build());
			}
		}

		return this;
	}

	public ContactBuilder buildEmployed() {
		if (contact.getEmployeds() != null && contact.getEmployeds().size() > 0) {
			// Only the first entry is written, as a TYPE_WORK Organization row; with three
			// employers, indexes 1 and 2 are ignored.
			operations.add(createBuilder()
					.withValue(Data.MIMETYPE,
							Organization.CONTENT_ITEM_TYPE)
					.withValue(Organization.TYPE, Organization.TYPE_WORK)
					.withValue(Organization.COMPANY, StringUtils.trimToEmpty(contact.getEmployeds().get(0)
							.getCompany()))
					.withValue(Organization.DEPARTMENT, StringUtils.trimToEmpty(contact.getEmployeds()
							.get(0).getDepartment()))
					.withValue(Organization.TITLE, StringUtils.trimToEmpty(contact.getEmployeds().get(0)
							.getTitle())).build());

		}

		return this;
	}

	public ContactBuilder buildAddress() {
		if (contact.getAddresses() != null && !contact.getAddresses().isEmpty()) {
			for (Address address : contact.getAddresses()) {
				Builder builder = createBuilder();

				// LABEL is added only for TYPE_CUSTOM addresses, and other types carry just TYPE.
				// The street column takes getValue(), and both it and the postcode pass through
				// trimToEmpty.
				if (address.getCategory().getType() == StructuredPostal.TYPE_CUSTOM) {
					builder.withValue(StructuredPostal.LABEL, address
							.getCategory().getLabel());
				}

				operations.add(builder
						.withValue(Data.MIMETYPE,
								StructuredPostal.CONTENT_ITEM_TYPE)
						.withValue(StructuredPostal.TYPE,
								address.getCategory().getType())
						.withValue(StructuredPostal.POSTCODE, StringUtils.trimToEmpty(address.getPostalCode())) 
						.withValue(StructuredPostal.STREET, StringUtils.trimToEmpty(address.getValue())) 
						.build());
			}
		}
		return this;
	}

	public ContactBuilder buildBirthDay() {

		// When the birthday passes isNotBlank, two rows are added: an Event of TYPE_BIRTHDAY with
		// the string as START_DATE, and a custom-MIME row holding "1" or "0" for
		// isChineseCalendar. Without a birthday the calendar flag is not stored either.
		if (StringUtils.isNotBlank(contact.getBirthday())) {

			operations.add(createBuilder()
					.withValue(ContactsContract.Data.MIMETYPE,
							ContactsContract.CommonDataKinds.Event.CONTENT_ITEM_TYPE)
					.withValue(ContactsContract.CommonDataKinds.Event.TYPE,
							ContactsContract.CommonDataKinds.Event.TYPE_BIRTHDAY)
					.withValue(ContactsContract.CommonDataKinds.Event.START_DATE,
							contact.getBirthday()).build());

			operations.add(createBuilder()
					.withValue(ContactsContract.Data.MIMETYPE,
							"com.evlevio.pim/chinesealendar")
					.withValue("data1",
							contact.isChineseCalendar() ? "1" : "0").build());
		}

		return this;
	}

	public ContactBuilder buildNote() {
		// The note row is written only when isNotBlank accepts the note, and the note is stored
		// without trimToEmpty.
		if (StringUtils.isNotBlank(contact.getNote())) {
			operations.add(createBuilder()
					.withValue(ContactsContract.Data.MIMETYPE,
							ContactsContract.CommonDataKinds.Note.CONTENT_ITEM_TYPE)
					.withValue(ContactsContract.CommonDataKinds.Note.NOTE, contact.getNote()).build());
		}
		return this;
	}
	
	public ContactBuilder buildWebsite() {
		if (contact.getWebsites() != null && !contact.getWebsites().isEmpty()) {
			for (Website website : contact.getWebsites()) {
				Builder builder = createBuilder();

				// As with addresses, LABEL is set only for the custom type.
				if (website.getCategory().getType() == ContactsContract.CommonDataKinds.Website.TYPE_CUSTOM) {
					builder.withValue(ContactsContract.CommonDataKinds.Website.LABEL, website.getCategory()
							.getLabel());
				}

				operations.add(builder
						.withValue(Data.MIMETYPE,
								ContactsContract.CommonDataKinds.Website.CONTENT_ITEM_TYPE)
						.withValue(ContactsContract.CommonDataKinds.Website.TYPE,
								website.getCategory().getType())
						.withValue(ContactsContract.CommonDataKinds.Website.URL, website.getUrl()).build());
			}
		}
		return this;
	}
	
	public ContactBuilder buildInstantMessage() {
		if (contact.getInstantMessages() != null
				&& !contact.getInstantMessages().isEmpty()) {
			for (InstantMessage message : contact.getInstantMessages()) {
				Builder builder = createBuilder();

				// The category's type goes into PROTOCOL, not TYPE, and TYPE is always TYPE_HOME.
				// LABEL is added only when the protocol is PROTOCOL_CUSTOM.
				if (message.getCategory().getType() == Im.PROTOCOL_CUSTOM) {
					builder.withValue(Im.LABEL, message.getCategory().getLabel());
				}

				operations.add(builder
						.withValue(Data.MIMETYPE,
								Im.CONTENT_ITEM_TYPE)
						.withValue(Im.TYPE, Im.TYPE_HOME)
						.withValue(Im.PROTOCOL, message.getCategory().getType())
						.withValue(Im.DATA, message.getAccount()) 
						.build());
			}
		}
		return this;
	}
	
	/**
	 * Returns the list passed to the factory, now holding any rows the build steps appended.
	 */
	public ArrayList<ContentProviderOperation> build() {
		return operations;
	}
}
