package com.evlevio.pim.foundation.lang.utils;

import java.util.ArrayList;
import java.util.List;

/**
 * Bytes as text of 0 and 1, eight characters a byte, and back.
 */
public class ByteToBinaryStringUtils {

    /**
     * One 8-character string for each byte, highest bit first.
     */
    public static List<String> getBinaryString(byte[] bytes) {
        List<String> result = new ArrayList<String>(bytes.length);
        for (byte b : bytes) {
            StringBuilder builder = new StringBuilder(8);
            for (int i = 7; i >= 0; i--) {
                builder.append((b >> i) & 1);
            }
            result.add(builder.toString());
        }
        return result;
    }

    /**
     * The byte of up to eight 0/1 characters.
     */
    public static byte bitStringToByte(String bits) {
        return (byte) Integer.parseInt(bits, 2);
    }
}
