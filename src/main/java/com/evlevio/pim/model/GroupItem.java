/*
 * A sortable group entry whose compareTo orders first by the pinyin init value and, on a tie, by
 * name using a Collator for Locale.CHINA.
 */
package com.evlevio.pim.model;

import com.evlevio.pim.core.pinyin.PinyinFactory;

import java.text.Collator;
import java.util.Comparator;
import java.util.Locale;

public class GroupItem implements Comparable<GroupItem>{
	public long id;
	public String name;
	public PinyinFactory.Pinyin pinyin;
	public int contact_count=0;
	private Comparator cmp = Collator.getInstance(Locale.CHINA);

	public GroupItem(long id, String name) {
		this.id=id;
		this.name=name;
	}

	@Override
	public int compareTo(GroupItem another) {
		int ret=0;
		// pinyin must be set on both items before sorting.
		ret=pinyin.init.compareTo(another.pinyin.init);

		if(ret==0){
			ret=cmp.compare(this.name,another.name);
		}
		return ret;
	}
}
