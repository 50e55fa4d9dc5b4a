/*
 * SyncException subtype with no added behavior; identified only by class.
 */
package com.evlevio.pim.plugins.sync.exception.platform;

import com.evlevio.pim.plugins.sync.exception.SyncException;

public class UnknowException extends SyncException {

}
