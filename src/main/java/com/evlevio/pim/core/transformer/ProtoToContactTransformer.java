/*
 * Converts a protobuf contact into the domain Contact model. transform copies identifiers and
 * flags directly, then runs one populate step per field group. Each step turns the protobuf's
 * fixed slots (mobile, work fax, home address and so on) into typed entries tagged with a numeric
 * Category code, and skips any slot whose value is blank. Each list is filled by a single step, so
 * the step order decides the order of entries within a list but not which fields end up set.
 */
package com.evlevio.pim.core.transformer;

import com.evlevio.pim.core.utils.ProtoContactUtils;
import com.evlevio.pim.foundation.lang.Transformer;
import com.evlevio.pim.foundation.lang.model.contact.Address;
import com.evlevio.pim.foundation.lang.model.contact.Category;
import com.evlevio.pim.foundation.lang.model.contact.Contact;
import com.evlevio.pim.foundation.lang.model.contact.Email;
import com.evlevio.pim.foundation.lang.model.contact.Employed;
import com.evlevio.pim.foundation.lang.model.contact.InstantMessage;
import com.evlevio.pim.foundation.lang.model.contact.Name;
import com.evlevio.pim.foundation.lang.model.contact.Phone;
import com.evlevio.pim.foundation.lang.model.contact.Website;
import com.evlevio.pim.foundation.lang.utils.StringUtils;

import dalvavex.proto.BaseTypeProto;
import dalvavex.proto.ContactProto;

public class ProtoToContactTransformer implements Transformer<ContactProto.Contact, com.evlevio.pim.foundation.lang.model.contact.Contact> {

    @Override
    public Contact transform(ContactProto.Contact source) {

        // A new target is built on each call, and the transformer keeps no fields between calls.
        Contact target = new Contact();

        // String.valueOf turns the numeric server id into its decimal text, so an id of 42 is
        // stored as the string 42.
        target.setServerId(String.valueOf(source.getServerId()));
        target.setServerVersion(source.getVersion());
        target.setFavorite(source.getFavorite());
        target.setNameCardType(source.getCardName());
        target.setNameCardId(source.getCardSid());

        populateName(source, target);
        populateGender(source, target);
        populateEmployed(source, target);
        populateBirthday(source, target);
        populateBloodType(source, target);
        populateConstellation(source, target);
        populateNote(source, target);

        populateGroupIds(source, target);
        populatePhones(source, target);
        populateEmails(source, target);
        populateAddresses(source, target);
        populateInstantMessages(source, target);
        populateSocials(source, target);
        populateWebsites(source, target);
        target.setUsecard(source.getUsecard());

        return target;
    }

    private boolean notEmpty(String phoneValue) {
        return StringUtils.isNotBlank(phoneValue);
    }

    /**
     * Adds the company page before the personal page, with category codes 5 and 4. Each Category
     * gets an empty label.
     */
    private void populateWebsites(ContactProto.Contact source, Contact target) {
        if (notEmpty(source.getComPage().getPageValue())) {
            BaseTypeProto.Website website = source.getComPage();
            target.addWebsite(new Website(new Category(5, ""), website.getPageValue()));
        }
        if (notEmpty(source.getPersonPage().getPageValue())) {
            BaseTypeProto.Website website = source.getPersonPage();
            target.addWebsite(new Website(new Category(4, ""), website.getPageValue()));
        }
    }

    private void populateSocials(ContactProto.Contact source, Contact target) {

    }

    /**
     * Each instant-message slot maps to its own category code, 4, 10 and 11 in the order shown,
     * each with an empty label.
     */
    private void populateInstantMessages(ContactProto.Contact source, Contact target) {
        if (notEmpty(source.getQq().getImValue())) {
            BaseTypeProto.InstantMessage im = source.getQq();
            target.addInstantMessage(new InstantMessage(new Category(4, ""), im.getImValue()));
        }

        if (notEmpty(source.getYixin().getImValue())) {
            BaseTypeProto.InstantMessage im = source.getYixin();
            target.addInstantMessage(new InstantMessage(new Category(10, ""), im.getImValue()));
        }
        
        if (notEmpty(source.getWeixin().getImValue())) {
            BaseTypeProto.InstantMessage im = source.getWeixin();
            target.addInstantMessage(new InstantMessage(new Category(11, ""), im.getImValue()));
        }
    }

    /**
     * Work address gets category 2 and home address gets 1. The postal code is copied with the
     * value, but only a non-blank address value decides whether an entry is made, so a postal code
     * on its own is dropped.
     */
    private void populateAddresses(ContactProto.Contact source, Contact target) {
        if (notEmpty(source.getWorkAddr().getAddrValue())) {
            BaseTypeProto.Address address = source.getWorkAddr();
            target.addAddress(new Address(new Category(2, ""), address.getAddrPostal(), address.getAddrValue()));
        }

        if (notEmpty(source.getHomeAddr().getAddrValue())) {
            BaseTypeProto.Address address = source.getHomeAddr();
            target.addAddress(new Address(new Category(1, ""), address.getAddrPostal(), address.getAddrValue()));
        }
    }

    /**
     * Email slots map to categories 1, 3 and 2. The msn instant-message value and the EPhone phone
     * value are also stored as emails, with categories 4 and 5 and fixed non-empty labels instead
     * of the empty label used elsewhere. These five values match the email group in
     * ProtoContactToMd5Transformer.
     */
    private void populateEmails(ContactProto.Contact source, Contact target) {
        if (notEmpty(source.getEmail().getEmailValue())) {
            BaseTypeProto.Email email = source.getEmail();
            target.addEmail(new Email(new Category(1, ""), email.getEmailValue()));
        }

        if (notEmpty(source.getWorkEmail().getEmailValue())) {
            BaseTypeProto.Email email = source.getWorkEmail();
            target.addEmail(new Email(new Category(3, ""), email.getEmailValue()));
        }

        if (notEmpty(source.getComEmail().getEmailValue())) {
            BaseTypeProto.Email email = source.getComEmail();
            target.addEmail(new Email(new Category(2, ""), email.getEmailValue()));
        }

        if (notEmpty(source.getMsn().getImValue())) {
            BaseTypeProto.InstantMessage email = source.getMsn();
            target.addEmail(new Email(new Category(4, "其他邮箱1"), email.getImValue()));
        }

        if (notEmpty(source.getEPhone().getPhoneValue())) {
            BaseTypeProto.Phone email = source.getEPhone();
            target.addEmail(new Email(new Category(5, "其他邮箱2"), email.getPhoneValue()));
        }

    }

    /**
     * Each of the nine phone slots has its own category code. vpn is added last, with code 0 and a
     * fixed label, so a contact with a mobile and a vpn number gets two entries, codes 2 then 0.
     */
    private void populatePhones(ContactProto.Contact source, Contact target) {
        if (notEmpty(source.getMobilePhone().getPhoneValue())) {
            BaseTypeProto.Phone phone = source.getMobilePhone();
            target.addPhone(new Phone(new Category(2, ""), phone.getPhoneValue()));
        }

        if (notEmpty(source.getWorkMobilePhone().getPhoneValue())) {
            BaseTypeProto.Phone phone = source.getWorkMobilePhone();
            target.addPhone(new Phone(new Category(17, ""), phone.getPhoneValue()));
        }

        if (notEmpty(source.getTelephone().getPhoneValue())) {
            BaseTypeProto.Phone phone = source.getTelephone();
            target.addPhone(new Phone(new Category(1, ""), phone.getPhoneValue()));
        }

        if (notEmpty(source.getWorkTelephone().getPhoneValue())) {
            BaseTypeProto.Phone phone = source.getWorkTelephone();
            target.addPhone(new Phone(new Category(3, ""), phone.getPhoneValue()));
        }

        if (notEmpty(source.getHomeTelephone().getPhoneValue())) {
            BaseTypeProto.Phone phone = source.getHomeTelephone();
            target.addPhone(new Phone(new Category(7, ""), phone.getPhoneValue()));
        }

        if (notEmpty(source.getFax().getPhoneValue())) {
            BaseTypeProto.Phone phone = source.getFax();
            target.addPhone(new Phone(new Category(13, ""), phone.getPhoneValue()));
        }

        if (notEmpty(source.getHomeFax().getPhoneValue())) {
            BaseTypeProto.Phone phone = source.getHomeFax();
            target.addPhone(new Phone(new Category(5, ""), phone.getPhoneValue()));
        }

        if (notEmpty(source.getWorkFax().getPhoneValue())) {
            BaseTypeProto.Phone phone = source.getWorkFax();
            target.addPhone(new Phone(new Category(4, ""), phone.getPhoneValue()));
        }
        
        if (notEmpty(source.getVpn().getPhoneValue())) {
            BaseTypeProto.Phone phone = source.getVpn();
            target.addPhone(new Phone(new Category(0, "个人手机"), phone.getPhoneValue()));
        }
    }

    /**
     * With no group ids, the target's group ids are left unset rather than set to an empty array.
     * Otherwise each id is cast to long and boxed in the same order, so ids 3 and 9 become {3L,
     * 9L}.
     */
    private void populateGroupIds(ContactProto.Contact source, Contact target) {
        if (source.getGroupIdCount() != 0) {

            Long[] groupIds = new Long[source.getGroupIdCount()];

            for (int i = 0; i < source.getGroupIdCount(); i++) {
                groupIds[i] = (long) source.getGroupId(i);
            }

            target.setGroupIds(groupIds);
        }
    }

    /**
     * A blank comment leaves the target's note untouched. Birthday below follows the same rule.
     */
    private void populateNote(ContactProto.Contact source, Contact target) {
        if (StringUtils.isNotBlank(source.getComment())) {
            target.setNote(source.getComment());
        }
    }

    /**
     * UNKNOWN_CONSTELLATION leaves the target unset. Any other value is converted by
     * ProtoContactUtils and stored as returned.
     */
    private void populateConstellation(ContactProto.Contact source, Contact target) {
        if (source.getConstellation() != null
                && source.getConstellation() != BaseTypeProto.Constellation.UNKNOWN_CONSTELLATION) {
            target.setConstellation(ProtoContactUtils.convertToConstellation(source.getConstellation()));
        }
    }

    private void populateBloodType(ContactProto.Contact source, Contact target) {
        if (source.getBloodType() != null && source.getBloodType() != BaseTypeProto.BloodType.UNKNOWN_BLOOD_TYPE) {
            target.setBloodType(ProtoContactUtils.convertToBloodtype(source.getBloodType()));
        }
    }

    private void populateBirthday(ContactProto.Contact source, Contact target) {
        if (StringUtils.isNotBlank(source.getBirthday())) {
            target.setBirthday(source.getBirthday());
        }
    }

    /**
     * Unlike the other steps, this one adds an Employed entry even when company, department and
     * title are all blank, using a default Category.
     */
    private void populateEmployed(ContactProto.Contact source, Contact target) {
        if (source.getEmployed() != null) {
            dalvavex.proto.BaseTypeProto.Employed oldValue = source.getEmployed();
            target.addEmployed(new Employed(new Category(), oldValue.getEmpCompany(), oldValue.getEmpDept(), oldValue
                    .getEmpTitle()));
        }
    }

    private void populateGender(ContactProto.Contact source, Contact target) {
        if (source.getGender() != null && source.getGender() != dalvavex.proto.BaseTypeProto.Gender.UNKNOWN_GENDER) {
            target.setGender(ProtoContactUtils.convertToGender(source.getGender()));
        }
    }

    /**
     * Family name is stored as the display name and nickname as the nickname. A Name is set on the
     * target even when both are blank.
     */
    protected void populateName(dalvavex.proto.ContactProto.Contact source, com.evlevio.pim.foundation.lang.model.contact.Contact target) {
        if (source.getName() != null) {
            dalvavex.proto.BaseTypeProto.Name oldValue = source.getName();
            Name name = new Name();

            if (StringUtils.isNotBlank(oldValue.getFamilyName())) {
                name.setDisplayName(oldValue.getFamilyName());
            }
                        
            if (StringUtils.isNotBlank(oldValue.getNickName())) {
                name.setNickName(oldValue.getNickName());
            }
            
            target.setName(name);
        }
    }
    
}
