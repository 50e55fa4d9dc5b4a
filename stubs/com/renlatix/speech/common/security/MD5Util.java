package com.renlatix.speech.common.security;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/** Stand-in for a part of the renlatix speech SDK that the tree does not hold and no registry serves: only the members this app calls. MD5 digests and hex text. */
public class MD5Util {

	public static String toMd5(byte[] value, boolean bRetUpCase) {
		try {
			return toHexString(MessageDigest.getInstance("MD5").digest(value), null, bRetUpCase);
		} catch (NoSuchAlgorithmException e) {
			throw new IllegalStateException(e);
		}
	}

	/** The bytes as hex digits, two a byte; the charset name is not needed for that. */
	public static String toHexString(byte[] b, String charsetName, boolean bRetUpCase) {
		StringBuilder sb = new StringBuilder(b.length * 2);
		for (byte x : b) {
			sb.append(Character.forDigit((x >> 4) & 0xf, 16)).append(Character.forDigit(x & 0xf, 16));
		}
		return bRetUpCase ? sb.toString().toUpperCase() : sb.toString();
	}
}
