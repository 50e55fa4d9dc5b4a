package com.evlevio.pim.foundation.lang.model.call;

/**
 * 通话类型, for filtering the call log.
 */
public enum CallType {
    INCOMING, OUTGOING, MISSED
}
