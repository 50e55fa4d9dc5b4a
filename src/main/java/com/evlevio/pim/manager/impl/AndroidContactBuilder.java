package com.evlevio.pim.manager.impl;

import android.content.ContentProviderOperation;
import android.provider.ContactsContract.CommonDataKinds.Email;
import android.provider.ContactsContract.CommonDataKinds.Event;
import android.provider.ContactsContract.CommonDataKinds.GroupMembership;
import android.provider.ContactsContract.CommonDataKinds.Im;
import android.provider.ContactsContract.CommonDataKinds.Nickname;
import android.provider.ContactsContract.CommonDataKinds.Note;
import android.provider.ContactsContract.CommonDataKinds.Organization;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.provider.ContactsContract.CommonDataKinds.StructuredName;
import android.provider.ContactsContract.CommonDataKinds.StructuredPostal;
import android.provider.ContactsContract.CommonDataKinds.Website;
import android.provider.ContactsContract.Data;

import com.evlevio.pim.core.utils.StringUtils;
import com.evlevio.pim.model.Address;
import com.evlevio.pim.model.AndroidPhoneDefinition;
import com.evlevio.pim.model.Contact;
import com.evlevio.pim.model.PhoneTypeMapping;
import com.evlevio.pim.model.Region;

import java.util.ArrayList;
import java.util.Map;
import java.util.Set;

/**
 * 把 model.Contact 写成 Android 联系人数据行, the way AndroidContactManagerSdk5 reads them back. An
 * insert refers to the RawContacts insert at rawContactReference in the same batch; an update
 * writes to the raw contact contact.getId(), whose old rows the caller has deleted.
 */
public class AndroidContactBuilder {

	private static final String[] CUSTOM_TYPES = { "vnd.android.cursor.item/vnd.contact.gender",
			"vnd.android.cursor.item/vnd.contact.blood_type", "vnd.android.cursor.item/vnd.contact.constellation" };

	private Contact contact;
	private int rawContactReference;
	private boolean insert;
	private ArrayList<ContentProviderOperation> operations = new ArrayList<ContentProviderOperation>();

	public AndroidContactBuilder(Contact contact, boolean insert) {
		this(contact, 0, insert);
	}

	public AndroidContactBuilder(Contact contact, int rawContactReference, boolean insert) {
		this.contact = contact;
		this.rawContactReference = rawContactReference;
		this.insert = insert;
	}

	public AndroidContactBuilder buildAll() {
		add(StructuredName.CONTENT_ITEM_TYPE, nonEmptyFirst(StructuredName.GIVEN_NAME, contact.getGivenName(),
				StructuredName.FAMILY_NAME, contact.getFamilyName(), StructuredName.MIDDLE_NAME, contact.getMiddleName()));
		for (Map.Entry<Region, Set<com.evlevio.pim.model.Phone>> entry : contact.getPhones().getPhones().entrySet()) {
			for (com.evlevio.pim.model.Phone phone : entry.getValue()) {
				AndroidPhoneDefinition definition = PhoneTypeMapping.create(entry.getKey(), phone.getType())
						.getAndroidPhoneDefinition();
				int type = definition == null ? Phone.TYPE_OTHER : definition.getAndroidPhoneType();
				add(Phone.CONTENT_ITEM_TYPE, Phone.NUMBER, phone.getNumber(), Phone.TYPE, type, Phone.LABEL,
						definition == null ? null : definition.getLabel());
			}
		}
		add(Email.CONTENT_ITEM_TYPE, Email.DATA, contact.getEmail(), Email.TYPE, Email.TYPE_HOME);
		add(Email.CONTENT_ITEM_TYPE, Email.DATA, contact.getWorkEmail(), Email.TYPE, Email.TYPE_WORK);
		add(Email.CONTENT_ITEM_TYPE, Email.DATA, contact.getEmailOther(), Email.TYPE, Email.TYPE_OTHER);
		for (Map.Entry<Region, Address> entry : contact.getAddresses().getAddesses().entrySet()) {
			add(StructuredPostal.CONTENT_ITEM_TYPE, StructuredPostal.STREET, entry.getValue().getValue(),
					StructuredPostal.POSTCODE, entry.getValue().getPostalCode(), StructuredPostal.TYPE,
					entry.getKey() == Region.WORK ? StructuredPostal.TYPE_WORK : StructuredPostal.TYPE_HOME);
		}
		add(Organization.CONTENT_ITEM_TYPE, Organization.COMPANY, contact.getOrganization(), Organization.TITLE,
				contact.getTitle(), Organization.DEPARTMENT, contact.getDepartment());
		add(Note.CONTENT_ITEM_TYPE, Note.NOTE, contact.getNote());
		add(Nickname.CONTENT_ITEM_TYPE, Nickname.NAME, contact.getNickName());
		add(Website.CONTENT_ITEM_TYPE, Website.URL, contact.getUrl(), Website.TYPE, Website.TYPE_HOME);
		add(Website.CONTENT_ITEM_TYPE, Website.URL, contact.getWorkUrl(), Website.TYPE, Website.TYPE_WORK);
		add(Event.CONTENT_ITEM_TYPE, Event.START_DATE, contact.getBirthday(), Event.TYPE, Event.TYPE_BIRTHDAY);
		add(Im.CONTENT_ITEM_TYPE, Im.DATA, contact.getMsn(), Im.PROTOCOL, Im.PROTOCOL_MSN);
		add(Im.CONTENT_ITEM_TYPE, Im.DATA, contact.getQQ(), Im.PROTOCOL, Im.PROTOCOL_QQ);
		add(Im.CONTENT_ITEM_TYPE, Im.DATA, contact.getElive(), Im.PROTOCOL, Im.PROTOCOL_CUSTOM, Im.CUSTOM_PROTOCOL,
				"天翼live");
		add(CUSTOM_TYPES[0], Data.DATA1, contact.getGender() == null ? null : contact.getGender().name());
		add(CUSTOM_TYPES[1], Data.DATA1, contact.getBloodType());
		add(CUSTOM_TYPES[2], Data.DATA1, contact.getConstellation());
		if (contact.getGroups() != null) {
			for (Long groupId : contact.getGroups()) {
				add(GroupMembership.CONTENT_ITEM_TYPE, GroupMembership.GROUP_ROW_ID, groupId);
			}
		}
		return this;
	}

	public ArrayList<ContentProviderOperation> build() {
		return operations;
	}

	/**
	 * Moves the first column and value pair whose value is not empty to the front.
	 */
	private static Object[] nonEmptyFirst(Object... columnsAndValues) {
		for (int i = 1; i < columnsAndValues.length; i += 2) {
			if (columnsAndValues[i] != null && !StringUtils.isEmpty(String.valueOf(columnsAndValues[i]))) {
				Object column = columnsAndValues[0];
				Object value = columnsAndValues[1];
				columnsAndValues[0] = columnsAndValues[i - 1];
				columnsAndValues[1] = columnsAndValues[i];
				columnsAndValues[i - 1] = column;
				columnsAndValues[i] = value;
				break;
			}
		}
		return columnsAndValues;
	}

	/**
	 * One data row of the given kind from column and value pairs; nothing is written when the
	 * first value is empty.
	 */
	private void add(String mimeType, Object... columnsAndValues) {
		if (columnsAndValues[1] == null || StringUtils.isEmpty(String.valueOf(columnsAndValues[1]))) {
			return;
		}
		ContentProviderOperation.Builder builder = ContentProviderOperation.newInsert(Data.CONTENT_URI);
		if (insert) {
			builder.withValueBackReference(Data.RAW_CONTACT_ID, rawContactReference);
		} else {
			builder.withValue(Data.RAW_CONTACT_ID, contact.getId());
		}
		builder.withValue(Data.MIMETYPE, mimeType);
		for (int i = 0; i < columnsAndValues.length; i += 2) {
			builder.withValue((String) columnsAndValues[i], columnsAndValues[i + 1]);
		}
		operations.add(builder.build());
	}
}
