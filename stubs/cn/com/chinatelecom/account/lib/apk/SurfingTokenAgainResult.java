package cn.com.chinatelecom.account.lib.apk;

import java.io.Serializable;

/** Stand-in for a part of the telecom account sign-in SDK that the tree does not hold and no registry serves: only the members this app calls. Named by the Authorizer interface; nothing reads a field of it. */
public class SurfingTokenAgainResult implements Serializable {

	private static final long serialVersionUID = 1L;
}
