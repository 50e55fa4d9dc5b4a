package com.evlevio.pim.model;

import com.evlevio.pim.core.utils.StringUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

/**
 * 联系人的电话号码, grouped by Region in Region order. Each PhoneDefinition slot (region and type)
 * holds one number; a number whose Android type maps to no slot, or whose slot is taken, waits in
 * overFlowPhones until addPhoneFromDefinition places it in a free slot or hands it back for the
 * note. phoneNotes are numbers that only go to the note.
 */
public class Phones implements Serializable {

	private static final long serialVersionUID = -2713307315863040531L;

	private Map<Region, Set<Phone>> phones = new TreeMap<Region, Set<Phone>>(new RegionComparator());

	/** Orders regions by declaration order; serializable, so the map serializes with Phones. */
	private static class RegionComparator implements Comparator<Region>, Serializable {
		private static final long serialVersionUID = 1L;

		@Override
		public int compare(Region o1, Region o2) {
			return o1.ordinal() - o2.ordinal();
		}
	}

	public List<AndroidPhoneDefinition> overFlowPhones = new ArrayList<AndroidPhoneDefinition>();

	public List<String> phoneNotes = new ArrayList<String>();

	/** An empty number is ignored. */
	public void addPhone(Region region, PhoneType phoneType, String number) {
		if (region == null || StringUtils.isEmpty(number)) {
			return;
		}
		Set<Phone> set = phones.get(region);
		if (set == null) {
			set = new LinkedHashSet<Phone>();
			phones.put(region, set);
		}
		set.add(new Phone(phoneType, number));
	}

	/**
	 * A phone read from Android: it takes its slot when the type maps to one that is still free,
	 * else it waits in overFlowPhones.
	 */
	public void addPhone(Region region, PhoneType phoneType, AndroidPhoneDefinition definition, String number) {
		if (StringUtils.isEmpty(number)) {
			return;
		}
		if (region != null && phoneType != null && find(region, phoneType) == null) {
			addPhone(region, phoneType, number);
		} else if (definition != null) {
			definition.setNumber(number);
			overFlowPhones.add(definition);
		}
	}

	/**
	 * Puts the waiting phones, in definition order, into the free local slots and returns the
	 * numbers left over together with the notes (null when there are none).
	 */
	public List<String> addPhoneFromDefinition(List<AndroidPhoneDefinition> overFlow, List<String> notes) {
		List<String> rest = new ArrayList<String>();
		if (overFlow != null) {
			Collections.sort(overFlow);
			for (AndroidPhoneDefinition definition : overFlow) {
				PhoneDefinition slot = null;
				for (PhoneDefinition phoneDefinition : PhoneDefinition.getLocalDefinition()) {
					if (find(phoneDefinition.getRegion(), phoneDefinition.getPhoneType()) == null) {
						slot = phoneDefinition;
						break;
					}
				}
				if (slot == null) {
					rest.add(definition.getNumber());
				} else {
					addPhone(slot.getRegion(), slot.getPhoneType(), definition.getNumber());
				}
			}
			overFlow.clear();
		}
		if (notes != null) {
			rest.addAll(notes);
			notes.clear();
		}
		return rest.isEmpty() ? null : rest;
	}

	public void clear() {
		phones.clear();
		overFlowPhones.clear();
		phoneNotes.clear();
	}

	public boolean isEmpty() {
		return phones.isEmpty();
	}

	public Map<Region, Set<Phone>> getPhones() {
		return phones;
	}

	/** 首选号码: the personal mobile, else the first number in Region order. */
	public Phone getPreferred() {
		Phone preferred = find(Region.PERSONAL, PhoneType.CELL);
		if (preferred == null) {
			for (Set<Phone> set : phones.values()) {
				if (!set.isEmpty()) {
					return set.iterator().next();
				}
			}
		}
		return preferred;
	}

	public String findEPhone() {
		return findNumber(PhoneType.EPHONE);
	}

	public String findXPhone() {
		return findNumber(PhoneType.XPHONE);
	}

	public String findVPNPhone() {
		return findNumber(PhoneType.VPN);
	}

	private String findNumber(PhoneType phoneType) {
		Phone phone = find(Region.PERSONAL, phoneType);
		return phone == null ? null : phone.getNumber();
	}

	private Phone find(Region region, PhoneType phoneType) {
		Set<Phone> set = phones.get(region);
		if (set != null) {
			for (Phone phone : set) {
				if (phone.getType() == phoneType) {
					return phone;
				}
			}
		}
		return null;
	}

	@Override
	public boolean equals(Object o) {
		return o instanceof Phones && phones.equals(((Phones) o).phones);
	}

	@Override
	public int hashCode() {
		return phones.hashCode();
	}
}
