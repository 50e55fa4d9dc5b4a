/*
 * Writes a map of Contact objects, handed over through push, as one XML document on the given
 * stream, with one contact element per map value; map keys are not written. push must come before
 * marshal, or the initial empty map yields a contacts element with total 0 and no children.
 * Single-valued parts such as name, birthday and employer go straight to the serializer, while
 * each repeated list is queued in a per-contact callback mapper and written afterwards inside a
 * wrapper element named by its key. The optional listener gets the total first and then a 1-based
 * count after each contact.
 */
package com.britero.cache.xml;

import android.content.Context;

import com.britero.foundation.share.contact.model.Address;
import com.britero.foundation.share.contact.model.Contact;
import com.britero.foundation.share.contact.model.Email;
import com.britero.foundation.share.contact.model.InstantMessage;
import com.britero.foundation.share.contact.model.Phone;
import com.britero.foundation.share.contact.model.Website;
import com.britero.foundation.utils.IOUtils;
import com.britero.foundation.xml.AbstractMarshallerUnmarshaller;
import com.britero.foundation.xml.Marshaller;
import com.britero.foundation.xml.impl.XmlSerializerDecorator;

import java.io.IOException;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.xmlpull.v1.XmlPullParserException;

public class CacheContactMapMarshaller extends AbstractMarshallerUnmarshaller implements
		Marshaller<Map<Long, Contact>> {
	
	/**
	 * Replaced, not merged, by push, which stores the caller's map reference, so later changes to
	 * that map show up in the next marshal.
	 */
	private Map<Long, Contact> contacts = new HashMap<Long, Contact>();

	public CacheContactMapMarshaller(Context context) throws XmlPullParserException {
		super(context);
	}

	/**
	 * Closes the output stream when done, so the caller must not write to it afterwards.
	 */
	@Override
	public void marshal(OutputStream output, Marshaller.Listener listener) throws IOException {
		XmlSerializerDecorator serializer = new XmlSerializerDecorator(createXmlSerializer(output));
		serializer.startDocument(true);
		
		if(listener != null) {
			// Reported before any contact is written, e.g. onTotalCount(3) followed later by
			// onMarshal(1), onMarshal(2) and onMarshal(3).
			listener.onTotalCount(contacts.size());
		}
		
		// The total is the map size at this point, so it matches the number of contact elements
		// only if the map is not changed during marshalling.
		serializer.startTag("contacts").attribute("total", String.valueOf(contacts.size()));
		
		int current = 0;
		// Contacts come out in the order the pushed map's values() iterates them, and the loop
		// variable is final so the anonymous callbacks below can capture it.
		for(final Contact contact : contacts.values()) {
			current++;
			// favorite is written as "1" or "0"; the ids and version go through String.valueOf, so
			// a null value becomes the text "null".
			serializer.startTag("contact")
					.attribute("rawContactId", String.valueOf(contact.getRawContactId())).attribute("contactId", String.valueOf(contact.getContactId()))
					.attribute("version", String.valueOf(contact.getVersion())).attribute("accountName", contact.getAccountName())
					.attribute("accountType", contact.getAccountType()).attribute("favorite", contact.isFavorite() ? "1" : "0");
			
			if(contact.getRing() != null) {
				serializer.startTag("ring").attribute("ringTitle", contact.getRing().getTitle()).attribute("uri", contact.getRing().getUri()).endTag("ring");
			}
			
			if(contact.getName() != null) {
				serializer.startTag("name").encloseTag("familyName", contact.getName().getFamilyName()).encloseTag("middleName", contact.getName().getNickName())
				.encloseTag("givenName", contact.getName().getGivenName()).encloseTag("displayName", contact.getName().getDisplayName())
				.endTag("name");
			}
			
			// A fresh mapper for each contact, so list entries never carry over from one contact
			// to the next.
			XmlSerializerCallbackMapper callbacks = new XmlSerializerCallbackMapper();
			
			// A null list registers no callback; a non-null list, even an empty one, registers a
			// callback whose loop may write no child elements.
			if(contact.getPhones() != null) {
				callbacks.add("phones", new XmlSerializerCallback() {
					public void serialize(XmlSerializerDecorator serializer) throws IOException {
						for(Phone phone : contact.getPhones()) {
							// Each item's category must be non-null, otherwise getType() throws; a
							// null label becomes the text "null" through String.valueOf.
							serializer.startTag("phone").attribute("type", String.valueOf(phone.getCategory().getType()))
									.attribute("label", String.valueOf(phone.getCategory().getLabel())).attribute("number", phone.getNumber())
									.endTag("phone");
						}
					}
				});
			}
			
			if(contact.getAddresses() != null) {
				callbacks.add("addresses", new XmlSerializerCallback() {
					public void serialize(XmlSerializerDecorator serializer) throws IOException {
						for(Address address : contact.getAddresses()) {
							serializer.startTag("address").attribute("type", String.valueOf(address.getCategory().getType()))
									.attribute("label", String.valueOf(address.getCategory().getLabel())).attribute("value", address.getValue())
									.attribute("postcode", address.getPostalCode()).endTag("address");
						}
					}
				});
			}
			
			if(contact.getEmails() != null) {
				callbacks.add("emails", new XmlSerializerCallback() {
					public void serialize(XmlSerializerDecorator serializer) throws IOException {
						for(Email email : contact.getEmails()) {
							serializer.startTag("email").attribute("type", String.valueOf(email.getCategory().getType()))
									.attribute("label", String.valueOf(email.getCategory().getLabel())).attribute("account", email.getAddress())
									.endTag("email");
						}
					}
				});
			}
			
			// Written for every contact, whether or not a birthday or note is set.
			serializer.encloseTag("birthday", contact.getBirthday());
			serializer.encloseTag("note", contact.getNote());
			
			if(contact.getEmployed() != null) {
				serializer.startTag("employed").encloseTag("company", contact.getEmployed().getCompany())
						.encloseTag("department", contact.getEmployed().getDepartment()).encloseTag("title", contact.getEmployed().getTitle())
						.endTag("employed");
			}
			
			if(contact.getWebsites() != null) {
				callbacks.add("websites", new XmlSerializerCallback() {
					public void serialize(XmlSerializerDecorator serializer) throws IOException {
						for(Website website : contact.getWebsites()) {
							serializer.startTag("website").attribute("type", String.valueOf(website.getCategory().getType()))
									.attribute("label", String.valueOf(website.getCategory().getLabel())).attribute("url", website.getUrl())
									.endTag("website");
						}
					}
				});
			}
			
			if(contact.getInstantMessages() != null) {
				callbacks.add("instantMessages", new XmlSerializerCallback() {
					public void serialize(XmlSerializerDecorator serializer) throws IOException {
						for(InstantMessage instantMessage : contact.getInstantMessages()) {
							serializer.startTag("instantMessage").attribute("type", String.valueOf(instantMessage.getCategory().getType()))
									.attribute("label", String.valueOf(instantMessage.getCategory().getLabel()))
									.attribute("account", instantMessage.getAccount()).endTag("instantMessage");
						}
					}
				});
			}
			
			// Enum values are stored by name(), and a missing value passes null to encloseTag.
			serializer.encloseTag("gender", contact.getGender() != null ? contact.getGender().name() : null);
			serializer.encloseTag("bloodType", contact.getBloodType() != null ? contact.getBloodType().name() : null);
			serializer.encloseTag("constellation", contact.getConstellation() != null ? contact.getConstellation().name() : null);
			// String.valueOf turns a null photo id into the text "null".
			serializer.encloseTag("photoId", String.valueOf(contact.getPhotoId()));
			
			if(contact.getGroupIds() != null) {
				callbacks.add("groupIds", new XmlSerializerCallback() {
					public void serialize(XmlSerializerDecorator serializer) throws IOException {
						for(Long groupId : contact.getGroupIds()) {
							serializer.encloseTag("groupId", String.valueOf(groupId));
						}
					}
				});
			}
			if(contact.getGroupNames() != null) {
				callbacks.add("groupNames", new XmlSerializerCallback() {
					public void serialize(XmlSerializerDecorator serializer) throws IOException {
						for(String groupName : contact.getGroupNames()) {
							serializer.encloseTag("groupName", groupName);
						}
					}
				});
			}
			// Runs only after every scalar element above has been written, so all list wrappers
			// end up after the scalars inside each contact element.
			for(Map.Entry<String, List<XmlSerializerCallback>> entry : callbacks.entrySet()) {
				serializer.startTag(entry.getKey());
				List<XmlSerializerCallback> values = entry.getValue();
				for(XmlSerializerCallback value : values) {
					value.serialize(serializer);
				}
				serializer.endTag(entry.getKey());
			}
			
			// The contact element is closed before the listener is told, so a reported count means
			// that contact's XML has been fully handed to the serializer.
			serializer.endTag("contact");
			if(listener != null) {
				listener.onMarshal(current);
			}
		}
		
		// Closing tags, ending the document and flushing must all happen before the stream is
		// closed below, or buffered output could be lost.
		serializer.endTag("contacts");
		serializer.endDocument();
		serializer.flush();
		
		IOUtils.closeQuietly(output);
	}

	@Override
	public void push(Map<Long, Contact> t) {
		contacts = t;
	}

}
