/*
 * Makes a trimmed copy of a Contact protobuf. Numeric ids are kept only when positive and strings
 * only when not blank. Each phone, email, IM or website entry is rebuilt holding just its value.
 * Name, Employed and both addresses are always set, even when every subfield was skipped, while
 * favorite, gender, blood type and constellation are copied unconditionally.
 */
package com.britero.synclib.proto.transformer;

import com.galdador.foundation.apache.lang.StringUtils;
import com.galdador.foundation.lang.Transformer;

import dalvavex.proto.BaseTypeProto;
import dalvavex.proto.ContactProto;

public class ShorterContactProtoTransformer implements Transformer<ContactProto.Contact, ContactProto.Contact> {

    public ContactProto.Contact transform(ContactProto.Contact input) {
        // A fresh builder is filled field by field, so any Contact field not named below is
        // dropped from the output.
        ContactProto.Contact.Builder builder = ContactProto.Contact.newBuilder();
        // A zero or negative serverId or version is left unset rather than copied.
        if (input.getServerId() > 0) {
            builder.setServerId(input.getServerId());
        }
        if (input.getVersion() > 0) {
            builder.setVersion(input.getVersion());
        }

        builder.setFavorite(input.getFavorite());
        // The new builder has no name yet, so this starts from an empty Name. Only family name and
        // nick name are carried over, and any other Name fields are not.
        BaseTypeProto.Name.Builder nameBuilder = builder.getName().toBuilder();
        if (StringUtils.isNotBlank(input.getName().getFamilyName())) {
            nameBuilder.setFamilyName(input.getName().getFamilyName());
        }
        if (StringUtils.isNotBlank(input.getName().getNickName())) {
            nameBuilder.setNickName(input.getName().getNickName());
        }
        // The Name is set even when both parts were blank, so the output always carries a Name
        // message.
        builder.setName(nameBuilder);

        // Gender is copied with no blank or zero check, unlike most fields here.
        builder.setGender(input.getGender());
        // Only company, title and department are carried over. The Employed message is still set
        // below even if all three were blank.
        BaseTypeProto.Employed.Builder employedBuilder = BaseTypeProto.Employed.newBuilder();
        if (StringUtils.isNotBlank(input.getEmployed().getEmpCompany())) {
            employedBuilder.setEmpCompany(input.getEmployed().getEmpCompany());
        }
        if (StringUtils.isNotBlank(input.getEmployed().getEmpTitle())) {
            employedBuilder.setEmpTitle(input.getEmployed().getEmpTitle());
        }
        if (StringUtils.isNotBlank(input.getEmployed().getEmpDept())) {
            employedBuilder.setEmpDept(input.getEmployed().getEmpDept());
        }
        builder.setEmployed(employedBuilder);

        if (StringUtils.isNotBlank(input.getBirthday())) {
            builder.setBirthday(input.getBirthday());
        }

        // Blood type and constellation are copied with no check, like gender.
        builder.setBloodType(input.getBloodType());
        builder.setConstellation(input.getConstellation());

        if (StringUtils.isNotBlank(input.getComment())) {
            builder.setComment(input.getComment());
        }
        // The whole group id list is copied in order, and an empty list adds nothing.
        if (input.getGroupIdCount() > 0) {
            builder.addAllGroupId(input.getGroupIdList());
        }
        // Each phone keeps only phoneValue, and any other Phone fields from the input are not
        // copied. A blank value leaves the whole phone unset.
        if (StringUtils.isNotBlank(input.getMobilePhone().getPhoneValue())) {
            builder.setMobilePhone(BaseTypeProto.Phone.newBuilder().setPhoneValue(input.getMobilePhone().getPhoneValue()));
        }
        if (StringUtils.isNotBlank(input.getWorkMobilePhone().getPhoneValue())) {
            builder.setWorkMobilePhone(BaseTypeProto.Phone.newBuilder().setPhoneValue(input.getWorkMobilePhone().getPhoneValue()));
        }
        if (StringUtils.isNotBlank(input.getTelephone().getPhoneValue())) {
            builder.setTelephone(BaseTypeProto.Phone.newBuilder().setPhoneValue(input.getTelephone().getPhoneValue()));
        }
        if (StringUtils.isNotBlank(input.getWorkTelephone().getPhoneValue())) {
            builder.setWorkTelephone(BaseTypeProto.Phone.newBuilder().setPhoneValue(input.getWorkTelephone().getPhoneValue()));
        }
        if (StringUtils.isNotBlank(input.getHomeTelephone().getPhoneValue())) {
            builder.setHomeTelephone(BaseTypeProto.Phone.newBuilder().setPhoneValue(input.getHomeTelephone().getPhoneValue()));
        }
        if (StringUtils.isNotBlank(input.getFax().getPhoneValue())) {
            builder.setFax(BaseTypeProto.Phone.newBuilder().setPhoneValue(input.getFax().getPhoneValue()));
        }
        if (StringUtils.isNotBlank(input.getHomeFax().getPhoneValue())) {
            builder.setHomeFax(BaseTypeProto.Phone.newBuilder().setPhoneValue(input.getHomeFax().getPhoneValue()));
        }
        if (StringUtils.isNotBlank(input.getWorkFax().getPhoneValue())) {
            builder.setWorkFax(BaseTypeProto.Phone.newBuilder().setPhoneValue(input.getWorkFax().getPhoneValue()));
        }
        if (StringUtils.isNotBlank(input.getVpn().getPhoneValue())) {
            builder.setVpn(BaseTypeProto.Phone.newBuilder().setPhoneValue(input.getVpn().getPhoneValue()));
        }
        if (StringUtils.isNotBlank(input.getEPhone().getPhoneValue())) {
            builder.setEPhone(BaseTypeProto.Phone.newBuilder().setPhoneValue(input.getEPhone().getPhoneValue()));
        }
        // Emails follow the same rule as phones, using emailValue.
        if (StringUtils.isNotBlank(input.getEmail().getEmailValue())) {
            builder.setEmail(BaseTypeProto.Email.newBuilder().setEmailValue(input.getEmail().getEmailValue()));
        }
        if (StringUtils.isNotBlank(input.getWorkEmail().getEmailValue())) {
            builder.setWorkEmail(BaseTypeProto.Email.newBuilder().setEmailValue(input.getWorkEmail().getEmailValue()));
        }
        if (StringUtils.isNotBlank(input.getComEmail().getEmailValue())) {
            builder.setComEmail(BaseTypeProto.Email.newBuilder().setEmailValue(input.getComEmail().getEmailValue()));
        }
        // Addresses keep only postal code and value. Like Employed, they are always set, so an
        // address with both parts blank becomes an empty Address message.
        BaseTypeProto.Address.Builder workAddressBuilder = BaseTypeProto.Address.newBuilder();
        if (StringUtils.isNotBlank(input.getWorkAddr().getAddrPostal())) {
            workAddressBuilder.setAddrPostal(input.getWorkAddr().getAddrPostal());
        }
        if (StringUtils.isNotBlank(input.getWorkAddr().getAddrValue())) {
            workAddressBuilder.setAddrValue(input.getWorkAddr().getAddrValue());
        }
        builder.setWorkAddr(workAddressBuilder);
        BaseTypeProto.Address.Builder homeAddressBuilder = BaseTypeProto.Address.newBuilder();
        if (StringUtils.isNotBlank(input.getHomeAddr().getAddrPostal())) {
            homeAddressBuilder.setAddrPostal(input.getHomeAddr().getAddrPostal());
        }
        if (StringUtils.isNotBlank(input.getHomeAddr().getAddrValue())) {
            homeAddressBuilder.setAddrValue(input.getHomeAddr().getAddrValue());
        }
        builder.setHomeAddr(homeAddressBuilder);

        // QQ, MSN and the two web pages follow the phone rule, each with its single value field.
        if (StringUtils.isNotBlank(input.getQq().getImValue())) {
            builder.setQq(BaseTypeProto.InstantMessage.newBuilder().setImValue(input.getQq().getImValue()));
        }
        if (StringUtils.isNotBlank(input.getMsn().getImValue())) {
            builder.setMsn(BaseTypeProto.InstantMessage.newBuilder().setImValue(input.getMsn().getImValue()));
        }
        if (StringUtils.isNotBlank(input.getPersonPage().getPageValue())) {
            builder.setPersonPage(BaseTypeProto.Website.newBuilder().setPageValue(input.getPersonPage().getPageValue()));
        }
        if (StringUtils.isNotBlank(input.getComPage().getPageValue())) {
            builder.setComPage(BaseTypeProto.Website.newBuilder().setPageValue(input.getComPage().getPageValue()));
        }
        if (StringUtils.isNotBlank(input.getPimContactId())) {
            builder.setPimContactId(input.getPimContactId());
        }
        // Only a positive last source is copied.
        if (input.getLastSource() > 0) {
            builder.setLastSource(input.getLastSource());
        }

        // A blank lunar birthday is left unset, like the plain birthday above.
        if (StringUtils.isNotBlank(input.getLunarBirthday())) {
            builder.setLunarBirthday(input.getLunarBirthday());
        }
        return builder.build();
    }

}
