package com.evlevio.pim.foundation.lang.utils;

import java.security.GeneralSecurityException;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * 请求签名: the HMAC-SHA1 of the data under the key, as upper-case hex.
 */
public class Cryptogram {

    public static String GenerateAuthenticator(String key, String data) {
        try {
            Mac mac = Mac.getInstance("HmacSHA1");
            mac.init(new SecretKeySpec(key.getBytes("UTF-8"), "HmacSHA1"));
            return MD5Utils.toHex(mac.doFinal(data.getBytes("UTF-8"))).toUpperCase();
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        } catch (java.io.UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }
}
