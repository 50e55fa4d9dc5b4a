package com.evlevio.pim.model;

/**
 * One value per email slot.
 */
public enum EmailType {
	/**
	 * First Email.
	 */
	Email1, 
	/**
	 * Second Email.
	 */
	Email2, 
	/**
	 * WORK Email.
	 */
	EmailWork;
}
