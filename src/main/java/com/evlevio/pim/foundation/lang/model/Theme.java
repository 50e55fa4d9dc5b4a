/*
 * Empty class with no fields or methods; it only declares the type.
 */
package com.evlevio.pim.foundation.lang.model;

public class Theme {
}
