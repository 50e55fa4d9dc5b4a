package com.britero.foundation.utils;

/**
 * The app's bitmap helpers under this library's package name.
 */
public class BitmapUtils extends com.evlevio.pim.foundation.lang.utils.BitmapUtils {
}
