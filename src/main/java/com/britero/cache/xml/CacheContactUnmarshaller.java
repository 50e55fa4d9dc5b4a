/*
 * Reads an XML contact list from a stream and hands each contact to a listener as soon as its
 * closing tag is read, so callers receive contacts one at a time rather than as a finished list.
 * unmarshal stores the listener and runs an inner pull parser over the stream. That parser walks
 * the events, builds a Contact and its child objects in fields on start tags, and attaches the
 * finished children to the contact on the matching end tags. The listener sees onStart, then
 * onUnmarshal once per contact, then onFinish.
 */
package com.britero.cache.xml;

import android.content.Context;

import com.britero.foundation.share.contact.model.Address;
import com.britero.foundation.share.contact.model.Category;
import com.britero.foundation.share.contact.model.Contact;
import com.britero.foundation.share.contact.model.Email;
import com.britero.foundation.share.contact.model.Employed;
import com.britero.foundation.share.contact.model.InstantMessage;
import com.britero.foundation.share.contact.model.Name;
import com.britero.foundation.share.contact.model.Phone;
import com.britero.foundation.share.contact.model.Ring;
import com.britero.foundation.share.contact.model.Website;
import com.britero.foundation.xml.AbstractMarshallerUnmarshaller;
import com.britero.foundation.xml.Unmarshaller;
import com.britero.foundation.xml.impl.XmlPullParserDecorator;
import com.galdador.foundation.apache.lang.ArrayUtils;
import com.galdador.foundation.apache.lang.StringUtils;

import java.io.IOException;
import java.io.InputStream;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class CacheContactUnmarshaller extends AbstractMarshallerUnmarshaller implements Unmarshaller {

    /**
     * Set by each unmarshal call before parsing starts, and read by the inner parser's handlers to
     * report progress.
     */
    private Listener listener;

    public CacheContactUnmarshaller(Context context) throws XmlPullParserException {
        super(context);
    }

    /**
     * The listener must be stored before parsing because the handlers call it from the first start
     * tag onward. Parser errors are rethrown as an unchecked RuntimeException that keeps the
     * original as its cause. An IOException from reading the stream passes through unchanged.
     * createXmlPullParser comes from the base class.
     */
    @Override
    public void unmarshal(InputStream inputStream, Listener listener) throws IOException {
        this.listener = listener;
        XmlPullParser parser = createXmlPullParser(inputStream);
        try {
            CacheContactParser vodyParser = new CacheContactParser(parser);
            vodyParser.parse();
        } catch (XmlPullParserException exp) {
            throw new RuntimeException(exp.getMessage(), exp);
        }
    }

    /**
     * Holds the object under construction for each open element: a start tag creates it, and the
     * matching end tag attaches it to the current contact and clears the field. As an inner class
     * it reaches the outer listener field directly.
     */
    private class CacheContactParser {

        private XmlPullParserDecorator parser;
        private Contact contact;
        private Name name;
        private Address address;
        private Category addressCategory;
        private Phone phone;
        private Category phoneCategory;
        private Email email;
        private Category emailCategory;
        private Website website;
        private Category websiteCategory;
        private InstantMessage instantMessage;
        private Category instantMessageCategory;
        private Employed employed;
        private Long groupId;
        private String groupName;

        private CacheContactParser(XmlPullParser parser) {
            this.parser = new XmlPullParserDecorator(parser);
        }

        /**
         * Starts from the parser's current event rather than advancing first, so a start tag that
         * is already current is not skipped. Only start and end tags are acted on, and other
         * events are passed over. The loop stops once next returns END_DOCUMENT.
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

        private void processStartElement(XmlPullParserDecorator parser) throws IOException, XmlPullParserException {
            String nodeName = parser.getName();
            if (StringUtils.equals("contacts", nodeName)) {
                listener.onStart();
            } else if (StringUtils.equals("contact", nodeName)) {
                contact = new Contact();
                // Each contact tag must carry numeric contactId, rawContactId and version
                // attributes. Long.valueOf and Integer.parseInt throw NumberFormatException if any
                // of them is missing or not a number, which ends the parse. For example,
                // contactId="42" gives 42L.
                contact.setContactId(Long.valueOf(parser.getAttributeValue("contactId")));
                contact.setRawContactId(Long.valueOf(parser.getAttributeValue("rawContactId")));
                contact.setVersion(Integer.parseInt(parser.getAttributeValue("version")));
                contact.setAccountName(parser.getAttributeValue("accountName"));
                contact.setAccountType(parser.getAttributeValue("accountType"));
                // Only the text true, in any letter case, marks the contact as a favourite; any
                // other value leaves it false.
                contact.setFavorite(StringUtils.equalsIgnoreCase(parser.getAttributeValue("favorite"), "true"));
            } else if (StringUtils.equals("ring", nodeName)) {
                // Needs an open contact element, because the ring is set on the current contact
                // straight away.
                Ring ring = new Ring(parser.getAttributeValue("ringTitle"), parser.getAttributeValue("uri"));
                contact.setRing(ring);
            } else if (StringUtils.equals("name", nodeName)) {
                name = new Name();
            } else if (StringUtils.equals("familyName", nodeName)) {
                // Name parts are stored on the Name created by the enclosing name tag, so they
                // must appear inside one. nextText reads the element's text content.
                name.setFamilyName(parser.nextText());
            } else if (StringUtils.equals("middleName", nodeName)) {
                name.setNickName(parser.nextText());
            } else if (StringUtils.equals("givenName", nodeName)) {
                name.setGivenName(parser.nextText());
            } else if (StringUtils.equals("displayName", nodeName)) {
                name.setDisplayName(parser.nextText());
            } else if (StringUtils.equals("employed", nodeName)) {
                employed = new Employed();
            } else if (StringUtils.equals("company", nodeName)) {
                // Unlike name parts, employment fields are ignored when no employed element is
                // open.
                if (employed != null) {
                    employed.setCompany(parser.nextText());
                }
            } else if (StringUtils.equals("department", nodeName)) {
                if (employed != null) {
                    employed.setDepartment(parser.nextText());
                }
            } else if (StringUtils.equals("title", nodeName)) {
                if (employed != null) {
                    employed.setTitle(parser.nextText());
                }
            } else if (StringUtils.equals("address", nodeName)) {
                // Address, phone, email, website and instant message tags take all their data from
                // attributes and share one shape: a Category built from an integer type and a text
                // label, plus the value itself. For type="2" label="Work", the address gets a
                // category of type 2 labelled Work. A missing or non-numeric type throws
                // NumberFormatException.
                address = new Address();
                addressCategory = new Category();
                addressCategory.setType(Integer.parseInt(parser.getAttributeValue("type")));
                addressCategory.setLabel(parser.getAttributeValue("label"));
                address.setValue(parser.getAttributeValue("value"));
                address.setPostalCode(parser.getAttributeValue("postcode"));
                address.setCategory(addressCategory);
            } else if (StringUtils.equals("phone", nodeName)) {
                phone = new Phone();
                phoneCategory = new Category();
                phoneCategory.setType(Integer.parseInt(parser.getAttributeValue("type")));
                phoneCategory.setLabel(parser.getAttributeValue("label"));
                phone.setNumber(parser.getAttributeValue("number"));
                phone.setCategory(phoneCategory);
            } else if (StringUtils.equals("email", nodeName)) {
                email = new Email();
                emailCategory = new Category();
                emailCategory.setType(Integer.parseInt(parser.getAttributeValue("type")));
                emailCategory.setLabel(parser.getAttributeValue("label"));
                // The email address is read from the attribute named account, the same attribute
                // name that instant messages use.
                email.setAddress(parser.getAttributeValue("account"));
                email.setCategory(emailCategory);
            } else if (StringUtils.equals("website", nodeName)) {
                website = new Website();
                websiteCategory = new Category();
                websiteCategory.setType(Integer.parseInt(parser.getAttributeValue("type")));
                websiteCategory.setLabel(parser.getAttributeValue("label"));
                website.setUrl(parser.getAttributeValue("url"));
                website.setCategory(websiteCategory);
            } else if (StringUtils.equals("instantMessage", nodeName)) {
                instantMessage = new InstantMessage();
                instantMessageCategory = new Category();
                instantMessageCategory.setType(Integer.parseInt(parser.getAttributeValue("type")));
                instantMessageCategory.setLabel(parser.getAttributeValue("label"));
                instantMessage.setAccount(parser.getAttributeValue("account"));
                instantMessage.setCategory(instantMessageCategory);
            } else if (StringUtils.equals("groupId", nodeName)) {
                // Group values are held in fields until their end tags, where they are appended to
                // the contact's arrays. Long.parseLong throws on non-numeric text.
                groupId = Long.parseLong(parser.nextText());
            } else if (StringUtils.equals("groupName", nodeName)) {
                groupName = parser.nextText();
            } else if (StringUtils.equals("birthday", nodeName)) {
                contact.setBirthday(parser.nextText());
            } else if (StringUtils.endsWith("gender", nodeName)) {
                // Gender, blood type and constellation text is looked up by name with valueOf,
                // which throws on text that names no constant.
                contact.setGender(Contact.Gender.valueOf(parser.nextText()));
            } else if (StringUtils.equals("bloodType", nodeName)) {
                contact.setBloodType(Contact.BloodType.valueOf(parser.nextText()));
            } else if (StringUtils.equals("constellation", nodeName)) {
                contact.setConstellation(Contact.Constellation.valueOf(parser.nextText()));
            } else if (StringUtils.equals("photoId", nodeName)) {
                // Non-numeric photoId text throws NumberFormatException.
                contact.setPhotoId(Integer.valueOf(parser.nextText()));
            } else if (StringUtils.equals("note", nodeName)) {
                contact.setNote(parser.nextText());
            }
        }

        /**
         * Closing tags move the finished child object onto the current contact and clear the
         * working fields, so a later tag of the same kind starts fresh.
         */
        private void processEndElement(XmlPullParserDecorator parser) {
            String nodeName = parser.getName();
            if (StringUtils.equals(nodeName, "name")) {
                contact.setName(name);
                name = null;
            } else if (StringUtils.equals(nodeName, "employed")) {
                contact.setEmployed(employed);
                employed = null;
            } else if (StringUtils.equals(nodeName, "phone")) {
                // Phones, addresses, emails, websites and instant messages are added to the
                // contact's lists in the order they appear in the document.
                contact.getPhones().add(phone);
                phone = null;
                phoneCategory = null;
            } else if (StringUtils.equals("address", nodeName)) {
                contact.getAddresses().add(address);
                address = null;
                addressCategory = null;
            } else if (StringUtils.equals("email", nodeName)) {
                contact.getEmails().add(email);
                email = null;
                emailCategory = null;
            } else if (StringUtils.equals("website", nodeName)) {
                contact.getWebsites().add(website);
                website = null;
            } else if (StringUtils.equals("instantMessage", nodeName)) {
                contact.getInstantMessages().add(instantMessage);
                instantMessage = null;
                instantMessageCategory = null;
            } else if (StringUtils.equals("groupId", nodeName)) {
                if (groupId != null) {
                    // ArrayUtils.add returns a new array one element longer, so existing groups
                    // [3] plus groupId 7 become [3, 7]. The result is cast back to Long[] and
                    // stored. The null check skips the append when no groupId text was read.
                    contact.setGroupIds((Long[]) ArrayUtils.add(contact.getGroupIds(), groupId));
                }
            } else if (StringUtils.equals("groupName", nodeName)) {
                if (groupName != null) {
                    contact.setGroupNames((String[]) ArrayUtils.add(contact.getGroupNames(), groupName));
                }
            } else if (StringUtils.equals("contact", nodeName)) {
                // The contact is handed over only after all its child tags have been attached.
                listener.onUnmarshal(contact);
            } else if (StringUtils.equals("contacts", nodeName)) {
                // Fires after every contact in the list has been delivered.
                listener.onFinish();
            }
        }
    }
}
