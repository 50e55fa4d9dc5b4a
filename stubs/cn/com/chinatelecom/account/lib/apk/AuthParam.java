package cn.com.chinatelecom.account.lib.apk;

/** Stand-in for a part of the telecom account sign-in SDK that the tree does not hold and no registry serves: only the members this app calls. The login parameters: those of an account authorization, and whether web login may stand in. */
public class AuthParam extends AccountAuthorizeParam {

	private static final long serialVersionUID = 1L;

	public boolean WebLoginSupport;
}
