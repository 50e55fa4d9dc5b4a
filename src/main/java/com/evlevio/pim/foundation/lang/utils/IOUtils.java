package com.evlevio.pim.foundation.lang.utils;

/**
 * The app's name for the stream helpers of commons-io.
 */
public class IOUtils extends org.apache.commons.io.IOUtils {
}
