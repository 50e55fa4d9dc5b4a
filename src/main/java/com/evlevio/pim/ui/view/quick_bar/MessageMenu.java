/*
 * Declares an empty class with no fields or methods.
 */
package com.evlevio.pim.ui.view.quick_bar;

public class MessageMenu {
    
}
