package com.evlevio.pim.foundation.lang.utils;

/**
 * The app's name for the random text helpers of commons-lang3.
 */
public class RandomStringUtils extends org.apache.commons.lang3.RandomStringUtils {
}
