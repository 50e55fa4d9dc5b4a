package com.evlevio.pim.core.utils;

/**
 * The bitmap helpers of the foundation class, under the name that this package's callers import.
 */
public class BitmapUtils extends com.evlevio.pim.foundation.lang.utils.BitmapUtils {
}
