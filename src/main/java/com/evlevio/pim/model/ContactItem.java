/*
 * A lightweight row for a contact list, holding ids, name, version, numbers and pinyin data in
 * public fields. compareTo orders items by familyPinyin first and then by name, using a Collator
 * for Locale.CHINA. Neither constructor sets familyPinyin, so callers must assign it before
 * sorting.
 */
package com.evlevio.pim.model;

import com.evlevio.pim.core.pinyin.PinyinFactory;

import java.text.Collator;
import java.util.Comparator;
import java.util.Locale;

public class ContactItem implements Comparable<ContactItem>{
	public long id;
	public String familyPinyin;
	public String name;
	public long contact_id;
	public int version;
	public String phoneNumber;
	public String vpnNumber;
	public PinyinFactory.Pinyin pinyin;
	private Comparator cmp = Collator.getInstance(java.util.Locale.CHINA);
	public ContactItem(long id, String name){
		this.id = id;
		this.name = name;
	}
	
	public ContactItem(long id, long contact_id, String name, int version){
		this.id = id;
		this.contact_id = contact_id;
		this.name = name;
		this.version = version;
	}
	
	public int compareTo(ContactItem another){
		// Throws NullPointerException if familyPinyin is null on this item; a null value on the
		// other item is passed into String.compareTo.
		int myResult = familyPinyin.compareTo(another.familyPinyin);
		if(myResult == 0){
			myResult = cmp.compare(name, another.name);
		}
    	return myResult;
	}
	
	private int compareName(final String a, final String b) {
		int res = 0;
		if ((!a.equals("")) && (!b.equals(""))) { // 如果无姓名，则相等
			res = b.substring(0, 1).compareTo(a.substring(0, 1));
		}
		return res;
	}
}
