/*
 * Represents an account holder keyed by IMSI and the contacts it owns, keeping each contact's
 * owner link in step with list membership. addContact merges by contactId. An unknown id is
 * appended and its owner set. A known id has its version, name and phones replaced only when
 * isContactEquals finds a difference. remove also matches by contactId and clears the owner of the
 * stored instance.
 */
package com.galdador.pimserver.model;

import com.galdador.foundation.lang.Predicate;
import com.galdador.foundation.lang.utils.CollectionUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class User implements Serializable {

  private static final long      serialVersionUID = 8301307024765286011L;

  private String                 account;

  private String                 id;

  private String                 imsi;

  private boolean                enable           = true;

  private Date                   createTime       = new Date();

  private List<Contact>          contacts         = new ArrayList<Contact>();

  /**
   * @return the imsi
   */
  public String getImsi() {
    return imsi;
  }

  /**
   * @param imsi
   *          the imsi to set
   */
  public void setImsi(String imsi) {
    this.imsi = imsi;
  }

  /**
   * @return the id
   */
  public String getId() {
    return id;
  }

  /**
   * @param id
   *          the id to set
   */
  public void setId(String id) {
    this.id = id;
  }

  /**
   * @return the enable
   */
  public boolean isEnable() {
    return enable;
  }

  /**
   * @param enable
   *          the enable to set
   */
  public void setEnable(boolean enable) {
    this.enable = enable;
  }

  /**
   * @return the account
   */
  public String getAccount() {
    return account;
  }

  /**
   * @param account
   *          the account to set
   */
  public void setAccount(String account) {
    this.account = account;
  }

  /**
   * @return the createTime
   */
  public Date getCreateTime() {
    return createTime;
  }

  /**
   * @param createTime
   *          the createTime to set
   */
  public void setCreateTime(Date createTime) {
    this.createTime = createTime;
  }

  /**
   * @return the contacts
   */
  public List<Contact> getContacts() {
    return contacts;
  }

  /**
   * @param contacts
   *          the contacts to set
   */
  public void setContacts(List<Contact> contacts) {
    this.contacts = contacts;
  }

  public Contact findContactByContactId(final long contactId) {
    return CollectionUtils.one(contacts, new Predicate<Contact>() {
      public boolean eval(Contact input) {
        // The null check avoids unboxing an unset contactId; the Long is then compared by value
        // with the primitive argument.
        return input.getContactId() != null && input.getContactId() == contactId;
      }
    });
  }

  public void addContact(final Contact contact) {
    Contact existFriend = CollectionUtils.one(contacts, new Predicate<Contact>() {
      public boolean eval(Contact input) {
        return input.getContactId().equals(contact.getContactId());
      }
    });
    if (existFriend != null) {
      // A stored contact is rewritten only when versions, names or phone numbers differ. Its
      // phones are cleared and refilled from the incoming contact, and the incoming object itself
      // is never added to the list.
      if (!isContactEquals(existFriend, contact)) {
        existFriend.removeAllPhones();
        existFriend.setVersion(contact.getVersion());
        existFriend.setName(contact.getName());
        for (Phone phone : contact.getPhones()) {
          existFriend.addPhone(phone);
        }
      }
    } else {
      // Only a newly added contact gets its owner set here; a merged one keeps the owner it
      // already had.
      contacts.add(contact);
      contact.setOwner(this);
    }
  }

  /**
   * Compares version first. Names are compared only when both are non-null, and phones only when
   * both lists are non-null; a null on either side skips that check. Phone lists match when their
   * sizes agree and each number in the first appears somewhere in the second. For example, [A,B]
   * against [B,A] is equal, and [A,A] against [A,B] is also judged equal. Phone categories are not
   * compared.
   */
  private boolean isContactEquals(Contact contact1, Contact contact2) {
    if (contact1.getVersion() != contact2.getVersion()) {
      return false;
    }
    if (contact1.getName() != null && contact2.getName() != null) {
      if (!contact1.getName().equals(contact2.getName())) {
        return false;
      }
    }
    if (contact1.getPhones() != null && contact2.getPhones() != null) {
      if (contact1.getPhones().size() != contact2.getPhones().size()) {
        return false;
      }
      for (final Phone phone : contact1.getPhones()) {
        Phone existPhone = CollectionUtils.one(contact2.getPhones(), new Predicate<Phone>() {
          public boolean eval(Phone input) {
            return input.getNumber().equals(phone.getNumber());
          }
        });
        if (existPhone == null) {
          return false;
        }
      }
    }
    return true;
  }

  public void remove(Contact contact) {
    // The lookup is by contactId, so the argument need not be the same instance held in the list.
    Contact exist = findContactByContactId(contact.getContactId());
    if (exist != null) {
      contacts.remove(exist);
      exist.setOwner(null);
    }
  }
}
