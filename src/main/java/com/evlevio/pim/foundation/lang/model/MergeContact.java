/*
 * Describes one contact offered for merging: its contact and raw contact ids, display name, phone
 * and email lists, a matching string, and whether its name matched. Equality rests on the ids
 * alone, so list lookups such as contains or indexOf match entries by id and ignore the other
 * fields.
 */
package com.evlevio.pim.foundation.lang.model;

import com.evlevio.pim.foundation.lang.model.contact.Email;
import com.evlevio.pim.foundation.lang.model.contact.Phone;

import java.io.Serializable;
import java.util.List;

public class MergeContact  implements Serializable{

    private Long contactId;
    private Long rawContactId;
    private String dispalyName;
    private List<Phone> phones;
    private List<Email> emails;
    private String sameStr;
    private boolean isNameSame;

    public List<Email> getEmails() {
        return emails;
    }
    public void setEmails(List<Email> emails) {
        this.emails = emails;
    }
    public boolean isNameSame() {
        return isNameSame;
    }
    public void setIsNameSame(boolean isNameSame) {
        this.isNameSame = isNameSame;
    }
    public Long getRawContactId() {
        return rawContactId;
    }
    public void setRawContactId(Long rawContactId) {
        this.rawContactId = rawContactId;
    }
    public Long getContactId() {
        return contactId;
    }
    public void setContactId(Long contactId) {
        this.contactId = contactId;
    }
    public String getDispalyName() {
        return dispalyName;
    }
    public void setDispalyName(String dispalyName) {
        this.dispalyName = dispalyName;
    }
    public String getSameStr() {
        return sameStr;
    }
    public void setSameStr(String sameStr) {
        this.sameStr = sameStr;
    }
    public List<Phone> getPhones() {
        return phones;
    }
    public void setPhones(List<Phone> phones) {
        this.phones = phones;
    }

    @Override
    public boolean equals(Object o) {
        // Counts two entries as equal when their contactId values match, and otherwise when their
        // rawContactId values match. For example, contact ids 5 and 7 with raw ids 9 and 9 are
        // equal.
        if (contactId.equals(((MergeContact)o).contactId)) {
            return true;
        } else if (rawContactId.equals(((MergeContact)o).rawContactId)) {
            return true;
        }else{
            return false;
        }
    }

}
