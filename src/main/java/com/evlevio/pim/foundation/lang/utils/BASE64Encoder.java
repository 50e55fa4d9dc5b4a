package com.evlevio.pim.foundation.lang.utils;

import android.util.Base64;

/**
 * Base64 text of bytes, for Base64Encrypt.
 */
public class BASE64Encoder {

    public String encode(byte[] data) {
        return Base64.encodeToString(data, Base64.NO_WRAP);
    }
}
