/*
 * Unchecked base exception for the server, so callers need not declare or catch it. Each
 * constructor passes its message and cause unchanged to RuntimeException.
 */
package com.galdador.pimserver.exception;

public class PIMServerException extends RuntimeException {

  private static final long serialVersionUID = -3282020787068557432L;

  public PIMServerException() {
    super();
  }

  /**
   * @param message
   */
  public PIMServerException(String message) {
    super(message);
  }

  /**
   * @param message
   * @param cause
   */
  public PIMServerException(String message, Throwable cause) {
    super(message, cause);
  }

  /**
   * @param cause
   */
  public PIMServerException(Throwable cause) {
    super(cause);
  }

}
