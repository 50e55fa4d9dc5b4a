package com.galdador.foundation.utils;

/**
 * The app's date helpers under this library's package name.
 */
public class DateUtils extends com.evlevio.pim.foundation.lang.utils.DateUtils {
}
