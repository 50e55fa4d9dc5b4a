/*
 * Implements user lookup and creation over the injected DataAccessor. Lookup by primary key goes
 * through load, and lookup by IMSI goes through a Hibernate criteria expecting one match. Creation
 * saves a new enabled user carrying only the IMSI.
 */
package com.galdador.pimserver.service.impl;

import com.galdador.foundation.core.CriteriaCreator;
import com.galdador.foundation.core.DataAccessor;
import com.galdador.pimserver.model.User;
import com.galdador.pimserver.service.UserService;

import org.hibernate.Criteria;
import org.hibernate.Session;
import org.hibernate.criterion.Restrictions;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("userService")
public class UserServiceImpl implements UserService {

  @Autowired
  protected DataAccessor dataAccessor;

  @Override
  public User findUserById(String id) {
    return (User) dataAccessor.load(User.class, id);
  }

  @Override
  public User findUserByImsi(final String imsi) {
    return dataAccessor.findUnique(User.class, new CriteriaCreator() {
      @Override
      public Criteria createCriteria(Session session) {
        return session.createCriteria(User.class).add(Restrictions.eq("imsi", imsi));
      }
    });
  }

  @Override
  public User createUserWithImsi(String imsi) {
    User user = new User();
    // User already starts enabled, so this line restates that default.
    user.setEnable(true);
    user.setImsi(imsi);
    // Id and account stay unset here; createTime keeps the value set when the object was
    // constructed.
    dataAccessor.saveOrUpdate(user);
    return user;
  }

}
