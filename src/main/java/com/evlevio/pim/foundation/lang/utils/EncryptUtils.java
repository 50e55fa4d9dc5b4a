package com.evlevio.pim.foundation.lang.utils;

import android.util.Base64;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * 加密工具: the keyed byte transform of request fields and signs, MD5 and Base64 text, and the
 * reversible mask of stored account fields.
 */
public class EncryptUtils {

    /**
     * Each byte is rotated left by (shift % 8) bits and then XORed with (key + its index); the
     * same shift and key undo it in reverse order.
     */
    public static byte[] encrypt(byte[] data, int shift, int key) {
        byte[] result = new byte[data.length];
        int s = ((shift % 8) + 8) % 8;
        for (int i = 0; i < data.length; i++) {
            int b = data[i] & 0xff;
            int rotated = ((b << s) | (b >>> (8 - s))) & 0xff;
            result[i] = (byte) (rotated ^ ((key + i) & 0xff));
        }
        return result;
    }

    /**
     * Masks digits (d becomes 9-d) and letters (ROT13), other characters stay. Applying it twice
     * gives the text back, and a number stays a number.
     */
    public static String encrypt(String text) {
        if (text == null) {
            return null;
        }
        StringBuilder builder = new StringBuilder(text.length());
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (c >= '0' && c <= '9') {
                c = (char) ('9' - (c - '0'));
            } else if (c >= 'a' && c <= 'z') {
                c = (char) ('a' + (c - 'a' + 13) % 26);
            } else if (c >= 'A' && c <= 'Z') {
                c = (char) ('A' + (c - 'A' + 13) % 26);
            }
            builder.append(c);
        }
        return builder.toString();
    }

    /**
     * Lower-case hex MD5.
     */
    public static String toMd5(byte[] data) {
        try {
            return MD5Utils.toHex(MessageDigest.getInstance("MD5").digest(data));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    public static String toBase64String(byte[] data) {
        return Base64.encodeToString(data, Base64.NO_WRAP);
    }
}
