/*
 * Returns endTime minus startTime in milliseconds; the result is negative when endTime comes
 * first.
 */
package com.evlevio.pim.proto.model;

import java.util.Date;

public class SyncTimeStat {

    public static Long getLastedTime(Date startTime, Date endTime ){
        Long timespan = endTime.getTime() - startTime.getTime();
       return timespan;
    }

}
