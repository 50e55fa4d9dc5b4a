/*
 * A fixed catalogue of three email slots, each with an index, a display label and an EmailType,
 * kept in a static TreeSet ordered by index. findByLabel and findByType scan that set,
 * getDefinition returns a new TreeSet holding the same entries, and getDefinitionItems returns the
 * labels in index order.
 */
package com.evlevio.pim.model;

import java.util.Comparator;
import java.util.Set;
import java.util.TreeSet;

public class EmailDefinition {

	private static final Set<EmailDefinition> EMAIL_DEFINITIONS;
	private static final Comparator<EmailDefinition> EMAIL_DEFINITION_COMPARATOR = new Comparator<EmailDefinition>() {

		@Override
		public int compare(EmailDefinition o1, EmailDefinition o2) {
			// Subtraction is safe for indices 0 to 2; two definitions with equal indices would
			// collapse into one entry in the TreeSet.
			return o1.getIndex() - o2.getIndex();
		}
	};

	private String label;
	/**
	 * Holds the EmailType returned by getEmailType.
	 */
	private EmailType phoneType;
	private int index;

	static {
		EMAIL_DEFINITIONS = new TreeSet<EmailDefinition>(EMAIL_DEFINITION_COMPARATOR);
		EMAIL_DEFINITIONS.add(new EmailDefinition(0, "常用邮箱", EmailType.Email1));
		EMAIL_DEFINITIONS.add(new EmailDefinition(1, "商务邮箱", EmailType.Email2));
		EMAIL_DEFINITIONS.add(new EmailDefinition(2, "公司邮箱", EmailType.EmailWork));
	}

	public EmailDefinition(int index, String label, EmailType phoneType) {
		this.index = index;
		this.label = label;
		this.phoneType = phoneType;
	}

	public int getIndex() {
		return index;
	}

	public String getLabel() {
		return label;
	}

	public EmailType getEmailType() {
		return phoneType;
	}

	public static EmailDefinition findByLabel(String label) {
		EmailDefinition result = null;
		for (EmailDefinition pd : EMAIL_DEFINITIONS) {
			// The label must not be null, since equals is called on it; no match returns null.
			if (label.equals(pd.getLabel())) {
				result = pd;
			}
		}
		return result;
	}

	public static EmailDefinition findByType(EmailType type) {
		EmailDefinition result = null;
		for (EmailDefinition pd : EMAIL_DEFINITIONS) {
			// A null type never matches, so findByType(null) returns null.
			if (type != null && type.equals(pd.getEmailType())) {
				result = pd;
			}
		}
		return result;
	}

	public static Set<EmailDefinition> getDefinition() {
		Set<EmailDefinition> DefinitionT = new TreeSet<EmailDefinition>(EMAIL_DEFINITION_COMPARATOR);
		for (EmailDefinition pdef : EMAIL_DEFINITIONS) {
			DefinitionT.add(pdef);
		}
		return DefinitionT;
	}

	public static String[] getDefinitionItems() {
		String[] items = new String[EMAIL_DEFINITIONS.size()];
		int i = 0;
		for (EmailDefinition pdef : EMAIL_DEFINITIONS) {
			items[i++] = pdef.getLabel();
		}
		return items;
	}
}
