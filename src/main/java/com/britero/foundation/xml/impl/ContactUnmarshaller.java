/*
 * Reads a contacts XML document with a pull parser and writes each contact into the Android
 * contacts provider. ContactParser walks start and end events, filling a Contact and its child
 * objects, and hands each finished contact to a PersistContactStrategy. The strategy gets start()
 * at the opening contacts tag, persist() at each closing contact tag and finish() at the closing
 * contacts tag. ContactBuilder turns one Contact into data-row inserts linked to that contact's
 * raw contact insert. The default strategy deletes the existing raw contacts, then applies the
 * inserts in batches bounded by MAX_BATCH_SIZE.
 */
package com.britero.foundation.xml.impl;

import android.content.ContentProviderOperation;
import android.content.ContentProviderOperation.Builder;
import android.content.Context;
import android.net.Uri;
import android.provider.ContactsContract;
import android.provider.ContactsContract.CommonDataKinds;
import android.provider.ContactsContract.CommonDataKinds.Im;
import android.provider.ContactsContract.CommonDataKinds.Note;
import android.provider.ContactsContract.CommonDataKinds.Organization;
import android.provider.ContactsContract.CommonDataKinds.StructuredName;
import android.provider.ContactsContract.CommonDataKinds.StructuredPostal;
import android.provider.ContactsContract.RawContacts;

import com.britero.foundation.xml.AbstractMarshallerUnmarshaller;
import com.britero.foundation.xml.Unmarshaller;
import com.galdador.foundation.apache.lang.StringUtils;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * Holds the listener and persistence strategy for one unmarshal call; the inner classes read both,
 * so unmarshal sets the listener before parsing starts.
 */
public class ContactUnmarshaller extends AbstractMarshallerUnmarshaller implements Unmarshaller {

	/**
	 * Progress callback for the current run; it may be null, and every use checks for that.
	 */
	private Listener listener;
	/**
	 * Decides how parsed contacts reach the provider; the default one deletes all existing raw
	 * contacts before inserting.
	 */
	private PersistContactStrategy strategy = new ClearAndBatchPersistContactStrategy();

	/**
	 * Passes the context to the superclass, which supplies createXmlPullParser and the resolver
	 * that the strategies use.
	 */
	public ContactUnmarshaller(Context context) throws XmlPullParserException {
		super(context);
	}

	/**
	 * Parses the whole stream in one pass. Provider writes happen during parsing, so a failure
	 * midway leaves the batches already applied in place. Parser errors are rethrown unchecked
	 * with the same message.
	 */
	@Override
	public void unmarshal(InputStream in, Listener listener) throws IOException {
		this.listener = listener;
		XmlPullParser parser = createXmlPullParser(in);
		try {
			new ContactParser(parser).parse();
		} catch (XmlPullParserException ex) {
			throw new RuntimeException(ex.getMessage(), ex);
		}
	}

	/**
	 * One contact as read from the XML. The lists start empty so the end-tag handlers can append
	 * without null checks, while name and employed stay null unless their elements appear.
	 */
	private class Contact {
		public String contactId;
		public int version;
		public String accountName;
		public String accountType;
		public Name name;
		public List<Phone> phones = new ArrayList<Phone>();
		public List<Address> addresses = new ArrayList<Address>();
		public List<Email> emails = new ArrayList<Email>();
		public String birthday;
		public List<Website> websites = new ArrayList<Website>();
		public List<InstantMessage> instantMessages = new ArrayList<InstantMessage>();
		public String note;
		public Employed employed;
		/**
		 * Written to the raw contact as STARRED, 1 or 0.
		 */
		public boolean favorite;
	}

	private class Name {
		public String familyName;
		public String middleName;
		public String givenName;
		public String displayName;
	}

	public class Employed {
		public String company;
		public String department;
		public String title;
	}

	/**
	 * type holds the provider's type code; 0 is the custom type, and only then is label written.
	 */
	private class Phone {
		public int type;
		public String number;
		public String label;
	}

	public class Address {
		public String label;
		public String country;
		public String city;
		public String region;
		public String neighborhood;
		public String street;
		public String postcode;
		public int type;
	}
	
	public class Email {
		public int type;
		public String label;
		public String account;
	}
	
	public class Website {
		public int type;
		public String label;
		public String url;
	}

	/**
	 * protocol holds the provider's protocol code; -1 is the custom protocol, and only then is
	 * label written.
	 */
	public class InstantMessage {
		public int protocol;
		public String label;
		public String account;
	}

	/**
	 * Tracks the element open at each level: a start tag creates the object, child tags fill it,
	 * and its end tag attaches it to contact and sets the field back to null. That reset is what
	 * lets shared tags such as label and account find their owner.
	 */
	private class ContactParser {
		private Contact contact;
		private Name name;
		private Phone phone;
		private Address address;
		private Email email;
		private Website website;
		/**
		 * Count from the contacts element's total attribute, passed to the listener.
		 */
		private int total;
		private Employed employed;
		public InstantMessage instantMessage;
		private XmlPullParserDecorator parser;

		private ContactParser(XmlPullParser parser) {
			this.parser = new XmlPullParserDecorator(parser);
		}

		/**
		 * Dispatches each start and end tag until END_DOCUMENT, beginning with the parser's
		 * current event. Leaf elements read with nextText leave the parser on their END_TAG, and
		 * the following next() steps past it, so their end tags never reach processEndElement.
		 */
		public void parse() throws IOException, XmlPullParserException {
			int eventType = parser.getEventType();
			do {
				if (eventType == XmlPullParser.START_TAG) {
					processStartElement(parser);
				} else if (eventType == XmlPullParser.END_TAG) {
					processEndElement(parser);
				}
				eventType = parser.next();
			} while (eventType != XmlPullParser.END_DOCUMENT);
		}

		/**
		 * Attaches the finished child object to the current contact. Precondition: a contact
		 * element is open whenever a child end tag arrives, because contact is used without a null
		 * check.
		 */
		private void processEndElement(XmlPullParserDecorator parser) {
			String tag = parser.getName();
			if (StringUtils.equals(tag, "name")) {
				contact.name = name;
				name = null;
			} else if (StringUtils.equals(tag, "employed")) {
				contact.employed = employed;
				employed = null;
			} else if (StringUtils.equals(tag, "phone")) {
				contact.phones.add(phone);
				phone = null;
			} else if (StringUtils.equals("address", tag)) {
				contact.addresses.add(address);
				address = null;
			} else if (StringUtils.equals("email", tag)) {
				contact.emails.add(email);
				email = null;
			} else if (StringUtils.equals("website", tag)) {
				contact.websites.add(website);
				website = null;
			} else if (StringUtils.equals("instantMessage", tag)) {
				contact.instantMessages.add(instantMessage);
				instantMessage = null;
			} else if (StringUtils.equals("contact", tag)) {
				// The contact is complete only here, so it is persisted at its end tag rather than
				// its start tag.
				strategy.persist(contact);
			} else if (StringUtils.equals("contacts", tag)) {
				// Lets the strategy flush whatever it still holds once the whole list has been
				// read.
				strategy.finish();
			}
		}

		/**
		 * Creates objects for container tags and reads text for leaf tags. Leaves under employed,
		 * address, phone, website and instantMessage are set only when that container is open;
		 * name leaves, birthday and note assume their container exists.
		 */
		private void processStartElement(XmlPullParserDecorator parser) throws IOException, XmlPullParserException {
			String tag = parser.getName();
			if (StringUtils.equals("contacts", tag)) {
				// parseInt throws NumberFormatException if total is missing or not a number, which
				// ends the parse before the strategy's start() runs.
				total = Integer.parseInt(parser.getAttributeValue("total"));
				if (listener != null) {
					listener.onTotalCount(total);
				}
				// Runs after the listener has the total, so deletion or the version scan follows
				// the count report.
				strategy.start();
			} else if (StringUtils.equals("contact", tag)) {
				contact = new Contact();
				contact.contactId = parser.getAttributeValue("contactId");
				contact.version = Integer.parseInt(parser.getAttributeValue("version"));
				contact.accountName = parser.getAttributeValue("accountName");
				contact.accountType = parser.getAttributeValue("accountType");
				// favorite becomes true only for the text true, in any letter case.
				contact.favorite = StringUtils.equalsIgnoreCase(parser.getAttributeValue("favorite"), "true");
			} else if (StringUtils.equals("name", tag)) {
				name = new Name();
			} else if (StringUtils.equals("familyName", tag)) {
				name.familyName = parser.nextText();
			} else if (StringUtils.equals("middleName", tag)) {
				name.middleName = parser.nextText();
			} else if (StringUtils.equals("givenName", tag)) {
				name.givenName = parser.nextText();
			} else if (StringUtils.equals("displayName", tag)) {
				name.displayName = parser.nextText();
			} else if (StringUtils.equals("employed", tag)) {
				employed = new Employed();
			} else if (StringUtils.equals("company", tag)) {
				if (employed != null) {
					employed.company = parser.nextText();
				}
			} else if (StringUtils.equals("department", tag)) {
				if (employed != null) {
					employed.department = parser.nextText();
				}
			} else if (StringUtils.equals("title", tag)) {
				if (employed != null) {
					employed.title = parser.nextText();
				}
			} else if (StringUtils.equals("address", tag)) {
				address = new Address();
				// The type attribute is required on address, phone, email and website, as is
				// protocol on instantMessage; if one is missing, parseInt throws.
				address.type = Integer.parseInt(parser.getAttributeValue("type"));
			} else if (StringUtils.equals("country", tag)) {
				if (address != null) {
					address.country = parser.nextText();
				}
			} else if (StringUtils.equals("city", tag)) {
				if (address != null) {
					address.city = parser.nextText();
				}
			} else if (StringUtils.equals("region", tag)) {
				if (address != null) {
					address.region = parser.nextText();
				}
			} else if (StringUtils.equals("neighborhood", tag)) {
				if (address != null) {
					address.neighborhood = parser.nextText();
				}
			} else if (StringUtils.equals("street", tag)) {
				if (address != null) {
					address.street = parser.nextText();
				}
			} else if (StringUtils.equals("postcode", tag)) {
				if (address != null) {
					address.postcode = parser.nextText();
				}
			} else if (StringUtils.equals("phone", tag)) {
				phone = new Phone();
				phone.type = Integer.parseInt(parser.getAttributeValue("type"));
			} else if (StringUtils.equals("email", tag)) {
				email = new Email();
				email.type = Integer.parseInt(parser.getAttributeValue("type"));
			} else if (StringUtils.equals("website", tag)) {
				website = new Website();
				website.type = Integer.parseInt(parser.getAttributeValue("type"));
			} else if (StringUtils.equals("instantMessage", tag)) {
				instantMessage = new InstantMessage();
				instantMessage.protocol = Integer.parseInt(parser.getAttributeValue("protocol"));
			} else if (StringUtils.equals("label", tag)) {
				if (phone != null) {
					phone.label = parser.nextText();
				} else if (address != null) {
					address.label = parser.nextText();
				} else if (email != null) {
					email.label = parser.nextText();
				} else if (website != null) {
					website.label = parser.nextText();
				}
			} else if (StringUtils.equals("number", tag)) {
				if (phone != null) {
					phone.number = parser.nextText();
				}
			} else if (StringUtils.equals("url", tag)) {
				if (website != null) {
					website.url = parser.nextText();
				}
			} else if (StringUtils.equals("birthday", tag)) {
				contact.birthday = parser.nextText();
			} else if (StringUtils.equals("note", tag)) {
				contact.note = parser.nextText();
			} else if (StringUtils.equals("account", tag)) {
				if (instantMessage != null) {
					instantMessage.account = parser.nextText();
				} else if (email != null) {
					email.account = parser.nextText();
				}
			}
		}

	}

	/**
	 * Appends one insert into the Data table per item of a contact to a list the caller owns. Each
	 * row links to its raw contact either by back reference to an earlier operation in the same
	 * batch or by a known raw contact id.
	 */
	public class ContactBuilder {

		private Contact contact;
		private boolean insert;
		/**
		 * Index within the batch of the raw contact insert whose generated id each data row takes.
		 */
		private int rawValueReference;
		private long rawContactId;
		private ArrayList<ContentProviderOperation> operations;

		/**
		 * Insert mode with the raw contact insert at index 0 of the batch.
		 */
		public ContactBuilder(ArrayList<ContentProviderOperation> operations, Contact contact) {
			this.contact = contact;
			insert = true;
			rawValueReference = 0;
			this.operations = operations;
		}

		/**
		 * Mode for an existing raw contact: rows carry rawContactId directly, with no back
		 * reference.
		 */
		public ContactBuilder(ArrayList<ContentProviderOperation> operations, long rawContactId, Contact contact) {
			this.contact = contact;
			insert = false;
			this.rawContactId = rawContactId;
			this.operations = operations;
		}

		/**
		 * Insert mode for batches that hold several contacts. Example: if the batch already has 12
		 * operations, the next raw contact insert lands at 12, so pass 12.
		 */
		public ContactBuilder(ArrayList<ContentProviderOperation> operations, Contact contact, int rawValueReference) {
			this.contact = contact;
			insert = true;
			this.rawValueReference = rawValueReference;
			this.operations = operations;
		}

		/**
		 * Runs every section in a fixed order. Each section appends only when its data is present,
		 * so a contact with nothing but one phone yields one row.
		 */
		public ContactBuilder buildAll() {
			buildName().buildPhone().buildEmail().buildEmployed().buildAddress().buildInstantMessage().buildEvent()
					.buildNote().buildWebsite();
			return this;
		}

		/**
		 * Both modes create an insert; only the link to the raw contact differs.
		 */
		private Builder createBuilder() {
			Builder builder = ContentProviderOperation.newInsert(ContactsContract.Data.CONTENT_URI);
			if (insert) {
				builder.withValueBackReference(ContactsContract.Data.RAW_CONTACT_ID, rawValueReference);
			} else {
				builder.withValue(ContactsContract.Data.RAW_CONTACT_ID, rawContactId);
			}
			return builder;
		}

		/**
		 * Written only if the family, given or display name is non-blank.
		 */
		public ContactBuilder buildName() {
			if (contact.name != null
					&& (StringUtils.isNotBlank(contact.name.familyName)
							|| StringUtils.isNotBlank(contact.name.givenName) || StringUtils
								.isNotBlank(contact.name.displayName))) {
				operations.add(createBuilder()
						.withValue(ContactsContract.Data.MIMETYPE, StructuredName.CONTENT_ITEM_TYPE)
						.withValue(StructuredName.FAMILY_NAME, contact.name.familyName)
						.withValue(StructuredName.GIVEN_NAME, contact.name.givenName)
						.withValue(StructuredName.DISPLAY_NAME, contact.name.displayName).build());
			}
			return this;
		}

		public ContactBuilder buildPhone() {
			if (contact.phones != null && !contact.phones.isEmpty()) {
				for (Phone phone : contact.phones) {
					Builder builder = createBuilder();

					// Type 0 is the provider's custom type, the only case where the free-text
					// label is stored; other types carry their own meaning.
					if (phone.type == 0) {
						builder.withValue(CommonDataKinds.Phone.LABEL, phone.label);
					}

					operations.add(builder.withValue(ContactsContract.Data.MIMETYPE, CommonDataKinds.Phone.CONTENT_ITEM_TYPE)
							.withValue(CommonDataKinds.Phone.TYPE, phone.type)
							.withValue(CommonDataKinds.Phone.NUMBER, phone.number).build());
				}
			}
			return this;
		}

		public ContactBuilder buildEmail() {
			if (contact.emails != null && !contact.emails.isEmpty()) {
				for (Email email : contact.emails) {
					Builder builder = createBuilder();
					// Same custom-type rule as for phones.
					if (email.type == 0) {
						builder.withValue(CommonDataKinds.Email.LABEL, email.label);
					}
					operations.add(builder.withValue(ContactsContract.Data.MIMETYPE, CommonDataKinds.Email.CONTENT_ITEM_TYPE)
							.withValue(CommonDataKinds.Email.TYPE, email.type)
							.withValue(CommonDataKinds.Email.DATA, email.account).build());
				}
			}
			return this;
		}

		/**
		 * Organization rows are always typed as work.
		 */
		public ContactBuilder buildEmployed() {
			if (contact.employed != null) {
				operations.add(createBuilder()
						.withValue(ContactsContract.Data.MIMETYPE, Organization.CONTENT_ITEM_TYPE)
						.withValue(Organization.TYPE, Organization.TYPE_WORK)
						.withValue(Organization.COMPANY, contact.employed.company)
						.withValue(Organization.DEPARTMENT, contact.employed.department)
						.withValue(Organization.TITLE, contact.employed.title).build());
			}
			return this;
		}

		public ContactBuilder buildAddress() {
			if (contact.addresses != null && !contact.addresses.isEmpty()) {
				for (Address address : contact.addresses) {
					Builder builder = createBuilder();
					// Same custom-type rule as for phones.
					if (address.type == 0) {
						builder.withValue(StructuredPostal.LABEL, address.label);
					}
					operations.add(builder.withValue(ContactsContract.Data.MIMETYPE, StructuredPostal.CONTENT_ITEM_TYPE)
							.withValue(StructuredPostal.TYPE, address.type)
							.withValue(StructuredPostal.POSTCODE, address.postcode)
							.withValue(StructuredPostal.STREET, address.street)
							.withValue(StructuredPostal.COUNTRY, address.country)
							.withValue(StructuredPostal.REGION, address.region)
							.withValue(StructuredPostal.CITY, address.city)
							.withValue(StructuredPostal.NEIGHBORHOOD, address.neighborhood)
							.withValue(StructuredPostal.STREET, address.street).build());
				}
			}
			return this;
		}

		/**
		 * The birthday text is stored unchanged as the event start date; a blank value writes
		 * nothing.
		 */
		public ContactBuilder buildEvent() {
			if (StringUtils.isNotBlank(contact.birthday)) {
				operations.add(createBuilder()
						.withValue(ContactsContract.Data.MIMETYPE, CommonDataKinds.Event.CONTENT_ITEM_TYPE)
						.withValue(CommonDataKinds.Event.TYPE, CommonDataKinds.Event.TYPE_BIRTHDAY)
						.withValue(CommonDataKinds.Event.START_DATE, contact.birthday).build());
			}
			return this;
		}

		public ContactBuilder buildNote() {
			if (StringUtils.isNotBlank(contact.note)) {
				operations.add(createBuilder()
						.withValue(ContactsContract.Data.MIMETYPE, Note.CONTENT_ITEM_TYPE)
						.withValue(Note.NOTE, contact.note).build());
			}
			return this;
		}

		public ContactBuilder buildWebsite() {
			if (contact.websites != null && !contact.websites.isEmpty()) {
				for (Website website : contact.websites) {
					Builder builder = createBuilder();
					// Same custom-type rule as for phones.
					if (website.type == 0) {
						builder.withValue(CommonDataKinds.Website.LABEL, website.label);
					}
					operations.add(builder.withValue(ContactsContract.Data.MIMETYPE, CommonDataKinds.Website.CONTENT_ITEM_TYPE)
							.withValue(CommonDataKinds.Website.TYPE, website.type)
							.withValue(CommonDataKinds.Website.URL, website.url).build());
				}
			}
			return this;
		}

		public ContactBuilder buildInstantMessage() {
			if (contact.instantMessages != null && !contact.instantMessages.isEmpty()) {
				for (InstantMessage instantMessage : contact.instantMessages) {
					Builder builder = createBuilder();
					// -1 is the custom protocol, so only then is the label stored; every IM row is
					// typed as home.
					if (instantMessage.protocol == -1) {
						builder.withValue(Im.LABEL, instantMessage.label);
					}
					operations.add(builder.withValue(ContactsContract.Data.MIMETYPE, Im.CONTENT_ITEM_TYPE)
							.withValue(Im.TYPE, Im.TYPE_HOME).withValue(Im.PROTOCOL, instantMessage.protocol)
							.withValue(Im.DATA, instantMessage.account).build());
				}
			}
			return this;
		}

	}
	
	/**
	 * Call order driven by the parser: start once at the opening contacts tag, persist for each
	 * complete contact, finish once at the closing contacts tag.
	 */
	private interface PersistContactStrategy {
		public void start();
		public void persist(Contact contact);
		public void finish();
	}
	
	/**
	 * Replaces the whole contact store: deletes every raw contact, then queues inserts and applies
	 * them in batches.
	 */
	private class ClearAndBatchPersistContactStrategy implements PersistContactStrategy {
		/**
		 * Operations queued but not yet applied.
		 */
		private ArrayList<ContentProviderOperation> operations = new ArrayList<ContentProviderOperation>();
		/**
		 * Position in operations where the next contact's raw contact insert lands; after each
		 * persist it equals operations.size().
		 */
		private int rawIndex = 0;
		private int currentItem = 0;
		/**
		 * Once the queued operations plus a new contact's operations reach this size, the queue is
		 * applied first.
		 */
		public static final int MAX_BATCH_SIZE = 499;
		
		@Override
		public void start() {
			if (listener != null) {
				listener.onDeleteContacts();
			}
	
			// Delete all raw contacts first, acting as a sync adapter
			Uri.Builder builder = ContactsContract.RawContacts.CONTENT_URI.buildUpon().appendQueryParameter(
					ContactsContract.CALLER_IS_SYNCADAPTER, "true");
			
			// A null selection deletes every row the URI covers; with the sync-adapter flag the
			// provider removes the rows outright instead of only marking them deleted.
			resolver.delete(builder.build(), null, null);
		}

		/**
		 * Builds this contact's operations in a local list, with the raw contact insert first so
		 * that it lands at rawIndex, and the data rows referencing it.
		 */
		@Override
		public void persist(Contact contact) {
			if (listener != null) {
				listener.onUnmarshal(++currentItem);
			}
			
			ArrayList<ContentProviderOperation> operations = new ArrayList<ContentProviderOperation>();

			operations.add(ContentProviderOperation.newInsert(ContactsContract.RawContacts.CONTENT_URI)
					.withValue(RawContacts.ACCOUNT_NAME, contact.accountName)
					.withValue(RawContacts.ACCOUNT_TYPE, contact.accountType)
					.withValue(RawContacts.STARRED, contact.favorite ? 1 : 0)
					.build());

			new ContactBuilder(operations, contact, rawIndex).buildAll();

			// Example: 497 queued plus a new contact of 4 operations gives 501, so the 497 are
			// applied first and the contact starts a fresh batch at index 0.
			if (this.operations.size() + operations.size() >= MAX_BATCH_SIZE) {
				try {
					resolver.applyBatch(ContactsContract.AUTHORITY, this.operations);
					this.operations.clear();
					rawIndex = 0;
					// rebuild the data rows so their back references point into the new batch
					operations.subList(1, operations.size()).clear();
					new ContactBuilder(operations, contact, rawIndex).buildAll();
				} catch (Exception ex) {
					// Provider failures are rethrown unchecked; batches already applied stay
					// applied.
					throw new RuntimeException(ex.getMessage(), ex);
				}
			}
			this.operations.addAll(operations);
			// Advances past this contact, for example from 0 to 5 after a contact with four data
			// rows.
			rawIndex += operations.size();
		}

		/**
		 * Reports one progress step per queued operation, continuing the counter that persist
		 * uses, then applies the rest in one batch; it does nothing when the queue is empty.
		 */
		@Override
		public void finish() {
			if (!operations.isEmpty()) {
				if (listener != null) {
					for (ContentProviderOperation operation : operations) {
						listener.onUnmarshal(++currentItem);
					}
				}
				try {
					resolver.applyBatch(ContactsContract.AUTHORITY, operations);
				} catch (Exception ex) {
					throw new RuntimeException(ex.getMessage(), ex);
				}
			}
		}
	}
	
	/**
	 * Writes only contacts whose id is new or whose version differs from the provider's current
	 * raw contact version; it deletes nothing.
	 */
	private class ComparisonPersistContactStrategy implements PersistContactStrategy {
		private ArrayList<ContentProviderOperation> operations = new ArrayList<ContentProviderOperation>();
		private int rawIndex = 0;
		private int currentItem = 0;
		public static final int MAX_BATCH_SIZE = 499;
		/**
		 * Raw contact id mapped to version, filled once in start().
		 */
		private Map<String, Integer> idAndVersions =  new HashMap<String, Integer>();
		
		@Override
		public void start() {
			if (listener != null) {
				listener.onAnalysis();
			}
			// Only the id and version columns are needed for the comparison.
			String[] RAW_CONTACT_COLS = new String[] { ContactsContract.RawContacts._ID, ContactsContract.RawContacts.VERSION };
			Uri contactsUri = ContactsContract.RawContacts.CONTENT_URI.buildUpon().build();
			
			CursorDecorator cursor = new CursorDecorator(resolver.query(contactsUri, RAW_CONTACT_COLS, null, null, null));
			// Each row's id and version go into the map; if an id repeats, the last row's version
			// wins.
			while(cursor.moveToNext()) {
				idAndVersions.put(cursor.getString(ContactsContract.RawContacts._ID),
						cursor.getInt(ContactsContract.RawContacts.VERSION));
			}
		}

		@Override
		public void persist(Contact contact) {
			if (listener != null) {
				listener.onUnmarshal(++currentItem);
			}
			
			Integer version = idAndVersions.get(contact.contactId);
			// Example: the map holds id 7 at version 3. A contact with id 7 and version 3 is
			// skipped, while one with version 4 or with an unknown id is queued.
			if (version == null || version.intValue() != contact.version) {
				ArrayList<ContentProviderOperation> operations = new ArrayList<ContentProviderOperation>();

				operations.add(ContentProviderOperation.newInsert(ContactsContract.RawContacts.CONTENT_URI)
						.withValue(RawContacts.ACCOUNT_NAME, contact.accountName)
						.withValue(RawContacts.ACCOUNT_TYPE, contact.accountType)
						.withValue(RawContacts.STARRED, contact.favorite ? 1 : 0)
						.build());

				new ContactBuilder(operations, contact, rawIndex).buildAll();

				// Same batching rule and back-reference rebuild as in the clearing strategy.
				if (this.operations.size() + operations.size() >= MAX_BATCH_SIZE) {
					try {
						resolver.applyBatch(ContactsContract.AUTHORITY, this.operations);
						this.operations.clear();
						rawIndex = 0;
						// rebuild the data rows so their back references point into the new batch
						operations.subList(1, operations.size()).clear();
						new ContactBuilder(operations, contact, rawIndex).buildAll();
					} catch (Exception ex) {
						throw new RuntimeException(ex.getMessage(), ex);
					}
				}
				this.operations.addAll(operations);
				rawIndex += operations.size();
			}
		}

		/**
		 * Same as the clearing strategy's finish: progress per queued operation, then one final
		 * batch.
		 */
		@Override
		public void finish() {
			if (!operations.isEmpty()) {
				if (listener != null) {
					for (ContentProviderOperation operation : operations) {
						listener.onUnmarshal(++currentItem);
					}
				}
				try {
					resolver.applyBatch(ContactsContract.AUTHORITY, operations);
				} catch (Exception ex) {
					throw new RuntimeException(ex.getMessage(), ex);
				}
			}
		}
	}
}
