/*
 * Holds a contact's cached data on top of ContactMiniCache, which supplies the id, name, first
 * name, word type and highlights through its setters. This class adds version, display number,
 * account, group ids, photo id, flags and a set of Phone numbers. Entries are built empty, from
 * ids plus name and display number, or by copying a mini-cache entry, and clear resets most fields
 * so an object can be reused. ComparatorContactMiniCache orders mini-cache entries by first name,
 * then name, then id.
 */
package com.evlevio.pim.foundation.lang.model;

import com.evlevio.pim.foundation.lang.utils.StringUtils;

import java.util.Comparator;
import java.util.HashSet;
import java.util.Set;

/**
 * 联系人缓存类
 */

public class ContactCache extends ContactMiniCache {

    /**
     * 联系人版本号
     */
    private int version;

    /**
     * 展示的phone号
     */
    private String displayNumber;

    /**
     * 账号类型
     */
    private String accountType;

    /**
     * 帐户名称
     */
    private String accountName;

    /**
     * 所属联系人组id
     */
    private Long[] groupIds;

    /**
     * One of the contact's numbers with type code, label and index. It keeps Object's equals and
     * hashCode, so the phones HashSet holds two Phone objects with equal fields as two entries.
     */
    public static class Phone {

        private int index;

        public int getIndex() {
            return index;
        }

        public void setIndex(int index) {
            this.index = index;
        }

        /**
         * 号码的类型，如：2 for 手机
         */
        private int type;
        /**
         * 号码名称
         */
        private String label;

        private String nubmer;

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getLabel() {
            return label;
        }

        public void setLabel(String label) {
            this.label = label;
        }

        public String getNubmer() {
            return nubmer;
        }

        public void setNubmer(String nubmer) {
            this.nubmer = nubmer;
        }

    }

    /**
     * photo的id 或ThumbIndex
     */
    private long photoId;

    /**
     * 是否喜欢
     */
    private boolean starred;

    /**
     * 是否vpn号码
     */
    private boolean vpnPhone;

    /**
     * 是否是本地的联系人
     */
    private boolean isLocalAccount = true;

    /**
     * contactid
     */
    private long contactId;

    /**
     * 号码列表
     */
    private Set<Phone> phones = new HashSet<Phone>();

    public static final int WORD_TYPE_NUMBER = 0;
    public static final int WORD_TYPE_ENGLISH_LETTER = 1;
    public static final int WORD_TYPE_OTHER_LETTER = 2;

    public ContactCache() {
    }

    /**
     * Sets id and name through the inherited setters. Id and contactId are two separate values,
     * and fields not passed keep their defaults, such as an empty phones set.
     */
    public ContactCache(long id, long contactId, int version, String name, String displayNumber) {
        setId(id);
        this.contactId = contactId;
        this.version = version;
        setName(name);
        this.displayNumber = displayNumber;
    }

    /**
     * Copies just the five mini-cache fields; a null argument gives the same state as the
     * no-argument constructor.
     */
    public ContactCache(ContactMiniCache cache) {
        if (cache != null) {
            setId(cache.getId());
            setName(cache.getName());
            setFirstName(cache.getFirstName());
            setWordType(cache.getWordType());
            setHighlights(cache.getHighlights());
        }
    }

    /**
     * Empties phones in place, so a set passed to setPhones is emptied too. ContactId, photoId,
     * starred, vpnPhone and isLocalAccount keep their values.
     */
    public void clear(){
        setId(0);
        version = 0;
        setName(null);
        displayNumber = null;
        accountType = null;
        accountName = null;
        groupIds = null;
        phones.clear();
    }

    public int getVersion() {
        return version;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    public String getDisplayNumber() {
        return displayNumber;
    }

    public void setDisplayNumber(String displayNumber) {
        this.displayNumber = displayNumber;
    }

    public String getAccountType() {
        return accountType;
    }

    public void setAccountType(String accountType) {
        this.accountType = accountType;
    }

    public String getAccountName() {
        return accountName;
    }

    public void setAccountName(String accountName) {
        this.accountName = accountName;
    }

    public Long[] getGroupIds() {
        return groupIds;
    }

    public void setGroupIds(Long[] groupIds) {
        this.groupIds = groupIds;
    }

    public long getContactId() {
        return contactId;
    }

    public void setContactId(long contactId) {
        this.contactId = contactId;
    }

    public long getPhotoId() {
        return photoId;
    }

    public void setPhotoId(long photoId) {
        this.photoId = photoId;
    }

    public boolean isStarred() {
        return starred;
    }

    public void setStarred(boolean starred) {
        this.starred = starred;
    }

    public boolean isVpnPhone() {
        return vpnPhone;
    }

    public void setVpnPhone(boolean vpnPhone) {
        this.vpnPhone = vpnPhone;
    }

    public Set<Phone> getPhones() {
        return phones;
    }

    public void setPhones(Set<Phone> phones) {
        this.phones = phones;
    }

    /**
     * The field starts true and no method here assigns it.
     */
    public boolean isLocalAccount() {
        return isLocalAccount;
    }

    /**
     * Orders contacts by the first char of the first name, then by the first char of the name,
     * then by name length, then char by char. Contacts with a blank first name or a blank name
     * sort before the others and fall back to id order among themselves. Equal ids give 0.
     */
    public static class ComparatorContactMiniCache implements Comparator<ContactMiniCache> {
        @Override
        public int compare(ContactMiniCache contact1, ContactMiniCache contact2) {
            boolean hasFirst1 = StringUtils.isNotBlank(contact1.getFirstName());
            boolean hasFirst2 = StringUtils.isNotBlank(contact2.getFirstName());
            if (hasFirst1 != hasFirst2) {
                // Only one first name is blank: the contact that has one sorts after the other.
                return hasFirst1 ? 1 : -1;
            }
            if (StringUtils.isNotBlank(contact1.getFirstName())
                    && StringUtils.isNotBlank(contact2.getFirstName())) {
                char firstChar1 = contact1.getFirstName().charAt(0);
                char firstChar2 = contact2.getFirstName().charAt(0);
                if (firstChar1 != firstChar2) {
                    // Char difference, e.g. 'A' (65) against 'C' (67) gives -2, so contact1 sorts
                    // first; a difference of two chars always fits in an int.
                    return firstChar1 - firstChar2;
                } else {
                    boolean hasName1 = StringUtils.isNotBlank(contact1.getName());
                    boolean hasName2 = StringUtils.isNotBlank(contact2.getName());
                    if (hasName1 != hasName2) {
                        // Same rule as for first names: a contact with a name sorts after one
                        // without.
                        return hasName1 ? 1 : -1;
                    }
                    if (!(StringUtils.isNotBlank(contact1.getName()) && StringUtils.isNotBlank(contact2.getName()))) {
                        // Both names blank: order by id.
                        return Long.compare(contact1.getId(), contact2.getId());
                    }
                    char[] name1chars = contact1.getName().toCharArray();
                    char[] name2chars = contact2.getName().toCharArray();
                    int c1char0 = Integer.valueOf(name1chars[0]);
                    int c2char0 = Integer.valueOf(name2chars[0]);
                    if (c1char0 != c2char0) {
                        // These are the first chars of the names, a separate field from the first
                        // names compared above, so they can differ even after that match.
                        return c1char0 - c2char0;
                    }
                    int c1 = name1chars.length;
                    int c2 = name2chars.length;
                    if (c1 != c2) {
                        // The shorter name comes first before later chars count: 'Lu' against
                        // 'Lia' gives 2 - 3 = -1, so 'Lu' sorts first although 'u' is after 'i'.
                        return c1 - c2;
                    }
                    // Lengths are equal here, so shortest is the common length; the loop starts at
                    // 1 since char 0 was compared above.
                    int shortest = Math.min(c1, c2);
                    for (int i = 1; i < shortest; i++) {
                        int c1char = Integer.valueOf(name1chars[i]);
                        int c2char = Integer.valueOf(name2chars[i]);
                        if (c1char != c2char) {
                            return c1char - c2char;
                        }
                    }
                    // Reached only when the names match char for char, so this returns 0 whatever
                    // the ids are.
                    return c1 - c2;
                }
            }
            // Both first names blank: order by id.
            return Long.compare(contact1.getId(), contact2.getId());
        }
    }

}
