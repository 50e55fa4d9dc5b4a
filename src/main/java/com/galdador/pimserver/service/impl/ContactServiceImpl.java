/*
 * Persists groups and contacts scoped to an owning user through the injected DataAccessor,
 * building Hibernate queries and criteria in callbacks that receive a Session. Saves are upserts
 * keyed by owner plus groupId or contactId. The private finders locate the stored row, a new
 * entity owned by the user is made when none exists, and the incoming bean's properties are copied
 * onto it. The delete and paging queries all filter on the owner.
 */
package com.galdador.pimserver.service.impl;

import com.galdador.foundation.core.CriteriaCreator;
import com.galdador.foundation.core.DataAccessor;
import com.galdador.foundation.core.Limit;
import com.galdador.foundation.core.LimitedList;
import com.galdador.foundation.core.QueryCreator;
import com.galdador.foundation.lang.Closure;
import com.galdador.pimserver.model.Address;
import com.galdador.pimserver.model.Contact;
import com.galdador.pimserver.model.Email;
import com.galdador.pimserver.model.Group;
import com.galdador.pimserver.model.InstantMessage;
import com.galdador.pimserver.model.Phone;
import com.galdador.pimserver.model.User;
import com.galdador.pimserver.model.Website;
import com.galdador.pimserver.service.ContactService;

import org.hibernate.Criteria;
import org.hibernate.Query;
import org.hibernate.Session;
import org.hibernate.criterion.Restrictions;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("contactService")
public class ContactServiceImpl implements ContactService {

  /**
   * @param dataAccessor
   *          the dataAccessor to set
   */
  public void setDataAccessor(DataAccessor dataAccessor) {
    this.dataAccessor = dataAccessor;
  }

  /**
   * Injected by Spring; the public setter above also allows assigning it directly.
   */
  @Autowired
  protected DataAccessor dataAccessor;

  @Override
  public Group saveOrUpdateGroup(User owner, Group group) {
    Group exist = findGroup(owner, group.getGroupId());
    if (exist == null) {
      exist = new Group();
      exist.setOwner(owner);
    }
    // Excluding id and owner keeps the stored row's key and the owner set above, so incoming data
    // cannot change either one.
    BeanUtils.copyProperties(group, exist, new String[] { "id", "owner" });
    dataAccessor.saveOrUpdate(exist);
    return exist;
  }

  @Override
  public Contact saveOrUpdateContact(User owner, Contact contact) {
    Contact exist = findContact(owner, contact.getContactId());
    if (exist == null) {
      exist = new Contact();
      exist.setOwner(owner);
    }
    // Child collections are excluded from the copy so the incoming lists are not shared. Each
    // child is rebuilt below as a fresh object carrying only its category and value fields.
    BeanUtils.copyProperties(contact, exist, new String[] { "id", "owner", "phones", "emails", "addresses",
        "instantMessages", "websites" });

    // Children are appended to whatever the stored contact already holds, and nothing here removes
    // earlier entries. Null or empty incoming lists add nothing.
    if (contact.getPhones() != null && !contact.getPhones().isEmpty()) {
      for (Phone phone : contact.getPhones()) {
        exist.addPhone(new Phone(phone.getCategory(), phone.getNumber()));
      }
    }
    if (contact.getEmails() != null && !contact.getEmails().isEmpty()) {
      for (Email email : contact.getEmails()) {
        exist.addEmail(new Email(email.getCategory(), email.getAddress()));
      }
    }
    if (contact.getAddresses() != null && !contact.getAddresses().isEmpty()) {
      for (Address address : contact.getAddresses()) {
        exist.addAddress(new Address(address.getCategory(), address.getPostalCode(), address.getValue()));
      }
    }
    if (contact.getInstantMessages() != null && !contact.getInstantMessages().isEmpty()) {
      for (InstantMessage instantMessage : contact.getInstantMessages()) {
        exist.addInstantMessage(new InstantMessage(instantMessage.getCategory(), instantMessage.getAccount()));
      }
    }
    if (contact.getWebsites() != null && !contact.getWebsites().isEmpty()) {
      for (Website website : contact.getWebsites()) {
        exist.addWebsite(new Website(website.getCategory(), website.getUrl()));
      }
    }
    dataAccessor.saveOrUpdate(exist);
    return exist;
  }

  @Override
  public void deleteGroups(final User owner) {
    // Groups are removed with a single HQL bulk delete statement, whereas contacts below are
    // loaded and deleted one by one.
    dataAccessor.batchUpdate(new QueryCreator() {
      @Override
      public Query createQuery(Session session) {
        return session.createQuery("delete from Group where owner = :owner").setParameter("owner", owner);
      }
    });
  }

  @Override
  public void deleteContacts(final User owner) {
    // Each matching contact is loaded and passed to dataAccessor.delete individually, so
    // Hibernate's per-entity delete handling applies to each one.
    dataAccessor.forAllDo(Contact.class, new QueryCreator() {
      @Override
      public Query createQuery(Session session) {
        return session.createQuery("from Contact where owner = :owner").setParameter("owner", owner);
      }
    }, new Closure<Contact>() {
      @Override
      public void execute(Contact input) {
        dataAccessor.delete(input);
      }
    });
  }

  @Override
  public LimitedList<Group> findGroups(final User owner, int offset, int packageSize) {
    // Paging wraps offset and packageSize in a Limit. The HQL has no order by clause, so the row
    // order across pages is not fixed.
    return dataAccessor.findByQuery(Group.class, new QueryCreator() {
      @Override
      public Query createQuery(Session session) {
        return session.createQuery("from Group where owner = :owner").setParameter("owner", owner);
      }
    }, new Limit(offset, packageSize), null);
  }

  @Override
  public LimitedList<Contact> findContacts(final User owner, int offset, int packageSize) {
    return dataAccessor.findByQuery(Contact.class, new QueryCreator() {
      @Override
      public Query createQuery(Session session) {
        return session.createQuery("from Contact where owner = :owner").setParameter("owner", owner);
      }
    }, new Limit(offset, packageSize), null);
  }

  /**
   * Matches on owner and contactId together, so equal contact ids under different users stay
   * distinct. Callers treat a null result as meaning no stored contact.
   */
  private Contact findContact(final User owner, final Long contactId) {
    return dataAccessor.findUnique(Contact.class, new CriteriaCreator() {
      @Override
      public Criteria createCriteria(Session session) {
        return session.createCriteria(Contact.class).add(Restrictions.eq("owner", owner)).add(
            Restrictions.eq("contactId", contactId));
      }
    });
  }

  /**
   * The same lookup as findContact, keyed by groupId for groups.
   */
  private Group findGroup(final User owner, final Long groupId) {
    return dataAccessor.findUnique(Group.class, new CriteriaCreator() {
      @Override
      public Criteria createCriteria(Session session) {
        return session.createCriteria(Group.class).add(Restrictions.eq("owner", owner)).add(
            Restrictions.eq("groupId", groupId));
      }
    });
  }

}
