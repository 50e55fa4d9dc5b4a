/*
 * Empty SyncException subclass; carries nothing beyond what its parent provides.
 */
package com.evlevio.pim.plugins.sync.exception.platform;

import com.evlevio.pim.plugins.sync.exception.SyncException;

public class MethodNotAllowedException extends SyncException {

}
