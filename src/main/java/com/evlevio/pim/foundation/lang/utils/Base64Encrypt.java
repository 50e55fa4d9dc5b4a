/*
 * Static helpers that convert strings or byte arrays to Base64 text and back using BASE64Encoder
 * and BASE64Decoder; a null input gives a null result.
 */
package com.evlevio.pim.foundation.lang.utils;

public class Base64Encrypt {
	/**
	 * Base64 加密
	 * 
	 * @param s
	 */
	public static String getBASE64(String s) {
		if (s == null)
			return null;
		byte[] b = null;
		try {
			// UTF-8 keeps the encoded bytes the same on every platform; the catch falls back to
			// the default charset.
			b = s.getBytes("UTF-8");
		} catch (Exception e) {
			b = s.getBytes();
		}
		return (new BASE64Encoder()).encode(b);
	}

	/**
	 * Base64加密
	 * 
	 * @param b
	 */
	public static String getBASE64_byte(byte[] b) {
		if (b == null) {
			return null;
		} else {
			return (new BASE64Encoder()).encode(b);
		}
	}

	/**
	 * Base64 解密
	 * 
	 * @param bytes
	 * @throws Exception
	 */
	public static byte[] getByteArrFromBase64(String bytes) throws Exception {
		if (bytes == null)
			return null;
		BASE64Decoder decoder = new BASE64Decoder();
		return decoder.decodeBuffer(bytes);
	}
}
