package com.evlevio.pim.core.utils;

/**
 * The string helpers of commons-lang3 (through the foundation class), with the short forms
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

    public static boolean isBlank(char c) {
        return Character.isWhitespace(c);
    }

    public static boolean isNotBlank(char c) {
        return !isBlank(c);
    }

    /**
     * Whether one of the spellings starts with begin; with several spellings the case is ignored,
     * as in the contact search of com.britero.foundation.utils.PySortFactory.
     */
    public static boolean matchStart(String[] full, String begin) {
        if (full.length == 1) {
            return full[0].indexOf(begin) == 0;
        }
        for (String spelling : full) {
            if (spelling.toLowerCase().indexOf(begin.toLowerCase()) == 0) {
                return true;
            }
        }
        return false;
    }
}
