package com.galdador.foundation.apache.lang.math;

/**
 * commons-lang's NumberUtils under this library's package name.
 */
public class NumberUtils extends org.apache.commons.lang.math.NumberUtils {
}
