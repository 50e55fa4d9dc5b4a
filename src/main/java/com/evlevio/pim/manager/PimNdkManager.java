package com.evlevio.pim.manager;

/**
 * Contract for a contact search database and pinyin lookup. The database is initialized from a
 * path, filled through insertContactInSearchDb, queried, and saved or released. Pinyin data is
 * loaded by name before single characters are looked up.
 */
public interface PimNdkManager {
    void initalizeSearchDb(String path);

    void storageSearchDb();

    void releaseResource();

    /**
     * One call stores a contact with its ids, flags, name, phone numbers, email and group ids.
     */
    void insertContactInSearchDb(long contactId, long rawContactId, int disableId, int starred, long accountId, String name, String[] phoneNumbers, String emailAddress, long[] grouIds);

    String[] searchContactInSearchDb(String input, String[] firstWords, String[] fullWords, long[] ids, long[] contactIds, boolean b, int length);

    String[] getContactSummarys();

    String[] getContactInSearchDb(long id);

    void removeContactInSearchDb(long id);

    void loadPinyinData(String name);

    /**
     * Returns a String array for a single char.
     */
    String[] getPinyin(char c);

}
