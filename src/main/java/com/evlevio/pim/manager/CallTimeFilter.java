package com.evlevio.pim.manager;

/**
 * 通话记录时间筛选条件
 */
public enum CallTimeFilter {
	/**
	 * 所有的
	 */
	ALL,
	/**
	 * 今天的
	 */
	TODAY,
	/**
	 * 本周的
	 */
	THIS_WEEK,
	/**
	 * 本月的
	 */
	THIS_MONTH;
	
}
