package com.galdador.pimserver.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A contact of a user: name, phones, e-mails, addresses, web and IM accounts, work, personal
 * details and groups, with the version the sync keeps.
 */
public class Contact implements Serializable {

  private static final long serialVersionUID = 1L;

  public enum Gender {
    MALE, FEMALE
  }

  public enum BloodType {
    UNKNOWN, A, B, O, AB
  }

  public enum Constellation {
    UNKNOWN, CAPRICORN, AQUARIUS, PISCES, ARIES, TAURUS, GEMINI, CANCER, LEO, VIRGO, LIBRA, SCORPIO, SAGITTARIUS
  }

  private Long                 contactId;

  private int                  version;

  private User                 owner;

  private Name                 name;

  private List<Phone>          phones          = new ArrayList<Phone>();

  private List<Email>          emails          = new ArrayList<Email>();

  private List<Address>        addresses       = new ArrayList<Address>();

  private List<Website>        websites        = new ArrayList<Website>();

  private List<InstantMessage> instantMessages = new ArrayList<InstantMessage>();

  private Employed             employed;

  private Gender               gender;

  private BloodType            bloodType;

  private Constellation        constellation;

  private String               birthday;

  private String               note;

  private boolean              favorite;

  private Long[]               groupIds;

  private int                  photoId;

  public Long getContactId() {
    return contactId;
  }

  public void setContactId(Long contactId) {
    this.contactId = contactId;
  }

  public int getVersion() {
    return version;
  }

  public void setVersion(int version) {
    this.version = version;
  }

  public User getOwner() {
    return owner;
  }

  public void setOwner(User owner) {
    this.owner = owner;
  }

  public Name getName() {
    return name;
  }

  public void setName(Name name) {
    this.name = name;
  }

  public List<Phone> getPhones() {
    return phones;
  }

  public void addPhone(Phone phone) {
    phones.add(phone);
  }

  public void removeAllPhones() {
    phones.clear();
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

  public int getPhotoId() {
    return photoId;
  }

  public void setPhotoId(int photoId) {
    this.photoId = photoId;
  }
}
