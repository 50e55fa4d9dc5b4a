package com.evlevio.pim.foundation.lang.model.search;

import com.pinyinsearch.model.PinyinSearchUnit;
import java.util.Comparator;

/**
 * T9 检索的联系人: one phone number each; the other numbers of the contact follow in a chain (nextContacts) that shares its name and pinyin unit
 */
public class Contacts {
    private String sortKey;

    private SearchByType searchByType;

    private String matchKeywords;

    private int matchStartIndex;

    private int matchLength;

    private Contacts nextContacts;

    public String getSortKey() {
        return sortKey;
    }

    public void setSortKey(String sortKey) {
        this.sortKey = sortKey;
    }

    public SearchByType getSearchByType() {
        return searchByType;
    }

    public void setSearchByType(SearchByType searchByType) {
        this.searchByType = searchByType;
    }

    public String getMatchKeywords() {
        return matchKeywords;
    }

    public void setMatchKeywords(String matchKeywords) {
        this.matchKeywords = matchKeywords;
    }

    public int getMatchStartIndex() {
        return matchStartIndex;
    }

    public void setMatchStartIndex(int matchStartIndex) {
        this.matchStartIndex = matchStartIndex;
    }

    public int getMatchLength() {
        return matchLength;
    }

    public void setMatchLength(int matchLength) {
        this.matchLength = matchLength;
    }

    public Contacts getNextContacts() {
        return nextContacts;
    }

    public void setNextContacts(Contacts nextContacts) {
        this.nextContacts = nextContacts;
    }

    private final String id;

    private final String name;

    private final String phoneNumber;

    private final PinyinSearchUnit namePinyinSearchUnit;

    public Contacts(String id, String name, String phoneNumber) {
        this(id, name, phoneNumber, new PinyinSearchUnit(name));
    }

    private Contacts(String id, String name, String phoneNumber, PinyinSearchUnit namePinyinSearchUnit) {
        this.id = id;
        this.name = name;
        this.phoneNumber = phoneNumber;
        this.namePinyinSearchUnit = namePinyinSearchUnit;
        this.searchByType = SearchByType.SearchByNull;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public PinyinSearchUnit getNamePinyinSearchUnit() {
        return namePinyinSearchUnit;
    }

    /**
     * Appends an entry for another number of the same contact at the end of its chain.
     */
    public static void addMultipleContact(Contacts contacts, String phoneNumber) {
        Contacts last = contacts;
        while (last.nextContacts != null) {
            last = last.nextContacts;
        }
        Contacts next = new Contacts(contacts.id, contacts.name, phoneNumber, contacts.namePinyinSearchUnit);
        next.sortKey = contacts.sortKey;
        last.nextContacts = next;
    }

    public enum SearchByType {
        SearchByNull, SearchByName, SearchByPhoneNumber
    }

    /**
     * Earlier match first, then by sort key.
     */
    public static final Comparator<Contacts> mSearchComparator = new Comparator<Contacts>() {
        @Override
        public int compare(Contacts lhs, Contacts rhs) {
            if (lhs.matchStartIndex != rhs.matchStartIndex) {
                return lhs.matchStartIndex < rhs.matchStartIndex ? -1 : 1;
            }
            return mAscComparator.compare(lhs, rhs);
        }
    };

    /**
     * By sort key, ascending; entries without one go last.
     */
    public static final Comparator<Contacts> mAscComparator = new Comparator<Contacts>() {
        @Override
        public int compare(Contacts lhs, Contacts rhs) {
            if (lhs.sortKey == null || rhs.sortKey == null) {
                return lhs.sortKey == null ? (rhs.sortKey == null ? 0 : 1) : -1;
            }
            return lhs.sortKey.compareTo(rhs.sortKey);
        }
    };
}
