package com.galdador.foundation.lang.utils;

/**
 * The app's phone number helpers under this library's package name.
 */
public class PhoneUtils extends com.evlevio.pim.ui.utils.PhoneUtils {
}
