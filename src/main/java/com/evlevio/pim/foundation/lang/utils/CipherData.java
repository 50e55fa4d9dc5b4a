/*
 * AES helpers in ECB mode with PKCS5 padding. getKey turns a string's UTF-8 bytes into a key, and
 * encrypt and decrypt each run one Cipher pass. base64Encode and base64Decode apply AES with the
 * fixed KEY_STRING and do no Base64 work themselves. jiemi Base64-decodes its text first. Each
 * failure is printed and returned as null.
 */
package com.evlevio.pim.foundation.lang.utils;

import java.io.UnsupportedEncodingException;
import java.security.Key;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class CipherData {

	public final static String ALGORITHM = "AES/ECB/PKCS5Padding";
	public final static String KEY_STRING = "YOUR_AES_KEY_16B";

	public CipherData() {

	}
	
	public static Key getKey(String keyString) {

		Key key = null;
		try {
			// SecretKeySpec does not check the length here; a key that is not 16, 24 or 32 bytes
			// makes init fail later, and encrypt or decrypt then returns null.
			key = new SecretKeySpec(keyString.getBytes("UTF-8"), "AES");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		return key;
	}

	public static byte[] encrypt(Key key, byte[] source) {

		byte[] ret = null;
		try {
			Cipher cipher = Cipher.getInstance(ALGORITHM);
			cipher.init(Cipher.ENCRYPT_MODE, key);// 设置成加密模式
			// Output is padded to whole 16-byte blocks, so the 6-byte "123456" in main encrypts to
			// 16 bytes.
			ret = cipher.doFinal(source);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return ret;

	}
	
	public static byte[] decrypt(Key key, byte[] source) {

		byte[] ret = null;
		try {
			Cipher cipher = Cipher.getInstance(ALGORITHM);
			cipher.init(Cipher.DECRYPT_MODE, key);
			ret = cipher.doFinal(source);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return ret;

	}
	
	
	public static byte[] base64Encode(byte[] source) {

		// Despite the name, this is AES encryption with KEY_STRING.
		return encrypt(getKey(KEY_STRING),source);
	}
	
	
	public static byte[] base64Decode(byte[] source) {

		return decrypt(getKey(KEY_STRING), source);
	}
	
	public static void main(String args[]) {
		
		CipherData cd = new CipherData();
		
		String s1 =  new String(cd.base64Encode("123456".getBytes()));
		String s2 =  new String(cd.base64Decode(s1.getBytes()));
		System.out.println("s1:" + s1 +"  s2:" +s2);
		cd.jiemi("EhAzEdwvjfHDW9MSBiH30TLGdVhoslon/ES3uOTpFbZKGxmqXyZfGRnKPHLwDXcm");
		
	}
	
	
	public static void	jiemi(String source){
		// Standard Base64 text is decoded to ciphertext, decrypted and printed; if decryption
		// fails, the null result makes new String throw NullPointerException.
		String s1 =  new String(base64Decode(Base64.getDecoder().decode(source)));
		System.out.println("tester######  s1:" + s1);
	}
	
}
