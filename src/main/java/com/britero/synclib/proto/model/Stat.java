/*
 * Collects timing measurements for a sync run: single Time objects for whole-run stages, and lists
 * of Time for stages that repeat per batch. Each Time records wall-clock start and end through
 * setStart and setEnd, and reports the difference in milliseconds, or 0 when either end is unset.
 * Callers fill the stage objects and lists through the getters or replace the storage lists
 * through setters, then print writes every measurement to the logger at warn level. print walks
 * executeTotalTimes by index and reads serializeTimes, executeTimes and deserializeTimes at the
 * same index, so those three lists must be at least as long as executeTotalTimes, or an
 * IndexOutOfBoundsException is thrown.
 */
package com.britero.synclib.proto.model;

import com.britero.synclib.manager.PimLogger;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class Stat {
    private static final PimLogger logger = new PimLogger(Stat.class);
    private Time totalTime = new Time();
    private Time preloadingTime = new Time();
    private Time dataRemoveTime = new Time();
    private Time storageTime = new Time();
    private Time mappingTime = new Time();
    private Time mappingRemoveTime = new Time();

    /**
     * One entry per executed batch; its index lines up with the serialize, execute and deserialize
     * lists below.
     */
    private List<Time> executeTotalTimes = new ArrayList<Time>();

    //序列化统计
    private List<Time> serializeTimes = new ArrayList<Time>();
    //执行请求统计
    private List<Time> executeTimes = new ArrayList<Time>();
    //反序列化统计
    private List<Time> deserializeTimes = new ArrayList<Time>();

    private List<Time> groupStorageTimes = new ArrayList<Time>();
    private List<Time> contactStorageTimes = new ArrayList<Time>();

    public Stat() {
    }

    public Time getTotalTime() {
        return totalTime;
    }

    public Time getPreloadingTime() {
        return preloadingTime;
    }


    public Time getStorageTime() {
        return storageTime;
    }

    public Time getDataRemoveTime() {
        return dataRemoveTime;
    }

    public Time getMappingTime() {
        return mappingTime;
    }

    public List<Time> getSerializeTimes() {
        return serializeTimes;
    }

    public List<Time> getExecuteTimes() {
        return executeTimes;
    }

    public List<Time> getDeserializeTimes() {
        return deserializeTimes;
    }

    public void setContactStorageTimes(List<Time> contactStorageTimes) {
        this.contactStorageTimes = contactStorageTimes;
    }

    public void setGroupStorageTimes(List<Time> groupStorageTimes) {
        this.groupStorageTimes = groupStorageTimes;
    }

    public Time getMappingRemoveTime() {
        return mappingRemoveTime;
    }

    public List<Time> getExecuteTotalTimes() {
        return executeTotalTimes;
    }

    public void print() {
        log("totalTime", totalTime);
        log("preloadingTime", preloadingTime);
        // Index-aligned walk: entry i of all four lists is logged together under the suffix i.
        for (int i = 0; i < executeTotalTimes.size(); i++) {
            log("executeTotalTimes" + i, executeTotalTimes.get(i));
            log("serializeTimes" + i, serializeTimes.get(i));
            log("executeTimes" + i, executeTimes.get(i));
            log("deserializeTimes" + i, deserializeTimes.get(i));
        }
        log("storageTime", storageTime);
        // The storage lists may have been replaced by the setters and are logged at whatever
        // length they have.
        for (int i = 0; i < groupStorageTimes.size(); i++) {
            log("groupStorageTimes" + i, groupStorageTimes.get(i));
        }
        for (int i = 0; i < contactStorageTimes.size(); i++) {
            log("contactStorageTimes" + i, contactStorageTimes.get(i));
        }
        log("dataRemoveTime", dataRemoveTime);
        log("mappingTime", mappingTime);
        log("mappingRemoveTime", mappingRemoveTime);
    }

    private void log(String header, Time time) {
        // The size is appended directly into the format string, while the header and timespan are
        // passed as arguments.
        logger.warn("stat#%0 - %1ms size:" + time.getSize(), header, time.getTimespan());
    }


    public static class Time {

        private Date start;
        private Date end;
        /**
         * Defaults to 1, so a Time whose size is never set logs size 1.
         */
        private int size = 1;

        public Time() {
        }

        public int getSize() {
            return size;
        }

        public void setSize(int size) {
            this.size = size;
        }

        /**
         * Takes the current wall clock; calling it again overwrites the earlier start.
         */
        public void setStart() {
            this.start = new Date();
        }

        public void setEnd() {
            this.end = new Date();
        }

        public Long getTimespan() {
            // Example: a start at 1000 ms and an end at 3500 ms give 2500; if either was never
            // set, the result is 0.
            return start != null && end != null ? end.getTime() - start.getTime() : 0;
        }

        @Override
        public String toString() {
            // Example: 3,725,400 ms becomes 3725 s, so hour = 1, with 125 s left; then min = 2 and
            // sec = 5, giving "1:2:5" with no zero padding.
            Long time = getTimespan();
            // 毫秒 -> 秒
            time = time / 1000;
            // 时
            long hour = time / 3600;
            time = time % 3600;
            // 分
            long min = time / 60;
            // 秒
            long sec = Long.valueOf(time % 60);
            // 格式化输出
            return String.format("%d:%d:%d", hour, min, sec);
        }
    }
}
