/*
 * Builds string arrays of query parameters for message thread listings and message searches,
 * optionally limited to special numbers.
 */
package com.evlevio.pim.core.adapter;

import com.evlevio.pim.foundation.lang.model.message.MessageSort;

public interface MessageAccessor {

    public String[] QuerySearchMessageParams(String key, boolean specialNumber);

    public String[] QueryMessageThreadParams(MessageSort messageSort, boolean specialNumber);
}
