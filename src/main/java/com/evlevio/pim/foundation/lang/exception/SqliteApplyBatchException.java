/*
 * FoundationException subtype for a failed SQLite batch apply; it adds no state.
 */
package com.evlevio.pim.foundation.lang.exception;

public class SqliteApplyBatchException extends FoundationException {

}
