package com.galdador.foundation.lang.utils;

/**
 * commons-lang's StringUtils under this library's package name.
 */
public class StringUtils extends org.apache.commons.lang.StringUtils {
}
