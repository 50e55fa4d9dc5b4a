package com.galdador.foundation.apache.lang;

/**
 * commons-lang's WordUtils under this library's package name.
 */
public class WordUtils extends org.apache.commons.lang.WordUtils {
}
