/*
 * Gathers wall-clock timings for the phases of a run and writes them to the debug log. A single
 * phase has one Time, while a repeated phase keeps a list with one Time per round. Callers fetch a
 * Time, call setStart and setEnd around the work, and finally call print. The round index links
 * entries across the four per-round lists, so those lists must be filled in step.
 */
package com.evlevio.pim.proto.model;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class Stat {

    private static final Logger logger = LoggerFactory.getLogger(Stat.class.getSimpleName());

    /**
     * 全部执行时长
     */
    private Time totalTime = new Time();

    /**
     * 预加载数据时长(预加载本次Session执行时的存储本地主设备表数据时长)
     */
    private Time preloadingTime = new Time();


    private Time dataRemoveTime = new Time();

    /**
     * 数据存储时长(数据存储到本地主设备表的总时间, 包括组数据及联系人数据)
     */
    private Time storageTime = new Time();

    /**
     * 映射数据清理时长(预加载执行时的移除映射表数据时长)
     */
    private Time mappingRemoveTime = new Time();



    /**
     * One entry per round; its size drives the first loop in print, which reads the serialize,
     * execute and deserialize lists at the same index.
     */
    private List<Time>  executeTotalTimes = new ArrayList<Time>();

    /**
     * 序列化数据时长
     */
    private List<Time>  serializeTimes = new ArrayList<Time>();

    /**
     * 服务器交互时长
     */
    private List<Time>  executeTimes = new ArrayList<Time>();
    /**
     * 反序列化时长
     */
    private List<Time>  deserializeTimes = new ArrayList<Time>();

    /**
     * 本地组存储时长
     */
    private List<Time>  groupStorageTimes = new ArrayList<Time>();

    /**
     * 本地联系人存储时长
     */
    private List<Time>  contactStorageTimes = new ArrayList<Time>();



    /**
     * 映射数据新建时长
     */
    private Time mappingTime = new Time();


    public Stat(){}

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

    public List<Time> getContactStorageTimes() {
        return contactStorageTimes;
    }

    /**
     * The list setters replace a whole list, so Time objects added to the earlier list through its
     * getter are no longer printed.
     */
    public void setSerializeTimes(List<Time> serializeTimes) {
        this.serializeTimes = serializeTimes;
    }

    public void setExecuteTimes(List<Time> executeTimes) {
        this.executeTimes = executeTimes;
    }

    public void setDeserializeTimes(List<Time> deserializeTimes) {
        this.deserializeTimes = deserializeTimes;
    }

    public void setContactStorageTimes(List<Time> contactStorageTimes) {
        this.contactStorageTimes = contactStorageTimes;
    }

    public List<Time> getGroupStorageTimes() {
        return groupStorageTimes;
    }

    public void setGroupStorageTimes(List<Time> groupStorageTimes) {
        this.groupStorageTimes = groupStorageTimes;
    }

    public Time getMappingRemoveTime() {
        return mappingRemoveTime;
    }

    public void setMappingRemoveTime(Time mappingRemoveTime) {
        this.mappingRemoveTime = mappingRemoveTime;
    }

    public List<Time> getExecuteTotalTimes() {
        return executeTotalTimes;
    }

    public void setExecuteTotalTimes(List<Time> executeTotalTimes) {
        this.executeTotalTimes = executeTotalTimes;
    }

    /**
     * Logs in a fixed order: total and preload times, then each round's four timings grouped by
     * index, then storage with its group and contact entries, and last the removal and mapping
     * times. serializeTimes, executeTimes and deserializeTimes must each hold at least as many
     * entries as executeTotalTimes, or get throws IndexOutOfBoundsException.
     */
    public void print(){
        log("totalTime",totalTime);
        log("preloadingTime",preloadingTime);
        for (int i=0; i<this.executeTotalTimes.size();i++){
            log("executeTotalTimes"+i,this.executeTotalTimes.get(i));
            log("serializeTimes"+i,this.serializeTimes.get(i));
            log("executeTimes"+i,this.executeTimes.get(i));
            log("deserializeTimes"+i,this.deserializeTimes.get(i));
        }
        log("storageTime",storageTime);
        for (int i=0; i<this.groupStorageTimes.size();i++){
            log("groupStorageTimes"+i,this.groupStorageTimes.get(i));
        }
        for (int i=0; i<this.contactStorageTimes.size();i++){
            log("contactStorageTimes"+i,this.contactStorageTimes.get(i));
        }
        log("dataRemoveTime",dataRemoveTime);
        log("mappingTime",mappingTime);
        log("mappingRemoveTime",mappingRemoveTime);

    }

    /**
     * Each line reads like stat#serializeTimes0 - 120ms size:1; the size is joined into the
     * pattern text, while header and span fill the placeholders.
     */
    private void log( String header, Time time){
        logger.debug("stat#{} - {}ms size:" + time.getSize(),header,time.getTimespan());
    }

    /**
     * A Time that is never started or ended still prints, with a span of 0.
     */
    public static class Time{

        private Date start;

        private Date end;

        /**
         * Count of items the timed work handled; it defaults to 1 and is only reported, never used
         * in the span.
         */
        private int size = 1;

        public int getSize() {
            return size;
        }

        public void setSize(int size) {
            this.size = size;
        }

        public void setStart() {
            this.start = new Date();
        }

        public void setEnd() {
            this.end = new Date();
        }

        /**
         * Example: a start at 1000 ms and an end at 1250 ms give 250; if either is unset the
         * result is 0 rather than an error. Calling setStart again restarts the measurement.
         */
        public Long getTimespan(){
            if(start!=null && end!=null){
                return end.getTime() - start.getTime();
            }
            return 0L;
        }
    }

}
