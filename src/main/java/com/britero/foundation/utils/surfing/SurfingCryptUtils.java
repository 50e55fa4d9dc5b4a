package com.britero.foundation.utils.surfing;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * The account authenticator (信息认证码) sent with a telecom account login: the HMAC-SHA1 of the
 * text under the key, in Base64.
 */
public class SurfingCryptUtils {

    public static String getEAccountAuthenticator(String source, String key) throws Exception {
        Mac mac = Mac.getInstance("HmacSHA1");
        mac.init(new SecretKeySpec(key.getBytes("UTF-8"), "HmacSHA1"));
        return Base64Encrypt.getBASE64_byte(mac.doFinal(source.getBytes("UTF-8")));
    }
}
