package com.galdador.foundation.lang.utils;

/**
 * commons-lang's DateUtils under this library's package name.
 */
public class DateUtils extends org.apache.commons.lang.time.DateUtils {
}
