package com.galdador.foundation.apache.io;

/**
 * commons-io's IOUtils under this library's package name.
 */
public class IOUtils extends org.apache.commons.io.IOUtils {
}
