package com.galdador.foundation.apache.lang;

/**
 * commons-lang's StringUtils under this library's package name.
 */
public class StringUtils extends org.apache.commons.lang.StringUtils {
}
