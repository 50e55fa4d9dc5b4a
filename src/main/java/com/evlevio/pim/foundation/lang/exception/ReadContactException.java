/*
 * FoundationException subtype marking a failure to read contacts; it adds no state.
 */
package com.evlevio.pim.foundation.lang.exception;

public class ReadContactException extends FoundationException {
    
}
