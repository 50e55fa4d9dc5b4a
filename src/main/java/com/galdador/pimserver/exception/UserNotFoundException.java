/*
 * Signals a missing user; the message is fixed text with the id inserted.
 */
package com.galdador.pimserver.exception;

public class UserNotFoundException extends PIMServerException {

  private static final long serialVersionUID = 2380780838422050665L;

  /**
   * @param id
   */
  public UserNotFoundException(String id) {
    super("未找到id为" + id + "的用户");
  }

}
