/*
 * Declares an event log store: events are created from int group and action ids, inserted, listed,
 * turned into an EventLogRequest and removed in batch.
 */
package com.evlevio.pim.core.manager;

import com.evlevio.pim.foundation.lang.model.EventLog;

import dalvavex.proto.message.EventLogProto;

import java.util.List;

public interface EventLogManager {

    EventLogProto.EventLogRequest transform();

    void insertEvent(EventLog log);

    EventLog createEventLog(int groupId, int actionId);

    void insertEvent(int groupId, int actionId);

    List<EventLog> getEventLogs();

    public boolean batchRemoveLogs();

}
