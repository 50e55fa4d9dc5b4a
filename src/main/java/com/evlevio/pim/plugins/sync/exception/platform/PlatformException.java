/*
 * SyncException subtype declaring nothing, told apart from siblings only by type.
 */
package com.evlevio.pim.plugins.sync.exception.platform;

import com.evlevio.pim.plugins.sync.exception.SyncException;

public class PlatformException extends SyncException {

}
