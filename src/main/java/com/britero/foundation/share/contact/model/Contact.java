package com.britero.foundation.share.contact.model;

import java.util.ArrayList;
import java.util.List;

/**
 * A contact of the phone book as the sync handles it: ids and version, name, phones, e-mails,
 * addresses, web and IM accounts, work, personal details, note, ring, groups and account.
 */
public class Contact extends SyncItem {

	private static final long serialVersionUID = 1L;

	public enum Gender { UNKNOWN, MALE, FEMALE }

	public enum BloodType { UNKNOWN, A, B, O, AB }

	public enum Constellation {
		UNKNOWN("未知"), CAPRICORN("魔羯座"), AQUARIUS("水瓶座"), PISCES("双鱼座"), ARIES("牡羊座"), TAURUS("金牛座"),
		GEMINI("双子座"), CANCER("巨蟹座"), LEO("狮子座"), VIRGO("处女座"), LIBRA("天秤座"), SCORPIO("天蝎座"),
		SAGITTARIUS("射手座");

		private final String desc;

		Constellation(String desc) {
			this.desc = desc;
		}

		/**
		 * The sign whose Chinese name is given, or null.
		 */
		public static Constellation valueByDesc(String desc) {
			for (Constellation c : values()) {
				if (c.desc.equals(desc)) {
					return c;
				}
			}
			return null;
		}
	}

	private Long contactId;
	private Long rawContactId;
	private int version;
	private Name name;
	private List<Phone> phones = new ArrayList<Phone>();
	private List<Email> emails = new ArrayList<Email>();
	private List<Address> addresses = new ArrayList<Address>();
	private List<Website> websites = new ArrayList<Website>();
	private List<InstantMessage> instantMessages = new ArrayList<InstantMessage>();
	private Employed employed;
	private Gender gender;
	private BloodType bloodType;
	private Constellation constellation;
	private String birthday;
	private String note;
	private Ring ring;
	private boolean favorite;
	private Long[] groupIds;
	private String[] groupNames;
	private int photoId;
	private String accountName;
	private String accountType;

	public Long getContactId() {
		return contactId;
	}

	public void setContactId(Long contactId) {
		this.contactId = contactId;
	}

	public Long getRawContactId() {
		return rawContactId;
	}

	public void setRawContactId(Long rawContactId) {
		this.rawContactId = rawContactId;
	}

	public int getVersion() {
		return version;
	}

	public void setVersion(int version) {
		this.version = version;
	}

	public Name getName() {
		return name;
	}

	public void setName(Name name) {
		this.name = name;
	}

	/**
	 * The name shown, or null without a name.
	 */
	public String getDisplayName() {
		return name == null ? null : name.getDisplayName();
	}

	public List<Phone> getPhones() {
		return phones;
	}

	public void setPhones(List<Phone> phones) {
		this.phones = phones;
	}

	/**
	 * The numbers of the phones, in their order.
	 */
	public String[] getPhoneNumbers() {
		String[] numbers = new String[phones.size()];
		for (int i = 0; i < numbers.length; i++) {
			numbers[i] = phones.get(i).getNumber();
		}
		return numbers;
	}

	public void addPhone(Phone phone) {
		phones.add(phone);
	}

	public List<Email> getEmails() {
		return emails;
	}

	public void addEmail(Email email) {
		emails.add(email);
	}

	public List<Address> getAddresses() {
		return addresses;
	}

	public void addAddress(Address address) {
		addresses.add(address);
	}

	public List<Website> getWebsites() {
		return websites;
	}

	public void addWebsite(Website website) {
		websites.add(website);
	}

	public List<InstantMessage> getInstantMessages() {
		return instantMessages;
	}

	public void addInstantMessage(InstantMessage instantMessage) {
		instantMessages.add(instantMessage);
	}

	public Employed getEmployed() {
		return employed;
	}

	public void setEmployed(Employed employed) {
		this.employed = employed;
	}

	public Gender getGender() {
		return gender;
	}

	public void setGender(Gender gender) {
		this.gender = gender;
	}

	public BloodType getBloodType() {
		return bloodType;
	}

	public void setBloodType(BloodType bloodType) {
		this.bloodType = bloodType;
	}

	public Constellation getConstellation() {
		return constellation;
	}

	public void setConstellation(Constellation constellation) {
		this.constellation = constellation;
	}

	public String getBirthday() {
		return birthday;
	}

	public void setBirthday(String birthday) {
		this.birthday = birthday;
	}

	public String getNote() {
		return note;
	}

	public void setNote(String note) {
		this.note = note;
	}

	/**
	 * Adds a line to the note; fields the contact has no place for are kept there.
	 */
	public void addNote(String line) {
		note = note == null || note.length() == 0 ? line : note + "\n" + line;
	}

	public Ring getRing() {
		return ring;
	}

	public void setRing(Ring ring) {
		this.ring = ring;
	}

	public boolean isFavorite() {
		return favorite;
	}

	public void setFavorite(boolean favorite) {
		this.favorite = favorite;
	}

	public Long[] getGroupIds() {
		return groupIds;
	}

	public void setGroupIds(Long[] groupIds) {
		this.groupIds = groupIds;
	}

	public String[] getGroupNames() {
		return groupNames;
	}

	public void setGroupNames(String[] groupNames) {
		this.groupNames = groupNames;
	}

	public int getPhotoId() {
		return photoId;
	}

	public void setPhotoId(int photoId) {
		this.photoId = photoId;
	}

	public String getAccountName() {
		return accountName;
	}

	public void setAccountName(String accountName) {
		this.accountName = accountName;
	}

	public String getAccountType() {
		return accountType;
	}

	public void setAccountType(String accountType) {
		this.accountType = accountType;
	}
}
