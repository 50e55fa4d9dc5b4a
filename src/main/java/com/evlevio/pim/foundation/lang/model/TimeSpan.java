/*
 * Measures elapsed wall-clock milliseconds. Construction or start records the start, finish
 * records the end, and getLasted returns end minus start.
 */
package com.evlevio.pim.foundation.lang.model;

public class TimeSpan {
	private long start;
	
	private long finish;
	
	public TimeSpan() {
		start = System.currentTimeMillis();
	}
	public void start() {
		start = System.currentTimeMillis();
		finish = 0;
	}

	public void finish() {
		finish = System.currentTimeMillis();
	}

	@Override
	public String toString() {
		return getLasted() + "ms";
	}
	
	public long getLasted() {
		return finish - start;
	}
}
