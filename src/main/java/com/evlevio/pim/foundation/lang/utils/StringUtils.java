package com.evlevio.pim.foundation.lang.utils;

/**
 * The app's name for the string helpers of commons-lang3, which do the work.
 */
public class StringUtils extends org.apache.commons.lang3.StringUtils {
}
