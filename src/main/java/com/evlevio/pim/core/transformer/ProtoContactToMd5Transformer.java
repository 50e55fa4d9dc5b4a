/*
 * Builds an MD5 digest of a protobuf contact. transform starts a fresh StringBuffer, then populate
 * runs a fixed sequence of append steps and hashes the text they build up. The steps cover name,
 * phones, emails, favorite flag, group names, employment, nickname, birthday, blood type,
 * constellation, gender, instant messages, websites, addresses and note. Every step except the
 * favorite flag appends only non-blank values, so absent fields add nothing. Group ids are turned
 * into group names through the map given at construction, so the digest depends on those names and
 * not on the ids.
 */
package com.evlevio.pim.core.transformer;

import com.evlevio.pim.core.utils.ProtoContactUtils;
import com.evlevio.pim.foundation.lang.model.contact.Contact;
import com.evlevio.pim.foundation.lang.model.contact.Group;
import com.evlevio.pim.foundation.lang.utils.MD5Utils;
import com.evlevio.pim.foundation.lang.utils.StringUtils;

import dalvavex.proto.BaseTypeProto;
import dalvavex.proto.ContactProto;

import java.util.Map;

public class ProtoContactToMd5Transformer {

    /**
     * Holds the text for the contact being hashed. Every populate step appends to it, and each
     * transform call replaces it first, so one call's digest never includes an earlier contact's
     * fields.
     */
    private StringBuffer buffer = null;

    /**
     * Maps group id to group and is read only by populateGroups. It must be non-null whenever a
     * transformed contact carries group ids, because get is called on it directly.
     */
    private Map<Long, Group> groupMaps = null;
    
    public ProtoContactToMd5Transformer(Map<Long, Group> groupMaps) {
        this.groupMaps = groupMaps;
    }

    /**
     * Returns null for a null contact, and otherwise the MD5 of the joined fields. The buffer is
     * reset before the null check, so even a null call discards earlier text.
     */
    public String transform(dalvavex.proto.ContactProto.Contact contact) {
        buffer = new StringBuffer();
        
        if (contact != null){
            return populate(contact);
        }
        
        return null;
    }
    
    /**
     * The call order fixes the layout of the hashed text, so moving any step changes the digest of
     * every contact that has those fields. For example, a contact whose only values are mobile
     * phone 123 and favorite false builds the text m1230, and that string is what gets hashed.
     */
    private String populate(ContactProto.Contact contact){
        
        populateName(contact);
        populatePhones(contact);
        populateEmails(contact);
        populateFavirate(contact);
        populateGroups(contact);
        populateEmployed(contact);
        populateNickName(contact);
        populateBirthday(contact);
        populateBloodType(contact);
        populateConstellation(contact);
        populateGender(contact);
        populateInstantMessages(contact);
        populateWebsites(contact);
        populateAddresses(contact);
        populateNote(contact);
        return MD5Utils.GetMD5Code(this.buffer.toString());
    }

    /**
     * Always appends exactly one character, 1 or 0, so the favorite flag affects the digest even
     * when every other field is empty.
     */
    private void populateFavirate(ContactProto.Contact contact) {

        if(contact.getFavorite()){
            this.buffer.append(1);
        } else {
            this.buffer.append(0);
        }
    }

    private void populateWebsites(ContactProto.Contact contact) {
        if (notEmpty(contact.getPersonPage().getPageValue())) {
            this.buffer.append(contact.getPersonPage().getPageValue());
        }

        if (notEmpty(contact.getComPage().getPageValue())) {
            this.buffer.append(contact.getComPage().getPageValue());
        }
    }

    private void populateInstantMessages(ContactProto.Contact contact) {

        if (notEmpty(contact.getQq().getImValue())) {
            this.buffer.append(contact.getQq().getImValue());
        }

        if (notEmpty(contact.getYixin().getImValue())) {
            this.buffer.append(contact.getYixin().getImValue());
        }
        
        if (notEmpty(contact.getWeixin().getImValue())) {
            this.buffer.append(contact.getWeixin().getImValue());
        }

    }

    private void populateAddresses(ContactProto.Contact contact) {

        if (notEmpty(contact.getWorkAddr().getAddrValue())) {
            this.buffer.append(contact.getWorkAddr().getAddrValue());
        }

        if (notEmpty(contact.getHomeAddr().getAddrValue())) {
            this.buffer.append(contact.getHomeAddr().getAddrValue());
        }
    }

    /**
     * Each value gets a short prefix (e, we, ce, msn, ep) so the same text in different slots
     * gives different input. The msn instant-message value and the EPhone phone value sit in this
     * email group, just as ProtoToContactTransformer stores them as emails.
     */
    private void populateEmails(ContactProto.Contact contact) {

        if (notEmpty(contact.getEmail().getEmailValue())) {
            this.buffer.append("e" + contact.getEmail().getEmailValue());
        }

        if (notEmpty(contact.getWorkEmail().getEmailValue())) {
            this.buffer.append("we" + contact.getWorkEmail().getEmailValue());
        }

        if (notEmpty(contact.getComEmail().getEmailValue())) {
            this.buffer.append("ce" + contact.getComEmail().getEmailValue());
        }

        if (notEmpty(contact.getMsn().getImValue())) {
            this.buffer.append("msn" + contact.getMsn().getImValue());
        }

        if (notEmpty(contact.getEPhone().getPhoneValue())) {
            this.buffer.append("ep" + contact.getEPhone().getPhoneValue());
        }

    }

    /**
     * Tests a value with StringUtils.isNotBlank. Despite the parameter name, it is used for every
     * kind of value.
     */
    private boolean notEmpty(String phoneValue) {
        return StringUtils.isNotBlank(phoneValue);
    }

    /**
     * Phone slots are prefixed like the emails. The vpn number is hashed third, between work
     * mobile and telephone, and that position is part of the digest.
     */
    private void populatePhones(ContactProto.Contact contact) {

        if (notEmpty(contact.getMobilePhone().getPhoneValue())) {
            this.buffer.append("m" + contact.getMobilePhone().getPhoneValue());
        }

        if (notEmpty(contact.getWorkMobilePhone().getPhoneValue())) {
            this.buffer.append("wm" + contact.getWorkMobilePhone().getPhoneValue());
        }

        if (notEmpty(contact.getVpn().getPhoneValue())) {
            this.buffer.append("vpn" + contact.getVpn().getPhoneValue());
        }

        if (notEmpty(contact.getTelephone().getPhoneValue())) {
            this.buffer.append("t" + contact.getTelephone().getPhoneValue());
        }

        if (notEmpty(contact.getWorkTelephone().getPhoneValue())) {
            this.buffer.append("wt" + contact.getWorkTelephone().getPhoneValue());
        }

        if (notEmpty(contact.getHomeTelephone().getPhoneValue())) {
            this.buffer.append("ht" + contact.getHomeTelephone().getPhoneValue());
        }

        if (notEmpty(contact.getFax().getPhoneValue())) {
            this.buffer.append("f" + contact.getFax().getPhoneValue());
        }

        if (notEmpty(contact.getHomeFax().getPhoneValue())) {
            this.buffer.append("hf" + contact.getHomeFax().getPhoneValue());
        }

        if (notEmpty(contact.getWorkFax().getPhoneValue())) {
            this.buffer.append("wf" + contact.getWorkFax().getPhoneValue());
        }

    }

    /**
     * Group ids are cast to long to match the map's key type. An id with no entry, or whose group
     * has a blank name, adds nothing. Names are appended in the order of the id list.
     */
    private void populateGroups(ContactProto.Contact contact) {

        for (int i = 0; i < contact.getGroupIdCount(); i++) {
            Group group = groupMaps.get((long)contact.getGroupId(i));
            if ( group != null && StringUtils.isNotBlank(group.getName())){
                this.buffer.append(group.getName());
            }
        }

    }

    private void populateNote(ContactProto.Contact contact) {

        if (StringUtils.isNotBlank(contact.getComment())){
            this.buffer.append(contact.getComment());
        }
    }

    /**
     * UNKNOWN_CONSTELLATION is skipped before conversion, and a null result from
     * ProtoContactUtils.convertToConstellation is skipped too. Otherwise the domain enum's
     * toString text is hashed.
     */
    private void populateConstellation(ContactProto.Contact contact) {

        if (contact.getConstellation() != null
                && contact.getConstellation() != BaseTypeProto.Constellation.UNKNOWN_CONSTELLATION) {

            Contact.Constellation cc = ProtoContactUtils.convertToConstellation(contact.getConstellation());
            if ( cc != null){
                this.buffer.append(cc.toString());
            }
        }
    }

    /**
     * Same pattern as constellation: the unknown value and a null conversion both add nothing.
     */
    private void populateBloodType(ContactProto.Contact contact) {

        if (contact.getBloodType() != null
                && contact.getBloodType() != BaseTypeProto.BloodType.UNKNOWN_BLOOD_TYPE) {
            Contact.BloodType bt = ProtoContactUtils.convertToBloodtype(contact.getBloodType());
            if (bt != null){
                this.buffer.append(bt.toString());
            }
        }
    }

    private void populateBirthday(ContactProto.Contact contact) {

        if (StringUtils.isNotBlank(contact.getBirthday())){
            this.buffer.append(contact.getBirthday());
        }
    }
    
    /**
     * Appends company, department and title in that order, each only when non-blank.
     */
    private void populateEmployed(ContactProto.Contact contact) {

        if (contact.getEmployed() != null) {
            BaseTypeProto.Employed employed = contact.getEmployed(); 
            
            if(StringUtils.isNotBlank(employed.getEmpCompany())){
                this.buffer.append(employed.getEmpCompany());
            }
            
            if(StringUtils.isNotBlank(employed.getEmpDept())){
                this.buffer.append(employed.getEmpDept());
            }
            
            if(StringUtils.isNotBlank(employed.getEmpTitle())){
                this.buffer.append(employed.getEmpTitle());
            }
        }

    }

    /**
     * Same pattern as constellation: UNKNOWN_GENDER and a null conversion both add nothing.
     */
    private void populateGender(ContactProto.Contact contact) {

        if (contact.getGender() != null
                && contact.getGender() != dalvavex.proto.BaseTypeProto.Gender.UNKNOWN_GENDER) {
            
            Contact.Gender gg = ProtoContactUtils.convertToGender(contact.getGender());
            if (gg != null){
                this.buffer.append(gg.toString());
            }
        }
    }

    /**
     * Only the family name is hashed here. The nickname comes later, in populateNickName after
     * employment, so the two name parts are not next to each other in the text.
     */
    protected void populateName(dalvavex.proto.ContactProto.Contact contact) {

        if (contact.getName() != null) {
            BaseTypeProto.Name name = contact.getName();
            
            if (StringUtils.isNotBlank(name.getFamilyName())){
                this.buffer.append(name.getFamilyName());
            }
           
        }
    }
    
    protected void populateNickName(dalvavex.proto.ContactProto.Contact contact) {
        
        if (contact.getName() != null) {
            BaseTypeProto.Name name = contact.getName();
            
            if (StringUtils.isNotBlank(name.getNickName())){
                this.buffer.append(name.getNickName());
            }
            
        }
    }

}
