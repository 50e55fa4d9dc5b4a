/*
 * Pairs email types with display labels and sort ranks in a static table; a second constructor
 * wraps an actual email value with the default rank 100.
 */
package com.evlevio.pim.model;

import android.provider.ContactsContract;

import java.util.LinkedHashSet;
import java.util.Set;

public class AndroidEmailDefinition implements Comparable<AndroidEmailDefinition> {

	private static final Set<AndroidEmailDefinition> EMAIL_DEFINITIONS = new LinkedHashSet<AndroidEmailDefinition>();
	private int index;
	private int emailType;
	private String label;
	private String emailValue;

	static {
		EMAIL_DEFINITIONS.add(new AndroidEmailDefinition(0,
				"手机",
				ContactsContract.CommonDataKinds.Email.TYPE_MOBILE));
		EMAIL_DEFINITIONS.add(new AndroidEmailDefinition(1,
				"住宅",
				ContactsContract.CommonDataKinds.Email.TYPE_HOME));
		EMAIL_DEFINITIONS.add(new AndroidEmailDefinition(2,
				"公司",
				ContactsContract.CommonDataKinds.Email.TYPE_WORK));
		// WORK and OTHER share rank 2, so compareTo treats them as equal.
		EMAIL_DEFINITIONS.add(new AndroidEmailDefinition(2,
				"其它",
				ContactsContract.CommonDataKinds.Email.TYPE_OTHER));
	}

	@Override
	public int compareTo(AndroidEmailDefinition o) {
		return this.getIndex() - o.getIndex();
	}

	/**
	 * The third argument is stored as the email type.
	 */
	public AndroidEmailDefinition(int index, String label, int phoneType) {
		super();
		this.index = index;
		this.label = label;
		this.emailType = phoneType;
	}

	/**
	 * Rank 100 places value-carrying definitions after every table entry.
	 */
	public AndroidEmailDefinition(int emailType, String emailValue) {
		super();
		this.index = 100;
		this.emailType = emailType;
		this.emailValue = emailValue;
	}

	public int getIndex() {
		return index;
	}

	public String getLabel() {
		return label;
	}

	public int getEmailType() {
		return emailType;
	}

	public String getEmailValue() {
		return emailValue;
	}
}
