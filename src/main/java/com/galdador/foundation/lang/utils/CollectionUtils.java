package com.galdador.foundation.lang.utils;

/**
 * The collection helpers of com.galdador.foundation.apache.lang under this package name.
 */
public class CollectionUtils extends com.galdador.foundation.apache.lang.CollectionUtils {
}
