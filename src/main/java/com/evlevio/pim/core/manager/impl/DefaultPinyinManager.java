/*
 * Converts contact names to pinyin for search, one character at a time, through the native pinyin
 * lookup of the NDK manager. Each public entry first calls initalizePinyinLibrary, which on first
 * use starts the native side, loads the dictionary copied from assets into app storage, and fills
 * the static family-name table. Per-character readings are stored on the contact, with several
 * readings joined by '|' in sorted order, and the first character may take a family-name reading
 * from the table instead. The full pinyin then joins the first reading of each character, while
 * the first-letter list holds the initials.
 */
package com.evlevio.pim.core.manager.impl;

import android.content.Context;

import com.evlevio.pim.core.CoreManagerFactory;
import com.evlevio.pim.core.manager.AddressBookManager;
import com.evlevio.pim.core.manager.PimNdkManager;
import com.evlevio.pim.core.manager.PinyinManager;
import com.evlevio.pim.foundation.common.proto.PimPinyinProto;
import com.evlevio.pim.foundation.lang.model.SearchContact;
import com.evlevio.pim.foundation.lang.utils.FileUtils;
import com.evlevio.pim.foundation.lang.utils.IOUtils;
import com.evlevio.pim.foundation.lang.utils.StringUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DefaultPinyinManager extends BaseManager implements PinyinManager {

	/**
	 * Static, so every instance shares it. It maps a family-name character, or a two-character
	 * compound, to its reading, with '|' between alternatives. Built-in entries list the
	 * family-name reading first; entries from the names file keep only their first reading,
	 * lowercased.
	 */
	private static Map<String, String> specialFamilyNameLib = new HashMap<String, String>();
	private AddressBookManager addressBookManager;
	private PimNdkManager pimNdkManager;
	private boolean initaledPinyin = false;
	private boolean initaledChineseFamilyName = false;

	public DefaultPinyinManager() {
		addressBookManager = CoreManagerFactory.getInstance().getAddressBookManager();
		pimNdkManager = CoreManagerFactory.getInstance().getPimNdkManager();
	}

	/**
	 * Fills pinyin for each contact in the list, or for the contacts built by the address book
	 * manager when the list is null, and returns that list. Any exception is printed and
	 * swallowed, so the contacts can come back partly processed.
	 */
	public List<SearchContact> generateContactsPinyin(List<SearchContact> contacts) {

		try {
			FileUtils.appendMethod("###### cacheManager doupdateContact=======11==================");
			initalizePinyinLibrary();
			FileUtils.appendMethod("###### cacheManager doupdateContact============15=============");
			if (contacts == null) {
				contacts = addressBookManager.generateSearchContacts(contacts);
			}

			if (contacts != null) {
				for (SearchContact contact : contacts) {
					char[] nameCharArray = contact.getName().toCharArray();
					// Only the per-character pinyin list is cleared here; first letters are
					// appended to whatever list the contact already holds.
					contact.getPinyinForEachName().clear();

					// 1-based position of the current character; only position 1 gets the
					// family-name override from parseSpecialFamilyName.
					int name_cursor = 0;

					for (char nameChar : nameCharArray) {
						name_cursor = name_cursor + 1;
						Character.isWhitespace(nameChar);

						PimPinyinProto.PinyinContainer requestPinyinContainer = PimPinyinProto.PinyinContainer.newBuilder()
								.addPinyins(PimPinyinProto.Pinyin.newBuilder().setName(String.valueOf(nameChar))).build();

						PimPinyinProto.PinyinContainer pinyinContainer = pimNdkManager.pinyins(requestPinyinContainer);

						// A character with no entry in the result container adds nothing, so the
						// pinyin list can be shorter than the name.
						if (pinyinContainer.getPinyinsCount() > 0) {

							PimPinyinProto.Pinyin p = pinyinContainer.getPinyins(0);

							if (p.getValueCount() == 1) {
								String tempPinyin = p.getValue(0).getValue();

								// With a single native reading, a table entry for this character
								// replaces it at any position. For example, 单 becomes 'shan|dan',
								// which parseSpecialFamilyName then keeps unchanged because it
								// already starts with the table value.
								if (specialFamilyNameLib.get(String.valueOf(nameChar)) != null) {
									tempPinyin = specialFamilyNameLib.get(String.valueOf(nameChar));
								}

								if (name_cursor == 1) {
									String special = parseSpecialFamilyName(nameCharArray, tempPinyin, name_cursor - 1);
									if (StringUtils.isNotBlank(special)) {
										tempPinyin = special;
									}
								}

								contact.getPinyinForEachName().add(tempPinyin);
								String tempFirstLetter = parseFirstLetter(tempPinyin);

								if (StringUtils.isNotBlank(tempFirstLetter)) {
									contact.getFirstLetterForEachName().add(tempFirstLetter);
								}

							} else if (p.getValueCount() > 1) {
								// With several readings, the table is consulted only at the first
								// position, through parseSpecialFamilyName.
								String tempPinyin = parseMultyPinyin(p);
								if (name_cursor == 1) {
									String special = parseSpecialFamilyName(nameCharArray, tempPinyin, name_cursor - 1);
									if (StringUtils.isNotBlank(special)) {
										tempPinyin = special;
									}
								}
								contact.getPinyinForEachName().add(tempPinyin);
								String tempFirstLetter = parseFirstLetter(tempPinyin);

								if (StringUtils.isNotBlank(tempFirstLetter)) {
									contact.getFirstLetterForEachName().add(tempFirstLetter);
								}
							} else {

								// No readings came back, so the character itself, lowercased,
								// stands in as its pinyin; 'A' gives 'a'.
								contact.getPinyinForEachName().add(String.valueOf(nameChar).toLowerCase());
								String tempFirstLetter = parseFirstLetter(String.valueOf(nameChar).toLowerCase());
								if (StringUtils.isNotBlank(tempFirstLetter)) {
									contact.getFirstLetterForEachName().add(tempFirstLetter);
								}

							}
						}

					}

					// A first name starting with '!' keeps '!' as its sort character. Otherwise
					// the first letter of the first character's pinyin is used, for example
					// 'zhang' gives 'z'.
					if (StringUtils.isNotBlank(contact.getFirstName())) {
						char firstChar = contact.getFirstName().charAt(0);
						if (firstChar == '!') {
							contact.setFirstPinyinCharacter(String.valueOf(firstChar));

						} else {
							if (contact.getPinyinForEachName().size() > 0) {
								contact.setFirstPinyinCharacter(String.valueOf(contact.getPinyinForEachName().get(0).charAt(0)));
							}

						}

					}

					// Must run after the loop, because it reads the per-character list built
					// above.
					contact.setFullPinyin(parsePinyin(contact));
				}
			}

			FileUtils.appendMethod("###### cacheManager doupdateContact========16=================");
		} catch (NullPointerException nlp) {
			nlp.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return contacts;
	}

	/**
	 * Joins all readings in ascending string order with '|', so ['zhong','chong'] gives
	 * 'chong|zhong'. Callers pass two or more values; with a single value the result would be
	 * 'x|'.
	 */
	private String parseMultyPinyin(PimPinyinProto.Pinyin p) {
		List<String> temp = new ArrayList<String>();
		for (int i = 0; i < p.getValueCount(); i++) {
			temp.add(p.getValue(i).getValue());
		}

		Collections.sort(temp, new Comparator<String>() {

			public int compare(String lhs, String rhs) {
				return lhs.compareTo(rhs);
			}
		});
		String tempPinyin = "";
		for (int i = 0; i < temp.size(); i++) {
			if (i == 0) {
				tempPinyin = temp.get(i) + "|";
			} else if (i == temp.size() - 1) {
				tempPinyin = tempPinyin + temp.get(i);
			} else {
				tempPinyin = tempPinyin + temp.get(i) + "|";
			}
		}
		return tempPinyin;
	}

	/**
	 * Concatenates the first alternative of each character, so ['chong|zhong','qing'] gives
	 * 'chongqing'.
	 */
	private String parsePinyin(SearchContact contact) {
		StringBuilder builder = new StringBuilder();
		for (String str : contact.getPinyinForEachName()) {

			int index = str.indexOf("|");
			if (index < 0) {
				builder.append(str);
			} else {
				String f = str.split("\\|")[0];
				builder.append(f);
			}
		}
		return builder.toString();
	}

	/**
	 * Returns the initial of the first reading, plus '|' and the initial of the second reading
	 * when there is one: 'chong|zhong' gives 'c|z' and 'a|e|x' gives 'a|e'. A blank input gives
	 * ''.
	 */
	private String parseFirstLetter(String tempPinyin) {
		String tempFirstLetter = "";

		if (StringUtils.isNotBlank(tempPinyin)) {
			int pos = tempPinyin.indexOf('|');
			if (pos == -1) {
				tempFirstLetter = String.valueOf(tempPinyin.charAt(0));
			} else {
				// At least one character must follow the bar, so a trailing bar as in 'x|' gives
				// ''.
				if (tempPinyin.length() - 2 >= pos) {
					tempFirstLetter = String.valueOf(tempPinyin.charAt(0)) + "|" + String.valueOf(tempPinyin.charAt(pos + 1));
				}
			}

		}
		return tempFirstLetter;
	}

	/**
	 * Runs the same per-character conversion as the list version for a single contact. It adds no
	 * first letters, consults the table only at the first position, and lets exceptions propagate.
	 */
	public SearchContact generateContactPinyin(SearchContact contact) {

		initalizePinyinLibrary();

		char[] nameCharArray = contact.getName().toCharArray();
		contact.getPinyinForEachName().clear();
		int name_cursor = 0;

		for (char nameChar : nameCharArray) {
			name_cursor = name_cursor + 1;

			PimPinyinProto.PinyinContainer requestPinyinContainer = PimPinyinProto.PinyinContainer.newBuilder()
					.addPinyins(PimPinyinProto.Pinyin.newBuilder().setName(String.valueOf(nameChar))).build();

			PimPinyinProto.PinyinContainer pinyinContainer = pimNdkManager.pinyins(requestPinyinContainer);

			if (pinyinContainer.getPinyinsCount() > 0) {

				PimPinyinProto.Pinyin pinyin = pinyinContainer.getPinyins(0);
				if (pinyin.getValueCount() == 1) {
					String tempPinyin = pinyin.getValue(0).getValue();
					if (name_cursor == 1) {
						String special = parseSpecialFamilyName(nameCharArray, tempPinyin, name_cursor - 1);
						if (StringUtils.isNotBlank(special)) {
							tempPinyin = special;
						}
					}
					contact.getPinyinForEachName().add(tempPinyin);

				} else if (pinyin.getValueCount() > 1) {
					String tempPinyin = parseMultyPinyin(pinyin);
					if (name_cursor == 1) {
						String special = parseSpecialFamilyName(nameCharArray, tempPinyin, name_cursor - 1);
						if (StringUtils.isNotBlank(special)) {
							tempPinyin = special;
						}
					}
					contact.getPinyinForEachName().add(tempPinyin);
				} else {

					contact.getPinyinForEachName().add(String.valueOf(nameChar).toLowerCase());
				}
			}
		}

		if (StringUtils.isNotBlank(contact.getFirstName())) {
			char firstChar = contact.getFirstName().charAt(0);
			if (firstChar == '!') {
				contact.setFirstPinyinCharacter("!");

			} else {
				if (contact.getPinyinForEachName().size() > 0) {
					contact.setFirstPinyinCharacter(String.valueOf(contact.getPinyinForEachName().get(0).charAt(0)));
				}

			}

		}

		contact.setFullPinyin(parsePinyin(contact));
		return contact;
	}

	/**
	 * Looks up the whole string as one name. The result is its readings joined by '|' in native
	 * order (not sorted), or the lowercased input when there are no readings. A table entry for
	 * the exact string overrides this, and an empty container gives ''.
	 */
	public String getFirstNamePinYin(String firstname) {

		initalizePinyinLibrary();

		String firstPinyinCharacter = "";

		PimPinyinProto.PinyinContainer requestPinyinContainer = PimPinyinProto.PinyinContainer.newBuilder()
				.addPinyins(PimPinyinProto.Pinyin.newBuilder().setName(firstname)).build();

		PimPinyinProto.PinyinContainer pinyinContainer = pimNdkManager.pinyins(requestPinyinContainer);
		if (pinyinContainer.getPinyinsCount() > 0) {

			PimPinyinProto.Pinyin pinyin = pinyinContainer.getPinyins(0);
			if (pinyin.getValueCount() == 1) {
				firstPinyinCharacter = pinyin.getValue(0).getValue();

			} else if (pinyin.getValueCount() > 1) {
				for (int i = 0; i < pinyin.getValueCount(); i++) {
					if (i == 0) {
						firstPinyinCharacter = pinyin.getValue(i).getValue() + "|";
					} else if (i == pinyin.getValueCount() - 1) {
						firstPinyinCharacter = firstPinyinCharacter + pinyin.getValue(i).getValue();
					} else {
						firstPinyinCharacter = firstPinyinCharacter + pinyin.getValue(i).getValue() + "|";
					}
				}
			} else {
				firstPinyinCharacter = String.valueOf(firstname).toLowerCase();
			}

			if (specialFamilyNameLib.get(firstname) != null) {
				firstPinyinCharacter = specialFamilyNameLib.get(firstname);
			}
		}
		if (firstPinyinCharacter == null)
			firstPinyinCharacter = "";
		return firstPinyinCharacter;
	}

	/**
	 * Looks up the character at pos, then the first two characters, in the table. It returns the
	 * table reading followed by any native readings the table lacks, or '' when nothing matches.
	 * For example, 解 with pinyin 'jie|xie' and table value 'xie|jie' gives 'xie|jie'. Callers pass
	 * pos 0.
	 */
	private String parseSpecialFamilyName(char[] nameArray, String pinyin, int pos) {

		String special = null;
		special = specialFamilyNameLib.get(String.valueOf(nameArray[pos]));

		if (StringUtils.isBlank(special) && nameArray.length >= 2) {
			special = specialFamilyNameLib.get(String.valueOf(nameArray[0]) + String.valueOf(nameArray[1]));
		}
		if (StringUtils.isNotBlank(special)) {

			// Readings already led by the table value need no change.
			if (pinyin.startsWith(special)) {
				return pinyin;
			}
			String[] c = pinyin.split("\\|");
			List<String> specialReadings = Arrays.asList(special.split("\\|"));
			StringBuilder build = new StringBuilder();
			build.append(special);

			for (String _s : c) {
				// Readings already in the table value are skipped; each kept alternative is
				// preceded by a bar.
				if (!specialReadings.contains(_s)) {

					build.append("|");
					build.append(_s);
				}
			}
			return build.toString();

		}

		return "";
	}

	public boolean isInitaledPinyin() {
		return initaledPinyin;
	}

	/**
	 * Work runs only while the flag is false: native init comes first, then the dictionary load,
	 * then the family names, and only then is the flag set.
	 */
	private void initalizePinyinLibrary() {
		if (!initaledPinyin) {
			pimNdkManager.initalize();
			pimNdkManager.loadPinyinLibrary(getPinyinLibraryPath());
			loadFamilyNames();
			initaledPinyin = true;
		}
	}

	/**
	 * On first use, copies the dictionary asset into app-private file storage, and always returns
	 * the path of that file. If the lookup or the copy throws, it returns null.
	 */
	private String getPinyinLibraryPath() {
		try {
			String libName = "multipy_unicode";
			File file = context.getApplicationContext().getFileStreamPath(libName);
			String path = file.getPath();
			if (!file.exists()) {
				IOUtils.copy(context.getAssets().open(libName), context.getApplicationContext().openFileOutput(libName, Context.MODE_PRIVATE));
			}
			return path;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * Resets the static table to the built-in entries. Only when no copy of the names file exists
	 * in app storage does it read the asset, line by line, in the form 'name,reading|...',
	 * overwriting built-ins that have the same key. The loaded flag is set only after that read
	 * finishes.
	 */
	private void loadFamilyNames() {
		if (!initaledChineseFamilyName) {
			specialFamilyNameLib.clear();
			addSpecialFamilyName();
			try {
				String name = "chinese_family_names";
				File chinese_family_names = context.getApplicationContext().getFileStreamPath(name);
				String path = chinese_family_names.getPath();
				if (!chinese_family_names.exists()) {
					InputStream is = context.getAssets().open(name);

					InputStreamReader inputStreamReader = new InputStreamReader(is, "utf-8");
					BufferedReader reader = new BufferedReader(inputStreamReader);

					String line;
					while ((line = reader.readLine()) != null) {
						String items[] = line.split(",");
						// Lines with fewer than two comma-separated fields are skipped; of the
						// second field only the part before the first bar is kept, so 'X,Ab|c'
						// stores 'ab'.
						if (items.length >= 2) {
							String[] item = items[1].split("\\|");
							if (item.length >= 1) {
								specialFamilyNameLib.put(items[0], item[0].toLowerCase());
							}
						}
					}
					initaledChineseFamilyName = true;
				}

			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Built-in family-name readings, each with the family-name reading first. The two-character
	 * keys match only through the first-two-characters lookup in parseSpecialFamilyName.
	 */
	private void addSpecialFamilyName() {
		specialFamilyNameLib.put("阿", "a|e");
		specialFamilyNameLib.put("重", "chong|zhong");
		specialFamilyNameLib.put("齐", "qi|ji");
		specialFamilyNameLib.put("区", "ou|qu");
		specialFamilyNameLib.put("仇", "qiu|chou");
		specialFamilyNameLib.put("助", "zhu|chu");
		specialFamilyNameLib.put("秘", "bi|mi");
		specialFamilyNameLib.put("冼", "xian|xi");
		specialFamilyNameLib.put("解", "xie|jie");
		specialFamilyNameLib.put("折", "she|zhe");
		specialFamilyNameLib.put("单", "shan|dan");
		specialFamilyNameLib.put("朴", "piao|pu");
		specialFamilyNameLib.put("翟", "zhai|di");
		specialFamilyNameLib.put("查", "zha|cha");
		specialFamilyNameLib.put("盖", "ge|gai");
		specialFamilyNameLib.put("万俟", "mo|wan");
		specialFamilyNameLib.put("尉迟", "yu|wei");
	}

}
