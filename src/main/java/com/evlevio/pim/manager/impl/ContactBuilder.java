/*
 * Collects ContentProviderOperation inserts into the contacts Data table for one Contact,
 * appending them to a list the caller supplies. Each build method looks at one part of the contact
 * and skips it when that part is null or blank. Otherwise it adds one row per value, tagged with a
 * MIME type; custom MIME types carry the server id, gender, blood type and constellation. A row is
 * tied to its raw contact either by a back reference to an earlier insert in the same batch or by
 * a known raw contact id, depending on which factory made the builder. build hands back that same
 * list.
 */
package com.evlevio.pim.manager.impl;

import android.content.ContentProviderOperation;
import android.content.ContentProviderOperation.Builder;
import android.provider.ContactsContract;

import com.britero.foundation.share.contact.model.Address;
import com.britero.foundation.share.contact.model.Contact;
import com.britero.foundation.share.contact.model.Email;
import com.britero.foundation.share.contact.model.InstantMessage;
import com.britero.foundation.share.contact.model.Phone;
import com.britero.foundation.share.contact.model.Website;
import com.galdador.foundation.apache.lang.StringUtils;

import java.util.ArrayList;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ContactBuilder {
	
	public static final Logger logger = LoggerFactory.getLogger(ContactBuilder.class.getName());
	private Contact contact;
	/**
	 * The id of an existing raw contact row; only update builders use it.
	 */
	private long rawContactId;
	/**
	 * Back-reference index used only by insert builders.
	 */
	private int rawValueReference;
	/**
	 * Chooses the mode in createBuilder: back reference when true, fixed raw contact id when
	 * false.
	 */
	private boolean insert;
	/**
	 * Belongs to the caller. Every build method appends to this list rather than to a copy.
	 */
	private ArrayList<ContentProviderOperation> operations;

	private ContactBuilder(){}
	
	public static ContactBuilder newInsertBuilder(ArrayList<ContentProviderOperation> operations,Contact contact){
		// A back reference of 0 means the raw contact insert must be the first operation in the
		// list. That fits a batch that holds a single contact.
		ContactBuilder cb = new ContactBuilder();
		cb.contact = contact;
		cb.insert = true;
		cb.rawValueReference = 0;
		cb.operations=operations;
		return cb;
	}
	
	/**
	 * refId is the index in operations of the raw contact insert operation the data rows refer back to.
	 */
	public static ContactBuilder newInsertBuilder(ArrayList<ContentProviderOperation> operations, Contact contact,int refId){
		// Suppose two contacts share one batch and the second raw contact insert sits at index 7.
		// Its builder is then made with refId 7, and each of its data rows takes RAW_CONTACT_ID
		// from the result of operation 7.
		ContactBuilder cb = new ContactBuilder();
		cb.contact = contact;
		cb.insert = true;
		cb.rawValueReference = refId;
		cb.operations=operations;
		return cb;
	}
	
	public static ContactBuilder newUpdateBuilder(ArrayList<ContentProviderOperation> operations,long rawContactId,Contact contact){
		// Used when the raw contact already exists. Each row carries rawContactId directly, and
		// rawValueReference stays at its default of 0, unused.
		ContactBuilder cb = new ContactBuilder();
		cb.contact = contact;
		cb.insert = false;
		cb.rawContactId = rawContactId;
		cb.operations=operations;
		return cb;
	}
	
	public ContactBuilder buildAll(){
		// Appends rows in a fixed order, so the positions of later rows in operations depend on
		// which earlier parts produced rows. buildSyncServerInfo is not part of this chain and
		// must be called on its own.
		buildName().buildServerId().buildGender().buildGroupMembers().buildBloodType().buildConstellation()
		.buildPhone().buildEmail().buildEmployed().buildAddress().buildInstantMessage()
		.buildEvent().buildNote().buildWebsite();
		return this;
	}
	
	public ContactBuilder buildSyncServerInfo(){
		// Adds a row only when the contact's numeric id is positive. DATA1 holds that id and DATA2
		// its version, both as strings; id 42 with version 3 gives "42" and "3".
		if (contact.getContactId() > 0) {
			operations.add(createBuilder()
					.withValue(ContactsContract.Data.MIMETYPE, "vnd.android.cursor.item/vnd.contact.sync.server_id")
					.withValue(ContactsContract.Data.DATA1, String.valueOf(contact.getContactId()))
					.withValue(ContactsContract.Data.DATA2, String.valueOf(contact.getVersion())).build());
		}
		return this;
	}
	
	private ContentProviderOperation.Builder createBuilder() {
		// Every row is a fresh insert into Data, even for update builders.
		Builder b = ContentProviderOperation.newInsert(ContactsContract.Data.CONTENT_URI);
		if (insert){
			// The raw contact id is filled in when the batch runs, taken from the result of the
			// operation at rawValueReference.
			b.withValueBackReference(ContactsContract.Data.RAW_CONTACT_ID, rawValueReference);
		}else{
			b.withValue(ContactsContract.Data.RAW_CONTACT_ID, rawContactId);
		}
		return b;
	}
	
	public ContactBuilder buildName() {
		if (contact.getName() != null) {

			// A structured name row is written when at least one of family, given or display name
			// has text. Each part is trimmed and null becomes empty, so family " A " with given
			// null stores "A" and "".
			if (StringUtils.isNotBlank(contact.getName().getFamilyName())
					|| StringUtils.isNotBlank(contact.getName().getGivenName())
					|| StringUtils.isNotBlank(contact.getName().getDisplayName())) {
				operations
						.add(createBuilder()
								.withValue(ContactsContract.Contacts.Data.MIMETYPE,
										ContactsContract.CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE)
								.withValue(ContactsContract.CommonDataKinds.StructuredName.FAMILY_NAME,
										StringUtils.trimToEmpty(contact.getName().getFamilyName()))
								.withValue(ContactsContract.CommonDataKinds.StructuredName.GIVEN_NAME,
										StringUtils.trimToEmpty(contact.getName().getGivenName()))
								.withValue(ContactsContract.CommonDataKinds.StructuredName.DISPLAY_NAME,
										StringUtils.trimToEmpty(contact.getName().getDisplayName())).build());
			}

			// The nickname does not depend on the checks above, so a contact with only a nickname
			// still gets this row.
			if (StringUtils.isNotBlank(contact.getName().getNickName())) {
				operations.add(createBuilder().withValue(ContactsContract.Contacts.Data.MIMETYPE, ContactsContract.CommonDataKinds.Nickname.CONTENT_ITEM_TYPE)
						.withValue(ContactsContract.CommonDataKinds.Nickname.NAME, StringUtils.trimToEmpty(contact.getName().getNickName()))
						.withValue(ContactsContract.CommonDataKinds.Nickname.TYPE, ContactsContract.CommonDataKinds.Nickname.TYPE_DEFAULT).build());

			}
		}
		return this;
	}
	
	private ContactBuilder buildServerId(){
		// build the server_id
		if (StringUtils.isNotBlank(contact.getId())) {
			logger.info("test contact id for add:{}",contact.getId());
			// The string server id goes alone into DATA1, under the same MIME type that
			// buildSyncServerInfo uses.
			Builder b = createBuilder();
			operations.add(b.withValue(ContactsContract.Data.MIMETYPE,"vnd.android.cursor.item/vnd.contact.sync.server_id")
					.withValue(ContactsContract.Data.DATA1, contact.getId()).build());
		}
		return this;
	}
	
	private ContactBuilder buildGroupMembers(){
		// build group ids
		if (contact.getGroupIds() != null && contact.getGroupIds().length > 0) {
			for (Long groupId : contact.getGroupIds()) {
				// Null entries in the group id array are skipped; every other id becomes its own
				// membership row.
				if (groupId == null)
					continue;
				Builder b = createBuilder();
				operations.add(b.withValue(ContactsContract.Data.MIMETYPE,ContactsContract.CommonDataKinds.GroupMembership.CONTENT_ITEM_TYPE)
						.withValue(ContactsContract.CommonDataKinds.GroupMembership.GROUP_ROW_ID,groupId).build());
			}
		}
		return this;
	}
	
	public ContactBuilder buildPhone() {
		if (contact.getPhones() != null && !contact.getPhones().isEmpty()) {
			// One row per phone. Type and label both come from the phone's category, and the
			// number is stored untrimmed.
			for (Phone phone : contact.getPhones()) {
				Builder b = createBuilder();
				operations.add(b.withValue(ContactsContract.Data.MIMETYPE,ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE)
							.withValue(ContactsContract.CommonDataKinds.Phone.TYPE,phone.getCategory().getType())
							.withValue(ContactsContract.CommonDataKinds.Phone.NUMBER, phone.getNumber())
							.withValue(ContactsContract.CommonDataKinds.Phone.LABEL, phone.getCategory().getLabel()).build());
			}
		}
		return this;
	}
	
	public ContactBuilder buildGender(){
		// UNKNOWN is treated like null and writes nothing. Any other value is stored under its
		// enum constant name.
		if (contact.getGender()!=null && contact.getGender()!=Contact.Gender.UNKNOWN) {
			operations.add(createBuilder()
					.withValue(ContactsContract.Data.MIMETYPE,"vnd.android.cursor.item/vnd.contact.gender")
					.withValue(ContactsContract.Data.DATA1, contact.getGender().name()).build());
		}
		return this;
	}
	
	public ContactBuilder buildBloodType(){
		if (contact.getBloodType()!=null) {
			// Stored under the enum constant name, just as gender is.
			operations.add(createBuilder()
					.withValue(ContactsContract.Data.MIMETYPE,"vnd.android.cursor.item/vnd.contact.blood_type")
					.withValue(ContactsContract.Data.DATA1, contact.getBloodType().name()).build());
		}
		return this;
	}
	
	public ContactBuilder buildConstellation(){
		if (contact.getConstellation()!=null) {
			// Also stored under the enum constant name.
			operations.add(createBuilder()
					.withValue(ContactsContract.Data.MIMETYPE,"vnd.android.cursor.item/vnd.contact.constellation")
					.withValue(ContactsContract.Data.DATA1, contact.getConstellation().name()).build());
		}
		return this;
	}
	
	public ContactBuilder buildEmail() {
		if (contact.getEmails() != null && !contact.getEmails().isEmpty()) {
			for (Email email : contact.getEmails()) {
				Builder b = createBuilder();
				 operations.add(b.withValue(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.Email.CONTENT_ITEM_TYPE)
								.withValue(ContactsContract.CommonDataKinds.Email.TYPE, email.getCategory().getType())
								.withValue(ContactsContract.CommonDataKinds.Email.DATA, email.getAddress())
								.withValue(ContactsContract.CommonDataKinds.Email.LABEL, email.getCategory().getLabel()).build());
			}
		}
		return this;
	}
	
	public ContactBuilder buildEmployed(){
		if (contact.getEmployed() != null) {
			// The organization type is always TYPE_WORK. Company, department and title are
			// trimmed, and a null becomes an empty string.
			operations.add(createBuilder()
								.withValue(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.Organization.CONTENT_ITEM_TYPE)
								.withValue(ContactsContract.CommonDataKinds.Organization.TYPE, ContactsContract.CommonDataKinds.Organization.TYPE_WORK)
								.withValue(ContactsContract.CommonDataKinds.Organization.COMPANY, StringUtils.trimToEmpty(contact.getEmployed().getCompany()))
								.withValue(ContactsContract.CommonDataKinds.Organization.DEPARTMENT, StringUtils.trimToEmpty(contact.getEmployed().getDepartment()))
								.withValue(ContactsContract.CommonDataKinds.Organization.TITLE, StringUtils.trimToEmpty(contact.getEmployed().getTitle())).build());
		}
		return this;
	}

	public ContactBuilder buildAddress() {
		if (contact.getAddresses() != null && !contact.getAddresses().isEmpty()) {
			for (Address address : contact.getAddresses()) {
				Builder b = createBuilder();
				// A label is added only for the custom type, because a standard type is described
				// by its type code alone.
				if (address.getCategory().getType() == ContactsContract.CommonDataKinds.StructuredPostal.TYPE_CUSTOM) {
					b.withValue(ContactsContract.CommonDataKinds.StructuredPostal.LABEL, address.getCategory().getLabel());
				}
				// Only postcode and street are filled, and the address value goes whole into
				// STREET.
				operations.add(b.withValue(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.StructuredPostal.CONTENT_ITEM_TYPE)
								.withValue(ContactsContract.CommonDataKinds.StructuredPostal.TYPE, address.getCategory().getType())
								.withValue(ContactsContract.CommonDataKinds.StructuredPostal.POSTCODE, StringUtils.trimToEmpty(address.getPostalCode()))
								.withValue(ContactsContract.CommonDataKinds.StructuredPostal.STREET, StringUtils.trimToEmpty(address.getValue())).build());
			}
		}
		return this;
	}
	
	public ContactBuilder buildEvent(){
		if(StringUtils.isNotBlank(contact.getBirthday())){
			// The birthday string is passed as START_DATE exactly as it is, with no parsing or
			// format check.
			operations.add(createBuilder()
					.withValue(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.Event.CONTENT_ITEM_TYPE)
					.withValue(ContactsContract.CommonDataKinds.Event.TYPE, ContactsContract.CommonDataKinds.Event.TYPE_BIRTHDAY)
					.withValue(ContactsContract.CommonDataKinds.Event.START_DATE, contact.getBirthday()).build());
		}
		return this;
	}
	
	public ContactBuilder buildNote(){
		if(StringUtils.isNotBlank(contact.getNote())){
			// The note text is stored untrimmed.
			operations.add(createBuilder()
					.withValue(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.Note.CONTENT_ITEM_TYPE)
					.withValue(ContactsContract.CommonDataKinds.Note.NOTE, contact.getNote()).build());
		}
		return this;
	}
	
	public ContactBuilder buildWebsite(){
		if (contact.getWebsites() != null && !contact.getWebsites().isEmpty()) {
			for (Website website : contact.getWebsites()) {
				Builder b = createBuilder();
				// A label is set only for the custom website type.
				if(website.getCategory().getType()==ContactsContract.CommonDataKinds.Website.TYPE_CUSTOM){
					b.withValue(ContactsContract.CommonDataKinds.Website.LABEL, website.getCategory().getLabel());
				}
				operations.add(b.withValue(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.Website.CONTENT_ITEM_TYPE)
								.withValue(ContactsContract.CommonDataKinds.Website.TYPE, website.getCategory().getType())
								.withValue(ContactsContract.CommonDataKinds.Website.URL, website.getUrl()).build());
			}
		}
		return this;
	}
	
	public ContactBuilder buildInstantMessage(){
		if (contact.getInstantMessages() != null && !contact.getInstantMessages().isEmpty()) {
			for (InstantMessage im : contact.getInstantMessages()) {
				Builder b = createBuilder();
				// For IM rows the category type maps to PROTOCOL rather than TYPE, so the custom
				// check uses PROTOCOL_CUSTOM. TYPE is always TYPE_HOME.
				if(im.getCategory().getType()==ContactsContract.CommonDataKinds.Im.PROTOCOL_CUSTOM){
					b.withValue(ContactsContract.CommonDataKinds.Im.LABEL, im.getCategory().getLabel());
				}
				operations.add(b.withValue(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.Im.CONTENT_ITEM_TYPE)
								.withValue(ContactsContract.CommonDataKinds.Im.TYPE, ContactsContract.CommonDataKinds.Im.TYPE_HOME)
								.withValue(ContactsContract.CommonDataKinds.Im.PROTOCOL, im.getCategory().getType())
								.withValue(ContactsContract.CommonDataKinds.Im.DATA, im.getAccount())
								.build());
			}
		}
		return this;
	}
	
	/**
	 * Returns the caller's own list, which now holds every row added by the calls made so far.
	 */
	public ArrayList<ContentProviderOperation> build(){
		return operations;
	}
}
