/*
 * Adds no state or methods to SyncException; distinguished only by class.
 */
package com.evlevio.pim.plugins.sync.exception.platform;

import com.evlevio.pim.plugins.sync.exception.SyncException;

public class ClientNoContactException extends SyncException {

}
