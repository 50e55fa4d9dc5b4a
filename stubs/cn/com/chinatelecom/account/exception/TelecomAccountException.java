package cn.com.chinatelecom.account.exception;

/** Stand-in for a part of the telecom account sign-in SDK that the tree does not hold and no registry serves: only the members this app calls. */
public class TelecomAccountException extends Exception {

	private static final long serialVersionUID = 1L;

	public TelecomAccountException(String message) {
		super(message);
	}

	public TelecomAccountException(Throwable cause) {
		super(cause);
	}
}
