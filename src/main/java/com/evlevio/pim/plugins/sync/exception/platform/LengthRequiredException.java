/*
 * SyncException subtype without members, useful only for catching by type.
 */
package com.evlevio.pim.plugins.sync.exception.platform;

import com.evlevio.pim.plugins.sync.exception.SyncException;

public class LengthRequiredException extends SyncException {

}
