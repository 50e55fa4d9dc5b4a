/*
 * Declares recording failures as a Throwable or message, conversion to an ErrorLogRequest, and
 * batch removal.
 */
package com.evlevio.pim.core.manager;

import dalvavex.proto.message.ErrorLogProto;

public interface BugReportManager {
    void insert(Throwable fail);

    void insert(String message);

    ErrorLogProto.ErrorLogRequest transform();

    boolean batchRemoves();
}
