package com.britero.foundation.utils.surfing;

import android.util.Base64;

/**
 * Base64 coding, handed on to android.util.Base64.
 */
public class Base64Encoder {

    public static String encode(byte[] bytes) {
        return Base64.encodeToString(bytes, Base64.NO_WRAP);
    }

    public static byte[] decode(String text) {
        return Base64.decode(text, Base64.DEFAULT);
    }
}
