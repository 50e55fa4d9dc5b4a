package com.evlevio.pim.manager;

/**
 * 通话记录类型筛选条件
 */
public enum CallTypeFilter {
	/**
	 * 所有的
	 */
	ALL,
	/**
	 * 未接电话
	 */
	MISSED,
	/**
	 * 呼入电话
	 */
	INCOMING,
	/**
	 * 呼出电话
	 */
	OUTGOING;
}
