package com.evlevio.pim.foundation.lang.utils;

/**
 * The app's name for the serialization helpers of commons-lang3.
 */
public class SerializationUtils extends org.apache.commons.lang3.SerializationUtils {
}
