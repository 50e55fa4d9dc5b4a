/*
 * Class with no fields and only an empty no-argument constructor.
 */
package com.evlevio.pim.core.threadpool;

public class ErrorMsg {
	
	public ErrorMsg(){
	}
	
}
