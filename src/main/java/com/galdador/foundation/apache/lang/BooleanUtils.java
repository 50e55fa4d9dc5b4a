package com.galdador.foundation.apache.lang;

/**
 * commons-lang's BooleanUtils under this library's package name.
 */
public class BooleanUtils extends org.apache.commons.lang.BooleanUtils {
}
