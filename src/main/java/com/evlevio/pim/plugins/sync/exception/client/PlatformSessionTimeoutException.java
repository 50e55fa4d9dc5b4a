/*
 * SyncException subtype with no added fields or behavior of its own.
 */
package com.evlevio.pim.plugins.sync.exception.client;

import com.evlevio.pim.plugins.sync.exception.SyncException;

public class PlatformSessionTimeoutException extends SyncException {

}
