package com.evlevio.pim.core.utils;

import java.util.Date;

/**
 * A period from start to end, both included by the callers' queries.
 */
public class DateRange {

	private Date start;
	private Date end;

	public DateRange(Date start, Date end) {
		this.start = start;
		this.end = end;
	}

	public Date getStart() {
		return start;
	}

	public Date getEnd() {
		return end;
	}
}
