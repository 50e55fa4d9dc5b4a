/*
 * Declares an empty class that has no fields or methods.
 */
package com.evlevio.pim.core.mvc;

public class Master {
}
