/*
 * Holds one address-book contact as a mutable, serializable bean with names, work details, three
 * email slots, phones, addresses, group ids and a transient lookup Uri. Emails arrive through
 * setEmailPer, which fills the email, workEmail or emailOther slot for types 1, 2 or 3 when that
 * slot is empty and otherwise queues an AndroidEmailDefinition. addEmailFromDefinition later
 * drains that queue into whatever slots are still empty. The display name is derived from family,
 * middle and given names on the first read when none is set. formatRange limits each text field by
 * its ContactField length, and equality combines the display name with the phones.
 */
package com.evlevio.pim.model;

import android.net.Uri;

import com.evlevio.pim.core.utils.ArrayUtils;
import com.evlevio.pim.core.utils.StringUtils;

import java.io.Serializable;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class Contact implements IMetaData, Serializable {

	/**
	 * Each constant carries a description label; create maps from enum names and
	 * createByDescription maps from those labels, both returning null instead of failing.
	 */
	public static enum Gender {
		MALE("男"), FEMALE("女");

		private String description;

		private Gender(String description) {
			this.description = description;
		}

		public String getDescription() {
			return description;
		}

		public static Gender create(String gender) {
			// Only the exact names MALE or FEMALE reach valueOf, which would throw
			// IllegalArgumentException for any other string, so input such as lowercase "male"
			// yields null instead.
			if (StringUtils.equals(Gender.MALE.name(), gender) || StringUtils.equals(Gender.FEMALE.name(), gender)) {
				return Gender.valueOf(gender);
			} else {
				return null;
			}
		}

		/**
		 * Matches the stored description labels exactly; any other value gives null.
		 */
		public static Gender createByDescription(String desc) {
			if (StringUtils.equals(Gender.MALE.getDescription(), desc)) {
				return Gender.MALE;
			} else if (StringUtils.equals(Gender.FEMALE.getDescription(), desc)) {
				return Gender.FEMALE;
			}
			return null;
		}

	}

	private static final long serialVersionUID = -4952437797374822141L;

	private String pyFirst;
	private String pyFull;
	private String pyBrief;

	private String serverId;
	private String familyName;
	private String givenName;
	private String middleName;
	private String nickName;
	private String note;

	private String title;
	private String organization;
	private String department;
	private Addresses addresses = new Addresses();

	private String bloodType;
	private String email;
	private String emailOther;
	private String workEmail;
	/**
	 * Queue of emails that found no free slot in setEmailPer; setEmailDefinition appends to it and
	 * addEmailFromDefinition reads it without clearing it.
	 */
	private List<AndroidEmailDefinition> emailDefinitions = new ArrayList<AndroidEmailDefinition>();

	private String url;
	private String workUrl;
	private String pyInit;

	private String preferEmail;
	private String displayName;
	private String lookupKey;
	private long id;

	private boolean favorite;

	private Phones phones = new Phones();

	private String birthday;
	private String msn;
	private String QQ;

	private String constellation;
	private String elive;
	private Gender gender;

	private long contactId;

	private int version;
	private long photoId;

	/**
	 * Transient, so it is not serialized and reads back as null after deserialization.
	 */
	private transient Uri lookupUri;

	/**
	 * Null until setGroups or addGroup assigns it; removeAllGroups resets it to an empty array
	 * rather than null.
	 */
	private Long[] groups;

	private String[] groupNames;

	public String getServerId() {
		return serverId;
	}

	public void setServerId(String serverId) {
		this.serverId = serverId;
	}

	public String getDepartment() {
		return department;
	}

	public String[] getGroupNames() {
		return groupNames;
	}

	public void setGroupNames(String[] groupNames) {
		this.groupNames = groupNames;
	}

	public void setDepartment(String department) {
		this.department = department;
	}

	public long getContactId() {
		return contactId;
	}

	public void setContactId(long contactId) {
		this.contactId = contactId;
	}

	public String getMiddleName() {
		return middleName;
	}

	public void setMiddleName(String middleName) {
		this.middleName = middleName;
	}

	public int getVersion() {
		return version;
	}

	public void setVersion(int version) {
		this.version = version;
	}

	/**
	 * Unlike most getters, the family and given names pass through StringUtils.trimToEmpty, and
	 * getOriginalName builds the display name from these results.
	 */
	public String getFamilyName() {
		return StringUtils.trimToEmpty(familyName);
	}

	public void setFamilyName(String familyName) {
		this.familyName = familyName;
	}

	public String getGivenName() {
		return StringUtils.trimToEmpty(givenName);
	}

	public void setGivenName(String givenName) {
		this.givenName = givenName;
	}

	public String getNickName() {
		return nickName;
	}

	public void setNickName(String nickName) {
		this.nickName = nickName;
	}

	public String getPyInit() {
		return pyInit;
	}

	public void setPyInit(String pyInit) {
		this.pyInit = pyInit;
	}

	public Uri getLookupUri() {
		return lookupUri;
	}

	public void setLookupUri(Uri lookupUri) {
		this.lookupUri = lookupUri;
	}

	public long getPhotoId() {
		return photoId;
	}

	public void setPhotoId(long photoId) {
		this.photoId = photoId;
	}

	public String getBirthday() {
		return birthday;
	}

	public void setBirthday(String birthday) {
		this.birthday = birthday;
	}

	public String getEmail() {
		return email;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public String getEmailOther() {
		return emailOther;
	}

	public void setEmailOther(String emailOther) {
		this.emailOther = emailOther;
	}

	/**
	 * Sets all three slots to empty strings rather than null; the queued emailDefinitions list is
	 * left as it is.
	 */
	public void setEmailEmpty() {
		setEmail("");
		setEmailOther("");
		setWorkEmail("");
	}

	/**
	 * Each call adds one entry to the queue, and this class never removes entries;
	 * getEmailDefinition returns this same list.
	 */
	public void setEmailDefinition(AndroidEmailDefinition emailDefinition) {
		emailDefinitions.add(emailDefinition);
	}

	public List<AndroidEmailDefinition> getEmailDefinition() {
		return emailDefinitions;
	}

	/**
	 * Returns null when the queue is empty, otherwise a list, possibly empty, of queued values
	 * that found no free slot. The queue is sorted in place by AndroidEmailDefinition's natural
	 * order, and each value goes to the first empty slot in the order email, emailOther,
	 * workEmail. Example: with email set and a, b, c queued, a lands in emailOther, b in workEmail
	 * and c is returned.
	 */
	public List<String> addEmailFromDefinition() {
		List<String> listEmails = null;
		if (emailDefinitions.size() == 0) {

		} else {
			listEmails = new ArrayList<String>();
			Collections.sort(emailDefinitions);
			for (AndroidEmailDefinition ed : emailDefinitions) {
				boolean hasInsert = populateLocalEmails(ed.getEmailValue());
				if (!hasInsert) {
					listEmails.add(ed.getEmailValue());
				}
			}
		}
		return listEmails;
	}

	/**
	 * Type 1 targets email, 2 targets workEmail and 3 targets emailOther. If that slot is not
	 * empty per StringUtils.isEmpty, or the type is any other number, the value is queued for
	 * addEmailFromDefinition. Example: setEmailPer(1, "x") while email is "y" keeps "y" and queues
	 * (1, "x").
	 */
	public void setEmailPer(int type, String val) {
		boolean hasInsert = populateAndroidEmails(type, val);
		if (!hasInsert)
			setEmailDefinition(new AndroidEmailDefinition(type, val));
	}

	private boolean populateAndroidEmails(int type, String emailValue) {
		boolean rs = false;
		if (StringUtils.isEmpty(this.email) && type == 1) {
			this.setEmail(emailValue);
			rs = true;
		} else if (StringUtils.isEmpty(this.workEmail) && type == 2) {
			this.setWorkEmail(emailValue);
			rs = true;
		} else if (StringUtils.isEmpty(this.emailOther) && type == 3) {
			this.setEmailOther(emailValue);
			rs = true;
		}
		return rs;
	}

	private boolean populateLocalEmails(String emailValue) {
		boolean rs = false;
		if (StringUtils.isEmpty(this.email)) {
			this.setEmail(emailValue);
			rs = true;
		} else if (StringUtils.isEmpty(this.emailOther)) {
			this.setEmailOther(emailValue);
			rs = true;
		} else if (StringUtils.isEmpty(this.workEmail)) {
			this.setWorkEmail(emailValue);
			rs = true;
		}
		return rs;
	}

	public String getPreferEmail() {
		// Picks the first non-blank of email, workEmail and emailOther, in an order that differs
		// from populateLocalEmails. It falls back to the stored preferEmail only when all three
		// are blank, so setPreferEmail has no visible effect while any slot has a value.
		return StringUtils.isNotBlank(email) ? email : StringUtils.isNotBlank(workEmail) ? workEmail : StringUtils.isNotBlank(emailOther) ? emailOther
				: preferEmail;
	}

	public void setPreferEmail(String preferEmail) {
		this.preferEmail = preferEmail;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getOrganization() {
		return organization;
	}

	public void setOrganization(String organization) {
		this.organization = organization;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public String getNote() {
		// Never returns null; a null note reads as an empty string.
		return note == null ? "" : note;
	}

	public void setNote(String note) {
		this.note = note;
	}

	public void setNote(String note, boolean isAdd) {
		if (isAdd) {
			// Append mode joins with a comma, so an existing "a" plus "b" becomes "a,b"; an empty
			// current note is simply replaced.
			this.note = StringUtils.isEmpty(this.note) ? note : this.note + "," + note;
		} else {
			this.note = note;
		}
	}

	public String getMsn() {
		return msn;
	}

	public void setMsn(String msn) {
		this.msn = msn;
	}

	public String getQQ() {
		return QQ;
	}

	public void setQQ(String qq) {
		this.QQ = qq;
	}

	public String getElive() {
		return elive;
	}

	public void setElive(String elive) {
		this.elive = elive;
	}

	public String getBloodType() {
		return bloodType;
	}

	public void setBloodType(String bloodType) {
		this.bloodType = bloodType;
	}

	public boolean isFavorite() {
		return favorite;
	}

	public void setFavorite(boolean favorite) {
		this.favorite = favorite;
	}

	public Long[] getGroups() {
		return groups;
	}

	public void setGroups(Long[] groups) {
		this.groups = groups;
	}

	public Phones getPhones() {
		return phones;
	}

	public void setPhones(Phones phones) {
		this.phones = phones;
	}

	public Addresses getAddresses() {
		return addresses;
	}

	public void setAddresses(Addresses addresses) {
		this.addresses = addresses;
	}

	public String getDisplayName() {
		// Caches the derived name into displayName when it is blank, so later changes to the name
		// parts do not show until displayName is blank again or is set.
		if (StringUtils.isBlank(displayName))
			displayName = getOriginalName();
		return displayName;
	}

	/**
	 * Concatenates family, middle and given names with no separator, treating null parts as empty:
	 * "Zhang", null and "San" give "ZhangSan".
	 */
	private String getOriginalName() {
		String familyName = getFamilyName();
		String middleName = getMiddleName();
		String givenName = getGivenName();
		StringBuilder b = new StringBuilder();
		b.append(familyName == null ? "" : familyName);
		b.append(middleName == null ? "" : middleName);
		b.append(givenName == null ? "" : givenName);
		return b.toString();
	}

	/**
	 * Starts as true; when all three email slots are empty, a preferred phone is required. When
	 * the concatenated name is non-empty, that result is overridden by checkOtherFieldsNotNull.
	 * Example: a named contact whose only data is one phone passes, while an unnamed contact with
	 * no email and no preferred phone fails.
	 */
	public boolean canDisplay() {
		boolean canDisplay = true;
		if (StringUtils.isEmpty(this.getEmail()) && StringUtils.isEmpty(this.getWorkEmail()) && StringUtils.isEmpty(this.getEmailOther())) {
			canDisplay = this.getPhones() != null && this.getPhones().getPreferred() != null;
		}
		if (!StringUtils.isEmpty(this.getOriginalName())) {
			canDisplay = checkOtherFieldsNotNull();
		}
		return canDisplay;
	}

	public boolean checkOtherFieldsNotNull() {
		// True when at least one listed field has content; the name parts, groups, ids, version
		// and photo are not considered.
		return !(StringUtils.isEmpty(this.email) && StringUtils.isEmpty(this.emailOther) && StringUtils.isEmpty(this.QQ) && StringUtils.isEmpty(this.msn)
				&& (this.phones == null || this.phones.getPhones().isEmpty()) && (this.addresses.getAddesses() == null || this.addresses.getAddesses().size() <= 0)
				&& this.gender == null && StringUtils.isEmpty(this.birthday) && StringUtils.isEmpty(this.bloodType) && StringUtils.isEmpty(this.constellation)
				&& StringUtils.isEmpty(this.department) && StringUtils.isEmpty(this.elive) && StringUtils.isEmpty(this.nickName)
				&& StringUtils.isEmpty(this.note) && StringUtils.isEmpty(this.organization) && StringUtils.isEmpty(this.title) && StringUtils.isEmpty(this.url)
				&& StringUtils.isEmpty(this.workEmail) && StringUtils.isEmpty(this.workUrl));
	}

	public void setDisplayName(String displayName) {
		this.displayName = displayName;
	}

	public String getPyFirst() {
		return pyFirst;
	}

	public void setPyFirst(String pyFirst) {
		this.pyFirst = pyFirst;
	}

	public String getPyFull() {
		return pyFull;
	}

	public void setPyFull(String pyFull) {
		this.pyFull = pyFull;
	}

	public String getPyBrief() {
		return pyBrief;
	}

	public void setPyBrief(String pyBrief) {
		this.pyBrief = pyBrief;
	}

	public String getLookupKey() {
		return lookupKey;
	}

	public void setLookupKey(String lookupKey) {
		this.lookupKey = lookupKey;
	}

	@Override
	public boolean equals(Object c) {
		// A null argument or any other type is never equal.
		if (!(c instanceof Contact)) {
			return false;
		}
		Contact contact = (Contact) c;
		// Two contacts are equal when their display names match (both null counts as a match) and
		// their phones are equal. hashCode uses the display name only, so it stays consistent.
		if (this.displayName == null && contact.displayName == null) {
			return this.phones.equals(contact.getPhones());
		}

		return StringUtils.equals(this.displayName, contact.displayName) && this.phones.equals(contact.getPhones());
	}

	@Override
	public int hashCode() {
		return displayName == null ? 0 : displayName.hashCode();
	}

	/**
	 * Lists every declared field by reflection, one name:value per line, including
	 * serialVersionUID and the transient lookupUri. Array fields go through ArrayUtils.toString,
	 * and a field that cannot be read is silently skipped.
	 */
	public String toString() {
		StringBuilder s = new StringBuilder();

		Field[] fields = this.getClass().getDeclaredFields();
		for (Field f : fields) {
			try {
				f.setAccessible(true);
				if (f.getType().isArray()) {
					s.append(f.getName() + ":" + ArrayUtils.toString((Object[]) f.get(this)) + "\n");
				} else {
					s.append(f.getName() + ":" + f.get(this) + "\n");
				}
			} catch (IllegalAccessException e) {

			}
		}

		return s.toString();
	}

	public long getId() {
		return id;
	}

	public void setId(long id) {
		this.id = id;
	}

	public String findEPhone() {
		return phones.findEPhone();
	}

	public String findXPhone() {
		return phones.findXPhone();
	}

	public Gender getGender() {
		return gender;
	}

	public void setGender(Gender gender) {
		this.gender = gender;
	}

	/**
	 * Replaces groups with the array that ArrayUtils.add builds from the current groups and
	 * groupId; it is called even while groups is still null.
	 */
	public void addGroup(long groupId) {
		groups = ArrayUtils.add(groups, groupId, Long.class);
	}

	public void removeAllGroups() {
		groups = new Long[0];
	}

	public String getWorkEmail() {
		return workEmail;
	}

	public void setWorkEmail(String workEmail) {
		this.workEmail = workEmail;
	}

	public String getWorkUrl() {
		return workUrl;
	}

	public void setWorkUrl(String workUrl) {
		this.workUrl = workUrl;
	}

	public String getConstellation() {
		return constellation;
	}

	public void setConstellation(String constellation) {
		this.constellation = constellation;
	}

	/**
	 * Passes each text field through StringUtils.intercept with its ContactField limit and returns
	 * this for chaining. It works on the stored displayName, not on the value that getDisplayName
	 * would derive.
	 */
	public Contact formatRange() {

		this.displayName = StringUtils.intercept(displayName, ContactField.Name.maxLength);

		this.nickName = StringUtils.intercept(nickName, ContactField.Nickname.maxLength);

		if (getPhones().getPhones() != null && getPhones().getPhones().size() > 0) {
			for (Map.Entry<Region, Set<Phone>> entry : getPhones().getPhones().entrySet()) {
				for (Phone p : entry.getValue()) {
					// Phone numbers are rewritten in place inside each region's set.
					p.setNumber(StringUtils.intercept(p.getNumber(), ContactField.Phone.maxLength));
				}
			}
		}

		if (addresses.getAddesses() != null && addresses.getAddesses().size() > 0) {
			for (Map.Entry<Region, Address> entry : addresses.getAddesses().entrySet()) {
				Address address = entry.getValue();
				// Home addresses use the HomeAddress limit of 256; every other region uses
				// CompanyAddress at 512.
				int max = entry.getKey() == Region.HOME ? ContactField.HomeAddress.maxLength : ContactField.CompanyAddress.maxLength;
				address.setValue(StringUtils.intercept(address.getValue(), max));
				address.setPostalCode(StringUtils.intercept(address.getPostalCode(), ContactField.Zipcode.maxLength));
			}
		}

		this.workEmail = StringUtils.intercept(workEmail, ContactField.Email.maxLength);

		this.email = StringUtils.intercept(email, ContactField.Email.maxLength);

		this.emailOther = StringUtils.intercept(emailOther, ContactField.Email.maxLength);

		this.organization = StringUtils.intercept(organization, ContactField.Company.maxLength);

		this.department = StringUtils.intercept(department, ContactField.Department.maxLength);

		this.title = StringUtils.intercept(title, ContactField.Title.maxLength);

		this.url = StringUtils.intercept(url, ContactField.URLPerson.maxLength);

		this.workUrl = StringUtils.intercept(workUrl, ContactField.URLCompany.maxLength);

		this.elive = StringUtils.intercept(elive, ContactField.SurfineLive.maxLength);

		this.msn = StringUtils.intercept(msn, ContactField.MSN.maxLength);

		this.QQ = StringUtils.intercept(QQ, ContactField.QQ.maxLength);

		this.note = StringUtils.intercept(note, ContactField.Note.maxLength);

		return this;
	}
}
