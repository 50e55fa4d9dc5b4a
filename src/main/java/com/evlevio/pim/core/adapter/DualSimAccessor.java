package com.evlevio.pim.core.adapter;

/**
 * Declares no methods, so callers can use it only as a type.
 */
public interface DualSimAccessor {
}
