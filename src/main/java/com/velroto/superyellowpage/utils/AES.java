package com.velroto.superyellowpage.utils;

import android.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * 上报日志用的 AES/CBC 加解密，密文为 Base64；key 取前 16 字节，不足补 0。失败时返回 null
 */
public class AES {

	public static String Encrypt(String content, String key, String iv) {
		try {
			Cipher cipher = cipher(Cipher.ENCRYPT_MODE, key, iv);
			return Base64.encodeToString(cipher.doFinal(content.getBytes("UTF-8")), Base64.NO_WRAP);
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	public static String Decrypt(String content, String key, String iv) {
		try {
			Cipher cipher = cipher(Cipher.DECRYPT_MODE, key, iv);
			return new String(cipher.doFinal(Base64.decode(content, Base64.NO_WRAP)), "UTF-8");
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	private static Cipher cipher(int mode, String key, String iv) throws Exception {
		byte[] raw = new byte[16];
		byte[] keyBytes = key.getBytes("UTF-8");
		System.arraycopy(keyBytes, 0, raw, 0, Math.min(keyBytes.length, raw.length));
		Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
		cipher.init(mode, new SecretKeySpec(raw, "AES"), new IvParameterSpec(iv.getBytes("UTF-8")));
		return cipher;
	}
}
