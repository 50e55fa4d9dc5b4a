/*
 * Converts between bytes and standard Base64 text. encode emits 4 characters per 3 bytes, pads the
 * last group with '=' and adds '\n' after every 76 characters. decode skips spaces, tabs and line
 * breaks, strips trailing '=' and returns null on any other character outside the alphabet.
 */
package com.renlatix.speech.common.security;

import java.io.UnsupportedEncodingException;

public final class Base64 {
    /**
     * Index is the 6-bit value and the entry is its character; decode does not read it and
     * computes values from character ranges instead.
     */
    private static final byte[] MAP = new byte[] { 'A', 'B', 'C', 'D',
            'E', 'F', 'G', 'H',
            'I', 'J', 'K', 'L',
            'M', 'N', 'O', 'P',
            'Q', 'R', 'S', 'T',
            'U', 'V', 'W', 'X',
            'Y', 'Z', 'a', 'b',
            'c', 'd', 'e', 'f',
            'g', 'h', 'i', 'j',
            'k', 'l', 'm', 'n',
            'o', 'p', 'q', 'r',
            's', 't', 'u', 'v',
            'w', 'x', 'y', 'z',
            '0', '1', '2', '3',
            '4', '5', '6', '7',
            '8', '9', '+', '/',
    };

    /***
     * base64 解码
     * @param input
     * @return
     */
    public static byte[] decode(byte[] input) {
        return decode(input, input.length);
    }

    /***
     * base64 解码
     * @param input
     * @param srcLen
     * @return
     */
    public static byte[] decode(byte[] input, int srcLen) {
        // Upper bound on output size, counted in whole 4-character groups; input shorter than 4
        // bytes yields an empty array without scanning.
        int dstLen = srcLen / 4 * 3;
        if (dstLen == 0) {
            return new byte[0];
        }

        byte[] tmp = new byte[dstLen];
        int orgLen = srcLen;
        int padLen = 0;
        // strip trailing whitespace and count '=' padding
        while (orgLen > 0) {
            // Scans backward from srcLen, dropping trailing whitespace and counting '=' until it
            // reaches the first other byte or the start of the input.
            byte b = input[orgLen - 1];
            if (b == '\n' || b == '\r' || b == ' ' || b == '\t') {
                orgLen--;
                continue;
            } else if (b == '=') {
                orgLen--;
                padLen++;
                continue;
            }

            break;
        }
        if (orgLen == 0) {
            return new byte[0];
        }

        // accum collects 6 bits per character, valid counts the characters taken, and count is the
        // next write index in tmp.
        int accum = 0;
        int valid = 0;
        int count = 0;
        for (int i = 0; i < orgLen; i++) {
            char ch = (char) input[i];
            if (ch == '\n' || ch == '\r' || ch == ' ' || ch == '\t') {
                continue;
            }

            byte image;
            if (ch >= 'A' && ch <= 'Z') {
                image = (byte) (ch - 'A');
            } else if (ch >= 'a' && ch <= 'z') {
                image = (byte) (ch - 'a' + 26);
            } else if (ch >= '0' && ch <= '9') {
                image = (byte) (ch - '0' + 52);
            } else if (ch == '+') {
                image = 62;
            } else if (ch == '/') {
                image = 63;
            } else {
                // invalid base64 character
                return null;
            }

            // Bits above the low 24 fall outside the masks below, so accum never needs resetting
            // between groups.
            accum = (accum << 6) | image;
            valid++;
            if (valid % 4 == 0) {
                tmp[count++] = (byte) ((accum & 0x00ff0000) >> 16);
                tmp[count++] = (byte) ((accum & 0x0000ff00) >> 8);
                tmp[count++] = (byte) (accum & 0x000000ff);
            }// end of if
        }// end of for

        dstLen = count;
        // A padded group's leftover characters are shifted 6 bits per '=' to line up as a full
        // group. Example "TWE=": T=19, W=22 and E=4 give accum 79236, which shifts to 5071104 and
        // yields bytes 77 and 97, that is "Ma".
        if (padLen > 0) {
            accum = accum << (6 * padLen);
            tmp[dstLen++] = (byte) ((accum & 0x00ff0000) >> 16);
            // One '=' means three characters carried two bytes; two '=' means two characters
            // carried one byte.
            if (padLen == 1) {
                tmp[dstLen++] = (byte) ((accum & 0x0000ff00) >> 8);
            }
        }

        byte[] dst = new byte[dstLen];
        System.arraycopy(tmp, 0, dst, 0, dstLen);
        return dst;
    }// end of decode(byte[] input, int srcLen)

    /**
     * base64 编码处理方法
     *
     * @param input       要编码的字节数据
     * @param charsetName 结果字符串使用的字符集名称
     * @return 编码后的字符串
     */
    public static String encode(byte[] input, String charsetName) throws UnsupportedEncodingException {
        // split 76
        int dstLen = input.length * 4 / 3;
        // Room for the 4/3 expansion, one newline per 76 characters and a few spare bytes for the
        // padded tail.
        byte[] dst = new byte[dstLen + dstLen / 76 + 3];
        int dstIdx = 0;
        int count = 0;

        // Input length rounded down to a multiple of 3; these bytes form full groups, and the 1 or
        // 2 leftover bytes go to the switch.
        int expand = input.length - input.length % 3;
        for (int i = 0; i < expand; i += 3) {
            // Masking with 0xff stops sign extension of negative bytes, so every index stays
            // within 0 to 63.
            dst[dstIdx++] = MAP[(0x000000ff & input[i]) >> 2];
            dst[dstIdx++] = MAP[((0x00000003 & input[i]) << 4) | ((0x000000ff & input[i + 1]) >> 4)];
            dst[dstIdx++] = MAP[((0x0000000f & input[i + 1]) << 2) | ((0x000000ff & input[i + 2]) >> 6)];
            dst[dstIdx++] = MAP[0x0000003f & input[i + 2]];

            // dstIdx minus the newlines already written is the count of encoded characters, so a
            // newline follows every 19th group.
            if ((dstIdx - count) % 76 == 0 && dstIdx != 0) {
                dst[dstIdx++] = (byte) '\n';
                count++;
            }
        }// end of for

        int remainder = input.length % 3;
        // Remainder 0 needs no tail. One byte gives 2 characters plus "==". Two bytes give 3
        // characters plus "=": for "Ma" (77, 97) that is T, W, E and '='.
        switch (remainder) {
            case 1:
                dst[dstIdx++] = MAP[(0x000000ff & input[expand]) >> 2];
                dst[dstIdx++] = MAP[((0x00000003 & input[expand]) << 4)];
                dst[dstIdx++] = '=';
                dst[dstIdx++] = '=';
                break;

            case 2:
                dst[dstIdx++] = MAP[(0x000000ff & input[expand]) >> 2];
                dst[dstIdx++] = MAP[((0x00000003 & input[expand]) << 4) | ((0x000000ff & input[expand + 1]) >> 4)];
                dst[dstIdx++] = MAP[((0x0000000f & input[expand + 1]) << 2)];
                dst[dstIdx++] = '=';
                break;
        }// end of switch

        return new String(dst, 0, dstIdx, charsetName);
    }// end of encode(byte[] input, String charsetName)
}// end of class Base64
