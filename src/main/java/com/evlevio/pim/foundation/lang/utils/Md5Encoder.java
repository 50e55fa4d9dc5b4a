package com.evlevio.pim.foundation.lang.utils;

/**
 * MD5 of a message, as MD5Utils gives it.
 */
public class Md5Encoder {

    public static String getMd5Msg(String message) {
        return MD5Utils.GetMD5Code(message);
    }
}
