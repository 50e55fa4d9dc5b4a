/*
 * Empty subclass of SyncException, distinguished solely by its type.
 */
package com.evlevio.pim.plugins.sync.exception.platform;

import com.evlevio.pim.plugins.sync.exception.SyncException;

public class SlowSyncException extends SyncException {

}
