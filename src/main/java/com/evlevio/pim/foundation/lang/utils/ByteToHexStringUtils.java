/*
 * Converts byte arrays to uppercase hexadecimal text and back, two characters per byte.
 */
package com.evlevio.pim.foundation.lang.utils;

public class ByteToHexStringUtils {
	private static final byte[] HEX_CHAR_TABLE = { (byte) '0', (byte) '1', (byte) '2', (byte) '3',
			(byte) '4', (byte) '5', (byte) '6', (byte) '7', (byte) '8', (byte) '9', (byte) 'A',
			(byte) 'B', (byte) 'C', (byte) 'D', (byte) 'E', (byte) 'F' };

	public static String getHexString(byte[] raw, int len) {
		byte[] hex = new byte[2 * len];
		int index = 0;
		int count = 0;
		for (byte b : raw) {
			if (count>=len) {
				break;
			}
			count++;
			// The mask undoes sign extension: (byte)0xAB is -85, and shifting that would give an
			// index past 15. Masked, v is 171, so 171>>>4 = 10 gives 'A' and 171&0xF = 11 gives
			// 'B'.
			int v = b & 0xFF;
			hex[index++] = HEX_CHAR_TABLE[v >>> 4];
			hex[index++] = HEX_CHAR_TABLE[v & 0xF];
		}
		return new String(hex);
	}

	/**
	 * 字符串转换为byte数组
	 * 
	 * @param s
	 */
	public static byte[] toStringHex(String s) {
		// An odd trailing character is ignored; a pair that fails to parse is logged and leaves
		// its byte 0, as "FG" does in main.
		byte[] baKeyword = new byte[s.length() / 2];
		for (int i = 0; i < baKeyword.length; i++) {
			try {
				baKeyword[i] = (byte) (0xff & Integer.parseInt(
						s.substring(i * 2, i * 2 + 2), 16));
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return baKeyword;
	}

	public static void main(String[] args) {
		byte[] bs = new byte[] { (byte) 0xFF, (byte) 0xFF, (byte) 0xFF, (byte) 0xff };
		ByteToHexStringUtils.getHexString(bs, 4);
		"FFFFFFFF".getBytes();
		ByteToHexStringUtils.toStringHex("FFFFFFFG");
		System.out.println((byte) 0xFF);
	}
}
