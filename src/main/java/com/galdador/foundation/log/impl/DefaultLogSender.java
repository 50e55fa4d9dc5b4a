/*
 * Reports a PimLog by writing its message id, its date formatted as yyyy-MM-dd HH:mm:ss and its
 * message to the slf4j logger at debug level.
 */
package com.galdador.foundation.log.impl;

import com.galdador.foundation.log.LogSender;
import com.galdador.foundation.log.model.PimLog;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class DefaultLogSender implements LogSender {
    private final static Logger logger = LoggerFactory.getLogger(DefaultLogSender.class.getSimpleName());
    private SimpleDateFormat dateFormat =
            new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    @Override
    public void report(PimLog pimLog) {
        // The date value is read as epoch milliseconds through new Date(long), and nothing is
        // written while debug logging is off.
        logger.debug("pimLog#{}\n-------------------------",
                String.format("messageId:%s date:%s \nmessage:%s",
                        pimLog.getMessageId(),
                        dateFormat.format(new Date(pimLog.getDate())),
                        pimLog.getMessage()));
    }
}
