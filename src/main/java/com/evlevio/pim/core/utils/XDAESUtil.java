/*
 * Encrypts and decrypts bytes with AES under the fixed transformation in ALGORITHM, and wraps this
 * in Base64 for string round trips. getKey builds a SecretKeySpec from the UTF-8 bytes of a key
 * string. The base64 helpers use the built-in KEY_STRING with encrypt or decrypt. encrypt and
 * decrypt print and swallow any exception and return null instead.
 */
package com.evlevio.pim.core.utils;

import com.evlevio.pim.foundation.lang.utils.Base64;

import java.io.UnsupportedEncodingException;
import java.security.Key;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * ECB模式下的AES加解密
 * AES/ECB/PKCS7Padding 加密模式 
 */
public class XDAESUtil {

	public static final String ALGORITHM = "AES/ECB/PKCS7Padding";// PKCS7Padding
																	// 加密模式

	public static final String KEY_STRING = "<AES_KEY_16BYTE>";

	/**
	 * 字符串转密钥
	 */
	public static Key getKey(String strKey) {
		Key key = null;
		try {
			// AES accepts only 16, 24 or 32 key bytes, but the length is checked only when a
			// cipher is initialised, so a wrong-length string shows up later as null from encrypt
			// or decrypt.
			key = new SecretKeySpec(strKey.getBytes("UTF-8"), "AES");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		return key;
	}

	/**
	 * 加密
	 * 
	 * @param key
	 *            密钥
	 * @param data
	 *            源数据
	 * @return 加密后的数据，失败时为null
	 */
	public static byte[] encrypt(Key key, byte[] data) {

		byte[] byteData = null;
		Cipher cipher = null;
		try {
			// If no installed provider offers this transformation, getInstance throws, the
			// exception is caught, and the method returns null.
			cipher = Cipher.getInstance(ALGORITHM);
			cipher.init(Cipher.ENCRYPT_MODE, key);
			byteData = cipher.doFinal(data);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return byteData;
	}

	/**
	 * 解密
	 * 
	 * @param key
	 *            密钥
	 * @param ins
	 *            加密后的数据
	 * @return 解密后的数据，失败时为null
	 */
	public static byte[] decrypt(Key key, byte[] ins) {
		byte[] output = null;
		Cipher cipher = null;
		try {
			cipher = Cipher.getInstance(ALGORITHM);
			cipher.init(Cipher.DECRYPT_MODE, key);
			output = cipher.doFinal(ins);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return output;
	}
	
	/**
     * 使用AES加密,然后base64
     * @param source
     *            原字符串
     * @return 加密后的字符串(base64编码)
     */
    public static String base64Encode(String source) {
    	Key key = getKey(KEY_STRING);
        // source.getBytes() uses the platform default charset, unlike getKey, which uses UTF-8.
        return new String(Base64.encode(encrypt(key, source.getBytes() )));
    }

    /**
     * base64解码,然后使用AES解密.
     * @param src
     *            加密后的字符串(base64编码)
     * @return 解密后的字符串
     */
    public static String base64Decode(String src) {
    	Key key = getKey(KEY_STRING);
        // This reverses base64Encode step by step, and new String again uses the default charset,
        // so text round-trips only when both ends share that charset.
        return new String(decrypt(key, Base64.decode(src.getBytes())));
    }

}
