package com.britero.foundation.utils;

/**
 * The app's encryption helpers (keyed byte transform, MD5, Base64) under this library's package
 * name.
 */
public class EncryptUtils extends com.evlevio.pim.foundation.lang.utils.EncryptUtils {
}
