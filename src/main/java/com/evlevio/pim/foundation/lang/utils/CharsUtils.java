package com.evlevio.pim.foundation.lang.utils;

/**
 * 字符判断
 */
public class CharsUtils {

    /**
     * A CJK ideograph.
     */
    public static boolean isChinese(char c) {
        Character.UnicodeBlock block = Character.UnicodeBlock.of(c);
        return block == Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS
                || block == Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS_EXTENSION_A
                || block == Character.UnicodeBlock.CJK_COMPATIBILITY_IDEOGRAPHS;
    }

    /**
     * Only the digits 0-9 (and not empty).
     */
    public static boolean isNumeric(String str) {
        if (str == null || str.length() == 0) {
            return false;
        }
        for (int i = 0; i < str.length(); i++) {
            if (str.charAt(i) < '0' || str.charAt(i) > '9') {
                return false;
            }
        }
        return true;
    }

    /**
     * An optional sign and then digits.
     */
    public static boolean isInteger(String str) {
        if (str == null) {
            return false;
        }
        String s = str.startsWith("-") || str.startsWith("+") ? str.substring(1) : str;
        return isNumeric(s);
    }
}
