package com.galdador.pimserver.service;

import com.galdador.foundation.core.LimitedList;
import com.galdador.pimserver.model.Contact;
import com.galdador.pimserver.model.Group;
import com.galdador.pimserver.model.User;

/**
 * Per-owner persistence of contacts and groups. The find methods page with offset and packageSize.
 */
public interface ContactService {

  /**
   * @param owner
   * @param group
   * @return
   */
  Group saveOrUpdateGroup(User owner, Group group);

  /**
   * @param owner
   * @param contact
   * @return
   */
  Contact saveOrUpdateContact(User owner, Contact contact);

  /**
   * @param owner
   */
  void deleteContacts(User owner);

  /**
   * @param owner
   */
  void deleteGroups(User owner);

  /**
   * @param owner
   * @param offset
   * @param packageSize
   * @return
   */
  LimitedList<Contact> findContacts(User owner, int offset, int packageSize);

  /**
   * @param owner
   * @param offset
   * @param packageSize
   * @return
   */
  LimitedList<Group> findGroups(User owner, int offset, int packageSize);
}
