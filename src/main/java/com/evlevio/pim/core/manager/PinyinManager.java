/*
 * Contract for contact pinyin: report whether pinyin is initialised, fill pinyin on one
 * SearchContact or on a list and return the result, and give the first-name pinyin for a string.
 */
package com.evlevio.pim.core.manager;

import com.evlevio.pim.foundation.lang.model.SearchContact;

import java.util.List;

public interface PinyinManager {

    public boolean isInitaledPinyin();

    public SearchContact generateContactPinyin(SearchContact contact);

    public List<SearchContact> generateContactsPinyin(List<SearchContact> contacts);
    
    public String getFirstNamePinYin(String idFor);

}
