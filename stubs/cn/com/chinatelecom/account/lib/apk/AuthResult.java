package cn.com.chinatelecom.account.lib.apk;

/** Stand-in for a part of the telecom account sign-in SDK that the tree does not hold and no registry serves: only the members this app calls. The login result: that of an account authorization, with the session token and its time stamp. */
public class AuthResult extends AccountAuthorizeResult {

	private static final long serialVersionUID = 1L;

	public String surfingToken;
	public String sfTimeStamp;
}
