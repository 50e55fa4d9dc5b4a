/*
 * Reads every non-deleted raw contact straight from the Android contacts provider through the
 * inherited resolver and writes each one as a contact element in an XML document on the given
 * stream. For each raw contact it runs a second query over that contact's data rows and branches
 * on each row's MIME type. Single-valued kinds are written at once in row order, while repeated
 * kinds (phones, addresses, emails, websites, instant messages, group ids and group names) are
 * captured in callbacks and emitted afterwards in wrapper elements. push ignores its argument, so
 * all input comes from the provider.
 */
package com.britero.cache.xml;

import android.content.Context;
import android.media.RingtoneManager;
import android.net.Uri;
import android.provider.ContactsContract;

import com.britero.foundation.sqlite.CursorUtils;
import com.britero.foundation.utils.IOUtils;
import com.britero.foundation.xml.AbstractMarshallerUnmarshaller;
import com.britero.foundation.xml.Marshaller;
import com.britero.foundation.xml.impl.CursorDecorator;
import com.britero.foundation.xml.impl.XmlSerializerDecorator;
import com.galdador.foundation.apache.lang.StringUtils;

import java.io.IOException;
import java.io.OutputStream;
import java.util.List;
import java.util.Map;

import org.xmlpull.v1.XmlPullParserException;

public class CacheContactMarshaller extends AbstractMarshallerUnmarshaller implements Marshaller {
	
	/**
	 * Projection for the outer query; every column the loop reads from the raw contact cursor must
	 * be listed here.
	 */
	private static final String[] RAW_CONTACT_COLS = { ContactsContract.RawContacts._ID, ContactsContract.RawContacts.CONTACT_ID, ContactsContract.RawContacts.VERSION,
		ContactsContract.RawContacts.STARRED, ContactsContract.RawContacts.ACCOUNT_NAME, ContactsContract.RawContacts.ACCOUNT_TYPE,
		ContactsContract.RawContacts.CUSTOM_RINGTONE };

	public CacheContactMarshaller(Context context) throws XmlPullParserException {
		super(context);
	}

	@Override
	public void marshal(OutputStream output, Marshaller.Listener listener) throws IOException {
		// DELETED=0 is passed as a query parameter and also as a selection.
		final Uri rawContactUri = ContactsContract.RawContacts.CONTENT_URI.buildUpon().appendQueryParameter(ContactsContract.RawContacts.DELETED, "0")
				.build();
		// Yields one row per non-deleted raw contact; its row count drives both the total
		// attribute and the listener's total.
		final CursorDecorator cursor = new CursorDecorator(resolver.query(rawContactUri, RAW_CONTACT_COLS,
				ContactsContract.RawContacts.DELETED + "=0", null, null));
		
		if(listener != null) {
			listener.onTotalCount(cursor.getCount());
		}
		
		XmlSerializerDecorator serializer = new XmlSerializerDecorator(createXmlSerializer(output));
		serializer.startDocument(true);
		
		serializer.startTag("contacts").attribute("total", String.valueOf(cursor.getCount()));
		
		int current = 0;
		while(cursor.moveToNext()) {
			current++;
			// Holds the raw contact's _ID; it is written as rawContactId and later used to filter
			// the data query.
			final String contactId = cursor.getString(ContactsContract.RawContacts._ID);
			final String version = cursor.getString(ContactsContract.RawContacts.VERSION);
			final String accountName = cursor.getString(ContactsContract.RawContacts.ACCOUNT_NAME);
			final String accountType = cursor.getString(ContactsContract.RawContacts.ACCOUNT_TYPE);
			// Stored as "true" when STARRED is 1, e.g. 1 gives "true" and 0 gives "false".
			final String favorite = String.valueOf(cursor.getInt(ContactsContract.RawContacts.STARRED) == 1);
			
			serializer.startTag("contact")
					.attribute("rawContactId", contactId)
					.attribute("contactId", cursor.getString(ContactsContract.RawContacts.CONTACT_ID))
					.attribute("version", version)
					.attribute("accountName", accountName)
					.attribute("accountType", accountType)
					.attribute("favorite", favorite);
			
			// Read through CursorUtils rather than the decorator's own getter.
			String uri = CursorUtils.getString(cursor, ContactsContract.RawContacts.CUSTOM_RINGTONE);

			String ringTitle = null;
			// A title is looked up only when the ringtone URI is non-blank and RingtoneManager
			// resolves it; otherwise ringTitle stays null, yet the ring element is still written.
			if (StringUtils.isNotBlank(uri) && RingtoneManager.getRingtone(context, Uri.parse(uri)) != null) {
				ringTitle = RingtoneManager.getRingtone(context, Uri.parse(uri)).getTitle(context);
			}
			serializer.startTag("ring").encloseTag("ringTitle", ringTitle)
					.encloseTag("uri", uri).endTag("ring");
			
			// One extra provider query per raw contact, selecting all columns of that contact's
			// data rows; the cursor is closed only after the deferred callbacks have run.
			final CursorDecorator datacursor = new CursorDecorator(resolver.query(ContactsContract.Data.CONTENT_URI, null,
					ContactsContract.Data.RAW_CONTACT_ID + "=?", new String[] { contactId }, null));
			// Groups the deferred writers by wrapper name, so several phone rows all end up under
			// one phones element.
			final XmlSerializerCallbackMapper callbacks = new XmlSerializerCallbackMapper();
			// Single-valued kinds are written as their rows arrive, so their order follows the
			// provider's row order, and a contact with two name rows gets two name elements.
			while (datacursor.moveToNext()) {
				final String mimeType = datacursor.getString(ContactsContract.Data.MIMETYPE);
				if (ContactsContract.CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE.equals(mimeType)) {
					serializer.startTag("name")
							.encloseTag("familyName", datacursor.getString(ContactsContract.CommonDataKinds.StructuredName.FAMILY_NAME))
							.encloseTag("middleName", datacursor.getString(ContactsContract.CommonDataKinds.StructuredName.MIDDLE_NAME))
							.encloseTag("givenName", datacursor.getString(ContactsContract.CommonDataKinds.StructuredName.GIVEN_NAME))
							.encloseTag("displayName", datacursor.getString(ContactsContract.CommonDataKinds.StructuredName.DISPLAY_NAME))
							.endTag("name");
				} else if (ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE.equals(mimeType)) {
					// Values are copied into finals before the callback is built, because the
					// callback runs after the cursor has moved past this row.
					final String type = datacursor.getString(ContactsContract.CommonDataKinds.Phone.TYPE);
					final String label = datacursor.getString(ContactsContract.CommonDataKinds.Phone.LABEL);
					final String number = datacursor.getString(ContactsContract.CommonDataKinds.Phone.NUMBER);
					callbacks.add("phones", new XmlSerializerCallback() {
						public void serialize(XmlSerializerDecorator serializer) throws IOException {
							// Unlike the outer contact attributes, label and number are written as
							// child elements here, with only type as an attribute.
							serializer.startTag("phone").attribute("type", type).encloseTag("label", label).encloseTag("number", number)
									.endTag("phone");
						}
					});
				} else if (ContactsContract.CommonDataKinds.StructuredPostal.CONTENT_ITEM_TYPE.equals(mimeType)) {
					final String type = datacursor.getString(ContactsContract.CommonDataKinds.StructuredPostal.TYPE);
					final String label = datacursor.getString(ContactsContract.CommonDataKinds.StructuredPostal.LABEL);
					String country = datacursor.getString(ContactsContract.CommonDataKinds.StructuredPostal.COUNTRY);
					String region = datacursor.getString(ContactsContract.CommonDataKinds.StructuredPostal.REGION);
					String city = datacursor.getString(ContactsContract.CommonDataKinds.StructuredPostal.CITY);
					String neighborhood = datacursor.getString(ContactsContract.CommonDataKinds.StructuredPostal.NEIGHBORHOOD);
					String street = datacursor.getString(ContactsContract.CommonDataKinds.StructuredPostal.STREET);
					// Joins five parts with semicolons, e.g. NL, NH, Haarlem, Centrum and Grote
					// Markt 2 give "NL;NH;Haarlem;Centrum;Grote Markt 2"; a null part appears as
					// the text "null" through string concatenation.
					final String value = country + ";" + region + ";" + city + ";" + neighborhood + ";" + street;
					final String postcode = datacursor.getString(ContactsContract.CommonDataKinds.StructuredPostal.POSTCODE);
					callbacks.add("addresses", new XmlSerializerCallback() {
						public void serialize(XmlSerializerDecorator serializer) throws IOException {
							serializer.startTag("address").attribute("type", type).encloseTag("label", label)
									.encloseTag("value", value).encloseTag("postcode", postcode).endTag("address");
						}
					});
				} else if (ContactsContract.CommonDataKinds.Email.CONTENT_ITEM_TYPE.equals(mimeType)) {
					final String type = datacursor.getString(ContactsContract.CommonDataKinds.Email.TYPE);
					final String label = datacursor.getString(ContactsContract.CommonDataKinds.Email.LABEL);
					final String account = datacursor.getString(ContactsContract.CommonDataKinds.Email.DATA);
					callbacks.add("emails", new XmlSerializerCallback() {
						public void serialize(XmlSerializerDecorator serializer) throws IOException {
							serializer.startTag("email").attribute("type", type).encloseTag("label", label)
									.encloseTag("account", account).endTag("email");
						}
					});
				} else if (ContactsContract.CommonDataKinds.Event.CONTENT_ITEM_TYPE.equals(mimeType)) {
					// Only birthday events are kept; every other event type is skipped.
					if (datacursor.getInt(ContactsContract.CommonDataKinds.Event.TYPE) == ContactsContract.CommonDataKinds.Event.TYPE_BIRTHDAY) {
						serializer.encloseTag("birthday", datacursor.getString(ContactsContract.CommonDataKinds.Event.START_DATE));
					}
				} else if (ContactsContract.CommonDataKinds.Note.CONTENT_ITEM_TYPE.equals(mimeType)) {
					serializer.encloseTag("note", datacursor.getString(ContactsContract.CommonDataKinds.Note.NOTE));
				} else if (ContactsContract.CommonDataKinds.Organization.CONTENT_ITEM_TYPE.equals(mimeType)) {
					final String company = datacursor.getString(ContactsContract.CommonDataKinds.Organization.COMPANY);
					final String department = datacursor.getString(ContactsContract.CommonDataKinds.Organization.DEPARTMENT);
					final String title = datacursor.getString(ContactsContract.CommonDataKinds.Organization.TITLE);
					// An organization row whose company, department and title are all blank writes
					// no employed element.
					if(StringUtils.isNotBlank(company) || StringUtils.isNotBlank(department) || StringUtils.isNotBlank(title)) {
						serializer.startTag("employed").encloseTag("company", company).encloseTag("department", department)
								.encloseTag("title", title).endTag("employed");
					}
				} else if(ContactsContract.CommonDataKinds.Website.CONTENT_ITEM_TYPE.equals(mimeType)) {
					final String type = datacursor.getString(ContactsContract.CommonDataKinds.Website.TYPE);
					final String label = datacursor.getString(ContactsContract.CommonDataKinds.Website.LABEL);
					final String url = datacursor.getString(ContactsContract.CommonDataKinds.Website.URL);
					callbacks.add("websites", new XmlSerializerCallback() {
						public void serialize(XmlSerializerDecorator serializer) throws IOException {
							serializer.startTag("website").attribute("type", type).encloseTag("label", label).encloseTag("url", url)
									.endTag("website");
						}
					});
				} else if(ContactsContract.CommonDataKinds.Im.CONTENT_ITEM_TYPE.equals(mimeType)) {
					// The type attribute for instant messages comes from the PROTOCOL column, not
					// from a TYPE column.
					final String type = datacursor.getString(ContactsContract.CommonDataKinds.Im.PROTOCOL);
					final String label = datacursor.getString(ContactsContract.CommonDataKinds.Im.LABEL);
					final String account = datacursor.getString(ContactsContract.CommonDataKinds.Im.DATA);
					callbacks.add("instantMessages", new XmlSerializerCallback() {
						public void serialize(XmlSerializerDecorator serializer) throws IOException {
							serializer.startTag("instantMessage").attribute("type", type).encloseTag("label", label)
									.encloseTag("account", account).endTag("instantMessage");
						}
					});
				} else if("vnd.android.cursor.item/vnd.contact.gender".equals(mimeType)) {
					final String gender = CursorUtils.getString(datacursor, "data1");
					serializer.encloseTag("gender", gender);
				} else if("vnd.android.cursor.item/vnd.contact.blood_type".equals(mimeType)) {
					serializer.encloseTag("bloodType", datacursor.getString("data1"));
				} else if("vnd.android.cursor.item/vnd.contact.constellation".equals(mimeType)) {
					serializer.encloseTag("constellation", datacursor.getString("data1"));
				} else if (ContactsContract.CommonDataKinds.Photo.CONTENT_ITEM_TYPE.equals(mimeType)) {
					// Writes the data row's PHOTO_ID column as the photoId element.
					serializer.encloseTag("photoId", datacursor.getString(ContactsContract.CommonDataKinds.Photo.PHOTO_ID));
				} else if(ContactsContract.CommonDataKinds.GroupMembership.CONTENT_ITEM_TYPE.equals(mimeType)) {
					// The membership's DATA1 value is read as a long and turned into a string,
					// which then serves both as the groupId element and as the key for the group
					// title lookup.
					final String groupId = String.valueOf(CursorUtils.getLong(datacursor, ContactsContract.CommonDataKinds.GroupMembership.DATA1));
					if(StringUtils.isNotBlank(groupId)) {
						callbacks.add("groupIds", new XmlSerializerCallback() {
							public void serialize(XmlSerializerDecorator serializer) throws IOException {
								serializer.encloseTag("groupId", groupId);
							}
						});
					}
					// Runs a further query for each membership row to fetch the group's title,
					// which is stored as a groupName entry when it is not blank.
					final CursorDecorator groupCursor = new CursorDecorator(resolver.query(ContactsContract.Groups.CONTENT_SUMMARY_URI,
							new String[] { ContactsContract.Groups._ID, ContactsContract.Groups.TITLE },
							ContactsContract.Groups._ID + "=?", new String[] { String.valueOf(groupId) }, null));
					while(groupCursor.moveToNext()) {
						final String groupName = CursorUtils.getString(groupCursor, ContactsContract.Groups.TITLE);
						if(StringUtils.isNotBlank(groupName)) {
							callbacks.add("groupNames", new XmlSerializerCallback() {
								public void serialize(XmlSerializerDecorator serializer) throws IOException {
									serializer.encloseTag("groupName", groupName);
								}
							});
						}
					}
					// Closed inside the branch, so a cursor opened for one membership row never
					// outlives that row.
					groupCursor.close();
				}
			}
			// Emits every deferred list after all scalar elements of this contact, each inside a
			// wrapper element named by its key.
			for(Map.Entry<String, List<XmlSerializerCallback>> entry : callbacks.entrySet()) {
				serializer.startTag(entry.getKey());
				List<XmlSerializerCallback> values = entry.getValue();
				for(XmlSerializerCallback value : values) {
					value.serialize(serializer);
				}
				serializer.endTag(entry.getKey());
			}
			datacursor.close();
			
			serializer.endTag("contact");
			if(listener != null) {
				listener.onMarshal(current);
			}
		}
		
		// The raw contact cursor is closed only after the loop ends, but before the closing tags
		// are written.
		cursor.close();
		
		serializer.endTag("contacts");
		serializer.endDocument();
		serializer.flush();
		
		// The output stream is closed here, after the flush, so the caller must not reuse it.
		IOUtils.closeQuietly(output);
	}

	/**
	 * Takes no input; the argument is discarded because marshal reads directly from the provider.
	 */
	@Override
	public void push(Object t) {
	}

}
