package com.evlevio.pim.proto;

/**
 * 取消监听器
 * 
 * <pre>
 * 增加取消逻辑功能
 * </pre>
 */
public interface CancelListener {
	/**
	 * Polled during work; returning true stops the work at the next check.
	 */
	public boolean cancel();
}
