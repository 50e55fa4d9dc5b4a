/*
 * Holds an in-memory list of contacts enriched with pinyin and answers searches over it by letter
 * initials, pinyin spelling, digits or plain name text, plus a T9 keypad search over a parallel
 * list of Contacts chains. generateSearchContactList fills contacts through the PinyinManager and
 * then rebuilds t9BaseContacts from it, and the search methods call it first whenever contacts is
 * null or needReload is set. Matches are reported by writing start, end, highlight type and number
 * index onto the contact objects themselves, so each search overwrites what the previous one
 * wrote. transDianhuabangResult raises isDianhuabangSearching so that search reads t9Result
 * instead of contacts, then lowers it. transform and sort prepare and order SearchContact lists
 * for display.
 */
package com.evlevio.pim.core.manager.impl;

import com.evlevio.pim.core.CoreManagerFactory;
import com.evlevio.pim.core.manager.PinyinManager;
import com.evlevio.pim.core.manager.SearchContactManager;
import com.evlevio.pim.foundation.lang.model.MatchResult;
import com.evlevio.pim.foundation.lang.model.SearchContact;
import com.evlevio.pim.foundation.lang.model.contact.Contact;
import com.evlevio.pim.foundation.lang.model.search.Contacts;
import com.evlevio.pim.foundation.lang.utils.CharsUtils;
import com.evlevio.pim.foundation.lang.utils.FileUtils;
import com.evlevio.pim.foundation.lang.utils.StringUtils;
import com.pinyinsearch.model.PinyinSearchUnit;
import com.pinyinsearch.util.PinyinUtil;
import com.pinyinsearch.util.T9Util;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class DefaultSearchContactManager extends BaseManager implements
		SearchContactManager {

	// 英文字母.
	private static final String PINYIN = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz";
	// 数字.
	private static final String NUMBER = "0123456789";
	// 拼音和数字
	private static final String PINYIN_AND_NUMBER = PINYIN + NUMBER;

	private static final int THREAD_NUMBER = 3;

	private static ExecutorService executorService = Executors.newFixedThreadPool(THREAD_NUMBER);

	/**
	 * Fetched from the factory singleton when the instance is built; all pinyin generation in this
	 * class goes through it.
	 */
	private PinyinManager pinyinManager = CoreManagerFactory.getInstance()
			.getPinyinManager();

	/**
	 * Pinyin-enriched contacts read by search, firstLetterSearch and initT9baseContacts; null
	 * means nothing is generated yet, and the next search generates it.
	 */
	private List<SearchContact> contacts = null;

	/**
	 * T9 search base built by initT9baseContacts: kanji-initial entries merged with the others by
	 * first letter, each entry heading a chain that holds the contact's further phone numbers.
	 */
	List<Contacts> t9BaseContacts = new ArrayList<Contacts>();

	/**
	 * When true, the next search or T9 rebuild regenerates contacts before reading it; search and
	 * initT9baseContacts clear it after regenerating.
	 */
	private boolean needReload = false;

	/**
	 * True only while transDianhuabangResult runs, making search read t9Result instead of
	 * contacts.
	 */
	private boolean isDianhuabangSearching = false;

	private boolean isRecycled = false;

	private List<SearchContact> t9Result = null;

	private List<SearchContact> recycledContacts = null;

	private boolean isLoading = false;

	/**
	 * Replaces contacts with the pinyin-enriched form of cs and then rebuilds the T9 base; the
	 * order matters because initT9baseContacts reads contacts. Numbered progress markers are
	 * appended through FileUtils at each stage.
	 */
	public void generateSearchContactList(List<SearchContact> cs) {
		FileUtils.appendMethod("###### cacheManager doupdateContact=====7====================");
		contacts = pinyinManager.generateContactsPinyin(cs);
		FileUtils.appendMethod("###### cacheManager doupdateContact======8===================");
		initT9baseContacts();
		FileUtils.appendMethod("###### cacheManager doupdateContact=======9==================");
	}

	/**
	 * Builds each contact's initials string from its per-name first letters. When any entry holds
	 * alternatives separated by '|', every combination is expanded and written as one run followed
	 * by '|'; for example ["z|c", "s"] gives "zs|cs|", which firstLetterSearch splits apart again.
	 */
	private void generateFirstLetters() {
		if (contacts != null) {
			for (SearchContact contact : contacts) {
				String firstLetters = "";
				String[] firstLetterForEachName = contact
						.getFirstLetterForEachName().toArray(
								new String[contact.getFirstLetterForEachName()
										.size()]);
				boolean hasDuoyinzi = false;
				for (String firstLetter : firstLetterForEachName) {
					if (firstLetter.contains("|")) {
						hasDuoyinzi = true;
						break;
					}
				}

				if (hasDuoyinzi) {
					List<String[]> firstLetterGroup = new ArrayList<String[]>();
					generateDuoyinziList(firstLetterForEachName,
							firstLetterGroup);

					if (firstLetterGroup != null && firstLetterGroup.size() > 0) {

						for (String[] firstLetterArray : firstLetterGroup) {
							if (firstLetterArray != null
									&& firstLetterArray.length > 0) {
								for (int i = 0, length = firstLetterArray.length; i < length; i++) {
									firstLetters += firstLetterArray[i];
								}
							}
							// The separator follows every combination, including the last, so the
							// stored string ends with '|'.
							firstLetters += "|";
						}
					}

				} else {
					for (int i = 0, length = firstLetterForEachName.length; i < length; i++) {
						firstLetters += firstLetterForEachName[i];
					}
				}
				contact.setFirstLetters(firstLetters);
			}
		}
	}

	/**
	 * Returns contacts whose initials contain the query, recording the match span within the
	 * initials with highlight type 2. The query must be non-null since it is lowercased first. For
	 * a multi-reading string only the first alternative containing the query counts: with "zs|cs|"
	 * and query "cs", "zs" fails and "cs" gives start 0, end 2.
	 */
	public List<SearchContact> firstLetterSearch(String firstLetter) {
		firstLetter = firstLetter.toLowerCase();
		List<SearchContact> res = new ArrayList<SearchContact>();
		if (contacts == null || needReload) {
			generateSearchContactList(null);
		}
		if (contacts != null) {
			for (SearchContact contact : contacts) {
				String str = contact.getFirstLetters();
				if (StringUtils.isNotBlank(str)) {
					if (str.indexOf("|") != -1) {
						String[] duoyinzis = str.split("\\|");
						if (duoyinzis != null && duoyinzis.length > 0) {
							for (String duoyinzi : duoyinzis) {
								if (duoyinzi.contains(firstLetter)) {
									int start = duoyinzi.indexOf(firstLetter);
									int end = start + firstLetter.length();
									contact.setStartIndex(start);
									contact.setEndIndex(end);
									contact.setHighlightType(2);
									res.add(contact);
									// Stopping at the first alternative adds the contact only
									// once.
									break;
								}
							}
						}
					} else {
						if (str.contains(firstLetter)) {
							int start = str.indexOf(firstLetter);
							int end = start + firstLetter.length();
							contact.setStartIndex(start);
							contact.setEndIndex(end);
							contact.setHighlightType(2);
							res.add(contact);
						}
					}
				}
			}
		}
		return res;
	}
	
	 /**
	  * Matches input against each contact in the active list, keeping only contacts in groupId
	  * unless groupId is 0. The match kind follows judgeSeachType: 1 compares against pinyin
	  * syllables, 2 against phone numbers and then the name, 3 is a plain substring of the name.
	  * Highlight type 1 marks a span in a phone number, 2 a span in the name or its syllables.
	  */
	 public List<SearchContact> search(String input, long groupId) {
			int searchType = judgeSeachType(input);
            List<SearchContact> res = new ArrayList<SearchContact>();

			List<SearchContact> itemsListToBeProcessed;
			// During transDianhuabangResult the list built there is searched instead of the main
			// list.
			if(isDianhuabangSearching){
				itemsListToBeProcessed = t9Result;
			} else {
				if(contacts == null || needReload) {
					generateSearchContactList(null);
                    needReload=false;
				}
				itemsListToBeProcessed = contacts;
			}
			if(itemsListToBeProcessed != null){
				for(SearchContact contact : itemsListToBeProcessed){
					contact.getFullPinyin();
					String[] pinyinForEachName = contact.getPinyinForEachName().toArray(
							new String[contact.getPinyinForEachName().size()]);
					String name = contact.getName();
					// A contact with no group is given group -1, which passes only when groupId is
					// 0 or -1; with groupId 5 and groups [-1] the contact is skipped.
					if (contact.getGroupIds().size() == 0) {
						contact.getGroupIds().add(-1L);
					}
                      if(!contact.getGroupIds().contains(groupId) && groupId!=0)
                         continue;
					switch (searchType) {
					case 1:
						// Pinyin syllables are compared in lowercase; the reassignment persists
						// for later contacts, which changes nothing since lowercasing twice gives
						// the same string.
						input = input.toLowerCase();
						// 是否有多音字.
						boolean hasDuoyinzi = false;
						for (String str : pinyinForEachName) {
							if (str.contains("|")) {
								hasDuoyinzi = true;
								break;
							}
						}
						// A syllable containing '|' holds several readings of one character, so
						// every reading combination is tried.
						if (hasDuoyinzi) {
							duoyinziSearch(input, res, contact);
						} else {
							//2.处理拼音
							MatchResult mres = matchPinyin(input, pinyinForEachName);
							if (mres.isMatch()) {
								contact.setStartIndex(mres.getStartIndex());
								contact.setEndIndex(mres.getEndIndex());
								contact.setHighlightType(2);
								res.add(contact);
							}
						}
						
						break;
					case 2:
						List<String> phones = contact.getPhones();
						// Phones are tried in order. A phone containing input wins with highlight
						// type 1 and its index; otherwise, if the name contains input, the name
						// match is taken at once, so with phones ["555", "123"], name "Room 12"
						// and input "12" the name span 5 to 7 is recorded and the second phone is
						// never checked. A contact without phones is never matched here.
						for(int i = 0; i < phones.size(); i++){
							String phone = phones.get(i);

                             if(phone.contains(input) ){
                            	 int start = phone.indexOf(input);
                            	 int end = start + input.length();
                            	 contact.setStartIndex(start);
                            	 contact.setEndIndex(end);
                            	 contact.setHighlightType(1);
                            	 contact.setNumberIndex(i);
                            	 res.add(contact);
                            	 break;
                             } else {
                            	 if (!name.contains(input))
                            		 continue;
                            	 int start = name.indexOf(input);
                            	 int end = start + input.length();
                            	 contact.setStartIndex(start);
                            	 contact.setEndIndex(end);
                            	 contact.setHighlightType(2);
                            	 res.add(contact);
                            	 break;
                             }
                             
                         }
                        
                         
						break;
					case 3:
						// Type 3 covers empty input or input whose first character is not an ASCII
						// letter or digit; empty input matches every name at offset 0.
						if (name.contains(input)) {
							int start = name.indexOf(input);
             				 int end = start + input.length();
             				 contact.setStartIndex(start);
             				 contact.setEndIndex(end);
             				 contact.setHighlightType(2);
             				 res.add(contact);
                         }
                         
						break;
					default:

						break;

					}
				}
			}
			 return res;
	 }


     /**
      * Runs the T9 search and turns each hit into a new SearchContact carrying the raw id, name,
      * the chain entry's phone and the span start to start plus length. A hit whose span falls
      * outside the name or phone, such as a start of -1 from indexOf, is dropped, as is any hit of
      * another search type. An exception ends the loop and the hits converted so far are returned.
      */
     public List<SearchContact> t9InputSearch(String input) {

             List<SearchContact> temp = new ArrayList<SearchContact>();
             try {
                     List<Contacts> contactsProcessed = doT9InputSearch(input);
                     for(Contacts item : contactsProcessed){
                            SearchContact res = new SearchContact ();
                            // The Contacts id was built with String.valueOf from the raw contact
                            // id, so it parses back into a Long.
                            res.setRawContactId(Long.valueOf(item.getId()));
                            res.setHightlightWord(item.getMatchKeywords().toString());
                            res.setStartIndex(item.getMatchStartIndex());
                            res.setEndIndex(item.getMatchStartIndex()+ item.getMatchLength());
                            res.setName(item.getName());
                            if (StringUtils.isNotBlank(item
									.getPhoneNumber())) {
								// Each chain entry carries one phone, so that phone becomes index
								// 0 of the new contact.
								res.getPhones().add(item.getPhoneNumber());
								res.setNumberIndex(0);
							}
                            if (item.getSearchByType() == Contacts.SearchByType.SearchByName) {
                                     res.setHighlightType(2);
                                    
                                    if (res.getStartIndex() < 0 || res.getEndIndex() > res.getName().length()) {
                                     continue;
                            }
                      } else if (item.getSearchByType() == Contacts.SearchByType.SearchByPhoneNumber) {
                          res.setHighlightType(1);

                          if (res.getStartIndex() < 0
                                    || res.getEndIndex() > item.getPhoneNumber().length()) {
                            continue;
                            }
                       } else {
                            continue;
                       }
                      temp.add(res);

             }

	        } catch(Exception e){
                      e.printStackTrace();
            }
             return temp;
     }

	/**
	 * Returns name matches followed by phone matches, each group sorted by
	 * Contacts.mSearchComparator; blank input gives an empty list. An entry whose name pinyin
	 * matches the T9 digits marks its whole chain as name hits, listing every phone of that
	 * contact; otherwise each chain entry is checked for a phone containing the digits, so a
	 * contact found by name is never also reported by phone.
	 */
	private List<Contacts> doT9InputSearch(String input) {

		List<Contacts> res = new ArrayList<Contacts>();

		if (StringUtils.isBlank(input))
			return res;

		List<Contacts> search1 = new ArrayList<Contacts>();
		List<Contacts> search2 = new ArrayList<Contacts>();

		StringBuffer sb = new StringBuffer();

		// The base is built on first use.
		if (t9BaseContacts.size() == 0) {
			initT9baseContacts();
		}

		for (int i = 0, size = t9BaseContacts.size(); i < size; i++) {
			PinyinSearchUnit psu = t9BaseContacts.get(i).getNamePinyinSearchUnit();
			if (true == T9Util.match(psu, input)) {
				Contacts head = t9BaseContacts.get(i);
				Contacts c = head;
				// The first pass handles the head itself, so its keywords are set before later
				// chain entries copy its offsets. The start is the keyword's position in the name,
				// or -1 when the keyword is not a literal substring of it, which t9InputSearch
				// then filters out.
				do {
					c.setSearchByType(Contacts.SearchByType.SearchByName);
					c.setMatchKeywords(psu.getMatchKeyword().toString());
					// match offsets are taken from the first entry of the chain
					c.setMatchStartIndex(head.getName().indexOf(head.getMatchKeywords().toString()));
					c.setMatchLength(head.getMatchKeywords().length());

					search1.add(c);

					c = c.getNextContacts();
				} while (null != c);
			} else {
				Contacts c = t9BaseContacts.get(i);
				do {
					String phoneInCall = c.getPhoneNumber();

					// A contact without phones holds an empty number here, which never contains
					// non-blank input.
					if (phoneInCall.contains(input)) {
						c.setSearchByType(Contacts.SearchByType.SearchByPhoneNumber);
						c.setMatchKeywords(input);
						c.setMatchStartIndex(c.getPhoneNumber().indexOf(input));
						c.setMatchLength(input.length());
						search2.add(c);
					}

					c = c.getNextContacts();
				} while (null != c);
			}
		}

		if (search1.size() > 0) {
			Collections.sort(search1, Contacts.mSearchComparator);
		}

		if (search2.size() > 0) {
			Collections.sort(search2, Contacts.mSearchComparator);
		}

		res.clear();
		res.addAll(search1);
		res.addAll(search2);

		if (res.size() <= 0 && sb.length() <= 0)
			sb.append(input);

		return res;
	}
	
	/**
	 * Rebuilds t9BaseContacts from contacts. Each contact becomes a Contacts entry holding its
	 * first phone or an empty string, with further phones chained on through addMultipleContact,
	 * and gets its name pinyin parsed and a sort key. Entries are split by whether the name starts
	 * with a kanji, each side is sorted by Contacts.mAscComparator, and the non-kanji side is
	 * merged into the kanji side by first letter.
	 */
	private void initT9baseContacts(){
		FileUtils.appendMethod("###### cacheManager doupdateContact========17=================");
		t9BaseContacts.clear();
		List<Contacts> slideMarkList = new ArrayList<Contacts>();
		List<Contacts> slideLetterList = new ArrayList<Contacts>();
		HashMap<String, Contacts> slideMarkHashMap = new HashMap<String, Contacts>();
		HashMap<String, Contacts> slideLetterHashMap = new HashMap<String, Contacts>();
		FileUtils.appendMethod("###### cacheManager doupdateContact=========18================");
		try {
			// generateSearchContactList itself ends by calling this method, so regenerating here
			// runs a nested rebuild before this one continues.
			if(contacts == null || needReload ){
				generateSearchContactList(null);
				needReload = false;
			}
			if(contacts != null && contacts.size()>0){
				for (SearchContact contact : contacts) {
					// Errors are caught per contact, so one bad entry, such as an empty name
					// failing charAt(0), skips only that contact.
					try {
					String id = String.valueOf(contact.getRawContactId());
					String name = contact.getName();
					String phone = "";
					if(contact.getPhones().size()>0){
						phone = contact.getPhones().get(0);
					}
					Contacts c = new Contacts(id, name, phone); 
					if(contact.getPhones().size()>1){
						for(int i =1;i<contact.getPhones().size();i++){
							Contacts.addMultipleContact(c, contact.getPhones().get(i));
						}
					}
					PinyinUtil.parse(c.getNamePinyinSearchUnit());
					// The sort key is uppercased and, unless it starts with a letter, prefixed
					// with '#'.
					c.setSortKey(praseSortKey(PinyinUtil.getSortKey(c.getNamePinyinSearchUnit()).toUpperCase()));
					if (true == PinyinUtil.isKanji(c.getName().charAt(0))) {
						// Keyed by id, so a repeated raw contact id keeps only the last entry.
						slideMarkHashMap.put(id, c);
					}else{
						slideLetterHashMap.put(id, c);
					}
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			}
		} catch (Exception e) {
			FileUtils.appendMethod("###### cacheManager doupdateContact============19.1============="+e.getMessage());
		}

		// 2. sort
		FileUtils.appendMethod("###### cacheManager doupdateContact============19=============");
		slideMarkList.addAll(slideMarkHashMap.values());
		Collections.sort(slideMarkList,Contacts.mAscComparator);
		slideLetterList.addAll(slideLetterHashMap.values());
		Collections.sort(slideLetterList, Contacts.mAscComparator);

		// 3. process result list
		FileUtils.appendMethod("###### cacheManager doupdateContact===========21==============");
		t9BaseContacts.addAll(slideMarkList);

		// insert the remaining contacts by their first letter
		int batchSize = 0;
		int lastPosition = 0;
		boolean isSearch2 = false;

		// The scan resumes at lastPosition and stops at the first entry whose first letter is
		// greater, the insertion point; equal letters do not stop it, so kanji entries stay ahead
		// of ties. With kanji entries starting b and d and letter contacts a and c: a stops at
		// index 0, giving a, b, d with lastPosition 1; c passes b, stops at d with batchSize 2,
		// giving a, b, c, d.
		for (int i = 0; i < slideLetterList.size(); i++) {
			Contacts c = slideLetterList.get(i);
			PinyinSearchUnit s = c.getNamePinyinSearchUnit();
			String letterInName = PinyinUtil.getFirstLetter(s);
			for (int j = 0 + lastPosition, size = t9BaseContacts.size(); j < size; ++j) {
				s = t9BaseContacts.get(j).getNamePinyinSearchUnit();
				String letterFromList = PinyinUtil.getFirstLetter(s);

				lastPosition++;
				if (letterFromList.charAt(0) > letterInName.charAt(0)) {
					batchSize = j;
					isSearch2 = true;
					break;
				} else {
					batchSize = j + 1;
					isSearch2 = false;
					continue;
				}
			}
			// When lastPosition has reached the end, because nothing greater was found or the scan
			// was already past the end, a contact without an insertion point is appended at
			// lastPosition.
			if (lastPosition >= t9BaseContacts.size()) {
				if (!isSearch2) {
					batchSize = lastPosition;
				}
				lastPosition++;
				isSearch2 = true;
			}
			if (true == isSearch2) {
				t9BaseContacts.add(batchSize, slideLetterList.get(i));
				batchSize = 0;
				isSearch2 = false;
			}
		}
		FileUtils.appendMethod("###### cacheManager doupdateContact=========25================");
	}
	
	/**
	 * Returns null for null or empty keys, the key unchanged when it starts with an ASCII letter,
	 * and otherwise the key prefixed with '#', so "3ABC" becomes "#3ABC".
	 */
	private String praseSortKey(String key) {

		if (null == key || key.length() <= 0)
			return null;

		if ((key.charAt(0) >= 'a' && key.charAt(0) <= 'z') || (key.charAt(0) >= 'A' && key.charAt(0) <= 'Z')) {
			return key;
		} else {
			char c = '#';
			StringBuilder sb = new StringBuilder();
			sb.append(c).append(key);
			return sb.toString();
		}
	}

	

	/**
	 * Generates pinyin for recancels into t9Result and runs search once per entry of phoneNumbers
	 * with no group filter, concatenating the results. A contact matching several numbers appears
	 * once per match, each time as the same object carrying the offsets of the last match. An
	 * exception is printed and the results gathered so far are returned; the flag is lowered
	 * either way since the catch does not rethrow.
	 */
	@Override
	public List<SearchContact> transDianhuabangResult(List<SearchContact> recancels, List<String> phoneNumbers) {
		isDianhuabangSearching = true;
		
		List<SearchContact> res = new ArrayList<SearchContact>();
		List<SearchContact> searching = null;
		
		
		try {
			
			searching = pinyinManager.generateContactsPinyin(recancels);
			
			t9Result = searching;
			
			for(int i = 0; i< phoneNumbers.size();i++){
				String input = phoneNumbers.get(i);
				res.addAll(search(input, 0));
			}
			
		} catch (Exception e) {
			e.printStackTrace();
		}
		isDianhuabangSearching = false;
		return res;
	}
   
	/**
	 * False for null or empty input or input mixing ASCII letters and digits; true otherwise,
	 * including input with neither, so "ab" and "12" pass, "a1" fails and "中" passes.
	 */
	private boolean isValidSearchStr(String input) {
		if (input == null || input.length() <= 0)
			return false;
		char[] chars = input.toCharArray();
		boolean p = false;
		boolean n = false;
		for (char c : chars) {
			if (PINYIN.indexOf(c) != -1) {
				p = true;
			} else if (NUMBER.indexOf(c) != -1) {
				n = true;
			}
		}
		if (p && n)
			return false;
		else
			return true;
	}
	
	/**
	 * 匹配拼音
	 */

	public static MatchResult matchPinyin(String input, String[] pinyin) {
		// Matches input against consecutive syllables, each syllable contributing a leading run of
		// input characters. Syllables equal to a single space are dropped first, each kept
		// syllable's original position stored in indexMap; identity keys let equal syllables held
		// as distinct String objects keep separate positions. On a match the result spans the
		// original position of the first matched syllable to one past the last; otherwise isMatch
		// is false and end stays -1. Input must be non-empty, since chars[0] is read.
		char[] chars = input.toLowerCase().toCharArray();
		IdentityHashMap<String, Integer> indexMap = new IdentityHashMap<String, Integer>();
		List<String> list = new ArrayList<String>();
		int i = 0;
		int j = 0;

		for (String s : pinyin) {
			indexMap.put(s, i++);
			if (!s.equals(" ")) {
				list.add(s);
				j++;
			}
		}
		String tempPinyin[] = new String[j];
		for (int k = 0; k < j; k++) {
			tempPinyin[k] = list.get(k);
		}
		pinyin = tempPinyin;
		int index = 0;
		int postion = -1;
		int end = -1;
		boolean isMatch = false;

		// Example: "zs" against ["zhang", "san"]: z matches in syllable 0 and sets the start, h
		// differs from s so the syllable is left, then s completes the input in syllable 1, giving
		// a match with start 0 and end 2.
		for (int k = 0; k < pinyin.length; k++) {
			char[] pinyinchars = pinyin[k].toCharArray();
			boolean isbreak = false;

			for (int m = 0; m < pinyinchars.length; m++) {
				if (pinyinchars[m] == chars[index]) {
					isbreak = true;
					if (index == 0) {
						postion = indexMap.get(pinyin[k]);
					}
					index++;
					if (index == chars.length) {
						end = indexMap.get(pinyin[k]) + 1;
						isMatch = true;
						break;
					}
				} else if (m == 0 && -1 != postion) {
					k = postion;
					index = 0;
					postion = -1;
					break;
				} else {
					break;
				}
			}
			// A syllable in which no character matched resets the input position.
			if (!isbreak)
				index = 0;
			if (isMatch)
				break;
		}

		return new MatchResult(isMatch, postion, end);
	}

	/**
	 * Tries every reading combination of c's syllables with matchPinyin and adds c to sc at the
	 * first match, so c is added at most once. It returns false in every case; callers learn the
	 * outcome from sc.
	 */
	private boolean duoyinziSearch(String input, List<SearchContact> sc, SearchContact c) {
		
		List<String[]> pinyinGroup = new ArrayList<String[]>();
		generateDuoyinziList(c.getPinyinForEachName().toArray(
				new String[c.getPinyinForEachName().size()]), pinyinGroup);


		for (String[] s : pinyinGroup) {
			//2.处理拼音
			
			MatchResult mres = matchPinyin(input, s);
			if (mres.isMatch()) {
				c.setStartIndex(mres.getStartIndex());
				c.setEndIndex(mres.getEndIndex());
				c.setHighlightType(2);
				sc.add(c);
				break;
			}
		}
		
		return false;
	}

	/**
	 * Expands the first entry holding '|' into each of its readings and recurses on each copy, so
	 * only arrays free of '|' reach res. ["chong|zhong", "qing"] yields ["chong", "qing"] then
	 * ["zhong", "qing"]; the count is the product of the reading counts, with earlier positions
	 * varying slowest.
	 */
	private void generateDuoyinziList(String[] pinyin, List<String[]> res) {
		boolean end = true;

		for (int i = 0; i < pinyin.length; i++) {
			String s = pinyin[i];
			if (s.indexOf("|") != -1) {
				String[] split = s.split("\\|");
				for (int j = 0; j < split.length; j++) {
					String[] temp = new String[pinyin.length];
					// The copy keeps the entries before and after i and puts the single reading j
					// at i.
					System.arraycopy(pinyin, 0, temp, 0, i);
					System.arraycopy(split, j, temp, i, 1);
					System.arraycopy(pinyin, i + 1, temp, i + 1, pinyin.length
							- i - 1);
					generateDuoyinziList(temp, res);
				}
				end = false;
				break;
			}
		}

		for (String str : pinyin) {
			if (str.indexOf("|") != -1) {
				end = false;
				break;
			}
		}

		if (end) {
			res.add(pinyin);
		}
	}
	
	/**
	 * Returns 3 for null or empty input or when the first character is not an ASCII letter or
	 * digit. Otherwise it gives the type of the last letter or digit read before the first other
	 * character or the end, 1 for a letter and 2 for a digit: "ab1" gives 2, "a中" gives 1 and "中a"
	 * gives 3.
	 */
	private static int judgeSeachType(String input){
		
		if (input == null || input.length() <= 0)
			return 3;
		char[] chars = input.toCharArray();
		int res = 3;
		for(char c : chars){
			if(PINYIN_AND_NUMBER.indexOf(c) == -1){
				return res;
			}
			if (PINYIN.indexOf(c) != -1) {
				res = 1;
			}else if (NUMBER.indexOf(c) != -1) {
				res = 2;
			}
		}
		return res;
		
		
	}
    /**
     * Same condition the search methods use to decide on regeneration.
     */
    public boolean needNewGenerateContact(){
        return contacts == null || needReload;
    }
	
	public SearchContact transform(Contact rawContact){
		SearchContact c = new SearchContact();
		c.setRawContactId(rawContact.getRawContactId());
		c.setContactId(rawContact.getContactId());
		c.setName(rawContact.getDisplayName());
		c.setFavorite(rawContact.isFavorite());
		c.setFirstName(String.valueOf(c.getName().toCharArray()[0]).toLowerCase());
		char ch = c.getFirstName().charAt(0);
		if(!CharsUtils.isChinese(ch) && (ch < '0' || ch > '9') && (ch > 'z' || ch
				< 'a')){
			c.setFirstName("#");
		}
		if(c.isFavorite()){
			c.setFirstName("!");
		}
		return pinyinManager.generateContactPinyin(c);
	}

	
	/**
	 * Reorders the given list in place: favourites first, then the rest, each part ordered by
	 * doSort. Contacts with blank names are not put back, so the list can shrink.
	 */
	public void sort(List<SearchContact> contacts) {
		List<SearchContact> favortContacts = new ArrayList<SearchContact>();
		List<SearchContact> other = new ArrayList<SearchContact>();
		for (SearchContact contact : contacts) {
			if (contact.isFavorite()) {
				favortContacts.add(contact);
			} else
				other.add(contact);
		}
		contacts.clear();
		contacts.addAll(doSort(favortContacts));
		contacts.addAll(doSort(other));
	}

	/**
	 * Groups names starting with a Chinese character or an ASCII letter together, then names
	 * starting with a digit, then all others, each group sorted with CompareChars. The
	 * startWithChineseName flag set here is read by CompareChars, so it must be set before the
	 * sort.
	 */
	private List<SearchContact> doSort(List<SearchContact> contacts) {
		List<SearchContact> chineseList = new ArrayList<SearchContact>();
		List<SearchContact> numericList = new ArrayList<SearchContact>();
		List<SearchContact> charactorList = new ArrayList<SearchContact>();
		for (SearchContact c : contacts) {
			if (StringUtils.isNotBlank(c.getName())) {
				String first = String.valueOf(c.getName().toCharArray()[0])
						.toLowerCase();
				char ch = first.charAt(0);
				if (CharsUtils.isChinese(ch)) {
					c.setStartWithChineseName(true);
					chineseList.add(c);
				} else if (ch >= 'a' && ch <= 'z' || ch >= 'A' && ch <= 'Z') {
					chineseList.add(c);
				} else if (ch >= '0' && ch <= '9') {
					numericList.add(c);
				} else {
					charactorList.add(c);
				}
			}
		}
		Collections.sort(chineseList, new CompareChars());
		Collections.sort(numericList, new CompareChars());
		Collections.sort(charactorList, new CompareChars());
		List<SearchContact> sortedC = new ArrayList<SearchContact>();
		sortedC.addAll(chineseList);
		sortedC.addAll(numericList);
		sortedC.addAll(charactorList);
		return sortedC;
	}

	/**
	 * Orders by lowercased full pinyin. When both pinyins start with the same letter, a contact
	 * whose name does not start with Chinese comes before one that does, and full pinyin decides
	 * between two of the same kind.
	 */
	private class CompareChars implements Comparator<SearchContact> {
		public int compare(SearchContact o1, SearchContact o2) {
			String o1FullPinyin = o1.getFullPinyin().toLowerCase();
			String o2FullPinyin = o2.getFullPinyin().toLowerCase();
			// A blank pinyin sorts before any non-blank pinyin; two blank ones count as equal.
			if (!StringUtils.isNotBlank(o1FullPinyin) || !StringUtils.isNotBlank(o2FullPinyin)){
                return (StringUtils.isNotBlank(o1FullPinyin) ? 1 : 0) - (StringUtils.isNotBlank(o2FullPinyin) ? 1 : 0);
            }
			String o1First = o1FullPinyin.substring(0, 1);
			String o2FIrst = o2FullPinyin.substring(0, 1);
			if (o1First.equals(o2FIrst)) {
				if (o1.isStartWithChineseName() && !o2.isStartWithChineseName())
					return 1;
				if (!o1.isStartWithChineseName() && o2.isStartWithChineseName())
					return -1;
				return o1FullPinyin.compareTo(o2FullPinyin);
			} else {
				return o1FullPinyin.compareTo(o2FullPinyin);
			}
		}
	}
    /**
     * Returns the live list, not a copy, so changes made by callers show in later searches.
     */
    public List<SearchContact> getContacts(){
        return contacts;
    }
    public void setContactRecycledResult(boolean b){
        this.isRecycled = b;
    }
}
