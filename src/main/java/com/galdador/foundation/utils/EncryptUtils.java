package com.galdador.foundation.utils;

/**
 * The app's encryption helpers under this library's package name.
 */
public class EncryptUtils extends com.evlevio.pim.foundation.lang.utils.EncryptUtils {
}
