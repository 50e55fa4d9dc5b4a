/*
 * Root of the sync plugin's exceptions; adds nothing to FoundationException.
 */
package com.evlevio.pim.plugins.sync.exception;

import com.evlevio.pim.foundation.lang.exception.FoundationException;

public class SyncException extends FoundationException {

}
