package cn.com.chinatelecom.account.lib.ct;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * Stand-in for a part of the telecom account sign-in SDK that the tree does not hold and no registry serves: only the members this app calls.
 * The account authenticator (信息认证码) of a text: its HMAC-SHA1 under the key, in Base64.
 */
public class Cryptogram {

	public static String getEAccountAuthenticator(String source, String key) {
		try {
			Mac mac = Mac.getInstance("HmacSHA1");
			mac.init(new SecretKeySpec(key.getBytes("UTF-8"), "HmacSHA1"));
			return Base64Encrypt.getBASE64_byte(mac.doFinal(source.getBytes("UTF-8")));
		} catch (Exception e) {
			return null;
		}
	}
}
