package com.evlevio.pim.core.utils;

/**
 * The string helpers of commons-lang3 (through the foundation class), with the two short forms
 * that this package's callers use.
 */
public class StringUtils extends com.evlevio.pim.foundation.lang.utils.StringUtils {

    /**
     * Cuts the text to at most maxLength characters; null stays null.
     */
    public static String intercept(String str, int maxLength) {
        return left(str, maxLength);
    }

    public static boolean startWith(String str, String prefix) {
        return startsWith(str, prefix);
    }
}
