/*
 * Holds one contact's cached record: ids, version, name, display and match numbers, account,
 * groups, starred and photo data, plus the firstName, wordType and highlights that search results
 * carry. Mini is a slimmer record, and toContactCache widens it back into a full object with the
 * remaining fields at their defaults. ComparatorContactCache orders these records first by the
 * leading character of firstName, then by name, and falls back to id order when either side lacks
 * the text it needs.
 */
package com.evlevio.pim.ndk.model;

import com.galdador.foundation.apache.lang.StringUtils;

import java.util.Comparator;
import java.util.HashSet;
import java.util.Set;

public class ContactCache {
    public static final int WORD_TYPE_NUMBER = 0;
    public static final int WORD_TYPE_ENGLISH_LETTER = 1;
    public static final int WORD_TYPE_OTHER_LETTER = 2;

    private long id;
    private int version;
    private String name;
    private String displayNumber; // 显示的号码
    private String[] numbers; // 所有匹配的号码
    private String accountType;
    private String accountName;
    private Long[] groupIds;
    private boolean starred; // 是否收藏
    private long contactId;
    private long photoId;
    private String firstName;

    /**
     * Defaults to 0, the value of WORD_TYPE_NUMBER.
     */
    private int wordType = 0;

    private String highlights; // 高亮显示的字符串 (号码或者名字, 采用逗号分隔)

    /**
     * Boxed, so besides true and false it can be null; callers unboxing what getVpnPhone returns
     * must check for null first.
     */
    private Boolean isVpnPhone;
    
    /**
     * Number defines no equals or hashCode, so this set removes duplicates by object identity
     * only; two Number objects with the same type, label and digits both stay.
     */
    private Set<Number> phones = new HashSet<Number>();

    /**
     * One phone entry: an int type, a label and the number text in nubmer.
     */
    public static class Number {
        private int type;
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
    
    public ContactCache() {
        super();
    }

    /**
     * The number argument becomes displayNumber only; numbers, the list of matching numbers, stays
     * null until setNumbers is called.
     */
    public ContactCache(long id, long contactId, int version, String name,
                        String number) {
        super();
        this.id = id;
        this.contactId = contactId;
        this.version = version;
        this.name = name;
        this.displayNumber = number;
    }

    /**
     * Resets id, version, name, both number fields, the account fields and group ids. contactId,
     * photoId, starred, firstName, wordType, highlights, the VPN flag and phones keep their
     * values, so a cleared object that is reused carries those over.
     */
    public void clear() {
        id = 0;
        version = 0;
        name = null;
        displayNumber = null;
        numbers = null;
        accountType = null;
        accountName = null;
        groupIds = null;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public int getVersion() {
        return version;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDisplayNumber() {
        return displayNumber;
    }

    public void setDisplayNumber(String displayNumber) {
        this.displayNumber = displayNumber;
    }

    public String[] getNumbers() {
        return numbers;
    }

    public void setNumbers(String[] numbers) {
        this.numbers = numbers;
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

    public int getWordType() {
        return wordType;
    }

    public void setWordType(int wordType) {
        this.wordType = wordType;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getHighlights() {
        return highlights;
    }

    public void setHighlights(String highlights) {
        this.highlights = highlights;
    }

    public Boolean getVpnPhone() {
        return isVpnPhone;
    }

    public void setVpnPhone(Boolean vpnPhone) {
        isVpnPhone = vpnPhone;
    }

    public Set<Number> getPhones() {
        return phones;
    }

    public void setPhones(Set<Number> phones) {
        this.phones = phones;
    }

    /**
     * Reads only firstName, name and id, comparing raw character values rather than using
     * locale-aware collation.
     */
    public static class ComparatorContactCache implements Comparator<ContactCache> {
        @Override
        public int compare(ContactCache l, ContactCache r) {
            // Both firstNames must be non-blank for text ordering; if either is blank the result
            // comes from the id comparison below.
            if (StringUtils.isNotBlank(l.getFirstName()) && StringUtils.isNotBlank(r.getFirstName())) {
                char firstCharL = l.getFirstName().charAt(0);
                char firstCharR = r.getFirstName().charAt(0);
                // Same leading firstName character, so name decides. For example, names "Li" and
                // "Lee" share their first char and their lengths 2 and 3 differ, giving 2 - 3 =
                // -1, so "Li" sorts first.
                if (firstCharL == firstCharR) {
                    if (StringUtils.isNotBlank(l.getName()) && StringUtils.isNotBlank(r.getName())) {
                        char[] charsL = l.getName().toCharArray();
                        char[] charsR = r.getName().toCharArray();
                        // Integer.valueOf widens the char to its UTF-16 code unit value, so the
                        // comparisons that follow are numeric.
                        int firstL = Integer.valueOf(charsL[0]);
                        int firstR = Integer.valueOf(charsR[0]);
                        if (firstL == firstR) {
                            int lenL = charsL.length;
                            int lenR = charsR.length;
                            // Equal lengths: the scan starts at index 1 because index 0 already
                            // matched. For "Amy" vs "Ann", 'm' (109) minus 'n' (110) gives -1, so
                            // "Amy" comes first. With no difference found, lenL - lenR is 0.
                            if (lenL == lenR) {
                                int min = Math.min(lenL, lenR);
                                for (int i = 1; i < min; i++) {
                                    int cL = Integer.valueOf(charsL[i]);
                                    int cR = Integer.valueOf(charsR[i]);
                                    if (cL != cR) {
                                        return cL - cR;
                                    }
                                }
                                return lenL - lenR;
                            } else {
                                // Different lengths decide at once: the shorter name sorts first
                                // whatever its later characters, e.g. "Bz" (2) before "Baa" (3).
                                return lenL - lenR;
                            }
                        } else {
                            return firstL - firstR;
                        }
                    } else {
                        // Returns 0 for equal ids, so compare(a, a) is 0 and the
                        // ordering is symmetric.
                        return l.getId() < r.getId() ? -1 : (l.getId() == r.getId() ? 0 : 1);
                    }
                } else {
                    // Leading firstName characters differ, so their code unit difference decides,
                    // e.g. 'A' (65) against 'C' (67) gives -2.
                    return (int) firstCharL - firstCharR;
                }
            } else {
                return l.getId() < r.getId() ? -1 : (l.getId() == r.getId() ? 0 : 1);
            }
        }
    }

    /**
     * Reduced record with id, name, firstName, wordType and highlights. That is enough for
     * ComparatorContactCache, which reads only id, name and firstName.
     */
    public static class Mini {
        private long id;
        private String name;
        private String firstName;
        private int wordType;
        private String highlights;

        /**
         * Builds a new ContactCache from the five fields; every other field stays at its default,
         * e.g. version 0, numbers null and phones an empty set.
         */
        public ContactCache toContactCache() {
            ContactCache contactCache = new ContactCache();
            contactCache.setId(id);
            contactCache.setWordType(wordType);
            contactCache.setName(name);
            contactCache.setFirstName(firstName);
            contactCache.setHighlights(highlights);
            return contactCache;
        }

        public long getId() {
            return id;
        }

        public void setId(long id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getWordType() {
            return wordType;
        }

        public void setWordType(int wordType) {
            this.wordType = wordType;
        }

        public String getFirstName() {
            return firstName;
        }

        public void setFirstName(String firstName) {
            this.firstName = firstName;
        }

        public String getHighlights() {
            return highlights;
        }

        public void setHighlights(String highlights) {
            this.highlights = highlights;
        }
    }
}
