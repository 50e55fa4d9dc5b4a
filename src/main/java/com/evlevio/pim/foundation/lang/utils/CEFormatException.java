/*
 * Checked IOException subtype that only passes its message to the superclass.
 */
package com.evlevio.pim.foundation.lang.utils;

import java.io.IOException;

public class CEFormatException extends IOException {
    public CEFormatException(String message) {
        super(message);
    }
}
