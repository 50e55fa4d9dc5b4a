/*
 * Holds one finished flag: true at first and after setEnd, false after setStart.
 */
package com.evlevio.pim.utils;

public class WorkMonitor {
	private boolean finish;

	public WorkMonitor() {
		finish = true;
	}

	public void setStart() {
		finish = false;
	}

	public void setEnd() {
		finish = true;
	}
	
	public boolean isFinish(){
		return finish;
	}

}
