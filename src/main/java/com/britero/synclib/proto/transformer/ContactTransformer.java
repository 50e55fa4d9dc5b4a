/*
 * Converts a ContactProto.Contact message into the shared Contact model. transform copies the
 * server id, version and favorite flag directly, then runs one populate helper per field group,
 * each writing into the same new Contact. Text-based entries (phones, emails, addresses, instant
 * messages, websites) are added only when their value is not blank, and each gets a Category built
 * from a fixed number. Enum-like fields (gender, blood type, constellation) are skipped when they
 * hold their UNKNOWN value and are otherwise converted by ProtoContactUtils. Because the list
 * helpers append, the order of calls in transform and within each helper decides the order of
 * entries in the Contact.
 */
package com.britero.synclib.proto.transformer;

import com.britero.foundation.share.contact.model.Address;
import com.britero.foundation.share.contact.model.Category;
import com.britero.foundation.share.contact.model.Contact;
import com.britero.foundation.share.contact.model.Email;
import com.britero.foundation.share.contact.model.Employed;
import com.britero.foundation.share.contact.model.InstantMessage;
import com.britero.foundation.share.contact.model.Name;
import com.britero.foundation.share.contact.model.Phone;
import com.britero.foundation.share.contact.model.Website;
import com.britero.foundation.utils.ProtoContactUtils;
import com.galdador.foundation.apache.lang.StringUtils;
import com.galdador.foundation.lang.Transformer;

import dalvavex.proto.BaseTypeProto;
import dalvavex.proto.ContactProto;

/**
 * Holds no fields, so one instance can be reused for any number of messages.
 */
public class ContactTransformer implements Transformer<ContactProto.Contact, Contact> {
    public Contact transform(ContactProto.Contact protoContact) {
        Contact contact = new Contact();
        // The numeric server id becomes the model's string id, e.g. 42 becomes "42".
        contact.setId(String.valueOf(protoContact.getServerId()));
        contact.setVersion(protoContact.getVersion());
        contact.setFavorite(protoContact.getFavorite());
        populateName(protoContact, contact);
        populateGender(protoContact, contact);
        populateEmployed(protoContact, contact);
        populateBirthday(protoContact, contact);
        populateBloodType(protoContact,contact);
        populateConstellation(protoContact, contact);
        populateNote(protoContact, contact);
        populateGroupIds(protoContact, contact);
        // The five list helpers below each append to the Contact, so moving a call changes the
        // order of entries across the whole contact.
        populatePhones(protoContact, contact);
        populateEmails(protoContact,contact);
        populateAddresses(protoContact,contact);
        populateInstantMessages(protoContact,contact);
        populateWebsites(protoContact,contact);
        return contact;
    }



    /**
     * Uses StringUtils.isNotBlank, so null, "" and whitespace-only values such as "  " all count
     * as empty and the matching entry is left out.
     */
    private boolean notEmpty(String string){
        return StringUtils.isNotBlank(string);
    }

    /**
     * The company page is added before the personal page, each with an empty category label.
     */
    private void populateWebsites(ContactProto.Contact protoContact, Contact contact) {
        if(notEmpty(protoContact.getComPage().getPageValue())){
            BaseTypeProto.Website protoCom=protoContact.getComPage();
            contact.addWebsite(new Website(new Category(5,""),protoCom.getPageValue()));
        }
        if(notEmpty(protoContact.getPersonPage().getPageValue())){
            BaseTypeProto.Website protoPersonPage=protoContact.getPersonPage();
            contact.addWebsite(new Website(new Category(4,""),protoPersonPage.getPageValue()));
        }
    }

    /**
     * Only getImValue decides presence; getQq is checked before getMsn, so that is the order of
     * the resulting entries.
     */
    private void populateInstantMessages(ContactProto.Contact protoContact, Contact contact) {
        if (notEmpty(protoContact.getQq().getImValue())){
            BaseTypeProto.InstantMessage protoQQ=protoContact.getQq();
            contact.addInstantMessage(new InstantMessage(new Category(4,""),protoQQ.getImValue()));
        }
        if(notEmpty(protoContact.getMsn().getImValue())){
            BaseTypeProto.InstantMessage protoMSN=protoContact.getMsn();
            contact.addInstantMessage(new InstantMessage(new Category(1,""),protoMSN.getImValue()));
        }

    }

    /**
     * Presence depends on getAddrValue alone, so an address that has only a postal code is
     * dropped. The work address is added before the home address.
     */
    private void populateAddresses(ContactProto.Contact protoContact, Contact contact) {
        if (notEmpty(protoContact.getWorkAddr().getAddrValue())){
            BaseTypeProto.Address protoWorkAddress=protoContact.getWorkAddr();
            contact.addAddress(new Address(new Category(2,""),protoWorkAddress.getAddrPostal(),protoWorkAddress.getAddrValue()));
        }
        if (notEmpty(protoContact.getHomeAddr().getAddrValue())){
            BaseTypeProto.Address protoAddress=protoContact.getHomeAddr();
            contact.addAddress(new Address(new Category(1,""),protoAddress.getAddrPostal(),protoAddress.getAddrValue()));
        }
    }

    /**
     * Order of checks is getEmail, getWorkEmail, getComEmail, and that is the order of the
     * resulting email entries.
     */
    private void populateEmails(ContactProto.Contact protoContact, Contact contact) {
        if (notEmpty(protoContact.getEmail().getEmailValue())){
            BaseTypeProto.Email protoHomeEmail=protoContact.getEmail();
            contact.addEmail(new Email(new Category(1,""),protoHomeEmail.getEmailValue()));
        }
        if (notEmpty(protoContact.getWorkEmail().getEmailValue())){
            BaseTypeProto.Email protoWorkEmail=protoContact.getWorkEmail();
            contact.addEmail(new Email(new Category(3,""),protoWorkEmail.getEmailValue()));
        }
        if (notEmpty(protoContact.getComEmail().getEmailValue())){
            BaseTypeProto.Email protoComEmail=protoContact.getComEmail();
            contact.addEmail(new Email(new Category(2,""),protoComEmail.getEmailValue()));
        }
    }

    /**
     * Checks nine fixed phone slots in order and adds one Phone for each non-blank value, so a
     * contact gets between zero and nine phones.
     */
    private void populatePhones(ContactProto.Contact protoContact, Contact contact) {
        if(notEmpty(protoContact.getMobilePhone().getPhoneValue())){
            BaseTypeProto.Phone mobilePhone=protoContact.getMobilePhone();
            contact.addPhone(new Phone(new Category(2,""),mobilePhone.getPhoneValue()));
        }
        if (notEmpty(protoContact.getWorkMobilePhone().getPhoneValue())){
            BaseTypeProto.Phone workMobile=protoContact.getWorkMobilePhone();
            contact.addPhone(new Phone(new Category(17,""),workMobile.getPhoneValue()));
        }
        if(notEmpty(protoContact.getWorkTelephone().getPhoneValue())) {
            BaseTypeProto.Phone workTelephone=protoContact.getWorkTelephone();
            contact.addPhone(new Phone(new Category(3,""),workTelephone.getPhoneValue()));
        }
        if (notEmpty(protoContact.getTelephone().getPhoneValue())) {
            BaseTypeProto.Phone telephone=protoContact.getTelephone();
            contact.addPhone(new Phone(new Category(1,""),telephone.getPhoneValue()));
        }
        if (notEmpty(protoContact.getHomeFax().getPhoneValue())){
            BaseTypeProto.Phone fax=protoContact.getHomeFax();
            contact.addPhone(new Phone(new Category(5,""),fax.getPhoneValue()));
        }
        if (notEmpty(protoContact.getFax().getPhoneValue())){
            BaseTypeProto.Phone fax=protoContact.getFax();
            contact.addPhone(new Phone(new Category(4,""),fax.getPhoneValue()));
        }
        if(notEmpty(protoContact.getHomeTelephone().getPhoneValue())){
            BaseTypeProto.Phone phone=protoContact.getHomeTelephone();
            contact.addPhone(new Phone(new Category(7,""),phone.getPhoneValue()));
        }
        if (notEmpty(protoContact.getVpn().getPhoneValue())){
            BaseTypeProto.Phone vpn=protoContact.getVpn();
            // Unlike the earlier slots, the last two use category 0 together with a fixed
            // non-empty label instead of an empty label.
            contact.addPhone(new Phone(new Category(0,"好友圈电话"),vpn.getPhoneValue()));
        }
        if(notEmpty(protoContact.getEPhone().getPhoneValue())){
            BaseTypeProto.Phone ephone=protoContact.getEPhone();
            contact.addPhone(new Phone(new Category(0,"E家电话"),ephone.getPhoneValue()));
        }
    }

    /**
     * When the message has no group ids, setGroupIds is not called and the Contact keeps whatever
     * group ids it starts with.
     */
    private void populateGroupIds(ContactProto.Contact protoContact, Contact contact) {
        if (protoContact.getGroupIdCount() != 0) {
            Long[] tempGroupIds = new Long[protoContact.getGroupIdCount()];
            for (int i = 0; i < protoContact.getGroupIdCount(); i++) {
                int groupId = protoContact.getGroupId(i);
                // Each int id is widened to long and boxed, e.g. ids 3 and 7 become a Long array
                // of 3L and 7L at the same positions.
                tempGroupIds[i] = (long) groupId;
            }
            contact.setGroupIds(tempGroupIds);
        }
    }

    /**
     * The message's comment field becomes the contact's note; a blank comment leaves the note
     * unset.
     */
    private void populateNote(ContactProto.Contact protoContact, Contact contact) {
        if (StringUtils.isNotBlank(protoContact.getComment())) {
            contact.setNote(protoContact.getComment());
        }
    }

    private void populateConstellation(ContactProto.Contact protoContact, Contact contact) {
        // An UNKNOWN_CONSTELLATION value is treated like no value and never passed to the
        // converter.
        if (null != protoContact.getConstellation() && protoContact.getConstellation() !=BaseTypeProto.Constellation.UNKNOWN_CONSTELLATION) {
            contact.setConstellation(ProtoContactUtils.convertToConstellation(protoContact.getConstellation()));
        }
    }

    private void populateBloodType(ContactProto.Contact protoContact, Contact contact) {
        // An UNKNOWN_BLOOD_TYPE value is skipped in the same way, so the model's blood type stays
        // unset.
        if (null != protoContact.getBloodType() && protoContact.getBloodType() != BaseTypeProto.BloodType.UNKNOWN_BLOOD_TYPE){
            contact.setBloodType(ProtoContactUtils.convertToBloodtype(protoContact.getBloodType()));
        }
    }

    /**
     * The birthday string is copied as is, without parsing or format checks, when it is not blank.
     */
    private void populateBirthday(ContactProto.Contact protoContact, Contact contact) {
        if (StringUtils.isNotBlank(protoContact.getBirthday())) {
            contact.setBirthday(protoContact.getBirthday());
        }
    }


    /**
     * Company, department and title are passed through unchanged, including blank values; no field
     * of Employed is filtered.
     */
    private void populateEmployed(ContactProto.Contact protoContact, Contact contact) {
        if (null != protoContact.getEmployed()) {
            BaseTypeProto.Employed protoEmployed = protoContact.getEmployed();
            contact.setEmployed(new Employed(protoEmployed.getEmpCompany(), protoEmployed.getEmpDept(), protoEmployed.getEmpTitle()));
        }
    }

    private void populateGender(ContactProto.Contact protoContact, Contact contact) {
        // An UNKNOWN_GENDER value leaves the contact's gender unset instead of converting it.
        if (null != protoContact.getGender()&& protoContact.getGender() !=BaseTypeProto.Gender.UNKNOWN_GENDER) {
            contact.setGender(ProtoContactUtils.convertToGender(protoContact.getGender()));
        }
    }

    /**
     * Protected, so a subclass can replace how names are mapped while transform still calls it
     * second, after the id, version and favorite flag are set.
     */
    protected void populateName(ContactProto.Contact protoContact, Contact contact) {
        if (null != protoContact.getName()) {
            BaseTypeProto.Name name = protoContact.getName();
            Name tempName = new Name();
            if (StringUtils.isNotBlank(name.getFamilyName())) {
                // The family name is stored as the display name; no other part of the message's
                // name feeds the display name here.
                tempName.setDisplayName(name.getFamilyName());
            }
            if (StringUtils.isNotBlank(name.getNickName())) {
                tempName.setNickName(name.getNickName());
            }
            // The Name is set whenever the message's name is not null, even if both family name
            // and nickname were blank and the Name is therefore empty.
            contact.setName(tempName);
        }
    }

}
