/*
 * Times repeated runs of one named operation. start creates a fresh TimeSpan, and finish closes
 * it, keeps it and updates the shortest and longest. finish must follow start, since current is
 * null before the first start.
 */
package com.evlevio.pim.foundation.lang.model;

import java.util.ArrayList;
import java.util.List;

public class TimeSpanGroup {
	private String name;
	
	private List<TimeSpan> timeSpans = new ArrayList<TimeSpan>();
	
	private TimeSpan current;
	
	private TimeSpan min;
	
	private TimeSpan max;

	public TimeSpanGroup(String name) {
		this.name = name;
	}

	public void start() {
		current = new TimeSpan();
	}

	public void finish() {
		current.finish();
		
		if (min == null) {
			min = current;
		} else {
			if (current.getLasted() < min.getLasted()) {
				min = current;
			}
		}
		
		if (max == null) {
			max = current;
		} else {
			if (current.getLasted() > max.getLasted()) {
				max = current;
			}
		}
		
		timeSpans.add(current);
	}

	@Override
	public String toString() {
		return name + " times:" + timeSpans.size() + " total:" + getTotal() + "ms min:" + 
				(min == null ? "null" : min.toString()) + " max:" + (max == null ? "null" : max.toString()) + " avg:" + getAvg() + "ms";
	}
	
	public long getAvg() {
		long total = getTotal();
		// Uses integer division: spans of 10, 20 and 30 give 60/3 = 20. A zero total returns 0
		// without dividing, which also covers an empty list.
		return total == 0 ? 0 : total/timeSpans.size();
	}
	
	public long getTotal() {
		long total = 0;
		for (TimeSpan timeSpan : timeSpans) {
			total += timeSpan.getLasted();
		}
		return total;
	}
}
