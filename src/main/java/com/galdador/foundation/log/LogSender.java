package com.galdador.foundation.log;

import com.galdador.foundation.log.model.PimLog;

public interface LogSender {

    void report(PimLog pimLog);
}
