/*
 * Byte helpers for big-endian int packing, hex strings, unsigned comparison and gzip-to-text
 * decoding. The int and hex methods reuse static buffers.
 */
package com.velroto.superyellowpage.utils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.zip.GZIPInputStream;

public class BytesUtil {
	
	public static final int BUFFER_SIZE = 2048;
	
	/**
	 * Shared by int2byteArray and both byteArray2int overloads, so the array int2byteArray returns
	 * is overwritten by the next call to any of them; copy it if you keep it.
	 */
	private static byte[] result = new byte[4];
	
	private static StringBuffer sb = new StringBuffer(16);

	/**
	 * Big-endian, for example 258 gives {0, 0, 1, 2}.
	 */
	public static byte[] int2byteArray(int res) { 
		result[0] = (byte)(res >>> 24); 
		result[1] = (byte)(res >>> 16); 
		result[2] = (byte)(res >>> 8); 
		result[3] = (byte)res; 
			
		return result; 
	}
	
	/**
	 * Uses the last four bytes of res and pads shorter input with leading zeros, so {1, 2} gives
	 * 258 and a 6-byte array ignores its first two bytes.
	 */
	public static int byteArray2int(byte[] res) { 
		for ( int i = result.length-1, index = res.length-1; i >= 0; i--, index-- ) {
			if(index >= 0) {
				result[i] = res[index]; }
			else {
				result[i] = 0; }
		} 
			
		return ((result[0] & 0xff) << 24)
			+ ((result[1] & 0xff) << 16)
			+ ((result[2] & 0xff) << 8)
			+  (result[3] & 0xff);
	} 
	
	/**
	 * @param start Start location(include)
	 * @param end   End location(not include)
	 */
	public static int byteArray2int(byte[] res, int start, int end) { 
		// Same right-aligned packing over res[start..end), for example start=2, end=4 reads only
		// res[2] and res[3].
		for ( int i = result.length-1, index = end-1; i >= 0; i--, index-- ) {
			if(index >= start) {
				result[i] = res[index]; }
			else {
				result[i] = 0; }
		} 
			
		return ((result[0] & 0xff) << 24)
			+ ((result[1] & 0xff) << 16)
			+ ((result[2] & 0xff) << 8)
			+  (result[3] & 0xff);
	} 
	
	/** 
	 * Generate something like this : 31323334313633 etc.
	 */
	public static String bytesToHexString(byte[] src){   
		sb.setLength(0);
									
		// Masking with 0xFF and padding to two digits turns {0x0A, (byte)0xFF} into "0aff".
		for (int i = 0; i < src.length; i++) {   
			int v = src[i] & 0xFF;   
			String hv = Integer.toHexString(v);   
			if (hv.length() < 2) {   
				sb.append(0);   
			}   
			sb.append(hv);   
		}   
		return sb.toString();   
	}
	
	/**
	 * @return 0: src == dest
	 *        -1: src < dest
	 *         1: src > dest
	 */
	public static int compare(byte[] src, byte[] dest) {
		int flag = 0;
		// Compares bytes as unsigned values, so 0x80 ranks above 0x7F. The loop runs over src's
		// length, so dest must be at least as long, and equal prefixes return 0.
		for ( int i = 0; i < src.length; i++ ) {
			int srcNum = src[i] & 0xff;
			int destNum = dest[i] & 0xff;
			if(srcNum > destNum) {
				flag = 1;
				break;
			} else if(srcNum < destNum) {
				flag = -1;
				break;
			}
		}
		return flag;
	}
	
	/** 
	 * Generate something like this : 31323334313633 etc.
	 */
	public static String bytesToHexString(byte[] src, int from, int to){   
		sb.setLength(0);
					
		for (int i = from; i < to; i++) {   
			int v = src[i] & 0xFF;   
			String hv = Integer.toHexString(v);   
			if (hv.length() < 2) {   
				sb.append(0);   
			}   
			sb.append(hv);   
		}   
		return sb.toString();   
	}
	
	/**
	 * Inflates a gzip payload and decodes it as UTF-8; returns null if the stream is not valid
	 * gzip or reading fails.
	 */
	public static String decompress(byte[] bytes) throws UnsupportedEncodingException {
		String str = null;
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		ByteArrayInputStream in;
		try {
			in = new ByteArrayInputStream(bytes);
			GZIPInputStream gzin = new GZIPInputStream(in);
			byte[] buffer = new byte[BUFFER_SIZE];
			int offset = -1;
			while ((offset = gzin.read(buffer, 0, buffer.length)) != -1) {
				out.write(buffer, 0, offset);
			}
			gzin.close();
			out.flush();
			str = out.toString("UTF-8");
			out.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
		
		
		return str;
	}
}
