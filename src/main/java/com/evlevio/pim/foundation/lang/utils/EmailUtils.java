package com.evlevio.pim.foundation.lang.utils;

import java.util.regex.Pattern;

/**
 * 邮箱格式检查
 */
public class EmailUtils {

    private static final Pattern EMAIL = Pattern.compile("^[\\w.%+-]+@[\\w-]+(\\.[\\w-]+)*\\.[A-Za-z]{2,}$");

    public static boolean isEmail(String text) {
        return text != null && EMAIL.matcher(text.trim()).matches();
    }
}
