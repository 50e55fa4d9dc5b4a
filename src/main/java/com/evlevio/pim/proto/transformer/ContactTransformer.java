/*
 * Converts a contact proto message into the server-side Contact model. transform creates an empty
 * Contact and copies the id, version and favorite flag. It then runs one populate step per field
 * group, each reading the proto and writing into that same Contact. Every step writes only when
 * its source value passes a presence check, so absent fields leave the Contact's defaults
 * untouched. Fixed proto slots such as mobile phone or work email become list entries tagged with
 * a numeric Category, appended in the order the steps run.
 */
package com.evlevio.pim.proto.transformer;

import com.galdador.foundation.lang.Transformer;
import com.galdador.foundation.lang.utils.StringUtils;
import com.galdador.foundation.utils.ProtoContactUtils;
import com.galdador.pimserver.model.Address;
import com.galdador.pimserver.model.Category;
import com.galdador.pimserver.model.Contact;
import com.galdador.pimserver.model.Email;
import com.galdador.pimserver.model.Employed;
import com.galdador.pimserver.model.InstantMessage;
import com.galdador.pimserver.model.Name;
import com.galdador.pimserver.model.Phone;
import com.galdador.pimserver.model.Website;

import dalvavex.proto.BaseTypeProto;
import dalvavex.proto.ContactProto;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ContactTransformer implements Transformer<ContactProto.Contact, Contact> {

    private static final Logger logger = LoggerFactory.getLogger(ContactTransformer.class.getSimpleName());


    /**
     * The contact id is set before anything else because populateGroupIds logs
     * dest.getContactId(). The other steps write separate fields, so their order only matters for
     * the order of entries inside each list.
     */
    @Override
    public Contact transform(ContactProto.Contact source) {

        Contact dest = new Contact();
        // The server id is cast to long with no check, so a zero or default id is copied as is.
        dest.setContactId((long) source.getServerId());

        dest.setVersion(source.getVersion());

        dest.setFavorite(source.getFavorite());

        populateName(source, dest);

        populateGender(source, dest);

        populateEmployed(source, dest);

        populateBirthday(source, dest);

        populateBloodType(source, dest);

        populateConstellation(source, dest);

        populateNote(source, dest);

        populateGroupIds(source, dest);

        populatePhones(source, dest);

        populateEmails(source, dest);

        populateAddresses(source, dest);

        populateInstantMessages(source, dest);

        populateWebsites(source, dest);

        return dest;
    }



    /**
     * Presence test shared by every fixed slot below. A slot whose value fails the foundation
     * StringUtils blank check is skipped, so no empty entry is added to the Contact.
     */
    private boolean notEmpty(String str) {
        return StringUtils.isNotBlank(str);
    }



    /**
     * Only the page value decides presence. The company page is appended before the personal page,
     * and each gets a numbered category with an empty label.
     */
    private void populateWebsites(ContactProto.Contact source, Contact dest) {
        if (notEmpty(source.getComPage().getPageValue())) {  // 种类:公司主页
            BaseTypeProto.Website companyWeb = source.getComPage();
            Category category = new Category(5, "");
            Website website = new Website(category, companyWeb.getPageValue());
            dest.addWebsite(website);
        }

        if (notEmpty(source.getPersonPage().getPageValue())) {  // 种类:个人主页
            BaseTypeProto.Website personalWeb = source.getPersonPage();
            Category category = new Category(4, "");
            Website website = new Website(category, personalWeb.getPageValue());
            dest.addWebsite(website);
        }
    }

    /**
     * The qq slot is appended before the msn slot. Each entry carries only its category and the
     * value string from the proto.
     */
    private void populateInstantMessages(ContactProto.Contact source, Contact dest) {
        if(notEmpty(source.getQq().getImValue())){   // 种类:qq
            BaseTypeProto.InstantMessage protoIm = source.getQq();
            Category category = new Category(4, "");
            InstantMessage dimInstantMessage = new InstantMessage(category, protoIm.getImValue());
            dest.addInstantMessage(dimInstantMessage);
        }

        if(notEmpty(source.getMsn().getImValue())){  // 种类:msn
            BaseTypeProto.InstantMessage protoIm = source.getMsn();
            Category category = new Category(1, "");
            InstantMessage dimInstantMessage = new InstantMessage(category, protoIm.getImValue());
            dest.addInstantMessage(dimInstantMessage);
        }
    }

    /**
     * An address is kept only when its value is non-blank. The postal code is copied whatever it
     * holds, so a postal code with a blank value is dropped along with it. The work address
     * precedes the home address in the list.
     */
    private void populateAddresses(ContactProto.Contact source, Contact dest) {
        if(notEmpty(source.getWorkAddr().getAddrValue())){
            BaseTypeProto.Address proAddr = source.getWorkAddr();
            Category workAddrCategory = new Category(2,"");
            Address workAddress = new Address(workAddrCategory,proAddr.getAddrPostal(),proAddr.getAddrValue());
            dest.addAddress(workAddress);
        }

        if(notEmpty(source.getHomeAddr().getAddrValue())){
            BaseTypeProto.Address proAddr = source.getHomeAddr();
            Category homeAddrCategory = new Category(1,"");
            Address homeAddress = new Address(homeAddrCategory,proAddr.getAddrPostal(),proAddr.getAddrValue());
            dest.addAddress(homeAddress);
        }
    }


    /**
     * Personal, work and company emails are appended in that order when non-blank. Each slot maps
     * to at most one entry, so this step adds at most three emails.
     */
    private void populateEmails(ContactProto.Contact source, Contact dest) {
        if(notEmpty(source.getEmail().getEmailValue())){
            BaseTypeProto.Email email = source.getEmail();
            Category emailCategory = new Category(1,"");
            Email emailDim = new Email(emailCategory,email.getEmailValue());
            dest.addEmail(emailDim);
        }

        if(notEmpty(source.getWorkEmail().getEmailValue())){
            BaseTypeProto.Email workemail = source.getWorkEmail();
            Category workEmailCategory = new Category(3,"");
            Email workEmailDim = new Email(workEmailCategory,workemail.getEmailValue());
            dest.addEmail(workEmailDim);
        }

        if(notEmpty(source.getComEmail().getEmailValue())){
            BaseTypeProto.Email comemail = source.getComEmail();
            Category comEmailCategory = new Category(2,"");
            Email comEmailDim = new Email(comEmailCategory,comemail.getEmailValue());
            dest.addEmail(comEmailDim);
        }
    }


    /**
     * Nine phone slots are checked in a fixed sequence, and that sequence sets the list order. For
     * example, a proto holding only a mobile and a home telephone yields two entries: mobile first
     * with category 2, then home with category 7.
     */
    private void populatePhones(ContactProto.Contact source, Contact dest) {
        if(notEmpty(source.getMobilePhone().getPhoneValue())){
            BaseTypeProto.Phone mobile = source.getMobilePhone();
            Category category = new Category(2,"");
            Phone phone = new Phone(category,mobile.getPhoneValue());
            dest.addPhone(phone);
        }

        if (notEmpty(source.getWorkMobilePhone().getPhoneValue())) {  // 种类:公司手机
            BaseTypeProto.Phone workMobile = source.getWorkMobilePhone();
            Category category = new Category(17, "");
            Phone phone = new Phone(category, workMobile.getPhoneValue());
            dest.addPhone(phone);
        }

        if(notEmpty(source.getWorkTelephone().getPhoneValue())){   // 种类:单位电话
            BaseTypeProto.Phone vpn = source.getWorkTelephone();
            Category category = new Category(3,"");
            Phone phone = new Phone(category,vpn.getPhoneValue());
            dest.addPhone(phone);
        }

        if(notEmpty(source.getTelephone().getPhoneValue())){
            BaseTypeProto.Phone telephone = source.getTelephone();
            Category category = new Category(1,"");
            Phone phone = new Phone(category,telephone.getPhoneValue());
            dest.addPhone(phone);
        }

        if(notEmpty(source.getHomeFax().getPhoneValue())){
            BaseTypeProto.Phone fax = source.getHomeFax();
            Category category = new Category(5,"");
            Phone phone = new Phone(category,fax.getPhoneValue());
            dest.addPhone(phone);
        }

        if(notEmpty(source.getFax().getPhoneValue())){
            BaseTypeProto.Phone fax = source.getFax();
            Category category = new Category(4,"");
            Phone phone = new Phone(category,fax.getPhoneValue());
            dest.addPhone(phone);
        }

        if(notEmpty(source.getHomeTelephone().getPhoneValue())){  // 种类:家庭电话
            BaseTypeProto.Phone home = source.getHomeTelephone();
            Category category = new Category(7,"");
            Phone phone = new Phone(category,home.getPhoneValue());
            dest.addPhone(phone);
        }

        if(notEmpty(source.getVpn().getPhoneValue())){  // 种类:好友圈电话
            BaseTypeProto.Phone vpn = source.getVpn();
            // This slot and the next both use category 0, so only their label text tells the two
            // entries apart.
            Category category = new Category(0,"好友圈电话");
            Phone phone = new Phone(category,vpn.getPhoneValue());
            dest.addPhone(phone);
        }

        if(notEmpty(source.getEPhone().getPhoneValue())){  // 种类:E家电话
            BaseTypeProto.Phone vpn = source.getEPhone();
            Category category = new Category(0,"E家电话");
            Phone phone = new Phone(category,vpn.getPhoneValue());
            dest.addPhone(phone);
        }
    }

    /**
     * Copies each repeated int group id into a Long array of the same length and order; for
     * example, ids 3 and 7 become {3L, 7L}. With no ids, setGroupIds is not called at all, so the
     * Contact keeps its default instead of getting an empty array.
     */
    private void populateGroupIds(ContactProto.Contact source, Contact dest) {
        if(source.getGroupIdCount() != 0){
            logger.debug("step#contactTransformer contactId:{}",dest.getContactId());

            Long[] groupIds = new Long[source.getGroupIdCount()];
            for(int i = 0;i < source.getGroupIdCount(); i++){
                int groupId = source.getGroupId(i);
                logger.debug("step#contactTransformer groupId:{}", groupId);
                groupIds[i] = Long.valueOf(groupId);
            }

            dest.setGroupIds(groupIds);
        }
    }

    /**
     * The proto comment becomes the note only when it passes the blank check.
     */
    private void populateNote(ContactProto.Contact source, Contact dest) {
        if(StringUtils.isNotBlank(source.getComment())){
            dest.setNote(source.getComment());
        }
    }

    /**
     * Both null and the UNKNOWN_CONSTELLATION sentinel leave the model field unset. Any other
     * value is mapped through ProtoContactUtils. Blood type and gender below follow the same rule
     * with their own sentinels.
     */
    private void populateConstellation(ContactProto.Contact source, Contact dest) {
        if(source.getConstellation() != null && source.getConstellation() != BaseTypeProto.Constellation.UNKNOWN_CONSTELLATION){
            dest.setConstellation(ProtoContactUtils.convertToConstellation(source.getConstellation()));
        }

    }

    private void populateBloodType(ContactProto.Contact source, Contact dest) {
        if(source.getBloodType() != null && source.getBloodType() != BaseTypeProto.BloodType.UNKNOWN_BLOOD_TYPE){
            dest.setBloodType(ProtoContactUtils.convertToBloodtype(source.getBloodType()));
        }
    }

    /**
     * The birthday string is copied verbatim, with no parsing or validation.
     */
    private void populateBirthday(ContactProto.Contact source, Contact dest) {

        if(StringUtils.isNotBlank(source.getBirthday())){
            dest.setBirthday(source.getBirthday());
        }
    }

    /**
     * Company, department and title go to the Employed constructor in that order, each copied as
     * is, blank or not.
     */
    private void populateEmployed(ContactProto.Contact source, Contact dest) {
        if(source.getEmployed() != null){
            BaseTypeProto.Employed empProto = source.getEmployed();
            Employed employed =new Employed(empProto.getEmpCompany(),empProto.getEmpDept(), empProto.getEmpTitle());
            dest.setEmployed(employed);
        }
    }

    private void populateGender(ContactProto.Contact source, Contact dest) {
        if(source.getGender() != null && source.getGender() != BaseTypeProto.Gender.UNKNOWN_GENDER){
            dest.setGender(ProtoContactUtils.convertToGender(source.getGender()));
        }
    }

    /**
     * Only the family name (as display name) and the nickname are carried over. A non-null name
     * with both blank still puts an empty Name on the Contact. The method is protected, so a
     * subclass can override the name mapping.
     */
    protected void populateName(ContactProto.Contact source, Contact dest) {

        if(source.getName() != null){
            BaseTypeProto.Name nameProto = source.getName();
            Name name = new Name();
            //userName
            if(StringUtils.isNotBlank(nameProto.getFamilyName())){
                name.setDisplayName(nameProto.getFamilyName());
            }
            //nickname
            if(StringUtils.isNotBlank(nameProto.getNickName())){
                name.setNickName(nameProto.getNickName());
            }
            dest.setName(name);
        }
    }
}
