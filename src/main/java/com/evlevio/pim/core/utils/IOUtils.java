package com.evlevio.pim.core.utils;

/**
 * The stream helpers of the foundation class, under the name that this package's callers import.
 */
public class IOUtils extends com.evlevio.pim.foundation.lang.utils.IOUtils {
}
