/*
 * Builds the protobuf contact sent to clients from a server-side Contact, the reverse of
 * ContactTransformer. transform sets ids, version and favorite on one builder, passes that builder
 * through one populate method per field group, and builds the message once at the end. Most
 * strings go through trim, which turns null into an empty string and strips surrounding
 * whitespace, so the builder receives non-null values. Null or empty collections, a blank note or
 * birthday, and UNKNOWN enum values leave the proto field unset.
 */
package com.galdador.pimserver.share.transformer;

import com.galdador.foundation.lang.Transformer;
import com.galdador.pimserver.model.Address;
import com.galdador.pimserver.model.Category;
import com.galdador.pimserver.model.Contact;
import com.galdador.pimserver.model.Email;
import com.galdador.pimserver.model.InstantMessage;
import com.galdador.pimserver.model.Phone;
import com.galdador.pimserver.model.Website;
import com.galdador.pimserver.share.model.SyncProto;

import org.apache.commons.lang.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SyncProtoContactTransformer implements Transformer<Contact, SyncProto.Contact> {

    public static final Logger logger = LoggerFactory.getLogger(SyncProtoContactTransformer.class);

    @Override
    public SyncProto.Contact transform(Contact input) {
        SyncProto.Contact.Builder builder = SyncProto.Contact.newBuilder();

        // A missing contactId is sent as client id 0; the server id is the domain id, trimmed, so
        // a null id is sent as an empty string.
        builder.setClientId(input.getContactId() == null ? 0 : input.getContactId().longValue());
        builder.setServerId(trim(input.getId()));
        builder.setVersion(input.getVersion());
        builder.setFavorite(input.isFavorite());

        populateName(input, builder);
        populateGender(input, builder);
        populateEmployed(input, builder);
        populateBirthday(input, builder);
        populateBloodType(input, builder);
        populateConstellation(input, builder);
        populateNote(input, builder);
        populateGroupIds(input, builder);
        populatePhones(input, builder);
        populateEmails(input, builder);
        populateAddresses(input, builder);
        populateInstantMessages(input, builder);
        populateWebsites(input, builder);

        return builder.build();
    }

    private void populateWebsites(Contact input, SyncProto.Contact.Builder builder) {
        // Null and empty lists both add nothing; otherwise each website becomes one proto entry,
        // in list order.
        if (input.getWebsites() != null && !input.getWebsites().isEmpty()) {
            for (Website website : input.getWebsites()) {
                builder.addWebsites(SyncProto.Website.newBuilder()
                    .setCategory(createProtoCategory(website.getCategory()))
                    .setUrl(trim(website.getUrl()))
                    .build());
            }
        }
    }

    private void populateInstantMessages(Contact input, SyncProto.Contact.Builder builder) {
        if (input.getInstantMessages() != null && !input.getInstantMessages().isEmpty()) {
            for (InstantMessage instantMessage : input.getInstantMessages()) {
                builder.addInstantMessages(SyncProto.InstantMessage.newBuilder()
                    .setCategory(createProtoCategory(instantMessage.getCategory()))
                    .setAccount(trim(instantMessage.getAccount()))
                    .build());
            }
        }
    }

    private void populateAddresses(Contact input, SyncProto.Contact.Builder builder) {
        if (input.getAddresses() != null && !input.getAddresses().isEmpty()) {
            for (Address address : input.getAddresses()) {
                builder.addAddresses(SyncProto.Address.newBuilder()
                    .setCategory(createProtoCategory(address.getCategory()))
                    .setPostalCode(trim(address.getPostalCode()))
                    .setValue(trim(address.getValue()))
                    .build());
            }
        }
    }

    private void populateEmails(Contact input, SyncProto.Contact.Builder builder) {
        if (input.getEmails() != null && !input.getEmails().isEmpty()) {
            for (Email email : input.getEmails()) {
                builder.addEmails(SyncProto.Email.newBuilder()
                    .setCategory(createProtoCategory(email.getCategory()))
                    .setAddress(trim(email.getAddress()))
                    .build());
            }
        }
    }

    /**
     * Every phone, email, address, instant message and website passes its category here, and the
     * category is read without a null check, so each of them needs a non-null category or a
     * NullPointerException is thrown. The type is copied as is and the label is trimmed.
     */
    private SyncProto.Category createProtoCategory(Category category) {
        return SyncProto.Category.newBuilder().setType(category.getType()).setLabel(trim(category.getLabel())).build();
    }

    private void populatePhones(Contact input, SyncProto.Contact.Builder builder) {
        if (input.getPhones() != null && !input.getPhones().isEmpty()) {
            for (Phone phone : input.getPhones()) {
                builder.addPhones(SyncProto.Phone.newBuilder()
                    .setCategory(createProtoCategory(phone.getCategory()))
                    .setNumber(trim(phone.getNumber()))
                    .build());
            }
        }
    }

    private void populateGroupIds(Contact input, SyncProto.Contact.Builder builder) {
        if (input.getGroupIds() != null && input.getGroupIds().length > 0) {
            // Each Long is unboxed through longValue, so a null element in the array throws
            // NullPointerException.
            for (Long groupId : input.getGroupIds()) {
                builder.addGroupIds(groupId.longValue());
            }
        }
    }

    private void populateNote(Contact input, SyncProto.Contact.Builder builder) {
        // Note and birthday are copied untrimmed; the blank check alone guards them.
        if (StringUtils.isNotBlank(input.getNote())) {
            builder.setNote(input.getNote());
        }
    }

    private void populateConstellation(Contact input, SyncProto.Contact.Builder builder) {
        // Mapping is by constant name, so each domain Constellation other than UNKNOWN needs a
        // proto constant of the same name, or valueOf throws IllegalArgumentException.
        if (input.getConstellation() != null && input.getConstellation() != Contact.Constellation.UNKNOWN) {
            builder.setConstellation(SyncProto.Contact.Constellation.valueOf(input.getConstellation().name()));
        }
    }

    private void populateBloodType(Contact input, SyncProto.Contact.Builder builder) {
        // UNKNOWN leaves the proto blood type unset; other values map by name.
        if (input.getBloodType() != null && input.getBloodType() != Contact.BloodType.UNKNOWN) {
            builder.setBloodType(SyncProto.Contact.BloodType.valueOf(input.getBloodType().name()));
        }
    }

    private void populateBirthday(Contact input, SyncProto.Contact.Builder builder) {
        if (StringUtils.isNotBlank(input.getBirthday())) {
            builder.setBirthday(input.getBirthday());
        }
    }

    private void populateEmployed(Contact input, SyncProto.Contact.Builder builder) {
        if (input.getEmployed() != null) {
            // Each part is trimmed, so a null department is sent as an empty string and a value
            // such as " Sales " is sent as "Sales".
            builder.setEmployed(SyncProto.Employed.newBuilder()
                .setCompany(trim(input.getEmployed().getCompany()))
                .setDepartment(trim(input.getEmployed().getDepartment()))
                .setTitle(trim(input.getEmployed().getTitle()))
                .build());
        }
    }

    private void populateGender(Contact input, SyncProto.Contact.Builder builder) {
        // UNKNOWN leaves the proto gender unset; other values map by name.
        if (input.getGender() != null && input.getGender() != Contact.Gender.UNKNOWN) {
            builder.setGender(SyncProto.Contact.Gender.valueOf(input.getGender().name()));
        }
    }

    private void populateName(Contact input, SyncProto.Contact.Builder builder) {
        // All four name parts are always set, as trimmed values or empty strings, unlike
        // ContactTransformer, which skips blank parts.
        if (input.getName() != null) {
            builder.setName(SyncProto.Name.newBuilder()
                .setFamilyName(trim(input.getName().getFamilyName()))
                .setGivenName(trim(input.getName().getGivenName()))
                .setNickName(trim(input.getName().getNickName()))
                .setDisplayName(trim(input.getName().getDisplayName()))
                .build());
        }
    }

    /**
     * trimToEmpty returns "" for null and otherwise the value with leading and trailing whitespace
     * removed, so "  x  " gives "x" and "   " gives "".
     */
    private String trim(String value) {
        return StringUtils.trimToEmpty(value);
    }
}
