/*
 * Builds a server-side Contact from an incoming protobuf contact. transform copies the client id,
 * version and favorite flag, then calls one populate method per field group; each reads only from
 * the input and writes only to the new Contact, so their order does not change the result.
 * Optional values are copied only when present: blank strings, zero-length repeated fields and
 * UNKNOWN enum values leave the matching Contact field at its default. Repeated entries such as
 * phones and emails are copied one by one, each with its category rebuilt as a domain Category.
 */
package com.galdador.pimserver.share.transformer;

import com.galdador.foundation.lang.Transformer;
import com.galdador.foundation.lang.utils.ArrayUtils;
import com.galdador.pimserver.model.Address;
import com.galdador.pimserver.model.Category;
import com.galdador.pimserver.model.Contact;
import com.galdador.pimserver.model.Email;
import com.galdador.pimserver.model.Employed;
import com.galdador.pimserver.model.InstantMessage;
import com.galdador.pimserver.model.Name;
import com.galdador.pimserver.model.Phone;
import com.galdador.pimserver.model.Website;
import com.galdador.pimserver.share.model.SyncProto;

import org.apache.commons.lang.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ContactTransformer implements Transformer<SyncProto.Contact, Contact> {

    public static final Logger logger = LoggerFactory.getLogger(ContactTransformer.class);

    @Override
    public Contact transform(SyncProto.Contact input) {
        logger.info("sync proto contact:{}", input);
        Contact contact = new Contact();

        // The client-assigned id becomes the domain contactId; the server id on the message is not
        // read here.
        contact.setContactId(input.getClientId());
        contact.setVersion(input.getVersion());
        contact.setFavorite(input.getFavorite());
        populateName(input, contact);
        populateGender(input, contact);
        populateEmployed(input, contact);
        populateBirthday(input, contact);
        populateBloodType(input, contact);
        populateConstellation(input, contact);
        populateNote(input, contact);
        populateGroupIds(input, contact);
        populatePhones(input, contact);
        populateEmails(input, contact);
        populateAddresses(input, contact);
        populateInstantMessages(input, contact);
        populateWebsites(input, contact);

        return contact;
    }

    private void populateWebsites(SyncProto.Contact input, Contact contact) {
        // The count check skips the loop for an empty list; each website becomes one Website, in
        // list order, added through contact.addWebsite.
        if (input.getWebsitesCount() != 0) {
            for (SyncProto.Website website : input.getWebsitesList()) {
                Category category = null;
                // The category is rebuilt from its type and label only when the getter returns
                // non-null; otherwise the Website gets a null category.
                if (website.getCategory() != null) {
                    category = new Category(website.getCategory().getType(), website.getCategory().getLabel());
                }
                contact.addWebsite(new Website(category, website.getUrl()));
            }
        }
    }

    private void populateInstantMessages(SyncProto.Contact input, Contact contact) {
        if (input.getInstantMessagesCount() != 0) {
            for (SyncProto.InstantMessage instantMessage : input.getInstantMessagesList()) {
                Category category = null;
                if (instantMessage.getCategory() != null) {
                    category =
                            new Category(instantMessage.getCategory().getType(), instantMessage.getCategory().getLabel());
                }
                contact.addInstantMessage(new InstantMessage(category, instantMessage.getAccount()));
            }
        }
    }

    private void populateAddresses(SyncProto.Contact input, Contact contact) {
        if (input.getAddressesCount() != 0) {
            for (SyncProto.Address address : input.getAddressesList()) {
                Category category = null;
                if (address.getCategory() != null) {
                    category = new Category(address.getCategory().getType(), address.getCategory().getLabel());
                }
                // Postal code and address text are passed through untrimmed, even when blank.
                contact.addAddress(new Address(category, address.getPostalCode(), address.getValue()));
            }
        }
    }

    private void populateEmails(SyncProto.Contact input, Contact contact) {
        if (input.getEmailsCount() != 0) {
            for (SyncProto.Email email : input.getEmailsList()) {
                Category category = null;
                if (email.getCategory() != null) {
                    category = new Category(email.getCategory().getType(), email.getCategory().getLabel());
                }
                contact.addEmail(new Email(category, email.getAddress()));
            }
        }
    }

    private void populatePhones(SyncProto.Contact input, Contact contact) {
        if (input.getPhonesCount() != 0) {
            for (SyncProto.Phone phone : input.getPhonesList()) {
                Category category = null;
                if (phone.getCategory() != null) {
                    category = new Category(phone.getCategory().getType(), phone.getCategory().getLabel());
                }
                contact.addPhone(new Phone(category, phone.getNumber()));
            }
        }
    }

    private void populateGroupIds(SyncProto.Contact input, Contact contact) {
        if (input.getGroupIdsCount() != 0) {
            // The repeated id list is converted to a Long array; when the count is zero the
            // Contact's group ids are left untouched rather than set to an empty array.
            contact.setGroupIds(ArrayUtils.toArray(input.getGroupIdsList(), Long.class));
        }
    }

    private void populateNote(SyncProto.Contact input, Contact contact) {
        // Blank notes, including whitespace-only ones, are dropped rather than copied.
        if (StringUtils.isNotBlank(input.getNote())) {
            contact.setNote(input.getNote());
        }
    }

    private void populateConstellation(SyncProto.Contact input, Contact contact) {
        // Values map by constant name, so every proto Constellation other than
        // UNKNOWN_CONSTELLATION needs a domain constant of the same name, or valueOf throws
        // IllegalArgumentException; a proto constant X becomes Contact.Constellation.X.
        if (input.getConstellation() != null
            && input.getConstellation() != SyncProto.Contact.Constellation.UNKNOWN_CONSTELLATION) {
            contact.setConstellation(Contact.Constellation.valueOf(input.getConstellation().name()));
        }
    }

    private void populateBloodType(SyncProto.Contact input, Contact contact) {
        // Same name-based mapping as for constellation; UNKNOWN_BLOOD_TYPE leaves the blood type
        // unset.
        if (input.getBloodType() != null && input.getBloodType() != SyncProto.Contact.BloodType.UNKNOWN_BLOOD_TYPE) {
            contact.setBloodType(Contact.BloodType.valueOf(input.getBloodType().name()));
        }
    }

    private void populateBirthday(SyncProto.Contact input, Contact contact) {
        // The birthday is copied as the raw string, with no parsing or format check.
        if (StringUtils.isNotBlank(input.getBirthday())) {
            contact.setBirthday(input.getBirthday());
        }
    }

    private void populateEmployed(SyncProto.Contact input, Contact contact) {
        if (input.getEmployed() != null) {
            SyncProto.Employed employed = input.getEmployed();
            // Company, department and title are copied as they are, without blank checks.
            contact.setEmployed(new Employed(employed.getCompany(), employed.getDepartment(), employed.getTitle()));
        }
    }

    private void populateGender(SyncProto.Contact input, Contact contact) {
        // UNKNOWN_GENDER is skipped; any other constant maps to the domain Gender of the same
        // name.
        if (input.getGender() != null && input.getGender() != SyncProto.Contact.Gender.UNKNOWN_GENDER) {
            contact.setGender(Contact.Gender.valueOf(input.getGender().name()));
        }
    }

    /**
     * Protected so a subclass can override name mapping. A Name is attached whenever the proto
     * name is non-null, even if all four parts are blank, in which case none of its parts is set.
     */
    protected void populateName(SyncProto.Contact input, Contact contact) {
        if (input.getName() != null) {
            SyncProto.Name nameProto = input.getName();
            Name target = new Name();
            if (StringUtils.isNotBlank(nameProto.getFamilyName())) {
                target.setFamilyName(nameProto.getFamilyName());
            }
            if (StringUtils.isNotBlank(nameProto.getGivenName())) {
                target.setGivenName(nameProto.getGivenName());
            }
            if (StringUtils.isNotBlank(nameProto.getDisplayName())) {
                target.setDisplayName(nameProto.getDisplayName());
            }
            if (StringUtils.isNotBlank(nameProto.getNickName())) {
                target.setNickName(nameProto.getNickName());
            }
            contact.setName(target);
        }
    }
}
