package com.evlevio.pim.foundation.lang.utils;

/**
 * The app's name for the boolean helpers of commons-lang3.
 */
public class BooleanUtils extends org.apache.commons.lang3.BooleanUtils {
}
