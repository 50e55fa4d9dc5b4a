/*
 * Carries one search result row, tagged as call log, contact, yellow page or divider, with its
 * name, phones, pinyin forms, highlight span and group ids. Most strings and lists start non-null,
 * and getPhones recreates its list if the field is null. ComparatorSearchContact sorts rows by
 * first pinyin letter, then by name characters, then by raw contact id. LocationSearchContact
 * sorts rows by startIndex.
 */
package com.evlevio.pim.foundation.lang.model;

import com.evlevio.pim.foundation.lang.model.contact.Contact;
import com.evlevio.pim.foundation.lang.utils.StringUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public class SearchContact implements Serializable {
	
    public final static int TYPE_PINYIN=1;
    public final static int TYPE_NUMBER=2;
    public final static int TYPE_OTHER=3;
    
    /**
     * These highlight values reuse 1 and 2 from the match-type constants above, so an int alone
     * does not show which set it belongs to.
     */
    public final static int TYPE_HIGHLIGHT_NUMBER=1;
    public final static int TYPE_HIGHLIGHT_NAME=2;
    
    public static enum ContactType{CallLog,Contact,YellowPage,Divider};

	private static final long serialVersionUID = 4653081949738967449L;
	private long rawContactId;
	private long contactId;
	private String name = "";
	private List<String> phones = new ArrayList<String>();
	private String huangYeHitText = "";
	private List<String> pinyinForEachName = new ArrayList<String>();
	private List<String> firstLetterForEachName = new ArrayList<String>();
	private String firstLetters = "";
	private String fullPinyin = "";
	private String firstName = "";
	private String firstPinyinCharacter = "";
	private int numberIndex = 0;
	/**
	 * startIndex and endIndex begin at -1. LocationSearchContact orders by startIndex, so a row
	 * left at -1 sorts before any row whose start is 0 or more.
	 */
	private int startIndex =-1;
	private int endIndex = -1;
	private String hightlightWord;
	private int  highlightType;
	private ContactType contactType = ContactType.Contact;
	private Contact contactDetail;
	private Long time; //通话记录时间
	private String callLogNum; //最近联系人需要返回的数字
	private List<Long> groupIds = new ArrayList<Long>();
	private boolean favorite;

	private boolean startWithChineseName;
	public ContactType getContactType() {
		return contactType;
	}
	public void setContactType(ContactType contactType) {
		this.contactType = contactType;
	}
	public int getHighlightType() {
		return highlightType;
	}
	public void setHighlightType(int highlightType) {
		this.highlightType = highlightType;
	}
	public int getStartIndex() {
		return startIndex;
	}
	public void setStartIndex(int startIndex) {
		this.startIndex = startIndex;
	}
	public int getEndIndex() {
		return endIndex;
	}
	public void setEndIndex(int endIndex) {
		this.endIndex = endIndex;
	}
	public Contact getContactDetail() {
		return contactDetail;
	}
	public void setContactDetail(Contact contactDetail) {
		this.contactDetail = contactDetail;
	}
	public Long getTime() {
		return time;
	}
	public void setTime(Long time) {
		this.time = time;
	}
	public String getCallLogNum() {
		return callLogNum;
	}
	public void setCallLogNum(String callLogNum) {
		this.callLogNum = callLogNum;
	}
	public String getFullPinyin() {
		return fullPinyin;
	}
	public void setFullPinyin(String fullPinyin) {
			this.fullPinyin = fullPinyin;
	}
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public String getHuangYeHitText() {
		return huangYeHitText;
	}
	public void setHuangYeHitText(String huangYeHitText) {
		this.huangYeHitText = huangYeHitText;
	}
	public long getContactId() {
		return contactId;
	}
	public void setContactId(long contactId) {
		this.contactId = contactId;
	}
	public String getFirstLetters() {
		return firstLetters;
	}
	public void setFirstLetters(String firstLetters) {
		this.firstLetters = firstLetters;
	}
	
	public long getRawContactId() {
		return rawContactId;
	}
	public void setRawContactId(long rawContactId) {
		this.rawContactId = rawContactId;
	}

	/**
	 * Returns the live list, first putting a new empty list in place if the field is null, so
	 * callers can add numbers to it directly.
	 */
	public List<String> getPhones() {
		if(phones==null)
		{
			phones = new ArrayList<String>();
		}
		return phones;
	}
	public List<String> getPinyinForEachName() {
		return pinyinForEachName;
	}
	public int getNumberIndex() {
		return numberIndex;
	}
	public void setNumberIndex(int numberIndex) {
		this.numberIndex = numberIndex;
	}
	public String getHightlightWord() {
		return hightlightWord;
	}
	public void setHightlightWord(String hightlightWord) {
		this.hightlightWord = hightlightWord;
	}
	public List<Long> getGroupIds() {
		return groupIds;
	}
	public void setGroupIds(List<Long> groupIds) {
		this.groupIds = groupIds;
	}
	public String getFirstName() {
		return firstName;
	}
	public void setFirstName(String firstName) {
		this.firstName = firstName;
	}
	public String getFirstPinyinCharacter() {
		return firstPinyinCharacter;
	}
	public void setFirstPinyinCharacter(String firstPinyinCharacter) {
		this.firstPinyinCharacter = firstPinyinCharacter;
	}
	public boolean isFavorite() {
		return favorite;
	}
	public void setFavorite(boolean favorite) {
		this.favorite = favorite;
	}
	
	public boolean isStartWithChineseName() {
		return startWithChineseName;
	}
	public void setStartWithChineseName(boolean startWithChineseName) {
		this.startWithChineseName = startWithChineseName;
	}

	public static class ComparatorSearchContact implements Comparator<SearchContact>{

		@Override
		public int compare(SearchContact e1, SearchContact e2) {
			// Equal defaults so that when neither side has a first pinyin character the letter
			// step is skipped; when only one side has none, that side sorts last, with the "#" group.
			char l1 = 'a', l2 = 'a';
			// A first name of 给 overwrites the first pinyin character with "gei" on the compared
			// object itself. Sorting therefore changes the rows and files that name under 'g'.
			if (StringUtils.equals("给", e1.getFirstName())) {
				e1.setFirstPinyinCharacter("gei");
			}
			if (StringUtils.equals("给", e2.getFirstName())) {
				e2.setFirstPinyinCharacter("gei");
			}
			if (e1.getFirstPinyinCharacter().length() > 0
					&& e2.getFirstPinyinCharacter().length() > 0) {
				l1 = e1.getFirstPinyinCharacter().charAt(0);
				l2 = e2.getFirstPinyinCharacter().charAt(0);
			} else if (e1.getFirstPinyinCharacter().length() > 0
					|| e2.getFirstPinyinCharacter().length() > 0) {
				return e1.getFirstPinyinCharacter().length() > 0 ? -1 : 1;
			}
			
			if (l1 != l2) {//首字母不同
				// one side below 'a' (other than '!') and the other not: order reversed
				if ((l1 < 'a' && l2 >= 'a' && l1 != '!')
						|| (l2 < 'a' && l1 >= 'a' && l2 != '!')) {
					// For example, l1 '#' (35) and l2 'b' (98) return 63, which puts '#' after
					// 'b'. Uppercase letters also fall below 'a', so they land after lowercase
					// ones. '!' (33) against 'b' takes the normal path, returns -65 and stays
					// first.
					return l2 - l1;
				}
				return l1 - l2;
			}
			
			// Names are compared only when both are non-blank. If either is blank, the order falls
			// to the raw contact id.
			if (StringUtils.isNotBlank(e1.getName()) && StringUtils.isNotBlank(e2.getName())) {
				char[] cs1 = e1.getName().toCharArray();
				char[] cs2 = e2.getName().toCharArray();
				// The first characters decide by their UTF-16 char values, so 李 against 王 compares
				// those values, not their pinyin.
				int firstChar1 = Integer.valueOf(cs1[0]);
				int firstChar2 = Integer.valueOf(cs2[0]);
				if (firstChar1 != firstChar2) {
					return firstChar1 - firstChar2;
				}
				
				int len1 = cs1.length;
				int len2 = cs2.length;
				// A shorter name sorts before a longer one before any later character is checked,
				// so "李四" precedes "李小明" whatever its second character.
				if (len1 != len2) {
					return len1 - len2;
				}
				
				int lim = Math.min(len1, len2);
				for (int k = 1; k < lim; k++) {
					int i1 = Integer.valueOf(cs1[k]);
					int i2 = Integer.valueOf(cs2[k]);
					if (i1 != i2) {
						return i1 - i2;
					}
				}
				// The lengths are already equal here, so this returns 0 when every character
				// matches.
				return len1 - len2;
			}
			
			// Returns -1 when e1's raw contact id is less than or equal to e2's and 1 otherwise,
			// so this step never returns 0.
			return e1.getRawContactId() <= e2.getRawContactId() ? -1 : 1;
		}
		
	}

	public static class LocationSearchContact implements Comparator<SearchContact>{

		@Override
		public int compare(SearchContact e1, SearchContact e2) {
	
			// Sorts ascending by match start: starts 2 and 5 give -3, which puts the earlier match
			// first.
			return e1.getStartIndex()-e2.getStartIndex();
		}
		
	}
	public List<String> getFirstLetterForEachName() {
		return firstLetterForEachName;
	}
	public void setFirstLetterForEachName(List<String> firstLetterForEachName) {
		this.firstLetterForEachName = firstLetterForEachName;
	}
}
