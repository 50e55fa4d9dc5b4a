/*
 * Collects timings for a multi-stage run. Single Time slots hold overall, preloading, storage,
 * data removal, mapping and mapping removal. Per-iteration lists hold execute, serialize and
 * deserialize steps and group and contact storage. Callers call setStart and setEnd on the Time
 * objects they get from the getters, or replace the storage lists through setters. print writes
 * each one as a warning line with its name, span in milliseconds and size.
 */
package com.evlevio.pim.foundation.lang.model;

import com.evlevio.pim.foundation.lang.log.Log;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class Stat {
	protected Log logger = Log.build(Stat.class);
	
	private Time totalTime = new Time();
	private Time preloadingTime = new Time();
	private Time dataRemoveTime=new Time();
	private Time storageTime = new Time();
	private Time mappingTime=new Time();
	private Time mappingRemoveTime=new Time();
	
	private List<Time> executeTotalTimes=new ArrayList<Time>();
	private List<Time> serializeTimes= new ArrayList<Time>();
	private List<Time> executeTimes=new ArrayList<Time>();
	private List<Time> deserializeTimes=new ArrayList<Time>();
	
	private List<Time> groupStorageTimes=new ArrayList<Time>();
	private List<Time> contactStorageTimes=new ArrayList<Time>();
	
	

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
		
		// The loop is bounded by executeTotalTimes and reads the same index from the serialize,
		// execute and deserialize lists. Those three lists therefore need at least as many
		// entries, or get throws IndexOutOfBoundsException.
		for(int k=0;k<executeTotalTimes.size();k++)
		{
			log("executeTotalTimes"+k,executeTotalTimes.get(k));
			log("serializeTimes"+k,serializeTimes.get(k));
			log("executeTimes"+k,executeTimes.get(k));
			log("deserializeTimes"+k,deserializeTimes.get(k));
		}
		
		log("storageTime", storageTime);
		
		for(int k=0;k<groupStorageTimes.size();k++)
		{
			log("groupStorageTimes"+k,groupStorageTimes.get(k));
		}
		
		for(int k=0;k<contactStorageTimes.size();k++)
		{
			log("contactStorageTimes"+k,contactStorageTimes.get(k));
		}
		
		log("dataRemoveTime",dataRemoveTime);
		
		log("mappingTime",mappingTime);
		
		log("mappingRemoveTime",mappingRemoveTime);
		
	}
	
	private void log(String name, Time time) {
		logger.warn("stat#%0 - %1ms size:"+time.getSize(), name, time.getTimespan());
	}
	
	
	public static class Time {
		/**
		 * size starts at 1 and only appears in the log line; it plays no part in the timing.
		 */
		private int size=1;
		
		public int getSize() {
			return size;
		}
		
		public void setSize(int size) {
			this.size = size;
		}
		
		private Date start, end;
		
		public void setStart() { start = new Date(); }
		
		public void setEnd() { end = new Date(); }
		
		public Long getTimespan() {
			// The span is 0 until both setStart and setEnd have run.
			return (start == null || end == null) ? 0 : end.getTime() - start.getTime();
		}
		@Override
		public String toString() {
			// For example, 3,725,000 ms gives 3725 s, then 1 hour, 125 s left, 2 min and 5 s,
			// printed as "1:2:5". Leftover milliseconds are dropped and no field is zero-padded.
			Long millis = getTimespan();
			Long secs = millis / 1000;
			long hours = secs / 3600;
			secs = secs % 3600;
			long mins = secs / 60;
			secs = secs % 60;
			return String.format("%d:%d:%d", hours, mins, secs);
		}
	}
}
