/*
 * Measures a string's length in GB2312-encoded bytes, so limits count encoded bytes rather than
 * characters.
 */
package com.evlevio.pim.core.utils;

import java.io.UnsupportedEncodingException;

public class ByteUtils {
    public static final String DEFAULT_CHARSET = "GB2312";

    /**
     * Returns false for input that StringUtils.isEmpty accepts and when the charset is
     * unavailable, so out of range is reported only when encoding succeeds and exceeds maxLength.
     */
    public static boolean checkOutOfRange(String source, int maxLength) {
        boolean value = false;
        if (!StringUtils.isEmpty(source)) {
            try {
                value = (source.getBytes(DEFAULT_CHARSET).length > maxLength);
            } catch (UnsupportedEncodingException e) {
                value = false;
            }
        }
        return value;
    }
}
