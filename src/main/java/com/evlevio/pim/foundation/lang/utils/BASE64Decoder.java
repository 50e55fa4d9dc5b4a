package com.evlevio.pim.foundation.lang.utils;

import android.util.Base64;

import java.io.IOException;

/**
 * Bytes of Base64 text (line breaks allowed), for Base64Encrypt.
 */
public class BASE64Decoder {

    public byte[] decodeBuffer(String text) throws IOException {
        try {
            return Base64.decode(text, Base64.DEFAULT);
        } catch (IllegalArgumentException e) {
            throw new IOException(e);
        }
    }
}
