/*
 * Declares an empty class with no fields or methods.
 */
package com.evlevio.pim.ui.view.message;

public class SmsPagerLayoutView {
}
