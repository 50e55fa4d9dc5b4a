/*
 * A fixed catalog of nine phone number kinds, each pairing an index, a display label, a Region and
 * a PhoneType, kept in a TreeSet ordered by index. The static methods walk that set in index
 * order. They look entries up by label or by region and type, find the entry after a given region
 * and type, return fresh filtered copies, and build a label array without the VPN label.
 */
package com.evlevio.pim.model;

import java.util.Comparator;
import java.util.Iterator;
import java.util.Set;
import java.util.TreeSet;

public class PhoneDefinition {
	public static final String LABEL_PERSONAL_CELL = "常用手机";
	public static final String LABEL_WORK_CELL = "商务手机";
	public static final String LABEL_PERSONAL_VOICE = "常用固话";
	public static final String LABEL_WORK_VOICE = "商务固话";
	public static final String LABEL_HOME_VOICE = "家庭固话";
	public static final String LABEL_PERSONAL_FAX = "常用传真";
	public static final String LABEL_HOME_FAX = "家庭传真";
	public static final String LABEL_VPN_VOICE = "好友圈电话";
	public static final String LABEL_PERSONAL_EPHONE = "E家电话";
	public static final String LABEL_OTHER = "其他";

	/**
	 * Subtracting indices cannot overflow in the 0 to 8 range used here. The TreeSet treats two
	 * definitions with equal index as duplicates and keeps only the first.
	 */
	private static final Comparator<PhoneDefinition> PHONE_DEFINITION_COMPARATOR = new Comparator<PhoneDefinition>() {

		@Override
		public int compare(PhoneDefinition left, PhoneDefinition right) {
			return left.getIndex() - right.getIndex();
		}
	};

	private static final Set<PhoneDefinition> PHONE_DEFINITIONS = new TreeSet<PhoneDefinition>(
			PHONE_DEFINITION_COMPARATOR);

	// 初始化PhoneDefinition[9]，下标从0到8
	static {
		// The index argument sets iteration order, and each index must be distinct or the later
		// add is dropped.
		PHONE_DEFINITIONS.add(new PhoneDefinition(0, LABEL_PERSONAL_CELL, Region.PERSONAL, PhoneType.CELL));
		PHONE_DEFINITIONS.add(new PhoneDefinition(1, LABEL_WORK_CELL, Region.WORK, PhoneType.CELL));
		PHONE_DEFINITIONS.add(new PhoneDefinition(2, LABEL_PERSONAL_VOICE, Region.PERSONAL, PhoneType.VOICE));
		PHONE_DEFINITIONS.add(new PhoneDefinition(3, LABEL_WORK_VOICE, Region.WORK, PhoneType.VOICE));
		PHONE_DEFINITIONS.add(new PhoneDefinition(4, LABEL_HOME_VOICE, Region.HOME, PhoneType.VOICE));
		PHONE_DEFINITIONS.add(new PhoneDefinition(5, LABEL_PERSONAL_FAX, Region.WORK, PhoneType.FAX));
		PHONE_DEFINITIONS.add(new PhoneDefinition(6, LABEL_HOME_FAX, Region.HOME, PhoneType.FAX));
		PHONE_DEFINITIONS.add(new PhoneDefinition(7, LABEL_VPN_VOICE, Region.PERSONAL, PhoneType.VPN));
		PHONE_DEFINITIONS.add(new PhoneDefinition(8, LABEL_PERSONAL_EPHONE, Region.PERSONAL, PhoneType.EPHONE));
	}

	private int index;
	private String label;
	private Region region;
	private PhoneType phoneType;

	public PhoneDefinition(int index, String label, Region region, PhoneType phoneType) {
		this.index = index;
		this.label = label;
		this.region = region;
		this.phoneType = phoneType;
	}

	public int getIndex() {
		return index;
	}

	public String getLabel() {
		return label;
	}

	public Region getRegion() {
		return region;
	}

	public PhoneType getPhoneType() {
		return phoneType;
	}

	/**
	 * Returns the entry whose label equals the argument, or null if none. Labels are distinct, so
	 * at most one matches. A null label throws NullPointerException.
	 */
	public static PhoneDefinition findByLabel(String label) {
		PhoneDefinition result = null;

		// 根据label文本查找PhoneDefinition，如果找到了则赋值给result，在方法结束时返回
		for (PhoneDefinition phoneDefinition : PHONE_DEFINITIONS) {
			if (label.equals(phoneDefinition.getLabel())) {
				result = phoneDefinition;
			}
		}
		return result;
	}

	/**
	 * 获取本地PhoneDefinition，不含好友圈电话和E家电话
	 */
	public static Set<PhoneDefinition> getLocalDefinition() {
		// Returns a new set of seven entries that leaves out LABEL_VPN_VOICE and
		// LABEL_PERSONAL_EPHONE; changing it does not alter the catalog.
		Set<PhoneDefinition> phoneDefinitions = new TreeSet<PhoneDefinition>(PHONE_DEFINITION_COMPARATOR);
		Iterator<PhoneDefinition> iter = PHONE_DEFINITIONS.iterator();
		while (iter.hasNext()) {
			PhoneDefinition phoneDefinition = iter.next();
			if (!LABEL_VPN_VOICE.equals(phoneDefinition.getLabel())
					&& !PhoneDefinition.LABEL_PERSONAL_EPHONE.equals(phoneDefinition.getLabel()))
				phoneDefinitions.add(phoneDefinition);
		}
		return phoneDefinitions;
	}

	/**
	 * 获取全部PhoneDefinition，联系人编辑页面的电话号码类型列表
	 */
	public static Set<PhoneDefinition> getDefinition() {
		// Returns a new set holding all nine entries, so callers may add or remove without
		// touching the catalog.
		Set<PhoneDefinition> phoneDefinitions = new TreeSet<PhoneDefinition>(PHONE_DEFINITION_COMPARATOR);
		Iterator<PhoneDefinition> iter = PHONE_DEFINITIONS.iterator();
		while (iter.hasNext()) {
			PhoneDefinition phoneDefinition = iter.next();
			phoneDefinitions.add(phoneDefinition);
		}
		return phoneDefinitions;
	}

	/**
	 * 获取与region和phoneType匹配的PhoneDefinition之后的一个，匹配项为最后一个或无匹配时返回null
	 */
	public static PhoneDefinition getNextPhoneDefinition(Region region, PhoneType phoneType) {

		// index counts the entries visited; once a match sets isNext, the next iteration returns
		// that entry. Example: PERSONAL with CELL matches at index 1 and returns the WORK CELL
		// entry. PERSONAL with EPHONE matches at index 9, which equals size, so the result is
		// null.
		int index = 0;
		int size = PHONE_DEFINITIONS.size();
		boolean isNext = false;
		Iterator<PhoneDefinition> iter = PHONE_DEFINITIONS.iterator();
		while (iter.hasNext()) {
			PhoneDefinition current = iter.next();
			index++;
			if (isNext) {
				return current;
			}
			if (region.equals(current.region) && phoneType.equals(current.phoneType)) {
				// Leaving the loop would also give null here; the check just returns at once.
				if (index >= size) {
					return null;
				}
				isNext = true;
			}
		}

		return null;
	}

	public static String[] getDefinitionItems() {
		// Length 8 fits because exactly one of the nine entries carries LABEL_VPN_VOICE;
		// LABEL_PERSONAL_EPHONE stays in the array.
		String[] items = new String[PHONE_DEFINITIONS.size() - 1];
		Iterator<PhoneDefinition> iter = PHONE_DEFINITIONS.iterator();
		int i = 0;
		while (iter.hasNext()) {
			PhoneDefinition current = iter.next();
			if (!current.getLabel().equals(LABEL_VPN_VOICE))
				items[i++] = current.getLabel();
		}
		return items;
	}

	/**
	 * Region and type pairs are distinct across the catalog, so this returns one entry or null.
	 * For example, WORK with FAX gives index 5.
	 */
	public static PhoneDefinition findByRegionType(Region region, PhoneType phonetype) {
		PhoneDefinition result = null;

		// 根据类型查找PhoneDefinition，如果找到了则赋值给result，在方法结束时返回
		for (PhoneDefinition phoneDefinition : PHONE_DEFINITIONS) {
			if (region.equals(phoneDefinition.getRegion()) && phonetype.equals(phoneDefinition.getPhoneType())) {
				result = phoneDefinition;
			}
		}
		return result;
	}
	
}
