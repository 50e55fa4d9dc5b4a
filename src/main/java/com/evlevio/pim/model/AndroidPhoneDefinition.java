/*
 * Lists seven phone types with Chinese labels and ranks 0 to 6 in a set ordered by rank.
 * getDefinition hands out a new set each call, and findByAndroidPhoneType looks up an entry by its
 * platform phone type. Both return the shared table instances, so calling setNumber or
 * setAndroidPhoneType on them changes the table for every later caller.
 */
package com.evlevio.pim.model;

import android.provider.ContactsContract;

import java.io.Serializable;
import java.util.Comparator;
import java.util.Set;
import java.util.TreeSet;

/**
 * Description: Android Phone类
 */
public class AndroidPhoneDefinition implements
		Comparable<AndroidPhoneDefinition>, Serializable {

	private static final long serialVersionUID = -6394636795760583780L;

	/**
	 * Matches the rank that the two-argument constructor assigns.
	 */
	public static final int DEFAULT_INDEX = 100;
	public static final String LABEL_TYPE_HOME = "住宅";
	public static final String LABEL_TYPE_MOBILE = "手机";
	public static final String LABEL_TYPE_WORK = "单位";
	public static final String LABEL_TYPE_FAX_WORK = "工作传真";
	public static final String LABEL_TYPE_FAX_HOME = "住宅传真";
	public static final String LABEL_TYPE_OTHER = "其它电话";
	public static final String LABEL_TYPE_WORK_MOBILE = "工作手机";
	private static final Comparator<AndroidPhoneDefinition> PHONE_DEFINITION_COMPARATOR = new Comparator<AndroidPhoneDefinition>() {
		@Override
		public int compare(AndroidPhoneDefinition lhs, AndroidPhoneDefinition rhs) {
			// Ranks are small non-negative numbers, so the subtraction cannot overflow.
			return lhs.getIndex() - rhs.getIndex();
		}
	};
	/**
	 * The set compares by rank only, so a second entry with an equal rank would be dropped; ranks
	 * 0 to 6 are distinct, so all seven are kept.
	 */
	private static final Set<AndroidPhoneDefinition> PHONE_DEFINITIONS = new TreeSet<AndroidPhoneDefinition>(
			PHONE_DEFINITION_COMPARATOR);
	static {
		PHONE_DEFINITIONS.add(new AndroidPhoneDefinition(0, LABEL_TYPE_HOME,
				ContactsContract.CommonDataKinds.Phone.TYPE_HOME));
		PHONE_DEFINITIONS.add(new AndroidPhoneDefinition(1, LABEL_TYPE_MOBILE,
				ContactsContract.CommonDataKinds.Phone.TYPE_MOBILE));
		PHONE_DEFINITIONS.add(new AndroidPhoneDefinition(2, LABEL_TYPE_WORK,
				ContactsContract.CommonDataKinds.Phone.TYPE_WORK));
		PHONE_DEFINITIONS.add(new AndroidPhoneDefinition(3,
				LABEL_TYPE_FAX_WORK,
				ContactsContract.CommonDataKinds.Phone.TYPE_FAX_WORK));
		PHONE_DEFINITIONS.add(new AndroidPhoneDefinition(4,
				LABEL_TYPE_FAX_HOME,
				ContactsContract.CommonDataKinds.Phone.TYPE_FAX_HOME));
		PHONE_DEFINITIONS.add(new AndroidPhoneDefinition(5,
				LABEL_TYPE_OTHER,
				ContactsContract.CommonDataKinds.Phone.TYPE_OTHER));
		PHONE_DEFINITIONS.add(new AndroidPhoneDefinition(6,
				LABEL_TYPE_WORK_MOBILE,
				ContactsContract.CommonDataKinds.Phone.TYPE_WORK_MOBILE));
	}

	@Override
	public int compareTo(AndroidPhoneDefinition o) {
		return this.getIndex() - o.getIndex();
	}

	private int index;
	private String label;
	private int androidPhoneType;
	private String number;

	public AndroidPhoneDefinition(int index, String label, int androidPhoneType) {
		super();
		this.index = index;
		this.label = label;
		this.androidPhoneType = androidPhoneType;
	}

	/**
	 * Rank 100 sorts after every table entry, and two such definitions count as duplicates in a
	 * set ordered by rank.
	 */
	public AndroidPhoneDefinition(String label, int androidPhoneType) {
		super();
		this.index = 100;
		this.label = label;
		this.androidPhoneType = androidPhoneType;
	}

	public int getIndex() {
		return index;
	}

	public String getLabel() {
		return label;
	}

	public String getNumber() {
		return number;
	}

	public void setNumber(String number) {
		this.number = number;
	}

	public int getAndroidPhoneType() {
		return androidPhoneType;
	}

	public void setAndroidPhoneType(int androidPhoneType) {
		this.androidPhoneType = androidPhoneType;
	}

	public static Set<AndroidPhoneDefinition> getDefinition() {
		// A new set, so adding or removing entries leaves the table alone, though its elements are
		// still the shared instances.
		Set<AndroidPhoneDefinition> definitions = new TreeSet<AndroidPhoneDefinition>(
				PHONE_DEFINITION_COMPARATOR);
		for (AndroidPhoneDefinition pd : PHONE_DEFINITIONS) {
			definitions.add(pd);
		}
		return definitions;
	}

	public static AndroidPhoneDefinition findByAndroidPhoneType(
			int andorindPhoneType) {
		// Returns null when no table entry has the given type.
		AndroidPhoneDefinition androidPhoneDefinition = null;
		for (AndroidPhoneDefinition pd : PHONE_DEFINITIONS) {
			// There is no break, so a later match would win; each type appears once in the table.
			if (andorindPhoneType == pd.androidPhoneType) {
				androidPhoneDefinition = pd;
			}
		}
		return androidPhoneDefinition;
	}

}
