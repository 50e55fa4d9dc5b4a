package com.galdador.foundation.apache.lang;

/**
 * commons-lang's SerializationUtils under this library's package name.
 */
public class SerializationUtils extends org.apache.commons.lang.SerializationUtils {
}
