/*
 * Exports every non-deleted raw contact from the contacts provider as XML: one contact element per
 * raw contact, with id, version, account and favourite attributes, filled from that contact's data
 * rows. Single-valued kinds (name, birthday, note, employment) are written as soon as their row is
 * read. Repeating kinds (phones, addresses, emails, websites, instant messages) are gathered as
 * callbacks in an XmlSerializerCallbackMapper and written after the data rows, each kind under its
 * own group tag. The listener hears the contact count before writing and a running count after
 * each contact, and the stream is flushed and closed at the end.
 */
package com.britero.foundation.xml.impl;

import android.content.Context;
import android.net.Uri;
import android.provider.ContactsContract.CommonDataKinds;
import android.provider.ContactsContract.CommonDataKinds.Email;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.provider.ContactsContract.CommonDataKinds.StructuredName;
import android.provider.ContactsContract.CommonDataKinds.StructuredPostal;
import android.provider.ContactsContract.Data;
import android.provider.ContactsContract.RawContacts;

import com.britero.foundation.utils.IOUtils;
import com.britero.foundation.xml.AbstractMarshallerUnmarshaller;
import com.britero.foundation.xml.Marshaller;
import com.galdador.foundation.apache.lang.StringUtils;

import java.io.IOException;
import java.io.OutputStream;
import java.util.List;
import java.util.Map;

import org.xmlpull.v1.XmlPullParserException;

/**
 * Implements the raw Marshaller type, so push takes Object; contact data is read from the
 * provider, not pushed.
 */
public class ContactMarshaller extends AbstractMarshallerUnmarshaller implements Marshaller {

    /**
     * Columns read from each raw contact row; _ID also keys the per-contact data query.
     */
    private static final String[] RAW_CONTACT_COLS = new String[] {
            RawContacts._ID,
            RawContacts.VERSION,
            RawContacts.STARRED,
            RawContacts.ACCOUNT_NAME,
            RawContacts.ACCOUNT_TYPE
    };

    public ContactMarshaller(Context context) throws XmlPullParserException {
        super(context);
    }

    @Override
    public void marshal(OutputStream outputStream, Marshaller.Listener listener) throws IOException {
        // The deleted=0 selection keeps deleted raw contacts out of the export.
        Uri rawContactsUri = RawContacts.CONTENT_URI;
        // Columns are fetched by name through CursorDecorator, as in every getString and getInt
        // call below.
        CursorDecorator rawContactCursor = new CursorDecorator(resolver.query(rawContactsUri,
                RAW_CONTACT_COLS, RawContacts.DELETED + "=0", null, null));
        //设置联系人个数
        if(listener != null){
            listener.onTotalCount(rawContactCursor.getCount());
        }
        XmlSerializerDecorator xmlSerializer = new XmlSerializerDecorator(
                this.createXmlSerializer(outputStream)
        );
        xmlSerializer.startDocument(true);

        // total repeats the cursor count given to onTotalCount, so both equal the number of
        // contact elements written.
        xmlSerializer
                .startTag("contacts")
                .attribute("total", String.valueOf(rawContactCursor.getCount()));

        // i counts the contacts written so far and is passed to onMarshal, so the listener gets 1,
        // 2, 3 rather than increments.
        int i = 0;
        while (rawContactCursor.moveToNext()) {
            i++;
            String rawContactId = rawContactCursor.getString(RawContacts._ID);

            // favorite is "true" only when STARRED is 1; every other value gives "false".
            xmlSerializer
                    .startTag("contact")
                    .attribute("contactId", rawContactId)
                    .attribute("version", rawContactCursor.getString(RawContacts.VERSION))
                    .attribute("accountName", rawContactCursor.getString(RawContacts.ACCOUNT_NAME))
                    .attribute("accountType", rawContactCursor.getString(RawContacts.ACCOUNT_TYPE))
                    .attribute("favorite", String.valueOf(rawContactCursor.getInt(RawContacts.STARRED) == 1));

            // A null projection fetches every data column, and the row id is bound as a selection
            // argument, so each contact costs one more query.
            CursorDecorator dataCursor = new CursorDecorator(resolver.query(Data.CONTENT_URI, null,
                    Data.RAW_CONTACT_ID + "=?", new String[] {rawContactId}, null));

            //组内成员复合节点
            XmlSerializerCallbackMapper xmlSerializerCallbackMapper = new XmlSerializerCallbackMapper();

            // Data rows arrive in provider order, so single-valued elements appear in that order,
            // and a kind that occurs twice, such as two name rows, is written twice.
            while (dataCursor.moveToNext()) {
                String mimeType = dataCursor.getString(Data.MIMETYPE);
                // The name element is written only for a StructuredName row; a contact without one
                // has no name element.
                if (StructuredName.CONTENT_ITEM_TYPE.equals(mimeType)) {
                    xmlSerializer
                            .startTag("name")
                            .encloseTag("familyName", dataCursor.getString(StructuredName.FAMILY_NAME))
                            .encloseTag("middleName", dataCursor.getString(StructuredName.MIDDLE_NAME))
                            .encloseTag("givenName", dataCursor.getString(StructuredName.GIVEN_NAME))
                            .encloseTag("displayName", dataCursor.getString(StructuredName.DISPLAY_NAME))
                            .endTag("name");

                } else if (Phone.CONTENT_ITEM_TYPE.equals(mimeType)) {
                    // Values are copied into final locals because the callback runs after the
                    // cursor has moved on; type is the TYPE column as a string, the provider's
                    // numeric code.
                    final String type = dataCursor.getString(Phone.TYPE);
                    final String label = dataCursor.getString(Phone.LABEL);
                    final String number = dataCursor.getString(Phone.NUMBER);

                    // Callbacks for one kind keep row order inside their group.
                    xmlSerializerCallbackMapper.add("phones", new XmlSerializerCallback() {
                        @Override
                        public void serialize(XmlSerializerDecorator xmlSerializerDecorator) throws IOException {
                            xmlSerializerDecorator.startTag("phone")
                                    .attribute("type", type)
                                    .encloseTag("label", label)
                                    .encloseTag("number", number)
                                    .endTag("phone");
                        }
                    });
                } else if (StructuredPostal.CONTENT_ITEM_TYPE.equals(mimeType)) {
                    // Addresses export the structured parts, not the provider's formatted address.
                    final String type = dataCursor.getString(StructuredPostal.TYPE);
                    final String label = dataCursor.getString(StructuredPostal.LABEL);
                    final String country = dataCursor.getString(StructuredPostal.COUNTRY);
                    final String region = dataCursor.getString(StructuredPostal.REGION);
                    final String city = dataCursor.getString(StructuredPostal.CITY);
                    final String neighborhood = dataCursor.getString(StructuredPostal.NEIGHBORHOOD);
                    final String street = dataCursor.getString(StructuredPostal.STREET);
                    final String postcode = dataCursor.getString(StructuredPostal.POSTCODE);

                    xmlSerializerCallbackMapper.add("addresses", new XmlSerializerCallback() {
                        @Override
                        public void serialize(XmlSerializerDecorator xmlSerializerDecorator) throws IOException {
                            xmlSerializerDecorator.startTag("address")
                                    .attribute("type", type)
                                    .encloseTag("label", label)
                                    .encloseTag("country", country)
                                    .encloseTag("region", region)
                                    .encloseTag("city", city)
                                    .encloseTag("neighborhood", neighborhood)
                                    .encloseTag("street", street)
                                    .encloseTag("postcode", postcode)
                                    .endTag("address");
                        }
                    });
                } else if (Email.CONTENT_ITEM_TYPE.equals(mimeType)) {
                    final String type = dataCursor.getString(Email.TYPE);
                    final String label = dataCursor.getString(Email.LABEL);
                    final String account = dataCursor.getString(Email.ADDRESS);

                    xmlSerializerCallbackMapper.add("emails", new XmlSerializerCallback() {
                        @Override
                        public void serialize(XmlSerializerDecorator xmlSerializerDecorator) throws IOException {
                            xmlSerializerDecorator.startTag("email")
                                    .attribute("type", type)
                                    .encloseTag("label", label)
                                    .encloseTag("account", account)
                                    .endTag("email");
                        }
                    });
                } else if (CommonDataKinds.Event.CONTENT_ITEM_TYPE.equals(mimeType)) {
                    // Only birthday events are exported; other event types, and rows of any MIME
                    // type not tested here, are skipped.
                    if (dataCursor.getInt(CommonDataKinds.Event.TYPE) == CommonDataKinds.Event.TYPE_BIRTHDAY) {
                        String birthday = dataCursor.getString(CommonDataKinds.Event.START_DATE);
                        // START_DATE is written as stored, without reformatting.
                        xmlSerializer.encloseTag("birthday", birthday);
                    }
                } else if (CommonDataKinds.Note.CONTENT_ITEM_TYPE.equals(mimeType)) {
                    String note = dataCursor.getString(CommonDataKinds.Note.NOTE);
                    xmlSerializer.encloseTag("note", note);
                } else if (CommonDataKinds.Organization.CONTENT_ITEM_TYPE.equals(mimeType)) {
                    String company = dataCursor.getString(CommonDataKinds.Organization.COMPANY);
                    String department = dataCursor.getString(CommonDataKinds.Organization.DEPARTMENT);
                    String title = dataCursor.getString(CommonDataKinds.Organization.TITLE);

                    // An organization row is written only when at least one of company, department
                    // or title is non-blank; the empty ones are still passed to encloseTag.
                    if (StringUtils.isNotBlank(company)
                            || StringUtils.isNotBlank(department)
                            || StringUtils.isNotBlank(title)) {
                        xmlSerializer
                                .startTag("employed")
                                .encloseTag("company", company)
                                .encloseTag("department", department)
                                .encloseTag("title", title)
                                .endTag("employed");
                    }
                } else if (CommonDataKinds.Website.CONTENT_ITEM_TYPE.equals(mimeType)) {
                    final String type = dataCursor.getString(CommonDataKinds.Website.TYPE);
                    final String label = dataCursor.getString(CommonDataKinds.Website.LABEL);
                    final String url = dataCursor.getString(CommonDataKinds.Website.URL);

                    xmlSerializerCallbackMapper.add("websites", new XmlSerializerCallback() {
                        @Override
                        public void serialize(XmlSerializerDecorator xmlSerializerDecorator) throws IOException {
                            xmlSerializerDecorator.startTag("website")
                                    .attribute("type", type)
                                    .encloseTag("label", label)
                                    .encloseTag("url", url)
                                    .endTag("website");
                        }
                    });

                } else if (CommonDataKinds.Im.CONTENT_ITEM_TYPE.equals(mimeType)) {
                    // Instant-message rows use PROTOCOL as the attribute and the generic DATA
                    // column as the account.
                    final String protocol = dataCursor.getString(CommonDataKinds.Im.PROTOCOL);
                    final String label = dataCursor.getString(CommonDataKinds.Im.LABEL);
                    final String account = dataCursor.getString(CommonDataKinds.Im.DATA);

                    xmlSerializerCallbackMapper.add("instantMessages", new XmlSerializerCallback() {
                        @Override
                        public void serialize(XmlSerializerDecorator xmlSerializerDecorator) throws IOException {
                            xmlSerializerDecorator
                                    .startTag("instantMessage")
                                    .attribute("protocol", protocol)
                                    .encloseTag("label", label)
                                    .encloseTag("account", account)
                                    .endTag("instantMessage");
                        }
                    });
                }
            }

            // Groups are written after all rows so that each kind sits under one group tag, and
            // because the mapper is a HashMap the group order is not fixed. Example: two phones
            // and one email give phones with two phone children and emails with one email child,
            // in either order, after the single-valued elements.
            for (Map.Entry<String, List<XmlSerializerCallback>> entry : xmlSerializerCallbackMapper.entrySet()) {
                xmlSerializer.startTag(entry.getKey());
                for (XmlSerializerCallback xmlSerializerCallback : entry.getValue()) {
                    xmlSerializerCallback.serialize(xmlSerializer);
                }
                xmlSerializer.endTag(entry.getKey());
            }

            // The data cursor is closed before the contact element ends, and the mapper is rebuilt
            // for each contact, so no callbacks carry over.
            dataCursor.close();

            xmlSerializer.endTag("contact");
            if(listener != null){
                listener.onMarshal(i);
            }
        }

        rawContactCursor.close();

        xmlSerializer.endTag("contacts");

        // The document is ended and flushed before the stream is closed, so all buffered XML
        // reaches the stream.
        xmlSerializer.endDocument();

        xmlSerializer.flush();

        IOUtils.closeQuietly(outputStream);
    }

    @Override
    public void push(Object o) {

    }

}
