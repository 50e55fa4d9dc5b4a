/*
 * Finds users by id or IMSI and creates one for an IMSI.
 */
package com.galdador.pimserver.service;

import com.galdador.pimserver.model.User;

public interface UserService {

  User findUserById(String id);

  User findUserByImsi(String imsi);

  User createUserWithImsi(String imsi);

}
