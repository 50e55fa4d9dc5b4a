/*
 * Single-method callback answering a boolean cancel query for commands.
 */
package com.evlevio.pim.core.api;

public interface CancelListener {
    public boolean cancel();
}
