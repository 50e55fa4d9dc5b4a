/*
 * Null-passing Base64 helpers over Base64Encoder: a null argument returns null instead of being
 * encoded or decoded.
 */
package com.britero.foundation.utils.surfing;

public class Base64Encrypt {

    public static String getBASE64(String s) {
        // String bytes use the platform default charset.
        return s == null ? null : Base64Encoder.encode(s.getBytes());
    }

    public static String getBASE64_byte(byte[] b) {
        return b == null ? null : Base64Encoder.encode(b);
    }

    /**
     * 将Base64字符串解码为byte[]
     */
    public static byte[] getByteArrFromBase64(String base64) throws Exception {
        return base64 == null ? null : Base64Encoder.decode(base64);
    }
}
